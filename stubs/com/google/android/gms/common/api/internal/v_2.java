// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package com.google.android.gms.common.api.internal;

public interface v_2 {}
