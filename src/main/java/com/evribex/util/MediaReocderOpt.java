/*
 * Records microphone audio to one fixed file on external storage and plays audio back, either that
 * file or a given path, through a single MediaPlayer held in a field. Init must run first to set
 * PATH_NAME, since both recording and file playback use it. Starting a recording stops current
 * playback and replaces any earlier recorder. Every play method reuses or creates the same player,
 * resets it and prepares it asynchronously, then starts playback in the prepared callback. Destory
 * stops both recording and playback.
 */
package com.evribex.util;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaRecorder;
import android.os.Environment;

import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.ui.activity.QuestionDetailActivity;
import com.evribex.ui.base.BaseFragmentActivity;

public class MediaReocderOpt {

	private static final String LOG_TAG = "MediaRcorderTest";
	private MediaRecorder mRecorder = null;
	private MediaPlayer mPlayer = null;
	public String PATH_NAME = null;
	private static final String TAG = "MediaReocderOpt";

	/**
	 * True only between a successful start and the next stop or release; StopRecording relies on
	 * it to avoid stopping a recorder that never started.
	 */
	private boolean isRecording = false;
	/**
	 * Wall-clock start time of the current recording, used to measure its length on stop.
	 */
	private long startTime = 0;


	@SuppressLint("SdCardPath")
	public void Init() {
		// The path is the external storage root plus a fixed file name, so each recording
		// overwrites the previous one.
		PATH_NAME = Environment.getExternalStorageDirectory().getAbsolutePath();
		PATH_NAME += "/audiorecord.mp3";
	}

	public void StartRecording() {
		LogUtil.e("test", "" + PATH_NAME);

		if (mPlayer != null) {
			// An ongoing playback is stopped before recording starts.
			if (isPlaying()) {
				StopPlaying();
			}
		}
		// An earlier recorder is released before a new one is created, which frees the microphone.
		if (mRecorder != null) {
			mRecorder.release();
			isRecording = false;
		}
		mRecorder = new MediaRecorder();
		// MediaRecorder setters must follow this order (source, format, encoder, then output file)
		// before prepare.
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mRecorder.setOutputFile(PATH_NAME);
		try {
			mRecorder.prepare();
			mRecorder.start();
			isRecording = true;
			startTime = System.currentTimeMillis();
		} catch (Exception e) {
			LogUtil.e(LOG_TAG, "prepare() failed");
			mRecorder.release();
			mRecorder = null;
		}
	}

	public void StopRecording() {
		try {
			if (mRecorder != null) {
				if (isRecording) {
					// Recordings of 1000 ms or less are not stopped but are released before the
					// reference is cleared below.
					if (System.currentTimeMillis() - startTime > 1000) {
						// For example, a recording started at t=0 and stopped at t=1500 ms passes
						// 1500 > 1000, so stop() finalizes the file.
						mRecorder.stop();
						mRecorder.release();
						isRecording = false;
						
					} else {
						LogUtil.e("MediaReocderOpt", "录音时间太短，无法停止....");
						mRecorder.release();
						isRecording = false;
					}
					// Clearing the reference makes the next StartRecording build a fresh recorder.
					mRecorder = null;
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

	}

	public void StartPlaying(final BaseFragmentActivity activity) {
		if (null == mPlayer) {
			mPlayer = new MediaPlayer();
		}

		try {
			// The prepared listener is set before asynchronous preparation, so onPrepared starts
			// playback.
			mPlayer.reset();
			mPlayer.setDataSource(PATH_NAME);
			mPlayer.setOnPreparedListener(new OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {

					mp.start();

				}
			});
			mPlayer.prepareAsync();
		} catch (Exception e) {
			LogUtil.e(LOG_TAG, "prepare() failed");
		}
		// The completion listener is attached even if preparation threw. On completion, only the
		// lesson and live screens release the player.
		mPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (activity instanceof LessonDetailActivity) {
					StopPlaying();
				}else if (activity instanceof LiveDetailActivity) {
					StopPlaying();
				}
			}
		});
	}
	
	
	
	/**
	 * Plays an arbitrary path on the music stream. On completion, only a QuestionDetailActivity is
	 * acted on, by stopping its animation.
	 */
	public void StartPlayingService(String path,final BaseFragmentActivity activity) {
		if (null == mPlayer) {
			mPlayer = new MediaPlayer();
		}

		try {
			mPlayer.reset();
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.setDataSource(path);
			mPlayer.prepareAsync();
			mPlayer.setOnPreparedListener(new OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			mPlayer.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if (activity instanceof LessonDetailActivity) {
						
					} else if (activity instanceof LiveDetailActivity) {
						
					}else if (activity instanceof QuestionDetailActivity) {
						QuestionDetailActivity mActivity = (QuestionDetailActivity) activity;
						mActivity.stopAnimation();
					}
				}
			});
		} catch (Exception e) {
			LogUtil.e(LOG_TAG, "prepare() failed");
		}
		
	}
	
	/**
	 * Same flow as above, but completion is forwarded to the caller's listener, which must be
	 * non-null.
	 */
	public void StartPlayingService(String path,final OnCompletionListener listener) {
		if (null == mPlayer) {
			mPlayer = new MediaPlayer();
		}
		
		try {
			mPlayer.reset();
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.setDataSource(path);
			mPlayer.prepareAsync();
			mPlayer.setOnPreparedListener(new OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			mPlayer.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					listener.onCompletion(mp);
				}
			});
		} catch (Exception e) {
			LogUtil.e(LOG_TAG, "prepare() failed");
		}
		
	}

	/**
	 * Clearing the field after release makes isPlaying report false and the next play call build a
	 * new player. If stop throws IllegalStateException, release is skipped and the field is kept.
	 */
	public void StopPlaying() {
		try {
			if (mPlayer != null) {
				mPlayer.stop();
				mPlayer.release();
			}
			
			mPlayer = null;
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Null-safe: having no player means not playing.
	 */
	public boolean isPlaying() {
		if (null == mPlayer) {
			return false;
		}

		return mPlayer.isPlaying();
	}

	public void Destory() {
		StopRecording();
		StopPlaying();
	}
}
