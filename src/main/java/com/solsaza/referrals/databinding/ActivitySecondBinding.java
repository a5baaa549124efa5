/*
 * Holds typed references to the three child views of the activity_second layout, so callers can
 * reach them without repeated findViewById calls. Both inflate overloads build the view tree and
 * then call bind. bind looks up each view by id and throws if any is absent. getRoot returns the
 * ConstraintLayout that a caller normally passes to setContentView.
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

import com.solsaza.referrals.R;

public final class ActivitySecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adrStr;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView textView;

  private ActivitySecondBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adrStr,
      @NonNull Button nextBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.adrStr = adrStr;
    this.nextBtn = nextBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from it while still
    // returning the layout root itself; with true it would return the parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_second, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first view not found,
    // and later views are not checked.
    missingId: {
      id = R.id.adrStr;
      TextView adrStr = ViewBindings.findChildViewById(rootView, id);
      if (adrStr == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException if it
      // is not.
      return new ActivitySecondBinding((ConstraintLayout) rootView, adrStr, nextBtn, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
