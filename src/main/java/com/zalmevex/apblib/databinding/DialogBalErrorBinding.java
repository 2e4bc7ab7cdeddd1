/*
 * Binds the dialog_bal_error layout, whose RelativeLayout root holds two buttons, a LinearLayout
 * and a message TextView. Both inflate methods end in bind. bind looks up the four children by id
 * in declaration order and constructs the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first absent one.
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

public final class DialogBalErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnLoadCash;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final TextView tvMessage;

  private DialogBalErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnLoadCash, @NonNull LinearLayout llBottomButton,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnLoadCash = btnLoadCash;
    this.llBottomButton = llBottomButton;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that only the addView below adds the view, while parent still provides
    // the layout parameters.
    View root = inflater.inflate(R.layout.dialog_bal_error, parent, false);
    // When attaching, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.btnHome;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      // Example: if btnHome is found but btnLoadCash is not, the break here leaves id as
      // R.id.btnLoadCash, and llBottomButton and tvMessage are never searched.
      id = R.id.btnLoadCash;
      Button btnLoadCash = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadCash == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new DialogBalErrorBinding((RelativeLayout) rootView, btnHome, btnLoadCash,
          llBottomButton, tvMessage);
    }
    // Converts the stored id to its resource name so the message reads as a name rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
