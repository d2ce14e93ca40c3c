/*
 * Gives typed access to the fragment_reminder layout: a RelativeLayout root with a
 * ConstraintLayout, an ImageView, a LinearLayout, a RecyclerView and a TextView. Callers get an
 * instance from inflate or bind. inflate produces the view tree and delegates to bind, which finds
 * the five children by id in declaration order. If any of them is missing, binding fails with a
 * NullPointerException naming the first absent id, so a partly filled holder is never returned.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class FragmentReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ConstraintLayout, so the view found under this id must be of that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnAddReminder;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final LinearLayout layoutNotReminder;

  @NonNull
  public final RecyclerView rcvReminder;

  @NonNull
  public final TextView tvReminder;

  private FragmentReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout btnAddReminder, @NonNull ImageView imgLock,
      @NonNull LinearLayout layoutNotReminder, @NonNull RecyclerView rcvReminder,
      @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.btnAddReminder = btnAddReminder;
    this.imgLock = imgLock;
    this.layoutNotReminder = layoutNotReminder;
    this.rcvReminder = rcvReminder;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when there is no container: no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    // Attaching after inflation keeps root pointing at the inflated layout rather than at parent,
    // which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAddReminder;
      // findViewById searches rootView and all its descendants, so the id may sit at any depth in
      // the layout.
      ConstraintLayout btnAddReminder = rootView.findViewById(id);
      if (btnAddReminder == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.layoutNotReminder;
      LinearLayout layoutNotReminder = rootView.findViewById(id);
      if (layoutNotReminder == null) {
        break missingId;
      }

      id = R.id.rcvReminder;
      RecyclerView rcvReminder = rootView.findViewById(id);
      if (rcvReminder == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = rootView.findViewById(id);
      if (tvReminder == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a RelativeLayout.
      return new FragmentReminderBinding((RelativeLayout) rootView, btnAddReminder, imgLock,
          layoutNotReminder, rcvReminder, tvReminder);
    }
    // This is reached only through a break. id then holds the view that failed, for example
    // R.id.rcvReminder when the first three views exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
