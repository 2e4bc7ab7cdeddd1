/*
 * Holds typed references to the eight required children of the fragment_employer_registration
 * layout, whose root is a LinearLayoutCompat. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind. bind checks each id in turn and constructs the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class FragmentEmployerRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardHistoryLogo;

  @NonNull
  public final CardView cardLogo;

  @NonNull
  public final CardView cardNewRegister;

  @NonNull
  public final CardView cardRegisterHistory;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogoHistory;

  @NonNull
  public final RegulerTextView tvDescription;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which ensures none of the eight view arguments is
   * null. ivLogo and ivLogoHistory share a type, as do the four CardView arguments, so swapping
   * their order here or in the call in bind would still compile but bind the wrong views.
   */
  private FragmentEmployerRegistrationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardHistoryLogo, @NonNull CardView cardLogo,
      @NonNull CardView cardNewRegister, @NonNull CardView cardRegisterHistory,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivLogoHistory,
      @NonNull RegulerTextView tvDescription, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.cardHistoryLogo = cardHistoryLogo;
    this.cardLogo = cardLogo;
    this.cardNewRegister = cardNewRegister;
    this.cardRegisterHistory = cardRegisterHistory;
    this.ivLogo = ivLogo;
    this.ivLogoHistory = ivLogoHistory;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. parent only supplies layout params, and addView
    // below attaches when requested, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_employer_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployerRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Lookups run in field order. If card_history_logo is present and card_logo is absent, the
    // block exits with id set to card_logo's id, and that is the name reported below.
    missingId: {
      id = R.id.card_history_logo;
      CardView cardHistoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardHistoryLogo == null) {
        break missingId;
      }

      id = R.id.card_logo;
      CardView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.card_new_register;
      CardView cardNewRegister = ViewBindings.findChildViewById(rootView, id);
      if (cardNewRegister == null) {
        break missingId;
      }

      id = R.id.card_register_history;
      CardView cardRegisterHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardRegisterHistory == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_history;
      AppCompatImageView ivLogoHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoHistory == null) {
        break missingId;
      }

      id = R.id.tv_description;
      RegulerTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat, matching getRoot's return type. A layout whose root
      // element is of another class fails here even when all children exist.
      return new FragmentEmployerRegistrationBinding((LinearLayoutCompat) rootView, cardHistoryLogo,
          cardLogo, cardNewRegister, cardRegisterHistory, ivLogo, ivLogoHistory, tvDescription,
          tvTitle);
    }
    // Runs only after a break. getResourceName maps the remembered id back to its entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
