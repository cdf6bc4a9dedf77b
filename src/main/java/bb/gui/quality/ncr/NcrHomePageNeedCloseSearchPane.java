/*
 * Collects the filters for NCRs that can be closed: part, part type, which date to filter on, a
 * date range and two quantity checkboxes. The search returns an NcrNeedCloseListUI, and that
 * list's getValue indices 0 to 6 line up with the order of the components built here.
 */
package bb.gui.quality.ncr;

import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class NcrHomePageNeedCloseSearchPane extends HomePageMultiRowSearchPane {

    public NcrHomePageNeedCloseSearchPane() {
        // The last two labels are blank because each checkbox carries its own text. Both boxes
        // start checked, and the from date starts at the first day of the current month.
        super(new String[]{
            QualityUtil.getString("NcrHomePageByDateSearchPane.Part"),
            QualityUtil.getString("NcrHomePageByDateSearchPane.Type"),
            QualityUtil.getString("NcrHomePageByDateSearchPane.DateType"),
            QualityUtil.getString("NcrHomePageByDateSearchPane.From"),
            QualityUtil.getString("NcrHomePageByDateSearchPane.To"),
            " ", " "
        },
                new JComponent[]{
                    new PartNumberBrowsePane(),
                    new PartTypeWithAllComboBox(),
                    new DateTypeComboBox(new String[]{"NCR DATE", "DUEDATE"}),
                    new JDatePicker(ClientUtil.getMonthFirstDay()),
                    new JDatePicker(),
                    new JCheckBox(QualityUtil.getString("NcrHomePageByDateSearchPane.SearchZero"), true),
                    new JCheckBox(QualityUtil.getString("NcrHomePageByDateSearchPane.SearchEqual"), true)
                },
                QualityUtil.getString("NcrHomePageByDateSearchPane.SearchNeedClose"));

        ((JCheckBox) getInputComponent(5)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
        ((JCheckBox) getInputComponent(6)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
    }

    /**
     * Returns a new list, and sets none of its filters in this method.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        NcrNeedCloseListUI ui = new NcrNeedCloseListUI();
        return ui;
    }
}
