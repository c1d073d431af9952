package PanesAlignedMegawatts

import android.app.Activity
import ZincPluralRevolutions.FormsIterateEnumeration_2
import com.telsavio.telsavio.TelsaVio

/**
 * Stand-in for the app's ad-consent manager, whose code is not in the tree and which works through
 * Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not served on
 * Maven Central). No consent form is shown: a consent request answers at once that consent is not
 * required.
 */
object SpinPostalDiscretionary_2 {

    /**
     * Asks for consent; onComplete hears the outcome (here at once: not required).
     */
    fun NwPlayingPlaceholder(
        activity: Activity,
        debugSettings: Any?,
        onComplete: (FormsIterateEnumeration_2) -> Unit
    ) {
        onComplete(FormsIterateEnumeration_2.NOT_REQUIRED)
    }

    /**
     * Switches ads on or off (VipInfoManager: off for VIP users).
     */
    fun BuyMasterMacedonian(enabled: Boolean) {
        TelsaVio.setAdEnabled(enabled)
    }
}
