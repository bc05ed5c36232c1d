/*
 * Estimates download speed from received-byte counters, keeping the last counter reading and time
 * in static fields shared by all callers. The synchronous path divides the byte delta by the time
 * elapsed since the previous call. The asynchronous path uses a caller-supplied interval on a
 * background thread. String variants format the B/s figure as B/s, KB/s or MB/s, and getTimeString
 * formats milliseconds as minutes and seconds.
 */
package com.evribex.util;

import android.content.Context;
import android.net.TrafficStats;

import java.text.DecimalFormat;

public class NetUtil {
    private static long lastTotalRxBytes = 0;
    private static long lastTimeStamp = 0;

    public static long getNetSpeedByte(final Context context) {
        long nowTotalRxBytes = getTotalRxBytes(context);
        long nowTimeStamp = System.currentTimeMillis();
        // For example, 512000 more bytes over 2000 ms gives 512000*1000/2000 = 256000 B/s. On the
        // first call the last timestamp is 0, so the interval is the whole epoch time and the
        // result is near zero.
        long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        return speed;
    }
    public interface IgetNetSpeedAsyncByte{
    	void netSpeed(long netSpeedbyte);
    }
    
    /**
     * The result reaches the callback on the worker thread, not on the caller's thread.
     */
    public static void getNetSpeedByte(final Context context, final long time,final IgetNetSpeedAsyncByte  getNetSpeedAsyncbyte) {
    	new Thread(new Runnable() {
			
    		@Override
			public void run() {
    			long nowTotalRxBytes = getTotalRxBytes(context);//bytes数
    			long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / time);//单位时间内Bytes数的差值 * 毫秒 ＝ 每秒的bytes数, B/s
    			
    			if (getNetSpeedAsyncbyte!=null) {
    				getNetSpeedAsyncbyte.netSpeed(speed);
    			}
    			try {
					Thread.sleep(1000);
					// The baseline is updated only after the one-second sleep, and not at all if
					// the thread is interrupted.
					lastTotalRxBytes = nowTotalRxBytes;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    			 
			}
		}).start();
    }
    
    public interface IgetNetSpeedAsyncString{
    	void netSpeed(String speed);
    }

    public static void getNetSpeedString(final Context context, final long time,final IgetNetSpeedAsyncString asyncString) {
    	getNetSpeedByte(context, time, new IgetNetSpeedAsyncByte() {
			
			@Override
			public void netSpeed(long netSpeedbyte) {
				 long speed=netSpeedbyte;//每秒

		        DecimalFormat df = new DecimalFormat("#.##");
		        // For example, 256000 B/s is at least 1024 and below 1048576, so it becomes
		        // 256000/1024 = 250, giving "250 KB/s". A null asyncString means nothing is
		        // delivered.
		        if (speed < 1024) {
		        	if (asyncString!=null) {
		        		asyncString.netSpeed(String.valueOf(speed) +" B/s");
					}
		        } else if (speed >= 1024 && speed < 1024 * 1024) {
		        	if (asyncString!=null) {
						 asyncString.netSpeed( df.format((float) speed / 1024) + " KB/s");
					}

		        } else {
		        	if (asyncString!=null) {
						 asyncString.netSpeed(df.format((float) speed / 1024 / 1024) + " MB/s");
					}
		        }
			}
		});
    }
    
    public static String getNetSpeedString(final Context context) {
    	 long speed = getNetSpeedByte(context);
		 DecimalFormat df = new DecimalFormat("#.##");
		        // Uses the same thresholds and formatting as the asynchronous variant, but returns
		        // the string directly.
		        if (speed < 1024) {
		        	return String.valueOf(speed) +" B/s";
		        } else if (speed >= 1024 && speed < 1024 * 1024) {
		        	return df.format((float) speed / 1024) + " KB/s";
		        } else {
		        	return df.format((float) speed / 1024 / 1024) + " MB/s";
		        }
    }

    private static long getTotalRxBytes(Context context) {
        // The per-app counter is only checked for support. The returned value is the device-wide
        // total, or 0 when unsupported.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes());
    }
    
    public static String getTimeString(int timeMills){
    	// For example, 125000 ms becomes 125 s, then 2 min 5 s, giving "02:05". Minutes are not
    	// capped at 59.
    	int second  = timeMills / 1000;
		int min = second / 60;
		int sec = second % 60;
		return String.format("%02d", min) + ":" + String.format("%02d", sec);
    }
}
