/*
 * Binds the user_profile_view layout, whose root is a LinearLayout with text views, three buttons
 * and an image. The inflate methods inflate the layout and pass it to bind, which searches for
 * eight ids in order. A missing id stops the search and is reported by its resource name in a
 * NullPointerException. The constructor runs only when every view is present, so callers can use
 * each field without null checks.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.referrals.R;

public final class UserProfileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after its layout id as it stands; renaming the field alone would not match the id that
   * bind looks up.
   */
  @NonNull
  public final TextView comapnyext;

  @NonNull
  public final Button createBusiAct;

  @NonNull
  public final Button editProfileButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView jobtitleText;

  @NonNull
  public final Button nextView;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under this id is accepted by bind.
   */
  @NonNull
  public final ImageView profileImageUser;

  @NonNull
  public final TextView usernameText;

  private UserProfileViewBinding(@NonNull LinearLayout rootView, @NonNull TextView comapnyext,
      @NonNull Button createBusiAct, @NonNull Button editProfileButton,
      @NonNull TextView emailText, @NonNull TextView jobtitleText, @NonNull Button nextView,
      @NonNull ImageView profileImageUser, @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.comapnyext = comapnyext;
    this.createBusiAct = createBusiAct;
    this.editProfileButton = editProfileButton;
    this.emailText = emailText;
    this.jobtitleText = jobtitleText;
    this.nextView = nextView;
    this.profileImageUser = profileImageUser;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; the view is attached below, and only on request.
    View root = inflater.inflate(R.layout.user_profile_view, parent, false);
    // A null parent with attachToParent true throws here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The first id that is missing in this order is the one the exception names; later lookups
      // do not run.
      id = R.id.comapnyext;
      TextView comapnyext = ViewBindings.findChildViewById(rootView, id);
      if (comapnyext == null) {
        break missingId;
      }

      id = R.id.createBusiAct;
      Button createBusiAct = ViewBindings.findChildViewById(rootView, id);
      if (createBusiAct == null) {
        break missingId;
      }

      id = R.id.editProfileButton;
      Button editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.jobtitleText;
      TextView jobtitleText = ViewBindings.findChildViewById(rootView, id);
      if (jobtitleText == null) {
        break missingId;
      }

      id = R.id.nextView;
      Button nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.profileImageUser;
      ImageView profileImageUser = ViewBindings.findChildViewById(rootView, id);
      if (profileImageUser == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // All eight lookups succeeded; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new UserProfileViewBinding((LinearLayout) rootView, comapnyext, createBusiAct,
          editProfileButton, emailText, jobtitleText, nextView, profileImageUser, usernameText);
    }
    // Maps the failing numeric id to a name such as com.solsaza.referrals:id/nextView so the crash
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
