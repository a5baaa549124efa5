/*
 * Binds the activity_user_profile layout: a ConstraintLayout root with fourteen child views. These
 * are TextViews, an ImageView, a withdraw button, and TextInputEditText fields alongside
 * TextInputLayout views. inflate creates the view tree and passes its root to bind; bind can also
 * be called directly on a root inflated elsewhere. Every lookup must succeed before a binding
 * exists, so callers can use any field without a null check.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsaza.referrals.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The TextInputLayout fields and the TextInputEditText fields are looked up separately by their
   * own ids. Each kind can be used without going through the other.
   */
  @NonNull
  public final TextInputLayout accountNumberInputLayout;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final TextInputLayout ifscCodeInputLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextInputEditText refrarralCode;

  @NonNull
  public final TextInputLayout refrarralCodeInputLayout;

  @NonNull
  public final TextView tvBankDetails;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextInputEditText userlevel;

  @NonNull
  public final TextInputLayout userlevelInputLayout;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every view for null.
   */
  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout accountNumberInputLayout, @NonNull Button btnWithdraw,
      @NonNull TextInputEditText etAccountNumber, @NonNull TextInputEditText etIfscCode,
      @NonNull TextInputLayout ifscCodeInputLayout, @NonNull ImageView profileImage,
      @NonNull TextInputEditText refrarralCode, @NonNull TextInputLayout refrarralCodeInputLayout,
      @NonNull TextView tvBankDetails, @NonNull TextView tvCurrentBalance,
      @NonNull TextView tvUserEmail, @NonNull TextView tvUserName,
      @NonNull TextInputEditText userlevel, @NonNull TextInputLayout userlevelInputLayout) {
    this.rootView = rootView;
    this.accountNumberInputLayout = accountNumberInputLayout;
    this.btnWithdraw = btnWithdraw;
    this.etAccountNumber = etAccountNumber;
    this.etIfscCode = etIfscCode;
    this.ifscCodeInputLayout = ifscCodeInputLayout;
    this.profileImage = profileImage;
    this.refrarralCode = refrarralCode;
    this.refrarralCodeInputLayout = refrarralCodeInputLayout;
    this.tvBankDetails = tvBankDetails;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.userlevel = userlevel;
    this.userlevelInputLayout = userlevelInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, so attachment is done separately below
    // and bind still gets the layout root.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup returns null, the break leaves id set to
    // the missing view's id, and the code after the block reports it.
    missingId: {
      // Lookups run in the order below. Only the first missing view is reported, even if others
      // are absent too.
      id = R.id.accountNumberInputLayout;
      TextInputLayout accountNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etIfscCode;
      TextInputEditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.ifscCodeInputLayout;
      TextInputLayout ifscCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.refrarralCode;
      TextInputEditText refrarralCode = ViewBindings.findChildViewById(rootView, id);
      if (refrarralCode == null) {
        break missingId;
      }

      id = R.id.refrarralCodeInputLayout;
      TextInputLayout refrarralCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (refrarralCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.tvBankDetails;
      TextView tvBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDetails == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userlevel;
      // As with every lookup here, a view of a different class under this id fails with
      // ClassCastException at the assignment, not with the missing-view error.
      TextInputEditText userlevel = ViewBindings.findChildViewById(rootView, id);
      if (userlevel == null) {
        break missingId;
      }

      id = R.id.userlevelInputLayout;
      TextInputLayout userlevelInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userlevelInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's
      // top-level view is of another type.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView, accountNumberInputLayout,
          btnWithdraw, etAccountNumber, etIfscCode, ifscCodeInputLayout, profileImage,
          refrarralCode, refrarralCodeInputLayout, tvBankDetails, tvCurrentBalance, tvUserEmail,
          tvUserName, userlevel, userlevelInputLayout);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of the fourteen views fails here at bind time rather than later when
    // the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
