/*
 * Abstract list view of TotalAmountInPOByRefDoc rows for totals grouped by related document. It
 * uses named "bb2." columns with localized headers and amount renderers, plus a Detail link column
 * whose click calls showDetail with the row's related document. Amounts use
 * CostNumberwithTwoRenderer. The related document column gets no renderer argument, and there are
 * no tax or freight columns.
 */
package bb.gui.pur.po;

import bb.common.TotalAmountInPOByRefDoc;
import bb.gui.base.AbstractListUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TotalAmountInPOByRelatedDocListUI extends AbstractListUI{

	public TotalAmountInPOByRelatedDocListUI() {
		super(false);
	}

	@Override
	protected Class getVOClass() {
		return TotalAmountInPOByRefDoc.class;
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		String prefix = "bb2.";
		ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();
		// Unlike the amount columns, this one is registered without a renderer argument.
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "relatedDoc", PurchasingUtil
				.getString("POWithVendorAmountListUI.RelatedDoc"), false));
		// Every amount column from here on is drawn with CostNumberwithTwoRenderer.
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "subTotal", PurchasingUtil
				.getString("POWithVendorAmountListUI.subTotal"), false,
				new CostNumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalDiscount", PurchasingUtil
				.getString("POWithVendorAmountListUI.totalDiscount"), false,
				new CostNumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "grandTotal", PurchasingUtil
				.getString("POWithVendorAmountListUI.grandTotal"), false,
				new CostNumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalReceived", PurchasingUtil
				.getString("POWithVendorAmountListUI.totalReceived"), false,
				new CostNumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalOpen", PurchasingUtil
				.getString("POWithVendorAmountListUI.totalOpen"), false,
				new CostNumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalDue", PurchasingUtil
				.getString("POWithVendorAmountListUI.totalDue"), false,
				new CostNumberwithTwoRenderer()));
		// This column name is repeated exactly in setHyperAction below, and both depend on the
		// localized Detail string.
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "text:" + PurchasingUtil.getString("POWithVendorAmountListUI.Detail"),
				PurchasingUtil.getString("POWithVendorAmountListUI.Detail"), false,
				new CenteredHyperRenderer(), false, true)); 
		
		table.registerElementClassAttributes(attribute);
		table.setHyperAction(prefix
				+ "text:" + PurchasingUtil.getString("POWithVendorAmountListUI.Detail"), new HyperLinkAction() {
			
			@Override
			public void hyperLinkClicked(int row, int column, Object value) {
				// value is treated as the whole row element, and only its related document reaches
				// showDetail.
				TotalAmountInPOByRefDoc refDoc = (TotalAmountInPOByRefDoc)value;
				showDetail(refDoc.getRelatedDoc());
			}
		});
		table.initExtendColumn();
		return table;
	}

	/**
	 * No-op here; the anonymous subclass in TotalAmountInPOByRelatedDocSearchPane overrides it to
	 * open the item list.
	 */
	protected void showDetail(String refdoc) {
	}
}
