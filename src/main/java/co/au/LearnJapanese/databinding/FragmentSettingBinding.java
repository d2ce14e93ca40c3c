/*
 * Binds the fragment_setting layout, whose root is a ScrollView, to fifteen typed fields: an
 * ImageView, seven LinearLayouts, a CardView, two SwitchCompat toggles and four TextViews. inflate
 * builds the view tree and hands it to bind. bind resolves each id in declaration order and either
 * builds the holder with all fifteen views or throws a NullPointerException naming the first
 * missing one. The holder keeps only these final references, so they stay tied to the view tree
 * they were found in.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot and held privately, so the root can be read but not replaced.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutAddWidget;

  @NonNull
  public final LinearLayout layoutCopyRight;

  @NonNull
  public final LinearLayout layoutFeedBack;

  @NonNull
  public final LinearLayout layoutInstallVoice;

  /**
   * A CardView, unlike the other layout-prefixed fields, so code that treats all of them as
   * LinearLayouts must allow for its type.
   */
  @NonNull
  public final CardView layoutProVersion;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * Both switches are SwitchCompat, so their checked state and listeners come from the AppCompat
   * widget.
   */
  @NonNull
  public final SwitchCompat switchShowRomaji;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final TextView tvTitle2;

  /**
   * The parameter order is the contract with bind. Seven parameters share the LinearLayout type
   * and four share TextView, so a reordering would compile but mix up views.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull ImageView imgPre,
      @NonNull LinearLayout layoutAbout, @NonNull LinearLayout layoutAddWidget,
      @NonNull LinearLayout layoutCopyRight, @NonNull LinearLayout layoutFeedBack,
      @NonNull LinearLayout layoutInstallVoice, @NonNull CardView layoutProVersion,
      @NonNull LinearLayout layoutRate, @NonNull LinearLayout layoutShare,
      @NonNull SwitchCompat switchShowRomaji, @NonNull SwitchCompat switchSound,
      @NonNull TextView tv1, @NonNull TextView tvContent1, @NonNull TextView tvLearn,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.imgPre = imgPre;
    this.layoutAbout = layoutAbout;
    this.layoutAddWidget = layoutAddWidget;
    this.layoutCopyRight = layoutCopyRight;
    this.layoutFeedBack = layoutFeedBack;
    this.layoutInstallVoice = layoutInstallVoice;
    this.layoutProVersion = layoutProVersion;
    this.layoutRate = layoutRate;
    this.layoutShare = layoutShare;
    this.switchShowRomaji = switchShowRomaji;
    this.switchSound = switchSound;
    this.tv1 = tv1;
    this.tvContent1 = tvContent1;
    this.tvLearn = tvLearn;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container turns the root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the single error path after it, while a
    // successful run returns from inside the block.
    missingId: {
      id = R.id.imgPre;
      // Each lookup's result is checked at once, because findViewById returns null when no view in
      // the tree has the id.
      ImageView imgPre = rootView.findViewById(id);
      if (imgPre == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      LinearLayout layoutAbout = rootView.findViewById(id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutAddWidget;
      LinearLayout layoutAddWidget = rootView.findViewById(id);
      if (layoutAddWidget == null) {
        break missingId;
      }

      id = R.id.layoutCopyRight;
      LinearLayout layoutCopyRight = rootView.findViewById(id);
      if (layoutCopyRight == null) {
        break missingId;
      }

      id = R.id.layoutFeedBack;
      LinearLayout layoutFeedBack = rootView.findViewById(id);
      if (layoutFeedBack == null) {
        break missingId;
      }

      id = R.id.layoutInstallVoice;
      LinearLayout layoutInstallVoice = rootView.findViewById(id);
      if (layoutInstallVoice == null) {
        break missingId;
      }

      id = R.id.layoutProVersion;
      CardView layoutProVersion = rootView.findViewById(id);
      if (layoutProVersion == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      LinearLayout layoutRate = rootView.findViewById(id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.switchShowRomaji;
      SwitchCompat switchShowRomaji = rootView.findViewById(id);
      if (switchShowRomaji == null) {
        break missingId;
      }

      id = R.id.switchSound;
      SwitchCompat switchSound = rootView.findViewById(id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvLearn;
      TextView tvLearn = rootView.findViewById(id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The ScrollView cast holds only if the layout's top element is a ScrollView.
      return new FragmentSettingBinding((ScrollView) rootView, imgPre, layoutAbout,
          layoutAddWidget, layoutCopyRight, layoutFeedBack, layoutInstallVoice, layoutProVersion,
          layoutRate, layoutShare, switchShowRomaji, switchSound, tv1, tvContent1, tvLearn,
          tvTitle2);
    }
    // For example, if every view up to layoutShare exists but switchShowRomaji does not, id is
    // R.id.switchShowRomaji here and the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
