/*
 * A BB2Node that holds a Swing component as its view, which can be read and replaced after
 * construction.
 */
package bb.gui.wo.workorder.orderapproval;

import bb.gui.base.BB2Node;

import javax.swing.JComponent;

public class AccessoryElement extends BB2Node {
    private JComponent view;

    public AccessoryElement(JComponent view) {
        this.view = view;
    }

    public JComponent getView() {
        return view;
    }

    public void setView(JComponent view) {
        this.view = view;
    }

}
