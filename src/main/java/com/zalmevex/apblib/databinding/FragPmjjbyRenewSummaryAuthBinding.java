/*
 * Holds typed references to the views of one inflated layout resource, so callers can reach each
 * widget without repeated ID lookups. Instances come only from the static inflate or bind
 * factories. inflate builds the view tree from the layout and hands its root to bind, which looks
 * up each required descendant by resource ID and passes all of them to the private constructor.
 * The first lookup that finds nothing aborts binding with an exception naming that ID, so a
 * returned instance has every field set. The instance keeps no other state, and getRoot hands back
 * the tree's root for attaching or returning to the host.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. The class is final
 * and its constructor private, which leaves bind as the one place instances are built.
 */
public final class FragPmjjbyRenewSummaryAuthBinding implements ViewBinding {
  /**
   * The layout's root, typed as RelativeLayout because bind casts the passed view to that type. It
   * is private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by R.id.btnProceed. Like every public view field it is final, assigned
   * once in the constructor, and marked NonNull because bind refuses to build an instance when any
   * lookup returns null.
   */
  @NonNull
  public final Button btnProceed;

  /**
   * The three CheckBox fields are bound by ID only. This class reads no checked state and attaches
   * no listeners, so any logic linking them to btnProceed lives with the caller.
   */
  @NonNull
  public final CheckBox cbBiometricConsent;

  @NonNull
  public final CheckBox cbPaymentConsent;

  @NonNull
  public final CheckBox cbTermCondConsent;

  /**
   * The four containers are typed as LinearLayout, so the layout must declare these IDs on
   * LinearLayout elements. Otherwise the typed assignment inside bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout llGuardianConstainer;

  @NonNull
  public final LinearLayout llGuardianDob;

  @NonNull
  public final LinearLayout llGuardianName;

  @NonNull
  public final LinearLayout llGuardianRelationShip;

  /**
   * Found by ID anywhere under the root rather than taken from rootView, so it need not be the
   * root's direct child.
   */
  @NonNull
  public final ScrollView parentScrollView;

  /**
   * A RelativeLayout distinct from rootView. findChildViewById searches the root's children and
   * skips the root itself, so this ID must belong to a descendant, not to the root element.
   */
  @NonNull
  public final RelativeLayout rlPmjjbySummaryParent;

  @NonNull
  public final TextView tvBioConDescription;

  @NonNull
  public final TextView tvCoiNumber;

  @NonNull
  public final TextView tvCustomerMobile;

  @NonNull
  public final TextView tvEmailId;

