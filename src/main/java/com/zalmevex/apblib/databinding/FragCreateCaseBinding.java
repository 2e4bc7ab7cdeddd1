/*
 * Holds typed references to the eleven views of the frag_create_case layout under a RelativeLayout
 * root. They are a LinearLayout container, two buttons, a FrameLayout, two Material
 * TextInputLayouts, three TextViews and two SecureInputViews from
 * com.garnerex.retailer.core.secureView. inflate builds the tree and hands it to bind, which finds
 * each id in a fixed order and casts it to the field type. bind then returns a filled instance, or
 * throws naming the first id it cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragCreateCaseBinding implements ViewBinding {
  /**
   * Kept for getRoot; it is the view passed to bind, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final Button btnFragCaseCreateSubmit;

  @NonNull
  public final Button btnFragCaseCreateUpload;

  @NonNull
  public final FrameLayout fragContainerScenerio;

  /**
   * Cast in bind to the Material TextInputLayout, so the layout must use that class or a subclass
   * at input_layout_frag_create_mobile.
   */
  @NonNull
  public final TextInputLayout inputLayoutFragCreateMobile;

  @NonNull
  public final TextInputLayout inputLayoutFragCreateQuery;

  @NonNull
  public final TextView tvCaseCreateHeader;

  @NonNull
  public final TextView tvCaseCreateQueryInfo;

  @NonNull
  public final TextView tvCaseCreateUploadTxt;

  /**
   * Declared as SecureInputView from com.garnerex.retailer.core.secureView, so the layout must use that
   * class at tv_frag_create_mobile or the cast in bind fails.
   */
  @NonNull
  public final SecureInputView tvFragCreateMobile;

  /**
   * The same SecureInputView class requirement holds at tv_frag_create_query.
   */
  @NonNull
  public final SecureInputView tvFragCreateQuery;

  /**
   * Private, so only bind creates instances, after all eleven lookups have returned views.
   */
  private FragCreateCaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attachmentsContainer, @NonNull Button btnFragCaseCreateSubmit,
      @NonNull Button btnFragCaseCreateUpload, @NonNull FrameLayout fragContainerScenerio,
      @NonNull TextInputLayout inputLayoutFragCreateMobile,
      @NonNull TextInputLayout inputLayoutFragCreateQuery, @NonNull TextView tvCaseCreateHeader,
      @NonNull TextView tvCaseCreateQueryInfo, @NonNull TextView tvCaseCreateUploadTxt,
      @NonNull SecureInputView tvFragCreateMobile, @NonNull SecureInputView tvFragCreateQuery) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
    this.btnFragCaseCreateSubmit = btnFragCaseCreateSubmit;
    this.btnFragCaseCreateUpload = btnFragCaseCreateUpload;
    this.fragContainerScenerio = fragContainerScenerio;
    this.inputLayoutFragCreateMobile = inputLayoutFragCreateMobile;
    this.inputLayoutFragCreateQuery = inputLayoutFragCreateQuery;
    this.tvCaseCreateHeader = tvCaseCreateHeader;
    this.tvCaseCreateQueryInfo = tvCaseCreateQueryInfo;
    this.tvCaseCreateUploadTxt = tvCaseCreateUploadTxt;
    this.tvFragCreateMobile = tvFragCreateMobile;
    this.tvFragCreateQuery = tvFragCreateQuery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCreateCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCreateCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and the explicit
    // addView below runs when attachToParent is true. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_create_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCreateCaseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Lookups follow field order. When several ids are missing, only the first is named, and the
    // rest surface one at a time on later calls.
    missingId: {
      id = R.id.attachments_container;
      LinearLayout attachmentsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.btn_frag_case_create_submit;
      Button btnFragCaseCreateSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFragCaseCreateSubmit == null) {
        break missingId;
      }

      id = R.id.btn_frag_case_create_upload;
      Button btnFragCaseCreateUpload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFragCaseCreateUpload == null) {
        break missingId;
      }

      id = R.id.frag_container_scenerio;
      FrameLayout fragContainerScenerio = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragContainerScenerio == null) {
        break missingId;
      }

      id = R.id.input_layout_frag_create_mobile;
      // The input_layout ids are checked before the tv_frag_create ids, so if both kinds are
      // missing, the input_layout id is the one reported.
      TextInputLayout inputLayoutFragCreateMobile = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFragCreateMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_frag_create_query;
      TextInputLayout inputLayoutFragCreateQuery = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFragCreateQuery == null) {
        break missingId;
      }

      id = R.id.tv_case_create_header;
      TextView tvCaseCreateHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCreateHeader == null) {
        break missingId;
      }

      id = R.id.tv_case_create_query_info;
      TextView tvCaseCreateQueryInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCreateQueryInfo == null) {
        break missingId;
      }

      id = R.id.tv_case_create_upload_txt;
      TextView tvCaseCreateUploadTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCreateUploadTxt == null) {
        break missingId;
      }

      id = R.id.tv_frag_create_mobile;
      // A view of another class at this id throws ClassCastException before the null check, not
      // the missing-view exception.
      SecureInputView tvFragCreateMobile = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragCreateMobile == null) {
        break missingId;
      }

      id = R.id.tv_frag_create_query;
      SecureInputView tvFragCreateQuery = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragCreateQuery == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child is found, so a wrong root
      // class surfaces as ClassCastException.
      return new FragCreateCaseBinding((RelativeLayout) rootView, attachmentsContainer,
          btnFragCaseCreateSubmit, btnFragCaseCreateUpload, fragContainerScenerio,
          inputLayoutFragCreateMobile, inputLayoutFragCreateQuery, tvCaseCreateHeader,
          tvCaseCreateQueryInfo, tvCaseCreateUploadTxt, tvFragCreateMobile, tvFragCreateQuery);
    }
    // Resolves the numeric id to its resource name, so the message names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
