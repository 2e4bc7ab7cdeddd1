/*
 * Binds the Bluetooth printer activity's layout: a RelativeLayout root with three buttons, four
 * text views, a linear layout and an included toolbar. inflate creates the tree from
 * R.layout.activity_bluetooth_printer and passes its root to bind. bind looks up each of the nine
 * children by id in a fixed order, stops at the first one that is absent and reports its resource
 * name. Otherwise it hands all nine to the private constructor. That constructor is called only
 * from bind, so every field of a returned binding refers to a found view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityBluetoothPrinterBinding implements ViewBinding {
  /**
   * Root view, typed RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonHome;

  @NonNull
  public final Button buttonPrint;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleStatus;

  @NonNull
  public final TextView titleText;

  /**
   * Binding of the included toolbar rather than a raw view; the toolbar's children are reached
   * through it.
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final TextView tvTitle;

  private ActivityBluetoothPrinterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonHome, @NonNull Button buttonPrint, @NonNull Button buttonScan,
      @NonNull TextView label, @NonNull LinearLayout linearLayout, @NonNull TextView titleStatus,
      @NonNull TextView titleText, @NonNull ToolbarAmRetBinding toolBarAm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonHome = buttonHome;
    this.buttonPrint = buttonPrint;
    this.buttonScan = buttonScan;
    this.label = label;
    this.linearLayout = linearLayout;
    this.titleStatus = titleStatus;
    this.titleText = titleText;
    this.toolBarAm = toolBarAm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. Attaching, if asked for, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bluetooth_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothPrinterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error below.
    int id;
    // Only the first absent view is reported. For example, if both button_print and tv_title are
    // missing, the break comes at button_print and tv_title is never looked up.
    missingId: {
      id = R.id.button_home;
      Button buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.button_print;
      Button buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.button_scan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title_status;
      TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      // Looked up as a plain View, then wrapped by ToolbarAmRetBinding.bind so its children are
      // reachable as fields.
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type throws ClassCastException.
      return new ActivityBluetoothPrinterBinding((RelativeLayout) rootView, buttonHome,
          buttonPrint, buttonScan, label, linearLayout, titleStatus, titleText, binding_toolBarAm,
          tvTitle);
    }
    // getResourceName turns the failed id into a package:id/name string, and that string ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
