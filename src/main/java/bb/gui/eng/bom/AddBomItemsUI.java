/*
 * A modal dialog that copies items from another bill into the bill shown by a UWBomItemTablePane.
 * The user enters a bill number and type and presses the browse button; btnBill_actionPerformed
 * loads that bill and its items from EngServerActionManager into a local checkable table and
 * enables OK. OK takes the checked rows, gives each a key in the target bill (keeping its item
 * number or taking the target table's next one) and appends it to the target table. The billPk
 * field links the two steps, since it is set only after a successful lookup.
 */
package bb.gui.eng.bom;

import bb.common.BillItemPK;
import bb.common.BillItemWithPartInfoResult;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.BillWithPartInfoResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.RevRenderer;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import twaver.ElementAttribute;

public class AddBomItemsUI extends JDialog {

	private UWBomItemTablePane uwPane = null;

	JPanel mainPane = new JPanel();

	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("ok,cancel");

	BorderLayout mainLayout = new BorderLayout();

	JPanel pane = new JPanel();

	BorderLayout paneLayout = new BorderLayout();

	JScrollPane scroll = new JScrollPane();

	/**
	 * Local table that lists the items of the looked-up source bill; its selected objects are what
	 * OK copies.
	 */
	HyperElementTable table = new HyperElementTable();

	JPanel billPane = new JPanel();

	BorderLayout billLayout = new BorderLayout();

	JPanel descPane = new JPanel();

	BorderLayout descLayout = new BorderLayout();

	JLabel lbDesc = new JLabel();

	BorderLayout layout = new BorderLayout();

	JScrollPane scroll2 = new JScrollPane();

	JTextArea txtDesc = new JTextArea();

	BrowserButton btnBill = new BrowserButton();

	JPanel pane2 = new JPanel();

	GridLayout gridLayout1 = new GridLayout();

	JPanel jPanel1 = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	JLabel lbBill = new JLabel();

	BillNumberBrowsePane txtBillNumber = new BillNumberBrowsePane();

	JPanel jPanel2 = new JPanel();

	BorderLayout borderLayout2 = new BorderLayout();

	JLabel lbType = new JLabel();

	PartTypeComboBox txtBillType = new PartTypeComboBox();

	JPanel itemsPane = new JPanel();

	BorderLayout itemsLayout = new BorderLayout();

	JLabel lbItems = new JLabel();

	/**
	 * Chooses whether each copied item keeps its source item number or gets the target table's
	 * next number.
	 */
	JCheckBox cbKeepItemNumber = new JCheckBox(EngineeringUtil.getString("AddBomItemsUI.KeepItemNumber"));

	/**
	 * Stays null until a bill lookup succeeds; the OK handler does nothing while it is null.
	 */
	private BillPK billPk = null;

	public AddBomItemsUI(UWBomItemTablePane pane, String title) {
		super(ClientUtil.getWindowForComponent(pane), title);
		this.setModal(true);
		this.uwPane = pane;
		init();
		this.setSize(600, 480);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		ClientUtil.setupWindow(this);
		initTable();
	}

