package bb.app.query;

import bb.gui.acc.ar.ARHomePageCommissionSearchPane;
import bb.gui.swing.PermissionPanel;

/**
 * Commission report on the sales order home page: the AR commission search, shown only to the
 * users who may see sales prices, since it lists the commission amounts.
 */
public class SalesOrderHomePageCommissionReport extends ARHomePageCommissionSearchPane {

	public SalesOrderHomePageCommissionReport() {
		super();
	}

	public static boolean showThisReport() {
		return PermissionPanel.havePricePermission();
	}
}
