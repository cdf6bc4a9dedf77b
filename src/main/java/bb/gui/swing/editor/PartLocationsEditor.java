/*
 * Edits a transfer-order row's location with a combo box listing where the row's part is on hand,
 * as reported by the warehouse server. Lookups go through getPartLocations, and successful results
 * are cached per part number and type in map. As a result, the server is queried once per part for
 * the life of this editor.
 */
package bb.gui.swing.editor;

import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.TransferOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

import twaver.Element;
import twaver.swing.TComboBox;

public class PartLocationsEditor extends DefaultCellEditor{
	
	private HashMap<PartPK, ArrayList<String>> map = new HashMap<PartPK, ArrayList<String>>();

	public PartLocationsEditor() {
		super(new TComboBox(new Object[0]));
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		JComboBox comboBox = (JComboBox) super.getTableCellEditorComponent(table, value, isSelected, row, column);		
		// The same combo box serves every row, so the previous row's entries are cleared first; if
		// the row has no element, the combo box stays empty.
		comboBox.removeAllItems();
		HyperElementTable elementTable = (HyperElementTable) table;
		Element element = elementTable.getElementByRowIndex(row);
		if (element != null) {
			TransferOrderItemVO item = (TransferOrderItemVO) element.getUserObject();
			PartPK pk = new PartPK(item.getPartNumber(), item.getPartType());
			ArrayList<String> options = map.get(pk);
			if (options != null) {
				comboBox.setModel(new DefaultComboBoxModel(options.toArray()));
			} else {
				// On a server error this is null, and the list holds only the cell's location;
				// nothing is cached in that case.
				ArrayList<String> locations = getPartLocations(pk);
				if (locations != null) {
					comboBox.setModel(new DefaultComboBoxModel(locations.toArray()));
					map.put(pk, locations);
				} else {
					comboBox.addItem(value);
				}
			}	
			
			// Runs after the model is replaced, so the cell's current location is selected among
			// the new entries.
			comboBox.setSelectedItem(value);
		}
		
		return comboBox;
	}

	/**
	 * Collects the location of each on-hand record for the part, in server order and with
	 * duplicates kept; an empty result gives an empty list, which is cached like any other.
	 */
	private ArrayList<String> getPartLocations(PartPK pk) {
		try {
			Collection<PartOnhandVO> list = WarehouseServerActionManager.getInstance().findPartOnhandByPk(pk);
			ArrayList<String> locations = new ArrayList<String>();
			for (PartOnhandVO vo : list) {
				locations.add(vo.getPk().getLocation());
			}
			return locations;
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			
		} 
		return null;
	}
}
