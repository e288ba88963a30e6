package com.mitafen.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitafen.chat.R;

/**
 * Binding holding the scroll root and its content layout; both are required non-null references.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Takes both views ready-made; it never checks that the layout is inside the scroll view.
   */
  public FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds the content layout (home_content), then wraps the root.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {

    // Set before the lookup so the exception names the missing child.
    int id;
    missingId: {
      id = R.id.home_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new FragmentHomeBinding((NestedScrollView) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
