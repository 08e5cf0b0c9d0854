/*
 * Declares twelve extension descriptors and a method that adds every one of them to a registry
 * passed in. Each descriptor is built from a containing value, a default, a number, a P type
 * constant and a Java class.
 */
package app.proto;

import N8.C_2;
import N8.G_2;
import N8.Q_2;
import N8.W_2;
import N8.Z_2;
import N8.d;
import N8.g_2;
import N8.j_2;
import N8.l_2;
import N8.t_2;
import N8.y_2;

import T8.P;
import T8.h;
import T8.n_2;
import T8.o_2;

public abstract class ExtensionDefinitions {
    /**
     * The only descriptor using P.INT32 and Integer.class, with 0 as its default and number 151.
     */
    public static final n_2 intExtension = o_2.f(
            C_2.r, 0, null, 151, P.INT32, Integer.class);

    /**
     * messageExtensionB, C and D and fileExtensionI to L all use number 150 with the same g_2
     * default, and differ only in their first argument.
     */
    public static final n_2 messageExtensionB = o_2.e(
            j_2.Q, g_2.n, 150, P.MESSAGE, g_2.class);

    public static final n_2 messageExtensionC = o_2.e(
            l_2.p, g_2.n, 150, P.MESSAGE, g_2.class);

    public static final n_2 messageExtensionD = o_2.e(
            y_2.B, g_2.n, 150, P.MESSAGE, g_2.class);

    /**
     * serviceExtensionE, F and G share G_2.B as their first argument and are told apart by their
     * numbers 150, 152 and 153.
     */
    public static final n_2 serviceExtensionE = o_2.e(
            G_2.B, g_2.n, 150, P.MESSAGE, g_2.class);

    public static final n_2 serviceExtensionF = o_2.e(
            G_2.B, g_2.n, 152, P.MESSAGE, g_2.class);

    public static final n_2 serviceExtensionG = o_2.e(
            G_2.B, g_2.n, 153, P.MESSAGE, g_2.class);

    /**
     * Also on G_2.B, this one uses number 151 and d.w as its default in two argument positions.
     */
    public static final n_2 fileExtensionH = o_2.f(
            G_2.B, d.w, d.w, 151, P.MESSAGE, d.class);

    public static final n_2 fileExtensionI = o_2.e(
            t_2.n, g_2.n, 150, P.MESSAGE, g_2.class);

    public static final n_2 fileExtensionJ = o_2.e(
            Z_2.s, g_2.n, 150, P.MESSAGE, g_2.class);

    public static final n_2 fileExtensionK = o_2.e(
            Q_2.A, g_2.n, 150, P.MESSAGE, g_2.class);

    public static final n_2 fileExtensionL = o_2.e(
            W_2.t, g_2.n, 150, P.MESSAGE, g_2.class);

    /**
     * Passes each of the twelve fields to registry.a, in declaration order. A newly added field is
     * registered only if a matching call is added here.
     */
    public static void registerAllExtensions(h registry) {
        registry.a(intExtension);
        registry.a(messageExtensionB);
        registry.a(messageExtensionC);
        registry.a(messageExtensionD);
        registry.a(serviceExtensionE);
        registry.a(serviceExtensionF);
        registry.a(serviceExtensionG);
        registry.a(fileExtensionH);
        registry.a(fileExtensionI);
        registry.a(fileExtensionJ);
        registry.a(fileExtensionK);
        registry.a(fileExtensionL);
    }
}
