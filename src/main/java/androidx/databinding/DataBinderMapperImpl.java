package androidx.databinding;

/** The class DataBindingUtil instantiates (generated per app in other builds). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // the app's mapper collects every module's mapper; loaded by name while it is not yet in the build
        addMapper("com.garrenex.ttschool.DataBinderMapperImpl");
        addMapper("com.garrenex.coms.DataBinderMapperImpl");
        addMapper("com.garrenex.logic.coms.DataBinderMapperImpl");
        addMapper("com.garrenex.mixed.DataBinderMapperImpl");
    }
}
