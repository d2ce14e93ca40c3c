/*
 * Binds the layout_bottom_menu_item layout, a RelativeLayout root with two ImageViews and a
 * TextView, to typed fields. inflate builds the tree, optionally adds it to the given parent, and
 * hands it to bind, which finds the three children by id in order before building the holder.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class LayoutBottomMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgImage;

  /**
   * bind requires both image ids to be present; neither image is optional.
   */
  @NonNull
  public final ImageView imgSecondImage;

  @NonNull
  public final TextView tvBottomText;

  private LayoutBottomMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgImage, @NonNull ImageView imgSecondImage,
      @NonNull TextView tvBottomText) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.imgSecondImage = imgSecondImage;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the add is done explicitly
    // below; a null parent then makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMenuItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imgImage;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.imgSecondImage;
      ImageView imgSecondImage = rootView.findViewById(id);
      if (imgSecondImage == null) {
        break missingId;
      }

      // Final check; reaching the return below means imgImage, imgSecondImage and tvBottomText
      // were all found.
      id = R.id.tvBottomText;
      TextView tvBottomText = rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      return new LayoutBottomMenuItemBinding((RelativeLayout) rootView, imgImage, imgSecondImage,
          tvBottomText);
    }
    // For example, a tree lacking only imgSecondImage breaks at the second check, so id is
    // R.id.imgSecondImage and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
