/*
 * Inflates or binds a ScrollView-rooted form layout and exposes sixteen public view fields, with
 * several fields sharing each view type. inflate builds the tree and passes its root to bind,
 * which checks fifteen ids in a fixed order and stops at the first one it cannot find. The
 * scrollView field is not looked up; it is the root itself, so it and getRoot return the same
 * object.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.prepaid.R;
import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSimReverificationFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ClickToSelectEditText editText;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final ProgressImageView firstProgressImage;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final ProgressImageView secondProgressImage;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final Button submitButton;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ProgressImageView thirdProgressImage;

  /**
   * The parameter order differs from the field order and includes several views of the same type,
   * such as three ProgressImageView and five TextView arguments. bind must pass them in exactly
   * this sequence, or views end up wired to the wrong fields without any compile error.
   */
  private FragmentSimReverificationFormBinding(@NonNull ScrollView rootView,
      @NonNull TextView firstTextView, @NonNull CheckBox firstCheckBox,
      @NonNull CheckBox secondCheckBox, @NonNull ProgressImageView firstProgressImage,
      @NonNull FrameLayout firstFrameLayout, @NonNull FrameLayout secondFrameLayout,
      @NonNull TextView secondTextView, @NonNull ProgressImageView secondProgressImage,
      @NonNull ProgressImageView thirdProgressImage, @NonNull ScrollView scrollView,
      @NonNull ClickToSelectEditText editText, @NonNull TextInputLayout inputLayout,
      @NonNull Button submitButton, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView) {
    this.rootView = rootView;
    this.editText = editText;
    this.firstFrameLayout = firstFrameLayout;
    this.firstTextView = firstTextView;
    this.firstCheckBox = firstCheckBox;
    this.firstProgressImage = firstProgressImage;
    this.fifthTextView = fifthTextView;
    this.fourthTextView = fourthTextView;
    this.secondFrameLayout = secondFrameLayout;
    this.secondTextView = secondTextView;
    this.secondCheckBox = secondCheckBox;
    this.secondProgressImage = secondProgressImage;
    this.thirdTextView = thirdTextView;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.inputLayout = inputLayout;
    this.thirdProgressImage = thirdProgressImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimReverificationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that the returned view is the ScrollView root. addView then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.prepaid_fragment_sim_reverification_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimReverificationFormBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id always holds the id being tried, so after a break it names the view that was not found.
      // For example, if B, S and T are found but v0 is not, the message carries v0's resource
      // name.
      id = R.id.B;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // A view with this id that is not a CheckBox throws ClassCastException at this assignment,
      // because the generic lookup result is checked against the declared type instead of taking
      // the break path.
      id = R.id.S;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.T;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.v0;
      ProgressImageView firstProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (firstProgressImage == null) {
        break missingId;
      }

      id = R.id.T1;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.U1;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.a2;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.r3;
      ProgressImageView secondProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (secondProgressImage == null) {
        break missingId;
      }

      id = R.id.s3;
      ProgressImageView thirdProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgressImage == null) {
        break missingId;
      }

      // This cast comes after the first nine lookups, so a root that is not a ScrollView throws
      // ClassCastException only when all nine of those views exist. If any of them is missing, the
      // missing-view exception comes first.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.E4;
      ClickToSelectEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.F4;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.Z4;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.u5;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.w5;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.x5;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      // scrollView and the cast root are the same reference, passed in two argument positions.
      return new FragmentSimReverificationFormBinding((ScrollView) rootView, firstTextView,
          firstCheckBox, secondCheckBox, firstProgressImage, firstFrameLayout, secondFrameLayout,
          secondTextView, secondProgressImage, thirdProgressImage, scrollView, editText, inputLayout,
          submitButton, thirdTextView, fourthTextView, fifthTextView);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message, and the failure surfaces as a NullPointerException rather than a dedicated
    // exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
