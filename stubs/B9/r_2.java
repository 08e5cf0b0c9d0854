// Stand-in for kotlinx-coroutines' SharedFlowSlot under its shrunk name (internal in the library).
package B9;

public class r_2 extends b {
}
