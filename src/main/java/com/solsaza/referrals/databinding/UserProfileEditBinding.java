/*
 * Binds the user_profile_edit layout, whose root is a LinearLayout holding six text fields and a
 * submit button. Either inflate method inflates the layout and calls bind; bind can also wrap an
 * existing tree. bind checks seven ids in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Only a complete set of views reaches the constructor, so all fields
 * are non-null.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.referrals.R;

public final class UserProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised id name as it stands, so code refers to it as
   * binding.LocationEditText.
   */
  @NonNull
  public final EditText LocationEditText;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText companyNameEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText jobTitleEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText usernameEditText;

  /**
   * Called only from bind, after each of the seven views has been found.
   */
  private UserProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText LocationEditText, @NonNull Button btnSubmit,
      @NonNull EditText companyNameEditText, @NonNull EditText emailEditText,
      @NonNull EditText jobTitleEditText, @NonNull EditText phoneEditText,
      @NonNull EditText usernameEditText) {
    this.rootView = rootView;
    this.LocationEditText = LocationEditText;
    this.btnSubmit = btnSubmit;
    this.companyNameEditText = companyNameEditText;
    this.emailEditText = emailEditText;
    this.jobTitleEditText = jobTitleEditText;
    this.phoneEditText = phoneEditText;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; attachToRoot is false so the
    // attach step below stays in control.
    View root = inflater.inflate(R.layout.user_profile_edit, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if LocationEditText and phoneEditText were both missing,
      // only LocationEditText would be reported.
      id = R.id.LocationEditText;
      EditText LocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (LocationEditText == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.companyNameEditText;
      EditText companyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.jobTitleEditText;
      EditText jobTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new UserProfileEditBinding((LinearLayout) rootView, LocationEditText, btnSubmit,
          companyNameEditText, emailEditText, jobTitleEditText, phoneEditText, usernameEditText);
    }
    // The id left in the variable is the one that failed, and getResourceName turns it into a
    // readable package-qualified name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
