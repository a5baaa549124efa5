/*
 * Holds the three views of the reset-request form as final fields, each found once by id. inflate
 * always inflates without attaching, and adds the root to the parent only when asked. It then
 * passes the root to bind, which looks up bt_send_otp, et_email and txt_message in turn. bind
 * either wraps them with the root or throws.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.referrals.R;

/**
 * Binding for activity_forgot_password, the reset request form of ForgotPassword, under a
 * ScrollView root. Every view is required.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btSendOtp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView txtMessage;

  private ActivityForgotPasswordBinding(@NonNull ScrollView rootView, @NonNull Button btSendOtp,
      @NonNull EditText etEmail, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btSendOtp = btSendOtp;
    this.etEmail = etEmail;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root rather than the
    // parent. A non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being sought, so a break reports that one. For example, with
    // et_email missing, bt_send_otp is found and the message names et_email.
    missingId: {
      id = R.id.bt_send_otp;
      Button btSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btSendOtp == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws.
      return new ActivityForgotPasswordBinding((ScrollView) rootView, btSendOtp, etEmail,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
