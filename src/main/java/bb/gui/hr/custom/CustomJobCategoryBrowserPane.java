/*
 * Text field that opens the detail window for the typed job category id when its action fires,
 * upper-casing the text first to match stored ids.
 */
package bb.gui.hr.custom;

import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CustomJobCategoryBrowserPane extends BrowserPane {
    public CustomJobCategoryBrowserPane() {
        this.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CustomJobCategoryActionManager.showDetailUI(CustomJobCategoryBrowserPane.this, getText().toUpperCase());
            }
        });
    }
}
