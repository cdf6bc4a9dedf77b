/*
 * Collects the search-by-date criteria in twenty-one labelled inputs, given as two parallel arrays
 * whose positions must line up. Position i of the component array is the slot that NcrByDateListUI
 * reads with getValue(i). Inserting or reordering a field therefore means shifting every index in
 * that class and in the setters here. getSearchResultUI returns that list UI, and
 * getCustomizedHeaderTitle can replace its header title.
 */
package bb.gui.quality.ncr;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.NcrApprovalTypeComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NCCodeBrowsPane;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class NcrHomePageByDateSearchPane extends HomePageMultiRowSearchPane {

    public NcrHomePageByDateSearchPane() {
        // The from date starts at the first day of the month and the to date uses the picker's
        // default. The date type choices include NCR DATE, the value NcrByDateListUI sets by
        // default. The last three labels reuse keys from other panes.
        super(
            new String[] {
                QualityUtil.getString("NcrHomePageByDateSearchPane.DateType"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.From"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.To"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.Part"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.Type"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.VendorID"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.NCCode"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.PO"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.WO"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.SO"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.RTV"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.EnteredBy"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.Responsibility"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.Buyer"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.Status"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.problemDescription"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.problemDisposition"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.closedOutPrivateNotes"),
                QualityUtil.getString("NcrReviewAddPane.ApproverType"),
                QualityUtil.getString("NcrReviewAddPane.ApproveStatus"),
                QualityUtil.getString("UWParProposedActionPane.Approvedby")
            },
            new JComponent[] {
                new DateTypeComboBox(new String[] {"NCR DATE","DUEDATE","CLOSED DATE"}),
                new JDatePicker(ClientUtil.getMonthFirstDay()),
                new JDatePicker(),
                new PartNumberBrowsePane(),
                new PartTypeWithAllComboBox(),
                new AddressBrowserPickPane(new String[] {Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),
                new NCCodeBrowsPane(),
                new JTextField(),
                new JTextField(),
                new JTextField(),
                new JTextField(),
                new JTextField(),
                new JTextField(),
                new JTextField(),
                new GeneralStatusComboBox(new String[] {"OPEN", "CLOSED", "ALL"}),
                new JTextField(),
                new JTextField(),
                new JTextField(),
                new NcrApprovalTypeComboBox(),
                new GeneralStatusComboBox(new String[] {"ALL", "NOT APPROVED", "APPROVED"}),
                new JTextField()
            },
            QualityUtil.getString("NcrHomePageByDateSearchPane.SearchByDate")
        );
    }

    /**
     * Index 6 is the NC code browse pane in the component array.
     */
    public void setNCCode(String code) {
        ((NCCodeBrowsPane)getInputComponent(6)).setText(code);
    }

    /**
     * Index 1 is the from-date picker, and this replaces its first-of-month default.
     */
    public void setFromDate(java.util.Date date) {
        ((JDatePicker)getInputComponent(1)).setSelectedDate(date);
    }

    /**
     * Index 14 is the OPEN/CLOSED/ALL box. Under JComboBox rules, a value not in the list leaves a
     * non-editable box's selection unchanged.
     */
    public void setStatus(String status) {
        ((JComboBox)getInputComponent(14)).setSelectedItem(status);
    }

    /**
     * Each search builds a new list UI, and the anonymous subclass changes only the header title.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        return new NcrByDateListUI() {
            public String getHeaderTitle() {
            String customizedTitle = getCustomizedHeaderTitle();
            // A non-null customized title wins, while null falls back to the list's resource-key
            // title.
            if (customizedTitle != null) {
                return customizedTitle;
            }
            return super.getHeaderTitle();
            }
        };
    }

    /**
     * For extension: if child class want to change its title, it can override this method and return
     * its own title
     *
     * @return String
     */
    public String getCustomizedHeaderTitle() {
        // Returning null keeps the default title from NcrByDateListUI.
        return null;
    }
}
