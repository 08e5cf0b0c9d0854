// Stand-in for a kotlinx-coroutines internal type under its shrunk name, only held in a field.
package x9;

public interface f0_2 {
}
