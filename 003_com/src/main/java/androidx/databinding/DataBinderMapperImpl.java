package androidx.databinding;

/**
 * Normally generated: the mapper DataBindingUtil loads. It joins the app's mapper (layouts of
 * package com.selvovo.rapid.drill, which adds the library's) and the one for the layouts of
 * package com.selvovo.rapid.alpha.drill.lite.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selvovo.rapid.drill.DataBinderMapperImpl());
        addMapper(new com.selvovo.rapid.alpha.drill.lite.DataBinderMapperImpl());
        addMapper(new databinding.CleanBinderMapper());
    }
}
