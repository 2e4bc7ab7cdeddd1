/*
 * Binds dialog_matm_mpin, the largest layout here: cancel and submit buttons, three texts, a
 * PinView, an included toolbar, an inner ConstraintLayout and a title. inflate builds the tree and
 * passes it to bind. bind checks nine children in order and wraps the toolbar view it finds in
 * ToolbarAmRetBinding, so its parts are reachable through toolBarAm. Any missing child stops the
 * walk, and the NullPointerException names that id.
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

public final class DialogMatmMpinBinding implements ViewBinding {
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
   * Holds the nested binding built in bind, not the toolbar view.
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  /**
   * An inner container found by id, separate from the private root although both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout transformationLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogMatmMpinBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancelMPin,
      @NonNull Button btnSubmitMPin, @NonNull TondoCorpTextView hideText,
      @NonNull TondoCorpTextView mPinText, @NonNull PinView pinView,
      @NonNull TondoCorpTextView showText, @NonNull ToolbarAmRetBinding toolBarAm,
      @NonNull ConstraintLayout transformationLayout, @NonNull TextView tvTitle) {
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
  public static DialogMatmMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatmMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked, so a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dialog_matm_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatmMpinBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The nine lookups run in this fixed order; if several views are missing, only the earliest
      // one is named.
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

      // The id keeps its mixed case, mPin_text, and yields the field mPinText.
      id = R.id.mPin_text;
      TondoCorpTextView mPinText = ViewBindings.findChildViewById(rootView, id);
      if (mPinText == null) {
        break missingId;
      }

      id = R.id.pin_view;
      // PinView comes from an external library; the view under pin_view must be of that class or
      // the implicit cast fails.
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
      // Looked up as a plain View because only its presence is checked here. The found view, not
      // this dialog's root, is what gets passed to ToolbarAmRetBinding.bind.
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if
      // transformationLayout or tv_title later turn out to be missing and bind throws.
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

      // The root cast requires a ConstraintLayout; the field order here matches the private
      // constructor's parameter order.
      return new DialogMatmMpinBinding((ConstraintLayout) rootView, btnCancelMPin, btnSubmitMPin,
          hideText, mPinText, pinView, showText, binding_toolBarAm, transformationLayout, tvTitle);
    }
    // id still holds the last id assigned before the break; for a missing tv_title, the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
