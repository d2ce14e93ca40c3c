/*
 * Wraps the widget_medium_size layout: a RelativeLayout root containing one ImageView, exposed as
 * cvMedium. inflate builds the tree and delegates to bind, which returns the binding once that
 * image view is found or throws naming its ID.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class WidgetMediumSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cvMedium;

  private WidgetMediumSizeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cvMedium) {
    this.rootView = rootView;
    this.cvMedium = cvMedium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMediumSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMediumSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; a true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.widget_medium_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMediumSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The single required child here is an ImageView looked up by ID, unlike the medium card
      // binding, which takes its cvMedium from the root.
      id = R.id.cvMedium;
      ImageView cvMedium = rootView.findViewById(id);
      if (cvMedium == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException.
      return new WidgetMediumSizeBinding((RelativeLayout) rootView, cvMedium);
    }
    // Names the missing ID by its full resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
