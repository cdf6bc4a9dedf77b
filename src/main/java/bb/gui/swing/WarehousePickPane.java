/*
 * Popup button listing each warehouse returned by the server as a check box. Each box is labelled
 * with the warehouse prefix and name and named by the prefix. The checked prefixes are the pane's
 * value. The list is loaded once at construction, and an OK button at the bottom of the popup only
 * hides it.
 */
package bb.gui.swing;

import bb.common.WarehouseVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class WarehousePickPane extends JPopupButton implements 
		HomePageBrowsePane {
	
	ArrayList<JCheckBox> items = new ArrayList<JCheckBox>();
	
	public WarehousePickPane() {
		super();
		init();
	}
	
	private void init() {
		try {
			// Requests the whole range starting at offset 0. On a server error the exception is
			// shown, and the popup holds only the OK button.
			Collection<WarehouseVO> result = WarehouseServerActionManager.getInstance().findAllWarehouses(0, Integer.MAX_VALUE);
			if (result != null && !result.isEmpty()){
				for (WarehouseVO vo : result) {
					JCheckBox item = new JCheckBox(vo.getWarehousePrefix() + " " +vo.getName());
					item.setName(vo.getWarehousePrefix());
					getPopupMenu().add(item);
					items.add(item);
				}
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		// ok button to close the popup
		final OKWithoutCloseButton okItem = new OKWithoutCloseButton();
		JPanel okPane = new JPanel(new BorderLayout());
		okPane.add(okItem, BorderLayout.EAST);
		getPopupMenu().add(okPane);
		okItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				getPopupMenu().setVisible(false);
			}
		});
		setText(" ");
	}

	public String[] getSelectedId() {
		int count = items.size();
		ArrayList<String> ids = new ArrayList<String>();
		for (int i=0; i<count; i++) {
			JCheckBox item = items.get(i);
			if (item.isSelected()) {
				ids.add(item.getName());
			}
		}
		
		int length = ids.size();
		// When nothing is checked, an empty array is returned, never null.
		if (length == 0) {
			return new String[0];
		}
		String[] idArray = new String[length];
		for (int i=0; i<length; i++) {
			idArray[i] = ids.get(i);
		}
		return idArray;	
	}
	
	public Object getValue() {
		return getSelectedId();
	}

	public void setValue(Object value) {
		// The value must be a String array. Matching ignores case and only turns boxes on, so
		// boxes already checked but not listed stay checked.
		String[] ids = (String[])value;
		int count = ids.length;
		for (int i=0; i<count; i++) {
			for (JCheckBox item : items) {
				if (item.getName().equalsIgnoreCase(ids[i])) {
					item.setSelected(true);
				}
			}
		}
	}

}
