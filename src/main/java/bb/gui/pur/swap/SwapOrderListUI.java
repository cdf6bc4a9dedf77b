/*
 * Supplies the swap-order list screen to the shared list framework: the header and quick-search
 * titles, SwapOrderListResult as the row type, the column layout, and the server calls behind
 * quick search. The plain paged query gives null and a total of zero. Quick search instead asks
 * the purchasing server for both a page of open swap orders and their count, using the same search
 * text for each. Each column reads a "bb2."-prefixed property of the row object and takes its
 * header from the purchasing or general resource strings.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderListResult;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.SwapOrderRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class SwapOrderListUI extends AbstractListUI{
	/**
	 * Actions on this list, such as opening or adding swap orders, are handled by a
	 * SwapOrderActionManager bound to this list.
	 */
	protected AbstractActionManager createActionManager() {
		return new SwapOrderActionManager(this);
	}


	public String getHeaderTitle() {
		return PurchasingUtil.getString("SwapOrderListUI.ReturnText");
	}


	public int getTotalCount() throws ServerActionException {
		return 0;
	}


	protected Class getVOClass() {
		return SwapOrderListResult.class;
	}


	public Collection queryFromServer(int start, int length) throws ServerActionException {
		return null;
	}

	public String getQuickSearchTitle(String title) {
		return PurchasingUtil.getString("SwapOrderListUI.AllSwapOrdersthatstartwith")+title;
	}

	/**
	 * The search text, start offset and page length are passed straight to the server's
	 * open-swap-order search; getCountOnQuickSearch below returns the total for the same text so
	 * the list can page through it.
	 */
	public Collection getDataOnQuickSearch(String text, int start, int length) throws ServerActionException {
		return PurchasingServerActionManager.getInstance().findOpenSwapOrder(text, start, length) ;
	}

	public int getCountOnQuickSearch(String text) throws ServerActionException {
		return PurchasingServerActionManager.getInstance().getOpenSwapOrderCount(text);
 	}
	/**
	 * The order of the list decides the column order, and most headers have their trailing colon
	 * stripped so label strings can be reused as column titles.
	 */
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
    	ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
    	// Every property key gets this prefix, so "swapOrderNumber" is registered as
    	// "bb2.swapOrderNumber".
    	String prefix = "bb2.";
    	// Swap number and vendor ID get dedicated renderers; the other columns, apart from
    	// language and status, use the table's default cell display.
    	list.add(HyperElementTable.createClientProperty(prefix + "swapOrderNumber", StringUtil.removeLastColon(PurchasingUtil.getString("UpdateSwapOrderItemGeneralPane.SwapNumber") ), false,new SwapOrderRenderer()));
    	list.add(HyperElementTable.createClientProperty(prefix + "vendorId", StringUtil.removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.VendId") ), false,new VendorRenderer()));
		list.add(HyperElementTable.createClientProperty(prefix+"vendorName", StringUtil.removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.VendName")), false));
    	list.add(HyperElementTable.createClientProperty(prefix + "buyer", StringUtil.removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.Buyer") ), false));
    	list.add(HyperElementTable.createClientProperty(prefix + "projectName", StringUtil.removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.Project") ), false));
    	list.add(HyperElementTable.createClientProperty(prefix + "relatedDoc", StringUtil.removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.RelatedDoc") ), false));
    	list.add(HyperElementTable.createClientProperty(prefix + "language", GeneralUtil.getString("General.Language"), false, new LanguageRenderer()));
    	list.add(HyperElementTable.createClientProperty(prefix + "contact", StringUtil.removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.Contact")), false));    	
     	// Only the comments column passes the extra true argument to createClientProperty.
     	list.add(HyperElementTable.createClientProperty(prefix + "comments", GeneralUtil.getString("General.Comments"), false,true));
    	list.add(HyperElementTable.createClientProperty(prefix+ "status", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));
    	// Columns must be registered before initExtendColumn is called, so the extended columns
    	// are set up over the full set of attributes.
    	table.registerElementClassAttributes(list);
    	table.initExtendColumn();
		return table;
	}
}
