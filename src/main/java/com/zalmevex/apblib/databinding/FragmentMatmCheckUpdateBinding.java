/*
 * Gives typed access to the views of the fragment_matm_check_update layout: a ConstraintLayout
 * root, three nested ConstraintLayouts, four Buttons, a CircularProgressBar, an ImageView,
 * thirteen TondoCorpTextView fields and five ConstraintLayout Groups. Both inflate overloads build
 * the tree from that layout and pass its root to bind. bind finds all twenty-seven children by ID
 * before calling the private constructor, or throws naming the first child that is missing. After
 * that, callers read the public final fields directly and use getRoot as the content view. The
 * Group fields let one visibility change show or hide every view a group references.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.CircularProgressBar;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class FragmentMatmCheckUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot, and always the same view that bind received and cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final Button btnCheckUpdate;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnDownloadNInstall;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ConstraintLayout buttonLayout;

  /**
   * Typed as the library's own CircularProgressBar, so the view in the layout under
   * checking_progress must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressBar checkingProgress;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TondoCorpTextView dialogHeader;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to each view it
   * references, so one call switches a whole set of labels and values.
   */
  @NonNull
  public final Group groupCurrentVersion;

  @NonNull
  public final Group groupNewVersion;

  @NonNull
  public final Group groupUpdateFailed;

  @NonNull
  public final Group groupVersionChecking;

  @NonNull
  public final Group groupVersionUpToDate;

  @NonNull
  public final ImageView microAtmImage;

  @NonNull
  public final TondoCorpTextView tvAboutUpdateLabel;

  @NonNull
  public final TondoCorpTextView tvAboutUpdateValue;

  @NonNull
  public final TondoCorpTextView tvChecking;

  @NonNull
  public final TondoCorpTextView tvCurrentVersionLabel;

  @NonNull
  public final TondoCorpTextView tvCurrentVersionValue;

  @NonNull
  public final TondoCorpTextView tvFailedUpdate;

  @NonNull
  public final TondoCorpTextView tvFailedUpdateDescription;

  @NonNull
  public final TondoCorpTextView tvNewVersionLabel;

  @NonNull
  public final TondoCorpTextView tvNewVersionValue;

  @NonNull
  public final TondoCorpTextView tvNoteLabel;

  @NonNull
  public final TondoCorpTextView tvNoteValue;

  @NonNull
  public final TondoCorpTextView tvVersionUpToDate;

  private FragmentMatmCheckUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull Button btnCheckUpdate, @NonNull Button btnDone,
      @NonNull Button btnDownloadNInstall, @NonNull Button btnRetry,
      @NonNull ConstraintLayout buttonLayout, @NonNull CircularProgressBar checkingProgress,
      @NonNull ConstraintLayout contentLayout, @NonNull TondoCorpTextView dialogHeader,
      @NonNull Group groupCurrentVersion, @NonNull Group groupNewVersion,
      @NonNull Group groupUpdateFailed, @NonNull Group groupVersionChecking,
      @NonNull Group groupVersionUpToDate, @NonNull ImageView microAtmImage,
      @NonNull TondoCorpTextView tvAboutUpdateLabel, @NonNull TondoCorpTextView tvAboutUpdateValue,
      @NonNull TondoCorpTextView tvChecking, @NonNull TondoCorpTextView tvCurrentVersionLabel,
      @NonNull TondoCorpTextView tvCurrentVersionValue, @NonNull TondoCorpTextView tvFailedUpdate,
      @NonNull TondoCorpTextView tvFailedUpdateDescription,
      @NonNull TondoCorpTextView tvNewVersionLabel, @NonNull TondoCorpTextView tvNewVersionValue,
      @NonNull TondoCorpTextView tvNoteLabel, @NonNull TondoCorpTextView tvNoteValue,
      @NonNull TondoCorpTextView tvVersionUpToDate) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnCheckUpdate = btnCheckUpdate;
    this.btnDone = btnDone;
    this.btnDownloadNInstall = btnDownloadNInstall;
    this.btnRetry = btnRetry;
    this.buttonLayout = buttonLayout;
    this.checkingProgress = checkingProgress;
    this.contentLayout = contentLayout;
    this.dialogHeader = dialogHeader;
    this.groupCurrentVersion = groupCurrentVersion;
    this.groupNewVersion = groupNewVersion;
    this.groupUpdateFailed = groupUpdateFailed;
    this.groupVersionChecking = groupVersionChecking;
    this.groupVersionUpToDate = groupVersionUpToDate;
    this.microAtmImage = microAtmImage;
    this.tvAboutUpdateLabel = tvAboutUpdateLabel;
    this.tvAboutUpdateValue = tvAboutUpdateValue;
    this.tvChecking = tvChecking;
    this.tvCurrentVersionLabel = tvCurrentVersionLabel;
    this.tvCurrentVersionValue = tvCurrentVersionValue;
    this.tvFailedUpdate = tvFailedUpdate;
    this.tvFailedUpdateDescription = tvFailedUpdateDescription;
    this.tvNewVersionLabel = tvNewVersionLabel;
    this.tvNewVersionValue = tvNewVersionValue;
    this.tvNoteLabel = tvNoteLabel;
    this.tvNoteValue = tvNoteValue;
    this.tvVersionUpToDate = tvVersionUpToDate;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must attach it, typically
   * by returning it as a fragment's view.
   */
  @NonNull
  public static FragmentMatmCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate only for its layout params and keeps attachToRoot false, so the view
   * handed to bind is the layout root and not the parent. When attachToParent is true the root is
   * added by hand, which requires a non-null parent.
   */
  @NonNull
  public static FragmentMatmCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_matm_check_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and stores each ID in id before its lookup, so the value
   * left in id at a break names the missing view. Example: if tv_note_label were absent, the first
   * twenty-four lookups would succeed and the twenty-fifth would break with id equal to
   * R.id.tv_note_label. The message would then name that resource, and any later views that are
   * also missing go unreported.
   */
  @NonNull
  public static FragmentMatmCheckUpdateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here and skips the return. Only a run in which all twenty-seven
    // lookups succeed builds a binding.
    missingId: {
      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btn_check_update;
      Button btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_download_n_install;
      Button btnDownloadNInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadNInstall == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.checking_progress;
      // findChildViewById is generic, so the declared type of the local fixes the cast. A view of
      // another class under this ID throws ClassCastException at the assignment rather than
      // returning null.
      CircularProgressBar checkingProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkingProgress == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      TondoCorpTextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      // Groups are ordinary views in the hierarchy, so they are found and required like any other
      // child. Leaving one out of the layout makes bind throw.
      id = R.id.group_current_version;
      Group groupCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (groupCurrentVersion == null) {
        break missingId;
      }

      id = R.id.group_new_version;
      Group groupNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (groupNewVersion == null) {
        break missingId;
      }

      id = R.id.group_update_failed;
      Group groupUpdateFailed = ViewBindings.findChildViewById(rootView, id);
      if (groupUpdateFailed == null) {
        break missingId;
      }

      id = R.id.group_version_checking;
      Group groupVersionChecking = ViewBindings.findChildViewById(rootView, id);
      if (groupVersionChecking == null) {
        break missingId;
      }

      id = R.id.group_version_up_to_date;
      Group groupVersionUpToDate = ViewBindings.findChildViewById(rootView, id);
      if (groupVersionUpToDate == null) {
        break missingId;
      }

      id = R.id.micro_atm_image;
      ImageView microAtmImage = ViewBindings.findChildViewById(rootView, id);
      if (microAtmImage == null) {
        break missingId;
      }

      id = R.id.tv_about_update_label;
      TondoCorpTextView tvAboutUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUpdateLabel == null) {
        break missingId;
      }

      id = R.id.tv_about_update_value;
      TondoCorpTextView tvAboutUpdateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUpdateValue == null) {
        break missingId;
      }

      id = R.id.tv_checking;
      TondoCorpTextView tvChecking = ViewBindings.findChildViewById(rootView, id);
      if (tvChecking == null) {
        break missingId;
      }

      id = R.id.tv_current_version_label;
      TondoCorpTextView tvCurrentVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_version_value;
      TondoCorpTextView tvCurrentVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_failed_update;
      TondoCorpTextView tvFailedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedUpdate == null) {
        break missingId;
      }

      id = R.id.tv_failed_update_description;
      TondoCorpTextView tvFailedUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedUpdateDescription == null) {
        break missingId;
      }

      id = R.id.tv_new_version_label;
      TondoCorpTextView tvNewVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionLabel == null) {
        break missingId;
      }

      id = R.id.tv_new_version_value;
      TondoCorpTextView tvNewVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_note_label;
      TondoCorpTextView tvNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLabel == null) {
        break missingId;
      }

      id = R.id.tv_note_value;
      TondoCorpTextView tvNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteValue == null) {
        break missingId;
      }

      id = R.id.tv_version_up_to_date;
      TondoCorpTextView tvVersionUpToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpToDate == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if bind was given a
      // root of another type. The arguments follow the constructor's parameter order, which
      // matches the lookup order above.
      return new FragmentMatmCheckUpdateBinding((ConstraintLayout) rootView, bannerLayout,
          btnCheckUpdate, btnDone, btnDownloadNInstall, btnRetry, buttonLayout, checkingProgress,
          contentLayout, dialogHeader, groupCurrentVersion, groupNewVersion, groupUpdateFailed,
          groupVersionChecking, groupVersionUpToDate, microAtmImage, tvAboutUpdateLabel,
          tvAboutUpdateValue, tvChecking, tvCurrentVersionLabel, tvCurrentVersionValue,
          tvFailedUpdate, tvFailedUpdateDescription, tvNewVersionLabel, tvNewVersionValue,
          tvNoteLabel, tvNoteValue, tvVersionUpToDate);
    }
    // Resolves the stored ID to its package:type/entry resource name so the NullPointerException
    // says which view is missing rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
