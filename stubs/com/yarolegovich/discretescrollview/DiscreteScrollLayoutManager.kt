// Stand-in for DiscreteScrollView's layout manager (the library is not served)
package com.yarolegovich.discretescrollview

import androidx.recyclerview.widget.RecyclerView

abstract class DiscreteScrollLayoutManager : RecyclerView.LayoutManager() {
    @JvmField
    var B: E7.r_2 = E7.r_2(this)
    @JvmField
    var f: Int = 0
}
