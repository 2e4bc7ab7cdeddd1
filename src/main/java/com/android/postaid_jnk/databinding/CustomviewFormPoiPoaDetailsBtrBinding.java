/*
 * Binds the POI/POA details card, inflated from customview_form_poi_poa_details_btr, to 25 typed
 * fields, one per child view the layout must contain. inflate creates the layout and hands its
 * root to bind. bind looks up each ID in turn and constructs the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first missing ID. Each field
 * bears the name of the R.id it is found by.
 */
package com.android.postaid_jnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.postaid_jnk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the children of the POI/POA details card (customview_form_poi_poa_details_btr), found once in bind.
 */
public final class CustomviewFormPoiPoaDetailsBtrBinding implements ViewBinding {
  /**
   * Root of the card; bind requires it to be a LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in the same order in which bind looks them up and the constructor takes
   * them.
   */
  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextInputEditText textInput10;

  @NonNull
  public final TextInputEditText etPoiIssueDate;

  @NonNull
  public final TextInputEditText etPoiExpiryDate;

  @NonNull
  public final TextInputEditText textInput7;

  @NonNull
  public final TextInputEditText textInput9;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Spinner spinner1;

  /**
   * The address part holds TextInputLayout containers and TextInputEditText inputs as separate
   * fields; both kinds are required, so each container and each input needs its own ID in the
   * layout.
   */
  @NonNull
  public final TextInputLayout textInputLayoutAddress;

  @NonNull
  public final TextInputEditText etPoaProofOfAddress;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextInputEditText etPoaIssueAuthority;

  @NonNull
  public final TextInputEditText etPoaIssueDate;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputEditText etPoaExpiryDate;

  @NonNull
  public final TextInputLayout textInputLayout8;

  @NonNull
  public final TextInputEditText etPoaPlaceOfIssue;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button button;

