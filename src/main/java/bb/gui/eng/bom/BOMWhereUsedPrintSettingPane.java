/*
 * Print-settings panel for where-used printouts, built for either a multi-part screen (parent) or
 * a single-part screen (parent1). Only the field matching the constructor used is set. jinit adds
 * only the language label and combo to the layout. The text field is filled but not displayed, and
 * its text becomes the print file name.
 */
package bb.gui.eng.bom;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class BOMWhereUsedPrintSettingPane extends PrintSettingPane {

	TableLayout layout = new TableLayout();
	JLabel lbNCRNumber = new JLabel();
	JLabel lbLanguage = new JLabel();
	JTextField txtNCRNO = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	/**
	 * Exactly one of parent and parent1 is non-null. BOMWhereUsedPrintGenerator reads whichever
	 * its isMulti flag selects.
	 */
	BomMultiPartWhereUsedUI parent=null;
	BomWhereUsedUI parent1=null;

	public BOMWhereUsedPrintSettingPane(BomMultiPartWhereUsedUI parent) {
		super(true);

		this.parent=parent;
		// A failure while building the layout is shown to the user, and construction continues so
		// the field and locale are still set.
		try {
			jinit();
		} catch (Exception e) {
			ClientUtil.showException(e);
		}

		// In multi mode the file name comes from the bill number of the screen's bill.
		txtNCRNO.setText(parent.vo.getBillPk().getBillNumber());

		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}	
	public BOMWhereUsedPrintSettingPane(BomWhereUsedUI parent) {
		super(true);

		this.parent1=parent;
		try {
			jinit();
		} catch (Exception e) {
			ClientUtil.showException(e);
		}

		// In single mode the file name comes from the part number of the screen's result.
		txtNCRNO.setText(parent.getVo().getPartPk().getPartNumber());

		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	void jinit() {
		setLayout(layout);
		
		this.lbLanguage.setText(QualityUtil.getString("NcrUI.Language"));
		this.lbNCRNumber.setText(QualityUtil.getString("NcrUI.NcrStatement"));

		add(this.lbLanguage);
		add(this.txtLanguage);
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {

		// Input is only trimmed, and the method returns true unless trimming throws.
		ClientUtil.trimWindowTextFields(this);

		
		return true;

	}

	@Override
	public String getPrintFileName() {
		return txtNCRNO.getText();
	}

	@Override
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return QualityUtil.getString("NcrUI.BOMWhereUsedPrint");
	}


}
