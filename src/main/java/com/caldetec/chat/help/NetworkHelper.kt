package com.caldetec.chat.help

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bribeza.base.app.BaseApplication

/**
 * Whether the device is online (true) or not, as the chat screen observes it: read from the
 * connectivity service when first asked, then kept by its default-network callback.
 */
class NetworkHelper private constructor(context: Context) {

    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val state = MutableLiveData(connectivity.activeNetworkInfo?.isConnected == true)

    init {
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = state.postValue(true)

            override fun onLost(network: Network) = state.postValue(false)
        })
    }

    fun networkState(): LiveData<Boolean> = state

    companion object {
        val instance: NetworkHelper by lazy { NetworkHelper(BaseApplication.getContext()) }
    }
}
