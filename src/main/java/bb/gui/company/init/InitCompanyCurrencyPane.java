/*
 * Lets the user pick the company's base currency during setup: USD, CNY, or a typed code of up to
 * three characters, each with an editable symbol. initUIData loads the company settings and the
 * stored currency record. setVO then selects the matching radio button and fills its fields, or
 * picks a default by client language. checkError validates only the Other choice. saveUIData reads
 * whichever button is selected, writes the currency and symbol, then stores the code on the
 * company settings; the button names set in createButtonGroupPanel are the keys both setVO and
 * saveUIData match on.
 */
package bb.gui.company.init;

import bb.common.CompanyVO;
import bb.common.CurrencyVO;
import bb.gui.ClientConst;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.CurrencyActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class InitCompanyCurrencyPane extends AbstractWizardPage {

	/**
	 * Upper bound on the trimmed length of a code typed for Other: "EUR" (3) passes, while "EURO"
	 * (4) adds an error.
	 */
	private static final int CURRENCY_MAX_LENGTH = 3;

	private JPanel mainPane = new JPanel(new TableLayout());

	private ButtonGroup buttonGroup = new ButtonGroup();

	private JRadioButton usbRButton; // USD radio button

	private JRadioButton rmbRButton; // CNY radio button

	private JRadioButton otherRButton;

	private DisplayTextField lbCurrencyCny;
	private DisplayTextField lbCurrencyUsd;
	private JLabel lbCurrencyOther; // other
	private JTextField txtCurrencyOther;

	private JTextField txtSymbolCny;
	private JTextField txtSymbolUsd;

	private JTextField txtSymbolOther;

	/**
	 * Last company settings read from the server; initUIData and saveUIData each replace it with a
	 * freshly fetched copy.
	 */
	private CompanyVO vo = null;

	private boolean isNext = true;

	public InitCompanyCurrencyPane() {
		centerPane.setLayout(new BorderLayout());
		centerPane.add(mainPane);
		// The radio-button grid is built once here, so every field used by setVO and saveUIData
		// exists before any data is loaded.
		this.mainPane.add(createButtonGroupPanel());
	}

	@Override
	public Vector<String> checkError() {
		Vector<String> errors = new Vector<String>();
		// Only the Other choice is validated; with USD or CNY the returned vector stays empty
		// because their codes are fixed.
		if (otherRButton.isSelected()) {
			if ("".equalsIgnoreCase(txtCurrencyOther.getText().trim())) {
				// A blank or all-space entry gets only this message, since its trimmed length of 0
				// cannot also trip the length check.
				errors.add(CompanySettingsUtil
						.getString("InitCompanyCurrencyPane.ErrorInputCurrency"));
			}

			// Measured after trimming, so "EU  " (4 chars with spaces) passes just as "EU"
			// would.
			if (txtCurrencyOther.getText().trim().length() > CURRENCY_MAX_LENGTH) {
				errors.add(CompanySettingsUtil
						.getString("InitCompanyCurrencyPane.ErrorCurrencyMaxLength"));
			}
		}
		return errors;
	}

	@Override
	public Vector<String> checkWaring() {
		return null;
	}

	@Override
	public String getInitStep() {
		return "SetCompanyCurrency";
	}

	@Override
	public void initUIData() throws Exception{
		// The settings cache is cleared first so the page shows what the server holds now, not a
		// copy cached before earlier steps saved changes.
		CompanySettingServerActionManager.clearCache();
		vo = CompanySettingServerActionManager.getInstance()
				.getCompanySettings();
		String currency = vo.getCurrency();
		// A stored code is looked up as a currency record so its symbol can be shown; with none
		// stored, Chinese-language clients default to CNY and all others to USD.
		if (currency != null && !currency.isEmpty()) {
			// This local is a CurrencyVO and hides the CompanyVO field, which keeps the settings
			// just read.
			CurrencyVO vo = CompanySettingServerActionManager.getInstance()
					.getCurrencyByPk(currency);
			setVO(vo);
		} else {
			if (ClientContext.getLanguageCode().equalsIgnoreCase(
					ClientConst.CHINESE_LOCALE.toString())) {
				this.rmbRButton.setSelected(true);
			} else {
				this.usbRButton.setSelected(true);
			}

		}
	}

	public void setVO(CurrencyVO vo) {
		// A null record or empty code falls back to the same language-based default as initUIData.
		if (vo == null || vo.getCurrency().isEmpty()
				|| vo.getCurrency().equalsIgnoreCase("")) {
			if (ClientContext.getLanguageCode().equalsIgnoreCase(
					ClientConst.CHINESE_LOCALE.toString())) {
				this.rmbRButton.setSelected(true);
			} else {
				this.usbRButton.setSelected(true);
			}
		} else {
			// Codes match the button names case-insensitively, so "usd" selects USD and puts its
			// symbol in the USD symbol field; any other code, e.g. "EUR", selects Other and fills
			// its code and symbol fields. The shared ButtonGroup deselects the other buttons.
			if (vo.getCurrency().equalsIgnoreCase(rmbRButton.getName())) {
				this.rmbRButton.setSelected(true);
				this.txtSymbolCny.setText(vo.getSymbol());
			} else if (vo.getCurrency().equalsIgnoreCase(usbRButton.getName())) {
				this.usbRButton.setSelected(true);
				this.txtSymbolUsd.setText(vo.getSymbol());
			} else {
				this.otherRButton.setSelected(true);
				this.txtCurrencyOther.setText(vo.getCurrency());
				this.txtSymbolOther.setText(vo.getSymbol());
			}
		}
	}

	@Override
	public boolean saveUIData() {
		String currency = "";
		String symbol = "";
		// Walks the group to find the selected button; if none is selected, both values stay empty
		// strings and are sent as they are.
		Enumeration<AbstractButton> en = buttonGroup.getElements();
		while (en.hasMoreElements()) {
			AbstractButton ab = en.nextElement();
			if (ab.isSelected()) {
				String abName = ab.getName();
				if (abName.equalsIgnoreCase(usbRButton.getName())) { // USD
					// Codes are upper-cased and trimmed, so " eur " typed for Other is saved as
					// "EUR"; symbols are only trimmed and keep their case.
					currency = lbCurrencyUsd.getText().toUpperCase().trim();
					symbol = txtSymbolUsd.getText().trim();
				} else if (abName.equalsIgnoreCase(rmbRButton.getName())) { // CNY
					currency = lbCurrencyCny.getText().toUpperCase().trim();
					symbol = txtSymbolCny.getText().trim();
				} else if (abName.equalsIgnoreCase(otherRButton.getName())) {
					currency = txtCurrencyOther.getText().toUpperCase().trim();
					symbol = txtSymbolOther.getText().trim();
				} else {
					// A selected button whose name matches none of the three ends the save before
					// anything is written.
					return false;
				}
			}
		}
		try {
			// The currency record is written before the company settings point at it, and the
			// currency cache is cleared so later lookups see the new symbol.
			CompanySettingServerActionManager.getInstance()
					.updateCurrencyBySql(currency, symbol);
			CurrencyActionManager.clearCache();

			vo = CompanySettingServerActionManager.getInstance()
					.getCompanySettings();

			// Only the currency field of the freshly read settings changes before they are written
			// back; the settings cache is cleared afterwards so the next read returns the updated
			// record.
			vo.setCurrency(currency);
			CompanySettingServerActionManager.getInstance()
					.updateCompanySettings(vo);
			CompanySettingServerActionManager.clearCache();

			isNext = true;

			return true;
		} catch (ServerActionException e) {
			// Server failures are shown to the user and reported to the caller as an unsuccessful
			// save.
			ClientUtil.showException(e);
			return false;
		}
	}

	private JPanel createButtonGroupPanel() {
		txtCurrencyOther = new JTextField("");
		// Default symbols shown until setVO overwrites them from a stored record.
		txtSymbolCny = new JTextField("￥");
		txtSymbolCny.setColumns(2);
		txtSymbolUsd = new JTextField("$");
		txtSymbolUsd.setColumns(2);
		txtSymbolOther = new JTextField("");
		// The USD and CNY codes are fixed display fields whose text saveUIData reads as the code
		// to save.
		lbCurrencyCny = new DisplayTextField("CNY");
		lbCurrencyUsd = new DisplayTextField("USD");
		lbCurrencyOther = new JLabel(CompanySettingsUtil
				.getString("InitCompanyCurrencyPane.CurrencyLabel"));

		this.usbRButton = new JRadioButton(CompanySettingsUtil
				.getString("InitCompanyCurrencyPane.USD")); // USD
		// These names, not the visible labels, are what setVO and saveUIData compare codes
		// against, so renaming them changes which stored codes map to which button.
		this.usbRButton.setName("USD");
		this.rmbRButton = new JRadioButton(CompanySettingsUtil
				.getString("InitCompanyCurrencyPane.CNY")); // CNY
		this.rmbRButton.setName("CNY");
		this.otherRButton = new JRadioButton(CompanySettingsUtil
				.getString("InitCompanyCurrencyPane.Other")); // Other
		this.otherRButton.setName("OTHER");
		this.buttonGroup.add(usbRButton);
		this.buttonGroup.add(rmbRButton);
		this.buttonGroup.add(otherRButton);
		// USD starts selected so the group never starts empty; initUIData may change the choice.
		this.usbRButton.setSelected(true); // 默认选中
		// Fires on both select and deselect of Other, since picking USD or CNY deselects it
		// through the group. Selecting Other marks its code label as required; leaving Other
		// converts the label text from HTML back to plain text.
		this.otherRButton.addItemListener(new ItemListener() {

			private void changeLabel() {
				if (otherRButton.isSelected()) {
					ClientUtil.setRequisiteLabel(lbCurrencyOther);
				} else {
					lbCurrencyOther.setText(ClientUtil.htmlToText(lbCurrencyOther.getText()));
				}
				
			}
			
			@Override
			public void itemStateChanged(ItemEvent e) {
				changeLabel();
				
			}
		});
		
		JTextField txt1 = new JTextField();
		txt1.setColumns(10);
		JTextField txt2 = new JTextField();
		txt2.setColumns(10);
		
		JPanel pane = new JPanel();
		TitledBorder aboveTopBorder = BorderFactory.createTitledBorder(CompanySettingsUtil
				.getString("InitCompanyCurrencyPane.BorderTitle"));
		aboveTopBorder.setTitleColor(Color.BLACK);
		// The inner empty border pads the grid by 50 top, 30 left, 20 bottom and 50 right inside
		// the titled frame.
		aboveTopBorder.setBorder(BorderFactory.createEmptyBorder(50, 30, 20, 50));
		pane.setBorder(aboveTopBorder);
		// Five column sizes and four row sizes, with gaps of 10. In the constraints below, the
		// first number picks the column and the second the row. Each currency fills one row:
		// button, code label, code, symbol label, symbol.
		pane.setLayout(new TableLayoutEx(new double[] { -2.0,
				-2.0, -2.0, -2.0, -2.0 }, new double[] {
				-2.0, -2.0, -2.0, -2.0 }, 10, 10));

		pane.add(usbRButton, "0,0");
		pane.add(new JLabel(CompanySettingsUtil.getString("InitCompanyCurrencyPane.CurrencyLabel")), "1,0");
		pane.add(lbCurrencyUsd, "2,0");
		pane.add(new JLabel(CompanySettingsUtil.getString("InitCompanyCurrencyPane.SymbolLabel")), "3,0");
		pane.add(txtSymbolUsd, "4,0");
		
		pane.add(rmbRButton, "0,1");
		pane.add(new JLabel(CompanySettingsUtil.getString("InitCompanyCurrencyPane.CurrencyLabel")), "1,1");
		pane.add(lbCurrencyCny, "2,1");
		pane.add(new JLabel(CompanySettingsUtil.getString("InitCompanyCurrencyPane.SymbolLabel")), "3,1");
		pane.add(txtSymbolCny, "4,1");
		
		pane.add(otherRButton, "0,2");
		pane.add(lbCurrencyOther, "1,2");
		pane.add(txtCurrencyOther, "2,2");
		pane.add(new JLabel(CompanySettingsUtil.getString("InitCompanyCurrencyPane.SymbolLabel")), "3,2");
		pane.add(txtSymbolOther, "4,2");
		
		return pane;
	}

	@Override
	public boolean showErrorMessage() {
		return true;
	}

	@Override
	public boolean showWaringMessage() {
		return true;
	}

	public void setIsNext(boolean next) {
		isNext = next;
	}

	@Override
	public String getDecription() {
		return CompanySettingsUtil
				.getString("InitCompanyCurrencyPane.Decription");
	}

	@Override
	public String getRemark() {
		return CompanySettingsUtil.getString("InitCompanyCurrencyPane.Remark");
	}

}
