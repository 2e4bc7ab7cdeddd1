/*
 * Ties the frag_my_profile layout to typed Java references. inflate turns the layout into a view
 * tree, bind looks up each required child by id, and the private constructor stores every result
 * in a final public field. Callers either inflate a fresh tree or bind one that already exists,
 * then read the fields directly and use getRoot as the top view. Every field is final, so one
 * binding describes one view tree for its whole life. A failed lookup stops binding at once and
 * throws, so no instance exists with an absent view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference per required view of the layout, plus the root. Instances come only from
 * bind, because the constructor is private.
 */
public final class FragMyProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.btnAddDevice, an id written in camel case, unlike the underscore ids behind
   * most fields here.
   */
  @NonNull
  public final AppCompatButton btnAddDevice;

  /**
   * The buttons from here through btnUpdatePan are bound from underscore ids such as
   * btn_calculate_mcash. No click listener is attached in this class, so each button reacts only
   * to handlers set by whoever holds the binding.
   */
  @NonNull
  public final AppCompatButton btnCalculateMcash;

  @NonNull
  public final AppCompatButton btnMyProfileChangeMpin;

  @NonNull
  public final AppCompatButton btnMyProfileForgetMpin;

  @NonNull
  public final AppCompatButton btnPanUpdateCancel;

  @NonNull
  public final AppCompatButton btnRekyc;

  @NonNull
  public final AppCompatButton btnUpdateGst;

  @NonNull
  public final AppCompatButton btnUpdatePan;

  /**
   * Both checkboxes keep whatever checked state the layout declares, because this class never
   * reads or changes them.
   */
  @NonNull
  public final CheckBox checkboxGstDeclaration;

  @NonNull
  public final CheckBox checkboxPanUpdateDeclaration;

  /**
   * Three CardView containers. Changing the visibility of one affects everything it contains,
   * whatever fields those children are also bound to.
   */
  @NonNull
  public final CardView cvMyprofileAccountIfsc;

  @NonNull
  public final CardView cvMyprofileBusiness;

  @NonNull
  public final CardView cvMyprofileMcash;

  /**
   * Typed as the custom SecureInputView, so bind casts the found view to that class, and the
   * layout must declare it or a subclass at et_my_profile_gst_number.
   */
  @NonNull
  public final SecureInputView etMyProfileGstNumber;

  @NonNull
  public final SecureInputView etMyProfilePanNumber;

  /**
   * etPanDob and etPanName are separate references from the TextInputLayout fields inputPanDob and
   * inputPanName. All four come from one tree, so they stay valid together.
   */
  @NonNull
  public final SecureInputView etPanDob;

  @NonNull
  public final SecureInputView etPanName;

  /**
   * Held as the Material TextInputLayout type, so the layout must use that class at
   * il_my_profile_gst_number, or bind raises a ClassCastException.
   */
  @NonNull
  public final TextInputLayout ilMyProfileGstNumber;

  @NonNull
  public final TextInputLayout ilMyProfilePanNumber;

  @NonNull
  public final ImageView imgEditGstNumber;

  @NonNull
  public final ImageView imgEditPanNumber;

  /**
   * Typed AppCompatButton despite the img prefix it shares with the ImageView fields around it.
   * Code that treats it as an ImageView will not compile, and the layout must place a button at
   * img_no_edit_gst_number.
   */
  @NonNull
  public final AppCompatButton imgNoEditGstNumber;

  /**
   * Bound from imgView_my_profile_retailer_image, an id that mixes camel case and underscores. The
   * field name drops the underscores.
   */
  @NonNull
  public final ImageView imgViewMyProfileRetailerImage;

  @NonNull
  public final TextInputLayout inputPanDob;

  @NonNull
  public final TextInputLayout inputPanName;

  /**
   * Typed ScrollView although its name starts with list. A ScrollView holds a single direct child
   * and has no adapter, unlike a RecyclerView.
   */
  @NonNull
  public final ScrollView listFragMyProfileDistributor;

  /**
   * Typed CardView although its name starts with ll, unlike the LinearLayoutCompat fields that
   * follow.
   */
  @NonNull
  public final CardView llDocUpload;

  @NonNull
  public final LinearLayoutCompat llMyProfileEditGstNumber;

  @NonNull
  public final LinearLayoutCompat llMyProfileEditPanNumber;

  @NonNull
  public final LinearLayoutCompat llMyProfileGstNumber;

  @NonNull
  public final LinearLayoutCompat llMyProfilePanNumber;

  /**
   * Typed ConstraintLayout despite the ll prefix, so LinearLayoutCompat methods are not available
   * on it.
   */
  @NonNull
  public final ConstraintLayout llOnboardKuapanDeclaration;

  @NonNull
  public final LinearLayoutCompat llRekyc;

  /**
   * A RelativeLayout found among the root's descendants. It is a different object from rootView,
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rrMyprofileBottom;

  /**
   * No adapter is assigned in this class, so items appear only once the holder of the binding sets
   * one.
   */
  @NonNull
  public final RecyclerView rvUploadDoc;

  @NonNull
  public final AppCompatTextView tvAddNewDoc;

  /**
   * Typed as the custom BoldTextView rather than AppCompatTextView, so only that class or a
   * subclass at tv_doc_details satisfies bind.
   */
  @NonNull
  public final BoldTextView tvDocDetails;

  /**
   * Bound from tv_manageDevice, an id that mixes an underscore with camel case.
   */
  @NonNull
  public final AppCompatTextView tvManageDevice;

  /**
   * Several text views from here on come in value and title pairs, for example
   * tvMyProfileAccountNumber and tvMyProfileAccountNumberTitle. Each is its own view, so setting
   * text on one leaves its partner untouched.
   */
  @NonNull
  public final AppCompatTextView tvMyProfileAccountNumber;

  @NonNull
  public final AppCompatTextView tvMyProfileAccountNumberTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileBalanceNumber;

  @NonNull
  public final AppCompatTextView tvMyProfileBalanceTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileCashBurned;

  @NonNull
  public final AppCompatTextView tvMyProfileCashBurnedTitle;

  /**
   * Its id, tv_my_profile_distribut_name, is spelled differently from its partner
   * tv_my_profile_distributor_name_title, so a search for one spelling misses the other.
   */
  @NonNull
  public final AppCompatTextView tvMyProfileDistributName;

  @NonNull
  public final AppCompatTextView tvMyProfileDistributorNameTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileDistributorNumber;

  @NonNull
  public final AppCompatTextView tvMyProfileDistributorNumberTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileEmail;

  @NonNull
  public final AppCompatTextView tvMyProfileGst;

  @NonNull
  public final AppCompatTextView tvMyProfileGstTxt;

  @NonNull
  public final AppCompatTextView tvMyProfileIfsc;

  @NonNull
  public final AppCompatTextView tvMyProfileIfscTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileMaxBusiness;

  @NonNull
  public final AppCompatTextView tvMyProfileMaxBusinessTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileMcash;

  @NonNull
  public final AppCompatTextView tvMyProfileMinMcashTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileName;

  @NonNull
  public final AppCompatTextView tvMyProfileNumber;

  /**
   * tvMyProfilePan and tvMyProfilePanTxt are distinct views. The same holds for the Gst and GstTxt
   * pair above.
   */
  @NonNull
  public final AppCompatTextView tvMyProfilePan;

  @NonNull
  public final AppCompatTextView tvMyProfilePanTxt;

  @NonNull
  public final AppCompatTextView tvMyProfileRetailerCode;

  @NonNull
  public final AppCompatTextView tvMyProfileRetailerCodeTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileShopName;

  @NonNull
  public final AppCompatTextView tvMyProfileShopNameTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileTitle;

  @NonNull
  public final AppCompatTextView tvOnboardGstDeclaration;

  @NonNull
  public final AppCompatTextView tvOnboardKuapanDeclaration;

  /**
   * Named like a button but typed BoldTextView. It reacts to taps only after a click listener is
   * set on it.
   */
  @NonNull
  public final BoldTextView viewMoreButton;

  /**
   * Typed as plain View, so only View methods are available on it. The id keeps the spelling
   * view_saparator.
   */
  @NonNull
  public final View viewSaparator;

  private FragMyProfileBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnAddDevice,
      @NonNull AppCompatButton btnCalculateMcash, @NonNull AppCompatButton btnMyProfileChangeMpin,
      @NonNull AppCompatButton btnMyProfileForgetMpin, @NonNull AppCompatButton btnPanUpdateCancel,
      @NonNull AppCompatButton btnRekyc, @NonNull AppCompatButton btnUpdateGst,
      @NonNull AppCompatButton btnUpdatePan, @NonNull CheckBox checkboxGstDeclaration,
      @NonNull CheckBox checkboxPanUpdateDeclaration, @NonNull CardView cvMyprofileAccountIfsc,
      @NonNull CardView cvMyprofileBusiness, @NonNull CardView cvMyprofileMcash,
      @NonNull SecureInputView etMyProfileGstNumber, @NonNull SecureInputView etMyProfilePanNumber,
      @NonNull SecureInputView etPanDob, @NonNull SecureInputView etPanName,
      @NonNull TextInputLayout ilMyProfileGstNumber, @NonNull TextInputLayout ilMyProfilePanNumber,
      @NonNull ImageView imgEditGstNumber, @NonNull ImageView imgEditPanNumber,
      @NonNull AppCompatButton imgNoEditGstNumber, @NonNull ImageView imgViewMyProfileRetailerImage,
      @NonNull TextInputLayout inputPanDob, @NonNull TextInputLayout inputPanName,
      @NonNull ScrollView listFragMyProfileDistributor, @NonNull CardView llDocUpload,
      @NonNull LinearLayoutCompat llMyProfileEditGstNumber,
      @NonNull LinearLayoutCompat llMyProfileEditPanNumber,
      @NonNull LinearLayoutCompat llMyProfileGstNumber,
      @NonNull LinearLayoutCompat llMyProfilePanNumber,
      @NonNull ConstraintLayout llOnboardKuapanDeclaration, @NonNull LinearLayoutCompat llRekyc,
      @NonNull RelativeLayout rrMyprofileBottom, @NonNull RecyclerView rvUploadDoc,
      @NonNull AppCompatTextView tvAddNewDoc, @NonNull BoldTextView tvDocDetails,
      @NonNull AppCompatTextView tvManageDevice, @NonNull AppCompatTextView tvMyProfileAccountNumber,
      @NonNull AppCompatTextView tvMyProfileAccountNumberTitle,
      @NonNull AppCompatTextView tvMyProfileBalanceNumber,
      @NonNull AppCompatTextView tvMyProfileBalanceTitle,
      @NonNull AppCompatTextView tvMyProfileCashBurned,
      @NonNull AppCompatTextView tvMyProfileCashBurnedTitle,
      @NonNull AppCompatTextView tvMyProfileDistributName,
      @NonNull AppCompatTextView tvMyProfileDistributorNameTitle,
      @NonNull AppCompatTextView tvMyProfileDistributorNumber,
      @NonNull AppCompatTextView tvMyProfileDistributorNumberTitle,
      @NonNull AppCompatTextView tvMyProfileEmail, @NonNull AppCompatTextView tvMyProfileGst,
      @NonNull AppCompatTextView tvMyProfileGstTxt, @NonNull AppCompatTextView tvMyProfileIfsc,
      @NonNull AppCompatTextView tvMyProfileIfscTitle,
      @NonNull AppCompatTextView tvMyProfileMaxBusiness,
      @NonNull AppCompatTextView tvMyProfileMaxBusinessTitle,
      @NonNull AppCompatTextView tvMyProfileMcash,
      @NonNull AppCompatTextView tvMyProfileMinMcashTitle,
      @NonNull AppCompatTextView tvMyProfileName, @NonNull AppCompatTextView tvMyProfileNumber,
      @NonNull AppCompatTextView tvMyProfilePan, @NonNull AppCompatTextView tvMyProfilePanTxt,
      @NonNull AppCompatTextView tvMyProfileRetailerCode,
      @NonNull AppCompatTextView tvMyProfileRetailerCodeTitle,
      @NonNull AppCompatTextView tvMyProfileShopName,
      @NonNull AppCompatTextView tvMyProfileShopNameTitle,
      @NonNull AppCompatTextView tvMyProfileTitle,
      @NonNull AppCompatTextView tvOnboardGstDeclaration,
      @NonNull AppCompatTextView tvOnboardKuapanDeclaration, @NonNull BoldTextView viewMoreButton,
      @NonNull View viewSaparator) {
    // Assignments follow the parameter order. Many parameters share a type, so swapping two of
    // them in the call from bind would compile and silently bind the wrong views.
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.btnCalculateMcash = btnCalculateMcash;
    this.btnMyProfileChangeMpin = btnMyProfileChangeMpin;
    this.btnMyProfileForgetMpin = btnMyProfileForgetMpin;
    this.btnPanUpdateCancel = btnPanUpdateCancel;
    this.btnRekyc = btnRekyc;
    this.btnUpdateGst = btnUpdateGst;
    this.btnUpdatePan = btnUpdatePan;
    this.checkboxGstDeclaration = checkboxGstDeclaration;
    this.checkboxPanUpdateDeclaration = checkboxPanUpdateDeclaration;
    this.cvMyprofileAccountIfsc = cvMyprofileAccountIfsc;
    this.cvMyprofileBusiness = cvMyprofileBusiness;
    this.cvMyprofileMcash = cvMyprofileMcash;
    this.etMyProfileGstNumber = etMyProfileGstNumber;
    this.etMyProfilePanNumber = etMyProfilePanNumber;
    this.etPanDob = etPanDob;
    this.etPanName = etPanName;
    this.ilMyProfileGstNumber = ilMyProfileGstNumber;
    this.ilMyProfilePanNumber = ilMyProfilePanNumber;
    this.imgEditGstNumber = imgEditGstNumber;
    this.imgEditPanNumber = imgEditPanNumber;
    this.imgNoEditGstNumber = imgNoEditGstNumber;
    this.imgViewMyProfileRetailerImage = imgViewMyProfileRetailerImage;
    this.inputPanDob = inputPanDob;
    this.inputPanName = inputPanName;
    this.listFragMyProfileDistributor = listFragMyProfileDistributor;
    this.llDocUpload = llDocUpload;
    this.llMyProfileEditGstNumber = llMyProfileEditGstNumber;
    this.llMyProfileEditPanNumber = llMyProfileEditPanNumber;
    this.llMyProfileGstNumber = llMyProfileGstNumber;
    this.llMyProfilePanNumber = llMyProfilePanNumber;
    this.llOnboardKuapanDeclaration = llOnboardKuapanDeclaration;
    this.llRekyc = llRekyc;
    this.rrMyprofileBottom = rrMyprofileBottom;
    this.rvUploadDoc = rvUploadDoc;
    this.tvAddNewDoc = tvAddNewDoc;
    this.tvDocDetails = tvDocDetails;
    this.tvManageDevice = tvManageDevice;
    this.tvMyProfileAccountNumber = tvMyProfileAccountNumber;
    this.tvMyProfileAccountNumberTitle = tvMyProfileAccountNumberTitle;
    this.tvMyProfileBalanceNumber = tvMyProfileBalanceNumber;
    this.tvMyProfileBalanceTitle = tvMyProfileBalanceTitle;
    this.tvMyProfileCashBurned = tvMyProfileCashBurned;
    this.tvMyProfileCashBurnedTitle = tvMyProfileCashBurnedTitle;
    this.tvMyProfileDistributName = tvMyProfileDistributName;
    this.tvMyProfileDistributorNameTitle = tvMyProfileDistributorNameTitle;
    this.tvMyProfileDistributorNumber = tvMyProfileDistributorNumber;
    this.tvMyProfileDistributorNumberTitle = tvMyProfileDistributorNumberTitle;
    this.tvMyProfileEmail = tvMyProfileEmail;
    this.tvMyProfileGst = tvMyProfileGst;
    this.tvMyProfileGstTxt = tvMyProfileGstTxt;
    this.tvMyProfileIfsc = tvMyProfileIfsc;
    this.tvMyProfileIfscTitle = tvMyProfileIfscTitle;
    this.tvMyProfileMaxBusiness = tvMyProfileMaxBusiness;
    this.tvMyProfileMaxBusinessTitle = tvMyProfileMaxBusinessTitle;
    this.tvMyProfileMcash = tvMyProfileMcash;
    this.tvMyProfileMinMcashTitle = tvMyProfileMinMcashTitle;
    this.tvMyProfileName = tvMyProfileName;
    this.tvMyProfileNumber = tvMyProfileNumber;
    this.tvMyProfilePan = tvMyProfilePan;
    this.tvMyProfilePanTxt = tvMyProfilePanTxt;
    this.tvMyProfileRetailerCode = tvMyProfileRetailerCode;
    this.tvMyProfileRetailerCodeTitle = tvMyProfileRetailerCodeTitle;
    this.tvMyProfileShopName = tvMyProfileShopName;
    this.tvMyProfileShopNameTitle = tvMyProfileShopNameTitle;
    this.tvMyProfileTitle = tvMyProfileTitle;
    this.tvOnboardGstDeclaration = tvOnboardGstDeclaration;
    this.tvOnboardKuapanDeclaration = tvOnboardKuapanDeclaration;
    this.viewMoreButton = viewMoreButton;
    this.viewSaparator = viewSaparator;
  }

  /**
   * Returns the very object bind received, cast to RelativeLayout, so getRoot() and the view
   * passed to bind are the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are dropped until the view is added to a container that assigns new ones.
   */
  @NonNull
  public static FragMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies LayoutParams
    // for the root, and passing false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.frag_my_profile, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the inflated tree stays inside
      // parent.
      parent.addView(root);
    }
    // All id lookups happen in bind. inflate only creates the tree and optionally attaches it.
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids, not only one made by inflate. rootView must be a
   * RelativeLayout for the final cast to succeed, and that cast runs only after every lookup has
   * passed.
   */
  @NonNull
  public static FragMyProfileBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path. The code
    // after the block therefore runs only when a view is missing, since success returns from
    // inside. id is set before each lookup so that, after a break, it still holds the id that
    // failed.
    missingId: {
      // findChildViewById searches the descendants of rootView, so a match on the root's own id
      // does not count.
      id = R.id.btnAddDevice;
      // The lookup is generic, so the cast to AppCompatButton happens at this assignment. A view
      // of another class under this id throws ClassCastException instead of taking the missing-id
      // path.
      AppCompatButton btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        // For example, if btnAddDevice is absent, control leaves here with id still equal to
        // R.id.btnAddDevice, and none of the later lookups run.
        break missingId;
      }

      id = R.id.btn_calculate_mcash;
      AppCompatButton btnCalculateMcash = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculateMcash == null) {
        break missingId;
      }

      id = R.id.btn_my_profile_change_mpin;
      AppCompatButton btnMyProfileChangeMpin = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProfileChangeMpin == null) {
        break missingId;
      }

      id = R.id.btn_my_profile_forget_mpin;
      AppCompatButton btnMyProfileForgetMpin = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProfileForgetMpin == null) {
        break missingId;
      }

      id = R.id.btn_pan_update_cancel;
      AppCompatButton btnPanUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPanUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btn_rekyc;
      AppCompatButton btnRekyc = ViewBindings.findChildViewById(rootView, id);
      if (btnRekyc == null) {
        break missingId;
      }

      id = R.id.btn_update_gst;
      AppCompatButton btnUpdateGst = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateGst == null) {
        break missingId;
      }

      id = R.id.btn_update_pan;
      AppCompatButton btnUpdatePan = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePan == null) {
        break missingId;
      }

      // The lookups keep field order, so when several views are missing, the earliest in this
      // sequence is the one reported.
      id = R.id.checkbox_gst_declaration;
      CheckBox checkboxGstDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGstDeclaration == null) {
        break missingId;
      }

      id = R.id.checkbox_pan_update_declaration;
      CheckBox checkboxPanUpdateDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPanUpdateDeclaration == null) {
        break missingId;
      }

      // A CardView is expected here, so replacing the card in the layout with another container
      // type breaks bind at this assignment.
      id = R.id.cv_myprofile_account_ifsc;
      CardView cvMyprofileAccountIfsc = ViewBindings.findChildViewById(rootView, id);
      if (cvMyprofileAccountIfsc == null) {
        break missingId;
      }

      id = R.id.cv_myprofile_business;
      CardView cvMyprofileBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cvMyprofileBusiness == null) {
        break missingId;
      }

      id = R.id.cv_myprofile_mcash;
      CardView cvMyprofileMcash = ViewBindings.findChildViewById(rootView, id);
      if (cvMyprofileMcash == null) {
        break missingId;
      }

      // The result is cast to SecureInputView, so a stock EditText at this id fails with
      // ClassCastException rather than a missing-view error.
      id = R.id.et_my_profile_gst_number;
      SecureInputView etMyProfileGstNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMyProfileGstNumber == null) {
        break missingId;
      }

      id = R.id.et_my_profile_pan_number;
      SecureInputView etMyProfilePanNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMyProfilePanNumber == null) {
        break missingId;
      }

      id = R.id.et_pan_dob;
      SecureInputView etPanDob = ViewBindings.findChildViewById(rootView, id);
      if (etPanDob == null) {
        break missingId;
      }

      id = R.id.et_pan_name;
      SecureInputView etPanName = ViewBindings.findChildViewById(rootView, id);
      if (etPanName == null) {
        break missingId;
      }

      id = R.id.il_my_profile_gst_number;
      TextInputLayout ilMyProfileGstNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilMyProfileGstNumber == null) {
        break missingId;
      }

      id = R.id.il_my_profile_pan_number;
      TextInputLayout ilMyProfilePanNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilMyProfilePanNumber == null) {
        break missingId;
      }

      id = R.id.img_edit_gst_number;
      ImageView imgEditGstNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgEditGstNumber == null) {
        break missingId;
      }

      id = R.id.img_edit_pan_number;
      ImageView imgEditPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPanNumber == null) {
        break missingId;
      }

      // Assigned to an AppCompatButton, so an ImageView at img_no_edit_gst_number fails here, even
      // though the neighbouring img ids are ImageViews.
      id = R.id.img_no_edit_gst_number;
      AppCompatButton imgNoEditGstNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgNoEditGstNumber == null) {
        break missingId;
      }

      id = R.id.imgView_my_profile_retailer_image;
      ImageView imgViewMyProfileRetailerImage = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMyProfileRetailerImage == null) {
        break missingId;
      }

      id = R.id.input_pan_dob;
      TextInputLayout inputPanDob = ViewBindings.findChildViewById(rootView, id);
      if (inputPanDob == null) {
        break missingId;
      }

      id = R.id.input_pan_name;
      TextInputLayout inputPanName = ViewBindings.findChildViewById(rootView, id);
      if (inputPanName == null) {
        break missingId;
      }

      // A plain android.widget.ScrollView is expected. NestedScrollView does not extend it and
      // would fail this cast.
      id = R.id.list_frag_my_profile_distributor;
      ScrollView listFragMyProfileDistributor = ViewBindings.findChildViewById(rootView, id);
      if (listFragMyProfileDistributor == null) {
        break missingId;
      }

      // ll_doc_upload must be a CardView in the layout; a linear layout at this id would throw
      // here.
      id = R.id.ll_doc_upload;
      CardView llDocUpload = ViewBindings.findChildViewById(rootView, id);
      if (llDocUpload == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_edit_gst_number;
      LinearLayoutCompat llMyProfileEditGstNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfileEditGstNumber == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_edit_pan_number;
      LinearLayoutCompat llMyProfileEditPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfileEditPanNumber == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_gst_number;
      LinearLayoutCompat llMyProfileGstNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfileGstNumber == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_pan_number;
      LinearLayoutCompat llMyProfilePanNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfilePanNumber == null) {
        break missingId;
      }

      // ll_onboard_kuapan_declaration must be a ConstraintLayout for this assignment to succeed.
      id = R.id.ll_onboard_kuapan_declaration;
      ConstraintLayout llOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.ll_rekyc;
      LinearLayoutCompat llRekyc = ViewBindings.findChildViewById(rootView, id);
      if (llRekyc == null) {
        break missingId;
      }

      id = R.id.rr_myprofile_bottom;
      RelativeLayout rrMyprofileBottom = ViewBindings.findChildViewById(rootView, id);
      if (rrMyprofileBottom == null) {
        break missingId;
      }

      id = R.id.rv_upload_doc;
      RecyclerView rvUploadDoc = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadDoc == null) {
        break missingId;
      }

      id = R.id.tv_add_new_doc;
      AppCompatTextView tvAddNewDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewDoc == null) {
        break missingId;
      }

      // Only BoldTextView or a subclass passes here; a plain AppCompatTextView at tv_doc_details
      // would throw.
      id = R.id.tv_doc_details;
      BoldTextView tvDocDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDocDetails == null) {
        break missingId;
      }

      id = R.id.tv_manageDevice;
      AppCompatTextView tvManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDevice == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_account_number;
      AppCompatTextView tvMyProfileAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_account_number_title;
      AppCompatTextView tvMyProfileAccountNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileAccountNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_balance_number;
      AppCompatTextView tvMyProfileBalanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileBalanceNumber == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_balance_title;
      AppCompatTextView tvMyProfileBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_cash_burned;
      AppCompatTextView tvMyProfileCashBurned = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileCashBurned == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_cash_burned_title;
      AppCompatTextView tvMyProfileCashBurnedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileCashBurnedTitle == null) {
        break missingId;
      }

      // The id must keep this exact spelling in the layout, or the lookup returns null and bind
      // reports tv_my_profile_distribut_name as missing.
      id = R.id.tv_my_profile_distribut_name;
      AppCompatTextView tvMyProfileDistributName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileDistributName == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_distributor_name_title;
      AppCompatTextView tvMyProfileDistributorNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileDistributorNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_distributor_number;
      AppCompatTextView tvMyProfileDistributorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileDistributorNumber == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_distributor_number_title;
      AppCompatTextView tvMyProfileDistributorNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileDistributorNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_email;
      AppCompatTextView tvMyProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileEmail == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_gst;
      AppCompatTextView tvMyProfileGst = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileGst == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_gst_txt;
      AppCompatTextView tvMyProfileGstTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileGstTxt == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_ifsc;
      AppCompatTextView tvMyProfileIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileIfsc == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_ifsc_title;
      AppCompatTextView tvMyProfileIfscTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileIfscTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_max_business;
      AppCompatTextView tvMyProfileMaxBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileMaxBusiness == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_max_business_title;
      AppCompatTextView tvMyProfileMaxBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileMaxBusinessTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_mcash;
      AppCompatTextView tvMyProfileMcash = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileMcash == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_min_mcash_title;
      AppCompatTextView tvMyProfileMinMcashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileMinMcashTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_name;
      AppCompatTextView tvMyProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileName == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_number;
      AppCompatTextView tvMyProfileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileNumber == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_pan;
      AppCompatTextView tvMyProfilePan = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfilePan == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_pan_txt;
      AppCompatTextView tvMyProfilePanTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfilePanTxt == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_retailer_code;
      AppCompatTextView tvMyProfileRetailerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileRetailerCode == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_retailer_code_title;
      AppCompatTextView tvMyProfileRetailerCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileRetailerCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_shop_name;
      AppCompatTextView tvMyProfileShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileShopName == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_shop_name_title;
      AppCompatTextView tvMyProfileShopNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileShopNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_title;
      AppCompatTextView tvMyProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileTitle == null) {
        break missingId;
      }

      id = R.id.tv_onboard_gst_declaration;
      AppCompatTextView tvOnboardGstDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardGstDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_onboard_kuapan_declaration;
      AppCompatTextView tvOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardKuapanDeclaration == null) {
        break missingId;
      }

      // The result is cast to BoldTextView, so a real Button at viewMoreButton would fail this
      // assignment.
      id = R.id.viewMoreButton;
      BoldTextView viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required view was found.
      id = R.id.view_saparator;
      View viewSaparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSaparator == null) {
        break missingId;
      }

      // Arguments are passed by position in constructor order. The root is cast here, so a root
      // that is not a RelativeLayout throws ClassCastException only after all lookups have
      // succeeded.
      return new FragMyProfileBinding((RelativeLayout) rootView, btnAddDevice, btnCalculateMcash,
          btnMyProfileChangeMpin, btnMyProfileForgetMpin, btnPanUpdateCancel, btnRekyc,
          btnUpdateGst, btnUpdatePan, checkboxGstDeclaration, checkboxPanUpdateDeclaration,
          cvMyprofileAccountIfsc, cvMyprofileBusiness, cvMyprofileMcash, etMyProfileGstNumber,
          etMyProfilePanNumber, etPanDob, etPanName, ilMyProfileGstNumber, ilMyProfilePanNumber,
          imgEditGstNumber, imgEditPanNumber, imgNoEditGstNumber, imgViewMyProfileRetailerImage,
          inputPanDob, inputPanName, listFragMyProfileDistributor, llDocUpload,
          llMyProfileEditGstNumber, llMyProfileEditPanNumber, llMyProfileGstNumber,
          llMyProfilePanNumber, llOnboardKuapanDeclaration, llRekyc, rrMyprofileBottom, rvUploadDoc,
          tvAddNewDoc, tvDocDetails, tvManageDevice, tvMyProfileAccountNumber,
          tvMyProfileAccountNumberTitle, tvMyProfileBalanceNumber, tvMyProfileBalanceTitle,
          tvMyProfileCashBurned, tvMyProfileCashBurnedTitle, tvMyProfileDistributName,
          tvMyProfileDistributorNameTitle, tvMyProfileDistributorNumber,
          tvMyProfileDistributorNumberTitle, tvMyProfileEmail, tvMyProfileGst, tvMyProfileGstTxt,
          tvMyProfileIfsc, tvMyProfileIfscTitle, tvMyProfileMaxBusiness,
          tvMyProfileMaxBusinessTitle, tvMyProfileMcash, tvMyProfileMinMcashTitle,
          tvMyProfileName, tvMyProfileNumber, tvMyProfilePan, tvMyProfilePanTxt,
          tvMyProfileRetailerCode, tvMyProfileRetailerCodeTitle, tvMyProfileShopName,
          tvMyProfileShopNameTitle, tvMyProfileTitle, tvOnboardGstDeclaration,
          tvOnboardKuapanDeclaration, viewMoreButton, viewSaparator);
    }
    // Reached only after a break. getResourceName turns the int id into package:type/entry form,
    // so a missing tv_my_profile_email yields a name ending in id/tv_my_profile_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    // NullPointerException is unchecked, so neither bind nor inflate declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
