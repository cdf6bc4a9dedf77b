/*
 * Edits the items of one tool list as a wizard step. The constructor loads the list's existing
 * items from the server into an editable table and prefills the item field with the next free
 * number. The form below the table adds one validated row at a time, and the remove button deletes
 * the selected row. Quantity edits made in the table are checked by a listener. beforeLeave copies
 * every table row back into the list value object, so that object reflects the table only after
 * the step is left.
 */
package bb.gui.man.toollist;

import bb.common.BillItemPK;
import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.common.ToolListItemVO;
import bb.common.ToolListItemWithToolInfoResult;
import bb.common.ToolListVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JVerticalSpace;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import twaver.Element;

public class UWToolListItemTablePane extends JPanel implements UpdateStep {

	JTabbedPane tab = new JTabbedPane();
	JPanel mainPane = new JPanel();
	JScrollPane scroll = new JScrollPane();
	DeleteButton btnRemoveItem = new DeleteButton();
	JPanel itemPane = new JPanel();
	JPanel contentPane = new JPanel();
	JPanel labelPane = new JPanel();
	JPanel fieldPane = new JPanel();
	JTextField txtItem = new JTextField();
	PartTypeComboBox txtPartType = new PartTypeComboBox();
	ToolPickPane txtPartNumber = new ToolPickPane();
	JTextField txtQty = new JTextField();
	JPanel buttonPane = new JPanel();
	AddButton btnAddItem = new AddButton();
	JVerticalSpace space = new JVerticalSpace();
	/**
	 * Tool list being edited; its primary key supplies the bill number and type for every new row,
	 * so adding a row needs a non-null list.
	 */
	ToolListVO vo = null;
	/**
	 * Columns come from the XML resource, and each row's user object is a
	 * ToolListItemWithToolInfoResult.
	 */
	HyperElementTable table = new HyperElementTable(
			"/bb/gui/conf/resource/ToolListItem.xml");

