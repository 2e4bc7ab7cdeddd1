/*
 * Binds the fragment_mitra_initial layout to two buttons, an included error layout, an image, a
 * RelativeLayout, a message text, a version label and its own root. All inflate paths reach bind,
 * which checks seven child ids in a fixed order and wraps the error view in ApbErrorLayoutBinding.
 * It throws a NullPointerException naming the first id it cannot find, so callers get typed fields
 * only when every lookup succeeds.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class FragmentMitraInitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgent;

  @NonNull
  public final Button btnMipOtpGenerate;

  /**
   * A nested binding for the included error layout, so its children are reached through this field
   * rather than directly.
   */
  @NonNull
  public final ApbErrorLayoutBinding errorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout llMainUserBlockedLayout;

  /**
   * Refers to the same object as rootView, because the layout's root is itself the main layout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TypefaceTextView msgText;

  @NonNull
  public final TextView tvVersionName;

  private FragmentMitraInitialBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgent,
      @NonNull Button btnMipOtpGenerate, @NonNull ApbErrorLayoutBinding errorView,
      @NonNull ImageView imageView, @NonNull RelativeLayout llMainUserBlockedLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull TypefaceTextView msgText,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnAgent = btnAgent;
    this.btnMipOtpGenerate = btnMipOtpGenerate;
    this.errorView = errorView;
    this.imageView = imageView;
    this.llMainUserBlockedLayout = llMainUserBlockedLayout;
    this.mainLayout = mainLayout;
    this.msgText = msgText;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMitraInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMitraInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the inflater uses parent only for layout params.
    // Attaching, when requested, is done once by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mitra_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMitraInitialBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_agent;
      Button btnAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnAgent == null) {
        break missingId;
      }

      id = R.id.btn_mip_otp_generate;
      Button btnMipOtpGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnMipOtpGenerate == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Looked up as a plain View and wrapped only after the null check, so a missing include is
      // reported under R.id.error_view.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ApbErrorLayoutBinding binding_errorView = ApbErrorLayoutBinding.bind(errorView);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_main_userBlockedLayout;
      RelativeLayout llMainUserBlockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainUserBlockedLayout == null) {
        break missingId;
      }

      // There is no lookup or check here because the root itself is the main layout. id is left
      // unchanged, since no break can happen before msg_text is assigned.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.msg_text;
      TypefaceTextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainLayout; the cast requires it to be a
      // ConstraintLayout.
      return new FragmentMitraInitialBinding((ConstraintLayout) rootView, btnAgent,
          btnMipOtpGenerate, binding_errorView, imageView, llMainUserBlockedLayout, mainLayout,
          msgText, tvVersionName);
    }
    // Example: if only tv_version_name is absent, all earlier lookups pass and id holds
    // R.id.tv_version_name. Its full resource name, in the form package:type/entry, is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
