/*
 * Binds the item_widget_theme layout, whose root is a CardView with three ImageViews for lock,
 * preview and selection. inflate builds the tree and passes it to bind. bind resolves the three
 * images by id in order and reuses the root itself as layoutContainer, so getRoot and
 * layoutContainer return the same CardView.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class ItemWidgetThemeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Same object as rootView, not a separate child; changes made through either field affect the
   * one card.
   */
  @NonNull
  public final CardView layoutContainer;

  private ItemWidgetThemeBinding(@NonNull CardView rootView, @NonNull ImageView imgLock,
      @NonNull ImageView imgPreview, @NonNull ImageView imgSelected,
      @NonNull CardView layoutContainer) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.imgPreview = imgPreview;
    this.imgSelected = imgSelected;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_theme, parent, false);
    // attachToParent true with a null parent would call addView on null, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetThemeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imgLock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = rootView.findViewById(id);
      if (imgSelected == null) {
        break missingId;
      }

      // No id lookup is done here because layoutContainer is the root. id keeps its last value,
      // R.id.imgSelected, but the block cannot break after this point.
      CardView layoutContainer = (CardView) rootView;

      return new ItemWidgetThemeBinding((CardView) rootView, imgLock, imgPreview, imgSelected,
          layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
