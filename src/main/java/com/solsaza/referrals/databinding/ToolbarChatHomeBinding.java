/*
 * Binds the toolbar_chat_home layout, whose root is a Toolbar, to typed fields. Either inflate
 * method inflates the layout and hands it to bind, which looks up seven child ids in order. The
 * first id that is missing ends the search and becomes the subject of a NullPointerException;
 * otherwise the constructor fills every field. The root is also stored as toolbarChatHome.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.referrals.R;

public final class ToolbarChatHomeBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout containerNotSelected;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed TextView here, while the chat toolbar binding types the same id as a circle image view;
   * each layout must supply the class its own binding expects, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivProfileDp;

  @NonNull
  public final ImageView ivSearchHome;

  @NonNull
  public final ImageView ivSideMenu;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * Holds the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final Toolbar toolbarChatHome;

  @NonNull
  public final TextView tvNotificationCount;

  private ToolbarChatHomeBinding(@NonNull Toolbar rootView,
      @NonNull LinearLayout containerNotSelected, @NonNull ImageView imgBack,
      @NonNull TextView ivProfileDp, @NonNull ImageView ivSearchHome,
      @NonNull ImageView ivSideMenu, @NonNull RelativeLayout rlNotification,
      @NonNull Toolbar toolbarChatHome, @NonNull TextView tvNotificationCount) {
    this.rootView = rootView;
    this.containerNotSelected = containerNotSelected;
    this.imgBack = imgBack;
    this.ivProfileDp = ivProfileDp;
    this.ivSearchHome = ivSearchHome;
    this.ivSideMenu = ivSideMenu;
    this.rlNotification = rlNotification;
    this.toolbarChatHome = toolbarChatHome;
    this.tvNotificationCount = tvNotificationCount;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarChatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attachToRoot stays false and
    // attaching is decided below.
    View root = inflater.inflate(R.layout.toolbar_chat_home, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChatHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Ids are checked in this order and the first missing one is reported; later lookups are
      // skipped.
      id = R.id.containerNotSelected;
      LinearLayout containerNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (containerNotSelected == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivProfileDp;
      TextView ivProfileDp = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileDp == null) {
        break missingId;
      }

      id = R.id.ivSearchHome;
      ImageView ivSearchHome = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHome == null) {
        break missingId;
      }

      id = R.id.ivSideMenu;
      ImageView ivSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSideMenu == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      // Not looked up: the root is reused, and a root of another class fails here with
      // ClassCastException.
      Toolbar toolbarChatHome = (Toolbar) rootView;

      id = R.id.tvNotificationCount;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      // Reached only after all seven lookups have found their views.
      return new ToolbarChatHomeBinding((Toolbar) rootView, containerNotSelected, imgBack,
          ivProfileDp, ivSearchHome, ivSideMenu, rlNotification, toolbarChatHome,
          tvNotificationCount);
    }
    // getResourceName gives the package-qualified name of the failing id, which the message below
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
