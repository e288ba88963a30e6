/*
 * Binds a settings row with a RelativeLayout root. Here setting_item_text is looked up as a
 * TextView rather than an image. The static bind method checks setting_item_line,
 * setting_item_text and setting_item_title in that order and throws at the first one missing. Only
 * the root is stored.
 */
package com.mitafen.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitafen.chat.R;

public final class LayoutSettingTextItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutSettingTextItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingTextItemBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup sets id first, so a break from any step carries the ID of the child that failed.
    // For example, if setting_item_title is the one missing, the exception names
    // setting_item_title.
    missingId: {
      id = R.id.setting_item_line;
      ImageView settingItemLine = ViewBindings.findChildViewById(rootView, id);
      if (settingItemLine == null) {
        break missingId;
      }

      id = R.id.setting_item_text;
      TextView settingItemText = ViewBindings.findChildViewById(rootView, id);
      if (settingItemText == null) {
        break missingId;
      }

      id = R.id.setting_item_title;
      TextView settingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTitle == null) {
        break missingId;
      }

      return new LayoutSettingTextItemBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
