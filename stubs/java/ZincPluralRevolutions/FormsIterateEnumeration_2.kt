package ZincPluralRevolutions

/**
 * Stand-in for the outcome of the app's consent request (see
 * PanesAlignedMegawatts.SpinPostalDiscretionary_2; Google's User Messaging Platform is not served
 * on Maven Central): the one outcome the stand-in gives.
 */
enum class FormsIterateEnumeration_2 {
    NOT_REQUIRED
}
