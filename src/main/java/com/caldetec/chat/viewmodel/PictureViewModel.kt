package com.caldetec.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The picture viewer's state: the pictures shown and the one on screen. */
class PictureViewModel : ViewModel() {

    var pictures: ArrayList<String> = arrayListOf()

    val currentIndex = MutableLiveData<Int>()
}
