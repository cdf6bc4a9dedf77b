package bb.gui.swing;

import bb.gui.CommonUI;
import bb.gui.pur.PurchasingUtil;

import javax.swing.JTextField;

public class RefDoc2TextField extends JTextField {

	public String getRefdoc() {
		return getText();
	}

	public boolean isCanLeave() {

		// an empty RefDoc is allowed; otherwise it must contain a '.' after the first character
		if (!getText().equalsIgnoreCase("") && getText().indexOf('.') <= 0) {
			requestFocus();
			CommonUI.showMessage(this, PurchasingUtil.getString("RefDoc2TextField.RefDocFormat"));
			return false;
		}

		return true;
	}
}
