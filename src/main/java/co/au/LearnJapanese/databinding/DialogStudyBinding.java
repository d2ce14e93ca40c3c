/*
 * Wraps the dialog_study layout, whose root is a ConstraintLayout, with no child view fields, so
 * inflate and bind only give back that root through getRoot.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class DialogStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogStudyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyBinding bind(@NonNull View rootView) {
    // With no child lookups to do, the only check is on the root itself, which fails fast with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new DialogStudyBinding((ConstraintLayout) rootView);
  }
}
