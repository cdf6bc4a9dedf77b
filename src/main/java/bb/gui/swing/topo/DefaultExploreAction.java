/*
 * Expands an order node in the TopoUI by adding an order for each DataInfo the node reports as
 * connected. explore adds one level and marks the node explored. exploreAll recurses into every
 * node that TopoUI.addOrder returns. Exceptions are printed rather than thrown.
 */
package bb.gui.swing.topo;

import bb.gui.swing.topo.element.OrderNode;

import java.util.Collection;
import java.util.Iterator;

public class DefaultExploreAction implements ExploreAction {

    private TopoUI ui = null;

    public DefaultExploreAction(TopoUI ui) {
        this.ui = ui;
    }

    /**
     * A null node is ignored. setExplored(true) runs only after every child was added, so if
     * getConnectedObjects or addOrder throws, the node stays unexplored and the children added
     * before the failure remain.
     */
    public void explore(OrderNode  node) {
        if (node != null) {
            try {
                Collection<DataInfo> children = node.getConnectedObjects();
                if (children != null) {
                    Iterator<DataInfo> it = children.iterator();
                    while (it.hasNext()) {
                        DataInfo info = it.next();
                        ui.addOrder(info.getID(), info.getConnectedID());
                    }
                }
                node.setExplored(true);
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
    }

    /**
     * Depth-first: each child returned by addOrder is expanded fully before the next sibling. A
     * null child or one with no connected objects ends that branch. Every call has its own try
     * block, so a failure inside a child is caught there and the parent goes on with its other
     * children. Nodes are never marked explored here.
     */
    public void exploreAll(OrderNode node) {
        if (node != null) {
            try {
                Collection<DataInfo> children = node.getConnectedObjects();
                if (children != null) {
                    Iterator<DataInfo> it = children.iterator();
                    while (it.hasNext()) {
                        DataInfo info = it.next();
                        OrderNode node1 = ui.addOrder(info.getID(), info.getConnectedID());
                        exploreAll(node1);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
    }
}