  /**
   * Bound like the other text views. The binding sets no text or visibility on it, so its starting
   * state comes entirely from the layout file.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGuardianDob;

  @NonNull
  public final TextView tvGuardianName;

  @NonNull
  public final TextView tvGuardianRelationship;

  @NonNull
  public final TextView tvInsCover;

  @NonNull
  public final TextView tvLabelCoiNumber;

  @NonNull
  public final TextView tvLabelCustMobile;

  @NonNull
  public final TextView tvLabelEmail;

  @NonNull
  public final TextView tvLabelGuardianDob;

  @NonNull
  public final TextView tvLabelGuardianName;

  @NonNull
  public final TextView tvLabelGuardianRel;

  @NonNull
  public final TextView tvLabelInsCover;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelNomineeAddr;

  @NonNull
  public final TextView tvLabelNomineeDob;

  @NonNull
  public final TextView tvLabelNomineeName;

  @NonNull
  public final TextView tvLabelNomineeRel;

  @NonNull
  public final TextView tvLabelPolicy;

  @NonNull
  public final TextView tvLabelRequiredPremium;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNomineeAddress;

  @NonNull
  public final TextView tvNomineeDob;

  @NonNull
  public final TextView tvNomineeName;

  @NonNull
  public final TextView tvNomineeRelation;

  @NonNull
  public final TextView tvPaymentDescription;

  @NonNull
  public final TextView tvPremiumCommission;

  @NonNull
  public final TextView tvRequiredPremium;

  @NonNull
  public final TextView tvTermCondDescription;

  /**
   * Stores each argument unchanged into the field of the same name. Callers must pass the views in
   * this exact order: most share the TextView type, so a swapped pair would still compile and
   * silently bind the wrong widget.
   */
  private FragPmjjbyRenewSummaryAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProceed, @NonNull CheckBox cbBiometricConsent,
      @NonNull CheckBox cbPaymentConsent, @NonNull CheckBox cbTermCondConsent,
      @NonNull LinearLayout llGuardianConstainer, @NonNull LinearLayout llGuardianDob,
      @NonNull LinearLayout llGuardianName, @NonNull LinearLayout llGuardianRelationShip,
      @NonNull ScrollView parentScrollView, @NonNull RelativeLayout rlPmjjbySummaryParent,
      @NonNull TextView tvBioConDescription, @NonNull TextView tvCoiNumber,
      @NonNull TextView tvCustomerMobile, @NonNull TextView tvEmailId, @NonNull TextView tvError,
      @NonNull TextView tvGuardianDob, @NonNull TextView tvGuardianName,
      @NonNull TextView tvGuardianRelationship, @NonNull TextView tvInsCover,
      @NonNull TextView tvLabelCoiNumber, @NonNull TextView tvLabelCustMobile,
      @NonNull TextView tvLabelEmail, @NonNull TextView tvLabelGuardianDob,
      @NonNull TextView tvLabelGuardianName, @NonNull TextView tvLabelGuardianRel,
      @NonNull TextView tvLabelInsCover, @NonNull TextView tvLabelName,
      @NonNull TextView tvLabelNomineeAddr, @NonNull TextView tvLabelNomineeDob,
      @NonNull TextView tvLabelNomineeName, @NonNull TextView tvLabelNomineeRel,
      @NonNull TextView tvLabelPolicy, @NonNull TextView tvLabelRequiredPremium,
      @NonNull TextView tvName, @NonNull TextView tvNomineeAddress,
      @NonNull TextView tvNomineeDob, @NonNull TextView tvNomineeName,
      @NonNull TextView tvNomineeRelation, @NonNull TextView tvPaymentDescription,
      @NonNull TextView tvPremiumCommission, @NonNull TextView tvRequiredPremium,
      @NonNull TextView tvTermCondDescription) {
    // No null checks happen here; the annotations state the contract and bind enforces it before
    // calling.
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cbBiometricConsent = cbBiometricConsent;
    this.cbPaymentConsent = cbPaymentConsent;
    this.cbTermCondConsent = cbTermCondConsent;
    this.llGuardianConstainer = llGuardianConstainer;
    this.llGuardianDob = llGuardianDob;
    this.llGuardianName = llGuardianName;
    this.llGuardianRelationShip = llGuardianRelationShip;
    this.parentScrollView = parentScrollView;
    this.rlPmjjbySummaryParent = rlPmjjbySummaryParent;
    this.tvBioConDescription = tvBioConDescription;
    this.tvCoiNumber = tvCoiNumber;
    this.tvCustomerMobile = tvCustomerMobile;
    this.tvEmailId = tvEmailId;
    this.tvError = tvError;
    this.tvGuardianDob = tvGuardianDob;
    this.tvGuardianName = tvGuardianName;
    this.tvGuardianRelationship = tvGuardianRelationship;
    this.tvInsCover = tvInsCover;
    this.tvLabelCoiNumber = tvLabelCoiNumber;
    this.tvLabelCustMobile = tvLabelCustMobile;
    this.tvLabelEmail = tvLabelEmail;
    this.tvLabelGuardianDob = tvLabelGuardianDob;
    this.tvLabelGuardianName = tvLabelGuardianName;
    this.tvLabelGuardianRel = tvLabelGuardianRel;
    this.tvLabelInsCover = tvLabelInsCover;
    this.tvLabelName = tvLabelName;
    this.tvLabelNomineeAddr = tvLabelNomineeAddr;
    this.tvLabelNomineeDob = tvLabelNomineeDob;
    this.tvLabelNomineeName = tvLabelNomineeName;
    this.tvLabelNomineeRel = tvLabelNomineeRel;
    this.tvLabelPolicy = tvLabelPolicy;
    this.tvLabelRequiredPremium = tvLabelRequiredPremium;
    this.tvName = tvName;
    this.tvNomineeAddress = tvNomineeAddress;
    this.tvNomineeDob = tvNomineeDob;
    this.tvNomineeName = tvNomineeName;
    this.tvNomineeRelation = tvNomineeRelation;
    this.tvPaymentDescription = tvPaymentDescription;
    this.tvPremiumCommission = tvPremiumCommission;
    this.tvRequiredPremium = tvRequiredPremium;
    this.tvTermCondDescription = tvTermCondDescription;
  }

  /**
   * Returns the same root view that bind received, narrowed to RelativeLayout by the covariant
   * return type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach. With a null parent,
   * LayoutInflater ignores the root element's XML layout parameters, so the caller must size or
   * attach the view itself.
   */
  @NonNull
  public static FragPmjjbyRenewSummaryAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because the attach branch calls addView on parent directly.
   */
  @NonNull
  public static FragPmjjbyRenewSummaryAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when the caller asks to attach. With
    // false, LayoutInflater returns the inflated root itself, whereas true would return parent,
    // and bind needs the layout's own root. parent, when given, still supplies layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.frag_pmjjby_renew_summary_auth, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching during inflation while
    // keeping a handle on root for binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only once root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Builds a binding around an already inflated tree, such as one created elsewhere from the same
   * layout. Lookups run in a fixed order, alphabetical by ID name, and stop at the first null, so
   * only the first absent view is reported even if several are missing.
   */
  @NonNull
  public static FragPmjjbyRenewSummaryAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the ID that failed.
    // Only the full success path returns from inside, so reaching the code after the block always
    // means a view was missing.
    missingId: {
      // Example: if the layout lacked btnProceed, id stays R.id.btnProceed, the break skips every
      // later lookup, and the exception names that resource.
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cbBiometricConsent;
      CheckBox cbBiometricConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbBiometricConsent == null) {
        break missingId;
      }

      id = R.id.cbPaymentConsent;
      CheckBox cbPaymentConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbPaymentConsent == null) {
        break missingId;
      }

      id = R.id.cbTermCondConsent;
      CheckBox cbTermCondConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbTermCondConsent == null) {
        break missingId;
      }

      id = R.id.llGuardianConstainer;
      LinearLayout llGuardianConstainer = ViewBindings.findChildViewById(rootView, id);
      if (llGuardianConstainer == null) {
        break missingId;
      }

      id = R.id.llGuardianDob;
      LinearLayout llGuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (llGuardianDob == null) {
        break missingId;
      }

      id = R.id.llGuardianName;
      LinearLayout llGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (llGuardianName == null) {
        break missingId;
      }

      id = R.id.llGuardianRelationShip;
      LinearLayout llGuardianRelationShip = ViewBindings.findChildViewById(rootView, id);
      if (llGuardianRelationShip == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.rlPmjjbySummaryParent;
      RelativeLayout rlPmjjbySummaryParent = ViewBindings.findChildViewById(rootView, id);
      if (rlPmjjbySummaryParent == null) {
        break missingId;
      }

      id = R.id.tvBioConDescription;
      TextView tvBioConDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBioConDescription == null) {
        break missingId;
      }

      id = R.id.tvCoiNumber;
      TextView tvCoiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCoiNumber == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobile;
      TextView tvCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobile == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvGuardianDob;
      TextView tvGuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianDob == null) {
        break missingId;
      }

      id = R.id.tvGuardianName;
      TextView tvGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianName == null) {
        break missingId;
      }

      id = R.id.tvGuardianRelationship;
      TextView tvGuardianRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianRelationship == null) {
        break missingId;
      }

      id = R.id.tvInsCover;
      TextView tvInsCover = ViewBindings.findChildViewById(rootView, id);
      if (tvInsCover == null) {
        break missingId;
      }

      id = R.id.tvLabelCoiNumber;
      TextView tvLabelCoiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCoiNumber == null) {
        break missingId;
      }

      id = R.id.tvLabelCustMobile;
      TextView tvLabelCustMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCustMobile == null) {
        break missingId;
      }

      id = R.id.tvLabelEmail;
      TextView tvLabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEmail == null) {
        break missingId;
      }

      id = R.id.tvLabelGuardianDob;
      TextView tvLabelGuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGuardianDob == null) {
        break missingId;
      }

      id = R.id.tvLabelGuardianName;
      TextView tvLabelGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGuardianName == null) {
        break missingId;
      }

      id = R.id.tvLabelGuardianRel;
      TextView tvLabelGuardianRel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGuardianRel == null) {
        break missingId;
      }

      id = R.id.tvLabelInsCover;
      TextView tvLabelInsCover = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInsCover == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tvLabelNomineeAddr;
      TextView tvLabelNomineeAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNomineeAddr == null) {
        break missingId;
      }

      id = R.id.tvLabelNomineeDob;
      TextView tvLabelNomineeDob = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNomineeDob == null) {
        break missingId;
      }

      id = R.id.tvLabelNomineeName;
      TextView tvLabelNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNomineeName == null) {
        break missingId;
      }

      id = R.id.tvLabelNomineeRel;
      TextView tvLabelNomineeRel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNomineeRel == null) {
        break missingId;
      }

      id = R.id.tvLabelPolicy;
      TextView tvLabelPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPolicy == null) {
        break missingId;
      }

      id = R.id.tvLabelRequiredPremium;
      TextView tvLabelRequiredPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRequiredPremium == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNomineeAddress;
      TextView tvNomineeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeAddress == null) {
        break missingId;
      }

      id = R.id.tvNomineeDob;
      TextView tvNomineeDob = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeDob == null) {
        break missingId;
      }

      id = R.id.tvNomineeName;
      TextView tvNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeName == null) {
        break missingId;
      }

      id = R.id.tvNomineeRelation;
      TextView tvNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeRelation == null) {
        break missingId;
      }

      id = R.id.tvPaymentDescription;
      TextView tvPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDescription == null) {
        break missingId;
      }

      id = R.id.tvPremiumCommission;
      TextView tvPremiumCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumCommission == null) {
        break missingId;
      }

      id = R.id.tvRequiredPremium;
      TextView tvRequiredPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredPremium == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds every local is non-null and the block goes on to construct
      // the binding.
      id = R.id.tvTermCondDescription;
      TextView tvTermCondDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTermCondDescription == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups pass, so a root of another type
      // surfaces as a ClassCastException, not as the missing-view exception. The argument list
      // must follow the constructor's parameter order.
      return new FragPmjjbyRenewSummaryAuthBinding((RelativeLayout) rootView, btnProceed,
          cbBiometricConsent, cbPaymentConsent, cbTermCondConsent, llGuardianConstainer,
          llGuardianDob, llGuardianName, llGuardianRelationShip, parentScrollView,
          rlPmjjbySummaryParent, tvBioConDescription, tvCoiNumber, tvCustomerMobile, tvEmailId,
          tvError, tvGuardianDob, tvGuardianName, tvGuardianRelationship, tvInsCover,
          tvLabelCoiNumber, tvLabelCustMobile, tvLabelEmail, tvLabelGuardianDob, tvLabelGuardianName,
          tvLabelGuardianRel, tvLabelInsCover, tvLabelName, tvLabelNomineeAddr, tvLabelNomineeDob,
          tvLabelNomineeName, tvLabelNomineeRel, tvLabelPolicy, tvLabelRequiredPremium, tvName,
          tvNomineeAddress, tvNomineeDob, tvNomineeName, tvNomineeRelation, tvPaymentDescription,
          tvPremiumCommission, tvRequiredPremium, tvTermCondDescription);
    }
    // Turns the numeric ID into its full resource name, package, type and entry, so the message is
    // readable. getResourceName throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports the absent view to the caller. Nothing here catches it, so
    // inflate passes it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
