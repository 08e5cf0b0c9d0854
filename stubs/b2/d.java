// Stand-in for d (Material text field end-icon internals; declared only so the merged listener compiles).
package b2;

public abstract class d {
    public android.widget.EditText i;
    public abstract void q();
}
