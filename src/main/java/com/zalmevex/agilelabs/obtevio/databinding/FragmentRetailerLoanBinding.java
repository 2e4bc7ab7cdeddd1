/*
 * Holds typed references to the views of the fragment_retailer_loan layout, so callers avoid
 * repeated id lookups. inflate builds the view tree and hands it to bind. bind finds each required
 * child by id under the root and stops at the first one that is absent, reporting it by resource
 * name. Otherwise it passes every found view to the private constructor. The root must be a
 * NestedScrollView, which getRoot returns, and every field is final, so the references stay fixed
 * for the binding's lifetime.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.razorpay.R;

public final class FragmentRetailerLoanBinding implements ViewBinding {
  /**
   * Root of the layout: the same view passed to bind, after its cast, and exposed only through
   * getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Group loanGroup;

  /**
   * Filled from the view with id checkbox_T_and_C, not from an id named checkBox.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Filled from the view with id btn_remind_later; the field name does not come from that id.
   */
  @NonNull
  public final ImageView leftIcon;

  /**
   * Filled from the view with id btn_close.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * The three AppCompatButton fields are filled in order from btn_approve, btn_proceed_anyway and
   * btn_proceed, so their names say nothing about which id each holds.
   */
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  /**
   * Filled from the view with id lapu_terms.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group detailsGroup;

  /**
   * Filled from fragment_retailer_loan_barrier; some ids carry that layout-name prefix while
   * others, such as titleText, do not, so check bind before renaming an id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Group formGroup;

  @NonNull
  public final TextView helperText;

  /**
   * Filled from the view with id mcash_terms.
   */
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final Group summaryGroup;

  @NonNull
  public final TextView labelText;

  /**
   * Filled from the view with id dth_terms.
   */
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View spacerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView noteText;

  /**
   * Looked up by id checkBox3 but typed as TextView, so the view behind that id must be a TextView
   * or a subclass of it, otherwise bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  /**
   * First of three checkboxes filled in order from chk_lapu, chk_dth and chk_mcash.
   */
  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final AppCompatCheckBox thirdCheckBox;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView statusText;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found; the constructor only stores the references.
   */
  private FragmentRetailerLoanBinding(@NonNull NestedScrollView rootView, @NonNull Group loanGroup,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatButton tertiaryButton,
      @NonNull MaterialButton submitButton, @NonNull TextView titleText,
      @NonNull Group detailsGroup, @NonNull Barrier barrier, @NonNull Group errorGroup,
      @NonNull TextView subtitleText, @NonNull Group formGroup, @NonNull TextView helperText,
      @NonNull MaterialButton cancelButton, @NonNull TextView amountText,
      @NonNull TextView balanceText, @NonNull Group summaryGroup, @NonNull TextView labelText,
      @NonNull MaterialButton confirmButton, @NonNull TextView valueText, @NonNull View spacerView,
      @NonNull ScrollView scrollView, @NonNull Group contentGroup, @NonNull TextView noteText,
      @NonNull TextView footerText, @NonNull TextView hintText,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull AppCompatCheckBox firstCheckBox,
      @NonNull AppCompatCheckBox secondCheckBox, @NonNull AppCompatCheckBox thirdCheckBox,
      @NonNull TextView infoText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.loanGroup = loanGroup;
    this.checkBox = checkBox;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.detailsGroup = detailsGroup;
    this.barrier = barrier;
    this.errorGroup = errorGroup;
    this.subtitleText = subtitleText;
    this.formGroup = formGroup;
    this.helperText = helperText;
    this.cancelButton = cancelButton;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.summaryGroup = summaryGroup;
    this.labelText = labelText;
    this.confirmButton = confirmButton;
    this.valueText = valueText;
    this.spacerView = spacerView;
    this.scrollView = scrollView;
    this.contentGroup = contentGroup;
    this.noteText = noteText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.toggleGroup = toggleGroup;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.infoText = infoText;
    this.statusText = statusText;
  }

  /**
   * Returns the NestedScrollView given to bind; when built through inflate, this is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_retailer_loan and binds it. parent may be null only when attachToParent is
   * false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static FragmentRetailerLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create the root's layout params
    // from the parent's type without attaching it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_retailer_loan, parent, false);
    // When true, the root is appended as the parent's last child before binding; when false, the
    // caller must place getRoot into the hierarchy itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws even though the root may already have been added
    // to parent above.
    return bind(root);
  }

  /**
   * Finds each required child under rootView in a fixed order and builds the binding, or throws
   * NullPointerException naming the first id not found. ViewBindings.findChildViewById searches
   * rootView's children and their descendants, not rootView itself.
   */
  @NonNull
  public static FragmentRetailerLoanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: a successful run returns from inside it, and any break skips that return and
    // falls through to the error path with id still holding the failed lookup's id.
    missingId: {
      id = R.id.loanGroup;
      // Each result is null when no descendant has the id. A view that has the id but is of
      // another class fails at the assignment with ClassCastException instead of reaching the
      // error path.
      Group loanGroup = ViewBindings.findChildViewById(rootView, id);
      if (loanGroup == null) {
        break missingId;
      }

      id = R.id.checkbox_T_and_C;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.btn_remind_later;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.btn_approve;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.btn_proceed_anyway;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.lapu_terms;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.fragment_retailer_loan_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.formGroup;
      Group formGroup = ViewBindings.findChildViewById(rootView, id);
      if (formGroup == null) {
        break missingId;
      }

      id = R.id.fragment_retailer_loan_helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.mcash_terms;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.summaryGroup;
      Group summaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (summaryGroup == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.dth_terms;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.fragment_retailer_loan_scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.chk_lapu;
      AppCompatCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.chk_dth;
      AppCompatCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.chk_mcash;
      AppCompatCheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.fragment_retailer_loan_statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a NestedScrollView; only children were checked above,
      // so a root of another type fails here with ClassCastException.
      return new FragmentRetailerLoanBinding((NestedScrollView) rootView, loanGroup, checkBox,
          leftIcon, rightIcon, dividerTop, dividerBottom, primaryButton, secondaryButton,
          tertiaryButton, submitButton, titleText, detailsGroup, barrier, errorGroup, subtitleText,
          formGroup, helperText, cancelButton, amountText, balanceText, summaryGroup, labelText,
          confirmButton, valueText, spacerView, scrollView, contentGroup, noteText, footerText,
          hintText, toggleGroup, firstCheckBox, secondCheckBox, thirdCheckBox, infoText, statusText);
    }
    // Reached only through a break. Example: if lookups succeed up to btn_remind_later but
    // btn_close is absent, id is R.id.btn_close, and getResourceName yields a name of the form
    // package:id/btn_close. Only that first gap is reported, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
