/*
 * Sends clicks on the chat bottom panel to a static ChatBottomPanel handler chosen by the
 * construction id, passing the panel and the view along.
 */
package com.mitafen.chat.feature.chat.ui;

import android.view.View;

public final class ChatBottomPanelClickListener implements View.OnClickListener {
    public final int actionId;
    public final ChatBottomPanel panel;

    @Override
    public final void onClick(View view) {
        // Id 0 is the PDF item; all other ids land on the text item.
        switch (this.actionId) {
            case 0:
                ChatBottomPanel.onPdfItemClicked(this.panel, view);
                return;
            default:
                ChatBottomPanel.onTextItemClicked(this.panel, view);
                return;
        }
    }

    public ChatBottomPanelClickListener(ChatBottomPanel chatBottomPanel, int actionId) {
        this.actionId = actionId;
        this.panel = chatBottomPanel;
    }
}
