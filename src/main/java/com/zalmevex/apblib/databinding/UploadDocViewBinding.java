/*
 * Builds a typed holder for the upload_doc_view layout. The inflate overloads create the tree, and
 * bind looks up six required children by id and stores them with the LinearLayoutCompat root in
 * final fields. The llRoot field is not looked up; it is the root itself, so it and getRoot()
 * always return the same object. A missing id makes bind throw, so a constructed instance has no
 * null fields.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class UploadDocViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout llParent;

  /**
   * Holds the same object as rootView; bind assigns the cast root here rather than searching for
   * it.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final BoldTextView tvDocName;

  @NonNull
  public final BoldTextView tvDocSrNo;

  @NonNull
  public final RegulerTextView tvDocSrNoLbl;

  @NonNull
  public final BoldTextView tvDocStatus;

  @NonNull
  public final BoldTextView tvEdit;

  private UploadDocViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout llParent, @NonNull LinearLayoutCompat llRoot,
      @NonNull BoldTextView tvDocName, @NonNull BoldTextView tvDocSrNo,
      @NonNull RegulerTextView tvDocSrNoLbl, @NonNull BoldTextView tvDocStatus,
      @NonNull BoldTextView tvEdit) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llRoot = llRoot;
    this.tvDocName = tvDocName;
    this.tvDocSrNo = tvDocSrNo;
    this.tvDocSrNoLbl = tvDocSrNoLbl;
    this.tvDocStatus = tvDocStatus;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadDocViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadDocViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind needs.
    // Parent only supplies layout params and, when attachToParent is true, must be non-null to
    // receive addView.
    View root = inflater.inflate(R.layout.upload_doc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadDocViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ll_parent;
      ConstraintLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so a view whose id sits on the root itself
      // is taken by casting rootView. If the root is not a LinearLayoutCompat, this throws
      // ClassCastException once ll_parent has been found.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv_doc_name;
      BoldTextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tv_doc_sr_no;
      BoldTextView tvDocSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDocSrNo == null) {
        break missingId;
      }

      id = R.id.tv_doc_sr_no_lbl;
      RegulerTextView tvDocSrNoLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDocSrNoLbl == null) {
        break missingId;
      }

      id = R.id.tv_doc_status;
      BoldTextView tvDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDocStatus == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      BoldTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      return new UploadDocViewBinding((LinearLayoutCompat) rootView, llParent, llRoot, tvDocName,
          tvDocSrNo, tvDocSrNoLbl, tvDocStatus, tvEdit);
    }
    // getResourceName turns the int id of the failed lookup into its full package:type/entry name,
    // e.g. one ending in id/tv_edit when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
