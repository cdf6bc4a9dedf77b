/*
 * Looks up one proforma invoice by the PF number in a text field preset to "PF". It hands a new
 * ProformaShipperUI to a DetailThread whose queryFromServer fetches that invoice's VO. This method
 * then returns null instead of a result UI.
 */
package bb.gui.ware.invoice;

import bb.common.VO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class InvoicePFHomePageLookupSearchPane extends HomePageMultiRowSearchPane
{

	
	
	public InvoicePFHomePageLookupSearchPane()
	{
		super(new String[]{WareHouseUtil.getString("InvoicePFHomePageLookupSearchPane.PSNumber")}, //$NON-NLS-1$
				new JComponent[]{new JTextField("PF")}, //$NON-NLS-1$
				WareHouseUtil.getString("InvoicePFHomePageLookupSearchPane.Super")); //$NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{
		// The input is only trimmed and not checked for emptiness, so blank text still goes to the
		// server.
		final String input = ((JTextField)getComponent(1)).getText().trim();
		
		DetailThread dt = new DetailThread(this, new ProformaShipperUI())
		{

			public Object queryFromServer() throws ServerActionException
			{
				VO result = WarehouseServerActionManager.getInstance().getPFInvoiceByPFNumber(input);
				return result;
			}
			
		};
		// execute() starts the lookup, and callers of this method always get null.
		dt.execute();
		return null;
	}

}
