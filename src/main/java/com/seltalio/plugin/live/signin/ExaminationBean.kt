package com.seltalio.plugin.live.signin

/**
 * The answer to a lesson's sign-in questions request (course/question).
 */
data class ExaminationBean(val data: List<ExaminationQuestions>?, val message: String?, val status: String?)
