/*
 * Collects the views of a selection screen: a title, an embedded placeholder row, two radio
 * buttons inside a radio group, and two lists. bind checks each id in turn and wraps the
 * placeholder row in its own MbossRowStringitemPlaceholderBinding. It builds the binding only when
 * every lookup succeeds; a missing id ends in a NullPointerException carrying that id's resource
 * name. inflate builds the tree from R.layout.L and passes its root to bind.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossFragmentCustomerAccountSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the placeholder row, built in bind from the view found at R.id.p3 rather
   * than held as a plain view reference.
   */
  @NonNull
  public final MbossRowStringitemPlaceholderBinding itemPlaceholder;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatRadioButton firstRadioButton;

  @NonNull
  public final AppCompatRadioButton secondRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  /**
   * The parameters put titleText before itemPlaceholder, unlike the field order, so the positional
   * arguments in bind must follow this signature and not the field list.
   */
  private MbossFragmentCustomerAccountSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull MbossRowStringitemPlaceholderBinding itemPlaceholder,
      @NonNull AppCompatRadioButton firstRadioButton,
      @NonNull AppCompatRadioButton secondRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.itemPlaceholder = itemPlaceholder;
    this.titleText = titleText;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossFragmentCustomerAccountSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards only if asked. A null parent with attachToParent
    // true throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.L, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossFragmentCustomerAccountSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first failure. id is left holding the failed
    // lookup's id so the code after the block can name it.
    missingId: {
      id = R.id.u;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.p3;
      View itemPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemPlaceholder == null) {
        break missingId;
      }
      // The nested binding is created before the remaining views are checked, so it is simply
      // dropped if a later lookup fails.
      MbossRowStringitemPlaceholderBinding binditemPlaceholder = MbossRowStringitemPlaceholderBinding.bind(itemPlaceholder);

      id = R.id.O3;
      AppCompatRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.P3;
      AppCompatRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.c4;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.B4;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.D4;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven lookups succeed. A root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new MbossFragmentCustomerAccountSelectionBinding((ConstraintLayout) rootView, titleText,
          binditemPlaceholder, firstRadioButton, secondRadioButton, radioGroup, firstList,
          secondList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
