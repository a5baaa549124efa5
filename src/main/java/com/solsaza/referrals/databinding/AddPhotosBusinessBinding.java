/*
 * Holds typed references to the views of the add_photos_business layout so callers need no lookups
 * or casts of their own. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up ten child ids in a fixed order and, if all are found, passes them with the root to
 * the private constructor. Every view field is final and set once, so the holder does not change
 * after construction. A layout missing any of those ids makes bind throw instead of returning a
 * partial binding, so callers get either all views or none.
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

import com.solsaza.referrals.R;

public final class AddPhotosBusinessBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imagefour;

  @NonNull
  public final Button register;

  @NonNull
  public final TextView subheadline;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final Button uploadButton;

  private AddPhotosBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headline,
      @NonNull ImageView image1, @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
      @NonNull ImageView imagefour, @NonNull Button register, @NonNull TextView subheadline,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull Button uploadButton) {
    this.rootView = rootView;
    this.headline = headline;
    this.image1 = image1;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.imagefour = imagefour;
    this.register = register;
    this.subheadline = subheadline;
    this.title1 = title1;
    this.title2 = title2;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhotosBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the result is a detached tree, and the root's layout_
    // attributes give it no LayoutParams until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhotosBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams
    // for the root and the explicit addView below does the attaching; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.add_photos_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhotosBusinessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Checks run in the order headline, image1, imageThree, imageTwo, imagefour, register,
    // subheadline, title1, title2, uploadButton, so if both title1 and register are absent, id
    // ends as R.id.register and only that name is reported.
    missingId: {
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imagefour;
      ImageView imagefour = ViewBindings.findChildViewById(rootView, id);
      if (imagefour == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.subheadline;
      TextView subheadline = ViewBindings.findChildViewById(rootView, id);
      if (subheadline == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new AddPhotosBusinessBinding((ConstraintLayout) rootView, headline, image1, imageThree,
          imageTwo, imagefour, register, subheadline, title1, title2, uploadButton);
    }
    // getResourceName returns "package:id/entry", for example
    // "com.solsaza.referrals:id/register" when no register button is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
