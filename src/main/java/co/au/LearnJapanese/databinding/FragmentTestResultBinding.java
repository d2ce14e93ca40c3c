/*
 * Gives typed access to the ten required children of the fragment_test_result layout, whose root
 * is a NestedScrollView. inflate builds the tree from the layout resource and hands it to bind,
 * and bind can also be called on a tree inflated elsewhere. bind checks each id in turn, and only
 * when all ten are found does it build the binding, whose fields then stay fixed for its lifetime.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;
import co.au.LearnJapanese.extention.customview.CircularProgressBar;

/**
 * All references are final, so a fresh inflation of the layout needs a fresh binding rather than
 * an update of this one.
 */
public final class FragmentTestResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the project's CircularProgressBar, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircularProgressBar circularProgress;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout imgClose;

  @NonNull
  public final RecyclerView rcvWords;

  @NonNull
  public final TextView tvKeepTrying;

  @NonNull
  public final TextView tvMissing;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRetest;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private FragmentTestResultBinding(@NonNull NestedScrollView rootView,
      @NonNull CircularProgressBar circularProgress, @NonNull LinearLayout container,
      @NonNull FrameLayout imgClose, @NonNull RecyclerView rcvWords,
      @NonNull TextView tvKeepTrying, @NonNull TextView tvMissing, @NonNull TextView tvPercent,
      @NonNull TextView tvRetest, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.container = container;
    this.imgClose = imgClose;
    this.rcvWords = rcvWords;
    this.tvKeepTrying = tvKeepTrying;
    this.tvMissing = tvMissing;
    this.tvPercent = tvPercent;
    this.tvRetest = tvRetest;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * returned unattached.
   */
  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching is done here with addView, so
   * the binding's root is always the layout root, never the parent. Calling with attachToParent
   * true and a null parent fails at addView.
   */
  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is reassigned before every lookup, so at the break it still names the view that was not
    // found; if tvPercent is absent, the first six lookups succeed and the error names tvPercent.
    missingId: {
      id = R.id.circularProgress;
      CircularProgressBar circularProgress = rootView.findViewById(id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgClose;
      FrameLayout imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rcvWords;
      RecyclerView rcvWords = rootView.findViewById(id);
      if (rcvWords == null) {
        break missingId;
      }

      id = R.id.tvKeepTrying;
      TextView tvKeepTrying = rootView.findViewById(id);
      if (tvKeepTrying == null) {
        break missingId;
      }

      id = R.id.tvMissing;
      TextView tvMissing = rootView.findViewById(id);
      if (tvMissing == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvRetest;
      TextView tvRetest = rootView.findViewById(id);
      if (tvRetest == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; rootView must itself be a
      // NestedScrollView for this cast.
      return new FragmentTestResultBinding((NestedScrollView) rootView, circularProgress, container,
          imgClose, rcvWords, tvKeepTrying, tvMissing, tvPercent, tvRetest, tvShare, tvTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
