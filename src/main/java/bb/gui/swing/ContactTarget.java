/*
 * Feeds the contact picker: it supplies the table columns, the window title and paged contact
 * lookups for PickerUI. When search is enabled, setupComponent adds two radio buttons that switch
 * the lookup between searching by ID and by contact person and reload from the first page. When
 * search is disabled, the input field is hidden and every lookup uses defaultID instead of typed
 * text. getObjects and getObjectsCount apply the same substitution and search mode.
 */
package bb.gui.swing;

import bb.common.CustomerVendorContactVO;
import bb.gui.addr.AddressUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import twaver.ElementAttribute;

public class ContactTarget implements PickerTarget {
	private JPanel searchBy = new JPanel(new BorderLayout());
	private JRadioButton rbByPartNum = new JRadioButton(AddressUtil.getString("ContactTarget.VendorID"));
	private JRadioButton rbByName = new JRadioButton(AddressUtil.getString("ContactTarget.ContactPerson"));
	private ButtonGroup group = new ButtonGroup();
	/**
	 * True searches by ID, false by contact person; only the radio listener changes it.
	 */
	private boolean ifByNum = true;
	private boolean isNeedSearch = true;
	private String defaultID = "";

	public ContactTarget(boolean isNeedSearch, String defaultID) {
		this.isNeedSearch = isNeedSearch;
		this.defaultID = defaultID;
		if (this.isNeedSearch) {
			group.add(rbByPartNum);
			group.add(rbByName);
			rbByPartNum.setSelected(true);
			searchBy.add(rbByPartNum, BorderLayout.WEST);
			searchBy.add(rbByName, BorderLayout.EAST);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		final String prefix = "bb2.";
		att.add(PickerUI.createColumn(prefix + "pk.id", AddressUtil.getString("ContactTarget.AddressNumber"), false));
		att.add(PickerUI.createColumn(prefix + "name", AddressUtil.getString("ContactTarget.ContactName"), true));
		att.add(PickerUI.createColumn(prefix + "email", AddressUtil.getString("ContactTarget.ContactEmail"), true));
		return att;
	}

	@Override
	public Object getResult(Object selectedObject) {
		final CustomerVendorContactVO vo = (CustomerVendorContactVO) selectedObject;
		return vo;
	}

	@Override
	public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
		final int SIZE = pageSize;
		if (!isNeedSearch) {
			input = defaultID;
		}
		if (ifByNum) {
			return AddressServerActionManager.getInstance().findAllAddressContact(input, "", false, pageCount * SIZE,
					SIZE);
		} else {
			return AddressServerActionManager.getInstance().findAllAddressContact("", input, false, pageCount * SIZE,
					SIZE);
		}
	}

	@Override
	public int getObjectsCount(String input) throws Exception {
		if (!isNeedSearch) {
			input = defaultID;
		}
		if (ifByNum) {
			return AddressServerActionManager.getInstance().findAddressContactCount(input, "", false);
		} else {
			return AddressServerActionManager.getInstance().findAddressContactCount("", input, false);
		}
	}

	@Override
	public String getWindowTitle() {
		return AddressUtil.getString("ContactTarget.Title");
	}

	@Override
	public void setupComponent(final PickerUI ui) {
		if (isNeedSearch) {
			ui.getMap().get(this).getInputPane().add(searchBy, BorderLayout.WEST);
			// Only the ID button is watched: the button group deselects it whenever the name
			// button is chosen, so every switch fires here. The page count is reset so the new
			// search starts from the first page.
			rbByPartNum.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					if (rbByPartNum.isSelected()) {
						ifByNum = true;
					} else {
						ifByNum = false;
					}
					ui.getMap().get(ContactTarget.this).resetPageCount();
					ui.getMap().get(ContactTarget.this).updateData();
				}
			});
		} else {
			// Without search the input field is hidden, since lookups replace typed text with
			// defaultID.
			ui.getTargetPane().getInputTextField().setVisible(false);
		}
	}
}
