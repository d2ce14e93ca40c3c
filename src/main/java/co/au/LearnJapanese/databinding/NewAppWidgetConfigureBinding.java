/*
 * Wraps the new_app_widget_configure layout: a LinearLayout root holding a RecyclerView. inflate
 * builds the tree and delegates to bind, which finds the list by ID and returns the binding, or
 * throws naming the ID if it is absent.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class NewAppWidgetConfigureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvWidget;

  private NewAppWidgetConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvWidget) {
    this.rootView = rootView;
    this.rcvWidget = rcvWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.new_app_widget_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAppWidgetConfigureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // rcvWidget is the only required child, so it is the only ID a failure can name.
      id = R.id.rcvWidget;
      RecyclerView rcvWidget = rootView.findViewById(id);
      if (rcvWidget == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new NewAppWidgetConfigureBinding((LinearLayout) rootView, rcvWidget);
    }
    // Reached only when the list was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
