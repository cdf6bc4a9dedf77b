/*
 * Shows the counted parts of a physical inventory worksheet and creates a general ledger entry for
 * the inventory difference. setVO installs the rows and computes the total as the sum of
 * difference count times average cost; the Create GL button shows only when that total is nonzero.
 * makeGL checks the GL category (only in CN GL style), the inventory account and the asset-losses
 * account, then sends the total, rows, category and both accounts to the warehouse server and
 * opens the resulting entry. retrieveVO reloads the rows using the filters stored on the current
 * worksheet object.
 */
package bb.gui.acc.gl;

import bb.common.PhysicalInventoryListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.physicalInventory.PhysicalInventoryActionManager;
import bb.gui.ware.physicalInventory.PhysicalInventoryWorkSheetVO;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PhysicalInventoryMakeGLUI extends ClientUI implements DetailUI {

    private HyperElementTable table = new HyperElementTable();
    /**
     * Refresh and close come from the factory; Create GL is added to the same row in init.
     */
    private ButtonPane windowButtonPane = ButtonPaneFactory
            .createButtonPane("refresh|close");
    private CompanyUnitAccountPickPane txtInventoryAccount = new CompanyUnitAccountPickPane();
    private CompanyUnitAccountPickPane txtAssetLossesAccount = new CompanyUnitAccountPickPane();
    
    /**
     * Placed in the form only in CN GL style, but makeGL always reads its selected item.
     */
    private GLCategoryComboBox txtGLCategory = new GLCategoryComboBox(false, false);

    /**
     * Must be set through setVO before makeGL or retrieveVO run, because both dereference it.
     */
    private PhysicalInventoryWorkSheetVO vo;
    /**
     * The running total starts at zero here. showMakeGLButton resets it and sums the rows again
     * on each setVO.
     */
    private BigDecimal total = BigDecimal.ZERO;
    private NumberTextField txtTotal = new NumberDisplayTextField(10);
    private BB2UIButton btnMakeGL = new BB2UIButton(FreeIconStore.ADD_ICON);

    /**
     * Leaves the table empty and the total unset; the caller fills them by calling setVO.
     */
    public PhysicalInventoryMakeGLUI() {
        initTable();
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(new JScrollPane(table));
        JPanel accountPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        
        // The category selector appears only in CN GL style, and checkAccount requires a value
        // only under the same condition.
        if (GLActionManager.isCNglStyle()) {
            accountPane.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.GLCategory"))); 
            accountPane.add(txtGLCategory);           
        }
                
        accountPane.add(new JLabel(WareHouseUtil
                .getString("PhysicalInventoryFinalCommitWorkSheetUI.InventoryAccount")));
        accountPane.add(txtInventoryAccount);
        accountPane.add(new JLabel(WareHouseUtil
                .getString("PhysicalInventoryFinalCommitWorkSheetUI.AssetLossesAccount")));
        accountPane.add(txtAssetLossesAccount);
        accountPane.add(new JLabel(WareHouseUtil
                .getString("PhysicalInventoryMakeGLUI.Total")));
        accountPane.add(txtTotal);
        mainPane.add(accountPane, BorderLayout.SOUTH);
        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);

        windowButtonPane.getRightLeftButtonPane().add(btnMakeGL);
        btnMakeGL.setText(AccountingUtil
                .getString("WOItemInWipListReportListUIInfoPane.CreateGL"));
        btnMakeGL.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                makeGL();                
            }

        });
    }

    /**
     * Sends the total from the latest showMakeGLButton run, not a fresh sum. The dialog closes
     * after any successful call, even when no GL number comes back. A ServerActionException leaves
     * it open.
     */
    private void makeGL() {
        try {
            if(!checkAccount()){
                return;
            }
            String glNumber = WarehouseServerActionManager.getInstance()
                .makePhysicalInventoryGL(total, vo.getVo(),(String)txtGLCategory.getSelectedItem(),
                        (String[]) txtInventoryAccount.getValue(), (String[]) txtAssetLossesAccount
                                .getValue());
            // A detail view opens only for a non-null, non-empty GL number.
            if (glNumber != null && !"".equals(glNumber))
                GLActionManager.showGLDetailUI(this, glNumber);
            this.dispose();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    private void initTable() {
        PhysicalInventoryActionManager.initCommitTableWithAvgCost(table, false,
                false, true);
    }

    /**
     * The title gets the worksheet number appended. Rows go into the table before showMakeGLButton
     * recomputes the total, which also sets the button's visibility.
     */
    public void setVO(PhysicalInventoryWorkSheetVO vo) {
        this.vo = vo;
        this.setTitle(WareHouseUtil
                .getString("PhysicalInventoryFinalCommitWorkSheetUI.CountedPartsListforWorkSheet")
                + " " + vo.getWorkSheetNumber());
        table.installTableData(vo.getVo());
        btnMakeGL.setVisible(showMakeGLButton());        
    }

    /**
     * Rows with difference 3 and average cost 2.50 plus difference -3 at 2.50 give 7.50 - 7.50 =
     * 0, so the button hides and 0.00 shows. A negative total such as -7.50 still shows the
     * button, because only zero is tested.
     */
    private boolean showMakeGLButton() {
        total = BigDecimal.ZERO;
        if(vo != null){
            for(PhysicalInventoryListResult result : vo.getVo()){
                total = total.add(result.getDiffcount().multiply(result.getAvgCost()));
            }
            if(total.compareTo(BigDecimal.ZERO) != 0){
                txtTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total));
                return true;
            }
        }
        txtTotal.setText(ClientUtil.getNumberStringWithTwoDigits(BigDecimal.ZERO));                
        return false;
    }
    
    /**
     * Checks category, then inventory account, then asset-losses account. It stops at the first
     * one that fails, moves focus there and returns false.
     */
    private boolean checkAccount(){
        if (GLActionManager.isCNglStyle())
        {
            String glCategory = (String) txtGLCategory.getSelectedItem();
            if(glCategory==null||glCategory.isEmpty())
            {
                CommonUI.showInputRequied(this,AccountingUtil.getString("GLDetailUIGeneralPane.GLCategory"));
                txtGLCategory.requestFocus();
                return false;
            }
        }
        if(ClientUtil.isNullString(WareHouseUtil.getString("PhysicalInventoryFinalCommitWorkSheetUI.InventoryAccount"),txtInventoryAccount.getTextField(),this)){
            txtInventoryAccount.requestFocus();
            return false;
        }
        if(ClientUtil.isNullString(WareHouseUtil.getString("PhysicalInventoryFinalCommitWorkSheetUI.AssetLossesAccount"),txtAssetLossesAccount.getTextField(),this)){
            txtAssetLossesAccount.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Always returns null; this view has no lookup by text.
     */
    public Object getLookUpPK(String text) {
        return null;
    }

    /**
     * The key is ignored. The query reuses the worksheet number, page, part number, part type and
     * location from the current object and passes null as the last filter. A null list gives null.
     * Otherwise a new worksheet object carries the same filters, so later refreshes use the same
     * query.
     */
    @SuppressWarnings("unchecked")
    public Object retrieveVO(Object key) throws ServerActionException {
        ArrayList<PhysicalInventoryListResult> list = (ArrayList<PhysicalInventoryListResult>) WarehouseServerActionManager
                .getInstance().findPhysicalInventoryListResults(
                        vo.getWorkSheetNumber(), vo.getPageNumber(),
                        vo.getPartNumber(), vo.getPartType(), vo.getLocation(),
                        null);
        if (list != null) {
            PhysicalInventoryWorkSheetVO result = new PhysicalInventoryWorkSheetVO(list, vo
                    .getWorkSheetNumber());
            result.setPageNumber(vo.getPageNumber());
            result.setPartNumber(vo.getPartNumber());
            result.setPartType(vo.getPartType());
            result.setLocation(vo.getLocation());
            return result;
        }
        return null;
    }

}
