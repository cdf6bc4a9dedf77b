/*
 * Edits the shipping, sales, carrier, currency, terms and accounting fields of an
 * AccountsReceivableVO as one wizard step. The constructor first builds the layout in init(), then
 * copies values from the VO into the widgets when a VO is given. beforeLeave trims the text fields
 * and requires currency, terms and credit account. Only then does it write every widget value back
 * into that same VO. Returning false keeps the user on the step. The VO is the state shared with
 * the rest of the wizard: it is read once at construction and written on each successful leave,
 * and the other UpdateStep callbacks return fixed answers.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.SalesCodeComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.InvoiceBrowserPane;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWCMGeneralPane extends JPanel
  implements UpdateStep
{
  JLabel jLabel1 = new JLabel();
  JTextField txtSalesman = new JTextField();
  SalesCodeComboBox txtSalesCode = new SalesCodeComboBox();
  InvoiceBrowserPane txtInvoice = new InvoiceBrowserPane(true);
  JLabel jLabel2 = new JLabel();
  JTextField txtShipVia = new JTextField();
  JLabel jLabel3 = new JLabel();
  JComboBox txtIncoterm = new JComboBox();
  JLabel jLabel4 = new JLabel();
  JTextField txtPlacePort = new JTextField();
  JLabel jLabel5 = new JLabel();
  CarrierComboBox txtCarrier = new CarrierComboBox();
  JLabel jLabel6 = new JLabel();
  JTextField txtCarrierAccount = new JTextField();
  JLabel jLabel7 = new JLabel();
  CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
  JTextField txtInvoiced = new DisplayTextField();
  JTextField txtInvoicedBy = new DisplayTextField();
  JTextField txtContact = new JTextField();
  LanguageComboBox txtLanguage = new LanguageComboBox();
  JLabel jLabel9 = new JLabel();
  CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
  JLabel jLabel10 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel lbCurrency = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel lbTerms = new JLabel();
  TermsBrowsePane txtTerms = new TermsBrowsePane();

  /**
   * Holds the carrier name that beforeLeave stores as the VO's carrier. init never adds it to the
   * panel; it is reached only through the carrier box listener attached in the constructor and
   * through direct setText/getText calls.
   */
  JTextField txtWriteIn = new JTextField();
  /**
   * The record this step reads and writes. When it is null the widgets stay empty, and beforeLeave
   * still validates but stores nothing.
   */
  AccountsReceivableVO vo = null;

  JTextField txtTrack = new JTextField();
  JDatePicker txtPayDate = new JDatePicker();

  JTextField txtRequestor = new JTextField();

  public UWCMGeneralPane(AccountsReceivableVO vo)
  {
    // Layout is built before the VO is assigned because init does not depend on it; the null check
    // below decides whether any field is filled.
    init();
    this.vo = vo;
    if (vo != null) {
      this.txtRequestor.setText(vo.getRequestor());
      // The carrier box receives the customer, bill-to, ship-to and company ids before the stored
      // carrier and carrier account are added and selected on the next line.
      this.txtCarrier.setData(new String[] { vo.getCustomerId(), vo.getBillTo(), vo.getShipTo(), CompanySettingServerActionManager.getInstance().getCompanyId() });
      this.txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAcct());
      // Links the carrier box to the write-in and account fields. Both fields are then set
      // directly from the VO so they show the stored values whatever the box currently holds.
      this.txtCarrier.addActionListener(this.txtWriteIn, this.txtCarrierAccount);
      this.txtCarrier.setEditable(true);
      this.txtWriteIn.setText(vo.getCarrier());
      this.txtCarrierAccount.setText(vo.getCarrierAcct());
      this.txtContact.setText(vo.getContact());
      this.txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
      this.txtChartOfAccount.setChartOfAccount(vo.getCreditAccount());
      this.txtCurrency.setSelectedItem(vo.getCurrency());
      // The incoterm box starts with no items, so the stored value is added only when it is
      // non-empty. For a stored "" nothing is added, the selection stays null, and beforeLeave
      // writes "" back.
      if (vo.getIncoterm() != null && vo.getIncoterm().length() > 0) {
        this.txtIncoterm.addItem(vo.getIncoterm());
      }
      this.txtIncoterm.setSelectedItem(vo.getIncoterm());
      this.txtLanguage.setSelectedItem(vo.getLanguage());
      this.txtPlacePort.setText(vo.getIncotermPlacePort());
      this.txtInvoiced.setText(ClientUtil.getTimeLocalString(vo.getInvoicedDate()));
      this.txtInvoicedBy.setText(vo.getInvoicedBy());
      this.txtSalesman.setText(vo.getSalesman());
      this.txtSalesCode.setSelectedSalesCode(vo.getSalesCodeId());
      this.txtShipVia.setText(vo.getShipVia());
      this.txtTerms.setText(vo.getTerms());
      this.txtInvoice.setText(vo.getReldoc());
      this.txtTrack.setText(vo.getTracking());
      this.txtPayDate.setSelectedDate(vo.getPaydate());
    }
  }

  private void init()
  {
    // Six columns in three label/field pairs: labels go in columns 0, 2 and 4 and fields in 1, 3
    // and 5. Constraint strings below are "column,row". Only rows 0 to 5 receive components.
    setLayout(new TableLayoutEx(new double[] { -2.0D, -1.0D, -2.0D, -1.0D, -2.0D, -1.0D }, new double[] { -2.0D, -2.0D, -2.0D, -2.0D, -2.0D, -2.0D, -2.0D }, 5, 0));

    this.jLabel1.setText(AccountingUtil.getString("UWARGeneralPane.Salesman"));
    this.jLabel2.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Invoice"));
    this.jLabel3.setText(AccountingUtil.getString("UWARGeneralPane.ShipVia"));
    this.jLabel4.setText(AccountingUtil.getString("UWARGeneralPane.Incoterm"));
    this.jLabel5.setText(AccountingUtil.getString("UWARGeneralPane.PlacePort"));
    this.jLabel6.setText(AccountingUtil.getString("UWARGeneralPane.Carrier"));
    this.jLabel7.setText(AccountingUtil.getString("UWARGeneralPane.CarrierAccount"));
    this.jLabel9.setText(AccountingUtil.getString("CMInvoiceUIGeneralPane.CreditMemoTime"));
    this.jLabel10.setText(AccountingUtil.getString("CMInvoiceUIGeneralPane.CreditMemoBy"));
    this.jLabel12.setText(AccountingUtil.getString("UWARGeneralPane.Contact"));
    this.lbCurrency.setText(AccountingUtil.getString("UWARGeneralPane.Currency"));
    this.jLabel15.setText(AccountingUtil.getString("UWARGeneralPane.Language"));
    this.lbTerms.setText(AccountingUtil.getString("UWARGeneralPane.Terms"));

    // Currency and terms are marked required here, and the credit account label is built as
    // required further down. These three are the same fields that beforeLeave refuses to leave
    // empty.
    ClientUtil.setRequisiteLabel(this.lbCurrency);
    ClientUtil.setRequisiteLabel(this.lbTerms);

    add(this.jLabel3, "0,0");
    add(this.txtShipVia, "1,0");
    add(this.jLabel4, "0,1");
    add(this.txtIncoterm, "1,1");
    add(this.jLabel5, "0,2");
    add(this.txtPlacePort, "1,2");
    add(this.jLabel6, "0,3");
    add(this.txtCarrier, "1,3");
    add(this.jLabel7, "0,4");
    add(this.txtCarrierAccount, "1,4");

    add(new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.Requester")), "2,0");
    add(this.txtRequestor, "3,0");

    add(this.jLabel1, "2,1");
    add(this.txtSalesman, "3,1");
    add(new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.SalesCode")), "2,2");
    add(this.txtSalesCode, "3,2");

    add(this.jLabel2, "2,3");
    add(this.txtInvoice, "3,3");
    add(new JLabel(AccountingUtil.getString("UWARGeneralPane.Tracking")), "2,4");
    add(this.txtTrack, "3,4");
    add(this.jLabel9, "2,5");
    add(this.txtInvoiced, "3,5");
    // The "by" field sits in columns 0–1 of row 5, under the shipping column, while its time field
    // sits in columns 2–3 of the same row.
    add(this.jLabel10, "0,5");
    add(this.txtInvoicedBy, "1,5");

    add(this.jLabel12, "4,0");
    add(this.txtContact, "5,0");
    add(this.jLabel15, "4,1");
    add(this.txtLanguage, "5,1");
    add(this.lbCurrency, "4,2");
    add(this.txtCurrency, "5,2");

    add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("UWARGeneralPane.CreditAccount"))), "4,3");
    add(this.txtChartOfAccount, "5,3");
    add(this.lbTerms, "4,4");
    add(this.txtTerms, "5,4");
    add(new JLabel(AccountingUtil.getString("UWARGeneralPane.PayDate")), "4,5");
    add(this.txtPayDate, "5,5");
  }

  public void afterActive() {
  }

  /**
   * Finishing is never blocked here; this step's validation runs only in beforeLeave.
   */
  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    return null;
  }

  public String getTitle() {
    return null;
  }

  public void doHelp() {
  }

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable()
  {
    return true;
  }

  public boolean beforeLeave()
  {
    // Trimming first means the emptiness checks and the values saved below both see trimmed text.
    ClientUtil.trimWindowTextFields(this);

    // The && chain stops at the first field that isNullString reports as empty, checking currency,
    // then terms, then credit account. Only when all three pass does the method go on to save and
    // return true.
    if ((!ClientUtil.isNullString(AccountingUtil.getString("UWARGeneralPane.Currency"), this.txtCurrency, this)) && 
      (!ClientUtil.isNullString(AccountingUtil.getString("UWARGeneralPane.Terms"), this.txtTerms.getTextField(), this)) && 
      (!ClientUtil.isNullString(AccountingUtil.getString("UWARGeneralPane.CreditAccount"), this.txtChartOfAccount.getTextField(), this)))
    {
      // A null VO passes validation and returns true without storing anything.
      if (this.vo != null) {
        this.vo.setRequestor(this.txtRequestor.getText());
        this.vo.setSalesman(this.txtSalesman.getText());
        this.vo.setSalesCodeId(this.txtSalesCode.getSelectedSalesCode());
        this.vo.setShipVia(this.txtShipVia.getText());
        // A null incoterm selection is stored as an empty string rather than null.
        this.vo.setIncoterm(this.txtIncoterm.getSelectedItem() == null ? "" : this.txtIncoterm.getSelectedItem().toString());
        this.vo.setIncotermPlacePort(this.txtPlacePort.getText());
        // The carrier is taken from the write-in field, not from the carrier box's selection.
        this.vo.setCarrier(this.txtWriteIn.getText());
        this.vo.setCarrierAcct(this.txtCarrierAccount.getText());
        this.vo.setCompanyUnitId(this.txtChartOfAccount.getCompanyUnitID());
        this.vo.setCreditAccount(this.txtChartOfAccount.getText());
        this.vo.setContact(this.txtContact.getText());
        this.vo.setLanguage(this.txtLanguage.getSelectedItem().toString());
        // Currency was confirmed non-empty by the check above before toString is called on its
        // selection.
        this.vo.setCurrency(this.txtCurrency.getSelectedItem().toString());
        this.vo.setTerms(this.txtTerms.getText());
        this.vo.setPaydate(this.txtPayDate.getSelectedDate());
        this.vo.setReldoc(this.txtInvoice.getText());
        this.vo.setTracking(this.txtTrack.getText());
      }
      return true;
    }
    return false;
  }
}
