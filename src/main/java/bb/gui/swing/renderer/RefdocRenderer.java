/*
 * Shows the reference documents of a table cell as a row of buttons, each labelled with one
 * document number. getComponents turns the cell value into those buttons, and
 * installActionListener wires each button so a click hands its label to
 * ClientUtil.rendererForOrders, with the table as parent.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.base.RefdocCollection;
import bb.gui.swing.MaxRowHeight;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;

/**
 * Renders reference documents as a row of buttons.
 */
public class RefdocRenderer extends PanelRenderer implements MaxRowHeight {

    @SuppressWarnings("unchecked")
    protected Collection<JComponent> getComponents(JTable table, Object value, int row, int column) {

        // Accepts three shapes: a Collection, whose elements' toString values become labels; a
        // RefdocCollection, whose refdoc array is used; or any other non-null value with non-empty
        // text, which becomes one button. Collection is tested first, so a value that is both is
        // read as a Collection.
        Vector<JComponent> buttons = new Vector<JComponent>();
        String[] items = null;
        if (value instanceof Collection) {

            Collection c = (Collection) value;
            Iterator it = c.iterator();
            items = new String[c.size()];
            int count = 0;
            while (it.hasNext()) {
                items[count] = it.next().toString();
                count++;
            }
        } else if (value instanceof RefdocCollection) {
            items = ((RefdocCollection) value).getRefdocs();
        } else if ((value != null) && !value.toString().equals("")) {
            // The single-value button keeps its default background, and only an exactly empty
            // string is rejected. List items are instead skipped when blank after trimming, and
            // those kept get a white background. For example, ["A1", " ", null] produces one
            // button, "A1".
            JButton button = createButton(table, value.toString(), row, column);
            buttons.addElement(button);
        }

        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                String item = items[i];
                if (item != null && !item.trim().equals("")) {
                    JButton button = createButton(table, item, row, column);
                    button.setBackground(Color.WHITE);
                    buttons.addElement(button);
                }
            }
        }

        return buttons;
    }

    protected void installActionListener(final JTable table, final JButton button, int row, int column) {

        button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // The label is read when the click happens, so the button's current text is what
                // gets routed.
                String text = button.getText();
                performAction(table, text);
            }
        });
    }

    private void performAction(JTable parent, String text) {

        ClientUtil.rendererForOrders(parent, text);
    }


}
