/*
 * Binds the sim_bottom_sheet_dialog layout, whose root is a LinearLayoutCompat, to twelve typed
 * fields: two nested layouts, four images, a RadioGroup with two radio buttons, a clickable text
 * and two text views. Callers inflate the layout through either inflate overload or pass an
 * existing root to bind. bind looks up the twelve ids in a fixed order and throws at the first
 * absent one, so a holder is built only when every field can be non-null. firstLayout and
 * secondLayout are separate views from the root even though they share its class.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class SimBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnClk;

  /**
   * A child LinearLayoutCompat looked up by first_layout, distinct from the private root.
   */
  @NonNull
  public final LinearLayoutCompat firstLayout;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final AppCompatImageView imgLogo1;

  @NonNull
  public final AppCompatImageView imgLogo2;

  @NonNull
  public final AppCompatImageView imgSegment;

  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final LinearLayoutCompat secondLayout;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final AppCompatTextView txtWarning;

  private SimBottomSheetDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnClk, @NonNull LinearLayoutCompat firstLayout,
      @NonNull AppCompatImageView imgCross, @NonNull AppCompatImageView imgLogo1,
      @NonNull AppCompatImageView imgLogo2, @NonNull AppCompatImageView imgSegment,
      @NonNull AppCompatRadioButton radioButton1, @NonNull AppCompatRadioButton radioButton2,
      @NonNull RadioGroup radioGroup1, @NonNull LinearLayoutCompat secondLayout,
      @NonNull AppCompatTextView txtHeader, @NonNull AppCompatTextView txtWarning) {
    this.rootView = rootView;
    this.btnClk = btnClk;
    this.firstLayout = firstLayout;
    this.imgCross = imgCross;
    this.imgLogo1 = imgLogo1;
    this.imgLogo2 = imgLogo2;
    this.imgSegment = imgSegment;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup1 = radioGroup1;
    this.secondLayout = secondLayout;
    this.txtHeader = txtHeader;
    this.txtWarning = txtWarning;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SimBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's LinearLayoutCompat root, which bind
    // needs for its cast; parent only supplies layout params.
    View root = inflater.inflate(R.layout.sim_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_clk;
      AppCompatTextView btnClk = ViewBindings.findChildViewById(rootView, id);
      if (btnClk == null) {
        // Each break leaves id on the failed lookup; if btn_clk through img_segment exist but
        // radioButton1 does not, the message names radioButton1 and the last five lookups never
        // run.
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayoutCompat firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.img_cross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_logo1;
      AppCompatImageView imgLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo1 == null) {
        break missingId;
      }

      id = R.id.img_logo2;
      AppCompatImageView imgLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo2 == null) {
        break missingId;
      }

      id = R.id.img_segment;
      AppCompatImageView imgSegment = ViewBindings.findChildViewById(rootView, id);
      if (imgSegment == null) {
        break missingId;
      }

      // The two radio buttons and radioGroup1 are looked up separately by id from rootView, so
      // nothing here checks that the buttons sit inside the group.
      id = R.id.radioButton1;
      AppCompatRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      AppCompatRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayoutCompat secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtWarning;
      AppCompatTextView txtWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtWarning == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new SimBottomSheetDialogBinding((LinearLayoutCompat) rootView, btnClk, firstLayout,
          imgCross, imgLogo1, imgLogo2, imgSegment, radioButton1, radioButton2, radioGroup1,
          secondLayout, txtHeader, txtWarning);
    }
    // Runs only after a break; getResourceName gives the package:type/entry name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
