/*
 * Wraps the view tree of the fragment_jplt layout and gives typed access to its FrameLayout root
 * and its RecyclerView with id rcvJLPT. Callers either inflate the layout through one of the
 * inflate methods or pass an existing view to bind. Both paths end in bind, which looks up the
 * child view and builds the holder.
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

public final class FragmentJpltBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcvJLPT;

  private FragmentJpltBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcvJLPT) {
    this.rootView = rootView;
    this.rcvJLPT = rcvJLPT;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJpltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJpltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while
    // attaching is left to the next step. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_jplt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJpltBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rcvJLPT;
      RecyclerView rcvJLPT = rootView.findViewById(id);
      if (rcvJLPT == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentJpltBinding((FrameLayout) rootView, rcvJLPT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
