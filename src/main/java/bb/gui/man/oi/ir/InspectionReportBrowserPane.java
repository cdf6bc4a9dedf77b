/*
 * Browser field whose action opens, in a main tab, the detail view of the inspection report whose
 * number is currently typed in the field.
 */
package bb.gui.man.oi.ir;

import bb.gui.AbstractMainUI;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class InspectionReportBrowserPane extends BrowserPane{
    public InspectionReportBrowserPane(){
        addActionListener(new ActionListener(){
            public void actionPerformed( ActionEvent e ) {
                AbstractMainUI.getInstance().showTab(InspectionReportActionManager.createDetailUI(InspectionReportBrowserPane.this, InspectionReportBrowserPane.this.getText()));
            }
        });
    }
}
