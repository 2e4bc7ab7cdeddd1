/*
 * Binds the frag_dbt_result layout: a LinearLayout root holding a home Button, a CardView, an
 * inner LinearLayout, an ImageView and three TextViews. Calls run from inflate to bind to the
 * private constructor. bind checks seven ids in declaration order and throws on the first one that
 * is absent, so an instance always has every field set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragDbtResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResultHome;

  @NonNull
  public final CardView cardResult;

  /**
   * Found by R.id.ll_result under the root. It is a separate view from rootView even though both
   * are LinearLayout.
   */
  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView tvFragResultTitle;

  @NonNull
  public final TextView tvResultText;

  @NonNull
  public final TextView tvResultTitle;

  private FragDbtResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnResultHome,
      @NonNull CardView cardResult, @NonNull LinearLayout llResult, @NonNull ImageView resultIcon,
      @NonNull TextView tvFragResultTitle, @NonNull TextView tvResultText,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnResultHome = btnResultHome;
    this.cardResult = cardResult;
    this.llResult = llResult;
    this.resultIcon = resultIcon;
    this.tvFragResultTitle = tvFragResultTitle;
    this.tvResultText = tvResultText;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDbtResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDbtResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. With a non-null parent,
    // the root still gets layout parameters made for that parent.
    View root = inflater.inflate(R.layout.frag_dbt_result, parent, false);
    // If attachToParent is true and parent is null, this line fails, since addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDbtResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run button, card, inner layout, icon, then the three TextViews. Any null ends the
    // block early and skips construction.
    missingId: {
      id = R.id.btn_result_home;
      Button btnResultHome = ViewBindings.findChildViewById(rootView, id);
      if (btnResultHome == null) {
        break missingId;
      }

      id = R.id.card_result;
      CardView cardResult = ViewBindings.findChildViewById(rootView, id);
      if (cardResult == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.tv_frag_result_title;
      TextView tvFragResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_text;
      TextView tvResultText = ViewBindings.findChildViewById(rootView, id);
      if (tvResultText == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // The cast on rootView is the only check of the root's type. A root that is not a
      // LinearLayout throws a ClassCastException here rather than the missing-view error.
      return new FragDbtResultBinding((LinearLayout) rootView, btnResultHome, cardResult, llResult,
          resultIcon, tvFragResultTitle, tvResultText, tvResultTitle);
    }
    // Example: with the icon absent, id still holds R.id.result_icon, so the message names
    // result_icon even though tv_result_text and the other later views were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
