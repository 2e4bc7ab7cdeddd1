/*
 * Binds three required children of the fragment_bmd_tnc_registration layout, a button, a check box
 * and a text view, to typed fields. inflate builds the layout and delegates to bind. bind checks
 * each id in turn and either constructs the binding or throws, naming the first absent view.
 * container and the private root are the same ConstraintLayout.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

public final class FragmentBmdTncRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final AppCompatCheckBox tncChk;

  @NonNull
  public final RetailerTypefaceView tncTxt;

  private FragmentBmdTncRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatButton submitBtn,
      @NonNull AppCompatCheckBox tncChk, @NonNull RetailerTypefaceView tncTxt) {
    this.rootView = rootView;
    this.container = container;
    this.submitBtn = submitBtn;
    this.tncChk = tncChk;
    this.tncTxt = tncTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmdTncRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. When attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_bmd_tnc_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmdTncRegistrationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Casting the root to ConstraintLayout both fills container and requires the layout's top
      // element to be one.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Order matters only for the error. submit_btn is checked first, so if it and tnc_chk are
      // both absent, the exception names submit_btn.
      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tnc_chk;
      AppCompatCheckBox tncChk = ViewBindings.findChildViewById(rootView, id);
      if (tncChk == null) {
        break missingId;
      }

      id = R.id.tnc_txt;
      RetailerTypefaceView tncTxt = ViewBindings.findChildViewById(rootView, id);
      if (tncTxt == null) {
        break missingId;
      }

      return new FragmentBmdTncRegistrationBinding((ConstraintLayout) rootView, container, submitBtn,
          tncChk, tncTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
