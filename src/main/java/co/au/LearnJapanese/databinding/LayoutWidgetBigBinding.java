/*
 * Binds the layout_widget_big layout, a RelativeLayout root holding a background image, an opacity
 * FrameLayout, a text LinearLayout, six TextViews and top and bottom views, to typed fields.
 * inflate builds the tree, adds it to a parent only on request, and passes it to bind. bind
 * resolves eleven children by id in a fixed order and reuses the root as layoutContainer. It
 * builds the holder only when every lookup succeeded; otherwise it throws naming the first id not
 * found.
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

public final class LayoutWidgetBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind expects the view with this id to be an ImageView; a view of another class makes the
   * lookup throw ClassCastException.
   */
  @NonNull
  public final ImageView layoutBackground;

  /**
   * Same object as rootView, taken from the root by a cast rather than by id.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutOpacity;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView tvExplainBig;

  @NonNull
  public final TextView tvHiraganaBig;

  @NonNull
  public final TextView tvMeaningBig;

  @NonNull
  public final TextView tvRomajiBig;

  @NonNull
  public final TextView tvTransBig;

  @NonNull
  public final TextView tvWordBig;

  /**
   * viewBot is a FrameLayout while viewTop is an ImageView; bind enforces each type at lookup.
   */
  @NonNull
  public final FrameLayout viewBot;

  @NonNull
  public final ImageView viewTop;

  private LayoutWidgetBigBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView layoutBackground, @NonNull RelativeLayout layoutContainer,
      @NonNull FrameLayout layoutOpacity, @NonNull LinearLayout layoutText,
      @NonNull TextView tvExplainBig, @NonNull TextView tvHiraganaBig,
      @NonNull TextView tvMeaningBig, @NonNull TextView tvRomajiBig, @NonNull TextView tvTransBig,
      @NonNull TextView tvWordBig, @NonNull FrameLayout viewBot, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.layoutContainer = layoutContainer;
    this.layoutOpacity = layoutOpacity;
    this.layoutText = layoutText;
    this.tvExplainBig = tvExplainBig;
    this.tvHiraganaBig = tvHiraganaBig;
    this.tvMeaningBig = tvMeaningBig;
    this.tvRomajiBig = tvRomajiBig;
    this.tvTransBig = tvTransBig;
    this.tvWordBig = tvWordBig;
    this.viewBot = viewBot;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the add below is under this method's control; parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_widget_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetBigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.layoutBackground;
      ImageView layoutBackground = rootView.findViewById(id);
      if (layoutBackground == null) {
        break missingId;
      }

      // No lookup here. id keeps R.id.layoutBackground, but control only continues, so the next
      // assignment replaces it before any break.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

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

      id = R.id.tvExplainBig;
      TextView tvExplainBig = rootView.findViewById(id);
      if (tvExplainBig == null) {
        break missingId;
      }

      id = R.id.tvHiraganaBig;
      TextView tvHiraganaBig = rootView.findViewById(id);
      if (tvHiraganaBig == null) {
        break missingId;
      }

      id = R.id.tvMeaningBig;
      TextView tvMeaningBig = rootView.findViewById(id);
      if (tvMeaningBig == null) {
        break missingId;
      }

      id = R.id.tvRomajiBig;
      TextView tvRomajiBig = rootView.findViewById(id);
      if (tvRomajiBig == null) {
        break missingId;
      }

      id = R.id.tvTransBig;
      TextView tvTransBig = rootView.findViewById(id);
      if (tvTransBig == null) {
        break missingId;
      }

      id = R.id.tvWordBig;
      TextView tvWordBig = rootView.findViewById(id);
      if (tvWordBig == null) {
        break missingId;
      }

      id = R.id.viewBot;
      FrameLayout viewBot = rootView.findViewById(id);
      if (viewBot == null) {
        break missingId;
      }

      // Last of the eleven lookups; if the tree has every view but viewTop, the block breaks here
      // with id set to R.id.viewTop.
      id = R.id.viewTop;
      ImageView viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast twice, here and for layoutContainer above; both casts target the same
      // RelativeLayout object.
      return new LayoutWidgetBigBinding((RelativeLayout) rootView, layoutBackground, layoutContainer,
          layoutOpacity, layoutText, tvExplainBig, tvHiraganaBig, tvMeaningBig, tvRomajiBig,
          tvTransBig, tvWordBig, viewBot, viewTop);
    }
    // getResourceName turns the saved id into a readable name, so the message identifies the
    // missing layout child instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
