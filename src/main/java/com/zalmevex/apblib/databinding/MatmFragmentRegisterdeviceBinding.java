/*
 * Wraps the register-device layout: inflate builds its view tree and always passes the root to
 * bind. bind looks up 38 child views by id and hands them, with the root, to a private constructor
 * that stores them in final fields. Callers then reach each view through a field and the root
 * through getRoot, so ids are resolved once rather than on every access. A missing id stops
 * construction with an exception instead of leaving a null field. Each new inflate yields a new
 * object holding references into its own tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;

/**
 * Holds one reference per bound view. Every field is final and set once in the constructor, so a
 * binding never switches to a second tree.
 */
public final class MatmFragmentRegisterdeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivateNow;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnGetOtp;

  @NonNull
  public final Button btnRegisterDeviceBeforePaired;

  @NonNull
  public final TextView deviceActivated;

  @NonNull
  public final TextView devicePaired;

  @NonNull
  public final TextView deviceRegistered;

  /**
   * Both input fields are typed as SecureInputView, so the layout must declare that exact class,
   * or a subclass, under et_enter_otp and et_mobile_no.
   */
  @NonNull
  public final SecureInputView etEnterOtp;

  @NonNull
  public final SecureInputView etMobileNo;

  /**
   * Group is a ConstraintLayout helper that lists other views by id. Setting visibility on a Group
   * applies it to every view it references, so these six handles let a caller show or hide whole
   * blocks of the screen with one call.
   */
  @NonNull
  public final Group groupActivated;

  @NonNull
  public final Group groupBeforePaired;

  @NonNull
  public final Group groupPaired1;

  @NonNull
  public final Group groupPaired2;

  @NonNull
  public final Group groupPaired3;

  @NonNull
  public final Group groupRegistered;

  @NonNull
  public final ImageView ivDeviceActivated;

  @NonNull
  public final ImageView ivDeviceActivation;

  @NonNull
  public final ImageView ivDevicePaired;

  @NonNull
  public final ImageView ivDeviceRegistered;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final TextView tvBluetoothModel;

  @NonNull
  public final TextView tvBluetoothModelHeader;

  @NonNull
  public final TextView tvBluetoothName;

  @NonNull
  public final TextView tvBluetoothNameActivated;

  @NonNull
  public final TextView tvBluetoothNameHeader;

  @NonNull
  public final TextView tvBluetoothNameHeaderActivated;

  /**
   * These four fields use the custom text view type imported from another package. Their lookups
   * need the layout to declare that class under each id.
   */
  @NonNull
  public final TondoCorpTextView tvDeviceActivation;

  @NonNull
  public final TondoCorpTextView tvDeviceDetailsHeader;

  @NonNull
  public final TondoCorpTextView tvDeviceRegisteredSuccessfully;

  @NonNull
  public final TondoCorpTextView tvDeviceRegisteredSuccessfullyDesc;

  @NonNull
  public final TextView tvDeviceSerialNumber;

  @NonNull
  public final TextView tvDeviceSerialNumberActivated;

  @NonNull
  public final TextView tvMobileNoHeader;

  @NonNull
  public final TondoCorpTextView tvRegisterDeviceMessage;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvSnoHeader;

  @NonNull
  public final TextView tvSnoHeaderActivated;

  /**
   * viewOtp is typed as plain View, so any widget under view_otp satisfies the lookup; only its
   * absence can fail.
   */
  @NonNull
  public final View viewOtp;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which checks
   * every argument for null first. The parameter order must match the argument list at the end of
   * bind exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private MatmFragmentRegisterdeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivateNow, @NonNull Button btnDone, @NonNull Button btnGetOtp,
      @NonNull Button btnRegisterDeviceBeforePaired, @NonNull TextView deviceActivated,
      @NonNull TextView devicePaired, @NonNull TextView deviceRegistered,
      @NonNull SecureInputView etEnterOtp, @NonNull SecureInputView etMobileNo,
      @NonNull Group groupActivated, @NonNull Group groupBeforePaired, @NonNull Group groupPaired1,
      @NonNull Group groupPaired2, @NonNull Group groupPaired3, @NonNull Group groupRegistered,
      @NonNull ImageView ivDeviceActivated, @NonNull ImageView ivDeviceActivation,
      @NonNull ImageView ivDevicePaired, @NonNull ImageView ivDeviceRegistered,
      @NonNull Button proceedBtn, @NonNull TextView tvBluetoothModel,
      @NonNull TextView tvBluetoothModelHeader, @NonNull TextView tvBluetoothName,
      @NonNull TextView tvBluetoothNameActivated, @NonNull TextView tvBluetoothNameHeader,
      @NonNull TextView tvBluetoothNameHeaderActivated, @NonNull TondoCorpTextView tvDeviceActivation,
      @NonNull TondoCorpTextView tvDeviceDetailsHeader,
      @NonNull TondoCorpTextView tvDeviceRegisteredSuccessfully,
      @NonNull TondoCorpTextView tvDeviceRegisteredSuccessfullyDesc,
      @NonNull TextView tvDeviceSerialNumber, @NonNull TextView tvDeviceSerialNumberActivated,
      @NonNull TextView tvMobileNoHeader, @NonNull TondoCorpTextView tvRegisterDeviceMessage,
      @NonNull TextView tvResendOtp, @NonNull TextView tvSnoHeader,
      @NonNull TextView tvSnoHeaderActivated, @NonNull View viewOtp) {
    this.rootView = rootView;
    this.btnActivateNow = btnActivateNow;
    this.btnDone = btnDone;
    this.btnGetOtp = btnGetOtp;
    this.btnRegisterDeviceBeforePaired = btnRegisterDeviceBeforePaired;
    this.deviceActivated = deviceActivated;
    this.devicePaired = devicePaired;
    this.deviceRegistered = deviceRegistered;
    this.etEnterOtp = etEnterOtp;
    this.etMobileNo = etMobileNo;
    this.groupActivated = groupActivated;
    this.groupBeforePaired = groupBeforePaired;
    this.groupPaired1 = groupPaired1;
    this.groupPaired2 = groupPaired2;
    this.groupPaired3 = groupPaired3;
    this.groupRegistered = groupRegistered;
    this.ivDeviceActivated = ivDeviceActivated;
    this.ivDeviceActivation = ivDeviceActivation;
    this.ivDevicePaired = ivDevicePaired;
    this.ivDeviceRegistered = ivDeviceRegistered;
    this.proceedBtn = proceedBtn;
    this.tvBluetoothModel = tvBluetoothModel;
    this.tvBluetoothModelHeader = tvBluetoothModelHeader;
    this.tvBluetoothName = tvBluetoothName;
    this.tvBluetoothNameActivated = tvBluetoothNameActivated;
    this.tvBluetoothNameHeader = tvBluetoothNameHeader;
    this.tvBluetoothNameHeaderActivated = tvBluetoothNameHeaderActivated;
    this.tvDeviceActivation = tvDeviceActivation;
    this.tvDeviceDetailsHeader = tvDeviceDetailsHeader;
    this.tvDeviceRegisteredSuccessfully = tvDeviceRegisteredSuccessfully;
    this.tvDeviceRegisteredSuccessfullyDesc = tvDeviceRegisteredSuccessfullyDesc;
    this.tvDeviceSerialNumber = tvDeviceSerialNumber;
    this.tvDeviceSerialNumberActivated = tvDeviceSerialNumberActivated;
    this.tvMobileNoHeader = tvMobileNoHeader;
    this.tvRegisterDeviceMessage = tvRegisterDeviceMessage;
    this.tvResendOtp = tvResendOtp;
    this.tvSnoHeader = tvSnoHeader;
    this.tvSnoHeaderActivated = tvSnoHeaderActivated;
    this.viewOtp = viewOtp;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout because bind cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent, the root gets no layout params from a parent and
   * is not added anywhere.
   */
  @NonNull
  public static MatmFragmentRegisterdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it directly.
   */
  @NonNull
  public static MatmFragmentRegisterdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, because LayoutInflater.inflate returns the
    // parent rather than the layout's own root when it attaches. Passing parent still builds the
    // root's layout params for that parent type. The separate addView below then attaches the
    // returned root.
    View root = inflater.inflate(R.layout.matm_fragment_registerdevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any bound id fails at inflation time rather
    // than on first use of a field.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, as long as its root is a ConstraintLayout and each id
   * below is found beneath it with a matching type.
   */
  @NonNull
  public static MatmFragmentRegisterdeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it,
    // skipping the constructor call. Only the return inside the block exits normally.
    missingId: {
      id = R.id.btn_activate_now;
      // findChildViewById returns null when no view under rootView has the id. The result's type
      // comes from the assignment, so a view of the wrong class under a present id throws
      // ClassCastException here, not the missing-view error.
      Button btnActivateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateNow == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_get_otp;
      Button btnGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btn_register_device_before_paired;
      Button btnRegisterDeviceBeforePaired = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterDeviceBeforePaired == null) {
        break missingId;
      }

      id = R.id.device_activated;
      TextView deviceActivated = ViewBindings.findChildViewById(rootView, id);
      if (deviceActivated == null) {
        break missingId;
      }

      id = R.id.device_paired;
      TextView devicePaired = ViewBindings.findChildViewById(rootView, id);
      if (devicePaired == null) {
        break missingId;
      }

      id = R.id.device_registered;
      TextView deviceRegistered = ViewBindings.findChildViewById(rootView, id);
      if (deviceRegistered == null) {
        break missingId;
      }

      // Lookups run in the order written, so when several ids are absent only the first in this
      // sequence is reported. For example, if both et_enter_otp and et_mobile_no are missing, the
      // error names et_enter_otp and no later lookup runs.
      id = R.id.et_enter_otp;
      SecureInputView etEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      SecureInputView etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.group_activated;
      Group groupActivated = ViewBindings.findChildViewById(rootView, id);
      if (groupActivated == null) {
        break missingId;
      }

      id = R.id.group_before_paired;
      Group groupBeforePaired = ViewBindings.findChildViewById(rootView, id);
      if (groupBeforePaired == null) {
        break missingId;
      }

      id = R.id.group_paired1;
      Group groupPaired1 = ViewBindings.findChildViewById(rootView, id);
      if (groupPaired1 == null) {
        break missingId;
      }

      id = R.id.group_paired2;
      Group groupPaired2 = ViewBindings.findChildViewById(rootView, id);
      if (groupPaired2 == null) {
        break missingId;
      }

      id = R.id.group_paired3;
      Group groupPaired3 = ViewBindings.findChildViewById(rootView, id);
      if (groupPaired3 == null) {
        break missingId;
      }

      id = R.id.group_registered;
      Group groupRegistered = ViewBindings.findChildViewById(rootView, id);
      if (groupRegistered == null) {
        break missingId;
      }

      id = R.id.iv_device_activated;
      ImageView ivDeviceActivated = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceActivated == null) {
        break missingId;
      }

      id = R.id.iv_device_activation;
      ImageView ivDeviceActivation = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceActivation == null) {
        break missingId;
      }

      id = R.id.iv_device_paired;
      ImageView ivDevicePaired = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePaired == null) {
        break missingId;
      }

      id = R.id.iv_device_registered;
      ImageView ivDeviceRegistered = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceRegistered == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_model;
      TextView tvBluetoothModel = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothModel == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_model_header;
      TextView tvBluetoothModelHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothModelHeader == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      TextView tvBluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothName == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name_activated;
      TextView tvBluetoothNameActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothNameActivated == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name_header;
      TextView tvBluetoothNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothNameHeader == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name_header_activated;
      TextView tvBluetoothNameHeaderActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothNameHeaderActivated == null) {
        break missingId;
      }

      id = R.id.tv_device_activation;
      TondoCorpTextView tvDeviceActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceActivation == null) {
        break missingId;
      }

      id = R.id.tv_device_details_header;
      TondoCorpTextView tvDeviceDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetailsHeader == null) {
        break missingId;
      }

      id = R.id.tv_device_registered_successfully;
      TondoCorpTextView tvDeviceRegisteredSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRegisteredSuccessfully == null) {
        break missingId;
      }

      id = R.id.tv_device_registered_successfully_desc;
      TondoCorpTextView tvDeviceRegisteredSuccessfullyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRegisteredSuccessfullyDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_serial_number;
      TextView tvDeviceSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_device_serial_number_activated;
      TextView tvDeviceSerialNumberActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSerialNumberActivated == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no_header;
      TextView tvMobileNoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNoHeader == null) {
        break missingId;
      }

      id = R.id.tv_register_device_message;
      TondoCorpTextView tvRegisterDeviceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDeviceMessage == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_sno_header;
      TextView tvSnoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoHeader == null) {
        break missingId;
      }

      id = R.id.tv_sno_header_activated;
      TextView tvSnoHeaderActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoHeaderActivated == null) {
        break missingId;
      }

      // This is the last of the 38 lookups; reaching the return below means all of them found a
      // view.
      id = R.id.view_otp;
      View viewOtp = ViewBindings.findChildViewById(rootView, id);
      if (viewOtp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded. The arguments follow
      // the constructor's parameter order one for one.
      return new MatmFragmentRegisterdeviceBinding((ConstraintLayout) rootView, btnActivateNow,
          btnDone, btnGetOtp, btnRegisterDeviceBeforePaired, deviceActivated, devicePaired,
          deviceRegistered, etEnterOtp, etMobileNo, groupActivated, groupBeforePaired,
          groupPaired1, groupPaired2, groupPaired3, groupRegistered, ivDeviceActivated,
          ivDeviceActivation, ivDevicePaired, ivDeviceRegistered, proceedBtn, tvBluetoothModel,
          tvBluetoothModelHeader, tvBluetoothName, tvBluetoothNameActivated, tvBluetoothNameHeader,
          tvBluetoothNameHeaderActivated, tvDeviceActivation, tvDeviceDetailsHeader,
          tvDeviceRegisteredSuccessfully, tvDeviceRegisteredSuccessfullyDesc, tvDeviceSerialNumber,
          tvDeviceSerialNumberActivated, tvMobileNoHeader, tvRegisterDeviceMessage, tvResendOtp,
          tvSnoHeader, tvSnoHeaderActivated, viewOtp);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full package:type/entry name. For a missing btn_done, the message ends in
    // ":id/btn_done" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller that wants to handle it must catch
    // that type. Nothing is returned and no partial binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
