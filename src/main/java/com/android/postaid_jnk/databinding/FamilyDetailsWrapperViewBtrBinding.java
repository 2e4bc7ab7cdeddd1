/*
 * Binds the RelativeLayout root of the postpaid_family_details_wrapper_view layout and ten
 * children to final fields. Among them are a RadioGroup with two AppCompatRadioButton options, a
 * CheckBox, several TextViews and a nested IncomeDetailsViewBtr. inflate creates the tree
 * unattached, optionally adds it to the parent, and calls bind. bind resolves the children one by
 * one, stopping at the first absent ID. If all ten are present, it builds the binding; otherwise
 * it throws a NullPointerException naming that ID.
 */
package com.android.postaid_jnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.nonadhaarbutterfly.familyDetails.IncomeDetailsViewBtr;

public final class FamilyDetailsWrapperViewBtrBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, so outside code reaches the whole tree through that one
   * accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRadioButton firstRadioButton;

  @NonNull
  public final TextView labelView;

  /**
   * Holds the nested IncomeDetailsViewBtr as a typed field, so callers can use that view's own
   * methods without casting.
   */
  @NonNull
  public final IncomeDetailsViewBtr incomeDetailsView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView detailsView;

  @NonNull
  public final AppCompatRadioButton secondRadioButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  /**
   * Reachable only from bind, so every field of a constructed binding refers to a view that was
   * found in the tree.
   */
  private FamilyDetailsWrapperViewBtrBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRadioButton firstRadioButton, @NonNull TextView labelView,
      @NonNull IncomeDetailsViewBtr incomeDetailsView, @NonNull LinearLayout linearLayout,
      @NonNull RadioGroup radioGroup, @NonNull CheckBox checkBox, @NonNull TextView detailsView,
      @NonNull AppCompatRadioButton secondRadioButton, @NonNull TextView titleView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.firstRadioButton = firstRadioButton;
    this.labelView = labelView;
    this.incomeDetailsView = incomeDetailsView;
    this.linearLayout = linearLayout;
    this.radioGroup = radioGroup;
    this.checkBox = checkBox;
    this.detailsView = detailsView;
    this.secondRadioButton = secondRadioButton;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise the addView call below
   * dereferences it.
   */
  @NonNull
  public static FamilyDetailsWrapperViewBtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, so bind always starts from this layout's
    // root rather than from the parent container.
    View root = inflater.inflate(R.layout.postpaid_family_details_wrapper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDetailsWrapperViewBtrBinding bind(@NonNull View rootView) {
    // Looks up each required child in layout order and reports the first one that is missing.
    int id;
    // Each null result triggers break, leaving id equal to the failing ID. For example, if both
    // R.id.N3 and R.id.S5 are absent, the break at the CheckBox step happens first, so the message
    // names N3's resource.
    missingId: {
      id = R.id.g;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.N3;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.O3;
      TextView detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.P3;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.S3;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.b4;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.t4;
      // The result type is taken from this assignment, so a view under this ID that is not an
      // IncomeDetailsViewBtr causes ClassCastException rather than a break.
      IncomeDetailsViewBtr incomeDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsView == null) {
        break missingId;
      }

      id = R.id.x4;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.R5;
      AppCompatRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.S5;
      AppCompatRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      // The RelativeLayout cast ties bind to roots of that type; passing another root type throws
      // ClassCastException here.
      return new FamilyDetailsWrapperViewBtrBinding((RelativeLayout) rootView, firstRadioButton,
          labelView, incomeDetailsView, linearLayout, radioGroup, checkBox, detailsView,
          secondRadioButton, titleView, valueView);
    }
    // Resolves the failing numeric ID to its full resource name so the exception identifies the
    // child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
