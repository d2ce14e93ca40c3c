/*
 * Wraps the fragment_topics layout, a FrameLayout root with one RecyclerView, so callers use the
 * rcvTopics field instead of searching the tree. inflate produces the tree and passes it to bind,
 * which returns a binding only if that RecyclerView is found.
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

public final class FragmentTopicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcvTopics;

  private FragmentTopicsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcvTopics) {
    this.rootView = rootView;
    this.rcvTopics = rcvTopics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied with addView after inflation so bind sees the layout root; it
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure here always names rcvTopics; rootView must be a
    // FrameLayout for the cast below.
    missingId: {
      id = R.id.rcvTopics;
      RecyclerView rcvTopics = rootView.findViewById(id);
      if (rcvTopics == null) {
        break missingId;
      }

      return new FragmentTopicsBinding((FrameLayout) rootView, rcvTopics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
