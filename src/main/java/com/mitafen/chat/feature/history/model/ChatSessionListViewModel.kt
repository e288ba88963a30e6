/*
 * Keeps one fixed string in a LiveData and exposes it read-only, while the mutable holder stays
 * private.
 */
package com.mitafen.chat.feature.history.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatSessionListViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is list Fragment"
    }
    val text: LiveData<String> = _text
}
