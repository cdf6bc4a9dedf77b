/*
 * Fills a combo box with the name of every nonproductive picking type returned by the warehouse
 * server, fetched once when the box is built. With needAll set, an empty string is placed first
 * and drawn as a translated "All" label, so a blank selection can stand for no filter. Cloning
 * builds a fresh box, which queries the server again, and copies the current selection.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingTypeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CloneableComonent;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;

public class NonproductivePickingTypeComboBox extends JComboBox implements
		CloneableComonent {

	private boolean needAll = false;

	public NonproductivePickingTypeComboBox() {
		this(false);
	}

	public NonproductivePickingTypeComboBox(boolean needAll) {
		// Assigned before the model is built because getAllPickingType reads this flag to size its
		// array and decide whether to prepend the blank entry.
		this.needAll = needAll;
		DefaultComboBoxModel model = new DefaultComboBoxModel(
				getAllPickingType());
		setModel(model);
		if (needAll) {
			// Starts the box on the blank entry, so it shows "All" instead of the first type name.
			this.setSelectedItem("");
			setRenderer(new DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					JLabel label = (JLabel) super.getListCellRendererComponent(
							list, value, index, isSelected, cellHasFocus);
					// Only the blank sentinel is relabelled; real type names and a null value keep
					// the default rendering.
					if (value != null && value.equals("")) {
						label.setText(BB2Translator
								.getString("PartTypeWithAllComboBox.All"));
					}
					return label;
				}

			});
		}
	}

	@Override
	public JComponent cloneComponent() throws Exception {
		// The copy is always built with needAll true, whatever this box's flag is, so it offers
		// the "All" entry even when this box does not.
		NonproductivePickingTypeComboBox clone = new NonproductivePickingTypeComboBox(
				true);
		clone.setSelectedItem(getSelectedItem());
		return clone;
	}

	private String[] getAllPickingType() {
		try {
			List<NonproductivePickingTypeVO> list = WarehouseServerActionManager
					.getInstance().findAllNonproductivePickingTypes(Integer.MIN_VALUE,
							Integer.MAX_VALUE);
			// With needAll and three types returned, the array gets four slots: index 0 holds the
			// blank entry and indexes 1 to 3 hold the names in server order.
			String[] names = new String[needAll ? list.size() + 1 : list.size()];
			int i = 0;
			if (needAll) {
				names[i++] = "";
			}
			for (NonproductivePickingTypeVO vo : list) {
				names[i++] = vo.getName();
			}
			return names;
		} catch (ServerActionException e) {
			// On a server error the exception is shown and the empty array below is returned, so
			// the box has no items, not even the blank "All" entry.
			ClientUtil.showException(e);
		}
		return new String[0];
	}

}
