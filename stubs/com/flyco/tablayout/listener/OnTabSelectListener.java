// Stand-in for FlycoTabLayout (not served on Maven Central): told which tab was picked.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
