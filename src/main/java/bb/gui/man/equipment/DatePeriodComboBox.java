package bb.gui.man.equipment;

import bb.gui.man.ManufacturingUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Combo box of period units ("HOUR", "DAY", "MONTH" ...): the unit codes are the values, and each
 * is shown by its translated name.
 */
public class DatePeriodComboBox extends JComboBox {

	public DatePeriodComboBox(String[] units) {
		super(units);
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				return super.getListCellRendererComponent(list, value == null ? "" : getI18nString(value.toString()),
						index, isSelected, cellHasFocus);
			}
		});
	}

	/**
	 * The translated name of the unit code; an empty code gives "".
	 */
	public static String getI18nString(String unit) {
		if (unit == null || "".equals(unit)) {
			return "";
		}
		return ManufacturingUtil.getString("DatePeriodComboBox." + unit);
	}
}
