/*
 * Binds the dialog_post layout, rooted in a LinearLayout, to typed fields: two Buttons, two
 * EditTexts and one TextView. inflate builds the tree and hands the root to bind, which looks up
 * buttonSubmit, discription, editTextTitle, enterAmount and imageViewPost in that order. The
 * holder is built only when all five are found. The first missing one stops the search and is
 * named in a NullPointerException.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.referrals.R;

public final class DialogPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText discription;

  @NonNull
  public final TextView editTextTitle;

  @NonNull
  public final EditText enterAmount;

  /**
   * Typed as Button; bind assigns the lookup result for this id to a Button, so the view with this
   * id must be a Button or a subclass, or a ClassCastException occurs.
   */
  @NonNull
  public final Button imageViewPost;

  private DialogPostBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull EditText discription, @NonNull TextView editTextTitle,
      @NonNull EditText enterAmount, @NonNull Button imageViewPost) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.discription = discription;
    this.editTextTitle = editTextTitle;
    this.enterAmount = enterAmount;
    this.imageViewPost = imageViewPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; its root gets LayoutParams only once something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only contributes LayoutParams; addView
    // attaches only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.discription;
      EditText discription = ViewBindings.findChildViewById(rootView, id);
      if (discription == null) {
        break missingId;
      }

      id = R.id.editTextTitle;
      TextView editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.enterAmount;
      EditText enterAmount = ViewBindings.findChildViewById(rootView, id);
      if (enterAmount == null) {
        break missingId;
      }

      id = R.id.imageViewPost;
      Button imageViewPost = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPost == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires a LinearLayout root.
      return new DialogPostBinding((LinearLayout) rootView, buttonSubmit, discription, editTextTitle,
          enterAmount, imageViewPost);
    }
    // For example, an absent enterAmount gives a message ending in the package-qualified name of
    // enterAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
