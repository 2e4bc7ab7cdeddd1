/*
 * Binds the fragment_aadhar_info layout, giving typed access to two buttons, a radio button and
 * four TextViews under a LinearLayout root. The inflate overloads build the tree and pass it to
 * bind. bind resolves each child id in field order and builds the holder only when all seven are
 * present; otherwise it throws with the missing id's resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentAadharInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aadharBttnOne;

  @NonNull
  public final Button aadharBttnTwo;

  /**
   * Declared as a TextView, so the layout's divider element must be a TextView or a subclass. A
   * plain View there fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final RadioButton rbAadharInfo;

  @NonNull
  public final TextView tvAadharInfo;

  @NonNull
  public final TextView tvAadharNumber;

  @NonNull
  public final TextView tvHeaderKycTitle;

  /**
   * Only bind calls this, after confirming that all seven views exist.
   */
  private FragmentAadharInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button aadharBttnOne, @NonNull Button aadharBttnTwo, @NonNull TextView divider,
      @NonNull RadioButton rbAadharInfo, @NonNull TextView tvAadharInfo,
      @NonNull TextView tvAadharNumber, @NonNull TextView tvHeaderKycTitle) {
    this.rootView = rootView;
    this.aadharBttnOne = aadharBttnOne;
    this.aadharBttnTwo = aadharBttnTwo;
    this.divider = divider;
    this.rbAadharInfo = rbAadharInfo;
    this.tvAadharInfo = tvAadharInfo;
    this.tvAadharNumber = tvAadharNumber;
    this.tvHeaderKycTitle = tvHeaderKycTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAadharInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAadharInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the layout's own root, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.fragment_aadhar_info, parent, false);
    // With attachToParent true the caller must supply parent; a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAadharInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.aadhar_bttn_one;
      Button aadharBttnOne = ViewBindings.findChildViewById(rootView, id);
      if (aadharBttnOne == null) {
        break missingId;
      }

      id = R.id.aadhar_bttn_two;
      Button aadharBttnTwo = ViewBindings.findChildViewById(rootView, id);
      if (aadharBttnTwo == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Typed as RadioButton, so a view with this id of a different class fails the implicit cast
      // rather than the null check.
      id = R.id.rb_aadhar_info;
      RadioButton rbAadharInfo = ViewBindings.findChildViewById(rootView, id);
      if (rbAadharInfo == null) {
        break missingId;
      }

      id = R.id.tv_aadhar_info;
      TextView tvAadharInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharInfo == null) {
        break missingId;
      }

      id = R.id.tv_aadhar_number;
      TextView tvAadharNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharNumber == null) {
        break missingId;
      }

      id = R.id.tv_header_kyc_title;
      TextView tvHeaderKycTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKycTitle == null) {
        break missingId;
      }

      // Reached only once every lookup has returned non-null; the root cast requires a
      // LinearLayout.
      return new FragmentAadharInfoBinding((LinearLayout) rootView, aadharBttnOne, aadharBttnTwo,
          divider, rbAadharInfo, tvAadharInfo, tvAadharNumber, tvHeaderKycTitle);
    }
    // Only reached by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
