/*
 * Binds the layout_secondary_input_view layout, a ConstraintLayout root with an EditText, a
 * FrameLayout and an error TextView, to typed fields. inflate builds the tree and passes it to
 * bind. bind resolves the three children by id in the order edtInput, layoutInput, tvError, and
 * throws naming the first one it cannot find.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class LayoutSecondaryInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as EditText, so callers read and set the input through it; the holder itself adds no
   * watchers or validation.
   */
  @NonNull
  public final EditText edtInput;

  @NonNull
  public final FrameLayout layoutInput;

  /**
   * Only a reference; whether it shows an error is decided by callers, as nothing in this class
   * sets its text or visibility.
   */
  @NonNull
  public final TextView tvError;

  private LayoutSecondaryInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtInput, @NonNull FrameLayout layoutInput, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.layoutInput = layoutInput;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondaryInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondaryInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_secondary_input_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondaryInputViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.edtInput;
      EditText edtInput = rootView.findViewById(id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      FrameLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout; otherwise
      // ClassCastException is thrown after all three lookups succeed.
      return new LayoutSecondaryInputViewBinding((ConstraintLayout) rootView, edtInput, layoutInput,
          tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
