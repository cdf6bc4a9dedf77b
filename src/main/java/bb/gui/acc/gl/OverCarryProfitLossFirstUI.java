/*
 * Shows the profit and loss accounts as the first step of a two-step carry-over wizard, with a
 * Next button that moves to the second step. The constructor fills the table from the server
 * before placing it in the scroll pane. gotoNextStep closes this dialog and passes this instance
 * to OverCarryProfitLossSecondUI, which later reads its rows back through the table field.
 */
package bb.gui.acc.gl;

import bb.common.ProfitAndLossAccountsResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NextButton;
import bb.gui.swing.renderer.ChartOfAccountRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;

public class OverCarryProfitLossFirstUI extends OverCarryProfitLossUI {
    
    /**
     * Created when the field is initialised; getPLAccountTable configures and returns this same
     * object, so the reassignment in the constructor keeps the reference unchanged.
     */
    HyperElementTable table = new HyperElementTable();
    
    /**
     * Registers the column set from initTableAttributes for BB2Node rows and then calls
     * initExtendColumn, in that order. Each call repeats both steps on the shared table.
     */
    public HyperElementTable getPLAccountTable() {
        table.registerElementClassAttributes(BB2Node.class, initTableAttributes());
        table.initExtendColumn();
        return table;
    }
    
    public OverCarryProfitLossFirstUI() {
        super();
        NextButton btnNext=new NextButton();
        buttonPane.getRightLeftButtonPane().add(btnNext);

        JLabel lbClosed=new JLabel(AccountingUtil.getString("OverCarryProfitLossFirstUI.monthinfo"));
        northPane.add(lbClosed);
        
        
        JScrollPane scrolltable = new JScrollPane();
        // Columns must be registered before initData installs rows, so this line comes first.
        table = getPLAccountTable();
        initData();
        scrolltable.getViewport().add(table, null);
        
        infoPane.add(northPane,BorderLayout.NORTH);
        infoPane.add(scrolltable,BorderLayout.CENTER);
        
        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                gotoNextStep();
            }
        });

    }
    
    /**
     * The second step keeps a reference to this disposed dialog and reads parent.table, so this
     * table's rows are still used after dispose.
     */
    public void gotoNextStep(){
        dispose();
        OverCarryProfitLossSecondUI ui=new OverCarryProfitLossSecondUI(this);
        ui.setVisible(true);
    }
    
    /**
     * Static, so the column list can be built without a dialog. It has four read-only columns:
     * account number, description, P&L account number and P&L description.
     */
    public static List<ElementAttribute> initTableAttributes() {
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.accountNumber",AccountingUtil.getString("ProfitAndLossAccountsResult.accountNumber"), false, new ChartOfAccountRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description",AccountingUtil.getString("ProfitAndLossAccountsResult.description"), false, new CenteredRenderer(),true));
        attributes.add(HyperElementTable.createClientProperty("bb2.plAccountNumber",AccountingUtil.getString("ProfitAndLossAccountsResult.plAccountNumber"), false, null,new ChartOfAccountRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.plDescription",AccountingUtil.getString("ProfitAndLossAccountsResult.plDescription"), false, new CenteredRenderer(),true));
        return attributes;
    }
    
    /**
     * Clearing the data box first means calling this again replaces the rows rather than adding to
     * them.
     */
    public void initData(){
        table.getDataBox().clear();
        try {
            Collection<ProfitAndLossAccountsResult> result = AccountingServerActionManager.getInstance().getAllProfitAndLossAccounts();
            table.installTableData(result);
            // Editing is switched on only after a successful load. On a ServerActionException the
            // table stays empty and not editable.
            table.setEditable(true);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

}
