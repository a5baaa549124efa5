/*
 * Gives typed access to the form views of the business_profile_edit_view layout, which is rooted
 * in a ScrollView: a submit button, a checkbox and nine text inputs. Both inflate overloads create
 * the view tree and delegate to bind. bind resolves each id in turn and constructs the holder only
 * once all eleven are found. A missing id ends the lookup at the first gap and raises
 * NullPointerException naming that id, so no caller ever gets a binding with a null field. The
 * fields are final and public, and the root is reachable only through getRoot.
 */
package com.solsaza.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.referrals.R;

public final class BusinessProfileEditViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the passed view to ScrollView, so the
   * layout's top element must stay a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkboxParkingAvailability;

  @NonNull
  public final EditText editAchievementsAwards;

  @NonNull
  public final EditText editBusinessAboutUs;

  @NonNull
  public final EditText editGetDirections;

  @NonNull
  public final EditText editHolidays;

  @NonNull
  public final EditText editKeywords;

  @NonNull
  public final EditText editNumberOfStaff;

  @NonNull
  public final EditText editSocialMediaLinks;

  @NonNull
  public final EditText editWorkingHours;

  @NonNull
  public final EditText editYearOfEstablishment;

  private BusinessProfileEditViewBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox checkboxParkingAvailability, @NonNull EditText editAchievementsAwards,
      @NonNull EditText editBusinessAboutUs, @NonNull EditText editGetDirections,
      @NonNull EditText editHolidays, @NonNull EditText editKeywords,
      @NonNull EditText editNumberOfStaff, @NonNull EditText editSocialMediaLinks,
      @NonNull EditText editWorkingHours, @NonNull EditText editYearOfEstablishment) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkboxParkingAvailability = checkboxParkingAvailability;
    this.editAchievementsAwards = editAchievementsAwards;
    this.editBusinessAboutUs = editBusinessAboutUs;
    this.editGetDirections = editGetDirections;
    this.editHolidays = editHolidays;
    this.editKeywords = editKeywords;
    this.editNumberOfStaff = editNumberOfStaff;
    this.editSocialMediaLinks = editSocialMediaLinks;
    this.editWorkingHours = editWorkingHours;
    this.editYearOfEstablishment = editYearOfEstablishment;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessProfileEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the tree is returned detached, and its root gets no
    // LayoutParams from the layout file until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessProfileEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams
    // and the conditional addView does the attaching; with attachToParent true, a null parent
    // would make that call throw.
    View root = inflater.inflate(R.layout.business_profile_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessProfileEditViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookup order is btnSubmit, checkboxParkingAvailability, then the nine EditTexts in
    // alphabetical order; when several ids are absent, the earliest one in this order is the one
    // reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkboxParkingAvailability;
      CheckBox checkboxParkingAvailability = ViewBindings.findChildViewById(rootView, id);
      if (checkboxParkingAvailability == null) {
        break missingId;
      }

      id = R.id.editAchievementsAwards;
      EditText editAchievementsAwards = ViewBindings.findChildViewById(rootView, id);
      if (editAchievementsAwards == null) {
        break missingId;
      }

      id = R.id.editBusinessAboutUs;
      EditText editBusinessAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (editBusinessAboutUs == null) {
        break missingId;
      }

      id = R.id.editGetDirections;
      EditText editGetDirections = ViewBindings.findChildViewById(rootView, id);
      if (editGetDirections == null) {
        break missingId;
      }

      id = R.id.editHolidays;
      EditText editHolidays = ViewBindings.findChildViewById(rootView, id);
      if (editHolidays == null) {
        break missingId;
      }

      id = R.id.editKeywords;
      EditText editKeywords = ViewBindings.findChildViewById(rootView, id);
      if (editKeywords == null) {
        break missingId;
      }

      id = R.id.editNumberOfStaff;
      EditText editNumberOfStaff = ViewBindings.findChildViewById(rootView, id);
      if (editNumberOfStaff == null) {
        break missingId;
      }

      id = R.id.editSocialMediaLinks;
      EditText editSocialMediaLinks = ViewBindings.findChildViewById(rootView, id);
      if (editSocialMediaLinks == null) {
        break missingId;
      }

      id = R.id.editWorkingHours;
      EditText editWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (editWorkingHours == null) {
        break missingId;
      }

      id = R.id.editYearOfEstablishment;
      EditText editYearOfEstablishment = ViewBindings.findChildViewById(rootView, id);
      if (editYearOfEstablishment == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass, so every argument is non-null here, matching
      // the @NonNull fields.
      return new BusinessProfileEditViewBinding((ScrollView) rootView, btnSubmit,
          checkboxParkingAvailability, editAchievementsAwards, editBusinessAboutUs,
          editGetDirections, editHolidays, editKeywords, editNumberOfStaff, editSocialMediaLinks,
          editWorkingHours, editYearOfEstablishment);
    }
    // For example, a missing editHolidays gives "Missing required view with ID:
    // com.solsaza.referrals:id/editHolidays".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException for an id unknown to rootView's
    // resources; otherwise concat appends the qualified name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
