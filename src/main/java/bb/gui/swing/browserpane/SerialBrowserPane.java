/*
 * Opens the serial number detail for the pane's text, keyed by the current client company and the
 * text upper-cased. Unlike the order panes, the whole text is used, with no order and item split.
 */
package bb.gui.swing.browserpane;

import bb.common.SerialNumberPK;
import bb.gui.ClientContext;
import bb.gui.quality.serial.SerialNumberActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SerialBrowserPane extends BrowserPane {


    public SerialBrowserPane() {
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SerialNumberActionManager.showSerailNumber(SerialBrowserPane.this, new SerialNumberPK(ClientContext.getCompany(), getText().toUpperCase()));
            }
        });
    }
}
