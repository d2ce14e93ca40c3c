/*
 * Binds the item_grammar layout, a LinearLayout root with two images and four text views. inflate
 * creates the tree and passes it to bind. bind checks the six children in field order and throws
 * with the name of the first one that is missing. Otherwise it builds a binding whose final fields
 * stay tied to that single tree.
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
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class ItemGrammarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ImageView imgLock;

  /**
   * tvContentEN and tvContentJP are separate views, and each must exist under the root for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvContentEN;

  @NonNull
  public final TextView tvContentJP;

  @NonNull
  public final TextView tvStudied;

  @NonNull
  public final TextView tvTitle;

  private ItemGrammarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImage,
      @NonNull ImageView imgLock, @NonNull TextView tvContentEN, @NonNull TextView tvContentJP,
      @NonNull TextView tvStudied, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.imgLock = imgLock;
    this.tvContentEN = tvContentEN;
    this.tvContentJP = tvContentJP;
    this.tvStudied = tvStudied;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_grammar, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order is imgImage, imgLock, tvContentEN, tvContentJP, tvStudied, tvTitle. If tvStudied and
    // tvTitle are both absent, the message names tvStudied.
    missingId: {
      id = R.id.imgImage;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.tvContentEN;
      TextView tvContentEN = rootView.findViewById(id);
      if (tvContentEN == null) {
        break missingId;
      }

      id = R.id.tvContentJP;
      TextView tvContentJP = rootView.findViewById(id);
      if (tvContentJP == null) {
        break missingId;
      }

      id = R.id.tvStudied;
      TextView tvStudied = rootView.findViewById(id);
      if (tvStudied == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires a LinearLayout root.
      return new ItemGrammarBinding((LinearLayout) rootView, imgImage, imgLock, tvContentEN,
          tvContentJP, tvStudied, tvTitle);
    }
    // getResourceName converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
