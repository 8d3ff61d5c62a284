/*
 * Records microphone audio to an AAC ADTS file with one reusable MediaRecorder. While recording,
 * it can report volume every 500 ms on the thread that constructed this object, through the
 * Handler. start configures the recorder, starts it and starts the volume timer. stop cancels the
 * timer, releases the recorder and adds the elapsed wall-clock time to elapsedMillis. restart
 * stops an active recording first. If the recorder fails to stop, the partial output file is
 * deleted and stop returns false.
 */
package com.alledex.common.utils;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音工具类
 *
 * 调用start方法开始录音；
 * 调用stop方法结束录音；
 * 调用restart方法重新录音，会结束上次录音；
 *
 */


public class AudioRecorderUtils {
    public MediaRecorder recorder;
    public String outputPath;
    public boolean recording;
    public int elapsedMillis;
    public long startTime;
    public Timer timer = new Timer();
    public final Handler handler = new Handler();
    public OnVolumeChangeListener volumeChangeListener;

    public interface OnVolumeChangeListener {
        /**
         * 音量变化的回调
         *
         * @param volume 0-1的值
         */
        void onVolumeChanged(float volume);
    }

    public void setOnVolumeChangeListener(OnVolumeChangeListener volumeChangeListener) {
        this.volumeChangeListener = volumeChangeListener;
    }

    public final void start(String outputPath) {
        // Zeroed per recording, so getDurationSeconds reflects only the latest start/stop pair.
        elapsedMillis = 0;
        this.outputPath = outputPath;
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        // Setters follow the order MediaRecorder requires: source, then output format, then
        // encoder settings and output file, all before prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);   // 音频来源
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);// 保存文件格式
        recorder.setAudioSamplingRate(44100);// 普通使用
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC); // 编码格式
        recorder.setAudioEncodingBitRate(96000);//数据假设是单声道时：64kbps拿来做通话;96kbps也是做人的声音，相当于调频FM; 128kbps，已经是音乐CD的品质，也相当于MP3
        recorder.setOutputFile(this.outputPath);
        // On a failed prepare the recorder is released and nulled, so the start below is skipped
        // and recording stays false. startTime is still set.
        try {
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
        startTime = System.currentTimeMillis();
        if (recorder != null) {
            recorder.start();
            recording = true;
            // Monitoring starts only if a listener was set before start; one set later takes
            // effect at the next start.
            startVolumeMonitor();
        }
    }


    public void restart(String outputPath) {
        if (recording) {
            stop();
        }
        start(outputPath);
    }

    public boolean stop() {
        // A cancelled Timer cannot be scheduled again, which is why startVolumeMonitor creates a
        // new one.
        timer.cancel();
        recording = false;
        try {
            // Adds this session's span: started at 10000 and stopped at 13500 adds 3500 ms, so
            // getDurationSeconds returns 3.
            elapsedMillis = (int) (elapsedMillis + (System.currentTimeMillis() - startTime));
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
            return true;
        } catch (RuntimeException e) {
            if (recorder != null) {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
            //删除文件
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
        }
        return false;
    }

    public int getDurationSeconds() {
        return elapsedMillis / 1000;
    }



    public final void startVolumeMonitor() {
        if (recording && volumeChangeListener != null) {
            timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    MediaRecorder current = recorder;
                    if (recording && current != null) {
                        float volume;
                        try {
                            int maxAmplitude = current.getMaxAmplitude();
                            // getMaxAmplitude gives the 16-bit peak since the previous call, so
                            // dividing by 32767 maps it to about 0..1; for example, 16384 gives
                            // about 0.5.
                            volume = maxAmplitude / 32767.0f;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            // When the amplitude cannot be read, a random value in [0, 1) is
                            // reported instead.
                            volume = (float) Math.random();
                        }
                        final float finalVolume = volume;

                        // Posting moves the callback from the Timer thread to the handler's
                        // thread.
                        handler.post(() -> volumeChangeListener.onVolumeChanged(finalVolume));
                    }
                }
            }, 0, 500);
        }
    }
}
