package ru.zenrovik.android.ui.profile_smartTV;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a QR code and returns its text to the caller in the "code" extra with RESULT_OK. Any other
 * scan shows a toast and scanning goes on.
 */
public class QRScannerActivity extends Activity implements ZXingScannerView.ResultHandler {
    private static final String TAG = "Scanner";

    private ZXingScannerView mScannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
        setContentView(mScannerView);                // Set the scanner view as the content view
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered on every resume, just before the camera starts.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released whenever the activity leaves the foreground.
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        // Resume scanning so a rejected code can be scanned again
        mScannerView.resumeCameraPreview(this);
        // Only a QR code whose text is all digits is accepted. Other barcode formats, or text
        // containing non-digits, show the toast.
        if("QR_CODE".equals(rawResult.getBarcodeFormat().toString()) && TextUtils.isDigitsOnly(rawResult.getText())){
            Intent intent = new Intent();
            intent.putExtra("code",rawResult.getText());
            setResult(RESULT_OK,intent);
            finish();
        }
        else{
            Toast.makeText(this, "Не удалось отсканировать QR код, попробуйте ввести код вручную", Toast.LENGTH_LONG).show();
        }
    }
}
