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
