/*
 * Exposes the views of the frag_pmjjby_finger_verification layout: a LinearLayout root holding a
 * button, a card, a checkbox, an image, an inner LinearLayout and three text views. bind looks
 * each one up under the root in a set order and passes them all to the private constructor, so a
 * binding exists only with every view present. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and then binds it. A missing view makes bind throw a
 * NullPointerException that names the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Implements ViewBinding so getRoot returns the root with its LinearLayout type. The child views
 * are reachable as final public fields.
 */
public final class FragPmjjbyFingerVerificationBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout once every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFragVeriAuthenticate;

  @NonNull
  public final CardView cardParent;

  /**
   * findChildViewById returns its result typed by the assignment. A view of another class under
   * checkbox_finger_declaration therefore fails in bind with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final CheckBox checkboxFingerDeclaration;

  @NonNull
  public final ImageView imgViewFingerPrint;

  @NonNull
  public final LinearLayout llFragVerifyDeclaration;

  @NonNull
  public final TextView tvFragFingerError;

  @NonNull
  public final TextView tvVerifyDeclaration;

  @NonNull
  public final TextView tvVerifyThumbTitle;

  /**
   * Private, with no checks of its own; bind is the only caller and passes only views it has
   * found.
   */
  private FragPmjjbyFingerVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFragVeriAuthenticate, @NonNull CardView cardParent,
      @NonNull CheckBox checkboxFingerDeclaration, @NonNull ImageView imgViewFingerPrint,
      @NonNull LinearLayout llFragVerifyDeclaration, @NonNull TextView tvFragFingerError,
      @NonNull TextView tvVerifyDeclaration, @NonNull TextView tvVerifyThumbTitle) {
    this.rootView = rootView;
    this.btnFragVeriAuthenticate = btnFragVeriAuthenticate;
    this.cardParent = cardParent;
    this.checkboxFingerDeclaration = checkboxFingerDeclaration;
    this.imgViewFingerPrint = imgViewFingerPrint;
    this.llFragVerifyDeclaration = llFragVerifyDeclaration;
    this.tvFragFingerError = tvFragFingerError;
    this.tvVerifyDeclaration = tvVerifyDeclaration;
    this.tvVerifyThumbTitle = tvVerifyThumbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragPmjjbyFingerVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; addView runs afterwards only if attachToParent is true, which
   * requires a non-null parent. bind then runs on the attached root.
   */
  @NonNull
  public static FragPmjjbyFingerVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_pmjjby_finger_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id, searches beneath the root, and breaks on null. The id left behind is
   * always the one that failed. Example: if btn_frag_veri_authenticate and cardParent are found
   * but checkbox_finger_declaration is not, id equals R.id.checkbox_finger_declaration when the
   * throw runs.
   */
  @NonNull
  public static FragPmjjbyFingerVerificationBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_frag_veri_authenticate;
      Button btnFragVeriAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (btnFragVeriAuthenticate == null) {
        break missingId;
      }

      id = R.id.cardParent;
      CardView cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.checkbox_finger_declaration;
      CheckBox checkboxFingerDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFingerDeclaration == null) {
        break missingId;
      }

      id = R.id.imgView_finger_print;
      ImageView imgViewFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgViewFingerPrint == null) {
        break missingId;
      }

      id = R.id.ll_frag_verify_declaration;
      LinearLayout llFragVerifyDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llFragVerifyDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_frag_finger_error;
      TextView tvFragFingerError = ViewBindings.findChildViewById(rootView, id);
      if (tvFragFingerError == null) {
        break missingId;
      }

      id = R.id.tv_verify_declaration;
      TextView tvVerifyDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyDeclaration == null) {
        break missingId;
      }

      // Last lookup; the root cast below happens only after it succeeds.
      id = R.id.tv_verify_thumb_title;
      TextView tvVerifyThumbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyThumbTitle == null) {
        break missingId;
      }

      // All eight child views were found. A root that is not a LinearLayout fails here with
      // ClassCastException.
      return new FragPmjjbyFingerVerificationBinding((LinearLayout) rootView,
          btnFragVeriAuthenticate, cardParent, checkboxFingerDeclaration, imgViewFingerPrint,
          llFragVerifyDeclaration, tvFragFingerError, tvVerifyDeclaration, tvVerifyThumbTitle);
    }
    // Reached only through a break from the labeled block; the resource name of the failed id
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
