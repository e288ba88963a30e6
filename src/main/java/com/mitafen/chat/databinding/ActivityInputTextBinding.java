/*
 * Keeps typed references to the views of the activity_input_text layout: an edit field and an
 * included title bar that gets its own LayoutTitlebarBinding. Both inflate overloads inflate the
 * layout and pass the root to bind. When attachToParent is true, the root is added to the parent
 * first. bind looks each required view up by id under the root. The first view it cannot find ends
 * the lookup with a NullPointerException naming that id's resource, so the layout's ids and these
 * fields must stay in step.
 */
package com.mitafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitafen.chat.R;

public final class ActivityInputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText textInputEdit;

  @NonNull
  public final LayoutTitlebarBinding titlebar;

  private ActivityInputTextBinding(@NonNull LinearLayout rootView, @NonNull EditText textInputEdit,
      @NonNull LayoutTitlebarBinding titlebar) {
    this.rootView = rootView;
    this.textInputEdit = textInputEdit;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a given parent supply layout params only. Attaching
    // separately by addView keeps the returned root the inflated LinearLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputTextBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the view
    // that was not found, which the exception message names.
    int id;
    missingId: {
      id = R.id.text_input_edit;
      EditText textInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (textInputEdit == null) {
        break missingId;
      }

      // The included title bar carries the include's id on its root.
      id = R.id.text_input_titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      LayoutTitlebarBinding binding_titlebar = LayoutTitlebarBinding.bind(titlebar);

      // The cast holds only while the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInputTextBinding((LinearLayout) rootView, textInputEdit, binding_titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
