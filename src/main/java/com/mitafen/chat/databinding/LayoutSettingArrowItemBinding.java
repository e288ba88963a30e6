/*
 * Binds a settings row whose root is a RelativeLayout. The static bind method checks that three
 * children exist, in the order setting_item_line, setting_item_text, setting_item_title. It stops
 * at the first one absent and throws with its resource name; only the root is kept in the binding.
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

public final class LayoutSettingArrowItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutSettingArrowItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingArrowItemBinding bind(@NonNull View rootView) {

    int id;
    // id always holds the last ID tried. If setting_item_line is found but setting_item_text is
    // not, the break leaves id at setting_item_text and the message names that resource.
    missingId: {
      id = R.id.setting_item_line;
      ImageView settingItemLine = ViewBindings.findChildViewById(rootView, id);
      if (settingItemLine == null) {
        break missingId;
      }

      id = R.id.setting_item_text;
      ImageView settingItemText = ViewBindings.findChildViewById(rootView, id);
      if (settingItemText == null) {
        break missingId;
      }

      id = R.id.setting_item_title;
      TextView settingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTitle == null) {
        break missingId;
      }

      return new LayoutSettingArrowItemBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
