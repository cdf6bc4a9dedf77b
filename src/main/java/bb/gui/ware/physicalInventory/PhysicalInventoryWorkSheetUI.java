/*
 * Shows the counted lines of one physical inventory work sheet in a table, with the navigate pane
 * above it. The pane's callbacks fetch either one page of results or every result for a part
 * number in the work sheet, add the sheet's total page count, and pass a
 * PhysicalInventoryWorkSheetVO to setVO. setVO stores the row list, pushes the position back into
 * the pane, sets the title and reloads the table. retrieveVO rebuilds the same kind of VO from the
 * pane's current state, picking the query by isLookUp. For printing, getConcretGenerator uses the
 * setting pane made by the latest getConcretSettingPane call, so that call has to come first.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PhysicalInventoryWorkSheetUI extends ClientUI implements DetailUI, PrintableDetailUI {
    HyperElementTable table = PhysicalInventoryActionManager.initPhysicalInventoryWorkSheetTable(false, true, false, true);
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh@false,edit|close");
    JPanel mainPane = new JPanel(new BorderLayout(0, 5));
    BB2UIButton btnByCost = new BB2UIButton();
    PhysicalInventoryWorkSheetUIPrintSettingPane settingPane;
    /**
     * Raw list of the rows now shown; it is also what getTemplatePrintData hands to printing, and
     * it is null until the first setVO.
     */
    ArrayList vo;
    /**
     * Passing true shows the part-number search section in this window.
     */
    PhysicalInventoryWorkSheetNavigatePane navigatePane = new PhysicalInventoryWorkSheetNavigatePane(true){
        public void setVOByLookUp(int workSheetNumber, int pageNumber, String partNumber, boolean isLookUp) throws ServerActionException {
            ArrayList vo = (ArrayList)WarehouseServerActionManager.getInstance().findPhysicalInventoryListResults(workSheetNumber, pageNumber, 0, Integer.MAX_VALUE);
            // The page count is fetched again on every load, so the pane's range check follows the
            // server's current total.
            int localPageCounts = WarehouseServerActionManager.getInstance().getPhysicalWorkSheetTotalPagesNumber(workSheetNumber);
            setVO(new PhysicalInventoryWorkSheetVO(vo, workSheetNumber, pageNumber, localPageCounts, partNumber, isLookUp));
        }

        public void setVOBySearch(int workSheetNumber, int pageNumber, String partNumber, boolean isLookUp) throws ServerActionException {
            // The search query ignores pageNumber; it is passed into the VO only so the pane keeps
            // its page position.
            ArrayList vo = (ArrayList)WarehouseServerActionManager.getInstance().findPhysicalInventoryListByPartNumber(workSheetNumber, partNumber, "", "", 0, Integer.MAX_VALUE);
            int localPageCounts = WarehouseServerActionManager.getInstance().getPhysicalWorkSheetTotalPagesNumber(workSheetNumber);
            setVO(new PhysicalInventoryWorkSheetVO(vo, workSheetNumber, pageNumber, localPageCounts, partNumber, isLookUp));
        }
    };

    public PhysicalInventoryWorkSheetUI(){
        init();
        ClientUtil.setupWindow(this);
    }

    /**
     * Navigation state is pushed first so the pane and title match the data before the table is
     * reloaded.
     */
    public void setVO(PhysicalInventoryWorkSheetVO vo){
        this.vo = vo.getVo();
        navigatePane.setData(vo.getWorkSheetNumber(), vo.getPageNumber(), vo.getPageCounts(), vo.getPartNumber(), vo.isLookUp());
        setTitle(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.PhysicalInventoryCountforWorkSheet") + " " + vo.getWorkSheetNumber() + " " + WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.Page") + " " + vo.getPageNumber());  // Physical Inventory Count for Work Sheet     Page
        table.getDataBox().clear();
        table.installTableData(this.vo);
    }

    /**
     * The key is ignored; the result depends only on the pane's stored work sheet, page, part
     * number and mode.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        ArrayList vo;
        if (navigatePane.isLookUp())
            vo = (ArrayList)WarehouseServerActionManager.getInstance().findPhysicalInventoryListResults(navigatePane.getWorkSheetNumber(), navigatePane.getPageNumber(), 0, Integer.MAX_VALUE);
        else
            vo = (ArrayList)WarehouseServerActionManager.getInstance().findPhysicalInventoryListByPartNumber(navigatePane.getWorkSheetNumber(), navigatePane.getPartNumber(), "", "", 0, Integer.MAX_VALUE);
        return new PhysicalInventoryWorkSheetVO(vo, navigatePane.getWorkSheetNumber(), navigatePane.getPageNumber(), navigatePane.getPageCounts(), navigatePane.getPartNumber(), navigatePane.isLookUp());
    }

	/**
	 * Returns null for any text.
	 */
	public Object getLookUpPK(String text){
        return null;
    }

    private void init() {
        btnByCost.setText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.ByCost")); // By Cost
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(navigatePane, BorderLayout.NORTH);
        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);
        mainPane.add(new JScrollPane(table));
        // The By Cost button is shown only with cost permission, though its listener below is
        // attached in every case.
        if (PermissionPanel.haveCostPermission())
            windowButtonPane.getLeftButtonPane().add(btnByCost);
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // The update window receives the current position and mode, so it edits whatever
                // page or search result is displayed.
                PhysicalInventoryActionManager.showPhysicalInventoryUpdateUI(PhysicalInventoryWorkSheetUI.this, navigatePane.getWorkSheetNumber(), navigatePane.getPageNumber(), navigatePane.getPartNumber(), navigatePane.isLookUp());
            }
        });
        btnByCost.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                PhysicalInventoryActionManager.showPhysicalInventoryDetailUI(PhysicalInventoryWorkSheetUI.this, navigatePane.getWorkSheetNumber(), navigatePane.getPageNumber(), true);
            }
        });
    }

    /**
     * A new setting pane is made on each call and kept for the generator below.
     */
    public PrintSettingPane getConcretSettingPane() {
        settingPane = new PhysicalInventoryWorkSheetUIPrintSettingPane(this);
        return settingPane;
    }

    public TemplateGenerator getConcretGenerator() {
        return new PhysicalInventoryWorkSheetUIPrintGenerator(settingPane);
    }

    public Object[] getTemplatePrintData() {
        return new Object[]{vo};
    }
}
