/*
 * Wraps the fragment_kycmode_selection layout, whose LinearLayoutCompat root must contain one
 * ActivationJourneySelectionView with id activation_journey_selection. inflate builds the tree and
 * calls bind, which throws a NullPointerException naming that id when the view is absent and
 * otherwise returns a binding holding the root and the view.
 */
package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.widgets.ActivationJourneySelectionView;

public final class FragmentKycmodeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ActivationJourneySelectionView activationJourneySelection;

  private FragmentKycmodeSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ActivationJourneySelectionView activationJourneySelection) {
    this.rootView = rootView;
    this.activationJourneySelection = activationJourneySelection;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycmodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs, while the
    // step below does any attaching; parent may be null only when attachToParent is false, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_kycmode_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycmodeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block past the return, so the throw below runs with id set
    // to activation_journey_selection.
    missingId: {
      id = R.id.activation_journey_selection;
      ActivationJourneySelectionView activationJourneySelection = ViewBindings.findChildViewById(rootView, id);
      if (activationJourneySelection == null) {
        break missingId;
      }

      return new FragmentKycmodeSelectionBinding((LinearLayoutCompat) rootView,
          activationJourneySelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
