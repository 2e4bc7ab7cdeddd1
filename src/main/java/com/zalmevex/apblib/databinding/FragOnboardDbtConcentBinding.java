/*
 * Binds the DBT consent onboarding layout, which holds a title and a card included from another
 * layout. Inflation always goes through bind, which checks the include first, wraps it in its own
 * binding, then checks the title. Construction happens only after both are found, so both fields
 * are non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragOnboardDbtConcentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named after the include's ID and holds a binding, so the card's inner views are
   * reached as include's fields.
   */
  @NonNull
  public final CardDbtConcentBinding include;

  @NonNull
  public final TextView tvFragDbtconcentTitle;

  private FragOnboardDbtConcentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardDbtConcentBinding include, @NonNull TextView tvFragDbtconcentTitle) {
    this.rootView = rootView;
    this.include = include;
    this.tvFragDbtconcentTitle = tvFragDbtconcentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardDbtConcentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardDbtConcentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_onboard_dbt_concent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardDbtConcentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    // The include is checked before the title, so if both are missing, only include is named in
    // the error.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The card's own bind runs before the title is checked and can throw its own missing-view
      // error.
      CardDbtConcentBinding binding_include = CardDbtConcentBinding.bind(include);

      id = R.id.tv_frag_dbtconcent_title;
      TextView tvFragDbtconcentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragDbtconcentTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new FragOnboardDbtConcentBinding((ConstraintLayout) rootView, binding_include,
          tvFragDbtconcentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
