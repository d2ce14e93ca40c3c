/*
 * Binds the layout_primary_button layout, a ConstraintLayout root with a TextView button and a
 * ProgressBar, to typed fields. bind finds the text and progress views by id and uses the root
 * itself as layoutContainer, so getRoot and layoutContainer are one object.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class LayoutPrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  /**
   * Not looked up by id; it is the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ProgressBar progress;

  private LayoutPrimaryButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull ConstraintLayout layoutContainer, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btn = btn;
    this.layoutContainer = layoutContainer;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the root's layout params from parent;
    // attaching is done separately right after.
    View root = inflater.inflate(R.layout.layout_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrimaryButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // Taken between the two lookups. id still holds R.id.btn here, but no break can happen
      // before id is reset to R.id.progress.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.progress;
      // If progress is absent, the error names progress even though btn was found, because this
      // check is the one that breaks.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new LayoutPrimaryButtonBinding((ConstraintLayout) rootView, btn, layoutContainer,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
