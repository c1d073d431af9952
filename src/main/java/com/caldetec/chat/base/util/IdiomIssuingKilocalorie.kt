/*
 * Runs the Play in-app review flow: requestReview checks the activity and asks a ReviewManager for
 * a ReviewInfo, then startReviewFlow launches the flow and onReviewFlowFinished records the
 * outcome. InAppReviewReport gets 0 when either task fails and 1 when the launched flow completes;
 * only that success also stores false under the in-app review cache key.
 */
package com.caldetec.chat.base.util

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.bribeza.base.app.BaseApplication

class IdiomIssuingKilocalorie {
    companion object {

        private fun startReviewFlow(manager: ReviewManager, activity: Activity, task: Task<ReviewInfo>) {
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { onReviewFlowFinished(it) }
            } else {
                // A failed ReviewInfo request is reported as 0 and no flow is launched.
                InAppReviewReport.reportAction(BaseApplication.getContext(), 0)
            }
        }

        private fun onReviewFlowFinished(task:Task<Void?>){
            if (task.isSuccessful) {
                // The cache write comes before the report of 1, and only on this path.
                com.bribeza.cache.storage.CacheStorage.put("file_key_chat_show_in_app_review", false)
                InAppReviewReport.reportAction(BaseApplication.getContext(), 1)
            } else {
                InAppReviewReport.reportAction(BaseApplication.getContext(), 0)
            }
        }

        fun requestReview(activity: Activity?) {
            // 0.检查 activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                // A null, finishing or destroyed activity gets no flow and no report.
                return
            }

            // Exceptions thrown synchronously here are printed and swallowed; task failures arrive
            // later through the listeners instead.
            try {
                // 1.创建 ReviewManager
                val manager = ReviewManagerFactory.create(BaseApplication.getContext())

                // 2.请求打开评价界面
                val request = manager.requestReviewFlow()

                // 3.处理结果
                request.addOnCompleteListener {
                    startReviewFlow(manager, activity, it)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
