/*
 * Binds the fragment_add_new_document layout, rooted in a FrameLayout, to twenty-one typed view
 * fields, mixing platform, AppCompat, Material and custom views. inflate builds the view tree from
 * the layout and hands its root to bind. bind resolves every id in a fixed order, and the private
 * constructor runs only when all twenty-one are found, so no public field is null. The first
 * missing id aborts binding with a NullPointerException that names it, and no partial binding is
 * returned. Every field is final and set once, so the binding keeps referring to the views found
 * at bind time.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.garnerex.retailer.core.customview.RegularEditText;
import com.garnerex.retailer.core.customview.RegulerTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddNewDocumentBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the passed root to it. getRoot returns this same
   * object with the narrowed type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldTextView btnAddMoreDoc;

  @NonNull
  public final AppCompatButton btnCancelDoc;

  @NonNull
  public final AppCompatButton btnSubmitDoc;

  @NonNull
  public final AppCompatSpinner docTypeSpin;

  @NonNull
  public final RegularEditText etDocNumber;

  /**
   * Looked up separately from etDocNumber. bind checks only that both ids exist under the root,
   * not how the two views are nested.
   */
  @NonNull
  public final TextInputLayout inputDocNumber;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Containers are bound like widgets, so each must carry its id somewhere under the root or bind
   * throws.
   */
  @NonNull
  public final ConstraintLayout llAddAccountForm;

  @NonNull
  public final ConstraintLayout llAttachFileView;

  @NonNull
  public final ConstraintLayout llDocRejectView;

  @NonNull
  public final LinearLayoutCompat llInput;

  @NonNull
  public final AppCompatTextView tvChooseFile;

  @NonNull
  public final RegulerTextView tvDocNote;

  @NonNull
  public final RegulerTextView tvDocSize;

  @NonNull
  public final RegulerTextView tvDocType;

  @NonNull
  public final RegulerTextView tvDocTypeLable;

  @NonNull
  public final RegulerTextView tvReject;

  @NonNull
  public final RegulerTextView tvRejectRemark;

  @NonNull
  public final RegulerTextView txtReUploadNote;

  /**
   * Only bind calls this, after every lookup has succeeded. Its parameters follow the same order
   * as the fields and the lookups, so a view added to the layout needs a field, a lookup and an
   * argument here to be bound.
   */
  private FragmentAddNewDocumentBinding(@NonNull FrameLayout rootView,
      @NonNull BoldTextView btnAddMoreDoc, @NonNull AppCompatButton btnCancelDoc,
      @NonNull AppCompatButton btnSubmitDoc, @NonNull AppCompatSpinner docTypeSpin,
      @NonNull RegularEditText etDocNumber, @NonNull TextInputLayout inputDocNumber,
      @NonNull ImageView iv, @NonNull ImageView ivCancel, @NonNull AppCompatImageView ivDelete,
      @NonNull ConstraintLayout llAddAccountForm, @NonNull ConstraintLayout llAttachFileView,
      @NonNull ConstraintLayout llDocRejectView, @NonNull LinearLayoutCompat llInput,
      @NonNull AppCompatTextView tvChooseFile, @NonNull RegulerTextView tvDocNote,
      @NonNull RegulerTextView tvDocSize, @NonNull RegulerTextView tvDocType,
      @NonNull RegulerTextView tvDocTypeLable, @NonNull RegulerTextView tvReject,
      @NonNull RegulerTextView tvRejectRemark, @NonNull RegulerTextView txtReUploadNote) {
    this.rootView = rootView;
    this.btnAddMoreDoc = btnAddMoreDoc;
    this.btnCancelDoc = btnCancelDoc;
    this.btnSubmitDoc = btnSubmitDoc;
    this.docTypeSpin = docTypeSpin;
    this.etDocNumber = etDocNumber;
    this.inputDocNumber = inputDocNumber;
    this.iv = iv;
    this.ivCancel = ivCancel;
    this.ivDelete = ivDelete;
    this.llAddAccountForm = llAddAccountForm;
    this.llAttachFileView = llAttachFileView;
    this.llDocRejectView = llDocRejectView;
    this.llInput = llInput;
    this.tvChooseFile = tvChooseFile;
    this.tvDocNote = tvDocNote;
    this.tvDocSize = tvDocSize;
    this.tvDocType = tvDocType;
    this.tvDocTypeLable = tvDocTypeLable;
    this.tvReject = tvReject;
    this.tvRejectRemark = tvRejectRemark;
    this.txtReUploadNote = txtReUploadNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives root layout params from parent without adding
    // it. The explicit addView below then attaches it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_new_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in the order written. If both iv and iv_cancel are missing, the block breaks at
    // iv first and the message names iv, not iv_cancel.
    missingId: {
      id = R.id.btn_add_more_doc;
      BoldTextView btnAddMoreDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreDoc == null) {
        break missingId;
      }

      id = R.id.btn_cancel_doc;
      AppCompatButton btnCancelDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDoc == null) {
        break missingId;
      }

      id = R.id.btn_submit_doc;
      AppCompatButton btnSubmitDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDoc == null) {
        break missingId;
      }

      id = R.id.doc_type_spin;
      AppCompatSpinner docTypeSpin = ViewBindings.findChildViewById(rootView, id);
      if (docTypeSpin == null) {
        break missingId;
      }

      id = R.id.et_doc_number;
      RegularEditText etDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDocNumber == null) {
        break missingId;
      }

      id = R.id.input_doc_number;
      TextInputLayout inputDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputDocNumber == null) {
        break missingId;
      }

      // Resolved by the id iv exactly as named; this lookup is the one that reports it when
      // absent.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_add_account_form;
      ConstraintLayout llAddAccountForm = ViewBindings.findChildViewById(rootView, id);
      if (llAddAccountForm == null) {
        break missingId;
      }

      id = R.id.ll_attach_file_view;
      ConstraintLayout llAttachFileView = ViewBindings.findChildViewById(rootView, id);
      if (llAttachFileView == null) {
        break missingId;
      }

      id = R.id.ll_doc_reject_view;
      ConstraintLayout llDocRejectView = ViewBindings.findChildViewById(rootView, id);
      if (llDocRejectView == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayoutCompat llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_choose_file;
      AppCompatTextView tvChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFile == null) {
        break missingId;
      }

      id = R.id.tv_doc_note;
      RegulerTextView tvDocNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDocNote == null) {
        break missingId;
      }

      id = R.id.tv_doc_size;
      RegulerTextView tvDocSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDocSize == null) {
        break missingId;
      }

      id = R.id.tv_doc_type;
      RegulerTextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tv_doc_type_lable;
      RegulerTextView tvDocTypeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTypeLable == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      RegulerTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_reject_remark;
      RegulerTextView tvRejectRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectRemark == null) {
        break missingId;
      }

      // Unlike the snake-case ids above, this id is camel case. The lookup uses
      // R.id.txtReUploadNote as written, so the layout must use the same spelling.
      id = R.id.txtReUploadNote;
      RegulerTextView txtReUploadNote = ViewBindings.findChildViewById(rootView, id);
      if (txtReUploadNote == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all twenty-one lookups pass. A wrong root type
      // therefore shows up as ClassCastException rather than the missing-view message.
      return new FragmentAddNewDocumentBinding((FrameLayout) rootView, btnAddMoreDoc, btnCancelDoc,
          btnSubmitDoc, docTypeSpin, etDocNumber, inputDocNumber, iv, ivCancel, ivDelete,
          llAddAccountForm, llAttachFileView, llDocRejectView, llInput, tvChooseFile, tvDocNote,
          tvDocSize, tvDocType, tvDocTypeLable, tvReject, tvRejectRemark, txtReUploadNote);
    }
    // id still holds the failed lookup. For example, after a null for tv_doc_size it is
    // R.id.tv_doc_size, which getResourceName renders as a name ending in id/tv_doc_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
