/*
 * First step of building a check run. The user picks vendor ids to include and exclude, a due-date
 * range and, unless a subclass hides it, a company unit. add checks that both dates are set;
 * getFollowingUI then queries the payables for those criteria and opens the list UI with the
 * result, an agent holding the same criteria, and the company unit id. Subclasses can replace the
 * list UI through getAddCheckRunListUI and hide the company unit row through isShowCompanyUtil.
 */
package bb.gui.acc.apcashier;

import bb.common.ApCheckRunItemAgent;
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

public class APCashierAddCheckRunPane extends AddActionPane{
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
   * Read by getFollowingUI even when isShowCompanyUtil keeps it off the pane.
   */
  private CompanyUnitComboBox cbCompanyUnit = new CompanyUnitComboBox(false);

  public APCashierAddCheckRunPane() {
    init();
        ClientUtil.setPreferredWidth(this,350);
  }

  private void init() {
    jLabel1.setText(AccountingUtil.getString("APCashierAddCheckRunPane.IncludeVendorIDs"));
    this.setLayout(tableLayout);
    jLabel2.setText(AccountingUtil.getString("APCashierAddCheckRunPane.ExcludeVendorIDs"));
        jLabel3.setText(AccountingUtil.getString("APCashierAddCheckRunPane.Duefrom"));
        jLabel4.setText(AccountingUtil.getString("APCashierAddCheckRunPane.thru"));
        // Only the from date gets a default, from ClientUtil.getSixBeforeMonthFirstDay; the thru
        // date starts empty, so add fails until the user picks one.
        txtFrom.setSelectedDate(ClientUtil.getSixBeforeMonthFirstDay());

        this.add(jLabel1, null);
    this.add(includePane, null);
    this.add(jLabel2, null);
    this.add(excludePane, null);
    this.add(jLabel3, null);
    this.add(txtFrom, null);
    this.add(jLabel4, null);
    this.add(txtTo, null);
    // Called from init inside the constructor, so an overriding subclass method runs before that
    // subclass's own field initializers.
    if (isShowCompanyUtil())
    {
        this.add(new JLabel(AccountingUtil.getString("APCashierAddCheckRunPane.CompanyUnit")), null);
        this.add(cbCompanyUnit, null);
    }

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
      // With ||, the thru date is not checked when the from date already fails, so only the first
      // empty date goes through isNullDate.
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
        // The chosen ids are stored in fields and passed both to the server query and to the
        // agent.
        include = includePane.getTexts();
        exclude = excludePane.getTexts();
        // The company unit id comes from the combo box's selected VO, with an empty string as the
        // fourth argument.
        result = AccountingServerActionManager.getInstance().findAPToBatchPaymentbyAddressIdSet(
                    include, exclude, cbCompanyUnit.getSelectedCompanyUnitVO().getId(), "",txtFrom.getSelectedDate(), txtTo.getSelectedDate());

        AddCheckRunListUI ui = getAddCheckRunListUI();

        // The agent repeats the query criteria (vendor ids and dates, read again from the pickers)
        // so the list UI receives them next to the result.
        ApCheckRunItemAgent agent = new ApCheckRunItemAgent();
        agent.setExcludeVendorId(exclude);
        agent.setIncludeVendorId(include);
        agent.setFromDate(txtFrom.getSelectedDate());
        agent.setToDate(txtTo.getSelectedDate());
        // The array order is result, criteria agent, company unit id.
        ui.setVO(new Object[]{result,agent ,cbCompanyUnit.getSelectedCompanyUnitVO().getId()});
        return ui;
    }

    protected AddCheckRunListUI getAddCheckRunListUI(){
        return new AddCheckRunListUI();
    }

    protected boolean isShowCompanyUtil(){
        return true;
    }
}
