/*
 * Wraps the voca_widget_medium layout, whose root is a CardView that is itself exposed as
 * cvMedium, alongside four text views. inflate builds the tree and delegates to bind. bind takes
 * cvMedium from the root directly and looks up only the four text views, throwing with the first
 * missing ID. So getRoot and cvMedium return the same object.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class VocaWidgetMediumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMedium;

  @NonNull
  public final TextView tvMedWdHiragana;

  @NonNull
  public final TextView tvMedWdMeaning;

  @NonNull
  public final TextView tvMedWdRomaji;

  @NonNull
  public final TextView tvMedWdWord;

  private VocaWidgetMediumBinding(@NonNull CardView rootView, @NonNull CardView cvMedium,
      @NonNull TextView tvMedWdHiragana, @NonNull TextView tvMedWdMeaning,
      @NonNull TextView tvMedWdRomaji, @NonNull TextView tvMedWdWord) {
    this.rootView = rootView;
    this.cvMedium = cvMedium;
    this.tvMedWdHiragana = tvMedWdHiragana;
    this.tvMedWdMeaning = tvMedWdMeaning;
    this.tvMedWdRomaji = tvMedWdRomaji;
    this.tvMedWdWord = tvMedWdWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VocaWidgetMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocaWidgetMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root; attaching is done below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.voca_widget_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocaWidgetMediumBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The cast that follows runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when every text view is present; id is not yet set then, but no
    // break can happen before it is.
    missingId: {
      // The root card itself is the cvMedium view.
      CardView cvMedium = (CardView) rootView;

      // No ID lookup is made for cvMedium, so a failure can only name one of the four text views,
      // checked in field order.
      id = R.id.tvMedWdHiragana;
      TextView tvMedWdHiragana = rootView.findViewById(id);
      if (tvMedWdHiragana == null) {
        break missingId;
      }

      id = R.id.tvMedWdMeaning;
      TextView tvMedWdMeaning = rootView.findViewById(id);
      if (tvMedWdMeaning == null) {
        break missingId;
      }

      id = R.id.tvMedWdRomaji;
      TextView tvMedWdRomaji = rootView.findViewById(id);
      if (tvMedWdRomaji == null) {
        break missingId;
      }

      id = R.id.tvMedWdWord;
      TextView tvMedWdWord = rootView.findViewById(id);
      if (tvMedWdWord == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as cvMedium.
      return new VocaWidgetMediumBinding((CardView) rootView, cvMedium, tvMedWdHiragana,
          tvMedWdMeaning, tvMedWdRomaji, tvMedWdWord);
    }
    // id holds the text view ID that came back null when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
