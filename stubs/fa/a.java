// Stand-in for jose4j's json_simple scanner (Yylex) under its obfuscated name; its fields are private in the real jar
package fa;

import java.io.Reader;

public class a {
    /**
     * Empty here, unlike jose4j's filled scanner tables.
     */
    public static int[] l = new int[0];
    public static int[] m = new int[0];
    public static int[] n = new int[0];
    public static int[] o = new int[0];
    public static int[] p = new int[0];
    public static int[] r = new int[0];
    public static String[] q = {"Unknown internal scanner error", "Error: could not match input"};

    public Reader a;
    public int b;
    public int c;
    public char[] d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public boolean j;
    public StringBuilder k;

    /** The text of the token matched last. */
    public String a() {
        return new String(d, f, h - f);
    }
}
