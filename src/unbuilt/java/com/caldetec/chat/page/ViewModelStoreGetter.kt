/*
 * Wraps an activity as a no-argument function that returns its view model store, read on each
 * invocation.
 */
package com.caldetec.chat.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.AwayPercentAnniversary_2

import kotlin.jvm.functions.Function0

class ViewModelStoreGetter(

    private val activity: ComponentActivity,

    ) : Function0<AwayPercentAnniversary_2> {

    override fun invoke(): AwayPercentAnniversary_2 = activity.viewModelStore

}
