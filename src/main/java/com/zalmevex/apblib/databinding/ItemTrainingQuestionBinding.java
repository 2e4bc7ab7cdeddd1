/*
 * Binds the item_training_question layout, a LinearLayout with a question TextView and a
 * RadioGroup for answers, to typed fields. inflate creates the layout and passes its root to bind.
 * bind checks the RadioGroup first and then the question text. A missing one stops the binding
 * with an exception naming it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemTrainingQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroupTrainingAnswers;

  @NonNull
  public final TextView tvItemQuestion;

  private ItemTrainingQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroupTrainingAnswers, @NonNull TextView tvItemQuestion) {
    this.rootView = rootView;
    this.radioGroupTrainingAnswers = radioGroupTrainingAnswers;
    this.tvItemQuestion = tvItemQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_training_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The RadioGroup is looked up first, so if both views are missing the message names
    // radioGroupTrainingAnswers.
    missingId: {
      id = R.id.radioGroupTrainingAnswers;
      RadioGroup radioGroupTrainingAnswers = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTrainingAnswers == null) {
        break missingId;
      }

      id = R.id.tv_item_question;
      TextView tvItemQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuestion == null) {
        break missingId;
      }

      return new ItemTrainingQuestionBinding((LinearLayout) rootView, radioGroupTrainingAnswers,
          tvItemQuestion);
    }
    // Runs only after a break, so id is always the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
