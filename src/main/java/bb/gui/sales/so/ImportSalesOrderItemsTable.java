/*
 * Loads the items of an imported sales order into an editable table, checks each row's part
 * against the part store, and writes the rows back into the order through the server. installData
 * wraps each item in a BB2Node, stores checkData's message in the "error" client property, and for
 * valid rows replaces the description with the stored part's one. A property listener keeps the
 * delivery, arrive and original dates consistent while cells are edited. addOrderItems then turns
 * every row into a server-initialised item via saveToDB, reports progress to the parent UI after
 * each row, and sends the collected set to the server in one updateSalesOrder call.
 */
package bb.gui.sales.so;

import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.StrikethroughFilter;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DateEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartNumberEditor;
import bb.gui.swing.PartTypeEditor;
import bb.gui.swing.RightRenderer;
import bb.gui.tools.importdata.AbstractImportDataFromFileUI;
import bb.gui.tools.importdata.AbstractImportOrderItemsTable;
import bb.gui.tools.importdata.ImportOrderGeneralInfoPane;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import twaver.ElementAttribute;

/**
 * 操作步骤：
 * 	1）installData--将订单明细加载到表格
 * 	2）checkData--校验数据
 * 	3）addOrderItems--把数据保存到销售订单中
 */
public class ImportSalesOrderItemsTable extends AbstractImportOrderItemsTable {

	public ImportSalesOrderItemsTable(boolean isEditable,
			ImportOrderGeneralInfoPane parent) {
		// parent is needed later by addOrderItems, which reads pause and stop state and reports
		// progress through parent.getFather().
		this.parent = parent;
		setEditable(isEditable);
		initExtendColumn();
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		packAllRows();
		packColumns();
		// Rows whose item status equals "CANCELLED" are drawn struck through; the item's status
		// must be non-null here, since equals is called on it.
		setStrikethroughFilter(new StrikethroughFilter() {
			public boolean needStrikethrough(Object obj) {
				SalesOrderItemVO vo = (SalesOrderItemVO) obj;
				if (vo.getStatus().equals("CANCELLED")) {
					return true;
				}
				return false;
			}
		});
		// 增加Property监听器
		this.getDataBox().addElementPropertyChangeListener(
				new PropertyChangeListener() {

					// Client property changes arrive with a "CP:" prefix on the property name, so
					// this matches edits of the arriveDate, delayDays and deliveryDate cells and
					// leaves every other property change alone.
					public void propertyChange(PropertyChangeEvent evt) {
						BB2Node node = (BB2Node) evt.getSource();
						if (evt.getPropertyName().equalsIgnoreCase(
								"CP:bb2.arriveDate")
								|| evt.getPropertyName().equalsIgnoreCase(
										"CP:bb2.delayDays")) {
							// 当Property为arriveDate、delayDays的值改变时，改变deliveryDate的值

							int delayDays = (Integer) node
									.getClientProperty("bb2.delayDays");
							Date arriveDate = (Date) node
									.getClientProperty("bb2.arriveDate");
							Calendar deliveryDate = Calendar.getInstance();
							deliveryDate.setTime(arriveDate);
							// Calendar is lenient by default, so going below day 1 rolls into the
							// previous month: arriveDate on the 2nd with delayDays 5 gives
							// deliveryDate and original on the 27th of the previous month (in a
							// 30-day month); arriveDate on the 20th with delay 3 gives the 17th.
							deliveryDate.set(deliveryDate.DAY_OF_MONTH,
									deliveryDate.get(deliveryDate.DAY_OF_MONTH)
											- delayDays);
							node.putClientProperty("bb2.deliveryDate",
									deliveryDate.getTime());
							node.putClientProperty("bb2.original", deliveryDate
									.getTime());
						} else if (evt.getPropertyName().equalsIgnoreCase(
								"CP:bb2.deliveryDate")) {
							int delayDays = (Integer) node
									.getClientProperty("bb2.delayDays");
							Date deliveryDate = (Date) node
									.getClientProperty("bb2.deliveryDate");
							Calendar arriveDate = Calendar.getInstance();
							arriveDate.setTime(deliveryDate);

							// original takes the edited deliveryDate itself, before delayDays is
							// added; for deliveryDate on the 10th and delayDays 4, original is the
							// 10th and arriveDate becomes the 14th.
							node.putClientProperty("bb2.original", arriveDate.getTime());

							arriveDate.set(arriveDate.DAY_OF_MONTH, arriveDate
									.get(arriveDate.DAY_OF_MONTH)
									+ delayDays);
							node.putClientProperty("bb2.arriveDate",
									arriveDate.getTime());

						}
					}

				});
	}

