/*
 * Combo box offering a blank entry plus the LOCKED and Q_CODE_ONLY status codes, and showing each
 * one as translated text. translate() installs a renderer that sends every non-null item through
 * getI18nString, so the model keeps the raw codes while the list shows localized labels.
 */
package bb.gui.base;

import bb.gui.i18n.BB2Translator;
import bb.gui.swing.GeneralStatusComboBox;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class VendorQualityStatusComboBox extends GeneralStatusComboBox {

	public VendorQualityStatusComboBox(){
		this(true);
	}

	public VendorQualityStatusComboBox(boolean canEmpty) {
		super(new String[] {" ", "LOCKED","Q_CODE_ONLY"});
	}
	public static String getI18nString(Object status){
		// Whitespace-only codes such as the leading " " entry skip the lookup and come back
		// unchanged, so the blank choice renders as blank.
		if(status == null || "".equals(status.toString().trim())){
			return status.toString();
		}
		// The lookup key is the code with a GeneralStatusComboBox. prefix, e.g. LOCKED is looked
		// up as GeneralStatusComboBox.LOCKED.
		return BB2Translator.getString("GeneralStatusComboBox."+ status.toString());
	}

	@Override
	public void translate() {
		setRenderer(new DefaultListCellRenderer(){
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if(value!=null) {
					setText(getI18nString(value));
				}
				return this;
			}
		});
	}
}
