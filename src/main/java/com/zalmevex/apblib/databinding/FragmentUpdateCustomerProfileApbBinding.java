/*
 * Binds the views of layout R.layout.fragment_update_customer_profile_apb to typed final fields,
 * so callers reach each widget without their own findViewById calls. Both inflate overloads
 * inflate that layout and hand its root to bind. bind looks up 150 child views by id in a fixed
 * order. Only when every lookup succeeds does it call the private constructor, which stores them;
 * getRoot then returns the LinearLayout root. If a view is missing, bind stops at the first
 * failure and throws a NullPointerException naming that view's resource id. Every field is final
 * and set once, and the class keeps no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose one required method is getRoot; every other member here serves to
 * build an instance. The class is final and its constructor is private, so the static inflate and
 * bind methods are the only ways to get an instance, and both end in bind. An instance only holds
 * references to views it does not own, and keeping it alive keeps the whole bound tree reachable.
 */
public final class FragmentUpdateCustomerProfileApbBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and returned by getRoot. It is typed LinearLayout
     * because bind casts the view it receives to that class once all lookups succeed. A layout
     * whose top element is any other class makes that cast throw a ClassCastException, so no
     * instance is created.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btCorrespondenceProceed;

    @NonNull
    public final Button btIncomeProceed;

    @NonNull
    public final Button btNomineeProceed;

    @NonNull
    public final Button btOtherProceed;

    @NonNull
    public final Button btPanProceed;

    @NonNull
    public final Button btSubmit;

    /**
     * The five ImageButton fields btnCamera1 to btnCamera5 are bound to ids btn_camera1 to
     * btn_camera5 in matching number order, so btnCamera3 always holds the view with id
     * btn_camera3. The fields use camel case while the ids use underscores.
     */
    @NonNull
    public final ImageButton btnCamera1;

    @NonNull
    public final ImageButton btnCamera2;

    @NonNull
    public final ImageButton btnCamera3;

    @NonNull
    public final ImageButton btnCamera4;

    @NonNull
    public final ImageButton btnCamera5;

    /**
     * Both CheckBox fields are bound to underscore ids, checkbox_consent and
     * checkbox_esign_declaration. Their checked state is never read or copied here; it lives only
     * on the views.
     */
    @NonNull
    public final CheckBox checkboxConsent;

    @NonNull
    public final CheckBox checkboxEsignDeclaration;

    /**
     * From here to etUpdateStreet, 33 fields are typed SecureInputView, a type from another
     * package. This class does nothing with them beyond storing them, and the only thing its code
     * needs from that type is that it is a View subtype, which is what the lookup in bind returns.
     * If the layout has a view of another class under one of these ids, the implicit cast at that
     * assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final SecureInputView etAgricultureIncome;

    /**
     * Three views share the FatherName suffix: this input, tilFatherName and tvFatherName. Each is
     * bound by its own id and its own lookup, and this class links them in no other way.
     */
    @NonNull
    public final SecureInputView etFatherName;

    @NonNull
    public final SecureInputView etGuardianCity;

    @NonNull
    public final SecureInputView etGuardianDOB;

    @NonNull
    public final SecureInputView etGuardianDistrict;

    @NonNull
    public final SecureInputView etGuardianHouseNumber;

    @NonNull
    public final SecureInputView etGuardianLandmark;

    @NonNull
    public final SecureInputView etGuardianLocality;

    @NonNull
    public final SecureInputView etGuardianName;

    @NonNull
    public final SecureInputView etGuardianPIN;

    @NonNull
    public final SecureInputView etGuardianState;

    @NonNull
    public final SecureInputView etGuardianStreetName;

    @NonNull
    public final SecureInputView etMotherName;

    @NonNull
    public final SecureInputView etNewNominationHouseNumber;

    @NonNull
    public final SecureInputView etNewNominationStreetName;

    @NonNull
    public final SecureInputView etNominationCity;

    @NonNull
    public final SecureInputView etNominationDOB;

    @NonNull
    public final SecureInputView etNominationDistrict;

    @NonNull
    public final SecureInputView etNominationLandmark;

    @NonNull
    public final SecureInputView etNominationLocality;

    @NonNull
    public final SecureInputView etNominationName;

    @NonNull
    public final SecureInputView etNominationPIN;

    @NonNull
    public final SecureInputView etNominationState;

    @NonNull
    public final SecureInputView etNonAgricultureInocme;

    /**
     * etPanNumber, tilPanNumber, tvPanNumber and tvPanNumberText are four separate lookups on four
     * separate ids. Finding one says nothing about the others, and each failure is reported under
     * its own id.
     */
    @NonNull
    public final SecureInputView etPanNumber;

    /**
     * The eight etUpdate fields are bound to underscore ids such as et_update_city. The earlier et
     * fields, by contrast, use ids spelled exactly like the field names.
     */
    @NonNull
    public final SecureInputView etUpdateCity;

    @NonNull
    public final SecureInputView etUpdateDistrict;

    @NonNull
    public final SecureInputView etUpdateHouse;

    @NonNull
    public final SecureInputView etUpdateLandmark;

    @NonNull
    public final SecureInputView etUpdateLocality;

    @NonNull
    public final SecureInputView etUpdatePin;

    @NonNull
    public final SecureInputView etUpdateState;

    @NonNull
    public final SecureInputView etUpdateStreet;

    /**
     * Bound to the id imgView_finger_print, which mixes camel case and underscores. The R.id
     * constant in bind must be written with exactly that spelling.
     */
    @NonNull
    public final ImageView imgViewFingerPrint;

    /**
     * Eight TextInputLayout fields from the Material library, inputLayoutUpdateCity to
     * inputLayoutUpdateStreet, are bound to ids of the form input_layout_update_city. Each shares
     * a suffix with one etUpdate field, but this class relates them only by name. Nothing here
     * checks that an input sits inside the box of the same suffix.
     */
    @NonNull
    public final TextInputLayout inputLayoutUpdateCity;

    @NonNull
    public final TextInputLayout inputLayoutUpdateDistrit;

    @NonNull
    public final TextInputLayout inputLayoutUpdateHouse;

    @NonNull
    public final TextInputLayout inputLayoutUpdateLandmark;

    @NonNull
    public final TextInputLayout inputLayoutUpdateLocality;

    @NonNull
    public final TextInputLayout inputLayoutUpdatePin;

    @NonNull
    public final TextInputLayout inputLayoutUpdateState;

    @NonNull
    public final TextInputLayout inputLayoutUpdateStreet;

    /**
     * Five ImageView fields, each bound to an id spelled exactly like the field name, such as
     * R.id.ivIncomeDetailsArraow.
     */
    @NonNull
    public final ImageView ivCorrespondenceDetailsArrow;

    @NonNull
    public final ImageView ivIncomeDetailsArraow;

    @NonNull
    public final ImageView ivNomineeArraow;

    @NonNull
    public final ImageView ivOtherDetailsArraow;

    @NonNull
    public final ImageView ivPanDetailsArraow;

    /**
     * Eighteen LinearLayout fields follow. Because the lookup in bind searches only below the view
     * it is given, none of them can be the root itself, which is reachable only through getRoot.
     */
    @NonNull
    public final LinearLayout llCorrespondenceCheck;

    @NonNull
    public final LinearLayout llEsign;

    @NonNull
    public final LinearLayout llFragEsignDeclaration;

    @NonNull
    public final LinearLayout llGuardianAddress;

    @NonNull
    public final LinearLayout llGuardianDetail;

    @NonNull
    public final LinearLayout llGuardianDetailCheck;

    @NonNull
    public final LinearLayout llIncomeDetails;

    @NonNull
    public final LinearLayout llIncomeDetailsCheck;

    @NonNull
    public final LinearLayout llLabelFormIncome;

    @NonNull
    public final LinearLayout llNomination;

    @NonNull
    public final LinearLayout llNominationCheck;

    @NonNull
    public final LinearLayout llNomineeAddreess;

    @NonNull
    public final LinearLayout llOtherDetails;

    @NonNull
    public final LinearLayout llOtherDetailsCheck;

    @NonNull
    public final LinearLayout llPanDetails;

    @NonNull
    public final LinearLayout llPanDetailsCheck;

    @NonNull
    public final LinearLayout llUpdateCorrespondence;

    @NonNull
    public final LinearLayout llUpdateCustomerCorrespondence;

    /**
     * Five RelativeLayout fields, each bound to an id spelled like the field, such as
     * R.id.rlPanDetail.
     */
    @NonNull
    public final RelativeLayout rlCorrespondenceDetail;

    @NonNull
    public final RelativeLayout rlIncomeDetail;

    @NonNull
    public final RelativeLayout rlNomineeDetail;

    @NonNull
    public final RelativeLayout rlOtherDetail;

    @NonNull
    public final RelativeLayout rlPanDetail;

    /**
     * Eight Spinner fields. The binding stores only the widgets: no adapter, selection or listener
     * is set here, so each spinner holds whatever the layout and later code give it.
     */
    @NonNull
    public final Spinner spAgricultureIncome;

    @NonNull
    public final Spinner spAnnualIncome;

    @NonNull
    public final Spinner spGuardianRelation;

    @NonNull
    public final Spinner spIdType;

    @NonNull
    public final Spinner spMaritalStatus;

    @NonNull
    public final Spinner spNominationRelation;

    @NonNull
    public final Spinner spNonAgricultureIncome;

    @NonNull
    public final Spinner spOccupation;

    /**
     * The ScrollView is a descendant of the root LinearLayout, not the root, so code that scrolls
     * must use this field rather than getRoot.
     */
    @NonNull
    public final ScrollView svUpdateProfile;

    /**
     * Twenty-one TextInputLayout fields with the til prefix, bound to ids spelled like the fields.
     * With the eight inputLayoutUpdate fields that makes 29 TextInputLayout references in all.
     */
    @NonNull
    public final TextInputLayout tilAgricultureIncome;

    @NonNull
    public final TextInputLayout tilFatherName;

    @NonNull
    public final TextInputLayout tilGuardianCity;

    @NonNull
    public final TextInputLayout tilGuardianDOB;

    @NonNull
    public final TextInputLayout tilGuardianDistrict;

    @NonNull
    public final TextInputLayout tilGuardianHouseNumber;

    @NonNull
    public final TextInputLayout tilGuardianName;

    @NonNull
    public final TextInputLayout tilGuardianPIN;

    @NonNull
    public final TextInputLayout tilGuardianState;

    @NonNull
    public final TextInputLayout tilGuardianStreetName;

    @NonNull
    public final TextInputLayout tilMotherName;

    @NonNull
    public final TextInputLayout tilNominationDOB;

    @NonNull
    public final TextInputLayout tilNominationName;

    @NonNull
    public final TextInputLayout tilNomineeCity;

    @NonNull
    public final TextInputLayout tilNomineeDistrict;

    @NonNull
    public final TextInputLayout tilNomineeHouseNumber;

    @NonNull
    public final TextInputLayout tilNomineePIN;

    @NonNull
    public final TextInputLayout tilNomineeState;

    @NonNull
    public final TextInputLayout tilNomineeStreetName;

    @NonNull
    public final TextInputLayout tilNonAgricultureIncome;

    @NonNull
    public final TextInputLayout tilPanNumber;

    /**
     * Thirty-seven TextView fields close the list. A few are bound to underscore ids, such as
     * tv_consent and the tv_frag and tv_esign ids; the rest match their field names exactly.
     */
    @NonNull
    public final TextView tvAgricultueIncome;

    @NonNull
    public final TextView tvAnnualIncome;

    @NonNull
    public final TextView tvCameraMessage;

    @NonNull
    public final TextView tvConsent;

    @NonNull
    public final TextView tvCorrespondenceCity;

    @NonNull
    public final TextView tvCorrespondenceDistrict;

    @NonNull
    public final TextView tvCorrespondenceHouse;

    @NonNull
    public final TextView tvCorrespondenceLandMark;

    @NonNull
    public final TextView tvCorrespondenceLocality;

    @NonNull
    public final TextView tvCorrespondencePin;

    @NonNull
    public final TextView tvCorrespondenceState;

    @NonNull
    public final TextView tvCorrespondenceStreet;

    @NonNull
    public final TextView tvEsignAgriculturalIncome;

    @NonNull
    public final TextView tvEsignNonagriculturalIncome;

    @NonNull
    public final TextView tvFatherName;

    @NonNull
    public final TextView tvFragEsignCardTitle;

    @NonNull
    public final TextView tvFragEsignDeclaration;

    @NonNull
    public final TextView tvFragEsignTitle;

    @NonNull
    public final TextView tvFragFingerError;

    @NonNull
    public final TextView tvGuardianAddress;

    /**
     * The guardian TextViews come in pairs such as tvGuardianAddress and tvGuardianAddressText,
     * each pair bound to two distinct ids. This class stores both and relates them in no other
     * way.
     */
    @NonNull
    public final TextView tvGuardianAddressText;

    @NonNull
    public final TextView tvGuardianDOB;

    @NonNull
    public final TextView tvGuardianDOBText;

    @NonNull
    public final TextView tvGuardianName;

    @NonNull
    public final TextView tvGuardianNameText;

    @NonNull
    public final TextView tvGuardianRelationShip;

    @NonNull
    public final TextView tvGuardianRelationShipText;

    @NonNull
    public final TextView tvMaritalStatus;

    @NonNull
    public final TextView tvMotherName;

    @NonNull
    public final TextView tvNominationAddress;

    @NonNull
    public final TextView tvNominationDOB;

    @NonNull
    public final TextView tvNominationName;

    @NonNull
    public final TextView tvNominationRelationShip;

    @NonNull
    public final TextView tvNonAgricultureIncome;

    @NonNull
    public final TextView tvOccupation;

    @NonNull
    public final TextView tvPanNumber;

    @NonNull
    public final TextView tvPanNumberText;

    /**
     * Private and called only from bind, with one parameter per field in the same order as the
     * field declarations. Many parameters share a type; 37 are TextView alone. Swapping two
     * same-typed arguments at the call in bind therefore still compiles, but it stores each view
     * in the other's field. Adding a view means editing the fields, this parameter list, the
     * assignments, the lookups and the call in bind together.
     */
    private FragmentUpdateCustomerProfileApbBinding(@NonNull LinearLayout rootView,
        @NonNull Button btCorrespondenceProceed, @NonNull Button btIncomeProceed,
        @NonNull Button btNomineeProceed, @NonNull Button btOtherProceed,
        @NonNull Button btPanProceed, @NonNull Button btSubmit, @NonNull ImageButton btnCamera1,
        @NonNull ImageButton btnCamera2, @NonNull ImageButton btnCamera3,
        @NonNull ImageButton btnCamera4, @NonNull ImageButton btnCamera5,
        @NonNull CheckBox checkboxConsent, @NonNull CheckBox checkboxEsignDeclaration,
        @NonNull SecureInputView etAgricultureIncome, @NonNull SecureInputView etFatherName,
        @NonNull SecureInputView etGuardianCity, @NonNull SecureInputView etGuardianDOB,
        @NonNull SecureInputView etGuardianDistrict, @NonNull SecureInputView etGuardianHouseNumber,
        @NonNull SecureInputView etGuardianLandmark, @NonNull SecureInputView etGuardianLocality,
        @NonNull SecureInputView etGuardianName, @NonNull SecureInputView etGuardianPIN,
        @NonNull SecureInputView etGuardianState, @NonNull SecureInputView etGuardianStreetName,
        @NonNull SecureInputView etMotherName, @NonNull SecureInputView etNewNominationHouseNumber,
        @NonNull SecureInputView etNewNominationStreetName, @NonNull SecureInputView etNominationCity,
        @NonNull SecureInputView etNominationDOB, @NonNull SecureInputView etNominationDistrict,
        @NonNull SecureInputView etNominationLandmark, @NonNull SecureInputView etNominationLocality,
        @NonNull SecureInputView etNominationName, @NonNull SecureInputView etNominationPIN,
        @NonNull SecureInputView etNominationState, @NonNull SecureInputView etNonAgricultureInocme,
        @NonNull SecureInputView etPanNumber, @NonNull SecureInputView etUpdateCity,
        @NonNull SecureInputView etUpdateDistrict, @NonNull SecureInputView etUpdateHouse,
        @NonNull SecureInputView etUpdateLandmark, @NonNull SecureInputView etUpdateLocality,
        @NonNull SecureInputView etUpdatePin, @NonNull SecureInputView etUpdateState,
        @NonNull SecureInputView etUpdateStreet, @NonNull ImageView imgViewFingerPrint,
        @NonNull TextInputLayout inputLayoutUpdateCity,
        @NonNull TextInputLayout inputLayoutUpdateDistrit,
        @NonNull TextInputLayout inputLayoutUpdateHouse,
        @NonNull TextInputLayout inputLayoutUpdateLandmark,
        @NonNull TextInputLayout inputLayoutUpdateLocality,
        @NonNull TextInputLayout inputLayoutUpdatePin,
        @NonNull TextInputLayout inputLayoutUpdateState,
        @NonNull TextInputLayout inputLayoutUpdateStreet,
        @NonNull ImageView ivCorrespondenceDetailsArrow, @NonNull ImageView ivIncomeDetailsArraow,
        @NonNull ImageView ivNomineeArraow, @NonNull ImageView ivOtherDetailsArraow,
        @NonNull ImageView ivPanDetailsArraow, @NonNull LinearLayout llCorrespondenceCheck,
        @NonNull LinearLayout llEsign, @NonNull LinearLayout llFragEsignDeclaration,
        @NonNull LinearLayout llGuardianAddress, @NonNull LinearLayout llGuardianDetail,
        @NonNull LinearLayout llGuardianDetailCheck, @NonNull LinearLayout llIncomeDetails,
        @NonNull LinearLayout llIncomeDetailsCheck, @NonNull LinearLayout llLabelFormIncome,
        @NonNull LinearLayout llNomination, @NonNull LinearLayout llNominationCheck,
        @NonNull LinearLayout llNomineeAddreess, @NonNull LinearLayout llOtherDetails,
        @NonNull LinearLayout llOtherDetailsCheck, @NonNull LinearLayout llPanDetails,
        @NonNull LinearLayout llPanDetailsCheck, @NonNull LinearLayout llUpdateCorrespondence,
        @NonNull LinearLayout llUpdateCustomerCorrespondence,
        @NonNull RelativeLayout rlCorrespondenceDetail, @NonNull RelativeLayout rlIncomeDetail,
        @NonNull RelativeLayout rlNomineeDetail, @NonNull RelativeLayout rlOtherDetail,
        @NonNull RelativeLayout rlPanDetail, @NonNull Spinner spAgricultureIncome,
        @NonNull Spinner spAnnualIncome, @NonNull Spinner spGuardianRelation,
        @NonNull Spinner spIdType, @NonNull Spinner spMaritalStatus,
        @NonNull Spinner spNominationRelation, @NonNull Spinner spNonAgricultureIncome,
        @NonNull Spinner spOccupation, @NonNull ScrollView svUpdateProfile,
        @NonNull TextInputLayout tilAgricultureIncome, @NonNull TextInputLayout tilFatherName,
        @NonNull TextInputLayout tilGuardianCity, @NonNull TextInputLayout tilGuardianDOB,
        @NonNull TextInputLayout tilGuardianDistrict, @NonNull TextInputLayout tilGuardianHouseNumber,
        @NonNull TextInputLayout tilGuardianName, @NonNull TextInputLayout tilGuardianPIN,
        @NonNull TextInputLayout tilGuardianState, @NonNull TextInputLayout tilGuardianStreetName,
        @NonNull TextInputLayout tilMotherName, @NonNull TextInputLayout tilNominationDOB,
        @NonNull TextInputLayout tilNominationName, @NonNull TextInputLayout tilNomineeCity,
        @NonNull TextInputLayout tilNomineeDistrict,
        @NonNull TextInputLayout tilNomineeHouseNumber, @NonNull TextInputLayout tilNomineePIN,
        @NonNull TextInputLayout tilNomineeState, @NonNull TextInputLayout tilNomineeStreetName,
        @NonNull TextInputLayout tilNonAgricultureIncome, @NonNull TextInputLayout tilPanNumber,
        @NonNull TextView tvAgricultueIncome, @NonNull TextView tvAnnualIncome,
        @NonNull TextView tvCameraMessage, @NonNull TextView tvConsent,
        @NonNull TextView tvCorrespondenceCity, @NonNull TextView tvCorrespondenceDistrict,
        @NonNull TextView tvCorrespondenceHouse, @NonNull TextView tvCorrespondenceLandMark,
        @NonNull TextView tvCorrespondenceLocality, @NonNull TextView tvCorrespondencePin,
        @NonNull TextView tvCorrespondenceState, @NonNull TextView tvCorrespondenceStreet,
        @NonNull TextView tvEsignAgriculturalIncome,
        @NonNull TextView tvEsignNonagriculturalIncome, @NonNull TextView tvFatherName,
        @NonNull TextView tvFragEsignCardTitle, @NonNull TextView tvFragEsignDeclaration,
        @NonNull TextView tvFragEsignTitle, @NonNull TextView tvFragFingerError,
        @NonNull TextView tvGuardianAddress, @NonNull TextView tvGuardianAddressText,
        @NonNull TextView tvGuardianDOB, @NonNull TextView tvGuardianDOBText,
        @NonNull TextView tvGuardianName, @NonNull TextView tvGuardianNameText,
        @NonNull TextView tvGuardianRelationShip,
        @NonNull TextView tvGuardianRelationShipText, @NonNull TextView tvMaritalStatus,
        @NonNull TextView tvMotherName, @NonNull TextView tvNominationAddress,
        @NonNull TextView tvNominationDOB, @NonNull TextView tvNominationName,
        @NonNull TextView tvNominationRelationShip, @NonNull TextView tvNonAgricultureIncome,
        @NonNull TextView tvOccupation, @NonNull TextView tvPanNumber,
        @NonNull TextView tvPanNumberText) {
        // Plain stores with no checks of their own. The guarantee that no argument is null comes
        // from bind, which throws before calling this constructor if any lookup failed.
        this.rootView = rootView;
        this.btCorrespondenceProceed = btCorrespondenceProceed;
        this.btIncomeProceed = btIncomeProceed;
        this.btNomineeProceed = btNomineeProceed;
        this.btOtherProceed = btOtherProceed;
        this.btPanProceed = btPanProceed;
        this.btSubmit = btSubmit;
        this.btnCamera1 = btnCamera1;
        this.btnCamera2 = btnCamera2;
        this.btnCamera3 = btnCamera3;
        this.btnCamera4 = btnCamera4;
        this.btnCamera5 = btnCamera5;
        this.checkboxConsent = checkboxConsent;
        this.checkboxEsignDeclaration = checkboxEsignDeclaration;
        this.etAgricultureIncome = etAgricultureIncome;
        this.etFatherName = etFatherName;
        this.etGuardianCity = etGuardianCity;
        this.etGuardianDOB = etGuardianDOB;
        this.etGuardianDistrict = etGuardianDistrict;
        this.etGuardianHouseNumber = etGuardianHouseNumber;
        this.etGuardianLandmark = etGuardianLandmark;
        this.etGuardianLocality = etGuardianLocality;
        this.etGuardianName = etGuardianName;
        this.etGuardianPIN = etGuardianPIN;
        this.etGuardianState = etGuardianState;
        this.etGuardianStreetName = etGuardianStreetName;
        this.etMotherName = etMotherName;
        this.etNewNominationHouseNumber = etNewNominationHouseNumber;
        this.etNewNominationStreetName = etNewNominationStreetName;
        this.etNominationCity = etNominationCity;
        this.etNominationDOB = etNominationDOB;
        this.etNominationDistrict = etNominationDistrict;
        this.etNominationLandmark = etNominationLandmark;
        this.etNominationLocality = etNominationLocality;
        this.etNominationName = etNominationName;
        this.etNominationPIN = etNominationPIN;
        this.etNominationState = etNominationState;
        this.etNonAgricultureInocme = etNonAgricultureInocme;
        this.etPanNumber = etPanNumber;
        this.etUpdateCity = etUpdateCity;
        this.etUpdateDistrict = etUpdateDistrict;
        this.etUpdateHouse = etUpdateHouse;
        this.etUpdateLandmark = etUpdateLandmark;
        this.etUpdateLocality = etUpdateLocality;
        this.etUpdatePin = etUpdatePin;
        this.etUpdateState = etUpdateState;
        this.etUpdateStreet = etUpdateStreet;
        this.imgViewFingerPrint = imgViewFingerPrint;
        this.inputLayoutUpdateCity = inputLayoutUpdateCity;
        this.inputLayoutUpdateDistrit = inputLayoutUpdateDistrit;
        this.inputLayoutUpdateHouse = inputLayoutUpdateHouse;
        this.inputLayoutUpdateLandmark = inputLayoutUpdateLandmark;
        this.inputLayoutUpdateLocality = inputLayoutUpdateLocality;
        this.inputLayoutUpdatePin = inputLayoutUpdatePin;
        this.inputLayoutUpdateState = inputLayoutUpdateState;
        this.inputLayoutUpdateStreet = inputLayoutUpdateStreet;
        this.ivCorrespondenceDetailsArrow = ivCorrespondenceDetailsArrow;
        this.ivIncomeDetailsArraow = ivIncomeDetailsArraow;
        this.ivNomineeArraow = ivNomineeArraow;
        this.ivOtherDetailsArraow = ivOtherDetailsArraow;
        this.ivPanDetailsArraow = ivPanDetailsArraow;
        this.llCorrespondenceCheck = llCorrespondenceCheck;
        this.llEsign = llEsign;
        this.llFragEsignDeclaration = llFragEsignDeclaration;
        this.llGuardianAddress = llGuardianAddress;
        this.llGuardianDetail = llGuardianDetail;
        this.llGuardianDetailCheck = llGuardianDetailCheck;
        this.llIncomeDetails = llIncomeDetails;
        this.llIncomeDetailsCheck = llIncomeDetailsCheck;
        this.llLabelFormIncome = llLabelFormIncome;
        this.llNomination = llNomination;
        this.llNominationCheck = llNominationCheck;
        this.llNomineeAddreess = llNomineeAddreess;
        this.llOtherDetails = llOtherDetails;
        this.llOtherDetailsCheck = llOtherDetailsCheck;
        this.llPanDetails = llPanDetails;
        this.llPanDetailsCheck = llPanDetailsCheck;
        this.llUpdateCorrespondence = llUpdateCorrespondence;
        this.llUpdateCustomerCorrespondence = llUpdateCustomerCorrespondence;
        this.rlCorrespondenceDetail = rlCorrespondenceDetail;
        this.rlIncomeDetail = rlIncomeDetail;
        this.rlNomineeDetail = rlNomineeDetail;
        this.rlOtherDetail = rlOtherDetail;
        this.rlPanDetail = rlPanDetail;
        this.spAgricultureIncome = spAgricultureIncome;
        this.spAnnualIncome = spAnnualIncome;
        this.spGuardianRelation = spGuardianRelation;
        this.spIdType = spIdType;
        this.spMaritalStatus = spMaritalStatus;
        this.spNominationRelation = spNominationRelation;
        this.spNonAgricultureIncome = spNonAgricultureIncome;
        this.spOccupation = spOccupation;
        this.svUpdateProfile = svUpdateProfile;
        this.tilAgricultureIncome = tilAgricultureIncome;
        this.tilFatherName = tilFatherName;
        this.tilGuardianCity = tilGuardianCity;
        this.tilGuardianDOB = tilGuardianDOB;
        this.tilGuardianDistrict = tilGuardianDistrict;
        this.tilGuardianHouseNumber = tilGuardianHouseNumber;
        this.tilGuardianName = tilGuardianName;
        this.tilGuardianPIN = tilGuardianPIN;
        this.tilGuardianState = tilGuardianState;
        this.tilGuardianStreetName = tilGuardianStreetName;
        this.tilMotherName = tilMotherName;
        this.tilNominationDOB = tilNominationDOB;
        this.tilNominationName = tilNominationName;
        this.tilNomineeCity = tilNomineeCity;
        this.tilNomineeDistrict = tilNomineeDistrict;
        this.tilNomineeHouseNumber = tilNomineeHouseNumber;
        this.tilNomineePIN = tilNomineePIN;
        this.tilNomineeState = tilNomineeState;
        this.tilNomineeStreetName = tilNomineeStreetName;
        this.tilNonAgricultureIncome = tilNonAgricultureIncome;
        this.tilPanNumber = tilPanNumber;
        this.tvAgricultueIncome = tvAgricultueIncome;
        this.tvAnnualIncome = tvAnnualIncome;
        this.tvCameraMessage = tvCameraMessage;
        this.tvConsent = tvConsent;
        this.tvCorrespondenceCity = tvCorrespondenceCity;
        this.tvCorrespondenceDistrict = tvCorrespondenceDistrict;
        this.tvCorrespondenceHouse = tvCorrespondenceHouse;
        this.tvCorrespondenceLandMark = tvCorrespondenceLandMark;
        this.tvCorrespondenceLocality = tvCorrespondenceLocality;
        this.tvCorrespondencePin = tvCorrespondencePin;
        this.tvCorrespondenceState = tvCorrespondenceState;
        this.tvCorrespondenceStreet = tvCorrespondenceStreet;
        this.tvEsignAgriculturalIncome = tvEsignAgriculturalIncome;
        this.tvEsignNonagriculturalIncome = tvEsignNonagriculturalIncome;
        this.tvFatherName = tvFatherName;
        this.tvFragEsignCardTitle = tvFragEsignCardTitle;
        this.tvFragEsignDeclaration = tvFragEsignDeclaration;
        this.tvFragEsignTitle = tvFragEsignTitle;
        this.tvFragFingerError = tvFragFingerError;
        this.tvGuardianAddress = tvGuardianAddress;
        this.tvGuardianAddressText = tvGuardianAddressText;
        this.tvGuardianDOB = tvGuardianDOB;
        this.tvGuardianDOBText = tvGuardianDOBText;
        this.tvGuardianName = tvGuardianName;
        this.tvGuardianNameText = tvGuardianNameText;
        this.tvGuardianRelationShip = tvGuardianRelationShip;
        this.tvGuardianRelationShipText = tvGuardianRelationShipText;
        this.tvMaritalStatus = tvMaritalStatus;
        this.tvMotherName = tvMotherName;
        this.tvNominationAddress = tvNominationAddress;
        this.tvNominationDOB = tvNominationDOB;
        this.tvNominationName = tvNominationName;
        this.tvNominationRelationShip = tvNominationRelationShip;
        this.tvNonAgricultureIncome = tvNonAgricultureIncome;
        this.tvOccupation = tvOccupation;
        this.tvPanNumber = tvPanNumber;
        // The constructor only stores references. It attaches no listeners, computes no derived
        // state and touches no view property.
        this.tvPanNumberText = tvPanNumberText;
    }

    /**
     * Returns the same LinearLayout object that bind received, not a copy. The return type narrows
     * the View declared by ViewBinding to LinearLayout, so callers can use it as a LinearLayout
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // No lookup happens here, so repeated calls return the same object at no cost.
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, exactly as inflate(inflater, null, false) does.
     * Without a parent, LayoutInflater has no container to build LayoutParams from, so the layout_
     * attributes on the layout's root element are not applied. The caller gets a detached tree and
     * must add getRoot to a container itself.
     */
    @NonNull
    public static FragmentUpdateCustomerProfileApbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When parent is given, it is used during inflation to build
     * the root's LayoutParams. Attaching is done separately afterwards, so bind always receives
     * the layout's own root.
     */
    @NonNull
    public static FragmentUpdateCustomerProfileApbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When asked to attach, LayoutInflater returns the
        // parent instead of the new view. Passing attachToParent straight through would, for true,
        // hand the parent to bind: the lookups would search the parent's whole tree, and the
        // LinearLayout cast would apply to the parent. Attaching separately keeps root as the
        // inflated view in both cases.
        View root = inflater.inflate(R.layout.fragment_update_customer_profile_apb, parent, false);
        // With attachToParent true, parent is dereferenced here, so that combination requires a
        // non-null parent. The view is added before bind runs, so if bind then throws, root is
        // already a child of parent.
        if (attachToParent) {
            // Since inflation was given parent, root already carries LayoutParams built by that
            // parent, and addView keeps them. The view is appended after parent's existing
            // children.
            parent.addView(root);
        }
        // Both overloads return what bind builds and add nothing else, so every instance is made
        // the same way.
        return bind(root);
    }

    /**
     * Builds a binding over an already inflated tree. rootView must be a LinearLayout and must
     * contain, among its descendants, a view for each of the 150 ids checked below. The lookups
     * run one at a time in field order and stop at the first null. Only when all succeed does bind
     * cast rootView and call the constructor, so it never returns a partly filled binding.
     */
    @NonNull
    public static FragmentUpdateCustomerProfileApbBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // A labelled block: each break missingId jumps past the rest of the block, including the
        // return, to the code after its closing brace. The success path leaves only through the
        // return, so the lines after the block run only for a failed lookup. The label shares its
        // spelling with the String declared after the block; Java keeps labels and variables
        // apart, so they do not clash.
        missingId: {
            // Worked case: if the layout lacks btIncomeProceed, id first becomes
            // R.id.btCorrespondenceProceed and that view is found. id then becomes
            // R.id.btIncomeProceed, the lookup returns null and the break fires. The message built
            // after the block therefore names btIncomeProceed. Each break follows an assignment,
            // which also satisfies Java's definite-assignment rule for reading id after the block.
            id = R.id.btCorrespondenceProceed;
            // findChildViewById searches only below rootView, trying its direct children in index
            // order, and returns null when rootView is not a ViewGroup, which makes this first
            // lookup fail. Its result type is inferred from the variable, so the cast to Button
            // happens at this assignment. A view of another class under this id throws
            // ClassCastException rather than NullPointerException.
            Button btCorrespondenceProceed = ViewBindings.findChildViewById(rootView, id);
            // A null here means the id is absent below rootView. No later lookup runs, so a layout
            // missing several views reports only the first one in this order.
            if (btCorrespondenceProceed == null) {
                break missingId;
            }

            // If an id occurs more than once below rootView, the lookup returns the first match it
            // reaches, checking each child subtree in turn. Any other views with that id are left
            // unbound.
            id = R.id.btIncomeProceed;
            Button btIncomeProceed = ViewBindings.findChildViewById(rootView, id);
            if (btIncomeProceed == null) {
                break missingId;
            }

            id = R.id.btNomineeProceed;
            Button btNomineeProceed = ViewBindings.findChildViewById(rootView, id);
            if (btNomineeProceed == null) {
                break missingId;
            }

            id = R.id.btOtherProceed;
            Button btOtherProceed = ViewBindings.findChildViewById(rootView, id);
            if (btOtherProceed == null) {
                break missingId;
            }

            id = R.id.btPanProceed;
            Button btPanProceed = ViewBindings.findChildViewById(rootView, id);
            if (btPanProceed == null) {
                break missingId;
            }

            id = R.id.btSubmit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            // The camera button ids use underscores, btn_camera1 to btn_camera5, while the locals
            // and fields use camel case. Each lookup spells the mapping out rather than deriving
            // it from a naming rule.
            id = R.id.btn_camera1;
            ImageButton btnCamera1 = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera1 == null) {
                break missingId;
            }

            id = R.id.btn_camera2;
            ImageButton btnCamera2 = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera2 == null) {
                break missingId;
            }

            id = R.id.btn_camera3;
            ImageButton btnCamera3 = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera3 == null) {
                break missingId;
            }

            id = R.id.btn_camera4;
            ImageButton btnCamera4 = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera4 == null) {
                break missingId;
            }

            // The camera buttons are bound one by one, not gathered into an array. Code that loops
            // over them must list the five fields itself.
            id = R.id.btn_camera5;
            ImageButton btnCamera5 = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera5 == null) {
                break missingId;
            }

            // Lookups never check a widget's state, so an unchecked or disabled CheckBox binds
            // like any other view.
            id = R.id.checkbox_consent;
            CheckBox checkboxConsent = ViewBindings.findChildViewById(rootView, id);
            if (checkboxConsent == null) {
                break missingId;
            }

            id = R.id.checkbox_esign_declaration;
            CheckBox checkboxEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (checkboxEsignDeclaration == null) {
                break missingId;
            }

            // The 33 SecureInputView lookups start here. Each assignment casts the found view to
            // SecureInputView, so the layout element under each of these ids must be that class or
            // a subclass of it.
            id = R.id.etAgricultureIncome;
            SecureInputView etAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
            if (etAgricultureIncome == null) {
                break missingId;
            }

            id = R.id.etFatherName;
            SecureInputView etFatherName = ViewBindings.findChildViewById(rootView, id);
            if (etFatherName == null) {
                break missingId;
            }

            id = R.id.etGuardianCity;
            SecureInputView etGuardianCity = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianCity == null) {
                break missingId;
            }

            id = R.id.etGuardianDOB;
            SecureInputView etGuardianDOB = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianDOB == null) {
                break missingId;
            }

            id = R.id.etGuardianDistrict;
            SecureInputView etGuardianDistrict = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianDistrict == null) {
                break missingId;
            }

            id = R.id.etGuardianHouseNumber;
            SecureInputView etGuardianHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianHouseNumber == null) {
                break missingId;
            }

            id = R.id.etGuardianLandmark;
            SecureInputView etGuardianLandmark = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianLandmark == null) {
                break missingId;
            }

            id = R.id.etGuardianLocality;
            SecureInputView etGuardianLocality = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianLocality == null) {
                break missingId;
            }

            id = R.id.etGuardianName;
            SecureInputView etGuardianName = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianName == null) {
                break missingId;
            }

            id = R.id.etGuardianPIN;
            SecureInputView etGuardianPIN = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianPIN == null) {
                break missingId;
            }

            id = R.id.etGuardianState;
            SecureInputView etGuardianState = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianState == null) {
                break missingId;
            }

            id = R.id.etGuardianStreetName;
            SecureInputView etGuardianStreetName = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianStreetName == null) {
                break missingId;
            }

            id = R.id.etMotherName;
            SecureInputView etMotherName = ViewBindings.findChildViewById(rootView, id);
            if (etMotherName == null) {
                break missingId;
            }

            // These two ids carry a New prefix that the other etNomination ids lack; the lookup
            // treats them no differently.
            id = R.id.etNewNominationHouseNumber;
            SecureInputView etNewNominationHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (etNewNominationHouseNumber == null) {
                break missingId;
            }

            id = R.id.etNewNominationStreetName;
            SecureInputView etNewNominationStreetName = ViewBindings.findChildViewById(rootView, id);
            if (etNewNominationStreetName == null) {
                break missingId;
            }

            id = R.id.etNominationCity;
            SecureInputView etNominationCity = ViewBindings.findChildViewById(rootView, id);
            if (etNominationCity == null) {
                break missingId;
            }

            id = R.id.etNominationDOB;
            SecureInputView etNominationDOB = ViewBindings.findChildViewById(rootView, id);
            if (etNominationDOB == null) {
                break missingId;
            }

            id = R.id.etNominationDistrict;
            SecureInputView etNominationDistrict = ViewBindings.findChildViewById(rootView, id);
            if (etNominationDistrict == null) {
                break missingId;
            }

            id = R.id.etNominationLandmark;
            SecureInputView etNominationLandmark = ViewBindings.findChildViewById(rootView, id);
            if (etNominationLandmark == null) {
                break missingId;
            }

            id = R.id.etNominationLocality;
            SecureInputView etNominationLocality = ViewBindings.findChildViewById(rootView, id);
            if (etNominationLocality == null) {
                break missingId;
            }

            id = R.id.etNominationName;
            SecureInputView etNominationName = ViewBindings.findChildViewById(rootView, id);
            if (etNominationName == null) {
                break missingId;
            }

            id = R.id.etNominationPIN;
            SecureInputView etNominationPIN = ViewBindings.findChildViewById(rootView, id);
            if (etNominationPIN == null) {
                break missingId;
            }

            id = R.id.etNominationState;
            SecureInputView etNominationState = ViewBindings.findChildViewById(rootView, id);
            if (etNominationState == null) {
                break missingId;
            }

            id = R.id.etNonAgricultureInocme;
            SecureInputView etNonAgricultureInocme = ViewBindings.findChildViewById(rootView, id);
            if (etNonAgricultureInocme == null) {
                break missingId;
            }

            id = R.id.etPanNumber;
            SecureInputView etPanNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPanNumber == null) {
                break missingId;
            }

            // The etUpdate lookups switch to underscore ids, et_update_city through
            // et_update_street, while still assigning to camel case locals.
            id = R.id.et_update_city;
            SecureInputView etUpdateCity = ViewBindings.findChildViewById(rootView, id);
            if (etUpdateCity == null) {
                break missingId;
            }

            id = R.id.et_update_district;
            SecureInputView etUpdateDistrict = ViewBindings.findChildViewById(rootView, id);
            if (etUpdateDistrict == null) {
                break missingId;
            }

            id = R.id.et_update_house;
            SecureInputView etUpdateHouse = ViewBindings.findChildViewById(rootView, id);
            if (etUpdateHouse == null) {
                break missingId;
            }

            id = R.id.et_update_landmark;
            SecureInputView etUpdateLandmark = ViewBindings.findChildViewById(rootView, id);
            if (etUpdateLandmark == null) {
                break missingId;
            }

            id = R.id.et_update_locality;
            SecureInputView etUpdateLocality = ViewBindings.findChildViewById(rootView, id);
            if (etUpdateLocality == null) {
                break missingId;
            }

            id = R.id.et_update_pin;
            SecureInputView etUpdatePin = ViewBindings.findChildViewById(rootView, id);
            if (etUpdatePin == null) {
                break missingId;
            }

            id = R.id.et_update_state;
            SecureInputView etUpdateState = ViewBindings.findChildViewById(rootView, id);
            if (etUpdateState == null) {
                break missingId;
            }

            id = R.id.et_update_street;
            SecureInputView etUpdateStreet = ViewBindings.findChildViewById(rootView, id);
            if (etUpdateStreet == null) {
                break missingId;
            }

            // The constant is written with the mixed spelling imgView_finger_print. A layout id
            // spelled any other way makes this lookup return null.
            id = R.id.imgView_finger_print;
            ImageView imgViewFingerPrint = ViewBindings.findChildViewById(rootView, id);
            if (imgViewFingerPrint == null) {
                break missingId;
            }

            // These lookups find the text input boxes by their own ids. Each etUpdate input was
            // looked up separately above and is not reached through its box.
            id = R.id.input_layout_update_city;
            TextInputLayout inputLayoutUpdateCity = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutUpdateCity == null) {
                break missingId;
            }

            id = R.id.input_layout_update_distrit;
            TextInputLayout inputLayoutUpdateDistrit = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutUpdateDistrit == null) {
                break missingId;
            }

            id = R.id.input_layout_update_house;
            TextInputLayout inputLayoutUpdateHouse = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutUpdateHouse == null) {
                break missingId;
            }

            id = R.id.input_layout_update_landmark;
            TextInputLayout inputLayoutUpdateLandmark = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutUpdateLandmark == null) {
                break missingId;
            }

            id = R.id.input_layout_update_locality;
            TextInputLayout inputLayoutUpdateLocality = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutUpdateLocality == null) {
                break missingId;
            }

            id = R.id.input_layout_update_pin;
            TextInputLayout inputLayoutUpdatePin = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutUpdatePin == null) {
                break missingId;
            }

            id = R.id.input_layout_update_state;
            TextInputLayout inputLayoutUpdateState = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutUpdateState == null) {
                break missingId;
            }

            id = R.id.input_layout_update_street;
            TextInputLayout inputLayoutUpdateStreet = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutUpdateStreet == null) {
                break missingId;
            }

            // Only the id matters to these lookups: drawables and visibility are ignored, so a
            // view set to GONE is still found and bound.
            id = R.id.ivCorrespondenceDetailsArrow;
            ImageView ivCorrespondenceDetailsArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivCorrespondenceDetailsArrow == null) {
                break missingId;
            }

            id = R.id.ivIncomeDetailsArraow;
            ImageView ivIncomeDetailsArraow = ViewBindings.findChildViewById(rootView, id);
            if (ivIncomeDetailsArraow == null) {
                break missingId;
            }

            id = R.id.ivNomineeArraow;
            ImageView ivNomineeArraow = ViewBindings.findChildViewById(rootView, id);
            if (ivNomineeArraow == null) {
                break missingId;
            }

            id = R.id.ivOtherDetailsArraow;
            ImageView ivOtherDetailsArraow = ViewBindings.findChildViewById(rootView, id);
            if (ivOtherDetailsArraow == null) {
                break missingId;
            }

            id = R.id.ivPanDetailsArraow;
            ImageView ivPanDetailsArraow = ViewBindings.findChildViewById(rootView, id);
            if (ivPanDetailsArraow == null) {
                break missingId;
            }

            // A LinearLayout found here is a descendant of rootView, never rootView itself,
            // because the search starts at rootView's children. If one of these ids sat on the
            // root element, the lookup would return null and bind would throw.
            id = R.id.llCorrespondenceCheck;
            LinearLayout llCorrespondenceCheck = ViewBindings.findChildViewById(rootView, id);
            if (llCorrespondenceCheck == null) {
                break missingId;
            }

            id = R.id.llEsign;
            LinearLayout llEsign = ViewBindings.findChildViewById(rootView, id);
            if (llEsign == null) {
                break missingId;
            }

            // Some LinearLayout ids use underscores, such as ll_frag_esign_declaration and
            // ll_label_form_income, while their locals use camel case.
            id = R.id.ll_frag_esign_declaration;
            LinearLayout llFragEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (llFragEsignDeclaration == null) {
                break missingId;
            }

            id = R.id.llGuardianAddress;
            LinearLayout llGuardianAddress = ViewBindings.findChildViewById(rootView, id);
            if (llGuardianAddress == null) {
                break missingId;
            }

            id = R.id.llGuardianDetail;
            LinearLayout llGuardianDetail = ViewBindings.findChildViewById(rootView, id);
            if (llGuardianDetail == null) {
                break missingId;
            }

            id = R.id.llGuardianDetailCheck;
            LinearLayout llGuardianDetailCheck = ViewBindings.findChildViewById(rootView, id);
            if (llGuardianDetailCheck == null) {
                break missingId;
            }

            id = R.id.llIncomeDetails;
            LinearLayout llIncomeDetails = ViewBindings.findChildViewById(rootView, id);
            if (llIncomeDetails == null) {
                break missingId;
            }

            id = R.id.llIncomeDetailsCheck;
            LinearLayout llIncomeDetailsCheck = ViewBindings.findChildViewById(rootView, id);
            if (llIncomeDetailsCheck == null) {
                break missingId;
            }

            id = R.id.ll_label_form_income;
            LinearLayout llLabelFormIncome = ViewBindings.findChildViewById(rootView, id);
            if (llLabelFormIncome == null) {
                break missingId;
            }

            id = R.id.llNomination;
            LinearLayout llNomination = ViewBindings.findChildViewById(rootView, id);
            if (llNomination == null) {
                break missingId;
            }

            id = R.id.llNominationCheck;
            LinearLayout llNominationCheck = ViewBindings.findChildViewById(rootView, id);
            if (llNominationCheck == null) {
                break missingId;
            }

            id = R.id.llNomineeAddreess;
            LinearLayout llNomineeAddreess = ViewBindings.findChildViewById(rootView, id);
            if (llNomineeAddreess == null) {
                break missingId;
            }

            id = R.id.llOtherDetails;
            LinearLayout llOtherDetails = ViewBindings.findChildViewById(rootView, id);
            if (llOtherDetails == null) {
                break missingId;
            }

            id = R.id.llOtherDetailsCheck;
            LinearLayout llOtherDetailsCheck = ViewBindings.findChildViewById(rootView, id);
            if (llOtherDetailsCheck == null) {
                break missingId;
            }

            id = R.id.llPanDetails;
            LinearLayout llPanDetails = ViewBindings.findChildViewById(rootView, id);
            if (llPanDetails == null) {
                break missingId;
            }

            id = R.id.llPanDetailsCheck;
            LinearLayout llPanDetailsCheck = ViewBindings.findChildViewById(rootView, id);
            if (llPanDetailsCheck == null) {
                break missingId;
            }

            // ll_update_correspondence and ll_update_customer_correspondence are two distinct ids,
            // and both must be present below rootView for bind to succeed.
            id = R.id.ll_update_correspondence;
            LinearLayout llUpdateCorrespondence = ViewBindings.findChildViewById(rootView, id);
            if (llUpdateCorrespondence == null) {
                break missingId;
            }

            id = R.id.ll_update_customer_correspondence;
            LinearLayout llUpdateCustomerCorrespondence = ViewBindings.findChildViewById(rootView, id);
            if (llUpdateCustomerCorrespondence == null) {
                break missingId;
            }

            // Five RelativeLayout lookups, each with an id spelled like its local.
            id = R.id.rlCorrespondenceDetail;
            RelativeLayout rlCorrespondenceDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlCorrespondenceDetail == null) {
                break missingId;
            }

            id = R.id.rlIncomeDetail;
            RelativeLayout rlIncomeDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlIncomeDetail == null) {
                break missingId;
            }

            id = R.id.rlNomineeDetail;
            RelativeLayout rlNomineeDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlNomineeDetail == null) {
                break missingId;
            }

            id = R.id.rlOtherDetail;
            RelativeLayout rlOtherDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlOtherDetail == null) {
                break missingId;
            }

            id = R.id.rlPanDetail;
            RelativeLayout rlPanDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlPanDetail == null) {
                break missingId;
            }

            // A Spinner binds the same whether or not it has an adapter yet; only its presence
            // under the id is checked.
            id = R.id.spAgricultureIncome;
            Spinner spAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
            if (spAgricultureIncome == null) {
                break missingId;
            }

            id = R.id.spAnnualIncome;
            Spinner spAnnualIncome = ViewBindings.findChildViewById(rootView, id);
            if (spAnnualIncome == null) {
                break missingId;
            }

            id = R.id.spGuardianRelation;
            Spinner spGuardianRelation = ViewBindings.findChildViewById(rootView, id);
            if (spGuardianRelation == null) {
                break missingId;
            }

            id = R.id.spIdType;
            Spinner spIdType = ViewBindings.findChildViewById(rootView, id);
            if (spIdType == null) {
                break missingId;
            }

            id = R.id.spMaritalStatus;
            Spinner spMaritalStatus = ViewBindings.findChildViewById(rootView, id);
            if (spMaritalStatus == null) {
                break missingId;
            }

            id = R.id.spNominationRelation;
            Spinner spNominationRelation = ViewBindings.findChildViewById(rootView, id);
            if (spNominationRelation == null) {
                break missingId;
            }

            id = R.id.spNonAgricultureIncome;
            Spinner spNonAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
            if (spNonAgricultureIncome == null) {
                break missingId;
            }

            id = R.id.spOccupation;
            Spinner spOccupation = ViewBindings.findChildViewById(rootView, id);
            if (spOccupation == null) {
                break missingId;
            }

            // The ScrollView is found below the root like every other view. If this ScrollView
            // were the layout's top element, this lookup would return null because the search
            // starts below rootView.
            id = R.id.svUpdateProfile;
            ScrollView svUpdateProfile = ViewBindings.findChildViewById(rootView, id);
            if (svUpdateProfile == null) {
                break missingId;
            }

            // The til lookups follow, 21 in all, each a separate search from rootView.
            id = R.id.tilAgricultureIncome;
            TextInputLayout tilAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
            if (tilAgricultureIncome == null) {
                break missingId;
            }

            id = R.id.tilFatherName;
            TextInputLayout tilFatherName = ViewBindings.findChildViewById(rootView, id);
            if (tilFatherName == null) {
                break missingId;
            }

            // til fields exist for eight of the ten etGuardian suffixes; Landmark and Locality
            // have no til counterpart among these lookups.
            id = R.id.tilGuardianCity;
            TextInputLayout tilGuardianCity = ViewBindings.findChildViewById(rootView, id);
            if (tilGuardianCity == null) {
                break missingId;
            }

            id = R.id.tilGuardianDOB;
            TextInputLayout tilGuardianDOB = ViewBindings.findChildViewById(rootView, id);
            if (tilGuardianDOB == null) {
                break missingId;
            }

            id = R.id.tilGuardianDistrict;
            TextInputLayout tilGuardianDistrict = ViewBindings.findChildViewById(rootView, id);
            if (tilGuardianDistrict == null) {
                break missingId;
            }

            id = R.id.tilGuardianHouseNumber;
            TextInputLayout tilGuardianHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilGuardianHouseNumber == null) {
                break missingId;
            }

            id = R.id.tilGuardianName;
            TextInputLayout tilGuardianName = ViewBindings.findChildViewById(rootView, id);
            if (tilGuardianName == null) {
                break missingId;
            }

            id = R.id.tilGuardianPIN;
            TextInputLayout tilGuardianPIN = ViewBindings.findChildViewById(rootView, id);
            if (tilGuardianPIN == null) {
                break missingId;
            }

            id = R.id.tilGuardianState;
            TextInputLayout tilGuardianState = ViewBindings.findChildViewById(rootView, id);
            if (tilGuardianState == null) {
                break missingId;
            }

            id = R.id.tilGuardianStreetName;
            TextInputLayout tilGuardianStreetName = ViewBindings.findChildViewById(rootView, id);
            if (tilGuardianStreetName == null) {
                break missingId;
            }

            id = R.id.tilMotherName;
            TextInputLayout tilMotherName = ViewBindings.findChildViewById(rootView, id);
            if (tilMotherName == null) {
                break missingId;
            }

            id = R.id.tilNominationDOB;
            TextInputLayout tilNominationDOB = ViewBindings.findChildViewById(rootView, id);
            if (tilNominationDOB == null) {
                break missingId;
            }

            id = R.id.tilNominationName;
            TextInputLayout tilNominationName = ViewBindings.findChildViewById(rootView, id);
            if (tilNominationName == null) {
                break missingId;
            }

            // These ids use the Nominee spelling while the matching inputs use Nomination. Each
            // lookup goes purely by the constant it names, so the two sets are found
            // independently.
            id = R.id.tilNomineeCity;
            TextInputLayout tilNomineeCity = ViewBindings.findChildViewById(rootView, id);
            if (tilNomineeCity == null) {
                break missingId;
            }

            id = R.id.tilNomineeDistrict;
            TextInputLayout tilNomineeDistrict = ViewBindings.findChildViewById(rootView, id);
            if (tilNomineeDistrict == null) {
                break missingId;
            }

            id = R.id.tilNomineeHouseNumber;
            TextInputLayout tilNomineeHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilNomineeHouseNumber == null) {
                break missingId;
            }

            id = R.id.tilNomineePIN;
            TextInputLayout tilNomineePIN = ViewBindings.findChildViewById(rootView, id);
            if (tilNomineePIN == null) {
                break missingId;
            }

            id = R.id.tilNomineeState;
            TextInputLayout tilNomineeState = ViewBindings.findChildViewById(rootView, id);
            if (tilNomineeState == null) {
                break missingId;
            }

            id = R.id.tilNomineeStreetName;
            TextInputLayout tilNomineeStreetName = ViewBindings.findChildViewById(rootView, id);
            if (tilNomineeStreetName == null) {
                break missingId;
            }

            id = R.id.tilNonAgricultureIncome;
            TextInputLayout tilNonAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
            if (tilNonAgricultureIncome == null) {
                break missingId;
            }

            id = R.id.tilPanNumber;
            TextInputLayout tilPanNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilPanNumber == null) {
                break missingId;
            }

            // The 37 TextView lookups come last, making this the largest group.
            id = R.id.tvAgricultueIncome;
            TextView tvAgricultueIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvAgricultueIncome == null) {
                break missingId;
            }

            id = R.id.tvAnnualIncome;
            TextView tvAnnualIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnualIncome == null) {
                break missingId;
            }

            id = R.id.tvCameraMessage;
            TextView tvCameraMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraMessage == null) {
                break missingId;
            }

            // tv_consent is an underscore id, unlike most TextView ids here.
            id = R.id.tv_consent;
            TextView tvConsent = ViewBindings.findChildViewById(rootView, id);
            if (tvConsent == null) {
                break missingId;
            }

            id = R.id.tvCorrespondenceCity;
            TextView tvCorrespondenceCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrespondenceCity == null) {
                break missingId;
            }

            id = R.id.tvCorrespondenceDistrict;
            TextView tvCorrespondenceDistrict = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrespondenceDistrict == null) {
                break missingId;
            }

            id = R.id.tvCorrespondenceHouse;
            TextView tvCorrespondenceHouse = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrespondenceHouse == null) {
                break missingId;
            }

            id = R.id.tvCorrespondenceLandMark;
            TextView tvCorrespondenceLandMark = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrespondenceLandMark == null) {
                break missingId;
            }

            id = R.id.tvCorrespondenceLocality;
            TextView tvCorrespondenceLocality = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrespondenceLocality == null) {
                break missingId;
            }

            id = R.id.tvCorrespondencePin;
            TextView tvCorrespondencePin = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrespondencePin == null) {
                break missingId;
            }

            id = R.id.tvCorrespondenceState;
            TextView tvCorrespondenceState = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrespondenceState == null) {
                break missingId;
            }

            id = R.id.tvCorrespondenceStreet;
            TextView tvCorrespondenceStreet = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrespondenceStreet == null) {
                break missingId;
            }

            // The two tv_esign ids and the tv_frag ids below also use underscores, while their
            // locals use camel case.
            id = R.id.tv_esign_agricultural_income;
            TextView tvEsignAgriculturalIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignAgriculturalIncome == null) {
                break missingId;
            }

            id = R.id.tv_esign_nonagricultural_income;
            TextView tvEsignNonagriculturalIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignNonagriculturalIncome == null) {
                break missingId;
            }

            id = R.id.tvFatherName;
            TextView tvFatherName = ViewBindings.findChildViewById(rootView, id);
            if (tvFatherName == null) {
                break missingId;
            }

            id = R.id.tv_frag_esign_card_title;
            TextView tvFragEsignCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragEsignCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_esign_declaration;
            TextView tvFragEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (tvFragEsignDeclaration == null) {
                break missingId;
            }

            id = R.id.tv_frag_esign_title;
            TextView tvFragEsignTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragEsignTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_finger_error;
            TextView tvFragFingerError = ViewBindings.findChildViewById(rootView, id);
            if (tvFragFingerError == null) {
                break missingId;
            }

            id = R.id.tvGuardianAddress;
            TextView tvGuardianAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianAddress == null) {
                break missingId;
            }

            id = R.id.tvGuardianAddressText;
            TextView tvGuardianAddressText = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianAddressText == null) {
                break missingId;
            }

            id = R.id.tvGuardianDOB;
            TextView tvGuardianDOB = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianDOB == null) {
                break missingId;
            }

            id = R.id.tvGuardianDOBText;
            TextView tvGuardianDOBText = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianDOBText == null) {
                break missingId;
            }

            id = R.id.tvGuardianName;
            TextView tvGuardianName = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianName == null) {
                break missingId;
            }

            id = R.id.tvGuardianNameText;
            TextView tvGuardianNameText = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianNameText == null) {
                break missingId;
            }

            id = R.id.tvGuardianRelationShip;
            TextView tvGuardianRelationShip = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianRelationShip == null) {
                break missingId;
            }

            id = R.id.tvGuardianRelationShipText;
            TextView tvGuardianRelationShipText = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianRelationShipText == null) {
                break missingId;
            }

            id = R.id.tvMaritalStatus;
            TextView tvMaritalStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvMaritalStatus == null) {
                break missingId;
            }

            id = R.id.tvMotherName;
            TextView tvMotherName = ViewBindings.findChildViewById(rootView, id);
            if (tvMotherName == null) {
                break missingId;
            }

            id = R.id.tvNominationAddress;
            TextView tvNominationAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvNominationAddress == null) {
                break missingId;
            }

            id = R.id.tvNominationDOB;
            TextView tvNominationDOB = ViewBindings.findChildViewById(rootView, id);
            if (tvNominationDOB == null) {
                break missingId;
            }

            id = R.id.tvNominationName;
            TextView tvNominationName = ViewBindings.findChildViewById(rootView, id);
            if (tvNominationName == null) {
                break missingId;
            }

            id = R.id.tvNominationRelationShip;
            TextView tvNominationRelationShip = ViewBindings.findChildViewById(rootView, id);
            if (tvNominationRelationShip == null) {
                break missingId;
            }

            id = R.id.tvNonAgricultureIncome;
            TextView tvNonAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvNonAgricultureIncome == null) {
                break missingId;
            }

            id = R.id.tvOccupation;
            TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
            if (tvOccupation == null) {
                break missingId;
            }

            id = R.id.tvPanNumber;
            TextView tvPanNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPanNumber == null) {
                break missingId;
            }

            // Last of the 150 lookups. Passing this check means every local above is non-null,
            // which is the only state in which the constructor is called.
            id = R.id.tvPanNumberText;
            TextView tvPanNumberText = ViewBindings.findChildViewById(rootView, id);
            if (tvPanNumberText == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only now, after all lookups. A root of another
            // class with every id present throws ClassCastException here, while a missing view
            // makes bind throw NullPointerException before this point. The arguments follow the
            // constructor's parameter order exactly, which is what makes each field hold the view
            // its name says.
            return new FragmentUpdateCustomerProfileApbBinding((LinearLayout) rootView,
                    btCorrespondenceProceed, btIncomeProceed, btNomineeProceed, btOtherProceed,
                    btPanProceed, btSubmit, btnCamera1, btnCamera2, btnCamera3, btnCamera4,
                    btnCamera5, checkboxConsent, checkboxEsignDeclaration, etAgricultureIncome,
                    etFatherName, etGuardianCity, etGuardianDOB, etGuardianDistrict,
                    etGuardianHouseNumber, etGuardianLandmark, etGuardianLocality, etGuardianName,
                    etGuardianPIN, etGuardianState, etGuardianStreetName, etMotherName,
                    etNewNominationHouseNumber, etNewNominationStreetName, etNominationCity,
                    etNominationDOB, etNominationDistrict, etNominationLandmark,
                    etNominationLocality, etNominationName, etNominationPIN, etNominationState,
                    etNonAgricultureInocme, etPanNumber, etUpdateCity, etUpdateDistrict,
                    etUpdateHouse, etUpdateLandmark, etUpdateLocality, etUpdatePin, etUpdateState,
                    etUpdateStreet, imgViewFingerPrint, inputLayoutUpdateCity,
                    inputLayoutUpdateDistrit, inputLayoutUpdateHouse, inputLayoutUpdateLandmark,
                    inputLayoutUpdateLocality, inputLayoutUpdatePin, inputLayoutUpdateState,
                    inputLayoutUpdateStreet, ivCorrespondenceDetailsArrow, ivIncomeDetailsArraow,
                    ivNomineeArraow, ivOtherDetailsArraow, ivPanDetailsArraow,
                    llCorrespondenceCheck, llEsign, llFragEsignDeclaration, llGuardianAddress,
                    llGuardianDetail, llGuardianDetailCheck, llIncomeDetails, llIncomeDetailsCheck,
                    llLabelFormIncome, llNomination, llNominationCheck, llNomineeAddreess,
                    llOtherDetails, llOtherDetailsCheck, llPanDetails, llPanDetailsCheck,
                    llUpdateCorrespondence, llUpdateCustomerCorrespondence,
                    rlCorrespondenceDetail, rlIncomeDetail, rlNomineeDetail, rlOtherDetail,
                    rlPanDetail, spAgricultureIncome, spAnnualIncome, spGuardianRelation, spIdType,
                    spMaritalStatus, spNominationRelation, spNonAgricultureIncome, spOccupation,
                    svUpdateProfile, tilAgricultureIncome, tilFatherName, tilGuardianCity,
                    tilGuardianDOB, tilGuardianDistrict, tilGuardianHouseNumber, tilGuardianName,
                    tilGuardianPIN, tilGuardianState, tilGuardianStreetName, tilMotherName,
                    tilNominationDOB, tilNominationName, tilNomineeCity, tilNomineeDistrict,
                    tilNomineeHouseNumber, tilNomineePIN, tilNomineeState, tilNomineeStreetName,
                    tilNonAgricultureIncome, tilPanNumber, tvAgricultueIncome, tvAnnualIncome,
                    tvCameraMessage, tvConsent, tvCorrespondenceCity, tvCorrespondenceDistrict,
                    tvCorrespondenceHouse, tvCorrespondenceLandMark, tvCorrespondenceLocality,
                    tvCorrespondencePin, tvCorrespondenceState, tvCorrespondenceStreet,
                    tvEsignAgriculturalIncome, tvEsignNonagriculturalIncome, tvFatherName,
                    tvFragEsignCardTitle, tvFragEsignDeclaration, tvFragEsignTitle,
                    tvFragFingerError, tvGuardianAddress, tvGuardianAddressText, tvGuardianDOB,
                    tvGuardianDOBText, tvGuardianName, tvGuardianNameText, tvGuardianRelationShip,
                    tvGuardianRelationShipText, tvMaritalStatus, tvMotherName, tvNominationAddress,
                    tvNominationDOB, tvNominationName, tvNominationRelationShip,
                    tvNonAgricultureIncome, tvOccupation, tvPanNumber, tvPanNumberText);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/entry string, for example one ending in :id/btIncomeProceed, so the error
        // names the view rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported by throwing, never by returning null, so both inflate methods and
        // any direct caller of bind get either a complete binding or an exception. The message
        // joins the fixed prefix and the resource name with concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
