/*
 * Defines the common PO statistics list: the value class for its rows, a default header title, and
 * the column layout of its table. It leaves the count and page query abstract, so a subclass such
 * as the search pane's anonymous one supplies the data. Every column is bound to a property name
 * with the bb2. prefix, registered for BB2Node elements.
 */
package bb.gui.pur.po;

import bb.common.POStatisticsResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class POStatisticsListUI extends AbstractListUI  {
	
	public POStatisticsListUI(){
		super(false);
	}

	@Override
	 protected Class getVOClass() {
		 // Rows are built from POStatisticsResult objects.
		 return POStatisticsResult.class;
	 }
	
	 @Override
	 public String getHeaderTitle(){
		 // Default title; the search-pane subclass overrides it with its own.
		 return PurchasingUtil.getString("POStatisticsListUI.AllPOStatistics");
	 }
	 
	 protected TTable createTable(){
		 // Columns appear in the order they are added. Each one pairs a property name with a
		 // localized header, and some also get a renderer for PO links, dates, cost amounts, plain
		 // two-digit numbers, status, or vendor links.
		 HyperElementTable table=new HyperElementTable();
		 // The prefix goes on every property name, and those names must match the properties of
		 // the row objects exactly, spelling included.
		 String prefix="bb2.";
		 ArrayList<ElementAttribute> att=new ArrayList<ElementAttribute>();
		 
		 att.add(HyperElementTable.createClientProperty(prefix+"poNumber", PurchasingUtil.getString("POStatisticsListUI.PONumber"), false,new PoRenderer()));
		 att.add(HyperElementTable.createClientProperty(prefix+"requester", PurchasingUtil.getString("POStatisticsListUI.Requester"), false));
		 att.add(HyperElementTable.createClientProperty(prefix+"vendorSalesOrder", PurchasingUtil.getString("POStatisticsListUI.VendorSO"), false));
		 att.add(HyperElementTable.createClientProperty(prefix+"project", PurchasingUtil.getString("POStatisticsListUI.Project"), false));
		 att.add(HyperElementTable.createClientProperty(prefix+"poDate", PurchasingUtil.getString("POStatisticsListUI.PODate"), false,new DateRenderer()));
		 att.add(HyperElementTable.createClientProperty(prefix+"relatedDoc", PurchasingUtil.getString("POStatisticsListUI.RelatedDoc"), false));
		 att.add(HyperElementTable.createClientProperty(prefix+"currency", PurchasingUtil.getString("POStatisticsListUI.Currency"), false));
		 att.add(HyperElementTable.createClientProperty(prefix+"grantTotal", PurchasingUtil.getString("POStatisticsListUI.GrantTotal"), false,new CostNumberwithTwoRenderer()));
		 att.add(HyperElementTable.createClientProperty(prefix+"totalTax", PurchasingUtil.getString("POStatisticsListUI.TotalTax"), false,new CostNumberwithTwoRenderer()));
		 // Freight uses NumberwithTwoRenderer instead of the cost renderer, just as the print code
		 // skips PermissionPanel.getCost for freight.
		 att.add(HyperElementTable.createClientProperty(prefix+"totalFreight", PurchasingUtil.getString("POStatisticsListUI.TotalFreight"), false,new NumberwithTwoRenderer()));
		 att.add(HyperElementTable.createClientProperty(prefix+"latestShipDate", PurchasingUtil.getString("POStatisticsListUI.LatestShipDate"), false));
		 att.add(HyperElementTable.createClientProperty(prefix+"vendorId", PurchasingUtil.getString("POStatisticsListUI.VendorID"), false,new VendorRenderer()));
		 att.add(HyperElementTable.createClientProperty(prefix+"vendorName", PurchasingUtil.getString("POStatisticsListUI.VendorName"), false));
		 att.add(HyperElementTable.createClientProperty(prefix+"status", PurchasingUtil.getString("POStatisticsListUI.Status"), false,new StatusRenderer()));
		 att.add(HyperElementTable.createClientProperty(prefix+"latestReceiverDate", PurchasingUtil.getString("POStatisticsListUI.LatestReceiverDate"), false));
		 att.add(HyperElementTable.createClientProperty(prefix+"delayDays", PurchasingUtil.getString("POStatisticsListUI.DelayDays"), false));
		 att.add(HyperElementTable.createClientProperty(prefix+"contact", PurchasingUtil.getString("POStatisticsListUI.Contact"), false));
		 att.add(HyperElementTable.createClientProperty(prefix+"comments", PurchasingUtil.getString("POStatisticsListUI.Comments"), false,true));
		 
		 // The attributes are registered for BB2Node before initExtendColumn runs, so the extended
		 // columns are set up against the registered list.
		 table.registerElementClassAttributes(BB2Node.class, att);
		 table.initExtendColumn();
		 return table;		 
	}
	
}
