/*
 * Shows one text box in a mode chosen by the show-text extra. With that extra absent or empty, it
 * is an editable screen whose right title button returns the typed text and the starting input
 * type as RESULT_OK. Otherwise the text is shown read-only under a details title. In both modes
 * the back button finishes without setting a result.
 */
package com.mitafen.chat.feature.chat.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mitafen.chat.databinding.ActivityInputTextBinding
import com.mitafen.chat.fw.ConstValues
import com.mitafen.chat.utils.TitlebarManager

class InputTextActivity : AppCompatActivity() {
    private lateinit var binding: ActivityInputTextBinding
    private lateinit var titleBarManager: TitlebarManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInputTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The input type defaults to INPUT_TYPE_RESUME when the extra is absent, and this activity
        // only echoes it back.
        val inputType = intent.getIntExtra(ConstValues.KEY_INTENT_INPUT_TYPE, ConstValues.INPUT_TYPE_RESUME)
        val showText = intent.getStringExtra(ConstValues.KEY_INTENT_SHOW_TEXT)
        titleBarManager = TitlebarManager(binding.titlebar.root)
        if (TextUtils.isEmpty(showText)) {
            titleBarManager.setTitleBarText("粘贴文本")
            titleBarManager.setRightButtonText("提交", View.OnClickListener {
                val intent = Intent()
                // The text key is the literal "text", unlike the input-type key taken from
                // ConstValues.
                intent.putExtra("text", binding.textInputEdit.text.toString())
                intent.putExtra(ConstValues.KEY_INTENT_INPUT_TYPE, inputType)
                setResult(RESULT_OK, intent)
                finish()
            })
            binding.textInputEdit.isEnabled = true
        } else {
            titleBarManager.setTitleBarText("详情")
            binding.textInputEdit.setText(showText)
            binding.textInputEdit.isEnabled = false
        }
        titleBarManager.setBackButton(true, View.OnClickListener { finish() })
        binding.textInputEdit.requestFocus()
    }
}
