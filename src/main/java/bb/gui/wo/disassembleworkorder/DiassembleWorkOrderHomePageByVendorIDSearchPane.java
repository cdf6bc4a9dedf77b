/*
 * Provides a single-field home page search that lists open disassemble work order items for one
 * address ID. The picker offers vendor and department addresses, and the label text depends on a
 * company setting. getSearchResultUI captures the entered ID and returns a paged list whose count
 * and page queries both use it.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

public class DiassembleWorkOrderHomePageByVendorIDSearchPane extends HomePageSingleRowSearchPane
{
	public DiassembleWorkOrderHomePageByVendorIDSearchPane()
	{
		// The picker is limited to the VENDOR and DEPARTMENT address types.
		super(new AddressBrowserPickPane(new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}), getLabel());
	}
	
	/**
	 * This is static because it is called inside the super constructor arguments, where no
	 * instance method may be used.
	 */
	private static String getLabel()
	{
		boolean isSeparateCVAddress = CompanySettingsUtil.isSeparateCVAddress(null);

		String label = WorkOrderUtil.getString(isSeparateCVAddress?"WorkOrderHomePageOpenByIDPane.2SearchOpenDWOByDepartmentVendorID":"WorkOrderHomePageOpenByIDPane.2SearchOpenDWOByCustomerVendorID");

		return label;
	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{
		
		// The text is captured untrimmed as a final when the search runs, and every page and count
		// query reuses it.
		final String vendorId = ((AddressBrowserPickPane)this.getComponent()).getText();		
		DisassembleWorkOrderItemListUI listUI = new DisassembleWorkOrderItemListUI()
		{
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				return WorkOrderServerActionManager.getInstance().findOpenDisassembleWorkOrderListResultsByVendorId(vendorId, 
																																				firstIndex, 
																																				maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException
			{
				
				return WorkOrderServerActionManager.getInstance().getOpenDisassembleWorkOrderListResultsByVendorIdCount(vendorId);																									
			}
		};
		
		// getLabel is called again here, so the list title reflects the company setting as it
		// stands when the search runs.
		listUI.setHeaderTitle(getLabel());
		listUI.setTitle(getLabel());
		
		return listUI;
	}

}
