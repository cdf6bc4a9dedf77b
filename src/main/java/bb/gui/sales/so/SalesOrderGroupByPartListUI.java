/*
 * Abstract list of sales order items grouped by part. Its columns show part, description,
 * commodity code, stock figures, sales order quantities and a final detail link column. Date
 * range, status and date type are stored through setters and read only when a detail link is
 * clicked. The click then builds a date search pane from those values plus the row's part number
 * and type, and runs its search. Subclasses supply the data queries; this class fixes the value
 * type and the column layout.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderItemGroupByPartListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.InSipRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Date;

import twaver.ElementAttribute;
import twaver.table.TTable;

@SuppressWarnings("serial")
public abstract class SalesOrderGroupByPartListUI extends AbstractListUI {

	/**
	 * These fields stay null or "" until the setters run. They are passed to the search pane
	 * unchanged, so set them before the user can click a detail link.
	 */
	Date from = null;
	Date to = null;
	String status = "";
	String dateType = "";

	public SalesOrderGroupByPartListUI() {
		super(false);

		HyperElementTable table = (HyperElementTable) this.getTable();
		// The lookup key must equal the detail column key built in createTable, "bb2.text:" plus
		// the same label. The cast relies on createTable returning a HyperElementTable.
		table.getColumnByName("bb2.text:" + SalesUtil.getString("SalesOrderGroupByPartListUI.Detail")).setCellRenderer(new TotalShippedRenderer());
	}

	@Override
	protected Class getVOClass() {
		return SalesOrderItemGroupByPartListResult.class;
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		// The part column key names the BB2Part class and the fields partNumber, partType and
		// partFrom, joined by "+". BB2PartRenderer draws this column.
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", SalesUtil.getString("QuoteItemsTable.Part"), false, new BB2PartRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", SalesUtil.getString("QuoteItemsTable.Description"), false, true));
		attributes.add(HyperElementTable.createClientProperty("bb2.commodityCode", EngineeringUtil.getString("PartMaterialListResult.CommodityCode"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.onhand", SalesUtil.getString("SalesOrderItemListResult.OnHand"), false, new OnHandRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.onOrder", SalesUtil.getString("SalesOrderGroupByPartListUI.OnOrder"), false, new OnOrderRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.onDemand", SalesUtil.getString("SalesOrderGroupByPartListUI.OnDemand"), false, new OnDemandRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.inSIP", SalesUtil.getString("SalesOrderGroupByPartListUI.InSIP"), false, new InSipRenderer()));

		// The four sales order quantity columns have no custom renderer, unlike the stock columns
		// above.
		attributes.add(HyperElementTable.createClientProperty("bb2.onDemandInSO", SalesUtil.getString("SalesOrderGroupByPartListUI.OnDemandInSO"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.inSIPInSO", SalesUtil.getString("SalesOrderGroupByPartListUI.InSIPInSO"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.notShippedQty", SalesUtil.getString("SalesOrderGroupByPartListUI.SONotShippedQty"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.shippedQty", SalesUtil.getString("SalesOrderGroupByPartListUI.SOShippedQty"), false));

		attributes.add(HyperElementTable.createClientProperty("bb2.text:" + SalesUtil.getString("SalesOrderGroupByPartListUI.Detail"), SalesUtil.getString("SalesOrderGroupByPartListUI.Detail"), false));
		// Every attribute is registered for BB2Node elements. initExtendColumn is called only
		// after the full list is registered.
		table.registerElementClassAttributes(BB2Node.class, attributes);

		table.initExtendColumn();

		return table;

	}

	/**
	 * Renderer for the detail column. As a non-static inner class, it reads the outer list's
	 * current filter fields at click time.
	 */
	class TotalShippedRenderer extends DefaultHyperRenderer implements CustomRenderer {

		@Override
		public void actionPerformed(Component parent, Object value) {

			// The cell value is assumed to be the whole row result, not a text. A different type
			// throws ClassCastException here.
			SalesOrderItemGroupByPartListResult result = (SalesOrderItemGroupByPartListResult) value;

			SalesOrderHomePageByDateSearchPane pane = new SalesOrderHomePageByDateSearchPane(from, to, result.getPartNumber(), result.getPartType(), getStatus(), getDateType());
			// The pane is used only to run its search. This method does not add the pane to any
			// container itself.
			pane.getSearchButton().doClick();
		}

	}

	/**
	 * Private, and read only by the detail renderer above. Only the setter is public.
	 */
	private String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getFrom() {
		return from;
	}

	public void setFrom(Date from) {
		this.from = from;
	}

	public Date getTo() {
		return to;
	}

	public void setTo(Date to) {
		this.to = to;
	}

	private String getDateType() {
		return dateType;
	}

	public void setDateType(String dateType) {
		this.dateType = dateType;
	}

}
