/*
 * Shows a browse field whose action opens the detail window for the employee whose id is the
 * field's current text.
 */
package bb.gui.hr.custom;

import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CustomEmployeeBrowserPane extends BrowserPane {

    public CustomEmployeeBrowserPane() {
        super();
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CustomEmployeeActionManager.showDetailUI(CustomEmployeeBrowserPane.this, getText().toString());
            }

        });
    }
}
