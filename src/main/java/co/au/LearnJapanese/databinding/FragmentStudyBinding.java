/*
 * Wraps the fragment_study layout so callers reach its nine child views through typed fields
 * instead of repeated lookups. Both inflate methods build the view tree from the layout resource
 * and pass it to bind, and bind can also wrap a tree inflated elsewhere. bind finds every child by
 * id and throws if any is absent. The resulting object holds the ConstraintLayout root and the
 * child references, all fixed at construction, and getRoot hands that root to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances only come from bind, since the constructor is private, so every public field of an
 * existing binding refers to a view found under the same root.
 */
public final class FragmentStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidePercentCenter;

  @NonNull
  public final FrameLayout imgClose;

  @NonNull
  public final ImageView imgGotIt;

  @NonNull
  public final CircleImageView imgTopic;

  @NonNull
  public final FrameLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutGotIt;

  @NonNull
  public final LinearLayout layoutSound;

  @NonNull
  public final RecyclerView rcvWords;

  @NonNull
  public final TextView tvCount;

  private FragmentStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidePercentCenter, @NonNull FrameLayout imgClose,
      @NonNull ImageView imgGotIt, @NonNull CircleImageView imgTopic,
      @NonNull FrameLayout layoutBackground, @NonNull LinearLayout layoutGotIt,
      @NonNull LinearLayout layoutSound, @NonNull RecyclerView rcvWords, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.guidePercentCenter = guidePercentCenter;
    this.imgClose = imgClose;
    this.imgGotIt = imgGotIt;
    this.imgTopic = imgTopic;
    this.layoutBackground = layoutBackground;
    this.layoutGotIt = layoutGotIt;
    this.layoutSound = layoutSound;
    this.rcvWords = rcvWords;
    this.tvCount = tvCount;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params and
   * the view stays detached until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because attaching would make it return the parent
   * instead of the layout root that bind needs. Passing parent still lets it build matching layout
   * params. With attachToParent true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is reassigned before every lookup, so at a break it names the first view, in this order,
    // that is missing; if imgTopic is absent, three lookups succeed and the message names
    // imgTopic.
    missingId: {
      id = R.id.guidePercentCenter;
      Guideline guidePercentCenter = rootView.findViewById(id);
      if (guidePercentCenter == null) {
        break missingId;
      }

      id = R.id.imgClose;
      FrameLayout imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgGotIt;
      ImageView imgGotIt = rootView.findViewById(id);
      if (imgGotIt == null) {
        break missingId;
      }

      id = R.id.imgTopic;
      CircleImageView imgTopic = rootView.findViewById(id);
      if (imgTopic == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      FrameLayout layoutBackground = rootView.findViewById(id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutGotIt;
      LinearLayout layoutGotIt = rootView.findViewById(id);
      if (layoutGotIt == null) {
        break missingId;
      }

      id = R.id.layoutSound;
      LinearLayout layoutSound = rootView.findViewById(id);
      if (layoutSound == null) {
        break missingId;
      }

      id = R.id.rcvWords;
      RecyclerView rcvWords = rootView.findViewById(id);
      if (rcvWords == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new FragmentStudyBinding((ConstraintLayout) rootView, guidePercentCenter, imgClose,
          imgGotIt, imgTopic, layoutBackground, layoutGotIt, layoutSound, rcvWords, tvCount);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends in something
    // like id/tvCount rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
