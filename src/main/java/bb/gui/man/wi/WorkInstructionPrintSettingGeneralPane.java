/*
 * A print-settings panel that shows a part, work order number, item, quantity, due date and
 * description above a table of open work order items for that part. setVO takes the part key from
 * one of two value objects and loads the table from the server. If the input is a work order work
 * instruction, it also marks the row that matches its work order and item. Choosing a row through
 * its radio cell copies that item into the fields via setup. checkData then validates the fields
 * and, depending on the shared print-type combo ("WI" or "WOWI"), returns the object to print or
 * null.
 */
package bb.gui.man.wi;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.WorkInstructionVO;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderWorkInstructionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.RadioCellEditor;
import bb.gui.swing.RadioCellRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TableLayout;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.renderer.WORenderer;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import twaver.ElementAttribute;

public class WorkInstructionPrintSettingGeneralPane extends JPanel {
	DisplayTextField txtPart = new DisplayTextField();
	JPanel generalNorthPane = new JPanel(new GridLayout(0, 5, 10, 0));
	JPanel tablePane = new JPanel(new BorderLayout());
	HyperElementTable table = new HyperElementTable();
	/**
	 * The default "W" is the marker that checkData reads as no work order entered.
	 */
	JTextField txtWO = new JTextField("W");
	JTextField txtWOItem = new JTextField();
	JTextArea txtDescription = new JTextArea();
	DisplayTextField txtComments = new DisplayTextField();
	JTextField txtQty = new JTextField("1");
	JDatePicker txtDueDate = new JDatePicker();
	JPanel descriptionPane = new JPanel(new TableLayout(10, 0, true));
	JPanel generalPane = new JPanel(new BorderLayout(0, 1));
	/**
	 * The part key stays empty until setVO fills it. setId is set only from a work order work
	 * instruction; otherwise it stays empty for the lookups in getObject.
	 */
	String partNumber = "";
	String partType = "";
	String partFrom = "";
	String setId = "";
	WorkOrderItemListResult woItemListResult = null;
	/**
	 * These hold whichever value object setVO received; checkData and getObject clear vo when a
	 * work order work instruction is returned.
	 */
	WorkInstructionVO vo = null;
	WorkOrderWorkInstructionVO wowiVo = null;
	boolean processCardPrint = false;
	/**
	 * May be null; every check against it tests for null first, and a null combo follows the "WI"
	 * path in getObject.
	 */
	JComboBox cbPrintType =null;

	public WorkInstructionPrintSettingGeneralPane(JComboBox cbPrintTpe) {
		this.cbPrintType = cbPrintTpe;
		initTable();
		init();
	}

	/**
	 * input is WorkInstructionVO or WorkOrderWorkInstructionVO or null
	 * */
	public void setVO(Object obj) {
		// A null argument leaves every field and the table unchanged.
		if (obj != null) {
			if (obj instanceof WorkInstructionVO) {
				vo = (WorkInstructionVO) obj;
				partNumber = vo.getPk().getPartNumber();
				partType = vo.getPk().getPartType();
				partFrom = vo.getPk().getPartFrom();
				txtPart.setText(vo.getPk().getPartNumber());
			} else if (obj instanceof WorkOrderWorkInstructionVO) {
				wowiVo = (WorkOrderWorkInstructionVO) obj;
				partNumber = wowiVo.getPartNumber();
				partType = wowiVo.getPartType();
				partFrom = wowiVo.getPartFrom();
				setId = wowiVo.getSetId();
				txtPart.setText(wowiVo.getPartNumber());
				txtWO.setText(wowiVo.getPk().getWorkOrderNumber());
				txtWOItem.setText(wowiVo.getPk().getWorkOrderItemNumber());
			}
			// Queries by part number and type only, with partFrom not passed, from row 0 with a
			// count of Integer.MAX_VALUE, so every open item is requested.
			try {
				Collection items = WorkOrderServerActionManager.getInstance()
						.findOpenWorkOrderItemListResultsByPartPK(
								new PartPK(partNumber, partType), 0,
								Integer.MAX_VALUE);
				table.installTableData(items);
				// The comparison ignores case on both the work order and the item number, and only
				// the first matching row gets "choose" set to true.
				if(obj instanceof WorkOrderWorkInstructionVO){// choose the relative wo in the table
					for(int i=0; i<table.getRowCount(); i++){
						String woNo = (String)table.getElementByRowIndex(i).getClientProperty("bb2.WoItemPk.WorkOrderNumber");
						String woItemNo = (String)table.getElementByRowIndex(i).getClientProperty("bb2.WoItemPk.WorkOrderItemNumber");
						if(txtWO.getText().equalsIgnoreCase(woNo) && txtWOItem.getText().equalsIgnoreCase(woItemNo)){
							table.getElementByRowIndex(i).putClientProperty("choose", true);
							break;
						}
					}
				}
			} catch (ServerActionException e) {
				// A server failure is shown to the user and setVO returns normally with the fields
				// already set.
				ClientUtil.showException(this, e);
			}
		}
	}

