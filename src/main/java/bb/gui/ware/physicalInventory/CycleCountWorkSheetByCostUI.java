/*
 * Shows one page of a cycle count work sheet with cost figures and lets the user move between
 * pages, open the page for update and print it. Page changes all run through btnLookup_Action. The
 * navigation and goto buttons fill the work sheet and page fields and click the lookup button.
 * That handler validates the numbers, asks the server whether the page exists, fetches the rows,
 * page totals, sheet totals and page count, and passes them as a CycleCountWorkSheetVO to setVO.
 * setVO copies the pagination state into the fields and refreshes the label, title, table and
 * twelve total fields. The fields workSheetNumber, pageNumber and pageCounts are shared by every
 * listener and read at click time.
 */
package bb.gui.ware.physicalInventory;

import bb.common.CycleCountListTotalResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NavigateButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Detail UI of cycle count work sheet by calculated cost.
 * 
 * 
 */

public class CycleCountWorkSheetByCostUI extends ClientUI implements DetailUI,
    PrintableDetailUI {
    /**
     * Table built by CycleCountActionManager with the flags false, true, true, true; setVO clears
     * its data box and reinstalls rows on every load.
     */
    HyperElementTable table = CycleCountActionManager
        .initCycleCountWorkSheetTable(false, true, true, true);

    /**
     * Button pane built from a spec string; init puts lookupPane on its left side and wires its
     * update button to open the update view.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory
        .createButtonPane("help,print,refresh@false,edit|close");

    /**
     * Holds totalPane at the top and the scrolled table below it, with an empty border set in
     * init.
     */
    JPanel mainPane = new JPanel(new BorderLayout());

    /**
     * Carries the work sheet and page inputs and the lookup button, and sits inside the window
     * button pane.
     */
    JPanel lookupPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));

    JLabel lbWs = new JLabel(
        WareHouseUtil
            .getString("PhysicalInventoryWorkSheetByCostUI.WorkSheet"));

    /**
     * txtWs and txtPg are the only inputs btnLookup_Action reads; the navigation buttons overwrite
     * both before clicking lookup.
     */
    JTextField txtWs = new JTextField(10);

    /**
     * The initial text is replaced in setVO by a caption that includes the current page and page
     * count.
     */
    JLabel lbPg = new JLabel(
        WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.Page"));

    JTextField txtPg = new JTextField(10);

    /**
     * Every page change goes through a click on this button, so its listener is the single loading
     * path.
     */
    private BB2UIButton btnLookup = new BB2UIButton();

    /**
     * Set only by getConcretSettingPane and read by getConcretGenerator, so the setting pane call
     * must come first.
     */
    CycleCountWorkSheetByCostUIPrintSettingPane settingPane;

    /**
     * The first array has seven entries and the second three, matching the cell strings in init.
     * Their first coordinate runs 0 to 6 and their second 0 to 2, giving a header row, a current
     * page row and an all-pages row.
     */
    JPanel totalPane = new JPanel(new TableLayoutEx(new double[] { -2, -1, -1,
        -1, -1, -1, -1 }, new double[] { -2, -2, -2 }, 5, 5));

    JTextField txtToSysOnhand = new DisplayTextField(); // total:system onhand

    JTextField txtToSysCost = new DisplayTextField(); // total:system cost

    JTextField txtToNewOnhand = new DisplayTextField(); // total:new onhand

    JTextField txtToNewCost = new DisplayTextField(); // total:new cost

    JTextField txtToPageSysOnhand = new DisplayTextField(); // total All page:
                                                            // total system
                                                            // onhand

    JTextField txtToPageSysCost = new DisplayTextField(); // total All page:
                                                            // total system cost

    JTextField txtToPageNewOnhand = new DisplayTextField(); // total All page:
                                                            // total new onhand

    JTextField txtToPageNewCost = new DisplayTextField(); // total All page:
                                                            // total new cost

    private JTextField txtVarOnhand = new DisplayTextField(); // Total in Page:
                                                                // total
                                                                // variance

    private JTextField txtVarCost = new DisplayTextField(); // Total in Page:
                                                            // total variance
                                                            // cost

    private JTextField txtVarTotalOnhand = new DisplayTextField(); // All Page:
                                                                    // total
                                                                    // variance

    private JTextField txtVarTotalCost = new DisplayTextField(); // All Page:
                                                                // total
                                                                // variance cost

    // PageNumber: These following members are variables the work sheet
    // pagination
    int workSheetNumber; // Work sheet number

    /**
     * Page numbers start at 1: btnLookup_Action rejects anything below 1, and the first button
     * targets page 1.
     */
    int pageNumber; // Which page we are now on

    /**
     * Upper bound for the next and last buttons and for the page check in btnLookup_Action on the
     * same work sheet; setVO takes it from each loaded VO.
     */
    int pageCounts; // the amount of total page

    /**
     * Rows of the page on display, as installed in the table; getTemplatePrintData hands this
     * collection to printing.
     */
    Collection vo; // vo list for current page

    /**
     * Navigation row, placed at the top left of the window by init.
     */
    JPanel pagePane = new JPanel(new FlowLayout(FlowLayout.LEFT));

    /**
     * What each navigation button does comes from the listeners in init: first page, previous
     * page, next page, last page, and for gotoButton the page typed in txtGoto.
     */
    private NavigateButton firstButton = new NavigateButton(0);

    private NavigateButton priorfirstButton = new NavigateButton(3);

    private NavigateButton nextButton = new NavigateButton(2);

    private NavigateButton lastButton = new NavigateButton(1);

    /**
     * Free text that is not checked here; gotoButton copies it into txtPg, and btnLookup_Action
     * rejects non-numbers and out-of-range pages.
     */
    private JTextField txtGoto = new JTextField(5);

    private NavigateButton gotoButton = new NavigateButton(4);

    // PageNumber: the end

    /**
     * Constructor of CycleCountWorkSheetByCostUI().
     */
    public CycleCountWorkSheetByCostUI() {
        // Builds all components and listeners, then hands the finished frame to
        // ClientUtil.setupWindow; nothing is loaded until setVO or a lookup runs.
        init();
        ClientUtil.setupWindow(this);
    }

    /**
     * Set detailed page.
     */
    public void setVO(CycleCountWorkSheetVO vo0) {
        // The pagination state is copied first because the label, title and text fields below are
        // built from these fields, and later navigation clicks read them too.
        this.vo = vo0.getVo();
        this.workSheetNumber = vo0.getWorkSheetNumber();
        this.pageNumber = vo0.getPageNumber();
        this.pageCounts = vo0.getPageCounts();
        CycleCountListTotalResult result = vo0.getTotalResult();
        CycleCountListTotalResult totalResult = vo0.getTotalPageResult();

        // Example: for page 2 of 5 the label becomes the localized prefix followed by 2/5):
        lbPg
            .setText(WareHouseUtil
                    .getString("PhysicalInventoryWorkSheetByCostUI.PageCurrentPage")
                    + pageNumber
                    + "/"
                    + pageCounts + "):");
        // The title pattern is filled with the work sheet and page numbers turned into strings.
        setTitle(WareHouseUtil.getString(
            "CycleCountWorkSheetByCostUI.CycleCount", new String[] {
                "" + workSheetNumber, "" + pageNumber }));
        // Echoing the loaded numbers into the lookup fields keeps them in step with what is shown,
        // including when the VO came from retrieveVO.
        txtWs.setText("" + workSheetNumber);
        txtPg.setText("" + pageNumber);
        // Clearing the data box before installing means the table reflects only this VO's rows,
        // whatever was shown before.
        table.getDataBox().clear();
        table.installTableData(this.vo);
        // Page totals from result fill the middle row of totalPane; each value is formatted by
        // ClientUtil.getNumberString.
        txtToSysOnhand.setText(ClientUtil.getNumberString(result
            .getTotSystemOnhand()));
        txtToSysCost.setText(ClientUtil.getNumberString(result
            .getTotSystemCost()));
        txtToNewOnhand
            .setText(ClientUtil.getNumberString(result.getTotNewOnhand()));
        txtToNewCost
            .setText(ClientUtil.getNumberString(result.getTotNewCost()));
        txtVarOnhand.setText(ClientUtil.getNumberString(result.getTotVarOnhand()));
        txtVarCost.setText(ClientUtil.getNumberString(result.getTotVarCost()));
        // Whole-sheet totals from totalResult fill the bottom row, in the same column order as the
        // page totals.
        txtToPageSysOnhand.setText(ClientUtil.getNumberString(totalResult
            .getTotSystemOnhand()));
        txtToPageSysCost.setText(ClientUtil.getNumberString(totalResult
            .getTotSystemCost()));
        txtToPageNewOnhand.setText(ClientUtil.getNumberString(totalResult
            .getTotNewOnhand()));
        txtToPageNewCost.setText(ClientUtil.getNumberString(totalResult
            .getTotNewCost()));
        txtVarTotalOnhand.setText(ClientUtil.getNumberString(totalResult
            .getTotVarOnhand()));
        txtVarTotalCost.setText(ClientUtil.getNumberString(totalResult
            .getTotVarCost()));

        // The focus request is queued with invokeLater so it runs after the current event, leaving
        // the caret in the page field ready for the next number.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                txtPg.requestFocus();
            }
        });

    }

    /**
     * Retrieve cycle count work sheet from server
     */
    public Object retrieveVO(Object workSheetNumber)
        throws ServerActionException {
        // Return a work sheet: It consists of a data result and a total result
        ArrayList vo = (ArrayList) WarehouseServerActionManager
            .getInstance().findCycleCountListResultsWithAvgCost(
                this.workSheetNumber, this.pageNumber, 0, Integer.MAX_VALUE);
        // Page totals are asked for with the stored sheet and page, while the whole-sheet totals
        // below are asked for with the sheet alone; setVO shows them in separate rows.
        CycleCountListTotalResult result = WarehouseServerActionManager
            .getInstance().getCycleCountListTotalResultWithAvgCost(
                this.workSheetNumber, this.pageNumber);
        CycleCountListTotalResult totalPageResult = WarehouseServerActionManager
            .getInstance().getCycleCountTotalResultWithAvgCost(
                this.workSheetNumber);
        // The VO carries the stored pageCounts together with the freshly fetched rows and totals,
        // in the same constructor order btnLookup_Action uses.
        CycleCountWorkSheetVO o = new CycleCountWorkSheetVO(vo,
            this.workSheetNumber, this.pageNumber, this.pageCounts, result,
            totalPageResult);
        return o;
    }

    /**
     * Lookup PK.
     */
    public Object getLookUpPK(String text) {
        // The typed text is returned unchanged as the lookup key.
        return text;
    }

    /**
     * initializing
     */
    private void init() {
        // The tool tip and the button text share one localized string, and mnemonic L gives the
        // button a keyboard shortcut.
        btnLookup
            .setToolTipText(WareHouseUtil
                .getString("PhysicalInventoryWorkSheetByCostUI.2LookUp"));
        btnLookup
            .setText(WareHouseUtil
                .getString("PhysicalInventoryWorkSheetByCostUI.2LookUp"));
        btnLookup.setIcon(IconStore.SEARCH_ICON);
        btnLookup.setMnemonic('L');

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        // PageNumber: The following are for pagination
        JPanel northPane = new JPanel(new BorderLayout());
        // Putting the navigation row in the west of a north panel keeps it left-aligned across the
        // top of the window.
        northPane.add(pagePane, BorderLayout.WEST);
        add(northPane, BorderLayout.NORTH);

        pagePane.add(firstButton);
        pagePane.add(priorfirstButton);
        pagePane.add(nextButton);
        pagePane.add(lastButton);

        pagePane.add(txtGoto);// goto button
        pagePane.add(gotoButton);
        // The end

        add(mainPane);
        // The window buttons, including the lookup controls added below, go along the bottom edge.
        add(windowButtonPane, BorderLayout.SOUTH);

        mainPane.add(totalPane, BorderLayout.NORTH);

        // An empty label fills the top-left cell, so the row captions take column 0 and the
        // headers start at column 1.
        totalPane.add(new JLabel(), "0,0");

        // Header captions pass through StringUtil.removeLastColon before being placed over the
        // value columns.
        JLabel lbToSysOnhand = new JLabel(StringUtil
            .removeLastColon(WareHouseUtil
                .getString("PhysicalInventoryWorkSheetByCostUI.TotalSystemonhand")));
        JLabel lbToSysCost = new JLabel(StringUtil
            .removeLastColon(WareHouseUtil
                .getString("PhysicalInventoryWorkSheetByCostUI.TotalSystemcost")));
        JLabel lbToNewOnhand = new JLabel(StringUtil
            .removeLastColon(WareHouseUtil
                .getString("PhysicalInventoryWorkSheetByCostUI.Totalnewonhand")));
        JLabel lbToNewCost = new JLabel(StringUtil
            .removeLastColon(WareHouseUtil
                .getString("PhysicalInventoryWorkSheetByCostUI.Totalnewcost")));

        JLabel lbVarTotPageOnhand = new JLabel(StringUtil
            .removeLastColon(WareHouseUtil
                .getString("PhysicalInventoryWorkSheetByCostUI.TotalVariance")));

        JLabel lbVarTotPageCost = new JLabel(
            StringUtil
                .removeLastColon(WareHouseUtil
                    .getString("PhysicalInventoryWorkSheetByCostUI.TotalVarianceCost")));

        // Column order in all three rows: system on-hand, system cost, variance, variance cost,
        // new on-hand, new cost. Row 1 holds the page figures and row 2 the whole-sheet figures.
        totalPane.add(lbToSysOnhand, "1,0");
        totalPane.add(lbToSysCost, "2,0");
        totalPane.add(lbVarTotPageOnhand, "3,0");
        totalPane.add(lbVarTotPageCost, "4,0");
        totalPane.add(lbToNewOnhand, "5,0");
        totalPane.add(lbToNewCost, "6,0");

        totalPane.add(new JLabel(WareHouseUtil
            .getString("PhysicalInventoryWorkSheetByCostUI.CurrentPage")),
            "0,1");
        totalPane.add(txtToSysOnhand, "1,1");
        totalPane.add(txtToSysCost, "2,1");
        totalPane.add(txtVarOnhand, "3,1");
        totalPane.add(txtVarCost, "4,1");
        totalPane.add(txtToNewOnhand, "5,1");
        totalPane.add(txtToNewCost, "6,1");

        totalPane.add(new JLabel(WareHouseUtil
            .getString("PhysicalInventoryWorkSheetByCostUI.AllPage")), "0,2");
        totalPane.add(txtToPageSysOnhand, "1,2");
        totalPane.add(txtToPageSysCost, "2,2");
        totalPane.add(txtVarTotalOnhand, "3,2");
        totalPane.add(txtVarTotalCost, "4,2");
        totalPane.add(txtToPageNewOnhand, "5,2");
        totalPane.add(txtToPageNewCost, "6,2");

        mainPane.add(new JScrollPane(table));

        // Reads workSheetNumber and pageNumber at click time, so it opens whichever page is loaded
        // at that moment.
        windowButtonPane.getUpdateButton().addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    CycleCountActionManager
                        .showCycleCountUpdateUI(CycleCountWorkSheetByCostUI.this,
                            workSheetNumber, pageNumber, false);
                }
            });

        // Does nothing on page 1. Otherwise it writes the current sheet number into txtWs, so a
        // different sheet typed there is overwritten and navigation stays on the shown sheet. It
        // then sets page 1 and goes through the lookup path with doClick.
        firstButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (pageNumber == 1)
                    return;
                txtWs.setText("" + workSheetNumber);
                txtPg.setText("1");
                btnLookup.doClick();
            }
        });

        // Example: on page 3 this requests page 2; on page 1 it returns early, so page 0 is never
        // requested.
        priorfirstButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (pageNumber == 1)
                    return;
                txtWs.setText("" + workSheetNumber);
                txtPg.setText("" + (pageNumber - 1));
                btnLookup.doClick();
            }
        });
        // Example: with pageCounts 5, page 4 moves to page 5, and page 5 returns early.
        nextButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (pageNumber == pageCounts)
                    return;
                txtWs.setText("" + workSheetNumber);
                txtPg.setText("" + (pageNumber + 1));
                btnLookup.doClick();
            }
        });

        // Jumps straight to pageCounts unless already there; like the others it reuses the
        // validation and loading in btnLookup_Action.
        lastButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (pageNumber == pageCounts)
                    return;
                txtWs.setText("" + workSheetNumber);
                txtPg.setText("" + pageCounts);
                btnLookup.doClick();
            }
        });

        gotoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The local pageNumber shadows the field and holds the raw text. Bad input is
                // caught in btnLookup_Action: for example x parses to 0 and gets the invalid page
                // message.
                String pageNumber = txtGoto.getText();
                txtWs.setText("" + workSheetNumber);
                txtPg.setText("" + pageNumber);
                btnLookup.doClick();
            }
        });

        // The lookup controls go into the button pane's left area, so they share the bottom bar
        // with the window buttons.
        windowButtonPane.getLeftButtonPane().add(lookupPane);
        lookupPane.add(lbWs);
        lookupPane.add(txtWs);
        lookupPane.add(lbPg);
        lookupPane.add(txtPg);
        lookupPane.add(btnLookup);
        lookupPane.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        ClientUtil.setupEnterKey(lookupPane, btnLookup);
        // The click handler is attached last; every page load, typed or from navigation, ends up
        // in btnLookup_Action.
        btnLookup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnLookup_Action();
            }
        });
    }

    /**
     * Validates the typed numbers, then fetches everything for the page and hands it to setVO. A
     * ServerActionException is printed and shown, and setVO is not reached, so the table and
     * totals stay as they were.
     */
    private void btnLookup_Action() {
        // Non-numeric input is treated as invalid (0) so the messages below apply
        int workSheetNumber;
        try {
            workSheetNumber = new Integer(txtWs.getText()).intValue();
        } catch (NumberFormatException ex) {
            workSheetNumber = 0;
        }
        int pageNumber;
        try {
            pageNumber = new Integer(txtPg.getText()).intValue();
        } catch (NumberFormatException ex) {
            pageNumber = 0;
        }
        // Example: txtWs holding abc parses to 0 and fails here; the message echoes the raw text,
        // then the field is cleared and focused.
        if (workSheetNumber < 1) {
            CommonUI.showMessage(this, WareHouseUtil
                .getString("PhysicalInventoryWorkSheetUI.InvalidWorkSheetNumber")
                + " " + txtWs.getText());
            txtWs.setText("");
            txtWs.requestFocus();
            return;
        }

        // Same treatment as the work sheet check: for example an empty page field parses to 0, is
        // reported, cleared and focused.
        if (pageNumber < 1) {
            CommonUI.showMessage(this, WareHouseUtil
                .getString("PhysicalInventoryWorkSheetUI.InvalidPageNumber")
                + " " + txtPg.getText());
            txtPg.setText("");
            txtPg.requestFocus();
            return;
        }

        // The page count of the shown work sheet bounds its pages; a page of another work sheet is
        // checked by the server below.
        if (workSheetNumber == this.workSheetNumber && pageNumber > pageCounts) {
            CommonUI.showMessage(
                this,
                WareHouseUtil.getString(
                    "PhysicalInventoryWorkSheetByCostUI.pageshouldnotmorethan",
                    new String[] { "" + pageNumber, "" + pageCounts }));
            txtPg.setText("");
            txtPg.requestFocus();
            return;
        }

        CycleCountWorkSheetVO vo;

        try {
            // The server check also covers other work sheets and pages the local count cannot
            // bound; a missing page only shows a message, with no state changed.
            boolean isExist = WarehouseServerActionManager.getInstance()
                .isCycleWorkSheetPageExist(workSheetNumber, pageNumber);
            if (!isExist) {
                CommonUI
                    .showMessage(
                        this,
                        WareHouseUtil
                            .getString(
                                "PhysicalInventoryWorkSheetByCostUI.worksheetandpagedoesnotexist",
                                new String[] { "" + workSheetNumber,
                                    "" + pageNumber }));
                return;
            }
            // The fields change only once the page is known to exist, so rejected input never
            // alters the sheet and page the other listeners read.
            this.workSheetNumber = workSheetNumber;
            this.pageNumber = pageNumber;
            CycleCountListTotalResult result = WarehouseServerActionManager
                .getInstance().getCycleCountListTotalResultWithAvgCost(
                    workSheetNumber, pageNumber);
            CycleCountListTotalResult totalResult = WarehouseServerActionManager
                .getInstance().getCycleCountTotalResultWithAvgCost(
                    workSheetNumber);
            ArrayList vo2 = (ArrayList) WarehouseServerActionManager
                .getInstance().findCycleCountListResultsWithAvgCost(
                    workSheetNumber, pageNumber, 0, Integer.MAX_VALUE);
            // The page count is fetched again because the target sheet may differ from the shown
            // one, and setVO makes it the new bound for navigation.
            int localPageCounts = WarehouseServerActionManager.getInstance()
                .getCycleWorkSheetTotalPagesNumber(workSheetNumber);
            vo = new CycleCountWorkSheetVO(vo2, workSheetNumber, pageNumber,
                localPageCounts, result, totalResult);
            // setVO applies the new rows, totals and pagination to the whole view in one step.
            setVO(vo);
        } catch (ServerActionException e) {
            e.printStackTrace();
            CommonUI.showException(this, e);
        }

    }

    /**
     * Creates a new setting pane on every call and keeps it for getConcretGenerator.
     */
    public PrintSettingPane getConcretSettingPane() {
        settingPane = new CycleCountWorkSheetByCostUIPrintSettingPane(this);
        return settingPane;
    }

    public TemplateGenerator getConcretGenerator() {
        // Uses the pane from the most recent getConcretSettingPane call; before any such call
        // settingPane is still null.
        return new CycleCountWorkSheetByCostUIPrintGenerator(settingPane);
    }

    public Object[] getTemplatePrintData() {
        // Only the current page's rows go to the print template, wrapped as a one-element array.
        return new Object[] { vo };
    }

}
