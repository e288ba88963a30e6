/*
 * Declares a view binding with no views; getRoot returns null.
 */
package com.mitafen.chat.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentImBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
