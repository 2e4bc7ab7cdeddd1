/*
 * Turns the dialog_maximum_bene_alert layout into typed references: a RelativeLayout root, one
 * button and two text views. Both inflate overloads end in bind, which finds each child by id in a
 * fixed order and either builds the binding or throws naming the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogMaximumBeneAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogMaxBeneOk;

  @NonNull
  public final TextView tvDialogMaxBeneText;

  @NonNull
  public final TextView tvDialogMaxBeneTitle;

  private DialogMaximumBeneAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogMaxBeneOk, @NonNull TextView tvDialogMaxBeneText,
      @NonNull TextView tvDialogMaxBeneTitle) {
    this.rootView = rootView;
    this.btnDialogMaxBeneOk = btnDialogMaxBeneOk;
    this.tvDialogMaxBeneText = tvDialogMaxBeneText;
    this.tvDialogMaxBeneTitle = tvDialogMaxBeneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaximumBeneAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaximumBeneAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflated root, not the parent, comes back for
    // bind; a true flag then needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_maximum_bene_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaximumBeneAlertBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_dialog_max_bene_ok;
      Button btnDialogMaxBeneOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMaxBeneOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_max_bene_text;
      TextView tvDialogMaxBeneText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMaxBeneText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_max_bene_title;
      TextView tvDialogMaxBeneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMaxBeneTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new DialogMaximumBeneAlertBinding((RelativeLayout) rootView, btnDialogMaxBeneOk,
          tvDialogMaxBeneText, tvDialogMaxBeneTitle);
    }
    // Reached only through a break, so id names the first lookup that returned null; if the text
    // and title views were both missing, only the text id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
