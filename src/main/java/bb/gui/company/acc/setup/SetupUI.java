/*
 * Defines the accounting setup window: a preferences-style dialog with a navigation tree of
 * SetupPane steps, a title and description header, and the selected step's page. Pages are built
 * on a background worker after the window is initialised. Some steps are added only for certain
 * server-side configuration flags. Panes report alarms back through updateAlarm, which copies each
 * pane's highest severity onto its tree node. Visibility of each node is recomputed from fresh
 * server settings after building and after each successful apply.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountingSettingsVO;
import bb.common.CompanyVO;
import bb.gui.AbstractMainUI;
import bb.gui.BBConfiguration;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.DetailUI;
import bb.gui.base.PreferencesUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ButtonPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

import twaver.AlarmSeverity;
import twaver.Element;
import twaver.Node;
import twaver.tree.TTree;

public class SetupUI extends PreferencesUI implements DetailUI {

    public static final String ICON_ERROR = "/free/images/error_status.png";
    /**
     * Computed once when the class loads, so a change to the image prefix property later has no
     * effect.
     */
    public static final String ICON_OK = getOkStatusIcon();
    private JLabel lbTitle = new JLabel();
    private JTextArea lbDescription = new JTextArea();
    JPanel titlePane = new JPanel(new BorderLayout(5, 5));
    JPanel headerPane = new JPanel(new BorderLayout());
    JLabel lbIcon = new JLabel(ClientUtil.getImageIcon("setup_wizard_header.png"));

    /**
     * The worker queries nothing and builds the pages in its completion callback, so step panes
     * are created only after init has laid out the window.
     */
    public SetupUI() {
        init();
        (new AbstractDetailThread(this) {
            public Object queryFromServer() throws ServerActionException {
                return null;
            }

            public void actionPerformed(Object vo) throws Exception {
                initPages();
            }

        }).execute();
    }

    public SetupUI(boolean isChangeColor) {
        super(isChangeColor);
        init();
        (new AbstractDetailThread(this) {
            public Object queryFromServer() throws ServerActionException {
                return null;
            }

            public void actionPerformed(Object vo) throws Exception {
                initPages();
            }

        }).execute();

    }

    private void init() {
        buttonPane.getRefreshButton().setVisible(true);
        resetButton.setVisible(false);
        // Sizes the dialog 200 pixels smaller than the main window in each direction.
        this.setSize(AbstractMainUI.getInstance().getWidth() - 200, AbstractMainUI.getInstance().getHeight() - 200);
        setTitle(CompanySettingsUtil.getString("SetupUI.CompanyAccountingSetup"));
        headerPane.setOpaque(true);
        headerPane.add(new JSeparator(JSeparator.HORIZONTAL), BorderLayout.SOUTH);
        titlePane.setOpaque(true);
        titlePane.setBackground(Color.white);
        titlePane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 0));
        titlePane.add(lbTitle, BorderLayout.NORTH);
        titlePane.add(lbDescription, BorderLayout.CENTER);
        lbTitle.setFont(lbTitle.getFont().deriveFont(Font.BOLD));
        lbDescription.setEditable(false);
        lbDescription.setLineWrap(true);
        lbDescription.setWrapStyleWord(true);
        lbDescription.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
        lbDescription.setOpaque(false);
        headerPane.add(titlePane, BorderLayout.CENTER);
        headerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(headerPane, BorderLayout.NORTH);

    }
    
    /**
     * Reads the current configuration and settings from the server once, then asks each step pane
     * on the tree whether its node should show. Nodes whose user object is not a SetupPane keep
     * their visibility.
     */
    public void updateTreeNodeVisible(){
        try {
            AccountingConfigurationVO localVO = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
            AccountingSettingsVO settingVO=CompanySettingServerActionManager.getInstance().getAccountingSettings();
            Iterator it=this.tree.getDataBox().iterator();
            while(it.hasNext()){
                Element element=(Element)it.next();
                if(element instanceof Node){
                    Node node=(Node)element;
                    Object userObject=node.getUserObject();
                    if(userObject instanceof SetupPane){
                        SetupPane step=(SetupPane)userObject;
                        boolean visible=step.isVisibleNode(settingVO, localVO);
                        element.setVisible(visible);
                    }
                }
            }
        } catch (Exception ex) {
            CommonUI.showException(this, ex);
        }
    }

    @Override
    protected void initPage() {
    }

    /**
     * Subclasses return true to skip the standard step list in initPages.
     */
    protected boolean isCustom(){
        return false;
    }

    /**
     * Steps appear in the order added. If a server call fails, the steps added before it remain
     * and the rest are skipped. The last node in the data box is then selected, and visibility is
     * recomputed even for custom subclasses.
     */
    protected void initPages() {
        if(!isCustom()){
            addStepPane(new PageCurrencyPane(this));
            addStepPane(new PageAccountingConfigurePane(this));
            addStepPane(new PageFiscalYearPane(this));
            addStepPane(new PageRetainedEarningPane(this));

            try {
                // The current-year profit step exists only when carry-over of profit and loss is
                // enabled.
                if(CompanySettingServerActionManager.getInstance().getAccountingConfiguration().isUseCarryOverPL())
                    addStepPane(new PageProfitForTheCurrentYearPane(this));
                addStepPane(new PageInventoryCostMethodPane(this));
                addStepPane(new PageWoReceiveDebitAccountPane(this));
                addStepPane(new WorkOrderWIPDatePane(this));
                addStepPane(new PageWoIssueWipDebitAccountPane(this));
                addStepPane(new PagePurchaseReceiveDebitAccountPane(this));
                addStepPane(new PageValueAddedTaxPane(this));
                addStepPane(new PagePurchasePrepayAccountPane(this));
                addStepPane(new PagePurchaseInboundFreightAccountPane(this));
                addStepPane(new PagePurchaseManufacturerAccountPane(this));
                addStepPane(new PageSalesSoldCreditAccountPane(this));
                addStepPane(new PageSalesPrepayAccountPane(this));
                addStepPane(new PageSalesOutboundFreightAccountPane(this));
                addStepPane(new PageCogsAccountPane(this));
                addStepPane(new PageCogsScrapAccountPane(this));
                addStepPane(new PageAccumulatedDepreciationAccountPane(this));
                addStepPane(new PageAddLaborCostPane(this));
                addStepPane(new PageEmployeeLaborAccountPane(this));
                addStepPane(new PageAddMachineCostPane(this));
                addStepPane(new PageCostOfMachineAccountPane(this));
                addStepPane(new PageBusinessIncomeAccountPane(this));
                // The same pane class is added twice, once with false and once with true.
                addStepPane(new PageArApAccountPane(this, false));
                addStepPane(new PageVendorPaymentVarianceAccountPane(this));
                addStepPane(new PageArApAccountPane(this, true));
                addStepPane(new PageArBankTransferFeeAccountPane(this));
                addStepPane(new PageExchangeGainLossAccountPane(this));
                addStepPane(new PageCheckingAccountPane(this));
                addStepPane(new PageNextCheckNumberPane(this));
                addStepPane(new PageGlBatchNumberPane(this));
                addStepPane(new PageAcceptZeroPane(this));
                addStepPane(new PageAcceptTransactionBackDaysPane(this));
                addStepPane(new PageUnbilledAccountPane(this));
                addStepPane(new PageUnbilledIncomeAccountPane(this));
                // The GL lock date step is added only when closing entries are not used.
                if(!CompanySettingServerActionManager.getInstance().getAccountingConfiguration().isUseCloseEntry()){
                    addStepPane(new PageGlLockDatePane(this));
                }
                addStepPane(new PageCheckPrintPane(this));
                addStepPane(new PageZipTaxRatePane(this));
                addStepPane(new PageValuationStorageAccountPane(this));
                addStepPane(new PageDepreciationReservesAccountPane(this));
                addStepPane(new PageFinancingExpensesAccountPane(this));
            } catch (ServerActionException ex) {
                ClientUtil.showException(ex);
            }
            ((Element) tree.getDataBox().iteratorReverse().next()).setSelected(true);
        }
        updateTreeNodeVisible();
    }

    /**
     * Panes can raise alarms in their own constructors, before any tree node refers to them.
     * Calling updateAlarm after addPage copies those alarms onto the new node.
     */
    protected void addStepPane(SetupPane pane) {
        addPage(pane.getTitle(), pane);
        updateAlarm(pane);
    }

    @Override
    protected void showPage(Element element) {
        super.showPage(element);
        // Nodes without a SetupPane keep the previous header text.
        if (element != null && element.getUserObject() instanceof SetupPane) {
            SetupPane step = (SetupPane) element.getUserObject();
            lbTitle.setText(step.getTitle());
            lbDescription.setText(step.getDescription());
        }
    }

    /**
     * Resets the node's alarm state on each call, so the node shows only the pane's current
     * highest severity, or the OK icon when there is none.
     */
    public void updateAlarm(SetupPane pane) {
        Element treeNode = getSetupPaneNode(pane);
        if (treeNode != null) {
            AlarmSeverity highestSeverity = pane.getHighestAlarm();
            treeNode.getAlarmState().clear();
            if (highestSeverity != null) {
                treeNode.getAlarmState().addNewAlarm(highestSeverity);
                treeNode.setIcon(ICON_ERROR);
            } else {
                treeNode.setIcon(ICON_OK);
            }
        }
    }

    /**
     * Matches by identity against each node's user object and returns null for a pane never added.
     */
    private Element getSetupPaneNode(SetupPane pane) {
        for (Iterator<Element> it = tree.getDataBox().iterator(); it.hasNext();) {
            Element element = it.next();
            if (element.getUserObject() == pane) {
                return element;
            }
        }
        return null;
    }

    @Override
    public Object getLookUpPK(String text) {
        return null;
    }

    public void setVO(CompanyVO vo) {
    }

    /**
     * Clears the shared settings cache first, so the refresh returns server data instead of cached
     * values.
     */
    public Object retrieveVO(Object pk) throws ServerActionException {
        CompanySettingServerActionManager.clearCache();
        return CompanySettingServerActionManager.getInstance().getCompanySettings();
    }

    public ButtonPane getButtonPane() {
        return buttonPane;
    }

    public TTree getTree() {
        return tree;
    }

    @Override
    public void setPaneBorder(){
        super.setPaneBorder();
        headerPane.setBorder(null);
    }

    /**
     * With IMAGE_URL_PREFIX set to "/img/", the result is "/img/ok_status.png". Without the
     * property or properties, it is "/free/images/ok_status.png".
     */
    private static String getOkStatusIcon() {
        Properties p = BBConfiguration.getProperties();
        String imageUrl = "/free/images/ok_status.png";
        if (p != null) {
            String imageUrlPrefix = p.getProperty("IMAGE_URL_PREFIX");
            if (imageUrlPrefix != null) {
                imageUrl = imageUrlPrefix + "ok_status.png";
            }

        }
        return imageUrl;
    }
    
}
