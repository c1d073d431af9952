/*
 * Appends source's background animations, then images, to this receiver's matching collections.
 */
package com.caldetec.chat.data.response

fun HeapStaticVisibility.mergeFrom(source: HeapStaticVisibility) {
    bgAnimations.addAll(source.bgAnimations)
    bgImages.addAll(source.bgImages)
}
