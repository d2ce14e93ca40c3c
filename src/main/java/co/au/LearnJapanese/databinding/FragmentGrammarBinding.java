/*
 * Binds layout fragment_grammar, whose root must be a FrameLayout, to a binding holding one
 * RecyclerView; inflate inflates the layout and passes the root to bind, which finds rcvGrammar or
 * throws naming that ID.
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

public final class FragmentGrammarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The list found under ID rcvGrammar; nothing here sets its adapter or layout manager, so the
   * caller must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView rcvGrammar;

  private FragmentGrammarBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcvGrammar) {
    this.rootView = rootView;
    this.rcvGrammar = rcvGrammar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrammarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.rcvGrammar;
      RecyclerView rcvGrammar = rootView.findViewById(id);
      if (rcvGrammar == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top-level view
      // is another class.
      return new FragmentGrammarBinding((FrameLayout) rootView, rcvGrammar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
