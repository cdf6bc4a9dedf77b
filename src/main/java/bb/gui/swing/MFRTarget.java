/*
 * Picker target for finding manufacturer addresses, searched by ID or by name. A pair of radio
 * buttons, added to the picker's input pane by setupComponent, sets the byID flag. The paged
 * search and the count queries both read that flag, so the two always agree on the mode. A pick
 * resolves to the address record's ID.
 */
package bb.gui.swing;

import bb.common.ManufacturerAddressInfoVO;
import bb.gui.addr.AddressUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import twaver.ElementAttribute;

public class MFRTarget implements PickerTarget {

	JPanel searchBy = new JPanel(new BorderLayout());

	JRadioButton rbByID = new JRadioButton(WorkOrderUtil.getString("ButtonAddressChoose.ID"));
	JRadioButton rbByName = new JRadioButton(WorkOrderUtil.getString("ButtonAddressChoose.Name"));

	ButtonGroup group = new ButtonGroup();

	/**
	 * Starts true to match rbByID being selected in the constructor; the listener keeps the two in
	 * step afterwards.
	 */
	boolean byID = true;

	public MFRTarget() {

		// The group makes the two buttons mutually exclusive, so choosing one deselects the other.
		group.add(rbByID);
		group.add(rbByName);

		rbByID.setSelected(true);
		searchBy.add(rbByID, BorderLayout.WEST);
		searchBy.add(rbByName, BorderLayout.EAST);
	}

	@Override
	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";

		att.add(PickerUI.createColumn(prefix + "id", WorkOrderUtil.getString("ButtonAddressChoose.ID"), false));
		att.add(PickerUI.createColumn(prefix + "name", WorkOrderUtil.getString("ButtonAddressChoose.Name"), true));
		return att;
	}

	@Override
	public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {

		// The offset is pageCount times the page size: page 2 with 20 rows per page starts at
		// record 40.
		int SIZE = pageSize;
		if (byID) {
			return AddressServerActionManager.getInstance().findManufacturerAddressesById(input, (pageCount) * SIZE,
					SIZE);
		} else {
			return AddressServerActionManager.getInstance().findManufacturerAddressesByName(input, (pageCount) * SIZE,
					SIZE);
		}
	}

	@Override
	public int getObjectsCount(String input) throws Exception {
		if (byID) {
			return AddressServerActionManager.getInstance().getManufacturerAddressesCountById(input);
		} else {
			return AddressServerActionManager.getInstance().getManufacturerAddressesCountByName(input);
		}
	}

	@Override
	public Object getResult(Object selectedObject) {
		ManufacturerAddressInfoVO vo = (ManufacturerAddressInfoVO) selectedObject;
		return vo.getId();
	}

	@Override
	public String getWindowTitle() {
		return AddressUtil.getString("MFRTarget.FindManufactureID");
	}

	@Override
	public void setupComponent(final PickerUI ui) {
		ui.getMap().get(this).getInputPane().add(searchBy, BorderLayout.WEST);
		// Only rbByID is listened to, but the group deselects it whenever rbByName is chosen, so
		// its item events cover both directions.
		rbByID.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (rbByID.isSelected()) {
					byID = true;
				} else {
					byID = false;

				}
				// Paging is reset before reloading, so a switch of search mode starts again from
				// the first page.
				ui.getMap().get(MFRTarget.this).resetPageCount();
				ui.getMap().get(MFRTarget.this).updateData();
			}

		});
	}

}
