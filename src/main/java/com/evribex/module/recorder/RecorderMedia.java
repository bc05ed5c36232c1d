/*
 * Wraps one MediaRecorder and one MediaPlayer around a single file path, for recording from the
 * microphone and playing back. Init must run first to set PATH_NAME; StartRecording then deletes
 * the previous file and writes a new one, and StopRecording ends it, using startTime to decide
 * whether stop() is called. StartPlaying plays that file and reports completion or failure through
 * OnPlayCompletCallback, while the two StartPlayingService overloads stream a given path
 * asynchronously. All playback methods share and reuse mPlayer, and StopPlaying releases and
 * clears it.
 */
package com.evribex.module.recorder;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;

import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.ui.activity.QuestionDetailActivity;
import com.evribex.ui.base.BaseFragmentActivity;
import com.evribex.util.LogUtil;

import java.io.File;

public class RecorderMedia {
    private static final String TAG = RecorderMedia.class.getSimpleName();
    private MediaRecorder mRecorder = null;
    private MediaPlayer mPlayer = null;
    /**
     * Absolute path of the recording file, null until Init runs; RecorderManager reads it directly
     * on submit.
     */
    public String PATH_NAME = null;

    private boolean isRecording = false;// 是否正在录音
    private long startTime = 0;// 录音开始时间

    @SuppressLint("SdCardPath")
    public void Init() {
        //存放路径
        PATH_NAME = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Every recording goes to this one file at the external storage root, so each new
        // recording replaces the last.
        PATH_NAME += "/audiorecord.mp3";
    }

    /**
     * 开始录音
     */
    public void StartRecording() {
        LogUtil.e("test",PATH_NAME+"");
        // The old file is deleted before recording starts, so after a failed start no earlier
        // recording remains at the path.
        File file = PATH_NAME == null ? null : new File(PATH_NAME);
        if (file != null && file.exists() && file.isFile()) {
            file.delete();
        }
        // Any playback on the shared player is stopped before recording begins.
        if (mPlayer != null && isPlaying()) {
            StopPlaying();
        }
        // A new recorder per recording; the setters run in the order MediaRecorder requires
        // (source, format, encoder, output file) before prepare.
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOutputFile(PATH_NAME);
        try {
            mRecorder.prepare();
            mRecorder.start();
            isRecording = true;
            // startTime feeds the one-second check in StopRecording.
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            // If prepare or start throws, isRecording stays false and the recorder is released.
            LogUtil.e(TAG, "prepare() failed");
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * 停止录音
     */
    public void StopRecording() {
        try {
            if (mRecorder != null && isRecording) {
                // stop() is called only after more than one second of recording. A shorter
                // recording is released without stop(), and the reference is cleared.
                if (System.currentTimeMillis() - startTime > 1000) {
                    mRecorder.stop();
                    mRecorder.release();
                    isRecording = false;
                } else {
                    LogUtil.e(TAG, "录音时间太短，无法停止....");
                    mRecorder.release();
                    isRecording = false;
                }
                // Clearing the reference makes later StopRecording calls do nothing until the next
                // start.
                mRecorder = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放
     */
    public void StartPlaying(final OnPlayCompletCallback callback) {
        // The player is created once and reused; reset returns it to the idle state so a new data
        // source can be set.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        try {
            mPlayer.reset();
            mPlayer.setDataSource(PATH_NAME);
            // prepare() is synchronous, so a failure to read the file lands in the catch below.
            mPlayer.prepare();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            LogUtil.e(TAG, "prepare() failed");
            mPlayer.release();
            mPlayer = null;
            // The callback also fires on failure so the caller leaves its playing state;
            // RecorderManager returns to state 3.
            if (callback != null) {
                callback.onComplet();
            }
            return;
        }
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The player is released before the callback, so isPlaying reports false inside
                // it.
                StopPlaying();
                if (callback != null) {
                    callback.onComplet();
                }
            }
        });
    }

    /**
     * 播放网络音频文件
     */
    public void StartPlayingService(final String path, final BaseFragmentActivity activity) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        try {
            mPlayer.reset();
            /* set the audio source */
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(path);
            // prepareAsync returns at once; playback begins in onPrepared.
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
                    // Only a QuestionDetailActivity reacts to completion, by stopping its
                    // animation; the other two activity types do nothing.
                    if (activity instanceof LessonDetailActivity) {

                    } else if (activity instanceof LiveDetailActivity) {

                    } else if (activity instanceof QuestionDetailActivity) {
                        ((QuestionDetailActivity) activity).stopAnimation();
                    }
                }
            });
        } catch (Exception e) {
            // Failures are only logged; no completion handler is called.
            LogUtil.e(TAG, "prepare() failed");
        }
    }

    /**
     * 播放
     */
    public void StartPlayingService(final String path, final MediaPlayer.OnCompletionListener listener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        try {
            mPlayer.reset();
            /* set the audio source */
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
                    // listener is used without a null check, so callers must pass one.
                    listener.onCompletion(mediaPlayer);
                }
            });
        } catch (Exception e) {
            LogUtil.e(TAG, "prepare() failed");
        }
    }

    /**
     * 停止播放
     */
    public void StopPlaying() {
        try {
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
            }
            // After a release the reference is cleared, so the next play call creates a new
            // player.
            mPlayer = null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否在播放
     */
    public boolean isPlaying() {
        // With no player nothing can be playing, so the result is false.
        if (mPlayer == null) {
            return false;
        } else {
            return mPlayer.isPlaying();
        }
    }

    /**
     * Stops recording, then playback, releasing both.
     */
    public void Destory() {
        StopRecording();
        StopPlaying();
    }

    /**
     * Called by StartPlaying when playback finishes or when preparing fails.
     */
    public interface OnPlayCompletCallback {
        void onComplet();
    }

}
