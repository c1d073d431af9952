/*
 * Holds a title and three question integers, all defaulting to zero; its printed form is labeled
 * QuestionItem.
 */
package com.caldetec.chat.data.response

data class NwPlayingPlaceholder(
    var title: Int = 0,
    var question1: Int = 0,
    var question2: Int = 0,
    var question3: Int = 0
) {
    override fun toString(): String =
        "QuestionItem(title=$title, question1=$question1, question2=$question2, question3=$question3)"
}
