/*
 * Binds the views of layout fragment_edit_widget to typed, final fields so callers can reach them
 * without their own lookups. Either inflate overload inflates that layout and passes the root to
 * bind. bind finds 41 child views by ID and throws at the first absent one; otherwise it hands
 * them all to the private constructor, with the root cast to LinearLayout. The resulting object
 * holds only these references and its fields never change after construction, so every new
 * inflation of the layout needs its own bind.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.au.LearnJapanese.R;

/**
 * Instances come only from bind, since the constructor is private; both inflate methods end in
 * bind too.
 */
public final class FragmentEditWidgetBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it to LinearLayout, so the layout
   * must have a LinearLayout at its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLargeWidget;

  @NonNull
  public final LinearLayout contentSmallMedium;

  @NonNull
  public final CardView cvMedium;

  @NonNull
  public final CardView cvSmall;

  /**
   * Held as a FrameLayout, the class bind looks it up as; a view of another class under this ID
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout imgClose;

  @NonNull
  public final LinearLayout layoutBidWdText;

  @NonNull
  public final LinearLayout layoutCustomize;

  /**
   * Bound from ID layout_text, not layoutText; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutWDSmallText;

  @NonNull
  public final LinearLayout layoutWdMedText;

  @NonNull
  public final TextView tvBigExplain;

  @NonNull
  public final TextView tvBigWDHiragana;

  @NonNull
  public final TextView tvBigWDMeaning;

  @NonNull
  public final TextView tvBigWDRomaji;

  @NonNull
  public final TextView tvBigWdTrans;

  @NonNull
  public final TextView tvBigWdWord;

  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvLargeWidget;

  @NonNull
  public final TextView tvMedWdHiragana;

  @NonNull
  public final TextView tvMedWdMeaning;

  @NonNull
  public final TextView tvMedWdRomaji;

  @NonNull
  public final TextView tvMedWdWord;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSmallMedium;

  @NonNull
  public final TextView tvSmallWdHiragana;

  @NonNull
  public final TextView tvSmallWdMeaning;

  @NonNull
  public final TextView tvSmallWdWord;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final FrameLayout viewBigBot;

  @NonNull
  public final FrameLayout viewBigTop;

  @NonNull
  public final FrameLayout viewMedBot;

  @NonNull
  public final FrameLayout viewMedTop;

  /**
   * Bound from ID view_pager; bind attaches no adapter, so its pages depend entirely on what the
   * caller sets on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout viewSmallBot;

  @NonNull
  public final FrameLayout viewSmallTop;

  @NonNull
  public final ImageView widgetBigLayout;

  @NonNull
  public final ImageView widgetMedLayout;

  @NonNull
  public final ImageView widgetSmallLayout;

  /**
   * Only stores references in the order bind passes them and does no checking; the non-null
   * contract rests on bind having rejected every absent view first.
   */
  private FragmentEditWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLargeWidget, @NonNull LinearLayout contentSmallMedium,
      @NonNull CardView cvMedium, @NonNull CardView cvSmall, @NonNull FrameLayout imgClose,
      @NonNull LinearLayout layoutBidWdText, @NonNull LinearLayout layoutCustomize,
      @NonNull LinearLayout layoutText, @NonNull ConstraintLayout layoutToolbar,
      @NonNull LinearLayout layoutWDSmallText, @NonNull LinearLayout layoutWdMedText,
      @NonNull TextView tvBigExplain, @NonNull TextView tvBigWDHiragana,
      @NonNull TextView tvBigWDMeaning, @NonNull TextView tvBigWDRomaji,
      @NonNull TextView tvBigWdTrans, @NonNull TextView tvBigWdWord, @NonNull TextView tvCustomize,
      @NonNull TextView tvLargeWidget, @NonNull TextView tvMedWdHiragana,
      @NonNull TextView tvMedWdMeaning, @NonNull TextView tvMedWdRomaji,
      @NonNull TextView tvMedWdWord, @NonNull TextView tvSave, @NonNull TextView tvSmallMedium,
      @NonNull TextView tvSmallWdHiragana, @NonNull TextView tvSmallWdMeaning,
      @NonNull TextView tvSmallWdWord, @NonNull TextView tvTheme, @NonNull TextView tvTitle,
      @NonNull TextView tvTopic, @NonNull FrameLayout viewBigBot, @NonNull FrameLayout viewBigTop,
      @NonNull FrameLayout viewMedBot, @NonNull FrameLayout viewMedTop,
      @NonNull ViewPager2 viewPager, @NonNull FrameLayout viewSmallBot,
      @NonNull FrameLayout viewSmallTop, @NonNull ImageView widgetBigLayout,
      @NonNull ImageView widgetMedLayout, @NonNull ImageView widgetSmallLayout) {
    this.rootView = rootView;
    this.contentLargeWidget = contentLargeWidget;
    this.contentSmallMedium = contentSmallMedium;
    this.cvMedium = cvMedium;
    this.cvSmall = cvSmall;
    this.imgClose = imgClose;
    this.layoutBidWdText = layoutBidWdText;
    this.layoutCustomize = layoutCustomize;
    this.layoutText = layoutText;
    this.layoutToolbar = layoutToolbar;
    this.layoutWDSmallText = layoutWDSmallText;
    this.layoutWdMedText = layoutWdMedText;
    this.tvBigExplain = tvBigExplain;
    this.tvBigWDHiragana = tvBigWDHiragana;
    this.tvBigWDMeaning = tvBigWDMeaning;
    this.tvBigWDRomaji = tvBigWDRomaji;
    this.tvBigWdTrans = tvBigWdTrans;
    this.tvBigWdWord = tvBigWdWord;
    this.tvCustomize = tvCustomize;
    this.tvLargeWidget = tvLargeWidget;
    this.tvMedWdHiragana = tvMedWdHiragana;
    this.tvMedWdMeaning = tvMedWdMeaning;
    this.tvMedWdRomaji = tvMedWdRomaji;
    this.tvMedWdWord = tvMedWdWord;
    this.tvSave = tvSave;
    this.tvSmallMedium = tvSmallMedium;
    this.tvSmallWdHiragana = tvSmallWdHiragana;
    this.tvSmallWdMeaning = tvSmallWdMeaning;
    this.tvSmallWdWord = tvSmallWdWord;
    this.tvTheme = tvTheme;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.viewBigBot = viewBigBot;
    this.viewBigTop = viewBigTop;
    this.viewMedBot = viewMedBot;
    this.viewMedTop = viewMedTop;
    this.viewPager = viewPager;
    this.viewSmallBot = viewSmallBot;
    this.viewSmallTop = viewSmallTop;
    this.widgetBigLayout = widgetBigLayout;
    this.widgetMedLayout = widgetMedLayout;
    this.widgetSmallLayout = widgetSmallLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast;
   * it is the same object bind received as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no LayoutParams from the
   * XML until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentEditWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's LayoutParams from the XML even though
   * attachToRoot is always false here; attachment, when asked for, is done by addView afterwards,
   * so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentEditWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which is
    // the view bind has to search.
    View root = inflater.inflate(R.layout.fragment_edit_widget, parent, false);
    // The view is added to parent before bind checks it, so if bind throws, the view stays
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate; findViewById searches rootView
   * and its descendants. Each assignment casts to the declared type, so a view of another class
   * under a listed ID throws ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public static FragmentEditWidgetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // break missingId leaves this block and skips the return, landing on the throw below with id
    // still holding the ID that failed; the return at the end is the only normal exit.
    missingId: {
      // Lookups run in field order, which only decides which ID is reported when several are
      // absent; for example, if both cvSmall and tvSave are absent, cvSmall is reported because it
      // is checked first.
      id = R.id.contentLargeWidget;
      FrameLayout contentLargeWidget = rootView.findViewById(id);
      if (contentLargeWidget == null) {
        break missingId;
      }

      id = R.id.contentSmallMedium;
      LinearLayout contentSmallMedium = rootView.findViewById(id);
      if (contentSmallMedium == null) {
        break missingId;
      }

      id = R.id.cvMedium;
      CardView cvMedium = rootView.findViewById(id);
      if (cvMedium == null) {
        break missingId;
      }

      id = R.id.cvSmall;
      CardView cvSmall = rootView.findViewById(id);
      if (cvSmall == null) {
        break missingId;
      }

      id = R.id.imgClose;
      FrameLayout imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutBidWdText;
      LinearLayout layoutBidWdText = rootView.findViewById(id);
      if (layoutBidWdText == null) {
        break missingId;
      }

      id = R.id.layoutCustomize;
      LinearLayout layoutCustomize = rootView.findViewById(id);
      if (layoutCustomize == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layoutWDSmallText;
      LinearLayout layoutWDSmallText = rootView.findViewById(id);
      if (layoutWDSmallText == null) {
        break missingId;
      }

      id = R.id.layoutWdMedText;
      LinearLayout layoutWdMedText = rootView.findViewById(id);
      if (layoutWdMedText == null) {
        break missingId;
      }

      id = R.id.tvBigExplain;
      TextView tvBigExplain = rootView.findViewById(id);
      if (tvBigExplain == null) {
        break missingId;
      }

      id = R.id.tvBigWDHiragana;
      TextView tvBigWDHiragana = rootView.findViewById(id);
      if (tvBigWDHiragana == null) {
        break missingId;
      }

      id = R.id.tvBigWDMeaning;
      TextView tvBigWDMeaning = rootView.findViewById(id);
      if (tvBigWDMeaning == null) {
        break missingId;
      }

      id = R.id.tvBigWDRomaji;
      TextView tvBigWDRomaji = rootView.findViewById(id);
      if (tvBigWDRomaji == null) {
        break missingId;
      }

      id = R.id.tvBigWdTrans;
      TextView tvBigWdTrans = rootView.findViewById(id);
      if (tvBigWdTrans == null) {
        break missingId;
      }

      id = R.id.tvBigWdWord;
      TextView tvBigWdWord = rootView.findViewById(id);
      if (tvBigWdWord == null) {
        break missingId;
      }

      id = R.id.tvCustomize;
      TextView tvCustomize = rootView.findViewById(id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tvLargeWidget;
      TextView tvLargeWidget = rootView.findViewById(id);
      if (tvLargeWidget == null) {
        break missingId;
      }

      id = R.id.tvMedWdHiragana;
      TextView tvMedWdHiragana = rootView.findViewById(id);
      if (tvMedWdHiragana == null) {
        break missingId;
      }

      id = R.id.tvMedWdMeaning;
      TextView tvMedWdMeaning = rootView.findViewById(id);
      if (tvMedWdMeaning == null) {
        break missingId;
      }

      id = R.id.tvMedWdRomaji;
      TextView tvMedWdRomaji = rootView.findViewById(id);
      if (tvMedWdRomaji == null) {
        break missingId;
      }

      id = R.id.tvMedWdWord;
      TextView tvMedWdWord = rootView.findViewById(id);
      if (tvMedWdWord == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSmallMedium;
      TextView tvSmallMedium = rootView.findViewById(id);
      if (tvSmallMedium == null) {
        break missingId;
      }

      id = R.id.tvSmallWdHiragana;
      TextView tvSmallWdHiragana = rootView.findViewById(id);
      if (tvSmallWdHiragana == null) {
        break missingId;
      }

      id = R.id.tvSmallWdMeaning;
      TextView tvSmallWdMeaning = rootView.findViewById(id);
      if (tvSmallWdMeaning == null) {
        break missingId;
      }

      id = R.id.tvSmallWdWord;
      TextView tvSmallWdWord = rootView.findViewById(id);
      if (tvSmallWdWord == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.viewBigBot;
      FrameLayout viewBigBot = rootView.findViewById(id);
      if (viewBigBot == null) {
        break missingId;
      }

      id = R.id.viewBigTop;
      FrameLayout viewBigTop = rootView.findViewById(id);
      if (viewBigTop == null) {
        break missingId;
      }

      id = R.id.viewMedBot;
      FrameLayout viewMedBot = rootView.findViewById(id);
      if (viewMedBot == null) {
        break missingId;
      }

      id = R.id.viewMedTop;
      FrameLayout viewMedTop = rootView.findViewById(id);
      if (viewMedTop == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSmallBot;
      FrameLayout viewSmallBot = rootView.findViewById(id);
      if (viewSmallBot == null) {
        break missingId;
      }

      id = R.id.viewSmallTop;
      FrameLayout viewSmallTop = rootView.findViewById(id);
      if (viewSmallTop == null) {
        break missingId;
      }

      id = R.id.widgetBigLayout;
      ImageView widgetBigLayout = rootView.findViewById(id);
      if (widgetBigLayout == null) {
        break missingId;
      }

      id = R.id.widgetMedLayout;
      ImageView widgetMedLayout = rootView.findViewById(id);
      if (widgetMedLayout == null) {
        break missingId;
      }

      id = R.id.widgetSmallLayout;
      ImageView widgetSmallLayout = rootView.findViewById(id);
      if (widgetSmallLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // top-level view of fragment_edit_widget is not a LinearLayout, even with all children
      // present.
      return new FragmentEditWidgetBinding((LinearLayout) rootView, contentLargeWidget,
          contentSmallMedium, cvMedium, cvSmall, imgClose, layoutBidWdText, layoutCustomize,
          layoutText, layoutToolbar, layoutWDSmallText, layoutWdMedText, tvBigExplain,
          tvBigWDHiragana, tvBigWDMeaning, tvBigWDRomaji, tvBigWdTrans, tvBigWdWord, tvCustomize,
          tvLargeWidget, tvMedWdHiragana, tvMedWdMeaning, tvMedWdRomaji, tvMedWdWord, tvSave,
          tvSmallMedium, tvSmallWdHiragana, tvSmallWdMeaning, tvSmallWdWord, tvTheme, tvTitle,
          tvTopic, viewBigBot, viewBigTop, viewMedBot, viewMedTop, viewPager, viewSmallBot,
          viewSmallTop, widgetBigLayout, widgetMedLayout, widgetSmallLayout);
    }
    // getResourceName gives the full package:type/entry name, so an absent cvSmall is reported
    // with a message ending in id/cvSmall.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is signalled by this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
