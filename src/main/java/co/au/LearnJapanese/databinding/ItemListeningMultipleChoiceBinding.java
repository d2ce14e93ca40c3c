/*
 * Holds typed references to the views of the item_listening_multiple_choice layout so callers
 * reach them without repeated lookups. Both inflate overloads create the layout and pass its root
 * to bind; bind looks up each required child by ID and builds the instance through the private
 * constructor. Callers that already hold a view can call bind directly. The fields are final, so a
 * binding stays tied to the view tree it was made from.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class ItemListeningMultipleChoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ConstraintLayout type
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgListener;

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

  private ItemListeningMultipleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imgListener,
      @NonNull LinearLayout layoutAnswer, @NonNull RelativeLayout layoutCorrect,
      @NonNull RelativeLayout layoutIncorrect, @NonNull TextView tvAnswer1,
      @NonNull TextView tvAnswer2, @NonNull TextView tvAnswer3, @NonNull TextView tvAnswer4) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgListener = imgListener;
    this.layoutAnswer = layoutAnswer;
    this.layoutCorrect = layoutCorrect;
    this.layoutIncorrect = layoutIncorrect;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvAnswer4 = tvAnswer4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListeningMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated view gets no parent-derived layout parameters and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListeningMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent. A given parent still supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_listening_multiple_choice, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeningMultipleChoiceBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below. The return inside is
    // reached only when all nine lookups succeed.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgListener;
      ImageView imgListener = rootView.findViewById(id);
      if (imgListener == null) {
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

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ItemListeningMultipleChoiceBinding((ConstraintLayout) rootView, guideline,
          imgListener, layoutAnswer, layoutCorrect, layoutIncorrect, tvAnswer1, tvAnswer2, tvAnswer3,
          tvAnswer4);
    }
    // For example, if only tvAnswer3 is absent, the first seven lookups pass and id is
    // R.id.tvAnswer3. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
