/*
 * Wraps one inflated language_selection_item layout so callers reach its name text, radio button
 * and word text views through typed final fields instead of repeated id lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves the three children and
 * is the only caller of the private constructor, so every instance holds all of them non-null.
 * getRoot returns the same LinearLayout that bind received.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class LanguageSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final RadioButton languageRadioButton;

  @NonNull
  public final TextView languageWord;

  private LanguageSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView languageName, @NonNull RadioButton languageRadioButton,
      @NonNull TextView languageWord) {
    this.rootView = rootView;
    this.languageName = languageName;
    this.languageRadioButton = languageRadioButton;
    this.languageWord = languageWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params and inflate returns this layout's
    // root; attaching is left to addView below, which throws NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.language_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectionItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.languageName;
      TextView languageName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.languageRadioButton;
      RadioButton languageRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (languageRadioButton == null) {
        break missingId;
      }

      id = R.id.languageWord;
      TextView languageWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageWord == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LanguageSelectionItemBinding((LinearLayout) rootView, languageName,
          languageRadioButton, languageWord);
    }
    // getResourceName turns the failing id into a full name of the form package:id/languageWord
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
