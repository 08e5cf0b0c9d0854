// Stand-in for a kotlinx-coroutines channel internal under its shrunk name, only held in a field.
package z9;

public interface s_2 {
}
