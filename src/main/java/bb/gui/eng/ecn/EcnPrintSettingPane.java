/*
 * Builds the small form shown before printing an engineering change, with an ECN number field and
 * a language selector in a two-row layout. The form starts with the parent EcnUI's current number
 * and the client locale. When the input is checked, data is set to the record to print, and
 * EcnPrintGenerator later reads it through getData(). The number also serves as the print file
 * name, and the chosen locale is exposed through getSelectedLocale.
 */
package bb.gui.eng.ecn;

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

public class EcnPrintSettingPane extends PrintSettingPane implements HelpTarget{
	TableLayout layout=new TableLayout();
	JLabel lbEcnNumber = new JLabel();
	JTextField txtEcnNumber = new JTextField();
	JLabel lbLanguage = new JLabel();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	
	EcnUI parent = null;

	public EcnPrintSettingPane(EcnUI parent) {
		this.parent = parent;
		jinit();
		txtEcnNumber.setText(parent.vo.getEngineeringChangeNumber());
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	@Override
	public String getHelpKey() {
		// The help key depends on the parent's current record, not on the number typed in the
		// field. For example, e123 becomes E123 and so gets EcnPrintSettingPane, while M45 gets
		// MecnPrintSettingPane. A null number would throw here.
		if (parent.vo.getEngineeringChangeNumber().toUpperCase().startsWith("E")) {
			return "EcnPrintSettingPane";
		} else {
			return "MecnPrintSettingPane";
		}
	}
	
	void jinit(){
		this.setLayout(layout);
		lbLanguage.setText(EngineeringUtil.getString("EcnPrintSettingPane.Language"));  //$NON-NLS-1$
		lbEcnNumber.setText(EngineeringUtil.getString("EcnPrintSettingPane.ECN"));  //$NON-NLS-1$
		//1*1
		this.add(lbEcnNumber);
		//1*2
		this.add(txtEcnNumber);
		//2*1
		this.add(lbLanguage);
		//2*2
		this.add(txtLanguage);
		
	}

	public boolean checkInputAndGetData() throws Exception {
		// The text fields are trimmed first, so a number typed with surrounding spaces still
		// matches the parent's number.
		ClientUtil.trimWindowTextFields(this);
		
		// If the typed number equals the parent's number (ignoring case), the parent's record is
		// reused and no server call is made.
		if (parent.vo.getEngineeringChangeNumber().equalsIgnoreCase(txtEcnNumber.getText())) {
			data = parent.vo;
			return true;
		}
		
		data = EngServerActionManager.getInstance().getEngineeringChangeById(txtEcnNumber.getText());
		// Any other number is looked up on the server. If nothing is found, a message naming that
		// number is shown and false is returned, and data is left null.
		if (data != null) return true;
		else {
			CommonUI.showMessage(this, 
				EngineeringUtil.getString("EcnPrintSettingPane.ECNdoesnotExist", txtEcnNumber.getText()));
			return false;
		}
		
	}

	public String getPrintFileName() {
		return txtEcnNumber.getText();
	}
	
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return EngineeringUtil.getString("EcnPrintSettingPane.EngineeringChangeNoticePrint");
	}

}
