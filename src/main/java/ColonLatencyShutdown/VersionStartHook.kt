package ColonLatencyShutdown

import android.content.Context

/**
 * The start hook AppBootstrap calls three times in a row, on application start and on every hot
 * start, with the app's version code (2454). Nothing in the tree tells what the hook did with the
 * version code or the context (no class of this package survives, and no reader of its state), so
 * the three calls do nothing.
 */
object VersionStartHook {

    /** Does nothing (see the class comment). */
    fun init() {
    }

    /** Does nothing (see the class comment). */
    @Suppress("UNUSED_PARAMETER")
    fun setVersionCode(versionCode: Int) {
    }

    /** Does nothing (see the class comment). */
    @Suppress("UNUSED_PARAMETER")
    fun start(context: Context) {
    }
}
