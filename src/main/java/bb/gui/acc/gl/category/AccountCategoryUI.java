/*
 * Shows the account chart categories of one report type as a tree and lets the user reorder, add,
 * edit and delete them, and flag formulas that name missing accounts. setVO clears the tree table
 * and fills it from an AccountCategoryUIVO. retrieveVO fetches a fresh collection from the server
 * for the same report type. Moving a node or changing a tracked property enables the save button,
 * and its enabled state then stands for "unsaved changes". saveSort writes each node's position
 * among its siblings into its VO and sends every VO in one batch update. A static field carries
 * the last selection across reloads, so setVO can select it again.
 */
package bb.gui.acc.gl.category;

import bb.common.AccountsChartCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.main.MainTabCloseListener;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.TreeNode;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.TWaverUtil;
import twaver.tree.ElementNode;

/**
 * Type:        AccountCategoryUI.java<br>
 * Description: 可移动的会计科目类别主界面
 */
public class AccountCategoryUI extends ClientUI implements DetailUI, PrintableDetailUI {

    /**
     * Its refresh button is clicked from code after deletes and saves to reload the tree.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh@false,lookup|close"); // $NON-NLS-1$

    public AccountCategoryTreeTable treeTable = new AccountCategoryTreeTable();

    private AddButton btnAddSub = new AddButton();
    private AddButton btnAddRoot = new AddButton();
    private DeleteButton btnDelete = new DeleteButton();
    private EditButton btnEdit = new EditButton();

    private BB2UIButton btnUp = new BB2UIButton();
    private BB2UIButton btnDown = new BB2UIButton();
    /**
     * Enabled means the tree holds unsaved order or visibility changes; the tab-close listener,
     * deleteCategory and refreshData all test it.
     */
    private BB2UIButton btnSave = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryUI.Savechange"));
    private BB2UIButton btnCheck = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryUI.CheckFormula"), null);

    private BB2UIButton btnImport = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryUI.Import"), IconStore.IMPORT_ICON);
    /**
     * Keeps setVO from adding a second import listener when it is called again for a PRE type.
     */
    private boolean importListenerAdded = false;
    /**
     * Collection given to the last setVO call; getCategoryIDAndNameByID looks up category names in
     * it.
     */
    public Collection<AccountsChartCategoryVO> data = null;
    /**
     * Null until setVO runs, yet delete, save, retrieve, import and getHelpKey all read its report
     * type, so setVO must come first.
     */
    protected AccountCategoryUIVO uiVo = null;
    /**
     * Static, so every instance shares it. refreshData stores the last selected ID here, and setVO
     * selects that element again after a reload. It is cleared only when a tab with no unsaved
     * changes closes.
     */
    private static Object oldSelectedElementID = null;

    JPanel pane = new JPanel();

    /**
     * Passed to saveSort by the save button; the tab-close and delete paths always save without
     * refreshing.
     */
    boolean refreshAfterSave = true;

    public AccountCategoryUI() {
        super();
        this.init();
        ClientUtil.setupWindow(this);
    }

    /**
     *
     * @param refreshAfterSave 保存更新后，是否刷新
     */
    public AccountCategoryUI(boolean refreshAfterSave) {
        super();
        this.refreshAfterSave = refreshAfterSave;
        this.init();
        ClientUtil.setupWindow(this);
    }

