/*
 * Gives typed access to ten child views of the fragment_widget_topics layout, rooted at a
 * LinearLayout. Both inflate overloads funnel into bind. bind fetches each child in declaration
 * order and stops at the first absent one, reporting its resource name in a NullPointerException.
 * When every lookup succeeds, the private constructor stores the root and children in final
 * fields. A binding therefore stays fixed to one view tree, which callers reach through getRoot
 * and the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class FragmentWidgetTopicsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is private so that the root is reached only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgRow;

  @NonNull
  public final ConstraintLayout layoutSelectTopic;

  @NonNull
  public final LinearLayout layoutWidgetName;

  @NonNull
  public final ConstraintLayout layoutWidgetRefresh;

  /**
   * tvRefreshTime and tvTimeRefresh are separate views with separate ids, and bind looks up each
   * one on its own.
   */
  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvTimeRefresh;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvWidgetName;

  private FragmentWidgetTopicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLock,
      @NonNull ImageView imgRow, @NonNull ConstraintLayout layoutSelectTopic,
      @NonNull LinearLayout layoutWidgetName, @NonNull ConstraintLayout layoutWidgetRefresh,
      @NonNull TextView tvRefreshTime, @NonNull TextView tvTimeRefresh, @NonNull TextView tvTopic,
      @NonNull TextView tvTopicTitle, @NonNull TextView tvWidgetName) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.imgRow = imgRow;
    this.layoutSelectTopic = layoutSelectTopic;
    this.layoutWidgetName = layoutWidgetName;
    this.layoutWidgetRefresh = layoutWidgetRefresh;
    this.tvRefreshTime = tvRefreshTime;
    this.tvTimeRefresh = tvTimeRefresh;
    this.tvTopic = tvTopic;
    this.tvTopicTitle = tvTopicTitle;
    this.tvWidgetName = tvWidgetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only informs the root's layout parameters, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_widget_topics, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetTopicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ten lookups run in this order, and only the first missing view is named. For example,
    // with imgRow and tvTopic both absent, the message names imgRow.
    missingId: {
      id = R.id.imgLock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgRow;
      ImageView imgRow = rootView.findViewById(id);
      if (imgRow == null) {
        break missingId;
      }

      id = R.id.layoutSelectTopic;
      ConstraintLayout layoutSelectTopic = rootView.findViewById(id);
      if (layoutSelectTopic == null) {
        break missingId;
      }

      id = R.id.layoutWidgetName;
      LinearLayout layoutWidgetName = rootView.findViewById(id);
      if (layoutWidgetName == null) {
        break missingId;
      }

      id = R.id.layoutWidgetRefresh;
      ConstraintLayout layoutWidgetRefresh = rootView.findViewById(id);
      if (layoutWidgetRefresh == null) {
        break missingId;
      }

      id = R.id.tvRefreshTime;
      TextView tvRefreshTime = rootView.findViewById(id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tvTimeRefresh;
      TextView tvTimeRefresh = rootView.findViewById(id);
      if (tvTimeRefresh == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetName;
      TextView tvWidgetName = rootView.findViewById(id);
      if (tvWidgetName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires a LinearLayout
      // root.
      return new FragmentWidgetTopicsBinding((LinearLayout) rootView, imgLock, imgRow,
          layoutSelectTopic, layoutWidgetName, layoutWidgetRefresh, tvRefreshTime, tvTimeRefresh,
          tvTopic, tvTopicTitle, tvWidgetName);
    }
    // id holds the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
