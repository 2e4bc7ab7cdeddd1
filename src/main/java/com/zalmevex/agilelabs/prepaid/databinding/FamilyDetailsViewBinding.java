/*
 * Connects the prepaid_family_details_view layout to nine typed fields: two TextInputEditText and
 * two ClickToSelectEditText inputs, each paired with a TextInputLayout, plus one TextView. inflate
 * creates the tree and hands its root to bind; bind checks each id in order and either builds the
 * binding through the private constructor or throws naming the first absent id, so a binding never
 * exists with a missing view.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.prepaid.R;
import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FamilyDetailsViewBinding implements ViewBinding {
  /**
   * LinearLayout at the top of the layout; bind casts the view it receives to this type, so that
   * view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editText1;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final ClickToSelectEditText selectEditText1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputEditText editText2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final ClickToSelectEditText selectEditText2;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final TextView textView;

  private FamilyDetailsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText1, @NonNull TextInputLayout inputLayout1,
      @NonNull ClickToSelectEditText selectEditText1, @NonNull TextInputLayout inputLayout2,
      @NonNull TextInputEditText editText2, @NonNull TextInputLayout inputLayout3,
      @NonNull ClickToSelectEditText selectEditText2, @NonNull TextInputLayout inputLayout4,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.inputLayout1 = inputLayout1;
    this.selectEditText1 = selectEditText1;
    this.inputLayout2 = inputLayout2;
    this.editText2 = editText2;
    this.inputLayout3 = inputLayout3;
    this.selectEditText2 = selectEditText2;
    this.inputLayout4 = inputLayout4;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; bind must
    // receive that root.
    View root = inflater.inflate(R.layout.prepaid_family_details_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out to one shared error path while id still
    // records which lookup failed; e.g. a missing R.id.g3 leaves id equal to R.id.g3 and skips
    // R.id.h3 through R.id.l4.
    missingId: {
      id = R.id.O1;
      TextInputEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.P1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.b3;
      // The generic lookup casts to ClickToSelectEditText, so a view of another type with this id
      // throws ClassCastException instead of breaking out.
      ClickToSelectEditText selectEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (selectEditText1 == null) {
        break missingId;
      }

      id = R.id.c3;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.g3;
      TextInputEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.h3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.j4;
      ClickToSelectEditText selectEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (selectEditText2 == null) {
        break missingId;
      }

      id = R.id.k4;
      TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = R.id.l4;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FamilyDetailsViewBinding((LinearLayout) rootView, editText1, inputLayout1,
          selectEditText1, inputLayout2, editText2, inputLayout3, selectEditText2, inputLayout4,
          textView);
    }
    // Builds the message from the resource name of the failed id and throws NullPointerException,
    // so callers of inflate or bind see which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
