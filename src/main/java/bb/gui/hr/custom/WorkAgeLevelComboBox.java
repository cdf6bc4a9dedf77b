/*
 * Fills a combo with work age levels 0 to 9 and borrows a WorkAgeLevelRenderer to produce each
 * entry's text, so the combo wording follows that renderer.
 */
package bb.gui.hr.custom;

import bb.gui.hr.HumanResourceUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;

import twaver.swing.TComboBox;

/**
 * Combo of the work age levels 0 to 9 as Integers, shown as WorkAgeLevelRenderer shows them;
 * level 0 stands for any work age.
 */
public class WorkAgeLevelComboBox extends TComboBox {
	private WorkAgeLevelRenderer levelRenderer = new WorkAgeLevelRenderer();

	/**
	 * A private table passed only as the table argument of the renderer call below.
	 */
	private JTable table = new JTable();

	public WorkAgeLevelComboBox() {
		for (int i = 0; i <= 9; i++)
			addItem(new Integer(i));
		setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value instanceof Integer) {
					if (((Integer) value).intValue() == 0) {
						setText(HumanResourceUtil.getString("WorkAgeLevelComboBox.All"));
					} else {
						// Runs the table renderer without selection or focus, then copies only its
						// label text; the renderer's colors are not used.
						levelRenderer.getTableCellRendererComponent(table, value, false, false, 0, 0);
						setText(levelRenderer.getText());
					}
				}
				return this;
			}
		});
	}
}
