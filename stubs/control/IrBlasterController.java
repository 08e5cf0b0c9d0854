// Stand-in for a library interface under a shrunk name (not in any served jar): the attribute-list members LearnCallbackHolder implements.
package control;

import java.util.List;

public interface IrBlasterController {
    List getItems();

    boolean isStatic();
}
