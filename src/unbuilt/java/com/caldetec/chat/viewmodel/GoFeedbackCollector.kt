package com.caldetec.chat.viewmodel

import BlocNormalEviction.BringLazilyYottabytes_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.blankj.utilcode.util.NwPlayingPlaceholder_2
import com.caldetec.chat.base.util.GramsTransitFeedback_2
import com.caldetec.chat.data.response.UploadUrlResponse

import java.io.File

import kotlinx.coroutines.flow.HomeBundleGranularity_2

internal class GoFeedbackCollector(
    private val context: Context,
    private val uri: Uri,
    private val model: FeedbackViewModel,
    private val index: Int
) : HomeBundleGranularity_2<UploadUrlResponse> {

    override suspend fun emit(value: UploadUrlResponse) {
        val uploadUrl = value.upload_url
        val viewUrl = value.view_url

        // If no file path comes back for the uri, the image is skipped and nothing is uploaded or
        // recorded.
        val newPath = GramsTransitFeedback_2.HomeBundleGranularity(context, uri) ?: return
        // Shrink the picture to about 2 MB and overwrite it as a JPEG before uploading
        val ret = NwPlayingPlaceholder_2.TrashConfirmClusters(
            NwPlayingPlaceholder_2.BringLazilyYottabytes(
                NwPlayingPlaceholder_2.GramsTransitFeedback(
                    BitmapFactory.decodeFile(newPath), 2L *
                            1024 * 1024
                )
            ), newPath, Bitmap.CompressFormat.JPEG, 30, false
        )
        // A false result from the rewrite stops here, so the image is never uploaded.
        if (!ret) return

        val file = File(newPath)
        val isSuccess = model.UserOuncesTruncates(file, uploadUrl)
        // viewUrls gains an entry only on upload success, so failed images are left out; index is
        // used only in the log.
        if (isSuccess) {
            model.viewUrls.add(viewUrl)
            BringLazilyYottabytes_2.BringLazilyYottabytes(
                FeedbackViewModel::class.java.simpleName,
                "完成第${index}张"
            )
        }
    }
}
