/*
 * Print-settings panel for one operating instruction: offers a language chooser whose locale is
 * given to the print framework, names the output file after the instruction number, and supplies
 * the owning UI's current VO as the print data when one is present.
 */
package bb.gui.man.oi;

import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class OperatingInstructionsPrintSettingPane extends PrintSettingPane
{
	/**
	 * Owning UI; every method reads its vo at call time, so the latest record is used.
	 */
	OperatingInstructionsUI parent;
	JLabel lbLanguage = new JLabel();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	
    public OperatingInstructionsPrintSettingPane(OperatingInstructionsUI parent)
    {
        this.parent = parent;
        init();
    }
    
    private void init()
    {
        this.setLayout(new TableLayout());
        
        lbLanguage.setText(ManufacturingUtil.getString("OperatingInstructionsPrintSettingPane.Language"));
        add(lbLanguage, null);
        add(txtLanguage, null);
    }

    @Override
    public String getPrintFileName()
    {
    	return parent.vo.getOperatingInstructionsNumber();
    }

    /**
     * Trims the panel's text fields, then returns true with data set to parent.vo only when
     * ClientUtil.isNullObject reports it present; otherwise returns false and leaves data
     * unchanged.
     */
    @Override
    public boolean checkInputAndGetData() throws Exception
    {
        ClientUtil.trimWindowTextFields(this);
        if(!ClientUtil.isNullObject(parent.vo))
        {
            data = parent.vo;
            return true;
        }
        return false;
    }
    
    @Override
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return ManufacturingUtil.getString("OperatingInstructionsPrintSettingPane.OIPrint");
	}
}
