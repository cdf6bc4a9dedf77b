/*
 * Runs the accounting parameter setup step of the wizard by embedding a SetupUI whose pages are
 * rebuilt every time its data is retrieved. initUIData clicks the setup's refresh button. The
 * anonymous retrieveVO then rebuilds the tree of setup pages on the event thread, with pages added
 * or reordered according to the local setting and to whether close entries are used. Each page's
 * alarm state marks a wrong configuration. checkError and saveUIData count those alarms, and the
 * isNext and isExit flags decide whether they warn, block or let the wizard pass.
 */
package bb.gui.company.init;

import bb.common.AccountingSettingsVO;
import bb.common.FiscalYearSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.acc.setup.PageAccountingConfigurePane;
import bb.gui.company.acc.setup.PageAccumulatedDepreciationAccountPane;
import bb.gui.company.acc.setup.PageArApAccountPane;
import bb.gui.company.acc.setup.PageArBankTransferFeeAccountPane;
import bb.gui.company.acc.setup.PageBusinessIncomeAccountPane;
import bb.gui.company.acc.setup.PageCheckingAccountPane;
import bb.gui.company.acc.setup.PageCogsAccountPane;
import bb.gui.company.acc.setup.PageCogsScrapAccountPane;
import bb.gui.company.acc.setup.PageCostOfMachineAccountPane;
import bb.gui.company.acc.setup.PageEmployeeLaborAccountPane;
import bb.gui.company.acc.setup.PageExchangeGainLossAccountPane;
import bb.gui.company.acc.setup.PageFiscalYearPane;
import bb.gui.company.acc.setup.PageGlLockDatePane;
import bb.gui.company.acc.setup.PageInventoryCostMethodPane;
import bb.gui.company.acc.setup.PageProfitForTheCurrentYearPane;
import bb.gui.company.acc.setup.PagePurchaseInboundFreightAccountPane;
import bb.gui.company.acc.setup.PagePurchaseManufacturerAccountPane;
import bb.gui.company.acc.setup.PagePurchasePrepayAccountPane;
import bb.gui.company.acc.setup.PagePurchaseReceiveDebitAccountPane;
import bb.gui.company.acc.setup.PageRetainedEarningPane;
import bb.gui.company.acc.setup.PageSalesOutboundFreightAccountPane;
import bb.gui.company.acc.setup.PageSalesPrepayAccountPane;
import bb.gui.company.acc.setup.PageSalesSoldCreditAccountPane;
import bb.gui.company.acc.setup.PageValuationStorageAccountPane;
import bb.gui.company.acc.setup.PageValueAddedTaxPane;
import bb.gui.company.acc.setup.PageWoIssueWipDebitAccountPane;
import bb.gui.company.acc.setup.PageWoReceiveDebitAccountPane;
import bb.gui.company.acc.setup.SetupPane;
import bb.gui.company.acc.setup.SetupUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import twaver.Element;
import twaver.Node;
import twaver.list.TList;
import twaver.tree.TTree;

public class InitAccountParameterPane extends AbstractWizardPage {


    /**
     * Passed to PageAccountingConfigurePane whenever initPages runs. It is read at that moment, so
     * setList takes effect at the next rebuild.
     */
    private TList list;
    /**
     * isNext lets saveUIData run its checks only for a forward move. isExit makes checkError
     * report alarms and saveUIData skip its messages and dialog; checkError clears isExit after
     * reporting, so a saveUIData call that follows it sees false.
     */
    private boolean isNext = true;
    private boolean isExit = false;

