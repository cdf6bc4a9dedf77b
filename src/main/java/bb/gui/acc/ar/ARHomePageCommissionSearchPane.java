/*
 * Commission search form with five rows: date type, status (OPEN, CLOSED or ALL), a from date
 * defaulting to the first day of the month, a to date and a sales code. The sales code combo is
 * highlighted at construction. getSearchResultUI returns a new ArCommissionListUI built with no
 * arguments, so this class passes none of the entered values to it.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.SalesCodeComboBox;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;

public class ARHomePageCommissionSearchPane extends HomePageMultiRowSearchPane{
    public ARHomePageCommissionSearchPane() {
        super(
                new String[]{
                        AccountingUtil.getString("ARHomePageCommissionSearchPane.DateType")
                        ,AccountingUtil.getString("ARHomePageCommissionSearchPane.Status")
                        ,AccountingUtil.getString("ARHomePageCommissionSearchPane.From")
                        ,AccountingUtil.getString("ARHomePageCommissionSearchPane.To")
                        ,AccountingUtil.getString("ARHomePageCommissionSearchPane.SalesCode")
                                },
                new JComponent[]{
                        new InvoiceDateTypeComboBox()
                        ,new GeneralStatusComboBox(new String[]{"OPEN","CLOSED","ALL"})
                        ,new JDatePicker(ClientUtil.getMonthFirstDay())
                        ,new JDatePicker()
                        ,new SalesCodeComboBox()
                },
                AccountingUtil.getString("ARHomePageCommissionSearchPane.2SearchCommission")
        );
        // Row 4 is the sales code combo, matching its position in the component array above.
        ClientUtil.setHighlightComponent((SalesCodeComboBox)this.getInputComponent(4));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        return new ArCommissionListUI();
    }
}
