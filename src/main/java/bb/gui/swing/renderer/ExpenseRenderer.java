/*
 * Centered link renderer whose click opens the expense screen for the value's text; null throws.
 */
package bb.gui.swing.renderer;

import bb.gui.acc.expense.ExpenseActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class ExpenseRenderer extends CenteredHyperRenderer implements ActionRenderer{
    public void actionPerformed(Component parent, Object value) {
        ExpenseActionManager.showExpenseUI(parent, value.toString());
    }    
}
