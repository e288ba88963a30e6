package com.mitafen.chat.feature.profile.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.mitafen.chat.R
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener
import com.mitafen.chat.utils.TitlebarManager

/**
 * 帮助与反馈: the typed text is sent to the server; success is confirmed and closes the screen.
 */
class FeedbackActivity : AppCompatActivity() {
    /**
     * Set in onCreate before the title bar listeners exist, so the click handlers can read it.
     */
    private lateinit var feedBackEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        feedBackEdit = findViewById(R.id.feed_back_edit)

        val titleBarManager = TitlebarManager(findViewById(R.id.help_titlebar))
        titleBarManager.setTitleBarText("帮助与反馈")
        // The second argument selects the action: 0 goes back, 1 submits.
        titleBarManager.setBackButton(true, FeedbackClickListener(this, 0))
        titleBarManager.setRightButtonText(getString(R.string.text_commit), FeedbackClickListener(this, 1))
    }

    companion object {

        @JvmStatic
        fun onBackClick(activity: FeedbackActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onCommitClick(activity: FeedbackActivity, view: View) {
            // Text of only spaces or newlines counts as blank; anything else is sent as typed,
            // without trimming.
            val text = activity.feedBackEdit.text.toString()
            // Nothing is sent for an empty text; the field's hint says what is wanted.
            if (text.isBlank()) {
                Toast.makeText(activity, R.string.hint_feed_back_edit, Toast.LENGTH_SHORT).show()
                return
            }
            Network.feedback(text, object : NetworkListener<Any> {
                override fun onStart() {
                }

                // Any response confirms and closes the screen, whatever its content.
                override fun onResponse(result: Any?) {
                    // The toast and finish are posted to the UI thread, whichever thread delivers
                    // the response.
                    activity.runOnUiThread {
                        Toast.makeText(activity, R.string.toast_commit_completed, Toast.LENGTH_SHORT).show()
                        activity.finish()
                    }
                }

                // Failures already show the network's toast; the text stays for another try.
                override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
                }
            })
        }
    }
}
