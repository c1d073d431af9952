package SelfDigestLocalization

import android.content.Context

/**
 * Stand-in for the app's stored consent state, whose code is not in the tree and which comes from
 * Google's User Messaging Platform (not served on Maven Central). No consent was asked or given
 * here, so both answers are false.
 */
class TrashConfirmClusters_2 private constructor() {

    /** The CCPA status the ads set-up goes by. */
    fun HeapStaticVisibility(): Boolean = false

    /** Whether the user gave consent. */
    fun InsPascalSpectral(): Boolean = false

    companion object GramsTransitFeedback {

        private val instance = TrashConfirmClusters_2()

        fun BringLazilyYottabytes(context: Context): TrashConfirmClusters_2 = instance
    }
}
