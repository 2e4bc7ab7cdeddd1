/*
 * Binds the frag_training_question layout, a RelativeLayout root with a Button, a RecyclerView and
 * a title TextView, keeping each in a public final field. The inflate overloads inflate the layout
 * and delegate to bind. bind resolves the three ids in order and throws NullPointerException
 * naming the first one that is missing. The fields are set once in the private constructor and are
 * not replaced afterwards.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

@SuppressWarnings("lint")
public final class FragTrainingQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFragTrainingQuestion;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvFragTrainingQues;

  @NonNull
  public final TextView tvFragTrainingQuesTitle;

  private FragTrainingQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFragTrainingQuestion, @NonNull RecyclerView rvFragTrainingQues,
      @NonNull TextView tvFragTrainingQuesTitle) {
    this.rootView = rootView;
    this.btnFragTrainingQuestion = btnFragTrainingQuestion;
    this.rvFragTrainingQues = rvFragTrainingQues;
    this.tvFragTrainingQuesTitle = tvFragTrainingQuesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout
   * parameters and is not added anywhere.
   */
  @NonNull
  public static FragTrainingQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTrainingQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_training_question, parent, false);
    // Requires a non-null parent when attachToParent is true, since parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTrainingQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_frag_training_question;
      Button btnFragTrainingQuestion = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFragTrainingQuestion == null) {
        break missingId;
      }

      id = R.id.rv_frag_training_ques;
      // The cast throws ClassCastException if the view with this id is not a RecyclerView.
      RecyclerView rvFragTrainingQues = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFragTrainingQues == null) {
        break missingId;
      }

      id = R.id.tv_frag_training_ques_title;
      TextView tvFragTrainingQuesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragTrainingQuesTitle == null) {
        break missingId;
      }

      return new FragTrainingQuestionBinding((RelativeLayout) rootView, btnFragTrainingQuestion,
          rvFragTrainingQues, tvFragTrainingQuesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
