/*
 * Binds the dialog_gst_capture layout: inflate builds the views from the layout and hands the root
 * to bind, which looks up eleven child views by id (three buttons, three SecureInputView fields,
 * three TextInputLayouts, and an error and a title TextView) and wraps them with the
 * RelativeLayout root. Lookups run in a fixed order, and the first one that finds nothing ends
 * binding with a NullPointerException naming that id, so a returned binding always holds every
 * view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind can construct this class, so each public field below is non-null whenever a caller
 * holds an instance.
 */
public final class DialogGstCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogGstCaptureCancel;

  @NonNull
  public final Button btnDialogGstCaptureSubmit;

  @NonNull
  public final Button btnDialogGstCaptureWitoutgst;

  /**
   * Each SecureInputView has a TextInputLayout field of matching name; bind finds the two by
   * separate ids, so the layout must keep both ids for binding to succeed.
   */
  @NonNull
  public final SecureInputView etDialogGstCaptureGst;

  @NonNull
  public final SecureInputView etDialogGstCapturePan;

  @NonNull
  public final SecureInputView etDialogGstCapturePanName;

  @NonNull
  public final TextInputLayout inputLayoutDialogGstCaptureGst;

  @NonNull
  public final TextInputLayout inputLayoutDialogGstCapturePan;

  @NonNull
  public final TextInputLayout inputLayoutDialogGstCapturePanName;

  @NonNull
  public final TextView tvDialogGstCaptureError;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  /**
   * Stores the views exactly as bind found them, with no further checks.
   */
  private DialogGstCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogGstCaptureCancel, @NonNull Button btnDialogGstCaptureSubmit,
      @NonNull Button btnDialogGstCaptureWitoutgst, @NonNull SecureInputView etDialogGstCaptureGst,
      @NonNull SecureInputView etDialogGstCapturePan,
      @NonNull SecureInputView etDialogGstCapturePanName,
      @NonNull TextInputLayout inputLayoutDialogGstCaptureGst,
      @NonNull TextInputLayout inputLayoutDialogGstCapturePan,
      @NonNull TextInputLayout inputLayoutDialogGstCapturePanName,
      @NonNull TextView tvDialogGstCaptureError, @NonNull TextView tvDialogGstCaptureTitle) {
    this.rootView = rootView;
    this.btnDialogGstCaptureCancel = btnDialogGstCaptureCancel;
    this.btnDialogGstCaptureSubmit = btnDialogGstCaptureSubmit;
    this.btnDialogGstCaptureWitoutgst = btnDialogGstCaptureWitoutgst;
    this.etDialogGstCaptureGst = etDialogGstCaptureGst;
    this.etDialogGstCapturePan = etDialogGstCapturePan;
    this.etDialogGstCapturePanName = etDialogGstCapturePanName;
    this.inputLayoutDialogGstCaptureGst = inputLayoutDialogGstCaptureGst;
    this.inputLayoutDialogGstCapturePan = inputLayoutDialogGstCapturePan;
    this.inputLayoutDialogGstCapturePanName = inputLayoutDialogGstCapturePanName;
    this.tvDialogGstCaptureError = tvDialogGstCaptureError;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
  }

  /**
   * The covariant RelativeLayout return type lets callers use layout-specific methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGstCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGstCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns the inflated root itself; asking the inflater to attach would return parent instead,
    // which bind cannot use.
    View root = inflater.inflate(R.layout.dialog_gst_capture, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGstCaptureBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before every lookup, so when a break leaves this block it still holds the id that
    // failed; the checks run from the cancel button to the title, and only the first missing view
    // is reported even if several are absent.
    missingId: {
      id = R.id.btn_dialog_gst_capture_cancel;
      Button btnDialogGstCaptureCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogGstCaptureCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_gst_capture_submit;
      Button btnDialogGstCaptureSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogGstCaptureSubmit == null) {
        break missingId;
      }

      id = R.id.btn_dialog_gst_capture_witoutgst;
      Button btnDialogGstCaptureWitoutgst = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogGstCaptureWitoutgst == null) {
        break missingId;
      }

      id = R.id.et_dialog_gst_capture_gst;
      SecureInputView etDialogGstCaptureGst = ViewBindings.findChildViewById(rootView, id);
      if (etDialogGstCaptureGst == null) {
        break missingId;
      }

      id = R.id.et_dialog_gst_capture_pan;
      SecureInputView etDialogGstCapturePan = ViewBindings.findChildViewById(rootView, id);
      if (etDialogGstCapturePan == null) {
        break missingId;
      }

      id = R.id.et_dialog_gst_capture_pan_name;
      SecureInputView etDialogGstCapturePanName = ViewBindings.findChildViewById(rootView, id);
      if (etDialogGstCapturePanName == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_gst_capture_gst;
      TextInputLayout inputLayoutDialogGstCaptureGst = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogGstCaptureGst == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_gst_capture_pan;
      TextInputLayout inputLayoutDialogGstCapturePan = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogGstCapturePan == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_gst_capture_pan_name;
      TextInputLayout inputLayoutDialogGstCapturePanName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogGstCapturePanName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_error;
      TextView tvDialogGstCaptureError = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureError == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before the
      // binding is created.
      return new DialogGstCaptureBinding((RelativeLayout) rootView, btnDialogGstCaptureCancel,
          btnDialogGstCaptureSubmit, btnDialogGstCaptureWitoutgst, etDialogGstCaptureGst,
          etDialogGstCapturePan, etDialogGstCapturePanName, inputLayoutDialogGstCaptureGst,
          inputLayoutDialogGstCapturePan, inputLayoutDialogGstCapturePanName,
          tvDialogGstCaptureError, tvDialogGstCaptureTitle);
    }
    // Example: if only et_dialog_gst_capture_pan is missing, the first four lookups succeed, the
    // fifth breaks with id set to R.id.et_dialog_gst_capture_pan, and the message ends with
    // id/et_dialog_gst_capture_pan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
