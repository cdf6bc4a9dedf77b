/*
 * Builds and backs one step of a purchase-order wizard that shows and edits the order's general
 * header fields, such as buyer, carrier, currency, terms, acknowledgement and contract date. The
 * constructor first calls init to lay the widgets out in three columns, then copies each value
 * from the given PurchaseOrderVO into its widget. When the step is left, beforeLeave trims the
 * text fields and validates currency, exchange rate and budget amount. Only if all three pass does
 * it write the widget values back into the same VO object, so the caller sees the edits through
 * its own reference. The extra request-number, type, budget, purchase-method and submit-date
 * fields are placed on screen only when CompanySettingsUtil.isCosl returns true.
 */
package bb.gui.pur.po;

import bb.common.BB2TimeFactory;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.base.ProjectComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.lang.NumberUtils;

public class UWPurchaseOrderGeneralPane extends JPanel implements UpdateStep
{
    /**
     * Set to three columns with a 10-pixel gap in init, giving the left, middle and right panels
     * equal width.
     */
    GridLayout layout = new GridLayout();
    JPanel leftPane = new JPanel(new TableLayout(10, 0));
    JPanel midPane = new JPanel(new TableLayout(10, 0));
    JPanel rightPane = new JPanel(new TableLayout(10, 0));
    JLabel lbBuyer = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Buyer"));
    JTextField txtBuyer = new JTextField();
    ProjectComboBox txtProject = new ProjectComboBox();
    JLabel lbProject = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Project"));
    ChageOrderEditPane txtRevision = new ChageOrderEditPane();
    JLabel lbRevision = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ChangeOrder"));
    JComboBox txtIncoterm = new IncotermComboBox();
    JLabel lbIncoterm = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Incoterm"));
    JTextField txtPlacePort = new JTextField();
    JLabel lbPlacePort = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.PlacePort"));
    CarrierComboBox txtCarrier = new CarrierComboBox();
    JLabel lbWriteIn = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Writein"));
    JTextField txtWriteIn = new JTextField();
    JLabel lbCarrier = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Carrier"));

    JTextField txtCarrierAccount = new JTextField();
    JLabel lbCarrierAccount = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.CarrierAccount"));
    CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
    JLabel lbDebitAccount = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.DebitAccount"));
    /**
     * The order being edited; it is shared with the caller and changed in place by beforeLeave.
     * When it is null, nothing is loaded and beforeLeave writes nothing.
     */
    PurchaseOrderVO vo = null;
    JTextField txtRequestor = new JTextField();
    JLabel lbRequestor = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Requestor"));
    JTextField txtBuyerGroup = new JTextField();
    JLabel lbBuyerGroup = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.BuyerGroup"));
    LanguageComboBox txtLanguage = new LanguageComboBox();
    JLabel lbLanguage = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Language"));
    JLabel lbCurrency = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Currency"));
    CurrencyComboBox txtCurrency = new CurrencyComboBox(false, true);
    JLabel lbExchangeRate = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ExchangeRate"));
    /**
     * This is the currency combo box's own exchange-rate field, so the value shown here is the one
     * getCustomExchange reads back on save.
     */
    JTextField txtExchangeRate = txtCurrency.getTxtExchangeRate();

