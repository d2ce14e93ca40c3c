/*
 * Holds the views of the fragment_learn layout: a LinearLayout root, a TabLayout and a ViewPager2.
 * inflate creates the view tree and hands it to bind. bind finds both children by id and returns
 * the holder, or throws if either is absent.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.au.LearnJapanese.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout learnTabLayout;

  @NonNull
  public final ViewPager2 learnViewPager;

  private FragmentLearnBinding(@NonNull LinearLayout rootView, @NonNull TabLayout learnTabLayout,
      @NonNull ViewPager2 learnViewPager) {
    this.rootView = rootView;
    this.learnTabLayout = learnTabLayout;
    this.learnViewPager = learnViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_learn, parent, false);
    // The view is added here rather than by the inflater so that bind still receives the inflated
    // root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and stop at the first missing view. For example, if
    // learnTabLayout is found but learnViewPager is not, id still holds R.id.learnViewPager when
    // control leaves the block, so the message names that view.
    missingId: {
      id = R.id.learnTabLayout;
      TabLayout learnTabLayout = rootView.findViewById(id);
      if (learnTabLayout == null) {
        break missingId;
      }

      id = R.id.learnViewPager;
      ViewPager2 learnViewPager = rootView.findViewById(id);
      if (learnViewPager == null) {
        break missingId;
      }

      return new FragmentLearnBinding((LinearLayout) rootView, learnTabLayout, learnViewPager);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
