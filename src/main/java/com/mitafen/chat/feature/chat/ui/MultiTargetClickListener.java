/*
 * Lets one listener class serve three unrelated screens by storing an untyped target and argument
 * beside an id. On click, the id decides which static handler runs and how both objects are cast:
 * a message adapter with its ChatMsg, a home fragment with its Category, or a profile fragment
 * with a RelativeLayout.
 */
package com.mitafen.chat.feature.chat.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.mitafen.chat.feature.chat.model.ChatMsg;
import com.mitafen.chat.feature.home.ui.HomeFragment;
import com.mitafen.chat.feature.profile.ui.ProfileFragment;
import com.mitafen.chat.fw.model.result.Category;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * The target and argument must have the types the id expects; a mismatch throws
     * ClassCastException at click time.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MessageAdapter.onMineCardClick((MessageAdapter) this.target, (ChatMsg) this.argument, view);
                return;
            case 1:
                HomeFragment.onCategoryClick((HomeFragment) this.target, (Category) this.argument, view);
                return;
            // Ids other than 0 and 1 all reach the clear cache handler.
            default:
                ProfileFragment.onClearCacheClick((ProfileFragment) this.target, (RelativeLayout) this.argument, view);
                return;
        }
    }

    public MultiTargetClickListener(int actionId, Object target, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }
}
