/*
 * Print settings pane for a corrective action request (CAR). It shows a CAR number field preloaded
 * from the owning CarUI's record and a language chooser preset to the client locale.
 * checkInputAndGetData resolves the record to print into the inherited data field. It reuses the
 * parent's record when the typed number matches and otherwise fetches the record from the quality
 * server. The typed number also serves as the print file name.
 */
package bb.gui.quality.car;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class CARPrintSettingPane extends PrintSettingPane {
	TableLayout layout = new TableLayout();
	JLabel lbCARNumber = new JLabel();
	JLabel lbLanguage = new JLabel();
	JTextField txtCARNO = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	CarUI parent = null;

	public CARPrintSettingPane(CarUI parent) {
		this.parent = parent;
		// A layout error is shown, but construction goes on so the fields still receive their
		// initial values.
		try {
			jinit();
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
		txtCARNO.setText(parent.vo.getCarNumber());
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	void jinit() {
		this.setLayout(layout);
		lbLanguage.setText(QualityUtil.getString("CARPrintSettingPane.Language"));
		lbCARNumber.setText(QualityUtil.getString("CARPrintSettingPane.CARStatement"));
		this.add(lbCARNumber);
		this.add(txtCARNO);
		this.add(lbLanguage);
		this.add(txtLanguage);
	}

	public boolean checkInputAndGetData() throws Exception {
		// Trimming first keeps stray spaces from defeating the number match below.
		ClientUtil.trimWindowTextFields(this);
		// A case-insensitive match on the parent's own number avoids a server lookup.
		if (parent.vo.getCarNumber().equalsIgnoreCase(txtCARNO.getText())) {
			data = parent.vo;
			return true;
		}
		data = QualityServerActionManager.getInstance().findCarByPk(txtCARNO.getText());
		// An unknown number shows a message and returns false, so printing does not proceed.
		if (data == null) {
			CommonUI.showMessage(this, QualityUtil.getString("CARPrintSettingPane.CARStatementdoesnotexist", txtCARNO.getText()));
			return false;
		}
		return true;
	}

	public String getPrintFileName() {
		return txtCARNO.getText();
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return QualityUtil.getString("CARPrintSettingPane.CARPrint");
	}
}
