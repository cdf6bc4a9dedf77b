/*
 * Lets the user search AP prepayment items by vendor IDs and a due-date range, tick rows, and set
 * up a prepayment check run from the ticked ones. A search builds an agent holding the criteria,
 * fetches matching items from the server and hands [items, agent, companyUnitId] to setVO, which
 * fills the search pane, the table and the overall total due; retrieveVO rebuilds the same array
 * from the stored agent. Two running totals are kept: totalDue over all loaded rows, summed in
 * setVO, and userTotalDue over ticked rows, kept current by a listener on each row's isSelect
 * property. OK sends the ticked rows' keys through the agent to create the check run, opens its
 * tree view and closes this window.
 */
package bb.gui.acc.apcashier;

import bb.common.APPrepayInfoResult;
import bb.common.AccountPayableCheckRunVO;
import bb.common.ApPrepayItemPK;
import bb.common.ApPrepaymentCheckRunItemAgent;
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
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class AddPrepaymentCheckRunListUI extends ClientUI implements DetailUI {
    ButtonPane windowButtonPane = ButtonPaneFactory
            .createButtonPane("help,refresh|okWithoutClose,addCancel");
    AddPrepaymentCheckRunListUITable table = new AddPrepaymentCheckRunListUITable();
    JPanel tablePanel = new JPanel(new BorderLayout());
    JScrollPane scroll = new JScrollPane();
    NumberDisplayTextField txtTotalDue = new NumberDisplayTextField();
    NumberDisplayTextField txtUserToatl = new NumberDisplayTextField();
    TabPaneHeader headPane = new TabPaneHeader();
    /**
     * Criteria of the last search or setVO; addAction and retrieveVO read it, so one of those must
     * have run first.
     */
    ApPrepaymentCheckRunItemAgent agent;
    private AddWireListUIUpPane searchPane;
    private BB2UIButton btn = new BB2UIButton();
    private JPanel bottomPane = new JPanel();
    private JPanel totalPane = new JPanel();

    /**
     * Sum of prepay due over the ticked rows; the table listener changes it and setVO resets it.
     */
    BigDecimal userTotalDue = BigDecimal.ZERO;
    /**
     * Sum of prepay due over every row loaded by the last setVO.
     */
    BigDecimal totalDue = BigDecimal.ZERO;
    /**
     * Company unit passed to the server query; only setVO assigns it.
     */
    private String companyUnitId = null;

    public AddPrepaymentCheckRunListUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    /**
     * 初始化UI
     */
    private void init() {
        setTitle(AccountingUtil.getString("AddPrepaymentCheckRunListUI.SetUpAPPrepayment"));
        tablePanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        add(tablePanel);
        bottomPane.setLayout(new BorderLayout());
        bottomPane.add(totalPane, BorderLayout.SOUTH);
        totalPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        JLabel lb1 = new JLabel(AccountingUtil.getString("AddCheckRunListUI.TotalDue"));
        totalPane.add(lb1);
        txtTotalDue.setColumns(20);
        totalPane.add(txtTotalDue);
        JLabel lb2 = new JLabel(
                "   " + AccountingUtil.getString("AddPrepaymentCheckRunListUI.PrepaymentListTotalDue"));
        totalPane.add(lb2);
        txtUserToatl.setColumns(20);
        totalPane.add(txtUserToatl);
        tablePanel.add(bottomPane, BorderLayout.SOUTH);

        JPanel upPane = new JPanel();
        upPane.setLayout(new BorderLayout());
        upPane.setBorder(new EmptyBorder(0, 0, 10, 0));

        searchPane = new AddWireListUIUpPane();
        upPane.add(searchPane);
        // The pane places this button in the last column of its input row.
        searchPane.setSearchButton(btn);
        btn.setText(AccountingUtil.getString("AddCheckRunListUI.Search"));
        btn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSearch();
            }

        });
        upPane.add(headPane, BorderLayout.NORTH);
        tablePanel.add(upPane, BorderLayout.NORTH);
        tablePanel.add(scroll);
        scroll.getViewport().add(table);
        windowButtonPane.getOkButton()
                .setText(AccountingUtil.getString("AddPrepaymentCheckRunListUI.SetUpAPPrepayment"));
        windowButtonPane.getOkButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                addAction();
            }
        });
        table.setEditable(true);
        BB2UIButton btnSelectAll = new BB2UIButton();
        BB2UIButton btnSelectNull = new BB2UIButton();
        btnSelectAll.setText(AccountingUtil.getString("AddCheckRunListUI.SelectAll"));
        btnSelectNull.setText(AccountingUtil.getString("AddCheckRunListUI.SelectNone"));
        windowButtonPane.getLeftButtonPane().add(btnSelectAll);
        windowButtonPane.getLeftButtonPane().add(btnSelectNull);
        add(windowButtonPane, BorderLayout.SOUTH);

        btnSelectAll.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                selectAllAction();

            }

        });
        btnSelectNull.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                selectNoneAction();

            }

        });

        // Keeps userTotalDue in step with the ticks: each isSelect change adds or subtracts that
        // row's bb2.appiPrepayDue.
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Only changes to the isSelect client property, named CP:isSelect in the event,
                // affect the total.
                if (!evt.getPropertyName().equalsIgnoreCase("CP:isSelect")) {

                    return;
                } else if (evt.getOldValue() == null && !(Boolean) evt.getNewValue()) {

                    return;
                }

                BB2Node bb2Node = (BB2Node) evt.getSource();
                Boolean isSelect = (Boolean) bb2Node.getClientProperty("isSelect");
                BigDecimal due = (BigDecimal) bb2Node.getClientProperty("bb2.appiPrepayDue");

                // Example: ticking rows due 100 and 50 gives 150, and unticking the 50 row brings
                // it back to 100; a negative due lowers the total when ticked.
                if (isSelect) {
                    userTotalDue = userTotalDue.add(due);
                } else {
                    userTotalDue = userTotalDue.subtract(due);
                }

                txtUserToatl.setText(userTotalDue);

            }

        });
    }

    /**
     * 搜索
     */
    protected void doSearch() {
        // Text fields are trimmed before the IDs and dates are read from the search pane.
        ClientUtil.trimWindowTextFields(this);
        String[] exIds = searchPane.getTxtExclude().getIDs();
        String[] inIds = searchPane.getTxtInclude().getIDs();
        Date fromDate = searchPane.getTxtFromDate().getSelectedDate();
        Date toDate = searchPane.getTxtToDate().getSelectedDate();

        // A new agent for each search, so addAction and retrieveVO later use this search's
        // criteria.
        agent = new ApPrepaymentCheckRunItemAgent();
        agent.setIncludeVendorId(inIds);
        agent.setExcludeVendorId(exIds);
        agent.setFromDate(fromDate);
        agent.setToDate(toDate);

        try {
            // The query uses the stored companyUnitId, which only setVO changes, not a value read
            // from the search pane.
            Collection result = AccountingServerActionManager.getInstance()
                    .findAPPrepayToBatchPaymentbyAddressIdSet(inIds, exIds, companyUnitId,
                            fromDate, toDate);
            // The table is cleared before setVO, which resets both totals before summing.
            table.getDataBox().clear();
            setVO(new Object[]{result, agent, companyUnitId});
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
    }

    /**
     * obj holds [result collection, agent, companyUnitId], the same layout retrieveVO returns.
     * Both totals are reset here before totalDue is summed.
     */
    public void setVO(Object[] obj) {
        // The casts rely on this array order; any other order fails with a ClassCastException.
        agent = (ApPrepaymentCheckRunItemAgent) obj[1];
        companyUnitId = (String) obj[2];
        Collection data = (Collection) obj[0];
        // The search pane is refilled from the agent, so a refresh through retrieveVO shows the
        // criteria that produced the rows.
        searchPane.setPrepayVO(agent);
        table.installTableData(data);
        headPane.setTitle(AccountingUtil.getString("AddPrepaymentCheckRunListUI.SetUpAPPrepayment"));
        totalDue = BigDecimal.ZERO;
        userTotalDue = BigDecimal.ZERO;
        txtUserToatl.setText(userTotalDue);
        //Iterator計算出tablePane中的AppiPrepayDue的總和
        for (Iterator it = data.iterator(); it.hasNext(); ) {
            APPrepayInfoResult result = (APPrepayInfoResult) it.next();
            // Every item must be an APPrepayInfoResult; an empty collection leaves totalDue at
            // zero.
            totalDue = totalDue.add(result.getAppiPrepayDue());
        }
        txtTotalDue.setText(totalDue);
    }

    /**
     * The userTotalDue field changes only through the table listener; here the displayed user
     * total is set straight to zero.
     */
    protected void selectNoneAction() {
        for (int i = 0; i < table.getRowCount(); i++) {
            table.getElementByRowIndex(i).putClientProperty("isSelect", false);
        }
        txtUserToatl.setText(BigDecimal.ZERO);
    }

    /**
     * No total is set here; the user total follows from the table listener as each row's isSelect
     * changes.
     */
    protected void selectAllAction() {
        for (int i = 0; i < table.getRowCount(); i++) {
            table.getElementByRowIndex(i).putClientProperty("isSelect", true);
        }
    }

    /**
     * Rows whose isSelect is null count as unticked.
     */
    private void addAction() {
        //收集所有面板被选中的值
        Vector<APPrepayInfoResult> selectedRow = new Vector<APPrepayInfoResult>();
        for (int i = 0; i < table.getRowCount(); i++) {
            Boolean isSelect = (Boolean) table.getElementByRowIndex(i)
                    .getClientProperty("isSelect");
            if (isSelect != null && isSelect) {
                selectedRow
                        .add((APPrepayInfoResult) table.getElementByRowIndex(i).getUserObject());
            }
        }
        // With nothing ticked, a warning is shown and the window stays open.
        if (selectedRow == null || selectedRow.size() == 0) {
            CommonUI.showWarning(this,
                    AccountingUtil.getString("AddCheckRunListUI.NoSelectedItem"));
        } else {
            // Keys are taken in table row order, one for each ticked row.
            ApPrepayItemPK[] appiPk = new ApPrepayItemPK[selectedRow.size()];
            //跟进选中的值得到PK
            int i = 0;
            for (Iterator it = selectedRow.iterator(); it.hasNext(); ) {
                APPrepayInfoResult result = (APPrepayInfoResult) it.next();
                appiPk[i++] = result.getPk();
            }
            //將PK傳到setupCheckRunPrepayment()方法中生成一個CheckRun。
            agent.setAppiPk(appiPk);
            try {
                // The server returns the new check run's number, which is then used to fetch it
                // for the tree view.
                String checkNumber = AccountingServerActionManager.getInstance()
                        .setupCheckRunPrepayment(agent);
                AccountPayableCheckRunVO vo = AccountingServerActionManager.getInstance()
                        .getAccountPayableCheckRunByPk(checkNumber);
                //打開MakeCheckRunTreeUI
                MakeCheckRunTreeUI ui = new MakeCheckRunTreeUI(false);
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
                // Closed only once the tree tab is shown; a server error leaves the window and its
                // ticks in place.
                dispose();
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
    }

    // not used, but required by DetailUI
    @Override
    public Object getLookUpPK(String s) {
        return null;
    }

    /**
     * Reruns the query with the stored agent's criteria and companyUnitId, and returns the array
     * layout that setVO takes; agent must already be set.
     */
    @Override
    public Object retrieveVO(Object obj) throws ServerActionException {
        Collection result = AccountingServerActionManager.getInstance()
                .findAPPrepayToBatchPaymentbyAddressIdSet(agent.getIncludeVendorId(),
                        agent.getExcludeVendorId(), companyUnitId, agent.getFromDate(),
                        agent.getToDate());
        return new Object[]{result, agent, companyUnitId};
    }
}
