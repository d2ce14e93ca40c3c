/*
 * Wraps the notification_alarm layout: a LinearLayout root with an icon and three text views.
 * inflate builds the tree and passes it to bind, which looks up the four children in turn and
 * returns a binding only when all are present. A missing child stops the lookups at once, and the
 * exception names that child's ID.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class NotificationAlarmBinding implements ViewBinding {
  /**
   * Exposed by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNameNoti;

  @NonNull
  public final TextView tvTitle;

  private NotificationAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView tvMessage, @NonNull TextView tvNameNoti, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvMessage = tvMessage;
    this.tvNameNoti = tvNameNoti;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters here; attaching is done separately below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.notification_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run imgIcon, tvMessage, tvNameNoti, tvTitle; if tvMessage and tvTitle are both
    // absent, the break after tvMessage means only tvMessage is reported.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNameNoti;
      TextView tvNameNoti = rootView.findViewById(id);
      if (tvNameNoti == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found; a root that is not a LinearLayout still fails here with
      // ClassCastException.
      return new NotificationAlarmBinding((LinearLayout) rootView, imgIcon, tvMessage, tvNameNoti,
          tvTitle);
    }
    // id still holds the last ID tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
