/*
 * Combo box that lists every asset type returned by the accounting server, shows each as "id -
 * name", and can select an entry by id.
 */
package bb.gui.base;

import bb.common.AssetTypeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Component;
import java.util.Collection;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class AssetTypeComboBox extends JComboBox {
	public AssetTypeComboBox() {
		try {
			// Asks for the full range, 0 to Integer.MAX_VALUE, in one server call. On
			// ServerActionException the error is shown and the box keeps its default empty model.
			Collection<AssetTypeVO> list = AccountingServerActionManager
					.getInstance().findAllAssetTypes(0,
							Integer.MAX_VALUE);
			// A null result also leaves the default empty model in place.
			if (list != null) {
				this.setModel(new DefaultComboBoxModel(new Vector(list)));
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}

		this.setRenderer(new DefaultListCellRenderer() {

			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index,
						isSelected, cellHasFocus);

				// For example, id "FA" with name "Furniture" renders as "FA - Furniture", while a
				// null name shows only the id. Non-AssetTypeVO values keep the default text.
				if (value instanceof AssetTypeVO) {
					AssetTypeVO vo = (AssetTypeVO) value;
					String text = vo.getId();
					if (vo.getName() != null) {
						text += " - " + vo.getName();
					}
					setText(text);
				}

				return this;
			}

		});
	}

	/**
	 * Returns null when nothing is selected.
	 */
	public AssetTypeVO getSelectedAssetType() {
		return (AssetTypeVO) this.getSelectedItem();
	}

	public void setSelectedAssetType(String id) {
		this.setAssetType(id);
	}

	/**
	 * Matches ids without regard to case, and the first match wins. A null id or an id with no
	 * match leaves the current selection unchanged.
	 */
	public void setAssetType(String id) {
		for (int i = 0; i < this.getItemCount(); i++) {
			Object item = this.getItemAt(i);
			if (!(item instanceof AssetTypeVO)) {
				continue;
			}

			AssetTypeVO vo = (AssetTypeVO) item;
			if (vo.getId().equalsIgnoreCase(id)) {
				this.setSelectedIndex(i);
				break;
			}
		}
	}
}
