/*
 * Gives typed, direct access to eighteen views of the fragment_debitcard_address layout under a
 * LinearLayoutCompat root: two Buttons, six EditTexts, six TextInputLayouts, a ScrollView and
 * three TextViews. The inflate overloads create the tree and defer to bind. bind resolves each
 * child by ID in a fixed order and stops with an exception at the first one it cannot find. The
 * private constructor only stores what bind found, so every public field is non-null for the life
 * of the binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDebitcardAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSearchIfscBack;

  @NonNull
  public final Button btnSearchIfscSelect;

  @NonNull
  public final EditText etBranchNamePin;

  @NonNull
  public final EditText etCityCode;

  @NonNull
  public final EditText etCityLandmark;

  @NonNull
  public final EditText etCityName;

  @NonNull
  public final EditText etHomeName;

  @NonNull
  public final EditText etIfscCode;

  /**
   * bind resolves the six TextInputLayout fields on their own IDs, apart from the EditText fields,
   * so each of them must carry an ID in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout inputLayoutCode;

  @NonNull
  public final TextInputLayout inputLayoutIfscCode;

  @NonNull
  public final TextInputLayout layBank;

  @NonNull
  public final TextInputLayout layBranch;

  @NonNull
  public final TextInputLayout layCity;

  @NonNull
  public final TextInputLayout layCityLandmark;

  /**
   * Found by ID like the other views. The lookup searches all descendants of the root, so any
   * views nested inside this ScrollView are found as well.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableLimit;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  /**
   * Only bind calls this, after checking every argument for null, which is what backs the NonNull
   * marks on the fields.
   */
  private FragmentDebitcardAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSearchIfscBack, @NonNull Button btnSearchIfscSelect,
      @NonNull EditText etBranchNamePin, @NonNull EditText etCityCode,
      @NonNull EditText etCityLandmark, @NonNull EditText etCityName,
      @NonNull EditText etHomeName, @NonNull EditText etIfscCode,
      @NonNull TextInputLayout inputLayoutCode, @NonNull TextInputLayout inputLayoutIfscCode,
      @NonNull TextInputLayout layBank, @NonNull TextInputLayout layBranch,
      @NonNull TextInputLayout layCity, @NonNull TextInputLayout layCityLandmark,
      @NonNull ScrollView scrollContainer, @NonNull TextView tvAvailable,
      @NonNull TextView tvAvailableLimit, @NonNull TextView tvDialogGstCaptureTitle) {
    this.rootView = rootView;
    this.btnSearchIfscBack = btnSearchIfscBack;
    this.btnSearchIfscSelect = btnSearchIfscSelect;
    this.etBranchNamePin = etBranchNamePin;
    this.etCityCode = etCityCode;
    this.etCityLandmark = etCityLandmark;
    this.etCityName = etCityName;
    this.etHomeName = etHomeName;
    this.etIfscCode = etIfscCode;
    this.inputLayoutCode = inputLayoutCode;
    this.inputLayoutIfscCode = inputLayoutIfscCode;
    this.layBank = layBank;
    this.layBranch = layBranch;
    this.layCity = layCity;
    this.layCityLandmark = layCityLandmark;
    this.scrollContainer = scrollContainer;
    this.tvAvailable = tvAvailable;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitcardAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout attributes have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitcardAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can make LayoutParams for the root. Attaching is
    // done separately below, so both cases reach bind the same way.
    View root = inflater.inflate(R.layout.fragment_debitcard_address, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The root is added before bind runs, so if
      // bind throws for a missing view the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitcardAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes id before its lookup, so a break leaves id on the view that failed and the
    // code after the block reports it. Reaching the return means all eighteen views were found.
    missingId: {
      id = R.id.btn_search_ifsc_back;
      // findChildViewById is generic. A view with this ID but of another type fails here with
      // ClassCastException, not with the missing-view error below.
      Button btnSearchIfscBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchIfscBack == null) {
        break missingId;
      }

      id = R.id.btn_search_ifsc_select;
      Button btnSearchIfscSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchIfscSelect == null) {
        break missingId;
      }

      id = R.id.et_branch_name_pin;
      EditText etBranchNamePin = ViewBindings.findChildViewById(rootView, id);
      if (etBranchNamePin == null) {
        break missingId;
      }

      id = R.id.et_city_code;
      EditText etCityCode = ViewBindings.findChildViewById(rootView, id);
      if (etCityCode == null) {
        break missingId;
      }

      id = R.id.et_city_landmark;
      EditText etCityLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etCityLandmark == null) {
        break missingId;
      }

      id = R.id.et_city_name;
      EditText etCityName = ViewBindings.findChildViewById(rootView, id);
      if (etCityName == null) {
        break missingId;
      }

      id = R.id.et_home_name;
      EditText etHomeName = ViewBindings.findChildViewById(rootView, id);
      if (etHomeName == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      EditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.input_layout_code;
      TextInputLayout inputLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCode == null) {
        break missingId;
      }

      id = R.id.input_layout_ifsc_code;
      TextInputLayout inputLayoutIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutIfscCode == null) {
        break missingId;
      }

      id = R.id.lay_bank;
      TextInputLayout layBank = ViewBindings.findChildViewById(rootView, id);
      if (layBank == null) {
        break missingId;
      }

      id = R.id.lay_branch;
      TextInputLayout layBranch = ViewBindings.findChildViewById(rootView, id);
      if (layBranch == null) {
        break missingId;
      }

      id = R.id.lay_city;
      TextInputLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.lay_city_landmark;
      TextInputLayout layCityLandmark = ViewBindings.findChildViewById(rootView, id);
      if (layCityLandmark == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      TextView tvAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new FragmentDebitcardAddressBinding((LinearLayoutCompat) rootView, btnSearchIfscBack,
          btnSearchIfscSelect, etBranchNamePin, etCityCode, etCityLandmark, etCityName, etHomeName,
          etIfscCode, inputLayoutCode, inputLayoutIfscCode, layBank, layBranch, layCity,
          layCityLandmark, scrollContainer, tvAvailable, tvAvailableLimit, tvDialogGstCaptureTitle);
    }
    // Turns the numeric ID into its resource name. If the first three lookups succeed and
    // et_city_code is absent, the message ends in package:id/et_city_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
