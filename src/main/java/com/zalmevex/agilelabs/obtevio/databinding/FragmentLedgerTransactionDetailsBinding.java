/*
 * Binds the views of the ledger transaction details layout to typed fields, so callers do not need
 * repeated lookups. inflate builds the layout from its resource and hands the inflated root to
 * bind. bind finds each child by id in a fixed order and builds the holder only when every one is
 * present. The first absent child stops the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.digitalpayment.CustomInfoView;

public final class FragmentLedgerTransactionDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CustomInfoView infoView1;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final CustomInfoView infoView2;

  private FragmentLedgerTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull ConstraintLayout containerLayout,
      @NonNull CustomInfoView infoView1, @NonNull TextView textView5,
      @NonNull CustomInfoView infoView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.containerLayout = containerLayout;
    this.infoView1 = infoView1;
    this.textView5 = textView5;
    this.infoView2 = infoView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLedgerTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent,
    // which is what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_ledger_transaction_details, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLedgerTransactionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break from this labelled block skips the constructor and falls through to the exception,
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException before the remaining lookups run.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.infoView1;
      CustomInfoView infoView1 = ViewBindings.findChildViewById(rootView, R.id.infoView1);
      if (infoView1 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.infoView2;
      CustomInfoView infoView2 = ViewBindings.findChildViewById(rootView, R.id.infoView2);
      if (infoView2 == null) {
        break missingId;
      }

      return new FragmentLedgerTransactionDetailsBinding((ConstraintLayout) rootView, textView1,
          textView2, textView3, textView4, containerLayout, infoView1, textView5, infoView2);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
