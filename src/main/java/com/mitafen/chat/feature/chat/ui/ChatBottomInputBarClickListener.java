/*
 * Forwards clicks from the chat input bar to a static ChatBottomInputBar handler, picked by the
 * construction id, passing along the bar and the clicked view.
 */
package com.mitafen.chat.feature.chat.ui;

import android.view.View;

public final class ChatBottomInputBarClickListener implements View.OnClickListener {
    public final int actionId;
    public final ChatBottomInputBar bar;

    @Override
    public final void onClick(View view) {
        // Only id 0 sends; any other id goes to the quick question handler.
        switch (this.actionId) {
            case 0:
                ChatBottomInputBar.onSendButtonClicked(this.bar, view);
                return;
            default:
                ChatBottomInputBar.onQuickQuestionButtonClicked(this.bar, view);
                return;
        }
    }

    public ChatBottomInputBarClickListener(ChatBottomInputBar chatBottomInputBar, int actionId) {
        this.actionId = actionId;
        this.bar = chatBottomInputBar;
    }
}
