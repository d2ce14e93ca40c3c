/*
 * Provides typed fields for the six required children of the fragment_widget layout under its
 * ConstraintLayout root. Either inflate method builds the tree and passes it to bind, and bind can
 * also wrap a tree created elsewhere. It resolves each child once, throws naming the first absent
 * id, and otherwise returns a binding whose references never change.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class FragmentWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAddReminder is declared as ConstraintLayout, so that id must point to a ConstraintLayout or
   * subclass in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout btnAddReminder;

  @NonNull
  public final FrameLayout contentHeader;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final LinearLayout layoutNotWidget;

  @NonNull
  public final LinearLayout layoutWidget;

  @NonNull
  public final RecyclerView rcvWidget;

  private FragmentWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddReminder, @NonNull FrameLayout contentHeader,
      @NonNull ImageView imgLock, @NonNull LinearLayout layoutNotWidget,
      @NonNull LinearLayout layoutWidget, @NonNull RecyclerView rcvWidget) {
    this.rootView = rootView;
    this.btnAddReminder = btnAddReminder;
    this.contentHeader = contentHeader;
    this.imgLock = imgLock;
    this.layoutNotWidget = layoutNotWidget;
    this.layoutWidget = layoutWidget;
    this.rcvWidget = rcvWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is returned unattached and without parent-derived layout params; the caller adds it
   * to a container.
   */
  @NonNull
  public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching through the inflater would return parent instead of the inflated root, so addView
   * does it afterwards; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Order matters only for reporting: if layoutWidget and rcvWidget are both missing, the error
    // names layoutWidget, the earlier lookup.
    missingId: {
      id = R.id.btnAddReminder;
      ConstraintLayout btnAddReminder = rootView.findViewById(id);
      if (btnAddReminder == null) {
        break missingId;
      }

      id = R.id.contentHeader;
      FrameLayout contentHeader = rootView.findViewById(id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.layoutNotWidget;
      LinearLayout layoutNotWidget = rootView.findViewById(id);
      if (layoutNotWidget == null) {
        break missingId;
      }

      id = R.id.layoutWidget;
      LinearLayout layoutWidget = rootView.findViewById(id);
      if (layoutWidget == null) {
        break missingId;
      }

      id = R.id.rcvWidget;
      RecyclerView rcvWidget = rootView.findViewById(id);
      if (rcvWidget == null) {
        break missingId;
      }

      // The cast relies on the root element being a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWidgetBinding((ConstraintLayout) rootView, btnAddReminder, contentHeader,
          imgLock, layoutNotWidget, layoutWidget, rcvWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
