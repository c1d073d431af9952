/*
 * Holds a single method name constant, the string saveRecord.
 */
package com.caldetec.chat.base.constants

object MethodNames {
    const val SAVE_RECORD = "saveRecord"
}
