/*
 * Shows one customer, vendor or department address as a tabbed detail screen with an audit row and
 * window buttons below it. The constructor records the type, builds the panes and lays out the
 * window with only the general tab. retrieveVO reads an address by type and id and wraps it with
 * the quality flag and type; setVO unpacks that wrapper, fills every pane and rebuilds the tabs
 * through isShown. The fields vo, type and qualityEditable are shared by the button listeners,
 * retrieveVO and the print methods, so setVO has to run before any of these can read a valid
 * address.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.common.CustomerVendorAddressTotalInfo;
import bb.common.CustomerVendorAddressVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUIContactsPane;
import bb.gui.addr.AddressUISalesCodePane;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.YesNoTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Detail window for one customer, vendor or department address: general, customer, vendor,
 * quality, contacts, carrier, SG and sales code tabs, an audit line and printing support. The type
 * picks the server calls when the company keeps addresses separate.
 */
public class CVAddressUI extends ClientUI implements DetailUI, PrintableDetailUI {
	/**
	 * Built while the fields are set up, before the constructor body runs; setVO turns its update
	 * button on or off, and refresh clicks its refresh button.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);

	/**
	 * Null until setVO runs; isShown, retrieveVO with a null key, the update button and the print
	 * data all read it.
	 */
	CustomerVendorAddressVO vo = null;

	/**
	 * Handed to the server calls, the add pane and the update screen; setVO replaces it with the
	 * type carried by the wrapper.
	 */
	String type = Constant.CVAddressType.ALL;

	/**
	 * Taken from the wrapper in setVO, then given to the quality pane and the update screen.
	 */
	boolean qualityEditable = false;

	JTabbedPane tabPane = new JTabbedPane();

	CVAddressUIGeneralPane generalPane = null;

	CVAddressUICustomerPane customerPane = null;

	CVAddressUIVendorPane vendorPane = null;

	CVAddressUIQualityPane qualityPane = null;

	AddressUIContactsPane contactsPane = new AddressUIContactsPane(true);

	CVAddressUICarriePane carriePane = new CVAddressUICarriePane(true);

	CVAddressUISGPane sgPane = new CVAddressUISGPane();

	AddressUISalesCodePane salesCodePane = new AddressUISalesCodePane();

	/**
	 * Made on the first call to getConcretSettingPane; until then getConcretGenerator passes null.
	 */
	CVAddressPrintSettingPane printSettingPane = null;

	/**
	 * The four audit fields are read-only and filled by setVO in the row at the bottom of the
	 * window.
	 */
	private JTextField txtCreateDate = new DisplayTextField();

	private JTextField txtOrigin = new DisplayTextField();

	private JTextField txtLastChanged = new DisplayTextField();

	private JTextField txtLastChangedBy = new DisplayTextField();

	public CVAddressUI() {
		this(Constant.CVAddressType.ALL);
	}

	/**
	 * The type is set before the panes are built, because the general pane reads it.
	 */
	public CVAddressUI(String type) {
		this.type = type;
		generalPane = new CVAddressUIGeneralPane(this);
		customerPane = new CVAddressUICustomerPane(this);
		vendorPane = new CVAddressUIVendorPane(this);
		qualityPane = new CVAddressUIQualityPane(this);
		init();
		// Runs after init, once the tabs, the audit row and the buttons are in place.
		ClientUtil.setupWindow(this);
	}

