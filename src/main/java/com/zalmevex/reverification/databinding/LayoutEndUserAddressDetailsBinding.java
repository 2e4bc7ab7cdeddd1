/*
 * Binds the reverification_end_user_address_details layout by holding typed references to its root
 * ConstraintLayout and twenty-two child views. Eighteen of those children form nine pairs, each an
 * input field and a TextInputLayout with the same name stem. The rest are a card, an inner layout,
 * a separator and a title. inflate builds the tree from the layout resource, optionally attaches
 * it, and hands it to bind. bind resolves each child by ID and only then calls the private
 * constructor. A layout missing any one child therefore makes bind throw rather than return a
 * partial binding.
 */
package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutEndUserAddressDetailsBinding implements ViewBinding {
  /**
   * Private; getRoot is the only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText houseNameEt;

  @NonNull
  public final TextInputLayout houseNameTil;

  @NonNull
  public final CardView addressCard;

  /**
   * Typed as the ClickToSelectEditTextReverification widget rather than a plain EditText, so
   * callers reach that class's own members without a cast. If the view under this ID is another
   * class, bind fails with ClassCastException.
   */
  @NonNull
  public final ClickToSelectEditTextReverification cityEt;

  @NonNull
  public final TextInputLayout cityTil;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextInputEditText landmarkEt;

  @NonNull
  public final TextInputLayout landmarkTil;

  @NonNull
  public final TextInputEditText alphaCityEt;

  @NonNull
  public final TextInputLayout alphaCityTil;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText stateEt;

  @NonNull
  public final TextInputLayout stateTil;

  @NonNull
  public final TextInputEditText districtEt;

  @NonNull
  public final TextInputLayout districtTil;

  @NonNull
  public final TextInputEditText pinCodeEt;

  @NonNull
  public final TextInputLayout pinCodeTil;

  @NonNull
  public final TextInputEditText streetNameEt;

  @NonNull
  public final TextInputLayout streetNameTil;

  /**
   * Declared as EditText rather than TextInputEditText, unlike the other text fields here, so bind
   * accepts any EditText under this ID.
   */
  @NonNull
  public final EditText localityEt;

  @NonNull
  public final TextInputLayout localityTil;

  /**
   * Reached only from bind, which must pass arguments in exactly this order. Sixteen parameters
   * are TextInputEditText or TextInputLayout, so swapping two of the same type compiles but binds
   * fields to the wrong views.
   */
  private LayoutEndUserAddressDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText houseNameEt, @NonNull TextInputLayout houseNameTil,
      @NonNull CardView addressCard, @NonNull ClickToSelectEditTextReverification cityEt,
      @NonNull TextInputLayout cityTil, @NonNull ConstraintLayout detailsLayout,
      @NonNull TextInputEditText landmarkEt, @NonNull TextInputLayout landmarkTil,
      @NonNull TextInputEditText alphaCityEt, @NonNull TextInputLayout alphaCityTil,
      @NonNull View separatorView, @NonNull TextView titleText,
      @NonNull TextInputEditText stateEt, @NonNull TextInputLayout stateTil,
      @NonNull TextInputEditText districtEt, @NonNull TextInputLayout districtTil,
      @NonNull TextInputEditText pinCodeEt, @NonNull TextInputLayout pinCodeTil,
      @NonNull TextInputEditText streetNameEt, @NonNull TextInputLayout streetNameTil,
      @NonNull EditText localityEt, @NonNull TextInputLayout localityTil) {
    this.rootView = rootView;
    this.houseNameEt = houseNameEt;
    this.houseNameTil = houseNameTil;
    this.addressCard = addressCard;
    this.cityEt = cityEt;
    this.cityTil = cityTil;
    this.detailsLayout = detailsLayout;
    this.landmarkEt = landmarkEt;
    this.landmarkTil = landmarkTil;
    this.alphaCityEt = alphaCityEt;
    this.alphaCityTil = alphaCityTil;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.stateEt = stateEt;
    this.stateTil = stateTil;
    this.districtEt = districtEt;
    this.districtTil = districtTil;
    this.pinCodeEt = pinCodeEt;
    this.pinCodeTil = pinCodeTil;
    this.streetNameEt = streetNameEt;
    this.streetNameTil = streetNameTil;
    this.localityEt = localityEt;
    this.localityTil = localityTil;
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
  public static LayoutEndUserAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment is deferred. If attachToParent is
    // true and parent is null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.reverification_end_user_address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root is resolved by the same bind used for caller-supplied views.
    return bind(root);
  }

  @NonNull
  public static LayoutEndUserAddressDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out of this block and leaves id naming the view that was being
    // searched. Falling through to the return means all twenty-two were found.
    missingId: {
      id = R.id.m;
      // The lookup searches descendants of rootView, not rootView itself. The generic result is
      // cast to the variable's type, so a mismatched view class throws ClassCastException instead
      // of yielding null.
      TextInputEditText houseNameEt = ViewBindings.findChildViewById(rootView, id);
      if (houseNameEt == null) {
        break missingId;
      }

      id = R.id.n;
      TextInputLayout houseNameTil = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTil == null) {
        break missingId;
      }

      id = R.id.J;
      CardView addressCard = ViewBindings.findChildViewById(rootView, id);
      if (addressCard == null) {
        break missingId;
      }

      id = R.id.O;
      ClickToSelectEditTextReverification cityEt = ViewBindings.findChildViewById(rootView, id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.P;
      TextInputLayout cityTil = ViewBindings.findChildViewById(rootView, id);
      if (cityTil == null) {
        break missingId;
      }

      id = R.id.t0;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.v0;
      TextInputEditText landmarkEt = ViewBindings.findChildViewById(rootView, id);
      if (landmarkEt == null) {
        break missingId;
      }

      id = R.id.w0;
      TextInputLayout landmarkTil = ViewBindings.findChildViewById(rootView, id);
      if (landmarkTil == null) {
        break missingId;
      }

      id = R.id.F1;
      TextInputEditText alphaCityEt = ViewBindings.findChildViewById(rootView, id);
      if (alphaCityEt == null) {
        break missingId;
      }

      id = R.id.G1;
      TextInputLayout alphaCityTil = ViewBindings.findChildViewById(rootView, id);
      if (alphaCityTil == null) {
        break missingId;
      }

      id = R.id.M1;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.b2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.f2;
      TextInputEditText stateEt = ViewBindings.findChildViewById(rootView, id);
      if (stateEt == null) {
        break missingId;
      }

      id = R.id.g2;
      TextInputLayout stateTil = ViewBindings.findChildViewById(rootView, id);
      if (stateTil == null) {
        break missingId;
      }

      id = R.id.o2;
      TextInputEditText districtEt = ViewBindings.findChildViewById(rootView, id);
      if (districtEt == null) {
        break missingId;
      }

      id = R.id.p2;
      TextInputLayout districtTil = ViewBindings.findChildViewById(rootView, id);
      if (districtTil == null) {
        break missingId;
      }

      id = R.id.J2;
      TextInputEditText pinCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeEt == null) {
        break missingId;
      }

      id = R.id.K2;
      TextInputLayout pinCodeTil = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTil == null) {
        break missingId;
      }

      id = R.id.l4;
      TextInputEditText streetNameEt = ViewBindings.findChildViewById(rootView, id);
      if (streetNameEt == null) {
        break missingId;
      }

      id = R.id.m4;
      TextInputLayout streetNameTil = ViewBindings.findChildViewById(rootView, id);
      if (streetNameTil == null) {
        break missingId;
      }

      id = R.id.p4;
      EditText localityEt = ViewBindings.findChildViewById(rootView, id);
      if (localityEt == null) {
        break missingId;
      }

      id = R.id.q4;
      TextInputLayout localityTil = ViewBindings.findChildViewById(rootView, id);
      if (localityTil == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new LayoutEndUserAddressDetailsBinding((ConstraintLayout) rootView, houseNameEt,
          houseNameTil, addressCard, cityEt, cityTil, detailsLayout, landmarkEt,
          landmarkTil, alphaCityEt, alphaCityTil, separatorView, titleText, stateEt, stateTil,
          districtEt, districtTil, pinCodeEt, pinCodeTil, streetNameEt, streetNameTil,
          localityEt, localityTil);
    }
    // Only reachable through a break, so id is the first missing ID. For example, if every lookup
    // before localityTil succeeds and that view alone is absent, id still holds R.id.q4 and the
    // exception message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
