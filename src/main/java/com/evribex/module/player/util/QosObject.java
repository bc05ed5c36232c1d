/*
 * Plain data holder: two int counters and a CPU usage string, no logic.
 */
package com.evribex.module.player.util;

public class QosObject {
    public int vss;
    public int pss;
    public String cpuUsage;
}
