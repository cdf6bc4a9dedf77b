package bb.gui.swing;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.server.WarehouseServerActionManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;

/**
 * Combo box of the locations where the part is on hand, read from the server.
 */
public class PartLocationComboBox extends JComboBox {

	private List<String> locations = new ArrayList<String>();

	public PartLocationComboBox(PartPK pk) {
		try {
			Collection onhands = WarehouseServerActionManager.getInstance().findPartOnhandByPk(pk);
			if (onhands != null) {
				for (Iterator it = onhands.iterator(); it.hasNext();) {
					addLocationOption(((bb.common.PartOnhandVO) it.next()).getPk().getLocation());
				}
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Adds the location once and selects it.
	 */
	public void addLocationOption(String location) {
		if (!locations.contains(location)) {
			locations.add(location);
			addItem(location);
		}
		setSelectedItem(location);
	}

	public List<String> getPartLocationsList() {
		return locations;
	}
}
