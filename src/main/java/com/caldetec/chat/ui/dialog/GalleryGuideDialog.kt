package com.caldetec.chat.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.caldetec.chat.bot.R

/**
 * The one-time guide of the chat-setting page: the role's photos are on its Gallery page.
 */
class GalleryGuideDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.bg_gallery_guide)
            .setPositiveButton(R.string.bg_gallery_guide_ok, null)
            .create()
    }
}
