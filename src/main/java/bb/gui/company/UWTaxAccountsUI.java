/*
 * Lets the user change the tax rate of a zip-code tax entry while its id, tax type and zip range
 * are shown alongside. The constructor copies the entry's values into the fields. beforeLeave
 * validates the rate text and writes it back into the same entry, and the rate is the only value
 * this step changes.
 */
package bb.gui.company;

import bb.common.ZipCodeTaxVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWTaxAccountsUI  extends JPanel implements UpdateStep {

	JLabel lbId = new JLabel(CompanySettingsUtil.getString("AddTaxAccountPane.ID"));
	JLabel lbTaxType = new JLabel(CompanySettingsUtil.getString("AddTaxAccountPane.TaxType"));
	JLabel lbZipTo = new JLabel(CompanySettingsUtil.getString("AddTaxAccountPane.Zipto"));
	JLabel lbTaxRate = new JLabel(CompanySettingsUtil.getString("AddTaxAccountPane.TaxRate"));
    
	JTextField txtID = new DisplayTextField();
	JTextField txtZipto = new DisplayTextField();
    JTextField txtTaxRate = new JTextField();
	JTextField txtTaxType = new DisplayTextField();
	
    TableLayout mainLayout;
    
    ZipCodeTaxVO vo;
    
    public UWTaxAccountsUI(ZipCodeTaxVO vo){
    	super();
        this.mainLayout = new TableLayout(10, 0);
        this.vo = vo;
    	setLayout(mainLayout);
    	add(lbId);
    	add(txtID);
    	add(lbTaxType);
    	add(txtTaxType);
    	add(lbZipTo);
    	add(txtZipto);
    	add(lbTaxRate);
    	add(txtTaxRate);
    	ClientUtil.setRequisiteLabel(lbTaxRate);
    	// getIi and getTaxRate must be non-null here, because toString is called on them directly.
    	txtID.setText(vo.getIi().toString());
    	txtZipto.setText(vo.getZipTo());
    	txtTaxRate.setText(vo.getTaxRate().toString());
    	// The tax type is shown through a translation key built from its code, so type code T
    	// becomes the key "TaxTypeComboBox.T".
    	txtTaxType.setText(BB2Translator.getString("TaxTypeComboBox." + vo.getTaxType()));
    }
    
	public boolean beforeCancel() {
		int answer = CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION;
	}

	@Override
	public void afterActive() {
				
	}

	@Override
	public boolean beforeFinish() {
		return true;
	}

	@Override
	public boolean beforeLeave(){
		// Runs before the checks below, so they see the text as this call leaves it.
		ClientUtil.trimWindowTextFields(this);
        if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil
                .getString("AddTaxAccountPane.TaxRate")), txtTaxRate, this)) {
            return false;
        }
        // Non-numeric text is reported to the user and keeps the wizard on this step.
        if (!ClientUtil.isDoubleDigit(CompanySettingsUtil.getString("AddTaxAccountPane.TaxRate"), txtTaxRate, this, true)) {
            return false;
        }
        // The BigDecimal constructor throws on malformed text, and this line is reached only after
        // both the emptiness check and the numeric check have passed.
        vo.setTaxRate(new BigDecimal(ClientUtil.getStringNumber(txtTaxRate.getText())));
		return true;
	}

	@Override
	public void doHelp() {
		
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

}
