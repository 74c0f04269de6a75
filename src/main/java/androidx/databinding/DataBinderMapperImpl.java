package androidx.databinding;

/** The class DataBindingUtil instantiates (generated per app in other builds). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // the app's mapper collects every module's mapper; each is loaded by package name (the runtime appends ".DataBinderMapperImpl")
        addMapper("com.garrenex.ttschool");
        addMapper("com.garrenex.coms");
        addMapper("com.garrenex.logic.coms");
        addMapper("com.garrenex.mixed");
    }
}
