/*
 * Binds the reverification_end_user_declaration_view layout by holding typed references to its
 * root ConstraintLayout and fifteen child views. The children include text inputs with their
 * TextInputLayouts, a Button, a CheckBox, a RelativeLayout, a ProgressImageView and five
 * TextViews. inflate creates the tree and defers to bind. bind resolves every child in a fixed
 * sequence before calling the private constructor, so no field of a built binding is null. The
 * first child that cannot be found aborts bind with an exception.
 */
package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutEndUserDeclarationViewBinding implements ViewBinding {
  /**
   * Private; callers get the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText alternateNumberEt;

  @NonNull
  public final TextInputLayout alternateNumberTil;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CheckBox checkboxTnc;

  /**
   * Declared as RelativeLayout, so bind requires a RelativeLayout or a subclass under this ID, or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout declarationLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextInputEditText secondaryInput;

  @NonNull
  public final TextInputLayout otpTil;

  /**
   * Typed as the ProgressImageView widget so callers use its own members directly. A different
   * view class under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final ProgressImageView posImage;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvPosPhoto;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusText;

  /**
   * Called only by bind, with arguments in exactly this order. Five parameters are TextView and
   * several are TextInput types, so a swapped pair compiles but leaves fields pointing at the
   * wrong views.
   */
  private LayoutEndUserDeclarationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText alternateNumberEt, @NonNull TextInputLayout alternateNumberTil,
      @NonNull Button btnSubmit, @NonNull CardView cardContainer,
      @NonNull CheckBox checkboxTnc, @NonNull RelativeLayout declarationLayout,
      @NonNull View separatorView, @NonNull TextView headingText,
      @NonNull TextInputEditText secondaryInput, @NonNull TextInputLayout otpTil,
      @NonNull ProgressImageView posImage, @NonNull TextView tvResendOtp,
      @NonNull TextView tvPosPhoto, @NonNull TextView status, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.alternateNumberEt = alternateNumberEt;
    this.alternateNumberTil = alternateNumberTil;
    this.btnSubmit = btnSubmit;
    this.cardContainer = cardContainer;
    this.checkboxTnc = checkboxTnc;
    this.declarationLayout = declarationLayout;
    this.separatorView = separatorView;
    this.headingText = headingText;
    this.secondaryInput = secondaryInput;
    this.otpTil = otpTil;
    this.posImage = posImage;
    this.tvResendOtp = tvResendOtp;
    this.tvPosPhoto = tvPosPhoto;
    this.status = status;
    this.statusText = statusText;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEndUserDeclarationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching waits for the next step. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.reverification_end_user_declaration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root is resolved by the same lookups in bind.
    return bind(root);
  }

  @NonNull
  public static LayoutEndUserDeclarationViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block, leaving id set to the view being sought. The return
    // is reached only once all fifteen are found.
    missingId: {
      id = R.id.r;
      // The lookup searches rootView's descendants, skipping rootView itself. The result is cast
      // to the declared type, so a mismatched class throws ClassCastException rather than
      // returning null.
      TextInputEditText alternateNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (alternateNumberEt == null) {
        break missingId;
      }

      id = R.id.u;
      TextInputLayout alternateNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (alternateNumberTil == null) {
        break missingId;
      }

      id = R.id.B;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.J;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.M;
      CheckBox checkboxTnc = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTnc == null) {
        break missingId;
      }

      id = R.id.V;
      RelativeLayout declarationLayout = ViewBindings.findChildViewById(rootView, id);
      if (declarationLayout == null) {
        break missingId;
      }

      id = R.id.M1;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.d2;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.C2;
      TextInputEditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      id = R.id.D2;
      TextInputLayout otpTil = ViewBindings.findChildViewById(rootView, id);
      if (otpTil == null) {
        break missingId;
      }

      id = R.id.O2;
      ProgressImageView posImage = ViewBindings.findChildViewById(rootView, id);
      if (posImage == null) {
        break missingId;
      }

      id = R.id.n4;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.H4;
      TextView tvPosPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPosPhoto == null) {
        break missingId;
      }

      // status and statusText are both TextView, so only their argument positions in the
      // constructor call keep them apart.
      id = R.id.U4;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.L4;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new LayoutEndUserDeclarationViewBinding((ConstraintLayout) rootView, alternateNumberEt,
          alternateNumberTil, btnSubmit, cardContainer, checkboxTnc, declarationLayout,
          separatorView, headingText, secondaryInput, otpTil, posImage, tvResendOtp,
          tvPosPhoto, status, statusText);
    }
    // Reached only through a break, so id is the first missing ID. For example, if posImage is the
    // first view not found, id holds R.id.O2 and the message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
