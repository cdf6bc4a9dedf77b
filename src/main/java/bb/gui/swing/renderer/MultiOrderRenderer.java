/*
 * Panel renderer for a cell whose text lists order numbers separated by commas. A single order
 * becomes a button whose click opens it through ClientUtil.rendererForOrders. Several orders
 * become one blue combo box that lists them.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.swing.MaxRowHeight;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;

/**
 * Used to display details for many orders, in one cell. Several orders will be in a JComboBox.
 */
public class MultiOrderRenderer extends PanelRenderer implements MaxRowHeight {
    /**
     * Builds the components shown in the cell.
     * 
     * @param row
     *            The tree table row.
     * @param value
     *            The string for multiple orders.
     * @return The components to render.
     */
    protected Collection<JComponent> getComponents(JTable table, Object value, int row, int column) {
        Vector<JComponent> buttons = new Vector<JComponent>();

        String text = "";
        if (value != null) {
            text = value.toString().trim();
        }
        String items[] = BB2Util.splitStrings(text, ",");
        
        // More than one split entry selects the combo layout.
        boolean tooMuchOrder = items.length>1;

        Vector<String> comboItems = new Vector<String>(); 
        
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                String item = items[i];
                if (item != null) {
                    if (!item.trim().equals("")) {
                    	// The buttons created here are styled but never added to the result; only
                    	// the entry text is collected for the combo.
                    	JButton button = createButton(table,item, row, column);
                        button.setBackground(ColorStore.BACKGROUND_HOMEPAGE);
                        button.setIcon(null);
                        comboItems.addElement(item);
                    }
                }
            }
            
            // For "A,B" the combo lists A and B. With a single entry, or when every entry is
            // blank, one button is built from the first entry instead.
            if(tooMuchOrder && !comboItems.isEmpty()){
            	
            	JComboBox combo = new JComboBox(comboItems);
            	combo.setForeground(Color.blue);
            	buttons.addElement(combo);
            }else{
            	JButton button = createButton(table,items[0], row, column);
                button.setIcon(null);
                buttons.addElement(button);
            }
            
        }
        // Holds one component, or none when the split yields no entries.
        return buttons;
    }

     protected void installActionListener(final JTable table, final JButton button, final int row, final int column) {
        button.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                // The order to open is taken from the button's text at click time.
                String str = button.getText();
                ClientUtil.rendererForOrders(table, str);
            }
        });

    }
}
