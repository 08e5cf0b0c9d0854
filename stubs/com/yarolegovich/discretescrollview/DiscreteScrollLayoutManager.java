// Stand-in for DiscreteScrollView's layout manager (not served on Maven Central).
package com.yarolegovich.discretescrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DiscreteScrollLayoutManager extends LinearLayoutManager {
    public static class RecyclerHolder {
        public RecyclerView a;
    }

    public final RecyclerHolder B = new RecyclerHolder();
    public int f;

    public DiscreteScrollLayoutManager(Context context) {
        super(context);
    }
}
