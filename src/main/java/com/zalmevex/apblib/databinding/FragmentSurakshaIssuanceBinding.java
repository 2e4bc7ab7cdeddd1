/*
 * Binds the views of the fragment_suraksha_issuance layout to typed final fields so callers reach
 * them without repeated id lookups. Callers get an instance through one of the two inflate
 * methods, which inflate the layout and pass the resulting root to bind, or by calling bind
 * directly on a root that is already inflated. bind looks up every required child by id in a fixed
 * order and hands them all to the private constructor, which only stores them. If any id is
 * absent, construction fails with a NullPointerException naming the first missing id, so a
 * returned binding holds a non-null view in every field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Implements ViewBinding so generic code can call getRoot. The constructor is private, so
 * instances come only from the static inflate and bind factories, and every field is final and
 * never reassigned.
 */
public final class FragmentSurakshaIssuanceBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a root of any other type
   * fails with a ClassCastException during binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once in the constructor. This class attaches no listeners, text or
   * state to any view, so behavior and content come from whatever code holds the binding.
   */
  @NonNull
  public final Button buttonProceed;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout ctNominee;

  /**
   * divider6 and divider7 are typed as plain View, so only generic View operations such as
   * visibility changes are available on them without a cast.
   */
  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final EditText editTextText2;

  /**
   * Bound as a Button, not an EditText, although the name starts with et. Code showing a chosen
   * date must use Button or TextView methods such as setText, and the same holds for
   * etNomineeDateOfBirth.
   */
  @NonNull
  public final Button etGuardianDateOfBirth;

  @NonNull
  public final EditText etGuardianName;

  /**
   * A spinner rather than a text field, so its value is read through the selected item.
   * etNomineeRelationship below has the same type.
   */
  @NonNull
  public final AppCompatSpinner etGuardianRelation;

  @NonNull
  public final Button etNomineeDateOfBirth;

  @NonNull
  public final AppCompatSpinner etNomineeRelationship;

  /**
   * Same object as rootView. bind fills it by casting the root instead of looking it up by id, so
   * changes made through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ConstraintLayout gurdianCons;

  @NonNull
  public final ImageButton ibCollapseButton;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout llInfolayout;

  @NonNull
  public final LinearLayout lvSiConsent;

  @NonNull
  public final LinearLayout lvSiConsentCheck;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout nomineeDetailsLayout;

  /**
   * rBInsConsent and rBSiConsent are CheckBox instances. Their labels are the separate TextViews
   * tvRBInsConsent and tvRBSiConsent, so checked state and label text are handled on different
   * fields.
   */
  @NonNull
  public final CheckBox rBInsConsent;

  @NonNull
  public final CheckBox rBSiConsent;

  @NonNull
  public final TextView tcDialogSuraksha;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  /**
   * Despite the name, this is a LinearLayoutCompat container, as are textView20, textView21,
   * textView27, textView28 and textView29. Casting any of them to TextView would throw.
   */
  @NonNull
  public final LinearLayoutCompat textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final LinearLayoutCompat textView20;

  @NonNull
  public final LinearLayoutCompat textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final LinearLayoutCompat textView27;

  @NonNull
  public final LinearLayoutCompat textView28;

  @NonNull
  public final LinearLayoutCompat textView29;

  @NonNull
  public final TextView tvChargeBreakup;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvRBInsConsent;

  @NonNull
  public final TextView tvRBSiConsent;

  @NonNull
  public final TextView tvSurakshaPrice;

  /**
   * Stores each argument unchanged and performs no lookups or checks. It relies on bind having
   * already confirmed that none of the views is null.
   */
  private FragmentSurakshaIssuanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonProceed, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull CardView cardView4, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout ctNominee, @NonNull View divider6, @NonNull View divider7,
      @NonNull EditText editTextText2, @NonNull Button etGuardianDateOfBirth,
      @NonNull EditText etGuardianName, @NonNull AppCompatSpinner etGuardianRelation,
      @NonNull Button etNomineeDateOfBirth, @NonNull AppCompatSpinner etNomineeRelationship,
      @NonNull ConstraintLayout frameLayout, @NonNull ConstraintLayout gurdianCons,
      @NonNull ImageButton ibCollapseButton, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout infoLayout, @NonNull LinearLayout llInfolayout,
      @NonNull LinearLayout lvSiConsent, @NonNull LinearLayout lvSiConsentCheck,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout nomineeDetailsLayout,
      @NonNull CheckBox rBInsConsent, @NonNull CheckBox rBSiConsent,
      @NonNull TextView tcDialogSuraksha, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull LinearLayoutCompat textView18, @NonNull TextView textView19,
      @NonNull LinearLayoutCompat textView20, @NonNull LinearLayoutCompat textView21,
      @NonNull TextView textView23, @NonNull TextView textView24,
      @NonNull LinearLayoutCompat textView27, @NonNull LinearLayoutCompat textView28,
      @NonNull LinearLayoutCompat textView29, @NonNull TextView tvChargeBreakup,
      @NonNull TextView tvCharges, @NonNull TextView tvRBInsConsent, @NonNull TextView tvRBSiConsent,
      @NonNull TextView tvSurakshaPrice) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.constraintLayout2 = constraintLayout2;
    this.ctNominee = ctNominee;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.editTextText2 = editTextText2;
    this.etGuardianDateOfBirth = etGuardianDateOfBirth;
    this.etGuardianName = etGuardianName;
    this.etGuardianRelation = etGuardianRelation;
    this.etNomineeDateOfBirth = etNomineeDateOfBirth;
    this.etNomineeRelationship = etNomineeRelationship;
    this.frameLayout = frameLayout;
    this.gurdianCons = gurdianCons;
    this.ibCollapseButton = ibCollapseButton;
    this.imageView5 = imageView5;
    this.infoLayout = infoLayout;
    this.llInfolayout = llInfolayout;
    this.lvSiConsent = lvSiConsent;
    this.lvSiConsentCheck = lvSiConsentCheck;
    this.nestedScrollView = nestedScrollView;
    this.nomineeDetailsLayout = nomineeDetailsLayout;
    this.rBInsConsent = rBInsConsent;
    this.rBSiConsent = rBSiConsent;
    this.tcDialogSuraksha = tcDialogSuraksha;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.tvChargeBreakup = tvChargeBreakup;
    this.tvCharges = tvCharges;
    this.tvRBInsConsent = tvRBInsConsent;
    this.tvRBSiConsent = tvRBSiConsent;
    this.tvSurakshaPrice = tvSurakshaPrice;
  }

  /**
   * Returns the stored root, which is the same object as frameLayout, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes no parent and no attachment. With no parent, LayoutInflater builds no
   * layout params for the root from a parent type.
   */
  @NonNull
  public static FragmentSurakshaIssuanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurakshaIssuanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent. parent is still passed so the root's layout params are
    // generated for the parent's type.
    View root = inflater.inflate(R.layout.fragment_suraksha_issuance, parent, false);
    // Attachment is done here by hand. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. A missing view therefore throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root that is already inflated. rootView must be a ConstraintLayout, and every
   * required id must exist below it.
   */
  @NonNull
  public static FragmentSurakshaIssuanceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step assigns id first, then breaks out of this block if the lookup returns null.
    // Reaching the return means every lookup succeeded. Lookups run in a fixed order: if both
    // cardView3 and textView16 were missing, only cardView3 would be reported.
    missingId: {
      id = R.id.button_Proceed;
      // findChildViewById returns null rather than throwing when no view has the id, and the check
      // below relies on that. A view of a different class under this id instead fails with a
      // ClassCastException at this assignment, not with the missing-id error.
      Button buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.ct_nominee;
      ConstraintLayout ctNominee = ViewBindings.findChildViewById(rootView, id);
      if (ctNominee == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.editTextText2;
      EditText editTextText2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextText2 == null) {
        break missingId;
      }

      id = R.id.et_guardianDateOfBirth;
      Button etGuardianDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etGuardianDateOfBirth == null) {
        break missingId;
      }

      id = R.id.et_guardianName;
      EditText etGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (etGuardianName == null) {
        break missingId;
      }

      id = R.id.et_guardianRelation;
      AppCompatSpinner etGuardianRelation = ViewBindings.findChildViewById(rootView, id);
      if (etGuardianRelation == null) {
        break missingId;
      }

      id = R.id.et_nomineeDateOfBirth;
      Button etNomineeDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeDateOfBirth == null) {
        break missingId;
      }

      id = R.id.et_nomineeRelationship;
      AppCompatSpinner etNomineeRelationship = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeRelationship == null) {
        break missingId;
      }

      // frameLayout has no lookup: it is the root itself, cast to ConstraintLayout. If the root is
      // another type, this cast throws before the remaining lookups run.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.gurdianCons;
      ConstraintLayout gurdianCons = ViewBindings.findChildViewById(rootView, id);
      if (gurdianCons == null) {
        break missingId;
      }

      id = R.id.ib_collapseButton;
      ImageButton ibCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (ibCollapseButton == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ll_Infolayout;
      LinearLayout llInfolayout = ViewBindings.findChildViewById(rootView, id);
      if (llInfolayout == null) {
        break missingId;
      }

      id = R.id.lv_siConsent;
      LinearLayout lvSiConsent = ViewBindings.findChildViewById(rootView, id);
      if (lvSiConsent == null) {
        break missingId;
      }

      id = R.id.lv_siConsentCheck;
      LinearLayout lvSiConsentCheck = ViewBindings.findChildViewById(rootView, id);
      if (lvSiConsentCheck == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nomineeDetailsLayout;
      ConstraintLayout nomineeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nomineeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.rB_InsConsent;
      CheckBox rBInsConsent = ViewBindings.findChildViewById(rootView, id);
      if (rBInsConsent == null) {
        break missingId;
      }

      id = R.id.rB_siConsent;
      CheckBox rBSiConsent = ViewBindings.findChildViewById(rootView, id);
      if (rBSiConsent == null) {
        break missingId;
      }

      id = R.id.tc_dialog_suraksha;
      TextView tcDialogSuraksha = ViewBindings.findChildViewById(rootView, id);
      if (tcDialogSuraksha == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      LinearLayoutCompat textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      LinearLayoutCompat textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      LinearLayoutCompat textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView27;
      LinearLayoutCompat textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      LinearLayoutCompat textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      LinearLayoutCompat textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tv_chargeBreakup;
      TextView tvChargeBreakup = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeBreakup == null) {
        break missingId;
      }

      id = R.id.tv_Charges;
      TextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tv_rB_InsConsent;
      TextView tvRBInsConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvRBInsConsent == null) {
        break missingId;
      }

      id = R.id.tv_rB_siConsent;
      TextView tvRBSiConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvRBSiConsent == null) {
        break missingId;
      }

      id = R.id.tv_SurakshaPrice;
      TextView tvSurakshaPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSurakshaPrice == null) {
        break missingId;
      }

      // The root is cast again here, so the rootView and frameLayout arguments are the same
      // object.
      return new FragmentSurakshaIssuanceBinding((ConstraintLayout) rootView, buttonProceed,
          cardView2, cardView3, cardView4, constraintLayout2, ctNominee, divider6, divider7,
          editTextText2, etGuardianDateOfBirth, etGuardianName, etGuardianRelation,
          etNomineeDateOfBirth, etNomineeRelationship, frameLayout, gurdianCons, ibCollapseButton,
          imageView5, infoLayout, llInfolayout, lvSiConsent, lvSiConsentCheck, nestedScrollView,
          nomineeDetailsLayout, rBInsConsent, rBSiConsent, tcDialogSuraksha, textView16, textView17,
          textView18, textView19, textView20, textView21, textView23, textView24, textView27,
          textView28, textView29, tvChargeBreakup, tvCharges, tvRBInsConsent, tvRBSiConsent,
          tvSurakshaPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name for the message. The local shares the label's name, which
    // Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as a NullPointerException, so a caller that wants to handle
    // it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
