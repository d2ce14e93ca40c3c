/*
 * Gives typed access to the seven TextViews of the dialog_time_refresh layout, whose root is a
 * CardView. Both inflate overloads inflate that layout and hand it to bind. bind resolves the
 * TextViews in a fixed order and throws on the first one not found. A returned instance therefore
 * has all seven fields set, and getRoot returns the bound CardView.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class DialogTimeRefreshBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tv15Min;

  @NonNull
  public final TextView tv30Min;

  @NonNull
  public final TextView tv4times;

  @NonNull
  public final TextView tv5min;

  @NonNull
  public final TextView tvADay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvTwiceDay;

  private DialogTimeRefreshBinding(@NonNull CardView rootView, @NonNull TextView tv15Min,
      @NonNull TextView tv30Min, @NonNull TextView tv4times, @NonNull TextView tv5min,
      @NonNull TextView tvADay, @NonNull TextView tvHour, @NonNull TextView tvTwiceDay) {
    this.rootView = rootView;
    this.tv15Min = tv15Min;
    this.tv30Min = tv30Min;
    this.tv4times = tv4times;
    this.tv5min = tv5min;
    this.tvADay = tvADay;
    this.tvHour = tvHour;
    this.tvTwiceDay = tvTwiceDay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the root is left detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps root equal to the inflated
    // CardView. With attachToParent true, a null parent causes a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_time_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeRefreshBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // For example, if tv4times is absent, tv15Min and tv30Min are found, id is set to
    // R.id.tv4times, and the null result jumps past the return to the throw below.
    missingId: {
      id = R.id.tv15Min;
      TextView tv15Min = rootView.findViewById(id);
      if (tv15Min == null) {
        break missingId;
      }

      id = R.id.tv30Min;
      TextView tv30Min = rootView.findViewById(id);
      if (tv30Min == null) {
        break missingId;
      }

      id = R.id.tv4times;
      TextView tv4times = rootView.findViewById(id);
      if (tv4times == null) {
        break missingId;
      }

      id = R.id.tv5min;
      TextView tv5min = rootView.findViewById(id);
      if (tv5min == null) {
        break missingId;
      }

      id = R.id.tvADay;
      TextView tvADay = rootView.findViewById(id);
      if (tvADay == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvTwiceDay;
      TextView tvTwiceDay = rootView.findViewById(id);
      if (tvTwiceDay == null) {
        break missingId;
      }

      // Reached only with all seven TextViews found. The root view must be a CardView for this
      // cast to succeed.
      return new DialogTimeRefreshBinding((CardView) rootView, tv15Min, tv30Min, tv4times, tv5min,
          tvADay, tvHour, tvTwiceDay);
    }
    // Reports the first missing view in lookup order by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
