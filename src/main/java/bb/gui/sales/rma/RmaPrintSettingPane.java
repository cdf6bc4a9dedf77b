/*
 * Lets the user choose which RMA to print, whether private notes go on the printout and the print
 * language. checkInputAndGetData turns the typed RMA number into data, which RmaPrintGenerator
 * reads when it is built, along with txtPrintPrivateNotes and txtLanguage.
 */
package bb.gui.sales.rma;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class RmaPrintSettingPane extends PrintSettingPane
{
	RmaUI parent = null;

	// GUI
	TableLayout layout = new TableLayout(30, 20);

	JLabel jLabel2 = new JLabel(SalesUtil.getString("RmaPrintSettingPane.PrintPrivateNotes"));

	YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);

	JLabel jLabelNO = new JLabel(SalesUtil.getString("RmaPrintSettingPane.RMA"));

	JTextField txtRmaNO = new JTextField();

	// Language
	JLabel lbLanguage = new JLabel(SalesUtil.getString("RmaPrintSettingPane.Language"));

	LanguageComboBox txtLanguage = new LanguageComboBox();

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            the RmaUI
	 */
	public RmaPrintSettingPane(RmaUI parent)
	{
		super(true);
		this.parent = parent;
		init();

		// The field starts with the number of the RMA open in the parent RmaUI.
		txtRmaNO.setText(parent.vo.getRmaNumber());
	}

	private void init()
	{
		this.setLayout(layout);
		//add
		add(jLabelNO);
		add(txtRmaNO);
		add(jLabel2, null);
		add(txtPrintPrivateNotes);

		add(lbLanguage);
		add(txtLanguage);

	}

	@Override
	public boolean checkInputAndGetData() throws Exception
	{
		ClientUtil.trimWindowTextFields(this);

		// A number that matches the open RMA, ignoring case, reuses the parent's object without a
		// server call. Any other number is fetched from the server, and a null result shows a
		// message and returns false.
		if (parent.vo.getRmaNumber().equalsIgnoreCase(txtRmaNO.getText()))
		{
			data = parent.vo;
			return true;
		}
		else
		{
			data = SalesServerActionManager.getInstance().findRmaById(txtRmaNO.getText());
			if (data != null)
				return true;
			else
			{
				CommonUI.showMessage(this, SalesUtil.getString(
						"RmaPrintSettingPane.RMAdoesnotexist", txtRmaNO.getText()));
				return false;
			}
		}
	}

	@Override
	public String getPrintDialogTitle()
	{
		return SalesUtil.getString("RmaPrintSettingPane.ReturnMaterialAuthorizationPrint");
	}

	@Override
	public Locale getSelectedLocale()
	{
		// The same combo supplies the language code the generator uses for address lookups.
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintFileName()
	{
		// The RMA number as typed names the output file.
		return txtRmaNO.getText();
	}
}
