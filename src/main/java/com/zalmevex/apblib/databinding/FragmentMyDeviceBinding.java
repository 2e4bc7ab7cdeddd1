/*
 * Binds the fragment_my_device layout, rooted in a ConstraintLayout, to an add-device button, a
 * RecyclerView, a top LinearLayout and four AppCompatTextViews. Both inflate overloads end in
 * bind, which resolves seven ids in a fixed order and builds an instance only once every one is
 * found. A missing view stops the lookups and yields a NullPointerException naming that id. The
 * layout and this class must therefore keep the same ids and view types.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentMyDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddDevice;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AppCompatTextView tvMyDeviceTitle;

  @NonNull
  public final AppCompatTextView tvNumOfDevices;

  @NonNull
  public final AppCompatTextView tvRemoveAll;

  @NonNull
  public final AppCompatTextView tvTotalLimit;

  private FragmentMyDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddDevice, @NonNull RecyclerView rvDeviceList,
      @NonNull LinearLayout topLayout, @NonNull AppCompatTextView tvMyDeviceTitle,
      @NonNull AppCompatTextView tvNumOfDevices, @NonNull AppCompatTextView tvRemoveAll,
      @NonNull AppCompatTextView tvTotalLimit) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.rvDeviceList = rvDeviceList;
    this.topLayout = topLayout;
    this.tvMyDeviceTitle = tvMyDeviceTitle;
    this.tvNumOfDevices = tvNumOfDevices;
    this.tvRemoveAll = tvRemoveAll;
    this.tvTotalLimit = tvTotalLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the explicit addView so the view is
    // added once.
    View root = inflater.inflate(R.layout.fragment_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDeviceBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Each step sets id, searches for the view under the root and breaks out on null. The first
    // missing view ends the block, so later ids are never checked.
    missingId: {
      id = R.id.btnAddDevice;
      AppCompatButton btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_device_title;
      // The title and the three text views after it share one type, so only their ids keep them
      // apart. Swapping ids in the layout would swap these fields without any error.
      AppCompatTextView tvMyDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_numOfDevices;
      AppCompatTextView tvNumOfDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfDevices == null) {
        break missingId;
      }

      id = R.id.tv_remove_all;
      AppCompatTextView tvRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAll == null) {
        break missingId;
      }

      id = R.id.tv_totalLimit;
      AppCompatTextView tvTotalLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLimit == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast needs a ConstraintLayout
      // root.
      return new FragmentMyDeviceBinding((ConstraintLayout) rootView, btnAddDevice, rvDeviceList,
          topLayout, tvMyDeviceTitle, tvNumOfDevices, tvRemoveAll, tvTotalLimit);
    }
    // Example: a layout without tv_remove_all passes the first five lookups and breaks with id
    // equal to R.id.tv_remove_all. The exception message then ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
