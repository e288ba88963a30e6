/*
 * Wraps the startup layout's FrameLayout root. The static inflate method builds the view tree with
 * no parent and stores its root, and getRoot returns that stored view.
 */
package com.mitafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitafen.chat.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityStartupBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and attachToRoot false, so the caller adds the root to a
    // window or container itself; the cast below expects the layout's top element to be a
    // FrameLayout.
    View root = inflater.inflate(R.layout.activity_startup, null, false);
    return new ActivityStartupBinding((FrameLayout) root);
  }
}
