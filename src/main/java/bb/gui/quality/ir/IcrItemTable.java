/*
 * Shows the items of one inspection conformance report as a table, and checks quantity edits as
 * the user makes them. The editable flag controls the check quantity, qualified quantity,
 * inspector, date and comments columns. The reject quantity is never edited directly and is always
 * recalculated as check minus qualified. A property listener reads the report set through setIcrVO
 * and compares new values against the linked purchase order or work order, using server lookups.
 * When a value breaks a rule, the listener shows a message and puts the old value back. The
 * isUpdate flag keeps the listener from reacting to its own writes.
 */
package bb.gui.quality.ir;

import bb.common.BB2Util;
import bb.common.InspectionConformanceReportItemVO;
import bb.common.InspectionConformanceReportVO;
import bb.common.PurchaseOrderItemPK;
import bb.common.WorkOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class IcrItemTable extends HyperElementTable {
	
	/**
	 * The cell value must be an InspectionConformanceReportItemVO, and clicking the cell opens
	 * that item's detail view.
	 */
	public static class IcrItemRenderer extends CenteredHyperRenderer implements CustomRenderer {
		public void actionPerformed(Component parent, Object value) {
			InspectionConformanceReportItemVO item = (InspectionConformanceReportItemVO) value;
			IcrActionManager.showItemDetailUI(parent, item.getPk());
		}
	}
	
	/**
	 * Set while the listener writes properties, so the change events those writes cause return at
	 * once instead of being checked again.
	 */
	boolean isUpdate = false;
	
	/**
	 * Must be called before the user edits any quantity, because both quantity branches and the
	 * helper methods read vo.
	 */
	public void setIcrVO(InspectionConformanceReportVO vo) {
		this.vo = vo;
	}
	private InspectionConformanceReportVO vo;

	public IcrItemTable() {
		this(false);
	}

	/**
	 * The reference document columns are editable whatever the flag says, and the reject column
	 * never is. The read-only Inspection column is added only when editable is false.
	 */
	public IcrItemTable(boolean editable) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		attributes.add(createClientProperty(prefix + "pk.icrItemNumber", QualityUtil.getString("RfqItemMfrTable.Item"), false,
				new IcrItemRenderer()));
		attributes.add(createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom", QualityUtil
				.getString("RfqItemMfrTable.partNumber"), false, new BB2PartRenderer()));
		attributes.add(createClientProperty(prefix + "partDescription", QualityUtil.getString("RfqItemMfrTable.description"), false, true));
		attributes.add(createClientProperty(prefix + "partRevision", QualityUtil.getString("RfqItemMfrTable.partRevision"), false));
		attributes.add(createClientProperty(prefix + "qtyCheck", QualityUtil.getString("RfqItemMfrTable.qtyCheck"), editable,
				new NumberRenderer()));
		attributes.add(createClientProperty(prefix + "qtyQualified", QualityUtil.getString("RfqItemMfrTable.qtyQualified"), editable,
				new NumberRenderer()));
		attributes.add(createClientProperty(prefix + "qtyReject", QualityUtil.getString("RfqItemMfrTable.qtyReject"), false,
				new NumberRenderer()));
		attributes.add(createClientProperty(prefix + "inspector", QualityUtil.getString("RfqItemMfrTable.inspector"), editable));
		attributes.add(createClientProperty(prefix + "dateCheck", QualityUtil.getString("PoSurveyReportItemTable.dateCheck"), editable,
				new TimeWithoutTimeZoneRenderer()));
		attributes.add(createClientProperty(prefix + "refDoc1:refDocOnes", QualityUtil.getString("IcrItemTable.refDoc1"), true, null,
				new BB2RefdocRenderer(), BB2RefDocEditor.class.getName()));
		attributes.add(createClientProperty(prefix + "refDoc2:refDocTwoes", QualityUtil.getString("IcrItemTable.refDoc2"), true, null,
				new BB2RefdocRenderer(), BB2RefDocEditor.class.getName()));
		attributes.add(createClientProperty(prefix + "status", QualityUtil.getString("RfqItemMfrTable.status"), false,
				new StatusRenderer()));
		attributes.add(createClientProperty(prefix + "comments", QualityUtil.getString("RfqItemMfrTable.comments"), editable, true));
		if(!editable){
			attributes.add(createClientProperty("Inspection", QualityUtil.getString("IcrItemTable.InspectionContent"), false,
					new IcrItemRenderer()));
		}

		registerElementClassAttributes(attributes);
		initExtendColumn();
		// Turns on editing at table level, and the per-column flags above then decide which cells
		// really accept input.
		setEditable(true);
		getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if(isUpdate){
					return;
				}
				String prefix = "bb2.";
				String propertyName = TWaverUtil.getPropertyName(evt);
				BB2Node node = (BB2Node) evt.getSource();
				// Check quantity rules. A negative value reverts the check quantity only. A value
				// below the qualified quantity reverts it and recalculates reject from the old
				// value. Otherwise reject = new minus qualified, for example check 10 and
				// qualified 8 give reject 2. The order checks below still compare the new value
				// qr, even after one of these reverts.
				if (propertyName.equals(prefix + "qtyCheck")) {
					isUpdate = true;
					BigDecimal qq = (BigDecimal) node.getClientProperty(prefix + "qtyQualified");
					BigDecimal qr = (BigDecimal) evt.getNewValue();
					if (qr.compareTo(BigDecimal.ZERO) < 0) {
						CommonUI.showMessage(IcrItemTable.this, QualityUtil.getString("IcrAddItemPane.QuantityCheckCantbeSmallerthanZero"));
						BigDecimal oldQr = (BigDecimal) evt.getOldValue();
						node.putClientProperty(prefix + "qtyCheck", oldQr);
						isUpdate = false;
						return;
					}
					if (qq.compareTo(qr) > 0) {
						CommonUI.showMessage(IcrItemTable.this, QualityUtil
								.getString("IcrAddItemPane.QuantityCheckCantbeSmallerthanQuantityCheck"));
						BigDecimal oldQr = (BigDecimal) evt.getOldValue();
						node.putClientProperty(prefix + "qtyCheck", oldQr);
						node.putClientProperty(prefix + "qtyReject", oldQr.subtract(qq));
					} else {
						node.putClientProperty(prefix + "qtyReject", qr.subtract(qq));
					}
					
					//if ([验收数量]大于订单中的[数量]) then error
					if(IcrItemTable.this.vo.getPurchaseOrder()!=null && !IcrItemTable.this.vo.getPurchaseOrder().equalsIgnoreCase("")){
						BigDecimal poTotalnum = BigDecimal.ZERO;
						try {
							poTotalnum = PurchasingServerActionManager.getInstance().getPurchaseOrderItemByPk(new PurchaseOrderItemPK(IcrItemTable.this.vo.getPurchaseOrder(),(String) node.getClientProperty(prefix + "pk.icrItemNumber"))).getQuantityOrdered();
						} catch (ServerActionException e) {
							ClientUtil.showException(e);
						}
						if(poTotalnum.compareTo(qr)<0){
							CommonUI.showMessage(IcrItemTable.this, QualityUtil.getString("IcrAddItemPane.QuantityCheckCantbeBigthanQuantityOrder"));
							BigDecimal oldQr = (BigDecimal) evt.getOldValue();
							node.putClientProperty(prefix + "qtyCheck", oldQr);
							node.putClientProperty(prefix + "qtyReject", oldQr.subtract(qq));
						}
					}
					// Work order limits are checked in order: first the quantity still receivable,
					// then the item's full quantity. For example, with quantity 100 and 30 still
					// receivable, qr 40 fails the first check.
					if(IcrItemTable.this.vo.getWorkOrder()!=null && !IcrItemTable.this.vo.getWorkOrder().equalsIgnoreCase("")){
						//if ([验收数量]大于工单中的[数量]) then error
						BigDecimal woTotalnum = BigDecimal.ZERO;
						//多个ICR时，工单中的数量剩余量
						BigDecimal woItemMaxReceivableQty = BigDecimal.ZERO;
						try {
							WorkOrderItemPK itemPk = new WorkOrderItemPK(IcrItemTable.this.vo.getWorkOrder(),(String) node.getClientProperty(prefix + "pk.icrItemNumber"));
							woTotalnum = WorkOrderServerActionManager.getInstance().getWorkOrderItemById(itemPk).getQuantity();
							woItemMaxReceivableQty = WorkOrderServerActionManager.getInstance().getWorkOrderItemMaxReceivableQty(itemPk);
						} catch (ServerActionException e) {
							ClientUtil.showException(e);
						}
						if(woItemMaxReceivableQty.compareTo(qr)<0){
							CommonUI.showMessage(IcrItemTable.this, QualityUtil.getString("IcrAddItemPane.QuantityCheckCantbeBigthanWoQuantity"));
							BigDecimal oldQr = (BigDecimal) evt.getOldValue();
							node.putClientProperty(prefix + "qtyCheck", oldQr);
							node.putClientProperty(prefix + "qtyReject", oldQr.subtract(qq));
						}else if(woTotalnum.compareTo(qr)<0){
							CommonUI.showMessage(IcrItemTable.this, QualityUtil.getString("IcrAddItemPane.QuantityCheckCantbeBigthanQuantity"));
							BigDecimal oldQr = (BigDecimal) evt.getOldValue();
							node.putClientProperty(prefix + "qtyCheck", oldQr);
							node.putClientProperty(prefix + "qtyReject", oldQr.subtract(qq));
						}					
					}
					isUpdate = false;
				}
				// Both server totals are fetched before any check, so every qualified edit makes
				// two lookups. After that the checks run in order: negative, then greater than the
				// check quantity, then other reports' qualified plus this value above the order
				// total (skipped for process inspections). For example, order 100, others 70 and
				// new 40 give 110, which is reverted.
				if (propertyName.equals(prefix + "qtyQualified")) {
					//if ([合格数量]大于[验收数量]) then error
					//if ([合格数量]＋其他 ICR的合格数量 大于 订单中的数量) then error
					isUpdate = true;
					BigDecimal qr = (BigDecimal) node.getClientProperty(prefix + "qtyCheck");
					BigDecimal qq = (BigDecimal) evt.getNewValue();
					String itemNumber =  (String) node.getClientProperty(prefix + "pk.icrItemNumber");
					BigDecimal totalQqInOther = BigDecimal.ZERO;
					try {
						totalQqInOther = getTotalQualified(itemNumber);
					} catch (ServerActionException e) {
						ClientUtil.showException(e);
					}
					BigDecimal totalNum = BigDecimal.ZERO;
					try {
						totalNum = getOrderQty(itemNumber);
					} catch (ServerActionException e) {
						ClientUtil.showException(e);
					}
					// In this branch reject is not recalculated, because the qualified value it
					// was based on is put back.
					if (qq.compareTo(BigDecimal.ZERO)<0) {
						CommonUI.showMessage(IcrItemTable.this, QualityUtil.getString("IcrAddItemPane.QuantityQualifiedCantbeSmallerthanZero"));
						qq = (BigDecimal) evt.getOldValue();
						node.putClientProperty(prefix + "qtyQualified", qq);
					} else if (qq.compareTo(qr)>0) {
						CommonUI.showMessage(IcrItemTable.this, QualityUtil.getString("IcrAddItemPane.QuantityQualifiedCantbeBiggerthanQuantityCheck"));
						qq = (BigDecimal) evt.getOldValue();
						node.putClientProperty(prefix + "qtyQualified", qq);
						node.putClientProperty(prefix + "qtyReject", qr.subtract(qq));
					}else if (qq.add(totalQqInOther).compareTo(totalNum)>0 && !vo.isProcessInspection()) {
						CommonUI.showMessage(IcrItemTable.this, QualityUtil.getString("IcrAddItemPane.QuantityQualifiedCantbeBiggerThanTotalOrderNum"));
						qq = (BigDecimal) evt.getOldValue();
						node.putClientProperty(prefix + "qtyQualified", qq);
					} else {
						node.putClientProperty(prefix + "qtyReject", qr.subtract(qq));
					}	
					isUpdate = false;
				}
			}
		});
		// Gives every added element the Inspection label text, so the read-only Inspection column
		// shows a clickable label on each row.
		getDataBox().addDataBoxListener(new DataBoxAdapter(){
			public void elementAdded(DataBoxEvent event) {
				event.getElement().putClientProperty("Inspection", QualityUtil.getString("IcrItemTable.InspectionContent"));
			}
			
		});

	}
	/**
	 * 取得其他验收单验收质量总和
	 * @throws ServerActionException 
	 */
	private BigDecimal getTotalQualified(String itemNumber) throws ServerActionException {
		// The purchase order wins when both order numbers are set. With neither set, the query is
		// skipped and zero is returned.
		String orderNumber = "";
		boolean isPO = true;
		if(vo.getPurchaseOrder()!=null && !vo.getPurchaseOrder().equalsIgnoreCase("")){
			isPO = true;
			orderNumber = vo.getPurchaseOrder();
		}else if(vo.getWorkOrder()!=null && !vo.getWorkOrder().equalsIgnoreCase("")){
			isPO = false;
			orderNumber = vo.getWorkOrder();
		}else{
			return BigDecimal.ZERO;
		}

		// Sums qualified quantity for this item across other reports on the same order, leaving
		// out the current report and rows where is_seq_ir is 1. Values are bound through the named
		// parameters in the map.
		Map map = new HashMap();
		String sql = "select sum(qty_con) as qtycon from icr,qir where icr.icr = qir.icr and icri = :ITEMNUMBER ";
		sql += " and icr.icr != :ICRNUMBER";
		sql += " and icr.is_seq_ir <> 1 ";
		map.put("ITEMNUMBER", itemNumber);		
		map.put("ICRNUMBER", vo.getIcrNumber());		
		
		if( isPO){
			sql += " and icr.po = :ORDERNUMBER ";
		}else{
			sql += " and icr.wo = :ORDERNUMBER ";
		}
		map.put("ORDERNUMBER", orderNumber);
		
		BigDecimal qty = BigDecimal.ZERO;
		Collection<Map> list = CompanySettingServerActionManager.getInstance().findAppDataBySql(sql, map, Integer.MIN_VALUE, Integer.MAX_VALUE);
		// The sum query gives one row, so only the first row's qtycon is read.
		if (list != null && list.size() > 0) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				Map obj = (Map) iterator.next();
				Object qtycon = obj.get("qtycon");
				qty = BB2Util.getBigDecimal(qtycon);
				break;
			}
		}
		return qty;

	}
	/**
	 * 取得订单数量总和
	 * @throws ServerActionException 
	 */
	private BigDecimal getOrderQty(String itemNumber) throws ServerActionException {
		// Returns zero when no order is linked. A non-process inspection then rejects any positive
		// qualified quantity, because the qualified amount plus zero from other reports already
		// exceeds the zero order total.
		BigDecimal totalNum = BigDecimal.ZERO;
		if(vo.getPurchaseOrder()!=null && !vo.getPurchaseOrder().equalsIgnoreCase("")){
			totalNum = PurchasingServerActionManager.getInstance().getPurchaseOrderItemByPk(new PurchaseOrderItemPK(vo.getPurchaseOrder(),itemNumber)).getQuantityOrdered();
		}else if(vo.getWorkOrder()!=null && !vo.getWorkOrder().equalsIgnoreCase("")){
			totalNum = WorkOrderServerActionManager.getInstance().getWorkOrderItemById(new WorkOrderItemPK(vo.getWorkOrder(),itemNumber)).getQuantity();
		}
		return totalNum;
	}
}