    /**
     * This field is initialized before the constructor body stores list. That ordering works
     * because the outer list field is read only inside initPages, after construction.
     */
    private SetupUI setup = new SetupUI(true) {

        @Override
        public Object retrieveVO(Object key) throws ServerActionException {

            // The page tree is Swing state, so it is rebuilt directly when already on the event
            // thread and otherwise queued with invokeLater. In the queued case, the rebuild can
            // run after super.retrieveVO has already returned.
            if (SwingUtilities.isEventDispatchThread()) {
                initPages();
                WizardGeneralPane.setBgColor(InitAccountParameterPane.this, WizardUI.WIZARD_BACKGROUND);
                setup.setPaneBorder();
            } else {
                SwingUtilities.invokeLater(new Runnable() {

                    public void run() {
                        initPages();
                        WizardGeneralPane.setBgColor(InitAccountParameterPane.this, WizardUI.WIZARD_BACKGROUND);
                        setup.setPaneBorder();
                    }

                });
            }
            return super.retrieveVO(key);
        }

        @Override
        protected void initPages() {
            // Clearing first keeps repeated refreshes from stacking a second copy of every page.
            tree.getDataBox().clear();
            PageAccountingConfigurePane accountingConfigurePane = new PageAccountingConfigurePane(this,list){
                public boolean isInit() {
                    return true;
                }
            };
            // The current year entry on the configuration page is added for "CHINA" and removed
            // for any other setting.
            if (accountingConfigurePane.getLocalSetting().equalsIgnoreCase("CHINA")){
                accountingConfigurePane.addCurrentYear();
            }else{
                accountingConfigurePane.deleteCurrentYear();
            }
            addStepPane(accountingConfigurePane);
            addStepPane(new PageFiscalYearPane(this, true));
            // The lock date page is added only when the configuration does not use close entries.
            // If reading the configuration throws, the error is shown, the page is skipped and
            // lockDateAdded stays false, which later picks index 3.
            boolean lockDateAdded = false;
            try {
                if (!CompanySettingServerActionManager.getInstance().getAccountingConfiguration().isUseCloseEntry()){
                    addStepPane(new PageGlLockDatePane(this));
                    lockDateAdded = true;
                }
            } catch (Exception ex) {
                ClientUtil.showException(this, ex);
            }
            addStepPane(new PageRetainedEarningPane(this));
            if (accountingConfigurePane.getLocalSetting().equalsIgnoreCase("CHINA")){
                // The profit for the current year page exists only for "CHINA". It is added right
                // after the retained earnings page.
                addStepPane(new PageProfitForTheCurrentYearPane(this));
            }
            addStepPane(new PageInventoryCostMethodPane(this,true));
            addStepPane(new PageWoReceiveDebitAccountPane(this));
            addStepPane(new PageWoIssueWipDebitAccountPane(this));
            addStepPane(new PagePurchaseReceiveDebitAccountPane(this));
            addStepPane(new PageValueAddedTaxPane(this,true));
            addStepPane(new PagePurchasePrepayAccountPane(this));
            addStepPane(new PagePurchaseInboundFreightAccountPane(this));
            addStepPane(new PagePurchaseManufacturerAccountPane(this));
            addStepPane(new PageSalesSoldCreditAccountPane(this));
            addStepPane(new PageSalesPrepayAccountPane(this));
            addStepPane(new PageSalesOutboundFreightAccountPane(this));
            addStepPane(new PageCogsAccountPane(this));
            addStepPane(new PageCogsScrapAccountPane(this));
            addStepPane(new PageCostOfMachineAccountPane(this));
            addStepPane(new PageAccumulatedDepreciationAccountPane(this));
            addStepPane(new PageEmployeeLaborAccountPane(this));
            addStepPane(new PageBusinessIncomeAccountPane(this));
            addStepPane(new PageArApAccountPane(this,false));
            addStepPane(new PageArApAccountPane(this,true));
            addStepPane(new PageArBankTransferFeeAccountPane(this));
            addStepPane(new PageExchangeGainLossAccountPane(this));
            addStepPane(new PageCheckingAccountPane(this));
            addStepPane(new PageValuationStorageAccountPane(this));
            ((Element)tree.getDataBox().iteratorReverse().next()).setSelected(true);
            if (accountingConfigurePane.getLocalSetting().equalsIgnoreCase("CHINA")){
                Iterator its = getTree().getDataBox().getAllElements().iterator();
                Node node = null;
                while(its.hasNext()){
                    node = (Node)its.next();
                    if (node.getUserObject() instanceof PageProfitForTheCurrentYearPane){
                        node.setSelected(false);
                        // For "CHINA", the profit for the current year page is moved to index 3,
                        // or 4 when the lock date page is present, and kept unselected, so it
                        // follows the retained earnings page whether or not the lock date page is
                        // present.
                        getTree().getDataBox().moveTo(lockDateAdded ? 4 : 3,node);
                        node.setSelected(false);
                    }
                }
            }
        }

        @Override
        protected void addStepPane(SetupPane pane) {
            addPage(pane.getTitle(), pane);
            updateAlarm(pane);
            pane.setShowColor(true);

        }
    };

    /**
     * The setup's button bar is hidden, yet initUIData still uses its refresh button.
     */
    public InitAccountParameterPane(TList list) {
        this.list = list;
        centerPane.setLayout(new BorderLayout());
        centerPane.add(setup,BorderLayout.CENTER);
        setup.getButtonPane().setVisible(false);
        setup.setPaneBorder();
    }

