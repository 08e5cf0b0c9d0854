// Stand-in for u_2 (Material text field end-icon internals; declared only so the merged listener compiles).
package b2;

public abstract class u_2 {
    public android.widget.EditText f;
    public abstract void q();
}
