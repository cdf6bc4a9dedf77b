/*
 * Builds the print options pane for a customer statement from a CustomerStatementUI, reading that
 * window's statement data, id and currency. In the default mode it shows customer id, statement
 * type, month, orientation and language, and switching the statement type swaps which rows are
 * visible and repacks the dialog. In the selected mode only orientation is shown and the type is
 * fixed to the summary statement. At print time checkInputAndGetData fills the inherited data
 * field, either with the parent's data for a summary or with statements for one month fetched from
 * the server.
 */
package bb.gui.acc.ar;

import bb.common.Constant;
import bb.common.CurrencyVO;
import bb.common.CustomerStatementResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.StatementData;
import bb.gui.base.GLMonthComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.company.CurrencyActionManager;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralComboBox;
import bb.gui.swing.PrintAddressComboBox;
import bb.gui.swing.StatementTypeComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JLabel;

public class CustomerStatementPrintSettingPane extends PrintSettingPane {
    TableLayout layout = new TableLayout();

    JLabel lbCustomerId = new JLabel();

    JLabel lbLanguage = new JLabel();

    DisplayTextField txtCustomerId = new DisplayTextField();

    LanguageComboBox txtLanguage = new LanguageComboBox();

    JLabel lbArStatement = new JLabel(AccountingUtil.getString("CustomerStatementPrintSettingPane.ARStatement"));

    JLabel lbPrepayStatement = new JLabel(AccountingUtil
            .getString("CustomerStatementPrintSettingPane.PrepayStatement"));

    YesNoComboBox txtArStatement = new YesNoComboBox();

    YesNoComboBox txtPrepayStatement = new YesNoComboBox(false);

    private StatementTypeComboBox txtStatementType = new StatementTypeComboBox();

    private JLabel lbStatementType = new JLabel(AccountingUtil.getString("CustomerStatementPrintSettingPane.StatementType"));

    private JLabel lbPeriod = new JLabel(AccountingUtil.getString("GLHomePageSearchBalence.Month"));

    private GLMonthComboBox cbPeriod = new GLMonthComboBox();

    private JLabel lbPrintAddress = new JLabel(AccountingUtil.getString("ARInvoicePrintSettingPane.PrintCustomer"));

    private PrintAddressComboBox txtPrintCustomer = new PrintAddressComboBox();

    CustomerStatementUI parent;

    /**
     * Copied from the parent in the constructor before init runs, because init in the default mode
     * and getPrintDialogTitle read its id type.
     */
    StatementData sData = null;

    /**
     * Chooses the layout mode and the file name; true gives the orientation-only pane and the
     * "_invoices" file name.
     */
    Boolean isSelected = false;

    /**
     * Only when this is false does changeStatement pass its visibility flag on to
     * operationReportType.
     */
    private boolean isNotCheckExcel = true;

    GeneralComboBox comOrientation = new GeneralComboBox(new String[] {
                    "Landscape", "Portrait"
    });

    private JLabel lbOrientation = new JLabel(GeneralUtil
                    .getString("CustomerStatementBatchPrintSettingPane.AROrientation"));

    /**
     * Delegates with its boolean as the second argument, which the three-argument constructor
     * stores in isSelected, and true as the third, so isNotCheckExcel is always true on this path.
     */
    public CustomerStatementPrintSettingPane(CustomerStatementUI statementUI, boolean isNotCheckExcel) {
        this(statementUI, isNotCheckExcel, true);
    }

    public CustomerStatementPrintSettingPane(CustomerStatementUI statementUI, boolean isSelected, boolean isNotCheckExcel) {
        super(true);
        this.isNotCheckExcel = isNotCheckExcel;
        this.isSelected = isSelected;
        parent = statementUI;
        // sData must be set before init, which in the default mode reads its id type to pick the
        // customer id label.
        sData = parent.data;
        init();
        // Orientation is registered in both modes; the statement type option is registered inside
        // init only in the default mode.
        saveOptions();
        txtCustomerId.setText(parent.id);
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }

    void saveOptions() {
        addPrintOption("PRINT_ORIENTATIONINSTATEMENT", comOrientation);
    }

