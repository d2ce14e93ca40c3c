/*
 * Holds typed references to the item_reminder layout, whose root is a CardView holding a
 * LinearLayout, a SwitchCompat and two TextViews. The inflate overloads inflate the layout and
 * pass its root to bind. bind checks the four child IDs in turn and throws an exception naming the
 * first one missing, so a returned binding has no null fields.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class ItemReminderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutTitleTopic;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemReminderBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutTitleTopic, @NonNull SwitchCompat switchCompat,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTitleTopic = layoutTitleTopic;
    this.switchCompat = switchCompat;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the CardView root itself. The parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_reminder, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it is the one that was not found.
    int id;
    // For example, if the layout lacks only switchCompat, the first lookup passes and the second
    // breaks here with id set to R.id.switchCompat.
    missingId: {
      id = R.id.layoutTitleTopic;
      LinearLayout layoutTitleTopic = rootView.findViewById(id);
      if (layoutTitleTopic == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = rootView.findViewById(id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of another type fails with ClassCastException once
      // all four children are found.
      return new ItemReminderBinding((CardView) rootView, layoutTitleTopic, switchCompat, tvTime,
          tvTitle);
    }
    // Converts the numeric ID to its full resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
