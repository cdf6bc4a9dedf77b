/*
 * Validates a proforma-invoice ID and a numeric packing-box number typed into two text fields,
 * then opens that packing box through PackingBoxActionManager; every path returns null, so no
 * result UI is handed back.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxPK;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JTextField;

public class InvoicePBHomePageLookupSearchPane extends HomePageDoubleRowSearchPane
{

	
	public InvoicePBHomePageLookupSearchPane()
	{
		super(WareHouseUtil.getString("InvoicePBHomePageLookupSearchPane.PF_ID"), //$NON-NLS-1$
				WareHouseUtil.getString("InvoicePBHomePageLookupSearchPane.PB"), //$NON-NLS-1$
				new JTextField(), new JTextField(), WareHouseUtil.getString("InvoicePBHomePageLookupSearchPane.LookupPB")); //$NON-NLS-1$
		
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		// Both inputs are trimmed first, so " 12 " counts as "12" and text of only spaces counts
		// as empty.
		String pf = ((JTextField)getComponentOne()).getText().trim();
		String pbText = ((JTextField)getComponentTwo()).getText().trim();
		if(pf.equalsIgnoreCase(""))//$NON-NLS-1$
		{
			CommonUI.showMessage(this, WareHouseUtil.getString("InvoicePBHomePageLookupSearchPane.MissingID")); //$NON-NLS-1$
			return null;
		}
		if(pbText.equalsIgnoreCase(""))//$NON-NLS-1$
		{
			CommonUI.showMessage(this, WareHouseUtil.getString("InvoicePBHomePageLookupSearchPane.MissingPB")); //$NON-NLS-1$
			return null;
		}
		// The pattern also accepts an empty string, but empty input was rejected above, so only
		// text with a non-digit, such as "12a", reaches this message.
		if(!pbText.matches("[0-9]*"))//$NON-NLS-1$
		{
			CommonUI.showMessage(this, WareHouseUtil.getString("InvoicePBHomePageLookupSearchPane.PackingBoxNumberisncorrect")); //$NON-NLS-1$
			getComponentTwo().requestFocus();
			return null;
		}
		// A digit string too large for int, such as "99999999999", makes parseInt throw
		// NumberFormatException, which propagates to the caller.
		int pb = Integer.parseInt(pbText);
		// For ID "PF5" and box "7" the key is PackingBoxPK("PF5", 7).
		PackingBoxActionManager.showPackingBox(this, new PackingBoxPK(pf,pb));
		
		return null;
	}

}
