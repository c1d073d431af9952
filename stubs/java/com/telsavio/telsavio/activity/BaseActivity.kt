package com.telsavio.telsavio.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity of the TelsaVio ad module, for screens the module opens itself (e.g. from a
 * notification). Stand-in: it adds nothing to AppCompatActivity, as no ad is ever shown over it.
 */
open class BaseActivity : AppCompatActivity()
