/*
 * Holds direct references to the views of the layout_widget_small layout: a background image, the
 * opacity and edge frames, and a text container with three text views. inflate builds the tree
 * from the layout resource and passes it to bind, and bind can also be called alone on a tree that
 * already exists. bind requires all nine IDs and stops at the first one it cannot find, throwing
 * with that ID's name; only a complete set produces an instance.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class LayoutWidgetSmallBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView layoutBackground;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutOpacity;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView tvSmallWdHiragana;

  @NonNull
  public final TextView tvSmallWdMeaning;

  @NonNull
  public final TextView tvSmallWdWord;

  @NonNull
  public final FrameLayout viewBot;

  @NonNull
  public final FrameLayout viewTop;

  private LayoutWidgetSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView layoutBackground, @NonNull RelativeLayout layoutContainer,
      @NonNull FrameLayout layoutOpacity, @NonNull LinearLayout layoutText,
      @NonNull TextView tvSmallWdHiragana, @NonNull TextView tvSmallWdMeaning,
      @NonNull TextView tvSmallWdWord, @NonNull FrameLayout viewBot, @NonNull FrameLayout viewTop) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.layoutContainer = layoutContainer;
    this.layoutOpacity = layoutOpacity;
    this.layoutText = layoutText;
    this.tvSmallWdHiragana = tvSmallWdHiragana;
    this.tvSmallWdMeaning = tvSmallWdMeaning;
    this.tvSmallWdWord = tvSmallWdWord;
    this.viewBot = viewBot;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; parent only supplies layout parameters,
    // and it is added to parent below only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup, so breaking out leaves it on the ID that came back null.
    // Lookups run in field order; for example, if tvSmallWdMeaning and viewBot are both absent,
    // the error names tvSmallWdMeaning.
    missingId: {
      id = R.id.layoutBackground;
      ImageView layoutBackground = rootView.findViewById(id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      RelativeLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutOpacity;
      FrameLayout layoutOpacity = rootView.findViewById(id);
      if (layoutOpacity == null) {
        break missingId;
      }

      id = R.id.layoutText;
      LinearLayout layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }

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

      id = R.id.viewBot;
      FrameLayout viewBot = rootView.findViewById(id);
      if (viewBot == null) {
        break missingId;
      }

      id = R.id.viewTop;
      FrameLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // All nine views were found; casting the root fails with ClassCastException if it is not a
      // RelativeLayout, even though every child was present.
      return new LayoutWidgetSmallBinding((RelativeLayout) rootView, layoutBackground,
          layoutContainer, layoutOpacity, layoutText, tvSmallWdHiragana, tvSmallWdMeaning,
          tvSmallWdWord, viewBot, viewTop);
    }
    // Only reached through a break, turning the remembered ID into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
