/*
 * Holds typed references to the views of the toolbar_chat layout, whose root is a Toolbar. Callers
 * get an instance in one of two ways: they inflate the layout through either inflate method, or
 * they pass an existing view tree to bind. Both inflate methods end in bind, which looks up
 * seventeen child ids in a fixed order and stops at the first one that is absent. The private
 * constructor runs only after every lookup has succeeded, so each public field is non-null once an
 * instance exists. The root also serves as toolbarChatRoom, so getRoot and that field return the
 * same object.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ToolbarChatBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is set from the same rootView that bind receives, cast to
   * Toolbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout containerNotSelected;

  @NonNull
  public final LinearLayout containerSelected;

  @NonNull
  public final EditText edittextSearch;

  @NonNull
  public final ImageView imageviewSearch;

  @NonNull
  public final ImageView imageviewSearchBottom;

  @NonNull
  public final ImageView imageviewSearchTop;

  @NonNull
  public final ImageView ivImgBack;

  /**
   * Typed as the circle image view from the de.hdodenhof library, so the view under ivProfileDp in
   * this layout must be of that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivProfileDp;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSideMenu;

  @NonNull
  public final LinearLayout linearlayoutSearchPanel;

  @NonNull
  public final LinearLayout linearlayoutUserDetails;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * Not a looked-up child: bind passes the root itself here, so this field and rootView are the
   * same object.
   */
  @NonNull
  public final Toolbar toolbarChatRoom;

  @NonNull
  public final TextView tvLastSeen;

  @NonNull
  public final TextView tvNameOrSelected;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final TextView tvSearchCount;

  /**
   * Only bind calls this, and only after each view has been found, so no argument arrives null.
   */
  private ToolbarChatBinding(@NonNull Toolbar rootView,
      @NonNull LinearLayout containerNotSelected, @NonNull LinearLayout containerSelected,
      @NonNull EditText edittextSearch, @NonNull ImageView imageviewSearch,
      @NonNull ImageView imageviewSearchBottom, @NonNull ImageView imageviewSearchTop,
      @NonNull ImageView ivImgBack, @NonNull CircleImageView ivProfileDp,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSideMenu,
      @NonNull LinearLayout linearlayoutSearchPanel, @NonNull LinearLayout linearlayoutUserDetails,
      @NonNull RelativeLayout rlNotification, @NonNull Toolbar toolbarChatRoom,
      @NonNull TextView tvLastSeen, @NonNull TextView tvNameOrSelected,
      @NonNull TextView tvNotificationCount, @NonNull TextView tvSearchCount) {
    this.rootView = rootView;
    this.containerNotSelected = containerNotSelected;
    this.containerSelected = containerSelected;
    this.edittextSearch = edittextSearch;
    this.imageviewSearch = imageviewSearch;
    this.imageviewSearchBottom = imageviewSearchBottom;
    this.imageviewSearchTop = imageviewSearchTop;
    this.ivImgBack = ivImgBack;
    this.ivProfileDp = ivProfileDp;
    this.ivSearch = ivSearch;
    this.ivSideMenu = ivSideMenu;
    this.linearlayoutSearchPanel = linearlayoutSearchPanel;
    this.linearlayoutUserDetails = linearlayoutUserDetails;
    this.rlNotification = rlNotification;
    this.toolbarChatRoom = toolbarChatRoom;
    this.tvLastSeen = tvLastSeen;
    this.tvNameOrSelected = tvNameOrSelected;
    this.tvNotificationCount = tvNotificationCount;
    this.tvSearchCount = tvSearchCount;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root gets no layout params built for a container;
   * the caller must add getRoot() to a view itself.
   */
  @NonNull
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root;
    // attachToRoot is false, so any attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.toolbar_chat, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails in the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Takes a view tree that is already built, for example one included in another layout, and
   * returns a fully populated binding or throws.
   */
  @NonNull
  public static ToolbarChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block to the throw below; the block's last statement
    // returns, so success never reaches that code.
    missingId: {
      // Lookup order decides which id is reported: if containerNotSelected and ivSearch were both
      // absent, the message would name containerNotSelected, and the later lookups would not run.
      id = R.id.containerNotSelected;
      LinearLayout containerNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (containerNotSelected == null) {
        break missingId;
      }

      id = R.id.containerSelected;
      LinearLayout containerSelected = ViewBindings.findChildViewById(rootView, id);
      if (containerSelected == null) {
        break missingId;
      }

      id = R.id.edittext_search;
      EditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = R.id.imageview_search;
      ImageView imageviewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSearch == null) {
        break missingId;
      }

      id = R.id.imageview_search_bottom;
      ImageView imageviewSearchBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSearchBottom == null) {
        break missingId;
      }

      id = R.id.imageview_search_top;
      ImageView imageviewSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSearchTop == null) {
        break missingId;
      }

      id = R.id.ivImgBack;
      ImageView ivImgBack = ViewBindings.findChildViewById(rootView, id);
      if (ivImgBack == null) {
        break missingId;
      }

      id = R.id.ivProfileDp;
      CircleImageView ivProfileDp = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileDp == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSideMenu;
      ImageView ivSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSideMenu == null) {
        break missingId;
      }

      id = R.id.linearlayout_search_panel;
      LinearLayout linearlayoutSearchPanel = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutSearchPanel == null) {
        break missingId;
      }

      id = R.id.linearlayout_user_details;
      LinearLayout linearlayoutUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutUserDetails == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      // There is no lookup and no null check here; a rootView that is not a Toolbar throws
      // ClassCastException at this cast rather than the missing-view error.
      Toolbar toolbarChatRoom = (Toolbar) rootView;

      id = R.id.tvLastSeen;
      TextView tvLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSeen == null) {
        break missingId;
      }

      id = R.id.tvNameOrSelected;
      TextView tvNameOrSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOrSelected == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.tv_search_count;
      TextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded; rootView is cast again for the
      // root field, so both root references point to one object.
      return new ToolbarChatBinding((Toolbar) rootView, containerNotSelected, containerSelected,
          edittextSearch, imageviewSearch, imageviewSearchBottom, imageviewSearchTop, ivImgBack,
          ivProfileDp, ivSearch, ivSideMenu, linearlayoutSearchPanel, linearlayoutUserDetails,
          rlNotification, toolbarChatRoom, tvLastSeen, tvNameOrSelected, tvNotificationCount,
          tvSearchCount);
    }
    // Turns the numeric id of the first missing view into its full resource name, of the form
    // com.solsaza.referrals:id/ivSearch, so the message names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, but a layout that lacks a required id
    // crashes on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
