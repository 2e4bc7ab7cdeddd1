/*
 * Binds the item_training_certification layout, whose root is a CardView, to two TextView fields
 * for a module name and its status. inflate creates the layout and passes it to bind. bind looks
 * up the name first, then the status, and returns a binding only when both exist; otherwise it
 * throws with the missing view's resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemTrainingCertificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvModuleStatus;

  private ItemTrainingCertificationBinding(@NonNull CardView rootView,
      @NonNull TextView tvModuleName, @NonNull TextView tvModuleStatus) {
    this.rootView = rootView;
    this.tvModuleName = tvModuleName;
    this.tvModuleStatus = tvModuleStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation, so attachToParent set to true requires a
    // parent.
    View root = inflater.inflate(R.layout.item_training_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingCertificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and read after the block, so the exception names the first
    // child not found.
    missingId: {
      id = R.id.tv_module_name;
      TextView tvModuleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tv_module_status;
      TextView tvModuleStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModuleStatus == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ItemTrainingCertificationBinding((CardView) rootView, tvModuleName,
          tvModuleStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
