// Stand-in for r_2 (an obfuscated library listener; declared only so the merged classes compile).
package m3;

public interface r_2 {
    void a(int index, G7.r0_2 item);
    void b();
    void d(int index, G7.r0_2 item);
    W2.g_2 e(int index);
    void h(int index);
    void j(int index);
    void k(C2.A_2 item);
    void l();
    void m(C2.A_2 item);
}