    /**
     * Builds the layout and wires the listeners; the constructors call it before
     * ClientUtil.setupWindow.
     */
    private void init() {
        this.setTitle(AccountingUtil.getString("AccountCategoryUI.Title"));
        this.add(buttonPane, BorderLayout.SOUTH);
        this.buttonPane.getLookUpPane().setVisible(false);  //查找按钮不显示
        if (this.buttonPane.getPrintButton() != null) {
            this.buttonPane.getPrintButton().setVisible(false);
        }

        this.centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        this.centerPane.add(new JScrollPane(this.treeTable), BorderLayout.CENTER);
        this.centerPane.add(this.createOperationPane(), BorderLayout.SOUTH);

        this.add(this.centerPane, BorderLayout.CENTER);

        // On close with unsaved changes: Yes saves without refreshing and closes, No discards and
        // closes, and any other answer returns false so the tab stays open.
        this.addTabCloseListener(new MainTabCloseListener() {

            public boolean tabClosing() {
                //如果关闭前有更改需要保存
                if (AccountCategoryUI.this.btnSave.isEnabled()) {
                    int option = CommonUI.showWarningConfirm(AccountCategoryUI.this, AccountingUtil.getString("BalanceSheetAccountCategoryUI.Save"), JOptionPane.YES_NO_CANCEL_OPTION);
                    if (option == JOptionPane.YES_OPTION) {
                        AccountCategoryUI.this.saveSort(false);
                        return true;
                    } else if (option == JOptionPane.NO_OPTION) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    AccountCategoryUI.oldSelectedElementID = null;
                    return true;
                }
            }

            public void tabClosed() {

            }

        });

        // A change to a property whose name ends in visibleInReport, or to bb2.index, marks the
        // tree as needing a save, just as move does.
        this.treeTable.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = TWaverUtil.getPropertyName(evt);
                if (propertyName.endsWith("visibleInReport") || propertyName.equals("bb2.index")) { // $NON-NLS-1$ $NON-NLS-2$
                    AccountCategoryUI.this.btnSave.setEnabled(true);
                }
            }

        });
    }

    /**
     * Lays out the row of buttons under the tree and wires their actions. It also wires selection
     * tracking, which turns the single-selection buttons on or off.
     */
    private JPanel createOperationPane() {
        BoxLayout paneLayout = new BoxLayout(this.pane, BoxLayout.X_AXIS);
        this.pane.setLayout(paneLayout);

        this.pane.add(this.btnUp);
        this.pane.add(this.btnDown);
        this.pane.add(this.btnSave);

        this.btnUp.setIcon(IconStore.UP_ICON);
        this.btnUp.setToolTipText(AccountingUtil.getString("BalanceSheetAccountCategoryUI.MoveUp"));

        this.btnDown.setIcon(IconStore.DOWN_ICON);
        this.btnDown.setToolTipText(AccountingUtil.getString("BalanceSheetAccountCategoryUI.MoveDown"));
        this.btnSave.setIcon(IconStore.SAVE_ICON);

        // Starts off because nothing has changed yet; move and the property listener turn it on.
        this.btnSave.setEnabled(false);
        this.btnSave.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                AccountCategoryUI.this.saveSort(AccountCategoryUI.this.refreshAfterSave);
                AccountCategoryUI.this.btnSave.setEnabled(false);
            }

        });

        // The glue takes up the spare width, so the save group stays on the left and the add, edit
        // and delete buttons go to the right.
        this.pane.add(Box.createGlue());

        this.btnUp.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                AccountCategoryUI.this.move(true);
            }

        });

        this.btnDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                AccountCategoryUI.this.move(false);
            }

        });

        this.btnAddRoot.setText(AccountingUtil.getString("BalanceSheetAccountCategoryUI.AddRootCategory")); //增加一级科目类别
        this.pane.add(this.btnAddRoot);
        this.btnAddRoot.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                AccountCategoryUI.this.addRootCategory();
            }

        });

        this.btnAddSub.setText(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.AddSubCategory")); //增加下级科目类别
        this.pane.add(this.btnAddSub);
        this.btnAddSub.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                AccountCategoryUI.this.addSubCategory();
            }

        });

        this.pane.add(this.btnEdit);
        this.btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                AccountCategoryUI.this.editCategory();
            }

        });

        this.pane.add(this.btnDelete);
        this.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (CommonUI.showYesNoConfirm(AccountCategoryUI.this, AccountingUtil.getString("BalanceSheetAccountCategoryUI.SureDelete"))) { //您确定要删除这个科目类别吗？
                    AccountCategoryUI.this.deleteCategory();
                }
            }

        });

        this.btnCheck.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                AccountCategoryUI.this.checkCategory();
            }

        });

        // Up, down, delete, edit and add-sub work on one element, so they are enabled only when
        // exactly one element is selected. The add-sub label then shows the ID of the selected
        // category.
        this.treeTable.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {

            public void selectionChanged(DataBoxSelectionEvent dataBoxSelectionEvent) {
                boolean haveOneSelect = AccountCategoryUI.this.treeTable.getDataBox().getSelectionModel().size() == 1;
                AccountCategoryUI.this.btnUp.setEnabled(haveOneSelect);
                AccountCategoryUI.this.btnDown.setEnabled(haveOneSelect);
                AccountCategoryUI.this.btnDelete.setEnabled(haveOneSelect);
                AccountCategoryUI.this.btnEdit.setEnabled(haveOneSelect);
                AccountCategoryUI.this.btnAddSub.setEnabled(haveOneSelect);

                if (haveOneSelect) {
                    Element selectedElement = AccountCategoryUI.this.treeTable.getDataBox().getSelectionModel().lastElement();
                    AccountsChartCategoryVO selectedVO = (AccountsChartCategoryVO) selectedElement.getUserObject();
                    AccountCategoryUI.this.btnAddSub.setText(AccountingUtil.getString("BalanceSheetAccountCategoryUI.AddCategoryunder", selectedVO.getIi().toString())); //添加所选类别下属的类别
                } else {
                    AccountCategoryUI.this.btnAddSub.setEnabled(false);
                    AccountCategoryUI.this.btnAddSub.setText(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.AddSubCategory")); //增加下级科目类别
                }
            }

        });


        // Matches the listener's state for an empty selection until the first selection event
        // arrives.
        this.btnDelete.setEnabled(false);
        this.btnEdit.setEnabled(false);
        this.btnAddSub.setEnabled(false);

        return this.pane;
    }

    /**
     * 向上、向下移动某个元素的位置
     * @param up
     */
    private void move(boolean up) {
        // Reorders only the data box. Nothing reaches the server until saveSort runs, so the save
        // button is enabled here.
        if (this.treeTable.getDataBox().getSelectionModel().size() == 1) {
            Element selectedElement = this.treeTable.getDataBox().getLastSelectedElement();
            if (up) {
                this.treeTable.getDataBox().moveToUp(selectedElement);
            } else {
                this.treeTable.getDataBox().moveToDown(selectedElement);
            }
            this.btnSave.setEnabled(true);
        } else {
            CommonUI.showMessage(this, AccountingUtil.getString("BalanceSheetAccountCategoryUI.NoSelection")); //您没有选择任何科目类别
        }
    }

    private void deleteCategory() {
        // Pending reorders are saved first without a refresh, because the refresh after a delete
        // would otherwise throw them away.
        if (this.btnSave.isEnabled()) {
            this.saveSort(false);
        }

        if (this.treeTable.getDataBox().getSelectionModel().size() == 1) {
            Element selectedElement = this.treeTable.getDataBox().getSelectionModel().lastElement();
            AccountsChartCategoryVO selectedVO = (AccountsChartCategoryVO) selectedElement.getUserObject();
            if (selectedVO.isPredefined()) { //预定义的科目类别不能删除
                CommonUI.showMessage(this, AccountingUtil.getString("BalanceSheetAccountCategoryUI.CannotDeletePredefinedCategory")); //预定义的科目类别不能删除
            } else {
                try {
                    // The report type picks the server call. For any other type, a PRE one for
                    // example, no delete is sent, but the tree is still cleared and reloaded.
                    if (uiVo.getCategoryReportType().equalsIgnoreCase("BS")) {
                        AccountingServerActionManager.getInstance().deleteAccountsChartCategoryForBalanceSheet(selectedVO.getIi());
                    } else if (uiVo.getCategoryReportType().equalsIgnoreCase("PL")) {
                        AccountingServerActionManager.getInstance().deleteAccountsChartCategoryForProfitLoss(selectedVO.getIi());
                    } else if (uiVo.getCategoryReportType().equalsIgnoreCase("TAX")) {
                        AccountingServerActionManager.getInstance().deleteAccountsChartCategoryForTaxDetail(selectedVO.getIi());
                    }

                    // The tree is emptied before the refresh click, so nothing is left of the
                    // deleted element.
                    this.treeTable.getDataBox().clear();
                    this.buttonPane.getRefreshButton().doClick();
                } catch (ServerActionException ex) {
                    ClientUtil.showException(this, ex);
                }
            }
        } else {
            CommonUI.showMessage(this, AccountingUtil.getString("BalanceSheetAccountCategoryUI.NoSelection")); //您没有选择任何科目类别
        }
    }

    /**
     * Checks both formulas of every element and stores the results as client properties. They are
     * stored inverted, so true means the formula names a missing account. updateUI then repaints
     * each row.
     */
    private void checkCategory() {
        Iterator it = this.treeTable.getDataBox().iterator();
        while (it.hasNext()) {
            Element element = (Element) it.next();
            AccountsChartCategoryVO vo = (AccountsChartCategoryVO) element.getUserObject();
            String formula = vo.getFormula();
            String yearBalanceForMula = vo.getYearBalanceFormula();
            boolean b = this.checkFormula(formula);
            element.putClientProperty("FormuaError", !b); // $NON-NLS-1$
            b = this.checkFormula(yearBalanceForMula);
            element.putClientProperty("YearBalanceFormuaError", !b); // $NON-NLS-1$
            element.updateUI();
        }
    }

    /**
     * Finds each run of digits in angle brackets and asks the server whether that account exists.
     * For "<1001>+<2002>" it checks 1001 and then 2002, and returns false at the first that is
     * missing. A formula with no such tokens passes. Any exception is shown and then counted as a
     * pass, so no error flag is set.
     */
    private boolean checkFormula(String formula) {
        try {
            String regex = "<\\d+>"; // $NON-NLS-1$
            Pattern p = Pattern.compile	(regex);
            Matcher m = p.matcher(formula);
            while (m.find()) {
                String group = m.group();
                // Drops the angle brackets, so "<1001>" becomes "1001".
                String accountNumber = group.substring(1, group.length() - 1);
                if (!AccountingServerActionManager.getInstance().isAccountsExist(accountNumber)) {
                    return false;
                }
            }

            return true;
        } catch (Exception e) {
            ClientUtil.showException(e);
            return true;
        }
    }

    /**
     * Each VO gets the position of its node under its tree parent, so siblings are numbered 0, 1,
     * 2 in display order. The numbering starts again under every parent.
     */
    private void saveSort(boolean refreshAfterSave) {
        Vector<AccountsChartCategoryVO> vos = new Vector<AccountsChartCategoryVO>();
        Iterator it = this.treeTable.getDataBox().iterator();
        while (it.hasNext()) {
            Element element = (Element) it.next();
            AccountsChartCategoryVO vo = (AccountsChartCategoryVO) element.getUserObject();
            ElementNode treeNode = this.treeTable.getTree().getTreeNodeByElement(element);
            TreeNode parentTreeNode = treeNode.getParent();
            int index = parentTreeNode.getIndex(treeNode);
            vo.setIndex(index);
            vos.addElement(vo);
        }

        try {
            // The same report-type dispatch as deleteCategory. For any other type nothing is sent,
            // but the refresh below can still run.
            if (this.uiVo.getCategoryReportType().equalsIgnoreCase("BS")) { //$NON-NLS-1$
                AccountingServerActionManager.getInstance().batchUpdateAccountsChartCategorysForBalanceSheet(vos);
            } else if (this.uiVo.getCategoryReportType().equalsIgnoreCase("PL")) { //$NON-NLS-1$
                AccountingServerActionManager.getInstance().batchUpdateAccountsChartCategorysForProfitLoss(vos);
            } else if (this.uiVo.getCategoryReportType().equalsIgnoreCase("TAX")) { //$NON-NLS-1$
                AccountingServerActionManager.getInstance().batchUpdateAccountsChartCategorysForTaxDetail(vos);
            }

            if (refreshAfterSave) {
                this.buttonPane.getRefreshButton().doClick();
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * 增加一级科目类别
     */
    protected void addRootCategory() {
        // Opens the same dialog as addSubCategory and editCategory; only the two boolean flags
        // differ.
        new AccountCategoryItemEditDialog(this, true, true, this.uiVo.getCategoryReportType()).setVisible(true);
    }

    /**
     * 增加下级科目类别
     */
    protected void addSubCategory() {
        new AccountCategoryItemEditDialog(this, true, false, this.uiVo.getCategoryReportType()).setVisible(true);
    }

    /**
     * 修改科目类别
     */
    protected void editCategory() {
        // Does nothing unless exactly one element is selected.
        if (this.treeTable.getDataBox().getSelectionModel().size() == 1) {
            new AccountCategoryItemEditDialog(this, false, false, this.uiVo.getCategoryReportType()).setVisible(true);
        }
    }

    /**
     * 获取指定科目类别下级科目类别的最大序号
     * @param parentVO
     */
    public int getMaxIndexUnder(AccountsChartCategoryVO parentVO) {
        // Scans the children of parentVO's element, or the root elements when parentVO is null,
        // and returns the largest stored index. Children with indexes 2, 5 and 3 give 5, and no
        // children gives 0. After the first child, a null index counts as 0.
        Iterator it = null;
        if (parentVO != null) {
            Element element = this.treeTable.getDataBox().getElementByID(parentVO.getIi());
            if (element.isEmpty()) {
                return 0;
            } else {
                it = element.children();
            }
        } else {
            it = this.treeTable.getDataBox().getRootElements().iterator();
        }

        Integer index = null;
        while (it.hasNext()) {
            Element child = (Element) it.next();
            AccountsChartCategoryVO vo = (AccountsChartCategoryVO) child.getUserObject();
            if (index == null) {
                index = vo.getIndex();
            } else {
                index = Math.max(index.intValue(), vo.getIndex() == null ? 0 : vo.getIndex().intValue());
            }
        }

        return index == null ? 0 : index.intValue();
    }

    public void setVO(AccountCategoryUIVO uiVo) {
        // The tree is cleared even when the new data is null, and then stays empty.
        this.treeTable.getDataBox().clear();
        this.uiVo = uiVo;
        this.data = uiVo.getData();
        if (this.data != null) {
            this.treeTable.installData(this.data);
            // Selects the element again whose ID refreshData stored before the reload, if it is
            // still in the new data.
            if (oldSelectedElementID != null) {
                Element element = this.treeTable.getDataBox().getElementByID(oldSelectedElementID);
                if (element != null) {
                    element.setSelected(true);
                }
            }
        }

        // The import button's listener is added only on the first call with a "PRE" type, so one
        // click runs the import once however often this is called.
        if (uiVo.getCategoryReportType().endsWith("PRE")) { // $NON-NLS-1$
            // For a PRE type the whole operation row is replaced by a single right-aligned import
            // button. No later call puts the editing buttons back.
            this.pane.removeAll();
            this.pane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
            this.pane.add(this.btnImport);
            this.pane.repaint();
            if (!this.importListenerAdded) {
            this.importListenerAdded = true;
            this.btnImport.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        importCategory();
                    } catch (Exception ex) {
                        ClientUtil.showException(ex);
                    }
                }

            });
            }
        }

        // A pending result category is selected in the reloaded tree. It is then cleared, so it is
        // selected only once.
        if (this.getResult() != null) {
            Element selectElement = this.treeTable.getDataBox().getElementByID(this.getResult().getIi());
            this.treeTable.getDataBox().getSelectionModel().setSelection(selectElement);
            this.setResult(null);
        }
    }

    private void importCategory() throws Exception {
        // Importing is refused while the tree is empty.
        if (this.treeTable.getDataBox().isEmpty()) {
            CommonUI.showNoData(this);
            return;
        }

        // Only the exact, case-sensitive type TAXPRE imports; other PRE types do nothing after the
        // empty check. The report-type checks elsewhere ignore case.
        if (uiVo.getCategoryReportType().equals("TAXPRE")) { // $NON-NLS-1$
            int option = CommonUI.showWarningConfirm(this, AccountingUtil.getString("AccountCategoryUI.Suretoimport"), JOptionPane.YES_NO_OPTION);
            if (option == JOptionPane.YES_OPTION) {
                AccountingServerActionManager.getInstance().importTaxDetailCategoryFromPredefine();
                CommonUI.showSuccess(this);
            }
        }
    }

    /**
     * No print settings pane or template generator is supplied for this view.
     */
    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

    public TemplateGenerator getConcretGenerator() {
        return null;
    }

    /**
     * The key is not used; the stored report type alone picks the query. For a type outside BS, PL
     * and TAX, datas stays null, and setVO then leaves the tree empty.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        Collection<AccountsChartCategoryVO> datas = null;
        if (this.uiVo.getCategoryReportType().equalsIgnoreCase("BS")) { //$NON-NLS-1$
            datas = AccountingServerActionManager.getInstance().findAccountsChartCategoryForBalanceSheetByCategoryName("", 0, Integer.MAX_VALUE); //$NON-NLS-1$
        } else if (this.uiVo.getCategoryReportType().equalsIgnoreCase("PL")) { //$NON-NLS-1$
            datas = AccountingServerActionManager.getInstance().findAccountsChartCategoryForProfitLossByCategoryName("", 0, Integer.MAX_VALUE); //$NON-NLS-1$
        } else if (this.uiVo.getCategoryReportType().equalsIgnoreCase("TAX")) { //$NON-NLS-1$
            datas = AccountingServerActionManager.getInstance().findAccountsChartCategoryForTaxDetailByCategoryName("", 0, Integer.MAX_VALUE); //$NON-NLS-1$
        }

        return new AccountCategoryUIVO(this.uiVo.getCategoryReportType(), datas);
    }

    public Object getLookUpPK(String text) {
        return null;
    }

    /**
     * Rebuilds a formula of category IDs, adding each known category's name after its ID. It
     * splits on + and -, strips parentheses around a token, and copies the operators back from the
     * original text. With categories 12 named A and 34 named B, "12+(34)-" gives "12(A)+34(B)-".
     * Note that the parentheses around 34 are dropped.
     */
    public String getCategoryIDAndNameByID(String formula) {
        String result = "";
        if (formula == null || "".equals(formula)) return result; // $NON-NLS-1$
        String tempFormula = formula;
        String[] ids = formula.split("\\+|\\-"); //$NON-NLS-1$
        for (int i = 0; i < ids.length; i++) {
            String text = ids[i];
            if (text.startsWith("(") && text.endsWith(")")) {
                text = text.substring(1, text.length() - 1);
            }

            result = result + text;
            if (this.data != null) {
                // The labelled break ends the search at the first VO whose ID matches the token.
                loopup:
                for (Object o : this.data) {
                    AccountsChartCategoryVO vo = (AccountsChartCategoryVO) o;
                    // A token that ClientUtil.isDoubleDigit rejects gets no name after it.
                    if (ClientUtil.isDoubleDigit(text, false)) {
                        if (vo.getIi().longValue() == Long.valueOf(text).longValue()) {
                            result = result + "(" + vo.getCategoryName() + ")";
                            break loopup;
                        }
                    }
                }
            }

            // tempFormula gets shorter as each token is used up, so its first character is the
            // operator that came after ids[i].
            if (i != ids.length - 1) {
                tempFormula = tempFormula.substring(ids[i].length());
                result = result + tempFormula.charAt(0);
                tempFormula = tempFormula.substring(1);
            }
        }

        // split drops trailing empty tokens, so a trailing operator is put back here.
        if (formula.endsWith("+") || formula.endsWith("-")) {
            result = result + formula.charAt(formula.length() - 1);
        }

        return result;
    }

    /**
     * Stores the current selection for setVO, then saves if there are unsaved changes, or else
     * refreshes. The save click refreshes only when refreshAfterSave is true.
     */
    public void refreshData() {
        if (this.treeTable.getDataBox().getLastSelectedElement() != null) {
            oldSelectedElementID = this.treeTable.getDataBox().getLastSelectedElement().getID();
        }

        if (this.btnSave.isEnabled()) {
            btnSave.doClick();
        } else {
            this.buttonPane.getRefreshButton().doClick();
        }
    }

    public void setSelectedCategory(Long id) {
        this.treeTable.setSelectedCategory(id);
    }

    public String getHelpKey() {
        if (this.uiVo.getCategoryReportType().equalsIgnoreCase("BS")) { //$NON-NLS-1$
            return "BalanceSheetAccountCategoryUI";
        } else if (this.uiVo.getCategoryReportType().equalsIgnoreCase("PL")) { //$NON-NLS-1$
            return "ProfitLossAccountCategoryUI";
        } else if (this.uiVo.getCategoryReportType().equalsIgnoreCase("TAX")) { //$NON-NLS-1$
            return "TaxPayableCategoryReportUI";
        }

        return "";
    }

    public ButtonPane getButtonPane() {
        return this.buttonPane;
    }

    public JButton getBtnSave() {
        return this.btnSave;
    }

    public AccountCategoryTreeTable getTreeTable() {
        return this.treeTable;
    }

    public void setRefreshAfterSave(boolean isRefreshAfterSave) {
        this.refreshAfterSave = isRefreshAfterSave;
    }

    /**
     * Removes the border around the centre pane, whatever the argument.
     */
    public void setBorder(boolean isOpaque) {
        this.centerPane.setBorder(null);
    }

    public Element getElementByName(String name) {
        return this.treeTable.getDataBox().getElementByName(name);
    }

    /**
     * It is declared below the constructors, but field initializers run before the constructor
     * body after super(), so init finds it already built.
     */
    JPanel centerPane = new JPanel(new BorderLayout());

    /**
     * Category that setVO selects on its next call and then clears; it is also the single item
     * returned as print data.
     */
    AccountsChartCategoryVO result = null;

    public AccountsChartCategoryVO getResult() {
        return this.result;
    }

    public void setResult(AccountsChartCategoryVO result) {
        this.result = result;
    }

    /**
     * A one-element array that may hold null when no result is set.
     */
    public Object[] getTemplatePrintData() {
        return new Object[]{this.result};
    }

}
