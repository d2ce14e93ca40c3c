/*
 * Binds layout fragment_home, rooted in a ScrollView, to 20 typed fields, one of which is a nested
 * binding rather than a view. inflate inflates the layout and hands the root to bind. bind looks
 * up each view by ID, wraps the view under layoutWord in ItemWordBinding, and passes everything to
 * the private constructor, or throws on the first absent ID. chart is a CombinedChart from the
 * charting library that this class only locates; giving it data is left to the caller.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

import com.github.mikephil.charting.charts.CombinedChart;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The ScrollView root; bind's cast requires the layout's top-level view to be a ScrollView,
   * which can hold only one direct child.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CombinedChart chart;

  /**
   * A ConstraintLayout Guideline, a positioning helper that is not drawn; it is still a required
   * view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgGotIt;

  @NonNull
  public final ImageButton imgLeft;

  @NonNull
  public final ImageButton imgRight;

  @NonNull
  public final ImageView imgSounddd;

  @NonNull
  public final LinearLayout layoutCurrentCommon;

  @NonNull
  public final LinearLayout layoutCurrentGrammar;

  @NonNull
  public final LinearLayout layoutCurrentJLPT;

  @NonNull
  public final LinearLayout layoutCurrentTopic;

  @NonNull
  public final LinearLayout layoutRecent;

  /**
   * A nested binding, not a View: views under the layoutWord ID are reached through it, and
   * layoutWord.getRoot() gives the view that was found.
   */
  @NonNull
  public final ItemWordBinding layoutWord;

  @NonNull
  public final TextView tvCurrentCommon;

  @NonNull
  public final TextView tvCurrentGrammar;

  @NonNull
  public final TextView tvCurrentJLPT;

  @NonNull
  public final TextView tvCurrentTopic;

  @NonNull
  public final TextView tvHourSpent;

  @NonNull
  public final TextView tvTopicMastered;

  @NonNull
  public final TextView tvWordRemembered;

  @NonNull
  public final TextView tvWordStudied;

  /**
   * Stores references only; layoutWord arrives already bound, so building it cannot fail here.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull CombinedChart chart,
      @NonNull Guideline guideline, @NonNull ImageView imgGotIt, @NonNull ImageButton imgLeft,
      @NonNull ImageButton imgRight, @NonNull ImageView imgSounddd,
      @NonNull LinearLayout layoutCurrentCommon, @NonNull LinearLayout layoutCurrentGrammar,
      @NonNull LinearLayout layoutCurrentJLPT, @NonNull LinearLayout layoutCurrentTopic,
      @NonNull LinearLayout layoutRecent, @NonNull ItemWordBinding layoutWord,
      @NonNull TextView tvCurrentCommon, @NonNull TextView tvCurrentGrammar,
      @NonNull TextView tvCurrentJLPT, @NonNull TextView tvCurrentTopic,
      @NonNull TextView tvHourSpent, @NonNull TextView tvTopicMastered,
      @NonNull TextView tvWordRemembered, @NonNull TextView tvWordStudied) {
    this.rootView = rootView;
    this.chart = chart;
    this.guideline = guideline;
    this.imgGotIt = imgGotIt;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgSounddd = imgSounddd;
    this.layoutCurrentCommon = layoutCurrentCommon;
    this.layoutCurrentGrammar = layoutCurrentGrammar;
    this.layoutCurrentJLPT = layoutCurrentJLPT;
    this.layoutCurrentTopic = layoutCurrentTopic;
    this.layoutRecent = layoutRecent;
    this.layoutWord = layoutWord;
    this.tvCurrentCommon = tvCurrentCommon;
    this.tvCurrentGrammar = tvCurrentGrammar;
    this.tvCurrentJLPT = tvCurrentJLPT;
    this.tvCurrentTopic = tvCurrentTopic;
    this.tvHourSpent = tvHourSpent;
    this.tvTopicMastered = tvTopicMastered;
    this.tvWordRemembered = tvWordRemembered;
    this.tvWordStudied = tvWordStudied;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the ScrollView gets no LayoutParams
   * from the XML.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for LayoutParams only; attachment is done by addView after inflating, so parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView; a view found under an expected ID but of another
   * class fails with ClassCastException at its assignment, not with the missing-view exception.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Leaving through break skips the return, so control reaches the throw with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.chart;
      CombinedChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgGotIt;
      ImageView imgGotIt = rootView.findViewById(id);
      if (imgGotIt == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageButton imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageButton imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.imgSounddd;
      ImageView imgSounddd = rootView.findViewById(id);
      if (imgSounddd == null) {
        break missingId;
      }

      id = R.id.layoutCurrentCommon;
      LinearLayout layoutCurrentCommon = rootView.findViewById(id);
      if (layoutCurrentCommon == null) {
        break missingId;
      }

      id = R.id.layoutCurrentGrammar;
      LinearLayout layoutCurrentGrammar = rootView.findViewById(id);
      if (layoutCurrentGrammar == null) {
        break missingId;
      }

      id = R.id.layoutCurrentJLPT;
      LinearLayout layoutCurrentJLPT = rootView.findViewById(id);
      if (layoutCurrentJLPT == null) {
        break missingId;
      }

      id = R.id.layoutCurrentTopic;
      LinearLayout layoutCurrentTopic = rootView.findViewById(id);
      if (layoutCurrentTopic == null) {
        break missingId;
      }

      id = R.id.layoutRecent;
      LinearLayout layoutRecent = rootView.findViewById(id);
      if (layoutRecent == null) {
        break missingId;
      }

      // Fetched as a plain View because it only serves as the root handed to ItemWordBinding.bind,
      // which resolves the views under it; here only its presence is checked.
      id = R.id.layoutWord;
      View layoutWord = rootView.findViewById(id);
      if (layoutWord == null) {
        break missingId;
      }
      // The nested binding is built at this point in the sequence, so anything
      // ItemWordBinding.bind throws surfaces before tvCurrentCommon and the later IDs are checked.
      ItemWordBinding binding_layoutWord = ItemWordBinding.bind(layoutWord);

      id = R.id.tvCurrentCommon;
      TextView tvCurrentCommon = rootView.findViewById(id);
      if (tvCurrentCommon == null) {
        break missingId;
      }

      id = R.id.tvCurrentGrammar;
      TextView tvCurrentGrammar = rootView.findViewById(id);
      if (tvCurrentGrammar == null) {
        break missingId;
      }

      id = R.id.tvCurrentJLPT;
      TextView tvCurrentJLPT = rootView.findViewById(id);
      if (tvCurrentJLPT == null) {
        break missingId;
      }

      id = R.id.tvCurrentTopic;
      TextView tvCurrentTopic = rootView.findViewById(id);
      if (tvCurrentTopic == null) {
        break missingId;
      }

      id = R.id.tvHourSpent;
      TextView tvHourSpent = rootView.findViewById(id);
      if (tvHourSpent == null) {
        break missingId;
      }

      id = R.id.tvTopicMastered;
      TextView tvTopicMastered = rootView.findViewById(id);
      if (tvTopicMastered == null) {
        break missingId;
      }

      id = R.id.tvWordRemembered;
      TextView tvWordRemembered = rootView.findViewById(id);
      if (tvWordRemembered == null) {
        break missingId;
      }

      id = R.id.tvWordStudied;
      TextView tvWordStudied = rootView.findViewById(id);
      if (tvWordStudied == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; binding_layoutWord is passed in place of the
      // raw view, and the ScrollView cast throws ClassCastException if the root is another class.
      return new FragmentHomeBinding((ScrollView) rootView, chart, guideline, imgGotIt, imgLeft,
          imgRight, imgSounddd, layoutCurrentCommon, layoutCurrentGrammar, layoutCurrentJLPT,
          layoutCurrentTopic, layoutRecent, binding_layoutWord, tvCurrentCommon, tvCurrentGrammar,
          tvCurrentJLPT, tvCurrentTopic, tvHourSpent, tvTopicMastered, tvWordRemembered,
          tvWordStudied);
    }
    // For example, an absent tvHourSpent, with all earlier IDs present, yields a message ending in
    // id/tvHourSpent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
