/*
 * Estimates download speed from the receive-byte counter as bytes per second or a readable string,
 * and formats millisecond durations as mm:ss. Speed is the byte change since the previous call
 * divided by the elapsed time, so results depend on static last-sample fields shared by every
 * caller. The synchronous getNetSpeedByte and the threaded variant share one last byte count,
 * while getNetSpeedByte1 keeps its own pair of samples. The first call compares against zero.
 */
package com.evribex.module.floatplayer;

import android.content.Context;
import android.net.TrafficStats;

import java.text.DecimalFormat;

public class NetUtil {
    private static long lastTotalRxBytes = 0;
    private static long lastTimeStamp = 0;
    private static long lastTotalRxBytes1 = 0;
    private static long lastTimeStamp1 = 0;

    //获取网速（字节/秒）
    public static long getNetSpeedByte(Context context){
        long nowTotalRxBytes = getTotalRxBytes(context);
        long nowTimeStamp = System.currentTimeMillis();
        // The extra 1 ms keeps the divisor above zero when two calls land in the same millisecond;
        // 50,000 bytes over 499 ms gives 50,000*1000/500 = 100,000 B/s.
        long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 /(nowTimeStamp - lastTimeStamp+1));//毫秒转换
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        return speed;
    }

    //获取网速（字节/秒）
    public static long getNetSpeedByte1(Context context){
        long nowTotalRxBytes = getTotalRxBytes(context);
        long nowTimeStamp = System.currentTimeMillis();
        long speed = ((nowTotalRxBytes - lastTotalRxBytes1) * 1000 /(nowTimeStamp - lastTimeStamp1+1));//毫秒转换
        lastTimeStamp1 = nowTimeStamp;
        lastTotalRxBytes1 = nowTotalRxBytes;
        return speed;
    }

    public interface IgetNetSpeedAsyncByte{
        void netSpeed(long speed);
    }

    public interface IgetNetSpeedAsyncString{
        void netSpeed(String speed);
    }

    //获取网速（字节数）
    public static void getNetSpeedByte(final Context context, final long time, final IgetNetSpeedAsyncByte getNetSpeedAsyncbyte){

        new Thread(new Runnable() {
            @Override
            public void run() {
                long nowTotalRxBytes = getTotalRxBytes(context);

                // Divides by the caller-supplied interval in milliseconds rather than measured
                // time, so time must be non-zero; the baseline is updated only after a one-second
                // sleep, so calls made meanwhile still measure from the older sample.
                long speed =((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (time));//毫秒转换

                // The callback runs on the new background thread, not on the caller's thread.
                if(getNetSpeedAsyncbyte != null){
                    getNetSpeedAsyncbyte.netSpeed(speed);
                }

                try {
                    Thread.sleep(1000);
                    lastTotalRxBytes = nowTotalRxBytes;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    //获取网速（字符串）
    public static void getNetSpeedString(final Context context, final long time, final IgetNetSpeedAsyncString asyncString){

        getNetSpeedByte(context, time, new IgetNetSpeedAsyncByte() {
            @Override
            public void netSpeed(long speed) {
                DecimalFormat df = new DecimalFormat("#.##");
                if(speed < 1024 && asyncString != null){

                    asyncString.netSpeed(String.valueOf(speed) +" B/s");

                }else if(speed>=1024 && speed <1024*1024 && asyncString != null){

                    asyncString.netSpeed(df.format((float)speed/1024)+" KB/s");

                }else if(asyncString != null){

                    asyncString.netSpeed(df.format((float)speed/1024/1024)+" MB/s");
                }
            }
        } );
    }

    //获取网速（字符串）
    public static String getNetSpeedString(Context context){
        long speed = getNetSpeedByte(context);
        DecimalFormat df = new DecimalFormat("#.##");
        // Below 1024 the value is shown as plain bytes, below 1024*1024 as KB with up to two
        // decimals (1536 gives "1.5 KB/s"), and anything larger as MB.
        if(speed < 1024){

            return String.valueOf(speed) +" B/s";

        }else if(speed>=1024 && speed <1024*1024){

            return df.format((float)speed/1024)+" KB/s";

        }else {

            return df.format((float)speed/1024/1024)+" MB/s";
        }
    }

    private static long getTotalRxBytes(Context context) {
        // Returns 0 when per-UID counting is unsupported; otherwise it returns the device-wide
        // received total, not the app's own.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats
                .getTotalRxBytes());
    }

    public static String getTimeString(int time){
        // The input is in milliseconds; 125,000 ms gives 125 s, which is 2 min 5 s, shown as
        // "02:05". Minutes are not wrapped into hours.
        time = time/1000;
        int m = time/60;
        int s = time%60;
        return String.format("%02d", m)+":"+String.format("%02d", s);
    }
}
