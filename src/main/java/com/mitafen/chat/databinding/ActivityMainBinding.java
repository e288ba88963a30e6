/*
 * Binds the activity_main layout: an included title bar, wrapped in LayoutTitlebarBinding, and a
 * TabView, under a LinearLayout root. inflate inflates with no parent and hands the root to bind.
 * bind looks the two ids up in order and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.mitafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitafen.chat.R;
import com.mitafen.chat.TabView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutTitlebarBinding mainTitlebar;

  @NonNull
  public final TabView navView;

  public ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitlebarBinding mainTitlebar, @NonNull TabView navView) {
    this.rootView = rootView;
    this.mainTitlebar = mainTitlebar;
    this.navView = navView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    return bind(root);
  }

  /**
   * Finds the included title bar and the tab view, then wraps the root.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.main_titlebar;
      View mainTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (mainTitlebar == null) {
        break missingId;
      }
      // The title bar's own binding is built before nav_view is checked, so any failure inside it
      // surfaces first.
      LayoutTitlebarBinding binding_mainTitlebar = LayoutTitlebarBinding.bind(mainTitlebar);

      id = R.id.nav_view;
      TabView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, binding_mainTitlebar, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
