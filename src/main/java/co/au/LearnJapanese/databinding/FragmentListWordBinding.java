/*
 * Binds the fragment_list_word layout: a RelativeLayout root holding three nested button layouts,
 * two FrameLayouts, three LinearLayouts, a NestedScrollView, a RecyclerView and six TextViews.
 * inflate builds the tree and passes it to bind. bind resolves sixteen child ids in a fixed order
 * and stops at the first one it cannot find. The three button entries are not kept as raw views:
 * each found view goes to ItemButtonBinding.bind, and callers reach their inner views through
 * those nested holders.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class FragmentListWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested holder built from the view with id btnSetWidget, not the view itself;
   * btnStudy and btnTest follow the same pattern.
   */
  @NonNull
  public final ItemButtonBinding btnSetWidget;

  @NonNull
  public final ItemButtonBinding btnStudy;

  @NonNull
  public final ItemButtonBinding btnTest;

  @NonNull
  public final FrameLayout imgCloseActivity;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final FrameLayout layoutProgressBar;

  @NonNull
  public final LinearLayout layoutText1;

  @NonNull
  public final LinearLayout layoutText2;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rcvListWord;

  @NonNull
  public final TextView tvLastStudied;

  @NonNull
  public final TextView tvRemember;

  @NonNull
  public final TextView tvStudied;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPhrases;

  /**
   * The constructor receives views that bind has already resolved and does no checks of its own,
   * which is why it is private and reached only through bind.
   */
  private FragmentListWordBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemButtonBinding btnSetWidget, @NonNull ItemButtonBinding btnStudy,
      @NonNull ItemButtonBinding btnTest, @NonNull FrameLayout imgCloseActivity,
      @NonNull LinearLayout layoutButton, @NonNull FrameLayout layoutProgressBar,
      @NonNull LinearLayout layoutText1, @NonNull LinearLayout layoutText2,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rcvListWord,
      @NonNull TextView tvLastStudied, @NonNull TextView tvRemember, @NonNull TextView tvStudied,
      @NonNull TextView tvStudyTime, @NonNull TextView tvTitle, @NonNull TextView tvTotalPhrases) {
    this.rootView = rootView;
    this.btnSetWidget = btnSetWidget;
    this.btnStudy = btnStudy;
    this.btnTest = btnTest;
    this.imgCloseActivity = imgCloseActivity;
    this.layoutButton = layoutButton;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutText1 = layoutText1;
    this.layoutText2 = layoutText2;
    this.nestedScroll = nestedScroll;
    this.rcvListWord = rcvListWord;
    this.tvLastStudied = tvLastStudied;
    this.tvRemember = tvRemember;
    this.tvStudied = tvStudied;
    this.tvStudyTime = tvStudyTime;
    this.tvTitle = tvTitle;
    this.tvTotalPhrases = tvTotalPhrases;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params. Attaching happens below only when asked for, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_list_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSetWidget;
      // The view is looked up as a plain View because only its presence is checked before it is
      // wrapped in a nested holder.
      View btnSetWidget = rootView.findViewById(id);
      if (btnSetWidget == null) {
        break missingId;
      }
      // The nested holder is created before the later lookups run, so ItemButtonBinding.bind has
      // already been called even if a later id turns out to be missing and the method throws.
      ItemButtonBinding binding_btnSetWidget = ItemButtonBinding.bind(btnSetWidget);

      id = R.id.btnStudy;
      View btnStudy = rootView.findViewById(id);
      if (btnStudy == null) {
        break missingId;
      }
      ItemButtonBinding binding_btnStudy = ItemButtonBinding.bind(btnStudy);

      id = R.id.btnTest;
      View btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }
      ItemButtonBinding binding_btnTest = ItemButtonBinding.bind(btnTest);

      id = R.id.imgCloseActivity;
      FrameLayout imgCloseActivity = rootView.findViewById(id);
      if (imgCloseActivity == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      FrameLayout layoutProgressBar = rootView.findViewById(id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.layoutText1;
      LinearLayout layoutText1 = rootView.findViewById(id);
      if (layoutText1 == null) {
        break missingId;
      }

      id = R.id.layoutText2;
      LinearLayout layoutText2 = rootView.findViewById(id);
      if (layoutText2 == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rcvListWord;
      RecyclerView rcvListWord = rootView.findViewById(id);
      if (rcvListWord == null) {
        break missingId;
      }

      id = R.id.tvLastStudied;
      TextView tvLastStudied = rootView.findViewById(id);
      if (tvLastStudied == null) {
        break missingId;
      }

      id = R.id.tvRemember;
      TextView tvRemember = rootView.findViewById(id);
      if (tvRemember == null) {
        break missingId;
      }

      id = R.id.tvStudied;
      TextView tvStudied = rootView.findViewById(id);
      if (tvStudied == null) {
        break missingId;
      }

      id = R.id.tvStudyTime;
      TextView tvStudyTime = rootView.findViewById(id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPhrases;
      TextView tvTotalPhrases = rootView.findViewById(id);
      if (tvTotalPhrases == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several parameters
      // share a type (six TextViews, three LinearLayouts, two FrameLayouts, three
      // ItemButtonBindings), so a swap would still compile and quietly put views in the wrong
      // fields.
      return new FragmentListWordBinding((RelativeLayout) rootView, binding_btnSetWidget,
          binding_btnStudy, binding_btnTest, imgCloseActivity, layoutButton, layoutProgressBar,
          layoutText1, layoutText2, nestedScroll, rcvListWord, tvLastStudied, tvRemember, tvStudied,
          tvStudyTime, tvTitle, tvTotalPhrases);
    }
    // This is reached only by a break, with id holding the view that was not found. For instance,
    // a layout that lacks tvStudyTime but contains every earlier view reports R.id.tvStudyTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
