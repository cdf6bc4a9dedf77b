/*
 * Shows DATERECEIVED with the DateShipped label; null gives an empty label, and other values use
 * the parent's lookup.
 */
package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;

public class DebitMemoDateTypeComboBox extends PayableDateTypeComboBox {

	@Override
	protected String getLabelString(final Object value) {
		if ( value == null) return "";
		if("DATERECEIVED".equals(value.toString())){
			return AccountingUtil.getString("APItemListResult.DateShipped");
		}
		return super.getLabelString(value);
	}
	

}
