/*
 * Base for lists of RTV shipper results. Rows are RtvShipperListResult objects, actions go to an
 * RTVShipperActionManager bound to this list, and subclasses supply the server queries.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.common.RtvShipperListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.ware.WareHouseUtil;

public abstract class RtvShipperListResultListUI extends AbstractListUI {

	public AbstractActionManager createActionManager() {

		return new RTVShipperActionManager( this );
	}

	public String getHeaderTitle() {

		return WareHouseUtil.getString( "RtvShipperListResultListUI.RTVShipper" ); //$NON-NLS-1$
	}

	protected Class getVOClass() {

		return RtvShipperListResult.class;
	}
}
