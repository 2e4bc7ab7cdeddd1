package com.garnerex.retailer.feature.loadmcashUPI.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds one string LiveData, created lazily on first use, for fragments sharing this ViewModel.
 */
class FragSharedViewModel : ViewModel() {
    val stringData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
}
