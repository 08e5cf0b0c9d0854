// Stand-in for m_2 (Glide RequestManager under its shrunk name; declared only so the merged classes compile).
package com.bumptech.glide;

public class m_2 {
    public interface Lifecycle { void a(m_2 manager); }
    public Lifecycle c;
}
