/*
 * Holds the sign-in form's button, terms checkbox and two text fields as final fields, each found
 * once by id. inflate creates the layout detached, attaches it only on request and calls bind.
 * bind checks bt_login, checkTermandcondition, et_email and et_mobile in that order. The first
 * absent one aborts with a NullPointerException naming it; otherwise the ScrollView root and the
 * views are wrapped together.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.referrals.R;

/**
 * Binding for activity_login, the sign-in form of LoginActivity, under a ScrollView root. Every
 * view is required.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btLogin;

  /**
   * Required like the rest: a layout without this checkbox fails to bind.
   */
  @NonNull
  public final CheckBox checkTermandcondition;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button btLogin,
      @NonNull CheckBox checkTermandcondition, @NonNull EditText etEmail,
      @NonNull EditText etMobile) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.checkTermandcondition = checkTermandcondition;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and no attach.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving the block reports the view that failed. For example, a
    // missing et_mobile is named only after the first three are found.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.checkTermandcondition;
      CheckBox checkTermandcondition = ViewBindings.findChildViewById(rootView, id);
      if (checkTermandcondition == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ScrollView) rootView, btLogin, checkTermandcondition,
          etEmail, etMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
