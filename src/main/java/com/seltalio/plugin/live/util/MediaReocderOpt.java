package com.seltalio.plugin.live.util;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;

import com.seltalio.plugin.afinal.activity.BaseActivity;

import java.util.Date;

public class MediaReocderOpt {

	private static final String TAG = "MediaReocderOpt";
	private static final String LOG_TAG = "MediaRcorderTest";

	private MediaRecorder mRecorder = null;
	private MediaPlayer mPlayer = null;

	public String PATH_NAME = null;

	private boolean isRecording = false;
	private long startTime = 0;

	@SuppressLint("SdCardPath")
	public void Init() {
		// Each recording goes to this one fixed file, so a new recording overwrites the previous
		// one.
		PATH_NAME = Environment.getExternalStorageDirectory().getAbsolutePath();
		PATH_NAME += "/audiorecord.mp3";
	}
	
	public void StartRecording(){
		// Playback is stopped before recording starts.
		if(mPlayer!=null && isPlaying()){
			StopPlaying();
		}

		if (mRecorder != null) {
			mRecorder.release();
			isRecording = false;
		}
		mRecorder = new MediaRecorder();
		//麦克风
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		// 默认输出格式
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		//AAC 编码
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

		mRecorder.setOutputFile(PATH_NAME);

		// If prepare or start fails, isRecording stays false and the recorder is released, so
		// StopRecording will later return without touching it.
		try {
			mRecorder.prepare();
			mRecorder.start();
			isRecording = true;
			startTime = new Date().getTime();
		} catch (Exception e) {
			e.printStackTrace();
			mRecorder.release();
			mRecorder = null;
		}
	}
	
	public void StopRecording(){
		try{
			if (mRecorder == null || !isRecording)
				return;
			// 录音不足一秒时不停止录音器
			long time = new Date().getTime() - startTime;
			// Recordings of one second or less are released without calling stop; the reference is
			// then cleared below.
			if (time > 1 * 1000) {
				mRecorder.stop();
			}
			mRecorder.release();
			isRecording = false;
			mRecorder = null;
		}catch(IllegalStateException e){
			e.printStackTrace();
			return;
		}
	}
	
	public void StartPlaying(final BaseActivity activity){
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
		}
		try {
			// Plays the last recording through the shared player; an existing player is reset
			// before it is reused.
			mPlayer.reset();
			mPlayer.setDataSource(PATH_NAME);
			mPlayer.prepare();
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer player) {
					player.start();
				}
			});

		} catch (Exception e) {
		}
		// When playback finishes the player is stopped and released, so the next call creates a
		// new one.
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer player) {
				StopPlaying();
			}
		});
	}

	public void StartPlayingService(String path, final BaseActivity activity){
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
		}

		try {
			// reset lets the reused player accept a new data source; prepareAsync means start
			// happens later in onPrepared.
			mPlayer.reset();
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.setDataSource(path);
			mPlayer.prepareAsync();
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer player) {
					player.start();
				}
			});

		} catch (Exception e) {
		}
	}
	/**
	 * The caller's listener runs on completion; the player is not released here, so the caller is
	 * responsible for StopPlaying.
	 */
	public void StartPlayingService(String path, final MediaPlayer.OnCompletionListener listener){
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
		}

		try {
			mPlayer.reset();
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.setDataSource(path);
			mPlayer.prepareAsync();
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer player) {
					player.start();
				}
			});
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer player) {
					listener.onCompletion(player);
				}
			});

		} catch (Exception e) {
		}
	}

	public void StopPlaying(){
		try{
			if(mPlayer!=null){
				mPlayer.stop();
				mPlayer.release();
			}			
			// The reference is cleared even when no player existed, so a later call starts from a
			// new MediaPlayer.
			mPlayer = null;
		}catch(IllegalStateException e){
			e.printStackTrace();
			return;
		}		
	}
	
	/**
	 * Returns true while audio is playing and false when there is no player.
	 */
	public boolean isPlaying(){
		if(mPlayer == null){
			return false;
		}
		return mPlayer.isPlaying();
	}

	/**
	 * Stops recording first, then playback; the recorder is released without stop if less than a
	 * second has been recorded.
	 */
	public void Destory(){
		StopRecording();
		StopPlaying();

	}
}
