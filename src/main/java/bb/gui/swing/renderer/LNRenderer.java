/*
 * Link cell that opens an on-loan record from the clicked number.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.loan.OnLoanActionManager;

import java.awt.Component;

public class LNRenderer extends CenteredHyperRenderer implements ActionRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        // Splits on a literal dot and keeps the first part, so "LN100.3" opens "LN100" and a value
        // with no dot is used whole.
        String[] number = value.toString().split("\\.");
        OnLoanActionManager.showOnLoan(parent, number[0]);
    }
}
