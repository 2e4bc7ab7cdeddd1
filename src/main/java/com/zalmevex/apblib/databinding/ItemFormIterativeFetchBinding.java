/*
 * Holds typed references to the views of the item_form_iterative_fetch layout, so callers reach
 * them through fields instead of repeated id lookups. Either inflate overload builds the layout
 * and hands its root to bind. bind looks up each of the twenty-nine child views by id and, only
 * when all of them are present, passes them with the root to the private constructor. bind can
 * also be called on a root that was inflated elsewhere. The fields are final and set once, so
 * views added or replaced in the tree later are not picked up by an existing binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemFormIterativeFetchBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it receives to RelativeLayout, so
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a child view that bind found by id under the root; none can be null
   * once the binding exists, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout column1;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final SecureInputView enterData;

  @NonNull
  public final LinearLayout hiddenColumn1;

  @NonNull
  public final LinearLayout hiddenColumn2;

  @NonNull
  public final TextView hiddenHeader1;

  @NonNull
  public final TextView hiddenHeader2;

  @NonNull
  public final LinearLayout hiddenSection;

  @NonNull
  public final TypefaceTextView hiddenTextField1;

  @NonNull
  public final TypefaceTextView hiddenTextField2;

  @NonNull
  public final TextInputLayout inputLayoutSearchField;

  @NonNull
  public final LinearLayout llFetchCancel;

  @NonNull
  public final TextView moreDetails;

  @NonNull
  public final RelativeLayout rlEditDelete;

  @NonNull
  public final ImageView toggleArrow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFetch;

  @NonNull
  public final RelativeLayout viewDetails;

  @NonNull
  public final LinearLayout visibleColumn2;

  @NonNull
  public final TextView visibleData1;

  @NonNull
  public final SecureInputView visibleData2;

  @NonNull
  public final TextView visibleHeader1;

  @NonNull
  public final TextView visibleHeader2;

  @NonNull
  public final LinearLayout visibleSection;

  /**
   * vwDetailsDivider, vwDivider and vwDivider2 are typed as plain View, so only base View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View vwDetailsDivider;

  @NonNull
  public final View vwDivider;

  @NonNull
  public final View vwDivider2;

  /**
   * Only bind calls this constructor, after every lookup succeeded; it stores the references
   * without checking them, so the non-null guarantee rests on bind.
   */
  private ItemFormIterativeFetchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout column1, @NonNull CardView cvMain, @NonNull SecureInputView enterData,
      @NonNull LinearLayout hiddenColumn1, @NonNull LinearLayout hiddenColumn2,
      @NonNull TextView hiddenHeader1, @NonNull TextView hiddenHeader2,
      @NonNull LinearLayout hiddenSection, @NonNull TypefaceTextView hiddenTextField1,
      @NonNull TypefaceTextView hiddenTextField2, @NonNull TextInputLayout inputLayoutSearchField,
      @NonNull LinearLayout llFetchCancel, @NonNull TextView moreDetails,
      @NonNull RelativeLayout rlEditDelete, @NonNull ImageView toggleArrow,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvFetch, @NonNull RelativeLayout viewDetails,
      @NonNull LinearLayout visibleColumn2, @NonNull TextView visibleData1,
      @NonNull SecureInputView visibleData2, @NonNull TextView visibleHeader1,
      @NonNull TextView visibleHeader2, @NonNull LinearLayout visibleSection,
      @NonNull View vwDetailsDivider, @NonNull View vwDivider, @NonNull View vwDivider2) {
    this.rootView = rootView;
    this.column1 = column1;
    this.cvMain = cvMain;
    this.enterData = enterData;
    this.hiddenColumn1 = hiddenColumn1;
    this.hiddenColumn2 = hiddenColumn2;
    this.hiddenHeader1 = hiddenHeader1;
    this.hiddenHeader2 = hiddenHeader2;
    this.hiddenSection = hiddenSection;
    this.hiddenTextField1 = hiddenTextField1;
    this.hiddenTextField2 = hiddenTextField2;
    this.inputLayoutSearchField = inputLayoutSearchField;
    this.llFetchCancel = llFetchCancel;
    this.moreDetails = moreDetails;
    this.rlEditDelete = rlEditDelete;
    this.toggleArrow = toggleArrow;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvFetch = tvFetch;
    this.viewDetails = viewDetails;
    this.visibleColumn2 = visibleColumn2;
    this.visibleData1 = visibleData1;
    this.visibleData2 = visibleData2;
    this.visibleHeader1 = visibleHeader1;
    this.visibleHeader2 = visibleHeader2;
    this.visibleSection = visibleSection;
    this.vwDetailsDivider = vwDetailsDivider;
    this.vwDivider = vwDivider;
    this.vwDivider2 = vwDivider2;
  }

  /**
   * Returns the same root passed to bind, narrowed to RelativeLayout instead of the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not turned into layout params,
   * and the root is left detached.
   */
  @NonNull
  public static ItemFormIterativeFetchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so LayoutInflater returns
   * the layout's own root rather than parent, while parent is still used to build that root's
   * layout params. Attaching is then done by addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemFormIterativeFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_iterative_fetch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemFormIterativeFetchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first absent id, so each call reports only one
    // missing view. For example, if tvEdit and tvFetch were both absent, the error names tvEdit's
    // resource, because its check comes first and breaks out before tvFetch is tried.
    missingId: {
      id = R.id.column1;
      // findChildViewById searches the root's descendants rather than the root itself and returns
      // null when no view carries the id. The result is assigned through a generic type, so a view
      // with the right id but a different class fails with ClassCastException, not with the
      // missing-view error.
      LinearLayout column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.cvMain;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.enterData;
      SecureInputView enterData = ViewBindings.findChildViewById(rootView, id);
      if (enterData == null) {
        break missingId;
      }

      id = R.id.hiddenColumn1;
      LinearLayout hiddenColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenColumn1 == null) {
        break missingId;
      }

      id = R.id.hiddenColumn2;
      LinearLayout hiddenColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenColumn2 == null) {
        break missingId;
      }

      id = R.id.hiddenHeader1;
      TextView hiddenHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenHeader1 == null) {
        break missingId;
      }

      id = R.id.hiddenHeader2;
      TextView hiddenHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenHeader2 == null) {
        break missingId;
      }

      id = R.id.hiddenSection;
      LinearLayout hiddenSection = ViewBindings.findChildViewById(rootView, id);
      if (hiddenSection == null) {
        break missingId;
      }

      id = R.id.hiddenTextField1;
      TypefaceTextView hiddenTextField1 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenTextField1 == null) {
        break missingId;
      }

      id = R.id.hiddenTextField2;
      TypefaceTextView hiddenTextField2 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenTextField2 == null) {
        break missingId;
      }

      id = R.id.inputLayoutSearchField;
      TextInputLayout inputLayoutSearchField = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSearchField == null) {
        break missingId;
      }

      id = R.id.llFetchCancel;
      LinearLayout llFetchCancel = ViewBindings.findChildViewById(rootView, id);
      if (llFetchCancel == null) {
        break missingId;
      }

      id = R.id.moreDetails;
      TextView moreDetails = ViewBindings.findChildViewById(rootView, id);
      if (moreDetails == null) {
        break missingId;
      }

      id = R.id.rlEditDelete;
      RelativeLayout rlEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlEditDelete == null) {
        break missingId;
      }

      // The id looked up here is R.id.toggle_arrow, unlike the camel-case ids around it; the
      // layout must keep that exact id for this lookup to succeed.
      id = R.id.toggle_arrow;
      ImageView toggleArrow = ViewBindings.findChildViewById(rootView, id);
      if (toggleArrow == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFetch;
      TextView tvFetch = ViewBindings.findChildViewById(rootView, id);
      if (tvFetch == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      RelativeLayout viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      id = R.id.visibleColumn2;
      LinearLayout visibleColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (visibleColumn2 == null) {
        break missingId;
      }

      id = R.id.visibleData1;
      TextView visibleData1 = ViewBindings.findChildViewById(rootView, id);
      if (visibleData1 == null) {
        break missingId;
      }

      id = R.id.visibleData2;
      SecureInputView visibleData2 = ViewBindings.findChildViewById(rootView, id);
      if (visibleData2 == null) {
        break missingId;
      }

      id = R.id.visibleHeader1;
      TextView visibleHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (visibleHeader1 == null) {
        break missingId;
      }

      id = R.id.visibleHeader2;
      TextView visibleHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (visibleHeader2 == null) {
        break missingId;
      }

      id = R.id.visibleSection;
      LinearLayout visibleSection = ViewBindings.findChildViewById(rootView, id);
      if (visibleSection == null) {
        break missingId;
      }

      // The three divider lookups take plain View as the type, so a view of any class with these
      // ids is accepted.
      id = R.id.vwDetailsDivider;
      View vwDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDetailsDivider == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      id = R.id.vwDivider2;
      View vwDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider2 == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout; any other root type throws
      // ClassCastException here, after all twenty-nine lookups have already succeeded.
      return new ItemFormIterativeFetchBinding((RelativeLayout) rootView, column1, cvMain,
          enterData, hiddenColumn1, hiddenColumn2, hiddenHeader1, hiddenHeader2, hiddenSection,
          hiddenTextField1, hiddenTextField2, inputLayoutSearchField, llFetchCancel, moreDetails,
          rlEditDelete, toggleArrow, tvCancel, tvDelete, tvEdit, tvFetch, viewDetails,
          visibleColumn2, visibleData1, visibleData2, visibleHeader1, visibleHeader2, visibleSection,
          vwDetailsDivider, vwDivider, vwDivider2);
    }
    // Reached only through a break, with id still holding the id of the failed lookup;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
