/*
 * Binds the frag_onboard_noeky_poi layout, rooted in a LinearLayout, to ten typed child views.
 * These include a SpinnerView, a SecureInputView with its TextInputLayout, two ImageButtons and
 * four TextViews. Callers obtain an instance through either inflate overload or through bind
 * directly. All three routes end in bind, which looks up the ten IDs in order and stops at the
 * first absent one. The fields are final, so they never change after construction.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragOnboardNoekyPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOnboardFragPoiProceed;

  @NonNull
  public final ImageButton btnOnboardPoiBack;

  @NonNull
  public final ImageButton btnOnboardPoiFront;

  @NonNull
  public final SecureInputView etOvdNumber;

  @NonNull
  public final TextInputLayout inputLayoutOvdNumber;

  @NonNull
  public final SpinnerView spFragOnboardPoi;

  @NonNull
  public final TextView tvFragOnboardPoiHeadline;

  @NonNull
  public final TextView tvFragOnboardPoiTitle;

  @NonNull
  public final TextView tvOnboardPoiBack;

  @NonNull
  public final TextView tvOnboardPoiFront;

  /**
   * Argument order must match the call in bind: both ImageButtons, and the four TextViews, share a
   * type, so swapping two of them would compile and silently bind the wrong views.
   */
  private FragOnboardNoekyPoiBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOnboardFragPoiProceed, @NonNull ImageButton btnOnboardPoiBack,
      @NonNull ImageButton btnOnboardPoiFront, @NonNull SecureInputView etOvdNumber,
      @NonNull TextInputLayout inputLayoutOvdNumber, @NonNull SpinnerView spFragOnboardPoi,
      @NonNull TextView tvFragOnboardPoiHeadline, @NonNull TextView tvFragOnboardPoiTitle,
      @NonNull TextView tvOnboardPoiBack, @NonNull TextView tvOnboardPoiFront) {
    this.rootView = rootView;
    this.btnOnboardFragPoiProceed = btnOnboardFragPoiProceed;
    this.btnOnboardPoiBack = btnOnboardPoiBack;
    this.btnOnboardPoiFront = btnOnboardPoiFront;
    this.etOvdNumber = etOvdNumber;
    this.inputLayoutOvdNumber = inputLayoutOvdNumber;
    this.spFragOnboardPoi = spFragOnboardPoi;
    this.tvFragOnboardPoiHeadline = tvFragOnboardPoiHeadline;
    this.tvFragOnboardPoiTitle = tvFragOnboardPoiTitle;
    this.tvOnboardPoiBack = tvOnboardPoiBack;
    this.tvOnboardPoiFront = tvOnboardPoiFront;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static FragOnboardNoekyPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardNoekyPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which is what bind
    // expects; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.frag_onboard_noeky_poi, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragOnboardNoekyPoiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Breaks from this labelled block carry control to the throw with id set to the failing ID.
    // For example, if the three buttons resolve but et__ovd_number does not, the fourth check
    // breaks and the message names et__ovd_number.
    missingId: {
      id = R.id.btn_onboard_frag_poi_proceed;
      Button btnOnboardFragPoiProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardFragPoiProceed == null) {
        break missingId;
      }

      id = R.id.btn_onboard_poi_back;
      ImageButton btnOnboardPoiBack = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardPoiBack == null) {
        break missingId;
      }

      id = R.id.btn_onboard_poi_front;
      ImageButton btnOnboardPoiFront = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardPoiFront == null) {
        break missingId;
      }

      // The resource ID is written with a double underscore, unlike the field name etOvdNumber, so
      // any rename in the layout must match this ID exactly as written.
      id = R.id.et__ovd_number;
      SecureInputView etOvdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOvdNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_ovd_number;
      TextInputLayout inputLayoutOvdNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOvdNumber == null) {
        break missingId;
      }

      id = R.id.sp_frag_onboard_poi;
      // The result is assigned to a SpinnerView variable, so a view of another class under this ID
      // would throw ClassCastException here instead of reaching the missing-view message.
      SpinnerView spFragOnboardPoi = ViewBindings.findChildViewById(rootView, id);
      if (spFragOnboardPoi == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_poi_headline;
      TextView tvFragOnboardPoiHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvFragOnboardPoiHeadline == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_poi_title;
      TextView tvFragOnboardPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragOnboardPoiTitle == null) {
        break missingId;
      }

      id = R.id.tv_onboard_poi_back;
      TextView tvOnboardPoiBack = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardPoiBack == null) {
        break missingId;
      }

      id = R.id.tv_onboard_poi_front;
      TextView tvOnboardPoiFront = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardPoiFront == null) {
        break missingId;
      }

      // Reached only with all ten references non-null; rootView must be a LinearLayout for this
      // cast to succeed.
      return new FragOnboardNoekyPoiBinding((LinearLayout) rootView, btnOnboardFragPoiProceed,
          btnOnboardPoiBack, btnOnboardPoiFront, etOvdNumber, inputLayoutOvdNumber,
          spFragOnboardPoi, tvFragOnboardPoiHeadline, tvFragOnboardPoiTitle, tvOnboardPoiBack,
          tvOnboardPoiFront);
    }
    // Runs only after a break, because success returns inside the block; getResourceName gives the
    // readable name for the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
