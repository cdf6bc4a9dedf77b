/*
 * Wizard page that edits the company's main address and three optional alternate addresses
 * (billing, shipping, printing), each shown in an inner AddressPane with the same seven fields.
 * Edits typed into the main pane are copied into every alternate pane whose checkbox is clear, so
 * an untouched alternate follows the main address and, on save, resolves to the main address ID.
 * initUIData loads the stored company settings and the address records they point to. checkError
 * and checkWaring build message lists for the wizard. saveUIData calls deleteAllAddresWhenInit,
 * re-adds the main record and each distinct ticked alternate, then writes the resulting IDs back
 * into the company settings.
 */
package bb.gui.company.init;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.EngGroupVO;
import bb.gui.ClientContext;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class InitCompanyAddressPane extends AbstractWizardPage {
	/**
	 * Sizes passed to LengthLimitedTextField. The value 10 used for IDs also sets the point in
	 * checkBoxCheckListener where the suffix letter replaces the last character instead of being
	 * appended.
	 */
	private static final int ID_COLUMNS = 10;
	private static final int NAME_COLUMNS = 255;
	private static final int ADDRESS_COLUMNS = 255;
	private static final int ADDRESS2_COLUMNS = 255;
	private static final int CITY_COLUMNS = 50;
	private static final int ZIP_COLUMNS = 50;
	private static final int COUNTRY_COLUMNS = 50;
	/**
	 * Main company address pane, built with an empty name and title, so it shows a plain label
	 * header, has no suffix letter, and its fields are never disabled.
	 */
	private AddressPane addressPane;
	private AddressPane billAddressPane;
	private AddressPane shipAddressPane;
	private AddressPane returnAddressPane;
	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0,
			5));
	private BB2UIButton btnAdd = new BB2UIButton(CompanySettingsUtil
			.getString("InitCompanyAddressPane.SetCompanyAddress"));
	/**
	 * Company settings last loaded through setVO, or fetched and rewritten by saveUIData.
	 */
	private CompanyVO vo = null;
	/**
	 * When false, saveUIData first fills placeholder IDs and names into blank fields. A successful
	 * save sets it back to true.
	 */
	private boolean isNext = true;

	/**
	 * Stacks the four panes vertically inside a scroll pane and wires two kinds of listeners: a
	 * suffix listener on each alternate's checkbox, and one shared DocumentListener on the seven
	 * main-pane fields.
	 */
	public InitCompanyAddressPane() {
		JPanel mainPanel = new JPanel();
		mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
		mainPanel.setLayout(new VerticalLayout(10));

		addressPane = new AddressPane();
		// The names B, S and P are the letters checkBoxCheckListener appends to an alternate's ID
		// and checkWaring expects as the ID's last character.
		billAddressPane = new AddressPane("B", CompanySettingsUtil
				.getString("InitCompanyAddressPane.BillAddressTitle"));
		shipAddressPane = new AddressPane("S", CompanySettingsUtil
				.getString("InitCompanyAddressPane.ShipAddressTitle"));
		returnAddressPane = new AddressPane("P", CompanySettingsUtil
				.getString("InitCompanyAddressPane.PrintingAddressTitle"));
		mainPanel.add(addressPane);
		mainPanel.add(billAddressPane);
		mainPanel.add(shipAddressPane);
		mainPanel.add(returnAddressPane);
		// Added alongside each pane's own checkbox listener, which toggles the pane's fields; this
		// one only adjusts the ID suffix.
		billAddressPane.getCheckBox().addActionListener(checkBoxCheckListener);
		shipAddressPane.getCheckBox().addActionListener(checkBoxCheckListener);
		returnAddressPane.getCheckBox()
				.addActionListener(checkBoxCheckListener);
		returnAddressPane.getCheckBox().setText(
				CompanySettingsUtil
						.getString("InitCompanyAddressPane.PrintingAddressTitle"));
		centerPane.setLayout(new BorderLayout(0, 10));
		buttonPane.add(btnAdd);

		JScrollPane scroll = new JScrollPane(mainPanel);
		scroll.getViewport().setBackground(WizardUI.WIZARD_BACKGROUND);
		centerPane.add(scroll, BorderLayout.CENTER);
		centerPane.add(new JLabel(""), BorderLayout.SOUTH);
		// One listener instance serves all seven fields, and change() tells them apart. Insert,
		// remove and attribute changes are treated alike, so every kind of edit re-mirrors the
		// field.
		DocumentListener listner = new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				change(e);
			}

			public void insertUpdate(DocumentEvent e) {
				change(e);
			}

			public void removeUpdate(DocumentEvent e) {
				change(e);
			}
		};
		// Only main-pane documents are observed, so edits made in an alternate pane never flow
		// back to the main pane or across to the other alternates.
		addressPane.getTxtId().getDocument().addDocumentListener(listner);
		addressPane.getTxtName().getDocument().addDocumentListener(listner);
		addressPane.getTxtAddress().getDocument().addDocumentListener(listner);
		addressPane.getTxtAddress2().getDocument().addDocumentListener(listner);
		addressPane.getTxtCity().getDocument().addDocumentListener(listner);
		addressPane.getTxtZip().getDocument().addDocumentListener(listner);
		addressPane.getTxtCountry().getDocument().addDocumentListener(listner);

	}

	/**
	 * Picks the mirror method by comparing the event's Document by reference with each main-pane
	 * field's document. An event from any other document matches no branch and does nothing.
	 */
	private void change(DocumentEvent e) {
		if (e.getDocument() == addressPane.getTxtId().getDocument()) {
			idChanged();
		} else if (e.getDocument() == addressPane.getTxtName().getDocument()) {
			nameChanged();
		} else if (e.getDocument() == addressPane.getTxtAddress().getDocument()) {
			addressChanged();
		} else if (e.getDocument() == addressPane.getTxtAddress2()
				.getDocument()) {
			address2Changed();
		} else if (e.getDocument() == addressPane.getTxtCity().getDocument()) {
			cityChanged();
		} else if (e.getDocument() == addressPane.getTxtZip().getDocument()) {
			zipChanged();
		} else if (e.getDocument() == addressPane.getTxtCountry().getDocument()) {
			countryChanged();
		}
	}

	private void add() throws Exception {
		saveUIData();
	}

	/**
	 * Loads each address referenced by the settings from the server and fills the matching pane; a
	 * null or empty reference skips that pane. The main pane is filled first, so its
	 * DocumentListener mirrors the main values into the still-unticked alternates before each
	 * alternate is overwritten with its own record. A server error stops loading at that point and
	 * is shown in a dialog.
	 */
	public void setVO(CompanyVO vo) {
		this.vo = vo;
		try {
			if (vo.getId() != null && !"".equals(vo.getId())) {
				CustomerVendorAddressVO cvAddrVO = AddressServerActionManager
						.getInstance().getCustomerVendorAddressById(vo.getId());
				addressPane.setVO(cvAddrVO);
			}
			if (vo.getBillToId() != null && !"".equals(vo.getBillToId())) {
				CustomerVendorAddressVO cvAddrVO = AddressServerActionManager
						.getInstance().getCustomerVendorAddressById(
								vo.getBillToId());
				billAddressPane.setVO(cvAddrVO);
				// A stored reference that differs from the company ID was saved as a record of its
				// own, so the box is ticked. setSelected fires no ActionEvent, so the fields are
				// enabled here by hand and the suffix listener does not run. Example: id SER001
				// with billToId SER001B ticks billing; billToId SER001 leaves it clear.
				if (!vo.getBillToId().equals(vo.getId())) {
					billAddressPane.getCheckBox().setSelected(true);
					billAddressPane.setAllEnabled(billAddressPane, true);
				}
			}
			if (vo.getShipToId() != null && !"".equals(vo.getShipToId())) {
				CustomerVendorAddressVO cvAddrVO = AddressServerActionManager
						.getInstance().getCustomerVendorAddressById(
								vo.getShipToId());
				shipAddressPane.setVO(cvAddrVO);
				if (!vo.getShipToId().equals(vo.getId())) {
					shipAddressPane.getCheckBox().setSelected(true);
					shipAddressPane.setAllEnabled(shipAddressPane, true);
				}
			}
			if (vo.getReturnAddressId() != null
					&& !"".equals(vo.getReturnAddressId())) {
				CustomerVendorAddressVO cvAddrVO = AddressServerActionManager
						.getInstance().getCustomerVendorAddressById(
								vo.getReturnAddressId());
				returnAddressPane.setVO(cvAddrVO);
				if (!vo.getReturnAddressId().equals(vo.getId())) {
					returnAddressPane.getCheckBox().setSelected(true);
					returnAddressPane.setAllEnabled(returnAddressPane, true);
				}
			}
		} catch (ServerActionException e) {
			CommonUI.showException(InitCompanyAddressPane.this, e);
		}
	}

	/**
	 * Fetches the stored company settings and hands them to setVO. A null result leaves every pane
	 * at its constructor defaults.
	 */
	public void initUIData() {
		try {
			CompanyVO companyVO = CompanySettingServerActionManager
					.getInstance().getCompanySettings();
			if (companyVO != null) {
				setVO(companyVO);
			}
		} catch (ServerActionException e) {
			CommonUI.showException(InitCompanyAddressPane.this, e);
		}
	}

	/**
	 * Writes the page to the server and returns true on success, or false after showing the
	 * exception. The main record is added before the alternates and before the settings are
	 * updated, because every unticked or same-ID alternate resolves to the main ID.
	 */
	public boolean saveUIData() {
		// Placeholders go into the main pane first. Each setText there mirrors into the unticked
		// alternates, so their ID and name are usually no longer blank by the time their own
		// checks run; only ticked blank alternates get the lettered IDs.
		if (!isNext) {
			if (("").equals(addressPane.txtId.getText().trim())) {
				addressPane.txtId.setText("SER001");
			}
			if (("").equals(addressPane.txtName.getText().trim())) {
				addressPane.txtName.setText("YOUR COMPANY NAME");
			}
			if (("").equals(billAddressPane.txtId.getText().trim())) {
				billAddressPane.txtId.setText("SER001B");
			}
			if (("").equals(billAddressPane.txtName.getText().trim())) {
				billAddressPane.txtName.setText("YOUR COMPANY NAME");
			}
			if (("").equals(shipAddressPane.txtId.getText().trim())) {
				shipAddressPane.txtId.setText("SER001S");
			}
			if (("").equals(shipAddressPane.txtName.getText().trim())) {
				shipAddressPane.txtName.setText("YOUR COMPANY NAME");
			}
			if (("").equals(returnAddressPane.txtId.getText().trim())) {
				returnAddressPane.txtId.setText("SER001P");
			}
			if (("").equals(returnAddressPane.txtName.getText().trim())) {
				returnAddressPane.txtName.setText("YOUR COMPANY NAME");
			}
		}
		try {
			// Runs before any add, so every record below is added after this call. If a later step
			// throws, nothing in this method reverses the calls already made.
			AddressServerActionManager.getInstance()
					.deleteAllAddresWhenInit();
			CustomerVendorAddressVO cvaddr = addressPane.getUIData();
			AddressServerActionManager.getInstance().addCustomerVendorAddress(
					cvaddr);
			
			// The EngGroupVO takes the same ID as the main address record.
			EngGroupVO engGroupVo = new EngGroupVO();
			engGroupVo.setId(cvaddr.getId());
			EngServerActionManager.getInstance().addEngGroup(engGroupVo);
			
			// An alternate gets a record of its own only when its box is ticked and its trimmed ID
			// differs exactly, case included, from the main ID; otherwise its reference falls back
			// to the main ID. Example: main SER001 with billing ticked as SER001B adds a second
			// record and billToId becomes SER001B; billing ticked but typed SER001 adds nothing
			// and billToId is SER001.
			String billId = billAddressPane.txtId.getText().trim();
			if (billAddressPane.getCheckBox().isSelected()
					&& !billId.equals(cvaddr.getId())) {
				CustomerVendorAddressVO billCVAddr = billAddressPane.getUIData();
				AddressServerActionManager.getInstance()
						.addCustomerVendorAddress(billCVAddr);
			} else {
				billId = cvaddr.getId();
			}

			String shipId = shipAddressPane.txtId.getText().trim();
			if (shipAddressPane.getCheckBox().isSelected()
					&& !shipId.equals(cvaddr.getId())) {
				CustomerVendorAddressVO shipCVAddr = shipAddressPane.getUIData();
				AddressServerActionManager.getInstance()
						.addCustomerVendorAddress(shipCVAddr);
			} else {
				shipId = cvaddr.getId();
			}

			String printId = returnAddressPane.txtId.getText().trim();
			if (returnAddressPane.getCheckBox().isSelected()
					&& !printId.equals(cvaddr.getId())) {
				CustomerVendorAddressVO printCVAddr = returnAddressPane.getUIData();
				AddressServerActionManager.getInstance()
						.addCustomerVendorAddress(printCVAddr);
			} else {
				printId = cvaddr.getId();
			}
			// Clearing before the read and again after the update keeps getCompanySettings from
			// handing back a copy cached before this save.
			CompanySettingServerActionManager.clearCache();
			this.vo = CompanySettingServerActionManager.getInstance()
					.getCompanySettings();
			// A server with no settings yet (first initialization) gets new ones from this page.
			if (this.vo == null) {
				this.vo = new CompanyVO();
			}
			// Only the ID, company name and three address references change; every other setting
			// keeps its fetched value. The name comes from the main pane, trimmed.
			this.vo.setId(cvaddr.getId());
			this.vo.setCompanyName(cvaddr.getName());
			this.vo.setBillToId(billId);
			this.vo.setShipToId(shipId);
			this.vo.setReturnAddressId(printId);
			// updateCompanyId is sent before updateCompanySettings, and both carry the same main
			// ID.
			CompanySettingServerActionManager.getInstance().updateCompanyId(
					vo.getId());
			CompanySettingServerActionManager.getInstance().updateCompanySettings(
					this.vo);
			CompanySettingServerActionManager.clearCache();
			// The assignment resets isNext, so a later save skips the placeholder step unless
			// setIsNext(false) is called again.
			return isNext = true;
		} catch (Exception e) {
			CommonUI.showException(InitCompanyAddressPane.this, e);
			return false;
		}
	}

	@Override
	public Vector<String> checkError() {
		String addressID = addressPane.getTxtId().getText();
		String addressName = addressPane.getTxtName().getText();
		String billAddressID = billAddressPane.getTxtId().getText();
		String billAddressName = billAddressPane.getTxtName().getText();
		String shipAddressID = shipAddressPane.getTxtId().getText();
		String shipAddressName = shipAddressPane.getTxtName().getText();
		String returnAddressID = returnAddressPane.getTxtId().getText();
		String returnAddressName = returnAddressPane.getTxtName().getText();
		Vector<String> errors = new Vector<String>();
		if (addressPane.getTxtId() == null || ("").equals(addressID.trim())
				|| addressID.isEmpty()) {
			errors
					.add(CompanySettingsUtil
							.getString("InitCompanyAddressPane.ErrorCompanyIDisEmpty"));
		}

		if (addressPane.getTxtName() == null || ("").equals(addressName.trim())
				|| addressName.isEmpty()) {
			errors
					.add(CompanySettingsUtil
							.getString("InitCompanyAddressPane.ErrorCompanyNameisEmpty"));
		}
		// Reads the checkBox field directly. It is the same object getCheckBox returns unless
		// setCheckBox has replaced it.
		if (billAddressPane.checkBox.isSelected()) {
			if (billAddressPane.getTxtId() == null
					|| ("").equals(billAddressID.trim())
					|| billAddressID.isEmpty()) {
				errors
						.add(CompanySettingsUtil
								.getString("InitCompanyAddressPane.ErrorBillingAddressIDisEmpty"));
			}
			if (billAddressPane.getTxtName() == null
					|| ("").equals(billAddressName.trim())
					|| billAddressName.isEmpty()) {
				errors
						.add(CompanySettingsUtil
								.getString("InitCompanyAddressPane.ErrorBillingAddressNameisEmpty"));
			}
		}

		if (shipAddressPane.checkBox.isSelected()) {
			if (shipAddressPane.getTxtId() == null
					|| ("").equals(shipAddressID.trim())
					|| shipAddressID.isEmpty()) {
				errors
						.add(CompanySettingsUtil
								.getString("InitCompanyAddressPane.ErrorShippingAddressIDisEmpty"));
			}
			if (shipAddressPane.getTxtName() == null
					|| ("").equals(shipAddressName.trim())
					|| shipAddressName.isEmpty()) {
				errors
						.add(CompanySettingsUtil
								.getString("InitCompanyAddressPane.ErrorShippingAddressNameisEmpty"));
			}
		}
		if (returnAddressPane.checkBox.isSelected()) {
			if (returnAddressPane.getTxtId() == null
					|| ("").equals(returnAddressID.trim())
					|| returnAddressID.isEmpty()) {
				errors
						.add(CompanySettingsUtil
								.getString("InitCompanyAddressPane.ErrorPrintingAddressIDisEmpty"));
			}
			if (returnAddressPane.getTxtName() == null
					|| ("").equals(returnAddressName.trim())
					|| returnAddressName.isEmpty()) {
				errors
						.add(CompanySettingsUtil
								.getString("InitCompanyAddressPane.ErrorPrintingAddressNameisEmpty"));
			}

		}
		return errors;
	}

	public Vector<String> checkWaring() {
		addressPane.getTxtId().getText();
		String addressAddress = addressPane.getTxtAddress().getText();
		String addressAddress2 = addressPane.getTxtAddress2().getText();
		String addressCity = addressPane.getTxtCity().getText();
		String addressZip = addressPane.getTxtZip().getText();
		String addressCountry = addressPane.getTxtCountry().getText();

		String billAddressID = billAddressPane.getTxtId().getText();
		String billAddress = billAddressPane.getTxtAddress().getText();
		String billAddress2 = billAddressPane.getTxtAddress2().getText();
		String billAddressCity = billAddressPane.getTxtCity().getText();
		String billAddressZip = billAddressPane.getTxtZip().getText();
		String billAddressCountry = billAddressPane.getTxtCountry().getText();

		String shipAddressId = shipAddressPane.getTxtId().getText();
		String shipAddress = shipAddressPane.getTxtAddress().getText();
		String shipAddress2 = shipAddressPane.getTxtAddress2().getText();
		String shipAddressCity = shipAddressPane.getTxtCity().getText();
		String shipAddressZip = shipAddressPane.getTxtZip().getText();
		String shipAddressCountry = shipAddressPane.getTxtCountry().getText();

		String retuanAddressId = returnAddressPane.getTxtId().getText();
		String returnAddress = returnAddressPane.getTxtAddress().getText();
		String returnAddress2 = returnAddressPane.getTxtAddress2().getText();
		String returnAddressCity = returnAddressPane.getTxtCity().getText();
		String returnAddressZip = returnAddressPane.getTxtZip().getText();
		String returnAddressCountry = returnAddressPane.getTxtCountry()
				.getText();
		Vector<String> warnings = new Vector<String>();
		if (addressPane.getTxtAddress() == null
				|| ("").equals(addressAddress.trim()) || addressAddress.isEmpty()) {
			warnings
					.addElement(CompanySettingsUtil
							.getString("InitCompanyAddressPane.WarningProposalCompanyAddressFill"));
		}
		if (addressPane.getTxtAddress2() == null
				|| ("").equals(addressAddress2.trim())
				|| addressAddress2.isEmpty()) {
			warnings
					.addElement(CompanySettingsUtil
							.getString("InitCompanyAddressPane.WarningProposalCompanyAddress2Fill"));
		}
		if (addressPane.getTxtCity() == null
				|| ("").equals(addressCity.trim()) || addressCity.isEmpty()) {
			warnings
					.addElement(CompanySettingsUtil
							.getString("InitCompanyAddressPane.WarningProposalCompanyCityFill"));
		}
		if (addressPane.getTxtZip() == null
				|| ("").equals(addressZip.trim()) || addressZip.isEmpty()) {
			warnings
					.addElement(CompanySettingsUtil
							.getString("InitCompanyAddressPane.WarningProposalCompanyZipFill"));
		}
		if (addressPane.getTxtCountry() == null
				|| ("").equals(addressCountry.trim())
				|| addressCountry.isEmpty()) {
			warnings
					.addElement(CompanySettingsUtil
							.getString("InitCompanyAddressPane.WarningProposalCompanyCountryFill"));
		}

		// The suffix check is skipped for a blank ID, which checkError reports instead. Example:
		// billing ID SER001X ends in X, so the warning text is followed by SER001XB; SER001b
		// passes because the comparison ignores case.
		if (billAddressPane.checkBox.isSelected()) {
			if (billAddressPane.getTxtId() != null
					&& !("").equals(billAddressID.trim())) {
				// The bill ID is trimmed before its last character is read, like the ship and
				// print IDs.
				String s = billAddressID.trim().substring(billAddressID.trim().length() - 1,
						billAddressID.trim().length());
				if (!s.equalsIgnoreCase("b")) {
					warnings
							.addElement(CompanySettingsUtil
									.getString("InitCompanyAddressPane.WarningBillIDChangeTo")
									+ billAddressID.trim() + "B");
				}
			}
			if (billAddressPane.getTxtAddress() == null
					|| ("").equals(billAddress.trim()) || billAddress.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarningBillAddressFill"));
			}
			if (billAddressPane.getTxtAddress2() == null
					|| ("").equals(billAddress2.trim())
					|| billAddress2.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarningBillAddress2Fill"));
			}
			if (billAddressPane.getTxtCity() == null
					|| ("").equals(billAddressCity.trim())
					|| billAddressCity.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarninglBillCityFill"));
			}
			if (billAddressPane.getTxtZip() == null
					|| ("").equals(billAddressZip.trim())
					|| billAddressZip.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarninglBillZipFill"));
			}
			if (billAddressPane.getTxtCountry() == null
					|| ("").equals(billAddressCountry.trim())
					|| billAddressCountry.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarninglBillCountryFill"));
			}
		}

		// Same rule with the letter S: an ID of 7S passes, while 7 produces the hint 7S.
		if (shipAddressPane.checkBox.isSelected()) {
			if (shipAddressPane.getTxtId() != null
					&& !("").equals(shipAddressId.trim())) {
				String s = shipAddressId.trim().substring(
						shipAddressId.trim().length() - 1,
						shipAddressId.trim().length());
				if (!s.equalsIgnoreCase("s")) {
					warnings
							.addElement(CompanySettingsUtil
									.getString("InitCompanyAddressPane.WarningShippingIDChangeTo")
									+ shipAddressId.trim() + "S");
				}
			}
			if (shipAddressPane.getTxtAddress() == null
					|| ("").equals(shipAddress.trim()) || shipAddress.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarningShipAddressFill"));
			}
			if (shipAddressPane.getTxtAddress2() == null
					|| ("").equals(shipAddress2.trim()) || shipAddress2.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarningShipAddress2Fill"));
			}
			if (shipAddressPane.getTxtCity() == null
					|| ("").equals(shipAddressCity.trim())
					|| shipAddressCity.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarninglShipCityFill"));
			}
			if (shipAddressPane.getTxtZip() == null
					|| ("").equals(shipAddressZip.trim())
					|| shipAddressZip.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarninglShipZipFill"));
			}
			if (shipAddressPane.getTxtCountry() == null
					|| ("").equals(shipAddressCountry.trim())
					|| shipAddressCountry.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarninglShipCountryFill"));
			}
		}
		// Same rule with the letter P, matching the name given to returnAddressPane.
		if (returnAddressPane.checkBox.isSelected()) {
			if (returnAddressPane.getTxtId() != null
					&& !("").equals(retuanAddressId.trim())) {
				String s = retuanAddressId.trim().substring(
						retuanAddressId.trim().length() - 1,
						retuanAddressId.trim().length());
				if (!s.equalsIgnoreCase("p")) {
					warnings
							.addElement(CompanySettingsUtil
									.getString("InitCompanyAddressPane.WarningPrintIDChangeTo")
									+ retuanAddressId.trim() + "P");
				}
			}
			if (returnAddressPane.getTxtAddress() == null
					|| ("").equals(returnAddress.trim())
					|| returnAddress.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarningPrintAddressFill"));
			}
			if (returnAddressPane.getTxtAddress2() == null
					|| ("").equals(returnAddress2.trim())
					|| returnAddress2.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarningPrintAddress2Fill"));
			}
			if (returnAddressPane.getTxtCity() == null
					|| ("").equals(returnAddressCity.trim())
					|| returnAddressCity.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarninglPrintCityFill"));
			}
			if (returnAddressPane.getTxtZip() == null
					|| ("").equals(returnAddressZip.trim())
					|| returnAddressZip.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarninglPrintZipFill"));
			}
			if (returnAddressPane.getTxtCountry() == null
					|| ("").equals(returnAddressCountry.trim())
					|| returnAddressCountry.isEmpty()) {
				warnings
						.addElement(CompanySettingsUtil
								.getString("InitCompanyAddressPane.WarninglPrintCountryFill"));
			}
		}
		return warnings;
	}

	@Override
	public String getInitStep() {
		return "SetCompanyAddresses";
	}

	/**
	 * Both flags are constant and do not depend on page state.
	 */
	@Override
	public boolean showErrorMessage() {
		return true;
	}

	@Override
	public boolean showWaringMessage() {
		return true;
	}

	@Override
	public String getDecription() {
		return (CompanySettingsUtil
				.getString("InitCompanyAddressPane.Decription"));
	}

	@Override
	public String getRemark() {
		return null;
	}

	/**
	 * Acts only when an alternate's box ends up ticked; unticking leaves the ID as it is. The pane
	 * is found as the checkbox's grandparent (checkbox in topPanel, topPanel in AddressPane), so
	 * the checkbox must stay a direct child of topPanel for the cast to hold. A blank ID, or one
	 * equal to the main ID ignoring case, gets the pane's letter so the alternate becomes a
	 * separate record.
	 */
	private ActionListener checkBoxCheckListener = new ActionListener() {

		public void actionPerformed(ActionEvent e) {
			if((e.getSource() instanceof JCheckBox	)  && ((JCheckBox)(e.getSource())).isSelected()){
				AddressPane panel = (AddressPane)((JCheckBox)(e.getSource())).getParent().getParent();
			JTextField txtId = panel.getTxtId();
			JTextField addressTxtId = addressPane.getTxtId();
			if(txtId.getText().trim().equalsIgnoreCase(addressTxtId.getText().trim()) || txtId.getText().trim().equals("")){
				// Below 10 characters the letter is appended; at 10 or more the last character is
				// replaced. Example: SER001 becomes SER001B, ABCDEFGHIJ becomes ABCDEFGHIB, and a
				// blank ID becomes just the letter, such as S.
				if(txtId.getText().trim().length() < 10){
				txtId.setText(txtId.getText().trim() + panel.getName().trim());
				}else{
					String str = txtId.getText().trim().substring(0,txtId.getText().trim().length()-1);
					txtId.setText(str+panel.getName().trim());
				}
			}
			}
		}
	};

	/**
	 * Copies the trimmed main ID into each alternate whose box is clear, so an untouched alternate
	 * tracks the main record and saveUIData maps it to the main ID. Ticked alternates keep their
	 * own text.
	 */
	private void idChanged() {
		String id = addressPane.getTxtId().getText().trim();
		if (!billAddressPane.getCheckBox().isSelected())
			billAddressPane.getTxtId().setText(id);
		if (!shipAddressPane.getCheckBox().isSelected())
			shipAddressPane.getTxtId().setText(id);
		if (!returnAddressPane.getCheckBox().isSelected())
			returnAddressPane.getTxtId().setText(id);
	}

	/**
	 * Same mirroring for the name, which is also what checkError tests on unticked panes if they
	 * are later ticked.
	 */
	private void nameChanged() {
		String name = addressPane.getTxtName().getText().trim();
		if (!billAddressPane.getCheckBox().isSelected())
			billAddressPane.getTxtName().setText(name);
		if (!shipAddressPane.getCheckBox().isSelected())
			shipAddressPane.getTxtName().setText(name);
		if (!returnAddressPane.getCheckBox().isSelected())
			returnAddressPane.getTxtName().setText(name);
	}

	/**
	 * Because the copy is trimmed, a trailing space typed in the main field does not reach the
	 * alternates until more text follows it; for example, Main St with a trailing space mirrors as
	 * Main St.
	 */
	private void addressChanged() {
		String addr = addressPane.getTxtAddress().getText().trim();
		if (!billAddressPane.getCheckBox().isSelected())
			billAddressPane.getTxtAddress().setText(addr);
		if (!shipAddressPane.getCheckBox().isSelected())
			shipAddressPane.getTxtAddress().setText(addr);
		if (!returnAddressPane.getCheckBox().isSelected())
			returnAddressPane.getTxtAddress().setText(addr);
	}

	private void address2Changed() {
		String addr2 = addressPane.getTxtAddress2().getText().trim();
		if (!billAddressPane.getCheckBox().isSelected())
			billAddressPane.getTxtAddress2().setText(addr2);
		if (!shipAddressPane.getCheckBox().isSelected())
			shipAddressPane.getTxtAddress2().setText(addr2);
		if (!returnAddressPane.getCheckBox().isSelected())
			returnAddressPane.getTxtAddress2().setText(addr2);
	}

	/**
	 * Same mirroring for the city.
	 */
	private void cityChanged() {
		String city = addressPane.getTxtCity().getText().trim();
		if (!billAddressPane.getCheckBox().isSelected())
			billAddressPane.getTxtCity().setText(city);
		if (!shipAddressPane.getCheckBox().isSelected())
			shipAddressPane.getTxtCity().setText(city);
		if (!returnAddressPane.getCheckBox().isSelected())
			returnAddressPane.getTxtCity().setText(city);
	}

	/**
	 * Same mirroring for the country, which sits in the nested zip panel of each alternate.
	 */
	private void countryChanged() {
		String country = addressPane.getTxtCountry().getText().trim();
		if (!billAddressPane.getCheckBox().isSelected())
			billAddressPane.getTxtCountry().setText(country);
		if (!shipAddressPane.getCheckBox().isSelected())
			shipAddressPane.getTxtCountry().setText(country);
		if (!returnAddressPane.getCheckBox().isSelected())
			returnAddressPane.getTxtCountry().setText(country);

	}

	/**
	 * Same mirroring for the zip.
	 */
	private void zipChanged() {
		String zip = addressPane.getTxtZip().getText().trim();
		if (!billAddressPane.getCheckBox().isSelected())
			billAddressPane.getTxtZip().setText(zip);
		if (!shipAddressPane.getCheckBox().isSelected())
			shipAddressPane.getTxtZip().setText(zip);
		if (!returnAddressPane.getCheckBox().isSelected())
			returnAddressPane.getTxtZip().setText(zip);
	}

	/**
	 * Passing false makes the next saveUIData fill placeholder IDs and names into blank fields
	 * before saving.
	 */
	public void setIsNext(boolean next) {
		this.isNext = next;
	}

	/**
	 * One address block: a header (a plain label for the main pane, a checkbox otherwise) above a
	 * grid of ID, name, two address lines and city, plus a nested panel holding zip and country.
	 * The component name is the suffix letter read by checkBoxCheckListener.
	 */
	class AddressPane extends JPanel {
		private JPanel topPanel = new JPanel();
		/**
		 * Starts with the same placeholder ID and name that saveUIData uses when it fills blanks.
		 */
		private LengthLimitedTextField txtId = new LengthLimitedTextField("SER001",
				ID_COLUMNS);
		private LengthLimitedTextField txtName = new LengthLimitedTextField(
				"YOUR COMPANY NAME", NAME_COLUMNS, false);
		private LengthLimitedTextField txtAddress = new LengthLimitedTextField(
				ADDRESS_COLUMNS, false);

		private LengthLimitedTextField txtAddress2 = new LengthLimitedTextField(
				ADDRESS2_COLUMNS, false);
		private LengthLimitedTextField txtCity = new LengthLimitedTextField(
				CITY_COLUMNS, false);
		private LengthLimitedTextField txtZip = new LengthLimitedTextField(
				ZIP_COLUMNS, false);
		private LengthLimitedTextField txtCountry = new LengthLimitedTextField(
				COUNTRY_COLUMNS, false);
		/**
		 * Created for every pane, but added to the layout only when the title is non-empty.
		 */
		private JCheckBox checkBox;

		/**
		 * Main-pane form: an empty name and title give a label header and fields that are never
		 * disabled.
		 */
		public AddressPane() {
			this("", "");
		}

		public AddressPane(String name, String title) {
			this.setLayout(new BorderLayout());
			this.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
			this.setBackground(WizardUI.WIZARD_BACKGROUND);
			TableLayoutEx layout = null;
			JPanel zipPanel = new JPanel(new TableLayoutEx(new double[] {
					-1.0, -2.0, -1.0 },
					new double[] { -2.0 }, 5, 2));
			zipPanel.setOpaque(false);
			topPanel.setOpaque(false);
			// The name is set on both this panel and topPanel; checkBoxCheckListener reads it from
			// the AddressPane.
			this.setName(name);
			topPanel.setName(name);

			layout = new TableLayoutEx(new double[] { -2.0,
					-1.0, -2.0, -1.0 },
					new double[] { -2.0, -2.0,
							-2.0, -2.0 }, 5,
					2);
			topPanel.setLayout(layout);

			checkBox = new JCheckBox(title);
			checkBox.setOpaque(false);
			// Makes topPanel's fields follow the box. setAllEnabled changes only text fields,
			// labels and nested panels, so the checkbox itself stays enabled and can be unticked
			// again.
			checkBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setAllEnabled(topPanel, checkBox.isSelected());
				}
			});
			if(("").equalsIgnoreCase(title)){
				topPanel.add(new JLabel(CompanySettingsUtil.getString("AddressPane.CompanyAddressTitle")), "0,0,3,0");
			}else{
				topPanel.add(checkBox, "0,0,3,0");
			}
			
			txtName.setPreferredSize(new Dimension(10, 10));
			topPanel.add(WizardUI.createRequisiteLabel(CompanySettingsUtil.getString("AddressPane.IDLabel")), "0,1");
			topPanel.add(txtId, "1,1");

			topPanel.add(WizardUI.createRequisiteLabel(CompanySettingsUtil.getString("AddressPane.NameLabel")), "2,1");
			topPanel.add(txtName, "3,1");
			topPanel.add(new JLabel(CompanySettingsUtil.getString("AddressPane.Address1Label")), "0,2");
			topPanel.add(txtAddress, "1,2");
			topPanel.add(new JLabel(CompanySettingsUtil.getString("AddressPane.Address2Label")), "2,2");
			topPanel.add(txtAddress2, "3,2");
			topPanel.add(new JLabel(CompanySettingsUtil.getString("AddressPane.CityLabel")), "0,3");
			topPanel.add(txtCity, "1,3");
			topPanel.add(new JLabel(CompanySettingsUtil.getString("AddressPane.ZipLabel")), "2,3");
			topPanel.add(zipPanel, "3,3");
			zipPanel.add(txtZip, "0,0");
			zipPanel.add(new JLabel(CompanySettingsUtil.getString("AddressPane.CountryLabel")), "1,0");
			zipPanel.add(txtCountry, "2,0");

			// Alternates start disabled because a new checkbox is clear; the main pane skips this
			// step and stays editable.
			if (!("").equalsIgnoreCase(title)) {
				setAllEnabled(topPanel, checkBox.isSelected());
			}
			add(topPanel, BorderLayout.CENTER);
		}

		/**
		 * A null record leaves the fields as they are. Zip is set after country, but neither field
		 * has a listener that depends on the order.
		 */
		public void setVO(CustomerVendorAddressVO vo) {
			if (vo != null) {
				txtId.setText(vo.getId());
				txtName.setText(vo.getName());
				txtAddress.setText(vo.getAddress());
				txtAddress2.setText(vo.getAddress2());
				txtCity.setText(vo.getCity());
				txtCountry.setText(vo.getCountry());
				txtZip.setText(vo.getZip());
			}
		}

		/**
		 * Builds a fresh record from the trimmed field texts, whether or not the fields are
		 * enabled. Weight unit, language (taken from the client locale) and type are fixed here
		 * rather than read from the form.
		 */
		public CustomerVendorAddressVO getUIData() {
			CustomerVendorAddressVO cvaddrVo = new CustomerVendorAddressVO();
			cvaddrVo.setId(txtId.getText().toString().trim());
			cvaddrVo.setName(txtName.getText().toString().trim());
			cvaddrVo.setAddress(txtAddress.getText().toString().trim());
			cvaddrVo.setAddress2(txtAddress2.getText().toString().trim());
			cvaddrVo.setCity(txtCity.getText().toString().trim());
			cvaddrVo.setZip(txtZip.getText().toString().trim());
			cvaddrVo.setCountry(txtCountry.getText().toString().trim());
			cvaddrVo.setWeightUnit("KG");
			cvaddrVo.setLanguage(ClientContext.getLocale().toString());
			cvaddrVo.setType(Constant.CVAddressType.DEPARTMENT);
			return cvaddrVo;
		}

		/**
		 * Walks the container's children, enabling or disabling text fields and labels and
		 * recursing into nested JPanels such as the zip/country panel; other component types,
		 * JCheckBox included, are left alone. setVO passes the AddressPane itself, and the
		 * recursion reaches topPanel through it.
		 */
		public void setAllEnabled(JPanel panel, boolean value) {
			Component[] component = panel.getComponents();
			for (int i = 0; i < component.length; i++) {
				if (component[i] instanceof JTextField) {
					JTextField text = (JTextField) component[i];
					text.setEnabled(value);
				} else if (component[i] instanceof JLabel) {
					JLabel label = (JLabel) component[i];
					label.setEnabled(value);
				} else if (component[i] instanceof JPanel) {
					JPanel childPanel = (JPanel) component[i];
					setAllEnabled(childPanel, value);
				}
			}
			panel.repaint();
			panel.validate();
		}

		public LengthLimitedTextField getTxtId() {
			return txtId;
		}

		/**
		 * Replacing a field only swaps the reference. The new field is not added to topPanel, and
		 * the document listeners the page attached stay on the old field's document.
		 */
		public void setTxtId(LengthLimitedTextField txtId) {
			this.txtId = txtId;
		}

		public JTextField getTxtName() {
			return txtName;
		}

		public void setTxtName(LengthLimitedTextField txtName) {
			this.txtName = txtName;
		}

		public JTextField getTxtAddress() {
			return txtAddress;
		}

		public void setTxtAddress(LengthLimitedTextField txtAddress) {
			this.txtAddress = txtAddress;
		}

		public JTextField getTxtAddress2() {
			return txtAddress2;
		}

		public void setTxtAddress2(LengthLimitedTextField txtAddress2) {
			this.txtAddress2 = txtAddress2;
		}

		public JTextField getTxtCity() {
			return txtCity;
		}

		public void setTxtCity(LengthLimitedTextField txtCity) {
			this.txtCity = txtCity;
		}

		public JTextField getTxtZip() {
			return txtZip;
		}

		public void setTxtZip(LengthLimitedTextField txtZip) {
			this.txtZip = txtZip;
		}

		public JTextField getTxtCountry() {
			return txtCountry;
		}

		public void setTxtCountry(LengthLimitedTextField txtCountry) {
			this.txtCountry = txtCountry;
		}

		public JPanel getTopPanel() {
			return topPanel;
		}

		/**
		 * The replacement is not added to this panel, though the checkbox listener reads the field
		 * and so toggles whichever panel it holds.
		 */
		public void setTopPanel(JPanel topPanel) {
			this.topPanel = topPanel;
		}

		public JCheckBox getCheckBox() {
			return checkBox;
		}

		/**
		 * A replacement checkbox is not added to the layout and carries none of the listeners,
		 * while checkError, checkWaring and saveUIData read whatever box this field holds.
		 */
		public void setCheckBox(JCheckBox checkBox) {
			this.checkBox = checkBox;
		}
	}
}
