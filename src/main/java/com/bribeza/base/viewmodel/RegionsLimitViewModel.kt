/*
 * Runs two GramsTransitFeedback flows in viewModelScope, so collection ends when the ViewModel is
 * cleared, and posts their outcomes to LiveData. isAppEnable posts a numeric code and addWhitelist
 * posts a success flag; the two share no state.
 */
package com.bribeza.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribeza.repository.data.source.repository.GramsTransitFeedback
import com.bribeza.repository.http.model.common.ResponseErrorException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RegionsLimitViewModel: ViewModel() {

    /**
     * Holds -1 until a check posts a code or a ResponseErrorException state.
     */
    private val _resultCode = MutableLiveData<Int>().apply { value = -1 }
    val resultCode: MutableLiveData<Int>
        get() = _resultCode

    private val _whitelistAdded = MutableLiveData<Boolean>().apply { value = false }
    val whitelistAdded: MutableLiveData<Boolean>
        get() = _whitelistAdded

    fun isAppEnable() {
        viewModelScope.launch {
            GramsTransitFeedback.getInstance().isAppEnable()
                .catch { error ->
                    // Only server-side errors carry a state code worth reporting
                    if (error is ResponseErrorException) {
                        _resultCode.value = error.state()
                    }
                }
                .collect {
                    // Each emission overwrites the code; other error types leave the last value.
                    _resultCode.value = it.code()
                }
        }
    }

    fun addWhitelist() {
        viewModelScope.launch {
            // Any emission, whatever its content, sets true; any error sets false.
            GramsTransitFeedback.getInstance().goddoBlockWhiteList()
                .catch { _whitelistAdded.value = false }
                .collect { _whitelistAdded.value = true }
        }
    }
}
