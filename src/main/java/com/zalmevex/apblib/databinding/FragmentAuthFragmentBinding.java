/*
 * Gives typed access to the views of the fragment_auth_fragment layout: buttons, checkboxes,
 * images, text views and nested linear containers. inflate builds the tree and hands its root to
 * bind. bind looks up nineteen children by id in field order and builds the binding through the
 * private constructor only if all of them are present; otherwise it throws, naming the first
 * absent resource. The binding itself is immutable, while the views it points to keep their own
 * state, such as checked flags and text.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

/**
 * Only bind, directly or via inflate, can create an instance, because the constructor is private;
 * each of the nineteen view fields is non-null afterwards.
 */
public final class FragmentAuthFragmentBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so the layout's top element must be a FrameLayout or
   * a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFragVeriAuthenticate;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CardView cardViewFingerPrint;

  /**
   * The binding holds only the reference; the checked state lives in the CheckBox and is read from
   * it directly.
   */
  @NonNull
  public final CheckBox checkboxFaceAuth;

  @NonNull
  public final CheckBox checkboxFingerAuth;

  @NonNull
  public final CheckBox checkboxFingerDeclaration;

  @NonNull
  public final ImageView ivFacePrintPCards;

  @NonNull
  public final ImageView ivFingerPrintPCards;

  /**
   * The field types differ: most containers are LinearLayoutCompat, but llFragVerifyFaceAuth is a
   * plain LinearLayout. Each declared type must match, or be a superclass of, the class the layout
   * uses for that id.
   */
  @NonNull
  public final LinearLayoutCompat llFragVerifyDeclaration;

  /**
   * LinearLayoutCompat does not extend LinearLayout, so this id must map to a LinearLayout or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llFragVerifyFaceAuth;

  @NonNull
  public final LinearLayoutCompat llFragVerifyFingerAuth;

  @NonNull
  public final LinearLayoutCompat lvBiometricAuth;

  @NonNull
  public final LinearLayoutCompat lvFaceAuth;

  @NonNull
  public final LinearLayoutCompat lvHorizontalLine;

  @NonNull
  public final TextView tvFaceAuthDeclaration;

  @NonNull
  public final TextView tvFingerAuthDeclaration;

  @NonNull
  public final TextView tvFragFingerErrorPCards;

  @NonNull
  public final TextView tvFragVerifyCardTitle;

  @NonNull
  public final TextView tvFragVerifyDeclaration;

  /**
   * The constructor only copies the references; it is called after bind has confirmed that none is
   * null.
   */
  private FragmentAuthFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnFragVeriAuthenticate, @NonNull Button btnProceed,
      @NonNull CardView cardViewFingerPrint, @NonNull CheckBox checkboxFaceAuth,
      @NonNull CheckBox checkboxFingerAuth, @NonNull CheckBox checkboxFingerDeclaration,
      @NonNull ImageView ivFacePrintPCards, @NonNull ImageView ivFingerPrintPCards,
      @NonNull LinearLayoutCompat llFragVerifyDeclaration, @NonNull LinearLayout llFragVerifyFaceAuth,
      @NonNull LinearLayoutCompat llFragVerifyFingerAuth, @NonNull LinearLayoutCompat lvBiometricAuth,
      @NonNull LinearLayoutCompat lvFaceAuth, @NonNull LinearLayoutCompat lvHorizontalLine,
      @NonNull TextView tvFaceAuthDeclaration, @NonNull TextView tvFingerAuthDeclaration,
      @NonNull TextView tvFragFingerErrorPCards, @NonNull TextView tvFragVerifyCardTitle,
      @NonNull TextView tvFragVerifyDeclaration) {
    this.rootView = rootView;
    this.btnFragVeriAuthenticate = btnFragVeriAuthenticate;
    this.btnProceed = btnProceed;
    this.cardViewFingerPrint = cardViewFingerPrint;
    this.checkboxFaceAuth = checkboxFaceAuth;
    this.checkboxFingerAuth = checkboxFingerAuth;
    this.checkboxFingerDeclaration = checkboxFingerDeclaration;
    this.ivFacePrintPCards = ivFacePrintPCards;
    this.ivFingerPrintPCards = ivFingerPrintPCards;
    this.llFragVerifyDeclaration = llFragVerifyDeclaration;
    this.llFragVerifyFaceAuth = llFragVerifyFaceAuth;
    this.llFragVerifyFingerAuth = llFragVerifyFingerAuth;
    this.lvBiometricAuth = lvBiometricAuth;
    this.lvFaceAuth = lvFaceAuth;
    this.lvHorizontalLine = lvHorizontalLine;
    this.tvFaceAuthDeclaration = tvFaceAuthDeclaration;
    this.tvFingerAuthDeclaration = tvFingerAuthDeclaration;
    this.tvFragFingerErrorPCards = tvFragFingerErrorPCards;
    this.tvFragVerifyCardTitle = tvFragVerifyCardTitle;
    this.tvFragVerifyDeclaration = tvFragVerifyDeclaration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attachToRoot false even when attaching, so the returned view is the
    // layout's own root and parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_auth_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The lookup order matches the field order, so with several ids missing, the error reports
      // the first one in this sequence.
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

      id = R.id.card_view_finger_print;
      CardView cardViewFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFingerPrint == null) {
        break missingId;
      }

      id = R.id.checkbox_face_auth;
      CheckBox checkboxFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFaceAuth == null) {
        break missingId;
      }

      id = R.id.checkbox_finger_auth;
      CheckBox checkboxFingerAuth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFingerAuth == null) {
        break missingId;
      }

      id = R.id.checkbox_finger_declaration;
      CheckBox checkboxFingerDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFingerDeclaration == null) {
        break missingId;
      }

      // R.id field names keep the resource names exactly, mixed case included, so renaming an id
      // in the layout also changes the symbol used here.
      id = R.id.iv_face_print_pCards;
      ImageView ivFacePrintPCards = ViewBindings.findChildViewById(rootView, id);
      if (ivFacePrintPCards == null) {
        break missingId;
      }

      id = R.id.iv_finger_print_pCards;
      ImageView ivFingerPrintPCards = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrintPCards == null) {
        break missingId;
      }

      id = R.id.ll_frag_verify_declaration;
      LinearLayoutCompat llFragVerifyDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llFragVerifyDeclaration == null) {
        break missingId;
      }

      id = R.id.ll_frag_verify_face_auth;
      // The target type is plain LinearLayout, unlike its LinearLayoutCompat neighbours, so a
      // LinearLayoutCompat under this id throws ClassCastException here rather than reporting a
      // missing view.
      LinearLayout llFragVerifyFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (llFragVerifyFaceAuth == null) {
        break missingId;
      }

      id = R.id.ll_frag_verify_finger_auth;
      LinearLayoutCompat llFragVerifyFingerAuth = ViewBindings.findChildViewById(rootView, id);
      if (llFragVerifyFingerAuth == null) {
        break missingId;
      }

      id = R.id.lv_biometric_auth;
      LinearLayoutCompat lvBiometricAuth = ViewBindings.findChildViewById(rootView, id);
      if (lvBiometricAuth == null) {
        break missingId;
      }

      id = R.id.lv_face_auth;
      LinearLayoutCompat lvFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (lvFaceAuth == null) {
        break missingId;
      }

      id = R.id.lv_horizontal_line;
      LinearLayoutCompat lvHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (lvHorizontalLine == null) {
        break missingId;
      }

      id = R.id.tv_face_auth_declaration;
      TextView tvFaceAuthDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceAuthDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_finger_auth_declaration;
      TextView tvFingerAuthDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerAuthDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_frag_finger_error_pCards;
      TextView tvFragFingerErrorPCards = ViewBindings.findChildViewById(rootView, id);
      if (tvFragFingerErrorPCards == null) {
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

      // This line is reached only when all nineteen lookups have succeeded; the root is cast to
      // FrameLayout only after that.
      return new FragmentAuthFragmentBinding((FrameLayout) rootView, btnFragVeriAuthenticate,
          btnProceed, cardViewFingerPrint, checkboxFaceAuth, checkboxFingerAuth,
          checkboxFingerDeclaration, ivFacePrintPCards, ivFingerPrintPCards, llFragVerifyDeclaration,
          llFragVerifyFaceAuth, llFragVerifyFingerAuth, lvBiometricAuth, lvFaceAuth, lvHorizontalLine,
          tvFaceAuthDeclaration, tvFingerAuthDeclaration, tvFragFingerErrorPCards,
          tvFragVerifyCardTitle, tvFragVerifyDeclaration);
    }
    // For example, if every view up to checkbox_face_auth is found but checkbox_finger_auth is
    // absent, id still holds R.id.checkbox_finger_auth, and the message ends in
    // id/checkbox_finger_auth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
