/*
 * Wraps VideoView so that playback events are also reported to a TNSVideo tracker, together with
 * the current position. Internal prepared, completion and error listeners are registered through
 * super during construction. The public setters only store the caller's listeners for those
 * wrappers to call. Lifecycle overrides report pause, seek, play, stop and end events, and suspend
 * saves the position that stopPlayback falls back to.
 */
package com.allatia.tviz2x45.screens.tv;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.allatia.tviz2x45.utils.Constants;

import ru.pelmeria.TNSVideo;
import ru.pelmeria.TNSVideoEvent;

public class CustomTnsVideoView extends VideoView {

	private TNSVideo mTnsVideo;
	private long timeBeforeSuspend;
	private MediaPlayer.OnCompletionListener onCompletionListener;
	private MediaPlayer.OnPreparedListener onPrepairedListener;
	private MediaPlayer.OnErrorListener onErrorListener;

	public CustomTnsVideoView(Context context) {
		super(context);
		initTNS();
	}

	public CustomTnsVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTNS();
	}

	public CustomTnsVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initTNS();
	}

	// Registers tracking listeners on the player; listeners set from outside are kept in fields and called from these.
	private void initTNS() {
		mTnsVideo = new TNSVideo("MatchTV", Constants.TNS_VIDEO_URL, "NST");
		// A provisional duration, replaced with the player's real duration once it is prepared.
		mTnsVideo.setDuration(1000 * 60 * 60 * 10);

		super.setOnPreparedListener(mp -> {
			// After each seek finishes on this player, playback is reported again at the new
			// position.
			mp.setOnSeekCompleteListener(mp1 -> mTnsVideo.trackEvent(TNSVideoEvent.PLAY, getCurrentPosition()));
			mTnsVideo.setDuration(getDuration());
			if (onPrepairedListener != null) {
				onPrepairedListener.onPrepared(mp);
			}
		});

		super.setOnCompletionListener(mp -> {
			mTnsVideo.trackEvent(TNSVideoEvent.END, getCurrentPosition());
			if (onCompletionListener != null) {
				onCompletionListener.onCompletion(mp);
			}
		});

		super.setOnErrorListener((mp, what, extra) -> {
			mTnsVideo.trackEvent(TNSVideoEvent.END, getCurrentPosition());
			// Returns false when no outside listener is set, so the error counts as unhandled.
			return onErrorListener != null && onErrorListener.onError(mp, what, extra);
		});
	}

	@Override
	public void pause() {
		mTnsVideo.trackEvent(TNSVideoEvent.PAUSE, getCurrentPosition());
		super.pause();
	}

	@Override
	public void seekTo(int msec) {
		super.seekTo(msec);
		// Reported after super.seekTo, so the position is whatever the view returns right after
		// the seek request.
		mTnsVideo.trackEvent(TNSVideoEvent.SEEK, getCurrentPosition());
	}

	@Override
	public void start() {
		super.start();
		if (onPrepairedListener != null) {
			onPrepairedListener.onPrepared(null);
		}
		mTnsVideo.trackEvent(TNSVideoEvent.PLAY, getCurrentPosition());
	}

	@Override
	public void suspend() {
		mTnsVideo.trackEvent(TNSVideoEvent.PAUSE, getCurrentPosition());
		// Saved before super.suspend, for stopPlayback to use if the position then reads 0.
		timeBeforeSuspend = getCurrentPosition();
		super.suspend();
	}

	@Override
	public void stopPlayback() {
		// If playback was suspended at 42000 ms and the view now reports 0, STOP is sent with
		// 42000.
		long currentPosition = getCurrentPosition() == 0 ? timeBeforeSuspend : getCurrentPosition();
		mTnsVideo.trackEvent(TNSVideoEvent.STOP, currentPosition);
		super.stopPlayback();
	}

	@Override
	public void resume() {
		super.resume();
		// Cleared so that a stop after resume reports the live position.
		timeBeforeSuspend = 0;
		mTnsVideo.trackEvent(TNSVideoEvent.PLAY, getCurrentPosition());
	}

	@Override
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		// Stored rather than passed to super, so the tracking wrapper set in initTNS stays
		// registered.
		onPrepairedListener = l;
	}

	@Override
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		onCompletionListener = l;
	}

	@Override
	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
		onErrorListener = l;
	}
}
