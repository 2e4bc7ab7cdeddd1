/*
 * Binds the frag_certification layout: inflate builds the tree, bind finds four required children
 * under the RelativeLayout root in a fixed order, and the private constructor stores them in final
 * public fields. When a child is missing, bind throws a NullPointerException that names its id
 * instead of returning a partial binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragCertificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTrainingCertificateClose;

  @NonNull
  public final FrameLayout frameTrainingCertificateImage;

  @NonNull
  public final ImageView imgTrainingCertificate;

  @NonNull
  public final RecyclerView recyclerView;

  private FragCertificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTrainingCertificateClose,
      @NonNull FrameLayout frameTrainingCertificateImage,
      @NonNull ImageView imgTrainingCertificate, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnTrainingCertificateClose = btnTrainingCertificateClose;
    this.frameTrainingCertificateImage = frameTrainingCertificateImage;
    this.imgTrainingCertificate = imgTrainingCertificate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand afterwards, so bind always gets the layout
    // root; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.frag_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCertificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_training_certificate_close;
      Button btnTrainingCertificateClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainingCertificateClose == null) {
        break missingId;
      }

      id = R.id.frame_training_certificate_image;
      FrameLayout frameTrainingCertificateImage = ViewBindings.findChildViewById(rootView, id);
      if (frameTrainingCertificateImage == null) {
        break missingId;
      }

      id = R.id.img_training_certificate;
      ImageView imgTrainingCertificate = ViewBindings.findChildViewById(rootView, id);
      if (imgTrainingCertificate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragCertificationBinding((RelativeLayout) rootView, btnTrainingCertificateClose,
          frameTrainingCertificateImage, imgTrainingCertificate, recyclerView);
    }
    // For example, a tree lacking only img_training_certificate leaves id at that value, and the
    // message ends with id/img_training_certificate; if the id is unknown to the resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
