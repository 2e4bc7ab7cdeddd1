/*
 * Gives typed access to the views of the toolbar_report layout, whose root must be a Toolbar
 * holding three ImageViews and one TextView. Both inflate overloads build the view tree and pass
 * its root to bind; callers that already have an inflated root can call bind themselves. bind
 * looks up every required child by id and creates a binding only when all four are found, so a
 * binding never holds a null field. If a child is missing, it throws and names the missing id
 * instead.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ToolbarReportBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgAmIcon;

  @NonNull
  public final ImageView ivReportIssue;

  @NonNull
  public final ImageView ivSendReport;

  @NonNull
  public final TextView tvToolbarBack;

  /**
   * Private, so bind is the only path to an instance, and bind reaches it only after each of the
   * four child lookups came back non-null.
   */
  private ToolbarReportBinding(@NonNull Toolbar rootView, @NonNull ImageView imgAmIcon,
      @NonNull ImageView ivReportIssue, @NonNull ImageView ivSendReport,
      @NonNull TextView tvToolbarBack) {
    this.rootView = rootView;
    this.imgAmIcon = imgAmIcon;
    this.ivReportIssue = ivReportIssue;
    this.ivSendReport = ivSendReport;
    this.tvToolbarBack = tvToolbarBack;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, which suits a caller that
    // will add the toolbar elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.toolbar_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarReportBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // The lookups run in field order and stop at the first miss, so if both iv_report_issue and
    // tv_toolbar_back are absent, only iv_report_issue is reported.
    missingId: {
      id = R.id.img_am_icon;
      ImageView imgAmIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAmIcon == null) {
        break missingId;
      }

      id = R.id.iv_report_issue;
      ImageView ivReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (ivReportIssue == null) {
        break missingId;
      }

      id = R.id.iv_send_report;
      ImageView ivSendReport = ViewBindings.findChildViewById(rootView, id);
      if (ivSendReport == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_back;
      TextView tvToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBack == null) {
        break missingId;
      }

      // The cast needs the layout root to be a Toolbar; any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ToolbarReportBinding((Toolbar) rootView, imgAmIcon, ivReportIssue, ivSendReport,
          tvToolbarBack);
    }
    // getResourceName returns the full package:type/entry form, so a missing send-report view
    // gives a message ending in id/iv_send_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
