/*
 * Cell editor for an account's opening balance in the chart-of-accounts tree table. editPerformed
 * opens a modal BalanceEditorDialog, which reads the per-company-unit amounts from this editor and
 * writes edits back into the account node. Amounts live in a map keyed by company-unit identifier,
 * stored on the node under a debit or a credit key chosen by the debit flag. The setters must be
 * called before editPerformed, because the dialog reads them in its constructor. okPerformed turns
 * the map's sum into the cell value, while cancelPerformed leaves the value as it was.
 */
package bb.gui.company.acc.balance;

import bb.common.BB2DoubleString;
import bb.gui.ClientUtil;
import bb.gui.acc.gl.ChartOfAccountTreeTable;
import bb.gui.conf.node.AccountsChartNode;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;

import twaver.table.editor.ButtonEditor;

public class BalanceEditor extends ButtonEditor
{
    private BalanceEditorDialog dialog = null;
    private ChartOfAccountTreeTable treeTable = null;
    private AccountsChartNode element = null;
    private Set<BB2DoubleString> companyUnits = null;
    private boolean debit = false;
    private boolean isOrg = false;
    
    
    public void cancelPerformed()
    {
        fireEditingStopped();
    }

    public void editPerformed()
    {
        // The value is cast to BigDecimal, so the cell must hold a BigDecimal or null; it is shown
        // with two decimals before the modal dialog blocks.
        button.setText(ClientUtil.getNumberString((BigDecimal)value, 2));
        dialog = new BalanceEditorDialog(this);
        dialog.setVisible(true);
    }

    public void okPerformed()
    {
        // Re-reads the sum from the node map, so the cell value reflects the amounts the dialog
        // has just stored.
        value = getNewBalance();
        button.setText(ClientUtil.getNumberString((BigDecimal)value, 2));
        fireEditingStopped();
    }
    
    /**
     * Sums every unit's amount for the side picked by the debit flag, e.g. {A=100.00, B=25.50}
     * gives 125.50. Returns null when no map is stored for that side, and ZERO for an empty map.
     */
    public BigDecimal getNewBalance()
    {
        Map<String, BigDecimal> map = (Map<String, BigDecimal>)element.getClientProperty(debit ?
            "new.balance.debit.map" : "new.balance.credit.map");
        if(map == null)
        {
            return null;
        }
        BigDecimal total = BigDecimal.ZERO;
        for(BigDecimal value : map.values())
        {
            total = total.add(value);
        }
        return total;
    }
    
    /**
     * Returns one unit's stored amount, or null when the side has no map or the unit has no entry.
     */
    public BigDecimal getNewBalance(String companyUnit)
    {
        Map<String, BigDecimal> map = (Map<String, BigDecimal>)element.getClientProperty(debit ?
            "new.balance.debit.map" : "new.balance.credit.map");
        if(map == null)
        {
            return null;
        }
        return map.get(companyUnit);
    }

    public Set<BB2DoubleString> getCompanyUnits()
    {
        return companyUnits;
    }

    public void setCompanyUnits(Set<BB2DoubleString> companyUnits)
    {
        this.companyUnits = companyUnits;
    }

    public AccountsChartNode getElement()
    {
        return element;
    }

    public void setElement(AccountsChartNode element)
    {
        this.element = element;
    }

    public ChartOfAccountTreeTable getTreeTable()
    {
        return treeTable;
    }

    public void setTreeTable(ChartOfAccountTreeTable treeTable)
    {
        this.treeTable = treeTable;
    }

    public boolean isDebit()
    {
        return debit;
    }

    public void setDebit(boolean debit)
    {
        this.debit = debit;
    }

    public boolean isOrg()
    {
        return isOrg;
    }

    public void setOrg(boolean isOrg)
    {
        this.isOrg = isOrg;
    }
}
