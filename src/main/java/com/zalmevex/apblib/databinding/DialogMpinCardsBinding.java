/*
 * Binds the dialog_mpin_cards layout: a ConstraintLayout root with submit and cancel buttons, a
 * PinView, three custom text views, a title, an inner ConstraintLayout and an included toolbar.
 * bind resolves nine ids in order. The toolbar is found as a plain View and wrapped in its own
 * ToolbarAmRetBinding, so this binding nests another. Only a complete set of views produces an
 * instance, and the first gap throws with that id's name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;
import com.chaos.view.PinView;

public final class DialogMpinCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelMPin;

  @NonNull
  public final Button btnSubmitMPin;

  @NonNull
  public final TondoCorpTextView hideText;

  @NonNull
  public final TondoCorpTextView mPinText;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TondoCorpTextView showText;

  /**
   * Nested binding for the included toolbar; reach its views through this object, not through
   * fields here.
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final ConstraintLayout transformationLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Ten arguments, the root plus nine children, in the same order bind resolves them.
   */
  private DialogMpinCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelMPin, @NonNull Button btnSubmitMPin,
      @NonNull TondoCorpTextView hideText, @NonNull TondoCorpTextView mPinText,
      @NonNull PinView pinView, @NonNull TondoCorpTextView showText,
      @NonNull ToolbarAmRetBinding toolBarAm, @NonNull ConstraintLayout transformationLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancelMPin = btnCancelMPin;
    this.btnSubmitMPin = btnSubmitMPin;
    this.hideText = hideText;
    this.mPinText = mPinText;
    this.pinView = pinView;
    this.showText = showText;
    this.toolBarAm = toolBarAm;
    this.transformationLayout = transformationLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMpinCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMpinCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params at this step; attachment happens below under
    // the caller's flag.
    View root = inflater.inflate(R.layout.dialog_mpin_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMpinCardsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order is the two buttons, hide text, mPin text, pin view, show text, toolbar, inner
    // layout, then title.
    missingId: {
      id = R.id.btn_cancel_m_pin;
      Button btnCancelMPin = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMPin == null) {
        break missingId;
      }

      id = R.id.btn_submit_m_pin;
      Button btnSubmitMPin = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitMPin == null) {
        break missingId;
      }

      id = R.id.hide_text;
      TondoCorpTextView hideText = ViewBindings.findChildViewById(rootView, id);
      if (hideText == null) {
        break missingId;
      }

      id = R.id.mPin_text;
      TondoCorpTextView mPinText = ViewBindings.findChildViewById(rootView, id);
      if (mPinText == null) {
        break missingId;
      }

      id = R.id.pin_view;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.show_text;
      TondoCorpTextView showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      // Typed as View because the included element is wrapped by another binding class instead of
      // being stored directly.
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // Binding the include happens before the last two lookups, so the nested binding is built
      // even when transformationLayout or tv_title later turns out missing and the whole call
      // throws.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      id = R.id.transformationLayout;
      ConstraintLayout transformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (transformationLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The stored toolbar field is the nested binding, not the raw View found above.
      return new DialogMpinCardsBinding((ConstraintLayout) rootView, btnCancelMPin, btnSubmitMPin,
          hideText, mPinText, pinView, showText, binding_toolBarAm, transformationLayout, tvTitle);
    }
    // For example, a layout without pin_view stops at the fifth lookup and reports pin_view's
    // resource name; later ids such as tool_bar_am are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
