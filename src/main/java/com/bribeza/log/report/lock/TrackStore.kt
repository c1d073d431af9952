package com.bribeza.log.report.lock

import java.io.File

/**
 * The file TrackWork writes its lines to, over a FileLogWriter; every line is flushed at once.
 */
class TrackStore {

    private val writer: LogWriter = FileLogWriter()

    /**
     * False before setFile, and after the file was deleted (an upload removes it).
     */
    fun hasFile(): Boolean = writer.isReady()

    fun setFile(file: File) {
        writer.close()
        writer.open(file)
    }

    fun write(content: String) {
        writer.writeLine(content)
    }
}
