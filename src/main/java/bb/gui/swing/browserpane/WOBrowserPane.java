/*
 * Opens a work order or disassemble work order for the number in the pane. The listener takes the
 * order part of the text with ClientUtil. A number starting with "DW" opens the disassemble view;
 * any other number opens the regular work order view.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.swing.BrowserPane;
import bb.gui.wo.disassembleworkorder.DisassembleWorkOrderActionManager;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WOBrowserPane extends BrowserPane {
    // ========================================
    // constructor

    public WOBrowserPane() {
        this(false);
    }

    public WOBrowserPane(boolean editable) {
        if (editable) {
            getTextField().setBackground(Color.white);
        }
        addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The number is not upper-cased, so this test is case-sensitive: "dw5" goes to the
                // regular work order view.
                if (ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()).startsWith("DW")) {
                    DisassembleWorkOrderActionManager.showDisassembleWorkOrder(WOBrowserPane.this, ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()));
                } else {
                    WorkOrderActionManager.showWorkOrder(WOBrowserPane.this, ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()));
                }
            }

        });
    }


}
