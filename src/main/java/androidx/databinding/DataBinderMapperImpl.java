package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil asks for every layout's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Both mappers are added, so app and doc selector layouts both resolve.
     */
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
        addMapper(new com.valtaza.doc.selector.DataBinderMapperImpl());
    }
}
