/*
 * Dialog for adding or editing one manufacturer row of a part, working on the HyperElementTable it
 * is given. In edit mode the row's PartManufacturerVO comes from the table's last selected
 * element, and initData copies it into the fields. In add mode the VO only exists once addMfr has
 * looked up a manufacturer ID on the server, which then enables OK. ok_action checks the
 * manufacturer part number, writes the fields into that VO, adds it to the table when adding,
 * syncs the preferredPo and preferredSo flags across all rows, and closes the dialog.
 */
package bb.gui.eng.part;

import bb.common.PartManufacturerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.mfr.MfrAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.MfrUnitComboBox;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PartManufacturerEditUI extends JDialog {

	/**
	 * The dialog is closed by the dispose at the end of ok_action, once every check there has
	 * passed.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okwithoutclose,cancel");

	BorderLayout topLayout = new BorderLayout();

	JPanel centerPane = new JPanel();

	TableLayout centerLayout = new TableLayout(3, 3, true);

	JLabel lbManufID = new JLabel();

	JPanel manufPane = new JPanel();

	BorderLayout manufLayout = new BorderLayout();

	JTextField txtID = new JTextField();

	JLabel lbName = new JLabel();

	JTextField txtName = new JTextField();

	JLabel lbMpn = new JLabel();

	JTextField txtMpn = new JTextField();

	JLabel lbQ = new JLabel();

	JTextField txtQ = new JTextField();

	JTextField txtR = new JTextField();

	JLabel lbR = new JLabel();

	JTextField txtRev = new JTextField();

	JLabel lbRev = new JLabel();

	JTextArea txtRemark = new JTextArea();

	JLabel lbRemark = new JLabel();

	JLabel lbS = new JLabel();

	JLabel lbP = new JLabel();

	JCheckBox rbP = new JCheckBox();

	JCheckBox rbS = new JCheckBox();

	BrowserButton btnID = new BrowserButton();

	private HyperElementTable table = null;

	/**
	 * Fixed at construction. When true, partManu is created by addMfr; when false, it is the
	 * selected row's own VO.
	 */
	private boolean isAdd = false;

	/**
	 * Its vo supplies the part key for the server lookup and the duplicate check, and it also
	 * feeds the unit combo box.
	 */
	UWPartManufacturerPane owner;

	/**
	 * In edit mode this is the same object the table row holds, so the setters in ok_action change
	 * the row directly.
	 */
	PartManufacturerVO partManu;

	JScrollPane jScrollPane1 = new JScrollPane();

	private MfrUnitComboBox cbUnit = null;

	/**
	 * In edit mode the table must have a selection, since the row is read from the selection
	 * model's last element. cbUnit is built from owner.vo before init, which places it in the
	 * form. initData runs after pack and setupWindow, so the window is sized before values are
	 * filled in.
	 */
	public PartManufacturerEditUI(UWPartManufacturerPane owner, String title, HyperElementTable table, boolean isAdd) {
		super(ClientUtil.getWindowForComponent(owner), title);
		this.setModal(true);

		this.owner = owner;
		this.table = table;
		this.isAdd = isAdd;

		if (!isAdd) {
			partManu = (PartManufacturerVO) table.getDataBox().getSelectionModel().lastElement().getUserObject();
		}
		cbUnit = new MfrUnitComboBox(owner.vo);
		init();

		this.pack();
		ClientUtil.setupWindow(this);

		initData();
	}

	private void init() {

		// OK starts disabled in add mode because ok_action writes into partManu, which stays null
		// until addMfr succeeds and enables the button.
		this.buttonPane.getOkButton().setEnabled(!isAdd);
		// Cancel is the default button, so pressing Enter in the dialog does not submit it.
		this.getRootPane().setDefaultButton(buttonPane.getCancelButton());
		this.setLocationRelativeTo(this.getOwner());
		centerPane.setLayout(centerLayout);
		lbManufID.setText(EngineeringUtil.getString("PartManufacturerEditUI.MfrID"));
		manufPane.setLayout(manufLayout);
		// ID and name are not typed by the user; addMfr fills them from the server lookup.
		txtID.setEditable(false);
		txtID.setText("");
		txtID.setColumns(40);
		txtName.setText("");
		txtName.setEditable(false);
		lbMpn.setText(EngineeringUtil.getString("PartManufacturerEditUI.MfrPart"));
		lbQ.setText(EngineeringUtil.getString("PartManufacturerEditUI.Q"));
		txtQ.setText("");
		txtR.setText("");
		lbR.setText(EngineeringUtil.getString("PartManufacturerEditUI.R"));
		txtRemark.setText("");
		txtRemark.setLineWrap(true);
		txtRemark.setWrapStyleWord(true);
		lbRemark.setText(EngineeringUtil.getString("PartManufacturerEditUI.Remark"));
		lbS.setText(EngineeringUtil.getString("PartManufacturerEditUI.S"));

		lbP.setText(EngineeringUtil.getString("PartManufacturerEditUI.P"));
		rbP.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 0));
		rbP.setText("");
		rbS.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 0));
		rbS.setText("");

		lbName.setText(EngineeringUtil.getString("PartManufacturerEditUI.MfrName"));
		lbRev.setText(EngineeringUtil.getString("PartManufacturerEditUI.MfrRev"));
		btnID.setIcon(IconStore.PICK_PN_ICON);
		btnID.setText("");
		btnID.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnID_actionPerformed(e);
			}
		});

		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		// Components are added as label then field. The unit label is created inline further down.
		// Keep this pairing when inserting a new field.
		centerPane.add(lbManufID);
		centerPane.add(manufPane);
		this.add(buttonPane, BorderLayout.SOUTH);
		this.add(centerPane, BorderLayout.CENTER);
		manufPane.add(txtID, BorderLayout.CENTER);
		manufPane.add(btnID, BorderLayout.EAST);
		centerPane.add(lbName);
		centerPane.add(txtName);
		centerPane.add(lbMpn);
		centerPane.add(txtMpn);
		centerPane.add(new JLabel(EngineeringUtil.getString("PartManufacturerEditUI.MfrUnit")));
		centerPane.add(cbUnit);
		centerPane.add(lbRev);
		centerPane.add(txtRev);
		centerPane.add(lbQ);
		centerPane.add(txtQ);
		centerPane.add(lbR);
		centerPane.add(txtR);
		centerPane.add(lbP);
		centerPane.add(rbP);
		centerPane.add(lbS);
		centerPane.add(rbS);
		centerPane.add(lbRemark);
		centerPane.add(jScrollPane1, null);
		jScrollPane1.getViewport().add(txtRemark, null);
		txtRemark.setRows(5);
		txtID.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter in the ID field opens the same pick prompt as the button, but only when
				// the field is not blank. The prompt itself does not read this field's text.
				if (e.getKeyCode() == KeyEvent.VK_ENTER && !txtID.getText().trim().isEmpty()) {
					btnID_actionPerformed(null);
				}
			}
		});

		ClientUtil.setRequisiteLabel(lbMpn);
		this.buttonPane.getOkButton().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ok_action();
			}
		});
	}

	/**
	 * Runs on each OK click. Any failed check returns with the dialog still open and, for
	 * duplicates, focus back on the part number field.
	 */
	private void ok_action() {
		if (ClientUtil.isNullString(EngineeringUtil.getString("PartManufacturerEditUI.MfrPart"), txtMpn, this)) {
			return;
		}

		// When the company setting limits each manufacturer part number to one use, the table's
		// rows are checked first and then the server. The row check ignores case and skips the VO
		// being edited. Example: with row ABC-1 under M1, entering abc-1 under M2 is rejected,
		// while abc-1 under M1 passes.
		if (CompanySettingsUtil.isMpnUsedOneTime()) {
			String mpn = txtMpn.getText().trim();
			for (Object o : this.table.getDataBox().getAllElements()) {
				BB2Node node = (BB2Node) o;
				PartManufacturerVO item = (PartManufacturerVO) node.getUserObject();
				if (item != this.partManu && item.getManufacturerPartNumber().toUpperCase().equals(mpn.toUpperCase())) {
					if (!item.getManufacturerId().equals(txtID.getText())) {
						CommonUI.showMessage(this, EngineeringUtil.getString("PartManufacturerEditUI.DuplicateMPN", new String[] { mpn, item.getPk().getPartNumber() + "," + item.getPk().getPartType() }));
						this.txtMpn.requestFocus();
						return;
					}
				}
			}

			// Checked against the owning part's key. A non-empty result names the part already
			// using the number and goes into the message.
			String usedPart = PartActionManager.getManufacturerPartNoMfgExistent(this, mpn, owner.vo.getPk());
			if (ClientUtil.isNotNullString(usedPart)) {
				CommonUI.showMessage(this, EngineeringUtil.getString("PartManufacturerEditUI.DuplicateMPN", new String[] { mpn, usedPart }));
				this.txtMpn.requestFocus();
				return;
			}
		}

		// Every field is copied, changed or not. In edit mode this updates the row's own VO.
		partManu.setManufacturerId(txtID.getText());
		partManu.setQualityCode(txtQ.getText());
		partManu.setRatingCode(txtR.getText());
		partManu.setManufacturerName(txtName.getText());
		partManu.setManufacturerPartNumber(txtMpn.getText());
		partManu.setUnit(cbUnit.getSelectedItem()+"");
		partManu.setManufacturerPartRev(txtRev.getText());
		partManu.setRemarks(txtRemark.getText());


		// Added before the loop below so the new row is part of the preferred flag pass.
		if (isAdd) {
			this.table.addElement(partManu);
		}

		List<BB2Node> UngrpMfrs = this.table.getDataBox().getAllElements();

		// This row takes both flags from the check boxes. A ticked box clears that flag on every
		// other row; an unticked one leaves other rows alone. Example: rows A and B, with B
		// preferredPo true. Saving A with rbP ticked gives A true and B false. With rbP clear, A
		// becomes false and B stays true.
		for (Object o : UngrpMfrs) {
			BB2Node node = (BB2Node) o;
			PartManufacturerVO item = (PartManufacturerVO) node.getUserObject();

			if (this.partManu.equals(item)) {
				item.setPreferredPo(rbP.isSelected());
				item.setPreferredSo(rbS.isSelected());
			} else {
				if (rbP.isSelected()) {
					item.setPreferredPo(false);
				}
				if (rbS.isSelected()) {
					item.setPreferredSo(false);
				}
			}
			node.updateUI();
		}

		if (!this.isAdd) {
			// Repaints the edited row, which is the selection the constructor read from.
			this.table.getDataBox().getSelectionModel().lastElement().updateUI();
		}
		this.dispose();

	}

	public void initData() {
		// Does nothing in add mode. In edit mode it copies every VO field, including the unit
		// selection, into the controls.
		if (!isAdd && partManu != null) {
			this.cbUnit.setSelectedItem(partManu.getUnit());
			this.txtID.setText(partManu.getManufacturerId());
			this.txtQ.setText(partManu.getQualityCode());
			this.txtR.setText(partManu.getRatingCode());

			this.rbP.setSelected(partManu.isPreferredPo());
			this.rbS.setSelected(partManu.isPreferredSo());
			this.txtName.setText(partManu.getManufacturerName());
			this.txtMpn.setText(partManu.getManufacturerPartNumber());
			this.txtRev.setText(partManu.getManufacturerPartRev());
			this.txtRemark.setText(partManu.getRemarks());
		}
	}

	/**
	 * Returns false and leaves the form untouched when the prompt is cancelled, the ID is blank,
	 * the address check fails, the server returns no VO or one without a key, or the call throws.
	 * The ID is trimmed before use.
	 */
	public boolean addMfr() {
		AddressBrowserPickPane addressBrowser = new AddressBrowserPickPane(true, true);
		ClientUtil.addStringPopupMenu(addressBrowser.getTextField());

		JPanel pane = new JPanel(new BorderLayout());
		pane.add(new JLabel(EngineeringUtil.getString("PartManufacturerEditUI.MfrID")), BorderLayout.NORTH);
		pane.add(addressBrowser, BorderLayout.CENTER);
		int result = CommonUI.getInputValue(this, EngineeringUtil.getString("PartVendorEditUI.PleaseinputMfrID"), pane);
		if (result != JOptionPane.OK_OPTION) {
			return false;
		}

		String id = addressBrowser.getText();
		if (id.trim().equals("")) {

			CommonUI.showMessage(this, EngineeringUtil.getString("PartManufacturerEditUI.ManufactureIDRequired"));
			return false;
		} else {
			id = id.trim();
		}

		if (!MfrAddressActionManager.isAddressExistent(id, true, this)) {
			return false;
		}

		try {
			// The server builds the VO from this part's key and the address ID.
			PartManufacturerVO manuf = EngServerActionManager.getInstance().InitPartManufacturerVoByAddressId(owner.vo.getPk(), id);
			if (manuf == null || manuf.getPk() == null) {
				CommonUI.showMessage(this, EngineeringUtil.getString("PartManufacturerEditUI.Manufacturer0doesntexist", id));

				this.txtID.requestFocus();
				return false;
			} else {
				// In add mode the fetched VO becomes partManu, gets an item number from the table,
				// and fills every field with both boxes unticked. In edit mode only the ID and
				// name change, so the user's other edits stay.
				if (isAdd) {
					this.partManu = manuf;
					partManu.getPk().setManufacturerItem(new Short(this.table.getNextItemNumber("pk.manufacturerItem", 3)));
					this.txtID.setText(manuf.getManufacturerId());
					this.txtName.setText(manuf.getManufacturerName());
					this.txtMpn.setText(manuf.getManufacturerPartNumber());
					this.txtQ.setText(manuf.getQualityCode());
					this.txtR.setText(manuf.getRatingCode());
					this.rbP.setSelected(false);
					this.rbS.setSelected(false);
					this.txtRemark.setText(manuf.getRemarks());

				} else {
					this.txtID.setText(manuf.getManufacturerId());
					this.txtName.setText(manuf.getManufacturerName());
				}
			}

			// Reached only after a successful lookup, which is the one place add mode enables OK.
			buttonPane.getOkButton().setEnabled(true);
		}
		catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
			this.txtID.requestFocus();
			return false;
		}
		return true;
	}

	public void btnID_actionPerformed(ActionEvent e) {
		addMfr();
	}
}
