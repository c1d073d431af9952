package com.caldetec.chat.ui.chat.picture

import android.app.Activity
import com.bumptech.glide.Glide
import com.caldetec.chat.base.util.saveBitmapToGallery
import kotlin.concurrent.thread

/** A long press on a picture saves it to the gallery, like the download button. */
class ImageLongClickAction(private val activity: Activity) : (String) -> Unit {

    override fun invoke(path: String) {
        thread {
            val bitmap = runCatching { Glide.with(activity).asBitmap().load(path).submit().get() }.getOrNull()
            activity.runOnUiThread { activity.saveBitmapToGallery(bitmap) }
        }
    }
}
