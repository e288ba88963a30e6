/*
 * Routes a view click to one of four static handlers on BaseChatTypeHandle, chosen by an integer
 * id fixed at construction. The handle and the clicked view are passed through unchanged.
 */
package com.mitafen.chat.feature.chat.ui;

import android.view.View;

public final class BaseChatTypeClickListener implements View.OnClickListener {
    public final int actionId;
    public final BaseChatTypeHandle handle;

    @Override
    public final void onClick(View view) {
        // Ids 0 to 2 pick the back, title double-click and PDF upload handlers; every other id,
        // negatives included, goes to the text input handler.
        switch (this.actionId) {
            case 0:
                BaseChatTypeHandle.onBackClick(this.handle, view);
                return;
            case 1:
                BaseChatTypeHandle.onTitleDoubleClick(this.handle, view);
                return;
            case 2:
                BaseChatTypeHandle.onPdfUploadClick(this.handle, view);
                return;
            default:
                BaseChatTypeHandle.onTextInputClick(this.handle, view);
                return;
        }
    }

    public BaseChatTypeClickListener(BaseChatTypeHandle baseChatTypeHandle, int actionId) {
        this.actionId = actionId;
        this.handle = baseChatTypeHandle;
    }
}
