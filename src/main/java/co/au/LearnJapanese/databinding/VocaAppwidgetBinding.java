/*
 * Wraps the voca_appwidget layout: a FrameLayout root holding three text views. inflate builds the
 * tree from the layout resource and delegates to bind, which needs all three views and throws
 * naming the first one it cannot find. Once built, the binding keeps the same references for its
 * whole life.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class VocaAppwidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view given to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSmallWdHiragana;

  @NonNull
  public final TextView tvSmallWdMeaning;

  @NonNull
  public final TextView tvSmallWdWord;

  private VocaAppwidgetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSmallWdHiragana, @NonNull TextView tvSmallWdMeaning,
      @NonNull TextView tvSmallWdWord) {
    this.rootView = rootView;
    this.tvSmallWdHiragana = tvSmallWdHiragana;
    this.tvSmallWdMeaning = tvSmallWdMeaning;
    this.tvSmallWdWord = tvSmallWdWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocaAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocaAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attaching here; parent still supplies
    // layout parameters, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.voca_appwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocaAppwidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id set to the view just tried, checked in the order
    // hiragana, meaning, word; if the meaning and word views are both absent, only the meaning
    // view is named.
    missingId: {
      id = R.id.tvSmallWdHiragana;
      TextView tvSmallWdHiragana = rootView.findViewById(id);
      if (tvSmallWdHiragana == null) {
        break missingId;
      }

      id = R.id.tvSmallWdMeaning;
      TextView tvSmallWdMeaning = rootView.findViewById(id);
      if (tvSmallWdMeaning == null) {
        break missingId;
      }

      id = R.id.tvSmallWdWord;
      TextView tvSmallWdWord = rootView.findViewById(id);
      if (tvSmallWdWord == null) {
        break missingId;
      }

      // Reached only after all three views were found; throws ClassCastException if the root is
      // not a FrameLayout.
      return new VocaAppwidgetBinding((FrameLayout) rootView, tvSmallWdHiragana, tvSmallWdMeaning,
          tvSmallWdWord);
    }
    // Builds the message from the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
