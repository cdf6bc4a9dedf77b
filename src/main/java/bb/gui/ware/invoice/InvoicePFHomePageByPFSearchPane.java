/*
 * Builds a paged InvoiceListUI of proforma invoices matched by the PF number typed into one text
 * field preset to "PF". The anonymous list has two query paths: queryFromServer and getTotalCount
 * use the number captured when the search ran, while the quick-search methods use whatever text
 * they receive. Both paths call the same pair of WarehouseServerActionManager methods, one
 * returning a page and one the count.
 */
package bb.gui.ware.invoice;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class InvoicePFHomePageByPFSearchPane extends HomePageMultiRowSearchPane
{

	public InvoicePFHomePageByPFSearchPane()
	{
		
		super(new String[]{WareHouseUtil.getString("InvoicePFHomePageByPFSearchPane.PSNumber")}, //$NON-NLS-1$
				new JComponent[]{new JTextField("PF")}, //$NON-NLS-1$
				WareHouseUtil.getString("InvoicePFHomePageByPFSearchPane.Super")); //$NON-NLS-1$
		
	}
	

	
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		// Declared final so the anonymous list can keep querying with this value after the method
		// returns.
		final String input = ((JTextField)getComponent(1)).getText().trim();
		
		InvoiceListUI ui = new InvoiceListUI()
		{

			
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException
			{
				
				return WarehouseServerActionManager.getInstance().getProformaInvoiceListResultsCountByPfNumber(searchText);
			}

			
			public Collection getDataOnQuickSearch(String searchText,
					int firstIndex, int length) throws ServerActionException
			{
				// firstIndex and length pass straight through, so paging is left to the server
				// call.
				return WarehouseServerActionManager.getInstance().findProformaInvoiceListResultsByPfNumber(searchText, firstIndex, length);
			}

			
			public String getQuickSearchTitle(String searchText)
			{
				// The title is the resource text, the search text and a closing quote and period,
				// so for text "PF12" it ends in PF12".
				return WareHouseUtil.getString("InvoicePFHomePageByPFSearchPane.AllProformaShipperthatstartwith")+searchText+"\"."; //$NON-NLS-1$
			}

			
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException
			{
				return WarehouseServerActionManager.getInstance().findProformaInvoiceListResultsByPfNumber(input, firstIndex, length);
			}

			
			public int getTotalCount() throws ServerActionException
			{
				
				return WarehouseServerActionManager.getInstance().getProformaInvoiceListResultsCountByPfNumber(input);
			}
			
		};
		// The window title and the header title get the same string, built from the captured
		// input.
		ui.setTitle(WareHouseUtil.getString("InvoicePFHomePageByPFSearchPane.AllProformaShipperthatstartwith")+input+"\"."); //$NON-NLS-1$
		ui.setHeaderTitle(WareHouseUtil.getString("InvoicePFHomePageByPFSearchPane.AllProformaShipperthatstartwith")+input+"\"."); //$NON-NLS-1$
		return  ui;
	}


}
