/*
 * Holds typed references to the widgets of the frag_onboard_cersai_details layout, so callers can
 * reach them without doing their own id lookups. Callers get an instance in one of two ways: from
 * either inflate overload, which inflates R.layout.frag_onboard_cersai_details and hands its root
 * to bind, or by calling bind directly on a root they already hold. bind looks up 97 ids beneath
 * that root in a fixed order. It stops at the first id it cannot find and throws with that id's
 * resource name. Otherwise it passes every view to the private constructor, which stores them in
 * public final fields, and getRoot returns the same root that bind received.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragOnboardCersaiDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree: exactly the view handed to bind, narrowed to LinearLayout there. Every
   * public field below refers to a view found beneath it. A later inflate builds a new tree and
   * returns a new binding; it never updates this one, because every field is final.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button in the binding. Like every field here it is final and set once, so it always
   * points at the widget from this particular inflation. Listeners or state set on it belong to
   * that widget and do not carry over to a binding made by a fresh inflate.
   */
  @NonNull
  public final Button btnFragOnboardAadhaar3Next;

  /**
   * First of three CheckBox fields. Calling isChecked through them reads the widget's state at the
   * moment of the call. The binding keeps only the view reference, never a checked value.
   */
  @NonNull
  public final CheckBox checkboxOnboardAadhaar3Correspondence;

  @NonNull
  public final CheckBox checkboxOnboardAadhaar3GuardianCorrespondence;

  @NonNull
  public final CheckBox checkboxOnboardAadhaar3Nominee;

  /**
   * First of 31 SecureInputView fields. Like every group here, they are declared in alphabetical
   * order of field name. For each one, a TextInputLayout field with the same suffix appears
   * further down, for example etOnboardAadhaar3City and inputLayoutOnboardAadhaar3City. The
   * binding does not link the two; it looks each one up by its own id.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar3City;

  /**
   * The id and the field name stay in step. bind looks this view up by
   * R.id.et_onboard_aadhaar3_district, and the field name follows that id: underscores are dropped
   * and the letter after each one is upper-cased, giving etOnboardAadhaar3District.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar3District;

  @NonNull
  public final SecureInputView etOnboardAadhaar3Father;

  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianCity;

  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianDistrict;

  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianDob;

  /**
   * The id et_onboard_aadhaar3_guardian_Fname keeps its capital F. Upper-casing the letter after
   * an underscore leaves an already capital letter unchanged, so the field ends in GuardianFname.
   * The same holds for the guardian and nominee Lname and Mname fields.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianFname;

  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianHouse;

  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianLandmark;

  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianLname;

  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianLocality;

  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianMname;

  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianPin;

  /**
   * A text field for the guardian relation. A separate SpinnerView, spinnerGuardianRelation, is
   * also bound, and nothing in this class ties the values of the two together.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianRelation;

  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianState;

  @NonNull
  public final SecureInputView etOnboardAadhaar3GuardianStreet;

  @NonNull
  public final SecureInputView etOnboardAadhaar3House;

  /**
   * Matched by name with inputLayoutOnboardAadhaar3Income, and separately with spinnerIncome and
   * rlOnboard3AnnualIncome further down. Each of these is an independent field located by its own
   * id.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar3Income;

  @NonNull
  public final SecureInputView etOnboardAadhaar3Landmark;

  @NonNull
  public final SecureInputView etOnboardAadhaar3Locality;

  /**
   * Besides its TextInputLayout, a SpinnerView named spinnerMaritial and a RelativeLayout named
   * rrOnboard3MaritialSpinner are bound. Their names follow their ids, so a search for the Marital
   * spelling alone will not find them.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar3Marital;

  /**
   * Not the same view as rrOnboard3Mother further down. That one is a RelativeLayout found under a
   * different id, and the binding records no relation between them.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar3Mother;

  @NonNull
  public final SecureInputView etOnboardAadhaar3NomineeDob;

  @NonNull
  public final SecureInputView etOnboardAadhaar3NomineeFname;

  @NonNull
  public final SecureInputView etOnboardAadhaar3NomineeLname;

  @NonNull
  public final SecureInputView etOnboardAadhaar3NomineeMname;

  @NonNull
  public final SecureInputView etOnboardAadhaar3Occupation;

  @NonNull
  public final SecureInputView etOnboardAadhaar3Pin;

  /**
   * This unprefixed relation field and etOnboardAadhaar3GuardianRelation are distinct views with
   * distinct ids. Both have the same type, so mixing them up in a caller still compiles.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar3Relation;

  @NonNull
  public final SecureInputView etOnboardAadhaar3State;

  @NonNull
  public final SecureInputView etOnboardAadhaar3Street;

  /**
   * First of 31 TextInputLayout fields, one per SecureInputView above, in the same alphabetical
   * order. TextInputLayout provides setError and setHint, and callers reach those through these
   * fields rather than through the input fields.
   */
  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3City;

  /**
   * Built from the id input_layout_onboard_aadhaar3_distrit, so this field ends in Distrit while
   * its input-field partner is etOnboardAadhaar3District. A search for District will not find this
   * field.
   */
  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3Distrit;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3Father;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianCity;

  /**
   * Takes the same id spelling as the field above, for the guardian set of fields:
   * input_layout_onboard_aadhaar3_guardian_distrit.
   */
  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianDistrit;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianDob;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianFname;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianHouse;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianLandmark;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianLname;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianLocality;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianMname;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianPin;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianRelation;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianState;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3GuardianStreet;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3House;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3Income;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3Landmark;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3Locality;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3Marital;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3Mother;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3NomineeDob;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3NomineeFname;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3NomineeLname;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3NomineeMname;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3Occupation;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3Pin;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3Relation;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3State;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar3Street;

  /**
   * First of eight LinearLayout fields besides the root. The id linLay_onboard3_nominee is mixed
   * case, and the mapping keeps the capital L, giving linLayOnboard3Nominee. Setting a container
   * to View.GONE also hides every child inside it and removes them from layout, whatever
   * visibility the children have themselves.
   */
  @NonNull
  public final LinearLayout linLayOnboard3Nominee;

  @NonNull
  public final LinearLayout linLayOnboard3SalAcc;

  /**
   * Not the same view as llOnboardAadhaar3Correspondence further down. The two have different ids
   * and a different spelling of the last word, and each is bound independently.
   */
  @NonNull
  public final LinearLayout llFragAadhaar3Correspondance;

  @NonNull
  public final LinearLayout llFragAadhaar3Guardian;

  /**
   * The guardian counterpart of the container above. Its name also keeps the Correspondance
   * spelling of its id, ll_frag_aadhaar3_guardian_correspondance.
   */
  @NonNull
  public final LinearLayout llFragAadhaar3GuardianCorrespondance;

  @NonNull
  public final LinearLayout llOnboardAadhaar3Correspondence;

  @NonNull
  public final LinearLayout llOnboardAadhaar3GuardianCorrespondence;

  /**
   * Its id, nominee_checkbox_layout, lacks the frag or onboard prefix the other ids carry. That is
   * why it sorts between the ll fields and the radio buttons.
   */
  @NonNull
  public final LinearLayout nomineeCheckboxLayout;

  /**
   * The ids radioBtnNo, radioBtnYes and radioGroupSalAcc contain no underscores, so each field
   * name equals its id exactly. The binding does not record whether these buttons sit inside
   * radioGroupSalAcc; that depends on the layout.
   */
  @NonNull
  public final RadioButton radioBtnNo;

  @NonNull
  public final RadioButton radioBtnYes;

  /**
   * RadioGroup.getCheckedRadioButtonId returns -1 when no button is checked. A caller comparing it
   * with R.id.radioBtnYes or R.id.radioBtnNo must handle that case as well.
   */
  @NonNull
  public final RadioGroup radioGroupSalAcc;

  /**
   * The only RelativeLayout whose id starts with rl_. The other seven start with rr_, which is why
   * this one sorts first in its group.
   */
  @NonNull
  public final RelativeLayout rlOnboard3AnnualIncome;

  @NonNull
  public final RelativeLayout rrOnboard3CorporateSpinner;

  /**
   * Gdob, Gfname and Glname are three separate containers. Their names come from ids such as
   * rr_onboard3_gdob, where only the letter after the underscore is upper-cased, giving Gdob
   * rather than GDob.
   */
  @NonNull
  public final RelativeLayout rrOnboard3Gdob;

  @NonNull
  public final RelativeLayout rrOnboard3Gfname;

  @NonNull
  public final RelativeLayout rrOnboard3Glname;

  @NonNull
  public final RelativeLayout rrOnboard3MaritialSpinner;

  @NonNull
  public final RelativeLayout rrOnboard3Mother;

  @NonNull
  public final RelativeLayout rrOnboard3OccupationSpinner;

  /**
   * The single ScrollView. A ScrollView accepts only one direct child, so everything it scrolls
   * sits inside one container in the layout. Programmatic scrolling, such as scrollTo or
   * smoothScrollTo, goes through this field.
   */
  @NonNull
  public final ScrollView scrollFragOnboard3;

  /**
   * First of six SpinnerView fields, a type from this library's view package. The binding only
   * finds and stores them; how they show or report a choice is defined by that type.
   */
  @NonNull
  public final SpinnerView spinnerCorporate;

  @NonNull
  public final SpinnerView spinnerGuardianRelation;

  @NonNull
  public final SpinnerView spinnerIncome;

  @NonNull
  public final SpinnerView spinnerMaritial;

  @NonNull
  public final SpinnerView spinnerNomineeRelation;

  @NonNull
  public final SpinnerView spinnerOccupation;

  /**
   * First of five TextView fields. Text set through them replaces whatever the layout put into the
   * widget at inflation.
   */
  @NonNull
  public final TextView tvFragAadhaar3CorrespondenceTitle;

  @NonNull
  public final TextView tvFragAadhaar3GuardianCorrespondenceTitle;

  @NonNull
  public final TextView tvFragAadhaar3NomineeMandatory;

  @NonNull
  public final TextView tvFragAadhaar3Title;

  /**
   * Built from the id tv_frag_onboard_3_salaried. The underscore before 3 is dropped and a digit
   * has no upper case, so the field reads Onboard3, the same as names made from ids without that
   * underscore.
   */
  @NonNull
  public final TextView tvFragOnboard3Salaried;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed
   * bind's null check. Parameters arrive in field declaration order. Long runs share one type,
   * such as 31 SecureInputView in a row, so swapping two arguments in bind would still compile and
   * would wire a field to the wrong widget.
   */
  private FragOnboardCersaiDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFragOnboardAadhaar3Next,
      @NonNull CheckBox checkboxOnboardAadhaar3Correspondence,
      @NonNull CheckBox checkboxOnboardAadhaar3GuardianCorrespondence,
      @NonNull CheckBox checkboxOnboardAadhaar3Nominee,
      @NonNull SecureInputView etOnboardAadhaar3City,
      @NonNull SecureInputView etOnboardAadhaar3District,
      @NonNull SecureInputView etOnboardAadhaar3Father,
      @NonNull SecureInputView etOnboardAadhaar3GuardianCity,
      @NonNull SecureInputView etOnboardAadhaar3GuardianDistrict,
      @NonNull SecureInputView etOnboardAadhaar3GuardianDob,
      @NonNull SecureInputView etOnboardAadhaar3GuardianFname,
      @NonNull SecureInputView etOnboardAadhaar3GuardianHouse,
      @NonNull SecureInputView etOnboardAadhaar3GuardianLandmark,
      @NonNull SecureInputView etOnboardAadhaar3GuardianLname,
      @NonNull SecureInputView etOnboardAadhaar3GuardianLocality,
      @NonNull SecureInputView etOnboardAadhaar3GuardianMname,
      @NonNull SecureInputView etOnboardAadhaar3GuardianPin,
      @NonNull SecureInputView etOnboardAadhaar3GuardianRelation,
      @NonNull SecureInputView etOnboardAadhaar3GuardianState,
      @NonNull SecureInputView etOnboardAadhaar3GuardianStreet,
      @NonNull SecureInputView etOnboardAadhaar3House,
      @NonNull SecureInputView etOnboardAadhaar3Income,
      @NonNull SecureInputView etOnboardAadhaar3Landmark,
      @NonNull SecureInputView etOnboardAadhaar3Locality,
      @NonNull SecureInputView etOnboardAadhaar3Marital,
      @NonNull SecureInputView etOnboardAadhaar3Mother,
      @NonNull SecureInputView etOnboardAadhaar3NomineeDob,
      @NonNull SecureInputView etOnboardAadhaar3NomineeFname,
      @NonNull SecureInputView etOnboardAadhaar3NomineeLname,
      @NonNull SecureInputView etOnboardAadhaar3NomineeMname,
      @NonNull SecureInputView etOnboardAadhaar3Occupation,
      @NonNull SecureInputView etOnboardAadhaar3Pin,
      @NonNull SecureInputView etOnboardAadhaar3Relation,
      @NonNull SecureInputView etOnboardAadhaar3State,
      @NonNull SecureInputView etOnboardAadhaar3Street,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3City,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3Distrit,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3Father,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianCity,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianDistrit,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianDob,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianFname,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianHouse,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianLandmark,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianLname,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianLocality,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianMname,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianPin,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianRelation,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianState,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianStreet,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3House,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3Income,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3Landmark,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3Locality,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3Marital,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3Mother,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3NomineeDob,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3NomineeFname,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3NomineeLname,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3NomineeMname,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3Occupation,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3Pin,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3Relation,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3State,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar3Street,
      @NonNull LinearLayout linLayOnboard3Nominee, @NonNull LinearLayout linLayOnboard3SalAcc,
      @NonNull LinearLayout llFragAadhaar3Correspondance,
      @NonNull LinearLayout llFragAadhaar3Guardian,
      @NonNull LinearLayout llFragAadhaar3GuardianCorrespondance,
      @NonNull LinearLayout llOnboardAadhaar3Correspondence,
      @NonNull LinearLayout llOnboardAadhaar3GuardianCorrespondence,
      @NonNull LinearLayout nomineeCheckboxLayout, @NonNull RadioButton radioBtnNo,
      @NonNull RadioButton radioBtnYes, @NonNull RadioGroup radioGroupSalAcc,
      @NonNull RelativeLayout rlOnboard3AnnualIncome,
      @NonNull RelativeLayout rrOnboard3CorporateSpinner,
      @NonNull RelativeLayout rrOnboard3Gdob, @NonNull RelativeLayout rrOnboard3Gfname,
      @NonNull RelativeLayout rrOnboard3Glname, @NonNull RelativeLayout rrOnboard3MaritialSpinner,
      @NonNull RelativeLayout rrOnboard3Mother,
      @NonNull RelativeLayout rrOnboard3OccupationSpinner, @NonNull ScrollView scrollFragOnboard3,
      @NonNull SpinnerView spinnerCorporate, @NonNull SpinnerView spinnerGuardianRelation,
      @NonNull SpinnerView spinnerIncome, @NonNull SpinnerView spinnerMaritial,
      @NonNull SpinnerView spinnerNomineeRelation, @NonNull SpinnerView spinnerOccupation,
      @NonNull TextView tvFragAadhaar3CorrespondenceTitle,
      @NonNull TextView tvFragAadhaar3GuardianCorrespondenceTitle,
      @NonNull TextView tvFragAadhaar3NomineeMandatory, @NonNull TextView tvFragAadhaar3Title,
      @NonNull TextView tvFragOnboard3Salaried) {
    // Plain assignments with no checks of their own. The @NonNull promise on each field rests
    // entirely on bind having rejected nulls beforehand.
    this.rootView = rootView;
    this.btnFragOnboardAadhaar3Next = btnFragOnboardAadhaar3Next;
    this.checkboxOnboardAadhaar3Correspondence = checkboxOnboardAadhaar3Correspondence;
    this.checkboxOnboardAadhaar3GuardianCorrespondence = checkboxOnboardAadhaar3GuardianCorrespondence;
    this.checkboxOnboardAadhaar3Nominee = checkboxOnboardAadhaar3Nominee;
    this.etOnboardAadhaar3City = etOnboardAadhaar3City;
    this.etOnboardAadhaar3District = etOnboardAadhaar3District;
    this.etOnboardAadhaar3Father = etOnboardAadhaar3Father;
    this.etOnboardAadhaar3GuardianCity = etOnboardAadhaar3GuardianCity;
    this.etOnboardAadhaar3GuardianDistrict = etOnboardAadhaar3GuardianDistrict;
    this.etOnboardAadhaar3GuardianDob = etOnboardAadhaar3GuardianDob;
    this.etOnboardAadhaar3GuardianFname = etOnboardAadhaar3GuardianFname;
    this.etOnboardAadhaar3GuardianHouse = etOnboardAadhaar3GuardianHouse;
    this.etOnboardAadhaar3GuardianLandmark = etOnboardAadhaar3GuardianLandmark;
    this.etOnboardAadhaar3GuardianLname = etOnboardAadhaar3GuardianLname;
    this.etOnboardAadhaar3GuardianLocality = etOnboardAadhaar3GuardianLocality;
    this.etOnboardAadhaar3GuardianMname = etOnboardAadhaar3GuardianMname;
    this.etOnboardAadhaar3GuardianPin = etOnboardAadhaar3GuardianPin;
    this.etOnboardAadhaar3GuardianRelation = etOnboardAadhaar3GuardianRelation;
    this.etOnboardAadhaar3GuardianState = etOnboardAadhaar3GuardianState;
    this.etOnboardAadhaar3GuardianStreet = etOnboardAadhaar3GuardianStreet;
    this.etOnboardAadhaar3House = etOnboardAadhaar3House;
    this.etOnboardAadhaar3Income = etOnboardAadhaar3Income;
    this.etOnboardAadhaar3Landmark = etOnboardAadhaar3Landmark;
    this.etOnboardAadhaar3Locality = etOnboardAadhaar3Locality;
    this.etOnboardAadhaar3Marital = etOnboardAadhaar3Marital;
    this.etOnboardAadhaar3Mother = etOnboardAadhaar3Mother;
    this.etOnboardAadhaar3NomineeDob = etOnboardAadhaar3NomineeDob;
    this.etOnboardAadhaar3NomineeFname = etOnboardAadhaar3NomineeFname;
    this.etOnboardAadhaar3NomineeLname = etOnboardAadhaar3NomineeLname;
    this.etOnboardAadhaar3NomineeMname = etOnboardAadhaar3NomineeMname;
    this.etOnboardAadhaar3Occupation = etOnboardAadhaar3Occupation;
    this.etOnboardAadhaar3Pin = etOnboardAadhaar3Pin;
    this.etOnboardAadhaar3Relation = etOnboardAadhaar3Relation;
    this.etOnboardAadhaar3State = etOnboardAadhaar3State;
    this.etOnboardAadhaar3Street = etOnboardAadhaar3Street;
    // The TextInputLayout assignments start here, in declaration order, so each row can be checked
    // against its parameter by name.
    this.inputLayoutOnboardAadhaar3City = inputLayoutOnboardAadhaar3City;
    this.inputLayoutOnboardAadhaar3Distrit = inputLayoutOnboardAadhaar3Distrit;
    this.inputLayoutOnboardAadhaar3Father = inputLayoutOnboardAadhaar3Father;
    this.inputLayoutOnboardAadhaar3GuardianCity = inputLayoutOnboardAadhaar3GuardianCity;
    this.inputLayoutOnboardAadhaar3GuardianDistrit = inputLayoutOnboardAadhaar3GuardianDistrit;
    this.inputLayoutOnboardAadhaar3GuardianDob = inputLayoutOnboardAadhaar3GuardianDob;
    this.inputLayoutOnboardAadhaar3GuardianFname = inputLayoutOnboardAadhaar3GuardianFname;
    this.inputLayoutOnboardAadhaar3GuardianHouse = inputLayoutOnboardAadhaar3GuardianHouse;
    this.inputLayoutOnboardAadhaar3GuardianLandmark = inputLayoutOnboardAadhaar3GuardianLandmark;
    this.inputLayoutOnboardAadhaar3GuardianLname = inputLayoutOnboardAadhaar3GuardianLname;
    this.inputLayoutOnboardAadhaar3GuardianLocality = inputLayoutOnboardAadhaar3GuardianLocality;
    this.inputLayoutOnboardAadhaar3GuardianMname = inputLayoutOnboardAadhaar3GuardianMname;
    this.inputLayoutOnboardAadhaar3GuardianPin = inputLayoutOnboardAadhaar3GuardianPin;
    this.inputLayoutOnboardAadhaar3GuardianRelation = inputLayoutOnboardAadhaar3GuardianRelation;
    this.inputLayoutOnboardAadhaar3GuardianState = inputLayoutOnboardAadhaar3GuardianState;
    this.inputLayoutOnboardAadhaar3GuardianStreet = inputLayoutOnboardAadhaar3GuardianStreet;
    this.inputLayoutOnboardAadhaar3House = inputLayoutOnboardAadhaar3House;
    this.inputLayoutOnboardAadhaar3Income = inputLayoutOnboardAadhaar3Income;
    this.inputLayoutOnboardAadhaar3Landmark = inputLayoutOnboardAadhaar3Landmark;
    this.inputLayoutOnboardAadhaar3Locality = inputLayoutOnboardAadhaar3Locality;
    this.inputLayoutOnboardAadhaar3Marital = inputLayoutOnboardAadhaar3Marital;
    this.inputLayoutOnboardAadhaar3Mother = inputLayoutOnboardAadhaar3Mother;
    this.inputLayoutOnboardAadhaar3NomineeDob = inputLayoutOnboardAadhaar3NomineeDob;
    this.inputLayoutOnboardAadhaar3NomineeFname = inputLayoutOnboardAadhaar3NomineeFname;
    this.inputLayoutOnboardAadhaar3NomineeLname = inputLayoutOnboardAadhaar3NomineeLname;
    this.inputLayoutOnboardAadhaar3NomineeMname = inputLayoutOnboardAadhaar3NomineeMname;
    this.inputLayoutOnboardAadhaar3Occupation = inputLayoutOnboardAadhaar3Occupation;
    this.inputLayoutOnboardAadhaar3Pin = inputLayoutOnboardAadhaar3Pin;
    this.inputLayoutOnboardAadhaar3Relation = inputLayoutOnboardAadhaar3Relation;
    this.inputLayoutOnboardAadhaar3State = inputLayoutOnboardAadhaar3State;
    this.inputLayoutOnboardAadhaar3Street = inputLayoutOnboardAadhaar3Street;
    // The container, radio, spinner and text assignments follow the same rule: one field per
    // parameter, taken unchanged.
    this.linLayOnboard3Nominee = linLayOnboard3Nominee;
    this.linLayOnboard3SalAcc = linLayOnboard3SalAcc;
    this.llFragAadhaar3Correspondance = llFragAadhaar3Correspondance;
    this.llFragAadhaar3Guardian = llFragAadhaar3Guardian;
    this.llFragAadhaar3GuardianCorrespondance = llFragAadhaar3GuardianCorrespondance;
    this.llOnboardAadhaar3Correspondence = llOnboardAadhaar3Correspondence;
    this.llOnboardAadhaar3GuardianCorrespondence = llOnboardAadhaar3GuardianCorrespondence;
    this.nomineeCheckboxLayout = nomineeCheckboxLayout;
    this.radioBtnNo = radioBtnNo;
    this.radioBtnYes = radioBtnYes;
    this.radioGroupSalAcc = radioGroupSalAcc;
    this.rlOnboard3AnnualIncome = rlOnboard3AnnualIncome;
    this.rrOnboard3CorporateSpinner = rrOnboard3CorporateSpinner;
    this.rrOnboard3Gdob = rrOnboard3Gdob;
    this.rrOnboard3Gfname = rrOnboard3Gfname;
    this.rrOnboard3Glname = rrOnboard3Glname;
    this.rrOnboard3MaritialSpinner = rrOnboard3MaritialSpinner;
    this.rrOnboard3Mother = rrOnboard3Mother;
    this.rrOnboard3OccupationSpinner = rrOnboard3OccupationSpinner;
    this.scrollFragOnboard3 = scrollFragOnboard3;
    this.spinnerCorporate = spinnerCorporate;
    this.spinnerGuardianRelation = spinnerGuardianRelation;
    this.spinnerIncome = spinnerIncome;
    this.spinnerMaritial = spinnerMaritial;
    this.spinnerNomineeRelation = spinnerNomineeRelation;
    this.spinnerOccupation = spinnerOccupation;
    this.tvFragAadhaar3CorrespondenceTitle = tvFragAadhaar3CorrespondenceTitle;
    this.tvFragAadhaar3GuardianCorrespondenceTitle = tvFragAadhaar3GuardianCorrespondenceTitle;
    this.tvFragAadhaar3NomineeMandatory = tvFragAadhaar3NomineeMandatory;
    this.tvFragAadhaar3Title = tvFragAadhaar3Title;
    this.tvFragOnboard3Salaried = tvFragOnboard3Salaried;
  }

  /**
   * Overrides ViewBinding.getRoot, which is declared to return View. Java allows the narrower
   * LinearLayout return type, so a caller holding this concrete type gets a LinearLayout without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience form that inflates with no parent and no attachment. With a null parent,
   * LayoutInflater builds no layout params for the root, so the layout_ attributes on the root
   * element are ignored. A parent that later receives the view supplies its own defaults.
   */
  @NonNull
  public static FragOnboardCersaiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.frag_onboard_cersai_details, adds it to parent if asked, then binds it. When
   * attachToParent is true, parent must be non-null; a null parent reaches parent.addView and
   * throws NullPointerException.
   */
  @NonNull
  public static FragOnboardCersaiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater.inflate
    // returns the parent instead of the inflated root, and bind needs the root itself. Passing
    // parent still lets the inflater build layout params for the root from the parent's type.
    View root = inflater.inflate(R.layout.frag_onboard_cersai_details, parent, false);
    if (attachToParent) {
      // Attaching runs before bind. If bind then throws for a missing view, the inflated tree has
      // already been added as a child of parent.
      parent.addView(root);
    }
    // bind casts this root to LinearLayout, so the root element of the layout file must be a
    // LinearLayout or a subclass of it.
    return bind(root);
  }

  /**
   * Checks for and collects the 97 required views beneath rootView, then builds a binding from
   * them. It must be called on a tree inflated from frag_onboard_cersai_details; any other tree
   * fails at the first id it lacks. It performs 97 separate searches of the tree, so keep the
   * result instead of calling bind again for each access.
   */
  @NonNull
  public static FragOnboardCersaiDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labelled block. Every failed lookup breaks out of it and lands just after its closing
    // brace, where the error is raised. The success path returns from inside the block, so control
    // reaches the code after it only through a break.
    missingId: {
      // Lookups run in field declaration order, which is alphabetical by field name. When several
      // views are absent, the error names the first missing one in that order. Once one lookup
      // fails, the later ids are never checked.
      id = R.id.btn_frag_onboard_aadhaar3_next;
      // findChildViewById is generic and infers its return type from this variable, so Java
      // inserts a cast to Button at the assignment. If the layout gave this id to some other
      // widget type, this line throws ClassCastException before the null check is reached.
      Button btnFragOnboardAadhaar3Next = ViewBindings.findChildViewById(rootView, id);
      if (btnFragOnboardAadhaar3Next == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_aadhaar3_correspondence;
      CheckBox checkboxOnboardAadhaar3Correspondence = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOnboardAadhaar3Correspondence == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_aadhaar3_guardian_correspondence;
      CheckBox checkboxOnboardAadhaar3GuardianCorrespondence = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOnboardAadhaar3GuardianCorrespondence == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_aadhaar3_nominee;
      CheckBox checkboxOnboardAadhaar3Nominee = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOnboardAadhaar3Nominee == null) {
        break missingId;
      }

      // Lookups for the 31 SecureInputView fields begin here. Each result is cast to
      // SecureInputView through the same inference, so a view of an unrelated class at one of
      // these ids fails with ClassCastException rather than the missing-view error.
      id = R.id.et_onboard_aadhaar3_city;
      SecureInputView etOnboardAadhaar3City = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3City == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_district;
      SecureInputView etOnboardAadhaar3District = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3District == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_father;
      SecureInputView etOnboardAadhaar3Father = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3Father == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_guardian_city;
      SecureInputView etOnboardAadhaar3GuardianCity = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianCity == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_guardian_district;
      SecureInputView etOnboardAadhaar3GuardianDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianDistrict == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_guardian_dob;
      SecureInputView etOnboardAadhaar3GuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianDob == null) {
        break missingId;
      }

      // Resource ids are Java identifiers in R and are case-sensitive.
      // R.id.et_onboard_aadhaar3_guardian_Fname and a lower-case guardian_fname would be two
      // different ids, so the layout must use the capital F exactly.
      id = R.id.et_onboard_aadhaar3_guardian_Fname;
      SecureInputView etOnboardAadhaar3GuardianFname = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianFname == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_guardian_house;
      SecureInputView etOnboardAadhaar3GuardianHouse = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianHouse == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_guardian_landmark;
      SecureInputView etOnboardAadhaar3GuardianLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianLandmark == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_guardian_Lname;
      SecureInputView etOnboardAadhaar3GuardianLname = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianLname == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_guardian_locality;
      SecureInputView etOnboardAadhaar3GuardianLocality = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianLocality == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_guardian_Mname;
      SecureInputView etOnboardAadhaar3GuardianMname = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianMname == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_guardian_pin;
      SecureInputView etOnboardAadhaar3GuardianPin = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianPin == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_guardian_relation;
      SecureInputView etOnboardAadhaar3GuardianRelation = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianRelation == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_guardian_state;
      SecureInputView etOnboardAadhaar3GuardianState = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianState == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_guardian_street;
      SecureInputView etOnboardAadhaar3GuardianStreet = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3GuardianStreet == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_house;
      SecureInputView etOnboardAadhaar3House = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3House == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_income;
      SecureInputView etOnboardAadhaar3Income = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3Income == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_landmark;
      SecureInputView etOnboardAadhaar3Landmark = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3Landmark == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_locality;
      SecureInputView etOnboardAadhaar3Locality = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3Locality == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_marital;
      SecureInputView etOnboardAadhaar3Marital = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3Marital == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_mother;
      SecureInputView etOnboardAadhaar3Mother = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3Mother == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_nominee_dob;
      SecureInputView etOnboardAadhaar3NomineeDob = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3NomineeDob == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_nominee_Fname;
      SecureInputView etOnboardAadhaar3NomineeFname = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3NomineeFname == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_nominee_Lname;
      SecureInputView etOnboardAadhaar3NomineeLname = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3NomineeLname == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_nominee_Mname;
      SecureInputView etOnboardAadhaar3NomineeMname = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3NomineeMname == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_occupation;
      SecureInputView etOnboardAadhaar3Occupation = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3Occupation == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_pin;
      SecureInputView etOnboardAadhaar3Pin = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3Pin == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_relation;
      SecureInputView etOnboardAadhaar3Relation = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3Relation == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_state;
      SecureInputView etOnboardAadhaar3State = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3State == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar3_street;
      SecureInputView etOnboardAadhaar3Street = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar3Street == null) {
        break missingId;
      }

      // TextInputLayout lookups start here. A missing layout fails bind just as a missing input
      // field does, so taking a wrapper out of the layout file also means removing its field, its
      // constructor parameter and this lookup.
      id = R.id.input_layout_onboard_aadhaar3_city;
      TextInputLayout inputLayoutOnboardAadhaar3City = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3City == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_distrit;
      TextInputLayout inputLayoutOnboardAadhaar3Distrit = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3Distrit == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_father;
      TextInputLayout inputLayoutOnboardAadhaar3Father = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3Father == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_city;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianCity == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_distrit;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianDistrit = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianDistrit == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_dob;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianDob == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_Fname;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianFname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianFname == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_house;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianHouse = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianHouse == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_landmark;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianLandmark = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianLandmark == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_Lname;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianLname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianLname == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_locality;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianLocality = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianLocality == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_Mname;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianMname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianMname == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_pin;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianPin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianPin == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_relation;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianRelation = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianRelation == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_state;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianState = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianState == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_guardian_street;
      TextInputLayout inputLayoutOnboardAadhaar3GuardianStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3GuardianStreet == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_house;
      TextInputLayout inputLayoutOnboardAadhaar3House = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3House == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_income;
      TextInputLayout inputLayoutOnboardAadhaar3Income = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3Income == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_landmark;
      TextInputLayout inputLayoutOnboardAadhaar3Landmark = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3Landmark == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_locality;
      TextInputLayout inputLayoutOnboardAadhaar3Locality = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3Locality == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_marital;
      TextInputLayout inputLayoutOnboardAadhaar3Marital = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3Marital == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_mother;
      TextInputLayout inputLayoutOnboardAadhaar3Mother = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3Mother == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_nominee_dob;
      TextInputLayout inputLayoutOnboardAadhaar3NomineeDob = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3NomineeDob == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_nominee_Fname;
      TextInputLayout inputLayoutOnboardAadhaar3NomineeFname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3NomineeFname == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_nominee_Lname;
      TextInputLayout inputLayoutOnboardAadhaar3NomineeLname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3NomineeLname == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_nominee_Mname;
      TextInputLayout inputLayoutOnboardAadhaar3NomineeMname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3NomineeMname == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_occupation;
      TextInputLayout inputLayoutOnboardAadhaar3Occupation = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3Occupation == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_pin;
      TextInputLayout inputLayoutOnboardAadhaar3Pin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3Pin == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_relation;
      TextInputLayout inputLayoutOnboardAadhaar3Relation = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3Relation == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_state;
      TextInputLayout inputLayoutOnboardAadhaar3State = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3State == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar3_street;
      TextInputLayout inputLayoutOnboardAadhaar3Street = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar3Street == null) {
        break missingId;
      }

      // Container lookups follow. The id linLay_onboard3_nominee is written with a capital L and
      // must match the layout exactly, as with the other mixed-case ids.
      id = R.id.linLay_onboard3_nominee;
      LinearLayout linLayOnboard3Nominee = ViewBindings.findChildViewById(rootView, id);
      if (linLayOnboard3Nominee == null) {
        break missingId;
      }

      id = R.id.linLay_onboard3_sal_acc;
      LinearLayout linLayOnboard3SalAcc = ViewBindings.findChildViewById(rootView, id);
      if (linLayOnboard3SalAcc == null) {
        break missingId;
      }

      id = R.id.ll_frag_aadhaar3_correspondance;
      LinearLayout llFragAadhaar3Correspondance = ViewBindings.findChildViewById(rootView, id);
      if (llFragAadhaar3Correspondance == null) {
        break missingId;
      }

      id = R.id.ll_frag_aadhaar3_guardian;
      LinearLayout llFragAadhaar3Guardian = ViewBindings.findChildViewById(rootView, id);
      if (llFragAadhaar3Guardian == null) {
        break missingId;
      }

      id = R.id.ll_frag_aadhaar3_guardian_correspondance;
      LinearLayout llFragAadhaar3GuardianCorrespondance = ViewBindings.findChildViewById(rootView, id);
      if (llFragAadhaar3GuardianCorrespondance == null) {
        break missingId;
      }

      id = R.id.ll_onboard_aadhaar3_correspondence;
      LinearLayout llOnboardAadhaar3Correspondence = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardAadhaar3Correspondence == null) {
        break missingId;
      }

      id = R.id.ll_onboard_aadhaar3_guardian_correspondence;
      LinearLayout llOnboardAadhaar3GuardianCorrespondence = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardAadhaar3GuardianCorrespondence == null) {
        break missingId;
      }

      id = R.id.nominee_checkbox_layout;
      LinearLayout nomineeCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (nomineeCheckboxLayout == null) {
        break missingId;
      }

      // Ids without underscores are referenced as they are written. R.id.radioBtnNo carries
      // exactly the name given to android:id in the layout.
      id = R.id.radioBtnNo;
      RadioButton radioBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnNo == null) {
        break missingId;
      }

      id = R.id.radioBtnYes;
      RadioButton radioBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnYes == null) {
        break missingId;
      }

      id = R.id.radioGroupSalAcc;
      RadioGroup radioGroupSalAcc = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSalAcc == null) {
        break missingId;
      }

      id = R.id.rl_onboard3_annual_income;
      RelativeLayout rlOnboard3AnnualIncome = ViewBindings.findChildViewById(rootView, id);
      if (rlOnboard3AnnualIncome == null) {
        break missingId;
      }

      id = R.id.rr_onboard3_corporate_spinner;
      RelativeLayout rrOnboard3CorporateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rrOnboard3CorporateSpinner == null) {
        break missingId;
      }

      id = R.id.rr_onboard3_gdob;
      RelativeLayout rrOnboard3Gdob = ViewBindings.findChildViewById(rootView, id);
      if (rrOnboard3Gdob == null) {
        break missingId;
      }

      id = R.id.rr_onboard3_gfname;
      RelativeLayout rrOnboard3Gfname = ViewBindings.findChildViewById(rootView, id);
      if (rrOnboard3Gfname == null) {
        break missingId;
      }

      id = R.id.rr_onboard3_glname;
      RelativeLayout rrOnboard3Glname = ViewBindings.findChildViewById(rootView, id);
      if (rrOnboard3Glname == null) {
        break missingId;
      }

      id = R.id.rr_onboard3_maritial_spinner;
      RelativeLayout rrOnboard3MaritialSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rrOnboard3MaritialSpinner == null) {
        break missingId;
      }

      id = R.id.rr_onboard3_mother;
      RelativeLayout rrOnboard3Mother = ViewBindings.findChildViewById(rootView, id);
      if (rrOnboard3Mother == null) {
        break missingId;
      }

      id = R.id.rr_onboard3_occupation_spinner;
      RelativeLayout rrOnboard3OccupationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rrOnboard3OccupationSpinner == null) {
        break missingId;
      }

      // findChildViewById searches the views under rootView at any depth. Views nested inside this
      // ScrollView, or inside the other containers, are found without walking to them step by
      // step.
      id = R.id.scroll_frag_onboard3;
      ScrollView scrollFragOnboard3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollFragOnboard3 == null) {
        break missingId;
      }

      // SpinnerView lookups. The inferred cast targets com.zalmevex.apblib.view.SpinnerView, so
      // the layout must use that class, or a subclass of it, at these ids.
      id = R.id.spinner_corporate;
      SpinnerView spinnerCorporate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCorporate == null) {
        break missingId;
      }

      id = R.id.spinner_guardian_relation;
      SpinnerView spinnerGuardianRelation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGuardianRelation == null) {
        break missingId;
      }

      id = R.id.spinner_income;
      SpinnerView spinnerIncome = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIncome == null) {
        break missingId;
      }

      id = R.id.spinner_maritial;
      SpinnerView spinnerMaritial = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMaritial == null) {
        break missingId;
      }

      id = R.id.spinner_nominee_relation;
      SpinnerView spinnerNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNomineeRelation == null) {
        break missingId;
      }

      id = R.id.spinner_occupation;
      SpinnerView spinnerOccupation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOccupation == null) {
        break missingId;
      }

      // TextView lookups come last. The cast tests class hierarchy, not exact class, so any
      // TextView subclass at one of these ids, such as a Button, which extends TextView, would
      // also pass.
      id = R.id.tv_frag_aadhaar3_correspondence_title;
      TextView tvFragAadhaar3CorrespondenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar3CorrespondenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar3_guardian_correspondence_title;
      TextView tvFragAadhaar3GuardianCorrespondenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar3GuardianCorrespondenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar3_nominee_mandatory;
      TextView tvFragAadhaar3NomineeMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar3NomineeMandatory == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar3_title;
      TextView tvFragAadhaar3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar3Title == null) {
        break missingId;
      }

      // The last of the 97 lookups. Getting past this check means every required view was found.
      id = R.id.tv_frag_onboard_3_salaried;
      TextView tvFragOnboard3Salaried = ViewBindings.findChildViewById(rootView, id);
      if (tvFragOnboard3Salaried == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed. A tree that holds every
      // id but has a different root class passes all 97 searches and then throws
      // ClassCastException here, not the missing-view error.
      return new FragOnboardCersaiDetailsBinding((LinearLayout) rootView,
          btnFragOnboardAadhaar3Next, checkboxOnboardAadhaar3Correspondence,
          checkboxOnboardAadhaar3GuardianCorrespondence, checkboxOnboardAadhaar3Nominee,
          etOnboardAadhaar3City, etOnboardAadhaar3District, etOnboardAadhaar3Father,
          etOnboardAadhaar3GuardianCity, etOnboardAadhaar3GuardianDistrict,
          etOnboardAadhaar3GuardianDob, etOnboardAadhaar3GuardianFname, etOnboardAadhaar3GuardianHouse,
          etOnboardAadhaar3GuardianLandmark, etOnboardAadhaar3GuardianLname,
          etOnboardAadhaar3GuardianLocality, etOnboardAadhaar3GuardianMname,
          etOnboardAadhaar3GuardianPin, etOnboardAadhaar3GuardianRelation,
          etOnboardAadhaar3GuardianState, etOnboardAadhaar3GuardianStreet, etOnboardAadhaar3House,
          etOnboardAadhaar3Income, etOnboardAadhaar3Landmark, etOnboardAadhaar3Locality,
          etOnboardAadhaar3Marital, etOnboardAadhaar3Mother, etOnboardAadhaar3NomineeDob,
          etOnboardAadhaar3NomineeFname, etOnboardAadhaar3NomineeLname, etOnboardAadhaar3NomineeMname,
          etOnboardAadhaar3Occupation, etOnboardAadhaar3Pin, etOnboardAadhaar3Relation,
          etOnboardAadhaar3State, etOnboardAadhaar3Street, inputLayoutOnboardAadhaar3City,
          inputLayoutOnboardAadhaar3Distrit, inputLayoutOnboardAadhaar3Father,
          inputLayoutOnboardAadhaar3GuardianCity, inputLayoutOnboardAadhaar3GuardianDistrit,
          inputLayoutOnboardAadhaar3GuardianDob, inputLayoutOnboardAadhaar3GuardianFname,
          inputLayoutOnboardAadhaar3GuardianHouse, inputLayoutOnboardAadhaar3GuardianLandmark,
          inputLayoutOnboardAadhaar3GuardianLname, inputLayoutOnboardAadhaar3GuardianLocality,
          inputLayoutOnboardAadhaar3GuardianMname, inputLayoutOnboardAadhaar3GuardianPin,
          inputLayoutOnboardAadhaar3GuardianRelation, inputLayoutOnboardAadhaar3GuardianState,
          inputLayoutOnboardAadhaar3GuardianStreet, inputLayoutOnboardAadhaar3House,
          inputLayoutOnboardAadhaar3Income, inputLayoutOnboardAadhaar3Landmark,
          inputLayoutOnboardAadhaar3Locality, inputLayoutOnboardAadhaar3Marital,
          inputLayoutOnboardAadhaar3Mother, inputLayoutOnboardAadhaar3NomineeDob,
          inputLayoutOnboardAadhaar3NomineeFname, inputLayoutOnboardAadhaar3NomineeLname,
          inputLayoutOnboardAadhaar3NomineeMname, inputLayoutOnboardAadhaar3Occupation,
          inputLayoutOnboardAadhaar3Pin, inputLayoutOnboardAadhaar3Relation,
          inputLayoutOnboardAadhaar3State, inputLayoutOnboardAadhaar3Street, linLayOnboard3Nominee,
          linLayOnboard3SalAcc, llFragAadhaar3Correspondance, llFragAadhaar3Guardian,
          llFragAadhaar3GuardianCorrespondance, llOnboardAadhaar3Correspondence,
          llOnboardAadhaar3GuardianCorrespondence, nomineeCheckboxLayout, radioBtnNo, radioBtnYes,
          radioGroupSalAcc, rlOnboard3AnnualIncome, rrOnboard3CorporateSpinner, rrOnboard3Gdob,
          rrOnboard3Gfname, rrOnboard3Glname, rrOnboard3MaritialSpinner, rrOnboard3Mother,
          rrOnboard3OccupationSpinner, scrollFragOnboard3, spinnerCorporate, spinnerGuardianRelation,
          spinnerIncome, spinnerMaritial, spinnerNomineeRelation, spinnerOccupation,
          tvFragAadhaar3CorrespondenceTitle, tvFragAadhaar3GuardianCorrespondenceTitle,
          tvFragAadhaar3NomineeMandatory, tvFragAadhaar3Title, tvFragOnboard3Salaried);
    }
    // Reached only through a break, while id still holds the value from the failed lookup.
    // getResourceName turns that id into a full resource name of the form package:id/entry; for
    // example, when spinner_income is absent the name ends in id/spinner_income.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message is the fixed prefix followed by the
    // resource name. A caller that catches only IllegalStateException or
    // Resources.NotFoundException will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
