/*
 * Shows a check run's items and lets the user confirm adding checks from it, choosing whether the
 * new checks print first or last. The isAP flag from the constructor is set before init builds the
 * table. It is passed to every screen this one opens, and it also picks the help key. setVO must
 * be called before OK or Back is used, because both handlers read the stored check run's number.
 * OK sends that number and the print order to the server, refetches the check run, opens its
 * detail tab and print window, then closes; Back refetches the check run and reopens its tree
 * view.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.TDataBox;

public class AddCheckRunNumberMakePaymentUI extends ClientUI {

    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    JPanel mainPane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BB2UIButton backButton = new BB2UIButton();
    JLabel lbCheckRunNumber = new JLabel();
    JTextField txtCheckRunNumber = new DisplayTextField();
    JPanel checkRunPane = new JPanel(new TableLayout());
    JPanel jPanel1 = new JPanel();
    JScrollPane tableScroll = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel3 = new JPanel(new TableLayout());
    JLabel jLabel1 = new JLabel();
    JPanel jPanel4 = new JPanel(new GridLayout());
    JRadioButton rbFist = new JRadioButton();
    JRadioButton rbLast = new JRadioButton();
    ButtonGroup printOrder = new ButtonGroup();
    /**
     * The check run being shown; it stays null until setVO, and both button handlers dereference
     * it.
     */
    AccountPayableCheckRunVO vo;
    AddCheckRunNumberMakePaymentTable table;
    boolean isAP;

    public AddCheckRunNumberMakePaymentUI(boolean isAP) {
        // Assigned before init, which hands the flag to the table's constructor; swapping these
        // two lines would build the table with the default false.
        this.isAP = isAP;
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        mainPane.setLayout(borderLayout1);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        lbCheckRunNumber
                .setText(AccountingUtil.getString("AddCheckRunNumberMakePaymentUI.CheckRun"));
        jPanel1.setLayout(borderLayout2);
        jPanel2.setLayout(gridLayout1);
        jLabel1.setText(AccountingUtil.getString("AddCheckRunNumberMakePaymentUI.PrintOrder"));
        rbFist.setText(AccountingUtil.getString("AddCheckRunNumberMakePaymentUI.First"));
        rbLast.setText(AccountingUtil.getString("AddCheckRunNumberMakePaymentUI.Last"));
        // First is the default print order, so OK sends true unless the user picks Last.
        rbFist.setSelected(true);
        this.add(mainPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        checkRunPane.add(lbCheckRunNumber);
        checkRunPane.add(txtCheckRunNumber);
        mainPane.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(tableScroll, BorderLayout.CENTER);
        mainPane.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(checkRunPane, null);
        jPanel2.add(jPanel3, null);
        jPanel3.add(jLabel1, null);
        jPanel3.add(jPanel4, null);
        jPanel4.add(rbFist, null);
        jPanel4.add(rbLast, null);
        // Grouping the two radio buttons makes them mutually exclusive, so rbFist.isSelected()
        // alone carries the choice sent to the server.
        printOrder.add(rbFist);
        printOrder.add(rbLast);
        table = new AddCheckRunNumberMakePaymentTable(new TDataBox(), isAP);
        tableScroll.getViewport().add(table);
        windowButtonPane.getOkButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateAction();
            }
        });
        backButton.setText(AccountingUtil.getString("AddCheckRunNumberMakePaymentUI.Back"));
        windowButtonPane.getLeftButtonPane().add(backButton);
        backButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doBack();
            }

        });
    }

    protected void doBack() {
        AccountPayableCheckRunVO backvo = null;
        try {
            backvo = AccountingServerActionManager.getInstance()
                    .getAccountPayableCheckRunByPk(vo.getCheckRunNumber());
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        // Pass this screen's mode on, so the prepayment list reopens its own tree.
        MakeCheckRunTreeUI ui = new MakeCheckRunTreeUI(isAP);
        ui.setVO(backvo);
        AbstractMainUI.getInstance().showTab(ui);
    }

    /**
     * A server error is shown and leaves this window open, because dispose is reached only after
     * every call succeeds.
     */
    void updateAction() {
        try {
            //調用Server端方法，返回添加成功后的結果
            AccountingServerActionManager.getInstance()
                    .addChecksFromCheckRunNumber(vo.getCheckRunNumber(), rbFist.isSelected());

            // Refetched after the add so the detail tab shows the check run as the server now
            // holds it, not the earlier vo.
            AccountPayableCheckRunVO result = AccountingServerActionManager.getInstance()
                    .getAccountPayableCheckRunByPk(vo.getCheckRunNumber());
            APCheckRunDetailUI ui = new APCheckRunDetailUI(isAP);
            ui.setVO(result);
            AbstractMainUI.getInstance().showTab(ui);
            //打開printMakeCheckRun
            MakeAPCheckRunPrintUI printUI = new MakeAPCheckRunPrintUI(isAP);
            printUI.setCheckRunNumber(result.getCheckRunNumber());
            printUI.setVisible(true);
            // Closed only after both the detail tab and the print window are shown.
            dispose();
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
        }
    }

    public void setVO(AccountPayableCheckRunVO vo) {
        this.vo = vo;
        // A null vo is still stored, but the title, text field and table keep their previous
        // contents.
        if (vo != null) {
            setTitle(AccountingUtil.getString("AddCheckRunNumberMakePaymentUI.AddChecksFromCheckRunNumber") + "   " + vo.getCheckRunNumber());
            txtCheckRunNumber.setText(vo.getCheckRunNumber());
            table.setVO(vo.getCheckRunItems());
        }
    }

    @Override
    public String getHelpKey() {
        // AP mode uses this class's name without its package as the help key; prepayment mode uses
        // a fixed key instead.
        if (isAP) {
            return ClientUtil.getClassNameWithoutPackage(this);
        } else {
            return "AddCheckRunNumberMakePrepaymentUI";
        }

    }
}
