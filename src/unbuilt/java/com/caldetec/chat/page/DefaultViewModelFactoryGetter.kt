/*
 * Wraps an activity as a no-argument function that returns its default view model provider
 * factory.
 */
package com.caldetec.chat.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ItemsInsetsProcessed_2

import kotlin.jvm.functions.Function0

class DefaultViewModelFactoryGetter(
    private val activity: ComponentActivity,
) : Function0<ItemsInsetsProcessed_2.GramsTransitFeedback_2> {

    /**
     * The property is read again on each call, not cached.
     */
    override fun invoke(): ItemsInsetsProcessed_2.GramsTransitFeedback_2 = activity.defaultViewModelProviderFactory
}
