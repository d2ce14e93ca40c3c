/*
 * Holds typed references to the views of the item_topics layout: a LinearLayout root with a
 * RecyclerView and a title TextView. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each child by id and builds the holder only when all are found.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class ItemTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvTopic;

  @NonNull
  public final TextView tvTitle;

  private ItemTopicsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvTopic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvTopic = rcvTopic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it. The add happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rcvTopic;
      RecyclerView rcvTopic = rootView.findViewById(id);
      if (rcvTopic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTopicsBinding((LinearLayout) rootView, rcvTopic, tvTitle);
    }
    // Reached only after a break, so id is the first child not found; for tvTitle the message ends
    // with a name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
