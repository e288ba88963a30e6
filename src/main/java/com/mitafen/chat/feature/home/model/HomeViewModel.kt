/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.mitafen.chat.feature.home.model

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel()
