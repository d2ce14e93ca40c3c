/*
 * Binds the item_intro layout, a ConstraintLayout root with a heading, a description and an image.
 * The resource ids use underscores while the fields do not, so slideDescs is filled from
 * R.id.slide_descs. bind checks descs, then heading, then image, and throws naming the first
 * absent id. getRoot returns the root.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class ItemIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView slideDescs;

  @NonNull
  public final TextView slideHeading;

  @NonNull
  public final ImageView slideImg;

  private ItemIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView slideDescs,
      @NonNull TextView slideHeading, @NonNull ImageView slideImg) {
    this.rootView = rootView;
    this.slideDescs = slideDescs;
    this.slideHeading = slideHeading;
    this.slideImg = slideImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order. A layout missing both slide_heading and slide_img reports
      // slide_heading.
      id = R.id.slide_descs;
      TextView slideDescs = rootView.findViewById(id);
      if (slideDescs == null) {
        break missingId;
      }

      id = R.id.slide_heading;
      TextView slideHeading = rootView.findViewById(id);
      if (slideHeading == null) {
        break missingId;
      }

      id = R.id.slide_img;
      ImageView slideImg = rootView.findViewById(id);
      if (slideImg == null) {
        break missingId;
      }

      // All three views were found. The cast requires the layout root to be a ConstraintLayout.
      return new ItemIntroBinding((ConstraintLayout) rootView, slideDescs, slideHeading, slideImg);
    }
    // The message uses the resource name, such as package:id/slide_img, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
