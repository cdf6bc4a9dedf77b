/*
 * Builds a nine-field search pane for PO receiver items by date and passes itself, with a false
 * flag, to ReceivingPOHomePageByDateListUI, which reads the inputs and shows the result. Labels
 * and components are paired by position. The from date starts at ClientUtil.getMonthFirstDay().
 * After the base constructor has built the inputs, the status box at index 6 is set to RECEIVED.
 */
package bb.app.lite2.ware.receiving;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Lite2 home-page search of PO receiver items by date. It has no part-from, project or branch
 * warehouse input; the order here fixes the indexes read in
 * ReceivingPOHomePageByDateListUI.
 */
public class ReceivingPOHomePageByDateSearchPane extends HomePageMultiRowSearchPane
{
    public ReceivingPOHomePageByDateSearchPane()
    {
        // Both arrays hold nine entries in matching order: status is index 6, which the
        // constructor selects by that index, currency is index 7 and account is index 8.
        super(new String[]
        {
            GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Part"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Type"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.VendorID"), PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PO"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Status"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Currency"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.ACCT")
        }, new JComponent[]
        {
            new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), new JTextField(), new GeneralStatusComboBox(new String[]
            {
                "CLOSED", "RECEIVED", "ALL"
            }), new CurrencyComboBox(), new CompanyUnitAccountPickPane()
        }, WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.SearchPOReceiverByDate"));

        ((JComboBox) getInputComponent(6)).setSelectedItem("RECEIVED");
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        // The pane passes itself rather than values, together with false, to the list window.
        return new ReceivingPOHomePageByDateListUI(this, false);
    }
}
