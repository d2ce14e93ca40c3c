/*
 * Holds direct references to the views of the fragment_widget_customize layout, so callers do not
 * have to look them up again. Either inflate overload builds the view tree and passes it to bind.
 * bind resolves seven child views by id in a fixed order and hands them, with the root, to the
 * private constructor. Every field is final and set once, so a binding stays tied to the single
 * tree it was built from. getRoot returns the LinearLayout at the top of that tree.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class FragmentWidgetCustomizeBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts it to LinearLayout, so a layout whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final ConstraintLayout layoutFont;

  @NonNull
  public final LinearLayout layoutTextSetting;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvFontTest;

  @NonNull
  public final TextView tvSelectFont;

  private FragmentWidgetCustomizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLock,
      @NonNull LinearLayout layoutBackground, @NonNull ConstraintLayout layoutFont,
      @NonNull LinearLayout layoutTextSetting, @NonNull TextView tvFont,
      @NonNull TextView tvFontTest, @NonNull TextView tvSelectFont) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.layoutBackground = layoutBackground;
    this.layoutFont = layoutFont;
    this.layoutTextSetting = layoutTextSetting;
    this.tvFont = tvFont;
    this.tvFontTest = tvFontTest;
    this.tvSelectFont = tvSelectFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the inflater has no container from which to derive
    // the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens only through the explicit
    // addView below. parent is still passed so the root's layout parameters are built for that
    // container.
    View root = inflater.inflate(R.layout.fragment_widget_customize, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetCustomizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id. If both
    // imgLock and tvFont are absent, imgLock is checked first and is the one reported.
    missingId: {
      id = R.id.imgLock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      LinearLayout layoutBackground = rootView.findViewById(id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutFont;
      ConstraintLayout layoutFont = rootView.findViewById(id);
      if (layoutFont == null) {
        break missingId;
      }

      id = R.id.layoutTextSetting;
      LinearLayout layoutTextSetting = rootView.findViewById(id);
      if (layoutTextSetting == null) {
        break missingId;
      }

      id = R.id.tvFont;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tvFontTest;
      TextView tvFontTest = rootView.findViewById(id);
      if (tvFontTest == null) {
        break missingId;
      }

      id = R.id.tvSelectFont;
      TextView tvSelectFont = rootView.findViewById(id);
      if (tvSelectFont == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new FragmentWidgetCustomizeBinding((LinearLayout) rootView, imgLock, layoutBackground,
          layoutFont, layoutTextSetting, tvFont, tvFontTest, tvSelectFont);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/tvFont, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
