/*
 * Holds typed references to the item_test_multiple_choice layout: a ConstraintLayout root with a
 * guideline, an answer container, correct and incorrect panels, four answer texts and a word text.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up each of the
 * nine children by ID and constructs the instance only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class ItemTestMultipleChoiceBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final RelativeLayout layoutCorrect;

  @NonNull
  public final RelativeLayout layoutIncorrect;

  @NonNull
  public final TextView tvAnswer1;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnswer3;

  @NonNull
  public final TextView tvAnswer4;

  @NonNull
  public final TextView tvWord;

  private ItemTestMultipleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull LinearLayout layoutAnswer,
      @NonNull RelativeLayout layoutCorrect, @NonNull RelativeLayout layoutIncorrect,
      @NonNull TextView tvAnswer1, @NonNull TextView tvAnswer2, @NonNull TextView tvAnswer3,
      @NonNull TextView tvAnswer4, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layoutAnswer = layoutAnswer;
    this.layoutCorrect = layoutCorrect;
    this.layoutIncorrect = layoutIncorrect;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvAnswer4 = tvAnswer4;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to and no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than the parent;
    // attaching is handled separately.
    View root = inflater.inflate(R.layout.item_test_multiple_choice, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestMultipleChoiceBinding bind(@NonNull View rootView) {
    // Assigned right before each findViewById so a break leaves the missing view's ID here.
    int id;
    // Lookups run in declaration order from guideline to tvWord, and the first null ends the
    // block. The return inside runs only when every lookup succeeds.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layoutAnswer;
      LinearLayout layoutAnswer = rootView.findViewById(id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.layoutCorrect;
      RelativeLayout layoutCorrect = rootView.findViewById(id);
      if (layoutCorrect == null) {
        break missingId;
      }

      id = R.id.layoutIncorrect;
      RelativeLayout layoutIncorrect = rootView.findViewById(id);
      if (layoutIncorrect == null) {
        break missingId;
      }

      id = R.id.tvAnswer1;
      TextView tvAnswer1 = rootView.findViewById(id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = R.id.tvAnswer2;
      TextView tvAnswer2 = rootView.findViewById(id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tvAnswer3;
      TextView tvAnswer3 = rootView.findViewById(id);
      if (tvAnswer3 == null) {
        break missingId;
      }

      id = R.id.tvAnswer4;
      TextView tvAnswer4 = rootView.findViewById(id);
      if (tvAnswer4 == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemTestMultipleChoiceBinding((ConstraintLayout) rootView, guideline, layoutAnswer,
          layoutCorrect, layoutIncorrect, tvAnswer1, tvAnswer2, tvAnswer3, tvAnswer4, tvWord);
    }
    // For example, when only tvWord is missing, the first eight lookups pass, id is R.id.tvWord,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
