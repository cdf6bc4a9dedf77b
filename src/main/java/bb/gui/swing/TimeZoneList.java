package bb.gui.swing;

import java.awt.Component;
import java.util.Arrays;
import java.util.TimeZone;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * List of all time zones, shown by their ids and names; the values are TimeZones.
 */
public class TimeZoneList extends JList {

	public TimeZoneList() {
		String[] ids = TimeZone.getAvailableIDs();
		Arrays.sort(ids);
		TimeZone[] zones = new TimeZone[ids.length];
		for (int i = 0; i < ids.length; i++) {
			zones[i] = TimeZone.getTimeZone(ids[i]);
		}
		setListData(zones);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				TimeZone zone = (TimeZone) value;
				setText(zone.getID() + " - " + zone.getDisplayName());
				return this;
			}
		});
	}

	/**
	 * Selects the zone with the same id and scrolls to it.
	 */
	public void setSelectItem(TimeZone zone) {
		for (int i = 0; i < getModel().getSize(); i++) {
			if (((TimeZone) getModel().getElementAt(i)).getID().equals(zone.getID())) {
				setSelectedIndex(i);
				ensureIndexIsVisible(i);
				return;
			}
		}
	}
}
