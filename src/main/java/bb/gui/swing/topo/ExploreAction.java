/*
 * Callback that expands an order node in the topology view.
 */
package bb.gui.swing.topo;

import bb.gui.swing.topo.element.OrderNode;

public interface ExploreAction {

    void explore(OrderNode orderNode);
}
