/*
 * Non-editable combo box of the type keys VENDOR, CUSTOMER and OTHER. When the company settings
 * fetched from the server have the separate-CV flag set, CUSTOMER is left out. Items stay as the
 * English keys and are shown through getI18N.
 */
package bb.gui.swing;

import bb.common.CompanyVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class QATypeComboBox extends JComboBox {

	private boolean separateCVAddress = false;
	public QATypeComboBox() {
		String[] type = null;
		if(separateCVAddress()){
			type = new String[] {"VENDOR", "OTHER"};
		}else{
			type = new String[] {"VENDOR", "CUSTOMER", "OTHER"};
		}
		this.setEditable(false);
		this.setModel(new DefaultComboBoxModel(type));
		this.translate();
	}

	public void translate() {
		this.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index,
						isSelected, cellHasFocus);

				if (value != null)
					setText(getI18N(value));
				return this;
			}
		});
	}

	/**
	 * Looks up "General." plus the value with spaces and slashes removed; when the translator
	 * returns that key unchanged, the raw value is shown, so a missing "General.OTHER" displays
	 * "OTHER". A value that ClientUtil.isNullObject accepts yields an empty string.
	 */
	public static String getI18N(Object value) {
		if (ClientUtil.isNullObject(value.toString())) {
			return "";
		}
		String text = "General." + value.toString().replaceAll(" ", "").replaceAll("/", "");
		String str = BB2Translator.getString(text);
		if (str.equals(text)) {
			return value.toString();
		}
		return str;
	}
	
	/**
	 * A failed server call is only printed; the resulting null settings show a message and count
	 * as not separate, so all three types are offered.
	 */
	private boolean separateCVAddress(){
		CompanyVO vo = null;
		try {
			vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
		} catch (ServerActionException e) {
			e.printStackTrace();
		}
		
		if(vo == null){
			CommonUI.showMessage(this, CompanySettingsUtil.getString("CompanySettingHomePage.NotExist"));
			return false;
		}
		
		return vo.isSeparateCV();
	}
}
