/*
 * Binds the activity_sign_up layout: a ScrollView root holding a sign-up button, an ImageView, and
 * text input fields alongside TextInputLayout views. Both inflate overloads route through bind,
 * which resolves all twenty-two child views by id in a fixed order and builds the binding only
 * when every one is found. Each public field is final and set once in the private constructor, so
 * a binding always refers to the single view tree it was bound to.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsaza.referrals.R;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ScrollView because bind casts the
   * layout root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btSignup;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etEnterDistrict;

  @NonNull
  public final TextInputEditText etJobtitle;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etSim1;

  @NonNull
  public final TextInputEditText etSim2;

  @NonNull
  public final TextInputEditText etState;

  /**
   * Declared as TextInputLayout, so this refers to a container view rather than an editable field;
   * its text has to be read through the container's getEditText() rather than getText().
   */
  @NonNull
  public final TextInputLayout etVillageCity;

  @NonNull
  public final ImageView imgProfile;

  /**
   * Field names mirror the layout ids, including their spelling, and bind looks each one up
   * through the matching R.id constant.
   */
  @NonNull
  public final TextInputLayout layourCityname;

  @NonNull
  public final TextInputLayout layourCompanyName;

  @NonNull
  public final TextInputLayout layourConfimPassword;

  @NonNull
  public final TextInputLayout layourEmail;

  @NonNull
  public final TextInputLayout layourJobtitle;

  @NonNull
  public final TextInputLayout layourPassword;

  @NonNull
  public final TextInputLayout layourSim1;

  @NonNull
  public final TextInputLayout layourSim2;

  @NonNull
  public final TextInputLayout layoutName;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivitySignUpBinding(@NonNull ScrollView rootView, @NonNull Button btSignup,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputEditText etCompanyName,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etEnterDistrict,
      @NonNull TextInputEditText etJobtitle, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etSim1,
      @NonNull TextInputEditText etSim2, @NonNull TextInputEditText etState,
      @NonNull TextInputLayout etVillageCity, @NonNull ImageView imgProfile,
      @NonNull TextInputLayout layourCityname, @NonNull TextInputLayout layourCompanyName,
      @NonNull TextInputLayout layourConfimPassword, @NonNull TextInputLayout layourEmail,
      @NonNull TextInputLayout layourJobtitle, @NonNull TextInputLayout layourPassword,
      @NonNull TextInputLayout layourSim1, @NonNull TextInputLayout layourSim2,
      @NonNull TextInputLayout layoutName) {
    this.rootView = rootView;
    this.btSignup = btSignup;
    this.confirmPassword = confirmPassword;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etEnterDistrict = etEnterDistrict;
    this.etJobtitle = etJobtitle;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etSim1 = etSim1;
    this.etSim2 = etSim2;
    this.etState = etState;
    this.etVillageCity = etVillageCity;
    this.imgProfile = imgProfile;
    this.layourCityname = layourCityname;
    this.layourCompanyName = layourCompanyName;
    this.layourConfimPassword = layourConfimPassword;
    this.layourEmail = layourEmail;
    this.layourJobtitle = layourJobtitle;
    this.layourPassword = layourPassword;
    this.layourSim1 = layourSim1;
    this.layourSim2 = layourSim2;
    this.layoutName = layoutName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, the
    // ScrollView that bind expects, even when a parent is given for layout parameters.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared error path below. No binding
    // object is created until all lookups succeed.
    missingId: {
      // The lookups run in the fixed order below. If several views are missing, only the first one
      // in this order is reported.
      id = R.id.bt_signup;
      Button btSignup = ViewBindings.findChildViewById(rootView, id);
      if (btSignup == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      TextInputEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_enter_district;
      TextInputEditText etEnterDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etEnterDistrict == null) {
        break missingId;
      }

      id = R.id.et_jobtitle;
      TextInputEditText etJobtitle = ViewBindings.findChildViewById(rootView, id);
      if (etJobtitle == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_sim1;
      TextInputEditText etSim1 = ViewBindings.findChildViewById(rootView, id);
      if (etSim1 == null) {
        break missingId;
      }

      id = R.id.et_sim2;
      TextInputEditText etSim2 = ViewBindings.findChildViewById(rootView, id);
      if (etSim2 == null) {
        break missingId;
      }

      id = R.id.et_state;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view of another class has this id, the assignment
      // fails with ClassCastException rather than yielding null.
      id = R.id.etVillageCity;
      TextInputLayout etVillageCity = ViewBindings.findChildViewById(rootView, id);
      if (etVillageCity == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layour_cityname;
      TextInputLayout layourCityname = ViewBindings.findChildViewById(rootView, id);
      if (layourCityname == null) {
        break missingId;
      }

      id = R.id.layour_company_name;
      TextInputLayout layourCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (layourCompanyName == null) {
        break missingId;
      }

      id = R.id.layour_confim_password;
      TextInputLayout layourConfimPassword = ViewBindings.findChildViewById(rootView, id);
      if (layourConfimPassword == null) {
        break missingId;
      }

      id = R.id.layour_email;
      TextInputLayout layourEmail = ViewBindings.findChildViewById(rootView, id);
      if (layourEmail == null) {
        break missingId;
      }

      id = R.id.layour_jobtitle;
      TextInputLayout layourJobtitle = ViewBindings.findChildViewById(rootView, id);
      if (layourJobtitle == null) {
        break missingId;
      }

      id = R.id.layour_password;
      TextInputLayout layourPassword = ViewBindings.findChildViewById(rootView, id);
      if (layourPassword == null) {
        break missingId;
      }

      id = R.id.layour_sim1;
      TextInputLayout layourSim1 = ViewBindings.findChildViewById(rootView, id);
      if (layourSim1 == null) {
        break missingId;
      }

      id = R.id.layour_sim2;
      TextInputLayout layourSim2 = ViewBindings.findChildViewById(rootView, id);
      if (layourSim2 == null) {
        break missingId;
      }

      id = R.id.layout_name;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new ActivitySignUpBinding((ScrollView) rootView, btSignup, confirmPassword,
          etCompanyName, etEmail, etEnterDistrict, etJobtitle, etName, etPassword, etSim1, etSim2,
          etState, etVillageCity, imgProfile, layourCityname, layourCompanyName, layourConfimPassword,
          layourEmail, layourJobtitle, layourPassword, layourSim1, layourSim2, layoutName);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the missing view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time, not later when the field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
