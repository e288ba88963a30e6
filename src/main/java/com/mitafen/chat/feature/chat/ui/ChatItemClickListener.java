/*
 * Shares one list item listener between the input bar's quick questions and the session history
 * list. The id picks the handler, and all four item click arguments are forwarded.
 */
package com.mitafen.chat.feature.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.mitafen.chat.feature.history.ui.SessionListFragment;

public final class ChatItemClickListener implements AdapterView.OnItemClickListener {
    public final int actionId;
    /**
     * Held as Object so one class serves both owners; its runtime type must match the id, or the
     * cast in onItemClick throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.actionId) {
            case 0:
                ChatBottomInputBar.onQuickQuestionItemClicked((ChatBottomInputBar) this.target, adapterView, view, position, id);
                return;
            default:
                SessionListFragment.onSessionItemClick((SessionListFragment) this.target, adapterView, view, position, id);
                return;
        }
    }

    /**
     * Unlike most listeners here, the id comes first and the target second.
     */
    public ChatItemClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }
}
