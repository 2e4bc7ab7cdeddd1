/*
 * Binds the four required views of the fragment_debit_mandate_fingerprint_verification layout,
 * whose root must be a ScrollView, to final fields. Both inflate overloads end in bind, which
 * checks the ids in declaration order and throws with the first missing id's name, so a returned
 * object always has every field set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentDebitMandateFingerprintVerificationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout fragmentFingerprintContainer;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvFragDbtTitle;

  @NonNull
  public final TextView tvFragVerifyDeclaration;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private FragmentDebitMandateFingerprintVerificationBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout fragmentFingerprintContainer, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvFragDbtTitle, @NonNull TextView tvFragVerifyDeclaration) {
    this.rootView = rootView;
    this.fragmentFingerprintContainer = fragmentFingerprintContainer;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFragDbtTitle = tvFragDbtTitle;
    this.tvFragVerifyDeclaration = tvFragVerifyDeclaration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitMandateFingerprintVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitMandateFingerprintVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView itself; attaching, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_debit_mandate_fingerprint_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be this layout's root: it is cast to ScrollView after the lookups, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  public static FragmentDebitMandateFingerprintVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with "id" set to the first required view that is missing.
    int id;
    // With both tvErrorMessage and tv_frag_dbt_title absent, the break happens at tvErrorMessage,
    // the earlier check, and only that id is reported.
    missingId: {
      id = R.id.fragment_fingerprint_container;
      // This is the only lookup not typed as a TextView; a view with this id must be a FrameLayout
      // or the assignment throws ClassCastException.
      FrameLayout fragmentFingerprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFingerprintContainer == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_frag_dbt_title;
      TextView tvFragDbtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_declaration;
      TextView tvFragVerifyDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvFragVerifyDeclaration == null) {
        break missingId;
      }

      return new FragmentDebitMandateFingerprintVerificationBinding((ScrollView) rootView,
          fragmentFingerprintContainer, tvErrorMessage, tvFragDbtTitle, tvFragVerifyDeclaration);
    }
    // getResourceName yields the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
