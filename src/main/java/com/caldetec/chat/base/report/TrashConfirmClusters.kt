/*
 * Groups nine compile-time string constants under one object so they are referenced by name rather
 * than as literals.
 */
package com.caldetec.chat.base.report

object TrashConfirmClusters {
    const val CODE_1 = "d3fhv3"

    const val CODE_2 = ""

    const val CODE_3 = "7z9586"

    const val CODE_4 = ""

    const val CODE_5 = ""

    const val CODE_6 = "slljiq"

    const val CODE_7 = "ay5gfu"

    const val CODE_8 = "92hlbd"

    const val CODE_9 = "9yuvym"
}
