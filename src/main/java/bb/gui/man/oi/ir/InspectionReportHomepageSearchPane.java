/*
 * Home-page search form with two text fields, report number and operating instruction number; its
 * result is a paged inspection report list filtered by both.
 */
package bb.gui.man.oi.ir;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class InspectionReportHomepageSearchPane extends HomePageMultiRowSearchPane{
    public InspectionReportHomepageSearchPane() {
        super(new String[]{ManufacturingUtil.getString("InspectionReportHomepageSearchPane.InspectionReportNumber"), ManufacturingUtil.getString("InspectionReportHomepageSearchPane.OperatingInstructionNumber")},
        new JComponent[]{new JTextField(), new JTextField()}, ManufacturingUtil.getString("InspectionReportHomepageSearchPane.Search"));
    }
    
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The anonymous list reads the fields through getValue each time it queries the server:
        // index 0 is the report number and index 1 the instruction number, matching the order of
        // the labels and fields passed to super. The count query and the page query use the same
        // two criteria, so the total and the pages are filtered alike.
        return new InspectionReportListUI() {
            private String getIrNumber() {
                return (String) getValue(0);
            }
            
            private String getOiNumber() {
                return (String) getValue(1);
            }
            
            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getInspectionReportCount(getIrNumber(), getOiNumber());
            }
            
            public Collection queryFromServer( int firstIndex, int maxLength ) throws ServerActionException {
                return ManServerActionManager.getInstance().findInspectionReport(getIrNumber(), getOiNumber(), firstIndex, maxLength);
            }
        };
    }
}
