/*
 * Wraps one MediaRecorder and one MediaPlayer around a single file path that Init fixes, so Init
 * must run before StartRecording or StartPlaying. Recording deletes and rewrites that file, and
 * StartPlaying plays it back after a synchronous prepare. The StartPlayingService overloads stream
 * any given path asynchronously through the same player. StopRecording and StopPlaying release and
 * null their objects, so each start builds or resets them again, and Destory calls both.
 */
package com.seltalio.plugin.live.recorder;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;

import com.seltalio.plugin.afinal.activity.BaseActivity;

import java.io.File;

public class RecorderMedia {
    private static final String TAG = "RecorderMedia";

    /**
     * Public so callers can pass the recorded file on; it is null until Init runs.
     */
    public String PATH_NAME = null;
    private MediaRecorder mRecorder = null;
    private MediaPlayer mPlayer = null;
    /**
     * True only between a successful start and the next StopRecording, which acts only when it is
     * set.
     */
    private boolean isRecording = false;
    /**
     * Wall-clock start of the current recording, used by the one-second check in StopRecording.
     */
    private long startTime = 0;


    public interface OnPlayCompletCallback {
        void onComplet();
    }


    @SuppressLint("SdCardPath")
    public void Init() {
        // The file sits at the root of external storage, so every instance uses the same path and
        // each recording replaces the last.
        PATH_NAME = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        PATH_NAME = PATH_NAME + "/audiorecord.mp3";
    }

    public void StartRecording() {
        // The earlier clip is deleted first, so nothing of it survives into the new recording.
        if (PATH_NAME != null) {
            File f = new File(PATH_NAME);
            if (f.exists() && f.isFile()) {
                f.delete();
            }
        }
        // Any preview is stopped before recording starts.
        if (mPlayer != null && isPlaying())
            StopPlaying();

        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // Source, format and encoder are set in the order MediaRecorder requires, before
        // setOutputFile and prepare.
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOutputFile(PATH_NAME);
        // If prepare or start fails, isRecording stays false and the recorder is released.
        try {
            mRecorder.prepare();
            mRecorder.start();
            isRecording = true;
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
        }
    }

    public void StopRecording() {
        try {
            if (mRecorder != null && isRecording) {
                // 录音超过1秒才调用stop
                if ((System.currentTimeMillis() - startTime) > 1000) {
                    mRecorder.stop();
                    mRecorder.release();
                    isRecording = false;
                } else {
                    mRecorder.release();
                    isRecording = false;
                }
                mRecorder = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * On any failure the player is released and the callback fires at once, so the caller sees a
     * failed preview the same way as a finished one.
     */
    public void StartPlaying(final OnPlayCompletCallback callback) {
        if (mPlayer == null)
            mPlayer = new MediaPlayer();
        try {

            // prepare() is synchronous, so the prepared listener is registered after preparation
            // has finished. A player that is reused is reset first.
            mPlayer.reset();
            mPlayer.setDataSource(PATH_NAME);
            mPlayer.prepare();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            mPlayer.release();
            mPlayer = null;
            if (callback != null) callback.onComplet();
            return;
        }

        // Set only after a successful prepare. Completion releases the player through StopPlaying
        // before the callback runs.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                StopPlaying();
                if (callback != null) callback.onComplet();
            }
        });
    }

    /**
     * Streams path without waiting: prepareAsync returns at once and onPrepared starts playback.
     * The completion listener does nothing, and any exception is swallowed, so playback simply
     * does not start.
     */
    public void StartPlayingService(String path, final BaseActivity activity) {
        if (mPlayer == null)
            mPlayer = new MediaPlayer();
        try {
            mPlayer.reset();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Works like the overload above, but forwards completion to listener and leaves the player
     * unreleased afterwards.
     */
    public void StartPlayingService(String path, final MediaPlayer.OnCompletionListener listener) {
        if (mPlayer == null)
            mPlayer = new MediaPlayer();
        try {
            mPlayer.reset();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    listener.onCompletion(mediaPlayer);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Stops and releases the player and clears the field, so the next start creates a new player
     * and isPlaying reports false.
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
     * Returns false when no player exists, which is the state after each successful StopPlaying.
     */
    public boolean isPlaying() {
        if (mPlayer == null)
            return false;
        return mPlayer.isPlaying();
    }

    /**
     * Stops recording before playback; each call does nothing when its object is not active.
     */
    public void Destory() {
        StopRecording();
        StopPlaying();
    }

}
