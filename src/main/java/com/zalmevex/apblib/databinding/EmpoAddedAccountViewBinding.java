/*
 * Binds the empo_added_account_view layout to typed fields: two LinearLayoutCompat containers plus
 * five text views, four of type RegulerTextView and one BoldTextView. inflate builds the tree from
 * the layout resource and passes its root to bind, which looks up the seven children by id in
 * declaration order. If every lookup succeeds, bind returns a binding with all fields set.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class EmpoAddedAccountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final RegulerTextView tvAccountName;

  /**
   * Unlike the other text fields, this one is a BoldTextView; a view with this id of a different
   * type makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final BoldTextView tvAccountStatus;

  @NonNull
  public final RegulerTextView tvAccountnumber;

  @NonNull
  public final RegulerTextView tvRejectedAccountMsg;

  @NonNull
  public final RegulerTextView tvifsc;

  /**
   * Called only from bind, after every argument has been found.
   */
  private EmpoAddedAccountViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llParent, @NonNull LinearLayoutCompat llStatus,
      @NonNull RegulerTextView tvAccountName, @NonNull BoldTextView tvAccountStatus,
      @NonNull RegulerTextView tvAccountnumber, @NonNull RegulerTextView tvRejectedAccountMsg,
      @NonNull RegulerTextView tvifsc) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llStatus = llStatus;
    this.tvAccountName = tvAccountName;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAccountnumber = tvAccountnumber;
    this.tvRejectedAccountMsg = tvRejectedAccountMsg;
    this.tvifsc = tvifsc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpoAddedAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpoAddedAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because the attach flag is false; attachment to parent,
    // when requested, happens below.
    View root = inflater.inflate(R.layout.empo_added_account_view, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpoAddedAccountViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the constructor call and reaches the error path, with id naming the failed
    // lookup.
    missingId: {
      id = R.id.ll_parent;
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      RegulerTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountStatus;
      BoldTextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvAccountnumber;
      RegulerTextView tvAccountnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountnumber == null) {
        break missingId;
      }

      id = R.id.tv_rejected_account_msg;
      RegulerTextView tvRejectedAccountMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedAccountMsg == null) {
        break missingId;
      }

      id = R.id.tvifsc;
      RegulerTextView tvifsc = ViewBindings.findChildViewById(rootView, id);
      if (tvifsc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new EmpoAddedAccountViewBinding((LinearLayoutCompat) rootView, llParent, llStatus,
          tvAccountName, tvAccountStatus, tvAccountnumber, tvRejectedAccountMsg, tvifsc);
    }
    // If, for example, ll_status is absent, id still holds R.id.ll_status here, and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
