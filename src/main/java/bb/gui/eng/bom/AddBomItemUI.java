/*
 * A modal dialog that either adds a new bill item row or edits the selected row in the table of
 * the owning UWBomItemTablePane. The constructor builds the form with init and then fills it with
 * initData: in add mode it creates a fresh BillItemWithPartInfoResult keyed to the bill with the
 * table's next item number, and in edit mode it loads the selected row. Each edit to the part
 * number text or part type selection runs getPartUnit, which looks the part up and shows its unit.
 * On OK, okAction validates the fields, checks that the part exists and that the item number is
 * unused, writes the values into the shared item, then adds or refreshes the table element,
 * selects it and disposes the dialog.
 */
package bb.gui.eng.bom;

import bb.common.BillItemPK;
import bb.common.BillItemWithPartInfoResult;
import bb.common.BillVO;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.Element;

public class AddBomItemUI extends JDialog {

	/** 主视图 * */
	JPanel mainPane = new JPanel();

	/** 按钮视图 * */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("okWithoutClose,cancel");

	BorderLayout mainLayout = new BorderLayout(0, 10);

	JPanel pane = new JPanel();

	TableLayout layout = new TableLayout();

	JLabel lbBillNumber = new JLabel();

	PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();

	JLabel lbPartType = new JLabel();

	JTextField txtQty = new JTextField();

	JLabel lbPartNumber = new JLabel();

	JTextField txtItemNumber = new JTextField();

	JLabel lbQty = new JLabel();

	JTextField txtBillNumber = new DisplayTextField();

	JLabel lbItemNumber = new JLabel();

	PartTypeComboBox txtPartType = new PartTypeComboBox();

	JCheckBox cbSparePart = new JCheckBox(EngineeringUtil.getString("AddBomItemUI.SparePart"));

	JPanel bomPane = new JPanel();

	BorderLayout bomLayout = new BorderLayout();

	JPanel bomPane2 = new JPanel();

	BorderLayout bomLayout2 = new BorderLayout();

	JLabel lbBillType = new JLabel();

	JTextField txtBillType = new DisplayTextField();

	JTextArea txtComment = new JTextArea();

	JTextField txtUom = new DisplayTextField();

	/**
	 * The bill that owns the items, taken from uwPane; in add mode its key supplies the bill
	 * number and type for the new item's key.
	 */
	private BillVO vo = null;

	private UWBomItemTablePane uwPane = null;

	HyperElementTable table;

	/**
	 * Chooses between creating a new element and editing the selected one; both initData and
	 * okAction branch on it.
	 */
	private boolean isAdd = false;

	/**
	 * The object okAction writes into; in edit mode it is the table's selected row object itself,
	 * so the setters change that row in place and okAction only has to redraw it.
	 */
	BillItemWithPartInfoResult item;

	// 初始化窗口
	public AddBomItemUI(UWBomItemTablePane uwPane, String title, boolean isAdd) {
		super(ClientUtil.getWindowForComponent(uwPane), title);
		this.setModal(true);
		this.uwPane = uwPane;
		// The same table is used for the next item number, the duplicate check and the selected
		// row.
		this.table = uwPane.table;
		vo = this.uwPane.vo;
		this.isAdd = isAdd;
		init();
		this.setResizable(false);
		this.setPreferredSize(new Dimension(400, 340));

		pack();
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		ClientUtil.setupWindow(this);
		// initData runs after init, because setting the part number and type fires the listeners
		// that init attaches.
		initData();
	}

