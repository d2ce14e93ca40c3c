/*
 * Holds typed references to the four child views of the item_listword layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and delegate to bind, which finds each
 * child by ID and fails with an exception naming the first one it cannot find.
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

public final class ItemListwordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView tvHiragana;

  @NonNull
  public final TextView tvTitleEN;

  @NonNull
  public final TextView tvWord;

  private ItemListwordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChecked,
      @NonNull TextView tvHiragana, @NonNull TextView tvTitleEN, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.tvHiragana = tvHiragana;
    this.tvTitleEN = tvTitleEN;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListwordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root; attaching, if requested,
    // happens just below.
    View root = inflater.inflate(R.layout.item_listword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListwordBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the exception below can name it.
    int id;
    // Lookups run in order imgChecked, tvHiragana, tvTitleEN, tvWord. If tvTitleEN and tvWord are
    // both missing, only tvTitleEN is reported.
    missingId: {
      id = R.id.imgChecked;
      ImageView imgChecked = rootView.findViewById(id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.tvHiragana;
      TextView tvHiragana = rootView.findViewById(id);
      if (tvHiragana == null) {
        break missingId;
      }

      id = R.id.tvTitleEN;
      TextView tvTitleEN = rootView.findViewById(id);
      if (tvTitleEN == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemListwordBinding((LinearLayout) rootView, imgChecked, tvHiragana, tvTitleEN,
          tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
