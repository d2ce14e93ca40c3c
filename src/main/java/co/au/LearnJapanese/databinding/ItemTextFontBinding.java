/*
 * Wraps the item_text_font layout, a LinearLayout root with one TextView. Inflating hands the root
 * to bind, which requires that TextView to be present.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class ItemTextFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextFont;

  private ItemTextFontBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextFont) {
    this.rootView = rootView;
    this.tvTextFont = tvTextFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself; attaching to a non-null parent
    // happens below when requested.
    View root = inflater.inflate(R.layout.item_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is absent the block breaks and the exception names
      // tvTextFont.
      id = R.id.tvTextFont;
      TextView tvTextFont = rootView.findViewById(id);
      if (tvTextFont == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemTextFontBinding((LinearLayout) rootView, tvTextFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
