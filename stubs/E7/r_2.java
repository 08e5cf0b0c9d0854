// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package E7;

import androidx.recyclerview.widget.RecyclerView;

public class r_2 {
    public RecyclerView.LayoutManager a;
}
