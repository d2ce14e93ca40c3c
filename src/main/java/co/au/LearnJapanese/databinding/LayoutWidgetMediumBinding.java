/*
 * Holds direct references to the views of the layout_widget_medium layout, so callers reach the
 * background image, the opacity and edge frames, the text container and its four text views
 * without repeated lookups. An instance comes from inflate, which builds the tree from the layout
 * resource and hands it to bind, or from bind alone when the tree already exists. bind looks up
 * all ten required IDs under the root and builds the object only if every one is found; otherwise
 * it throws, naming the first missing ID. The references are final and never change after
 * construction.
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

public final class LayoutWidgetMediumBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * RelativeLayout.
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
  public final TextView tvMedWdHiragana;

  @NonNull
  public final TextView tvMedWdMeaning;

  @NonNull
  public final TextView tvMedWdRomaji;

  @NonNull
  public final TextView tvMedWdWord;

  @NonNull
  public final FrameLayout viewBot;

  @NonNull
  public final FrameLayout viewTop;

  private LayoutWidgetMediumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView layoutBackground, @NonNull RelativeLayout layoutContainer,
      @NonNull FrameLayout layoutOpacity, @NonNull LinearLayout layoutText,
      @NonNull TextView tvMedWdHiragana, @NonNull TextView tvMedWdMeaning,
      @NonNull TextView tvMedWdRomaji, @NonNull TextView tvMedWdWord, @NonNull FrameLayout viewBot,
      @NonNull FrameLayout viewTop) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.layoutContainer = layoutContainer;
    this.layoutOpacity = layoutOpacity;
    this.layoutText = layoutText;
    this.tvMedWdHiragana = tvMedWdHiragana;
    this.tvMedWdMeaning = tvMedWdMeaning;
    this.tvMedWdRomaji = tvMedWdRomaji;
    this.tvMedWdWord = tvMedWdWord;
    this.viewBot = viewBot;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout parameters
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attaching lets the inflater derive the root's layout parameters
    // from parent, while attaching happens below only on request; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_widget_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as a tree supplied from outside, so a
    // layout lacking one of the IDs fails here as well.
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetMediumBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block with id still holding the ID just tried,
    // so the code after the block names exactly that view. The checks run in field order, so if
    // both layoutText and viewTop are absent, only layoutText is reported.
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

      id = R.id.tvMedWdHiragana;
      TextView tvMedWdHiragana = rootView.findViewById(id);
      if (tvMedWdHiragana == null) {
        break missingId;
      }

      id = R.id.tvMedWdMeaning;
      TextView tvMedWdMeaning = rootView.findViewById(id);
      if (tvMedWdMeaning == null) {
        break missingId;
      }

      id = R.id.tvMedWdRomaji;
      TextView tvMedWdRomaji = rootView.findViewById(id);
      if (tvMedWdRomaji == null) {
        break missingId;
      }

      id = R.id.tvMedWdWord;
      TextView tvMedWdWord = rootView.findViewById(id);
      if (tvMedWdWord == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new LayoutWidgetMediumBinding((RelativeLayout) rootView, layoutBackground,
          layoutContainer, layoutOpacity, layoutText, tvMedWdHiragana, tvMedWdMeaning,
          tvMedWdRomaji, tvMedWdWord, viewBot, viewTop);
    }
    // getResourceName gives the ID's full name in package:type/entry form, which becomes the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
