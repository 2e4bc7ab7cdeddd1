/*
 * Holds typed, non-null references to the twelve child views of one inflated card layout, so
 * callers read them as fields instead of repeating id lookups. Both inflate overloads inflate the
 * layout and pass its root to bind; bind can also be called directly on a root inflated elsewhere.
 * bind looks up each id in a fixed order. It then either builds the holder through the private
 * constructor or throws, naming the first id it could not find. The holder keeps no other state,
 * and its fields never change after construction.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;

public final class FragMyProfileNobUpdateBinding implements ViewBinding {
  /**
   * This is the object bind received. bind casts it to CardView, so a root of any other class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnNoEditNob;

  @NonNull
  public final AppCompatButton btnNobUpdate;

  @NonNull
  public final CheckBox checkboxNobDeclaration;

  @NonNull
  public final ImageView imgEditNob;

  @NonNull
  public final LinearLayoutCompat llMyProfileEditNob;

  @NonNull
  public final LinearLayoutCompat llMyProfileNob;

  @NonNull
  public final LinearLayoutCompat llOnboardKuapanDeclaration;

  @NonNull
  public final RelativeLayout rrMyProfileNob;

  @NonNull
  public final SpinnerView spinnerMyProfileNob;

  @NonNull
  public final AppCompatTextView tvMyProfileNob;

  @NonNull
  public final AppCompatTextView tvMyProfileNobTxt;

  @NonNull
  public final AppCompatTextView tvOnboardKuapanDeclaration;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores each
   * argument as given, with no checks of its own.
   */
  private FragMyProfileNobUpdateBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnNoEditNob, @NonNull AppCompatButton btnNobUpdate,
      @NonNull CheckBox checkboxNobDeclaration, @NonNull ImageView imgEditNob,
      @NonNull LinearLayoutCompat llMyProfileEditNob, @NonNull LinearLayoutCompat llMyProfileNob,
      @NonNull LinearLayoutCompat llOnboardKuapanDeclaration, @NonNull RelativeLayout rrMyProfileNob,
      @NonNull SpinnerView spinnerMyProfileNob, @NonNull AppCompatTextView tvMyProfileNob,
      @NonNull AppCompatTextView tvMyProfileNobTxt,
      @NonNull AppCompatTextView tvOnboardKuapanDeclaration) {
    this.rootView = rootView;
    this.btnNoEditNob = btnNoEditNob;
    this.btnNobUpdate = btnNobUpdate;
    this.checkboxNobDeclaration = checkboxNobDeclaration;
    this.imgEditNob = imgEditNob;
    this.llMyProfileEditNob = llMyProfileEditNob;
    this.llMyProfileNob = llMyProfileNob;
    this.llOnboardKuapanDeclaration = llOnboardKuapanDeclaration;
    this.rrMyProfileNob = rrMyProfileNob;
    this.spinnerMyProfileNob = spinnerMyProfileNob;
    this.tvMyProfileNob = tvMyProfileNob;
    this.tvMyProfileNobTxt = tvMyProfileNobTxt;
    this.tvOnboardKuapanDeclaration = tvOnboardKuapanDeclaration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyProfileNobUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyProfileNobUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false and done by hand below, because inflating with true would
    // return the parent rather than the root that bind needs. The parent is still passed so the
    // root's layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.frag_my_profile_nob_update, parent, false);
    // When attachToParent is true the caller must pass a non-null parent; otherwise addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyProfileNobUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of lookups decides which id is reported. If both btn_nob_update and img_edit_nob
    // are absent, the block is left at the second lookup, and only btn_nob_update is named.
    missingId: {
      id = R.id.btn_no_edit_nob;
      AppCompatButton btnNoEditNob = ViewBindings.findChildViewById(rootView, id);
      if (btnNoEditNob == null) {
        break missingId;
      }

      id = R.id.btn_nob_update;
      AppCompatButton btnNobUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnNobUpdate == null) {
        break missingId;
      }

      id = R.id.checkbox_nob_declaration;
      CheckBox checkboxNobDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNobDeclaration == null) {
        break missingId;
      }

      id = R.id.img_edit_nob;
      ImageView imgEditNob = ViewBindings.findChildViewById(rootView, id);
      if (imgEditNob == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_edit_nob;
      LinearLayoutCompat llMyProfileEditNob = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfileEditNob == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_nob;
      LinearLayoutCompat llMyProfileNob = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfileNob == null) {
        break missingId;
      }

      id = R.id.ll_onboard_kuapan_declaration;
      LinearLayoutCompat llOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.rr_my_profile_nob;
      RelativeLayout rrMyProfileNob = ViewBindings.findChildViewById(rootView, id);
      if (rrMyProfileNob == null) {
        break missingId;
      }

      id = R.id.spinner_my_profile_nob;
      SpinnerView spinnerMyProfileNob = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMyProfileNob == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_nob;
      AppCompatTextView tvMyProfileNob = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileNob == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_nob_txt;
      AppCompatTextView tvMyProfileNobTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileNobTxt == null) {
        break missingId;
      }

      id = R.id.tv_onboard_kuapan_declaration;
      AppCompatTextView tvOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardKuapanDeclaration == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new FragMyProfileNobUpdateBinding((CardView) rootView, btnNoEditNob, btnNobUpdate,
          checkboxNobDeclaration, imgEditNob, llMyProfileEditNob, llMyProfileNob,
          llOnboardKuapanDeclaration, rrMyProfileNob, spinnerMyProfileNob, tvMyProfileNob,
          tvMyProfileNobTxt, tvOnboardKuapanDeclaration);
    }
    // Converts the numeric id into its full resource name of the form package:id/entry, so a
    // missing btn_no_edit_nob gives a message ending in ":id/btn_no_edit_nob".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
