/*
 * Wraps the views of the fragment_debit_new_main layout so callers reach them through typed fields
 * instead of repeated ID lookups. Both inflate overloads build the layout's view tree and hand its
 * top view to bind. bind looks up fourteen required descendants by ID and passes them, with the
 * top view, to the private constructor. Every field is final and set once, and getRoot returns the
 * same LinearLayoutCompat that bind received. A tree lacking any of the fourteen IDs makes bind
 * throw instead of returning a partly filled binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class FragmentDebitNewMainBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, whose return type is the narrower
   * LinearLayoutCompat rather than View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton cardInfoAccountTds;

  @NonNull
  public final LinearLayoutCompat issuesCards;

  @NonNull
  public final LinearLayoutCompat llAddDevice;

  @NonNull
  public final LinearLayoutCompat llBe;

  @NonNull
  public final LinearLayoutCompat llCw;

  @NonNull
  public final LinearLayoutCompat ordercard;

  @NonNull
  public final AppCompatTextView tvAdddeviceHeader;

  @NonNull
  public final AppCompatTextView tvBalanceEnquiryHeader;

  @NonNull
  public final AppCompatTextView tvBalanceEnquirySubHeading;

  @NonNull
  public final AppCompatTextView tvCwAddDeviceHeading;

  /**
   * Typed as a plain TextView, unlike the headings around it, so any TextView at this ID passes
   * the assignment in bind.
   */
  @NonNull
  public final TextView tvCwSubHeading;

  @NonNull
  public final AppCompatTextView tvDialogGstCaptureTitle;

  /**
   * These two fields need a TypefaceTextView, or a subclass, at their IDs, because bind assigns
   * each lookup result straight to that type.
   */
  @NonNull
  public final TypefaceTextView tvFastagTitle;

  @NonNull
  public final TypefaceTextView tvNomEditAddress;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentDebitNewMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton cardInfoAccountTds, @NonNull LinearLayoutCompat issuesCards,
      @NonNull LinearLayoutCompat llAddDevice, @NonNull LinearLayoutCompat llBe,
      @NonNull LinearLayoutCompat llCw, @NonNull LinearLayoutCompat ordercard,
      @NonNull AppCompatTextView tvAdddeviceHeader,
      @NonNull AppCompatTextView tvBalanceEnquiryHeader,
      @NonNull AppCompatTextView tvBalanceEnquirySubHeading,
      @NonNull AppCompatTextView tvCwAddDeviceHeading, @NonNull TextView tvCwSubHeading,
      @NonNull AppCompatTextView tvDialogGstCaptureTitle,
      @NonNull TypefaceTextView tvFastagTitle,
      @NonNull TypefaceTextView tvNomEditAddress) {
    this.rootView = rootView;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.issuesCards = issuesCards;
    this.llAddDevice = llAddDevice;
    this.llBe = llBe;
    this.llCw = llCw;
    this.ordercard = ordercard;
    this.tvAdddeviceHeader = tvAdddeviceHeader;
    this.tvBalanceEnquiryHeader = tvBalanceEnquiryHeader;
    this.tvBalanceEnquirySubHeading = tvBalanceEnquirySubHeading;
    this.tvCwAddDeviceHeading = tvCwAddDeviceHeading;
    this.tvCwSubHeading = tvCwSubHeading;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvFastagTitle = tvFastagTitle;
    this.tvNomEditAddress = tvNomEditAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the top view; use the
   * three-argument overload when the view will sit inside a ViewGroup.
   */
  @NonNull
  public static FragmentDebitNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true the inflater would return parent rather than
    // the inflated top view, and bind needs the layout's own top view. Passing parent still lets
    // layout params be made for that container.
    View root = inflater.inflate(R.layout.fragment_debit_new_main, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree that was inflated elsewhere. rootView must be a LinearLayoutCompat, and
   * each ID below must hold a view assignable to its field's type, or a ClassCastException
   * follows.
   */
  @NonNull
  public static FragmentDebitNewMainBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id holding that child's ID.
    int id;
    // Falling off the end of the block never happens: either all fourteen lookups succeed and the
    // method returns from inside, or a break leads to the throw below.
    missingId: {
      id = R.id.card_info_account_tds;
      AppCompatButton cardInfoAccountTds = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.issues_cards;
      LinearLayoutCompat issuesCards = ViewBindings.findChildViewById(rootView, id);
      if (issuesCards == null) {
        break missingId;
      }

      id = R.id.ll_add_device;
      LinearLayoutCompat llAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.ll_be;
      LinearLayoutCompat llBe = ViewBindings.findChildViewById(rootView, id);
      if (llBe == null) {
        break missingId;
      }

      id = R.id.ll_cw;
      LinearLayoutCompat llCw = ViewBindings.findChildViewById(rootView, id);
      if (llCw == null) {
        break missingId;
      }

      id = R.id.ordercard;
      LinearLayoutCompat ordercard = ViewBindings.findChildViewById(rootView, id);
      if (ordercard == null) {
        break missingId;
      }

      id = R.id.tv_adddevice_header;
      AppCompatTextView tvAdddeviceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAdddeviceHeader == null) {
        break missingId;
      }

      id = R.id.tv_balance_enquiry_header;
      AppCompatTextView tvBalanceEnquiryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceEnquiryHeader == null) {
        break missingId;
      }

      id = R.id.tv_balance_enquiry_sub_heading;
      AppCompatTextView tvBalanceEnquirySubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceEnquirySubHeading == null) {
        break missingId;
      }

      id = R.id.tv_cw_add_device_heading;
      AppCompatTextView tvCwAddDeviceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCwAddDeviceHeading == null) {
        break missingId;
      }

      id = R.id.tv_cw_sub_heading;
      TextView tvCwSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCwSubHeading == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      AppCompatTextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tv_fastag_title;
      TypefaceTextView tvFastagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastagTitle == null) {
        break missingId;
      }

      id = R.id.tvNomEditAddress;
      TypefaceTextView tvNomEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNomEditAddress == null) {
        break missingId;
      }

      // The cast is checked only here, after every child lookup has passed, so a root of another
      // class fails with ClassCastException rather than the missing-view message.
      return new FragmentDebitNewMainBinding((LinearLayoutCompat) rootView, cardInfoAccountTds,
          issuesCards, llAddDevice, llBe, llCw, ordercard, tvAdddeviceHeader,
          tvBalanceEnquiryHeader, tvBalanceEnquirySubHeading, tvCwAddDeviceHeading, tvCwSubHeading,
          tvDialogGstCaptureTitle, tvFastagTitle, tvNomEditAddress);
    }
    // Example: if card_info_account_tds, issues_cards and ll_add_device are found but ll_be is
    // not, id holds R.id.ll_be and the message ends with its full name in package:id/ll_be form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means any binding a caller receives has all its @NonNull
    // fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
