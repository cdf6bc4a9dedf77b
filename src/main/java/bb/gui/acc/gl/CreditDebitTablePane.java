/*
 * Shows the lines of a general ledger transaction in a CreditDebitTable and keeps the total fields
 * in step with them. The constructor flags choose between two layouts. One is a one-side table of
 * AccountDebitVO or AccountCreditVO lines, with the columns declared here. The other is a combined
 * table for Chinese accounting, whose rows carry debit and credit as client properties. A
 * property-change listener on the table's data box writes edited cells of a one-side table back
 * into its line objects and recalculates the totals after any element property change; setVO
 * reloads lines from a GeneralLedgerVO, and add and delete buttons exist only when the pane is
 * editable.
 */
package bb.gui.acc.gl;

import bb.common.AccountCreditDebitPK;
import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.base.ReflectUtil;
import bb.gui.company.AccountEditor;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.ChartOfAccountRenderer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TWaverUtil;

/**
 * The lines of a GL transaction with their total. Either one side, the debits or the credits, or
 * (Chinese accounting) both sides in one table with a total for each. The format button shows the
 * currency, exchange rate and original amount columns.
 */
public class CreditDebitTablePane extends JPanel {

    /**
     * Chooses debit or credit lines, columns and title for a one-side table; it is also passed to
     * the table when the currency columns are shown or hidden.
     */
    private boolean isCredit = false;

    private boolean chinaAccount = false;

    /**
     * Created in the constructor, either as a combined table or as a one-side table with
     * registered columns.
     */
    CreditDebitTable table = null;

    JCheckBox btnformatConversion = new JCheckBox(AccountingUtil.getString("CreditDebitTablePane.ForeignCurrency"));

    /**
     * Only added to the pane for a one-side table; the debit and credit totals below are used only
     * in the combined layout.
     */
    private DisplayTextField txtTotal = new DisplayTextField();

    private DisplayTextField txtDebitTotal = new DisplayTextField();

    private DisplayTextField txtCreditTotal = new DisplayTextField();

    /**
     * Holds the title on the left and the format check box on the right, with the line buttons in
     * the centre when the pane is editable.
     */
    private JPanel topPane = new JPanel(new BorderLayout());

