/*
 * Holds typed references to the item_topic layout, a CardView root with two images and two texts.
 * inflate creates the layout and passes the root to bind, which looks up four children by ID. bind
 * also reuses the root as the layoutContainer field, so that field and getRoot return the same
 * object.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Like the other view fields, set once in the constructor from bind's lookups.
   */
  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgTopic;

  /**
   * Not looked up by ID; bind fills it with the root view itself.
   */
  @NonNull
  public final CardView layoutContainer;

  @NonNull
  public final TextView tvTopicCountWord;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemTopicBinding(@NonNull CardView rootView, @NonNull ImageView imgLock,
      @NonNull ImageView imgTopic, @NonNull CardView layoutContainer,
      @NonNull TextView tvTopicCountWord, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.imgTopic = imgTopic;
    this.layoutContainer = layoutContainer;
    this.tvTopicCountWord = tvTopicCountWord;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the CardView root, which bind then casts.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the exception can name a missing view.
    int id;
    // Lookups run imgLock, imgTopic, tvTopicCountWord, tvTopicTitle; the first one that returns
    // null breaks to the throw.
    missingId: {
      id = R.id.imgLock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgTopic;
      ImageView imgTopic = rootView.findViewById(id);
      if (imgTopic == null) {
        break missingId;
      }

      // The root card itself serves as the container view.
      CardView layoutContainer = (CardView) rootView;

      // The cast above runs before this lookup, so a root that is not a CardView throws
      // ClassCastException even if this view or tvTopicTitle is missing.
      id = R.id.tvTopicCountWord;
      TextView tvTopicCountWord = rootView.findViewById(id);
      if (tvTopicCountWord == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // rootView and layoutContainer are the same object.
      return new ItemTopicBinding((CardView) rootView, imgLock, imgTopic, layoutContainer,
          tvTopicCountWord, tvTopicTitle);
    }
    // For example, if only tvTopicTitle is missing, the three earlier lookups pass and the message
    // names tvTopicTitle's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
