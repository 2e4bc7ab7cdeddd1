/*
 * Collects fifteen child views of the fragment_bmd_vi_registration layout, plus the root, into
 * typed fields. These are three buttons, two TextInputEditText fields, three nested
 * ConstraintLayouts, five RetailerTypefaceView texts and two TextInputLayouts. A binding is
 * created either through inflate, which inflates the layout and then calls bind, or through bind
 * alone on an existing root. bind looks up every child by id in a fixed sequence and gives up at
 * the first miss with a NullPointerException naming that id. All fields are final and set once in
 * the private constructor, so a binding never points at a different view later.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBmdViRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound to the view with id btnFirst. The field name and the id differ, so search the layout for
   * btnFirst, btnSecond and btnThird when changing these three buttons.
   */
  @NonNull
  public final AppCompatButton firstDummyButton;

  @NonNull
  public final AppCompatButton secondDummyButton;

  @NonNull
  public final AppCompatButton thirdDummyButton;

  /**
   * Holds the text field with id number_edit_text. viRetNumberTextInputLayout is looked up
   * separately by its own id, so both must exist in the layout.
   */
  @NonNull
  public final TextInputEditText numberEditText;

  @NonNull
  public final TextInputEditText pinEditText;

  @NonNull
  public final ConstraintLayout viLayoutFirst;

  @NonNull
  public final ConstraintLayout viLayoutSecond;

  @NonNull
  public final ConstraintLayout viLayoutThird;

  @NonNull
  public final RetailerTypefaceView viRegisterFirstText;

  @NonNull
  public final RetailerTypefaceView viRegisterSecondText;

  @NonNull
  public final RetailerTypefaceView viRegisterThirdText;

  @NonNull
  public final RetailerTypefaceView viRegisterFourthText;

  @NonNull
  public final RetailerTypefaceView viRegisterFifthText;

  @NonNull
  public final TextInputLayout viRetNumberTextInputLayout;

  @NonNull
  public final TextInputLayout viRetPinTextInputLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null as the
   * annotations state.
   */
  private FragmentBmdViRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatButton firstDummyButton,
      @NonNull AppCompatButton secondDummyButton, @NonNull AppCompatButton thirdDummyButton,
      @NonNull TextInputEditText numberEditText, @NonNull TextInputEditText pinEditText,
      @NonNull ConstraintLayout viLayoutFirst, @NonNull ConstraintLayout viLayoutSecond,
      @NonNull ConstraintLayout viLayoutThird, @NonNull RetailerTypefaceView viRegisterFirstText,
      @NonNull RetailerTypefaceView viRegisterSecondText,
      @NonNull RetailerTypefaceView viRegisterThirdText,
      @NonNull RetailerTypefaceView viRegisterFourthText,
      @NonNull RetailerTypefaceView viRegisterFifthText,
      @NonNull TextInputLayout viRetNumberTextInputLayout,
      @NonNull TextInputLayout viRetPinTextInputLayout) {
    this.rootView = rootView;
    this.container = container;
    this.firstDummyButton = firstDummyButton;
    this.secondDummyButton = secondDummyButton;
    this.thirdDummyButton = thirdDummyButton;
    this.numberEditText = numberEditText;
    this.pinEditText = pinEditText;
    this.viLayoutFirst = viLayoutFirst;
    this.viLayoutSecond = viLayoutSecond;
    this.viLayoutThird = viLayoutThird;
    this.viRegisterFirstText = viRegisterFirstText;
    this.viRegisterSecondText = viRegisterSecondText;
    this.viRegisterThirdText = viRegisterThirdText;
    this.viRegisterFourthText = viRegisterFourthText;
    this.viRegisterFifthText = viRegisterFifthText;
    this.viRetNumberTextInputLayout = viRetNumberTextInputLayout;
    this.viRetPinTextInputLayout = viRetPinTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmdViRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false during inflation, so the view is added at most once, by the explicit
    // addView below, and only when attachToParent is true. A null parent combined with true fails
    // at that call.
    View root = inflater.inflate(R.layout.fragment_bmd_vi_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmdViRegistrationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // container is simply the root cast to ConstraintLayout; there is no separate lookup for it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The fifteen lookups run top to bottom, and each writes id first. The thrown message
      // therefore names the earliest missing view in this order. For example, it names btnSecond
      // when btnFirst exists and btnSecond does not, even if later ids are also absent.
      id = R.id.btnFirst;
      AppCompatButton firstDummyButton = ViewBindings.findChildViewById(rootView, id);
      if (firstDummyButton == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      AppCompatButton secondDummyButton = ViewBindings.findChildViewById(rootView, id);
      if (secondDummyButton == null) {
        break missingId;
      }

      id = R.id.btnThird;
      AppCompatButton thirdDummyButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdDummyButton == null) {
        break missingId;
      }

      id = R.id.number_edit_text;
      TextInputEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.pin_edit_text;
      TextInputEditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.viLayoutFirst;
      ConstraintLayout viLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (viLayoutFirst == null) {
        break missingId;
      }

      id = R.id.viLayoutSecond;
      ConstraintLayout viLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (viLayoutSecond == null) {
        break missingId;
      }

      id = R.id.viLayoutThird;
      ConstraintLayout viLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (viLayoutThird == null) {
        break missingId;
      }

      id = R.id.viRegisterFirstText;
      RetailerTypefaceView viRegisterFirstText = ViewBindings.findChildViewById(rootView, id);
      if (viRegisterFirstText == null) {
        break missingId;
      }

      id = R.id.viRegisterSecondText;
      RetailerTypefaceView viRegisterSecondText = ViewBindings.findChildViewById(rootView, id);
      if (viRegisterSecondText == null) {
        break missingId;
      }

      id = R.id.viRegisterThirdText;
      RetailerTypefaceView viRegisterThirdText = ViewBindings.findChildViewById(rootView, id);
      if (viRegisterThirdText == null) {
        break missingId;
      }

      id = R.id.viRegisterFourthText;
      RetailerTypefaceView viRegisterFourthText = ViewBindings.findChildViewById(rootView, id);
      if (viRegisterFourthText == null) {
        break missingId;
      }

      id = R.id.viRegisterFifthText;
      RetailerTypefaceView viRegisterFifthText = ViewBindings.findChildViewById(rootView, id);
      if (viRegisterFifthText == null) {
        break missingId;
      }

      // The two TextInputLayouts are checked last, so a layout missing only one of them passes all
      // thirteen earlier checks before failing here.
      id = R.id.viRetNumberTextInputLayout;
      TextInputLayout viRetNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viRetNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.viRetPinTextInputLayout;
      TextInputLayout viRetPinTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viRetPinTextInputLayout == null) {
        break missingId;
      }

      // Reaching here means all fifteen lookups succeeded. The root is cast again to fill the
      // private rootView.
      return new FragmentBmdViRegistrationBinding((ConstraintLayout) rootView, container,
          firstDummyButton, secondDummyButton, thirdDummyButton, numberEditText, pinEditText,
          viLayoutFirst, viLayoutSecond, viLayoutThird, viRegisterFirstText, viRegisterSecondText,
          viRegisterThirdText, viRegisterFourthText, viRegisterFifthText, viRetNumberTextInputLayout,
          viRetPinTextInputLayout);
    }
    // Only a break leads here. getResourceName resolves the saved id to its full
    // package:type/entry name for the message, and an exception is thrown instead of returning a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
