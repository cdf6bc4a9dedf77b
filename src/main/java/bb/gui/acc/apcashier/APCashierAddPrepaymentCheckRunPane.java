/*
 * First step of building a prepayment check run, with the same inputs, date validation and
 * hand-off to a list UI as the regular check run pane. Its differences: the company unit row is
 * always shown, the combo box uses its no-argument constructor, the query is
 * findAPPrepayToBatchPaymentbyAddressIdSet without the extra empty-string argument, and the
 * criteria go into an ApPrepaymentCheckRunItemAgent. The list UI is always an
 * AddPrepaymentCheckRunListUI, with no method for a subclass to replace it. All label texts reuse
 * the APCashierAddCheckRunPane resource keys.
 */
package bb.gui.acc.apcashier;

import bb.common.ApPrepaymentCheckRunItemAgent;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.util.Collection;

import javax.swing.JLabel;

public class APCashierAddPrepaymentCheckRunPane extends AddActionPane{

  TableLayout tableLayout = new TableLayout();
  JLabel jLabel1 = new JLabel();
  AddressBrowserPickPane includePane = new AddressBrowserPickPane(true,Constant.CVAddressType.VENDOR);
  AddressBrowserPickPane excludePane = new AddressBrowserPickPane(true,Constant.CVAddressType.VENDOR);
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JDatePicker txtFrom = new JDatePicker();
  JLabel jLabel4 = new JLabel();
  JDatePicker txtTo = new JDatePicker();
  Collection result;
  String[] include;
  String[] exclude;
  /**
   * Unlike the regular pane, built with the no-argument constructor.
   */
  private CompanyUnitComboBox cbCompanyUnit = new CompanyUnitComboBox();

    public APCashierAddPrepaymentCheckRunPane() {
    init();

        ClientUtil.setPreferredWidth(this,350);
  }

  private void init() {
    jLabel1.setText(AccountingUtil.getString("APCashierAddCheckRunPane.IncludeVendorIDs"));
    this.setLayout(tableLayout);
    jLabel2.setText(AccountingUtil.getString("APCashierAddCheckRunPane.ExcludeVendorIDs"));
        jLabel3.setText(AccountingUtil.getString("APCashierAddCheckRunPane.Duefrom"));
        jLabel4.setText(AccountingUtil.getString("APCashierAddCheckRunPane.thru"));
        // Only the from date gets a default; the thru date starts empty and must be picked before
        // add succeeds.
        txtFrom.setSelectedDate(ClientUtil.getSixBeforeMonthFirstDay());


        this.add(jLabel1, null);
    this.add(includePane, null);
    this.add(jLabel2, null);
    this.add(excludePane, null);
    this.add(jLabel3, null);
    this.add(txtFrom, null);
    this.add(jLabel4, null);
    this.add(txtTo, null);
    
        // Added unconditionally; there is no switch for hiding the company unit row here.
        this.add(new JLabel(AccountingUtil.getString("APCashierAddCheckRunPane.CompanyUnit")), null);
        this.add(cbCompanyUnit, null);


    ClientUtil.setRequisiteLabel(jLabel3);
    ClientUtil.setRequisiteLabel(jLabel4);
    includePane.requestFocus();
      }

  /**
   * Checks that both due dates are filled in.
   *
   * @return boolean
   * @throws Exception
   */
  @Override
  public boolean add() throws Exception {
      ClientUtil.trimWindowTextFields(this);
      // The thru date is checked only when the from date passes, because || stops at the first
      // failure.
      if(ClientUtil.isNullDate(AccountingUtil.getString("APCashierAddCheckRunPane.Duefrom"), this.txtFrom, this)    || ClientUtil.isNullDate(AccountingUtil.getString("APCashierAddCheckRunPane.thru"), this.txtTo, this) )
          return false;
        return true;
      }

  /**
   * getFollowingUI
   *
   * @throws Exception
   * @return ClientUI
   */
  @Override
  public ClientUI getFollowingUI() throws Exception {
        // Read at the moment the next step is requested, and kept in fields alongside the query
        // result.
        include = includePane.getTexts();
        exclude = excludePane.getTexts();
        // Takes the include and exclude ids, the selected company unit id and both dates, in that
        // order.
        result = AccountingServerActionManager.getInstance().findAPPrepayToBatchPaymentbyAddressIdSet(
                    include, exclude, cbCompanyUnit.getSelectedCompanyUnitVO().getId(), txtFrom.getSelectedDate(), txtTo.getSelectedDate());
        
          AddPrepaymentCheckRunListUI ui = new AddPrepaymentCheckRunListUI(); 
          
          // Carries the same vendor ids and dates as the query, read again from the pickers.
          ApPrepaymentCheckRunItemAgent agent = new ApPrepaymentCheckRunItemAgent();
          agent.setExcludeVendorId(exclude);
          agent.setIncludeVendorId(include);
          agent.setFromDate(txtFrom.getSelectedDate());
          agent.setToDate(txtTo.getSelectedDate());
          // Same element order as the regular check run: result, criteria agent, company unit id.
          ui.setVO(new Object[]{result,agent,cbCompanyUnit.getSelectedCompanyUnitVO().getId()});
          return ui;
    }
}
