/*
 * Binds the views of the frag_retailer_summary layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up all 51 required children by resource id in a fixed order. It stops at the first one not
 * found and throws a NullPointerException naming that id. Only when every lookup succeeds does it
 * call the private constructor, which just stores the references; getRoot later hands back the
 * same root object bind received.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.zalmevex.apblib.view.SpinnerView;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance, and
 * every instance has all of its child references set.
 */
public final class FragRetailerSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very View passed to bind, cast to
   * RelativeLayout rather than found by id, so it never goes through the lookup or null check the
   * other fields do.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final and was checked non-null in bind before
   * construction, so callers can use it without a null check for the life of this binding.
   */
  @NonNull
  public final Button btnDetailsVerify;

  /**
   * Typed as CheckBox, so the layout must put a CheckBox or a subclass under
   * checkbox_aadhaar5_declaration, or bind fails at the assignment instead of at the null check.
   */
  @NonNull
  public final CheckBox checkboxAadhaar5Declaration;

  /**
   * A CardView from the androidx cardview library, which the layout must declare under the id
   * cv_aadhaar5_concent, spelled exactly as it stands.
   */
  @NonNull
  public final CardView cvAadhaar5Concent;

  /**
   * The first of 15 LinearLayout fields; the others are llName, the twelve llOnboard5 fields and
   * llShopName.
   */
  @NonNull
  public final LinearLayout llAadhaar5Declaration;

  @NonNull
  public final LinearLayout llName;

  /**
   * The twelve llOnboard5 fields, the thirteen tvOnboard fields and the thirteen tvOnboardTitle
   * fields use the same suffixes, and bind looks each group up in that same suffix order. Only the
   * two TextView groups include a Name entry.
   */
  @NonNull
  public final LinearLayout llOnboard5Address;

  @NonNull
  public final LinearLayout llOnboard5Dist;

  @NonNull
  public final LinearLayout llOnboard5Dob;

  @NonNull
  public final LinearLayout llOnboard5Gender;

  @NonNull
  public final LinearLayout llOnboard5GuardianDob;

  @NonNull
  public final LinearLayout llOnboard5GuardianName;

  @NonNull
  public final LinearLayout llOnboard5Income;

  @NonNull
  public final LinearLayout llOnboard5Mobile;

  @NonNull
  public final LinearLayout llOnboard5NomineeName;

  @NonNull
  public final LinearLayout llOnboard5NomineeRelation;

  @NonNull
  public final LinearLayout llOnboard5Paddress;

  @NonNull
  public final LinearLayout llOnboard5Pan;

  @NonNull
  public final LinearLayout llShopName;

  /**
   * A RelativeLayout inside the root RelativeLayout. Unlike rootView, it is found by id and
   * null-checked like any other child.
   */
  @NonNull
  public final RelativeLayout rrFragRetailerDetailAgricultural;

  /**
   * Held as a ScrollView, so callers can scroll it directly without a cast.
   */
  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Typed as the library's own SpinnerView, so the view under spinner_category must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final SpinnerView spinnerCategory;

  /**
   * The first of 30 TextView fields, which make up most of the binding.
   */
  @NonNull
  public final TextView tvAadhaar5Declaration;

  @NonNull
  public final TextView tvFragAadhaar5Title;

  /**
   * The thirteen tvOnboard fields run from Address to Pan in alphabetical suffix order. The
   * constructor parameters and bind's final argument list keep that same order.
   */
  @NonNull
  public final TextView tvOnboardAddress;

  @NonNull
  public final TextView tvOnboardDist;

  @NonNull
  public final TextView tvOnboardDob;

  @NonNull
  public final TextView tvOnboardGender;

  @NonNull
  public final TextView tvOnboardGuardianDob;

  @NonNull
  public final TextView tvOnboardGuardianName;

  @NonNull
  public final TextView tvOnboardIncome;

  @NonNull
  public final TextView tvOnboardMobile;

  @NonNull
  public final TextView tvOnboardName;

  @NonNull
  public final TextView tvOnboardNomineeName;

  @NonNull
  public final TextView tvOnboardNomineeRelation;

  @NonNull
  public final TextView tvOnboardPaddress;

  @NonNull
  public final TextView tvOnboardPan;

  /**
   * The thirteen tvOnboardTitle fields repeat the same suffixes in the same order as the tvOnboard
   * group above.
   */
  @NonNull
  public final TextView tvOnboardTitleAddress;

  @NonNull
  public final TextView tvOnboardTitleDist;

  @NonNull
  public final TextView tvOnboardTitleDob;

  @NonNull
  public final TextView tvOnboardTitleGender;

  @NonNull
  public final TextView tvOnboardTitleGuardianDob;

  @NonNull
  public final TextView tvOnboardTitleGuardianName;

  @NonNull
  public final TextView tvOnboardTitleIncome;

  @NonNull
  public final TextView tvOnboardTitleMobile;

  @NonNull
  public final TextView tvOnboardTitleName;

  @NonNull
  public final TextView tvOnboardTitleNomineeName;

  @NonNull
  public final TextView tvOnboardTitleNomineeRelation;

  @NonNull
  public final TextView tvOnboardTitlePaddress;

  @NonNull
  public final TextView tvOnboardTitlePan;

  /**
   * Backed by the resource id tv_ret_onboard__name, which has a double underscore, while the field
   * name has none. Renaming either one means editing the lookup in bind.
   */
  @NonNull
  public final TextView tvRetOnboardName;

  @NonNull
  public final TextView tvRetOnboardShopName;

  /**
   * Only stores references. The parameter order matches the field declaration order and the
   * argument list at the end of bind. Adding a view therefore means changing the field, this
   * signature, the assignments and that call together.
   */
  private FragRetailerSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDetailsVerify, @NonNull CheckBox checkboxAadhaar5Declaration,
      @NonNull CardView cvAadhaar5Concent, @NonNull LinearLayout llAadhaar5Declaration,
      @NonNull LinearLayout llName, @NonNull LinearLayout llOnboard5Address,
      @NonNull LinearLayout llOnboard5Dist, @NonNull LinearLayout llOnboard5Dob,
      @NonNull LinearLayout llOnboard5Gender, @NonNull LinearLayout llOnboard5GuardianDob,
      @NonNull LinearLayout llOnboard5GuardianName, @NonNull LinearLayout llOnboard5Income,
      @NonNull LinearLayout llOnboard5Mobile, @NonNull LinearLayout llOnboard5NomineeName,
      @NonNull LinearLayout llOnboard5NomineeRelation, @NonNull LinearLayout llOnboard5Paddress,
      @NonNull LinearLayout llOnboard5Pan, @NonNull LinearLayout llShopName,
      @NonNull RelativeLayout rrFragRetailerDetailAgricultural, @NonNull ScrollView scrollContainer,
      @NonNull SpinnerView spinnerCategory, @NonNull TextView tvAadhaar5Declaration,
      @NonNull TextView tvFragAadhaar5Title, @NonNull TextView tvOnboardAddress,
      @NonNull TextView tvOnboardDist, @NonNull TextView tvOnboardDob,
      @NonNull TextView tvOnboardGender, @NonNull TextView tvOnboardGuardianDob,
      @NonNull TextView tvOnboardGuardianName, @NonNull TextView tvOnboardIncome,
      @NonNull TextView tvOnboardMobile, @NonNull TextView tvOnboardName,
      @NonNull TextView tvOnboardNomineeName, @NonNull TextView tvOnboardNomineeRelation,
      @NonNull TextView tvOnboardPaddress, @NonNull TextView tvOnboardPan,
      @NonNull TextView tvOnboardTitleAddress, @NonNull TextView tvOnboardTitleDist,
      @NonNull TextView tvOnboardTitleDob, @NonNull TextView tvOnboardTitleGender,
      @NonNull TextView tvOnboardTitleGuardianDob, @NonNull TextView tvOnboardTitleGuardianName,
      @NonNull TextView tvOnboardTitleIncome, @NonNull TextView tvOnboardTitleMobile,
      @NonNull TextView tvOnboardTitleName, @NonNull TextView tvOnboardTitleNomineeName,
      @NonNull TextView tvOnboardTitleNomineeRelation, @NonNull TextView tvOnboardTitlePaddress,
      @NonNull TextView tvOnboardTitlePan, @NonNull TextView tvRetOnboardName,
      @NonNull TextView tvRetOnboardShopName) {
    // No checks happen here. Non-null values are guaranteed by bind, which is the constructor's
    // only caller.
    this.rootView = rootView;
    this.btnDetailsVerify = btnDetailsVerify;
    this.checkboxAadhaar5Declaration = checkboxAadhaar5Declaration;
    this.cvAadhaar5Concent = cvAadhaar5Concent;
    this.llAadhaar5Declaration = llAadhaar5Declaration;
    this.llName = llName;
    this.llOnboard5Address = llOnboard5Address;
    this.llOnboard5Dist = llOnboard5Dist;
    this.llOnboard5Dob = llOnboard5Dob;
    this.llOnboard5Gender = llOnboard5Gender;
    this.llOnboard5GuardianDob = llOnboard5GuardianDob;
    this.llOnboard5GuardianName = llOnboard5GuardianName;
    this.llOnboard5Income = llOnboard5Income;
    this.llOnboard5Mobile = llOnboard5Mobile;
    this.llOnboard5NomineeName = llOnboard5NomineeName;
    this.llOnboard5NomineeRelation = llOnboard5NomineeRelation;
    this.llOnboard5Paddress = llOnboard5Paddress;
    this.llOnboard5Pan = llOnboard5Pan;
    this.llShopName = llShopName;
    this.rrFragRetailerDetailAgricultural = rrFragRetailerDetailAgricultural;
    this.scrollContainer = scrollContainer;
    this.spinnerCategory = spinnerCategory;
    this.tvAadhaar5Declaration = tvAadhaar5Declaration;
    this.tvFragAadhaar5Title = tvFragAadhaar5Title;
    this.tvOnboardAddress = tvOnboardAddress;
    this.tvOnboardDist = tvOnboardDist;
    this.tvOnboardDob = tvOnboardDob;
    this.tvOnboardGender = tvOnboardGender;
    this.tvOnboardGuardianDob = tvOnboardGuardianDob;
    this.tvOnboardGuardianName = tvOnboardGuardianName;
    this.tvOnboardIncome = tvOnboardIncome;
    this.tvOnboardMobile = tvOnboardMobile;
    this.tvOnboardName = tvOnboardName;
    this.tvOnboardNomineeName = tvOnboardNomineeName;
    this.tvOnboardNomineeRelation = tvOnboardNomineeRelation;
    this.tvOnboardPaddress = tvOnboardPaddress;
    this.tvOnboardPan = tvOnboardPan;
    this.tvOnboardTitleAddress = tvOnboardTitleAddress;
    this.tvOnboardTitleDist = tvOnboardTitleDist;
    this.tvOnboardTitleDob = tvOnboardTitleDob;
    this.tvOnboardTitleGender = tvOnboardTitleGender;
    this.tvOnboardTitleGuardianDob = tvOnboardTitleGuardianDob;
    this.tvOnboardTitleGuardianName = tvOnboardTitleGuardianName;
    this.tvOnboardTitleIncome = tvOnboardTitleIncome;
    this.tvOnboardTitleMobile = tvOnboardTitleMobile;
    this.tvOnboardTitleName = tvOnboardTitleName;
    this.tvOnboardTitleNomineeName = tvOnboardTitleNomineeName;
    this.tvOnboardTitleNomineeRelation = tvOnboardTitleNomineeRelation;
    this.tvOnboardTitlePaddress = tvOnboardTitlePaddress;
    this.tvOnboardTitlePan = tvOnboardTitlePan;
    this.tvRetOnboardName = tvRetOnboardName;
    this.tvRetOnboardShopName = tvRetOnboardShopName;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, which Java's
   * covariant returns allow. It returns the same object that was given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater therefore has no parent to build
   * layout params from, and the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static FragRetailerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot as false to the inflater, so it returns the layout's own root rather than
   * parent, which is what bind needs. Attaching is then done by hand below.
   */
  @NonNull
  public static FragRetailerSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can build layout params for the root from it, even
    // though it does not attach the root here.
    View root = inflater.inflate(R.layout.frag_retailer_summary, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing view therefore throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root inflated from frag_retailer_summary, including one inflated elsewhere. It
   * requires that root to be a RelativeLayout because of the cast at construction.
   */
  @NonNull
  public static FragRetailerSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The labeled block gives every failed lookup one exit: each break jumps to the throw below.
    // Control cannot fall out of the block normally, because its last statement returns. Example:
    // if btn_details_verify and checkbox_aadhaar5_declaration are found but cv_aadhaar5_concent is
    // not, the third break leaves id equal to R.id.cv_aadhaar5_concent, and the message names that
    // view.
    missingId: {
      // id is set before each lookup, not after, so at any break it holds the id of the view that
      // was just searched for.
      id = R.id.btn_details_verify;
      // findChildViewById searches the children of rootView and their subtrees, and returns null
      // when nothing has the id. Its generic result is cast to the declared type on assignment, so
      // a view of another class under this id throws ClassCastException before the null check is
      // reached.
      Button btnDetailsVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailsVerify == null) {
        break missingId;
      }

      id = R.id.checkbox_aadhaar5_declaration;
      CheckBox checkboxAadhaar5Declaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAadhaar5Declaration == null) {
        break missingId;
      }

      id = R.id.cv_aadhaar5_concent;
      CardView cvAadhaar5Concent = ViewBindings.findChildViewById(rootView, id);
      if (cvAadhaar5Concent == null) {
        break missingId;
      }

      id = R.id.ll_aadhaar5_declaration;
      LinearLayout llAadhaar5Declaration = ViewBindings.findChildViewById(rootView, id);
      if (llAadhaar5Declaration == null) {
        break missingId;
      }

      // Lookups continue in field declaration order. Moving or adding a lookup changes which
      // missing view gets reported first when several are absent.
      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_address;
      LinearLayout llOnboard5Address = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Address == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_dist;
      LinearLayout llOnboard5Dist = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Dist == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_dob;
      LinearLayout llOnboard5Dob = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Dob == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_gender;
      LinearLayout llOnboard5Gender = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Gender == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_guardian_dob;
      LinearLayout llOnboard5GuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5GuardianDob == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_guardian_name;
      LinearLayout llOnboard5GuardianName = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5GuardianName == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_income;
      LinearLayout llOnboard5Income = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Income == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_mobile;
      LinearLayout llOnboard5Mobile = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Mobile == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_nominee_name;
      LinearLayout llOnboard5NomineeName = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5NomineeName == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_nominee_relation;
      LinearLayout llOnboard5NomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5NomineeRelation == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_paddress;
      LinearLayout llOnboard5Paddress = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Paddress == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_pan;
      LinearLayout llOnboard5Pan = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Pan == null) {
        break missingId;
      }

      id = R.id.ll_shop_name;
      LinearLayout llShopName = ViewBindings.findChildViewById(rootView, id);
      if (llShopName == null) {
        break missingId;
      }

      // Found like any other child; rootView itself is never matched, because only its children
      // and their subtrees are searched.
      id = R.id.rr_frag_retailer_detail_agricultural;
      RelativeLayout rrFragRetailerDetailAgricultural = ViewBindings.findChildViewById(rootView, id);
      if (rrFragRetailerDetailAgricultural == null) {
        break missingId;
      }

      // Assigned to a ScrollView variable, so the view under scroll_container must be a ScrollView
      // or a subclass, or the assignment throws.
      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The library's SpinnerView is resolved through the same generic lookup, so a different view
      // class under spinner_category fails at this assignment, not at the null check.
      id = R.id.spinner_category;
      SpinnerView spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar5_declaration;
      TextView tvAadhaar5Declaration = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaar5Declaration == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar5_title;
      TextView tvFragAadhaar5Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar5Title == null) {
        break missingId;
      }

      id = R.id.tv_onboard_address;
      TextView tvOnboardAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardAddress == null) {
        break missingId;
      }

      id = R.id.tv_onboard_dist;
      TextView tvOnboardDist = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardDist == null) {
        break missingId;
      }

      id = R.id.tv_onboard_dob;
      TextView tvOnboardDob = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardDob == null) {
        break missingId;
      }

      id = R.id.tv_onboard_gender;
      TextView tvOnboardGender = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardGender == null) {
        break missingId;
      }

      id = R.id.tv_onboard_guardian_dob;
      TextView tvOnboardGuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardGuardianDob == null) {
        break missingId;
      }

      id = R.id.tv_onboard_guardian_name;
      TextView tvOnboardGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardGuardianName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_income;
      TextView tvOnboardIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardIncome == null) {
        break missingId;
      }

      id = R.id.tv_onboard_mobile;
      TextView tvOnboardMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardMobile == null) {
        break missingId;
      }

      // tv_onboard_name is looked up here, between mobile and nominee_name, keeping the
      // alphabetical suffix order of the tvOnboard group.
      id = R.id.tv_onboard_name;
      TextView tvOnboardName = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_nominee_name;
      TextView tvOnboardNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardNomineeName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_nominee_relation;
      TextView tvOnboardNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardNomineeRelation == null) {
        break missingId;
      }

      id = R.id.tv_onboard_paddress;
      TextView tvOnboardPaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardPaddress == null) {
        break missingId;
      }

      id = R.id.tv_onboard_pan;
      TextView tvOnboardPan = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardPan == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_address;
      TextView tvOnboardTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleAddress == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_dist;
      TextView tvOnboardTitleDist = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleDist == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_dob;
      TextView tvOnboardTitleDob = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleDob == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_gender;
      TextView tvOnboardTitleGender = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleGender == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_guardian_dob;
      TextView tvOnboardTitleGuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleGuardianDob == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_guardian_name;
      TextView tvOnboardTitleGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleGuardianName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_income;
      TextView tvOnboardTitleIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleIncome == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_mobile;
      TextView tvOnboardTitleMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleMobile == null) {
        break missingId;
      }

      // tv_onboard_title_name appears in the same position within the title group as
      // tv_onboard_name does above.
      id = R.id.tv_onboard_title_name;
      TextView tvOnboardTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_nominee_name;
      TextView tvOnboardTitleNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleNomineeName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_nominee_relation;
      TextView tvOnboardTitleNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleNomineeRelation == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_paddress;
      TextView tvOnboardTitlePaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitlePaddress == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_pan;
      TextView tvOnboardTitlePan = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitlePan == null) {
        break missingId;
      }

      // The id is spelled with a double underscore. The lookup succeeds only if the layout XML
      // uses exactly that name.
      id = R.id.tv_ret_onboard__name;
      TextView tvRetOnboardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetOnboardName == null) {
        break missingId;
      }

      // This is the last of the 51 lookups. If it passes, every local below is known to be
      // non-null.
      id = R.id.tv_ret_onboard_shop_name;
      TextView tvRetOnboardShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetOnboardShopName == null) {
        break missingId;
      }

      // Reached only when all 51 lookups succeed. The cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise. The arguments must follow the
      // constructor's parameter order, because many share a type, and a swap would compile but
      // store the wrong view in a field.
      return new FragRetailerSummaryBinding((RelativeLayout) rootView, btnDetailsVerify,
          checkboxAadhaar5Declaration, cvAadhaar5Concent, llAadhaar5Declaration, llName,
          llOnboard5Address, llOnboard5Dist, llOnboard5Dob, llOnboard5Gender,
          llOnboard5GuardianDob, llOnboard5GuardianName, llOnboard5Income, llOnboard5Mobile,
          llOnboard5NomineeName, llOnboard5NomineeRelation, llOnboard5Paddress, llOnboard5Pan,
          llShopName, rrFragRetailerDetailAgricultural, scrollContainer, spinnerCategory,
          tvAadhaar5Declaration, tvFragAadhaar5Title, tvOnboardAddress, tvOnboardDist, tvOnboardDob,
          tvOnboardGender, tvOnboardGuardianDob, tvOnboardGuardianName, tvOnboardIncome,
          tvOnboardMobile, tvOnboardName, tvOnboardNomineeName, tvOnboardNomineeRelation,
          tvOnboardPaddress, tvOnboardPan, tvOnboardTitleAddress, tvOnboardTitleDist,
          tvOnboardTitleDob, tvOnboardTitleGender, tvOnboardTitleGuardianDob,
          tvOnboardTitleGuardianName, tvOnboardTitleIncome, tvOnboardTitleMobile,
          tvOnboardTitleName, tvOnboardTitleNomineeName, tvOnboardTitleNomineeRelation,
          tvOnboardTitlePaddress, tvOnboardTitlePan, tvRetOnboardName, tvRetOnboardShopName);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/cv_aadhaar5_concent. That lets the message show which view the layout
    // lacks, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind: a caller never receives null or a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
