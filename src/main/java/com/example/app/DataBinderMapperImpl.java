/*
 * Turns Android layout resource ids and root-view tags into concrete ViewDataBinding objects for
 * the app's 43 layouts, and answers the reverse and helper lookups the data binding library asks
 * of a mapper. A static SparseIntArray first maps each R.layout id to a small local constant from
 * 1 to 43. getDataBinder switches on that constant, checks the root view's tag string, and
 * constructs the matching binding class, or throws when the tag does not fit. getLayoutId goes the
 * other way, from tag string to R.layout id, through a nested holder class whose map is built on
 * first use. convertBrIdToString names binding variable ids, and collectDependencies hands back
 * two further mappers. The tag strings in the switch and in InnerLayoutIdLookup must stay
 * identical, or the two directions disagree.
 */
package com.example.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.app.databinding.ActivityMainBindingImpl;
import com.example.app.databinding.ActivitySettingsBindingImpl;
import com.example.app.databinding.ActivityTrebuchetBindingImpl;
import com.example.app.databinding.DialogFragmentElementInfoBindingImpl;
import com.example.app.databinding.DialogFragmentHintBindingImpl;
import com.example.app.databinding.DialogFragmentPossibleElementsBindingImpl;
import com.example.app.databinding.DialogFragmentShopBindingImpl;
import com.example.app.databinding.DialogFragmentWheelOfHintsBindingImpl;
import com.example.app.databinding.ElementLayoutBindingImpl;
import com.example.app.databinding.FragmentGameBindingImpl;
import com.example.app.databinding.FragmentMainBindingImpl;
import com.example.app.databinding.FragmentSettingsBindingImpl;
import com.example.app.databinding.FragmentSplashBindingImpl;
import com.example.app.databinding.FragmentWorkspaceBindingImpl;
import com.example.app.databinding.LayoutBottomToolbarBindingImpl;
import com.example.app.databinding.LayoutColorByNumberHeaderBindingImpl;
import com.example.app.databinding.LayoutCongratulationBindingImpl;
import com.example.app.databinding.LayoutCrazyWheelHeaderBindingImpl;
import com.example.app.databinding.LayoutElementListItemViewBindingImpl;
import com.example.app.databinding.LayoutElementListItemViewBindingSw600dpImpl;
import com.example.app.databinding.LayoutElementListViewBindingImpl;
import com.example.app.databinding.LayoutElementsCatalogBindingImpl;
import com.example.app.databinding.LayoutEncyclopediaItemBindingImpl;
import com.example.app.databinding.LayoutExploreListInfoItemBindingImpl;
import com.example.app.databinding.LayoutFileListBindingImpl;
import com.example.app.databinding.LayoutFileListItemBindingImpl;
import com.example.app.databinding.LayoutFilterViewBindingImpl;
import com.example.app.databinding.LayoutNavigationViewBindingImpl;
import com.example.app.databinding.LayoutPossibleElementsListBindingImpl;
import com.example.app.databinding.LayoutPossibleElementsListItemBindingImpl;
import com.example.app.databinding.LayoutProductListBindingImpl;
import com.example.app.databinding.LayoutProductListHeaderItemBindingImpl;
import com.example.app.databinding.LayoutProductListProductItemBindingImpl;
import com.example.app.databinding.LayoutRatingBindingImpl;
import com.example.app.databinding.LayoutRatingLikeSudokuBindingImpl;
import com.example.app.databinding.LayoutSaveAsBindingImpl;
import com.example.app.databinding.LayoutSpaceBindingImpl;
import com.example.app.databinding.LayoutToastBindingImpl;
import com.example.app.databinding.LayoutToolbarBindingImpl;
import com.example.app.databinding.LayoutTopToolbarBindingImpl;
import com.example.app.databinding.LayoutUnlockElementBindingImpl;
import com.example.app.databinding.LayoutWorkspaceBindingImpl;
import com.example.app.databinding.LayoutWorkspaceOverlayBindingImpl;
import com.example.app.databinding.TmpLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Concrete DataBinderMapper for this module. Both lookup tables are static and filled once per
 * class load, so instances carry no state of their own, and any number of them behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder relies on 0 meaning "this mapper has no such layout".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYTREBUCHET = 3;

  private static final int LAYOUT_DIALOGFRAGMENTELEMENTINFO = 4;

  private static final int LAYOUT_DIALOGFRAGMENTHINT = 5;

  private static final int LAYOUT_DIALOGFRAGMENTPOSSIBLEELEMENTS = 6;

  private static final int LAYOUT_DIALOGFRAGMENTSHOP = 7;

  private static final int LAYOUT_DIALOGFRAGMENTWHEELOFHINTS = 8;

  private static final int LAYOUT_ELEMENTLAYOUT = 9;

  private static final int LAYOUT_FRAGMENTGAME = 10;

  private static final int LAYOUT_FRAGMENTMAIN = 11;

  private static final int LAYOUT_FRAGMENTSETTINGS = 12;

  private static final int LAYOUT_FRAGMENTSPLASH = 13;

  private static final int LAYOUT_FRAGMENTWORKSPACE = 14;

  private static final int LAYOUT_LAYOUTBOTTOMTOOLBAR = 15;

  private static final int LAYOUT_LAYOUTCOLORBYNUMBERHEADER = 16;

  private static final int LAYOUT_LAYOUTCONGRATULATION = 17;

  private static final int LAYOUT_LAYOUTCRAZYWHEELHEADER = 18;

  /**
   * Shared by both the default and the sw600dp variant of layout_element_list_item_view, since
   * both variants have one resource id; the tag later picks the binding class.
   */
  private static final int LAYOUT_LAYOUTELEMENTLISTITEMVIEW = 19;

  private static final int LAYOUT_LAYOUTELEMENTLISTVIEW = 20;

  private static final int LAYOUT_LAYOUTELEMENTSCATALOG = 21;

  private static final int LAYOUT_LAYOUTENCYCLOPEDIAITEM = 22;

  private static final int LAYOUT_LAYOUTEXPLORELISTINFOITEM = 23;

  private static final int LAYOUT_LAYOUTFILELIST = 24;

  private static final int LAYOUT_LAYOUTFILELISTITEM = 25;

  private static final int LAYOUT_LAYOUTFILTERVIEW = 26;

  private static final int LAYOUT_LAYOUTNAVIGATIONVIEW = 27;

  private static final int LAYOUT_LAYOUTPOSSIBLEELEMENTSLIST = 28;

  private static final int LAYOUT_LAYOUTPOSSIBLEELEMENTSLISTITEM = 29;

  private static final int LAYOUT_LAYOUTPRODUCTLIST = 30;

  private static final int LAYOUT_LAYOUTPRODUCTLISTHEADERITEM = 31;

  private static final int LAYOUT_LAYOUTPRODUCTLISTPRODUCTITEM = 32;

  private static final int LAYOUT_LAYOUTRATING = 33;

  private static final int LAYOUT_LAYOUTRATINGLIKESUDOKU = 34;

  private static final int LAYOUT_LAYOUTSAVEAS = 35;

  private static final int LAYOUT_LAYOUTSPACE = 36;

  private static final int LAYOUT_LAYOUTTOAST = 37;

  private static final int LAYOUT_LAYOUTTOOLBAR = 38;

  private static final int LAYOUT_LAYOUTTOPTOOLBAR = 39;

  private static final int LAYOUT_LAYOUTUNLOCKELEMENT = 40;

  private static final int LAYOUT_LAYOUTWORKSPACE = 41;

  private static final int LAYOUT_LAYOUTWORKSPACEOVERLAY = 42;

  /**
   * Highest local id. Adding a layout means a new constant, a put into INTERNAL_LAYOUT_ID_LOOKUP,
   * a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup; skipping any one makes
   * that layout fall through to null or to 0.
   */
  private static final int LAYOUT_TMPLAYOUT = 43;

  /**
   * Keys are R.layout resource ids, values the local constants above. 43 is only the initial
   * capacity and matches the 43 puts below; the array grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Runs once when the class is initialised, so the table is complete before any getDataBinder
    // call. Example: R.layout.activity_main is stored with value 1, so a lookup of that id later
    // yields LAYOUT_ACTIVITYMAIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trebuchet, LAYOUT_ACTIVITYTREBUCHET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_element_info, LAYOUT_DIALOGFRAGMENTELEMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_hint, LAYOUT_DIALOGFRAGMENTHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_possible_elements, LAYOUT_DIALOGFRAGMENTPOSSIBLEELEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_shop, LAYOUT_DIALOGFRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_wheel_of_hints, LAYOUT_DIALOGFRAGMENTWHEELOFHINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.element_layout, LAYOUT_ELEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workspace, LAYOUT_FRAGMENTWORKSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_toolbar, LAYOUT_LAYOUTBOTTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_color_by_number_header, LAYOUT_LAYOUTCOLORBYNUMBERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_congratulation, LAYOUT_LAYOUTCONGRATULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crazy_wheel_header, LAYOUT_LAYOUTCRAZYWHEELHEADER);
    // Only one entry exists for this layout even though two layout variants exist, because both
    // variants share the same R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_element_list_item_view, LAYOUT_LAYOUTELEMENTLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_element_list_view, LAYOUT_LAYOUTELEMENTLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_elements_catalog, LAYOUT_LAYOUTELEMENTSCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_encyclopedia_item, LAYOUT_LAYOUTENCYCLOPEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_explore_list_info_item, LAYOUT_LAYOUTEXPLORELISTINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_list, LAYOUT_LAYOUTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_list_item, LAYOUT_LAYOUTFILELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_view, LAYOUT_LAYOUTFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation_view, LAYOUT_LAYOUTNAVIGATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_possible_elements_list, LAYOUT_LAYOUTPOSSIBLEELEMENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_possible_elements_list_item, LAYOUT_LAYOUTPOSSIBLEELEMENTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_list, LAYOUT_LAYOUTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_list_header_item, LAYOUT_LAYOUTPRODUCTLISTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_list_product_item, LAYOUT_LAYOUTPRODUCTLISTPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rating, LAYOUT_LAYOUTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rating_like_sudoku, LAYOUT_LAYOUTRATINGLIKESUDOKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_save_as, LAYOUT_LAYOUTSAVEAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_space, LAYOUT_LAYOUTSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toast, LAYOUT_LAYOUTTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_toolbar, LAYOUT_LAYOUTTOPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unlock_element, LAYOUT_LAYOUTUNLOCKELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_workspace, LAYOUT_LAYOUTWORKSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_workspace_overlay, LAYOUT_LAYOUTWORKSPACEOVERLAY);
    // Each value from 1 to 43 appears exactly once, so every switch case below is reachable from
    // exactly one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tmp_layout, LAYOUT_TMPLAYOUT);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. It returns null when layoutId
   * is not one of this module's layouts, throws RuntimeException when a known layout's root has no
   * tag, and throws IllegalArgumentException when the tag does not name the expected layout file.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // Example: layoutId equal to R.layout.fragment_game gives 10, which selects the
    // LAYOUT_FRAGMENTGAME case; an id from another module is absent from the table and gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids of this module pass; for 0 the view's tag is never read, and the method goes
    // straight to returning null.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only evidence of which layout file, and which
      // resource-qualifier variant, the view hierarchy came from.
      final Object tag = view.getTag();
      // Checked before the switch, so every known layout fails the same way when the tag is
      // missing, rather than with a per-layout message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control never falls from one case
      // into the next; only a local id with no case would reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag is an Object, and equals on the string literal means a null or non-String tag
          // never matches. Each case builds a fresh binding object on every call, with nothing
          // cached here.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(mBindingComponent, view);
          }
          // Includes the received tag in the message, which shows which layout or variant the view
          // actually came from when a view is passed with the wrong layoutId.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTREBUCHET: {
          if ("layout/activity_trebuchet_0".equals(tag)) {
            return new ActivityTrebuchetBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_trebuchet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTELEMENTINFO: {
          if ("layout/dialog_fragment_element_info_0".equals(tag)) {
            return new DialogFragmentElementInfoBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_element_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTHINT: {
          if ("layout/dialog_fragment_hint_0".equals(tag)) {
            return new DialogFragmentHintBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPOSSIBLEELEMENTS: {
          if ("layout/dialog_fragment_possible_elements_0".equals(tag)) {
            return new DialogFragmentPossibleElementsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_possible_elements is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSHOP: {
          if ("layout/dialog_fragment_shop_0".equals(tag)) {
            return new DialogFragmentShopBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTWHEELOFHINTS: {
          if ("layout/dialog_fragment_wheel_of_hints_0".equals(tag)) {
            return new DialogFragmentWheelOfHintsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_wheel_of_hints is invalid. Received: " + tag);
        }
        case  LAYOUT_ELEMENTLAYOUT: {
          if ("layout/element_layout_0".equals(tag)) {
            return new ElementLayoutBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for element_layout is invalid. Received: " + tag);
        }
        // Traced example: a fragment_game root tagged "layout/fragment_game_0" yields a new
        // FragmentGameBindingImpl; the same root tagged "layout/fragment_main_0" but passed with
        // this layoutId throws instead.
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSPACE: {
          if ("layout/fragment_workspace_0".equals(tag)) {
            return new FragmentWorkspaceBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workspace is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMTOOLBAR: {
          if ("layout/layout_bottom_toolbar_0".equals(tag)) {
            return new LayoutBottomToolbarBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLORBYNUMBERHEADER: {
          if ("layout/layout_color_by_number_header_0".equals(tag)) {
            return new LayoutColorByNumberHeaderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_color_by_number_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONGRATULATION: {
          if ("layout/layout_congratulation_0".equals(tag)) {
            return new LayoutCongratulationBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_congratulation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCRAZYWHEELHEADER: {
          if ("layout/layout_crazy_wheel_header_0".equals(tag)) {
            return new LayoutCrazyWheelHeaderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_crazy_wheel_header is invalid. Received: " + tag);
        }
        // The one layout with two binding classes; both tags must be tested here, or views
        // inflated from the missing variant would reach the throw below.
        case  LAYOUT_LAYOUTELEMENTLISTITEMVIEW: {
          // The wide-screen variant's tag carries the layout-sw600dp folder prefix, which is how a
          // root from that resource folder is told apart from the default one.
          if ("layout-sw600dp/layout_element_list_item_view_0".equals(tag)) {
            return new LayoutElementListItemViewBindingSw600dpImpl(mBindingComponent, view);
          }
          // The order of these two checks does not change the result, because the two tag strings
          // differ and at most one can match.
          if ("layout/layout_element_list_item_view_0".equals(tag)) {
            return new LayoutElementListItemViewBindingImpl(mBindingComponent, view);
          }
          // Reached only when the tag is neither variant's string, for example a view from another
          // layout passed with this layout's id.
          throw new IllegalArgumentException("The tag for layout_element_list_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTELEMENTLISTVIEW: {
          if ("layout/layout_element_list_view_0".equals(tag)) {
            return new LayoutElementListViewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_element_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTELEMENTSCATALOG: {
          if ("layout/layout_elements_catalog_0".equals(tag)) {
            return new LayoutElementsCatalogBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_elements_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENCYCLOPEDIAITEM: {
          if ("layout/layout_encyclopedia_item_0".equals(tag)) {
            return new LayoutEncyclopediaItemBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_encyclopedia_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLORELISTINFOITEM: {
          if ("layout/layout_explore_list_info_item_0".equals(tag)) {
            return new LayoutExploreListInfoItemBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_list_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILELIST: {
          if ("layout/layout_file_list_0".equals(tag)) {
            return new LayoutFileListBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILELISTITEM: {
          if ("layout/layout_file_list_item_0".equals(tag)) {
            return new LayoutFileListItemBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_file_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERVIEW: {
          if ("layout/layout_filter_view_0".equals(tag)) {
            return new LayoutFilterViewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATIONVIEW: {
          if ("layout/layout_navigation_view_0".equals(tag)) {
            return new LayoutNavigationViewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSSIBLEELEMENTSLIST: {
          if ("layout/layout_possible_elements_list_0".equals(tag)) {
            return new LayoutPossibleElementsListBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_possible_elements_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSSIBLEELEMENTSLISTITEM: {
          if ("layout/layout_possible_elements_list_item_0".equals(tag)) {
            return new LayoutPossibleElementsListItemBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_possible_elements_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTLIST: {
          if ("layout/layout_product_list_0".equals(tag)) {
            return new LayoutProductListBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTLISTHEADERITEM: {
          if ("layout/layout_product_list_header_item_0".equals(tag)) {
            return new LayoutProductListHeaderItemBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_list_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTLISTPRODUCTITEM: {
          if ("layout/layout_product_list_product_item_0".equals(tag)) {
            return new LayoutProductListProductItemBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_list_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRATING: {
          if ("layout/layout_rating_0".equals(tag)) {
            return new LayoutRatingBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRATINGLIKESUDOKU: {
          if ("layout/layout_rating_like_sudoku_0".equals(tag)) {
            return new LayoutRatingLikeSudokuBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_rating_like_sudoku is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSAVEAS: {
          if ("layout/layout_save_as_0".equals(tag)) {
            return new LayoutSaveAsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_save_as is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPACE: {
          if ("layout/layout_space_0".equals(tag)) {
            return new LayoutSpaceBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_space is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOAST: {
          if ("layout/layout_toast_0".equals(tag)) {
            return new LayoutToastBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPTOOLBAR: {
          if ("layout/layout_top_toolbar_0".equals(tag)) {
            return new LayoutTopToolbarBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUNLOCKELEMENT: {
          if ("layout/layout_unlock_element_0".equals(tag)) {
            return new LayoutUnlockElementBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_unlock_element is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWORKSPACE: {
          if ("layout/layout_workspace_0".equals(tag)) {
            return new LayoutWorkspaceBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_workspace is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWORKSPACEOVERLAY: {
          if ("layout/layout_workspace_overlay_0".equals(tag)) {
            return new LayoutWorkspaceOverlayBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_workspace_overlay is invalid. Received: " + tag);
        }
        // Last case; the switch has one case per local id from 1 to 43, so with the current table
        // no known id reaches the return null below.
        case  LAYOUT_TMPLAYOUT: {
          if ("layout/tmp_layout_0".equals(tag)) {
            return new TmpLayoutBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tmp_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller that this
    // mapper produced no binding for the id.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. It returns null for a null or empty array,
   * and since there is no switch here, every path that does not throw returns null for any
   * layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below, so an empty array returns null rather than throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view overload; for an unknown id the tag is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id. It returns 0 both for
   * a null tag and for a tag this module does not define.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup; returning 0 here keeps "no tag" and "unknown tag"
    // indistinguishable to the caller.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static block, so the
    // 44-entry map is built only if this method is ever called. Example:
    // "layout-sw600dp/layout_element_list_item_view_0" and
    // "layout/layout_element_list_item_view_0" both give R.layout.layout_element_list_item_view.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the value is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. Ids 0 to 4 give the names stored in InnerBrLookup, for
   * example 2 gives "model"; any other id gives null, since SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup here triggers its static initialisation the first time any id is
    // converted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers the data binding library should also consult, one for the library's base
   * adapters and one from a widget package. Each call returns a new list holding new mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldalio.trebuchetview.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding variable names keyed by their int ids. Kept in a nested class so the table
   * is built only when convertBrIdToString first runs, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 5 matches the five puts below; the keys are consecutive from 0 to 4.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Key 0 is filled like any other entry, so convertBrIdToString(0) returns this string rather
      // than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "model");
      sKeys.put(3, "text");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Like InnerBrLookup, its static block
   * runs only on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 44 entries for 43 layouts, because two tags share one layout id. With the default load
     * factor of 0.75, a requested capacity of 44 becomes a table of 64 buckets with a resize
     * threshold of 48, so the 44 puts never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key must equal, character for character, the literal tested in getDataBinder's
      // matching case; a tag present in one place but spelled differently in the other makes
      // getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_main_0", com.example.app.R.layout.activity_main);
      sKeys.put("layout/activity_settings_0", com.example.app.R.layout.activity_settings);
      sKeys.put("layout/activity_trebuchet_0", com.example.app.R.layout.activity_trebuchet);
      sKeys.put("layout/dialog_fragment_element_info_0", com.example.app.R.layout.dialog_fragment_element_info);
      sKeys.put("layout/dialog_fragment_hint_0", com.example.app.R.layout.dialog_fragment_hint);
      sKeys.put("layout/dialog_fragment_possible_elements_0", com.example.app.R.layout.dialog_fragment_possible_elements);
      sKeys.put("layout/dialog_fragment_shop_0", com.example.app.R.layout.dialog_fragment_shop);
      sKeys.put("layout/dialog_fragment_wheel_of_hints_0", com.example.app.R.layout.dialog_fragment_wheel_of_hints);
      sKeys.put("layout/element_layout_0", com.example.app.R.layout.element_layout);
      sKeys.put("layout/fragment_game_0", com.example.app.R.layout.fragment_game);
      sKeys.put("layout/fragment_main_0", com.example.app.R.layout.fragment_main);
      sKeys.put("layout/fragment_settings_0", com.example.app.R.layout.fragment_settings);
      sKeys.put("layout/fragment_splash_0", com.example.app.R.layout.fragment_splash);
      sKeys.put("layout/fragment_workspace_0", com.example.app.R.layout.fragment_workspace);
      sKeys.put("layout/layout_bottom_toolbar_0", com.example.app.R.layout.layout_bottom_toolbar);
      sKeys.put("layout/layout_color_by_number_header_0", com.example.app.R.layout.layout_color_by_number_header);
      sKeys.put("layout/layout_congratulation_0", com.example.app.R.layout.layout_congratulation);
      sKeys.put("layout/layout_crazy_wheel_header_0", com.example.app.R.layout.layout_crazy_wheel_header);
      // Both variant tags map to the same resource id, so getLayoutId cannot tell the variants
      // apart; only the tag comparison in getDataBinder chooses between the sw600dp and default
      // binding classes.
      sKeys.put("layout-sw600dp/layout_element_list_item_view_0", com.example.app.R.layout.layout_element_list_item_view);
      // Distinct keys, so this put adds a second entry instead of replacing the one above; the
      // values are equal, not the keys.
      sKeys.put("layout/layout_element_list_item_view_0", com.example.app.R.layout.layout_element_list_item_view);
      sKeys.put("layout/layout_element_list_view_0", com.example.app.R.layout.layout_element_list_view);
      sKeys.put("layout/layout_elements_catalog_0", com.example.app.R.layout.layout_elements_catalog);
      sKeys.put("layout/layout_encyclopedia_item_0", com.example.app.R.layout.layout_encyclopedia_item);
      sKeys.put("layout/layout_explore_list_info_item_0", com.example.app.R.layout.layout_explore_list_info_item);
      sKeys.put("layout/layout_file_list_0", com.example.app.R.layout.layout_file_list);
      sKeys.put("layout/layout_file_list_item_0", com.example.app.R.layout.layout_file_list_item);
      sKeys.put("layout/layout_filter_view_0", com.example.app.R.layout.layout_filter_view);
      sKeys.put("layout/layout_navigation_view_0", com.example.app.R.layout.layout_navigation_view);
      sKeys.put("layout/layout_possible_elements_list_0", com.example.app.R.layout.layout_possible_elements_list);
      sKeys.put("layout/layout_possible_elements_list_item_0", com.example.app.R.layout.layout_possible_elements_list_item);
      sKeys.put("layout/layout_product_list_0", com.example.app.R.layout.layout_product_list);
      sKeys.put("layout/layout_product_list_header_item_0", com.example.app.R.layout.layout_product_list_header_item);
      sKeys.put("layout/layout_product_list_product_item_0", com.example.app.R.layout.layout_product_list_product_item);
      sKeys.put("layout/layout_rating_0", com.example.app.R.layout.layout_rating);
      sKeys.put("layout/layout_rating_like_sudoku_0", com.example.app.R.layout.layout_rating_like_sudoku);
      sKeys.put("layout/layout_save_as_0", com.example.app.R.layout.layout_save_as);
      sKeys.put("layout/layout_space_0", com.example.app.R.layout.layout_space);
      sKeys.put("layout/layout_toast_0", com.example.app.R.layout.layout_toast);
      sKeys.put("layout/layout_toolbar_0", com.example.app.R.layout.layout_toolbar);
      sKeys.put("layout/layout_top_toolbar_0", com.example.app.R.layout.layout_top_toolbar);
      sKeys.put("layout/layout_unlock_element_0", com.example.app.R.layout.layout_unlock_element);
      sKeys.put("layout/layout_workspace_0", com.example.app.R.layout.layout_workspace);
      sKeys.put("layout/layout_workspace_overlay_0", com.example.app.R.layout.layout_workspace_overlay);
      // Last of the 44 entries; the keys are unique, so no put replaces an earlier one and the map
      // holds exactly 44 mappings.
      sKeys.put("layout/tmp_layout_0", com.example.app.R.layout.tmp_layout);
    }
  }
}
