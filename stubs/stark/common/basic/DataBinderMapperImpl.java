// Stand-in for the maker's stark framework (not served): its data binding mapper; none of its layouts
// is used here, so it binds none, like the baseAdapters mapper it takes its members from.
package stark.common.basic;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