    /**
     * Returns errors only while isExit is set, and null otherwise. Each page with new alarms adds
     * the same message, so three alarmed pages give three identical strings.
     */
    public Vector<String> checkError() {

        if (isExit) {
            Vector<String> errors = new Vector<String>();
            TTree tree = setup.getTree();
            List list = tree.getDataBox().getAllElements();
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                Element element = (Element) iter.next();
                int count = 0;
                count = element.getAlarmState().getNewAlarmCount();
                if (count > 0) {
                    errors.add(CompanySettingsUtil.getString("InitAccountParameterPane.SomeConfigurationIsWrong"));
                }
            }
            // The flag is consumed here, so a second call returns null unless setIsExit(true) is
            // called again.
            isExit = false;
            return errors;
        }
        return null;
    }

    public String getInitStep() {
        return "SetupAccountParameters";
    }

    @Override
    public void initUIData() throws Exception {
        // The setup data is loaded by clicking the hidden refresh button, which reaches the
        // retrieveVO override above.
        setup.getButtonPane().getRefreshButton().doClick();
    }

    /**
     * Runs its checks only when isNext is true; otherwise it resets nothing and returns true. The
     * alarm list built here is never null, and only its size matters below.
     */
    public boolean saveUIData() {
        if (isNext) {
            Vector<String> errors = new Vector<String>();
            TTree tree = setup.getTree();
            List list = tree.getDataBox().getAllElements();
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                Element element = (Element) iter.next();
                int count = 0;
                count = element.getAlarmState().getNewAlarmCount();
                if (count > 0) {
                    errors.add(CompanySettingsUtil.getString("InitAccountParameterPane.SomeConfigurationIsWrong"));
                }
            }

            FiscalYearSettingsVO fyVO = null;
            String method = "";
            try {
                fyVO = AccountingServerActionManager.getInstance().getCurrentFiscalYearSettings();
                AccountingSettingsVO acctSettingVO = CompanySettingServerActionManager.getInstance().getAccountingSettings();
                method = acctSettingVO.getInventoryValuation();
            } catch (ServerActionException e) {
                // If either server read fails, the exception is shown and the step is blocked,
                // whether or not the wizard is exiting.
                ClientUtil.showException(e);
                return false;
            }
            // The checks run in order: missing fiscal year, then a blank inventory valuation (for
            // example "  " trims to empty), then page alarms. The first check that fails stops the
            // step with a message, except while isExit is set. Then the failure falls through and
            // the method returns true.
            if(fyVO == null){
                if(!isExit){
                    CommonUI.showMessage(this, CompanySettingsUtil.getString("InitAccountParameter.CurrentFiscalYearRequested"));
                    return false;
                }
            }else{
                    if(method == null || method.trim().length() == 0){
                        if(!isExit){
                            CommonUI.showMessage(this, CompanySettingsUtil.getString("PageInventoryCostMethodPane.InventoryCostValuationMethoddidnotset"));
                            return false;
                        }
                    }else{
                        if(errors!=null && errors.size()>0){
                                if(!isExit){
                                    // With alarms present and no exit, the user decides in a
                                    // dialog. Yes passes the step, and No or closing the dialog
                                    // blocks it; both paths restore isNext to true.
                                    int option = JOptionPane.showConfirmDialog(this, CompanySettingsUtil.getString("InitAccountParameter.ErrorSetupMessage"), EngineeringUtil.getString("UWPartManufacturerPane.ConfirmDialog"),JOptionPane.YES_NO_OPTION);
                                    if (option == JOptionPane.YES_OPTION) {
                                        isNext = true;
                                        return true;
                                    } else {
                                        isNext = true;
                                        return false;
                                    }
                                }
                        }
                    }
            }
        }
        // Restoring isNext means a setIsNext(false) call affects only one save.
        isNext = true;
        return true;
    }

    public boolean showErrorMessage() {
        return false;
    }

    @Override
    public Vector<String> checkWaring() {
        return null;
    }

    @Override
    public boolean showWaringMessage() {
        return false;
    }

    public String getDecription() {
        return CompanySettingsUtil.getString("InitAccountParameterPane.Decription");
    }

    public void setIsNext(boolean next) {
        isNext = next;
    }

    public void setIsExit(boolean isExit) {
        this.isExit = isExit;
    }

    public String getRemark() {
        return null;
    }

    public TList getList() {
        return list;
    }

    public void setList(TList list) {
        this.list = list;
    }


}
