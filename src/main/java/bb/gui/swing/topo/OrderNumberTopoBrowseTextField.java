/*
 * Highlighted HTML-style text field. A mouse click opens the topology view with the field's text
 * as the root order.
 */
package bb.gui.swing.topo;

import bb.gui.AbstractMainUI;
import bb.gui.ColorStore;
import bb.gui.swing.HtmlStyleTextField;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class OrderNumberTopoBrowseTextField extends HtmlStyleTextField {
    
    public OrderNumberTopoBrowseTextField() {
        setColor(ColorStore.BACKGROUND_HIGHLIGHT_FIELD);
        setMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                browseTopo();
            }
        });
    }
    
    /**
     * The root order is set on the TopoUI singleton before it is shown as a tab in the main UI.
     */
    private void browseTopo() {
        TopoUI ui = TopoUI.getInstance();
        ui.setRootOrder(getText());
        AbstractMainUI.getInstance().showTab(TopoUI.getInstance());
    }
}
