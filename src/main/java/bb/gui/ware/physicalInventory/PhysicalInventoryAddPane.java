/*
 * Collects the settings for a new physical inventory worksheet, then asks the server to create it.
 * The constructor builds the form and pre-fills the last and next worksheet numbers from the
 * server. add() checks that the new number is an integer, then sends the number, description, sort
 * order, the two yes/no choices and the two backflush options to takeInitPhysicalInventory. After
 * a successful add, getFollowingUI opens the worksheet search results.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PhysicalInventoryAddPane extends AddActionPane {
	/**
	 * This field only displays the previous worksheet number, so it is made read-only below.
	 */
	JTextField txtLast = new JTextField(5);

	YesNoComboBox cbAddZeroLocation = new YesNoComboBox();

	YesNoComboBox cbZeroNewCount = new YesNoComboBox(false);

	JTextField txtNew = new JTextField();

	JRadioButton rbOrderByPartNo = new JRadioButton(WareHouseUtil.getString("PhysicalInventoryAddPane.Part"));
	JRadioButton rbOrderByLocate = new JRadioButton(WareHouseUtil.getString("PhysicalInventoryAddPane.Location"));

	JCheckBox cbBackflush = new JCheckBox();

	JCheckBox cbOnlyBackflushLocation = new JCheckBox();

	JTextArea txtDescription = new JTextArea();

	JLabel lbOnlyShow = new JLabel(WareHouseUtil.getString(
			"InventoryHomePageSearchFlushMaterialLocationPane.OnlyShowFlushLocation"));

	public PhysicalInventoryAddPane() {
		rbOrderByLocate.setSelected(true);

		txtLast.setEditable(false);

		txtDescription.setLineWrap(true);
		txtDescription.setRows(3);

		setLayout(new TableLayout());

		add(new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPane.LastWorkSheetNumber")));
		add(txtLast);

		add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil
				.getString("PhysicalInventoryAddPane.NewWorkSheetNumber"))));
		add(txtNew);

		add(new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPane.AddLocationwithZero")));
		add(cbAddZeroLocation);

		add(new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPane.SetPhysicalInventoryCountToZero")));
		add(cbZeroNewCount);

		// The backflush rows appear only when the company uses recoil consumables. The checkboxes
		// still exist when hidden, and add() still reads them, so they send false.
		if (CompanySettingsUtil.isUseRecoilConsumable()) {
			add(new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPane.OnlyBackflushPart")));
			add(cbBackflush);
			add(lbOnlyShow);
			add(cbOnlyBackflushLocation);
		}

		add(new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPane.OrderBy")));

		JPanel orderByPane = new JPanel(new GridLayout());
		orderByPane.add(rbOrderByPartNo);
		orderByPane.add(rbOrderByLocate);
		add(orderByPane);

		add(new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPane.Description")));

		add(new JScrollPane(txtDescription));

		ButtonGroup group = new ButtonGroup();

		group.add(rbOrderByPartNo);
		group.add(rbOrderByLocate);

		// These defaults apply when the server returns null or throws. A returned 8, for example,
		// shows 7 as the last number and 8 as the new one.
		int lastNumber = 0;

		int newNumber = 1;

		try {
			Integer number = WarehouseServerActionManager.getInstance().getNextPhysicalWorkSheetNumber();

			if (number != null) {
				newNumber = number.intValue();
				lastNumber = newNumber - 1;
			}
		} catch (ServerActionException e) {
			// The error is reported, but the pane still finishes building with the default
			// numbers.
			ClientUtil.showException(this, e);
		}

		txtLast.setText("" + lastNumber);
		txtNew.setText("" + newNumber);

		cbBackflush.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				backflush_action();
			}

		});
		// setSelected does not fire an ActionEvent, so backflush_action is called directly to hide
		// the sub-option at start.
		cbBackflush.setSelected(false);
		backflush_action();
	}

	/**
	 * Shows the "only backflush locations" option only while backflush is checked. Hiding it keeps
	 * its selected state, which add() still sends.
	 */
	private void backflush_action() {
		boolean show = cbBackflush.isSelected();
		lbOnlyShow.setVisible(show);
		cbOnlyBackflushLocation.setVisible(show);
	}

	/**
	 * Returns false without calling the server when the new number is not an integer. The sort
	 * order is sent as "PART_NO" or "LOCATION". Server exceptions propagate to the caller.
	 */
	public boolean add() throws Exception {
		if (!ClientUtil.isInteger(WareHouseUtil.getString("PhysicalInventoryAddPane.NewNumber"), txtNew, this))
			return false;

		String orderBy;
		if (rbOrderByPartNo.isSelected()) {
			orderBy = "PART_NO";
		} else {
			orderBy = "LOCATION";
		}

		WarehouseServerActionManager.getInstance().takeInitPhysicalInventory(
				Integer.valueOf(ClientUtil.getStringNumber(txtNew.getText())), txtDescription.getText(), orderBy,
				cbAddZeroLocation.getValue(), cbZeroNewCount.getValue(), cbBackflush.isSelected(),
				cbOnlyBackflushLocation.isSelected());
		return true;
	}

	/**
	 * A new search page is built each time, so it reflects the worksheet just created.
	 */
	public ClientUI getFollowingUI() throws Exception {
		return new PhysicalInventoryHomePageSearchWorkSheet().getSearchResultUI();
	}

}
