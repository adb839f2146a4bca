// Stand-in for the maker's stark ObjectUtil (not served): makes an instance of a class by its
// no-argument constructor.
package stark.common.basic.utils;

public class ObjectUtil {
    public static <T> T createFragment(Class<? extends T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }
}
