// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package E7

import androidx.recyclerview.widget.RecyclerView

class r_2(@JvmField val a: RecyclerView.LayoutManager)
