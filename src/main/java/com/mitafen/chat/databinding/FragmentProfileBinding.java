/*
 * Binds the profile fragment layout, whose NestedScrollView root is the only view it keeps. The
 * static inflate method creates the tree and, on request, attaches it to a parent.
 */
package com.mitafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mitafen.chat.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public FragmentProfileBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the root
    // detached. When attachToParent is true, the root is added by hand below, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentProfileBinding((NestedScrollView) root);
  }
}
