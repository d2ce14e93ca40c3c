/*
 * Wraps the dialog_widget_detail layout by finding each of its required child views once and
 * holding them in final fields, so callers read fields instead of calling findViewById again.
 * Control runs from either inflate overload into bind, and bind calls the private constructor only
 * after every lookup has succeeded, so a returned binding never holds a null view. The root view
 * must be a ConstraintLayout because bind casts it. Apart from these view references, which are
 * set once in the constructor, the class keeps no state.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class DialogWidgetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLargeWidget;

  @NonNull
  public final LinearLayout contentSmallMedium;

  @NonNull
  public final CardView cvMedium;

  @NonNull
  public final CardView cvSmall;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final TextView tvExplain1;

  @NonNull
  public final TextView tvLargeWidget;

  @NonNull
  public final TextView tvMeaningMedium;

  @NonNull
  public final TextView tvMeaningSmall;

  @NonNull
  public final TextView tvRomajiMedium;

  @NonNull
  public final TextView tvSample1;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSmallMedium;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrans1;

  @NonNull
  public final TextView tvWordMedium;

  @NonNull
  public final TextView tvWordSmall;

  @NonNull
  public final TextView tvWordSubMedium;

  @NonNull
  public final TextView tvWordSubSmall;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogWidgetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLargeWidget, @NonNull LinearLayout contentSmallMedium,
      @NonNull CardView cvMedium, @NonNull CardView cvSmall,
      @NonNull androidx.constraintlayout.widget.Guideline guideline, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutToolbar, @NonNull TextView tvExplain1,
      @NonNull TextView tvLargeWidget, @NonNull TextView tvMeaningMedium,
      @NonNull TextView tvMeaningSmall, @NonNull TextView tvRomajiMedium,
      @NonNull TextView tvSample1, @NonNull TextView tvSave, @NonNull TextView tvSmallMedium,
      @NonNull TextView tvTitle, @NonNull TextView tvTrans1, @NonNull TextView tvWordMedium,
      @NonNull TextView tvWordSmall, @NonNull TextView tvWordSubMedium,
      @NonNull TextView tvWordSubSmall) {
    this.rootView = rootView;
    this.contentLargeWidget = contentLargeWidget;
    this.contentSmallMedium = contentSmallMedium;
    this.cvMedium = cvMedium;
    this.cvSmall = cvSmall;
    this.guideline = guideline;
    this.imgClose = imgClose;
    this.layoutToolbar = layoutToolbar;
    this.tvExplain1 = tvExplain1;
    this.tvLargeWidget = tvLargeWidget;
    this.tvMeaningMedium = tvMeaningMedium;
    this.tvMeaningSmall = tvMeaningSmall;
    this.tvRomajiMedium = tvRomajiMedium;
    this.tvSample1 = tvSample1;
    this.tvSave = tvSave;
    this.tvSmallMedium = tvSmallMedium;
    this.tvTitle = tvTitle;
    this.tvTrans1 = tvTrans1;
    this.tvWordMedium = tvWordMedium;
    this.tvWordSmall = tvWordSmall;
    this.tvWordSubMedium = tvWordSubMedium;
    this.tvWordSubSmall = tvWordSubSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_widget_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWidgetDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labelled block lets every failed lookup jump to one shared throw site below, with id still
    // set to the id that was not found.
    missingId: {
      id = R.id.contentLargeWidget;
      FrameLayout contentLargeWidget = rootView.findViewById(id);
      if (contentLargeWidget == null) {
        break missingId;
      }

      id = R.id.contentSmallMedium;
      LinearLayout contentSmallMedium = rootView.findViewById(id);
      if (contentSmallMedium == null) {
        break missingId;
      }

      id = R.id.cvMedium;
      CardView cvMedium = rootView.findViewById(id);
      if (cvMedium == null) {
        break missingId;
      }

      id = R.id.cvSmall;
      CardView cvSmall = rootView.findViewById(id);
      if (cvSmall == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline is written with its full package name because it has no import here.
      androidx.constraintlayout.widget.Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tvExplain1;
      TextView tvExplain1 = rootView.findViewById(id);
      if (tvExplain1 == null) {
        break missingId;
      }

      id = R.id.tvLargeWidget;
      TextView tvLargeWidget = rootView.findViewById(id);
      if (tvLargeWidget == null) {
        break missingId;
      }

      id = R.id.tvMeaningMedium;
      TextView tvMeaningMedium = rootView.findViewById(id);
      if (tvMeaningMedium == null) {
        break missingId;
      }

      id = R.id.tvMeaningSmall;
      TextView tvMeaningSmall = rootView.findViewById(id);
      if (tvMeaningSmall == null) {
        break missingId;
      }

      id = R.id.tvRomajiMedium;
      TextView tvRomajiMedium = rootView.findViewById(id);
      if (tvRomajiMedium == null) {
        break missingId;
      }

      id = R.id.tvSample1;
      TextView tvSample1 = rootView.findViewById(id);
      if (tvSample1 == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSmallMedium;
      TextView tvSmallMedium = rootView.findViewById(id);
      if (tvSmallMedium == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrans1;
      TextView tvTrans1 = rootView.findViewById(id);
      if (tvTrans1 == null) {
        break missingId;
      }

      id = R.id.tvWordMedium;
      TextView tvWordMedium = rootView.findViewById(id);
      if (tvWordMedium == null) {
        break missingId;
      }

      id = R.id.tvWordSmall;
      TextView tvWordSmall = rootView.findViewById(id);
      if (tvWordSmall == null) {
        break missingId;
      }

      id = R.id.tvWordSubMedium;
      TextView tvWordSubMedium = rootView.findViewById(id);
      if (tvWordSubMedium == null) {
        break missingId;
      }

      id = R.id.tvWordSubSmall;
      TextView tvWordSubSmall = rootView.findViewById(id);
      if (tvWordSubSmall == null) {
        break missingId;
      }

      // Casts the root view itself; a root of another type fails with a ClassCastException rather
      // than the named-view message below.
      return new DialogWidgetDetailBinding((ConstraintLayout) rootView, contentLargeWidget,
          contentSmallMedium, cvMedium, cvSmall, guideline, imgClose, layoutToolbar, tvExplain1,
          tvLargeWidget, tvMeaningMedium, tvMeaningSmall, tvRomajiMedium, tvSample1, tvSave,
          tvSmallMedium, tvTitle, tvTrans1, tvWordMedium, tvWordSmall, tvWordSubMedium,
          tvWordSubSmall);
    }
    // Reached only through a break, so id always holds an id that was looked up and not found;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
