/*
 * Holds typed references to the item_test_true_false layout. inflate creates that layout and
 * passes its root to bind. bind resolves the guideline, two result panels and four TextViews by ID
 * in a fixed order. The first view not found aborts binding with an exception naming its ID.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class ItemTestTrueFalseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout layoutCorrectTF;

  @NonNull
  public final RelativeLayout layoutIncorrectTF;

  @NonNull
  public final TextView tvFalse;

  @NonNull
  public final TextView tvRomaji;

  @NonNull
  public final TextView tvTrue;

  @NonNull
  public final TextView tvWord;

  private ItemTestTrueFalseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RelativeLayout layoutCorrectTF,
      @NonNull RelativeLayout layoutIncorrectTF, @NonNull TextView tvFalse,
      @NonNull TextView tvRomaji, @NonNull TextView tvTrue, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layoutCorrectTF = layoutCorrectTF;
    this.layoutIncorrectTF = layoutIncorrectTF;
    this.tvFalse = tvFalse;
    this.tvRomaji = tvRomaji;
    this.tvTrue = tvTrue;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestTrueFalseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestTrueFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root; the parent, if present, still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_test_true_false, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestTrueFalseBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress for the error message.
    int id;
    // Seven lookups run in order and a break skips the return. If tvRomaji and tvWord are both
    // missing, only tvRomaji is reported, because it is checked first.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layoutCorrectTF;
      RelativeLayout layoutCorrectTF = rootView.findViewById(id);
      if (layoutCorrectTF == null) {
        break missingId;
      }

      id = R.id.layoutIncorrectTF;
      RelativeLayout layoutIncorrectTF = rootView.findViewById(id);
      if (layoutIncorrectTF == null) {
        break missingId;
      }

      id = R.id.tvFalse;
      TextView tvFalse = rootView.findViewById(id);
      if (tvFalse == null) {
        break missingId;
      }

      id = R.id.tvRomaji;
      TextView tvRomaji = rootView.findViewById(id);
      if (tvRomaji == null) {
        break missingId;
      }

      id = R.id.tvTrue;
      TextView tvTrue = rootView.findViewById(id);
      if (tvTrue == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only after all seven children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemTestTrueFalseBinding((ConstraintLayout) rootView, guideline, layoutCorrectTF,
          layoutIncorrectTF, tvFalse, tvRomaji, tvTrue, tvWord);
    }
    // Looks up the resource name of the failing ID so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
