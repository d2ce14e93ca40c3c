/*
 * Provides typed references to the seven views of the dialog_how_to_add_widget layout under a
 * LinearLayout root, among them a Material TabLayout and a ViewPager. The inflate methods delegate
 * to bind, which looks each id up in declaration order. bind returns a binding only when all seven
 * are found and otherwise throws, naming the first missing id.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import co.au.LearnJapanese.R;

import com.google.android.material.tabs.TabLayout;

public final class DialogHowToAddWidgetBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnButton;

  /**
   * Typed as FrameLayout, not ImageView, so it is handled as a container.
   */
  @NonNull
  public final FrameLayout imgClose;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * The TabLayout and the ViewPager are bound separately, and this class does not link them.
   * Calling setupWithViewPager, or any other wiring, is left to callers.
   */
  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * This class sets no PagerAdapter, so the pager shows no pages until a caller supplies one.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that only bind, after checking every view, creates instances. tvTitle and
   * tvTitleDialog share a type, so their order in the call from bind matters.
   */
  private DialogHowToAddWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button btnButton,
      @NonNull FrameLayout imgClose, @NonNull ConstraintLayout layoutToolbar,
      @NonNull TabLayout tabDots, @NonNull TextView tvTitle, @NonNull TextView tvTitleDialog,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnButton = btnButton;
    this.imgClose = imgClose;
    this.layoutToolbar = layoutToolbar;
    this.tabDots = tabDots;
    this.tvTitle = tvTitle;
    this.tvTitleDialog = tvTitleDialog;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowToAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHowToAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds LayoutParams for the root from parent without attaching it. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_how_to_add_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHowToAddWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id naming the view that failed. Example: if
    // viewPager is missing, six lookups succeed, and the seventh breaks with id equal to
    // R.id.viewPager.
    missingId: {
      id = R.id.btnButton;
      Button btnButton = rootView.findViewById(id);
      if (btnButton == null) {
        break missingId;
      }

      id = R.id.imgClose;
      FrameLayout imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = rootView.findViewById(id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = rootView.findViewById(id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded.
      return new DialogHowToAddWidgetBinding((LinearLayout) rootView, btnButton, imgClose,
          layoutToolbar, tabDots, tvTitle, tvTitleDialog, viewPager);
    }
    // getResourceName turns the id into its package:type/entry name, and throws
    // Resources.NotFoundException if there is no such entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
