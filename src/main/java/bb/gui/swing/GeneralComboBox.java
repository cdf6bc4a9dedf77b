package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Combo box of code values that shows each code translated under the key "prefix.code", spaces
 * and slashes removed, or the code itself when there is no translation. The model keeps the codes,
 * so getSelectedItem returns a code. The prefix is the simple class name unless given.
 */
public class GeneralComboBox extends JComboBox {

	private String prefix;

	public GeneralComboBox() {
		this(new String[0]);
	}

	public GeneralComboBox(String[] items) {
		prefix = getClass().getSimpleName();
		setModel(new DefaultComboBoxModel(items));
		translate();
	}

	public GeneralComboBox(String[] items, String prefix) {
		this.prefix = prefix;
		setModel(new DefaultComboBoxModel(items));
		translate();
	}

	/**
	 * Installs the renderer that shows the translated codes.
	 */
	public void translate() {
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value != null) {
					setText(getLabelString(prefix, value.toString()));
				}
				return this;
			}
		});
	}

	/**
	 * The translation of the code under the prefix, or the code when there is none.
	 */
	public static String getLabelString(String prefix, String code) {
		if (ClientUtil.isNullObject(code)) {
			return "";
		}
		String key = prefix + "." + code.replaceAll(" ", "").replaceAll("/", "");
		String text = BB2Translator.getString(key);
		return text == null || text.equals(key) ? code : text;
	}
}
