/*
 * Base for lists of RTV shipper item results. Rows are RtvShipperItemListResult objects, and
 * actions go to an RTVShipperActionManager bound to this list. The header uses the RTV shipper
 * text, while subclasses supply the queries and table.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.common.RtvShipperItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.ware.WareHouseUtil;

public abstract class RtvShipperItemListResultListUI extends AbstractListUI {

	protected AbstractActionManager createActionManager() {

		return new RTVShipperActionManager( this );
	}

	protected Class getVOClass() {

		return RtvShipperItemListResult.class;
	}

	public String getHeaderTitle() {

		return WareHouseUtil.getString( "RtvShipperListResultListUI.RTVShipper" ); //$NON-NLS-1$
	}
}
