/*
 * Holds typed references to the views of the item_listening_true_false layout. The inflate
 * overloads inflate that layout and then hand the root to bind, which resolves every required
 * child by ID before calling the private constructor. A lookup that finds nothing stops binding
 * with an exception naming that view, so a returned instance has every field filled.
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

public final class ItemListeningTrueFalseBinding implements ViewBinding {
  /**
   * Returned by getRoot; there is no public field for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgListenerTF;

  @NonNull
  public final RelativeLayout layoutCorrectTF;

  @NonNull
  public final RelativeLayout layoutIncorrectTF;

  @NonNull
  public final LinearLayout layoutTrueFalse;

  @NonNull
  public final TextView tvFalse;

  @NonNull
  public final TextView tvQuest;

  @NonNull
  public final TextView tvTrue;

  private ItemListeningTrueFalseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imgListenerTF,
      @NonNull RelativeLayout layoutCorrectTF, @NonNull RelativeLayout layoutIncorrectTF,
      @NonNull LinearLayout layoutTrueFalse, @NonNull TextView tvFalse, @NonNull TextView tvQuest,
      @NonNull TextView tvTrue) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgListenerTF = imgListenerTF;
    this.layoutCorrectTF = layoutCorrectTF;
    this.layoutIncorrectTF = layoutIncorrectTF;
    this.layoutTrueFalse = layoutTrueFalse;
    this.tvFalse = tvFalse;
    this.tvQuest = tvQuest;
    this.tvTrue = tvTrue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListeningTrueFalseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListeningTrueFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root itself; the optional parent
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_listening_true_false, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeningTrueFalseBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which ID was missing.
    int id;
    // The checks run in a fixed order, and only the first missing view is reported. If both
    // tvFalse and tvTrue are absent, the message names tvFalse.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgListenerTF;
      ImageView imgListenerTF = rootView.findViewById(id);
      if (imgListenerTF == null) {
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

      id = R.id.layoutTrueFalse;
      LinearLayout layoutTrueFalse = rootView.findViewById(id);
      if (layoutTrueFalse == null) {
        break missingId;
      }

      id = R.id.tvFalse;
      TextView tvFalse = rootView.findViewById(id);
      if (tvFalse == null) {
        break missingId;
      }

      id = R.id.tvQuest;
      TextView tvQuest = rootView.findViewById(id);
      if (tvQuest == null) {
        break missingId;
      }

      id = R.id.tvTrue;
      TextView tvTrue = rootView.findViewById(id);
      if (tvTrue == null) {
        break missingId;
      }

      // This cast to ConstraintLayout runs only after all eight lookups succeed.
      return new ItemListeningTrueFalseBinding((ConstraintLayout) rootView, guideline, imgListenerTF,
          layoutCorrectTF, layoutIncorrectTF, layoutTrueFalse, tvFalse, tvQuest, tvTrue);
    }
    // getResourceName turns the integer ID back into its full resource name, e.g. ending in
    // id/tvQuest when the first six lookups passed and tvQuest did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
