/*
 * A drop-down of all warehouses, loaded from the server once at construction. It can optionally be
 * headed by a blank 'all' entry that starts selected. Each item is displayed as its prefix
 * followed by its name. A selection can be set from a prefix string or from any warehouse record;
 * either is matched case-insensitively on prefix against the loaded items, so the equivalent list
 * entry is the one selected.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.WarehouseVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;

import java.awt.Component;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import twaver.swing.TComboBox;

public class WarehouseComboBox extends TComboBox {

	public WarehouseComboBox() {
		this(true);
	}

	public WarehouseComboBox(boolean withAll) {
		try {
			// Fetches every warehouse as one page, from index 0 up to Integer.MAX_VALUE. On a
			// server error the error is shown and the default model is kept; the 'all' entry is
			// still added when requested.
			Collection<WarehouseVO> result = WarehouseServerActionManager.getInstance().findAllWarehouses(0, Integer.MAX_VALUE);
			if (result != null && !result.isEmpty())
				setModel(new DefaultComboBoxModel<>(result.toArray()));
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		if (withAll) {
			// The "all" entry has an empty prefix, which the callers read as no warehouse chosen.
			WarehouseVO all = new WarehouseVO();
			all.setWarehousePrefix("");
			all.setName("");
			insertItemAt(all, 0);
			setSelectedIndex(0);
		}
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				JLabel component= (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				WarehouseVO vo = (WarehouseVO)value;
				// A null value keeps the text the default renderer produced.
				if (vo != null)
					component.setText(vo.getWarehousePrefix() + " " + vo.getName());
				return component;
			}
		});
	}

	/**
	 * A string or record whose prefix matches no item leaves the selection as it was. For example,
	 * 'wh1' selects the item with prefix 'WH1', and "" selects the 'all' entry when it is present.
	 */
	public void setSelectedItem(Object anObject) {
		if (anObject instanceof String) {
			for (int i = 0; i < getItemCount(); i ++ ) {
				WarehouseVO vo = (WarehouseVO)getItemAt(i);
				if (vo.getWarehousePrefix().equalsIgnoreCase((String)anObject)) {
					super.setSelectedItem(vo);
					break;
				}
			}
		} else if (anObject instanceof WarehouseVO) {
			WarehouseVO value = (WarehouseVO)anObject;
			for (int i = 0; i < getItemCount(); i ++ ) {
				WarehouseVO vo = (WarehouseVO)getItemAt(i);
				if (vo.getWarehousePrefix().equalsIgnoreCase(value.getWarehousePrefix())) {
					super.setSelectedItem(vo);
					break;
				}
			}
		} else
			super.setSelectedItem(anObject);
	}
	
	public WarehouseVO getSelectedWarehouse() {
		return (WarehouseVO)getSelectedItem();
	}

}
