package bb.gui.swing;

import bb.common.EngGroupVO;
import bb.gui.ClientUtil;
import bb.gui.server.EngServerActionManager;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Combo box of the engineering group ids, read from the server; with the all choice first it
 * starts with "ALL", else with a blank choice, " ".
 */
public class EngGroupComboBox extends JComboBox {

	public EngGroupComboBox() {
		this(true);
	}

	public EngGroupComboBox(boolean withAll) {
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		if (withAll) {
			model.addElement("ALL");
		} else {
			model.addElement(" ");
		}
		try {
			Collection<EngGroupVO> groups = EngServerActionManager.getInstance().findAllEngGroup(0, Integer.MAX_VALUE);
			if (groups != null) {
				for (Iterator<EngGroupVO> it = groups.iterator(); it.hasNext();) {
					model.addElement(it.next().getId());
				}
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		setModel(model);
	}

	/**
	 * Selects the first group.
	 */
	public void setDefaultValue() {
		if (getItemCount() > 0) {
			setSelectedIndex(0);
		}
	}

	/**
	 * Selects the group, when the box holds it.
	 */
	public void setDefaultValue(String engGroup) {
		setSelectedItem(engGroup);
	}
}
