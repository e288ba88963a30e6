package com.mitafen.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only held view is the root FrameLayout; nothing else is looked up.
 */
public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Stores the given root as is; no child views are checked here.
   */
  public ActivityStartupBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
