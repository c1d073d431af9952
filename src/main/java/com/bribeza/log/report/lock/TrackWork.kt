/*
 * Buffers log entries as JSON lines in an in-memory queue, spools them into files under the app's
 * track directory and uploads them in batches. enqueue fills the queue and starts two polling
 * coroutines: one moves queued lines into the upload file, the other uploads that file. While an
 * upload holds fileMutex, new lines go to a side cache file, which is later appended to the upload
 * file. Each loop runs once a second until its files (and, for the writer, the queue) are empty,
 * and the next enqueue restarts it.
 */
package com.bribeza.log.report.lock

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.bribeza.log.report.data.request.LogEntry
import com.bribeza.log.report.data.request.LogRequest
import com.bribeza.log.report.data.source.remote.LogRemote
import com.bribeza.log.report.lock.TrackStore
import java.io.File
import java.io.FileInputStream
import java.util.Collections
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Track log
 */
object TrackWork {

    private const val TAG = "TrackWork"

    private var started = false

    /**
     * enqueue
     */
    fun enqueue(log: LogEntry) {
        // If put fails, the entry is dropped silently, but start still runs so earlier entries
        // keep flowing.
        kotlin.runCatching {
            cacheQueue.put(log.let { GsonUtils.toJson(it) })
        }
        start()
    }

    @Suppress("INACCESSIBLE_TYPE")
    /**
     * 启动任务
     */
    private fun start() {
        // A null job and a finished job both give a non-true result, so either case launches a new
        // loop.
        if (writeJob?.isActive != true) {
            writeJob = scope.launch(Dispatchers.IO) {
                val cacheFile = getLogFile(BACKUP_CACHE_FILE)
                // A missing file has length 0, so the writer stops only when the queue is drained
                // and no cached lines remain.
                while (!(cacheQueue.size <= 0 && cacheFile.length() <= 0)) {
                    printlnFile()

                    delay(1000)
                }
                log("writeFileJob stop")
            }
        }

        if (networkJob?.isActive != true) {
            networkJob = scope.launch(Dispatchers.IO) {
                val file = getLogFile(BACKUP_FILE)
                // The upload loop may exit at once on an empty file; printlnFile calls start again
                // after writing to relaunch it.
                while (!(file.length() <= 0)) {
                    uploadFile()

                    delay(1000)
                }
                log("networkJob stop")
            }
        }
    }

    /**
     * 打印内存到文件
     */
    private suspend fun printlnFile() {
        val cacheFile = getLogFile(BACKUP_CACHE_FILE)

        // A locked fileMutex means the upload file is in use, so new lines are diverted to the
        // cache file instead.
        if (fileMutex.isLocked) {
            // Another drain into the cache file is already running, so this pass is skipped.
            if (cacheMutex.isLocked) return

            cacheMutex.withLock {
                kotlin.runCatching {
                    runBlocking(Dispatchers.IO) {
                        while (cacheQueue.size > 0) {
                            val content = takeLine() ?: continue

                            cacheStore.prepareFile(BACKUP_CACHE_FILE)

                            cacheStore.write(content)

                            log("printlnCacheFile: $content")
                        }

                        // 再次启动
                        start()
                    }
                }
            }
        } else {
            // Queued lines go straight to the upload file only when no cached lines are waiting;
            // otherwise the older cached lines are moved first and the queue waits for the next
            // pass, which keeps lines in order.
            if (cacheFile.length() <= 0) {
                // 直接写入网络缓存文件
                fileMutex.withLock {
                    kotlin.runCatching {
                        while (cacheQueue.size > 0) {
                            val content = takeLine() ?: continue

                            backupStore.prepareFile(BACKUP_FILE)

                            backupStore.write(content)

                            log("printlnFile: $content")
                        }

                        // 再次启动
                        start()
                    }
                }
            } else {
                fileMutex.withLock {
                    kotlin.runCatching {
                        backupStore.prepareFile(BACKUP_FILE)
                        val reader = FileInputStream(cacheFile).reader()

                        reader.readLines().forEach { line ->
                            backupStore.write(line)
                        }
                        // Deleting the cache file makes the next pass take the direct-write
                        // branch.
                        com.blankj.utilcode.util.FileUtils.delete(cacheFile)
                    }
                }
            }
        }
    }

    /**
     * 上传网络
     */
    private suspend fun uploadFile() {
        // The upload is skipped while the writer holds the upload file and is retried a second
        // later.
        if (fileMutex.isLocked) return

        val file = getLogFile(BACKUP_FILE)

        if (file.length() <= 0) return

        fileMutex.withLock {
            // Lines that fail to parse become null and are filtered out, so they are not sent but
            // are deleted along with the file.
            val result = kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    val stream = FileInputStream(file)
                    val lines = stream.reader().readLines()
                    stream.close()
                    LogRequest(lines.map { content ->
                        kotlin.runCatching {
                            GsonUtils.fromJson(content, LogEntry::class.java)
                        }.getOrNull()
                    }.filterNotNull())
                }
            }

            kotlin.runCatching {
                // runBlocking keeps fileMutex held until the upload flow completes.
                runBlocking(Dispatchers.IO) {
                    result.getOrNull()?.let { request ->
                        var failed = false
                        LogRemote.service()
                            .upload(request)
                            .catch { e ->
                                failed = true
                                log("uploadFile: catch ${e.message}")
                            }.collect {
                                log("uploadFile: collect $request")
                            }
                        // 上传结束，移除文件
                        if (!failed) {
                            // After an error the file is kept and the whole file is sent again on
                            // the next loop; if reading failed, there is no request and nothing is
                            // deleted.
                            com.blankj.utilcode.util.FileUtils.delete(file)
                        }
                    }
                }
            }

            log("uploadFile: end")
        }
    }

    private val cacheQueue: BlockingQueue<String> = LinkedBlockingDeque<String>()

    private var writeJob: Job? = null

    private var networkJob: Job? = null

    /**
     * Keeps one File per name so repeated lookups reuse it.
     */
    private val fileMap = Collections.synchronizedMap(mutableMapOf<String, File>())

    private val fileMutex = Mutex()
    private val cacheMutex = Mutex()

    /**
     * Each store is bound to its file on first prepareFile and stays bound: backupStore to the
     * upload file, cacheStore to the cache file.
     */
    private val backupStore = TrackStore()
    private val cacheStore = TrackStore()

    private const val BACKUP_FILE = "TrackWork.backup"
    private const val BACKUP_CACHE_FILE = "TrackWork.backupcache"

    private val scope = CoroutineScope(Dispatchers.IO)

    private fun log(content: String) {
    }

    /**
     * 日志目录路径：{filesDir}/track/
     */
    private fun getLogDirPath(): String {
        val logFileDir = StringBuffer()
        logFileDir.append(
            File(
                Utils.getApp().filesDir, "track"
            ).absolutePath
        )
        logFileDir.also {
            // The trailing separator lets getLogFile append a file name directly.
            if (!it.endsWith(File.separator)) {
                it.append(File.separator)
            }
        }
        return logFileDir.toString()
    }

    private fun getLogFile(fileName: String): File {
        return fileMap[fileName] ?: File(getLogDirPath() + fileName).also {
            fileMap[fileName] = it
        }
    }

    private fun TrackStore.prepareFile(fileName: String) {
        // The store is bound only once; later calls keep the existing file.
        if (!hasFile()) {
            setFile(getLogFile(fileName))
        }
    }

    private fun takeLine(): String? {
        // An interrupted take yields null instead of throwing, and callers then recheck the queue
        // size.
        return kotlin.runCatching {
            cacheQueue.take()
        }.getOrNull()
    }
}
