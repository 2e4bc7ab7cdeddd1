/*
 * Gives typed access to the views of the frag_onboard_aadhaar6 layout, whose root must be a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an existing root to bind. Both paths end in bind, which looks up every required child by its
 * R.id value and only then calls the private constructor. An instance therefore exists only when
 * all of those children were found, so its public final fields can be read without null checks. If
 * any child is absent, bind throws instead of returning a partial binding, and it names the first
 * absent ID in its lookup order.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference per required child plus the root. All of them are final and set once, so a
 * binding stays tied to the single view tree it was built from, and a new tree needs a new call to
 * bind or inflate.
 */
public final class FragOnboardAadhaar6Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view that was passed to bind, cast to
   * RelativeLayout, so a root of another class fails with ClassCastException when the binding is
   * built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView acountOpeningError;

  @NonNull
  public final CardView acountOpeningProgress;

  @NonNull
  public final TextView agriculturalIncome;

  @NonNull
  public final Button btnFragOnboardAadhaar6Next;

  @NonNull
  public final Button btnOnboard6TcClose;

  @NonNull
  public final Button btnOnboardEsignAuthenticate;

  @NonNull
  public final CheckBox cboxOnboardEsignDeclaration;

  /**
   * Declared with the project's own input view type rather than a platform widget. bind assigns it
   * from a generic lookup, so the view registered under et_onboard_esign_aadhaar must be of this
   * type or a subclass; otherwise a ClassCastException is thrown at that assignment in bind.
   */
  @NonNull
  public final SecureInputView etOnboardEsignAadhaar;

  @NonNull
  public final ScrollView form16Scrollview;

  @NonNull
  public final CardView form60Container;

  @NonNull
  public final TextView form60Declaration;

  @NonNull
  public final TextView form60NameValue;

  @NonNull
  public final TextView form60Note;

  @NonNull
  public final TextView form60NoteContent;

  @NonNull
  public final TextView form60TvAadhaarNo;

  @NonNull
  public final TextView form60TvAadhaarNoValue;

  @NonNull
  public final TextView form60TvAddress;

  @NonNull
  public final TextView form60TvAddressValue;

  @NonNull
  public final TextView form60TvAge;

  @NonNull
  public final TextView form60TvAmount;

  @NonNull
  public final TextView form60TvAmountValue;

  @NonNull
  public final TextView form60TvDobValue;

  @NonNull
  public final TextView form60TvFname;

  @NonNull
  public final TextView form60TvFnameValue;

  @NonNull
  public final TextView form60TvMobileNo;

  @NonNull
  public final TextView form60TvMobileNoValue;

  @NonNull
  public final TextView form60TvName;

  @NonNull
  public final TextView form60TvPanAck;

  @NonNull
  public final TextView form60TvPanAckDate;

  @NonNull
  public final TextView form60TvPanAckDateValue;

  @NonNull
  public final TextView form60TvPanAckValue;

  @NonNull
  public final TextView form60TvPanStatus;

  @NonNull
  public final TextView form60TvPanStatusValue;

  @NonNull
  public final FrameLayout framelayoutOnboard6;

  @NonNull
  public final TextInputLayout ilOnboardEsignAadhaar;

  @NonNull
  public final ImageView imgVOnboardEsignFingerPrint;

  @NonNull
  public final LinearLayout llOnboardEsignDeclaration;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final TextView otherIncome;

  @NonNull
  public final TextView tv1AgriculturalIncome;

  @NonNull
  public final TextView tv1OtherIncome;

  @NonNull
  public final TextView tvFragAadhaar6Error;

  @NonNull
  public final TextView tvFragAadhaar6Title;

  @NonNull
  public final TextView tvOnboardEsignAuaDeclaration;

  /**
   * Looked up last in bind, so its absence is reported only when every earlier ID was found.
   */
  @NonNull
  public final WebView webViewOnboard6Tandc;

  /**
   * Private so that instances come only from bind, which ensures every argument is non-null. The
   * parameter order must match the argument order at the single call site in bind. Many parameters
   * share the TextView type, so swapping two of them would still compile and would bind fields to
   * the wrong views.
   */
  private FragOnboardAadhaar6Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView acountOpeningError, @NonNull CardView acountOpeningProgress,
      @NonNull TextView agriculturalIncome, @NonNull Button btnFragOnboardAadhaar6Next,
      @NonNull Button btnOnboard6TcClose, @NonNull Button btnOnboardEsignAuthenticate,
      @NonNull CheckBox cboxOnboardEsignDeclaration, @NonNull SecureInputView etOnboardEsignAadhaar,
      @NonNull ScrollView form16Scrollview, @NonNull CardView form60Container,
      @NonNull TextView form60Declaration, @NonNull TextView form60NameValue,
      @NonNull TextView form60Note, @NonNull TextView form60NoteContent,
      @NonNull TextView form60TvAadhaarNo, @NonNull TextView form60TvAadhaarNoValue,
      @NonNull TextView form60TvAddress, @NonNull TextView form60TvAddressValue,
      @NonNull TextView form60TvAge, @NonNull TextView form60TvAmount,
      @NonNull TextView form60TvAmountValue, @NonNull TextView form60TvDobValue,
      @NonNull TextView form60TvFname, @NonNull TextView form60TvFnameValue,
      @NonNull TextView form60TvMobileNo, @NonNull TextView form60TvMobileNoValue,
      @NonNull TextView form60TvName, @NonNull TextView form60TvPanAck,
      @NonNull TextView form60TvPanAckDate, @NonNull TextView form60TvPanAckDateValue,
      @NonNull TextView form60TvPanAckValue, @NonNull TextView form60TvPanStatus,
      @NonNull TextView form60TvPanStatusValue, @NonNull FrameLayout framelayoutOnboard6,
      @NonNull TextInputLayout ilOnboardEsignAadhaar,
      @NonNull ImageView imgVOnboardEsignFingerPrint,
      @NonNull LinearLayout llOnboardEsignDeclaration, @NonNull ScrollView mainLayout,
      @NonNull TextView otherIncome, @NonNull TextView tv1AgriculturalIncome,
      @NonNull TextView tv1OtherIncome, @NonNull TextView tvFragAadhaar6Error,
      @NonNull TextView tvFragAadhaar6Title, @NonNull TextView tvOnboardEsignAuaDeclaration,
      @NonNull WebView webViewOnboard6Tandc) {
    // Stores the root exactly as bind received it, after the RelativeLayout cast.
    this.rootView = rootView;
    this.acountOpeningError = acountOpeningError;
    this.acountOpeningProgress = acountOpeningProgress;
    this.agriculturalIncome = agriculturalIncome;
    this.btnFragOnboardAadhaar6Next = btnFragOnboardAadhaar6Next;
    this.btnOnboard6TcClose = btnOnboard6TcClose;
    this.btnOnboardEsignAuthenticate = btnOnboardEsignAuthenticate;
    this.cboxOnboardEsignDeclaration = cboxOnboardEsignDeclaration;
    this.etOnboardEsignAadhaar = etOnboardEsignAadhaar;
    this.form16Scrollview = form16Scrollview;
    this.form60Container = form60Container;
    this.form60Declaration = form60Declaration;
    this.form60NameValue = form60NameValue;
    this.form60Note = form60Note;
    this.form60NoteContent = form60NoteContent;
    this.form60TvAadhaarNo = form60TvAadhaarNo;
    this.form60TvAadhaarNoValue = form60TvAadhaarNoValue;
    this.form60TvAddress = form60TvAddress;
    this.form60TvAddressValue = form60TvAddressValue;
    this.form60TvAge = form60TvAge;
    this.form60TvAmount = form60TvAmount;
    this.form60TvAmountValue = form60TvAmountValue;
    this.form60TvDobValue = form60TvDobValue;
    this.form60TvFname = form60TvFname;
    this.form60TvFnameValue = form60TvFnameValue;
    this.form60TvMobileNo = form60TvMobileNo;
    this.form60TvMobileNoValue = form60TvMobileNoValue;
    this.form60TvName = form60TvName;
    this.form60TvPanAck = form60TvPanAck;
    this.form60TvPanAckDate = form60TvPanAckDate;
    this.form60TvPanAckDateValue = form60TvPanAckDateValue;
    this.form60TvPanAckValue = form60TvPanAckValue;
    this.form60TvPanStatus = form60TvPanStatus;
    this.form60TvPanStatusValue = form60TvPanStatusValue;
    this.framelayoutOnboard6 = framelayoutOnboard6;
    this.ilOnboardEsignAadhaar = ilOnboardEsignAadhaar;
    this.imgVOnboardEsignFingerPrint = imgVOnboardEsignFingerPrint;
    this.llOnboardEsignDeclaration = llOnboardEsignDeclaration;
    this.mainLayout = mainLayout;
    this.otherIncome = otherIncome;
    this.tv1AgriculturalIncome = tv1AgriculturalIncome;
    this.tv1OtherIncome = tv1OtherIncome;
    this.tvFragAadhaar6Error = tvFragAadhaar6Error;
    this.tvFragAadhaar6Title = tvFragAadhaar6Title;
    this.tvOnboardEsignAuaDeclaration = tvOnboardEsignAuaDeclaration;
    this.webViewOnboard6Tandc = webViewOnboard6Tandc;
  }

  /**
   * Returns the top of the tree with its concrete RelativeLayout type, narrowing the View type
   * declared by ViewBinding, so callers can use RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragOnboardAadhaar6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardAadhaar6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then search the parent's tree and cast the parent to
    // RelativeLayout. Passing parent still lets the root's layout parameters be generated from it.
    View root = inflater.inflate(R.layout.frag_onboard_aadhaar6, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent with a null parent throws
    // NullPointerException at addView, so callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the root is already attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only ones produced by inflate. rootView must
   * be the layout's RelativeLayout root, because the lookups search only its descendants and the
   * final cast requires that class.
   */
  @NonNull
  public static FragOnboardAadhaar6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path,
    // with id still holding the ID that failed. For example, if acount_opening_error and
    // acount_opening_progress are found but agricultural_income is not, the third break leaves id
    // equal to R.id.agricultural_income, and that name appears in the exception.
    missingId: {
      // Each step records the ID in id before its lookup. That order is what makes the error path
      // report the right name, so any new lookup must follow the same pattern.
      id = R.id.acount_opening_error;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The variable's declared type fixes the expected view class.
      CardView acountOpeningError = ViewBindings.findChildViewById(rootView, id);
      if (acountOpeningError == null) {
        break missingId;
      }

      id = R.id.acount_opening_progress;
      CardView acountOpeningProgress = ViewBindings.findChildViewById(rootView, id);
      if (acountOpeningProgress == null) {
        break missingId;
      }

      id = R.id.agricultural_income;
      TextView agriculturalIncome = ViewBindings.findChildViewById(rootView, id);
      if (agriculturalIncome == null) {
        break missingId;
      }

      id = R.id.btn_frag_onboard_aadhaar6_next;
      Button btnFragOnboardAadhaar6Next = ViewBindings.findChildViewById(rootView, id);
      if (btnFragOnboardAadhaar6Next == null) {
        break missingId;
      }

      id = R.id.btn_onboard6_tc_close;
      Button btnOnboard6TcClose = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboard6TcClose == null) {
        break missingId;
      }

      id = R.id.btn_onboard_esign_authenticate;
      Button btnOnboardEsignAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardEsignAuthenticate == null) {
        break missingId;
      }

      id = R.id.cbox_onboard_esign_declaration;
      CheckBox cboxOnboardEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (cboxOnboardEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.et_onboard_esign_aadhaar;
      SecureInputView etOnboardEsignAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardEsignAadhaar == null) {
        break missingId;
      }

      id = R.id.form_16_scrollview;
      ScrollView form16Scrollview = ViewBindings.findChildViewById(rootView, id);
      if (form16Scrollview == null) {
        break missingId;
      }

      id = R.id.form60_container;
      CardView form60Container = ViewBindings.findChildViewById(rootView, id);
      if (form60Container == null) {
        break missingId;
      }

      id = R.id.form60_declaration;
      TextView form60Declaration = ViewBindings.findChildViewById(rootView, id);
      if (form60Declaration == null) {
        break missingId;
      }

      id = R.id.form60_name_value;
      TextView form60NameValue = ViewBindings.findChildViewById(rootView, id);
      if (form60NameValue == null) {
        break missingId;
      }

      id = R.id.form60_note;
      TextView form60Note = ViewBindings.findChildViewById(rootView, id);
      if (form60Note == null) {
        break missingId;
      }

      id = R.id.form60_note_content;
      TextView form60NoteContent = ViewBindings.findChildViewById(rootView, id);
      if (form60NoteContent == null) {
        break missingId;
      }

      id = R.id.form60_tv_aadhaar_no;
      TextView form60TvAadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (form60TvAadhaarNo == null) {
        break missingId;
      }

      id = R.id.form60_tv_aadhaar_no_value;
      TextView form60TvAadhaarNoValue = ViewBindings.findChildViewById(rootView, id);
      if (form60TvAadhaarNoValue == null) {
        break missingId;
      }

      // These IDs use mixed case (form60_tv_Address). R.id names are case-sensitive, so the layout
      // must use this exact spelling.
      id = R.id.form60_tv_Address;
      TextView form60TvAddress = ViewBindings.findChildViewById(rootView, id);
      if (form60TvAddress == null) {
        break missingId;
      }

      id = R.id.form60_tv_Address_value;
      TextView form60TvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (form60TvAddressValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_age;
      TextView form60TvAge = ViewBindings.findChildViewById(rootView, id);
      if (form60TvAge == null) {
        break missingId;
      }

      id = R.id.form60_tv_amount;
      TextView form60TvAmount = ViewBindings.findChildViewById(rootView, id);
      if (form60TvAmount == null) {
        break missingId;
      }

      id = R.id.form60_tv_amount_value;
      TextView form60TvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (form60TvAmountValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_dob_value;
      TextView form60TvDobValue = ViewBindings.findChildViewById(rootView, id);
      if (form60TvDobValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_fname;
      TextView form60TvFname = ViewBindings.findChildViewById(rootView, id);
      if (form60TvFname == null) {
        break missingId;
      }

      id = R.id.form60_tv_fname_value;
      TextView form60TvFnameValue = ViewBindings.findChildViewById(rootView, id);
      if (form60TvFnameValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_mobile_no;
      TextView form60TvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (form60TvMobileNo == null) {
        break missingId;
      }

      id = R.id.form60_tv_mobile_no_value;
      TextView form60TvMobileNoValue = ViewBindings.findChildViewById(rootView, id);
      if (form60TvMobileNoValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_name;
      TextView form60TvName = ViewBindings.findChildViewById(rootView, id);
      if (form60TvName == null) {
        break missingId;
      }

      id = R.id.form60_tv_pan_ack;
      TextView form60TvPanAck = ViewBindings.findChildViewById(rootView, id);
      if (form60TvPanAck == null) {
        break missingId;
      }

      id = R.id.form60_tv_pan_ack_date;
      TextView form60TvPanAckDate = ViewBindings.findChildViewById(rootView, id);
      if (form60TvPanAckDate == null) {
        break missingId;
      }

      id = R.id.form60_tv_pan_ack_date_value;
      TextView form60TvPanAckDateValue = ViewBindings.findChildViewById(rootView, id);
      if (form60TvPanAckDateValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_pan_ack_value;
      TextView form60TvPanAckValue = ViewBindings.findChildViewById(rootView, id);
      if (form60TvPanAckValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_pan_status;
      TextView form60TvPanStatus = ViewBindings.findChildViewById(rootView, id);
      if (form60TvPanStatus == null) {
        break missingId;
      }

      id = R.id.form60_tv_pan_status_value;
      TextView form60TvPanStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (form60TvPanStatusValue == null) {
        break missingId;
      }

      id = R.id.framelayout_onboard6;
      FrameLayout framelayoutOnboard6 = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutOnboard6 == null) {
        break missingId;
      }

      id = R.id.il_onboard_esign_aadhaar;
      TextInputLayout ilOnboardEsignAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (ilOnboardEsignAadhaar == null) {
        break missingId;
      }

      // Mixed case again (imgV_). The ID must match the layout character for character.
      id = R.id.imgV_onboard_esign_finger_print;
      ImageView imgVOnboardEsignFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgVOnboardEsignFingerPrint == null) {
        break missingId;
      }

      id = R.id.ll_onboard_esign_declaration;
      LinearLayout llOnboardEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardEsignDeclaration == null) {
        break missingId;
      }

      // The lookups are independent, so their order only decides which ID is named when several
      // are missing. If both form60_note and main_layout were absent, only form60_note would be
      // reported.
      id = R.id.main_layout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.other_income;
      TextView otherIncome = ViewBindings.findChildViewById(rootView, id);
      if (otherIncome == null) {
        break missingId;
      }

      id = R.id.tv_1_agricultural_income;
      TextView tv1AgriculturalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tv1AgriculturalIncome == null) {
        break missingId;
      }

      id = R.id.tv_1_other_income;
      TextView tv1OtherIncome = ViewBindings.findChildViewById(rootView, id);
      if (tv1OtherIncome == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar6_error;
      TextView tvFragAadhaar6Error = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar6Error == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar6_title;
      TextView tvFragAadhaar6Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar6Title == null) {
        break missingId;
      }

      id = R.id.tv_onboard_esign_aua_declaration;
      TextView tvOnboardEsignAuaDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardEsignAuaDeclaration == null) {
        break missingId;
      }

      id = R.id.webView_onboard6_tandc;
      WebView webViewOnboard6Tandc = ViewBindings.findChildViewById(rootView, id);
      if (webViewOnboard6Tandc == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast to RelativeLayout is the last check, and
      // for a root of another class it throws ClassCastException, which bind does not turn into
      // its missing-view message.
      return new FragOnboardAadhaar6Binding((RelativeLayout) rootView, acountOpeningError,
          acountOpeningProgress, agriculturalIncome, btnFragOnboardAadhaar6Next,
          btnOnboard6TcClose, btnOnboardEsignAuthenticate, cboxOnboardEsignDeclaration,
          etOnboardEsignAadhaar, form16Scrollview, form60Container, form60Declaration,
          form60NameValue, form60Note, form60NoteContent, form60TvAadhaarNo, form60TvAadhaarNoValue,
          form60TvAddress, form60TvAddressValue, form60TvAge, form60TvAmount, form60TvAmountValue,
          form60TvDobValue, form60TvFname, form60TvFnameValue, form60TvMobileNo,
          form60TvMobileNoValue, form60TvName, form60TvPanAck, form60TvPanAckDate,
          form60TvPanAckDateValue, form60TvPanAckValue, form60TvPanStatus, form60TvPanStatusValue,
          framelayoutOnboard6, ilOnboardEsignAadhaar, imgVOnboardEsignFingerPrint,
          llOnboardEsignDeclaration, mainLayout, otherIncome, tv1AgriculturalIncome, tv1OtherIncome,
          tvFragAadhaar6Error, tvFragAadhaar6Title, tvOnboardEsignAuaDeclaration,
          webViewOnboard6Tandc);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name, so the
    // message names the view rather than a bare integer. The local String shares its name with the
    // block label, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout mismatch as a NullPointerException carrying that name. No binding is
    // created in this case, so callers get either a fully populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
