/*
 * Binds the consent screen. inflate creates ds_fragment_consent and passes its root to bind, which
 * looks up the title, the included change-number and header views, the text input and its layout,
 * a scroll view and several text views. The two included views are wrapped in their own bindings,
 * and everything lands in an immutable holder with a private constructor, so inflate and bind are
 * the only entry points. The first missing view stops the search and is reported by its resource
 * name in a NullPointerException.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.DSRetailerTypefaceView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DsFragmentConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final DSRetailerTypefaceView firstTextView;

  @NonNull
  public final DSRetailerTypefaceView secondTextView;

  /**
   * Built by DsChangeNumberViewBinding.bind from the included view, so that view's own children
   * are checked too.
   */
  @NonNull
  public final DsChangeNumberViewBinding changeNumberBinding;

  @NonNull
  public final DSRetailerTypefaceView confirmTextView;

  /**
   * editText and inputTextLayout come from separate lookups; bind does not check that one sits
   * inside the other.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final DsCustomHeaderViewBinding headerBinding;

  @NonNull
  public final TextInputLayout inputTextLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DSRetailerTypefaceView titleTextView;

  private DsFragmentConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSRetailerTypefaceView titleTextView,
      @NonNull DsChangeNumberViewBinding changeNumberBinding,
      @NonNull DsCustomHeaderViewBinding headerBinding, @NonNull TextInputEditText editText,
      @NonNull RelativeLayout contentContainer, @NonNull DSRetailerTypefaceView firstTextView,
      @NonNull DSRetailerTypefaceView secondTextView, @NonNull NestedScrollView scrollView,
      @NonNull TextInputLayout inputTextLayout, @NonNull DSRetailerTypefaceView confirmTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.changeNumberBinding = changeNumberBinding;
    this.headerBinding = headerBinding;
    this.editText = editText;
    this.contentContainer = contentContainer;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.scrollView = scrollView;
    this.inputTextLayout = inputTextLayout;
    this.confirmTextView = confirmTextView;
  }

  @NonNull
  public static DsFragmentConsentBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id = R.id.e;
    // A null from findChildViewById at any step drops straight to the throw, with id still set to
    // the view that failed.
    DSRetailerTypefaceView titleTextView = (DSRetailerTypefaceView) ViewBindings.findChildViewById(rootView, id);
    if (titleTextView != null) {
      id = R.id.p;
      View changeNumberView = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberView != null) {
        // The inner bind throws its own NullPointerException, naming an inner id, before any later
        // outer view is checked.
        DsChangeNumberViewBinding changeNumberBinding = DsChangeNumberViewBinding.bind(changeNumberView);
        id = R.id.w;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
          DsCustomHeaderViewBinding headerBinding = DsCustomHeaderViewBinding.bind(headerView);
          id = R.id.F;
          TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
          if (editText != null) {
            id = R.id.I;
            RelativeLayout contentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
              // Ids resolve only within this root, so R.id.h0 binds here as firstTextView even
              // though the cart binding uses the same id for its footer.
              id = R.id.h0;
              DSRetailerTypefaceView firstTextView = (DSRetailerTypefaceView) ViewBindings.findChildViewById(rootView, id);
              if (firstTextView != null) {
                id = R.id.l0;
                DSRetailerTypefaceView secondTextView = (DSRetailerTypefaceView) ViewBindings.findChildViewById(rootView, id);
                if (secondTextView != null) {
                  id = R.id.v0;
                  NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                  if (scrollView != null) {
                    id = R.id.y0;
                    TextInputLayout inputTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (inputTextLayout != null) {
                      id = R.id.N0;
                      DSRetailerTypefaceView confirmTextView = (DSRetailerTypefaceView) ViewBindings.findChildViewById(rootView, id);
                      if (confirmTextView != null) {
                        // The root cast comes last, so a root of another class throws
                        // ClassCastException only after all children are found.
                        return new DsFragmentConsentBinding((ConstraintLayout) rootView, titleTextView,
                            changeNumberBinding, headerBinding, editText, contentContainer,
                            firstTextView, secondTextView, scrollView, inputTextLayout,
                            confirmTextView);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if only the scroll view is absent, id is R.id.v0 at this point and its resource
    // name ends the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static DsFragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and attachment
    // is done by hand below.
    View root = inflater.inflate(R.layout.ds_fragment_consent, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws while the root is already attached
    // to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