	public UWToolListItemTablePane(ToolListVO vo) {
		try {
			// init() runs before vo is assigned; its listeners only read vo later, when the user
			// acts.
			init();
			this.vo = vo;
			if (vo != null) {
				Collection data = ManServerActionManager.getInstance()
						.findToolListItemWithToolInfoByBillPk(vo.getPk(),
								ClientContext.getLanguageCode());
				if (data != null) {
					table.installTableData(data);
				}
				// Computed after the rows are installed, so the suggested number follows the
				// highest existing item.
				txtItem.setText(this.getItemNumber());
			}
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}

	private void init() {
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setEditable(true);
		// Column index 2 is the only editable column; the quantity listener below guards that
		// value.
		table.setEditingColumn(2);

		setLayout(new BorderLayout());
		mainPane.setLayout(new BorderLayout(0, 5));
		btnRemoveItem.setText(ManufacturingUtil
				.getString("UWToolListItemTablePane.Remove"));
		btnRemoveItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removeItemAction(e);
			}
		});
		itemPane.setLayout(new BorderLayout());
		contentPane.setLayout(new GridLayout(2, 1));
		labelPane.setLayout(new GridLayout(0, 4));
		fieldPane.setLayout(new GridLayout(0, 4, 5, 0));
		txtItem.setHorizontalAlignment(JTextField.CENTER);
		txtQty.setHorizontalAlignment(JTextField.RIGHT);
		txtPartNumber.getTextField().setHorizontalAlignment(JTextField.CENTER);
		buttonPane.setLayout(new GridLayout(2, 1));
		btnAddItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addItemAction(e);
			}
		});
		this.add(tab, BorderLayout.CENTER);
		tab.add(mainPane, ManufacturingUtil
				.getString("UWToolListItemTablePane.ItemsofBOM"));
		mainPane.add(itemPane, BorderLayout.SOUTH);
		itemPane.add(contentPane, BorderLayout.CENTER);
		contentPane.add(labelPane, null);
		labelPane
				.add(
						new JLabel(
								ManufacturingUtil
										.getString("UWToolListItemTablePane.Item"),
								JLabel.CENTER), null);
		labelPane
				.add(
						new JLabel(
								ManufacturingUtil
										.getString("UWToolListItemTablePane.Qty"),
								JLabel.CENTER), null);
		labelPane
				.add(
						new JLabel(
								ManufacturingUtil
										.getString("UWToolListItemTablePane.ToolNumber"),
								JLabel.CENTER), null);
		labelPane
				.add(
						new JLabel(
								ManufacturingUtil
										.getString("UWToolListItemTablePane.ToolType"),
								JLabel.CENTER), null);
		contentPane.add(fieldPane, null);
		fieldPane.add(txtItem, null);
		fieldPane.add(txtQty, null);
		fieldPane.add(txtPartNumber, null);
		fieldPane.add(txtPartType, null);
		itemPane.add(buttonPane, BorderLayout.EAST);
		buttonPane.add(new JLabel(ManufacturingUtil
				.getString("UWToolListItemTablePane.Operation")));
		JPanel buttonItemPane = new JPanel(new GridLayout(1, 2, 10, 0));
		buttonPane.add(buttonItemPane);
		buttonItemPane.add(btnAddItem, null);
		buttonItemPane.add(btnRemoveItem);
		mainPane.add(scroll, BorderLayout.CENTER);
		scroll.getViewport().add(table, null);

		itemPane.add(new JSeparator(SwingConstants.HORIZONTAL),
				BorderLayout.NORTH);
		// Quantity starts at 1; addItemAction restores this default after each successful add.
		txtQty.setText("1");

		table.getDataBox().addElementPropertyChangeListener(
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						// Client property changes arrive with a "CP:" prefix on the property name,
						// while putClientProperty below uses the bare key.
						if (((evt.getPropertyName()))
								.equalsIgnoreCase("CP:bb2.PartQuantity")) {
							// A zero or negative quantity is refused by writing the old value
							// back. For example, editing 2 to 0 shows the message and the cell
							// returns to 2.
							if (((BigDecimal) evt.getNewValue()).doubleValue() <= 0) {
								CommonUI
										.showMessage(
												UWToolListItemTablePane.this,
												ManufacturingUtil
														.getString("UWToolListItemTablePane.Thevaluemust"));
								((Element) evt.getSource()).putClientProperty(
										"bb2.PartQuantity",
										evt.getOldValue());
							}
						}
					}
				});
	}

	public void removeItemAction(ActionEvent e) {
		// 删除工作
		if (table.getSelectedRowCount() == 1) {
			table.getDataBox().removeSelectedElements();
		} else {
			CommonUI
					.showMessage(
							this,
							ManufacturingUtil
									.getString("UWToolListItemTablePane.shouldselectedonerow"));// 失败
		}
	}

	/**
	 * Validation runs in order and stops at the first failure: item number present, exactly four
	 * digits, not yet in the table, quantity a number above zero, tool number present, tool known
	 * to the server. Only then is the row built.
	 */
	public void addItemAction(ActionEvent e) {
		// 建立工作
		ClientUtil.trimWindowTextFields(this);
		// The tool key is built before validation because the existence check and the final row
		// both use it.
		String pn = txtPartNumber.getText();
		String pa = txtPartType.getSelectedItem().toString();
		PartPK pk = new PartPK(pn, pa);
		// 判断是否为空或是否合法
		String itemNumber = txtItem.getText();
		// Trimming at the top of the method means an item field holding only spaces is treated as
		// empty here.
		if (itemNumber.equals("")) {
			CommonUI.showMessage(this, ManufacturingUtil
					.getString("UWToolListItemTablePane.ItemMessage"));// 失败
			txtItem.requestFocus();
		} else if (!Pattern.matches("[0-9]{4}", itemNumber)) {
			CommonUI.showMessage(this, ManufacturingUtil
					.getString("UWToolListItemTablePane.ItemTipMessage"));// 失败
			txtItem.selectAll();
			txtItem.requestFocus();
		} else if (table.isValueExist("billItemPk.billItemNumber", itemNumber)) {
			CommonUI.showMessage(this, EngineeringUtil
					.getString("AddBomItemUI.DuplicateItemnumber"));
			txtItem.selectAll();
			txtItem.requestFocus();
		} else if (!ClientUtil.isDoubleDigit(ManufacturingUtil
				.getString("UWToolListItemTablePane.Qty"), txtQty, this, false, false)) {
			// When the quantity check fails, the method stops here without setting focus.
			return;
		} else if (pn.equals("")) {
			CommonUI.showMessage(this, ManufacturingUtil
					.getString("UWToolListItemTablePane.MissingPnMessage"));
			txtPartNumber.requestFocus();
		} else if (!ToolActionManager.isToolExistent(pk)) {
			CommonUI
					.showMessage(
							this,
							ManufacturingUtil.getString(
									"UWToolListItemTablePane.sorry",
									pn, pa));
			txtPartNumber.getTextField().selectAll();
			txtPartNumber.requestFocus();
		} else {
			try {
				ToolBasicInfo basicVo = ManServerActionManager.getInstance()
						.getToolBasicInfo(pk);
				ToolListItemWithToolInfoResult itemResult = new ToolListItemWithToolInfoResult();
				// The new item key combines the list's bill number and type with the four-digit
				// item number.
				BillItemPK itemPK = new BillItemPK(vo.getPk().getBillNumber(),
						vo.getPk().getBillType(), itemNumber);
				itemResult.setBillItemPk(itemPK);
				// getStringNumber converts the typed quantity into a string that BigDecimal can
				// parse.
				itemResult.setPartQuantity(new BigDecimal(ClientUtil
						.getStringNumber(txtQty.getText())));
				itemResult.setPartPk(pk);
				itemResult.setBill(basicVo.getBill());
				itemResult.setCalibration(basicVo.getCalibration());
				itemResult.setDescription(basicVo.getDescription());
				itemResult.setDrawing(basicVo.getDrawing());
				itemResult.setHold(basicVo.getHold());
				itemResult.setMakeBuy(basicVo.getMakeBuy());
				itemResult.setPartUnit(basicVo.getPartUnit());
				itemResult.setRevision(basicVo.getRevision());
				itemResult.setPartUnit(basicVo.getPartUnit());
				itemResult.setWeight(basicVo.getWeight());
				itemResult.setWeightUnit(basicVo.getWeightUnit());
				itemResult.setWi(basicVo.getWi());
				table.addElement(itemResult);

				// Resets the form for the next entry: next item number, quantity 1, empty tool
				// number.
				txtItem.setText(this.getItemNumber());
				txtQty.setText("1");
				txtPartNumber.setText("");
			} catch (ServerActionException e1) {
				ClientUtil.showException(e1);
			}
		}
	}

	/**
	 * Returns one more than the highest item number in the table, zero-padded to four digits. With
	 * rows 0003 and 0010 the maximum is 10, so it returns "0011". An empty table gives "0001".
	 */
	public String getItemNumber() {
		int item = 0;
		Iterator it = table.getDataBox().getAllElements().iterator();
		while (it.hasNext()) {
			ToolListItemWithToolInfoResult result = (ToolListItemWithToolInfoResult) ((Element) it
					.next()).getUserObject();
			int number = Integer.parseInt(result.getBillItemPk()
					.getBillItemNumber());
			// Keeps the running maximum of the parsed item numbers.
			item = (number > item) ? number : item;
		}
		NumberFormat format = NumberFormat.getIntegerInstance();
		format.setMinimumIntegerDigits(4);
		item++;
		String itemNumber = format.format(item);
		// The integer format groups digits, so 11 padded to four digits can come out as "0,011";
		// removing commas gives "0011".
		itemNumber = itemNumber.replaceAll(",", "");
		return itemNumber;
	}

	@Override
	public void afterActive() {

	}

	@Override
	public boolean beforeFinish() {
		return true;
	}

	@Override
	public void doHelp() {

	}

	@Override
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		// Replaces the list's whole item set on every leave, which means rows removed in the table
		// are dropped from the list.
		HashSet<ToolListItemVO> items = new HashSet<ToolListItemVO>();
		Iterator it = table.getDataBox().getAllElements().iterator();
		while (it.hasNext()) {
			ToolListItemWithToolInfoResult item = (ToolListItemWithToolInfoResult) ((Element) it
					.next()).getUserObject();
			items.add(this.getToolListItemVO(item));
		}
		vo.setItems(items);
		return true;
	}

	/**
	 * Keeps only the item key, tool number, tool type and quantity; the descriptive tool fields
	 * exist just for display.
	 */
	private ToolListItemVO getToolListItemVO(ToolListItemWithToolInfoResult item) {
		ToolListItemVO billItem = new ToolListItemVO();
		billItem.setPk(item.getBillItemPk());
		billItem.setPartNumber(item.getPartPk().getPartNumber());
		billItem.setPartType(item.getPartPk().getPartType());
		billItem.setPartQuantity(item.getPartQuantity());
		return billItem;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}
}
