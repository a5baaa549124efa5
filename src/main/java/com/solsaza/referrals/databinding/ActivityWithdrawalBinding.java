/*
 * Binds the activity_withdrawal layout, a ConstraintLayout root holding a withdraw button, a
 * TextView, an amount TextInputEditText and a TextInputLayout. Callers inflate it or bind an
 * existing root, then use the four final fields; bind builds no binding unless all four views are
 * present.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsaza.referrals.R;

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final TextInputEditText etWithdrawalAmount;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextInputLayout withdrawalAmountInputLayout;

  private ActivityWithdrawalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnWithdraw,
      @NonNull TextInputEditText etWithdrawalAmount, @NonNull TextView tvCurrentBalance,
      @NonNull TextInputLayout withdrawalAmountInputLayout) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.etWithdrawalAmount = etWithdrawalAmount;
    this.tvCurrentBalance = tvCurrentBalance;
    this.withdrawalAmountInputLayout = withdrawalAmountInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Passing false keeps the return value as the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps past the constructor call with id still naming that
    // view.
    missingId: {
      id = R.id.btnWithdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.etWithdrawalAmount;
      TextInputEditText etWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.withdrawalAmountInputLayout;
      TextInputLayout withdrawalAmountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmountInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityWithdrawalBinding((ConstraintLayout) rootView, btnWithdraw,
          etWithdrawalAmount, tvCurrentBalance, withdrawalAmountInputLayout);
    }
    // getResourceName gives the readable name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
