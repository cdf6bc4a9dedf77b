/*
 * Lets the user pick the inventory valuation method and saves it to the server immediately after
 * confirmation. The material price and usage variance panes are shown only when the method is
 * "STANDARD". inventoryValuationMethod holds the last saved value, so a cancelled change can be
 * put back in the combo box. checkError rebuilds the alarms, including the variance panes' own
 * checks while they are visible. Outside initial setup (isInit false), it disables the combo box
 * once a method is set.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ExceptionWorker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import twaver.AlarmSeverity;

public class PageInventoryCostMethodPane extends SetupPane{

   private InventoryCostMothedComboBox txtMethod = new InventoryCostMothedComboBox();
    private JPanel variancePane = new JPanel(new TableLayout(5,5));
    private PageMaterialPriceVariancePane materialPriceVariancePane = new PageMaterialPriceVariancePane(this);
    private PageMaterialUsageVariancePane materialUsageVariancePane = new PageMaterialUsageVariancePane(this);
    /**
     * Last value read from or saved to the server, restored into the combo box when a change is
     * cancelled. It may become null when the server holds none.
     */
    private String inventoryValuationMethod = "";
    private boolean isInit = false;

    public PageInventoryCostMethodPane(SetupUI setupUI){
        this(setupUI, false);
    }

    public PageInventoryCostMethodPane(SetupUI setupUI, boolean isInit){
        super(setupUI);
        this.isInit = isInit;
        initComponent();
        initData();
    }

    /**
     * Runs only from the constructor, so the action listener below is registered once.
     */
    private void initData(){
        try{
            AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();

            if (vo.getInventoryValuation() == null || "".equals(vo.getInventoryValuation())) {
                // The blank first item lets the combo box show that no method is chosen. It is
                // added only in that case.
                txtMethod.insertItemAt("", 0);  // add a empty item
                variancePane.setVisible(false);
            } else {
                if ("STANDARD".equals(vo.getInventoryValuation())) {
                    variancePane.setVisible(true);
                    materialPriceVariancePane.initData(vo);
                    materialUsageVariancePane.initData(vo);
                } else {
                    variancePane.setVisible(false);
                }
            }

            this.revalidate();
            // The stored value is selected before the listener is attached. JComboBox fires an
            // action event on setSelectedItem, so this order keeps the initial selection from
            // opening the confirmation dialog.
            txtMethod.setSelectedItem(vo.getInventoryValuation());
            txtMethod.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    updateInventoryCostMothed();
                }
            });
            inventoryValuationMethod = vo.getInventoryValuation();
            checkError(vo);
        } catch  (ServerActionException ex){
            ExceptionWorker worker = new ExceptionWorker(ex);
            addAlarm(worker.getMessage(), AlarmSeverity.CRITICAL);
        }
    }

    /**
     * Declining the confirmation restores the previous selection. Otherwise it fetches the full
     * settings from the server, changes only the valuation method and saves them. Choosing
     * "STANDARD" shows and loads both variance panes and, outside initial setup, locks the combo
     * box at once.
     */
    private void updateInventoryCostMothed() {
        // If the blank item is chosen, this yields "". Once saved, checkError reports that as a
        // method not set.
        String newMethod = txtMethod.getSelectedItem().toString();
        if (CommonUI.showWarningConfirm(this, CompanySettingsUtil.getString("PageInventoryCostMethodPane.Confirm", newMethod), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            txtMethod.setSelectedItem(inventoryValuationMethod);
            return;
        }
        try {
            AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
            vo.setInventoryValuation(newMethod);
            CompanySettingServerActionManager.getInstance().updateAccoutingSettings(vo);

            inventoryValuationMethod = vo.getInventoryValuation();

            if ("STANDARD".equals(newMethod)) {
                variancePane.setVisible(true);
				materialPriceVariancePane.initData(vo);
				materialUsageVariancePane.initData(vo);
                if (!isInit) {
                    txtMethod.setEnabled(false);
                }
                this.revalidate();
            } else {
                variancePane.setVisible(false);
            }
            checkError(vo);
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * Runs after the initial load and after each saved change. A null or blank method raises a
     * critical alarm and re-enables the combo box; a set method disables it unless isInit is true.
     */
    public void checkError(AccountingSettingsVO vo) throws ServerActionException {
        clearAlarm();
        String method = vo.getInventoryValuation();

        if (method == null || method.trim().length() == 0) {
            addAlarm(CompanySettingsUtil.getString("PageInventoryCostMethodPane.InventoryCostValuationMethoddidnotset"), AlarmSeverity.CRITICAL);
            txtMethod.setEnabled(true);
        } else {
            if (!isInit) {
                txtMethod.setEnabled(false);
            }
        }

        // The variance panes are visible only for "STANDARD", so their account checks run only
        // then.
        if (variancePane.isVisible()){
			materialPriceVariancePane.checkError(vo);
            materialUsageVariancePane.checkError(vo);
        }

        // The OK line is added only when no check raised an alarm. It reuses the currency pane's
        // message key with a null severity.
        if (!this.hasAlarm()) {
            addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"), null);
        }
    }

    /**
     * Lays out the method selector, then the variance pane across the grid, then three explanatory
     * labels for the valuation methods and a note, one per row.
     */
    private void initComponent(){
        centerPane.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0}, new double[]{-2.0, -2.0,
			-2.0, -2.0, -2.0}, 5, 5));
        centerPane.add(new JLabel(CompanySettingsUtil.getString("PageInventoryCostMethodPane.InventoryCostValuationMethod")), "0,0");
        centerPane.add(txtMethod, "1,0");

        variancePane.add(new JLabel(materialPriceVariancePane.getAccountLabelString()));
        variancePane.add(materialPriceVariancePane);
        variancePane.add(new JLabel(materialUsageVariancePane.getAccountLabelString()));
        variancePane.add(materialUsageVariancePane);
        centerPane.add(variancePane, "0,1,1,1");

        JLabel lbWac = new JLabel(CompanySettingsUtil.getString("PageInventoryCostMethodPane.WAC"));
        centerPane.add(lbWac, "0,2,1,2");
        JLabel lbStandard = new JLabel(CompanySettingsUtil.getString("PageInventoryCostMethodPane.STANDARD"));
        centerPane.add(lbStandard, "0,3,1,3");
        JLabel lbNote = new JLabel(CompanySettingsUtil.getString("PageInventoryCostMethodPane.NOTE"));
        centerPane.add(lbNote, "0,4,1,4");
    }

    public String getTitle(){
        return StringUtil.removeLastColon(CompanySettingsUtil.getString("PageInventoryCostMethodPane.InventoryCostValuationMethod"));
    }

    public String getDescription(){
        return CompanySettingsUtil.getString("PageInventoryCostMethodPane.SetupInventoryCostValuationMethodforthecompany");
    }

    /**
     * @return always true.
     */
    public boolean commit() throws Exception{
        return true;
    }

}
