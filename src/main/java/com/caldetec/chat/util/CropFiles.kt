package com.caldetec.chat.util

import android.content.Context
import java.io.File

/** Where cropped images are written (the app's files, kept with the custom roles that use them). */
fun cropDir(context: Context): File = File(context.filesDir, "crop").apply { mkdirs() }
