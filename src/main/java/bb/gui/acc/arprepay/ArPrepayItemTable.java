/*
 * Declares the columns of the prepay item table for BB2Node rows. The update flag picks one of two
 * layouts. With update true, the item number uses a centered hyperlink renderer and the prepay,
 * date, comments and status columns can be edited. With update false, every column is read-only
 * and a Receive link column is added at the end.
 */
package bb.gui.acc.arprepay;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.DateEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.PrepayHyperRenderer;
import bb.gui.swing.StatusRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class ArPrepayItemTable
    extends HyperElementTable {
    public ArPrepayItemTable(boolean update) {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        if (update) {
            att.add(HyperElementTable.createClientProperty("bb2.pk.arPrepayItemNumber",
                AccountingUtil.getString("ArPrepayItemTable.Item"), false,
                new CenteredHyperRenderer()));
        } else {
            att.add(HyperElementTable.createClientProperty("bb2.pk.arPrepayItemNumber",
                AccountingUtil.getString("ArPrepayItemTable.Item"), false));
        }
        // The GL and due columns are read-only in both modes; the item dialog computes due as
        // prepay minus GL.
        att.add(HyperElementTable.createClientProperty("bb2.arpiPrepay",
            AccountingUtil.getString("ArPrepayItemTable.Prepay"), update,
            new NumberwithTwoRenderer()));
        att.add(HyperElementTable.createClientProperty("bb2.dateRequired",
            AccountingUtil.getString("ArPrepayItemTable.DateRequired"), update,
            null, new DateRenderer(), DateEditor.class.getName()));
        att.add(HyperElementTable.createClientProperty("bb2.arpiPrepayGl",
            AccountingUtil.getString("ArPrepayItemTable.PrepayGL"), false,
            new NumberwithTwoRenderer()));
        att.add(HyperElementTable.createClientProperty("bb2.arpiPrepayDue",
            AccountingUtil.getString("ArPrepayItemTable.PrepayDue"), false,
            new NumberwithTwoRenderer()));
        att.add(HyperElementTable.createClientProperty("bb2.comments",
            AccountingUtil.getString("ArPrepayItemTable.Comments"), update));
        att.add(HyperElementTable.createClientProperty("bb2.status",
            AccountingUtil.getString("ArPrepayItemTable.Status"), update,
            new StatusRenderer()));
        if (!update) {
            // The key of this column is built from the localized Receive label, so code that
            // attaches a link action must build exactly the same string.
            att.add(HyperElementTable.createClientProperty("bb2.text:"+AccountingUtil.getString("ArPrepayItemTable.Receive"),
                AccountingUtil.getString("ArPrepayItemTable.Receive"), false, new PrepayHyperRenderer()));
        }
        // All attributes are collected first, then registered together for BB2Node elements.
        this.registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();
    }
}
