/*
 * Renders account numbers as links to the account detail. Normally the account's number, type and
 * description go into a tooltip. In description mode the cell text becomes the number followed by
 * its description. Both the rendering and the click action take the text before the first dot as
 * the account number.
 */
package bb.gui.swing.renderer;

import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.ChartOfAccountsManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public class ChartOfAccountRenderer extends CenteredHyperRenderer implements ActionRenderer {

    private boolean showDescription = false;

    public ChartOfAccountRenderer() {
        this(false);
    }

    public ChartOfAccountRenderer(boolean showDescription) {
        super();
        this.showDescription = showDescription;
        // LEADING is set in description mode, but the LEFT alignment set next replaces it in both
        // modes.
        if (this.showDescription) {
            this.setHorizontalAlignment(SwingConstants.LEADING);
        }
        this.setHorizontalAlignment(SwingConstants.LEFT);

    }

    public void actionPerformed(Component parent, Object value) {
        if (value == null) {
            return;
        }
        // A value such as 4000.01 opens account 4000.
        String number[] = value.toString().split("\\.");
        ChartOfAccountsManager.showAccountDetail(parent, number[0]);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                row, column);
        if (value == null) {
            return this;
        }
        String number[] = value.toString().split("\\.");
        // An empty account part, as for a blank value, skips the lookups and leaves the default
        // text.
        if (value != null && !number[0].equals("")) {
            if (this.showDescription == false) {
                // Outside description mode, the text stays the raw value, and the
                // AccountPickPane.AccountType message fills the tooltip with the account's number,
                // type and description.
                this.setToolTipText(AccountingUtil.getString("AccountPickPane.AccountType", new String[]{number[0], AccountPickPane.getTypeForAccount(number[0]), AccountPickPane.getDescriptionForAccount(number[0])}));
            } else {

                // For account 4000 described as Cash, the text is 4000 - Cash, then wrapped in
                // HTML according to the selection state.
                String text = number[0] + " - " + AccountPickPane.getDescriptionForAccount(number[0]);

                //convert to html
                text = getRendererHtmlText(text, isSelected);
                this.setText(text);
            }
        }

        return this;
    }


}
