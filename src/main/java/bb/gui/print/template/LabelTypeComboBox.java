package bb.gui.print.template;

import bb.gui.ware.WareHouseUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * The types of label templates. The items are the stored types; each shows the text of
 * "LabelTypeComboBox." plus the type.
 */
public class LabelTypeComboBox extends JComboBox {

	public LabelTypeComboBox() {
		super(new String[] { "Part", "Issuing", "Shipping", "Location" });
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value != null) {
					setText(WareHouseUtil.getString("LabelTypeComboBox." + value));
				}
				return this;
			}
		});
	}
}