	// 初始化主视图
	private void init() {
		txtPartNumber.setPartTypeComboBox(txtPartType);
		this.setLocationRelativeTo(this.getOwner());

		mainPane.setLayout(mainLayout);

		pane.setLayout(layout);

		lbBillNumber.setText(EngineeringUtil.getString("AddBomItemUI.BOM"));

		txtPartNumber.requestFocus();

		lbPartType.setText(EngineeringUtil.getString("AddBomItemUI.Type"));

		lbPartNumber.setText(EngineeringUtil.getString("AddBomItemUI.Part"));

		lbQty.setText(EngineeringUtil.getString("AddBomItemUI.Qty"));

		lbItemNumber.setText(EngineeringUtil.getString("AddBomItemUI.Item"));

		lbBillType.setText(EngineeringUtil.getString("AddBomItemUI.Type"));
		ClientUtil.setRequisiteLabel(lbQty);
		ClientUtil.setRequisiteLabel(lbItemNumber);
		ClientUtil.setRequisiteLabel(lbPartNumber);

		bomPane.setLayout(bomLayout);
		txtBillType.setColumns(10);
		bomLayout.setHgap(5);
		bomPane.add(txtBillNumber, BorderLayout.CENTER);
		bomPane.add(bomPane2, BorderLayout.EAST);
		bomPane2.setLayout(bomLayout2);
		bomPane2.add(lbBillType, BorderLayout.WEST);
		bomPane2.add(txtBillType, BorderLayout.CENTER);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		this.add(mainPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);

		mainPane.add(pane, BorderLayout.CENTER);
		pane.add(lbBillNumber);

		pane.add(bomPane);
		// Blank labels fill cells so the components added after them keep their label-then-field
		// order in the table layout.
		pane.add(new JLabel(" "));
		pane.add(new JLabel(" "));

		pane.add(lbItemNumber);
		pane.add(txtItemNumber);

		pane.add(lbPartNumber);
		pane.add(txtPartNumber);

		pane.add(lbQty);
		pane.add(txtQty);

		pane.add(lbPartType);
		pane.add(txtPartType);

		pane.add(new JLabel(EngineeringUtil.getString("AddBomItemUI.UOM")));
		pane.add(txtUom);
		// The empty label takes the label cell, so the spare-part checkbox sits in the field
		// column.
		pane.add(new JLabel(""));
		pane.add(cbSparePart);

		pane.add(new JLabel(EngineeringUtil.getString("AddBomItemUI.Comment")));
		txtComment.setLineWrap(true);
		txtComment.setRows(3);
		pane.add(new JScrollPane(txtComment));

		buttonPane.getOkButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				okAction();
			}

		});
		// Every inserted or removed character triggers a part lookup, so the unit field follows
		// the text as it is typed.
		txtPartNumber.getTextField().getDocument().addDocumentListener(new DocumentListener() {

			public void changedUpdate(DocumentEvent e) {
				getPartUnit();
			}

			public void insertUpdate(DocumentEvent e) {
				getPartUnit();

			}

			public void removeUpdate(DocumentEvent e) {
				getPartUnit();
			}

		});
		txtPartType.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// A combo box change fires both a deselect and a select event; handling only
				// SELECTED does one lookup per change.
				if (ItemEvent.SELECTED == e.getStateChange())
					getPartUnit();
			}

		});
	}

	// 获得零件预设单位
	private void getPartUnit() {

		// The part number is uppercased the same way as in okAction, so both build the same PartPK
		// from the same input.
		String pn = txtPartNumber.getText().trim().toUpperCase();
		String pa = txtPartType.getSelectedItem().toString();
		PartPK pk = new PartPK(pn, pa);
		PartBasicInfo part = PartActionManager.getPartBasicInfo(pk);

		// With no matching part the unit is cleared, so a unit from an earlier match does not stay
		// on screen.
		if (part == null) {
			txtUom.setText("");
		} else {
			txtUom.setText(part.getPartUnit());
		}
	}

	// 保存添加
	private void okAction() {
		// Fields are trimmed first, so every check below sees the trimmed text.
		ClientUtil.trimWindowTextFields(this);
		if (txtPartNumber.getText().trim().equalsIgnoreCase("")) {
			// 验证零件号必填
			CommonUI.showMessage(this, EngineeringUtil.getString("AddBomItemUI.PartRequired"));
			txtPartNumber.requestFocus();
			return;
		}

		if (ClientUtil.isNullString(EngineeringUtil.getString("AddBomItemUI.Item"), txtItemNumber, this)) {
			return;
		}

		// The quantity must pass this numeric check before its text is converted to a BigDecimal
		// further down.
		if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("AddBomItemUI.Qty"), txtQty, this)) {
			return;
		}
		String qty = txtQty.getText().trim();
		String pn = txtPartNumber.getText().trim().toUpperCase();
		String pa = txtPartType.getSelectedItem().toString();
		PartPK pk = new PartPK(pn, pa);
		// The part is looked up again here, and its revision, unit and description are copied into
		// the item from this result.
		PartBasicInfo part = PartActionManager.getPartBasicInfo(pk);
		if (part == null) {
			EngineeringUtil.showPartNotExist(this, pk);
			txtPartNumber.requestFocus();
			return;
		}
		// Any row whose item number equals the entered one, ignoring case, blocks the save. In
		// edit mode such rows are skipped when the selected row already has that number. For
		// example, editing row 0010 and keeping 0010 passes, but changing it to 0020 while another
		// row is 0020 shows the duplicate message.
		Iterator elements = table.getAllObjectToList().iterator();
		while (elements.hasNext()) {
			BillItemWithPartInfoResult obj = (BillItemWithPartInfoResult) elements.next();
			if (obj.getBillItemPk().getBillItemNumber().equalsIgnoreCase(txtItemNumber.getText())) {
				if (false == isAdd) {
					// table selectedObject
					BillItemWithPartInfoResult selectItem = (BillItemWithPartInfoResult) table.getSelectedObject();
					if (selectItem.getBillItemPk().getBillItemNumber().equalsIgnoreCase(txtItemNumber.getText())) {
						// just modify value,we don't change item number!
						continue;
					}
				}
				CommonUI.showMessage(this, EngineeringUtil.getString("AddBomItemUI.DuplicateItemnumber"));
				return;
			}
		}
		// Only the item number in the existing key changes; the bill number and type set in
		// initData stay as they were.
		item.getBillItemPk().setBillItemNumber(txtItemNumber.getText());
		item.setPartQuantity(new BigDecimal(ClientUtil.getStringNumber(qty)));
		item.setPartPk(pk);
		item.setRevision(part.getRevision());
		item.setPartUnit(part.getPartUnit());
		item.setDescription(part.getDescription());
		// The spare flag is stored as "Y" or an empty string; initData reads it back by comparing
		// against "Y".
		item.setSparePart(cbSparePart.isSelected() ? "Y" : "");
		item.setComments(txtComment.getText());

		Element selectedElement = null;
		if (isAdd) {
			// A null result from addElement falls through to scrollToBottom below instead of
			// selecting an element.
			selectedElement = uwPane.table.addElement(item);
		} else {
			// 那么最后一个就是选中的那个，这里刷新!
			selectedElement = uwPane.table.getDataBox().getSelectionModel().lastElement();
			selectedElement.updateUI();
		}

		if (selectedElement != null) {
			// Selection is cleared first, so only the added or edited element ends up selected.
			uwPane.table.getDataBox().getSelectionModel().clearSelection();
			selectedElement.setSelected(true);
			uwPane.table.ensureVisible(selectedElement);
		} else {
			uwPane.scrollToBottom();
		}
		this.dispose();
	}

	// 获取要显示的数据
	public void initData() {
		if (isAdd) {
			item = new BillItemWithPartInfoResult();
			BillItemPK itemPk = new BillItemPK(vo.getPk().getBillNumber(), vo.getPk().getBillType(), table
					.getNextItemNumber("billItemPk.billItemNumber", 4, false));
			item.setBillItemPk(itemPk);
			txtBillNumber.setText(itemPk.getBillNumber());
			txtBillType.setText(itemPk.getBillType());
			txtItemNumber.setText(itemPk.getBillItemNumber());
			txtQty.setText("0");
			txtPartNumber.setText("");
			txtUom.setText("");
		} else if (table.getSelectedRowCount() == 1) {
			item = (BillItemWithPartInfoResult) table.getSelectedObject();
			txtBillNumber.setText(vo.getPk().getBillNumber());
			txtBillType.setText(vo.getPk().getBillType());
			txtItemNumber.setText(item.getBillItemPk().getBillItemNumber());
			// A missing quantity is shown as 0.
			txtQty.setText(item.getPartQuantity() == null ? "0" : item.getPartQuantity().toString());
			txtPartNumber.setText(item.getPartPk().getPartNumber());
			txtPartType.setSelectedItem(item.getPartPk().getPartType());
			// The stored flag counts as spare when it equals "Y" after trimming, in any letter
			// case.
			cbSparePart.setSelected(item.getSparePart().toUpperCase().trim().equals("Y"));
			txtComment.setText(item.getComments());
			// Setting the part number and type above already ran getPartUnit; this line runs after
			// them, so the unit stored on the item is what finally shows.
			txtUom.setText(item.getPartUnit());
		}
	}
}