	/**
	 * Users allowed to update anything may edit every row; anyone else may edit a row only while
	 * its item status is not "CLOSED".
	 */
	protected boolean hasEditPermission(BB2Node node) {
		boolean canEdit = false;
		if (UserActionManager.canUpdateAnything()) {
			canEdit = true;
		} else {
			SalesOrderItemVO po = (SalesOrderItemVO) node
					.getUserObject();
			if (!po.getStatus().equals("CLOSED")) {
				canEdit = true;
			}
		}
		return canEdit;
	}

	/**
	 * The map holds a single entry, keyed by the localised "Error" label, only when the row's
	 * error property has non-blank text; otherwise the map is empty and the row shows no
	 * description.
	 */
	public Map<String, String> getDescriptionForRow(BB2Node node) {
		Map<String, String> descs = new HashMap<String, String>();

		String errorText = "";
		// error is the inherited key for the row's error property, not the "error" literal used by
		// installData.
		Object obj = node.getClientProperty(error);
		if (obj != null && !"".equals(obj.toString())) {
			errorText = obj.toString();
		}

		if (errorText != null && !errorText.trim().isEmpty()) {
			descs.put(GeneralUtil
					.getString("AbstractImportDataFromTemporaryUI.Error"),
					errorText);
		}
		return descs;
	}

	/**
	 * Attributes are returned in column order; the four date-related columns are the cells kept in
	 * step by the constructor's listener.
	 */
	public ArrayList<ElementAttribute> getElementAttributes() {
		ArrayList<ElementAttribute> atts = new ArrayList<ElementAttribute>();
		ElementAttribute att = null;

		atts.add(HyperElementTable
				.createClientProperty(
						"bb2.pk.salesOrderItemNumber",
						SalesUtil.getString("SalesOrderItemsTable.Item"),
						false, new CenteredRenderer()));

		att = HyperElementTable.createClientProperty("bb2.partNumber",
				SalesUtil.getString("SalesOrderItemsTable.Part"), true);
		att.setEditorClass(PartNumberEditor.class.getName()
				+ "@partType|salesItemDescription|true");
		atts.add(att);

		att = HyperElementTable.createClientProperty("bb2.partType", SalesUtil
				.getString("SalesOrderItemsTable.Type"), true);
		att.setEditorClass(PartTypeEditor.class.getName());
		atts.add(att);

		atts.add(HyperElementTable.createClientProperty(
				"bb2.salesItemDescription", BB2Translator
						.getString("PartDescription"), true));
		atts
				.add(HyperElementTable.createClientProperty(
						"bb2.quantityOrdered", SalesUtil
								.getString("ImportSalesorder.Qty"), true,
						new ControlledDecimalRenderer()));
		atts.add(HyperElementTable
				.createClientProperty("bb2.unit", SalesUtil
						.getString("SalesOrderItemsTable.Unit"), true,
						new CenteredRenderer()));
		// The price column is typed as BigDecimal, and its editor spec ends with the company's
		// configured decimal length.
		att = HyperElementTable.createClientProperty("bb2.pricePerUnit",
				SalesUtil.getString("SalesOrderItemsTable.PriceUnit"), true,
				BigDecimal.class, new ControlledDecimalRenderer(),
				BB2BigDecimalEditor.class.getName() + "@true|"
						+ CompanySettingsUtil.getDecimalLength());
		atts.add(att);
		atts.add(HyperElementTable.createClientProperty("bb2.discount",
				SalesUtil.getString("ImportSalesorder.Discount"), true,
				new ControlledDecimalRenderer()));
		atts.add(HyperElementTable.createClientProperty("bb2.taxRate",
				SalesUtil.getString("ImportSalesorder.Tax"), true,
				new ControlledDecimalRenderer()));
		att = HyperElementTable
				.createClientProperty(
						"bb2.deliveryDate",
						SalesUtil.getString("ImportSalesorder.DeliveryDate"),
						true, new DateRenderer());
		att.setEditorClass(DateEditor.class.getName());
		atts.add(att);
		atts.add(HyperElementTable.createClientProperty("bb2.delayDays",
				SalesUtil.getString("ImportSalesorder.DelayDays"), true,
				new RightRenderer()));
		att = HyperElementTable.createClientProperty("bb2.original",
				SalesUtil.getString("ImportSalesorder.OriginalDate"), true,
				new DateRenderer());
		att.setEditorClass(DateEditor.class.getName());
		atts.add(att);
		
		att = HyperElementTable.createClientProperty("bb2.arriveDate",
				SalesUtil.getString("ImportSalesorder.ArriveDate"), true,
				new DateRenderer());
		att.setEditorClass(DateEditor.class.getName());
		atts.add(att);

		// This column shows the message checkData produced, which installData stored under the
		// "error" client property.
		atts.add(HyperElementTable.createClientProperty("error",
				CompanySettingsUtil
						.getString("AbstractImportDataFromFileUI.FormatCheck"),
				false, new AbstractImportDataFromFileUI.DataErrorRenderer()));

		atts.add(HyperElementTable.createClientProperty("delete",
				GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Delete"),
				false, new DeleteRenderer()));

		return atts;
	}

