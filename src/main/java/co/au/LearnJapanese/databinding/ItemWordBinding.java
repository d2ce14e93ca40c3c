/*
 * Binds the item_word layout, a LinearLayout root with a sound ImageView, two nested LinearLayouts
 * and six TextViews, to typed fields. Either inflate overload creates the tree and hands it to
 * bind, which resolves all nine children by id one after another and builds the holder only when
 * none is missing. The holder keeps references only; it sets no text and attaches no listeners, so
 * filling and reacting to these views is up to the caller.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class ItemWordBinding implements ViewBinding {
  /**
   * Returned by getRoot and the only field that is not public; it is the view to add to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final LinearLayout layoutExtend;

  @NonNull
  public final LinearLayout layoutMean;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvRomaji;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final TextView tvWord;

  private ItemWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSound,
      @NonNull LinearLayout layoutExtend, @NonNull LinearLayout layoutMean,
      @NonNull TextView tvExplain, @NonNull TextView tvMeaning, @NonNull TextView tvRomaji,
      @NonNull TextView tvSample, @NonNull TextView tvTrans, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.imgSound = imgSound;
    this.layoutExtend = layoutExtend;
    this.layoutMean = layoutMean;
    this.tvExplain = tvExplain;
    this.tvMeaning = tvMeaning;
    this.tvRomaji = tvRomaji;
    this.tvSample = tvSample;
    this.tvTrans = tvTrans;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; attachToRoot stays
    // false, and the add, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Nine lookups follow in this fixed order, and the first null one stops the block, so with
      // both imgSound and tvWord absent the error names imgSound.
      id = R.id.imgSound;
      ImageView imgSound = rootView.findViewById(id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.layoutExtend;
      LinearLayout layoutExtend = rootView.findViewById(id);
      if (layoutExtend == null) {
        break missingId;
      }

      id = R.id.layoutMean;
      LinearLayout layoutMean = rootView.findViewById(id);
      if (layoutMean == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = rootView.findViewById(id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvRomaji;
      TextView tvRomaji = rootView.findViewById(id);
      if (tvRomaji == null) {
        break missingId;
      }

      id = R.id.tvSample;
      TextView tvSample = rootView.findViewById(id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      TextView tvTrans = rootView.findViewById(id);
      if (tvTrans == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ItemWordBinding((LinearLayout) rootView, imgSound, layoutExtend, layoutMean,
          tvExplain, tvMeaning, tvRomaji, tvSample, tvTrans, tvWord);
    }
    // id still holds the failed lookup's value, which getResourceName turns into the readable name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
