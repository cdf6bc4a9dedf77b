/*
 * Supplies the print dialog settings for a certificate: a read-only certificate number and a
 * language choice, with the certificate value object handed on once the check passes. The
 * constructor lays out the fields, then fills them from the parent CertificateUI's value object
 * and the client locale. checkInputAndGetData sets the inherited data field that
 * CertificatePrintGenerator reads in its constructor.
 */
package bb.gui.quality.cert;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class CertificatePrintSettingPane extends PrintSettingPane {
	TableLayout layout = new TableLayout();

	JLabel lbCertificateNumber = new JLabel();
	JLabel lbLanguage = new JLabel();

	JTextField txtCertificateNO = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	CertificateUI parent = null;

	public CertificatePrintSettingPane(CertificateUI parent) {
		this.parent = parent;
		// A layout failure is shown to the user instead of thrown, so construction continues and
		// the fields below are still filled.
		try {
			jinit();
		} catch (Exception e) {
			ClientUtil.showException(e);
		}

		// Needs parent and its vo to be non-null. The number is copied once, so later changes to
		// vo do not show here.
		txtCertificateNO.setText(parent.vo.getCertificateNumber());
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	 void jinit() {
		 
		setLayout(layout);

		lbLanguage.setText(QualityUtil.getString("CertificatePrintSettingPane.Language"));
		lbCertificateNumber.setText(QualityUtil.getString("CertificatePrintSettingPane.CertificateStatement"));
		
		this.add(lbCertificateNumber);
		this.add(txtCertificateNO);
 
		this.add(lbLanguage);
		this.add(txtLanguage);
		

		// Read-only, so the check in checkInputAndGetData compares against the number filled in
		// from the parent's value object.
		txtCertificateNO.setEditable(false);
	}

	public boolean checkInputAndGetData() throws Exception {
		// Fields are trimmed first, and the comparison ignores case, so for example "ab12" matches
		// "AB12".
		ClientUtil.trimWindowTextFields(this);
		if (parent.vo.getCertificateNumber().equalsIgnoreCase(txtCertificateNO.getText())) {
			data = parent.vo;
			return true;
		}
		// On a mismatch data is left as it was, and the caller gets false.
		return false;
	}

	/**
	 * The certificate number also serves as the print file name.
	 */
	public String getPrintFileName() {
		return txtCertificateNO.getText();
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return QualityUtil.getString("CertificatePrintSettingPane.CertificatePrint");
	}

}
