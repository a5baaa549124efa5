/*
 * Binds the card_business_listing layout, which has a RelativeLayout root, to ten typed view
 * fields of TextView, ImageView, Button, RatingBar, LinearLayout and HorizontalScrollView types.
 * inflate creates the tree, adds it to a parent only on request and hands the root to bind. bind
 * resolves each id under the root in declaration order and builds the holder only if all ten are
 * present. Otherwise it throws NullPointerException with the resource name of the first missing
 * id.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.referrals.R;

public final class CardBusinessListingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to RelativeLayout, so a different root
   * element in the layout fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView businessNameTextView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final Button enquerybtn;

  @NonNull
  public final HorizontalScrollView horizontalScrollView2;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingsTextView;

  @NonNull
  public final TextView response;

  @NonNull
  public final ImageView verfied;

  private CardBusinessListingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTextView, @NonNull TextView businessNameTextView,
      @NonNull ImageView coverImageView, @NonNull LinearLayout detailsLayout,
      @NonNull Button enquerybtn, @NonNull HorizontalScrollView horizontalScrollView2,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingsTextView, @NonNull TextView response,
      @NonNull ImageView verfied) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.businessNameTextView = businessNameTextView;
    this.coverImageView = coverImageView;
    this.detailsLayout = detailsLayout;
    this.enquerybtn = enquerybtn;
    this.horizontalScrollView2 = horizontalScrollView2;
    this.ratingBar = ratingBar;
    this.ratingsTextView = ratingsTextView;
    this.response = response;
    this.verfied = verfied;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBusinessListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; the caller, or the
    // parent that later takes the root, must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBusinessListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate LayoutParams from the root's
    // layout_ attributes without adding the root yet; addView then attaches only on request, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.card_business_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBusinessListingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Ids are checked from addressTextView first to verfied last; for example, if coverImageView
    // and ratingBar are both absent, the break happens at coverImageView, and that is the id named
    // in the exception.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.businessNameTextView;
      TextView businessNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTextView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.enquerybtn;
      Button enquerybtn = ViewBindings.findChildViewById(rootView, id);
      if (enquerybtn == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView2;
      HorizontalScrollView horizontalScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView2 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingsTextView;
      TextView ratingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingsTextView == null) {
        break missingId;
      }

      id = R.id.response;
      TextView response = ViewBindings.findChildViewById(rootView, id);
      if (response == null) {
        break missingId;
      }

      id = R.id.verfied;
      ImageView verfied = ViewBindings.findChildViewById(rootView, id);
      if (verfied == null) {
        break missingId;
      }

      // All ten views were found, so the constructor receives only non-null references.
      return new CardBusinessListingBinding((RelativeLayout) rootView, addressTextView,
          businessNameTextView, coverImageView, detailsLayout, enquerybtn, horizontalScrollView2,
          ratingBar, ratingsTextView, response, verfied);
    }
    // A missing verfied view, for example, is reported as "com.solsaza.referrals:id/verfied".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package-qualified name, so the failure
    // points at the exact view id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
