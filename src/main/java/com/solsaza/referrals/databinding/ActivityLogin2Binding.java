/*
 * Holds the five views of the password login form as final fields, each found once by id. inflate
 * builds the layout unattached, attaches it only on request and hands the root to bind. bind
 * searches for bt_login, et_password, et_phone, txt_forgotpassword and txt_sign_up in that order.
 * It stops at the first one absent and throws with its full resource name.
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
 * Binding for activity_login2, the password login of Login2Activity, under a ScrollView root. Every
 * view is required.
 */
public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView txtForgotpassword;

  @NonNull
  public final TextView txtSignUp;

  /**
   * Private, so an instance exists only once bind has found every view.
   */
  private ActivityLogin2Binding(@NonNull ScrollView rootView, @NonNull Button btLogin,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull TextView txtForgotpassword,
      @NonNull TextView txtSignUp) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.txtForgotpassword = txtForgotpassword;
    this.txtSignUp = txtSignUp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root; attaching happens on the
    // next line instead.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still naming that view. For example, a
    // missing txt_sign_up after four successful lookups is reported as txt_sign_up.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.txt_forgotpassword;
      TextView txtForgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotpassword == null) {
        break missingId;
      }

      id = R.id.txt_sign_up;
      TextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      // The cast requires a ScrollView root.
      return new ActivityLogin2Binding((ScrollView) rootView, btLogin, etPassword, etPhone,
          txtForgotpassword, txtSignUp);
    }
    // getResourceName gives the package:type/name form, so the message names the layout id
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
