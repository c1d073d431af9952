/*
 * Appends text lines to one file at a time through a buffered writer. open records the file,
 * creates it and any missing parent directories when absent, then opens an appending writer. close
 * releases the writer and clears all three fields. Until open returns true, or after close,
 * writeLine does nothing because the writer is null.
 */
package com.bribeza.log.report.lock

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class FileLogWriter : LogWriter {

    private var name: String? = null

    private var file: File? = null

    /**
     * Null before a successful open and after close; isReady and writeLine both depend on it.
     */
    private var writer: BufferedWriter? = null

    /** 新建文件后回调 */
    fun onFileCreated(file: File?) {

    }

    override fun fileName(): String? {
        return name
    }

    override fun isReady(): Boolean {
        // Both an open writer and the file still on disk are needed, so deleting the file
        // elsewhere turns this false.
        return this.writer != null && this.currentFile()?.exists() == true
    }

    /**
     * 打开连接
     */
    override fun open(file: File?): Boolean {

        // A null argument throws here, before any field is changed.
        this.name = file!!.name
        this.file = file

        // 文件操作;
        var createFile = false
        if (this.currentFile()?.exists() != true) {
            try {
                if (this.currentFile()?.parentFile?.exists() == false) {
                    this.currentFile()?.parentFile?.mkdirs()
                }
                this.currentFile()?.createNewFile()
                createFile = true
            } catch (e: Exception) {
                e.printStackTrace()
                // close clears the name and file recorded above, so a failed open leaves no
                // partial state.
                this.close()
                return false
            }
        }

        // 写入连接
        try {
            // The true flag opens in append mode, so reopening an existing file keeps its earlier
            // lines.
            this.writer = BufferedWriter(
                FileWriter(
                    this.currentFile(),
                    true
                )
            )

            // createFile is true only when this call made the file, so the callback never fires
            // for an existing one.
            if (createFile) {
                this.onFileCreated(this.currentFile())
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            this.close()
            return false
        }
    }

    /**
     * 写入行;
     */
    override fun writeLine(line: String?) {
        try {
            this.writer?.write(line)
            this.writer?.newLine()
            // 会损耗性能
            this.writer?.flush()
        } catch (e: Exception) {
            // Errors are only printed, and the method returns normally.
            e.printStackTrace()
        }
    }

    /** 当前文件操作 */
    override fun currentFile(): File? {
        return file
    }

    /** 关闭连接 */
    override fun close(): Boolean {

        try {
            this.writer?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These are cleared even if closing the writer threw, and the method returns true in every
        // case.
        this.writer = null
        this.name = null
        this.file = null

        return true
    }
}
