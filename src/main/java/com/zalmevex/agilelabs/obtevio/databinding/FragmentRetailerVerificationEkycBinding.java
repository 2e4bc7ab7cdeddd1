/*
 * Connects the views of the fragment_retailer_verification_ekyc layout to typed final fields, so
 * callers reach them without their own findViewById calls. An instance comes from inflate, which
 * builds the layout and passes its root to bind, or from bind directly with a root that is already
 * inflated. bind looks up every required view by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. Only when every lookup
 * succeeds does it call the private constructor, which stores each reference. The root must be a
 * ScrollView: it is cast, kept as rootView, returned by getRoot, and also exposed through the
 * public scrollView field.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.obtevio.retailerverification.ekyc.KYCSelectionView;
import com.zalmevex.agilelabs.obtevio.utils.customview.DatePickerEditText;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRetailerVerificationEkycBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind sets it to the same object as the public
   * scrollView field, so the two never differ for one instance.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from R.id.recyclerView1. The non-null promise on this and every other field holds
   * because bind reaches the constructor only after each lookup has returned a view.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final DatePickerEditText datePickerEditText;

  /**
   * linearLayout1 is looked up by R.id.linearLayout1, but linearLayout2 through linearLayout6 are
   * looked up by ids prefixed pos_add_verify_agent_ekyc_, so a field name alone does not give its
   * resource id.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ProgressImageView progressImageView1;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final ProgressImageView progressImageView2;

  @NonNull
  public final TextInputLayout inputLayout5;

  /**
   * textView1 through textView4 come from ids prefixed fragment_ledger_transaction_details_, not
   * from ids named after the fields; any change to those ids in the layout must be matched in
   * bind.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextInputLayout inputLayout6;

  @NonNull
  public final CheckBox checkBox2;

  /**
   * Filled with whatever view carries R.id.kycSelectionView; the generic lookup returns it typed
   * as KYCSelectionView, so a view of another class under that id fails at the assignment in bind
   * rather than here.
   */
  @NonNull
  public final KYCSelectionView kycSelectionView;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final ProgressImageView progressImageView3;

  @NonNull
  public final ProgressImageView progressImageView4;

  @NonNull
  public final TextInputLayout inputLayout7;

  @NonNull
  public final TextInputLayout inputLayout8;

  @NonNull
  public final TextInputLayout inputLayout9;

  @NonNull
  public final TextInputLayout inputLayout10;

  @NonNull
  public final TextInputLayout inputLayout11;

  @NonNull
  public final TextInputLayout inputLayout12;

  /**
   * Unlike its neighbours, inputLayout13 is bound from R.id.input_layout_P_E, not from an id named
   * inputLayout13.
   */
  @NonNull
  public final TextInputLayout inputLayout13;

  @NonNull
  public final TextInputLayout inputLayout14;

  @NonNull
  public final TextInputLayout inputLayout15;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final ProgressImageView progressImageView5;

  @NonNull
  public final TextInputLayout inputLayout16;

  @NonNull
  public final ProgressImageView progressImageView6;

  @NonNull
  public final TextInputLayout inputLayout17;

  @NonNull
  public final ProgressImageView progressImageView7;

  @NonNull
  public final ProgressImageView progressImageView8;

  @NonNull
  public final TextInputLayout inputLayout18;

  @NonNull
  public final TextInputLayout inputLayout19;

  /**
   * Bound from R.id.fragment_retailer_verification_ekyc_retailerTypefaceView.
   */
  @NonNull
  public final RetailerTypefaceView retailerTypefaceView;

  @NonNull
  public final ProgressImageView progressImageView9;

  @NonNull
  public final ProgressImageView progressImageView10;

  @NonNull
  public final TextInputLayout inputLayout20;

  @NonNull
  public final ProgressImageView progressImageView11;

  @NonNull
  public final TextInputLayout inputLayout21;

  @NonNull
  public final TextInputLayout inputLayout22;

  /**
   * Never looked up by id: bind casts the root itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ProgressImageView progressImageView12;

  @NonNull
  public final ProgressImageView progressImageView13;

  @NonNull
  public final TextInputLayout inputLayout23;

  @NonNull
  public final TextInputLayout inputLayout24;

  @NonNull
  public final TextInputLayout inputLayout25;

  @NonNull
  public final TextInputLayout inputLayout26;

  @NonNull
  public final TextInputLayout inputLayout27;

  @NonNull
  public final TextInputLayout inputLayout28;

  @NonNull
  public final TextInputLayout inputLayout29;

  /**
   * inputLayout30 is bound from R.id.input_layout_S_E rather than from an id named after the
   * field.
   */
  @NonNull
  public final TextInputLayout inputLayout30;

  @NonNull
  public final TextInputLayout inputLayout31;

  @NonNull
  public final TextInputLayout inputLayout32;

  @NonNull
  public final ProgressImageView progressImageView14;

  /**
   * textView5 uses a fragment_ledger_transaction_details_ id, textView6 a
   * pos_add_verify_agent_ekyc_ id and textView7 a fragment_retailer_verification_ekyc_ id, so the
   * three are spread over three id prefixes.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final TextView textView7;

  /**
   * Bound from R.id.pos_add_verify_agent_ekyc_button.
   */
  @NonNull
  public final AppCompatButton button;

  /**
   * Private, so bind is its only caller in this class. The arguments are matched by position: 32
   * TextInputLayouts, 14 ProgressImageViews, 12 LinearLayouts and 7 TextViews share types, so
   * swapping two of the same type compiles silently and binds fields to the wrong views. The
   * parameter order here, the field order and the argument list in bind must change together.
   */
  private FragmentRetailerVerificationEkycBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView recyclerView1, @NonNull CheckBox checkBox1,
      @NonNull TextInputLayout inputLayout1, @NonNull RecyclerView recyclerView2,
      @NonNull TextInputLayout inputLayout2, @NonNull TextInputLayout inputLayout3,
      @NonNull DatePickerEditText datePickerEditText, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull ProgressImageView progressImageView1,
      @NonNull TextInputLayout inputLayout4, @NonNull ProgressImageView progressImageView2,
      @NonNull TextInputLayout inputLayout5, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextInputLayout inputLayout6, @NonNull CheckBox checkBox2,
      @NonNull KYCSelectionView kycSelectionView, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout linearLayout10, @NonNull ProgressImageView progressImageView3,
      @NonNull ProgressImageView progressImageView4, @NonNull TextInputLayout inputLayout7,
      @NonNull TextInputLayout inputLayout8, @NonNull TextInputLayout inputLayout9,
      @NonNull TextInputLayout inputLayout10, @NonNull TextInputLayout inputLayout11,
      @NonNull TextInputLayout inputLayout12, @NonNull TextInputLayout inputLayout13,
      @NonNull TextInputLayout inputLayout14, @NonNull TextInputLayout inputLayout15,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout12,
      @NonNull ProgressImageView progressImageView5, @NonNull TextInputLayout inputLayout16,
      @NonNull ProgressImageView progressImageView6, @NonNull TextInputLayout inputLayout17,
      @NonNull ProgressImageView progressImageView7, @NonNull ProgressImageView progressImageView8,
      @NonNull TextInputLayout inputLayout18, @NonNull TextInputLayout inputLayout19,
      @NonNull RetailerTypefaceView retailerTypefaceView,
      @NonNull ProgressImageView progressImageView9, @NonNull ProgressImageView progressImageView10,
      @NonNull TextInputLayout inputLayout20, @NonNull ProgressImageView progressImageView11,
      @NonNull TextInputLayout inputLayout21, @NonNull TextInputLayout inputLayout22,
      @NonNull ScrollView scrollView, @NonNull ProgressImageView progressImageView12,
      @NonNull ProgressImageView progressImageView13, @NonNull TextInputLayout inputLayout23,
      @NonNull TextInputLayout inputLayout24, @NonNull TextInputLayout inputLayout25,
      @NonNull TextInputLayout inputLayout26, @NonNull TextInputLayout inputLayout27,
      @NonNull TextInputLayout inputLayout28, @NonNull TextInputLayout inputLayout29,
      @NonNull TextInputLayout inputLayout30, @NonNull TextInputLayout inputLayout31,
      @NonNull TextInputLayout inputLayout32, @NonNull ProgressImageView progressImageView14,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull CheckBox checkBox3,
      @NonNull TextView textView7, @NonNull AppCompatButton button) {
    // Each final field is assigned exactly once here; nothing else in the class writes to them, so
    // the references stay fixed for the life of the instance.
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.checkBox1 = checkBox1;
    this.inputLayout1 = inputLayout1;
    this.recyclerView2 = recyclerView2;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.datePickerEditText = datePickerEditText;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.progressImageView1 = progressImageView1;
    this.inputLayout4 = inputLayout4;
    this.progressImageView2 = progressImageView2;
    this.inputLayout5 = inputLayout5;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.inputLayout6 = inputLayout6;
    this.checkBox2 = checkBox2;
    this.kycSelectionView = kycSelectionView;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.progressImageView3 = progressImageView3;
    this.progressImageView4 = progressImageView4;
    this.inputLayout7 = inputLayout7;
    this.inputLayout8 = inputLayout8;
    this.inputLayout9 = inputLayout9;
    this.inputLayout10 = inputLayout10;
    this.inputLayout11 = inputLayout11;
    this.inputLayout12 = inputLayout12;
    this.inputLayout13 = inputLayout13;
    this.inputLayout14 = inputLayout14;
    this.inputLayout15 = inputLayout15;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.progressImageView5 = progressImageView5;
    this.inputLayout16 = inputLayout16;
    this.progressImageView6 = progressImageView6;
    this.inputLayout17 = inputLayout17;
    this.progressImageView7 = progressImageView7;
    this.progressImageView8 = progressImageView8;
    this.inputLayout18 = inputLayout18;
    this.inputLayout19 = inputLayout19;
    this.retailerTypefaceView = retailerTypefaceView;
    this.progressImageView9 = progressImageView9;
    this.progressImageView10 = progressImageView10;
    this.inputLayout20 = inputLayout20;
    this.progressImageView11 = progressImageView11;
    this.inputLayout21 = inputLayout21;
    this.inputLayout22 = inputLayout22;
    // Receives the same ScrollView as rootView above, because bind passes its cast root for both
    // parameters.
    this.scrollView = scrollView;
    this.progressImageView12 = progressImageView12;
    this.progressImageView13 = progressImageView13;
    this.inputLayout23 = inputLayout23;
    this.inputLayout24 = inputLayout24;
    this.inputLayout25 = inputLayout25;
    this.inputLayout26 = inputLayout26;
    this.inputLayout27 = inputLayout27;
    this.inputLayout28 = inputLayout28;
    this.inputLayout29 = inputLayout29;
    this.inputLayout30 = inputLayout30;
    this.inputLayout31 = inputLayout31;
    this.inputLayout32 = inputLayout32;
    this.progressImageView14 = progressImageView14;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.checkBox3 = checkBox3;
    this.textView7 = textView7;
    this.button = button;
  }

  /**
   * Satisfies ViewBinding, returning the root narrowed to ScrollView, so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view; with false, parent may be null and serves only as inflate's parent argument.
   */
  @NonNull
  public static FragmentRetailerVerificationEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. LayoutInflater returns
    // the parent rather than the layout root when it attaches, and bind needs the layout root;
    // passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_retailer_verification_ekyc, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation so root keeps pointing at the layout's own ScrollView; a
      // parent that is null at this point throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    // When attachToParent is false, the root is still detached here and the caller must add
    // binding.getRoot() to a hierarchy itself.
    return bind(root);
  }

  /**
   * Works on any root already holding this layout's views, for example one inflated earlier or by
   * a fragment. Failure modes depend on order: a missing view throws NullPointerException, while a
   * root that is not a ScrollView throws ClassCastException, but only once every lookup before the
   * cast has succeeded.
   */
  @NonNull
  public static FragmentRetailerVerificationEkycBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block replaces a chain of nested ifs: every lookup leaves through the same
    // break, and the code after the block runs only on that path, because a full run of the block
    // always ends in return.
    missingId: {
      // id is written before each lookup so that, after a break, it still names the view that
      // failed. For example, if linearLayout7 is missing, the last assignment is
      // R.id.linearLayout7 and the message later shows its resource name.
      id = R.id.recyclerView1;
      // ViewBindings.findChildViewById searches the views under the root and returns null when
      // none has this id; its generic return type lets the result go straight into a RecyclerView
      // variable.
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.inputLayout1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.inputLayout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.inputLayout3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.datePickerEditText;
      DatePickerEditText datePickerEditText = ViewBindings.findChildViewById(rootView, id);
      if (datePickerEditText == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // From here to linearLayout6 the ids carry the pos_add_verify_agent_ekyc_ prefix, while the
      // local and field names do not.
      id = R.id.pos_add_verify_agent_ekyc_linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.pos_add_verify_agent_ekyc_linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.pos_add_verify_agent_ekyc_linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.pos_add_verify_agent_ekyc_linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.pos_add_verify_agent_ekyc_linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.progressImageView1;
      ProgressImageView progressImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView1 == null) {
        break missingId;
      }

      id = R.id.inputLayout4;
      TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = R.id.progressImageView2;
      ProgressImageView progressImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView2 == null) {
        break missingId;
      }

      id = R.id.inputLayout5;
      TextInputLayout inputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout5 == null) {
        break missingId;
      }

      // textView1 through textView4 are found under fragment_ledger_transaction_details_ ids; a
      // missing one reports that id name, not textView1.
      id = R.id.fragment_ledger_transaction_details_textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.fragment_ledger_transaction_details_textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.fragment_ledger_transaction_details_textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.fragment_ledger_transaction_details_textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.inputLayout6;
      TextInputLayout inputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout6 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.kycSelectionView;
      // A view under this id that is not a KYCSelectionView would throw ClassCastException on this
      // assignment, not the NullPointerException used for absent views.
      KYCSelectionView kycSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (kycSelectionView == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.progressImageView3;
      ProgressImageView progressImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView3 == null) {
        break missingId;
      }

      id = R.id.progressImageView4;
      ProgressImageView progressImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView4 == null) {
        break missingId;
      }

      id = R.id.inputLayout7;
      TextInputLayout inputLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout7 == null) {
        break missingId;
      }

      id = R.id.inputLayout8;
      TextInputLayout inputLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout8 == null) {
        break missingId;
      }

      id = R.id.inputLayout9;
      TextInputLayout inputLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout9 == null) {
        break missingId;
      }

      id = R.id.inputLayout10;
      TextInputLayout inputLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout10 == null) {
        break missingId;
      }

      id = R.id.inputLayout11;
      TextInputLayout inputLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout11 == null) {
        break missingId;
      }

      id = R.id.inputLayout12;
      TextInputLayout inputLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout12 == null) {
        break missingId;
      }

      // The local name inputLayout13 is kept so the constructor arguments stay in sequence, though
      // the id it reads is input_layout_P_E.
      id = R.id.input_layout_P_E;
      TextInputLayout inputLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout13 == null) {
        break missingId;
      }

      id = R.id.inputLayout14;
      TextInputLayout inputLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout14 == null) {
        break missingId;
      }

      id = R.id.inputLayout15;
      TextInputLayout inputLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.progressImageView5;
      ProgressImageView progressImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView5 == null) {
        break missingId;
      }

      id = R.id.inputLayout16;
      TextInputLayout inputLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout16 == null) {
        break missingId;
      }

      id = R.id.progressImageView6;
      ProgressImageView progressImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView6 == null) {
        break missingId;
      }

      id = R.id.inputLayout17;
      TextInputLayout inputLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout17 == null) {
        break missingId;
      }

      id = R.id.progressImageView7;
      ProgressImageView progressImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView7 == null) {
        break missingId;
      }

      id = R.id.progressImageView8;
      ProgressImageView progressImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView8 == null) {
        break missingId;
      }

      id = R.id.inputLayout18;
      TextInputLayout inputLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout18 == null) {
        break missingId;
      }

      id = R.id.inputLayout19;
      TextInputLayout inputLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout19 == null) {
        break missingId;
      }

      // The only lookup here with the fragment_retailer_verification_ekyc_ prefix before
      // textView7.
      id = R.id.fragment_retailer_verification_ekyc_retailerTypefaceView;
      RetailerTypefaceView retailerTypefaceView = ViewBindings.findChildViewById(rootView, id);
      if (retailerTypefaceView == null) {
        break missingId;
      }

      id = R.id.progressImageView9;
      ProgressImageView progressImageView9 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView9 == null) {
        break missingId;
      }

      id = R.id.progressImageView10;
      ProgressImageView progressImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView10 == null) {
        break missingId;
      }

      id = R.id.inputLayout20;
      TextInputLayout inputLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout20 == null) {
        break missingId;
      }

      id = R.id.progressImageView11;
      ProgressImageView progressImageView11 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView11 == null) {
        break missingId;
      }

      id = R.id.inputLayout21;
      TextInputLayout inputLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout21 == null) {
        break missingId;
      }

      id = R.id.inputLayout22;
      TextInputLayout inputLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout22 == null) {
        break missingId;
      }

      // Not a lookup, so there is no null check. The cast sits at this point so the local variable
      // is ready in constructor order; it throws ClassCastException if the root is another kind of
      // view. It runs only after every lookup from recyclerView1 through inputLayout22 has
      // succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      // Lookups resume after the cast; a missing view from here on is still reported by the same
      // break and id mechanism.
      id = R.id.progressImageView12;
      ProgressImageView progressImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView12 == null) {
        break missingId;
      }

      id = R.id.progressImageView13;
      ProgressImageView progressImageView13 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView13 == null) {
        break missingId;
      }

      id = R.id.inputLayout23;
      TextInputLayout inputLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout23 == null) {
        break missingId;
      }

      id = R.id.inputLayout24;
      TextInputLayout inputLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout24 == null) {
        break missingId;
      }

      id = R.id.inputLayout25;
      TextInputLayout inputLayout25 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout25 == null) {
        break missingId;
      }

      id = R.id.inputLayout26;
      TextInputLayout inputLayout26 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout26 == null) {
        break missingId;
      }

      id = R.id.inputLayout27;
      TextInputLayout inputLayout27 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout27 == null) {
        break missingId;
      }

      id = R.id.inputLayout28;
      TextInputLayout inputLayout28 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout28 == null) {
        break missingId;
      }

      id = R.id.inputLayout29;
      TextInputLayout inputLayout29 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout29 == null) {
        break missingId;
      }

      // Same pattern as inputLayout13: the local name follows the field sequence while the id is
      // input_layout_S_E.
      id = R.id.input_layout_S_E;
      TextInputLayout inputLayout30 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout30 == null) {
        break missingId;
      }

      id = R.id.inputLayout31;
      TextInputLayout inputLayout31 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout31 == null) {
        break missingId;
      }

      id = R.id.inputLayout32;
      TextInputLayout inputLayout32 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout32 == null) {
        break missingId;
      }

      id = R.id.progressImageView14;
      ProgressImageView progressImageView14 = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView14 == null) {
        break missingId;
      }

      // The last three text lookups use three different id prefixes, so each must be checked
      // against the layout by its full id.
      id = R.id.fragment_ledger_transaction_details_textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.pos_add_verify_agent_ekyc_textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.fragment_retailer_verification_ekyc_textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The final required view; once it is found, every local variable is non-null.
      id = R.id.pos_add_verify_agent_ekyc_button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast root goes in twice, first as rootView and again
      // as scrollView, and the rest follow the constructor's positional order exactly.
      return new FragmentRetailerVerificationEkycBinding(scrollView, recyclerView1, checkBox1,
          inputLayout1, recyclerView2, inputLayout2, inputLayout3, datePickerEditText,
          linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
          linearLayout6, linearLayout7, linearLayout8, progressImageView1, inputLayout4,
          progressImageView2, inputLayout5, textView1, textView2, textView3, textView4,
          inputLayout6, checkBox2, kycSelectionView, linearLayout9, linearLayout10,
          progressImageView3, progressImageView4, inputLayout7, inputLayout8, inputLayout9,
          inputLayout10, inputLayout11, inputLayout12, inputLayout13, inputLayout14,
          inputLayout15, linearLayout11, linearLayout12, progressImageView5, inputLayout16,
          progressImageView6, inputLayout17, progressImageView7, progressImageView8,
          inputLayout18, inputLayout19, retailerTypefaceView, progressImageView9,
          progressImageView10, inputLayout20, progressImageView11, inputLayout21, inputLayout22,
          scrollView, progressImageView12, progressImageView13, inputLayout23, inputLayout24,
          inputLayout25, inputLayout26, inputLayout27, inputLayout28, inputLayout29,
          inputLayout30, inputLayout31, inputLayout32, progressImageView14, textView5, textView6,
          checkBox3, textView7, button);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into the full package:type/entry form, such as package:id/linearLayout7, which is
    // readable in a crash log where the raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with an unset field; it carries only the first missing id, even if more views are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
