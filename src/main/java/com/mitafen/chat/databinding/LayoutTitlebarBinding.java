/*
 * Binds a title bar whose root is a LinearLayout. Its getRoot override returns the LinearLayout
 * type so callers need no cast. The static bind method checks the left button, the right button
 * and the title text in that order and throws, naming the first one missing. None of the three
 * children is stored.
 */
package com.mitafen.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitafen.chat.R;

public final class LayoutTitlebarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutTitlebarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarBinding bind(@NonNull View rootView) {

    int id;
    // Example: if titlebar_left_button is found but titlebar_right_button is not, id still holds
    // titlebar_right_button when the break lands below. The exception then names that resource.
    missingId: {
      id = R.id.titlebar_left_button;
      ImageView titlebarLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLeftButton == null) {
        break missingId;
      }

      id = R.id.titlebar_right_button;
      TextView titlebarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarRightButton == null) {
        break missingId;
      }

      id = R.id.titlebar_text;
      TextView titlebarText = ViewBindings.findChildViewById(rootView, id);
      if (titlebarText == null) {
        break missingId;
      }

      return new LayoutTitlebarBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
