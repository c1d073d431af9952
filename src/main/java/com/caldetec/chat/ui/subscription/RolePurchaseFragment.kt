package com.caldetec.chat.ui.subscription

/**
 * The paywall opened from a role's locked content (video, image, role, chat setting); the role
 * is in the "role_id" argument.
 */
class RolePurchaseFragment : DefaultPurchaseFragment() {

    companion object {
        fun newInstance(enterFrom: String, roleId: String): RolePurchaseFragment =
            RolePurchaseFragment().apply { arguments = purchaseArguments(enterFrom, roleId) }
    }
}
