/*
 * Gives typed access to the views of the frag_address_details layout. These are the two buttons,
 * nine SecureInputView entries, nine TextInputLayout containers, two inner LinearLayouts and a
 * title view. The inflate overloads create the view tree and pass its root to bind. bind resolves
 * all twenty-three children by ID in sequence and builds the binding only when none is missing.
 * Any miss ends in a NullPointerException that names the missing ID, so every public field of a
 * returned binding holds a view from that same tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragAddressDetailsBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts its argument to LinearLayout, so a layout whose root
   * is another type fails with ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSkip and btnSubmit are separate IDs. Both must exist in the layout even if a screen shows
   * only one of them, or bind throws.
   */
  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnSubmit;

  /**
   * The SecureInputView fields are bound by ID one by one, and nothing links each to a
   * TextInputLayout. Code that needs both must read the two fields itself.
   */
  @NonNull
  public final SecureInputView etAddressLine1;

  @NonNull
  public final SecureInputView etAddressLine2;

  @NonNull
  public final SecureInputView etAddressLine3;

  @NonNull
  public final SecureInputView etCity;

  @NonNull
  public final SecureInputView etDistrict;

  @NonNull
  public final SecureInputView etPinCode;

  @NonNull
  public final SecureInputView etShopName;

  @NonNull
  public final SecureInputView etState;

  @NonNull
  public final SecureInputView etVillageName;

  /**
   * The TextInputLayout fields are looked up after all nine SecureInputView fields. So when one of
   * each kind is missing, the entry field is the one reported.
   */
  @NonNull
  public final TextInputLayout inputLayoutAddressLine1;

  @NonNull
  public final TextInputLayout inputLayoutAddressLine2;

  @NonNull
  public final TextInputLayout inputLayoutAddressLine3;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutDistrict;

  @NonNull
  public final TextInputLayout inputLayoutPinCode;

  @NonNull
  public final TextInputLayout inputLayoutShopName;

  @NonNull
  public final TextInputLayout inputLayoutState;

  @NonNull
  public final TextInputLayout inputLayoutVillageName;

  /**
   * layoutCityState and llRetailerAddress are bound as plain LinearLayout containers. Their
   * children are still bound directly by ID, not through them.
   */
  @NonNull
  public final LinearLayout layoutCityState;

  @NonNull
  public final LinearLayout llRetailerAddress;

  /**
   * TypefaceTextView comes from this library's view package. The lookup's generic return type
   * adapts to it, so no cast is written.
   */
  @NonNull
  public final TypefaceTextView tvRetailerAddressTitle;

  /**
   * The constructor is private, so the only way in is bind, which guarantees all twenty-four
   * arguments are non-null.
   */
  private FragAddressDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSkip,
      @NonNull Button btnSubmit, @NonNull SecureInputView etAddressLine1,
      @NonNull SecureInputView etAddressLine2, @NonNull SecureInputView etAddressLine3,
      @NonNull SecureInputView etCity, @NonNull SecureInputView etDistrict,
      @NonNull SecureInputView etPinCode, @NonNull SecureInputView etShopName,
      @NonNull SecureInputView etState, @NonNull SecureInputView etVillageName,
      @NonNull TextInputLayout inputLayoutAddressLine1,
      @NonNull TextInputLayout inputLayoutAddressLine2,
      @NonNull TextInputLayout inputLayoutAddressLine3, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutDistrict, @NonNull TextInputLayout inputLayoutPinCode,
      @NonNull TextInputLayout inputLayoutShopName, @NonNull TextInputLayout inputLayoutState,
      @NonNull TextInputLayout inputLayoutVillageName, @NonNull LinearLayout layoutCityState,
      @NonNull LinearLayout llRetailerAddress, @NonNull TypefaceTextView tvRetailerAddressTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.etAddressLine1 = etAddressLine1;
    this.etAddressLine2 = etAddressLine2;
    this.etAddressLine3 = etAddressLine3;
    this.etCity = etCity;
    this.etDistrict = etDistrict;
    this.etPinCode = etPinCode;
    this.etShopName = etShopName;
    this.etState = etState;
    this.etVillageName = etVillageName;
    this.inputLayoutAddressLine1 = inputLayoutAddressLine1;
    this.inputLayoutAddressLine2 = inputLayoutAddressLine2;
    this.inputLayoutAddressLine3 = inputLayoutAddressLine3;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutDistrict = inputLayoutDistrict;
    this.inputLayoutPinCode = inputLayoutPinCode;
    this.inputLayoutShopName = inputLayoutShopName;
    this.inputLayoutState = inputLayoutState;
    this.inputLayoutVillageName = inputLayoutVillageName;
    this.layoutCityState = layoutCityState;
    this.llRetailerAddress = llRetailerAddress;
    this.tvRetailerAddressTitle = tvRetailerAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself. If true, it would
    // return parent, and bind would then search and cast the wrong view. The manual addView below
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * The lookup order here decides which ID an error reports. For example, with both et_pin_code
   * and input_layout_city missing, et_pin_code is reached first and is the one named.
   */
  @NonNull
  public static FragAddressDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    missingId: {
      id = R.id.btn_skip;
      // findChildViewById searches beneath rootView and returns null when the ID is absent. That
      // null is what triggers the early exit.
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address_line_1;
      SecureInputView etAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine1 == null) {
        break missingId;
      }

      id = R.id.et_address_line_2;
      SecureInputView etAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine2 == null) {
        break missingId;
      }

      id = R.id.et_address_line_3;
      SecureInputView etAddressLine3 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine3 == null) {
        break missingId;
      }

      id = R.id.et_city;
      SecureInputView etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_district;
      SecureInputView etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.et_pin_code;
      SecureInputView etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.et_shop_name;
      SecureInputView etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.et_state;
      SecureInputView etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_village_name;
      SecureInputView etVillageName = ViewBindings.findChildViewById(rootView, id);
      if (etVillageName == null) {
        break missingId;
      }

      // At this point all nine entry fields have been found. A failure from here on concerns only
      // container or title views.
      id = R.id.input_layout_address_line_1;
      TextInputLayout inputLayoutAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddressLine1 == null) {
        break missingId;
      }

      id = R.id.input_layout_address_line_2;
      TextInputLayout inputLayoutAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddressLine2 == null) {
        break missingId;
      }

      id = R.id.input_layout_address_line_3;
      TextInputLayout inputLayoutAddressLine3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddressLine3 == null) {
        break missingId;
      }

      id = R.id.input_layout_city;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.input_layout_district;
      TextInputLayout inputLayoutDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDistrict == null) {
        break missingId;
      }

      id = R.id.input_layout_pin_code;
      TextInputLayout inputLayoutPinCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPinCode == null) {
        break missingId;
      }

      id = R.id.input_layout_shop_name;
      TextInputLayout inputLayoutShopName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutShopName == null) {
        break missingId;
      }

      id = R.id.input_layout_state;
      TextInputLayout inputLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutState == null) {
        break missingId;
      }

      id = R.id.input_layout_village_name;
      TextInputLayout inputLayoutVillageName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVillageName == null) {
        break missingId;
      }

      id = R.id.layout_city_state;
      LinearLayout layoutCityState = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityState == null) {
        break missingId;
      }

      id = R.id.ll_retailer_address;
      LinearLayout llRetailerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llRetailerAddress == null) {
        break missingId;
      }

      id = R.id.tv_retailer_address_title;
      TypefaceTextView tvRetailerAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerAddressTitle == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups have passed. The cast is the last step that can
      // fail.
      return new FragAddressDetailsBinding((LinearLayout) rootView, btnSkip, btnSubmit,
          etAddressLine1, etAddressLine2, etAddressLine3, etCity, etDistrict, etPinCode,
          etShopName, etState, etVillageName, inputLayoutAddressLine1, inputLayoutAddressLine2,
          inputLayoutAddressLine3, inputLayoutCity, inputLayoutDistrict, inputLayoutPinCode,
          inputLayoutShopName, inputLayoutState, inputLayoutVillageName, layoutCityState,
          llRetailerAddress, tvRetailerAddressTitle);
    }
    // Resolves the numeric ID saved before the failed lookup into a readable name of the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as one ending in id/btn_skip, so the broken
    // layout entry can be found without mapping numbers back to names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
