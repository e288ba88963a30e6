/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.mitafen.chat.feature.profile.model

import androidx.lifecycle.ViewModel

class NotificationsViewModel : ViewModel()
