package bb.gui.eng.ecr;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.help.HelpTarget;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Fields use package access.
 */
public class EcrPrintSettingPane extends PrintSettingPane implements HelpTarget {
	TableLayout layout = new TableLayout();

	JLabel lbEcrNumber = new JLabel();

	JLabel lbLanguage = new JLabel();

	JTextField txtEcrNO = new JTextField();

	LanguageComboBox txtLanguage = new LanguageComboBox();

	EcrUI parent = null;

	/**
	 * parent and its record are used right away to prefill the number and later for the help key
	 * and input check, so parent must not be null.
	 */
	public EcrPrintSettingPane(EcrUI parent) {
		
		this.parent = parent;
		jinit();
		txtEcrNO.setText(parent.vo.getEngineeringChangeRequestNumber());
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}
	public String getHelpKey() {
		// A number starting with "E", in any case, gets the ECR help topic. Any other start gets
		// the MECR topic.
		if(parent.vo.getEngineeringChangeRequestNumber().toUpperCase().startsWith("E")){
			return "EcrPrintSettingPane";
		}else{
			return "MecrPrintSettingPane";
		}
	}

	void jinit() {
		this.setLayout(layout);
		lbLanguage.setText(EngineeringUtil.getString("EcrPrintSettingPane.Language")); //$NON-NLS-1$
		lbEcrNumber.setText(EngineeringUtil.getString("EcrPrintSettingPane.ECR")); //$NON-NLS-1$
		this.add(lbEcrNumber);
		this.add(txtEcrNO);
		this.add(lbLanguage);
		this.add(txtLanguage);

	}

	public boolean checkInputAndGetData() throws Exception {
		// Trimming first keeps surrounding spaces from defeating the comparison below and the
		// server lookup.
		ClientUtil.trimWindowTextFields(this);
		// If the number is unchanged apart from case, the parent's record is reused with no server
		// call. Otherwise the record is fetched by the typed number.
		if (parent.vo.getEngineeringChangeRequestNumber().equalsIgnoreCase(txtEcrNO.getText())) {
			data = parent.vo;
			return true;
		}
		data = EngServerActionManager.getInstance().getECRequest(txtEcrNO.getText());
		if (data != null) {
			return true;
		} else {
			// No record matched, so data is left null and false is returned after the message.
			CommonUI.showMessage(this, EngineeringUtil.getString(
					"EcrPrintSettingPane.ECRdoesnotExist", txtEcrNO.getText()));//$NON-NLS-1$
			return false;
		}
	}

	/**
	 * The print file is named after the typed request number, as trimmed by checkInputAndGetData.
	 */
	public String getPrintFileName() {
		return txtEcrNO.getText();

	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return EngineeringUtil.getString("EcrPrintSettingPane.EngineeringChangeRequestPrint");
	}
}
