package com.caldetec.chat.base.common

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.bribeza.base.localization.LocaleUtils

/**
 * Shows every screen in the language saved through LocaleUtils: the base context is rebuilt with
 * the saved locale before the activity reads any resource.
 */
abstract class LocalizationActivity : AppCompatActivity {

    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtils.applyLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Right-to-left languages ("ar", "fa") turn the window's layout direction as well.
        LocaleUtils.syncLayoutDirection(this)
    }
}
