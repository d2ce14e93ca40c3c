/*
 * Binds the item_color layout: a FrameLayout root wrapping one CardView, exposed as imgColor.
 * inflate creates the tree, bind resolves the card or throws an exception naming it, and getRoot
 * returns the FrameLayout.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * imgColor is a CardView, not an ImageView, so callers work with it through CardView and View
   * methods.
   */
  @NonNull
  public final CardView imgColor;

  private ItemColorBinding(@NonNull FrameLayout rootView, @NonNull CardView imgColor) {
    this.rootView = rootView;
    this.imgColor = imgColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so only when attachToParent is true, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgColor;
      // The result is assigned to a CardView, so the view with this id must be a CardView or the
      // assignment throws a ClassCastException.
      CardView imgColor = rootView.findViewById(id);
      if (imgColor == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ItemColorBinding((FrameLayout) rootView, imgColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
