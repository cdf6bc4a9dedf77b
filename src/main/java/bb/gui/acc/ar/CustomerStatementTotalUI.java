/*
 * Window that shows one customer's statement by date: a header with customer id and name, an
 * invoice table with an aging table below it, a totals pane, and help, print, refresh and close
 * buttons. setVO spreads a CustomerStatementResult across all of these and keeps it as the
 * window's printable data. Printing builds a fresh CustomerStatementTotalPrintSetting on each
 * request, which reads the kept result through getData, and getTemplatePrintData hands the same
 * result over as a one-element array.
 */
package bb.gui.acc.ar;

import bb.common.Constant;
import bb.common.CustomerStatementResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.AddressBrowserTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class CustomerStatementTotalUI extends ClientUI implements PrintableDetailUI, DetailUI {
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");

    /**
     * One row of four columns for the id label, id field, name label and name field, matching the
     * constraint strings in init.
     */
    private TableLayoutEx layout = new TableLayoutEx(new double[] { -2, -2, -2, -1 }, new double[] { -2 }, 1, 0);

    private JPanel customerInfoPane = new JPanel(layout);

    private AddressBrowserTextField txtId = new AddressBrowserTextField(Constant.CVAddressType.CUSTOMER);

    private JTextField txtName = new DisplayTextField();

    private JPanel tablePane = new JPanel(new BorderLayout());

    private CustomerStatementTotalTable statementTabel = new CustomerStatementTotalTable();

    private CustomerStatementUINumberTable agingTable = new CustomerStatementUINumberTable();

    /**
     * Null until the first non-null setVO; getData, the print setting pane and
     * getTemplatePrintData all read it.
     */
    private CustomerStatementResult result = null;

    private CustomerStatementTotalPane totalPane = new CustomerStatementTotalPane();

    private CustomerStatementTotalPrintSetting settingPane = null;

    public CustomerStatementTotalUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setLayout(new BorderLayout());
        setTitle(AccountingUtil.getString("ARHomePageSearchStatementByDatePane.SearchStatementByDate"));
        customerInfoPane.add(new JLabel(AccountingUtil.getString("CustomerStatementUIInfoPane.CustomerID")), "0,0");
        customerInfoPane.add(txtId, "1,0");
        customerInfoPane.add(new JLabel(AccountingUtil.getString("CustomerStatementUIInfoPane.Name")), "2,0");
        customerInfoPane.add(txtName, "3,0");
        add(customerInfoPane, BorderLayout.NORTH);

        tablePane.add(new JScrollPane(statementTabel), BorderLayout.CENTER);
        tablePane.add(WindowUtil.getPanelfromTable(agingTable), BorderLayout.SOUTH);
        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.add(tablePane, BorderLayout.CENTER);
        mainPane.add(totalPane, BorderLayout.SOUTH);
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
    }

    public void setVO(CustomerStatementResult result) {
        // A null result is ignored, leaving the previous values on screen and in result.
        if (result != null) {
            this.result = result;
            txtId.setText(result.getCustomerId());
            // The name is not part of the result; it is looked up by customer id through
            // CVAddressActionManager, with this window passed as the component.
            txtName.setText(CVAddressActionManager.getName(this, result.getCustomerId()));
            statementTabel.installTableData(result.getTransactionInvoices());
            agingTable.installTableData(result.getArAging());
            totalPane.setVO(result);
        }
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        return null;
    }

    @Override
    public PrintSettingPane getConcretSettingPane() {
        // A new pane is created and stored on every call, so each print request reads the result
        // held at that moment.
        settingPane = new CustomerStatementTotalPrintSetting(this);
        return settingPane;
    }

    @Override
    public Object[] getTemplatePrintData() {
        // The array always has exactly one element, which is null if setVO has not yet received a
        // result.
        return new Object[] { result };
    }

    @Override
    public Object getLookUpPK(String text) {
        return null;
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        return null;
    }

    public CustomerStatementResult getData() {
        return result;
    }
}
