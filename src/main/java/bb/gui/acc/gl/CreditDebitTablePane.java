package bb.gui.acc.gl;

import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.ChartOfAccountRenderer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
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

/**
 * The lines of a GL transaction with their total. Either one side, the debits or the credits, or
 * (Chinese accounting) both sides in one table with a total for each. The format button shows the
 * currency, exchange rate and original amount columns.
 */
public class CreditDebitTablePane extends JPanel {

    private boolean isCredit = false;

    private boolean chinaAccount = false;

    CreditDebitTable table = null;

    JCheckBox btnformatConversion = new JCheckBox(AccountingUtil.getString("CreditDebitTablePane.ForeignCurrency"));

    private DisplayTextField txtTotal = new DisplayTextField();

    private DisplayTextField txtDebitTotal = new DisplayTextField();

    private DisplayTextField txtCreditTotal = new DisplayTextField();

    /**
     * isCredit picks the side of a one-side table; editable lets the amounts be edited.
     */
    public CreditDebitTablePane(boolean isCredit, boolean editable, boolean chinaAccount) {
        this.isCredit = isCredit;
        this.chinaAccount = chinaAccount;
        if (chinaAccount) {
            table = new CreditDebitTable(true);
        } else {
            table = new CreditDebitTable((String) null);
            table.registerElementClassAttributes(BB2Node.class, createColumns(isCredit));
            table.initExtendColumn();
        }
        table.setEditable(editable);
        init();
        changeFormat(false);
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                recalculateTotal();
            }
        });
    }

    private static ArrayList<ElementAttribute> createColumns(boolean isCredit) {
        ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();
        attribute.add(HyperElementTable.createClientProperty("bb2.companyUnitId",
                AccountingUtil.getString("AccountCredit.CompanyUnitID"), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.accountNumber",
                AccountingUtil.getString("AccountCredit.Account"), false, new ChartOfAccountRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.description",
                AccountingUtil.getString("AccountsCreditDebitListResult.Description"), true));
        attribute.add(HyperElementTable.createClientProperty("bb2.currency",
                AccountingUtil.getString("AccountCredit.Currency"), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.exchange",
                AccountingUtil.getString("AccountCredit.ExchangeRate"), false));
        if (isCredit) {
            attribute.add(HyperElementTable.createClientProperty("bb2.originalCredit",
                    AccountingUtil.getString("AccountCredit.OriginalCredit"), false));
            attribute.add(HyperElementTable.createClientProperty("bb2.credit",
                    AccountingUtil.getString("AccountCredit.AccountCredit"), false));
        } else {
            attribute.add(HyperElementTable.createClientProperty("bb2.originalDebit",
                    AccountingUtil.getString("AccountDebit.OriginalDebit"), false));
            attribute.add(HyperElementTable.createClientProperty("bb2.debit",
                    AccountingUtil.getString("AccountDebit.AccountDebit"), false));
        }
        return attribute;
    }

    private void init() {
        setLayout(new BorderLayout());
        JPanel topPane = new JPanel(new BorderLayout());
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
        table.getDataBox().clear();
        if (vo != null) {
            if (chinaAccount) {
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
            Iterator rowIt = rows.iterator();
            while (rowIt.hasNext()) {
                Object o = rowIt.next();
                if (o instanceof AccountDebitVO && ((AccountDebitVO) o).getDebit() != null) {
                    debit = debit.add(((AccountDebitVO) o).getDebit());
                } else if (o instanceof AccountCreditVO && ((AccountCreditVO) o).getCredit() != null) {
                    credit = credit.add(((AccountCreditVO) o).getCredit());
                }
            }
            txtDebitTotal.setText(ClientUtil.getNumberStringWithTwoDigits(debit));
            txtCreditTotal.setText(ClientUtil.getNumberStringWithTwoDigits(credit));
        } else {
            txtTotal.setText(ClientUtil.getNumberStringWithTwoDigits(getTotal(rows)));
        }
    }

    /**
     * The sum of the debits and credits in the lines; lines without an amount count as zero.
     */
    public static BigDecimal getTotal(Collection lines) {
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
