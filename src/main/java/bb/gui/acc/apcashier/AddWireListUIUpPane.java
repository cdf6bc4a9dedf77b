/*
 * Search-criteria pane used by list screens. It holds include and exclude vendor ID fields, a
 * due-date range, a company unit box and, for wire screens, a currency box, laid out on a two-row
 * grid with labels above the inputs. Callers read the criteria through the getters and refill them
 * from a saved agent with setVO or setPrepayVO. A search button supplied by the caller goes in the
 * last grid column.
 */
package bb.gui.acc.apcashier;

import bb.common.ApCheckRunItemAgent;
import bb.common.ApPrepaymentCheckRunItemAgent;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.CustomerVendorIDsPane;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AddWireListUIUpPane extends JPanel {

    private JDatePicker txtToDate, txtFromDate;
    private CustomerVendorIDsPane txtInclude = new CustomerVendorIDsPane();
    private CustomerVendorIDsPane txtExclude = new CustomerVendorIDsPane();
    private CompanyUnitComboBox cbCompanyUnit = new CompanyUnitComboBox();
    private CurrencyComboBox cbCurrency = new CurrencyComboBox(false);
    private JPanel panel = new JPanel();

    public AddWireListUIUpPane() {
        // Without the flag, the currency box is left off the panel.
        this(false);
    }

    public AddWireListUIUpPane(boolean isWire) {

        // -2.0: preferred size
        double[] rows = {-2.0, -2.0,};
        // Seven columns: five for the criteria, column 5 for the currency box and column 6 for the
        // search button, with 5-pixel gaps both ways.
        double[] columns = {-2.0, -2.0, -2.0,
                -2.0, -2.0, -2.0,
                -2.0,};
        TableLayoutEx tableLayout = new TableLayoutEx(columns, rows, 5, 5);

        this.setLayout(new BorderLayout());
        panel.setLayout(tableLayout);
        // Constraints read column,row: labels sit on row 0 and inputs on row 1.
        panel.add(new JLabel(AccountingUtil.getString("AddWireListUIUpPane.IncludeVendorIDs")),
                "0,0");
        panel.add(new JLabel(AccountingUtil.getString("AddWireListUIUpPane.ExcludeVendorIDs")),
                "1,0");
        panel.add(new JLabel(AccountingUtil.getString("AddWireListUIUpPane.Duefrom")), "2,0");
        panel.add(new JLabel(AccountingUtil.getString("AddWireListUIUpPane.thru")), "3,0");
        panel.add(new JLabel(AccountingUtil.getString("AddWireListUIUpPane.CompanyUnit")), "4,0");
        panel.add(txtInclude, "0,1");
        panel.add(txtExclude, "1,1");
        txtFromDate = new JDatePicker(ClientUtil.getMonthFirstDay());
        panel.add(txtFromDate, "2,1");
        txtToDate = new JDatePicker();
        panel.add(txtToDate, "3,1");
        panel.add(cbCompanyUnit, "4,1");
        // No label is added above the currency column.
        if (isWire) {
            panel.add(cbCurrency, "5,1");
        }
        this.add(panel);

    }

    public CustomerVendorIDsPane getTxtExclude() {
        return txtExclude;
    }

    public CustomerVendorIDsPane getTxtInclude() {
        return txtInclude;
    }

    public JDatePicker getTxtFromDate() {
        return txtFromDate;
    }

    public JDatePicker getTxtToDate() {
        return txtToDate;
    }

    public CompanyUnitComboBox getTxtCoUnit() {
        return cbCompanyUnit;
    }

    public CurrencyComboBox getTxtCurrency() {
        return cbCurrency;
    }

    public void setVO(ApCheckRunItemAgent agent) {
        this.getTxtExclude().setText(agent.getExcludeVendorId());
        this.getTxtInclude().setText(agent.getIncludeVendorId());
        this.getTxtFromDate().setSelectedDate(agent.getFromDate());
        this.getTxtToDate().setSelectedDate(agent.getToDate());
        // The currency box is filled even when it was never placed on the panel.
        this.getTxtCurrency().setSelectedItem(agent.getCurrency());
    }

    /**
     * Works like setVO but leaves the currency box untouched.
     */
    public void setPrepayVO(ApPrepaymentCheckRunItemAgent agent) {
        this.getTxtExclude().setText(agent.getExcludeVendorId());
        this.getTxtInclude().setText(agent.getIncludeVendorId());
        this.getTxtFromDate().setSelectedDate(agent.getFromDate());
        this.getTxtToDate().setSelectedDate(agent.getToDate());
    }

    public void setSearchButton(JButton searchButton) {
        // Puts the caller's button in column 6 of the input row.
        panel.add(searchButton, "6,1");
    }
}
