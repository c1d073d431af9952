package com.caldetec.chat.page

import NinePressedChallengeable.BringLazilyYottabytes_2

import androidx.activity.ComponentActivity

import kotlin.jvm.functions.Function0

/**
 * The producer runs again on every invoke, and the non-null return type means callers never
 * receive null.
 */
class CreationExtrasGetter(

    private val extrasProducer: Function0<BringLazilyYottabytes_2?>?,

    private val activity: ComponentActivity,

    ) : Function0<BringLazilyYottabytes_2> {

    // Falls back to the activity's default extras when no producer is given or it yields null
    override fun invoke(): BringLazilyYottabytes_2 = extrasProducer?.invoke()

        ?: activity.defaultViewModelCreationExtras
}
