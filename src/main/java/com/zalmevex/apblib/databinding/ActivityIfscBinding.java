/*
 * Binds the activity_ifsc layout, which holds two included layouts, a bank data list and a title
 * text. bind visits the ifsc view, the list, the toolbar and the title in that order. Each
 * included view is wrapped in its own binding as soon as it is found, before the next lookup. The
 * first view not found stops the sequence and is named in the thrown NullPointerException;
 * otherwise the fields are filled and the root is cast to LinearLayout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityIfscBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IfscLayBinding ifscView;

  @NonNull
  public final ListView listBankData;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final TextView tvFragSendmoneySearchIfscTitle;

  private ActivityIfscBinding(@NonNull LinearLayout rootView, @NonNull IfscLayBinding ifscView,
      @NonNull ListView listBankData, @NonNull ToolbarAmRetBinding toolBarAm,
      @NonNull TextView tvFragSendmoneySearchIfscTitle) {
    this.rootView = rootView;
    this.ifscView = ifscView;
    this.listBankData = listBankData;
    this.toolBarAm = toolBarAm;
    this.tvFragSendmoneySearchIfscTitle = tvFragSendmoneySearchIfscTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIfscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIfscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent only shapes the layout params, and the addView
    // below needs one when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ifsc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIfscBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ifsc_view;
      View ifscView = ViewBindings.findChildViewById(rootView, id);
      if (ifscView == null) {
        break missingId;
      }
      // The included view is handed to its binding right away, before the list is looked up, so
      // ifscView exposes the inner views of that layout.
      IfscLayBinding binding_ifscView = IfscLayBinding.bind(ifscView);

      id = R.id.list_bank_data;
      ListView listBankData = ViewBindings.findChildViewById(rootView, id);
      if (listBankData == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // Same pattern for the toolbar: callers reach its children through toolBarAm.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      // The title is looked up last; if only it is missing, both nested bindings have already been
      // built and are dropped when the exception is thrown.
      id = R.id.tv_frag_sendmoney_search_ifsc_title;
      TextView tvFragSendmoneySearchIfscTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneySearchIfscTitle == null) {
        break missingId;
      }

      return new ActivityIfscBinding((LinearLayout) rootView, binding_ifscView, listBankData,
          binding_toolBarAm, tvFragSendmoneySearchIfscTitle);
    }
    // id names whichever lookup broke out, such as R.id.list_bank_data when the ifsc view was
    // found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
