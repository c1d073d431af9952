package com.caldetec.chat.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

/** Picks one image from the gallery; null when none was picked. */
class ImagePickContract : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}

/** Where cropped images are written (the app's files, kept with the custom roles that use them). */
fun cropDir(context: Context): File = File(context.filesDir, "crop").apply { mkdirs() }
