/*
 * Window for batch-approving GL entries, showing an ApprovalGeneralLedgerTable with select-all and
 * unselect-all buttons plus approve and close buttons in the bottom bar. setVO loads the rows and
 * records the month/year and origin they were queried with. approvalGL sends the checked GL
 * numbers to the server and keeps the returned ApprovedGLResult in result for
 * ApprovalGLSuccessInfoUI to read. It then queries again with the saved month/year and origin to
 * reload the table.
 */
package bb.gui.acc.gl;

import bb.common.ApprovedGLResult;
import bb.common.GLApprovalListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CloseButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.ElementCallbackHandler;

/**
 * Approval GL
 */
public class ApprovalGeneralLedgerUI extends ClientUI {
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    BB2UIButton btnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.SelectAll"));
    BB2UIButton btnUnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.UnSelectAll"));

    ApprovalGeneralLedgerTable table = new ApprovalGeneralLedgerTable();

    JPanel buttonRightPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 10));

    BB2UIButton btnBatchApproval = new BB2UIButton();
    CloseButton btnClosed = new CloseButton();
    JLabel lbNote = new JLabel(AccountingUtil.getString("ApprovalGeneralLedgerUI.note"));

    String monthYear = "";// 年月
    String original = "";// origin
    /**
     * Holds the latest batch outcome. It stays null until a batch call returns, and
     * ApprovalGLSuccessInfoUI reads it directly from this field.
     */
    ApprovedGLResult result = null;

    public ApprovalGeneralLedgerUI() {
        super();
        init();
        setTitle(AccountingUtil.getString("ApprovalGeneralLedgerUI.title"));
        ClientUtil.setupWindow(this);
    }

    public void init() {
        setLayout(new BorderLayout());
        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel infoPane = new JPanel(new BorderLayout());
        JPanel buttonPane = new JPanel();

        buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        buttonPane.add(btnSelectAll);
        buttonPane.add(btnUnSelectAll);

        infoPane.add(lbNote, BorderLayout.WEST);
        infoPane.add(buttonPane, BorderLayout.EAST);
        mainPane.add(infoPane, BorderLayout.SOUTH);

        add(mainPane, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH);
        // The standard pane's own right side is removed and replaced by buttonRightPane, which
        // holds the approve and close buttons.
        windowButtonPane.remove(windowButtonPane.getRightPane());
        windowButtonPane.add(buttonRightPane, BorderLayout.EAST);

        btnBatchApproval.setIcon(IconStore.APPROVE_ICON);
        btnBatchApproval.setText(BB2Translator.getString("BB2UIButton.Approval"));
        btnBatchApproval.setMnemonic('A');
        buttonRightPane.add(btnBatchApproval);

        buttonRightPane.add(btnClosed);

        btnBatchApproval.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                approvalGL();
            }
        });

        btnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Select all sets the row flag "HyperElementTable.Select" to true on each element
                // in the data box, and the unselect-all listener below sets it to false. The
                // callback returns true for every element.
                table.getDataBox().iterator(new ElementCallbackHandler() {

                    public boolean processElement(Element element) {
                        element.putClientProperty("HyperElementTable.Select", true);
                        return true;
                    }
                });
            }
        });

        btnUnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.getDataBox().iterator(new ElementCallbackHandler() {

                    public boolean processElement(Element element) {
                        element.putClientProperty("HyperElementTable.Select", false);
                        return true;
                    }
                });
            }
        });
    }

    /*
     * obj holds the GL list, the month/year and the origin.
     */
    public void setVO(Object[] obj) {
        // obj must hold a Collection, then the month/year String, then the origin String, and any
        // other order or type fails with a ClassCastException. The last two are kept for the
        // requery in approvalGL.
        Collection list = (Collection) obj[0];
        monthYear = (String) obj[1];
        original = (String) obj[2];
        // approvalGL clears the data box before calling setVO, so a reload goes through this same
        // call.
        table.installTableData(list);
        table.packColumns();
    }

    /**
     * 批量审核
     */
    private void approvalGL() {
        // The selected items are cast to GLApprovalListResult below, so they must be the row
        // objects installed through setVO.
        Vector selectObject = table.getSelectedObjects();
        if (ClientUtil.isNullObject(selectObject)) {
            CommonUI.showMessage(this, AccountingUtil
                    .getString("ApprovalGeneralLedgerUI.noObjectSelect"));
            return;
        }

        int answer = CommonUI.showWarningConfirm(this, AccountingUtil
                .getString("ApprovalGeneralLedgerUI.batchApprovalgl"), JOptionPane.YES_NO_OPTION);

        // Yes is the confirming answer of the warning dialog.
        if (answer == JOptionPane.YES_OPTION) {
            // Only GL numbers are sent to the server; for example, two checked rows numbered A and
            // B become the list [A, B].
            List<String> glNumbers = new ArrayList<String>();
            for (Object object : selectObject) {
                GLApprovalListResult item = (GLApprovalListResult) object;
                glNumbers.add(item.getGlNumber());
            }
            try {
                // If batchApprovalGL fails, result keeps its previous value and nothing is
                // reloaded. If only the requery fails, result already holds the new outcome but
                // the table still shows the old rows.
                result = AccountingServerActionManager.getInstance().batchApprovalGL(glNumbers);
                Collection glList = AccountingServerActionManager.getInstance().getNeedtoApproveGL(monthYear,
                        original);
                table.getDataBox().clear();
                Object[] obj = { glList, monthYear, original };
                this.setVO(obj);
                // doClick runs the unselect listener at once, clearing the select flag on the
                // freshly loaded rows before the success message appears.
                btnUnSelectAll.doClick();
                CommonUI.showMessage(this, AccountingUtil
                        .getString("ApprovalGeneralLedgerUI.success"));

            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }

        }
    }
}
