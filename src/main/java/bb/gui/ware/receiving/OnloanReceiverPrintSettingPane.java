/*
 * Builds the dialog pane where the user picks which on-loan receiver to print, the language, and
 * several yes/no print options. It starts on the receiver open in the parent screen and on the
 * client's locale. checkInputAndGetData turns the typed number into the data the print generator
 * later reads: the parent's own receiver when the number matches, otherwise one fetched from the
 * warehouse server. The generator in the same package reads the yes/no boxes directly.
 */
package bb.gui.ware.receiving;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class OnloanReceiverPrintSettingPane extends PrintSettingPane
{
	TableLayout layout = new TableLayout();
	JLabel lbRecieverNumber = new JLabel();
	JLabel lbLanguage = new JLabel();
	JLabel lbAcknowledgmentRequired = new JLabel();
	JLabel lbDateRequired = new JLabel();

	JLabel lbPrintNameRequired = new JLabel();
	JLabel lbCertificateRequired = new JLabel();
	JLabel lbPrintComments = new JLabel();
	JLabel lbPrintPrivateNotes = new JLabel();

	JTextField txtRecieverNumber = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	/**
	 * All yes/no boxes but txtPrintComments are built with false; txtPrintComments uses the
	 * no-argument constructor, so its starting value is whatever that constructor sets.
	 */
	YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
	YesNoComboBox txtDateRequired = new YesNoComboBox(false);
	YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
	YesNoComboBox txtPrintNameRequired = new YesNoComboBox(false);
	YesNoComboBox txtPrintComments = new YesNoComboBox();
	YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);

	OnLoanReceiverUI parent;

	public OnloanReceiverPrintSettingPane(OnLoanReceiverUI parent)
	{
		super(true);
		this.parent = parent;
		// An exception from init is only printed, and construction goes on, so the receiver number
		// and language are still filled in.
		try
		{
			init();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Needs parent and parent.vo to be non-null; either being null throws here.
		txtRecieverNumber.setText(parent.vo.getReceiverNumber());
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	private void init()
	{
		// Components are added as label, field pairs; changing the add order changes what the
		// table layout receives in sequence.
		this.setLayout(layout);
		lbRecieverNumber.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.ReceiverNumber"));
		lbLanguage.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.Language"));
		lbAcknowledgmentRequired.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.AcknowledgmentRequired"));
		lbDateRequired.setText(BB2Translator.getString("ShipperPrintSettingPane.DateRequired"));
		lbCertificateRequired.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.CertificateofConformanceRequired"));
		lbPrintNameRequired.setText(BB2Translator.getString("ShipperPrintSettingPane.PrintNameRequired"));
		lbPrintComments.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.PrintComments"));
		lbPrintPrivateNotes.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.PrintPrivateNotes"));
		this.add(lbRecieverNumber);
		this.add(txtRecieverNumber);
		this.add(lbLanguage);
		this.add(txtLanguage);
		this.add(lbAcknowledgmentRequired);
		this.add(txtAcknowledgmentRequired);
		this.add(lbDateRequired);
		this.add(txtDateRequired);
		this.add(lbCertificateRequired);
		this.add(txtCertificateRequired);
		this.add(lbPrintNameRequired);
		this.add(txtPrintNameRequired);
		this.add(lbPrintComments);
		this.add(txtPrintComments);
		this.add(lbPrintPrivateNotes);
		this.add(txtPrintPrivateNotes);
	}

	@Override
	public String getPrintFileName()
	{
		// The file name follows whatever is in the number field, not necessarily the parent's
		// receiver.
		return txtRecieverNumber.getText();
	}

	@Override
	public boolean checkInputAndGetData() throws Exception
	{
		// Trimming first keeps stray spaces around the typed number from defeating the comparison
		// below.
		ClientUtil.trimWindowTextFields(this);
		// The match ignores case, so typing "r100" while "R100" is open reuses the parent's vo
		// with no server call.
		if (parent.vo.getReceiverNumber().equalsIgnoreCase(txtRecieverNumber.getText()))
		{
			this.data = parent.vo;
			return true;
		}
		else
		{
			// Any other number is looked up on the server; a null result falls through to the
			// not-found message.
			this.data = WarehouseServerActionManager.getInstance().getOnloanReceiver(this.txtRecieverNumber.getText());
			if (this.data != null)
			{
				return true;
			}
		}
		// The message wraps the typed number between two localized strings; data is left null and
		// false is returned.
		CommonUI.showMessage(this, WareHouseUtil.getString("ReceiverPrintSettingPane.Reciever") + txtRecieverNumber.getText() + WareHouseUtil.getString("ReceiverPrintSettingPane.doesnotexist"));
		return false;
	}

	@Override
	public Locale getSelectedLocale()
	{
		return this.txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle()
	{
		return WareHouseUtil.getString("ReceiverPrintSettingPane.ReceiverPrint");
	}

}
