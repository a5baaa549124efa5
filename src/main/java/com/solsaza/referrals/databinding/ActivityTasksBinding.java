/*
 * Binds the activity_tasks layout, whose ConstraintLayout root holds one GridView. inflate or bind
 * returns the binding, and gridViewTasks is the only child view it exposes.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.referrals.R;

public final class ActivityTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gridViewTasks;

  private ActivityTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gridViewTasks) {
    this.rootView = rootView;
    this.gridViewTasks = gridViewTasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than the parent, so bind receives
    // the ConstraintLayout it casts below.
    View root = inflater.inflate(R.layout.activity_tasks, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasksBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block still sends a missing GridView to the shared error
    // path below.
    missingId: {
      id = R.id.gridViewTasks;
      GridView gridViewTasks = ViewBindings.findChildViewById(rootView, id);
      if (gridViewTasks == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTasksBinding((ConstraintLayout) rootView, gridViewTasks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
