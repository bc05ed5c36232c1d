package com.seltalio.plugin.live.bean

/**
 * The live room's audience: the shown total and the real number of viewers.
 */
data class LivePropleEntity(var total: Int = 0, var real: Int = 0)
