package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name; it hands the app's layouts to
 * LayoutBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.seldatra.user.LayoutBinderMapper());
    }
}
