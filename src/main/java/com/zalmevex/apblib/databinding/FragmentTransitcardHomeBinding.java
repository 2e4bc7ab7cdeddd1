/*
 * Holds the four required views of the fragment_transitcard_home layout under a ConstraintLayout
 * root: a banner ImageView, a CardView, a RecyclerView and a title TextView. Callers get an
 * instance through inflate, which inflates the layout and calls bind, or by calling bind on an
 * existing tree. bind looks up each id in order and throws on the first one it cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentTransitcardHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final CardView imageViewCard;

  @NonNull
  public final RecyclerView transitCardHomeRecyclerView;

  @NonNull
  public final TextView tvTitle;

  private FragmentTransitcardHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull CardView imageViewCard,
      @NonNull RecyclerView transitCardHomeRecyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.imageViewCard = imageViewCard;
    this.transitCardHomeRecyclerView = transitCardHomeRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransitcardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransitcardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout root passed to bind.
    // Attachment, when requested, follows with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transitcard_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransitcardHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's id; views listed after it
    // are not searched.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.imageViewCard;
      CardView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.transitCardHomeRecyclerView;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView transitCardHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transitCardHomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child lookup succeeds.
      return new FragmentTransitcardHomeBinding((ConstraintLayout) rootView, bannerImage,
          imageViewCard, transitCardHomeRecyclerView, tvTitle);
    }
    // Builds the message from the resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
