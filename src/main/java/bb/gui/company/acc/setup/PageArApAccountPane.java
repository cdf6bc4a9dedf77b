/*
 * Setup page that lists receivable or payable accounts in an ArApAccountTable and shows check
 * results in an alarm tree beneath it. The isAR flag chosen at construction fixes the account type
 * prefix, debit or credit direction and title key that checkError tests against. The page keeps
 * alarms as nodes in its own tree's data box, and every add or clear tells SetupUI through
 * updateAlarm so the wizard can refresh. getHighestAlarm scans those same nodes. The table is
 * handed this page, and its data is loaded only after the tree and layout exist.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountsChartVO;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.init.WizardUI;
import bb.gui.server.AccountingServerActionManager;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultTreeCellRenderer;

import twaver.AlarmSeverity;
import twaver.Element;
import twaver.Node;
import twaver.TDataBox;
import twaver.swing.LabelValueLayout;
import twaver.tree.TTree;

public class PageArApAccountPane extends SetupPane {

    private ArApAccountTable table = null;
    private TTree alarmTree;
    /**
     * The center pane for children.
     */
    protected JPanel centerPane = new JPanel();
    /**
     * Prefix the account type must start with, ignoring case: "AC" for receivables, "LC" for
     * payables.
     */
    private String accType = null;
    /**
     * Required first letter of the account's debit or credit code: "D" for receivables, "C" for
     * payables.
     */
    private String direction = null;
    private String title = "";
    /**
     * Stays false in this class, so checkError always reports an empty or blank account number as
     * a critical alarm.
     */
    private boolean allowNull = false;
    private boolean isAR = true;

    public PageArApAccountPane(SetupUI ui, boolean isAR) {
        super(ui);

        setLayout(new BorderLayout());
        // The tree is built first because the lines below configure it, and every alarm call
        // writes into its data box.
        initTree();

        // This is the centerPane declared in this class, which hides the inherited field for code
        // written here.
        centerPane.setLayout(new LabelValueLayout(10, 10, true));

        alarmTree.setRootVisible(false);
        alarmTree.setBorder(BorderFactory.createEmptyBorder());
        this.isAR = isAR;
        if (isAR) {
            accType = "AC";
            direction = "D";
            title = "PageArAccountPane.AccountsReceivable";
            table = new ArApAccountTable(true, this);
        } else {
            accType = "LC";
            direction = "C";
            title = "PageApAccountPane.AccountsPayable";
            table = new ArApAccountTable(false, this);
        }
        // The scroll pane is first added at center, then becomes the split's top component; Swing
        // moves it into the split, and the split added at center below takes its place.
        JScrollPane scroll = new JScrollPane(table);
        add(scroll, BorderLayout.CENTER);

        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        split.setTopComponent(scroll);
        split.setContinuousLayout(true);
        split.setDividerLocation(340);
        split.setBorder(null);

        JPanel treePane = new JPanel(new BorderLayout());
        treePane.add(new JScrollPane(alarmTree), BorderLayout.CENTER);
        treePane.add(new JLabel(CompanySettingsUtil.getString("SetupPane.CheckResult")), BorderLayout.NORTH);

        split.setBottomComponent(treePane);
        add(split, BorderLayout.CENTER);

        // Loaded last, once the tree and the split are in place.
        table.initData();
    }

    @Override
    public boolean commit() throws Exception {
        return true;
    }

    @Override
    public String getDescription() {
        // Picks the same text as the title for the chosen side.
        String desc = "PageApAccountPane.AccountsPayable";
        if (isAR) {
            desc = "PageArAccountPane.AccountsReceivable";
        }
        return CompanySettingsUtil.getString(desc);
    }

    @Override
    public String getTitle() {
        return CompanySettingsUtil.getString(title);
    }

    /**
     * Checks whether the account is valid and shows the result as alarms.
     *
     * @param acct the given account number.
     */
    public void checkError(String acct) throws ServerActionException {
        // Every failed check adds its own alarm, so one account can raise several; the OK node is
        // added only when none was raised.
        clearAlarm();
        if (acct == null || acct.trim().length() == 0) {
            if (!allowNull) {
                addAlarm(getTitle() + " " + CompanySettingsUtil.getString("AccountStepPane.didnotnotset"), AlarmSeverity.CRITICAL);
            }
        } else {
            // A number missing from the chart of accounts raises one alarm and skips the remaining
            // checks.
            AccountsChartVO acctVO = AccountingServerActionManager.getInstance().getAccountsChartByPk(acct);
            if (acctVO == null) {
                addAlarm(CompanySettingsUtil.getString("AccountStepPane.Accountdoesnotexist", acct), AlarmSeverity.CRITICAL);
            } else {
                // Accounts that have child accounts are rejected.
                boolean isParent = AccountingServerActionManager.getInstance().isAccountNumberHasChild(acct, "0");
                if (isParent) {
                    addAlarm(CompanySettingsUtil.getString("AccountStepPane.AccountNumberCannotBeParent", acct), AlarmSeverity.CRITICAL);
                }
                // The type is trimmed and compared by prefix ignoring case: for receivables a type
                // of "ac" or "ACX" passes, while "LC" raises the type alarm.
                if (accType != null && !acctVO.getAccountType().trim().toUpperCase().startsWith(accType.toUpperCase())) {
                    addAlarm(CompanySettingsUtil.getString("AccountStepPane.TheTypeofAccount", new String[]{acct, acctVO.getAccountType(), accType, getTitle()}), AlarmSeverity.CRITICAL);
                }
                // The code is uppercased and compared by prefix, so "debit" passes the "D" test
                // for receivables, while for payables it raises the alarm naming "credit".
                if (direction != null && !acctVO.getDebitOrCredit().toUpperCase().startsWith(direction.toUpperCase())) {
                    String directionName = direction.toUpperCase().startsWith("D") ? "debit" : "credit";
                    addAlarm(getTitle() + " " + CompanySettingsUtil.getString("AccountStepPane.mustbeaccount", directionName), AlarmSeverity.CRITICAL);
                }
            }
        }
        if (!hasAlarm()) {
            addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"), null);
        }
    }

    @Override
    public boolean hasAlarm() {
        // A non-empty data box counts as an alarm, so the OK node alone also makes this true.
        return !alarmTree.getDataBox().isEmpty();
    }

    @Override
    public void addAlarm(String message, AlarmSeverity severity) {
        Node node = new Node();
        node.setName(message);
        // A null severity marks the OK result: the node gets the OK icon and no alarm state, so
        // getHighestAlarm skips it.
        if (severity != null) {
            node.getAlarmState().addNewAlarm(severity);
            node.setIcon("/free/images/error_status.png");
        } else {
            node.setIcon(SetupUI.ICON_OK);
        }
        alarmTree.getDataBox().addElement(node);
        getSetupUI().updateAlarm(this);
    }

    @Override
    public void clearAlarm() {
        alarmTree.getDataBox().clear();
        getSetupUI().updateAlarm(this);
    }

    @Override
    public TTree getAlarmTree() {
        return alarmTree;
    }

    @Override
    public AlarmSeverity getHighestAlarm() {
        TDataBox box = alarmTree.getDataBox();
        // Keeps the new alarm with the largest getValue across all nodes; stays null when the tree
        // is empty or holds only the OK node.
        AlarmSeverity highestSeverity = null;
        for (Iterator<Element> it = box.iterator(); it.hasNext();) {
            Element element = it.next();
            AlarmSeverity severity = element.getAlarmState().getHighestNewAlarmSeverity();
            if (severity != null) {
                if (highestSeverity == null) {
                    highestSeverity = severity;
                } else {
                    if (severity.getValue() > highestSeverity.getValue()) {
                        highestSeverity = severity;
                    }
                }
            }
        }
        return highestSeverity;
    }

    private void initTree() {
        alarmTree = new TTree() {

            @Override
            public void prepareRenderer(final javax.swing.JLabel renderer, twaver.Element element) {
                // When colouring is on, unselected rows take the wizard background; the renderer
                // is cast to DefaultTreeCellRenderer to set it.
                if (PageArApAccountPane.this.isShowColor()) {
                    ((DefaultTreeCellRenderer) renderer).setBackgroundNonSelectionColor(WizardUI.WIZARD_BACKGROUND);
                }
            }
        };
    }

    @Override
    public boolean isShowColor() {
        // Only delegates to SetupPane; the tree renderer above reaches it through the outer
        // instance.
        return super.isShowColor();
    }
}
