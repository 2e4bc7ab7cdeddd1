/*
 * Binds a dialog layout with a ConstraintLayout root and six required children: a nested
 * ConstraintLayout, two custom text views, an ImageButton and two custom buttons. inflate builds
 * the tree and hands its root to bind. bind resolves the ids in field order and either returns a
 * holder whose fields are all set or throws on the first id it cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class DialogUpdateFirmwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root, so it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout deviceDetailsLayout;

  /**
   * The custom text view and button types are cast to when bind assigns them, so the layout must
   * use these classes or their subclasses for these ids.
   */
  @NonNull
  public final TondoCorpTextView deviceDetailsMessage;

  @NonNull
  public final TondoCorpTextView dialogHeader;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final TondoCorpButton noButton;

  @NonNull
  public final TondoCorpButton yesButton;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogUpdateFirmwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceDetailsLayout,
      @NonNull TondoCorpTextView deviceDetailsMessage, @NonNull TondoCorpTextView dialogHeader,
      @NonNull ImageButton ivCross, @NonNull TondoCorpButton noButton,
      @NonNull TondoCorpButton yesButton) {
    this.rootView = rootView;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.deviceDetailsMessage = deviceDetailsMessage;
    this.dialogHeader = dialogHeader;
    this.ivCross = ivCross;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.dialog_update_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateFirmwareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it names the missing view; e.g. with only
    // dialogHeader absent, the third lookup breaks with id = R.id.dialogHeader.
    missingId: {
      id = R.id.deviceDetailsLayout;
      ConstraintLayout deviceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.deviceDetailsMessage;
      TondoCorpTextView deviceDetailsMessage = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsMessage == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      TondoCorpTextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.noButton;
      TondoCorpButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      TondoCorpButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Six successful lookups mean every field is non-null.
      return new DialogUpdateFirmwareBinding((ConstraintLayout) rootView, deviceDetailsLayout,
          deviceDetailsMessage, dialogHeader, ivCross, noButton, yesButton);
    }
    // Maps the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
