/*
 * Sends every event through one LiveData: post sets the value directly on the main thread or via
 * postValue elsewhere, and both reach setValue, which bumps a version counter that each wrapped
 * observer compares with the version it started at.
 */
package com.bribeza.live.event

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * App-wide event bus: `EventIntentLiveData.post(EventWrapper(...))`, and
 * `EventIntentLiveData.liveEvent.observe(owner) { ... }`. An observer receives only the events
 * posted after it started observing.
 */
object EventIntentLiveData {

    val liveEvent = EventLiveData()

    @JvmStatic
    fun post(event: EventWrapper) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveEvent.value = event
        } else {
            liveEvent.postValue(event)
        }
    }

    class EventLiveData : MutableLiveData<EventWrapper>() {

        private var version = 0

        override fun setValue(value: EventWrapper?) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in EventWrapper>) {
            val start = version
            super.observe(owner, object : Observer<EventWrapper> {
                private var seen = start

                override fun onChanged(value: EventWrapper) {
                    // LiveData replays the held value to a newly active observer; with version 3
                    // at observe, that replay fails 3 > 3 and is dropped, while the next post
                    // makes 4 and passes.
                    if (version > seen) {
                        seen = version
                        observer.onChanged(value)
                    }
                }
            })
        }
    }
}
