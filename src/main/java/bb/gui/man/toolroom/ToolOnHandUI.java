/*
 * Shows one tool-room tool's inventory record: setVO spreads a ToolWithOnhandsVO over a tabbed
 * form. The General tab holds the tool number and description, a table of on-hand locations with
 * total and unit, and a strip of min/max, usage and weight fields. The held vo is state shared by
 * retrieveVO, the lookup key, the update-button handler, the log search and the print methods, so
 * setVO (or a successful retrieveVO) must run before any of them. Printing hands this window to
 * ToolOnHandUIPrintGenerator and ToolOnHandUIPrintSettingPane, and getTemplatePrintData gives the
 * current vo as the print data.
 */
package bb.gui.man.toolroom;

import bb.common.BB2Part;
import bb.common.BB2TimeFactory;
import bb.common.PartPK;
import bb.common.ToolWithOnhandsVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartOnhandUITable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.MRPButton;
import bb.gui.ware.warehouse.WarehouseHomePageSearchInventoryLogPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class ToolOnHandUI extends ClientUI implements DetailUI, PrintableDetailUI {


    BorderLayout borderLayout1 = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
            "help,print,refresh,edit,lookup" + "|" + "close");
    JTabbedPane tabPane = new JTabbedPane();
    BorderLayout mainPaneLayout = new BorderLayout();
    /**
     * Tool currently shown; it stays null until setVO receives one with a part number, and
     * retrieveVO replaces it only when the server returns a record.
     */
    ToolWithOnhandsVO vo = null;
    JPanel topPane = new JPanel();
    TableLayout topPaneLayout = new TableLayout(5, 0);
    PartPKPane txtPart = new PartPKPane();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JTextAreaLabel txtDescription = new JTextAreaLabel();
    JPanel centerPane = new JPanel();
    BorderLayout centerPaneLayout = new BorderLayout();
    JPanel onHandPane = new JPanel();
    JScrollPane jScrollPane2 = new JScrollPane();
    BorderLayout onHandPaneLayout = new BorderLayout();
    PartOnhandUITable table = new PartOnhandUITable(false);
    JLabel jLabel1 = new JLabel();
    JPanel totalPane = new JPanel();
    FlowLayout totalPaneLayout = new FlowLayout(FlowLayout.RIGHT, 0, 0);
    JLabel jLabel2 = new JLabel();
    DisplayTextField txtTotalOnHand = new DisplayTextField();
    DisplayTextField txtUnit = new DisplayTextField();
    JPanel otherPane = new JPanel();
    /**
     * Grid for the min/max/usage/weight strip. init asks for 2 rows and 7 columns, but with a
     * nonzero row count Swing's GridLayout derives the columns from the component count, so the 10
     * components added give 2 rows of 5 with each label above its value.
     */
    GridLayout otherPaneLayout = new GridLayout();
    JLabel lbWeight = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    DisplayTextField txtQuarterUsage = new DisplayTextField();
    DisplayTextField txtMaxQty = new DisplayTextField();
    DisplayTextField txtMinQty = new DisplayTextField();
    DisplayTextField txtWeight = new DisplayTextField();
    MRPButton btnMRP = new MRPButton();
    DisplayTextField txtYearUsage = new DisplayTextField();
    JPanel bottomPane = new JPanel();
    BorderLayout bottomPaneLayout = new BorderLayout();
    JSeparator jPanel13 = new JSeparator();
    JButton btnLog = new BB2UIButton();
    JPanel bottomtxtAndBtnPane = new JPanel(new BorderLayout(8, 0));
    JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
    /**
     * Two-row grid whose empty top cell pushes the MRP and Log buttons down level with the value
     * row of otherPane.
     */
    JPanel btnAndTxtPane = new JPanel(new GridLayout(2, 1, 0, 0));

    /**
     * Builds the layout first, then hands the finished window to ClientUtil.setupWindow.
     */
    public ToolOnHandUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    /**
     * Opens an inventory-log search for this tool covering the last month and runs it at once by
     * clicking the pane's search button. The start date is the BB2 clock moved back one calendar
     * month; Calendar clamps the day, so 31 March becomes 28 or 29 February. Needs vo to be set.
     */
    void btnLog_actionPerformed() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(BB2TimeFactory.getBB2Time());
        cal.add(Calendar.MONTH, -1);
        WarehouseHomePageSearchInventoryLogPane pane = new WarehouseHomePageSearchInventoryLogPane
                (cal.getTime(), null, vo.getPk().getPartNumber(),
                        vo.getPk().getPartType(), "TOOL ROOM");
        pane.getSearchButton().doClick();
    }

    /**
     * Sets texts, alignments and borders on each component, then assembles the tree. tabPane sits
     * inside mainPane, and the General tab's centerPane holds topPane to the north, the on-hand
     * table with its caption and totals in the center, and bottomPane (separator, quantity grid
     * and buttons) to the south. The window buttons run along the outer south edge.
     */
    private void init() {
        this.setLayout(borderLayout1);
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(0);
        mainPane.setBorder(BorderFactory.createEmptyBorder
                (3, 10, 0, 10));
        topPane.setLayout(topPaneLayout);
        jLabel3.setText(EngineeringUtil.getString("PartOnHandUI.Description"));
        jLabel5.setText(ManufacturingUtil.getString("ToolOnHandUI.ToolNumber"));
        centerPane.setLayout(centerPaneLayout);
        centerPane.setBorder(BorderFactory.createEmptyBorder
                (10, 10, 10, 10));
        centerPaneLayout.setHgap(10);
        centerPaneLayout.setVgap(0);

        topPane.setBorder(null);
        btnLog.setText(EngineeringUtil.getString("PartOnHandUI.Log"));
        btnLog.setIcon(IconStore.BROWSE_ICON);
        btnLog.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnLog_actionPerformed();
            }
        });

        onHandPane.setLayout(onHandPaneLayout);
        jLabel1.setText(ManufacturingUtil.getString("ToolOnHandUI.ToolLocations"));
        totalPane.setLayout(totalPaneLayout);
        totalPaneLayout.setHgap(10);
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText(EngineeringUtil.getString("PartOnHandUI.Total_OnHand"));
        otherPane.setLayout(otherPaneLayout);
        otherPaneLayout.setColumns(7);
        otherPaneLayout.setHgap(10);
        otherPaneLayout.setRows(2);
        otherPaneLayout.setVgap(0);
        lbWeight.setHorizontalAlignment(SwingConstants.RIGHT);
        lbWeight.setHorizontalTextPosition(SwingConstants.CENTER);
        lbWeight.setText(EngineeringUtil.getString("PartOnHandUI.WT"));
        lbWeight.setVerticalAlignment(SwingConstants.BOTTOM);
        lbWeight.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel6.setText(EngineeringUtil.getString("PartOnHandUI.YrUsage"));
        jLabel6.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel7.setText(EngineeringUtil.getString("PartOnHandUI.Max_Qty"));
        jLabel7.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel8.setText(EngineeringUtil.getString("PartOnHandUI.Min_Qty"));
        jLabel8.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel9.setText(" ");
        jLabel9.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel9.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel10.setText(EngineeringUtil.getString("PartOnHandUI.QtrUsage"));
        jLabel10.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel10.setVerticalTextPosition(SwingConstants.BOTTOM);
        bottomPane.setLayout(bottomPaneLayout);
        bottomPane.setBorder(BorderFactory.createEmptyBorder
                (10, 0, 0, 0));
        txtMinQty.setHorizontalAlignment(SwingConstants.RIGHT);
        txtMaxQty.setHorizontalAlignment(SwingConstants.RIGHT);
        txtQuarterUsage.setHorizontalAlignment(SwingConstants.RIGHT);
        txtYearUsage.setHorizontalAlignment(SwingConstants.RIGHT);
        txtWeight.setHorizontalAlignment(SwingConstants.RIGHT);
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(tabPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        topPane.add(jLabel5, null);
        topPane.add(txtPart, null);
        topPane.add(jLabel3, null);
        topPane.add(txtDescription, null);
        tabPane.add(centerPane, EngineeringUtil.getString("PartOnHandUI.General"));
        centerPane.add(topPane, BorderLayout.NORTH);
        centerPane.add(onHandPane, BorderLayout.CENTER);
        onHandPane.add(jScrollPane2, BorderLayout.CENTER);
        onHandPane.add(jLabel1, BorderLayout.NORTH);
        onHandPane.add(totalPane, BorderLayout.SOUTH);
        totalPane.add(jLabel2, null);
        // The table becomes the scroll pane's viewport view, so a long location list scrolls
        // inside the tab.
        jScrollPane2.getViewport().add(this.table, null);
        totalPane.add(txtTotalOnHand, null);
        totalPane.add(new JLabel(EngineeringUtil.getString("PartOnHandUI.Unit")), null);
        totalPane.add(txtUnit, null);
        txtTotalOnHand.setHorizontalAlignment(SwingConstants.RIGHT);
        otherPane.add(jLabel8, null);
        otherPane.add(jLabel7, null);
        otherPane.add(jLabel10, null);
        otherPane.add(jLabel6, null);
        otherPane.add(lbWeight, null);
        otherPane.add(txtMinQty, null);
        otherPane.add(txtMaxQty, null);
        otherPane.add(txtQuarterUsage, null);
        otherPane.add(txtYearUsage, null);
        otherPane.add(txtWeight, null);
        bottomPane.add(jPanel13, BorderLayout.NORTH);
        centerPane.add(bottomPane, BorderLayout.SOUTH);
        bottomPane.add(bottomtxtAndBtnPane, BorderLayout.CENTER);
        // Without a constraint this goes to BorderLayout.CENTER, so the quantity grid takes the
        // width left after the buttons on the east.
        bottomtxtAndBtnPane.add(otherPane);
        bottomtxtAndBtnPane.add(btnAndTxtPane, BorderLayout.EAST);
        btnAndTxtPane.add(new JLabel());
        btnAndTxtPane.add(btnPane);
        btnPane.add(btnMRP);
        btnPane.add(btnLog);
        // The update button opens an editor tab filled from a fresh server read of the current
        // part, not from the held vo. If the read throws, the exception is shown and the editor
        // gets null.
        this.windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                UpdateToolOnHandUI ui = new UpdateToolOnHandUI();

                ToolWithOnhandsVO result = null;
                try {
                    result = ManServerActionManager.getInstance().getToolOnhands(vo.getPk());
                } catch (ServerActionException e1) {
                    ClientUtil.showException(e1);
                }
                ui.setVO(result);
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
    }

    /**
     * Reloads from the server: a null key means refresh the part already shown (so vo must be
     * set), otherwise the key must be a PartPK. A null server answer leaves vo unchanged and
     * returns null, and a ServerActionException propagates to the caller. vo is replaced here but
     * the fields are not redrawn; that takes setVO.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        PartPK pk = null;
        if (key == null) {
            pk = vo.getPk();
        } else {
            pk = (PartPK) key;
        }
        ToolWithOnhandsVO tempvo = ManServerActionManager.getInstance().getToolOnhands(pk);
        if (tempvo != null) {
            vo = tempvo;
            return vo;
        } else {
            return null;
        }
    }

    /**
     * Turns text typed in the lookup box into a key for retrieveVO, keeping the current part type;
     * text "T-100" with a shown type X gives PartPK("T-100", X).
     */
    public Object getLookUpPK(String text) {
        return new PartPK(text, vo.getPk().getPartType());
    }


    /**
     * Ignores a null VO or one without a part number, leaving the previous tool on screen;
     * otherwise it stores the VO and fills the fields. Fields are never cleared, so when the unit
     * or the inventory is null those fields keep the previous tool's values.
     */
    public void setVO(ToolWithOnhandsVO vo) {
        if (vo == null || vo.getPk().getPartNumber() == null) {
        } else {
            this.vo = vo;
            this.windowButtonPane.getLookUpPane().setLookupText(vo.getPk().getPartNumber());
            this.setTitle(ManufacturingUtil.getString("ToolOnHandUI.ToolOnHandfor")
                    +
                    vo.getPk().getPartNumber() + ","
                    + vo.getPk().getPartType() + "]");
            this.txtPart.setBB2Part(vo.getPk(), "TOOL ROOM");
            this.btnMRP.setBB2Part(new BB2Part(vo.getPk(), "TOOL ROOM"));
            this.txtDescription.setText(vo.getDescription());
            this.table.installTableData(vo);
            if (vo.getPartUnit() != null) {
                this.txtUnit.setText(vo.getPartUnit().trim());
            }
            if (vo.getPartInventory() != null) {
                this.txtTotalOnHand.setText(vo.getPartInventory().getOnhand());
                this.txtMinQty.setText(vo.getPartInventory().getMinQty());
                this.txtMaxQty.setText(vo.getPartInventory().getMaxQty());
                this.txtQuarterUsage.setText(vo.getPartInventory().getQuarterUsage());
                this.txtYearUsage.setText(vo.getPartInventory().getYearUsage());
            }
            // Weight is set even without inventory data, since it is read from the VO itself.
            this.txtWeight.setText(vo.getShippingWeight());
        }

    }

   
    /**
     * Each print request gets a new generator, which captures the vo held at that moment.
     */
    public TemplateGenerator getConcretGenerator() {
        return new ToolOnHandUIPrintGenerator(this);
    }

    public PrintSettingPane getConcretSettingPane() {
        return new ToolOnHandUIPrintSettingPane(this);
    }

    /**
     * The single element is the current vo, or null if none has been shown.
     */
    public Object[] getTemplatePrintData() {
        return new Object[]{vo};
    }
}
