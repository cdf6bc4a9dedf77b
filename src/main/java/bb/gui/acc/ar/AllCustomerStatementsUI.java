/*
 * Shows every customer's statement row from findAllStatements and prints the checked ones. Select
 * All and Unselect All set the selected flag on every element in the table's data box, so a
 * checked row is a selected element. On print, getConcretSettingPane collects the selected
 * customer rows into data and builds a CustomerStatementBatchPrintSettingPane from this window.
 * getConcretGenerator then reads that pane's statement type and picks the summary or the detail
 * generator. The two calls share settingPane, so the pane must be built before a generator is
 * asked for.
 */
package bb.gui.acc.ar;

import bb.common.AllStatementsListResult;
import bb.common.Constant;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import twaver.Element;

/**
 * The statements of all customers, grouped under their parent customer. The rows checked are
 * printed, as detail or summary statements, from the print button.
 */
public class AllCustomerStatementsUI extends ClientUI implements DetailUI, PrintableDetailUI {

    /**
     * The constructor empties this pane's lookup area, and getLookUpPK answers null, so the window
     * offers no key lookup.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");

    ARAllStatementsListTable table = new ARAllStatementsListTable();

    BB2UIButton btnSelectAll = new BB2UIButton(AccountingUtil.getString("AllCustomerStatementsUI.SellectAll"));

    BB2UIButton btnUnSelectAll = new BB2UIButton(AccountingUtil.getString("AllCustomerStatementsUI.UnsellectAll"));

    /** The checked customer rows (BB2Node with an AllStatementsListResult), read by the print pane. */
    ArrayList<BB2Node> data = new ArrayList<BB2Node>();

    /**
     * Set only by getConcretSettingPane, and null when nothing was checked. getConcretGenerator
     * treats null as nothing to print.
     */
    CustomerStatementBatchPrintSettingPane settingPane = null;

    public AllCustomerStatementsUI() {
        setLayout(new BorderLayout());
        setTitle(AccountingUtil.getString("AllCustomerStatementsUI.Title"));
        JScrollPane scroll = new JScrollPane(table);
        scroll.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(scroll, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH);
        // Done before the two selection buttons are added, which go to a different part of the
        // pane.
        windowButtonPane.getLookUpPane().removeAll();
        windowButtonPane.getRightLeftButtonPane().add(btnSelectAll);
        windowButtonPane.getRightLeftButtonPane().add(btnUnSelectAll);
        btnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setAllSelected(true);
            }
        });
        btnUnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setAllSelected(false);
            }
        });
    }

    private void setAllSelected(boolean selected) {
        // Walks every element, grouping rows included. getCheckedNodes later drops the grouping
        // rows, so selecting them does no harm.
        Iterator it = table.getDataBox().iterator();
        while (it.hasNext()) {
            ((Element) it.next()).setSelected(selected);
        }
    }

    public void setVO(ArrayList<AllStatementsListResult> result) {
        // A null result becomes an empty list, so the table is emptied rather than handed null.
        table.setData(result == null ? new ArrayList<AllStatementsListResult>() : result);
    }

    /**
     * The checked rows that stand for a customer; grouping rows (marked not to print) are left out.
     */
    private ArrayList<BB2Node> getCheckedNodes() {
        ArrayList<BB2Node> list = new ArrayList<BB2Node>();
        Iterator it = table.getDataBox().getSelectionModel().getAllSelectedElement().iterator();
        while (it.hasNext()) {
            BB2Node node = (BB2Node) it.next();
            if (node.getUserObject() instanceof AllStatementsListResult
                    && !String.valueOf(node.getID()).startsWith(ARAllStatementsListTable.MARKNOPRINT)) {
                list.add(node);
            }
        }
        return list;
    }

    public Object getLookUpPK(String text) {
        return null;
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        // The key is ignored. Each call fetches the full statement list again.
        return AccountingServerActionManager.getInstance().findAllStatements();
    }

    /**
     * Needs at least one checked customer; otherwise the user is told to check some first.
     */
    public PrintSettingPane getConcretSettingPane() {
        // data is replaced on every print request, so the pane sees only the rows checked at this
        // moment.
        data = getCheckedNodes();
        if (data.isEmpty()) {
            CommonUI.showMessage(this, AccountingUtil.getString("APAddWithReceiverItemsListUI.Noitemchecked"));
            // Clearing the pane here stops getConcretGenerator from reusing one built for an
            // earlier print.
            settingPane = null;
            return null;
        }
        settingPane = new CustomerStatementBatchPrintSettingPane(this);
        return settingPane;
    }

    public TemplateGenerator getConcretGenerator() {
        if (settingPane == null) {
            return null;
        }
        // The constant is the receiver of equals, so a null statement type falls through to the
        // detail generator.
        if (Constant.StatementType.SummaryStatement.equals(settingPane.getStatementType())) {
            return new AllCustomerSummaryStatementsPrintGenerator(settingPane);
        }
        return new AllCustomerStatementsPrintGenerator(settingPane);
    }

    public Object[] getTemplatePrintData() {
        // Nothing is passed here; the setting pane and the generator carry what is printed.
        return null;
    }
}
