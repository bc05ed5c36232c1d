// Stand-in for android.databinding.DynamicUtil, the data binding runtime helper that the 1.3.1 runtime
// lacks: safeUnbox turns a null box into the type's default value.
package android.databinding;

public class DynamicUtil {

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
