/*
 * Maps this module's layout resource ids to their binding classes. A layout id is first turned
 * into a small internal number, then the root view's tag is checked against the expected name
 * before the matching binding is built. It also turns tag strings back into layout ids and binding
 * variable ids into their names, and lists the base adapters mapper as a dependency so that its
 * layouts resolve too.
 */
package com.fenmeza.mango;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmeza.mango.databinding.FragmentAboutBindingImpl;
import com.fenmeza.mango.databinding.FragmentFenmezaViewBindingImpl;
import com.fenmeza.mango.databinding.FragmentFenmezaViewsBindingImpl;
import com.fenmeza.mango.databinding.RowFenmezaViewsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTABOUT = 1;

  private static final int LAYOUT_FRAGMENTVECTORVESTVIEW = 2;

  private static final int LAYOUT_FRAGMENTVECTORVESTVIEWS = 3;

  private static final int LAYOUT_ROWVECTORVESTVIEWS = 4;

  /**
   * Layout resource id to internal number. SparseIntArray.get returns 0 for an unknown key, which
   * is why the internal numbers start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmeza.mango.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmeza.mango.R.layout.fragment_fenmeza_view, LAYOUT_FRAGMENTVECTORVESTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmeza.mango.R.layout.fragment_fenmeza_views, LAYOUT_FRAGMENTVECTORVESTVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenmeza.mango.R.layout.row_fenmeza_views, LAYOUT_ROWVECTORVESTVIEWS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout missing from the table gives 0, the branch is skipped and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so it fails with an exception
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTABOUT: {
          // The tag must equal the layout name with the _0 suffix. Any other value is rejected,
          // and the message shows what was received.
          if("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVECTORVESTVIEW: {
          if("layout/fragment_fenmeza_view_0".equals(tag)) {
            return new FragmentFenmezaViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fenmeza_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVECTORVESTVIEWS: {
          if("layout/fragment_fenmeza_views_0".equals(tag)) {
            return new FragmentFenmezaViewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fenmeza_views is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVECTORVESTVIEWS: {
          if("layout/row_fenmeza_views_0".equals(tag)) {
            return new RowFenmezaViewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_fenmeza_views is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: "layout/fragment_about_0" gives R.layout.fragment_about, and an
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry, such as 16.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Mapper for the data-binding library's own adapters, so that its layouts and ids are found as
    // well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Must stay in step with BR: key 9 is fenmeZaViewsRowViewModel in both.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutViewModel");
      sKeys.put(2, "isDelayedDataMessageShown");
      sKeys.put(3, "isHomeAsUpEnabled");
      sKeys.put(4, "isHomeButtonVisible");
      sKeys.put(5, "isToolbarVisible");
      sKeys.put(6, "rowViewModels");
      sKeys.put(7, "toolbarTitle");
      sKeys.put(8, "toolbarTitleImageResource");
      sKeys.put(9, "fenmeZaViewsRowViewModel");
      sKeys.put(10, "fenmezaViewViewModel");
      sKeys.put(11, "fenmezaViewsViewModel");
      sKeys.put(12, "viewsHtml");
      sKeys.put(13, "webViewBuiltInZoomControls");
      sKeys.put(14, "webViewDisplayZoomControls");
      sKeys.put(15, "webViewJavaScriptEnabled");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings that getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_about_0", com.fenmeza.mango.R.layout.fragment_about);
      sKeys.put("layout/fragment_fenmeza_view_0", com.fenmeza.mango.R.layout.fragment_fenmeza_view);
      sKeys.put("layout/fragment_fenmeza_views_0", com.fenmeza.mango.R.layout.fragment_fenmeza_views);
      sKeys.put("layout/row_fenmeza_views_0", com.fenmeza.mango.R.layout.row_fenmeza_views);
    }
  }
}
