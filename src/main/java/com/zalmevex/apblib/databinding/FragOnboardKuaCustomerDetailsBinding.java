/*
 * Maps the views of the frag_onboard_kua_customer_details layout to typed, final fields so callers
 * can reach each one without repeated lookups. Callers get an instance from one of the inflate
 * methods, which inflate the layout and pass its root to bind. They can also call bind directly on
 * a view they have already inflated. bind looks up each required child by resource ID in a fixed
 * order and stops at the first one that is absent, throwing with that ID's resource name. When
 * every view is found, they are all passed to the private constructor, and the root is exposed
 * through getRoot as a LinearLayout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.CorrespondenceAddrView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragOnboardKuaCustomerDetailsBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout. getRoot returns it, so whatever is
   * attached to a parent or set as content must be this object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null once construction finishes. bind returns an
   * instance only after each lookup has succeeded, so callers need no null checks.
   */
  @NonNull
  public final Button btnFragOnboardAadhaar2Next;

  /**
   * Declared as SecureInputView, so the layout element with this ID must be that class or a
   * subclass. Otherwise the assignment in bind fails with a ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar2Email;

  @NonNull
  public final ImageView imgViewFragAadhaar2Customer;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Email;

  /**
   * Declared as CorrespondenceAddrView, so the matching layout element must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CorrespondenceAddrView layoutOnboardingCustkuaCorrespondence;

  /**
   * The lineBottom fields are typed as plain View, so any view class in the layout satisfies them.
   * Only the presence of the ID is checked.
   */
  @NonNull
  public final View lineBottom1;

  @NonNull
  public final View lineBottom2;

  @NonNull
  public final View lineBottom3;

  @NonNull
  public final View lineBottom4;

  @NonNull
  public final View lineBottom5;

  @NonNull
  public final View lineBottom6;

  /**
   * The rr fields are typed as RelativeLayout, so changing any of these containers to another
   * layout class in the XML breaks bind with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rrFragAadhaar2Aadhaar;

  @NonNull
  public final RelativeLayout rrFragAadhaar2CareOf;

  @NonNull
  public final RelativeLayout rrFragAadhaar2Dob;

  @NonNull
  public final RelativeLayout rrFragAadhaar2Gender;

  @NonNull
  public final RelativeLayout rrFragAadhaar2Local;

  @NonNull
  public final RelativeLayout rrFragAadhaar2Name;

  @NonNull
  public final TextView tvFragAadhaar2AadhaarNumber;

  @NonNull
  public final TextView tvFragAadhaar2AadhaarTitle;

  @NonNull
  public final TextView tvFragAadhaar2Care;

  @NonNull
  public final TextView tvFragAadhaar2CareTitle;

  @NonNull
  public final TextView tvFragAadhaar2CustomerType;

  @NonNull
  public final TextView tvFragAadhaar2Dob;

  @NonNull
  public final TextView tvFragAadhaar2DobTitle;

  @NonNull
  public final TextView tvFragAadhaar2EssentialFields;

  @NonNull
  public final TextView tvFragAadhaar2Gender;

  @NonNull
  public final TextView tvFragAadhaar2GenderTitle;

  @NonNull
  public final TextView tvFragAadhaar2Information;

  @NonNull
  public final TextView tvFragAadhaar2Local;

  @NonNull
  public final TextView tvFragAadhaar2LocalTitle;

  @NonNull
  public final TextView tvFragAadhaar2Name;

  @NonNull
  public final TextView tvFragAadhaar2NameTitle;

  @NonNull
  public final TextView tvFragAadhaar2Title;

  private FragOnboardKuaCustomerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFragOnboardAadhaar2Next, @NonNull SecureInputView etOnboardAadhaar2Email,
      @NonNull ImageView imgViewFragAadhaar2Customer,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Email,
      @NonNull CorrespondenceAddrView layoutOnboardingCustkuaCorrespondence,
      @NonNull View lineBottom1, @NonNull View lineBottom2, @NonNull View lineBottom3,
      @NonNull View lineBottom4, @NonNull View lineBottom5, @NonNull View lineBottom6,
      @NonNull RelativeLayout rrFragAadhaar2Aadhaar, @NonNull RelativeLayout rrFragAadhaar2CareOf,
      @NonNull RelativeLayout rrFragAadhaar2Dob, @NonNull RelativeLayout rrFragAadhaar2Gender,
      @NonNull RelativeLayout rrFragAadhaar2Local, @NonNull RelativeLayout rrFragAadhaar2Name,
      @NonNull TextView tvFragAadhaar2AadhaarNumber, @NonNull TextView tvFragAadhaar2AadhaarTitle,
      @NonNull TextView tvFragAadhaar2Care, @NonNull TextView tvFragAadhaar2CareTitle,
      @NonNull TextView tvFragAadhaar2CustomerType, @NonNull TextView tvFragAadhaar2Dob,
      @NonNull TextView tvFragAadhaar2DobTitle, @NonNull TextView tvFragAadhaar2EssentialFields,
      @NonNull TextView tvFragAadhaar2Gender, @NonNull TextView tvFragAadhaar2GenderTitle,
      @NonNull TextView tvFragAadhaar2Information, @NonNull TextView tvFragAadhaar2Local,
      @NonNull TextView tvFragAadhaar2LocalTitle, @NonNull TextView tvFragAadhaar2Name,
      @NonNull TextView tvFragAadhaar2NameTitle, @NonNull TextView tvFragAadhaar2Title) {
    // Stores the references as given; the constructor does no lookups, checks or view changes of
    // its own.
    this.rootView = rootView;
    this.btnFragOnboardAadhaar2Next = btnFragOnboardAadhaar2Next;
    this.etOnboardAadhaar2Email = etOnboardAadhaar2Email;
    this.imgViewFragAadhaar2Customer = imgViewFragAadhaar2Customer;
    this.inputLayoutOnboardAadhaar2Email = inputLayoutOnboardAadhaar2Email;
    this.layoutOnboardingCustkuaCorrespondence = layoutOnboardingCustkuaCorrespondence;
    this.lineBottom1 = lineBottom1;
    this.lineBottom2 = lineBottom2;
    this.lineBottom3 = lineBottom3;
    this.lineBottom4 = lineBottom4;
    this.lineBottom5 = lineBottom5;
    this.lineBottom6 = lineBottom6;
    this.rrFragAadhaar2Aadhaar = rrFragAadhaar2Aadhaar;
    this.rrFragAadhaar2CareOf = rrFragAadhaar2CareOf;
    this.rrFragAadhaar2Dob = rrFragAadhaar2Dob;
    this.rrFragAadhaar2Gender = rrFragAadhaar2Gender;
    this.rrFragAadhaar2Local = rrFragAadhaar2Local;
    this.rrFragAadhaar2Name = rrFragAadhaar2Name;
    this.tvFragAadhaar2AadhaarNumber = tvFragAadhaar2AadhaarNumber;
    this.tvFragAadhaar2AadhaarTitle = tvFragAadhaar2AadhaarTitle;
    this.tvFragAadhaar2Care = tvFragAadhaar2Care;
    this.tvFragAadhaar2CareTitle = tvFragAadhaar2CareTitle;
    this.tvFragAadhaar2CustomerType = tvFragAadhaar2CustomerType;
    this.tvFragAadhaar2Dob = tvFragAadhaar2Dob;
    this.tvFragAadhaar2DobTitle = tvFragAadhaar2DobTitle;
    this.tvFragAadhaar2EssentialFields = tvFragAadhaar2EssentialFields;
    this.tvFragAadhaar2Gender = tvFragAadhaar2Gender;
    this.tvFragAadhaar2GenderTitle = tvFragAadhaar2GenderTitle;
    this.tvFragAadhaar2Information = tvFragAadhaar2Information;
    this.tvFragAadhaar2Local = tvFragAadhaar2Local;
    this.tvFragAadhaar2LocalTitle = tvFragAadhaar2LocalTitle;
    this.tvFragAadhaar2Name = tvFragAadhaar2Name;
    this.tvFragAadhaar2NameTitle = tvFragAadhaar2NameTitle;
    this.tvFragAadhaar2Title = tvFragAadhaar2Title;
  }

  /**
   * Returns the same LinearLayout on every call. This is the object to add to a parent or return
   * from a fragment's view-creation callback.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragOnboardKuaCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If it is true with a null parent, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static FragOnboardKuaCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller wants attachment. With true, LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the layout's own
    // LinearLayout root to cast. Passing parent still lets the root receive layout parameters
    // suited to that container.
    View root = inflater.inflate(R.layout.frag_onboard_kua_customer_details, parent, false);
    // Attaches by hand after inflating, so the returned binding's root is the inflated view in
    // both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view in the freshly inflated layout surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere from this layout. rootView must be a LinearLayout, or the
   * cast in the final return throws a ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragOnboardKuaCustomerDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and can be reported.
    int id;
    // Each lookup that returns null breaks out of this block to the throw at its end. Only a full
    // pass reaches the return inside it, so the first missing ID in this order is the one
    // reported.
    missingId: {
      // Each step sets id before its lookup. If the lookups were reordered, a break would report
      // the wrong view; for example, with line_bottom3 absent, id is R.id.line_bottom3 at the
      // break.
      id = R.id.btn_frag_onboard_aadhaar2_next;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // nothing matches. The result is cast to the variable's declared type at this assignment.
      Button btnFragOnboardAadhaar2Next = ViewBindings.findChildViewById(rootView, id);
      if (btnFragOnboardAadhaar2Next == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_email;
      SecureInputView etOnboardAadhaar2Email = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar2Email == null) {
        break missingId;
      }

      id = R.id.imgView_frag_aadhaar2_customer;
      ImageView imgViewFragAadhaar2Customer = ViewBindings.findChildViewById(rootView, id);
      if (imgViewFragAadhaar2Customer == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_email;
      TextInputLayout inputLayoutOnboardAadhaar2Email = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar2Email == null) {
        break missingId;
      }

      id = R.id.layout_onboarding_custkua_correspondence;
      CorrespondenceAddrView layoutOnboardingCustkuaCorrespondence = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingCustkuaCorrespondence == null) {
        break missingId;
      }

      id = R.id.line_bottom1;
      View lineBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom1 == null) {
        break missingId;
      }

      id = R.id.line_bottom2;
      View lineBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom2 == null) {
        break missingId;
      }

      id = R.id.line_bottom3;
      View lineBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom3 == null) {
        break missingId;
      }

      id = R.id.line_bottom4;
      View lineBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom4 == null) {
        break missingId;
      }

      id = R.id.line_bottom5;
      View lineBottom5 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom5 == null) {
        break missingId;
      }

      id = R.id.line_bottom6;
      View lineBottom6 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom6 == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar2_aadhaar;
      RelativeLayout rrFragAadhaar2Aadhaar = ViewBindings.findChildViewById(rootView, id);
      if (rrFragAadhaar2Aadhaar == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar2_care_of;
      RelativeLayout rrFragAadhaar2CareOf = ViewBindings.findChildViewById(rootView, id);
      if (rrFragAadhaar2CareOf == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar2_dob;
      RelativeLayout rrFragAadhaar2Dob = ViewBindings.findChildViewById(rootView, id);
      if (rrFragAadhaar2Dob == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar2_gender;
      RelativeLayout rrFragAadhaar2Gender = ViewBindings.findChildViewById(rootView, id);
      if (rrFragAadhaar2Gender == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar2_local;
      RelativeLayout rrFragAadhaar2Local = ViewBindings.findChildViewById(rootView, id);
      if (rrFragAadhaar2Local == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar2_name;
      RelativeLayout rrFragAadhaar2Name = ViewBindings.findChildViewById(rootView, id);
      if (rrFragAadhaar2Name == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_aadhaar_number;
      TextView tvFragAadhaar2AadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2AadhaarNumber == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_aadhaar_title;
      TextView tvFragAadhaar2AadhaarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2AadhaarTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_care;
      TextView tvFragAadhaar2Care = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2Care == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_care_title;
      TextView tvFragAadhaar2CareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2CareTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_customerType;
      TextView tvFragAadhaar2CustomerType = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2CustomerType == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_dob;
      TextView tvFragAadhaar2Dob = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2Dob == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_dob_title;
      TextView tvFragAadhaar2DobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2DobTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_essentialFields;
      TextView tvFragAadhaar2EssentialFields = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2EssentialFields == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_gender;
      TextView tvFragAadhaar2Gender = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2Gender == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_gender_title;
      TextView tvFragAadhaar2GenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2GenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_information;
      TextView tvFragAadhaar2Information = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2Information == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_local;
      TextView tvFragAadhaar2Local = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2Local == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_local_title;
      TextView tvFragAadhaar2LocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2LocalTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_name;
      TextView tvFragAadhaar2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2Name == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_name_title;
      TextView tvFragAadhaar2NameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2NameTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_title;
      TextView tvFragAadhaar2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2Title == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view. The arguments follow the
      // constructor's parameter order, so adding a view means updating the fields, this call and
      // the constructor together.
      return new FragOnboardKuaCustomerDetailsBinding((LinearLayout) rootView,
          btnFragOnboardAadhaar2Next, etOnboardAadhaar2Email, imgViewFragAadhaar2Customer,
          inputLayoutOnboardAadhaar2Email, layoutOnboardingCustkuaCorrespondence, lineBottom1,
          lineBottom2, lineBottom3, lineBottom4, lineBottom5, lineBottom6, rrFragAadhaar2Aadhaar,
          rrFragAadhaar2CareOf, rrFragAadhaar2Dob, rrFragAadhaar2Gender, rrFragAadhaar2Local,
          rrFragAadhaar2Name, tvFragAadhaar2AadhaarNumber, tvFragAadhaar2AadhaarTitle,
          tvFragAadhaar2Care, tvFragAadhaar2CareTitle, tvFragAadhaar2CustomerType,
          tvFragAadhaar2Dob, tvFragAadhaar2DobTitle, tvFragAadhaar2EssentialFields,
          tvFragAadhaar2Gender, tvFragAadhaar2GenderTitle, tvFragAadhaar2Information,
          tvFragAadhaar2Local, tvFragAadhaar2LocalTitle, tvFragAadhaar2Name,
          tvFragAadhaar2NameTitle, tvFragAadhaar2Title);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name in
    // package:type/entry form. For the line_bottom3 case above, that is the package name followed
    // by :id/line_bottom3.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message names the first missing view. A layout that lacks, or renames, any
    // required ID fails here instead of yielding a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
