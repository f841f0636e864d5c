/*
 * Stand-in for the data binding adapters library's mapper: it maps no layouts of its own.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
