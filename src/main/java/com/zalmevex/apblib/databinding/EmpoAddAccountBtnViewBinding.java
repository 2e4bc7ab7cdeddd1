/*
 * Binds the empo_add_account_btn_view layout to typed fields for its AppCompatButton and a nested
 * LinearLayoutCompat. inflate builds the view tree and delegates to bind. bind looks up both
 * children by id, btn_add first, and either returns a binding with both set or throws, naming the
 * first one absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class EmpoAddAccountBtnViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final LinearLayoutCompat llBtnAdd;

  private EmpoAddAccountBtnViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnAdd, @NonNull LinearLayoutCompat llBtnAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llBtnAdd = llBtnAdd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpoAddAccountBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpoAddAccountBtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflated root is returned rather than parent; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.empo_add_account_btn_view, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpoAddAccountBtnViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break exits to the error path, so the lookup order decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ll_btn_add;
      LinearLayoutCompat llBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new EmpoAddAccountBtnViewBinding((LinearLayoutCompat) rootView, btnAdd, llBtnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
