/*
 * Turns an inflated layout root into the matching typed binding object for ten editor layouts. A
 * layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local index. The
 * root view's tag is then checked against the one string that layout must carry, and only then is
 * the concrete binding built. getLayoutId runs the reverse path, from tag string to resource id,
 * and convertBrIdToString turns the ids in BR into property names. Layouts missing from the table
 * yield null or 0, so the mapper returned by collectDependencies can resolve them.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuColorBindingImpl;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuDecorateBindingImpl;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuImageBindingImpl;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextBindingImpl;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextBorderBindingImpl;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextShadowBindingImpl;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextStrokeBindingImpl;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextStyleBindingImpl;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTypoBindingImpl;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.FragmentEdit2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 stays
   * free to mean "not one of these layouts".
   */
  private static final int LAYOUT_EDITMENUCOLOR = 1;

  private static final int LAYOUT_EDITMENUDECORATE = 2;

  private static final int LAYOUT_EDITMENUIMAGE = 3;

  private static final int LAYOUT_EDITMENUTEXT = 4;

  private static final int LAYOUT_EDITMENUTEXTBORDER = 5;

  private static final int LAYOUT_EDITMENUTEXTSHADOW = 6;

  private static final int LAYOUT_EDITMENUTEXTSTROKE = 7;

  private static final int LAYOUT_EDITMENUTEXTSTYLE = 8;

  private static final int LAYOUT_EDITMENUTYPO = 9;

  private static final int LAYOUT_FRAGMENTEDIT2 = 10;

  /**
   * Sized for the ten entries put below, which are filled once when the class is initialised,
   * before any lookup can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_color, LAYOUT_EDITMENUCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_decorate, LAYOUT_EDITMENUDECORATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_image, LAYOUT_EDITMENUIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_text, LAYOUT_EDITMENUTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_text_border, LAYOUT_EDITMENUTEXTBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_text_shadow, LAYOUT_EDITMENUTEXTSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_text_stroke, LAYOUT_EDITMENUTEXTSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_text_style, LAYOUT_EDITMENUTEXTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_typo, LAYOUT_EDITMENUTYPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.fragment_edit_2, LAYOUT_FRAGMENTEDIT2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a recognised layout id, a root without a tag cannot be matched to any binding, so this
      // throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EDITMENUCOLOR: {
          // Each case accepts exactly one tag string. A tag belonging to another layout is
          // rejected, and the message shows the value received, so a mismatched view and layout id
          // fail at once.
          if ("layout/edit_menu_color_0".equals(tag)) {
            return new EditMenuColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_menu_color is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMENUDECORATE: {
          if ("layout/edit_menu_decorate_0".equals(tag)) {
            return new EditMenuDecorateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_menu_decorate is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMENUIMAGE: {
          if ("layout/edit_menu_image_0".equals(tag)) {
            return new EditMenuImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_menu_image is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMENUTEXT: {
          if ("layout/edit_menu_text_0".equals(tag)) {
            return new EditMenuTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_menu_text is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMENUTEXTBORDER: {
          if ("layout/edit_menu_text_border_0".equals(tag)) {
            return new EditMenuTextBorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_menu_text_border is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMENUTEXTSHADOW: {
          if ("layout/edit_menu_text_shadow_0".equals(tag)) {
            return new EditMenuTextShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_menu_text_shadow is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMENUTEXTSTROKE: {
          if ("layout/edit_menu_text_stroke_0".equals(tag)) {
            return new EditMenuTextStrokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_menu_text_stroke is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMENUTEXTSTYLE: {
          if ("layout/edit_menu_text_style_0".equals(tag)) {
            return new EditMenuTextStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_menu_text_style is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMENUTYPO: {
          if ("layout/edit_menu_typo_0".equals(tag)) {
            return new EditMenuTypoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_menu_typo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDIT2: {
          if ("layout/fragment_edit_2_0".equals(tag)) {
            return new FragmentEdit2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes several root views; a null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view's tag must still be present, but this overload builds no
    // binding, so every path ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup for when only the tag is known. A null tag and an unknown tag both map to 0,
    // the same "no layout" value used above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1, as SparseArray.get does for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added. The returned mappers sit alongside this one, so
    // layouts it does not know can be resolved there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The tables live in nested classes, so they are built only when a lookup method first touches
   * them, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys must match the constants in BR: 0 for _all and 1 for editViewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "editViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each key is the same tag string checked in getDataBinder, so getLayoutId and getDataBinder
      // agree on which tag belongs to which layout.
      sKeys.put("layout/edit_menu_color_0", com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_color);
      sKeys.put("layout/edit_menu_decorate_0", com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_decorate);
      sKeys.put("layout/edit_menu_image_0", com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_image);
      sKeys.put("layout/edit_menu_text_0", com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_text);
      sKeys.put("layout/edit_menu_text_border_0", com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_text_border);
      sKeys.put("layout/edit_menu_text_shadow_0", com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_text_shadow);
      sKeys.put("layout/edit_menu_text_stroke_0", com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_text_stroke);
      sKeys.put("layout/edit_menu_text_style_0", com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_text_style);
      sKeys.put("layout/edit_menu_typo_0", com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.edit_menu_typo);
      sKeys.put("layout/fragment_edit_2_0", com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.fragment_edit_2);
    }
  }
}
