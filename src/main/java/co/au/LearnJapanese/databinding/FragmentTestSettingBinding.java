/*
 * Binds the fragment_test_setting layout, a ConstraintLayout holding sixteen required views, to
 * one object with a final field per view. Creation always runs through bind, whether the caller
 * starts from a LayoutInflater via inflate or from a view tree it already has. bind looks each
 * view up by id in a fixed order, stops at the first gap and throws, and otherwise passes all
 * sixteen views to the private constructor. getRoot then returns the root for display.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

/**
 * Because the constructor is private and bind checks every lookup, each public field of an
 * instance refers to a view found under the same root.
 */
public final class FragmentTestSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four btn fields are declared as LinearLayout, so the layout must use LinearLayout or a
   * subclass for each of those ids; a different widget class causes a ClassCastException at its
   * lookup in bind.
   */
  @NonNull
  public final LinearLayout btnKanaKanji;

  @NonNull
  public final LinearLayout btnKanjiKana;

  @NonNull
  public final LinearLayout btnListening;

  @NonNull
  public final LinearLayout btnMeaning;

  @NonNull
  public final FrameLayout imgClose;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LinearLayout layoutLastScore;

  /**
   * progress is typed as a FrameLayout, so code reaching it through this field gets FrameLayout
   * methods only.
   */
  @NonNull
  public final FrameLayout progress;

  /**
   * Spinner and the three SwitchCompat fields are typed the same way, so their ids must map to
   * those classes in the layout.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwitchCompat switchFeedback;

  @NonNull
  public final SwitchCompat switchMultipleChoice;

  @NonNull
  public final SwitchCompat switchTrueFalse;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLanguageMode;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  private FragmentTestSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnKanaKanji, @NonNull LinearLayout btnKanjiKana,
      @NonNull LinearLayout btnListening, @NonNull LinearLayout btnMeaning,
      @NonNull FrameLayout imgClose, @NonNull ImageView imgSave,
      @NonNull LinearLayout layoutLastScore, @NonNull FrameLayout progress,
      @NonNull Spinner spinner, @NonNull SwitchCompat switchFeedback,
      @NonNull SwitchCompat switchMultipleChoice, @NonNull SwitchCompat switchTrueFalse,
      @NonNull TextView tvCount, @NonNull TextView tvLanguageMode, @NonNull TextView tvScore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKanaKanji = btnKanaKanji;
    this.btnKanjiKana = btnKanjiKana;
    this.btnListening = btnListening;
    this.btnMeaning = btnMeaning;
    this.imgClose = imgClose;
    this.imgSave = imgSave;
    this.layoutLastScore = layoutLastScore;
    this.progress = progress;
    this.spinner = spinner;
    this.switchFeedback = switchFeedback;
    this.switchMultipleChoice = switchMultipleChoice;
    this.switchTrueFalse = switchTrueFalse;
    this.tvCount = tvCount;
    this.tvLanguageMode = tvLanguageMode;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentTestSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, since with attachment it would return the parent
   * rather than the layout root that bind needs. Passing parent still lets it create matching
   * layout params. With attachToParent true, parent must not be null.
   */
  @NonNull
  public static FragmentTestSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in field order, so id at a break is the first missing one; if btnListening and
    // tvTitle were both absent, only btnListening would be reported, after btnKanaKanji and
    // btnKanjiKana succeed.
    missingId: {
      id = R.id.btnKanaKanji;
      LinearLayout btnKanaKanji = rootView.findViewById(id);
      if (btnKanaKanji == null) {
        break missingId;
      }

      id = R.id.btnKanjiKana;
      LinearLayout btnKanjiKana = rootView.findViewById(id);
      if (btnKanjiKana == null) {
        break missingId;
      }

      id = R.id.btnListening;
      LinearLayout btnListening = rootView.findViewById(id);
      if (btnListening == null) {
        break missingId;
      }

      id = R.id.btnMeaning;
      LinearLayout btnMeaning = rootView.findViewById(id);
      if (btnMeaning == null) {
        break missingId;
      }

      id = R.id.imgClose;
      FrameLayout imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = rootView.findViewById(id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.layoutLastScore;
      LinearLayout layoutLastScore = rootView.findViewById(id);
      if (layoutLastScore == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.switchFeedback;
      SwitchCompat switchFeedback = rootView.findViewById(id);
      if (switchFeedback == null) {
        break missingId;
      }

      id = R.id.switchMultipleChoice;
      SwitchCompat switchMultipleChoice = rootView.findViewById(id);
      if (switchMultipleChoice == null) {
        break missingId;
      }

      id = R.id.switchTrueFalse;
      SwitchCompat switchTrueFalse = rootView.findViewById(id);
      if (switchTrueFalse == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvLanguageMode;
      TextView tvLanguageMode = rootView.findViewById(id);
      if (tvLanguageMode == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All sixteen views were found; the cast requires the inflated root itself to be a
      // ConstraintLayout.
      return new FragmentTestSettingBinding((ConstraintLayout) rootView, btnKanaKanji, btnKanjiKana,
          btnListening, btnMeaning, imgClose, imgSave, layoutLastScore, progress, spinner,
          switchFeedback, switchMultipleChoice, switchTrueFalse, tvCount, tvLanguageMode, tvScore,
          tvTitle);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // shows, for instance, id/switchFeedback instead of a number; an id with no resource name
    // would instead raise Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
