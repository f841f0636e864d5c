/*
 * Gives four layout resources the data binding ids 1 to 4 in a static table. It also returns the
 * base adapters mapper as its only dependency for binding lookups.
 */
package com.smile.android;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    // Sized for exactly the four layouts below, which are numbered 1 to 4 in the order they are
    // added.
    SparseIntArray array = new SparseIntArray(4);
    array.put(R.layout.bottom_sheet_filters, 1);
    array.put(R.layout.bottom_sheet_user_profile, 2);
    array.put(R.layout.partial_gift_bottom_sheet, 3);
    array.put(R.layout.item_filter, 4);
  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added, and every call builds a new list.
    ArrayList<DataBinderMapper> result  = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
