package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

/**
 * Binding for R.layout.widget_medium_size_configure. The root must be a ConstraintLayout, and both
 * layoutNoData and rcvWidget are required.
 */
public final class WidgetMediumSizeConfigureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutNoData;

  @NonNull
  public final RecyclerView rcvWidget;

  private WidgetMediumSizeConfigureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutNoData, @NonNull RecyclerView rcvWidget) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rcvWidget = rcvWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMediumSizeConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMediumSizeConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.widget_medium_size_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMediumSizeConfigureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // layoutNoData is checked before rcvWidget. If both are missing, only layoutNoData is named
      // in the exception.
      id = R.id.layoutNoData;
      FrameLayout layoutNoData = rootView.findViewById(id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rcvWidget;
      RecyclerView rcvWidget = rootView.findViewById(id);
      if (rcvWidget == null) {
        break missingId;
      }

      // The root is cast only after both views are found, so a missing view is reported in
      // preference to a wrong root type.
      return new WidgetMediumSizeConfigureBinding((ConstraintLayout) rootView, layoutNoData,
          rcvWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
