/*
 * Declares a view binding that holds no views; its getRoot returns null.
 */
package com.mitafen.chat.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityChatBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
