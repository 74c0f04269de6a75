/*
 * Mapper for a module with no binding layouts: every layout lookup returns null or 0, so the
 * library resolves layouts through other mappers, starting with the base adapters mapper from
 * collectDependencies. Its one working method turns a binding id into its property name through a
 * fixed table.
 */
package com.garrenex.ttschool.vendor;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * This module has no binding layout of its own: it only names the binding ids of its BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns null for any layout id, so bindings come from the dependency mappers instead.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout matches the tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry: 13 gives showEditView, while 21 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the library's base adapters mapper, so lookups this mapper cannot answer can be served
    // there.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The initial capacity of 21 matches the 21 keys, 0 to 20. Id 0, _all, is the id that stands
     * for every property at once.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "area");
      sKeys.put(3, "combination");
      sKeys.put(4, "courseName");
      sKeys.put(5, "hasCourseList");
      sKeys.put(6, "hasEmpty");
      sKeys.put(7, "model");
      sKeys.put(8, "participateNum");
      sKeys.put(9, "percent");
      sKeys.put(10, "percentText");
      sKeys.put(11, "phone");
      sKeys.put(12, "showDealWithingLoading");
      sKeys.put(13, "showEditView");
      sKeys.put(14, "startDownload");
      sKeys.put(15, "submitTextColor");
      sKeys.put(16, "title");
      sKeys.put(17, "userInfo");
      sKeys.put(18, "userName");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "vm");
    }
  }
}
