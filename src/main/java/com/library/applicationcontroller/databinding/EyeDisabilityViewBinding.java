/*
 * Holds the views of the eye_disability_view layout: the radio group, the disability dropdowns,
 * the video section with its record button and the status text. inflate builds the layout and
 * passes its root to bind. bind resolves all eight children by id and throws at the first one
 * missing, so a binding either has every field set or is never made. Callers show, hide or fill
 * these sections themselves; the binding keeps no state beyond the references.
 */
package com.library.applicationcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.R;
import com.library.applicationcontroller.utils.ClickToSelectEditText;

/**
 * View binding for the eye-disability form section (EyeDisabilityView), with a LinearLayout root.
 */
public final class EyeDisabilityViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field matches one id of the layout, its snake_case name turned into camelCase: for
   * example, btn_record_video becomes btnRecordVideo.
   */
  @NonNull
  public final Button btnRecordVideo;

  @NonNull
  public final RadioGroup eyeProblemRadioGroup;

  @NonNull
  public final LinearLayout pwdDisabilitySection;

  /**
   * pwdDisabilityType and pwdPercentage use the library's ClickToSelectEditText, so the layout
   * must declare that class, or a subclass, under those ids. Otherwise the typed lookup in bind
   * throws.
   */
  @NonNull
  public final ClickToSelectEditText pwdDisabilityType;

  /**
   * The Material TextInputLayout is bound apart from pwdDisabilityType, so code can work on the
   * container and the field separately.
   */
  @NonNull
  public final TextInputLayout pwdDisabilityTypeContainer;

  @NonNull
  public final ClickToSelectEditText pwdPercentage;

  @NonNull
  public final LinearLayout videoCaptureSection;

  @NonNull
  public final TextView videoStatusText;

  /**
   * Private: reached only from bind, after all eight lookups succeeded.
   */
  private EyeDisabilityViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecordVideo,
      @NonNull RadioGroup eyeProblemRadioGroup, @NonNull LinearLayout pwdDisabilitySection,
      @NonNull ClickToSelectEditText pwdDisabilityType,
      @NonNull TextInputLayout pwdDisabilityTypeContainer,
      @NonNull ClickToSelectEditText pwdPercentage, @NonNull LinearLayout videoCaptureSection,
      @NonNull TextView videoStatusText) {
    this.rootView = rootView;
    this.btnRecordVideo = btnRecordVideo;
    this.eyeProblemRadioGroup = eyeProblemRadioGroup;
    this.pwdDisabilitySection = pwdDisabilitySection;
    this.pwdDisabilityType = pwdDisabilityType;
    this.pwdDisabilityTypeContainer = pwdDisabilityTypeContainer;
    this.pwdPercentage = pwdPercentage;
    this.videoCaptureSection = videoCaptureSection;
    this.videoStatusText = videoStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload here, so callers always pass a parent and a flag. A true
   * attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static EyeDisabilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; the root is added by
    // hand below when asked for.
    View root = inflater.inflate(R.layout.eye_disability_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EyeDisabilityViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a failure can name the exact view.
    int id;
    // Each check leaves this labelled block early on a null lookup, skipping the constructor and
    // landing on the exception.
    missingId: {
      id = R.id.btn_record_video;
      Button btnRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordVideo == null) {
        break missingId;
      }

      id = R.id.eye_problem_radio_group;
      RadioGroup eyeProblemRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (eyeProblemRadioGroup == null) {
        break missingId;
      }

      id = R.id.pwd_disability_section;
      LinearLayout pwdDisabilitySection = ViewBindings.findChildViewById(rootView, id);
      if (pwdDisabilitySection == null) {
        break missingId;
      }

      id = R.id.pwd_disability_type;
      ClickToSelectEditText pwdDisabilityType = ViewBindings.findChildViewById(rootView, id);
      if (pwdDisabilityType == null) {
        break missingId;
      }

      id = R.id.pwd_disability_type_container;
      TextInputLayout pwdDisabilityTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pwdDisabilityTypeContainer == null) {
        break missingId;
      }

      id = R.id.pwd_percentage;
      ClickToSelectEditText pwdPercentage = ViewBindings.findChildViewById(rootView, id);
      if (pwdPercentage == null) {
        break missingId;
      }

      id = R.id.video_capture_section;
      LinearLayout videoCaptureSection = ViewBindings.findChildViewById(rootView, id);
      if (videoCaptureSection == null) {
        break missingId;
      }

      id = R.id.video_status_text;
      TextView videoStatusText = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so the constructor never receives null.
      return new EyeDisabilityViewBinding((LinearLayout) rootView, btnRecordVideo,
          eyeProblemRadioGroup, pwdDisabilitySection, pwdDisabilityType,
          pwdDisabilityTypeContainer, pwdPercentage, videoCaptureSection, videoStatusText);
    }
    // For example, a layout without video_status_text fails with its full resource name,
    // package:id/video_status_text, in the message, not with a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
