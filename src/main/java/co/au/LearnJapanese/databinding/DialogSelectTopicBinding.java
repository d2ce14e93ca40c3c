/*
 * Wraps the dialog_select_topic layout, rooted in a LinearLayout, in an object whose fields point
 * at its toolbar, two images, title, TabLayout and ViewPager2. Either inflate overload builds the
 * view tree and hands it to bind, and bind may also be called on a tree inflated elsewhere. bind
 * resolves the six children in declared order, stops at the first absent one and reports it by
 * resource name, so no instance exists with a missing field. Nothing here connects learnTabLayout
 * to learnViewPager.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.au.LearnJapanese.R;

import com.google.android.material.tabs.TabLayout;

public final class DialogSelectTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBuyApp;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final TabLayout learnTabLayout;

  @NonNull
  public final ViewPager2 learnViewPager;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgBuyApp, @NonNull RelativeLayout layoutToolbar,
      @NonNull TabLayout learnTabLayout, @NonNull ViewPager2 learnViewPager,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBuyApp = imgBuyApp;
    this.layoutToolbar = layoutToolbar;
    this.learnTabLayout = learnTabLayout;
    this.learnViewPager = learnViewPager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, the same as the three-argument form with no parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. A requested
    // attachment is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order imgBack, imgBuyApp, layoutToolbar, learnTabLayout, learnViewPager,
    // tvTitle. If two views are missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBuyApp;
      ImageView imgBuyApp = rootView.findViewById(id);
      if (imgBuyApp == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.learnTabLayout;
      // findViewById is generic, so the result is assigned to TabLayout with an implicit cast. A
      // view with this id but of another type fails here with ClassCastException.
      TabLayout learnTabLayout = rootView.findViewById(id);
      if (learnTabLayout == null) {
        break missingId;
      }

      id = R.id.learnViewPager;
      ViewPager2 learnViewPager = rootView.findViewById(id);
      if (learnViewPager == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectTopicBinding((LinearLayout) rootView, imgBack, imgBuyApp, layoutToolbar,
          learnTabLayout, learnViewPager, tvTitle);
    }
    // Reached only through a break, with id naming the first missing view, which is reported in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