    /**
     * isCredit picks the side of a one-side table; editable lets the amounts be edited and lines be
     * added and deleted.
     */
    public CreditDebitTablePane(boolean isCredit, boolean editable, boolean chinaAccount) {
        this.isCredit = isCredit;
        this.chinaAccount = chinaAccount;
        // A one-side table must have its columns registered for BB2Node before initExtendColumn is
        // called; the combined table is built without these two steps.
        if (chinaAccount) {
            table = new CreditDebitTable(true);
        } else {
            table = new CreditDebitTable((String) null);
            table.registerElementClassAttributes(BB2Node.class, createColumns(isCredit));
            table.initExtendColumn();
        }
        table.setEditable(editable);
        init();
        // The pane starts with the currency, exchange rate and original amount columns hidden.
        changeFormat(false);
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // An edited cell of a one-side table is written into the line it shows.
                String name = TWaverUtil.getPropertyName(evt);
                Object line = ((Element) evt.getSource()).getUserObject();
                // Only property names carrying BB2Node.PREFIX are treated as cells; the rest of
                // the name is the bean property set on the line, and rows without a line object
                // are skipped.
                if (!chinaAccount && line != null && name.startsWith(BB2Node.PREFIX)) {
                    try {
                        ReflectUtil.setBeanValue(line, name.substring(BB2Node.PREFIX.length()), evt.getNewValue());
                    } catch (Exception e) {
                        ClientUtil.showException(CreditDebitTablePane.this, e);
                    }
                }
                // Runs on every element property change in this data box, so the totals follow
                // each cell edit.
                recalculateTotal();
            }
        });
        if (editable) {
            initLineButtons();
        }
    }

    /**
     * Add puts a new empty line at the end, whose cells are then edited in the table (in the
     * combined table a row holding only its key, whose debit or credit makes it a debit or credit
     * line); delete removes the selected lines.
     */
    private void initLineButtons() {
        ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("add,delete");
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AccountCreditDebitPK pk = new AccountCreditDebitPK();
                // The new item number comes from the table's next free value of pk.itemNumber, so
                // added lines get their own numbers.
                pk.setItemNumber(Integer.valueOf(table.getNextItemNumber("pk.itemNumber", 0, true)));
                if (chinaAccount) {
                    // A combined-table row has no line object; its key is kept in the client
                    // property bb2.pk.
                    table.addElement(null).putClientProperty("bb2.pk", pk);
                } else if (isCredit) {
                    AccountCreditVO line = new AccountCreditVO();
                    line.setPk(pk);
                    table.addElement(line);
                } else {
                    AccountDebitVO line = new AccountDebitVO();
                    line.setPk(pk);
                    table.addElement(line);
                }
            }
        });
        buttonPane.getDeleteButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Totals are recalculated after deletion so the removed lines stop counting.
                table.deleteSelectedRow();
                recalculateTotal();
            }
        });
        table.setDeleteButton(buttonPane.getDeleteButton());
        topPane.add(buttonPane, BorderLayout.CENTER);
    }

    /**
     * Columns of a one-side table: company unit, account, account description, line description,
     * currency and exchange rate, then the original amount and the amount for the chosen side.
     */
    private static ArrayList<ElementAttribute> createColumns(boolean isCredit) {
        ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();
        attribute.add(HyperElementTable.createClientProperty("bb2.companyUnitId",
                AccountingUtil.getString("AccountCredit.CompanyUnitID"), true));
        attribute.add(HyperElementTable.createClientProperty("bb2.accountNumber",
                AccountingUtil.getString("AccountCredit.Account"), true, new ChartOfAccountRenderer(),
                AccountEditor.class.getName()));
        // the account's description, which GLDetailUI puts into the line's client properties
        attribute.add(HyperElementTable.createClientProperty("bb2.clientProperties.accountDescription",
                AccountingUtil.getString("Generailedger.AccountDescription"), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.description",
                AccountingUtil.getString("AccountsCreditDebitListResult.Description"), true));
        attribute.add(HyperElementTable.createClientProperty("bb2.currency",
                AccountingUtil.getString("AccountCredit.Currency"), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.exchange",
                AccountingUtil.getString("AccountCredit.ExchangeRate"), false));
        // Credit and debit tables differ only in these last two columns; the amount column is the
        // one with the BigDecimal editor.
        if (isCredit) {
            attribute.add(HyperElementTable.createClientProperty("bb2.originalCredit",
                    AccountingUtil.getString("AccountCredit.OriginalCredit"), false));
            attribute.add(HyperElementTable.createClientProperty("bb2.credit",
                    AccountingUtil.getString("AccountCredit.AccountCredit"), true, null, "",
                    BB2BigDecimalEditor.class.getName() + "@true|2"));
        } else {
            attribute.add(HyperElementTable.createClientProperty("bb2.originalDebit",
                    AccountingUtil.getString("AccountDebit.OriginalDebit"), false));
            attribute.add(HyperElementTable.createClientProperty("bb2.debit",
                    AccountingUtil.getString("AccountDebit.AccountDebit"), true, null, "",
                    BB2BigDecimalEditor.class.getName() + "@true|2"));
        }
        return attribute;
    }

    private void init() {
        setLayout(new BorderLayout());
        // The combined table gets one title for both sides; a one-side table is titled by its
        // side.
        String title = chinaAccount ? "CreditDebitTablePane.CreditDebit"
                : (isCredit ? "CreditDebitTablePane.Credit" : "CreditDebitTablePane.Debit");
        topPane.add(new JLabel(AccountingUtil.getString(title)), BorderLayout.WEST);
        topPane.add(btnformatConversion, BorderLayout.EAST);
        JPanel totalPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        if (chinaAccount) {
            totalPane.add(new JLabel(AccountingUtil.getString("AccountDebit.AccountDebit")));
            totalPane.add(txtDebitTotal);
            totalPane.add(new JLabel(AccountingUtil.getString("AccountCredit.AccountCredit")));
            totalPane.add(txtCreditTotal);
        } else {
            totalPane.add(new JLabel(AccountingUtil.getString("ARInvoiceDebCrePane.Total")));
            totalPane.add(txtTotal);
        }
        // All three total fields get 10 columns, although each layout adds only some of them.
        txtTotal.setColumns(10);
        txtDebitTotal.setColumns(10);
        txtCreditTotal.setColumns(10);
        add(topPane, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(totalPane, BorderLayout.SOUTH);
    }

    /**
     * format true shows the currency, exchange rate and original amounts; the amounts in the
     * company currency are then computed and not edited.
     */
    public void changeFormat(boolean format) {
        table.setCurrenyVisible(isCredit, format);
    }

    public void setVO(GeneralLedgerVO vo) {
        // The table is cleared first so lines of a previous transaction never remain; a null asset
        // leaves it empty and the totals at zero.
        table.getDataBox().clear();
        if (vo != null) {
            if (chinaAccount) {
                // The combined table reads both sides from the whole transaction, while a one-side
                // table gets only its own list of lines.
                table.installTableData(vo);
            } else {
                table.installTableData(isCredit ? vo.getAccountCredit() : vo.getAccountDebit());
            }
        }
        recalculateTotal();
    }

    /**
     * Sums the lines into the total fields.
     */
    public void recalculateTotal() {
        // Collects the line objects of the rows, skipping rows without one, for the one-side
        // total.
        Collection rows = new ArrayList();
        Iterator it = table.getDataBox().getAllElements().iterator();
        while (it.hasNext()) {
            Object o = ((Element) it.next()).getUserObject();
            if (o != null) {
                rows.add(o);
            }
        }
        if (chinaAccount) {
            BigDecimal debit = BigDecimal.ZERO;
            BigDecimal credit = BigDecimal.ZERO;
            // The amounts that are edited and saved: the rows' debit and credit client properties.
            Iterator rowIt = table.getDataBox().getAllElements().iterator();
            while (rowIt.hasNext()) {
                Element row = (Element) rowIt.next();
                // Null amounts are skipped: rows with debit 100, and with credit 60 then 40, give
                // totals 100.00 and 100.00.
                if (row.getClientProperty("debit") != null) {
                    debit = debit.add((BigDecimal) row.getClientProperty("debit"));
                }
                if (row.getClientProperty("credit") != null) {
                    credit = credit.add((BigDecimal) row.getClientProperty("credit"));
                }
            }
            txtDebitTotal.setText(ClientUtil.getNumberStringWithTwoDigits(debit));
            txtCreditTotal.setText(ClientUtil.getNumberStringWithTwoDigits(credit));
        } else {
            // A one-side table sums the amounts of its line objects.
            txtTotal.setText(ClientUtil.getNumberStringWithTwoDigits(getTotal(rows)));
        }
    }

    /**
     * The sum of the debits and credits in the lines; lines without an amount count as zero.
     */
    public static BigDecimal getTotal(Collection lines) {
        // Debits and credits are added, not netted: a debit of 100 and a credit of 40 give 140.
        // Other objects and lines without an amount add nothing, and a null collection gives zero.
        BigDecimal total = BigDecimal.ZERO;
        if (lines == null) {
            return total;
        }
        Iterator it = lines.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            if (o instanceof AccountDebitVO && ((AccountDebitVO) o).getDebit() != null) {
                total = total.add(((AccountDebitVO) o).getDebit());
            } else if (o instanceof AccountCreditVO && ((AccountCreditVO) o).getCredit() != null) {
                total = total.add(((AccountCreditVO) o).getCredit());
            }
        }
        return total;
    }

    public CreditDebitTable getTable() {
        return table;
    }

    public DisplayTextField getTxtTotal() {
        return txtTotal;
    }

    public DisplayTextField getTxtDebitTotal() {
        return txtDebitTotal;
    }

    public DisplayTextField getTxtCreditTotal() {
        return txtCreditTotal;
    }
}
