// Stand-in for Guava's Strings under the shrunk name StubDefaults calls (a thin class over the real one).
package k2;

import com.google.common.base.Strings;

public final class l_2 {
    private l_2() {
    }

    public static boolean a(String value) {
        return Strings.isNullOrEmpty(value);
    }
}
