/*
 * Builds a twelve-field search pane for purchase order items by date and passes itself to
 * PurchaseOrderHomePageByDateListUI, which reads the inputs and shows the result. Labels and
 * components are paired by position. The from date starts at ClientUtil.getMonthFirstDay(), and
 * the to date picker is built with no argument. The date type and status choices are fixed string
 * lists, and the status list includes ALL.
 */
package bb.app.lite2.pur.po;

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
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Lite2 home-page search of purchase order items by date. It has no ship-to, project or requester
 * input; the result list reads the inputs by index, so the order here fixes the indexes used in
 * PurchaseOrderHomePageByDateListUI.
 */
public class PurchaseOrderHomePageByDateSearchPane extends HomePageMultiRowSearchPane
{
	public PurchaseOrderHomePageByDateSearchPane()
	{
		// Both arrays hold twelve entries in matching order; for example, date type is index 0,
		// currency index 9 and account index 11, as the list window reads them.
		super(new String[]
		{
			PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.DateType"),
			GeneralUtil.getString("General.FromDateSemicolon"),
			GeneralUtil.getString("General.ToDateSemicolon"),
			PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.PartNumber"),
			PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.PartType"),
			PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.VendorID"),
			PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Buyer"),
			PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.RelateDoc"),
			PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ProductCode"),
			PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Currency"),
			PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Status"),
			PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ACCT")
		}, new JComponent[]
		{
			new DateTypeComboBox(new String[] { "PO DATE", "ARRIVAL DATE", "SHIP DATE" }),
			new JDatePicker(ClientUtil.getMonthFirstDay()),
			new JDatePicker(),
			new PartNumberBrowsePane(),
			new PartTypeWithAllComboBox(),
			new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
			new JTextField(),
			new JTextField(),
			new JTextField(),
			new CurrencyComboBox(),
			new GeneralStatusComboBox(new String[] { "OPEN", "CLOSED", "NOT APPROVED", "ALL" }),
			new CompanyUnitAccountPickPane()
		}, PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.2SearchPObyDate"));
	}

	/**
	 * The pane passes itself rather than the values, so the list window reads the inputs itself.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		return new PurchaseOrderHomePageByDateListUI(this);
	}
}