	/**
	 * returns the object to print, or null when the input is not valid
	 * */
	public Object checkData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		// A quantity that fails the numeric check ends validation with null.
		if (!ClientUtil
				.isDoubleDigit(ManufacturingUtil
						.getString("WorkInstructionPrintSettingPane.Qty"),
						txtQty, this)) {
			return null;
		}
		// The key is uppercased once here and used both for the work order item lookup and for the
		// WOWI fetch below.
		WorkOrderItemPK woItemPk = new WorkOrderItemPK(txtWO.getText()
				.toUpperCase(), txtWOItem.getText().toUpperCase());
		woItemListResult = null;
		// Records the item of the first row whose radio is on, or leaves null when none is chosen.
		for (int i = 0; i < table.getRowCount(); i++) {
			if (Boolean.TRUE.equals(table.getElementByRowIndex(i)
					.getClientProperty("choose"))) {
				woItemListResult = (WorkOrderItemListResult) table
						.getElementByRowIndex(i).getUserObject();
				break;
			}
		}
		// no work order entered, skip the work order check
		if (txtWO.getText().equalsIgnoreCase("W")) {

			// With no work order entered, a print type other than "WI" can only be served by the
			// work order work instruction from setVO. If there is none, the user is told the work
			// order does not exist.
			if (wowiVo == null && cbPrintType != null
					&& !cbPrintType.getSelectedItem().equals("WI")) {//wowi is not exists, could not print WOWI
				CommonUI.showMessage(this, ManufacturingUtil
						.getString("WorkInstructionPrintSettingPane.WODoesNotExist"));
				return null;
			}
			return getObject();
		} else {
			WorkOrderItemVO workOrderItem = WorkOrderServerActionManager
					.getInstance().getWorkOrderItemById(woItemPk);
			// An unknown work order moves focus back to the WO field so the user can correct it.
			if (workOrderItem == null) {
				txtWO.requestFocus();
				CommonUI.showMessage(this, ManufacturingUtil
						.getString("WorkInstructionPrintSettingPane.WODoesNotExist"));
				return null;
			}
			// All three part fields must match, ignoring case. For example, part "A1" against a
			// work order item for "a1" passes, but a different partFrom fails.
			if (!partNumber.equalsIgnoreCase(workOrderItem.getPartNumber())
					|| !partType.equalsIgnoreCase(workOrderItem.getPartType())
					|| !partFrom
							.equalsIgnoreCase(workOrderItem.getPartFrom())) {
				txtWO.requestFocus();
				CommonUI.showMessage(this, ManufacturingUtil
						.getString("WorkInstructionPrintSettingPane.PartDoesNotMatch"));
				return null;
			}
		}
		// In "WOWI" mode the object is fetched again by the typed key, so it can differ from the
		// one given to setVO.
		if (cbPrintType != null && cbPrintType.getSelectedItem().equals("WOWI")) {
			WorkOrderWorkInstructionVO woWI = WorkOrderServerActionManager
					.getInstance().getWorkOrderWorkInstructionByWoItemPk(
							woItemPk);
			if (woWI == null) {
				CommonUI.showMessage(this, ManufacturingUtil
						.getString("WorkInstructionPrintSettingPane.WOWIDoesNotExist"));
				return null;
			}
			this.vo = null;
			return woWI;
		}else{
			return getObject();
		}
	}

	/**
	 * In a mode other than "WI", it returns the work order work instruction from setVO, clearing
	 * vo. Without one, it looks up a work instruction by part and setId. In "WI" mode, or with no
	 * combo, it returns vo, or the same lookup when vo is null. An empty lookup shows a no-data
	 * message and yields null.
	 */
	private Object getObject() throws ServerActionException {//if choose wo in table,the WorkInstructionVO is null, need to get by part from wi table
		if (cbPrintType != null &&  !cbPrintType.getSelectedItem().equals("WI")) {
			if (wowiVo != null) {
				this.vo = null;
			} else {
				BB2Part part = new BB2Part(partNumber, partType, partFrom);
				Object result = WorkOrderServerActionManager.getInstance()
						.getManWorkInstructionByWoItemPk(part, setId);
				if (result == null) {
					CommonUI.showNoData(this);
					return null;
				}
				return result;
			}
			return wowiVo;
		} else {
			if (vo != null) {
				return vo;
			} else {
				BB2Part part = new BB2Part(partNumber, partType, partFrom);
				Object result = WorkOrderServerActionManager.getInstance()
						.getManWorkInstructionByWoItemPk(part, setId);
				if (result == null) {
					CommonUI.showNoData(this);
					return null;
				}
				return result;
			}
		}
	}

	private void init() {
		txtDescription.setRows(2);
		generalPane.add(generalNorthPane, BorderLayout.NORTH);
		generalPane.add(descriptionPane, BorderLayout.CENTER);
		tablePane.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionPrintSettingPane.TheWorkOrderopen")),
				BorderLayout.NORTH);
		tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
		// The five columns sit in the order they are added, so left to right they read WO, Item,
		// Part, Qty and Due Date, not in pane-name order of content.
		JPanel pane1, pane2, pane3, pane4, pane5;
		pane1 = new JPanel(new VerticalLayout());
		pane2 = new JPanel(new VerticalLayout());
		pane3 = new JPanel(new VerticalLayout());
		pane4 = new JPanel(new VerticalLayout());
		pane5 = new JPanel(new VerticalLayout());
		generalNorthPane.add(pane1);
		generalNorthPane.add(pane2);
		generalNorthPane.add(pane3);
		generalNorthPane.add(pane4);
		generalNorthPane.add(pane5);

		pane3.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionPrintSettingPane.Part")));
		pane3.add(txtPart);
		// The part can only change through setVO or setup, never by typing.
		txtPart.setEditable(false);
		pane1.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionPrintSettingPane.WO")));
		pane1.add(txtWO);
		pane4.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionPrintSettingPane.Qty")));
		pane4.add(txtQty);
		pane2.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionPrintSettingPane.Item")));
		pane2.add(txtWOItem);
		pane5.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionPrintSettingPane.DueDate")));
		pane5.add(txtDueDate);

		descriptionPane.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionPrintSettingPane.Description")));
		descriptionPane.add(new JScrollPane(txtDescription));

		setLayout(new BorderLayout());
		add(generalPane, BorderLayout.NORTH);
		add(tablePane, BorderLayout.CENTER);
	}

	private void initTable() {
		// Single selection keeps one row active, matching the single "choose" radio the checks
		// look for.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// The list order sets the column order. Only "choose" is editable, as a Boolean radio
		// cell; the other columns show read-only client properties, with labels taken from
		// resource strings without a trailing colon.
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"choose",
								ManufacturingUtil
										.getString("WorkInstructionPrintSettingPane.Choose"),
								true, Boolean.class,
								RadioCellRenderer.class.getName(),
								RadioCellEditor.class.getName(), ""));
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.WoItemPk.WorkOrderNumber",
								StringUtil
										.removeLastColon(ManufacturingUtil
												.getString("WorkInstructionPrintSettingPane.WO")),
								false, new WORenderer()));
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.WoItemPk.WorkOrderItemNumber",
								StringUtil
										.removeLastColon(ManufacturingUtil
												.getString("WorkInstructionPrintSettingPane.Item")),
								false, new CenteredRenderer()));
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.PartDesc",
								StringUtil
										.removeLastColon(ManufacturingUtil
												.getString("WorkInstructionPrintSettingPane.Description")),
								false, true));
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.qty",
								StringUtil
										.removeLastColon(ManufacturingUtil
												.getString("WorkInstructionPrintSettingPane.Qty")),
								false, new RightRenderer()));
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.dueDate",
								StringUtil
										.removeLastColon(ManufacturingUtil
												.getString("WorkInstructionPrintSettingPane.DueDate")),
								false, new DateRenderer()));
		// The rows are BB2Node elements, which the change listener below relies on when it casts
		// the event source.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		table.getDataBox().addElementPropertyChangeListener(
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						// Reacts only when "choose" turns on and the node still reports it as
						// true; turning a radio off never reaches setup.
						if (evt.getPropertyName().equals("CP:choose")
								&& evt.getNewValue() != null
								&& Boolean.TRUE.equals(evt.getNewValue())
								&& Boolean.TRUE
										.equals(((BB2Node) evt.getSource())
												.getClientProperty("choose"))) {
							setup((WorkOrderItemListResult) ((BB2Node) evt
									.getSource()).getUserObject());
						}
					}
				});
		// Editing must be enabled or the radio editor in the "choose" column cannot be used.
		table.setEditable(true);
	}

	/**
	 * Only the text fields change here. partNumber, partType, partFrom and setId keep the values
	 * from setVO, and checkData compares the work order's part against them. The quantity is
	 * formatted through the client number formatter before it is shown.
	 */
	private void setup(WorkOrderItemListResult item) {
		txtPart.setText(item.getPartPk().getPartNumber());
		txtDescription.setText(item.getPartDesc());
		txtDueDate.setSelectedDate(item.getDueDate());
		txtQty.setText(ClientUtil.getNumberString(item.getQty()));
		txtWO.setText(item.getWoItemPk().getWorkOrderNumber());
		txtWOItem.setText(item.getWoItemPk().getWorkOrderItemNumber());
		txtComments.setText(item.getComments());
	}
}
