/*
 * Exposes the views of the dialog_background_color layout: a CardView root with nine bound
 * children, namely two image views, a selection row, two RecyclerViews and four text views. The
 * inflate methods hand the fresh tree to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks each id up in declaration order. It builds the binding only when all nine
 * views are non-null and otherwise throws, naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogBackgroundColorBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so a layout with a different top view fails there with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgLockGradient;

  /**
   * CircleImageView extends ImageView, so ImageView code accepts this field.
   */
  @NonNull
  public final CircleImageView imgSelectColor;

  @NonNull
  public final LinearLayout layoutSelectColor;

  /**
   * This class sets no adapter on either RecyclerView, so filling them is left to the caller.
   */
  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final RecyclerView rcvGradient;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTransparent;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private so that only bind, after its null checks, can create instances. Four TextViews and two
   * RecyclerViews share types here, so the call in bind must keep the same argument order or views
   * will be silently swapped.
   */
  private DialogBackgroundColorBinding(@NonNull CardView rootView,
      @NonNull ImageView imgLockGradient, @NonNull CircleImageView imgSelectColor,
      @NonNull LinearLayout layoutSelectColor, @NonNull RecyclerView rcvColor,
      @NonNull RecyclerView rcvGradient, @NonNull TextView tvBg, @NonNull TextView tvDone,
      @NonNull TextView tvTransparent, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.imgLockGradient = imgLockGradient;
    this.imgSelectColor = imgSelectColor;
    this.layoutSelectColor = layoutSelectColor;
    this.rcvColor = rcvColor;
    this.rcvGradient = rcvGradient;
    this.tvBg = tvBg;
    this.tvDone = tvDone;
    this.tvTransparent = tvTransparent;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root. Attaching happens below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_background_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundColorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed.
    // Example: if tvDone is missing, the first six lookups succeed, the break fires with id equal
    // to R.id.tvDone, and tvTransparent and tvUpload are never checked.
    missingId: {
      id = R.id.imgLockGradient;
      ImageView imgLockGradient = rootView.findViewById(id);
      if (imgLockGradient == null) {
        break missingId;
      }

      id = R.id.imgSelectColor;
      CircleImageView imgSelectColor = rootView.findViewById(id);
      if (imgSelectColor == null) {
        break missingId;
      }

      id = R.id.layoutSelectColor;
      LinearLayout layoutSelectColor = rootView.findViewById(id);
      if (layoutSelectColor == null) {
        break missingId;
      }

      id = R.id.rcvColor;
      RecyclerView rcvColor = rootView.findViewById(id);
      if (rcvColor == null) {
        break missingId;
      }

      id = R.id.rcvGradient;
      RecyclerView rcvGradient = rootView.findViewById(id);
      if (rcvGradient == null) {
        break missingId;
      }

      id = R.id.tvBg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvTransparent;
      TextView tvTransparent = rootView.findViewById(id);
      if (tvTransparent == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // Runs only when all nine lookups have succeeded.
      return new DialogBackgroundColorBinding((CardView) rootView, imgLockGradient, imgSelectColor,
          layoutSelectColor, rcvColor, rcvGradient, tvBg, tvDone, tvTransparent, tvUpload);
    }
    // Turns the numeric id into its package:type/entry name so the message identifies the view.
    // This call throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
