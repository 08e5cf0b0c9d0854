// Stand-in for kotlin-reflect's soft lazy values (internal to kotlin-reflect; declared only so the merged classes compile).
package properties;

import kotlin.jvm.functions.Function0;

public final class SoftProperties {
    private SoftProperties() {
    }

    public static <T> LazySoft<T> lazySoft(T initial, Function0<? extends T> initializer) {
        return new LazySoft<>(initial, initializer);
    }

    /** A value computed on first read and kept while memory allows. */
    public static final class LazySoft<T> {
        private final Function0<? extends T> initializer;
        private java.lang.ref.SoftReference<T> value;

        LazySoft(T initial, Function0<? extends T> initializer) {
            this.initializer = initializer;
            this.value = initial == null ? null : new java.lang.ref.SoftReference<>(initial);
        }

        public T getValue(Object thisRef, kotlin.reflect.KProperty<?> property) {
            T current = value == null ? null : value.get();
            // A null result is computed again on every read here; kotlin-reflect caches null.
            if (current == null) {
                current = initializer.invoke();
                value = new java.lang.ref.SoftReference<>(current);
            }
            return current;
        }
    }
}
