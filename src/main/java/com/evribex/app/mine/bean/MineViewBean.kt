package com.evribex.app.mine.bean

/**
 * One row of the mine list: icon, title, the class name of the screen it opens, and whether its
 * red dot shows.
 */
data class MineViewBean(val img: Int, val name: String, val action: String, var isDotview: Boolean)
