/*
 * Collects the options for a calibration printout: tool number, part type and language. The number
 * is prefilled from the calling UI's key and the language from the client locale.
 * checkInputAndGetData decides which PartPK ends up in data for the generator. An unchanged number
 * reuses the UI's key; a changed number gets a new key that must have calibrations on the server.
 */
package bb.gui.man.calibration;

import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class CalibrationPrintSettingPane extends PrintSettingPane
{

	TableLayout layout = new TableLayout();
	JLabel lbPartNO = new JLabel();
	JLabel lbLanguage = new JLabel();
	JLabel lbType = new JLabel();
	PartTypeComboBox cbType = new PartTypeComboBox();
	JTextField txtPartNO = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();

	CalibrationUI parent = null;

	public CalibrationPrintSettingPane(CalibrationUI parent)
	{
		this.parent = parent;

		try
		{
			jinit();
		}
		catch(Exception e)
		{
			ClientUtil.showException(e);
		}

		// Runs after jinit even if jinit failed and its exception was shown, so the pane is still
		// prefilled.
		txtPartNO.setText(parent.pk.getPartNumber());
		txtLanguage.setSelectedLocal(ClientContext.getLocale());

	}

	void jinit()
	{
		this.setLayout(layout);
		lbLanguage.setText(ManufacturingUtil.getString("CalibrationPrintSettingPane.Language"));
		lbPartNO.setText(ManufacturingUtil.getString("CalibrationPrintSettingPane.Part"));
		lbType.setText(ManufacturingUtil.getString("CalibrationPrintSettingPane.Type"));
		this.add(lbPartNO);
		this.add(txtPartNO);
		this.add(lbType);
		this.add(cbType);

		this.add(lbLanguage);
		this.add(txtLanguage);
	}

	@Override
	public boolean checkInputAndGetData() throws Exception
	{
		ClientUtil.trimWindowTextFields(this);
		// Compared after trimming and ignoring case; in this branch the type combo is not read, so
		// the UI's own key, including its type, is reused.
		if(this.parent.pk.getPartNumber().equalsIgnoreCase(this.txtPartNO.getText()))
		{
			this.data = parent.pk;
			return true;
		}
		PartPK pk = new PartPK(this.txtPartNO.getText(),this.cbType.getSelectedItem().toString());
		// Only the presence of a result matters; the returned list is not otherwise used.
		ArrayList dataList = (ArrayList) ManServerActionManager.getInstance().findToolCalibrationsByPart(pk, 0, 1);
		// When isNullObject reports the list as missing, the message names the typed number, data
		// is left unchanged and false is returned.
		if(ClientUtil.isNullObject(dataList))
		{
			CommonUI.showMessage(this, ManufacturingUtil.getString("CalibrationPrintSettingPane.Calibrationofdoesnotexist",this.txtPartNO.getText()));
			return false;
		}
		
		data = pk;
		return true;
	}

	@Override
	public String getPrintFileName()
	{
		// The file name is the trimmed text of the tool number field.
		return txtPartNO.getText();
	}

	@Override
	public Locale getSelectedLocale()
	{
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle()
	{
		return ManufacturingUtil.getString("CalibrationPrintSettingPane.CalibrationPrint");
	}

}