    private void init() {
        setLayout(layout);
        if (isSelected == false) {
            lbCustomerId.setText(AccountingUtil.getString("CustomerStatementPrintSettingPane.CustomerID"));
            lbLanguage.setText(AccountingUtil.getString("CustomerStatementPrintSettingPane.Language"));
            // An id type of "CUSTOMER" in any letter case keeps the customer id label; any other
            // or null id type shows the bill-to label instead.
            if (sData.getIdType() != null && sData.getIdType().equalsIgnoreCase("CUSTOMER")) {
                lbCustomerId.setText(AccountingUtil.getString("CustomerStatementPrintSettingPane.CustomerID"));
            } else {
                lbCustomerId.setText(AccountingUtil.getString("CustomerStatementUIInfoPane.BillToID"));
            }

            add(lbCustomerId);
            add(txtCustomerId);

            add(lbStatementType);
            add(txtStatementType);

            add(lbArStatement);
            add(txtArStatement);

            add(lbPrepayStatement);
            add(txtPrepayStatement);

            add(lbPeriod);
            add(cbPeriod);

            add(lbPrintAddress);
            add(txtPrintCustomer);

            add(lbOrientation);
            add(comOrientation);

            add(lbLanguage);
            add(txtLanguage);
            // The month is marked as required, but checkInputAndGetData enforces it only for
            // non-summary statements.
            ClientUtil.setRequisiteLabel(lbPeriod);
            // These rows start hidden; the changeStatement call below sets their real visibility
            // from the initial statement type.
            lbArStatement.setVisible(false);
            txtArStatement.setVisible(false);
            lbPrepayStatement.setVisible(false);
            txtPrepayStatement.setVisible(false);
            lbPrintAddress.setVisible(false);
            txtPrintCustomer.setVisible(false);
            txtStatementType.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    changReportType();
                    changeStatement();
                    // Repacks the enclosing window so the dialog grows or shrinks to fit the rows
                    // just shown or hidden.
                    ClientUtil.getWindowForComponent(CustomerStatementPrintSettingPane.this).pack();
                }
            });
            addPrintOption("PRINT_STATEMENT_TYPE", txtStatementType);
            // Syncs row visibility with the type the combo box already holds, since the listener
            // above was added after that initial selection.
            changeStatement();
            cbReportType.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    // The matching deselect event of the same change is ignored, so the handler
                    // runs once per change.
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        changReportType();
                    }
                }
            });
        } else {
            add(lbOrientation);
            add(comOrientation);
            // Fixing the type to summary makes checkInputAndGetData take the parent's data and
            // getStatementType report the summary type in this mode.
            txtStatementType.setSelectedItem(Constant.StatementType.SummaryStatement);
        }
        changReportType();
    }

    private void changeStatement() {
        // True when the summary statement is selected; then the AR, prepay and print-address rows
        // show and the month row hides, and any other type does the reverse.
        boolean detail = Constant.StatementType.SummaryStatement.equals(txtStatementType.getSelectedItem().toString());
        lbArStatement.setVisible(detail);
        txtArStatement.setVisible(detail);
        lbPrepayStatement.setVisible(detail);
        txtPrepayStatement.setVisible(detail);
        lbPrintAddress.setVisible(detail);
        txtPrintCustomer.setVisible(detail);

        lbPeriod.setVisible(!detail);
        cbPeriod.setVisible(!detail);

        if (!isNotCheckExcel) {
            operationReportType(detail);
        }
    }

    private void changReportType() {
    }

    @Override
    public boolean checkInputAndGetData() throws Exception {
        // Summary statements print the data the parent window already holds, so no month is
        // needed.
        if (Constant.StatementType.SummaryStatement.equals(txtStatementType.getSelectedItem().toString())) {
            data = parent.data;
        } else {
            Date period = cbPeriod.getSelectedDate();
            // With no month chosen the user is shown the month label text, false is returned and
            // data keeps its previous value.
            if (ClientUtil.isNullObject(period)) {
                CommonUI.showMessage(this, AccountingUtil.getString("GLHomePageSearchBalence.Month"));
                return false;
            }
            // The chosen month is turned into a start and an end date by ClientUtil, and both
            // bound every server query below.
            Date startDate = ClientUtil.getMonthFirstDay(period);
            Date endDate = ClientUtil.getMonthEndDay(period);
            // A non-empty parent currency yields a single CustomerStatementResult, while a null or
            // empty one yields a List of results, so the type held in data depends on this branch.
            if (parent.currency != null && !"".equals(parent.currency)) {
                data = AccountingServerActionManager.getInstance().getCustomerStatementByDate(parent.id, startDate, endDate,
                                parent.currency);
            } else {
                Map<String, CurrencyVO> currencys = CurrencyActionManager.getCurrencyCache();
                List<CustomerStatementResult> results = new ArrayList<CustomerStatementResult>();

                // One server call is made per cached currency, and results are added in the map's
                // key iteration order; an empty cache leaves data as an empty list.
                for (String currency : currencys.keySet()) {
                    CustomerStatementResult result = AccountingServerActionManager.getInstance().getCustomerStatementByDate(
                                    parent.id, startDate, endDate, currency);
                    results.add(result);
                }
                data = results;
            }
        }

        return true;
    }

    public String getStatementType() {
        return txtStatementType.getSelectedItem().toString();
    }

    public String getPrintFileName() {
        if (isSelected) {
            // Example: customer id "C100" gives "C100_invoices" here and "C100_statement" in the
            // default mode.
            return txtCustomerId.getText() + "_" + "invoices";
        } else {
            return txtCustomerId.getText() + "_" + "statement";
        }
    }

    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    @Override
    public String getPrintDialogTitle() {
        // A customer id type gets the statement title in the default mode and the invoices title
        // in the selected mode; any other or null id type gets the bill-to title whatever the
        // mode.
        if (sData.getIdType() != null && sData.getIdType().equalsIgnoreCase("CUSTOMER") && isSelected == false) {
            return AccountingUtil.getString("CustomerStatementPrintSettingPane.CustomerStatementPrint");
        } else if (sData.getIdType() != null && sData.getIdType().equalsIgnoreCase("CUSTOMER") && isSelected == true) {
            return AccountingUtil.getString("CustomerStatementPrintSettingPane.InvoicesPrint");
        } else {
            return AccountingUtil.getString("CustomerStatementPrintSettingPane.BillToStatementPrint");
        }
    }

    public Date getPeriod() {
        return cbPeriod.getSelectedDate();
    }

    public String getCurrency() {
        return parent.currency;
    }

    public String getPrintCustomer() {
        return txtPrintCustomer.getSelectedItem().toString();
    }

    public boolean isRotate() {
        // Landscape is the default: with nothing selected, or any entry other than "Portrait" in
        // any letter case, the result is true; only "Portrait" returns false.
        boolean isRotate = true;
        if (comOrientation.getSelectedItem() != null) {
            String orientation = comOrientation.getSelectedItem().toString();
            if (orientation.equalsIgnoreCase("Portrait")) {
                isRotate = false;
            } else {
                isRotate = true;
            }
        }
        return isRotate;
    }

}
