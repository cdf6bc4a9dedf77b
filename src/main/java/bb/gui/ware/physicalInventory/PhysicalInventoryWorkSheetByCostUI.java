/*
 * Shows one page of a physical inventory worksheet with average-cost figures, plus two rows of
 * totals labelled current page and all pages. A VO reaches setVO in one of two ways. The
 * navigation pane's look-up asks WarehouseServerActionManager for the page total, worksheet total,
 * page rows and page count. retrieveVO builds the same VO from the pane's current worksheet and
 * page. setVO fills the table and eight total fields and keeps the row list in vo, which
 * getTemplatePrintData hands to printing. Printing needs getConcretSettingPane called before
 * getConcretGenerator, because the generator receives the settingPane field.
 */
package bb.gui.ware.physicalInventory;

import bb.common.PhysicalInventoryListTotalResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PhysicalInventoryWorkSheetByCostUI extends ClientUI
    implements DetailUI, PrintableDetailUI
{

    HyperElementTable table;
    ButtonPane windowButtonPane;
    JPanel mainPane;
    /**
     * Assigned only in getConcretSettingPane, so it stays null until print setup asks for the
     * setting pane.
     */
    PhysicalInventoryWorkSheetByCostUIPrintSettingPane settingPane;
    /**
     * A nine-by-two grid: a row caption followed by four label and field pairs per row.
     */
    JPanel totalPane;
    JLabel lbToSysOnhand;
    JLabel lbToSysCost;
    JLabel lbToNewOnhand;
    JLabel lbToNewCost;
    /**
     * Despite their names, the ToPage labels and fields sit in the second row, captioned AllPage.
     */
    JLabel lbToPageSysOnhand;
    JLabel lbToPageSysCost;
    JLabel lbToPageNewOnhand;
    JLabel lbToPageNewCost;
    JTextField txtToSysOnhand;
    JTextField txtToSysCost;
    JTextField txtToNewOnhand;
    JTextField txtToNewCost;
    JTextField txtToPageSysOnhand;
    JTextField txtToPageSysCost;
    JTextField txtToPageNewOnhand;
    JTextField txtToPageNewCost;
    /**
     * A raw list of the rows last passed to setVO. It is null before the first setVO.
     */
    ArrayList vo;
    PhysicalInventoryWorkSheetNavigatePane navigatePane;

    public PhysicalInventoryWorkSheetByCostUI()
    {
        table = PhysicalInventoryActionManager.initPhysicalInventoryWorkSheetTable(false, true, true, true);
        windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh@false,edit|close");
        mainPane = new JPanel(new BorderLayout());
        // In TableLayout's convention, -2 sizes a column to its preferred width and -1 fills
        // leftover space. Here the four text-field columns (2, 4, 6, 8) share the extra width,
        // with 5-pixel gaps.
        totalPane = new JPanel(new TableLayoutEx(new double[] {
            -2D, -2D, -1D, -2D, -1D, -2D, -1D, -2D, -1D
        }, new double[] {
            -2D, -2D
        }, 5, 5));
        lbToSysOnhand = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalSystemonhand"));
        lbToSysCost = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalSystemcost"));
        lbToNewOnhand = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.Totalnewonhand"));
        lbToNewCost = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.Totalnewcost"));
        lbToPageSysOnhand = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalSystemonhand"));
        lbToPageSysCost = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalSystemcost"));
        lbToPageNewOnhand = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.Totalnewonhand"));
        lbToPageNewCost = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.Totalnewcost"));
        txtToSysOnhand = new DisplayTextField();
        txtToSysCost = new DisplayTextField();
        txtToNewOnhand = new DisplayTextField();
        txtToNewCost = new DisplayTextField();
        txtToPageSysOnhand = new DisplayTextField();
        txtToPageSysCost = new DisplayTextField();
        txtToPageNewOnhand = new DisplayTextField();
        txtToPageNewCost = new DisplayTextField();
        navigatePane = new PhysicalInventoryWorkSheetNavigatePane(false) {

            public void setVOByLookUp(int workSheetNumber, int pageNumber, String partNumber, boolean isLookUp)
                throws ServerActionException
            {
                // If any of these four server calls throws ServerActionException, setVO is never
                // reached and the screen keeps its previous page.
                PhysicalInventoryListTotalResult result = WarehouseServerActionManager.getInstance().getPhysicalInventoryListTotalResultWithAvgCost(workSheetNumber, pageNumber);
                PhysicalInventoryListTotalResult totalResult = WarehouseServerActionManager.getInstance().getPhysicalInventoryTotalResultWithAvgCost(workSheetNumber);
                // The 0 to Integer.MAX_VALUE range fetches every row of the page in one call.
                ArrayList vo = (ArrayList)WarehouseServerActionManager.getInstance().findPhysicalInventoryListResultsWithAvgCost(workSheetNumber, pageNumber, 0, Integer.MAX_VALUE);
                // The page count is fetched fresh here. retrieveVO instead reuses the pane's
                // stored count.
                int localPageCounts = WarehouseServerActionManager.getInstance().getPhysicalWorkSheetTotalPagesNumber(workSheetNumber);
                PhysicalInventoryWorkSheetByCostUI.this.setVO(new PhysicalInventoryWorkSheetVO(vo, workSheetNumber, pageNumber, localPageCounts, result, totalResult));
            }

            public void setVOBySearch(int workSheetNumber, int pageNumber, String partNumber, boolean isLookUp)
                throws ServerActionException
            {
            }

        };
        // init must run after navigatePane is created, because it places that pane. setupWindow
        // runs last, once the layout is complete.
        init();
        ClientUtil.setupWindow(this);
    }

    /**
     * Both totals objects must be non-null, since their getters are called unconditionally below.
     */
    public void setVO(PhysicalInventoryWorkSheetVO vo)
    {
        this.vo = vo.getVo();
        navigatePane.setData(vo.getWorkSheetNumber(), vo.getPageNumber(), vo.getPageCounts(), vo.getPartNumber(), vo.isLookUp());
        PhysicalInventoryListTotalResult result = vo.getTotalResult();
        PhysicalInventoryListTotalResult totalResult = vo.getTotalPageResult();
        setTitle(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.physicalinventory", new String[] {
            vo.getWorkSheetNumber() + "", vo.getPageNumber() + ""
        }));
        // Clearing first keeps rows from a previously shown page out of the table.
        table.getDataBox().clear();
        table.installTableData(this.vo);
        txtToSysOnhand.setText(ClientUtil.getNumberString(result.getTotSystemOnhand()));
        txtToSysCost.setText(ClientUtil.getNumberString(result.getTotSystemCost()));
        txtToNewOnhand.setText(ClientUtil.getNumberString(result.getTotNewOnhand()));
        txtToNewCost.setText(ClientUtil.getNumberString(result.getTotNewCost()));
        txtToPageSysOnhand.setText(ClientUtil.getNumberString(totalResult.getTotSystemOnhand()));
        txtToPageSysCost.setText(ClientUtil.getNumberString(totalResult.getTotSystemCost()));
        txtToPageNewOnhand.setText(ClientUtil.getNumberString(totalResult.getTotNewOnhand()));
        txtToPageNewCost.setText(ClientUtil.getNumberString(totalResult.getTotNewCost()));
    }

    /**
     * The key is ignored. Worksheet, page and page count all come from the navigation pane's
     * current state.
     */
    public Object retrieveVO(Object key)
        throws ServerActionException
    {
        ArrayList vo = (ArrayList)WarehouseServerActionManager.getInstance().findPhysicalInventoryListResultsWithAvgCost(navigatePane.getWorkSheetNumber(), navigatePane.getPageNumber(), 0, Integer.MAX_VALUE);
        PhysicalInventoryListTotalResult result = WarehouseServerActionManager.getInstance().getPhysicalInventoryListTotalResultWithAvgCost(navigatePane.getWorkSheetNumber(), navigatePane.getPageNumber());
        PhysicalInventoryListTotalResult totalPageResult = WarehouseServerActionManager.getInstance().getPhysicalInventoryTotalResultWithAvgCost(navigatePane.getWorkSheetNumber());
        PhysicalInventoryWorkSheetVO o = new PhysicalInventoryWorkSheetVO(vo, navigatePane.getWorkSheetNumber(), navigatePane.getPageNumber(), navigatePane.getPageCounts(), result, totalPageResult);
        return o;
    }

    /**
     * The typed text is returned unchanged as the look-up key.
     */
    public Object getLookUpPK(String text)
    {
        return text;
    }

    private void init()
    {
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        JPanel northPane = new JPanel(new BorderLayout());
        // With no constraint, BorderLayout places the totals in the center, under the navigation
        // pane.
        northPane.add(totalPane);
        northPane.add(navigatePane, "North");
        add(mainPane);
        add(windowButtonPane, "South");
        mainPane.add(northPane, "North");
        // Constraints are "column,row". Row 0 carries the current-page caption in column 0 and
        // label and field pairs in columns 1 to 8.
        totalPane.add(new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.CurrentPage")), "0,0");
        totalPane.add(lbToSysOnhand, "1,0");
        totalPane.add(txtToSysOnhand, "2,0");
        totalPane.add(lbToSysCost, "3,0");
        totalPane.add(txtToSysCost, "4,0");
        totalPane.add(lbToNewOnhand, "5,0");
        totalPane.add(txtToNewOnhand, "6,0");
        totalPane.add(lbToNewCost, "7,0");
        totalPane.add(txtToNewCost, "8,0");
        totalPane.add(new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.AllPage")), "0,1");
        totalPane.add(lbToPageSysOnhand, "1,1");
        totalPane.add(txtToPageSysOnhand, "2,1");
        totalPane.add(lbToPageSysCost, "3,1");
        totalPane.add(txtToPageSysCost, "4,1");
        totalPane.add(lbToPageNewOnhand, "5,1");
        totalPane.add(txtToPageNewOnhand, "6,1");
        totalPane.add(lbToPageNewCost, "7,1");
        totalPane.add(txtToPageNewCost, "8,1");
        // The scrolled table takes the center of mainPane, below the navigation and totals block.
        mainPane.add(new JScrollPane(table));
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                // Opens the update screen for whatever worksheet and page the navigation pane
                // currently shows.
                PhysicalInventoryActionManager.showPhysicalInventoryUpdateUI(PhysicalInventoryWorkSheetByCostUI.this, navigatePane.getWorkSheetNumber(), navigatePane.getPageNumber());
            }

        });
    }

    public PrintSettingPane getConcretSettingPane()
    {
        // Each call builds a new setting pane and overwrites the field, so the generator uses the
        // most recent one.
        return settingPane = new PhysicalInventoryWorkSheetByCostUIPrintSettingPane(this);
    }

    public TemplateGenerator getConcretGenerator()
    {
        // Reads settingPane as it stands. If getConcretSettingPane has not been called, it passes
        // null.
        return new PhysicalInventoryWorkSheetByCostUIPrintGenerator(settingPane);
    }

    public Object[] getTemplatePrintData()
    {
        // Wraps the current row list as the single element of the print data array.
        return (new Object[] {
            vo
        });
    }
}
