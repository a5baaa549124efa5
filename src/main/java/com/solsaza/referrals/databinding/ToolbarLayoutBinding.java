/*
 * Binds the toolbar_layout layout, whose root is a LinearLayout that contains a Toolbar. Unlike
 * the chat toolbars, the Toolbar is a looked-up child here and not the root. bind finds three ids
 * in order and throws on the first one missing; the inflate methods build the tree and then defer
 * to bind.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.referrals.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menumain;

  /**
   * Typed as a circle image view, so the view under titleTextView must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView titleTextView;

  /**
   * A child of the root, found by id, unlike the chat bindings, where the root itself is the
   * Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView menumain,
      @NonNull CircleImageView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.menumain = menumain;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the view is added to it below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.menumain;
      TextView menumain = ViewBindings.findChildViewById(rootView, id);
      if (menumain == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CircleImageView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or this cast
      // throws.
      return new ToolbarLayoutBinding((LinearLayout) rootView, menumain, titleTextView, toolbar);
    }
    // Resolves the id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
