/*
 * Holds typed references to the views of the dialog_payment layout, so callers reach them without
 * repeated lookups. Callers get an instance from either inflate overload, which inflates the
 * layout and passes the new root to bind, or by calling bind on a view tree they already hold.
 * bind looks up the seven required child views in a fixed order and fails on the first one not
 * found, so a built instance has every field set. getRoot returns the ScrollView that bind
 * received.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final TextView btnTerm;

  @NonNull
  public final Button btnUpgradeLater;

  @NonNull
  public final FrameLayout layoutClose;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView pricingLbl;

  private DialogPaymentBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull TextView btnPolicy, @NonNull TextView btnTerm, @NonNull Button btnUpgradeLater,
      @NonNull FrameLayout layoutClose, @NonNull LinearLayout layoutTop,
      @NonNull TextView pricingLbl) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnPolicy = btnPolicy;
    this.btnTerm = btnTerm;
    this.btnUpgradeLater = btnUpgradeLater;
    this.layoutClose = layoutClose;
    this.layoutTop = layoutTop;
    this.pricingLbl = pricingLbl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent,
    // which bind needs. The parent only supplies layout parameters, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found.
    // The return is reached only when all seven views are present.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      TextView btnPolicy = rootView.findViewById(id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btnTerm;
      TextView btnTerm = rootView.findViewById(id);
      if (btnTerm == null) {
        break missingId;
      }

      id = R.id.btnUpgradeLater;
      Button btnUpgradeLater = rootView.findViewById(id);
      if (btnUpgradeLater == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      FrameLayout layoutClose = rootView.findViewById(id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pricingLbl;
      TextView pricingLbl = rootView.findViewById(id);
      if (pricingLbl == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException even though every
      // lookup succeeded.
      return new DialogPaymentBinding((ScrollView) rootView, btnContinue, btnPolicy, btnTerm,
          btnUpgradeLater, layoutClose, layoutTop, pricingLbl);
    }
    // For example, if btnTerm is absent, id still equals R.id.btnTerm, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
