/*
 * Clicking the tool button shows the incident named by the pane's current text.
 */
package bb.gui.swing;

import bb.gui.cs.incident.IncidentActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CSIBrowsePane extends BrowserPane {
	public CSIBrowsePane(){
        btnButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String cisNumber = getText();
                IncidentActionManager.showIncident(CSIBrowsePane.this,cisNumber);
            }
        });
	}
}
