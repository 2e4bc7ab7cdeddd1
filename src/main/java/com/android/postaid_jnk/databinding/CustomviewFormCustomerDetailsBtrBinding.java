/*
 * Wraps one inflated form layout whose root is a CardView and exposes its child views as typed
 * final fields, so callers read and write the form without repeated id lookups. Control enters
 * through inflate, which inflates the layout resource and hands the root to bind, or directly
 * through bind for a root inflated elsewhere. bind looks up the children by id in a fixed order
 * and stops at the first @NonNull view that is absent, throwing with that id's resource name.
 * Otherwise it passes every looked-up view to the private constructor. Fields marked @Nullable may
 * be null because their lookups are never checked, and an instance holds nothing but these
 * references.
 */
package com.android.postaid_jnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.utils.DatePickerEditTextEKYC;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomviewFormCustomerDetailsBtrBinding implements ViewBinding {
  /**
   * The top of the bound hierarchy and the object getRoot returns. bind casts the view it receives
   * to CardView, so the layout's root element must be a CardView for binding to succeed.
   */
  @NonNull
  private final CardView rootView;

  @Nullable
  public final TextInputLayout btrCustomerValidateMainLayoutTipl;

  @Nullable
  public final TextView btrCustomerValidateTv;

  @Nullable
  public final TextView btrCustomerValidateTv2;

  @Nullable
  public final TextView btrCustomerValidateTv3;

  @Nullable
  public final RelativeLayout btrCustomerValidatedRowRl;

  @Nullable
  public final LinearLayout btrCustomerValidateMainLayoutLl;

  @NonNull
  public final TextView btrCustomerValidateTv0;

  @NonNull
  public final RelativeLayout btrCustomerValidateBottomMainParentRl;

  @Nullable
  public final RelativeLayout btrCustomerValidateButtonsMainRel;

  /**
   * The accept, add-another and scan-again buttons are all required views. This class only stores
   * them and attaches no listeners, so any click behaviour must be set on these fields by the code
   * that holds the binding.
   */
  @NonNull
  public final Button btrCustomerValidateAcceptCustomerBtn;

  @NonNull
  public final Button btrCustomerValidateAddAnotherCustomerBtn;

  @NonNull
  public final Button btrCustomerValidateScanAgainBtn;

  /**
   * Both check boxes are required. Their checked state lives in the widgets themselves and the
   * binding keeps no copy, so reading isChecked from the field always gives the current state.
   */
  @NonNull
  public final CheckBox btrCustomerValidateCheckBox1Cb;

  @NonNull
  public final CheckBox btrCustomerValidateCheckBox2Cb;

  /**
   * The consent LinearLayout is optional, while the consent sub-layout and main layout that follow
   * are required, so a layout variant can drop the outer container but not the two inner ones.
   */
  @Nullable
  public final LinearLayout btrPersonalDetailConsentLayout;

  @NonNull
  public final LinearLayout btrPersonalDetailConsentLayoutSubLayout;

  @NonNull
  public final RelativeLayout btrPersonalDetailConsentLayoutMainLayout;

  @Nullable
  public final LinearLayout btrPersonalDetailInputPersonalFieldSubLayout;

  @NonNull
  public final RelativeLayout btrPersonalDetailInputPersonalFieldMainLayout;

  @NonNull
  public final RelativeLayout btrPersonalDetailKypSelectionLayoutMainLayout;

  @Nullable
  public final LinearLayout btrPersonalDetailLayout;

  /**
   * The personal-detail EditText fields from here on are required. Because the fields are final, a
   * view cannot be swapped after bind through this object; only the widget's own text and state
   * change.
   */
  @NonNull
  public final EditText btrPersonalDetailFirstNametv;

  @NonNull
  public final EditText btrPersonalDetailSecondNametv;

  @NonNull
  public final EditText btrPersonalDetailPhonetv;

  @NonNull
  public final EditText btrPersonalDetailEmailetv;

  @NonNull
  public final EditText btrPersonalDetailIdtv;

  @NonNull
  public final EditText btrPersonalDetailDobtv;

  @NonNull
  public final EditText btrPersonalDetailNationalitytv;

  /**
   * Gender exists both as a Spinner and as a TextView just below, and bind requires both. A layout
   * that drops either one therefore fails when it is bound, not later when the form is filled in.
   */
  @NonNull
  public final Spinner btrPersonalDetailGenderspr;

  @NonNull
  public final TextView btrPersonalDetailGendertv;

  /**
   * The TextInputLayout fields named with Popup wrap input fields. Here they are only stored, so
   * any hint or error text shown on them is set elsewhere through these fields. Every one in this
   * first group is required.
   */
  @NonNull
  public final TextInputLayout btrPersonalDetailFirstNamePopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailSecondNamePopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailPhonePopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailEmailPopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailIdPopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailDoBPopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailNationalityPopup;

  @NonNull
  public final TextView btrPersonalDetailDobDeSelectetv;

  /**
   * remarksTiel and remarksTieltv further down are bound to two different ids, so they refer to
   * two separate TextInputEditText widgets even though their names are close. Both are required.
   */
  @NonNull
  public final TextInputEditText remarksTiel;

  @NonNull
  public final EditText btrPersonalDetailApartmenttv;

  @NonNull
  public final EditText btrPersonalDetailCitytv;

  /**
   * postcodeInput is the only TextInputEditText field that bind leaves unchecked. Unlike
   * stateInput and countryInput it may be null, so address code must guard it separately.
   */
  @Nullable
  public final TextInputEditText postcodeInput;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final TextInputEditText countryInput;

  /**
   * Typed as the project's DatePickerEditTextEKYC rather than plain EditText, and optional. A view
   * of another class under the same id would make the assignment in bind throw ClassCastException
   * instead of leaving this field null.
   */
  @Nullable
  public final DatePickerEditTextEKYC btrPersonalDetailVisaExpiryetv;

  @NonNull
  public final EditText btrPersonalDetailOccupationtv;

  @NonNull
  public final EditText btrPersonalDetailEmployeetv;

  @NonNull
  public final EditText btrPersonalDetailAnualIncometv;

  @NonNull
  public final EditText btrPersonalDetailSourcetv;

  @NonNull
  public final EditText btrPersonalDetailPurposetv;

  @NonNull
  public final EditText btrPersonalDetailRemarktv;

  @NonNull
  public final EditText btrPersonalDetailReferencetv;

  @NonNull
  public final EditText btrPersonalDetailEmrgcContacttv;

  @NonNull
  public final EditText btrPersonalDetailRelatetv;

  @NonNull
  public final EditText btrPersonalDetailTinNotv;

  /**
   * The phone and address icons are optional, while the occupation, business-related, reference
   * and tax-residency icons that follow are required.
   */
  @Nullable
  public final ImageView btrPersonalDetailPhoneIv;

  @Nullable
  public final ImageView btrPersonalDetailAddressIv;

  @NonNull
  public final ImageView btrPersonalDetailOccupationIv;

  @NonNull
  public final ImageView btrPersonalDetailBusinessRelatedIv;

  @NonNull
  public final ImageView btrPersonalDetailReferenceIv;

  @NonNull
  public final ImageView btrPersonalDetailTaxResidencyIv;

  /**
   * The first, second and third text views are all required. bind looks them up in this field
   * order, not in the order of their ids.
   */
  @NonNull
  public final TextView btrPersonalDetailFirstTv;

  @NonNull
  public final TextView btrPersonalDetailSecondTv;

  @NonNull
  public final TextView btrPersonalDetailThirdTv;

  @NonNull
  public final RelativeLayout btrPersonalDetailOptionLayoutMainLayout;

  /**
   * The yes and no radio buttons and their RadioGroup are all optional and looked up
   * independently, so one can be present while another is null. Code that reads the selection
   * should test the group and each button separately.
   */
  @Nullable
  public final RadioButton btrPersonalDetailYesRbt;

  @Nullable
  public final RadioButton btrPersonalDetailNoRbt;

  @Nullable
  public final RadioGroup btrPersonalDetailOptionRg;

  @NonNull
  public final RelativeLayout btrPersonalDetailExtraLayoutMainLayout;

  @NonNull
  public final RelativeLayout btrPersonalDetailSignatureConsentLayout;

  @NonNull
  public final LinearLayout btrPersonalDetailExtraLayout;

  /**
   * Held as a plain View, so only View members such as visibility are reachable without a cast.
   * bind still requires it to be present.
   */
  @NonNull
  public final View btrPersonalDetailPhonetvDividerOne;

  @NonNull
  public final LinearLayout btrPersonalDetailSignatureLayout;

  @NonNull
  public final Spinner btrPersonalDetailOccupationspr;

  /**
   * Of the four spinners declared here, only the nationality spinner is optional. The occupation,
   * source and purpose spinners are required, as is the gender spinner above.
   */
  @Nullable
  public final Spinner btrPersonalDetailNationalityspr;

  @NonNull
  public final Spinner btrPersonalDetailSourcespr;

  @NonNull
  public final Spinner btrPersonalDetailPurposespr;

  @NonNull
  public final TextInputLayout btrPersonalDetailResidencyWardPopup;

  /**
   * The district popup and the floor popup below are the only TextInputLayout fields besides
   * btrCustomerValidateMainLayoutTipl that may be null. The ward, province, postal and other
   * address popups are required.
   */
  @Nullable
  public final TextInputLayout btrPersonalDetailResidencyDistrictPopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailResidencyProvincePopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailResidencyPostalPopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailNationalityPopup2;

  @NonNull
  public final TextInputLayout btrPersonalDetailStreetPopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailApartmentPopup;

  @Nullable
  public final TextInputLayout btrPersonalDetailFloorPopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailUnitPopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailBuildingPopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailOccupationPopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailEmployerPopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailAnualIncomePopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailSourcePopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailPurposePopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailRemarkPopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailReferencePopup;

  @NonNull
  public final TextInputLayout btrPersonalDetailEmrgcContactPopup;

  @NonNull
  public final TextView btrPersonalDetailDeclarationTvOne;

  @NonNull
  public final TextView btrPersonalDetailDeclarationTvTwo;

  /**
   * Declaration text views one, two and four are required, while three and five are optional. Code
   * that walks them in order must tolerate gaps at three and five.
   */
  @Nullable
  public final TextView btrPersonalDetailDeclarationTvThree;

  @NonNull
  public final TextView btrPersonalDetailDeclarationTvFour;

  @NonNull
  public final TextInputEditText remarksTieltv;

  @NonNull
  public final TextView btrPersonalDetailSignatureName;

  @NonNull
  public final TextView btrPersonalDetailDateLl;

  @Nullable
  public final TextView btrPersonalDetailDeclarationTvFive;

  /**
   * The last lookup in bind, and optional, so a layout without it still binds as long as every
   * required view was found earlier.
   */
  @Nullable
  public final TextView btrPersonalDetailKycResultCompleteDataTv;

  private CustomviewFormCustomerDetailsBtrBinding(@NonNull CardView rootView,
      @Nullable TextInputLayout btrCustomerValidateMainLayoutTipl,
      @Nullable TextView btrCustomerValidateTv, @Nullable TextView btrCustomerValidateTv2,
      @Nullable TextView btrCustomerValidateTv3,
      @Nullable RelativeLayout btrCustomerValidatedRowRl,
      @Nullable LinearLayout btrCustomerValidateMainLayoutLl,
      @NonNull TextView btrCustomerValidateTv0,
      @NonNull RelativeLayout btrCustomerValidateBottomMainParentRl,
      @Nullable RelativeLayout btrCustomerValidateButtonsMainRel,
      @NonNull Button btrCustomerValidateAcceptCustomerBtn,
      @NonNull Button btrCustomerValidateAddAnotherCustomerBtn,
      @NonNull Button btrCustomerValidateScanAgainBtn,
      @NonNull CheckBox btrCustomerValidateCheckBox1Cb,
      @NonNull CheckBox btrCustomerValidateCheckBox2Cb,
      @Nullable LinearLayout btrPersonalDetailConsentLayout,
      @NonNull LinearLayout btrPersonalDetailConsentLayoutSubLayout,
      @NonNull RelativeLayout btrPersonalDetailConsentLayoutMainLayout,
      @Nullable LinearLayout btrPersonalDetailInputPersonalFieldSubLayout,
      @NonNull RelativeLayout btrPersonalDetailInputPersonalFieldMainLayout,
      @NonNull RelativeLayout btrPersonalDetailKypSelectionLayoutMainLayout,
      @Nullable LinearLayout btrPersonalDetailLayout, @NonNull EditText btrPersonalDetailFirstNametv,
      @NonNull EditText btrPersonalDetailSecondNametv, @NonNull EditText btrPersonalDetailPhonetv,
      @NonNull EditText btrPersonalDetailEmailetv, @NonNull EditText btrPersonalDetailIdtv,
      @NonNull EditText btrPersonalDetailDobtv,
      @NonNull EditText btrPersonalDetailNationalitytv,
      @NonNull Spinner btrPersonalDetailGenderspr,
      @NonNull TextView btrPersonalDetailGendertv,
      @NonNull TextInputLayout btrPersonalDetailFirstNamePopup,
      @NonNull TextInputLayout btrPersonalDetailSecondNamePopup,
      @NonNull TextInputLayout btrPersonalDetailPhonePopup,
      @NonNull TextInputLayout btrPersonalDetailEmailPopup,
      @NonNull TextInputLayout btrPersonalDetailIdPopup,
      @NonNull TextInputLayout btrPersonalDetailDoBPopup,
      @NonNull TextInputLayout btrPersonalDetailNationalityPopup,
      @NonNull TextView btrPersonalDetailDobDeSelectetv,
      @NonNull TextInputEditText remarksTiel, @NonNull EditText btrPersonalDetailApartmenttv,
      @NonNull EditText btrPersonalDetailCitytv, @Nullable TextInputEditText postcodeInput,
      @NonNull TextInputEditText stateInput, @NonNull TextInputEditText countryInput,
      @Nullable DatePickerEditTextEKYC btrPersonalDetailVisaExpiryetv,
      @NonNull EditText btrPersonalDetailOccupationtv,
      @NonNull EditText btrPersonalDetailEmployeetv,
      @NonNull EditText btrPersonalDetailAnualIncometv,
      @NonNull EditText btrPersonalDetailSourcetv, @NonNull EditText btrPersonalDetailPurposetv,
      @NonNull EditText btrPersonalDetailRemarktv,
      @NonNull EditText btrPersonalDetailReferencetv,
      @NonNull EditText btrPersonalDetailEmrgcContacttv,
      @NonNull EditText btrPersonalDetailRelatetv, @NonNull EditText btrPersonalDetailTinNotv,
      @Nullable ImageView btrPersonalDetailPhoneIv,
      @Nullable ImageView btrPersonalDetailAddressIv,
      @NonNull ImageView btrPersonalDetailOccupationIv,
      @NonNull ImageView btrPersonalDetailBusinessRelatedIv,
      @NonNull ImageView btrPersonalDetailReferenceIv,
      @NonNull ImageView btrPersonalDetailTaxResidencyIv,
      @NonNull TextView btrPersonalDetailFirstTv, @NonNull TextView btrPersonalDetailSecondTv,
      @NonNull TextView btrPersonalDetailThirdTv,
      @NonNull RelativeLayout btrPersonalDetailOptionLayoutMainLayout,
      @Nullable RadioButton btrPersonalDetailYesRbt, @Nullable RadioButton btrPersonalDetailNoRbt,
      @Nullable RadioGroup btrPersonalDetailOptionRg,
      @NonNull RelativeLayout btrPersonalDetailExtraLayoutMainLayout,
      @NonNull RelativeLayout btrPersonalDetailSignatureConsentLayout,
      @NonNull LinearLayout btrPersonalDetailExtraLayout,
      @NonNull View btrPersonalDetailPhonetvDividerOne,
      @NonNull LinearLayout btrPersonalDetailSignatureLayout,
      @NonNull Spinner btrPersonalDetailOccupationspr,
      @Nullable Spinner btrPersonalDetailNationalityspr,
      @NonNull Spinner btrPersonalDetailSourcespr,
      @NonNull Spinner btrPersonalDetailPurposespr,
      @NonNull TextInputLayout btrPersonalDetailResidencyWardPopup,
      @Nullable TextInputLayout btrPersonalDetailResidencyDistrictPopup,
      @NonNull TextInputLayout btrPersonalDetailResidencyProvincePopup,
      @NonNull TextInputLayout btrPersonalDetailResidencyPostalPopup,
      @NonNull TextInputLayout btrPersonalDetailNationalityPopup2,
      @NonNull TextInputLayout btrPersonalDetailStreetPopup,
      @NonNull TextInputLayout btrPersonalDetailApartmentPopup,
      @Nullable TextInputLayout btrPersonalDetailFloorPopup,
      @NonNull TextInputLayout btrPersonalDetailUnitPopup,
      @NonNull TextInputLayout btrPersonalDetailBuildingPopup,
      @NonNull TextInputLayout btrPersonalDetailOccupationPopup,
      @NonNull TextInputLayout btrPersonalDetailEmployerPopup,
      @NonNull TextInputLayout btrPersonalDetailAnualIncomePopup,
      @NonNull TextInputLayout btrPersonalDetailSourcePopup,
      @NonNull TextInputLayout btrPersonalDetailPurposePopup,
      @NonNull TextInputLayout btrPersonalDetailRemarkPopup,
      @NonNull TextInputLayout btrPersonalDetailReferencePopup,
      @NonNull TextInputLayout btrPersonalDetailEmrgcContactPopup,
      @NonNull TextView btrPersonalDetailDeclarationTvOne,
      @NonNull TextView btrPersonalDetailDeclarationTvTwo,
      @Nullable TextView btrPersonalDetailDeclarationTvThree,
      @NonNull TextView btrPersonalDetailDeclarationTvFour,
      @NonNull TextInputEditText remarksTieltv, @NonNull TextView btrPersonalDetailSignatureName,
      @NonNull TextView btrPersonalDetailDateLl,
      @Nullable TextView btrPersonalDetailDeclarationTvFive,
      @Nullable TextView btrPersonalDetailKycResultCompleteDataTv) {
    // Plain assignments in declaration order. The binding keeps references to the same widget
    // objects that live in the view tree, so changes made through a field show up on screen
    // directly.
    this.rootView = rootView;
    this.btrCustomerValidateMainLayoutTipl = btrCustomerValidateMainLayoutTipl;
    this.btrCustomerValidateTv = btrCustomerValidateTv;
    this.btrCustomerValidateTv2 = btrCustomerValidateTv2;
    this.btrCustomerValidateTv3 = btrCustomerValidateTv3;
    this.btrCustomerValidatedRowRl = btrCustomerValidatedRowRl;
    this.btrCustomerValidateMainLayoutLl = btrCustomerValidateMainLayoutLl;
    this.btrCustomerValidateTv0 = btrCustomerValidateTv0;
    this.btrCustomerValidateBottomMainParentRl = btrCustomerValidateBottomMainParentRl;
    this.btrCustomerValidateButtonsMainRel = btrCustomerValidateButtonsMainRel;
    this.btrCustomerValidateAcceptCustomerBtn = btrCustomerValidateAcceptCustomerBtn;
    this.btrCustomerValidateAddAnotherCustomerBtn = btrCustomerValidateAddAnotherCustomerBtn;
    this.btrCustomerValidateScanAgainBtn = btrCustomerValidateScanAgainBtn;
    this.btrCustomerValidateCheckBox1Cb = btrCustomerValidateCheckBox1Cb;
    this.btrCustomerValidateCheckBox2Cb = btrCustomerValidateCheckBox2Cb;
    this.btrPersonalDetailConsentLayout = btrPersonalDetailConsentLayout;
    this.btrPersonalDetailConsentLayoutSubLayout = btrPersonalDetailConsentLayoutSubLayout;
    this.btrPersonalDetailConsentLayoutMainLayout = btrPersonalDetailConsentLayoutMainLayout;
    this.btrPersonalDetailInputPersonalFieldSubLayout = btrPersonalDetailInputPersonalFieldSubLayout;
    this.btrPersonalDetailInputPersonalFieldMainLayout = btrPersonalDetailInputPersonalFieldMainLayout;
    this.btrPersonalDetailKypSelectionLayoutMainLayout = btrPersonalDetailKypSelectionLayoutMainLayout;
    this.btrPersonalDetailLayout = btrPersonalDetailLayout;
    this.btrPersonalDetailFirstNametv = btrPersonalDetailFirstNametv;
    this.btrPersonalDetailSecondNametv = btrPersonalDetailSecondNametv;
    this.btrPersonalDetailPhonetv = btrPersonalDetailPhonetv;
    this.btrPersonalDetailEmailetv = btrPersonalDetailEmailetv;
    this.btrPersonalDetailIdtv = btrPersonalDetailIdtv;
    this.btrPersonalDetailDobtv = btrPersonalDetailDobtv;
    this.btrPersonalDetailNationalitytv = btrPersonalDetailNationalitytv;
    this.btrPersonalDetailGenderspr = btrPersonalDetailGenderspr;
    this.btrPersonalDetailGendertv = btrPersonalDetailGendertv;
    this.btrPersonalDetailFirstNamePopup = btrPersonalDetailFirstNamePopup;
    this.btrPersonalDetailSecondNamePopup = btrPersonalDetailSecondNamePopup;
    this.btrPersonalDetailPhonePopup = btrPersonalDetailPhonePopup;
    this.btrPersonalDetailEmailPopup = btrPersonalDetailEmailPopup;
    this.btrPersonalDetailIdPopup = btrPersonalDetailIdPopup;
    this.btrPersonalDetailDoBPopup = btrPersonalDetailDoBPopup;
    this.btrPersonalDetailNationalityPopup = btrPersonalDetailNationalityPopup;
    this.btrPersonalDetailDobDeSelectetv = btrPersonalDetailDobDeSelectetv;
    this.remarksTiel = remarksTiel;
    this.btrPersonalDetailApartmenttv = btrPersonalDetailApartmenttv;
    this.btrPersonalDetailCitytv = btrPersonalDetailCitytv;
    this.postcodeInput = postcodeInput;
    this.stateInput = stateInput;
    this.countryInput = countryInput;
    this.btrPersonalDetailVisaExpiryetv = btrPersonalDetailVisaExpiryetv;
    this.btrPersonalDetailOccupationtv = btrPersonalDetailOccupationtv;
    this.btrPersonalDetailEmployeetv = btrPersonalDetailEmployeetv;
    this.btrPersonalDetailAnualIncometv = btrPersonalDetailAnualIncometv;
    this.btrPersonalDetailSourcetv = btrPersonalDetailSourcetv;
    this.btrPersonalDetailPurposetv = btrPersonalDetailPurposetv;
    this.btrPersonalDetailRemarktv = btrPersonalDetailRemarktv;
    this.btrPersonalDetailReferencetv = btrPersonalDetailReferencetv;
    this.btrPersonalDetailEmrgcContacttv = btrPersonalDetailEmrgcContacttv;
    this.btrPersonalDetailRelatetv = btrPersonalDetailRelatetv;
    this.btrPersonalDetailTinNotv = btrPersonalDetailTinNotv;
    this.btrPersonalDetailPhoneIv = btrPersonalDetailPhoneIv;
    this.btrPersonalDetailAddressIv = btrPersonalDetailAddressIv;
    this.btrPersonalDetailOccupationIv = btrPersonalDetailOccupationIv;
    this.btrPersonalDetailBusinessRelatedIv = btrPersonalDetailBusinessRelatedIv;
    this.btrPersonalDetailReferenceIv = btrPersonalDetailReferenceIv;
    this.btrPersonalDetailTaxResidencyIv = btrPersonalDetailTaxResidencyIv;
    this.btrPersonalDetailFirstTv = btrPersonalDetailFirstTv;
    this.btrPersonalDetailSecondTv = btrPersonalDetailSecondTv;
    this.btrPersonalDetailThirdTv = btrPersonalDetailThirdTv;
    this.btrPersonalDetailOptionLayoutMainLayout = btrPersonalDetailOptionLayoutMainLayout;
    this.btrPersonalDetailYesRbt = btrPersonalDetailYesRbt;
    this.btrPersonalDetailNoRbt = btrPersonalDetailNoRbt;
    this.btrPersonalDetailOptionRg = btrPersonalDetailOptionRg;
    this.btrPersonalDetailExtraLayoutMainLayout = btrPersonalDetailExtraLayoutMainLayout;
    this.btrPersonalDetailSignatureConsentLayout = btrPersonalDetailSignatureConsentLayout;
    this.btrPersonalDetailExtraLayout = btrPersonalDetailExtraLayout;
    this.btrPersonalDetailPhonetvDividerOne = btrPersonalDetailPhonetvDividerOne;
    this.btrPersonalDetailSignatureLayout = btrPersonalDetailSignatureLayout;
    this.btrPersonalDetailOccupationspr = btrPersonalDetailOccupationspr;
    this.btrPersonalDetailNationalityspr = btrPersonalDetailNationalityspr;
    this.btrPersonalDetailSourcespr = btrPersonalDetailSourcespr;
    this.btrPersonalDetailPurposespr = btrPersonalDetailPurposespr;
    this.btrPersonalDetailResidencyWardPopup = btrPersonalDetailResidencyWardPopup;
    this.btrPersonalDetailResidencyDistrictPopup = btrPersonalDetailResidencyDistrictPopup;
    this.btrPersonalDetailResidencyProvincePopup = btrPersonalDetailResidencyProvincePopup;
    this.btrPersonalDetailResidencyPostalPopup = btrPersonalDetailResidencyPostalPopup;
    this.btrPersonalDetailNationalityPopup2 = btrPersonalDetailNationalityPopup2;
    this.btrPersonalDetailStreetPopup = btrPersonalDetailStreetPopup;
    this.btrPersonalDetailApartmentPopup = btrPersonalDetailApartmentPopup;
    this.btrPersonalDetailFloorPopup = btrPersonalDetailFloorPopup;
    this.btrPersonalDetailUnitPopup = btrPersonalDetailUnitPopup;
    this.btrPersonalDetailBuildingPopup = btrPersonalDetailBuildingPopup;
    this.btrPersonalDetailOccupationPopup = btrPersonalDetailOccupationPopup;
    this.btrPersonalDetailEmployerPopup = btrPersonalDetailEmployerPopup;
    this.btrPersonalDetailAnualIncomePopup = btrPersonalDetailAnualIncomePopup;
    this.btrPersonalDetailSourcePopup = btrPersonalDetailSourcePopup;
    this.btrPersonalDetailPurposePopup = btrPersonalDetailPurposePopup;
    this.btrPersonalDetailRemarkPopup = btrPersonalDetailRemarkPopup;
    this.btrPersonalDetailReferencePopup = btrPersonalDetailReferencePopup;
    this.btrPersonalDetailEmrgcContactPopup = btrPersonalDetailEmrgcContactPopup;
    this.btrPersonalDetailDeclarationTvOne = btrPersonalDetailDeclarationTvOne;
    this.btrPersonalDetailDeclarationTvTwo = btrPersonalDetailDeclarationTvTwo;
    this.btrPersonalDetailDeclarationTvThree = btrPersonalDetailDeclarationTvThree;
    this.btrPersonalDetailDeclarationTvFour = btrPersonalDetailDeclarationTvFour;
    this.remarksTieltv = remarksTieltv;
    this.btrPersonalDetailSignatureName = btrPersonalDetailSignatureName;
    this.btrPersonalDetailDateLl = btrPersonalDetailDateLl;
    this.btrPersonalDetailDeclarationTvFive = btrPersonalDetailDeclarationTvFive;
    this.btrPersonalDetailKycResultCompleteDataTv = btrPersonalDetailKycResultCompleteDataTv;
  }

  /**
   * Satisfies ViewBinding by returning the CardView given to bind, with its narrower type.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    // This is the view to place into a container when inflate was called with attachToParent
    // false. It is the same object bind received.
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the call to
   * parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static CustomviewFormCustomerDetailsBtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets LayoutInflater build the root's layout params from parent
    // while still returning the inflated root. Passing true would make inflate return parent
    // instead, and bind would then search below the parent and try to cast it to CardView.
    View root = inflater.inflate(R.layout.customview_form_customer_details_btr, parent, false);
    // The root is attached before bind runs. If bind then throws for a missing required view, the
    // inflated view stays attached to parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the required-view checks happen in bind, so inflate throws exactly when bind
    // would for the same layout.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds these ids, not only on one made by inflate. Each call
   * builds a new binding, so binding the same root twice gives two objects that point at the same
   * widgets.
   */
  @NonNull
  public static CustomviewFormCustomerDetailsBtrBinding bind(@NonNull View rootView) {
    // Views that are not present in every layout variant are looked up without a null check.
    int id;
    // The labelled block lets any failed required lookup jump past the constructor call with break
    // missingId, so control reaches the error path below with id still set to the id that failed.
    // The label and the later String variable share the name missingId, which Java allows because
    // labels and local variables are separate namespaces.
    missingId: {
      // Each lookup first stores its id in the shared id variable. The value is read back only
      // after a break, where it tells the error path which lookup stopped binding.
      id = R.id.h;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id. Its return type is taken from this local variable, so a view of a
      // different class under the id fails here with ClassCastException rather than giving null.
      TextInputLayout btrCustomerValidateMainLayoutTipl = ViewBindings.findChildViewById(rootView, id);

      id = R.id.i;
      TextView btrCustomerValidateTv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.j;
      TextView btrCustomerValidateTv2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.k;
      TextView btrCustomerValidateTv3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.l;
      RelativeLayout btrCustomerValidatedRowRl = ViewBindings.findChildViewById(rootView, id);

      id = R.id.m;
      LinearLayout btrCustomerValidateMainLayoutLl = ViewBindings.findChildViewById(rootView, id);

      id = R.id.n;
      TextView btrCustomerValidateTv0 = ViewBindings.findChildViewById(rootView, id);
      // The first required check. If this text view is absent, control leaves the block at once,
      // later views are never looked up, and id keeps this value. For example, a layout lacking
      // views under both R.id.n and R.id.o makes bind report only R.id.n.
      if (btrCustomerValidateTv0 == null) {
        break missingId;
      }

      id = R.id.o;
      RelativeLayout btrCustomerValidateBottomMainParentRl = ViewBindings.findChildViewById(rootView, id);
      if (btrCustomerValidateBottomMainParentRl == null) {
        break missingId;
      }

      // The buttons container is optional, yet the three buttons looked up next are required.
      // Because findChildViewById searches the whole tree below rootView, a layout may hold the
      // buttons without this container.
      id = R.id.q;
      RelativeLayout btrCustomerValidateButtonsMainRel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.x;
      Button btrCustomerValidateAcceptCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      // The three button checks run one after another, so when more than one button is missing,
      // the error names the accept button first, then add-another, then scan-again.
      if (btrCustomerValidateAcceptCustomerBtn == null) {
        break missingId;
      }

      id = R.id.y;
      Button btrCustomerValidateAddAnotherCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (btrCustomerValidateAddAnotherCustomerBtn == null) {
        break missingId;
      }

      id = R.id.z;
      Button btrCustomerValidateScanAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (btrCustomerValidateScanAgainBtn == null) {
        break missingId;
      }

      id = R.id.h0;
      CheckBox btrCustomerValidateCheckBox1Cb = ViewBindings.findChildViewById(rootView, id);
      // Both check boxes must be present. A missing first check box stops binding before the
      // second is even looked up.
      if (btrCustomerValidateCheckBox1Cb == null) {
        break missingId;
      }

      id = R.id.k0;
      CheckBox btrCustomerValidateCheckBox2Cb = ViewBindings.findChildViewById(rootView, id);
      if (btrCustomerValidateCheckBox2Cb == null) {
        break missingId;
      }

      id = R.id.N0;
      // Optional container, looked up with no test. The sub-layout and main layout that follow are
      // tested, so a layout variant can omit only this outer one.
      LinearLayout btrPersonalDetailConsentLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.A0;
      LinearLayout btrPersonalDetailConsentLayoutSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailConsentLayoutSubLayout == null) {
        break missingId;
      }

      id = R.id.Q0;
      RelativeLayout btrPersonalDetailConsentLayoutMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailConsentLayoutMainLayout == null) {
        break missingId;
      }

      id = R.id.D0;
      // Optional sub-layout, while the main layout for the same section right after it is
      // required.
      LinearLayout btrPersonalDetailInputPersonalFieldSubLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.K0;
      RelativeLayout btrPersonalDetailInputPersonalFieldMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailInputPersonalFieldMainLayout == null) {
        break missingId;
      }

      id = R.id.Y0;
      RelativeLayout btrPersonalDetailKypSelectionLayoutMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailKypSelectionLayoutMainLayout == null) {
        break missingId;
      }

      id = R.id.c1;
      // Optional, and looked up just before the run of required personal-detail EditText views.
      LinearLayout btrPersonalDetailLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.h1;
      EditText btrPersonalDetailFirstNametv = ViewBindings.findChildViewById(rootView, id);
      // From here, first name through nationality are each required in turn. The first missing one
      // decides the reported id, for example R.id.h1 when the first-name field is absent.
      if (btrPersonalDetailFirstNametv == null) {
        break missingId;
      }

      id = R.id.i1;
      EditText btrPersonalDetailSecondNametv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailSecondNametv == null) {
        break missingId;
      }

      id = R.id.j1;
      EditText btrPersonalDetailPhonetv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailPhonetv == null) {
        break missingId;
      }

      id = R.id.k1;
      EditText btrPersonalDetailEmailetv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailEmailetv == null) {
        break missingId;
      }

      id = R.id.l1;
      EditText btrPersonalDetailIdtv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailIdtv == null) {
        break missingId;
      }

      id = R.id.m1;
      EditText btrPersonalDetailDobtv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailDobtv == null) {
        break missingId;
      }

      id = R.id.n1;
      EditText btrPersonalDetailNationalitytv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailNationalitytv == null) {
        break missingId;
      }

      id = R.id.o1;
      Spinner btrPersonalDetailGenderspr = ViewBindings.findChildViewById(rootView, id);
      // The gender spinner and gender text view are both required, so the gender section cannot be
      // reduced to either widget alone.
      if (btrPersonalDetailGenderspr == null) {
        break missingId;
      }

      id = R.id.g1;
      TextView btrPersonalDetailGendertv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailGendertv == null) {
        break missingId;
      }

      id = R.id.r1;
      TextInputLayout btrPersonalDetailFirstNamePopup = ViewBindings.findChildViewById(rootView, id);
      // Each Popup layout in this run is required and tested in declaration order, first name
      // through nationality, so the reported id follows that order when several are absent.
      if (btrPersonalDetailFirstNamePopup == null) {
        break missingId;
      }

      id = R.id.s1;
      TextInputLayout btrPersonalDetailSecondNamePopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailSecondNamePopup == null) {
        break missingId;
      }

      id = R.id.t1;
      TextInputLayout btrPersonalDetailPhonePopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailPhonePopup == null) {
        break missingId;
      }

      id = R.id.u1;
      TextInputLayout btrPersonalDetailEmailPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailEmailPopup == null) {
        break missingId;
      }

      id = R.id.v1;
      TextInputLayout btrPersonalDetailIdPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailIdPopup == null) {
        break missingId;
      }

      id = R.id.w1;
      TextInputLayout btrPersonalDetailDoBPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailDoBPopup == null) {
        break missingId;
      }

      id = R.id.x1;
      TextInputLayout btrPersonalDetailNationalityPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailNationalityPopup == null) {
        break missingId;
      }

      id = R.id.y1;
      TextView btrPersonalDetailDobDeSelectetv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailDobDeSelectetv == null) {
        break missingId;
      }

      id = R.id.f2;
      // Required, like remarksTieltv near the end of the block. The two are separate views under
      // different ids.
      TextInputEditText remarksTiel = ViewBindings.findChildViewById(rootView, id);
      if (remarksTiel == null) {
        break missingId;
      }

      id = R.id.m2;
      EditText btrPersonalDetailApartmenttv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailApartmenttv == null) {
        break missingId;
      }

      id = R.id.p2;
      EditText btrPersonalDetailCitytv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailCitytv == null) {
        break missingId;
      }

      id = R.id.s2;
      // postcodeInput skips the test, so it may be null. The state and country inputs right after
      // it are tested and stop binding when absent.
      TextInputEditText postcodeInput = ViewBindings.findChildViewById(rootView, id);

      id = R.id.t2;
      TextInputEditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.u2;
      TextInputEditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.v2;
      // Optional and typed as DatePickerEditTextEKYC. If the layout declares a plain EditText
      // under this id, the assignment throws ClassCastException instead of leaving the field null.
      DatePickerEditTextEKYC btrPersonalDetailVisaExpiryetv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.w2;
      EditText btrPersonalDetailOccupationtv = ViewBindings.findChildViewById(rootView, id);
      // A long run of required EditText lookups from occupation through the TIN field follows.
      // Each aborts binding when absent, with id naming that field's view.
      if (btrPersonalDetailOccupationtv == null) {
        break missingId;
      }

      id = R.id.z2;
      EditText btrPersonalDetailEmployeetv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailEmployeetv == null) {
        break missingId;
      }

      id = R.id.F2;
      EditText btrPersonalDetailAnualIncometv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailAnualIncometv == null) {
        break missingId;
      }

      id = R.id.H2;
      EditText btrPersonalDetailSourcetv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailSourcetv == null) {
        break missingId;
      }

      id = R.id.K2;
      EditText btrPersonalDetailPurposetv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailPurposetv == null) {
        break missingId;
      }

      id = R.id.L2;
      EditText btrPersonalDetailRemarktv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailRemarktv == null) {
        break missingId;
      }

      id = R.id.e3;
      EditText btrPersonalDetailReferencetv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailReferencetv == null) {
        break missingId;
      }

      id = R.id.f3;
      EditText btrPersonalDetailEmrgcContacttv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailEmrgcContacttv == null) {
        break missingId;
      }

      id = R.id.w3;
      EditText btrPersonalDetailRelatetv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailRelatetv == null) {
        break missingId;
      }

      id = R.id.x3;
      EditText btrPersonalDetailTinNotv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailTinNotv == null) {
        break missingId;
      }

      id = R.id.k4;
      // The phone and address icons are optional. The four icons checked after them are required.
      ImageView btrPersonalDetailPhoneIv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.q4;
      ImageView btrPersonalDetailAddressIv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.C4;
      ImageView btrPersonalDetailOccupationIv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailOccupationIv == null) {
        break missingId;
      }

      id = R.id.D4;
      ImageView btrPersonalDetailBusinessRelatedIv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailBusinessRelatedIv == null) {
        break missingId;
      }

      id = R.id.N4;
      ImageView btrPersonalDetailReferenceIv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailReferenceIv == null) {
        break missingId;
      }

      id = R.id.O4;
      ImageView btrPersonalDetailTaxResidencyIv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailTaxResidencyIv == null) {
        break missingId;
      }

      id = R.id.A5;
      // The first, second and third text views are checked in field order. That differs from the
      // order of their ids, so for a layout missing both R.id.A5 and R.id.y5 the error names
      // R.id.A5.
      TextView btrPersonalDetailFirstTv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailFirstTv == null) {
        break missingId;
      }

      id = R.id.y5;
      TextView btrPersonalDetailSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailSecondTv == null) {
        break missingId;
      }

      id = R.id.z5;
      TextView btrPersonalDetailThirdTv = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailThirdTv == null) {
        break missingId;
      }

      id = R.id.D5;
      RelativeLayout btrPersonalDetailOptionLayoutMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailOptionLayoutMainLayout == null) {
        break missingId;
      }

      id = R.id.N5;
      // The yes and no radio buttons and their group are optional and looked up one by one, so any
      // mix of them can be null in the binding.
      RadioButton btrPersonalDetailYesRbt = ViewBindings.findChildViewById(rootView, id);

      id = R.id.O5;
      RadioButton btrPersonalDetailNoRbt = ViewBindings.findChildViewById(rootView, id);

      id = R.id.x6;
      RadioGroup btrPersonalDetailOptionRg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.A6;
      // The extra-layout main layout, signature-consent layout, extra layout, divider and
      // signature layout are all required, in that order.
      RelativeLayout btrPersonalDetailExtraLayoutMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailExtraLayoutMainLayout == null) {
        break missingId;
      }

      id = R.id.B6;
      RelativeLayout btrPersonalDetailSignatureConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailSignatureConsentLayout == null) {
        break missingId;
      }

      id = R.id.C6;
      LinearLayout btrPersonalDetailExtraLayout = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailExtraLayout == null) {
        break missingId;
      }

      id = R.id.L6;
      // Typed as plain View, so any view class under this id passes the cast. Only its absence
      // stops binding.
      View btrPersonalDetailPhonetvDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailPhonetvDividerOne == null) {
        break missingId;
      }

      id = R.id.N6;
      LinearLayout btrPersonalDetailSignatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailSignatureLayout == null) {
        break missingId;
      }

      id = R.id.j7;
      Spinner btrPersonalDetailOccupationspr = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailOccupationspr == null) {
        break missingId;
      }

      id = R.id.k7;
      // The nationality spinner is the only optional spinner. Occupation before it and source and
      // purpose after it are required.
      Spinner btrPersonalDetailNationalityspr = ViewBindings.findChildViewById(rootView, id);

      id = R.id.n7;
      Spinner btrPersonalDetailSourcespr = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailSourcespr == null) {
        break missingId;
      }

      id = R.id.s7;
      Spinner btrPersonalDetailPurposespr = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailPurposespr == null) {
        break missingId;
      }

      id = R.id.T7;
      // Ward is the first of the residency popups. Province, postal and the second nationality
      // popup follow and are required, while district in between is not.
      TextInputLayout btrPersonalDetailResidencyWardPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailResidencyWardPopup == null) {
        break missingId;
      }

      id = R.id.U7;
      // Optional district popup, with no test, between the required ward and province popups.
      TextInputLayout btrPersonalDetailResidencyDistrictPopup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.V7;
      TextInputLayout btrPersonalDetailResidencyProvincePopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailResidencyProvincePopup == null) {
        break missingId;
      }

      id = R.id.W7;
      TextInputLayout btrPersonalDetailResidencyPostalPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailResidencyPostalPopup == null) {
        break missingId;
      }

      id = R.id.X7;
      TextInputLayout btrPersonalDetailNationalityPopup2 = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailNationalityPopup2 == null) {
        break missingId;
      }

      id = R.id.e8;
      TextInputLayout btrPersonalDetailStreetPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailStreetPopup == null) {
        break missingId;
      }

      id = R.id.f8;
      TextInputLayout btrPersonalDetailApartmentPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailApartmentPopup == null) {
        break missingId;
      }

      id = R.id.g8;
      // Optional floor popup between the required apartment and unit popups.
      TextInputLayout btrPersonalDetailFloorPopup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.h8;
      TextInputLayout btrPersonalDetailUnitPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailUnitPopup == null) {
        break missingId;
      }

      id = R.id.m8;
      TextInputLayout btrPersonalDetailBuildingPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailBuildingPopup == null) {
        break missingId;
      }

      id = R.id.o8;
      // Each remaining Popup lookup through the emergency-contact popup is required. Their order
      // here sets which id the error reports when several are missing.
      TextInputLayout btrPersonalDetailOccupationPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailOccupationPopup == null) {
        break missingId;
      }

      id = R.id.q8;
      TextInputLayout btrPersonalDetailEmployerPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailEmployerPopup == null) {
        break missingId;
      }

      id = R.id.u8;
      TextInputLayout btrPersonalDetailAnualIncomePopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailAnualIncomePopup == null) {
        break missingId;
      }

      id = R.id.v8;
      TextInputLayout btrPersonalDetailSourcePopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailSourcePopup == null) {
        break missingId;
      }

      id = R.id.L8;
      TextInputLayout btrPersonalDetailPurposePopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailPurposePopup == null) {
        break missingId;
      }

      id = R.id.M8;
      TextInputLayout btrPersonalDetailRemarkPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailRemarkPopup == null) {
        break missingId;
      }

      id = R.id.U8;
      TextInputLayout btrPersonalDetailReferencePopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailReferencePopup == null) {
        break missingId;
      }

      id = R.id.V8;
      TextInputLayout btrPersonalDetailEmrgcContactPopup = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailEmrgcContactPopup == null) {
        break missingId;
      }

      id = R.id.t9;
      // Declaration text views one and two are required. Three, looked up next, is optional.
      TextView btrPersonalDetailDeclarationTvOne = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailDeclarationTvOne == null) {
        break missingId;
      }

      id = R.id.ea;
      TextView btrPersonalDetailDeclarationTvTwo = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailDeclarationTvTwo == null) {
        break missingId;
      }

      id = R.id.fa;
      // Optional declaration text, looked up between the required second and fourth ones.
      TextView btrPersonalDetailDeclarationTvThree = ViewBindings.findChildViewById(rootView, id);

      id = R.id.na;
      TextView btrPersonalDetailDeclarationTvFour = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailDeclarationTvFour == null) {
        break missingId;
      }

      id = R.id.sa;
      // Required, and a different widget from remarksTiel because it uses its own id.
      TextInputEditText remarksTieltv = ViewBindings.findChildViewById(rootView, id);
      if (remarksTieltv == null) {
        break missingId;
      }

      id = R.id.Ga;
      TextView btrPersonalDetailSignatureName = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailSignatureName == null) {
        break missingId;
      }

      id = R.id.Ha;
      TextView btrPersonalDetailDateLl = ViewBindings.findChildViewById(rootView, id);
      if (btrPersonalDetailDateLl == null) {
        break missingId;
      }

      id = R.id.Ta;
      // Optional declaration text, looked up after the required signature name and date views.
      TextView btrPersonalDetailDeclarationTvFive = ViewBindings.findChildViewById(rootView, id);

      id = R.id.db;
      // The final lookup, optional. Reaching the next line means every required view was found.
      TextView btrPersonalDetailKycResultCompleteDataTv = ViewBindings.findChildViewById(rootView, id);

      // The cast to CardView happens only after all required lookups succeed. A root of another
      // type therefore surfaces as ClassCastException here, not as the missing-view error.
      // Arguments are passed in the same order as the constructor's parameters.
      return new CustomviewFormCustomerDetailsBtrBinding((CardView) rootView,
          btrCustomerValidateMainLayoutTipl, btrCustomerValidateTv, btrCustomerValidateTv2,
          btrCustomerValidateTv3, btrCustomerValidatedRowRl, btrCustomerValidateMainLayoutLl,
          btrCustomerValidateTv0, btrCustomerValidateBottomMainParentRl,
          btrCustomerValidateButtonsMainRel, btrCustomerValidateAcceptCustomerBtn,
          btrCustomerValidateAddAnotherCustomerBtn, btrCustomerValidateScanAgainBtn,
          btrCustomerValidateCheckBox1Cb, btrCustomerValidateCheckBox2Cb,
          btrPersonalDetailConsentLayout, btrPersonalDetailConsentLayoutSubLayout,
          btrPersonalDetailConsentLayoutMainLayout, btrPersonalDetailInputPersonalFieldSubLayout,
          btrPersonalDetailInputPersonalFieldMainLayout, btrPersonalDetailKypSelectionLayoutMainLayout,
          btrPersonalDetailLayout, btrPersonalDetailFirstNametv, btrPersonalDetailSecondNametv,
          btrPersonalDetailPhonetv, btrPersonalDetailEmailetv, btrPersonalDetailIdtv,
          btrPersonalDetailDobtv, btrPersonalDetailNationalitytv, btrPersonalDetailGenderspr,
          btrPersonalDetailGendertv, btrPersonalDetailFirstNamePopup,
          btrPersonalDetailSecondNamePopup, btrPersonalDetailPhonePopup,
          btrPersonalDetailEmailPopup, btrPersonalDetailIdPopup, btrPersonalDetailDoBPopup,
          btrPersonalDetailNationalityPopup, btrPersonalDetailDobDeSelectetv, remarksTiel,
          btrPersonalDetailApartmenttv, btrPersonalDetailCitytv, postcodeInput, stateInput,
          countryInput, btrPersonalDetailVisaExpiryetv, btrPersonalDetailOccupationtv,
          btrPersonalDetailEmployeetv, btrPersonalDetailAnualIncometv, btrPersonalDetailSourcetv,
          btrPersonalDetailPurposetv, btrPersonalDetailRemarktv, btrPersonalDetailReferencetv,
          btrPersonalDetailEmrgcContacttv, btrPersonalDetailRelatetv, btrPersonalDetailTinNotv,
          btrPersonalDetailPhoneIv, btrPersonalDetailAddressIv, btrPersonalDetailOccupationIv,
          btrPersonalDetailBusinessRelatedIv, btrPersonalDetailReferenceIv,
          btrPersonalDetailTaxResidencyIv, btrPersonalDetailFirstTv, btrPersonalDetailSecondTv,
          btrPersonalDetailThirdTv, btrPersonalDetailOptionLayoutMainLayout,
          btrPersonalDetailYesRbt, btrPersonalDetailNoRbt, btrPersonalDetailOptionRg,
          btrPersonalDetailExtraLayoutMainLayout, btrPersonalDetailSignatureConsentLayout,
          btrPersonalDetailExtraLayout, btrPersonalDetailPhonetvDividerOne,
          btrPersonalDetailSignatureLayout, btrPersonalDetailOccupationspr,
          btrPersonalDetailNationalityspr, btrPersonalDetailSourcespr, btrPersonalDetailPurposespr,
          btrPersonalDetailResidencyWardPopup, btrPersonalDetailResidencyDistrictPopup,
          btrPersonalDetailResidencyProvincePopup, btrPersonalDetailResidencyPostalPopup,
          btrPersonalDetailNationalityPopup2, btrPersonalDetailStreetPopup,
          btrPersonalDetailApartmentPopup, btrPersonalDetailFloorPopup, btrPersonalDetailUnitPopup,
          btrPersonalDetailBuildingPopup, btrPersonalDetailOccupationPopup,
          btrPersonalDetailEmployerPopup, btrPersonalDetailAnualIncomePopup,
          btrPersonalDetailSourcePopup, btrPersonalDetailPurposePopup, btrPersonalDetailRemarkPopup,
          btrPersonalDetailReferencePopup, btrPersonalDetailEmrgcContactPopup,
          btrPersonalDetailDeclarationTvOne, btrPersonalDetailDeclarationTvTwo,
          btrPersonalDetailDeclarationTvThree, btrPersonalDetailDeclarationTvFour, remarksTieltv,
          btrPersonalDetailSignatureName, btrPersonalDetailDateLl,
          btrPersonalDetailDeclarationTvFive, btrPersonalDetailKycResultCompleteDataTv);
    }
    // Reached only through a break out of the labelled block. getResourceName turns the failing
    // int id into its full resource name, so the message names a layout id rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind never hand back a partial binding. The
    // caller gets an unchecked exception naming the first required view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
