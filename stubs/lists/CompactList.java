// Stand-in for a kotlin-reflect internal under the name the shrunk code uses (not in the served jar).
package lists;

import java.util.ArrayList;

public class CompactList<T> extends ArrayList<T> {}
