/*
 * Opens the incident named by the linked cell's value.
 */
package bb.gui.swing.renderer;

import bb.gui.cs.incident.IncidentActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CSIRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        // Only the text before the first dot is kept, in upper case: ab12.3 opens incident AB12.
        String cisNumber = value.toString().split("\\.")[0].toUpperCase();
        IncidentActionManager.showIncident(parent, cisNumber);

    }
}
