/*
 * Holds the CardView root of the dialog_upgrade_with_ads layout together with its five TextViews.
 * The inflate overloads create the view tree and pass it to bind, and callers with an existing
 * tree may call bind directly. bind checks tvContent, tvStudyTomorrow, tvTitle, tvUpgrade and
 * tvWatch in that order and stops at the first missing one, so a constructed instance never holds
 * a null field.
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

public final class DialogUpgradeWithAdsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStudyTomorrow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvWatch;

  private DialogUpgradeWithAdsBinding(@NonNull CardView rootView, @NonNull TextView tvContent,
      @NonNull TextView tvStudyTomorrow, @NonNull TextView tvTitle, @NonNull TextView tvUpgrade,
      @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvStudyTomorrow = tvStudyTomorrow;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeWithAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the CardView root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeWithAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the CardView itself rather than the parent.
    // A requested attachment is done by addView instead.
    View root = inflater.inflate(R.layout.dialog_upgrade_with_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeWithAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block skips the remaining lookups and the constructor, and carries the missing
    // view's id to the throw below.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStudyTomorrow;
      TextView tvStudyTomorrow = rootView.findViewById(id);
      if (tvStudyTomorrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      // Reached only with all five TextViews found. The root itself must be a CardView for the
      // cast to succeed.
      return new DialogUpgradeWithAdsBinding((CardView) rootView, tvContent, tvStudyTomorrow,
          tvTitle, tvUpgrade, tvWatch);
    }
    // For example, if only tvWatch is missing, the first four lookups succeed, id holds
    // R.id.tvWatch, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
