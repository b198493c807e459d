/*
 * Handles two jobs that activities can share. It holds keyboard-state LiveData that the ViewModel
 * writes and views only read, and it spends coins from DataStoreManager. The coin check runs in
 * viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.valledex.fontskeyboard.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlavo.ads.Utils
import data.DataStoreManager
import kotlinx.coroutines.launch

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This starts with no value, so an observer gets nothing until setKeyboardEnable is called;
     * the two request flags start at false instead.
     */
    private val _isKeyboardEnable = MutableLiveData<Boolean>()
    val isKeyboardEnable: LiveData<Boolean> = _isKeyboardEnable

    private val _isUsingKeyboard = MutableLiveData<Boolean>()
    val isUsingKeyboard: LiveData<Boolean> = _isUsingKeyboard

    private val _requestEnable = MutableLiveData(false)
    val requestEnable: LiveData<Boolean> = _requestEnable

    private val _requestUsing = MutableLiveData(false)
    val requestUsing: LiveData<Boolean> = _requestUsing

    internal fun setKeyboardEnable(enable: Boolean) {
        _isKeyboardEnable.value = enable
    }

    /**
     * The count is read once. If it is below coinsNeed, only doNotEnough runs. Otherwise the event
     * is logged and the count changes by -coinsNeed before used runs. For example, 50 coins and a
     * need of 30 leave 20; a need equal to the count is allowed and leaves 0.
     */
    internal fun checkUseCoins(coinsNeed: Int, used: () -> Unit, doNotEnough: () -> Unit) {
        viewModelScope.launch {
            val coinsCount = DataStoreManager.getCoinsCountFirst()
            if (coinsCount < coinsNeed) {
                doNotEnough()
            } else {
                Utils.logEventFirebase(getApplication<Application>(), "get_by_coins")
                DataStoreManager.increaseCoinsCount(-coinsNeed)
                used()
            }
        }
    }
}
