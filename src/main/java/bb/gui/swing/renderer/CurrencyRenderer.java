/*
 * Marks the company's own currency in a table and opens a currency view when a currency link is
 * clicked. A String value equal to the company currency, ignoring case and surrounding spaces,
 * gets a pale yellow background when not selected, plus a tooltip that names it the local
 * currency. Other String rows take the default row color from HyperElementTable.
 */
package bb.gui.swing.renderer;

import bb.common.FiscalYearSettingsVO;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.CurrencyActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.HyperElementTable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

public class CurrencyRenderer extends CenteredHyperRenderer implements ActionRenderer, CustomBackground {

    public void actionPerformed(Component parent, Object value) {
        try {
            // The view opens for the current fiscal year. With no fiscal year, or on a
            // ServerActionException, nothing opens and no message appears.
            FiscalYearSettingsVO fy = AccountingServerActionManager.getInstance().getCurrentFiscalYearSettings();
            if (fy != null) {
                CurrencyActionManager.showCurrencyUI(parent, value.toString(), fy.getFy());
            }
        }
        catch (ServerActionException e) {
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Values that are not Strings keep super's look.
        if (value instanceof String) {
            Color c = HyperElementTable.getDefaultRowColor(row, isSelected);
            String currency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
            if (value.toString().trim().equalsIgnoreCase(currency)) {
                if (!isSelected) {
                    setBackground(new Color(255, 255, 150));
                }
                else {
                    // A selected row uses the default row color if one is given; otherwise super's
                    // background stays.
                    if (c != null) {
                        setBackground(c);
                    }
                }
                setToolTipText(value.toString() + " " + CompanySettingsUtil.getString("CurrencyRenderer.LocalCurrency"));
            }
            else if (c != null) {
                setBackground(c);
            }
        }
        return this;
    }

}
