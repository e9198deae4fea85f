/*
 * Turns accelerometer readings into a shake level from 0 to 100 for one listener. start registers
 * for the accelerometer and resets both magnitudes to standard gravity; stop unregisters. At most
 * one reading is used per 200 ms. While listening is on, the change in magnitude can raise a
 * running value; otherwise the value drops by 166 per reading.
 */
package com.allatia.tviz2x45.screens.shaker;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeReactionManager {
    private boolean isShakeListening = false;
    private long lastUpdate = 0;
    private ShakeListener mShakeListener;
    private SensorManager mSensorManager;
    private float mAccelLast; // last acceleration including gravity
    private float mAccelCurrent; // current acceleration including gravity
    /**
     * A running value clamped to 0..MAX_VALUE after each reading; it is not reset by start or
     * stop.
     */
    private int value = 0;

    /**
     * Dividing the cap by 5 gives the 0..100 scale; the division is on ints, so 499 gives 99.
     */
    final private int MAX_VALUE = 500;
    final private int DECREMENTAL = 50;
    private SensorEventListener mSensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent se) {
            long curTime = System.currentTimeMillis();

            // Readings less than 200 ms after the last used one are ignored entirely and do not
            // update mAccelLast.
            if ((curTime - lastUpdate) >= 200) {
                lastUpdate = curTime;

                float x = se.values[0];
                float y = se.values[1];
                float z = se.values[2];

                mAccelLast = mAccelCurrent;
                // The magnitude uses the absolute cube of each axis, not its square. For example,
                // x=0, y=0, z=9.8 gives sqrt(941.2) ≈ 30.7.
                mAccelCurrent = (float) Math.sqrt((Math.abs(x * x * x)) + (Math.abs(y * y * y)) + (Math.abs(z * z * z)));
                float delta = Math.abs(mAccelCurrent - mAccelLast);

                // Without a listener the running value is left unchanged.
                if (mShakeListener != null) {
                    if (isShakeListening) {
                        // A delta below 1 costs 166; otherwise the value gains 4·delta − 50, so it
                        // only rises when delta exceeds 12.5. For example, delta 10 gives −10 and
                        // delta 100 gives +350. The compound assignment truncates the float sum to
                        // an int.
                        value += (delta * 4) - (delta < 1 ? 166 : DECREMENTAL);
                    } else {
                        value -= 166;
                    }

                    //비율은 0 ~ 500
                    if (value < 0)
                        value = 0;
                    else if (value > MAX_VALUE)
                        value = MAX_VALUE;

                    //5로 나누어 0~100 PER로 맞춘다.
                    mShakeListener.onShake(value / 5, isShakeListening);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    public ShakeReactionManager(Context c, ShakeListener listener) {
        mSensorManager = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
        mShakeListener = listener;
    }

    public void start() {
        mSensorManager.registerListener(mSensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // Both magnitudes are reset on every start, so the first delta after a restart is measured
        // against 9.80665.
        mAccelCurrent = 9.80665F;
        mAccelLast = 9.80665F;
    }

    public void stop() {
        mSensorManager.unregisterListener(mSensorListener);
    }

    public void startShakeListener() {
        isShakeListening = true;
    }

    public void stopShakeListenre() {
        isShakeListening = false;
    }
}
