/*
 * A LiveData whose observers each get one value: observe and observeForever both register a
 * wrapper that forwards the first non-null value and then unregisters itself.
 */
package com.caldetec.chat.base.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class HeapStaticVisibility<T> : LiveData<T>() {
    // Delivers the first non-null value, then detaches itself
    inner class WrapperObserver(private val observer: Observer<in T>) : Observer<T> {
        override fun onChanged(t: T) {
            t?.let {
                observer.onChanged(it)
                // The wrapper is the instance super registered, so it is what gets removed; null
                // values leave it attached.
                removeObserver(this)
            }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, WrapperObserver(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(WrapperObserver(observer))
    }
}
