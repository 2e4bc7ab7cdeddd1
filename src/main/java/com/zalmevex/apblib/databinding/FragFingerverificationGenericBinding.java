/*
 * Inflates or wraps the frag_fingerverification_generic layout and exposes its views as typed
 * final fields, so callers reach them without their own findViewById calls. Both inflate overloads
 * end in bind. bind looks up each required child by id in a fixed order, then either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find.
 * The layout root must be a CardView. It is returned by getRoot and is also stored as
 * cardViewFingerPrint, so both give the same object. The fields are final and hold only references
 * to views in the inflated hierarchy.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragFingerverificationGenericBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnFragVeriAuthenticate;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CardView cardViewFingerPrint;

  @NonNull
  public final CheckBox checkboxFingerDeclaration;

  @NonNull
  public final ImageView imgViewFaceAuth;

  @NonNull
  public final ImageView imgViewFingerPrint;

  @NonNull
  public final LinearLayoutCompat llFaceAuth;

  @NonNull
  public final LinearLayout llFragVerifyDeclaration;

  @NonNull
  public final TextView tvFaceAuth;

  @NonNull
  public final TextView tvFragFingerError;

  @NonNull
  public final TextView tvFragVerifyCardTitle;

  @NonNull
  public final TextView tvFragVerifyDeclaration;

  /**
   * Private so that instances only come from bind, which passes only views it has checked for
   * null. Several parameters share a type, so swapping two Button or TextView arguments in the
   * call would still compile but bind the wrong views.
   */
  private FragFingerverificationGenericBinding(@NonNull CardView rootView,
      @NonNull Button btnFragVeriAuthenticate, @NonNull Button btnProceed,
      @NonNull CardView cardViewFingerPrint, @NonNull CheckBox checkboxFingerDeclaration,
      @NonNull ImageView imgViewFaceAuth, @NonNull ImageView imgViewFingerPrint,
      @NonNull LinearLayoutCompat llFaceAuth, @NonNull LinearLayout llFragVerifyDeclaration,
      @NonNull TextView tvFaceAuth, @NonNull TextView tvFragFingerError,
      @NonNull TextView tvFragVerifyCardTitle, @NonNull TextView tvFragVerifyDeclaration) {
    this.rootView = rootView;
    this.btnFragVeriAuthenticate = btnFragVeriAuthenticate;
    this.btnProceed = btnProceed;
    this.cardViewFingerPrint = cardViewFingerPrint;
    this.checkboxFingerDeclaration = checkboxFingerDeclaration;
    this.imgViewFaceAuth = imgViewFaceAuth;
    this.imgViewFingerPrint = imgViewFingerPrint;
    this.llFaceAuth = llFaceAuth;
    this.llFragVerifyDeclaration = llFragVerifyDeclaration;
    this.tvFaceAuth = tvFaceAuth;
    this.tvFragFingerError = tvFragFingerError;
    this.tvFragVerifyCardTitle = tvFragVerifyCardTitle;
    this.tvFragVerifyDeclaration = tvFragVerifyDeclaration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFingerverificationGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFingerverificationGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent then only supplies layout
    // params, and attaching is done by hand below, so the returned root is always the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.frag_fingerverification_generic, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFingerverificationGenericBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried. A successful pass returns from inside the block, so the code after it only runs on
    // failure.
    missingId: {
      id = R.id.btn_frag_veri_authenticate;
      Button btnFragVeriAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (btnFragVeriAuthenticate == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, which searches only below the view
      // it is given, so the root is cast instead. The cast throws ClassCastException if the layout
      // root is not a CardView, but only after both buttons were found.
      CardView cardViewFingerPrint = (CardView) rootView;

      id = R.id.checkbox_finger_declaration;
      CheckBox checkboxFingerDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFingerDeclaration == null) {
        break missingId;
      }

      id = R.id.imgView_face_auth;
      ImageView imgViewFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgViewFaceAuth == null) {
        break missingId;
      }

      id = R.id.imgView_finger_print;
      ImageView imgViewFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgViewFingerPrint == null) {
        break missingId;
      }

      id = R.id.ll_face_auth;
      LinearLayoutCompat llFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (llFaceAuth == null) {
        break missingId;
      }

      id = R.id.ll_frag_verify_declaration;
      LinearLayout llFragVerifyDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llFragVerifyDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_face_auth;
      TextView tvFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceAuth == null) {
        break missingId;
      }

      id = R.id.tv_frag_finger_error;
      TextView tvFragFingerError = ViewBindings.findChildViewById(rootView, id);
      if (tvFragFingerError == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_card_title;
      TextView tvFragVerifyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragVerifyCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_declaration;
      TextView tvFragVerifyDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvFragVerifyDeclaration == null) {
        break missingId;
      }

      // rootView is cast again here, so getRoot and cardViewFingerPrint return one and the same
      // CardView.
      return new FragFingerverificationGenericBinding((CardView) rootView,
          btnFragVeriAuthenticate, btnProceed, cardViewFingerPrint, checkboxFingerDeclaration,
          imgViewFaceAuth, imgViewFingerPrint, llFaceAuth, llFragVerifyDeclaration, tvFaceAuth,
          tvFragFingerError, tvFragVerifyCardTitle, tvFragVerifyDeclaration);
    }
    // Turns the numeric id into its full resource name, so the message shows the id's name rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
