/*
 * A linked cell, built on DefaultHyperRenderer rather than the centered variant, that opens the
 * cashier named by the value's string form.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.ActionRenderer;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;

import pos.setting.CashierActionManage;

public class CashierRenderer extends DefaultHyperRenderer implements ActionRenderer {

    
    @Override
    public void actionPerformed(Component parent, Object value) {
        CashierActionManage.showCashier(parent, value.toString());
    }

}
