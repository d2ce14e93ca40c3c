/*
 * Binds the item_widget layout, a ConstraintLayout root holding an ImageView and a name TextView,
 * to typed fields. inflate creates the tree using the parent only as a layout-params source,
 * optionally adds it to that parent, then bind resolves every child by id before any holder
 * exists.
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

public final class ItemWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView layoutDemo;

  @NonNull
  public final TextView tvWidgetName;

  private ItemWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView layoutDemo,
      @NonNull TextView tvWidgetName) {
    this.rootView = rootView;
    this.layoutDemo = layoutDemo;
    this.tvWidgetName = tvWidgetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied, since there is no container to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in a fixed order, layoutDemo then tvWidgetName, so if both are absent the
      // error names layoutDemo.
      id = R.id.layoutDemo;
      ImageView layoutDemo = rootView.findViewById(id);
      if (layoutDemo == null) {
        break missingId;
      }

      id = R.id.tvWidgetName;
      TextView tvWidgetName = rootView.findViewById(id);
      if (tvWidgetName == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new ItemWidgetBinding((ConstraintLayout) rootView, layoutDemo, tvWidgetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
