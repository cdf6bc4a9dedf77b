/*
 * A combo box whose only entry is the document type matching the given name, shown with its
 * translated label. The constructor first asks the server for the company settings, which can show
 * a message or error dialog. It then fills the model and installs a renderer that maps each value
 * through getI18N.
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

public class AddressTypeComboBox extends JComboBox {
	private boolean separateCVAddress = false;

	public AddressTypeComboBox(String name) {
		String type[] = null;
		// Each construction makes this server call. Both branches below build the same one-element
		// array for a matching name.
		if (separateCVAddress()) {
			if (name.equalsIgnoreCase("VENDOR_DOC")) {
				type = new String[] { "VENDOR_DOC" };
			} else if (name.equalsIgnoreCase("CUSTOMER_DOC")) {
				type = new String[] { "CUSTOMER_DOC" };
			} else if (name.equalsIgnoreCase("ADDRESS_QA_DOC")) {
				type = new String[] { "ADDRESS_QA_DOC" };
			}
		} else {
			if (name.equalsIgnoreCase("VENDOR_DOC")) {
				type = new String[] { "VENDOR_DOC" };
			} else if (name.equalsIgnoreCase("CUSTOMER_DOC")) {
				type = new String[] { "CUSTOMER_DOC" };
			} else if (name.equalsIgnoreCase("ADDRESS_QA_DOC")) {
				type = new String[] { "ADDRESS_QA_DOC" };
			}
		}
		// The user may only choose from the model and cannot type a value.
		this.setEditable(false);
		this.setModel(new DefaultComboBoxModel(type));
		// 翻译
		translate();
	}

	public void translate() {
		// Only the displayed text changes. The model keeps the raw type string, so getSelectedItem
		// still returns values such as "VENDOR_DOC".
		this.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index,
						isSelected, cellHasFocus);
				if (value != null) {
					setText(getI18N(value));
				}
				return this;
			}
		});
	}

	public static String getI18N(Object value) {
		// Builds a key from "General." plus the value with spaces and slashes removed, so "Ship
		// To/Bill" becomes "General.ShipToBill". When the translator returns the key unchanged,
		// the raw value is shown instead. Values that ClientUtil.isNullObject flags give "".
		if (!ClientUtil.isNullObject(value.toString())) {
			String text = "General."
					+ value.toString().replaceAll(" ", "").replaceAll("/","");
			String str = BB2Translator.getString(text);
			if (str.equals(text)) {
				return value.toString();
			} else {
				return str;
			}
		} else {
			return "";
		}
	}

	/**
	 * 是否区分供应商和客户的地址/描述?
	 */
	private boolean separateCVAddress() {
		// Returns false both when no settings exist and when the server call fails, after telling
		// the user in each case.
		CompanyVO vo = null;
		try {
			vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
			if(vo == null) { 
				CommonUI.showMessage(this,CompanySettingsUtil.getString("CompanySettingHomePage.NotExist"));
				return false;
			}
			return vo.isSeparateCV();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return false;
		}
	}
}
