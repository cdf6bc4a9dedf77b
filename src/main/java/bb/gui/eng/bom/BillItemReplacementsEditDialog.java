/*
 * Lists the replacement parts of one bill item in a modal dialog and lets the user edit them. The
 * caller loads rows with setVO, shows the dialog, and afterwards reads isUpdate and getSet. Add
 * and Edit open BillItemReplacementAddDialog, which reads this dialog's info and writes into its
 * table directly. Delete removes the selected rows at once. All of these change only the table; OK
 * sets the update flag and then disposes the dialog.
 */
package bb.gui.eng.bom;

import bb.common.BillItemWithPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EditButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * 替换件编辑类UI
 *
 */
public class BillItemReplacementsEditDialog extends JDialog {
	BillItemReplacementTable table = null;
	JPanel operationPane = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
	AddButton btnAdd = new AddButton();
	DeleteButton btnDelete = new DeleteButton();
	EditButton btnEdit =new EditButton();
	BillItemWithPartInfoResult info = null;
	JPanel mainPane =new JPanel(new BorderLayout());

	JPanel billPane = new JPanel(new TableLayout());
    JTextField txtBill = new DisplayTextField();
	JTextField txtOriginalPart = new DisplayTextField();
    JLabel lbBill = new JLabel(EngineeringUtil.getString("BomHomePageLookupSearchPane.BomNumber"));
	JTextField txtItemNumber = new DisplayTextField();


	/**
	 * Stays false if the dialog is closed any way other than OK, even after rows were added,
	 * edited or deleted.
	 */
	boolean update = false;// 是否修改过值的标志

    private boolean showPfep=false;


	public BillItemReplacementsEditDialog(Component parent,BillItemWithPartInfoResult info) {
        this(parent, info, false);

	}

    public BillItemReplacementsEditDialog(Component parent,BillItemWithPartInfoResult info, boolean showPfep) {
        super(ClientUtil.getWindowForComponent(parent));

        this.showPfep=showPfep;

		this.info = info;
		setModal(true);

		setLayout(new BorderLayout());
		add(mainPane);
		setTitle(EngineeringUtil.getString("BillItemReplacementsEditDialog.BillItemReplacements"));

		// Created after showPfep is assigned, because the table's constructor calls isShowPfep()
		// to decide on the scrap rate column.
		table = new BillItemReplacementTable(this);

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		billPane.setBorder(ClientUtil.createGeneralTitleBorder());
		billPane.add(lbBill);
		billPane.add(txtBill);
				billPane.add(new JLabel(EngineeringUtil.getString("BillItemReplacementsEditDialog.Item")));
				billPane.add(txtItemNumber);
		billPane.add(new JLabel(EngineeringUtil.getString("BillItemReplacementsEditDialog.OriginalPart")));
				billPane.add(txtOriginalPart);

		mainPane.add(billPane, BorderLayout.NORTH);

		JTabbedPane tab = new JTabbedPane();
		mainPane.add(tab);
		tab.add(new JScrollPane(table),
			StringUtil.removeLastColon(EngineeringUtil.getString("BillItemReplacementsEditDialog.Item")));
		mainPane.add(operationPane, BorderLayout.SOUTH);

		add(buttonPane, BorderLayout.SOUTH);

		operationPane.add(btnAdd);
		operationPane.add(btnEdit);
		operationPane.add(btnDelete);


        setSize(400,350);

		txtBill.setText(info.getBillItemPk().getBillNumber()+","+
					info.getBillItemPk().getBillType());

		txtItemNumber.setText(info.getBillItemPk().getBillItemNumber());

		txtOriginalPart.setText(info.getPartPk().getPartNumber()+","+
					info.getPartPk().getPartType());

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addItem();
			}
		});

		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editItem();
			}
		});

		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Removes the selected rows straight from the table's data box with no
				// confirmation. As with adds and edits, the caller learns of the change only
				// through the OK flag.
				table.getDataBox().removeSelectedElements();
			}
		});

		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				update();
				dispose();
			}
		});

		table.setDeleteButton(btnDelete);
		table.setUpdateButton(btnEdit);

        ClientUtil.setupWindow(this);
	}

	/**
	 * Fills the table with the caller's existing replacements; these become the starting rows that
	 * getSet later returns.
	 */
	public void setVO(HashSet set) {
		table.installTableData(set);
	}

	// 当点击OK时调用方法，通知调用者，信息已经被修改
	private void update() {
		update = true;
	}

	private void addItem() {
		BillItemReplacementAddDialog dlg = new BillItemReplacementAddDialog(this,false,null);
		dlg.setVisible(true);
	}

	/**
	 * Does nothing unless exactly one row is selected. The node passed on is the last element of
	 * the data box's selection model, and the add dialog edits its VO in place.
	 */
	private void editItem() {
		if (table.getSelectedRowCount() != 1) {
			return;
		}
		BB2Node node = (BB2Node) table.getDataBox().getSelectionModel()
			.lastElement();
		BillItemReplacementAddDialog dlg = new BillItemReplacementAddDialog(this,true, node);
		dlg.setVisible(true);
	}

	/**
	 * Returns the table's current rows, the same collection the add dialog checks for duplicates.
	 */
	public HashSet getSet() {
		return table.getAllObject();
	}

	public boolean isUpdate() {
		return update;
	}

    public boolean isShowPfep() {
        return showPfep;
    }
}
