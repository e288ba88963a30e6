/*
 * Binds the activity_login_phone layout: two text buttons, a close image, and edit fields for the
 * phone number and the SMS code, all under a LinearLayout root. The inflate overloads inflate the
 * layout, attach it when asked and pass the root to bind. bind checks the five ids in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * The found views are exposed as public final fields, and getRoot returns the root they were found
 * under.
 */
package com.mitafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitafen.chat.R;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetSmsCheckCode;

  @NonNull
  public final TextView btnLoginPhone;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText inputPhoneNo;

  @NonNull
  public final EditText inputSmsCheckCode;

  private ActivityLoginPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetSmsCheckCode, @NonNull TextView btnLoginPhone,
      @NonNull ImageView close, @NonNull EditText inputPhoneNo,
      @NonNull EditText inputSmsCheckCode) {
    this.rootView = rootView;
    this.btnGetSmsCheckCode = btnGetSmsCheckCode;
    this.btnLoginPhone = btnLoginPhone;
    this.close = close;
    this.inputPhoneNo = inputPhoneNo;
    this.inputSmsCheckCode = inputSmsCheckCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attachment is done by addView below, so
    // the binding always wraps the inflated root itself.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five views the login screen uses and keeps them; a missing one throws.
   */
  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {

    // Each lookup stores its id before searching, so a break leaves id on the missing view. For
    // example, if close is absent the exception names the close resource, and the two edit fields
    // are never looked up.
    int id;
    missingId: {
      id = R.id.btn_get_sms_check_code;
      TextView btnGetSmsCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSmsCheckCode == null) {
        break missingId;
      }

      id = R.id.btn_login_phone;
      TextView btnLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginPhone == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.input_phone_no;
      EditText inputPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNo == null) {
        break missingId;
      }

      id = R.id.input_sms_check_code;
      EditText inputSmsCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (inputSmsCheckCode == null) {
        break missingId;
      }

      return new ActivityLoginPhoneBinding((LinearLayout) rootView, btnGetSmsCheckCode,
          btnLoginPhone, close, inputPhoneNo, inputSmsCheckCode);
    }
    // getResourceName turns the int id into its full resource name for the message; this runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