	private void initTable() {
		// The first columns come from getSelectableAttributes with the check-column title, and the
		// rest map item properties to columns with their renderers.
		ArrayList<ElementAttribute> attributes = table.getSelectableAttributes(EngineeringUtil
				.getString("AddBomItemsUI.Check")
				, true, true);
		attributes.add(HyperElementTable.createClientProperty("bb2.billItemPk.billItemNumber",
				EngineeringUtil.getString("BomItemTable.Item"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partPk", EngineeringUtil
				.getString("BomItemTable.PartNumber"), false, new PartRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partQuantity", EngineeringUtil
				.getString("BomItemTable.Qty"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.revision", EngineeringUtil
				.getString("BomItemTable.Revision"), false, new RevRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.drawing", EngineeringUtil
				.getString("BomTreeTableModel.Column.DWG"), false, new DwgRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", EngineeringUtil
				.getString("BomItemTable.Description"), false, true));
		// The attributes are registered for BB2Node elements before initExtendColumn runs.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		table.setEditable(true);
	}

	private void init() {
		this.setLocationRelativeTo(this.getOwner());
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(mainLayout);
		pane.setLayout(paneLayout);
		billPane.setLayout(billLayout);
		descPane.setLayout(descLayout);
		lbDesc.setText(EngineeringUtil.getString("AddBomItemsUI.Description"));
		this.setLayout(layout);
		txtDesc.setEditable(false);
		txtDesc.setText("");
		txtDesc.setLineWrap(true);
		txtDesc.setRows(2);
		txtDesc.setWrapStyleWord(true);
		btnBill.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnBill_actionPerformed(e);
			}
		});
		btnBill.setIcon(IconStore.GOTO_ICON);
		pane2.setLayout(gridLayout1);
		gridLayout1.setColumns(2);
		gridLayout1.setHgap(5);
		jPanel1.setLayout(borderLayout1);
		lbBill.setText(EngineeringUtil.getString("AddBomItemsUI.BOM"));
		jPanel2.setLayout(borderLayout2);
		lbType.setText(EngineeringUtil.getString("AddBomItemsUI.Type"));
		lbItems.setText(EngineeringUtil.getString("AddBomItemsUI.ItemsofBOM"));
		itemsPane.setLayout(itemsLayout);
		itemsPane.add(scroll, BorderLayout.CENTER);
		itemsPane.add(lbItems, BorderLayout.NORTH);
		mainPane.add(pane, BorderLayout.NORTH);
		mainPane.add(itemsPane, BorderLayout.CENTER);
		scroll.getViewport().add(table);
		pane.add(billPane, BorderLayout.NORTH);
		pane.add(descPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
		this.add(mainPane, BorderLayout.CENTER);
		scroll2.getViewport().add(txtDesc);
		descPane.add(lbDesc, BorderLayout.NORTH);
		descPane.add(scroll2, BorderLayout.CENTER);
		billPane.add(pane2, BorderLayout.CENTER);
		pane2.add(jPanel1);
		pane2.add(jPanel2);
		jPanel1.add(lbBill, BorderLayout.WEST);
		jPanel1.add(txtBillNumber, BorderLayout.CENTER);
		jPanel2.add(lbType, BorderLayout.WEST);
		jPanel2.add(txtBillType, BorderLayout.CENTER);
		billPane.add(btnBill, BorderLayout.EAST);
		ClientUtil.setupEnterKey(billPane, btnBill);
		buttonPane.getLeftButtonPane().add(cbKeepItemNumber);
		
		// OK stays disabled until btnBill_actionPerformed finds a bill.
		buttonPane.getOkButton().setEnabled(false);
		buttonPane.getOkButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (billPk == null) {
					return;
				}
				Vector<BillItemWithPartInfoResult> vos = (Vector<BillItemWithPartInfoResult>) table.getSelectedObjects();
				for (BillItemWithPartInfoResult vo : vos) {
					String itemNumber;
					// With keep selected, an item numbered 0010 in the source becomes 0010 in the
					// target bill. Otherwise the target table is asked for its next number; each
					// copy is added before the next loop pass, so later copies see the numbers
					// already used.
					if (cbKeepItemNumber.isSelected()) {
						itemNumber = vo.getBillItemPk().getBillItemNumber();
					} else {
						itemNumber = uwPane.table.getNextItemNumber("billItemPk.billItemNumber", 4);
					}
					// The source key is replaced by one in the target bill, and the same object is
					// then put into the target table.
					BillItemPK itemPk = new BillItemPK(uwPane.vo.getPk().getBillNumber(), uwPane.vo.getPk()
							.getBillType(), itemNumber);
					vo.setBillItemPk(itemPk);
					// An empty target table is filled through installTableData with a one-item
					// vector; otherwise the item is appended with addElement.
					if (uwPane.table.getDataBox().isEmpty()) {
						Vector data = new Vector();
						data.addElement(vo);
						uwPane.table.installTableData(data);
					} else {
						uwPane.table.addElement(vo);
					}
					uwPane.scrollToBottom();
				}
			}

		});
	}

	/**
	 * Reads the bill number and type, checks the number, fetches the bill from the server, and on
	 * success stores its key, shows its description and loads its items into the local table.
	 */
	public void btnBill_actionPerformed(ActionEvent e) {
		String bn = txtBillNumber.getText().trim();
		String ba = txtBillType.getSelectedItem().toString();
		// An empty bill number stops here, before any server call.
		if (bn.equals("")) {
			CommonUI.showMessage(this, EngineeringUtil.getString("EngineeringUtil.MissBOMNumber"));
			txtBillNumber.requestFocus();
			return;
		}
		// An empty type falls back to "P/A".
		if (ba.equals("")) {
			ba = "P/A";
		}
		BillPK pk = new BillPK(bn, ba);

		String lang = ClientContext.getLanguageCode();
		try {
			// The bill with part info and the bill itself are fetched separately, and both must be
			// present for the lookup to count as found.
			BillWithPartInfoResult bill = EngServerActionManager.getInstance().getBillWithPartInfoByBillPk(pk, lang);
			BillVO bom = EngServerActionManager.getInstance().getBill(pk);
			// When either lookup result is missing, the message names the number and type that
			// were tried, and OK is disabled again.
			if (bill == null || bill.getBillPk() == null || bom == null) {
				CommonUI.showMessage(this, EngineeringUtil.getString("AddBomItemsUI.BomNotExistMessage",
						new String[] { bn, ba }));
				txtBillNumber.requestFocus();
				buttonPane.getOkButton().setEnabled(false);
				return;
			}
			// billPk is set only at this point, after both lookups have returned a bill.
			billPk = pk;
			buttonPane.getOkButton().setEnabled(true);
			// The fields are rewritten from the server's key, so they show the values the server
			// returned.
			txtBillNumber.setText(bill.getBillPk().getBillNumber());
			txtBillType.setSelectedItem(bill.getBillPk().getBillType());
			txtDesc.setText(bill.getDescription());
			Collection set = EngServerActionManager.getInstance().findBillItemWithPartInfoByBillPk(billPk, lang, false);
			table.installTableData(set);

			repaint();
		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
		}
	}
}
