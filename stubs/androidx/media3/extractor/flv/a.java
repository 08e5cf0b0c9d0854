// Stand-in for a (an obfuscated transport option holder; declared only so the merged classes compile).
package androidx.media3.extractor.flv;

public class a {
    public a(int kind) {
    }
}
