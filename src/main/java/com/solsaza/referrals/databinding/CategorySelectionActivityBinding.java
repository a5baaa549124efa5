/*
 * Binds the category_selection_activity layout, a RelativeLayout root with a single RecyclerView,
 * to a typed holder. Callers either inflate the layout or bind an existing root. bind looks up
 * recyclerViewCategories and returns the holder, or throws NullPointerException naming that id
 * when it is absent.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.referrals.R;

public final class CategorySelectionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  private CategorySelectionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewCategories) {
    this.rootView = rootView;
    this.recyclerViewCategories = recyclerViewCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so only LayoutParams come from the parent; the actual attach is
    // the addView below, which throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.category_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySelectionActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; this line is reached only when the
      // RecyclerView was found.
      return new CategorySelectionActivityBinding((RelativeLayout) rootView,
          recyclerViewCategories);
    }
    // On failure, the message is the prefix plus the package-qualified name of
    // recyclerViewCategories, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