	/**
	 * vo must be a SalesOrderVO. The part lookups in checkData and getDesp run on the calling
	 * thread, while invokeLater queues each node onto the event thread; Swing runs queued tasks in
	 * order, so rows appear in the item set's iteration order.
	 */
	public void installData(VO vo) throws Exception {
		if (vo == null) {
			return;
		}
		Set<SalesOrderItemVO> salesOrders = null;
		SalesOrderVO reciverVO = (SalesOrderVO) vo;
		salesOrders = reciverVO.getSalesOrderItems();

		Iterator<SalesOrderItemVO> it = salesOrders.iterator();

		while (it.hasNext()) {
			final SalesOrderItemVO salesItemVO = it.next();
			final BB2Node node = new BB2Node();
			node.setUserObject(salesItemVO);
			String error = checkData(node);
			node.putClientProperty("error", error);
			// The description is replaced only for rows that passed checkData and whose part
			// number is not "NA" in any case; a row with an unknown part, or part "na", keeps its
			// imported description.
			if (error.equals("") && !salesItemVO.getPartNumber().equalsIgnoreCase("NA")) {
				node.putClientProperty("bb2.salesItemDescription", getDesp(node));
			}

			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					getDataBox().addElement(node);
				}
			});
		}

	}

	/**
	 * Looks the part up by number and type; if no part comes back (null), the imported description
	 * is kept.
	 */
	private String getDesp(BB2Node node) {
		SalesOrderItemVO salesItemVO = (SalesOrderItemVO) node.getUserObject();
		String partNumber = salesItemVO.getPartNumber();
		String partType = salesItemVO.getPartType();
		PartVO partVO = null;
		try {
			partVO = EngServerActionManager.getInstance()
					.findPart(new PartPK(partNumber, partType));
		} catch (ServerActionException e) {
			e.printStackTrace();
			ClientUtil.showException(e);
		}
		// When findPart throws, partVO stays null and the imported description is kept after
		// the error is shown.
		if (partVO == null) {
			return salesItemVO.getSalesItemDescription();
		}
		return partVO.getDescription();
	}

	/**
	 * 检查该行数据的正确性
	 * 
	 * @param node
	 */
	public String checkData(BB2Node node) {
		// The empty string means the row is valid; installData relies on that to decide whether to
		// fetch the stored description.
		String error = "";
		SalesOrderItemVO salesItemVO = (SalesOrderItemVO) node.getUserObject();
		String partNumber = salesItemVO.getPartNumber();
		String partType = salesItemVO.getPartType();
		// 检查商品号{partNumber, partType}是否正确
		PartPK pk = new PartPK(partNumber, partType);
		if (!PartActionManager.isPartExistent(pk)) {
			error = SalesUtil.getString("UWRmaItemPane.PartnumberNotexistMessage");
		} 
		return error;
	}

	/**
	 * 追加数据
	 * 
	 * @param vo
	 */
	public void addOrderItems(VO vo) {
		// i counts the rows in the order they are read and becomes each item's number in saveToDB.
		Iterator<BB2Node> it = getDataBox().getAllElementsReverse().iterator();
		// The LinkedHashSet keeps the saved items in the same order as the rows were processed.
		Set salesOrders = new LinkedHashSet();
		int i = 0; 
		while (it.hasNext()) {
			// 如果暂停
			// Pause blocks this thread until it is resumed or stopped; a stop, also while paused,
			// ends the import before the next item.
			parent.getFather().waitWhilePaused();
			// 如果停止或重置时
			if (parent.getFather().isStop()) {
				// Returning here skips updateSalesOrder, so none of the items collected so far
				// reach the order.
				return;
			}
			BB2Node node = it.next();
			Object obj = node.getUserObject();
			SalesOrderItemVO savedItemVO = saveToDB(vo, obj, i);
			if (savedItemVO == null) {
				// A failed server init ends the whole import the same way: the items already
				// collected are dropped.
				return;
			}
			salesOrders.add(savedItemVO);// 保存到数据库

			SalesOrderItemVO salesItemVO = (SalesOrderItemVO) obj;
			PartPK pk = new PartPK(salesItemVO.getPartNumber(), salesItemVO.getPartType());
			// 更新进程条
			parent.getFather().addOneItem(parent, pk);
			
			node.setSelected(true);
			i++;
		}
		
		SalesOrderVO reciverVO = (SalesOrderVO) vo;
		// The order's item set is replaced outright by the items built from the table, not merged
		// with any it held before.
		reciverVO.setSalesOrderItems(salesOrders);
		// 更新
		try {
			SalesServerActionManager.getInstance().updateSalesOrder(reciverVO);
		} catch (ServerActionException e) {
			e.printStackTrace();
			ClientUtil.showException(e);
		}
	}

	/**
	 * 把数据保存到DB
	 * @param obj
	 * @param i
	 */
	public SalesOrderItemVO saveToDB(VO vo, Object obj, int i) {
		// Both variables start as the imported row; salesItemVO is then replaced by the
		// server-built item, while tmpSalesItemVO keeps the imported values that are copied onto
		// it.
		SalesOrderItemVO tmpSalesItemVO = (SalesOrderItemVO) obj;
		SalesOrderItemVO salesItemVO = (SalesOrderItemVO) obj;
		try {
			SalesOrderVO salesVO = (SalesOrderVO)vo;
			// The server builds the item from the order, the part key and the quantity; the fields
			// copied below then overwrite its defaults with the imported ones.
			salesItemVO = SalesServerActionManager.getInstance()
				.initSalesOrderItem(salesVO, new PartPK(salesItemVO.getPartNumber(), salesItemVO.getPartType()),
						salesItemVO.getQuantityOrdered(), false, ClientUtil.isPos());
			// The item number comes from the row counter passed in by addOrderItems, not from the
			// imported item's key.
			salesItemVO.getPk().setSalesOrderItemNumber(ClientUtil.getNextItemNumber("" + i, 3, false));
			salesItemVO.setSalesItemDescription(tmpSalesItemVO
					.getSalesItemDescription());
			salesItemVO.setUnit(tmpSalesItemVO.getUnit());
			salesItemVO.setPricePerUnit(tmpSalesItemVO.getPricePerUnit());
			salesItemVO.setDiscount(tmpSalesItemVO.getDiscount());
			salesItemVO.setTaxRate(tmpSalesItemVO.getTaxRate());
			salesItemVO.setDeliveryDate(tmpSalesItemVO.getDeliveryDate());
			salesItemVO.setDelayDays(tmpSalesItemVO.getDelayDays());
			salesItemVO.setOriginal(tmpSalesItemVO.getOriginal());
			salesItemVO.setArriveDate(tmpSalesItemVO.getArriveDate());
			
			BigDecimal qty = tmpSalesItemVO.getQuantityOrdered();
			BigDecimal pricePerUnit = tmpSalesItemVO.getPricePerUnit();
			BigDecimal discount = tmpSalesItemVO.getDiscount();
			// Extend price = qty × price × (1 − discount/100), with discount as a percentage: qty
			// 10, price 5.00 and discount 20 give 50.00 × 0.8 = 40.000. Dividing by 100 always
			// terminates, so divide cannot throw here, but a null qty, price or discount throws a
			// NullPointerException, which the catch below does not handle.
			BigDecimal net = qty.multiply(pricePerUnit).multiply(new BigDecimal(1).subtract(discount.divide(new BigDecimal(100))));
			salesItemVO.setExtendPrice(net);
			
		} catch (ServerActionException e) {
			e.printStackTrace();
			ClientUtil.showException(e);
			// If the server call fails, null is returned and the order is not saved.
			return null;
		}
		return salesItemVO;
	}
	
}
