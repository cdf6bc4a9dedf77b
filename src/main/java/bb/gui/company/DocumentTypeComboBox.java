/*
 * A combo box of all document types that draws an empty-string item with the text from
 * GeneralUtil.getALL() and can copy itself with the same selection.
 */
package bb.gui.company;

import bb.gui.base.GeneralUtil;
import bb.gui.swing.CloneableComonent;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

public class DocumentTypeComboBox extends JComboBox implements CloneableComonent {

	public DocumentTypeComboBox() {
		// With no type list, the default empty model stays and the box has no items.
		if (CompanySettingConst.getAllDocumentTypes() != null) {
			DefaultComboBoxModel model = new DefaultComboBoxModel(
					CompanySettingConst.getAllDocumentTypes());
			setModel(model);
		}
		setRenderer(new DefaultListCellRenderer() {

			public Component getListCellRendererComponent(JList list, Object value,
														  int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected,
						cellHasFocus);

				// Only the drawn text changes, and the item itself stays the empty string, so
				// getSelectedItem still returns it.
				if (value != null && value.toString().equals("") && showEmptyAsAll()) {
					setText(GeneralUtil.getALL());
				}
				return this;
			}
		});
	}

	/**
	 * A hook for subclasses; here empty items are always drawn with the ALL text.
	 */
	public boolean showEmptyAsAll() {
		return true;
	}

	/**
	 * The copy rebuilds its model from the type list, then takes over the current selection.
	 */
	public JComponent cloneComponent() throws Exception {
		DocumentTypeComboBox box = new DocumentTypeComboBox();
		box.setSelectedItem(getSelectedItem());
		return box;
	}

}
