// Stand-in for kotlinx-coroutines' AbstractSharedFlowSlot under its shrunk name (internal in the library).
package B9;

public abstract class b {
}
