// Stand-in for gms Objects.ToStringHelper (its constructor is not public there): a thin class over the real one, value first as the code calls it.
package text;

import com.google.android.gms.common.internal.Objects;

public final class ToStringHelper {
    private final Objects.ToStringHelper helper;

    public ToStringHelper(Object instance) {
        helper = Objects.toStringHelper(instance);
    }

    /**
     * Value comes before name here, the reverse of gms add(name, value).
     */
    public ToStringHelper add(Object value, String name) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
