/*
 * Non-editable combo box of the three inspection types from Constant.IRType, each shown through a
 * GeneralUtil label.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.gui.base.GeneralUtil;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class QualityInspectionTypeComboBox extends JComboBox {

	public QualityInspectionTypeComboBox() {
		String[] types = new String[] {
				Constant.IRType.AllExamines,
				Constant.IRType.ExemptingFromInspection,
				Constant.IRType.Spotcheck};
		this.setModel(new DefaultComboBoxModel(types));
		this.setEditable(false);
	}

	/**
	 * The renderer passed in is ignored and replaced by one that shows the label for "General."
	 * plus the item text with spaces removed. Because of this, a renderer installed by the look
	 * and feel is swapped as well.
	 */
	@Override
	public void setRenderer(ListCellRenderer aRenderer) {
		super.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index,
						isSelected, cellHasFocus);
				setText(GeneralUtil.getString("General." + value.toString().replace(" ", "")));
				return this;
			}
		});
	}
}
