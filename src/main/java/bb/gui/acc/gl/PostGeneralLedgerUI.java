/*
 * Lets the user tick general-ledger entries in a table and post them to the server for a stored
 * month-year range. setVO fills the table and keeps the range, original and approved-by values
 * that later calls reuse. The Post button collects the GL numbers of the ticked rows and asks for
 * confirmation. It then hands the post to a background detail thread, which re-queries the entries
 * still to post with the same stored values, reloads the table through setVO, clears every tick
 * and reports success.
 */
package bb.gui.acc.gl;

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
import bb.gui.swing.AbstractDetailThread;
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

public class PostGeneralLedgerUI extends ClientUI {

    /**
     * Standard add-style button pane; init removes its right-hand pane and puts buttonRightPane in
     * that slot.
     */
    private ButtonPane windowButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();

    private BB2UIButton btnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.SelectAll"));
    private BB2UIButton btnUnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.UnSelectAll"));
    private PostGeneralLedgerTable table = new PostGeneralLedgerTable();
    private JPanel buttonRightPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 10));
    private BB2UIButton btnPost = new BB2UIButton();
    private CloseButton btnClosed = new CloseButton();
    private JLabel lbNote = new JLabel(AccountingUtil.getString("PostGeneralLedgerUI.note"));
    /**
     * Query values saved by setVO and reused by postGL and by the refresh after posting; until
     * setVO runs they stay empty strings.
     */
    private String fromMonthYear = "";
    private String toMonthYear = "";
    private String original = "";
    private String approvedBy = "";
   
    public PostGeneralLedgerUI() {
        init();
        setTitle(AccountingUtil.getString("GLHomePagePostGLPane.postGL"));
        ClientUtil.setupWindow(this);
    }

    public void init() {
        this.setLayout(new BorderLayout());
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
        this.add(mainPane, BorderLayout.CENTER);

        this.add(windowButtonPane, BorderLayout.SOUTH);
        // Takes out the factory's right pane and puts buttonRightPane in the EAST slot, so Post
        // and Close are the buttons shown at bottom right.
        this.windowButtonPane.remove(this.windowButtonPane.getRightPane());
        this.windowButtonPane.add(this.buttonRightPane, BorderLayout.EAST);

        btnPost.setIcon(IconStore.UPDATE_ICON);
        btnPost.setText(BB2Translator.getString("BB2UIButton.Post"));
        btnPost.setMnemonic('P');
        buttonRightPane.add(btnPost);
        buttonRightPane.add(btnClosed);
        btnPost.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                postGL();
            }

        });

        // select all button
        btnSelectAll.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Walks the data box with a callback that sets the "HyperElementTable.Select"
                // client property to true on each element it is given; returning true lets the
                // walk go on to the next element.
                table.getDataBox().iterator(new ElementCallbackHandler() {

                    public boolean processElement(Element element) {
                        element.putClientProperty("HyperElementTable.Select", true);
                        return true;
                    }
                });
            }
        });
        // unselect all button
        btnUnSelectAll.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Same walk as Select All but sets the flag to false; postGL also fires this
                // button after a refresh to clear ticks on the reloaded rows.
                table.getDataBox().iterator(new ElementCallbackHandler() {
                    public boolean processElement(Element element) {
                        element.putClientProperty("HyperElementTable.Select", false);
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Fills the table and keeps the query range.
     * @param obj the GL list, from month-year, to month-year, original and approved-by
     */
    public void setVO(Object[] obj) {
        // obj needs at least five entries in this fixed order: a Collection at index 0 and Strings
        // at 1 to 4. A shorter array or other types throws before the table is touched.
        Collection list = (Collection) obj[0];
        fromMonthYear = (String) obj[1];
        toMonthYear = (String) obj[2];
        original = (String) obj[3];
        approvedBy = (String) obj[4];

        table.installTableData(list);
        // Packs columns after the data is installed, so widths fit the new rows.
        table.packColumns();
    }

    private void postGL() {
        Vector<GLApprovalListResult> selectObject = table.getSelectedObjects();

        // If ClientUtil.isNullObject reports nothing selected, only a message is shown and nothing
        // goes to the server.
        if (ClientUtil.isNullObject(selectObject)) {
            CommonUI.showMessage(this, AccountingUtil.getString("ApprovalGeneralLedgerUI.noObjectSelect"));
        } else {
            int answer = CommonUI.showWarningConfirm(this, AccountingUtil.getString("PostGeneralLedgerUI.postGL"),
                    JOptionPane.YES_NO_OPTION);

            if (answer == JOptionPane.YES_OPTION) {
                // Only the GL numbers of the selected rows are sent. The list is final so the
                // anonymous thread below can read it.
                final List<String> glNumbers = new ArrayList<String>();

                for (GLApprovalListResult item : selectObject) {
                    glNumbers.add(item.getGlNumber());
                }

                AbstractDetailThread thread = new AbstractDetailThread(this) {

                    @Override
                    public void actionPerformed(Object vo) throws Exception {
                        Collection<GLApprovalListResult> glList = AccountingServerActionManager.getInstance()
                                .getNeedtoPostGL(fromMonthYear, toMonthYear, original, approvedBy);

                        // Empties the data box, then rebuilds the five-entry array in the order
                        // setVO expects, so the reload uses the same range as the post.
                        table.getDataBox().clear();
                        Object[] obj = { glList, fromMonthYear, toMonthYear, original, approvedBy };

                        setVO(obj);
                        // Clears the ticks on the freshly loaded rows by running the Unselect All
                        // listener.
                        btnUnSelectAll.doClick();

                        CommonUI.showMessage(PostGeneralLedgerUI.this,
                                AccountingUtil.getString("PostGeneralLedgerUI.success"));
                    }

                    @Override
                    public Object queryFromServer() throws ServerActionException {
                        // The post itself happens here, using the stored range and the collected
                        // numbers. It returns null, so the follow-up step fetches its own list
                        // rather than relying on a result.
                        AccountingServerActionManager.getInstance().postGeneralLedger(fromMonthYear, toMonthYear,
                                glNumbers);
                        return null;
                    }
                };
                // Starts the detail thread; the server call and the follow-up step are run as
                // AbstractDetailThread arranges.
                thread.execute();
            }
        }
    }
}
