/*
 * Binds the home fragment layout, whose root is a NestedScrollView, and exposes its home_content
 * LinearLayout. The static bind method looks up that child under the given root. It then either
 * builds the binding from both views or throws, naming the missing resource.
 */
package com.mitafen.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitafen.chat.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout homeContent;

  public FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout homeContent) {
    this.rootView = rootView;
    this.homeContent = homeContent;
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
    // Leaving this labeled block through break skips the return and falls through to the
    // exception, so reaching the return means the required child was found.
    missingId: {
      id = R.id.home_content;
      LinearLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      return new FragmentHomeBinding((NestedScrollView) rootView, homeContent);
    }
    // getResourceName turns the numeric id left by the last lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
