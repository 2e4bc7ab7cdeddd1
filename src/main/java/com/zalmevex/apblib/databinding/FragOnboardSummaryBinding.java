/*
 * Binds the views of the frag_onboard_summary layout to typed, final fields so callers can reach
 * them without repeated lookups. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or call bind directly on a view tree that already
 * exists. bind looks up each required id in a fixed order beneath the root. If any lookup returns
 * null, it throws with the resource name of the first id that was not found; otherwise it passes
 * every view to the private constructor, which only stores them. The root must be a
 * RelativeLayout, because bind casts it, and getRoot hands back that same view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

/**
 * Immutable holder for the views of one inflated tree: every field is final and is set once by the
 * private constructor, so instances come only from inflate or bind. Because it implements
 * ViewBinding, code that knows only the interface can still reach the root through getRoot.
 * Inflating again yields a new instance over new views rather than updating this one.
 */
public final class FragOnboardSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its static type is RelativeLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null on a built instance, like every public field here, because bind throws before
   * construction if any lookup comes back null; callers can attach listeners without null checks.
   */
  @NonNull
  public final Button btnFragOnboardAadhaar5Authenticate;

  /**
   * Second id that bind checks, so its absence is reported only when the authenticate button was
   * found.
   */
  @NonNull
  public final Button btnOnboard5TcClose;

  /**
   * The binding stores the view, not its checked state, so reading isChecked on it always gives
   * the live value at the time of the read.
   */
  @NonNull
  public final CheckBox checkboxAadhaar5Declaration;

  /**
   * The field keeps the spelling of its resource id, and bind looks the view up by
   * R.id.cv_aadhaar5_concent, so that exact id must be present in the bound tree.
   */
  @NonNull
  public final CardView cvAadhaar5Concent;

  /**
   * Held only as a reference; bind checks it fifth, after the card and before any LinearLayout.
   */
  @NonNull
  public final FrameLayout framelayoutOnboard5;

  /**
   * Checked before every ll_onboard5 row, as the sixth lookup in bind, so its absence is reported
   * ahead of any missing row.
   */
  @NonNull
  public final LinearLayout llAadhaar5Declaration;

  /**
   * First of 24 LinearLayout fields named llOnboard5 plus a topic, running alphabetically from
   * Activation to Subscription. The same 24 topics, in the same order, appear again in the
   * tvOnboard fields and in the tvOnboardTitle fields, so adding or removing a topic touches three
   * fields, three lookups and three constructor parameters.
   */
  @NonNull
  public final LinearLayout llOnboard5Activation;

  @NonNull
  public final LinearLayout llOnboard5Address;

  @NonNull
  public final LinearLayout llOnboard5Agricultural;

  @NonNull
  public final LinearLayout llOnboard5Amount;

  @NonNull
  public final LinearLayout llOnboard5Dob;

  @NonNull
  public final LinearLayout llOnboard5Father;

  @NonNull
  public final LinearLayout llOnboard5Gender;

  @NonNull
  public final LinearLayout llOnboard5GuardianDob;

  @NonNull
  public final LinearLayout llOnboard5GuardianName;

  @NonNull
  public final LinearLayout llOnboard5Income;

  @NonNull
  public final LinearLayout llOnboard5MaritalStatus;

  @NonNull
  public final LinearLayout llOnboard5Mobile;

  @NonNull
  public final LinearLayout llOnboard5Mother;

  @NonNull
  public final LinearLayout llOnboard5Name;

  @NonNull
  public final LinearLayout llOnboard5NomineeDob;

  @NonNull
  public final LinearLayout llOnboard5NomineeName;

  @NonNull
  public final LinearLayout llOnboard5NomineeRelation;

  @NonNull
  public final LinearLayout llOnboard5NonAgricultural;

  @NonNull
  public final LinearLayout llOnboard5Occupation;

  /**
   * Its resource id, ll_onboard5_ovdNumber, keeps a camel-case part unlike the snake_case ids
   * around it; R constants are case-sensitive, so code that refers to this id must use that exact
   * spelling.
   */
  @NonNull
  public final LinearLayout llOnboard5OvdNumber;

  @NonNull
  public final LinearLayout llOnboard5OvdType;

  /**
   * Paddress is a topic separate from Address, with its own row, value and title fields, and is
   * looked up on its own.
   */
  @NonNull
  public final LinearLayout llOnboard5Paddress;

  @NonNull
  public final LinearLayout llOnboard5Pan;

  /**
   * Last of the 24 row layouts and the last LinearLayout that bind checks.
   */
  @NonNull
  public final LinearLayout llOnboard5Subscription;

  /**
   * The only ScrollView held here; bind checks it between the last row layout and the first text
   * view.
   */
  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Separate from the declaration CheckBox and the declaration row; all three are required, so a
   * tree lacking any of them makes bind throw.
   */
  @NonNull
  public final TextView tvAadhaar5Declaration;

  /**
   * Its id uses a tv_frag prefix, unlike the tv_onboard ids that follow, and it is checked just
   * before them.
   */
  @NonNull
  public final TextView tvFragAadhaar5Title;

  /**
   * First of the 24 tvOnboard fields without Title in the name, one per row topic;
   * tv_onboard_activation and tv_onboard_title_activation are distinct ids, so each topic needs
   * two separate text views in the tree.
   */
  @NonNull
  public final TextView tvOnboardActivation;

  @NonNull
  public final TextView tvOnboardAddress;

  @NonNull
  public final TextView tvOnboardAgricultural;

  @NonNull
  public final TextView tvOnboardAmount;

  @NonNull
  public final TextView tvOnboardDob;

  @NonNull
  public final TextView tvOnboardFather;

  @NonNull
  public final TextView tvOnboardGender;

  @NonNull
  public final TextView tvOnboardGuardianDob;

  @NonNull
  public final TextView tvOnboardGuardianName;

  @NonNull
  public final TextView tvOnboardIncome;

  @NonNull
  public final TextView tvOnboardMaritalStatus;

  @NonNull
  public final TextView tvOnboardMobile;

  @NonNull
  public final TextView tvOnboardMother;

  @NonNull
  public final TextView tvOnboardName;

  @NonNull
  public final TextView tvOnboardNomineeDob;

  @NonNull
  public final TextView tvOnboardNomineeName;

  @NonNull
  public final TextView tvOnboardNomineeRelation;

  @NonNull
  public final TextView tvOnboardNonAgricultural;

  @NonNull
  public final TextView tvOnboardOccupation;

  /**
   * Like its row layout, this id, tv_onboard_ovdNumber, keeps camel case, as do tv_onboard_ovdType
   * and the two title ids for the same topics.
   */
  @NonNull
  public final TextView tvOnboardOvdNumber;

  @NonNull
  public final TextView tvOnboardOvdType;

  @NonNull
  public final TextView tvOnboardPaddress;

  @NonNull
  public final TextView tvOnboardPan;

  /**
   * Last of the value text views; the title text views are looked up only after this one is found.
   */
  @NonNull
  public final TextView tvOnboardSubscription;

  /**
   * First of the 24 tvOnboardTitle fields, which match the tvOnboard fields topic for topic; bind
   * checks them after all value text views, so a missing title is reported only when every value
   * view was found.
   */
  @NonNull
  public final TextView tvOnboardTitleActivation;

  @NonNull
  public final TextView tvOnboardTitleAddress;

  @NonNull
  public final TextView tvOnboardTitleAgricultural;

  @NonNull
  public final TextView tvOnboardTitleAmount;

  @NonNull
  public final TextView tvOnboardTitleDob;

  @NonNull
  public final TextView tvOnboardTitleFather;

  @NonNull
  public final TextView tvOnboardTitleGender;

  @NonNull
  public final TextView tvOnboardTitleGuardianDob;

  @NonNull
  public final TextView tvOnboardTitleGuardianName;

  @NonNull
  public final TextView tvOnboardTitleIncome;

  @NonNull
  public final TextView tvOnboardTitleMaritalStatus;

  @NonNull
  public final TextView tvOnboardTitleMobile;

  @NonNull
  public final TextView tvOnboardTitleMother;

  @NonNull
  public final TextView tvOnboardTitleName;

  @NonNull
  public final TextView tvOnboardTitleNomineeDob;

  @NonNull
  public final TextView tvOnboardTitleNomineeName;

  @NonNull
  public final TextView tvOnboardTitleNomineeRelation;

  @NonNull
  public final TextView tvOnboardTitleNonAgricultural;

  @NonNull
  public final TextView tvOnboardTitleOccupation;

  @NonNull
  public final TextView tvOnboardTitleOvdNumber;

  @NonNull
  public final TextView tvOnboardTitleOvdType;

  @NonNull
  public final TextView tvOnboardTitlePaddress;

  @NonNull
  public final TextView tvOnboardTitlePan;

  @NonNull
  public final TextView tvOnboardTitleSubscription;

  /**
   * Last field and last lookup in bind; its id, webView_onboard5_tandc, has a capital V inside it,
   * and the R constant keeps that case.
   */
  @NonNull
  public final WebView webViewOnboard5Tandc;

  /**
   * Stores each argument as given and checks none of them; non-null values are ensured by bind,
   * which is the only caller because the constructor is private. Parameters are grouped by type
   * and many share a type, so the argument order in bind must match this parameter order exactly:
   * swapping two TextView arguments still compiles but binds each field to the other's view.
   */
  private FragOnboardSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFragOnboardAadhaar5Authenticate, @NonNull Button btnOnboard5TcClose,
      @NonNull CheckBox checkboxAadhaar5Declaration, @NonNull CardView cvAadhaar5Concent,
      @NonNull FrameLayout framelayoutOnboard5, @NonNull LinearLayout llAadhaar5Declaration,
      @NonNull LinearLayout llOnboard5Activation, @NonNull LinearLayout llOnboard5Address,
      @NonNull LinearLayout llOnboard5Agricultural, @NonNull LinearLayout llOnboard5Amount,
      @NonNull LinearLayout llOnboard5Dob, @NonNull LinearLayout llOnboard5Father,
      @NonNull LinearLayout llOnboard5Gender, @NonNull LinearLayout llOnboard5GuardianDob,
      @NonNull LinearLayout llOnboard5GuardianName, @NonNull LinearLayout llOnboard5Income,
      @NonNull LinearLayout llOnboard5MaritalStatus, @NonNull LinearLayout llOnboard5Mobile,
      @NonNull LinearLayout llOnboard5Mother, @NonNull LinearLayout llOnboard5Name,
      @NonNull LinearLayout llOnboard5NomineeDob, @NonNull LinearLayout llOnboard5NomineeName,
      @NonNull LinearLayout llOnboard5NomineeRelation,
      @NonNull LinearLayout llOnboard5NonAgricultural, @NonNull LinearLayout llOnboard5Occupation,
      @NonNull LinearLayout llOnboard5OvdNumber, @NonNull LinearLayout llOnboard5OvdType,
      @NonNull LinearLayout llOnboard5Paddress, @NonNull LinearLayout llOnboard5Pan,
      @NonNull LinearLayout llOnboard5Subscription, @NonNull ScrollView scrollContainer,
      @NonNull TextView tvAadhaar5Declaration, @NonNull TextView tvFragAadhaar5Title,
      @NonNull TextView tvOnboardActivation, @NonNull TextView tvOnboardAddress,
      @NonNull TextView tvOnboardAgricultural, @NonNull TextView tvOnboardAmount,
      @NonNull TextView tvOnboardDob, @NonNull TextView tvOnboardFather,
      @NonNull TextView tvOnboardGender, @NonNull TextView tvOnboardGuardianDob,
      @NonNull TextView tvOnboardGuardianName, @NonNull TextView tvOnboardIncome,
      @NonNull TextView tvOnboardMaritalStatus, @NonNull TextView tvOnboardMobile,
      @NonNull TextView tvOnboardMother, @NonNull TextView tvOnboardName,
      @NonNull TextView tvOnboardNomineeDob, @NonNull TextView tvOnboardNomineeName,
      @NonNull TextView tvOnboardNomineeRelation, @NonNull TextView tvOnboardNonAgricultural,
      @NonNull TextView tvOnboardOccupation, @NonNull TextView tvOnboardOvdNumber,
      @NonNull TextView tvOnboardOvdType, @NonNull TextView tvOnboardPaddress,
      @NonNull TextView tvOnboardPan, @NonNull TextView tvOnboardSubscription,
      @NonNull TextView tvOnboardTitleActivation, @NonNull TextView tvOnboardTitleAddress,
      @NonNull TextView tvOnboardTitleAgricultural, @NonNull TextView tvOnboardTitleAmount,
      @NonNull TextView tvOnboardTitleDob, @NonNull TextView tvOnboardTitleFather,
      @NonNull TextView tvOnboardTitleGender, @NonNull TextView tvOnboardTitleGuardianDob,
      @NonNull TextView tvOnboardTitleGuardianName, @NonNull TextView tvOnboardTitleIncome,
      @NonNull TextView tvOnboardTitleMaritalStatus, @NonNull TextView tvOnboardTitleMobile,
      @NonNull TextView tvOnboardTitleMother, @NonNull TextView tvOnboardTitleName,
      @NonNull TextView tvOnboardTitleNomineeDob, @NonNull TextView tvOnboardTitleNomineeName,
      @NonNull TextView tvOnboardTitleNomineeRelation,
      @NonNull TextView tvOnboardTitleNonAgricultural, @NonNull TextView tvOnboardTitleOccupation,
      @NonNull TextView tvOnboardTitleOvdNumber, @NonNull TextView tvOnboardTitleOvdType,
      @NonNull TextView tvOnboardTitlePaddress, @NonNull TextView tvOnboardTitlePan,
      @NonNull TextView tvOnboardTitleSubscription, @NonNull WebView webViewOnboard5Tandc) {
    // The root is stored first and is kept private; the remaining assignments follow the parameter
    // list one for one.
    this.rootView = rootView;
    this.btnFragOnboardAadhaar5Authenticate = btnFragOnboardAadhaar5Authenticate;
    this.btnOnboard5TcClose = btnOnboard5TcClose;
    this.checkboxAadhaar5Declaration = checkboxAadhaar5Declaration;
    this.cvAadhaar5Concent = cvAadhaar5Concent;
    this.framelayoutOnboard5 = framelayoutOnboard5;
    this.llAadhaar5Declaration = llAadhaar5Declaration;
    this.llOnboard5Activation = llOnboard5Activation;
    this.llOnboard5Address = llOnboard5Address;
    this.llOnboard5Agricultural = llOnboard5Agricultural;
    this.llOnboard5Amount = llOnboard5Amount;
    this.llOnboard5Dob = llOnboard5Dob;
    this.llOnboard5Father = llOnboard5Father;
    this.llOnboard5Gender = llOnboard5Gender;
    this.llOnboard5GuardianDob = llOnboard5GuardianDob;
    this.llOnboard5GuardianName = llOnboard5GuardianName;
    this.llOnboard5Income = llOnboard5Income;
    this.llOnboard5MaritalStatus = llOnboard5MaritalStatus;
    this.llOnboard5Mobile = llOnboard5Mobile;
    this.llOnboard5Mother = llOnboard5Mother;
    this.llOnboard5Name = llOnboard5Name;
    this.llOnboard5NomineeDob = llOnboard5NomineeDob;
    this.llOnboard5NomineeName = llOnboard5NomineeName;
    this.llOnboard5NomineeRelation = llOnboard5NomineeRelation;
    this.llOnboard5NonAgricultural = llOnboard5NonAgricultural;
    this.llOnboard5Occupation = llOnboard5Occupation;
    this.llOnboard5OvdNumber = llOnboard5OvdNumber;
    this.llOnboard5OvdType = llOnboard5OvdType;
    this.llOnboard5Paddress = llOnboard5Paddress;
    this.llOnboard5Pan = llOnboard5Pan;
    this.llOnboard5Subscription = llOnboard5Subscription;
    this.scrollContainer = scrollContainer;
    this.tvAadhaar5Declaration = tvAadhaar5Declaration;
    this.tvFragAadhaar5Title = tvFragAadhaar5Title;
    this.tvOnboardActivation = tvOnboardActivation;
    this.tvOnboardAddress = tvOnboardAddress;
    this.tvOnboardAgricultural = tvOnboardAgricultural;
    this.tvOnboardAmount = tvOnboardAmount;
    this.tvOnboardDob = tvOnboardDob;
    this.tvOnboardFather = tvOnboardFather;
    this.tvOnboardGender = tvOnboardGender;
    this.tvOnboardGuardianDob = tvOnboardGuardianDob;
    this.tvOnboardGuardianName = tvOnboardGuardianName;
    this.tvOnboardIncome = tvOnboardIncome;
    this.tvOnboardMaritalStatus = tvOnboardMaritalStatus;
    this.tvOnboardMobile = tvOnboardMobile;
    this.tvOnboardMother = tvOnboardMother;
    this.tvOnboardName = tvOnboardName;
    this.tvOnboardNomineeDob = tvOnboardNomineeDob;
    this.tvOnboardNomineeName = tvOnboardNomineeName;
    this.tvOnboardNomineeRelation = tvOnboardNomineeRelation;
    this.tvOnboardNonAgricultural = tvOnboardNonAgricultural;
    this.tvOnboardOccupation = tvOnboardOccupation;
    this.tvOnboardOvdNumber = tvOnboardOvdNumber;
    this.tvOnboardOvdType = tvOnboardOvdType;
    this.tvOnboardPaddress = tvOnboardPaddress;
    this.tvOnboardPan = tvOnboardPan;
    this.tvOnboardSubscription = tvOnboardSubscription;
    this.tvOnboardTitleActivation = tvOnboardTitleActivation;
    this.tvOnboardTitleAddress = tvOnboardTitleAddress;
    this.tvOnboardTitleAgricultural = tvOnboardTitleAgricultural;
    this.tvOnboardTitleAmount = tvOnboardTitleAmount;
    this.tvOnboardTitleDob = tvOnboardTitleDob;
    this.tvOnboardTitleFather = tvOnboardTitleFather;
    this.tvOnboardTitleGender = tvOnboardTitleGender;
    this.tvOnboardTitleGuardianDob = tvOnboardTitleGuardianDob;
    this.tvOnboardTitleGuardianName = tvOnboardTitleGuardianName;
    this.tvOnboardTitleIncome = tvOnboardTitleIncome;
    this.tvOnboardTitleMaritalStatus = tvOnboardTitleMaritalStatus;
    this.tvOnboardTitleMobile = tvOnboardTitleMobile;
    this.tvOnboardTitleMother = tvOnboardTitleMother;
    this.tvOnboardTitleName = tvOnboardTitleName;
    this.tvOnboardTitleNomineeDob = tvOnboardTitleNomineeDob;
    this.tvOnboardTitleNomineeName = tvOnboardTitleNomineeName;
    this.tvOnboardTitleNomineeRelation = tvOnboardTitleNomineeRelation;
    this.tvOnboardTitleNonAgricultural = tvOnboardTitleNonAgricultural;
    this.tvOnboardTitleOccupation = tvOnboardTitleOccupation;
    this.tvOnboardTitleOvdNumber = tvOnboardTitleOvdNumber;
    this.tvOnboardTitleOvdType = tvOnboardTitleOvdType;
    this.tvOnboardTitlePaddress = tvOnboardTitlePaddress;
    this.tvOnboardTitlePan = tvOnboardTitlePan;
    this.tvOnboardTitleSubscription = tvOnboardTitleSubscription;
    // After this assignment every field refers to a view in the tree under rootView, and none
    // changes afterwards.
    this.webViewOnboard5Tandc = webViewOnboard5Tandc;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind on every call; the return type is
   * narrower than the View that ViewBinding declares, which lets callers use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is inflated with no parent, so it is attached
   * to nothing and no parent generates LayoutParams from its layout attributes. The caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static FragOnboardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and attaches by hand when asked, so bind always
   * receives the layout's own root; passing true to inflate would return the parent instead. When
   * attachToParent is true, parent must be non-null because addView is called on it; when it is
   * false, parent only supplies layout parameters for the root.
   */
  @NonNull
  public static FragOnboardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboard_summary, parent, false);
    // addView with no index places the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree: rootView must be a RelativeLayout and must
   * contain every id looked up below, or bind throws. Each R.id constant has to exist for this
   * code to compile, so renaming an id only in the layout breaks the build; the runtime throw
   * covers a tree that lacks a view whose id is still defined, such as one inflated from another
   * layout.
   */
  @NonNull
  public static FragOnboardSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing stops the lookup.
    int id;
    // The label marks a block, not a loop: break missingId jumps past the return to the throw and
    // leaves id holding the resource id of the lookup that failed. The label and the String
    // declared after the block share a name but live in separate Java namespaces, so they do not
    // clash.
    missingId: {
      // id is reassigned before each lookup so that at any break it names the failed one. For
      // example, if the tree lacks only tv_onboard_pan, the earlier ll_onboard5_pan lookup
      // succeeds, id is then set to R.id.tv_onboard_pan, the lookup returns null, and the message
      // names tv_onboard_pan.
      id = R.id.btn_frag_onboard_aadhaar5_authenticate;
      // findChildViewById searches each child of rootView with findViewById, not rootView itself,
      // and returns null on a miss or when rootView is not a ViewGroup; in that second case the
      // first check here fails at once. The generic result is cast to Button on assignment, so a
      // view with this id but another class fails with ClassCastException, not with the
      // missing-view message.
      Button btnFragOnboardAadhaar5Authenticate = ViewBindings.findChildViewById(rootView, id);
      if (btnFragOnboardAadhaar5Authenticate == null) {
        break missingId;
      }

      // Every step repeats the same three parts: set id, look up, break on null. A new required
      // view needs all three, plus a field, a constructor parameter and an argument in the final
      // call.
      id = R.id.btn_onboard5_tc_close;
      Button btnOnboard5TcClose = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboard5TcClose == null) {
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

      id = R.id.framelayout_onboard5;
      FrameLayout framelayoutOnboard5 = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutOnboard5 == null) {
        break missingId;
      }

      // The declaration layout is checked before the ll_onboard5 rows, matching its place among
      // the fields.
      id = R.id.ll_aadhaar5_declaration;
      LinearLayout llAadhaar5Declaration = ViewBindings.findChildViewById(rootView, id);
      if (llAadhaar5Declaration == null) {
        break missingId;
      }

      // Rows are checked in the same alphabetical order as their fields, so a tree missing several
      // rows reports the first of them in that order.
      id = R.id.ll_onboard5_activation;
      LinearLayout llOnboard5Activation = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Activation == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_address;
      LinearLayout llOnboard5Address = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Address == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_agricultural;
      LinearLayout llOnboard5Agricultural = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Agricultural == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_amount;
      LinearLayout llOnboard5Amount = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Amount == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_dob;
      LinearLayout llOnboard5Dob = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Dob == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_father;
      LinearLayout llOnboard5Father = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Father == null) {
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

      id = R.id.ll_onboard5_marital_status;
      LinearLayout llOnboard5MaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5MaritalStatus == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_mobile;
      LinearLayout llOnboard5Mobile = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Mobile == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_mother;
      LinearLayout llOnboard5Mother = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Mother == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_name;
      LinearLayout llOnboard5Name = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Name == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_nominee_dob;
      LinearLayout llOnboard5NomineeDob = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5NomineeDob == null) {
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

      id = R.id.ll_onboard5_non_agricultural;
      LinearLayout llOnboard5NonAgricultural = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5NonAgricultural == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_occupation;
      LinearLayout llOnboard5Occupation = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Occupation == null) {
        break missingId;
      }

      // This id keeps camel case, and so does ll_onboard5_ovdType below; both are used exactly as
      // the R constants spell them.
      id = R.id.ll_onboard5_ovdNumber;
      LinearLayout llOnboard5OvdNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5OvdNumber == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_ovdType;
      LinearLayout llOnboard5OvdType = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5OvdType == null) {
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

      id = R.id.ll_onboard5_subscription;
      LinearLayout llOnboard5Subscription = ViewBindings.findChildViewById(rootView, id);
      if (llOnboard5Subscription == null) {
        break missingId;
      }

      // Checked after all rows and before any text view, matching its place among the fields.
      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Text view lookups start here, so from this point a miss reports an id with a tv_ prefix.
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

      // Value text views follow in the same topic order as the rows, so for a topic whose row and
      // value are both missing, the row's id is the one reported.
      id = R.id.tv_onboard_activation;
      TextView tvOnboardActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardActivation == null) {
        break missingId;
      }

      id = R.id.tv_onboard_address;
      TextView tvOnboardAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardAddress == null) {
        break missingId;
      }

      id = R.id.tv_onboard_agricultural;
      TextView tvOnboardAgricultural = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardAgricultural == null) {
        break missingId;
      }

      id = R.id.tv_onboard_amount;
      TextView tvOnboardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardAmount == null) {
        break missingId;
      }

      id = R.id.tv_onboard_dob;
      TextView tvOnboardDob = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardDob == null) {
        break missingId;
      }

      id = R.id.tv_onboard_father;
      TextView tvOnboardFather = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardFather == null) {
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

      id = R.id.tv_onboard_marital_status;
      TextView tvOnboardMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardMaritalStatus == null) {
        break missingId;
      }

      id = R.id.tv_onboard_mobile;
      TextView tvOnboardMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardMobile == null) {
        break missingId;
      }

      id = R.id.tv_onboard_mother;
      TextView tvOnboardMother = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardMother == null) {
        break missingId;
      }

      id = R.id.tv_onboard_name;
      TextView tvOnboardName = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_nominee_dob;
      TextView tvOnboardNomineeDob = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardNomineeDob == null) {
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

      id = R.id.tv_onboard_non_agricultural;
      TextView tvOnboardNonAgricultural = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardNonAgricultural == null) {
        break missingId;
      }

      id = R.id.tv_onboard_occupation;
      TextView tvOnboardOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardOccupation == null) {
        break missingId;
      }

      id = R.id.tv_onboard_ovdNumber;
      TextView tvOnboardOvdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardOvdNumber == null) {
        break missingId;
      }

      id = R.id.tv_onboard_ovdType;
      TextView tvOnboardOvdType = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardOvdType == null) {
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

      id = R.id.tv_onboard_subscription;
      TextView tvOnboardSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardSubscription == null) {
        break missingId;
      }

      // Title lookups come after all 24 value lookups; a tree missing only titles reports
      // tv_onboard_title_activation first if that one is among the missing.
      id = R.id.tv_onboard_title_activation;
      TextView tvOnboardTitleActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleActivation == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_address;
      TextView tvOnboardTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleAddress == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_agricultural;
      TextView tvOnboardTitleAgricultural = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleAgricultural == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_amount;
      TextView tvOnboardTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleAmount == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_dob;
      TextView tvOnboardTitleDob = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleDob == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_father;
      TextView tvOnboardTitleFather = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleFather == null) {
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

      id = R.id.tv_onboard_title_marital_status;
      TextView tvOnboardTitleMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleMaritalStatus == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_mobile;
      TextView tvOnboardTitleMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleMobile == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_mother;
      TextView tvOnboardTitleMother = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleMother == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_name;
      TextView tvOnboardTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_nominee_dob;
      TextView tvOnboardTitleNomineeDob = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleNomineeDob == null) {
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

      id = R.id.tv_onboard_title_non_agricultural;
      TextView tvOnboardTitleNonAgricultural = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleNonAgricultural == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_occupation;
      TextView tvOnboardTitleOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleOccupation == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_ovdNumber;
      TextView tvOnboardTitleOvdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleOvdNumber == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_ovdType;
      TextView tvOnboardTitleOvdType = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleOvdType == null) {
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

      id = R.id.tv_onboard_title_subscription;
      TextView tvOnboardTitleSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleSubscription == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 82 views were found.
      id = R.id.webView_onboard5_tandc;
      WebView webViewOnboard5Tandc = ViewBindings.findChildViewById(rootView, id);
      if (webViewOnboard5Tandc == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeds, so a root of another
      // class that still holds all the ids fails here with ClassCastException. Arguments are
      // passed by position in constructor order, and neighbours often share a type, so a swap here
      // would compile without any error.
      return new FragOnboardSummaryBinding((RelativeLayout) rootView,
          btnFragOnboardAadhaar5Authenticate, btnOnboard5TcClose, checkboxAadhaar5Declaration,
          cvAadhaar5Concent, framelayoutOnboard5, llAadhaar5Declaration, llOnboard5Activation,
          llOnboard5Address, llOnboard5Agricultural, llOnboard5Amount, llOnboard5Dob,
          llOnboard5Father, llOnboard5Gender, llOnboard5GuardianDob, llOnboard5GuardianName,
          llOnboard5Income, llOnboard5MaritalStatus, llOnboard5Mobile, llOnboard5Mother,
          llOnboard5Name, llOnboard5NomineeDob, llOnboard5NomineeName, llOnboard5NomineeRelation,
          llOnboard5NonAgricultural, llOnboard5Occupation, llOnboard5OvdNumber, llOnboard5OvdType,
          llOnboard5Paddress, llOnboard5Pan, llOnboard5Subscription, scrollContainer,
          tvAadhaar5Declaration, tvFragAadhaar5Title, tvOnboardActivation, tvOnboardAddress,
          tvOnboardAgricultural, tvOnboardAmount, tvOnboardDob, tvOnboardFather, tvOnboardGender,
          tvOnboardGuardianDob, tvOnboardGuardianName, tvOnboardIncome, tvOnboardMaritalStatus,
          tvOnboardMobile, tvOnboardMother, tvOnboardName, tvOnboardNomineeDob,
          tvOnboardNomineeName, tvOnboardNomineeRelation, tvOnboardNonAgricultural,
          tvOnboardOccupation, tvOnboardOvdNumber, tvOnboardOvdType, tvOnboardPaddress,
          tvOnboardPan, tvOnboardSubscription, tvOnboardTitleActivation, tvOnboardTitleAddress,
          tvOnboardTitleAgricultural, tvOnboardTitleAmount, tvOnboardTitleDob,
          tvOnboardTitleFather, tvOnboardTitleGender, tvOnboardTitleGuardianDob,
          tvOnboardTitleGuardianName, tvOnboardTitleIncome, tvOnboardTitleMaritalStatus,
          tvOnboardTitleMobile, tvOnboardTitleMother, tvOnboardTitleName,
          tvOnboardTitleNomineeDob, tvOnboardTitleNomineeName, tvOnboardTitleNomineeRelation,
          tvOnboardTitleNonAgricultural, tvOnboardTitleOccupation, tvOnboardTitleOvdNumber,
          tvOnboardTitleOvdType, tvOnboardTitlePaddress, tvOnboardTitlePan,
          tvOnboardTitleSubscription, webViewOnboard5Tandc);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, for example one ending in id/btn_onboard5_tc_close, which is easier
    // to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the NonNull return contract; no partial
    // binding is built, and the views found before the miss are not kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
