/*
 * Wraps the fragment_widget_theme layout, whose FrameLayout root holds a single RecyclerView.
 * inflate builds the tree, and bind resolves the one child by id, throwing if it is absent.
 * getRoot exposes the root so the caller can place it.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class FragmentWidgetThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcvTheme;

  private FragmentWidgetThemeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcvTheme) {
    this.rootView = rootView;
    this.rcvTheme = rcvTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent only shapes the root's layout parameters,
    // and addView below attaches it when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_widget_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is only one lookup, so a failure always reports the resource name of rcvTheme.
    missingId: {
      id = R.id.rcvTheme;
      RecyclerView rcvTheme = rootView.findViewById(id);
      if (rcvTheme == null) {
        break missingId;
      }

      // Casting to FrameLayout throws a ClassCastException if the layout root is another type.
      return new FragmentWidgetThemeBinding((FrameLayout) rootView, rcvTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
