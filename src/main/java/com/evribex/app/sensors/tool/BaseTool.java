package com.evribex.app.sensors.tool;

/**
 * desc   : 神策采集方法
 */
public class BaseTool {
}
