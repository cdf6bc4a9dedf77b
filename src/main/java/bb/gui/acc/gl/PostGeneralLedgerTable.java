/*
 * General ledger table for posting, with a leading selection column headed "post" and columns for
 * date, GL number, category sequence, description, debit and credit totals, origin and approver.
 * The constructor registers the columns on BB2Node rows, makes the table editable and loads the
 * current user's approval information from the accounting server.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.GLCatAndSequenceRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PostGeneralLedgerTable extends HyperElementTable {
    
    /**
     * Holds the current user's approval info; it stays null if the server call in the constructor
     * fails.
     */
    GeneralLedgerApprovalVO vo = null;
    
    public PostGeneralLedgerTable() {
        // The list starts with the selection column from getSelectableAttributes; the data columns
        // are appended after it.
        ArrayList<ElementAttribute> attributes = getSelectableAttributes(
                AccountingUtil.getString("PostGeneralLedgerTable.post"), true, true);
        
        attributes.add(HyperElementTable.createClientProperty("bb2.transactionDate",
                AccountingUtil.getString("ApprovalGeneralLedgerUI.transactionDate"),
                false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.glNumber",
                AccountingUtil.getString("ApprovalGeneralLedgerUI.glNumber"),
                false, new GeneralLedgerRenderer()));
        // One column whose property string names bb.common.GLCatAndSequence with glCategory,
        // categorySequence and glNumber, shown through GLCatAndSequenceRenderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.GLCatAndSequence:glCategory+categorySequence+glNumber",
                AccountingUtil.getString("ApprovalGeneralLedgerUI.Sequence"),
                false,new GLCatAndSequenceRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description",
                AccountingUtil.getString("ApprovalGeneralLedgerUI.description"),
                false, new LeftRenderer(),true));
        attributes.add(HyperElementTable.createClientProperty("bb2.totalDebit",
                AccountingUtil.getString("ApprovalGeneralLedgerUI.totalDebit"),
                false, new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.totalCredit",
                AccountingUtil.getString("ApprovalGeneralLedgerUI.totalCredit"),
                false, new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.origin",
                AccountingUtil.getString("ApprovalGeneralLedgerUI.origin"),
                false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.approvedBy",
                AccountingUtil.getString("ApprovalGeneralLedgerUI.approvedBy"),
                false, new CenteredRenderer()));
        // Columns are registered before initExtendColumn, the same order used for the first step's
        // table.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
        setEditable(true);
        // Loaded after the table is set up, so a failed call only shows the exception; the table
        // is still built and editable.
        try {
            vo=AccountingServerActionManager.getInstance().getCurrentUserApprovalInfo();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

}
