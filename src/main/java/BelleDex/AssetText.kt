/*
 * Reads a packaged asset file into one string, returning an empty string when opening or reading
 * throws.
 */
package BelleDex

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

fun readAssetText(context: Context, jsonFile: String): String {
    var inputStream: InputStream? = null
    var bufferedReader: BufferedReader? = null
    var mResult = ""
    try {
        val stringBuilder = StringBuilder()
        inputStream = context.assets.open(jsonFile)
        bufferedReader = BufferedReader(InputStreamReader(inputStream))
        var line: String?
        while (bufferedReader.readLine().also { line = it } != null) {
            stringBuilder.append(line)
        }
        mResult = stringBuilder.toString()
    } catch (e: Throwable) {
        e.printStackTrace()
    } finally {
        try {
            // Both are closed here; the reader wraps the same stream.
            inputStream?.close()
            bufferedReader?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    return mResult
}
