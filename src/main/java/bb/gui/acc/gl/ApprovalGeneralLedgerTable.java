/*
 * Table listing GL entries awaiting approval, with a selection column followed by date, GL number,
 * sequence, description, debit, credit and origin columns. At construction it registers these
 * columns for BB2Node rows, makes the table editable, and loads the current user's approval
 * settings from the server. prepareRenderer then uses those settings to paint cells red when an
 * entry's total passes the user's approval limit.
 */
package bb.gui.acc.gl;

import bb.common.GLApprovalListResult;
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

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

public class ApprovalGeneralLedgerTable extends HyperElementTable {

    GeneralLedgerApprovalVO vo = null;// approval settings of the current user

    public ApprovalGeneralLedgerTable() {
        super();
        // getSelectableAttributes supplies the starting list, so the selection column comes before
        // every column added below.
        ArrayList<ElementAttribute> attributes = getSelectableAttributes(
                AccountingUtil.getString("ApprovalGeneralLedgerTable.approve"), true, true);
        attributes
                .add(
                        createClientProperty(
                                "bb2.transactionDate",
                                AccountingUtil
                                        .getString("ApprovalGeneralLedgerUI.transactionDate"),
                                false, new CenteredRenderer()));
        attributes.add(createClientProperty(
                "bb2.glNumber",
                AccountingUtil.getString("ApprovalGeneralLedgerUI.glNumber"), false,
                new GeneralLedgerRenderer()));
        // The key names the GLCatAndSequence class and the glCategory, categorySequence and
        // glNumber properties joined with "+", and GLCatAndSequenceRenderer draws that cell.
        attributes.add(createClientProperty(
                "bb2.Object:bb.common.GLCatAndSequence:glCategory+categorySequence+glNumber",
                AccountingUtil.getString("ApprovalGeneralLedgerUI.Sequence"), false,
                new GLCatAndSequenceRenderer()));
        attributes
                .add(
                        createClientProperty("bb2.description",
                                AccountingUtil
                                        .getString("ApprovalGeneralLedgerUI.description"),
                                false, new LeftRenderer(), true));
        attributes.add(createClientProperty("bb2.totalDebit", AccountingUtil
                .getString("ApprovalGeneralLedgerUI.totalDebit"), false, new NumberwithTwoRenderer()));
        attributes.add(createClientProperty("bb2.totalCredit", AccountingUtil
                .getString("ApprovalGeneralLedgerUI.totalCredit"), false, new NumberwithTwoRenderer()));
        attributes.add(createClientProperty("bb2.origin", AccountingUtil
                .getString("ApprovalGeneralLedgerUI.origin"), false, new CenteredRenderer()));
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
        setEditable(true);
        // If loading the approval settings fails, the exception is shown and vo stays null, which
        // turns off the limit highlighting in prepareRenderer.
        try {
            vo = AccountingServerActionManager.getInstance().getCurrentUserApprovalInfo();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    // Highlights the debit and credit cells when the total exceeds the user's approval limit
    public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
        Component component = super.prepareRenderer(renderer, row, col);
        // Each row's user object is cast to GLApprovalListResult, so rows must be installed from
        // GLApprovalListResult values, and any other type fails here with a ClassCastException.
        GLApprovalListResult result = (GLApprovalListResult) this.getElementByRowIndex(row)
                .getUserObject();
        // Columns 5 and 6 are totalDebit and totalCredit after the select, date, GL number,
        // sequence and description columns. They depend on the column order above, so reordering
        // columns breaks this check. Only the credit total is compared with the limit.
        if ((col == 5 || col == 6) && vo != null
                && ((result.getTotalCredit()).compareTo(vo.getApproveLimit()) > 0)) {
            // Example: with a limit of 1000.00, a credit total of exactly 1000.00 gives compareTo
            // 0 and stays unmarked, while 1000.01 gives a positive result and turns both the debit
            // and credit cells red.
            component.setBackground(Color.red);
        }
        return component;
    }
}
