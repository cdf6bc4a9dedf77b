/*
 * Provides a text field whose action event opens the typed sales code id in a tab through
 * SalesCodeActionManager.showSalesCodeUI, which shows the no-data notice for a missing code.
 */
package bb.gui.sales.salescode;

import bb.gui.CommonUI;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SalesCodeBrowserPane extends BrowserPane {
    public SalesCodeBrowserPane() {
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String text = getText();
                try {
                    SalesCodeActionManager.showSalesCodeUI(SalesCodeBrowserPane.this, text);
                } catch (NumberFormatException ex) {
                    CommonUI.showNoData(SalesCodeBrowserPane.this);
                }
            }
        });
    }
}
