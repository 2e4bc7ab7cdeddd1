/*
 * Binds the item_outlet_summary row layout. It holds five LinearLayoutCompat containers and six
 * AppCompatTextView fields, resolved once in bind and then read directly by callers. inflate
 * creates the view tree from the layout and calls bind. bind either returns a complete holder or
 * throws naming the first absent id, so a returned instance never has a null field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemOutletSummaryBinding implements ViewBinding {
  /**
   * The ConstraintLayout root. getRoot hands it out so the row can be added to a parent or list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five containers, llGrowth through llMTD, pair by name with text views. txtUseCase is the one
   * text view with no matching ll field.
   */
  @NonNull
  public final LinearLayoutCompat llGrowth;

  @NonNull
  public final LinearLayoutCompat llLMTD;

  @NonNull
  public final LinearLayoutCompat llM1;

  @NonNull
  public final LinearLayoutCompat llM2;

  @NonNull
  public final LinearLayoutCompat llMTD;

  @NonNull
  public final AppCompatTextView txtGrowth;

  @NonNull
  public final AppCompatTextView txtLMTD;

  @NonNull
  public final AppCompatTextView txtM1;

  @NonNull
  public final AppCompatTextView txtM2;

  @NonNull
  public final AppCompatTextView txtMTD;

  @NonNull
  public final AppCompatTextView txtUseCase;

  /**
   * Private. Only bind, after confirming all eleven views exist, calls it.
   */
  private ItemOutletSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llGrowth, @NonNull LinearLayoutCompat llLMTD,
      @NonNull LinearLayoutCompat llM1, @NonNull LinearLayoutCompat llM2,
      @NonNull LinearLayoutCompat llMTD, @NonNull AppCompatTextView txtGrowth,
      @NonNull AppCompatTextView txtLMTD, @NonNull AppCompatTextView txtM1,
      @NonNull AppCompatTextView txtM2, @NonNull AppCompatTextView txtMTD,
      @NonNull AppCompatTextView txtUseCase) {
    this.rootView = rootView;
    this.llGrowth = llGrowth;
    this.llLMTD = llLMTD;
    this.llM1 = llM1;
    this.llM2 = llM2;
    this.llMTD = llMTD;
    this.txtGrowth = txtGrowth;
    this.txtLMTD = txtLMTD;
    this.txtM1 = txtM1;
    this.txtM2 = txtM2;
    this.txtMTD = txtMTD;
    this.txtUseCase = txtUseCase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate. The root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent is only used
    // to build layout params, and attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_outlet_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemOutletSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // The eleven lookups run in field order, and the first null ends the block. For example, if
    // llM2 is absent, the later ids from llMTD onward are not searched.
    missingId: {
      id = R.id.llGrowth;
      LinearLayoutCompat llGrowth = ViewBindings.findChildViewById(rootView, id);
      if (llGrowth == null) {
        break missingId;
      }

      id = R.id.llLMTD;
      LinearLayoutCompat llLMTD = ViewBindings.findChildViewById(rootView, id);
      if (llLMTD == null) {
        break missingId;
      }

      id = R.id.llM1;
      LinearLayoutCompat llM1 = ViewBindings.findChildViewById(rootView, id);
      if (llM1 == null) {
        break missingId;
      }

      id = R.id.llM2;
      LinearLayoutCompat llM2 = ViewBindings.findChildViewById(rootView, id);
      if (llM2 == null) {
        break missingId;
      }

      id = R.id.llMTD;
      LinearLayoutCompat llMTD = ViewBindings.findChildViewById(rootView, id);
      if (llMTD == null) {
        break missingId;
      }

      id = R.id.txtGrowth;
      AppCompatTextView txtGrowth = ViewBindings.findChildViewById(rootView, id);
      if (txtGrowth == null) {
        break missingId;
      }

      id = R.id.txtLMTD;
      AppCompatTextView txtLMTD = ViewBindings.findChildViewById(rootView, id);
      if (txtLMTD == null) {
        break missingId;
      }

      id = R.id.txtM1;
      AppCompatTextView txtM1 = ViewBindings.findChildViewById(rootView, id);
      if (txtM1 == null) {
        break missingId;
      }

      id = R.id.txtM2;
      AppCompatTextView txtM2 = ViewBindings.findChildViewById(rootView, id);
      if (txtM2 == null) {
        break missingId;
      }

      id = R.id.txtMTD;
      AppCompatTextView txtMTD = ViewBindings.findChildViewById(rootView, id);
      if (txtMTD == null) {
        break missingId;
      }

      // txtUseCase is the last check. Passing it means all eleven child lookups returned non-null.
      id = R.id.txtUseCase;
      AppCompatTextView txtUseCase = ViewBindings.findChildViewById(rootView, id);
      if (txtUseCase == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching the type getRoot declares.
      return new ItemOutletSummaryBinding((ConstraintLayout) rootView, llGrowth, llLMTD, llM1, llM2,
          llMTD, txtGrowth, txtLMTD, txtM1, txtM2, txtMTD, txtUseCase);
    }
    // The name of the failed id is taken from the view's resources, so it uses the same resource
    // table the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
