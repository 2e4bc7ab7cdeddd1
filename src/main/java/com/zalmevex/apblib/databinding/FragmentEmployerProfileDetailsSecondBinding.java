/*
 * Binds the views of the fragment_employer_profile_details_second layout to typed, final fields,
 * so callers can reach each widget without repeated id lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind finds every required child by id in a fixed order and
 * only then calls the private constructor, so an instance exists only when all 33 children were
 * found. If any lookup returns null, bind stops at that view and throws a NullPointerException
 * naming its resource id, instead of returning a partly filled binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegularEditText;
import com.garnerex.retailer.core.customview.RegulerTextView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEmployerProfileDetailsSecondBinding implements ViewBinding {
  /**
   * The layout root exactly as passed to bind, after bind casts it to ConstraintLayout. It is the
   * same object getRoot returns, and every view field below was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field, this is set once in the constructor and is never null, because
   * bind refuses to construct the binding when this id is absent.
   */
  @NonNull
  public final AppCompatButton btnfinalSubmit;

  @NonNull
  public final CardView cardNewRegister;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final CheckBox checkTerm;

  /**
   * The spinners for state and city sit alongside text fields for the same data (etEmpoState,
   * etEmpoCity). bind requires both forms of each to be present in the layout, so neither can be
   * dropped from the XML without also dropping it here.
   */
  @NonNull
  public final AppCompatSpinner empoBussinessNatureSpin;

  @NonNull
  public final AppCompatSpinner empoCity;

  @NonNull
  public final AppCompatSpinner empoState;

  @NonNull
  public final AppCompatSpinner empoTypeSpin;

  @NonNull
  public final RegularEditText etAddressLine1;

  @NonNull
  public final RegularEditText etAddressLine2;

  @NonNull
  public final RegularEditText etCompanyName;

  @NonNull
  public final RegularEditText etEmpoCity;

  @NonNull
  public final RegularEditText etEmpoPin;

  @NonNull
  public final RegularEditText etEmpoState;

  @NonNull
  public final RegularEditText etGstNo;

  @NonNull
  public final RegularEditText etNoOfEmpo;

  /**
   * Each TextInputLayout is looked up by its own id rather than reached through its matching edit
   * text, so the two must keep separate ids in the layout.
   */
  @NonNull
  public final TextInputLayout inputAddressLine1;

  @NonNull
  public final TextInputLayout inputAddressLine2;

  @NonNull
  public final TextInputLayout inputCompanyName;

  @NonNull
  public final TextInputLayout inputEmpoCity;

  @NonNull
  public final TextInputLayout inputEmpoPin;

  @NonNull
  public final TextInputLayout inputEmpoState;

  @NonNull
  public final TextInputLayout inputGstNo;

  @NonNull
  public final TextInputLayout inputNoOfEmpo;

  @NonNull
  public final LinearLayoutCompat llSecond;

  @NonNull
  public final LinearLayoutCompat llTop;

  /**
   * rdNo and rdYes are found by searching from the root, not from this group. bind therefore
   * succeeds whenever both ids exist anywhere under the root, and it does not check that they sit
   * inside radioEmpoGst.
   */
  @NonNull
  public final RadioGroup radioEmpoGst;

  @NonNull
  public final MaterialRadioButton rdNo;

  @NonNull
  public final MaterialRadioButton rdYes;

  @NonNull
  public final RegulerTextView tvEmpoApplicationDt;

  @NonNull
  public final RegulerTextView tvempoemail;

  @NonNull
  public final RegulerTextView tvempomobile;

  @NonNull
  public final RegulerTextView tvemponame;

  /**
   * Private, so only bind calls it, passing the 34 views by position. A change to the parameter
   * order must be mirrored in the argument list at the end of bind. Otherwise fields of the same
   * type, such as the many RegularEditText ones, would silently swap.
   */
  private FragmentEmployerProfileDetailsSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnfinalSubmit, @NonNull CardView cardNewRegister,
      @NonNull CardView cardParent, @NonNull CheckBox checkTerm,
      @NonNull AppCompatSpinner empoBussinessNatureSpin, @NonNull AppCompatSpinner empoCity,
      @NonNull AppCompatSpinner empoState, @NonNull AppCompatSpinner empoTypeSpin,
      @NonNull RegularEditText etAddressLine1, @NonNull RegularEditText etAddressLine2,
      @NonNull RegularEditText etCompanyName, @NonNull RegularEditText etEmpoCity,
      @NonNull RegularEditText etEmpoPin, @NonNull RegularEditText etEmpoState,
      @NonNull RegularEditText etGstNo, @NonNull RegularEditText etNoOfEmpo,
      @NonNull TextInputLayout inputAddressLine1, @NonNull TextInputLayout inputAddressLine2,
      @NonNull TextInputLayout inputCompanyName, @NonNull TextInputLayout inputEmpoCity,
      @NonNull TextInputLayout inputEmpoPin, @NonNull TextInputLayout inputEmpoState,
      @NonNull TextInputLayout inputGstNo, @NonNull TextInputLayout inputNoOfEmpo,
      @NonNull LinearLayoutCompat llSecond, @NonNull LinearLayoutCompat llTop,
      @NonNull RadioGroup radioEmpoGst, @NonNull MaterialRadioButton rdNo,
      @NonNull MaterialRadioButton rdYes, @NonNull RegulerTextView tvEmpoApplicationDt,
      @NonNull RegulerTextView tvempoemail, @NonNull RegulerTextView tvempomobile,
      @NonNull RegulerTextView tvemponame) {
    this.rootView = rootView;
    this.btnfinalSubmit = btnfinalSubmit;
    this.cardNewRegister = cardNewRegister;
    this.cardParent = cardParent;
    this.checkTerm = checkTerm;
    this.empoBussinessNatureSpin = empoBussinessNatureSpin;
    this.empoCity = empoCity;
    this.empoState = empoState;
    this.empoTypeSpin = empoTypeSpin;
    this.etAddressLine1 = etAddressLine1;
    this.etAddressLine2 = etAddressLine2;
    this.etCompanyName = etCompanyName;
    this.etEmpoCity = etEmpoCity;
    this.etEmpoPin = etEmpoPin;
    this.etEmpoState = etEmpoState;
    this.etGstNo = etGstNo;
    this.etNoOfEmpo = etNoOfEmpo;
    this.inputAddressLine1 = inputAddressLine1;
    this.inputAddressLine2 = inputAddressLine2;
    this.inputCompanyName = inputCompanyName;
    this.inputEmpoCity = inputEmpoCity;
    this.inputEmpoPin = inputEmpoPin;
    this.inputEmpoState = inputEmpoState;
    this.inputGstNo = inputGstNo;
    this.inputNoOfEmpo = inputNoOfEmpo;
    this.llSecond = llSecond;
    this.llTop = llTop;
    this.radioEmpoGst = radioEmpoGst;
    this.rdNo = rdNo;
    this.rdYes = rdYes;
    this.tvEmpoApplicationDt = tvEmpoApplicationDt;
    this.tvempoemail = tvempoemail;
    this.tvempomobile = tvempomobile;
    this.tvemponame = tvemponame;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout. This is the top of the tree that
   * holds every field of this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element have nothing to resolve
   * against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentEmployerProfileDetailsSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployerProfileDetailsSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller asked to attach. The parent is given only
    // so the root gets layout params of the parent's type. Attaching is done by hand below, so
    // that the root of the new tree, not the parent, goes on to bind.
    View root = inflater.inflate(R.layout.fragment_employer_profile_details_second, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding runs after attaching, a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Walks the 33 required ids in field order, storing each in id before looking it up. Example: if
   * btnfinalSubmit, card_new_register and card_parent are found but check_term is not, the break
   * leaves id equal to R.id.check_term, and the exception names that view even if later views are
   * also missing.
   */
  @NonNull
  public static FragmentEmployerProfileDetailsSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break. Control cannot fall off the block's end, because its final statement returns.
    missingId: {
      id = R.id.btnfinalSubmit;
      // findChildViewById searches the views under rootView and returns null, rather than
      // throwing, when nothing has this id. The result is cast to the local's declared type, so a
      // layout element of another class would fail with a ClassCastException here, not with the
      // missing-view error.
      AppCompatButton btnfinalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnfinalSubmit == null) {
        break missingId;
      }

      id = R.id.card_new_register;
      CardView cardNewRegister = ViewBindings.findChildViewById(rootView, id);
      if (cardNewRegister == null) {
        break missingId;
      }

      id = R.id.card_parent;
      CardView cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.check_term;
      CheckBox checkTerm = ViewBindings.findChildViewById(rootView, id);
      if (checkTerm == null) {
        break missingId;
      }

      id = R.id.empo_bussiness_nature_spin;
      AppCompatSpinner empoBussinessNatureSpin = ViewBindings.findChildViewById(rootView, id);
      if (empoBussinessNatureSpin == null) {
        break missingId;
      }

      id = R.id.empo_city;
      AppCompatSpinner empoCity = ViewBindings.findChildViewById(rootView, id);
      if (empoCity == null) {
        break missingId;
      }

      id = R.id.empo_state;
      AppCompatSpinner empoState = ViewBindings.findChildViewById(rootView, id);
      if (empoState == null) {
        break missingId;
      }

      id = R.id.empo_type_spin;
      AppCompatSpinner empoTypeSpin = ViewBindings.findChildViewById(rootView, id);
      if (empoTypeSpin == null) {
        break missingId;
      }

      id = R.id.et_address_line_1;
      RegularEditText etAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine1 == null) {
        break missingId;
      }

      id = R.id.et_address_line_2;
      RegularEditText etAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine2 == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      RegularEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_empo_city;
      RegularEditText etEmpoCity = ViewBindings.findChildViewById(rootView, id);
      if (etEmpoCity == null) {
        break missingId;
      }

      id = R.id.et_empo_pin;
      RegularEditText etEmpoPin = ViewBindings.findChildViewById(rootView, id);
      if (etEmpoPin == null) {
        break missingId;
      }

      id = R.id.et_empo_state;
      RegularEditText etEmpoState = ViewBindings.findChildViewById(rootView, id);
      if (etEmpoState == null) {
        break missingId;
      }

      // The layout id has a double underscore, et__gst_no, while the field is etGstNo. Renaming
      // the id in the XML requires this line to follow.
      id = R.id.et__gst_no;
      RegularEditText etGstNo = ViewBindings.findChildViewById(rootView, id);
      if (etGstNo == null) {
        break missingId;
      }

      id = R.id.et_no_of_empo;
      RegularEditText etNoOfEmpo = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfEmpo == null) {
        break missingId;
      }

      id = R.id.input_address_line_1;
      TextInputLayout inputAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressLine1 == null) {
        break missingId;
      }

      id = R.id.input_address_line_2;
      TextInputLayout inputAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressLine2 == null) {
        break missingId;
      }

      id = R.id.input_company_name;
      TextInputLayout inputCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyName == null) {
        break missingId;
      }

      id = R.id.input_empo_city;
      TextInputLayout inputEmpoCity = ViewBindings.findChildViewById(rootView, id);
      if (inputEmpoCity == null) {
        break missingId;
      }

      id = R.id.input_empo_pin;
      TextInputLayout inputEmpoPin = ViewBindings.findChildViewById(rootView, id);
      if (inputEmpoPin == null) {
        break missingId;
      }

      id = R.id.input_empo_state;
      TextInputLayout inputEmpoState = ViewBindings.findChildViewById(rootView, id);
      if (inputEmpoState == null) {
        break missingId;
      }

      id = R.id.input_gst_no;
      TextInputLayout inputGstNo = ViewBindings.findChildViewById(rootView, id);
      if (inputGstNo == null) {
        break missingId;
      }

      id = R.id.input_no_of_empo;
      TextInputLayout inputNoOfEmpo = ViewBindings.findChildViewById(rootView, id);
      if (inputNoOfEmpo == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayoutCompat llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.radio_empo_gst;
      RadioGroup radioEmpoGst = ViewBindings.findChildViewById(rootView, id);
      if (radioEmpoGst == null) {
        break missingId;
      }

      id = R.id.rd_no;
      MaterialRadioButton rdNo = ViewBindings.findChildViewById(rootView, id);
      if (rdNo == null) {
        break missingId;
      }

      id = R.id.rd_yes;
      MaterialRadioButton rdYes = ViewBindings.findChildViewById(rootView, id);
      if (rdYes == null) {
        break missingId;
      }

      id = R.id.tv_empo_application_dt;
      RegulerTextView tvEmpoApplicationDt = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpoApplicationDt == null) {
        break missingId;
      }

      id = R.id.tvempoemail;
      RegulerTextView tvempoemail = ViewBindings.findChildViewById(rootView, id);
      if (tvempoemail == null) {
        break missingId;
      }

      id = R.id.tvempomobile;
      RegulerTextView tvempomobile = ViewBindings.findChildViewById(rootView, id);
      if (tvempomobile == null) {
        break missingId;
      }

      id = R.id.tvemponame;
      RegulerTextView tvemponame = ViewBindings.findChildViewById(rootView, id);
      if (tvemponame == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout; a root of any other type fails here with a ClassCastException.
      return new FragmentEmployerProfileDetailsSecondBinding((ConstraintLayout) rootView,
          btnfinalSubmit, cardNewRegister, cardParent, checkTerm, empoBussinessNatureSpin, empoCity,
          empoState, empoTypeSpin, etAddressLine1, etAddressLine2, etCompanyName, etEmpoCity,
          etEmpoPin, etEmpoState, etGstNo, etNoOfEmpo, inputAddressLine1, inputAddressLine2,
          inputCompanyName, inputEmpoCity, inputEmpoPin, inputEmpoState, inputGstNo, inputNoOfEmpo,
          llSecond, llTop, radioEmpoGst, rdNo, rdYes, tvEmpoApplicationDt, tvempoemail,
          tvempomobile, tvemponame);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, for example ending in
    // id/card_parent, and itself throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
