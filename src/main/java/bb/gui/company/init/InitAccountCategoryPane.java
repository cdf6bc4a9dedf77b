/*
 * Sets up the company's account categories as one wizard step, with the view chosen by the
 * company's local accounting setting. reSet reads that setting into local and swaps the center
 * pane: an empty value or "USA" shows a single tree-table category editor, and "CHINA" shows a
 * tabbed pair of balance sheet and profit and loss editors. initUIData and saveUIData branch on
 * the same local field, so the CHINA path is used only after reSet has run. Until then local is
 * "", and the tree editor added by the constructor is both shown and used.
 */
package bb.gui.company.init;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountsChartCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.category.AccountCategoryAdvanceUI;
import bb.gui.acc.gl.category.AccountCategoryUI;
import bb.gui.acc.gl.category.AccountCategoryUIVO;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractDetailThread;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class InitAccountCategoryPane extends AbstractWizardPage {

    private String local              = "";

    /**
     * The three edit actions open InitAccountCategoryItemEditDialog with the current report type
     * from uiVo. The dialogs differ only in their two flags: (false,false) for editing,
     * (true,true) for a root category and (true,false) for a sub category.
     */
    AccountCategoryUI ui = new AccountCategoryUI() {

                             protected void editCategory() {
                                 // The edit dialog opens only when exactly one row is selected;
                                 // with no rows or several rows selected, nothing happens.
                                 if (getTreeTable().getDataBox().getSelectionModel().size() == 1) {
                                     new InitAccountCategoryItemEditDialog(this, false, false, uiVo.getCategoryReportType()).setVisible(true);
                                 }
                             }

                             protected void addRootCategory() {
                                 new InitAccountCategoryItemEditDialog(this, true, true, uiVo.getCategoryReportType()).setVisible(true);
                             }

                             protected void addSubCategory() {
                                 new InitAccountCategoryItemEditDialog(this, true, false, uiVo.getCategoryReportType()).setVisible(true);
                             }

                             // The key argument is not read. Every call reloads all categories
                             // with an empty name, 0 and Integer.MAX_VALUE, and wraps them with
                             // the report type currently held in uiVo.
                             public Object retrieveVO(Object key) throws ServerActionException{
                                 Collection<AccountsChartCategoryVO> datas = null;
                                 datas = AccountingServerActionManager.getInstance().findAccountsChartCategoryForBalanceSheetByCategoryName("", 0, Integer.MAX_VALUE);
                                 return new AccountCategoryUIVO(uiVo.getCategoryReportType(),datas);
                             }
                        };

    /**
     * This editor and the one below are the CHINA view's profit and loss ("PL") and balance sheet
     * ("BS") editors, and both force getInit to return true.
     */
    AccountCategoryAdvanceUI chinaAccount_PL = new AccountCategoryAdvanceUI("PL"){

        @Override
        public boolean getInit() {
            return true;
        }

    };

    AccountCategoryAdvanceUI chinaAccount_BS = new AccountCategoryAdvanceUI("BS"){

        @Override
        public boolean getInit() {
            return true;
        }

    };

    /**
     * When false, the next saveUIData turns off refresh after save on the tree editor. Only
     * setIsNext changes this value.
     */
    private boolean isNext = true;

    private ChinaUI cui = new ChinaUI();

    /**
     * The constructor shows the tree editor at once and hides its button bar and save button.
     * saveUIData still triggers the save through doClick, which fires the button's action even
     * though the button is not visible.
     */
    public InitAccountCategoryPane() {
        centerPane.setLayout(new BorderLayout());
        centerPane.add(ui);

        ui.getButtonPane().setVisible(false);
        ui.getBtnSave().setVisible(false);
        ui.setBorder(false);
    }

    public Vector<String> checkError() {
        return null;
    }

    public String getInitStep() {
        return "SetupAccountCategories";
    }

    /**
     * The tree branch does its loading in the detail thread's actionPerformed, and queryFromServer
     * contributes nothing. The data box is cleared before the query, so a query that throws leaves
     * the tree empty. A local setting other than empty, "USA" or "CHINA" loads nothing.
     */
    public void initUIData() throws ServerActionException {
        if (local.equalsIgnoreCase("") || local.isEmpty() || local.equalsIgnoreCase("USA")){
            new AbstractDetailThread(this){

                public void actionPerformed(Object vo) throws Exception {
                    Collection<AccountsChartCategoryVO> data = null;
                    ui.getTreeTable().getDataBox().clear();
                    data = AccountingServerActionManager.getInstance().findAccountsChartCategoryForBalanceSheetByCategoryName("", 0, Integer.MAX_VALUE);
                    ui.setVO(new AccountCategoryUIVO("BS",data));
                }

                public Object queryFromServer() throws ServerActionException {
                    return null;
                }
            }.execute();
        }else if (local.equalsIgnoreCase("CHINA")){
            // The CHINA data loads on the calling thread, and a ServerActionException from either
            // query reaches the caller.
            cui.initData();
        }

    }

    public boolean saveUIData() {
        if(!isNext){
            ui.setRefreshAfterSave(false);
        }

        // Here every setting other than empty or "USA" goes to ChinaUI, not only "CHINA". The
        // method returns true whatever the save did.
        if (local.equalsIgnoreCase("") || local.isEmpty() ||  local.equalsIgnoreCase("USA")){
            ui.getBtnSave().doClick();
        } else {
            cui.saveUIData();
        }

        return true;
    }

    public boolean showErrorMessage() {
        return false;
    }

    public void setIsNext(boolean next) {
        isNext = next;
    }

    @Override
    public Vector<String> checkWaring() {
        return null;
    }

    @Override
    public boolean showWaringMessage() {
        return true;
    }

    public String getDecription() {
        return CompanySettingsUtil.getString("InitAccountCategoryPane.Decription");
    }

    public String getInitName() {
        return CompanySettingsUtil.getString("InitAccountCategory.InitName");
    }

    public String getRemark() {
        return "";
    }

    /**
     * If reading the configuration fails, the exception is shown and vo stays null. The method
     * then returns with local and the displayed view left as they were.
     */
    public void reSet(){
        AccountingConfigurationVO vo = null;
        try {
            vo = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        if (vo == null){
            return ;
        }
        // Both views are removed first; a setting other than empty, "USA" or "CHINA" leaves the
        // center pane empty.
        centerPane.removeAll();
        local = vo.getLocalSettings();
        if (local.isEmpty() || local.equalsIgnoreCase("USA")){
            centerPane.add(ui);
        }else if (local.equalsIgnoreCase("CHINA")) {
            centerPane.add(cui);
        }
    }

    /**
     * Holds the balance sheet tab first and the profit and loss tab second. Both editors are made
     * non-opaque, and the tab titles are looked up under "AccountCategoryTypeComboBox." followed
     * by the key.
     */
    private class ChinaUI extends JPanel{

        private JTabbedPane tab = new JTabbedPane();

        public ChinaUI(){
            setLayout(new BorderLayout());
            ClientUtil.setOpaque(chinaAccount_BS, false);
            ClientUtil.setOpaque(chinaAccount_PL, false);
            tab.add(getI18NString("BS"), chinaAccount_BS);
            tab.add(getI18NString("PL"), chinaAccount_PL);
            add(tab,BorderLayout.CENTER);
        }

        public void initData() throws ServerActionException{
            // PL loads before BS, so if the first query throws, BS is not loaded.
            chinaAccount_PL.setVO(AccountingServerActionManager.getInstance().getAccountChartProfitLossAdvanceCategoryByPk());
            chinaAccount_BS.setVO(AccountingServerActionManager.getInstance().getAccountChartBalanceSheetAdvanceCategoryByPk());
        }

        public void saveUIData(){
            chinaAccount_PL.save();
            chinaAccount_BS.save();
        }
        private String getI18NString(String key){
            return AccountingUtil.getString("AccountCategoryTypeComboBox." + key);
        }

    }
}
