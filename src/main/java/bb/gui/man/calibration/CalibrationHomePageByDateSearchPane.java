/*
 * Multi-row search for calibrations in a date range, applied to either the last or the next date,
 * with optional part, type and assignee filters. The six input components are read by position
 * through getValue. The resulting list sends those values to the server for both its page data and
 * its total count.
 */
package bb.gui.man.calibration;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class CalibrationHomePageByDateSearchPane extends HomePageMultiRowSearchPane {

    public CalibrationHomePageByDateSearchPane() {
        // Row order fixes the getValue indexes used below: 0 date-type combo, 1 from date
        // (starting at ClientUtil.getMonthFirstDay()), 2 to date, 3 part number, 4 part type, 5
        // assignee.
        super(new String[]{ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.DateType"), ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.From"), ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.To"), ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.Part"), ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.Type"), ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.AssignedTo")}, new JComponent[]{new JComboBox(new String[]{ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.LastDate"), ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.NextDate")}), new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new JTextField()}, ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.2SearchbyDate"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        CalibrationListUI ui = new CalibrationListUI() {
            {
                // The quick-search pane is removed while the list is built; this list overrides
                // none of the quick-search methods.
                getOperationPane().deleteQuickSearchPane();
            }

            // True when the combo shows the localized LastDate label and false for the NextDate
            // label. Both labels come from the same key lookup, so the comparison holds in any
            // language.
            private boolean getDateType() {
                return ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.LastDate").equals(getValue(0));
            }

            private Date getFromDate() {
                return (Date) getValue(1);
            }

            private Date getToDate() {
                return (Date) getValue(2);
            }

            // Builds a new key from the part number and part type fields on every call.
            private PartPK getPartPK() {
                return new PartPK((String) getValue(3), (String) getValue(4));
            }

            private String getAssignedTo() {
                return (String) getValue(5);
            }

            // Each accessor calls getValue again every time. Page and count queries therefore
            // match only while the fields stay unchanged between the two calls.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return ManServerActionManager.getInstance().findCalibrationsByDate(getFromDate(), getToDate(), getDateType(), getPartPK(), getAssignedTo(), firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getCalibrationsCountByDate(getFromDate(), getToDate(), getDateType(), getPartPK(), getAssignedTo());
            }

            // Appends each filter only when it is set; part type and date type never appear. With
            // a from date and part P100 set, the title reads "<all label> From <date> Part P100".
            public String getHeaderTitle() {
                String title = ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.Allcalibrationsoftools");
                if (!ClientUtil.isNullObject(getFromDate())) {
                    title += " " + ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.From") + " " + ClientUtil.getDateLocalString(getFromDate());
                }
                if (!ClientUtil.isNullObject(getToDate())) {
                    title += " " + ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.To") + " " + ClientUtil.getDateLocalString(getToDate());
                }
                if (!ClientUtil.isNullObject(getPartPK().getPartNumber())) {
                    title += " " + ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.Part") + " " + getPartPK().getPartNumber();
                }
                if (!ClientUtil.isNullObject(getAssignedTo())) {
                    title += " " + ManufacturingUtil.getString("CalibrationHomePageByDateSearchPane.AssignedTo") + " " + getAssignedTo();
                }
                return title;
            }
        };
        return ui;
    }
}
