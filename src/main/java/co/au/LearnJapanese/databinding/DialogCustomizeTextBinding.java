/*
 * Collects the ten views of the dialog_customize_text layout under a CardView root: a color
 * selector image, a RecyclerView, a SeekBar and seven text views. The inflate methods pass the new
 * tree to bind, and bind can also be called on any existing tree. bind fetches each id in a fixed
 * order and returns a binding only when every view is present. Otherwise it throws, naming the
 * first id that was missing.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogCustomizeTextBinding implements ViewBinding {
  /**
   * getRoot returns this as a CardView, and bind casts to that type, so the layout's top view must
   * be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView imgTextColorSelector;

  /**
   * This class sets no adapter on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rcvTextColor;

  /**
   * This class reads no progress value from the SeekBar and installs no listener on it.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSelectBgColor;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTrans;

  /**
   * Private so that only bind can create instances. Seven parameters are TextViews, so a change to
   * the argument order here or in bind would still compile but bind the wrong views.
   */
  private DialogCustomizeTextBinding(@NonNull CardView rootView,
      @NonNull CircleImageView imgTextColorSelector, @NonNull RecyclerView rcvTextColor,
      @NonNull SeekBar seekbar, @NonNull TextView tvBg, @NonNull TextView tvBottom,
      @NonNull TextView tvCenter, @NonNull TextView tvDone, @NonNull TextView tvSelectBgColor,
      @NonNull TextView tvTop, @NonNull TextView tvTrans) {
    this.rootView = rootView;
    this.imgTextColorSelector = imgTextColorSelector;
    this.rcvTextColor = rcvTextColor;
    this.seekbar = seekbar;
    this.tvBg = tvBg;
    this.tvBottom = tvBottom;
    this.tvCenter = tvCenter;
    this.tvDone = tvDone;
    this.tvSelectBgColor = tvSelectBgColor;
    this.tvTop = tvTop;
    this.tvTrans = tvTrans;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomizeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomizeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflater only derives LayoutParams from parent. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_customize_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomizeTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves it naming the failing view. Example: if
    // seekbar is missing, two lookups succeed, the third breaks with id equal to R.id.seekbar, and
    // tvBg onward are never queried.
    missingId: {
      id = R.id.imgTextColorSelector;
      CircleImageView imgTextColorSelector = rootView.findViewById(id);
      if (imgTextColorSelector == null) {
        break missingId;
      }

      id = R.id.rcvTextColor;
      RecyclerView rcvTextColor = rootView.findViewById(id);
      if (rcvTextColor == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvBg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvSelectBgColor;
      TextView tvSelectBgColor = rootView.findViewById(id);
      if (tvSelectBgColor == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      TextView tvTrans = rootView.findViewById(id);
      if (tvTrans == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned non-null views.
      return new DialogCustomizeTextBinding((CardView) rootView, imgTextColorSelector, rcvTextColor,
          seekbar, tvBg, tvBottom, tvCenter, tvDone, tvSelectBgColor, tvTop, tvTrans);
    }
    // getResourceName throws Resources.NotFoundException rather than returning null when the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
