/*
 * Holds direct references to the views of the activity_study layout so callers can use them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated tree straight to bind. bind
 * resolves eighteen child ids in a fixed order and builds the instance only when every one is
 * found. Otherwise it throws with the resource name of the first missing id. Every field is final
 * and set once in the private constructor, so the references never change after creation.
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
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityStudyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout. bind casts
   * the supplied root to this type, so a tree whose top view is something else fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is a positioning aid, not a drawn view. It is still required: if
   * it is absent, bind stops at the very first lookup.
   */
  @NonNull
  public final Guideline guidePercentCenter;

  /**
   * Typed as FrameLayout rather than ImageView, so only ViewGroup methods are available on it.
   */
  @NonNull
  public final FrameLayout imgClose;

  @NonNull
  public final ImageView imgGotIt;

  @NonNull
  public final ImageView imgSound;

  /**
   * CircleImageView extends ImageView, so code written against ImageView also accepts this field.
   */
  @NonNull
  public final CircleImageView imgTopic;

  @NonNull
  public final FrameLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutExtend;

  @NonNull
  public final LinearLayout layoutGotIt;

  @NonNull
  public final LinearLayout layoutMean;

  @NonNull
  public final LinearLayout layoutSound;

  @NonNull
  public final LinearLayout layoutWords;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvRomaji;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final TextView tvWord;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * as non-null. The argument order must match the call in bind exactly, because several
   * parameters share a type and swapping two of them would still compile.
   */
  private ActivityStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidePercentCenter, @NonNull FrameLayout imgClose,
      @NonNull ImageView imgGotIt, @NonNull ImageView imgSound, @NonNull CircleImageView imgTopic,
      @NonNull FrameLayout layoutBackground, @NonNull LinearLayout layoutExtend,
      @NonNull LinearLayout layoutGotIt, @NonNull LinearLayout layoutMean,
      @NonNull LinearLayout layoutSound, @NonNull LinearLayout layoutWords, @NonNull TextView tvCount,
      @NonNull TextView tvExplain, @NonNull TextView tvMeaning, @NonNull TextView tvRomaji,
      @NonNull TextView tvSample, @NonNull TextView tvTrans, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.guidePercentCenter = guidePercentCenter;
    this.imgClose = imgClose;
    this.imgGotIt = imgGotIt;
    this.imgSound = imgSound;
    this.imgTopic = imgTopic;
    this.layoutBackground = layoutBackground;
    this.layoutExtend = layoutExtend;
    this.layoutGotIt = layoutGotIt;
    this.layoutMean = layoutMean;
    this.layoutSound = layoutSound;
    this.layoutWords = layoutWords;
    this.tvCount = tvCount;
    this.tvExplain = tvExplain;
    this.tvMeaning = tvMeaning;
    this.tvRomaji = tvRomaji;
    this.tvSample = tvSample;
    this.tvTrans = tvTrans;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container from which to build LayoutParams for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. Passing parent
    // still lets the inflater build LayoutParams that match that parent's type. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same lookups as any tree handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, and the block can only
    // end normally through the return at its end. id always holds the id just tried, so after a
    // break it names the view that failed. Example: if tvCount is absent, the eleven earlier
    // lookups succeed, the break fires with id equal to R.id.tvCount, and the lookups after it
    // never run.
    missingId: {
      id = R.id.guidePercentCenter;
      // findViewById checks the root itself and then its descendants, so if a child shares this
      // id, whichever view is found first is the one that gets bound.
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

      id = R.id.imgSound;
      ImageView imgSound = rootView.findViewById(id);
      if (imgSound == null) {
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

      id = R.id.layoutExtend;
      LinearLayout layoutExtend = rootView.findViewById(id);
      if (layoutExtend == null) {
        break missingId;
      }

      id = R.id.layoutGotIt;
      LinearLayout layoutGotIt = rootView.findViewById(id);
      if (layoutGotIt == null) {
        break missingId;
      }

      id = R.id.layoutMean;
      LinearLayout layoutMean = rootView.findViewById(id);
      if (layoutMean == null) {
        break missingId;
      }

      id = R.id.layoutSound;
      LinearLayout layoutSound = rootView.findViewById(id);
      if (layoutSound == null) {
        break missingId;
      }

      id = R.id.layoutWords;
      LinearLayout layoutWords = rootView.findViewById(id);
      if (layoutWords == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = rootView.findViewById(id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvRomaji;
      TextView tvRomaji = rootView.findViewById(id);
      if (tvRomaji == null) {
        break missingId;
      }

      id = R.id.tvSample;
      TextView tvSample = rootView.findViewById(id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      TextView tvTrans = rootView.findViewById(id);
      if (tvTrans == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have returned non-null views.
      return new ActivityStudyBinding((ConstraintLayout) rootView, guidePercentCenter, imgClose,
          imgGotIt, imgSound, imgTopic, layoutBackground, layoutExtend, layoutGotIt, layoutMean,
          layoutSound, layoutWords, tvCount, tvExplain, tvMeaning, tvRomaji, tvSample, tvTrans,
          tvWord);
    }
    // getResourceName gives the full package:type/entry form of the id. It throws
    // Resources.NotFoundException if the id is not known to the resources of the view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a layout missing any one of these views produces only
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
