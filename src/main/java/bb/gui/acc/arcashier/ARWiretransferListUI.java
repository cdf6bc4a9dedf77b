/*
 * Lists receivables returned for a wire transfer setup and lets the user tick rows, capped at
 * MAX_COUNT, then turns the ticked invoices into an AR wire transfer payment run. setVO loads the
 * rows, the grand total and the filter agent, and retrieveVO re-queries the server with that same
 * agent and company unit, returning an array in the layout setVO reads. A property listener on the
 * table's data box keeps selectedCount and the selected total in step with each row's isSelect
 * flag. addAction sends the selected invoice numbers to the server and opens the resulting run in
 * a wire payment screen.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunVO;
import bb.common.AccountReceivableInfoWithPrepayResult;
import bb.common.WireTransferAgent;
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

public class ARWiretransferListUI extends ClientUI implements DetailUI {
    /**
     * Upper bound on how many rows may be selected at once; enforced both in the selection
     * listener and in selectAllAction, and shown to the user in the left button pane note.
     */
    private static final int MAX_COUNT = 100;
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|add,addCancel");
    private HyperElementTable table;
    NumberDisplayTextField txtTotalDue = new NumberDisplayTextField();
    NumberDisplayTextField txtUserToatl = new NumberDisplayTextField();
    TabPaneHeader headPane = new TabPaneHeader();
    WireTransferAgent agent = null;
    /**
     * Running sum of amountDue over selected rows, changed only by the selection listener and
     * reset in setVO.
     */
    BigDecimal userTotalDue = BigDecimal.ZERO;
    BigDecimal totalDue = BigDecimal.ZERO;
    JPanel totalPane = new JPanel();
    JPanel bottomPane = new JPanel();
    JPanel psPane = new JPanel();
    String companyUnitId = "";
    /**
     * Number of rows currently counted as selected; incremented and decremented by the selection
     * listener.
     */
    private int selectedCount = 0;

    public ARWiretransferListUI() {
        this.setTitle(AccountingUtil.getString("ARAddWireTransferPane.2SetUpPaymentsonAccountReceivables"));
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        this.add(panel, BorderLayout.CENTER);
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        JScrollPane scrollPane = new JScrollPane();
        panel.add(scrollPane);
        panel.add(headPane, BorderLayout.NORTH);
        bottomPane.setLayout(new BorderLayout());
        psPane.setLayout(new FlowLayout(FlowLayout.LEFT));
        psPane.add(new JLabel(AccountingUtil.getString("ARPaymentRunAddListUI.ps")));
        bottomPane.add(totalPane, BorderLayout.SOUTH);
        totalPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
        JLabel lb1 = new JLabel(AccountingUtil.getString("ARPaymentRunAddListUI.TotalDue"));
        totalPane.add(lb1);
        txtTotalDue.setColumns(20);
        totalPane.add(txtTotalDue);
        JLabel lb2 = new JLabel("  " + AccountingUtil.getString("ARWiretransferListUI.PaymentListTotalDue"));
        totalPane.add(lb2);
        txtUserToatl.setColumns(20);
        totalPane.add(txtUserToatl);

        panel.add(bottomPane, BorderLayout.SOUTH);

        table = getARPaymentRunAddListUITable();
        table.setEditable(true);
        scrollPane.setViewportView(table);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        windowButtonPane.getAddButton().setText(AccountingUtil.getString("ARWiretransferListUI.2SetupARWireTransfer"));
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addAction();
            }
        });
        BB2UIButton btnSelectAll = new BB2UIButton();
        BB2UIButton btnSelectNull = new BB2UIButton();
        btnSelectAll.setText(AccountingUtil.getString("ARPaymentRunAddListUI.SelectAll"));
        btnSelectNull.setText(AccountingUtil.getString("ARPaymentRunAddListUI.SelectNone"));
        windowButtonPane.getLeftButtonPane().add(btnSelectAll);
        windowButtonPane.getLeftButtonPane().add(btnSelectNull);
        windowButtonPane.getLeftButtonPane().add(new JLabel(AccountingUtil.getString("APWiretransferListUI.Note", new Object[] { MAX_COUNT })));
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

        ClientUtil.setupWindow(this);
        // Every isSelect change on any row, whether from a checkbox edit or from putClientProperty
        // in this class, passes through here to update the count and the selected total.
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {

                if (!evt.getPropertyName().equalsIgnoreCase("CP:isSelect")) {
                    return;
                }
                // A first event with no old value and a false new value is a row starting out
                // unselected, so there is nothing to subtract.
                if (evt.getOldValue() == null && !(Boolean) evt.getNewValue()) {
                    return;
                }
                BB2Node bb2Node = (BB2Node) evt.getSource();
                Boolean isSelect = (Boolean) bb2Node.getClientProperty("isSelect");
                BigDecimal due = (BigDecimal) bb2Node.getClientProperty("bb2.amountDue");
                BigDecimal arPrepay = (BigDecimal) bb2Node.getClientProperty("bb2.arPrepay");
                BigDecimal arPrepayGl = (BigDecimal) bb2Node.getClientProperty("bb2.arPrepayGl");
                BigDecimal arPrepayApply = (BigDecimal) bb2Node.getClientProperty("bb2.arPrepayApply");
                String arpNumber = (String) bb2Node.getClientProperty("bb2.arpNumber");

                if (isSelect) {
                    // A row is refused when it has a nonzero prepay whose GL amount differs from
                    // the applied amount, e.g. arPrepay 50, arPrepayGl 50, arPrepayApply 20; all
                    // three values must be present for the check to apply.
                    if (arPrepayGl != null && arPrepay != null && arPrepayApply != null
                            && arPrepayGl.compareTo(arPrepayApply) != 0 && (arPrepay.compareTo(BigDecimal.ZERO) != 0)) {
                        CommonUI.showMessage(ARWiretransferListUI.this, AccountingUtil.getString("ARPaymentRunAddListUI"
                                + ".APselectedhasanAPprepay", arpNumber));
                        bb2Node.putClientProperty("isSelect", false);
                    } else if (selectedCount >= MAX_COUNT) {
                        CommonUI.showMessage(ARWiretransferListUI.this, AccountingUtil.getString("APWiretransferListUI.Note", new Object[] { MAX_COUNT }));
                        bb2Node.putClientProperty("isSelect", false);
                    }
                    selectedCount++;
                    userTotalDue = userTotalDue.add(due);
                } else {
                    selectedCount--;
                    userTotalDue = userTotalDue.subtract(due);
                }
                // The field shows the running total to two decimals after every change.
                txtUserToatl.setText(ClientUtil.getNumberStringWithTwoDigits(userTotalDue));
            }

        });
    }

    /**
     * Clears the isSelect flag on every row; the displayed total is set to zero directly.
     */
    protected void selectNoneAction() {
        for (int i = 0; i < table.getRowCount(); i++) {
            table.getElementByRowIndex(i).putClientProperty("isSelect", false);
        }
        this.txtUserToatl.setText(BigDecimal.ZERO);
    }

    protected void selectAllAction() {
        for (int i = 0; i < table.getRowCount(); i++) {
            BB2Node node = (BB2Node) table.getElementByRowIndex(i);
            Boolean isSelected = (Boolean) node.getClientProperty("isSelect");
            // A missing flag counts as unselected, same as false.
            if (isSelected == null || !isSelected) {

                // The loop does not count rows itself; it stops once selectedCount, which the
                // selection listener raises for each row set below, reaches MAX_COUNT, leaving the
                // rows already set selected.
                if (selectedCount >= MAX_COUNT) {
                    CommonUI.showMessage(this, AccountingUtil.getString("APWiretransferListUI.Note", new Object[] { MAX_COUNT }));
                    return;
                }
                node.putClientProperty("isSelect", true);
            }

        }
    }

    /**
     * Expects obj[0] to be a list of AccountReceivableInfoWithPrepayResult, obj[1] the
     * WireTransferAgent and obj[2] the company unit id, the same layout retrieveVO returns.
     */
    public void setVO(Object obj[]) {
        ArrayList data = (ArrayList) obj[0];
        selectedCount = 0;
        userTotalDue = BigDecimal.ZERO;
        txtUserToatl.setText(ClientUtil.getNumberStringWithTwoDigits(userTotalDue));
        totalDue = BigDecimal.ZERO;
        // Rows are installed before the totals are computed; selection state starts over, so the
        // count and selected total are reset first.
        this.table.installTableData(data);
        // The note pane is removed first and added back only if some row in the new data has a
        // prepay not fully applied, so a stale note does not carry over.
        bottomPane.remove(psPane);
        Iterator it = data.iterator();
        headPane.setTitle(AccountingUtil.getString("ARWiretransferListUI.ARWIREXFER2SetUpPaymentsonAccountReceivables"));
        while (it.hasNext()) {
            AccountReceivableInfoWithPrepayResult result = (AccountReceivableInfoWithPrepayResult) it.next();
            // totalDue is reset to zero above, so each call sums only the rows of the new data.
            totalDue = totalDue.add(result.getAmountDue());
            if (result.getArPrepay() != null && result.getArPrepayGl() != null && result.getArPrepayApply() != null) {
                // Same prepay condition the selection listener uses to refuse a row, so the note
                // appears exactly when at least one row could not be selected.
                if (result.getArPrepay().compareTo(BigDecimal.ZERO) != 0 && result.getArPrepayGl().compareTo(result.getArPrepayApply()) != 0) {
                    bottomPane.add(psPane, BorderLayout.NORTH);
                }
            }
        }
        txtTotalDue.setText(ClientUtil.getNumberStringWithTwoDigits(totalDue));
        // Revalidate and repaint are needed because the pane's children may have changed after it
        // was shown.
        bottomPane.revalidate();
        bottomPane.repaint();
        companyUnitId = (String) obj[2];
        agent = (WireTransferAgent) obj[1];
    }

    /*
     * (non-Javadoc)
     * @see bb.gui.base.DetailUI#retrieveVO(java.lang.Object)
     */
    public Object retrieveVO(final Object key) throws ServerActionException {
        // Uses the agent's include and exclude ids, currency and date range plus companyUnitId, so
        // setVO must have run first to set agent.
        ArrayList al = (ArrayList) AccountingServerActionManager.getInstance().findARToBatchReceivebyAddressIdSet(agent.getIncludeVendorId(),
                agent.getExcludeVendorId(), companyUnitId, agent.getCurrency(), agent.getFromDate(), agent.getToDate());
        Object obj[] = { al, agent, companyUnitId };
        return obj;
    }

    /*
     * (non-Javadoc)
     * @see bb.gui.base.DetailUI#getLookUpPK(java.lang.String)
     */
    public Object getLookUpPK(String headText) {
        // This list has no lookup key.
        return null;
    }

    public HyperElementTable getARPaymentRunAddListUITable() {
        // Builds the table used in the constructor; a subclass can return a different
        // HyperElementTable.
        return new ARPaymentRunAddListUITable();
    }

    protected void addAction() {
        Vector selectedRow = new Vector();
        for (int i = 0; i < table.getRowCount(); i++) {
            Boolean isSelect = (Boolean) table.getElementByRowIndex(i).getClientProperty("isSelect");
            // A null flag is treated as unselected.
            if (isSelect != null && isSelect) {
                selectedRow.add(table.getElementByRowIndex(i).getUserObject());
            }
        }
        if (selectedRow == null || selectedRow.size() == 0) {
            CommonUI.showWarning(this, AccountingUtil.getString("ARWiretransferListUI.NoSelectedItem"));
            return;
        }
        String[] arApNumber = new String[selectedRow.size()];
        Iterator it = selectedRow.iterator();
        // Invoice numbers keep table row order because the vector was filled top to bottom.
        for (int i = 0; i < selectedRow.size(); i++) {
            AccountReceivableInfoWithPrepayResult result = (AccountReceivableInfoWithPrepayResult) it.next();
            arApNumber[i] = result.getInvoiceNumber();
        }
        agent.setArApNumber(arApNumber);

        try {
            // The server creates the run from the agent's invoice numbers and returns its number,
            // which is then used to fetch the full run.
            String arPaymentRunNumber = AccountingServerActionManager.getInstance().setupARWireTransfer(agent);
            ARPaymentRunVO paymentRun = AccountingServerActionManager.getInstance().getARPaymentRunByPk(arPaymentRunNumber);
            // This list is closed only after both server calls succeed; on failure it stays open
            // and the exception is shown.
            this.dispose();
            MakeARWirePaymentUI ui = new MakeARWirePaymentUI(true);
            ui.setVO(paymentRun);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }

    }
}
