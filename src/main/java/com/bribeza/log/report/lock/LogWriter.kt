/*
 * Contract for a line log sink: open a file, check readiness, write lines, then close.
 */
package com.bribeza.log.report.lock

import java.io.File

interface LogWriter {

    /** 当前文件名 */
    fun fileName(): String?

    fun isReady(): Boolean

    fun currentFile(): File?

    /** 打开连接 */
    fun open(file: File?): Boolean

    /** 操作写入 */
    fun writeLine(line: String?)

    /** 关闭连接 */
    fun close(): Boolean
}
