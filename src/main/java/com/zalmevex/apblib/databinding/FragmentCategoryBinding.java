/*
 * Binds the fragment_category layout to thirteen typed fields: labels, two spinners, a
 * RecyclerView, four error texts, a button, a divider view and an inner ConstraintLayout. Callers
 * use inflate to create and bind in one step, or bind on an existing tree. bind checks the ids in
 * a fixed order, and the first one missing aborts with a NullPointerException naming it. So a
 * returned binding never holds a null field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/** Mapping for {@code fragment_category.xml}. */
public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. The cast in bind requires it to be a
   * ConstraintLayout, the same type as viewTc.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatButton btnNext;

  @NonNull public final AppCompatTextView lblCategory;

  @NonNull public final AppCompatTextView lblCategorySubCategory;

  @NonNull public final AppCompatTextView lblSubCategory;

  /**
   * Typed only as View, so any view class carrying the id line satisfies this lookup.
   */
  @NonNull public final View line;

  @NonNull public final RecyclerView recyclerConsent;

  @NonNull public final AppCompatSpinner spCategory;

  @NonNull public final AppCompatSpinner spSubCategory;

  @NonNull public final AppCompatTextView txtCategoryError;

  @NonNull public final AppCompatTextView txtConsentError;

  @NonNull public final AppCompatTextView txtErrorCategory;

  @NonNull public final AppCompatTextView txtErrorSubCategory;

  @NonNull public final ConstraintLayout viewTc;

  /**
   * Takes every view already found by bind. It stores references and does no checks of its own.
   */
  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatTextView lblCategory,
      @NonNull AppCompatTextView lblCategorySubCategory,
      @NonNull AppCompatTextView lblSubCategory, @NonNull View line,
      @NonNull RecyclerView recyclerConsent, @NonNull AppCompatSpinner spCategory,
      @NonNull AppCompatSpinner spSubCategory, @NonNull AppCompatTextView txtCategoryError,
      @NonNull AppCompatTextView txtConsentError, @NonNull AppCompatTextView txtErrorCategory,
      @NonNull AppCompatTextView txtErrorSubCategory, @NonNull ConstraintLayout viewTc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.lblCategory = lblCategory;
    this.lblCategorySubCategory = lblCategorySubCategory;
    this.lblSubCategory = lblSubCategory;
    this.line = line;
    this.recyclerConsent = recyclerConsent;
    this.spCategory = spCategory;
    this.spSubCategory = spSubCategory;
    this.txtCategoryError = txtCategoryError;
    this.txtConsentError = txtConsentError;
    this.txtErrorCategory = txtErrorCategory;
    this.txtErrorSubCategory = txtErrorSubCategory;
    this.viewTc = viewTc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, no layout params from a parent, no attach.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can size the root's layout
    // params without adding it. Adding is handled just below.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each of the thirteen lookups sets id before searching. A break therefore leaves id on the
    // failing view, and the return below is reached only when all thirteen were found.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lblCategory;
      AppCompatTextView lblCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblCategory == null) {
        break missingId;
      }

      id = R.id.lblCategorySubCategory;
      AppCompatTextView lblCategorySubCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblCategorySubCategory == null) {
        break missingId;
      }

      id = R.id.lblSubCategory;
      AppCompatTextView lblSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblSubCategory == null) {
        break missingId;
      }

      // If the layout defines line on some other view type, this lookup still succeeds, because
      // the target type is plain View.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerConsent;
      RecyclerView recyclerConsent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConsent == null) {
        break missingId;
      }

      id = R.id.spCategory;
      AppCompatSpinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.spSubCategory;
      AppCompatSpinner spSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (spSubCategory == null) {
        break missingId;
      }

      id = R.id.txtCategoryError;
      AppCompatTextView txtCategoryError = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryError == null) {
        break missingId;
      }

      id = R.id.txtConsentError;
      AppCompatTextView txtConsentError = ViewBindings.findChildViewById(rootView, id);
      if (txtConsentError == null) {
        break missingId;
      }

      id = R.id.txtErrorCategory;
      AppCompatTextView txtErrorCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorCategory == null) {
        break missingId;
      }

      id = R.id.txtErrorSubCategory;
      AppCompatTextView txtErrorSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorSubCategory == null) {
        break missingId;
      }

      id = R.id.viewTc;
      ConstraintLayout viewTc = ViewBindings.findChildViewById(rootView, id);
      if (viewTc == null) {
        break missingId;
      }

      // Runs only after every lookup is non-null. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, btnNext, lblCategory,
          lblCategorySubCategory, lblSubCategory, line, recyclerConsent, spCategory, spSubCategory,
          txtCategoryError, txtConsentError, txtErrorCategory, txtErrorSubCategory, viewTc);
    }
    // getResourceName converts the id to package:type/entry form. For example, if spSubCategory is
    // absent, the eight views before it were found, the message ends with id/spSubCategory, and
    // the five views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with that name appended, not returned
    // as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
