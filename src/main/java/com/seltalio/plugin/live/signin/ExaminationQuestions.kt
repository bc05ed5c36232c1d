package com.seltalio.plugin.live.signin

/**
 * One sign-in question: its title, up to six options (E and F may be empty) and the letter of the right one.
 */
data class ExaminationQuestions(
    val title: String?,
    val optionA: String?,
    val optionB: String?,
    val optionC: String?,
    val optionD: String?,
    val optionE: String?,
    val optionF: String?,
    val correctAnswer: String?
)
