/*
 * Settings panel shown before a manufacturer record is printed. It offers a checkbox for including
 * contacts and a language choice, and hands the window's current record over as print data.
 * MfrAddressPrintGenerator reads isContactsPrinted while it builds the page.
 */
package bb.gui.addr.mfr;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;

public class MfrAddressPrintSettingPane extends PrintSettingPane {
	private static final long serialVersionUID = 1L;

	TableLayout mainLayout = new TableLayout(10, 10);

	JSeparator separator1 = new JSeparator();

	JLabel lbContacts = new JLabel(AddressUtil
			.getString("MfrAddressPrintSettingPane.Contacts"));

	JCheckBox cbxContacts = new JCheckBox();

	JLabel lbLanguage = new JLabel(AddressUtil
			.getString("MfrAddressPrintSettingPane.Language"));

	LanguageComboBox txtLanguage = new LanguageComboBox();

	MfrAddressUI parent = null;

	public MfrAddressPrintSettingPane(MfrAddressUI ui) {
		this.parent = ui;
		try {
			// init selects the box, and then the box is set from whether the record has contacts.
			// With no record the exception is caught and the box stays selected. The locale is set
			// outside the try, so it runs even then.
			init();
			cbxContacts.setSelected(!ClientUtil.isNullObject(parent.vo
					.getContacts()));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	private void init() {
		cbxContacts.setSelected(true);
		this.setLayout(mainLayout);
		this.add(lbContacts);
		this.add(cbxContacts);
		this.add(lbLanguage, null);
		this.add(txtLanguage, null);
	}

	public boolean isContactsPrinted() {
		return cbxContacts.isSelected();
	}

	@Override
	public String getPrintFileName() {
		// The name is "Mfr" followed by the record ID; e.g. ID "A12" gives "MfrA12".
		return "Mfr" + parent.vo.getId();
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		// Returns false and leaves data unchanged when the window has no record.
		if (parent.vo != null) {
			this.data = parent.vo;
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
		return AddressUtil
				.getString("MfrAddressPrintSettingPane.ManufactureAddressPrintSetting");
	}
}
