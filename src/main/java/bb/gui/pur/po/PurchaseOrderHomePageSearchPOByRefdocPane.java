/*
 * Home-page search pane for purchase orders filtered by date range, status, PO number, work order
 * number, item number and a shortage flag. The constructor pairs seven labels with seven input
 * components by position, and the result list reads the values back by index 0 to 6 through
 * getValue, so both arrays must stay aligned with those getters. The result list builds its own
 * table with extra PO date and refdoc2 columns, and it passes identical filters to the count and
 * page queries.
 */
package bb.gui.pur.po;

import bb.common.BB2Util;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class PurchaseOrderHomePageSearchPOByRefdocPane
		extends HomePageMultiRowSearchPane {

	/**
	 * The From picker defaults to the first day of the current month; the status combo offers
	 * OPEN, CLOSED, NOT APPROVED and ALL.
	 */
	public PurchaseOrderHomePageSearchPOByRefdocPane() {
		super(
				new String[] {
						
						CompanySettingsUtil.getString("RunTaxPaymentPane.From"),
						CompanySettingsUtil.getString("RunTaxPaymentPane.To"),
						PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Status"),
						PurchasingUtil.getString("PurchaseOrderPrintSettingPane.PONumber"),
						WorkOrderUtil.getString("SetupWorkOrderItemUI.WO"),
						PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Item"),
						PurchasingUtil.getString("PurchaseOrderHomePageSearchPOByRefdocPane.ShowShortage")},

				new JComponent[] {							
						new JDatePicker(BB2Util.getMonthFirstDate(new Date())),
						new JDatePicker(),
						new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "NOT APPROVED", "ALL"}),
						new JTextField(),
						new JTextField(),
						new JTextField(),
						new JCheckBox()
						},
						PurchasingUtil.getString("PurchaseOrderHomePageSearchPOByRefdocPane.2SearchPOWithRefdoc2"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		PurchaseOrderItemListUI ui= new PurchaseOrderItemListUI(false)
		{
			{
				getOperationPane().getAddButton().setVisible(false);
				getOperationPane().getEditButton().setVisible(false);
			}
			
			// Each index matches the component's position in the constructor's array; reordering
			// those components would make these casts throw ClassCastException.
			private Date getDateFrom() {
				return (Date) getValue(0);
			}

			private Date getDateTo() {
				return (Date) getValue(1);
			}

			private String getStatus() {
				return (String) getValue(2);
			}

			private String getPoNumber() {
				return (String) getValue(3);
			}

			private String getWoNumber() {
				return (String) getValue(4);
			}

			private String getWoItemNumber() {
				return (String) getValue(5);
			}
			
			// Builds a new map on each call; the unboxing of getValue(6) throws
			// NullPointerException if the checkbox value is ever null.
			private Map getClientMap(){
				Map clientMap = new HashMap();
				boolean showShortage = (Boolean) getValue(6);
				clientMap.put("showShortage",showShortage);
				return clientMap;
			}
			
			// Starts from the configured attributes for the VO class, then appends a read-only PO
			// date column with a date renderer and an editable refDoc2 column with the refdoc
			// renderer and editor. Both columns get printWidth 10, and a params map is created
			// when the attribute has none.
			@Override
			protected TTable createTable() {
				ArrayList<ElementAttribute> attributes = ConfigurationBuilder.getElementTableAttribute(null,getVOClass());
				ElementAttribute elementAttribute = HyperElementTable.createClientProperty("bb2.poDate",PurchasingUtil.getString("PurchaseOrderItemsTable.PODate"),false,new DateRenderer());
				if (elementAttribute.getParams() != null) 
					elementAttribute.getParams().put("printWidth", 10);
				else {
					HashMap para=new HashMap();
					para.put("printWidth", 10);
					elementAttribute.setParams(para);
				}
				attributes.add(elementAttribute);
				elementAttribute=HyperElementTable.createClientProperty("bb2.refDoc2:refDocTwoes",PurchasingUtil.getString("PurchaseOrderItemsTable.RefDoc2"),true,null,new BB2RefdocRenderer(),BB2RefDocEditor.class.getName());
				if (elementAttribute.getParams() != null) {
					elementAttribute.getParams().put("printWidth", 10);
				}
				else {
					HashMap para=new HashMap();
					para.put("printWidth", 10);
					elementAttribute.setParams(para);
				}
				attributes.add(elementAttribute);
				HyperElementTable table = new HyperElementTable();
				table.registerElementClassAttributes(attributes);
				table.initExtendColumn();
				// The table is made editable so that the refDoc2 column's editor can be used.
				table.setEditable(true);
				return table;
			}
			// The query and getTotalCount pass the same seven filters, so the reported total
			// matches the rows returned page by page.
			public Collection queryFromServer(int firstIndex, int maxLength)throws ServerActionException {
				Collection c = PurchasingServerActionManager.getInstance()
				.findPurchaseOrdersByRefdoc(
						getPoNumber(), getWoNumber(),
						getWoItemNumber(), getDateFrom(),
						getDateTo(), getStatus(),this.getClientMap(),
						firstIndex, maxLength);
				return c;
			}
			
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
				.getPurchaseOrdersCountByByRefdoc(getPoNumber(),
						getWoNumber(), getWoItemNumber(),
						getDateFrom(), getDateTo(),
						getStatus(),this.getClientMap());
			}
			public String getHeaderTitle() {
				return PurchasingUtil
						.getString("PurchaseOrderHomePageSearchPOByRefdocPane.2SearchPOWithRefdoc2");
			}
			
		};
		return ui;
	}

}