    TermsBrowsePane txtTerms = new TermsBrowsePane();
    JLabel lbTerms = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Terms"));
    JLabel lbAcknowledgement = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Acknowledgement"));
    JDatePicker txtAcknowledgement = new JDatePicker(null);
    YesNoComboBox cbAcknowledgement = new YesNoComboBox(false);
    /**
     * Holds the acknowledgement input; after loading an order it contains only the date picker or
     * only the yes/no combo, depending on whether the order already has an acknowledgement date.
     */
    JPanel plAcknowledgement = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 0));

    /**
     * Holds the resolved title text; the constructor appends the order number to it, so "Title"
     * for order PO100 becomes "Title # PO100".
     */
    String title = PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Title");
    /**
     * Holds already-resolved text from the resource lookup, which getDescription passes back to
     * getString as the key.
     */
    String descriptionKey = PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Desc");
    JLabel lbPrepay = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Prepay"));
    JLabel lbVendorRepresentative = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.VendorRepresentativeName"));
    JTextField txtVendorRepresentative = new JTextField();
    DisplayTextField txtPrepay = new DisplayTextField();
    JPanel plContractDate = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 0));
    JLabel lbContractDate = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ContractDate"));
    JDatePicker txtContractDate = new JDatePicker(null);



	// COSL Customized
	JPanel percentPane = new JPanel();
	JPanel infoPane = new JPanel();
	JLabel lbPORequestNumber = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PORequestNumber"));
	JTextField txtPORequestNumber = new JTextField();
	JLabel lbBudgetAmount = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.BudgetAmount"));
   JTextField txtBudgetAmount = new JTextField();
	JLabel lbPurchaseMethod = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PurchaseMethod"));
	JTextField txtPurchaseMethod = new JTextField();
	JLabel lbType = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Type"));
	JTextField txtType = new JTextField();
	JLabel lbSubmitDate = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.SubmitDate"));
	JDatePicker txtSubmitDate = new JDatePicker();


    public UWPurchaseOrderGeneralPane(PurchaseOrderVO vo)
    {
        // Layout must be built before loading, because the acknowledgement branch below replaces
        // the contents that init puts into plAcknowledgement.
        init();

        this.vo = vo;
        if (vo == null)
        {
            // With no order, the pane stays blank and the title gets no number suffix.
            return;
        }
        this.title = this.title + " # " + vo.getPurchaseOrderNumber();

        txtRevision.setText(vo.getChangeOrder());
        txtRevision.setCOComment(vo.getCoComments());

        txtCarrierAccount.setText(vo.getCarrierAccount());
        txtWriteIn.setText(vo.getCarrier());

        txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
        txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());

        // The exchange rate is formatted by ClientUtil before display; beforeLeave later parses it
        // back through the currency combo box.
        txtExchangeRate.setText(ClientUtil.getExchangeRateNumberString(vo.getExchange()));

        txtCurrency.setSelectedItem(vo.getCurrency());
        txtIncoterm.setSelectedItem(vo.getIncoterm());
        txtLanguage.setSelectedItem(vo.getLanguage());
        // The language box is also handed the whole order object, not only its selected value.
        txtLanguage.setValueObject(vo);
        txtPlacePort.setText(vo.getIncotermPlacePort());
        txtProject.setSelectedItem(vo.getProjectName());

        txtBuyerGroup.setText(vo.getBuyerGroup());
        txtRequestor.setText(vo.getRequester());
        txtBuyer.setText(vo.getBuyer());

        txtTerms.setText(vo.getTerms());

        txtVendorRepresentative.setText(vo.getVendorAcknowledge());
        txtPrepay.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApPrepay()));
        // Prepay stays editable unless the order carries an app number.
        if (!ClientUtil.isNullObject(vo.getAppNumber()))
        {
            txtPrepay.setEditable(false);
        }
        txtContractDate.setSelectedDate(vo.getContractDate());
        if (vo.getAcknowledgeDate() != null)
        {
            // The panel switches from FlowLayout to BorderLayout so the single remaining widget
            // fills the cell. An order that already has an acknowledgement date gets the editable
            // date picker.
            plAcknowledgement.setLayout(new BorderLayout());
            plAcknowledgement.removeAll();
            plAcknowledgement.add(txtAcknowledgement);
            txtAcknowledgement.setSelectedDate(vo.getAcknowledgeDate());

        } else
        {
            // An order without an acknowledgement date gets the yes/no combo instead; choosing yes
            // stamps the current time in beforeLeave.
            plAcknowledgement.setLayout(new BorderLayout());
            plAcknowledgement.removeAll();
            plAcknowledgement.add(cbAcknowledgement);
        }

        // The carrier list is scoped by vendor, bill-to, ship-to and the current company id, in
        // that order.
        txtCarrier.setData(new String[]{vo.getVendorId(), vo.getBillToId(), vo.getShipToId(),
                        CompanySettingServerActionManager.getInstance().getCompanyId()});
        txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAccount());
        // The listener is attached after the initial selection. Picking a carrier is wired to the
        // write-in and account fields, and beforeLeave saves the carrier from the write-in field,
        // not from the combo.
        txtCarrier.addActionListener(txtWriteIn, txtCarrierAccount);

        txtPORequestNumber.setText(vo.getPoRequestionNumber());
        txtBudgetAmount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getBudgetAmount()));
        txtPurchaseMethod.setText(vo.getPurchaseMethod());
        txtType.setText(vo.getPoType());
        txtSubmitDate.setSelectedDate(vo.getSubmitDate());
    }

    /**
     * Labels and inputs are added in pairs, so each TableLayout column reads label, field, label,
     * field down the panel.
     */
    private void init()
    {
        layout.setColumns(3);
        layout.setHgap(10);

        this.setLayout(layout);

        this.add(leftPane, null);
        this.add(midPane, null);
        this.add(rightPane, null);

        leftPane.add(lbBuyer, null);
        leftPane.add(txtBuyer, null);
        leftPane.add(lbBuyerGroup, null);
        leftPane.add(txtBuyerGroup, null);
        leftPane.add(lbRevision, null);
        leftPane.add(txtRevision, null);
        leftPane.add(lbPrepay, null);
        leftPane.add(txtPrepay, null);

        leftPane.add(lbIncoterm, null);
        leftPane.add(txtIncoterm, null);
        leftPane.add(lbVendorRepresentative, null);
        leftPane.add(txtVendorRepresentative, null);

        midPane.add(lbPlacePort, null);
        midPane.add(txtPlacePort, null);
        midPane.add(lbCarrier, null);
        midPane.add(txtCarrier, null);
        midPane.add(lbWriteIn, null);
        midPane.add(txtWriteIn, null);
        midPane.add(lbCarrierAccount, null);
        midPane.add(txtCarrierAccount, null);
        midPane.add(lbDebitAccount, null);
        midPane.add(txtChartOfAccount, null);
        midPane.add(lbRequestor, null);
        midPane.add(txtRequestor, null);

        rightPane.add(lbProject, null);
        rightPane.add(txtProject, null);
        rightPane.add(lbLanguage, null);
        rightPane.add(txtLanguage, null);
        rightPane.add(lbCurrency, null);
        rightPane.add(txtCurrency, null);
        rightPane.add(lbExchangeRate, null);
        rightPane.add(txtExchangeRate, null);
        rightPane.add(lbTerms, null);
        rightPane.add(txtTerms, null);
        rightPane.add(lbAcknowledgement, null);
        rightPane.add(plAcknowledgement, null);
        // Both acknowledgement widgets are shown side by side until the constructor replaces them
        // with the one that fits the loaded order.
        plAcknowledgement.add(cbAcknowledgement);
        plAcknowledgement.add(txtAcknowledgement);
        rightPane.add(lbContractDate, null);
        rightPane.add(txtContractDate, null);

        // Marks currency as required to the user; beforeLeave enforces this by refusing an empty
        // selection.
        ClientUtil.setRequisiteLabel(lbCurrency);

		// COSL Customized
		if (CompanySettingsUtil.isCosl(this))
        {
            // These pairs are appended after the standard fields, so they appear at the bottom of
            // each column.
            leftPane.add(lbPORequestNumber, null);
            leftPane.add(txtPORequestNumber, null);
            leftPane.add(lbType, null);
            leftPane.add(txtType, null);

			midPane.add(lbBudgetAmount, null);
			midPane.add(txtBudgetAmount, null);
			midPane.add(lbPurchaseMethod, null);
			midPane.add(txtPurchaseMethod, null);


			rightPane.add(lbSubmitDate, null);
			rightPane.add(txtSubmitDate, null);
		}
    }

    @Override
    public void afterActive()
    {
    }

    @Override
    public boolean beforeFinish()
    {
        return true;
    }

    public String getDescription()
    {
        // Passes the stored description text together with the order number as an argument to
        // getString.
        return PurchasingUtil.getString(descriptionKey, vo.getPurchaseOrderNumber());
    }

    /**
     * @param descriptionKey the descriptionKey to set
     */
    public void setDescriptionKey(String descriptionKey)
    {
        this.descriptionKey = descriptionKey;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public void doHelp()
    {
    }

    @Override
    public boolean isCancelable()
    {
        return true;
    }

    @Override
    public boolean isFinishable()
    {
        return true;
    }

    @Override
    public boolean beforeLeave()
    {
        // Trimming runs first, so both the checks and the stored values see text without
        // surrounding spaces.
        ClientUtil.trimWindowTextFields(this);
        if (vo != null)
        {
            // An empty currency selection shows a message and returns false, which keeps the user
            // on this step.
            if ("".equalsIgnoreCase(txtCurrency.getSelectedItem().toString()))
            {
                CommonUI.showMessage(this, PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ShouldselectCurrency"));
                return false;
            }
            // The localized label text is passed along, so any error shown refers to the field by
            // its on-screen name.
            if (!ClientUtil.isDoubleDigit(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ExchangeRate"), txtExchangeRate, this, false, false))
            {
                return false;
            }
			// StringUtil.removeLastColon strips the trailing colon from the label text before it
			// is used in the message. This check runs whether or not the budget field was placed
			// on screen.
			if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.BudgetAmount")), txtBudgetAmount, this))
            {
                return false;
            }

            vo.setBuyer(txtBuyer.getText());
            // If no project is selected, the order keeps its previous project name.
            if (txtProject.getSelectedItem() != null)
            {
                vo.setProjectName(txtProject.getSelectedItem().toString());
            }
            vo.setIncoterm(txtIncoterm.getSelectedItem() + "");
            vo.setIncotermPlacePort(txtPlacePort.getText());

            vo.setCarrier(txtWriteIn.getText());
            vo.setCarrierAccount(txtCarrierAccount.getText());
            vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
            vo.setDebitAccount(txtChartOfAccount.getText());
            vo.setRequester(txtRequestor.getText());
            vo.setBuyerGroup(txtBuyerGroup.getText());

            // A missing language is stored as an empty string rather than null.
            vo.setLanguage(txtLanguage.getSelectedItem() != null ? txtLanguage.getSelectedItem().toString() : "");
            vo.setCurrency(txtCurrency.getSelectedItem().toString());
            // The rate is read through the currency combo box, which owns the exchange-rate field
            // shown in the pane.
            vo.setExchange(txtCurrency.getCustomExchange());
            vo.setTerms(txtTerms.getText());
            vo.setContractDate(txtContractDate.getSelectedDate());


            // An existing acknowledgement date is replaced by whatever the date picker now holds.
            // Without one, a yes in the combo stamps the current time from BB2TimeFactory, and a
            // no leaves the date unset.
            if (vo.getAcknowledgeDate() != null)
            {
                vo.setAcknowledgeDate(txtAcknowledgement.getSelectedDate());
            } else if (cbAcknowledgement.getValue())
            {
                vo.setAcknowledgeDate(BB2TimeFactory.getBB2Time());
            }

            vo.setVendorAcknowledge(txtVendorRepresentative.getText());
            // a changed change order invalidates the vendor acknowledgement
            if (vo.getChangeOrder() != null && !vo.getChangeOrder().equalsIgnoreCase(txtRevision.getText()))
            {
                vo.setAcknowledgeDate(null);
            }
            // The change-order check above must run before this assignment; once the new text is
            // stored, the comparison would always match and the acknowledgement would never be
            // cleared. If the stored change order was null, no clearing happens.
            vo.setChangeOrder(txtRevision.getText());
            vo.setCoComments(txtRevision.getCOComment());

            vo.setPoRequestionNumber(txtPORequestNumber.getText());
            // The budget text is passed through ClientUtil.getStringNumber before NumberUtils
            // turns it into a BigDecimal. It was already checked as a number by isDoubleDigit
            // above.
            vo.setBudgetAmount(NumberUtils.createBigDecimal(ClientUtil.getStringNumber(txtBudgetAmount.getText())));
            vo.setPurchaseMethod(txtPurchaseMethod.getText());
            vo.setPoType(txtType.getText());
            vo.setSubmitDate(txtSubmitDate.getDate());
        }

        return true;
    }
}
