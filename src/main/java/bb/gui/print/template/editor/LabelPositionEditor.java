/*
 * Table cell editor that picks a label position from a combo box of Integer codes, while the list
 * shows localized words instead of raw numbers. Subclasses pass their own codes, and the default
 * set is 12, 1 and 13.
 */
package bb.gui.print.template.editor;

import bb.gui.ware.WareHouseUtil;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

import twaver.swing.TComboBox;

public class LabelPositionEditor extends DefaultCellEditor {
	
	public LabelPositionEditor() {
		// left, center, right
		this(new Object[] { Integer.valueOf(12), Integer.valueOf(1),
				Integer.valueOf(13) });
	}
	
	public LabelPositionEditor(Object[] values) {
		super(new TComboBox(values));
		JComboBox comboBox = (JComboBox)getComponent(); 
		
		// Maps each code to a text key: 3 to Bottom, 2 to Top, 12 to Left, 1 to Center and 13 to
		// Right. Any other Integer, or a value that is not an Integer, keeps the text already set
		// by the super call.
		comboBox.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value instanceof Integer) {
					int align = ((Integer)value).intValue();
					if (align == 3) {
						setText(WareHouseUtil.getString("LabelPositionRenderer.Bottom"));
					} else if (align == 2) {
						setText(WareHouseUtil.getString("LabelPositionRenderer.Top"));
					} else if (align == 12) {
						setText(WareHouseUtil.getString("LabelPositionRenderer.Left"));
					} else if (align == 1) {
						setText(WareHouseUtil.getString("LabelPositionRenderer.Center"));
					} else if (align == 13) {						
						setText(WareHouseUtil.getString("LabelPositionRenderer.Right"));
					}
				}
				return this;
			}
		});
	}

}
