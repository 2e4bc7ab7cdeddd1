/*
 * Binds the views of the matm_fragment_device_list layout to typed fields. Either inflate overload
 * loads the layout and passes its root to bind. bind looks up eight child views by ID in a fixed
 * order and throws on the first one that is absent. On success the private constructor stores the
 * root and each child once. Callers then reach the root through getRoot and the children through
 * the final public fields.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class MatmFragmentDeviceListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so the layout's top
   * element has to be one, or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group progressbarGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAvailableDevice;

  @NonNull
  public final TextView tvProgressMessage;

  @NonNull
  public final TextView tvSelectDevice;

  private MatmFragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProceed, @NonNull Button btnRetry, @NonNull ProgressBar progressBar,
      @NonNull Group progressbarGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView textAvailableDevice, @NonNull TextView tvProgressMessage,
      @NonNull TextView tvSelectDevice) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.progressbarGroup = progressbarGroup;
    this.recyclerView = recyclerView;
    this.textAvailableDevice = textAvailableDevice;
    this.tvProgressMessage = tvProgressMessage;
    this.tvSelectDevice = tvSelectDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can create matching layout parameters. False stops the
    // inflater from attaching, so root is the layout's own top view, which is what bind expects.
    // Attachment is done on the next lines instead.
    View root = inflater.inflate(R.layout.matm_fragment_device_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragmentDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the first null result breaks out with id naming the missing
    // view and skips the remaining lookups. The block returns only when all eight views are found.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressbar_group;
      Group progressbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressbarGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_available_device;
      TextView textAvailableDevice = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableDevice == null) {
        break missingId;
      }

      id = R.id.tv_progress_message;
      TextView tvProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      id = R.id.tv_select_device;
      TextView tvSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDevice == null) {
        break missingId;
      }

      return new MatmFragmentDeviceListBinding((ConstraintLayout) rootView, btnProceed, btnRetry,
          progressBar, progressbarGroup, recyclerView, textAvailableDevice, tvProgressMessage,
          tvSelectDevice);
    }
    // Example: if btn_proceed is found but btn_retry is not, id still holds R.id.btn_retry, and
    // the exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
