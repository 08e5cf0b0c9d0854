// Stand-in for p_2 (Material date picker internals; declared only so the merged listener compiles).
package com.google.android.material.datepicker;

public abstract class p_2 {
    public abstract void l();
}
