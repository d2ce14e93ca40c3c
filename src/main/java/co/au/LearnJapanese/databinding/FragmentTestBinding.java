/*
 * Wraps the fragment_test layout, a LinearLayout root with four required children, in an object
 * whose fields reach those children directly. Both inflate methods lead into bind, which resolves
 * each child by id once and throws if one is absent, so a built binding never holds a null view.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvTest;

  @NonNull
  public final TextView tvProgress;

  private FragmentTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvTest,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.progressBar = progressBar;
    this.rcvTest = rcvTest;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are left for whoever adds it to a container
   * later.
   */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater, since that would return the parent instead of
   * the layout root; addView attaches afterwards and needs parent to be non-null.
   */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // When several views are missing, only the first in this order (imgClose, progressBar,
    // rcvTest, tvProgress) is reported.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvTest;
      RecyclerView rcvTest = rootView.findViewById(id);
      if (rcvTest == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTestBinding((LinearLayout) rootView, imgClose, progressBar, rcvTest,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
