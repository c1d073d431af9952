package com.caldetec.chat.util

import android.Manifest
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils

/**
 * Runs [block] once the app may write pictures: at once from Android 10 on (MediaStore needs no
 * permission), else after WRITE_EXTERNAL_STORAGE is granted; refused, nothing runs.
 */
fun withStoragePermission(block: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        block()
        return
    }
    PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = block()
            override fun onDenied() = Unit
        })
        .request()
}

/** Runs [block] once the app may read the user's images (READ_MEDIA_IMAGES from Android 13). */
fun withImagePermission(block: () -> Unit) {
    val permission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
    else Manifest.permission.READ_EXTERNAL_STORAGE
    PermissionUtils.permission(permission)
        .callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = block()
            override fun onDenied() = Unit
        })
        .request()
}
