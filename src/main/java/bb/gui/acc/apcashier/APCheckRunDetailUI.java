/*
 * Shows one AP or AP-prepayment check run in a window: header fields, a tree table of its items
 * grouped by check number, and buttons to print checks or to commit. setVO fills every view from
 * an AccountPayableCheckRunVO and keeps it in the shared vo field. The print, commit, lookup and
 * template methods all read that field, so setVO or retrieveVO must run before any of them. Commit
 * checks the not-approved items, asks the server to create wire transfers for each check number,
 * then reloads the run and calls setVO again. The isAP flag picks the titles, the help key and the
 * table's column layout.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunVO;
import bb.common.AccountsPayableVO;
import bb.common.ApPrepayVO;
import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.message.MessageUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.ServerUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PrintButton;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.TDataBox;

/**
 * <p>Title: APCheckRunDetailUI  </p>
 * <p>Description:  付款详细信息</p>
 */
public class APCheckRunDetailUI extends ClientUI implements DetailUI,
        PrintableDetailUI {
    /**
     * The right side holds help, print and close; init later puts the print-check and commit
     * buttons in the left pane.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory
            .createButtonPane("help,print|close");
    JPanel mainPane = new JPanel(new BorderLayout());
    JPanel infoPane = new JPanel(new GridLayout());
    JPanel tablePane = new JPanel(new BorderLayout());
    JPanel generalPane = new JPanel(new TableLayout(10, 0));
    APCheckRunDetailUITreeTable table;
    JLabel lbCheckRunNumber = new JLabel();
    JLabel lbId = new JLabel();
    JTextField txtMadeBy = new DisplayTextField();

    JTextField txtCheckRunNumber = new DisplayTextField();
    JTextField txtStatus = new StatusTextField();
    JTextField txtTransactionDate = new DisplayTextField();
    JTextField txtPaidDate = new DisplayTextField();
    /**
     * The current run, replaced by setVO and by a successful retrieveVO; it is null until one of
     * them runs.
     */
    AccountPayableCheckRunVO vo;
    PrintButton btnPrintCheck = new PrintButton();
    private BB2UIButton btnCommit = new BB2UIButton(
            AccountingUtil.getString("APSetupWirePaymentTreeUI.Commit"));
    /**
     * True for an AP check run, false for an AP prepayment check run.
     */
    boolean isAP;

    public APCheckRunDetailUI(boolean isAP) {
        try {
            // Must be set before init, which passes it to the tree table to choose its column
            // layout.
            this.isAP = isAP;
            init();
            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    private void init() {
        TDataBox box = new TDataBox(AccountingUtil
                .getString("APSetupWirePaymentTreeUI.CheckRun"));
        table = new APCheckRunDetailUITreeTable(box, isAP);
        lbCheckRunNumber.setText(AccountingUtil
                .getString("AddCheckRunNumberMakePaymentUI.CheckRun"));
        lbId.setText(AccountingUtil.getString("APaccountCheckDetailUI.ID"));
        add(windowButtonPane, BorderLayout.SOUTH);
        add(mainPane, BorderLayout.CENTER);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(infoPane, BorderLayout.NORTH);
        mainPane.add(tablePane);
        tablePane.add(new JScrollPane(table));
        infoPane.add(generalPane);

        generalPane.add(lbCheckRunNumber);
        generalPane.add(txtCheckRunNumber);
        generalPane.add(new JLabel(AccountingUtil
                .getString("APCheckRunDetailUI.MadeBy")));
        generalPane.add(txtMadeBy);
        generalPane.add(new JLabel(AccountingUtil
                .getString("APaccountCheckDetailUI.Status")));
        generalPane.add(txtStatus);
        generalPane.add(new JLabel(AccountingUtil
                .getString("APCheckRunDetailUI.PaidDate")));
        generalPane.add(txtPaidDate);
        generalPane.add(new JLabel(AccountingUtil
                .getString("APCheckRunDetailUI.TransactionDate")));
        generalPane.add(txtTransactionDate);

        // Drops the listeners the PrintButton already has, so a click only opens the check-print
        // window added below.
        ActionListener[] listners = btnPrintCheck.getActionListeners();
        for (ActionListener l : listners) {
            btnPrintCheck.removeActionListener(l);
        }
        windowButtonPane.getLeftButtonPane().add(btnPrintCheck);
        windowButtonPane.getLeftButtonPane().add(btnCommit);

        btnPrintCheck.setText(AccountingUtil
                .getString("APCheckRunDetailUI.PrintChecks"));
        // The pre-print hook answers false on each call; checks are printed through
        // MakeAPCheckRunPrintUI instead.
        btnPrintCheck
                .setOperationBeforPrint(new PrintButton.OperationBeforePrint() {
                    public boolean canPrint() {
                        return false;
                    }
                });
        btnPrintCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Each click opens a new print window, preset to the current run's number.
                MakeAPCheckRunPrintUI printUI = new MakeAPCheckRunPrintUI(
                        isAP);
                printUI.setCheckRunNumber(vo.getCheckRunNumber());
                printUI.setVisible(true);
            }
        });
        btnCommit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                commit();
            }
        });
    }

    /**
     * A null argument is ignored and the window keeps its previous contents.
     */
    public void setVO(AccountPayableCheckRunVO vo) {
        if (vo != null) {
            this.vo = vo;
            // Old rows are cleared first, since the tree table's setVO only adds elements.
            table.getDataBox().clear();

            table.getDataBox().setName(vo.getCheckRunNumber());
            if (isAP)
                this.setTitle(AccountingUtil
                        .getString("APCheckRunDetailUI.PropertiesofAPCheckRun")
                        + " " + vo.getCheckRunNumber());
            else
                this
                        .setTitle(AccountingUtil
                                .getString("APCheckRunDetailUI.PropertiesofAPPrepaymentCheckRun")
                                + " " + vo.getCheckRunNumber());
            txtMadeBy.setText(vo.getMadeBy());
            txtCheckRunNumber.setText(vo.getCheckRunNumber());
            txtStatus.setText(vo.getStatus());
            txtPaidDate.setText(ClientUtil.getDateLocalString(vo.getDatePaid()));
            txtTransactionDate.setText(ClientUtil.getDateLocalString(vo
                    .getTransactionDate()));
            table.setVO(vo.getCheckRunItems());
            table.getColumnByIndex(0).setDisplayName(" ");
            // Status COMMITTED enables printing and disables commit; any other status does the
            // reverse, so an uncommitted run can be committed but not printed.
            boolean canPrint = vo.getStatus().equalsIgnoreCase("COMMITTED");

            btnPrintCheck.setEnabled(canPrint);
            btnCommit.setEnabled(!canPrint);
            if (!canPrint) {
                // The tooltip explains why printing is disabled.
                btnPrintCheck.setToolTipText(AccountingUtil
                        .getString("APCheckRunDetailUI.only"));
            }
        }
    }

    /**
     * Set by getConcretSettingPane and read by getConcretGenerator, so the pane must be created
     * before the generator.
     */
    APCheckRunPrintSettingPane settingPane;

    public PrintSettingPane getConcretSettingPane() {
        settingPane = new APCheckRunPrintSettingPane(this);
        return settingPane;
    }

    public TemplateGenerator getConcretGenerator() {
        // The generator reads the pane's data when it is constructed, so the pane must already
        // hold the run chosen in its checkInputAndGetData.
        return new APCheckRunPrintGenerator(settingPane);
    }

    /**
     * A null key reloads the current run by its number; otherwise the key's string form is used as
     * the run number. vo is replaced only when the server finds the run; on a miss null is
     * returned and vo is kept.
     */
    public java.lang.Object retrieveVO(java.lang.Object key)
            throws bb.gui.ServerActionException {
        AccountPayableCheckRunVO temp;
        if (key == null) {
            temp = AccountingServerActionManager
                    .getInstance().getAccountPayableCheckRunByPk(
                            vo.getCheckRunNumber());
        } else {
            temp = AccountingServerActionManager
                    .getInstance().getAccountPayableCheckRunByPk(key.toString());
        }
        if (temp != null) {
            vo = temp;
            return vo;
        }
        return null;
    }

    /**
     * The typed text is used unchanged as the run number key.
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    /**
     * Prepayment runs use a fixed help key instead of the class name.
     */
    public java.lang.String getHelpKey() {
        if (isAP)
            return ClientUtil.getClassNameWithoutPackage(this);
        else
            return "APPrepaymentCheckRunDetailUI";
    }

    /**
     * The single print record is the current run.
     */
    public Object[] getTemplatePrintData() {
        return new Object[] { vo };
    }

    /**
     * Runs in two passes. The first pass counts, per check number, the items whose status is NOT
     * APPROVED. It aborts with a message, before any wire transfer is made, when such an item has
     * no check number or its AP or AP prepayment is CLOSED. The second pass asks the server for
     * the wire transfers, then shows a finished message and, if a run was fetched, shows it again.
     */
    private void commit() {
        try {
            Map<String, Integer> checkNoMap = new HashMap<String, Integer>();
            for (Object obj : table.getDataBox().getAllElements()) {
                if (obj != null
                        && obj instanceof AccountPayableCheckRunItemVONode) {
                    AccountPayableCheckRunItemVONode item = (AccountPayableCheckRunItemVONode)obj;
                    // Parent and total rows carry an empty status from getTotalVo, so only real
                    // items pass this test.
                    if (item != null
                            && "NOT APPROVED".equalsIgnoreCase(item
                                    .getStatus())) {
                        if (BB2Util.isEmptyString(item.getCheckNumber())) {
                            ClientUtil
                                    .showMessage(
                                            this,
                                            AccountingUtil
                                                    .getString("APSetupWirePaymentTreeUI.Wireismissing"));
                            return;
                        }
                        String apNumber = item.getApNumber();
                        // Numbers starting with APP are looked up as prepayments; any other number
                        // is looked up as regular AP.
                        if (BB2Util.isNotEmptyString(apNumber)
                                && apNumber.startsWith("APP")) {
                            ApPrepayVO app = AccountingServerActionManager
                                    .getInstance().getApPrepayByPK(apNumber);
                            if (app != null
                                    && "CLOSED"
                                            .equalsIgnoreCase(app.getStatus())) {
                                ClientUtil.showMessage(this, ServerUtil
                                        .getString("AR_IS_CLOSED", apNumber));
                                return;
                            }
                        } else {
                            AccountsPayableVO ap = AccountingServerActionManager
                                    .getInstance().findAPByPk(apNumber);
                            if (ap != null
                                    && "CLOSED"
                                            .equalsIgnoreCase(ap.getStatus())) {
                                ClientUtil.showMessage(this, ServerUtil
                                        .getString("AR_IS_CLOSED", apNumber));
                                return;
                            }
                        }
                        // For example, three unapproved items on check 1001 leave the entry 1001 →
                        // 3.
                        Integer count = checkNoMap.get(item.getCheckNumber());
                        if (count != null) {
                            checkNoMap
                                    .put(item.getCheckNumber(), count + 1);//如果这个Check number 已经存在，把count +1；
                        }else{
                            checkNoMap.put(item.getCheckNumber(), 1);
                        }
                    }
                }
            }
            // The last run fetched from the server. It stays null when no item qualified; the
            // finished message still shows, but the view is not refreshed.
            AccountPayableCheckRunVO apCheckRun = null;
            // Shared by all check numbers, so once the run reads COMMITTED no further calls are
            // made for this check number or any later one.
            String status = "";
            for(String checkNo :checkNoMap.keySet()){ //某个check number创建 Wire Transfer
                int count  = checkNoMap.get(checkNo);            
                // one call per started batch of 50 items, until the run is committed
                for(int i =0;i< (count + 49)/50&&!"COMMITTED".equalsIgnoreCase(status);i++){
                // The loop bound (count + 49) / 50 rounds up: 120 items give 169 / 50 = 3 calls,
                // 50 items give 1 and 51 items give 2.
                AccountingServerActionManager.getInstance()
                .addWireTransferFromCheckRun(
                        vo.getCheckRunNumber(), checkNo);  
                // The run is read again after each call so the loop can see whether it became
                // COMMITTED.
                apCheckRun = AccountingServerActionManager
                    .getInstance().getAccountPayableCheckRunByPk(
                            vo.getCheckRunNumber());
                if (apCheckRun != null) {
                    status = apCheckRun.getStatus();
                }
                }
            }
            ClientUtil.showMessage(this, MessageUtil
                    .getString("DealWithOldDialog.Finished"));
            if (apCheckRun != null) {
                // Refreshes the fields, the tree and the button states from the reloaded run.
                setVO(apCheckRun);
            }
        } catch (ServerActionException e) {
            // A server failure stops the loops midway; this method makes no call to undo the wire
            // transfers already requested.
            e.printStackTrace();
            ClientUtil.showException(this, e);
        }
    }

}