	/**
	 * A null key reloads the shown address by its id.
	 */
	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		String pk = key == null ? vo.getId() : (String) key;
		CustomerVendorAddressVO tempvo = CVAddressActionManager.getAddressVO(this, type, pk);
		// When no address is found, null is returned without a wrapper.
		if (tempvo == null)
			return null;
		// The wrapper keeps the current quality flag and type, so setVO gets the same values back.
		return new CVAddressUIVO(tempvo, qualityEditable, type);
	}

	@Override
	public Object getLookUpPK(String text) {
		// The lookup text is used as the key unchanged, so retrieveVO receives the typed id.
		return text;
	}

	/**
	 * With separate addresses only the pane of the screen's type is shown; otherwise the customer
	 * and vendor panes follow the address's customer and vendor flags, and in one address book
	 * every address is a customer too, so its customer pane is always shown.
	 */
	private boolean isShown(String paneType) {
		// Example: with separate addresses and type VENDOR, the customer pane gives false and the
		// vendor pane true; with type ALL the flags decide instead.
		if (CompanySettingsUtil.isSeparateCVAddress(this) && !Constant.CVAddressType.ALL.equals(type))
			return paneType.equals(type);
		if (Constant.CVAddressType.CUSTOMER.equals(paneType))
			return !CompanySettingsUtil.isSeparateCVAddress(this) || !ClientUtil.isNullObject(vo.getCustomerFlag());
		// This also decides the quality tab, which setVO adds together with the vendor tab.
		return !ClientUtil.isNullObject(vo.getVendorFlag());
	}

	public void setVO(CVAddressUIVO uiVO) {
		// Type and flag are copied before the null check, so a wrapper without an address still
		// changes them while the panes keep the previous address.
		this.vo = uiVO.getCVVO();
		this.type = uiVO.getType();
		this.qualityEditable = uiVO.getQualityEditable();
		if (vo == null)
			return;
		windowButtonPane.getLookUpPane().setLookupText(vo.getId());
		setTitle(AddressUtil.getString("CVAddressUI.Title", new String[] { vo.getName(), vo.getId() }));

		generalPane.txtID.setText(vo.getId(), vo.isDeleted());
		generalPane.txtRemidID.setText(vo.getRemitId());
		generalPane.txtName.setText(vo.getName());
		generalPane.txtAddress.setText(vo.getAddress());
		generalPane.txtAddress2.setText(vo.getAddress2());
		generalPane.txtCity.setText(vo.getCity());
		generalPane.txtState.setText(vo.getState());
		generalPane.txtZip.setText(vo.getZip());
		generalPane.txtCountryCode.setText(vo.getCountryCode());
		generalPane.txtCountry.setText(vo.getCountry());
		generalPane.txtWeightUnit.setText(vo.getWeightUnit());
		generalPane.txtOfficePhone.setText(vo.getPhone());
		generalPane.txtOfficePhone2.setText(vo.getPhone2());
		generalPane.txtOfficeFax.setText(vo.getFax());
		generalPane.txtOfficeEmail.setText(vo.getEmail());
		generalPane.btnEmail.setEmail(vo.getEmail());
		generalPane.txtWebsite.setText(vo.getWebSite());
		generalPane.txtTaxIDNumber.setText(vo.getTaxId());
		generalPane.txtLanguage.setText(vo.getLanguage());
		generalPane.txtCurrency.setText(vo.getCurrency());
		generalPane.txtTaxPayerIDCode.setText(vo.getTaxPayerIDCode());
		generalPane.txtDepartmentAccount.setText(vo.getDepartmentAccount());
		generalPane.txtDepartmentDepositBank.setText(vo.getDepartmentDepositBank());
		generalPane.txtUseBackflush.setValue(vo.isUseBackflush());
		generalPane.txtComments.setText(vo.getComments());
		generalPane.multilingualPane.setItems(vo.getMultiDescription());

		// Read with the type just taken from the wrapper; a null result skips the balance fields
		// further down.
		CustomerVendorAddressTotalInfo info = uiVO.getCVAdressTotalInfo(type);

		customerPane.txtSpecialCustomercode.setText(vo.getSpecialVendorCode());
		customerPane.txtCustomerAccountNumber.setText(vo.getCustomerAccount());
		customerPane.txtSalesman.setText(vo.getSalesman());
		customerPane.txtIncoterm.setText(vo.getCustomerIncoterm());
		customerPane.txtIncotermPlacePort.setText(vo.getCustomerIncotermPlacePort());
		customerPane.txtCustomerTerms.setText(vo.getCustomerTerms());
		// toText turns a missing number into empty text rather than "null".
		customerPane.txtCreditLimit.setText(toText(vo.getCustomerCreditLimit()));
		customerPane.txtCustomerDiscount.setText(toText(vo.getCustomerDiscount()));
		customerPane.txtCustomerTaxCode.setText(vo.getCustomerTaxCode());
		customerPane.txtCustomerTaxRate.setText(toText(vo.getCustomerTaxRate()));
		customerPane.txtStandardShippingTimeInDays.setText(toText(vo.getCustomerShippingDays()));
		customerPane.txtDepositBank.setText(vo.getCustomerDepositBank());
		// Duty free is shown as the raw text true or false, whereas hold is passed through
		// YesNoTextField for a translated yes or no.
		customerPane.rDutyFree.setText(String.valueOf(vo.isDutyFree()));
		customerPane.txtValidDate.setDate(vo.getValidDate());
		customerPane.txtComments.setText(vo.getCustomerComments());
		customerPane.txtParent.setText(vo.getParent());
		customerPane.txtHold.setText(YesNoTextField.getI18nString(String.valueOf(vo.isCustomerHold())));
		customerPane.setAddressID(vo.getId());
		customerPane.setVO(vo);

		vendorPane.txtVendorType.setText(vo.getVendorFlag());
		vendorPane.txtSpecialVendorCode.setText(vo.getSpecialVendorCode());
		vendorPane.txtVendorCategory.setText(vo.getVendorCategory());
		vendorPane.txtVendorQualityStatus.setText(vo.getQualityStatus());
		vendorPane.txtCriticalLevel.setText(vo.getCriticalLevel());
		vendorPane.txtVendorAccountNumber.setText(vo.getVendorId());
		vendorPane.txtIncoterm.setText(vo.getVendorIncoterm());
		vendorPane.txtVendorIncotermPlacePort.setText(vo.getVendorIncotermPlacePort());
		vendorPane.txtVendormTerms.setText(vo.getVendorTerms());
		vendorPane.txtCreditLimit.setText(toText(vo.getVendorCreditLimit()));
		vendorPane.txtVendorDiscount.setText(toText(vo.getVendorDiscount()));
		vendorPane.useVTax.setValue(vo.isUseVTaxRate());
		vendorPane.txtVendorTaxRate.setText(toText(vo.getVendorTaxRate()));
		vendorPane.txtVendorShippingDays.setText(toText(vo.getVendorShippingDays()));
		vendorPane.txtDepositBank.setText(vo.getVendorDepositBank());
		vendorPane.txtUseBackflush.setValue(vo.isUseBackflush());
		vendorPane.txtComments.setText(vo.getVendorComments());
		vendorPane.setAddressID(vo.getId());
		vendorPane.setVO(vo);

		// Without totals, the eight balance fields keep whatever text they had before.
		if (info != null) {
			customerPane.txtCurrentBal.setText(toText(info.getARCurrentBalance()));
			customerPane.txtPastDue.setText(toText(info.getARPaseDueBalance()));
			customerPane.txtPaymentsAndDue.setText(toText(info.getARPaymentDue()));
			customerPane.txtSaleslast12Months.setText(toText(info.getARSalesOrder12Months()));
			vendorPane.txtcurrentBalance.setText(toText(info.getAPCurrentBalance()));
			vendorPane.txtPastDue.setText(toText(info.getAPPaseDueBalance()));
			vendorPane.txtPaidAddDue.setText(toText(info.getAPPaymentDue()));
			vendorPane.txtPurchaseslast12Months.setText(toText(info.getAPPurchaseOrder12Months()));
		}

		qualityPane.setVO(vo);
		qualityPane.setQualityEitable(qualityEditable);
		// Contacts come from the address itself, while the SG and sales code panes load their data
		// by the address id.
		contactsPane.getTable().installTableData(vo.getContacts());
		carriePane.setVO(vo);
		sgPane.loadData(vo.getId());
		salesCodePane.loadData(vo.getId());

		// All tabs are removed and added again so that the set matches this address; general,
		// contacts, carrier, SG and sales code are always present.
		tabPane.removeAll();
		tabPane.add(generalPane, AddressUtil.getString("CVAddressUI.General"));
		if (isShown(Constant.CVAddressType.CUSTOMER))
			tabPane.add(customerPane, AddressUtil.getString("CVAddressUI.Customer"));
		if (isShown(Constant.CVAddressType.VENDOR)) {
			tabPane.add(vendorPane, AddressUtil.getString("CVAddressUI.Vendor"));
			tabPane.add(qualityPane, AddressUtil.getString("CVAddressUIQualityPane.Document"));
		}
		tabPane.add(contactsPane, AddressUtil.getString("CVAddressUI.Contacts"));
		tabPane.add(carriePane, AddressUtil.getString("CVAddressUI.Carrier"));
		tabPane.add(sgPane, AddressUtil.getString("CVAddressUI.SG"));
		tabPane.add(salesCodePane, AddressUtil.getString("CVAddressUI.SalesCode"));

		// Both dates are turned into local time text by ClientUtil.
		txtCreateDate.setText(ClientUtil.getTimeLocalString(vo.getADate()));
		txtOrigin.setText(vo.getOrigin());
		txtLastChanged.setText(ClientUtil.getTimeLocalString(vo.getLastChangeDate()));
		txtLastChangedBy.setText(vo.getLastChangeUser());

		// A deleted address shows the reactivate icon and can't be updated.
		if (!vo.isDeleted()) {
			generalPane.btnDelete.setIcon(IconStore.DELETE_ICON);
			generalPane.btnDelete.setToolTipText(AddressUtil.getString("CVAddressUI.InactivethisID"));
			windowButtonPane.getUpdateButton().setEnabled(true);
		} else {
			generalPane.btnDelete.setIcon(IconStore.RESET_ICON);
			generalPane.btnDelete.setToolTipText(AddressUtil.getString("CVAddressUI.ActivethisID"));
			windowButtonPane.getUpdateButton().setEnabled(false);
		}
		repaint();
	}

	/**
	 * Example: null gives "", and a value of 12.5 gives "12.5".
	 */
	private static String toText(Object value) {
		return value == null ? "" : value.toString();
	}

	/**
	 * Called once from the constructor; only the general tab is added here, and setVO adds the
	 * rest.
	 */
	private void init() {
		JPanel mainPane = new JPanel();
		this.setLayout(new BorderLayout());
		mainPane.setLayout(new BorderLayout());
		// Empty border of 10 pixels on the top, left and right sides and none at the bottom.
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		setTitle(AddressUtil.getString("CVAddressUI.DefaultTitle"));
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(tabPane, BorderLayout.CENTER);
		tabPane.add(generalPane, AddressUtil.getString("CVAddressUI.General"));

		// Four label and field pairs placed in a single row with gaps of 10; a cell is named as
		// "column,row", so "1,0" is the second column.
		JPanel lastChangedPane = new JPanel(new TableLayoutEx(new double[] {
				-2.0, -1.0,
				-2.0, -1.0,
				-2.0, -1.0,
				-2.0, -1.0 },
				new double[] { -2.0 }, 10, 10));
		lastChangedPane.add(new JLabel(AddressUtil.getString("CVAddressUI.CreateDate")), "0,0");
		lastChangedPane.add(txtCreateDate, "1,0");
		lastChangedPane.add(new JLabel(AddressUtil.getString("CVAddressUI.Origin")), "2,0");
		lastChangedPane.add(txtOrigin, "3,0");
		lastChangedPane.add(new JLabel(AddressUtil.getString("CVAddressUI.Lastchanged")), "4,0");
		lastChangedPane.add(txtLastChanged, "5,0");
		lastChangedPane.add(new JLabel(AddressUtil.getString("CVAddressUI.By")), "6,0");
		lastChangedPane.add(txtLastChangedBy, "7,0");
		// The audit row sits below the tabs inside the main pane, and the button pane sits below
		// both in the window.
		mainPane.add(lastChangedPane, BorderLayout.SOUTH);

		this.add(windowButtonPane, BorderLayout.SOUTH);

		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Uses the id of the shown address; a null screen from the action manager opens no
				// tab.
				ClientUI ui = CVAddressActionManager.createUpdateUI(CVAddressUI.this, vo.getId(), false, qualityEditable, type);
				if (ui != null)
					AbstractMainUI.getInstance().showTab(ui);
			}
		});
		windowButtonPane.getAddButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The add pane gets the current type, so a vendor screen adds vendors; the dialog
				// is shown without a null check.
				ClientUI ui = AddUI.createAddDialog(new CVAddressAddPane(type), CVAddressAddPane.getTitle(CVAddressUI.this, type));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		// The setting pane is made once and kept, so getConcretGenerator sees the same pane on
		// every call.
		if (printSettingPane == null)
			printSettingPane = new CVAddressPrintSettingPane(this);
		return printSettingPane;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// A new generator is made on each call, using whatever setting pane exists at that moment.
		return new CVAddressPrintGenerator(this, printSettingPane);
	}

	public void refresh() {
		// Reloads by clicking the refresh button, so it runs whatever listener the button pane
		// attached to it.
		windowButtonPane.getRefreshButton().doClick();
	}

	@Override
	public Object[] getTemplatePrintData() {
		// One element, the shown address, which is null before the first setVO.
		return new Object[] { vo };
	}
}
