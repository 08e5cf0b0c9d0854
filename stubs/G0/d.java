// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package G0;

import android.content.Intent;

public class d {
    public boolean q;
    public Intent o;
    public String b_2;
    public String c;
    public String d;
    public String e;
    public String f;
    public s_2 p;
}
