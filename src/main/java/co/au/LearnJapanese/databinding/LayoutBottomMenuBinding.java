/*
 * Binds the layout_bottom_menu layout, a LinearLayout root holding five BottomMenuItem views, to
 * typed fields. inflate creates the tree and passes it to bind, which takes the root itself as
 * layoutGroupMenu. It then finds the five menu items by id, failing with the first missing id's
 * name, so getRoot and layoutGroupMenu return the same LinearLayout.
 */
package co.au.LearnJapanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.au.LearnJapanese.R;
import co.au.LearnJapanese.extention.customview.bottommenu.BottomMenuItem;

public final class LayoutBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; code that adds or reorders views through it changes the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutGroupMenu;

  @NonNull
  public final BottomMenuItem menuHomeItem;

  @NonNull
  public final BottomMenuItem menuLearnItem;

  @NonNull
  public final BottomMenuItem menuReminderItem;

  @NonNull
  public final BottomMenuItem menuSettingItem;

  @NonNull
  public final BottomMenuItem menuWidgetItem;

  private LayoutBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGroupMenu, @NonNull BottomMenuItem menuHomeItem,
      @NonNull BottomMenuItem menuLearnItem, @NonNull BottomMenuItem menuReminderItem,
      @NonNull BottomMenuItem menuSettingItem, @NonNull BottomMenuItem menuWidgetItem) {
    this.rootView = rootView;
    this.layoutGroupMenu = layoutGroupMenu;
    this.menuHomeItem = menuHomeItem;
    this.menuLearnItem = menuLearnItem;
    this.menuReminderItem = menuReminderItem;
    this.menuSettingItem = menuSettingItem;
    this.menuWidgetItem = menuWidgetItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Set before any id is assigned. This cast needs no lookup and cannot trigger the
      // missing-view branch, but it throws ClassCastException when the root is not a LinearLayout.
      LinearLayout layoutGroupMenu = (LinearLayout) rootView;

      id = R.id.menuHomeItem;
      // findViewById takes its BottomMenuItem type from the variable, so a view with this id of
      // another class fails with ClassCastException rather than the missing-view error.
      BottomMenuItem menuHomeItem = rootView.findViewById(id);
      if (menuHomeItem == null) {
        break missingId;
      }

      id = R.id.menuLearnItem;
      BottomMenuItem menuLearnItem = rootView.findViewById(id);
      if (menuLearnItem == null) {
        break missingId;
      }

      id = R.id.menuReminderItem;
      BottomMenuItem menuReminderItem = rootView.findViewById(id);
      if (menuReminderItem == null) {
        break missingId;
      }

      id = R.id.menuSettingItem;
      BottomMenuItem menuSettingItem = rootView.findViewById(id);
      if (menuSettingItem == null) {
        break missingId;
      }

      // Last lookup; if only menuWidgetItem is absent the message names menuWidgetItem, since id
      // was just set to it.
      id = R.id.menuWidgetItem;
      BottomMenuItem menuWidgetItem = rootView.findViewById(id);
      if (menuWidgetItem == null) {
        break missingId;
      }

      return new LayoutBottomMenuBinding((LinearLayout) rootView, layoutGroupMenu, menuHomeItem,
          menuLearnItem, menuReminderItem, menuSettingItem, menuWidgetItem);
    }
    // The resource name comes from the same Resources that inflated the tree, giving a form such
    // as package:id/menuHomeItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
