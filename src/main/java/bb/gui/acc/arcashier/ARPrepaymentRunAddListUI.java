/*
 * Window where the user picks AR prepayment items before a receivables payment run is set up.
 * setVO loads a positional array of item list, agent and company unit id, fills the table and sums
 * the due amount of every row. A property listener keeps a running total of the due amounts on
 * selected rows. setupAction puts the primary keys of the selected rows into the agent, asks the
 * server to set up the run, opens the new run in a tree tab and closes this window. retrieveVO
 * repeats the item query with the stored agent and unit id and returns an array in the layout
 * setVO takes.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunVO;
import bb.common.ARPrepayInfoResult;
import bb.common.ArPrepayItemPK;
import bb.common.ArPrepaymentRunItemAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ARPrepaymentRunAddListUI extends ClientUI implements DetailUI {

    /**
     * Running sum of the due amounts of selected rows. The listener adds to it or subtracts from
     * it one change at a time and never recomputes it from all rows.
     */
    BigDecimal userTotalDue = BigDecimal.ZERO;
    /**
     * Sum of the due amounts of all loaded rows, set in setVO.
     */
    BigDecimal totalDue = BigDecimal.ZERO;

    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|add,addCancel");

    /**
     * The factory runs during field initialisation, before any subclass constructor body, so an
     * override must not rely on subclass fields.
     */
    private HyperElementTable table = getARPrepaymentRunAddListUITable();

    NumberDisplayTextField txtTotalDue = new NumberDisplayTextField();
    NumberDisplayTextField txtUserToatl = new NumberDisplayTextField();

    TabPaneHeader headPane = new TabPaneHeader();

    /**
     * Null until setVO or setAgent is called; setupAction and retrieveVO dereference it.
     */
    ArPrepaymentRunItemAgent agent = null;

    JPanel bottomPane = new JPanel();
    JPanel totalPane = new JPanel();

    private String companyUnitId = null;

    public ARPrepaymentRunAddListUI() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

        add(panel, BorderLayout.CENTER);
        panel.add(headPane, BorderLayout.NORTH);
        totalPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        JLabel lb1 = new JLabel(AccountingUtil.getString("ARPaymentRunAddListUI.TotalDue"));
        bottomPane.setLayout(new BorderLayout());
        bottomPane.add(totalPane, BorderLayout.SOUTH);
        totalPane.add(lb1);

        txtTotalDue.setColumns(20);
        totalPane.add(txtTotalDue);

        JLabel lb2 = new JLabel("  "
                + AccountingUtil.getString("ARPaymentRunAddListUI.PrepaymentListTotalDue"));
        totalPane.add(lb2);
        txtUserToatl.setColumns(20);
        totalPane.add(txtUserToatl);

        panel.add(bottomPane, BorderLayout.SOUTH);

        JScrollPane scrollPane = new JScrollPane();
        panel.add(scrollPane);
        table.setEditable(true);
        scrollPane.setViewportView(table);

        add(windowButtonPane, BorderLayout.SOUTH);
        windowButtonPane.getAddButton().setText(
                AccountingUtil.getString("ARPaymentRunAddListUI.2SetupReceivables"));
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                setupAction();
            }
        });

        BB2UIButton btnSelectAll = new BB2UIButton();
        BB2UIButton btnSelectNull = new BB2UIButton();

        btnSelectAll.setText(AccountingUtil.getString("ARPaymentRunAddListUI.SelectAll"));
        btnSelectNull.setText(AccountingUtil.getString("ARPaymentRunAddListUI.SelectNone"));
        windowButtonPane.getLeftButtonPane().add(btnSelectAll);
        windowButtonPane.getLeftButtonPane().add(btnSelectNull);
        btnSelectAll.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                selectAllAction();
            }
        });
        btnSelectNull.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                selectNoneAction();
            }
        });

        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                // Only changes to the isSelect client property affect the total.
                if (!evt.getPropertyName().equalsIgnoreCase("CP:isSelect"))
                    return;
                // A first-time value of false (old value null) is ignored, because nothing was
                // ever added for that row and subtracting would make the total wrong.
                if (evt.getOldValue() == null && !((Boolean) evt.getNewValue()).booleanValue())
                    return;
                BB2Node bb2Node = (BB2Node) evt.getSource();
                Boolean isSelect = (Boolean) bb2Node.getClientProperty("isSelect");

                // The due amount is read from the node's client property, not from its user
                // object.
                BigDecimal due = (BigDecimal) bb2Node.getClientProperty("bb2.arpiPrepayDue");

                // Example: selecting rows due 100.00 and 40.00 gives 140.00; clearing the 40.00
                // row brings it back to 100.00.
                if (isSelect.booleanValue()) {
                    userTotalDue = userTotalDue.add(due);

                } else {
                    userTotalDue = userTotalDue.subtract(due);
                }
                txtUserToatl.setText(ClientUtil.getNumberStringWithTwoDigits(userTotalDue));
            }
        });

        ClientUtil.setupWindow(this);
    }

    /**
     * Each row's change goes through the data box listener, so the selected total follows.
     */
    protected void selectNoneAction() {
        for (int i = 0; i < table.getRowCount(); i++) {
            table.getElementByRowIndex(i).putClientProperty("isSelect", false);
        }
    }

    protected void selectAllAction() {
        for (int i = 0; i < table.getRowCount(); i++) {
            table.getElementByRowIndex(i).putClientProperty("isSelect", true);
        }
    }

    /**
     * obj[0] must be an ArrayList of ARPrepayInfoResult, obj[1] an ArPrepaymentRunItemAgent and
     * obj[2] the company unit id string.
     */
    public void setVO(Object[] obj) {
        ArrayList data = (ArrayList) obj[0];
        table.installTableData(data);
        // The reset comes after installTableData, so any selection events raised while the rows
        // were loading do not carry into the new total.
        userTotalDue = BigDecimal.ZERO;
        totalDue = BigDecimal.ZERO;
        for (Iterator it = data.iterator(); it.hasNext();) {
            ARPrepayInfoResult one = (ARPrepayInfoResult) it.next();
            // totalDue is reset above, so calling setVO again starts a fresh sum.
            totalDue = totalDue.add(one.getArpiPrepayDue());
        }
        setTitle(AccountingUtil.getString("ARPaymentRunAddListUI.SetUpARPrepaymentTitle"));

        txtTotalDue.setText(ClientUtil.getNumberStringWithTwoDigits(totalDue));
        txtUserToatl.setText(ClientUtil.getNumberStringWithTwoDigits(userTotalDue));

        headPane.setTitle(AccountingUtil.getString("ARPaymentRunAddListUI.SetUpARPrepaymentTitle"));

        setAgent((ArPrepaymentRunItemAgent) obj[1]);
        companyUnitId = (String) obj[2];
    }

    protected void setupAction() {
        Vector selectedRow = new Vector();

        // Rows whose isSelect is null count as not selected.
        for (int i = 0; i < table.getRowCount(); i++) {

            Boolean isSelect = (Boolean) table.getElementByRowIndex(i).getClientProperty("isSelect");
            if (isSelect != null && isSelect.booleanValue()) {
                selectedRow.add(table.getElementByRowIndex(i).getUserObject());
            }
        }

        if (selectedRow == null || selectedRow.size() == 0) {
            CommonUI.showWarning(this, AccountingUtil.getString("ARPaymentRunAddListUI.NoSelectedItem"));
            return;
        }

        ARPrepayInfoResult result;
        // Keys are stored in table row order, taken from each selected row's user object.
        ArPrepayItemPK[] arpiNumber = new ArPrepayItemPK[selectedRow.size()];
        Iterator it = selectedRow.iterator();
        for (int i = 0; i < selectedRow.size(); i++) {
            result = (ARPrepayInfoResult) it.next();
            arpiNumber[i] = result.getPk();
        }
        agent.setArpiNumber(arpiNumber);
        /*
         * 转移到ARPaymentRunTree界面
         */

        try {
            // The server returns the key of the new payment run, which is then used to fetch the
            // full run for display.
            String paymentRunPk = AccountingServerActionManager.getInstance().setupReceivablePrepayment(agent);
            ARPaymentRunVO paymentRun = null;
            paymentRun = AccountingServerActionManager.getInstance().getARPaymentRunByPk(paymentRunPk);
            ARAddPaymentRunTreeUI ui = new ARAddPaymentRunTreeUI(false);
            ui.setVO(paymentRun);
            ui.setTitle(AccountingUtil.getString("ARPaymentRunAddListUI.SetUpforARPrepayment"));
            AbstractMainUI.getInstance().showTab(ui);
            // The window is closed only on success. If ServerActionException is thrown, it is
            // shown and the window stays open with its selection.
            dispose();

        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    public void setAgent(ArPrepaymentRunItemAgent agent) {
        this.agent = agent;
    }

    public Object getLookUpPK(String basic) {
        return null;
    }

    /**
     * basic is ignored; the query uses the stored agent and company unit id, so setVO must have
     * run first.
     */
    public Object retrieveVO(Object basic) throws ServerActionException {
        ArrayList results = (ArrayList) AccountingServerActionManager.getInstance()
                .findARPrepayToBatchReceivebyAddressIdSet(agent.getIncludeVendorId(), agent.getExcludeVendorId(),
                companyUnitId, agent.getFromDate(), agent.getToDate());
        setAgent(agent);

        // Same layout as setVO's argument, so the result can be fed straight back into it.
        Object[] obj = {results, agent, companyUnitId};
        return obj;
    }

    /**
     * Overridable factory, called during field initialisation.
     */
    public HyperElementTable getARPrepaymentRunAddListUITable() {
        return new ARPrepaymentRunAddListUITable();
    }
}
