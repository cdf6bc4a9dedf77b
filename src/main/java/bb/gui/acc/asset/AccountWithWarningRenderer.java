package bb.gui.acc.asset;

import bb.gui.ColorStore;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.AccountPickPane;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows an asset's GL account; an empty account, or one missing from the chart of accounts, is
 * marked with the warning colour and a tooltip.
 */
public class AccountWithWarningRenderer extends DefaultTableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		String account = value == null ? "" : value.toString().trim();
		boolean warning = account.length() == 0 || AccountPickPane.getAccount(account) == null;
		if (warning) {
			setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
			setToolTipText(AccountingUtil.getString("AccountWithWarningRenderer.AccountNotExist"));
		} else {
			if (!isSelected) {
				setBackground(table.getBackground());
			}
			setToolTipText(account + " " + AccountPickPane.getDescriptionForAccount(account));
		}
		return this;
	}
}
