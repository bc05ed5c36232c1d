/*
 * Callbacks a home screen implementer receives, most carrying the id of the clicked item.
 */
package com.evribex.app.home.inter

interface HomeJopsListener {
    fun doLiveItemClick(id:Long)
    fun doLessonItemClick(id:Long)
    fun doNewsItemClick(id:Long)
    fun doDivisionItemClick(id:Long)
    fun doJixiandati()
    fun doMenriJob()
}