  /**
   * Private; only bind calls it, after all 25 lookups have found their views, so no field is ever
   * null.
   */
  private CustomviewFormPoiPoaDetailsBtrBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner2, @NonNull TextInputEditText textInput10, @NonNull TextInputEditText etPoiIssueDate, @NonNull TextInputEditText etPoiExpiryDate, @NonNull TextInputEditText textInput7, @NonNull TextInputEditText textInput9, @NonNull ImageView imageView4, @NonNull ImageView imageView2, @NonNull CheckBox checkBox, @NonNull TextView textView, @NonNull TextView textView2, @NonNull Spinner spinner1, @NonNull TextInputLayout textInputLayoutAddress, @NonNull TextInputEditText etPoaProofOfAddress, @NonNull TextInputLayout textInputLayout4, @NonNull TextInputEditText etPoaIssueAuthority, @NonNull TextInputEditText etPoaIssueDate, @NonNull TextInputLayout textInputLayout3, @NonNull TextInputEditText etPoaExpiryDate, @NonNull TextInputLayout textInputLayout8, @NonNull TextInputEditText etPoaPlaceOfIssue, @NonNull ImageView imageView3, @NonNull ImageView imageView1, @NonNull RelativeLayout relativeLayout, @NonNull Button button) {
    this.rootView = rootView;
    this.spinner2 = spinner2;
    this.textInput10 = textInput10;
    this.etPoiIssueDate = etPoiIssueDate;
    this.etPoiExpiryDate = etPoiExpiryDate;
    this.textInput7 = textInput7;
    this.textInput9 = textInput9;
    this.imageView4 = imageView4;
    this.imageView2 = imageView2;
    this.checkBox = checkBox;
    this.textView = textView;
    this.textView2 = textView2;
    this.spinner1 = spinner1;
    this.textInputLayoutAddress = textInputLayoutAddress;
    this.etPoaProofOfAddress = etPoaProofOfAddress;
    this.textInputLayout4 = textInputLayout4;
    this.etPoaIssueAuthority = etPoaIssueAuthority;
    this.etPoaIssueDate = etPoaIssueDate;
    this.textInputLayout3 = textInputLayout3;
    this.etPoaExpiryDate = etPoaExpiryDate;
    this.textInputLayout8 = textInputLayout8;
    this.etPoaPlaceOfIssue = etPoaPlaceOfIssue;
    this.imageView3 = imageView3;
    this.imageView1 = imageView1;
    this.relativeLayout = relativeLayout;
    this.button = button;
  }

  /**
   * Hands back the LinearLayout given to bind, which is the view to put on screen or add to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewFormPoiPoaDetailsBtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the inflated root the parent's layout
    // parameters without adding it, and returns that root instead of the parent.
    View root = inflater.inflate(R.layout.customview_form_poi_poa_details_btr, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps one path into bind, which always receives the card's own
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewFormPoiPoaDetailsBtrBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break it holds the ID that failed, which the code
    // below the block turns into a name.
    int id;
    // Leaving this labeled block by break is the only way to reach the error code below; a full
    // run returns from inside it.
    missingId: {
      id = R.id.spinner2;
      // Finds the view with this ID under rootView; a view of a different class under this ID
      // fails with ClassCastException at this assignment, not with the missing-view message.
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.textInput10;
      TextInputEditText textInput10 = ViewBindings.findChildViewById(rootView, id);
      if (textInput10 == null) {
        break missingId;
      }

      id = R.id.etPoiIssueDate;
      TextInputEditText etPoiIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (etPoiIssueDate == null) {
        break missingId;
      }

      id = R.id.etPoiExpiryDate;
      TextInputEditText etPoiExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (etPoiExpiryDate == null) {
        break missingId;
      }

      id = R.id.textInput7;
      TextInputEditText textInput7 = ViewBindings.findChildViewById(rootView, id);
      if (textInput7 == null) {
        break missingId;
      }

      id = R.id.textInput9;
      TextInputEditText textInput9 = ViewBindings.findChildViewById(rootView, id);
      if (textInput9 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Lookups go in field order; if, say, checkBox and button are both absent, the error names
      // checkBox, since the block stops at the first miss.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAddress;
      TextInputLayout textInputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.etPoaProofOfAddress;
      TextInputEditText etPoaProofOfAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPoaProofOfAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayout4;
      TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      id = R.id.etPoaIssueAuthority;
      TextInputEditText etPoaIssueAuthority = ViewBindings.findChildViewById(rootView, id);
      if (etPoaIssueAuthority == null) {
        break missingId;
      }

      id = R.id.etPoaIssueDate;
      TextInputEditText etPoaIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (etPoaIssueDate == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.etPoaExpiryDate;
      TextInputEditText etPoaExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (etPoaExpiryDate == null) {
        break missingId;
      }

      id = R.id.textInputLayout8;
      TextInputLayout textInputLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout8 == null) {
        break missingId;
      }

      id = R.id.etPoaPlaceOfIssue;
      TextInputEditText etPoaPlaceOfIssue = ViewBindings.findChildViewById(rootView, id);
      if (etPoaPlaceOfIssue == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // button is the last lookup, so a missing button is reported only when all 24 views before
      // it were found.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only with all 25 views found; the cast throws ClassCastException if the root is
      // not a LinearLayout, a case the missing-view check does not cover.
      return new CustomviewFormPoiPoaDetailsBtrBinding((LinearLayout) rootView, spinner2, textInput10, etPoiIssueDate, etPoiExpiryDate, textInput7, textInput9, imageView4, imageView2, checkBox, textView, textView2, spinner1, textInputLayoutAddress, etPoaProofOfAddress, textInputLayout4, etPoaIssueAuthority, etPoaIssueDate, textInputLayout3, etPoaExpiryDate, textInputLayout8, etPoaPlaceOfIssue, imageView3, imageView1, relativeLayout, button);
    }
    // getResourceName maps the int ID back to its package:id/name text, so the message shows a
    // name such as id/etPoaIssueDate rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception means the layout lacks a required view; callers of inflate or bind get it
    // directly, since neither method catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
