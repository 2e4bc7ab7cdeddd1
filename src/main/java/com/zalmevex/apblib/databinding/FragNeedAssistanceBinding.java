/*
 * Binds the frag_need_assistance layout's three buttons, under a LinearLayout root, to typed
 * fields. The inflate overloads create the view tree and pass it to bind, which checks each button
 * by ID in a fixed order before calling the private constructor. Callers therefore get either a
 * binding with every field set or an exception.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragNeedAssistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMerRaiseSr;

  @NonNull
  public final Button btnMerSignUp;

  @NonNull
  public final Button btnMerSrLogs;

  private FragNeedAssistanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnMerRaiseSr,
      @NonNull Button btnMerSignUp, @NonNull Button btnMerSrLogs) {
    this.rootView = rootView;
    this.btnMerRaiseSr = btnMerRaiseSr;
    this.btnMerSignUp = btnMerSignUp;
    this.btnMerSrLogs = btnMerSrLogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNeedAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNeedAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent must be non-null when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.frag_need_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNeedAssistanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed lookup can name the missing view below.
    int id;
    missingId: {
      id = R.id.btn_mer_raise_sr;
      Button btnMerRaiseSr = ViewBindings.findChildViewById(rootView, id);
      if (btnMerRaiseSr == null) {
        break missingId;
      }

      id = R.id.btn_mer_sign_up;
      Button btnMerSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnMerSignUp == null) {
        break missingId;
      }

      id = R.id.btn_mer_sr_logs;
      Button btnMerSrLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnMerSrLogs == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragNeedAssistanceBinding((LinearLayout) rootView, btnMerRaiseSr, btnMerSignUp,
          btnMerSrLogs);
    }
    // If, say, the sign-up button is missing, id still holds btn_mer_sign_up and the logs button
    // is never looked up, so only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
