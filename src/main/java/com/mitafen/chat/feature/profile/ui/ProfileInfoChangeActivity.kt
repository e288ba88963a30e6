/*
 * An activity that only shows the settings_activity layout and does no further setup.
 */
package com.mitafen.chat.feature.profile.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.mitafen.chat.R

class ProfileInfoChangeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
    }
}
