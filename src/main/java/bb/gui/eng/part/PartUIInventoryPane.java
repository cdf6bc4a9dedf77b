/*
 * Builds the part UI's inventory tab as a titled grid of localized labels and value widgets, all
 * created as fields and placed once by init from the constructor. The grid has four label/value
 * column pairs. The first holds quantity browser panes: on hand, demand, order, WIP, SIP, SIT and
 * loan. The second holds prices and costs, most wrapped in PermissionPanels keyed by a permission
 * name, plus part class. The third holds min/max, usage fields with browse buttons, lead time, MRP
 * and STO, and the last holds five bold code fields and an optional multi-quantity row. No method
 * here fills in values; the fields are package-visible.
 */
package bb.gui.eng.part;

import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.InQABrowserPane;
import bb.gui.swing.browserpane.InSIPBrowserPane;
import bb.gui.swing.browserpane.InSITBrowserPane;
import bb.gui.swing.browserpane.InSTOBrowserPane;
import bb.gui.swing.browserpane.InWIPBrowserPane;
import bb.gui.swing.browserpane.MRPButton;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;
import bb.gui.swing.browserpane.OnloanBrowserPane;
import bb.gui.swing.browserpane.POBrowserPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * <p>Standard UW!-Tab: 库存.</p>
 * <p>Class: bb.gui.eng.part.PartUIInventoryPane</p>
 */
public class PartUIInventoryPane extends JPanel {
    JLabel lbHand = new JLabel();
    InWIPBrowserPane txtInWip = new InWIPBrowserPane();
    JLabel lbInWip = new JLabel();
    OnOrderBrowserPane txtOrder = new OnOrderBrowserPane();
    JLabel lbOrder = new JLabel();
    OnDemandBrowserPane txtDemand = new OnDemandBrowserPane();
    JLabel lbDemand = new JLabel();
    OnHandBrowserPane txtHand = new OnHandBrowserPane();
    JTextField txtAverageCost = new DisplayTextField();
    JLabel lbLoan = new JLabel();
    JLabel lbAverageCost = new JLabel();
    JTextField txtListPrice = new DisplayTextField();
    JLabel lbStandartPrice = new JLabel();
    InQABrowserPane txtInQA = new InQABrowserPane();
    JLabel lbInQA = new JLabel();
    OnloanBrowserPane txtOnLoan = new OnloanBrowserPane();
    JLabel lbMrp = new JLabel();
    JTextField txtMrp = new DisplayTextField();
    MRPButton btnMrp = new MRPButton();

    /**
     * Labels named jLabelN get their meaning only from the resource key set in init, for example
     * jLabel2 carries Min_Qty and jLabel5 Max_Qty, so check init before reusing one.
     */
    JLabel jLabel1 = new JLabel();
    JTextField txtStdCost = new DisplayTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtYrUsage = new DisplayTextField();
    JLabel lbYrUsage = new JLabel();
    BrowserButton btnYrUsageBrowser = new BrowserButton();
    JTextField txtLeadTime = new DisplayTextField();
    JLabel lbQtrUsage = new JLabel();
    JTextField txtQtrUsage = new DisplayTextField();
    BrowserButton btnQtrUsageBrowser = new BrowserButton();
    JLabel jLabel5 = new JLabel();
    JTextField txtMaxQty = new DisplayTextField();
    JLabel lbLeadTime = new JLabel();
    JTextField txtMinQty = new DisplayTextField();
    JLabel lbLastPurchaseCost = new JLabel();
    JTextField txtLastPurchaseCost = new DisplayTextField();
    JLabel lbLastPO = new JLabel();
    POBrowserPane txtLastPO = new POBrowserPane();
    JLabel jLabel10 = new JLabel();
    InSIPBrowserPane txtInSip = new InSIPBrowserPane();

    JTextField txtPCode = new DisplayTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtCCode = new DisplayTextField();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JTextField txtOCode = new DisplayTextField();
    JTextField txtDCode = new DisplayTextField();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JTextField txtECode = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    InSITBrowserPane inSITPane = new InSITBrowserPane();
    JLabel lbPartClass = new JLabel(EngineeringUtil.getString("UWPartInventoryPane.PartClass"));
    JTextField txtPartClass = new DisplayTextField();

    /**
     * The average cost reaches the grid only through this wrapper under VIEW_INVENTORY_COST; the
     * wrapper, not txtAverageCost, sits at cell 3,2, so moving the value means moving the wrapper.
     */
    PermissionPanel avgCostPane = new PermissionPanel("VIEW_INVENTORY_COST", txtAverageCost);

    /**
     * Last purchase cost shares VIEW_INVENTORY_COST with average and standard cost; list price
     * uses VIEW_SALES_PRICE and the last PO pane uses VIEW_PART_VENDOR.
     */
    private PermissionPanel lastPurchaseCostPane = new PermissionPanel("VIEW_INVENTORY_COST", txtLastPurchaseCost);
    private PermissionPanel listPriceCostPane = new PermissionPanel("VIEW_SALES_PRICE", txtListPrice);
    private PermissionPanel lastPurchasePane = new PermissionPanel("VIEW_PART_VENDOR", txtLastPO);

    InSTOBrowserPane txtInSTO = new InSTOBrowserPane();
    /**
     * Placed in the grid only when the multi-quantity company setting is on; otherwise it exists
     * but is never shown.
     */
    JTextField txtMultiQty = new NumberDisplayTextField();


    public PartUIInventoryPane() {
        init();
    }

    /**
     * Styles the widgets, installs the grid, then places each label at an even column 2k and its
     * value at 2k+1, one column pair after another.
     */
    private void init() {
        ClientUtil.setBoldFont(txtPCode);
        ClientUtil.setBoldFont(txtCCode);
        ClientUtil.setBoldFont(txtOCode);
        ClientUtil.setBoldFont(txtDCode);
        ClientUtil.setBoldFont(txtECode);
        setBorder(ClientUtil.createTitleBorder(
                EngineeringUtil.getString("PartUIInventoryPane.Inventory"), new Insets(0, 3, 0, 3)));

        // Eight column sizes alternate two codes, one for each label column and one for each value
        // column; the seven row entries give rows 0 to 6, so adding a row to any column first
        // needs another entry in rows3.
        double[] cols4 = {-2, -1, -2, -1, -2, -1, -2, -1};
        double[] rows3 = {-2, -2, -2, -2, -2, -2, -2};
        this.setLayout(new TableLayoutEx(cols4, rows3, 5, 0));

        lbHand.setText(EngineeringUtil.getString("PartInventoryPane.OnHand"));
        lbMrp.setText(EngineeringUtil.getString("PartInventoryPane.MRP"));
        lbInWip.setText(EngineeringUtil.getString("PartInventoryPane.InWIp"));
        lbOrder.setText(EngineeringUtil.getString("PartInventoryPane.OnOrder"));
        lbDemand.setText(EngineeringUtil.getString("PartInventoryPane.OnDemand"));
        txtAverageCost.setHorizontalAlignment(SwingConstants.RIGHT);
        lbLoan.setText(EngineeringUtil.getString("PartInventoryPane.OnLoan"));
        lbAverageCost.setText(EngineeringUtil.getString("PartInventoryPane.Avg_Cost"));
        lbStandartPrice.setText(EngineeringUtil.getString("PartInventoryPane.List_Price"));
        lbInQA.setText(EngineeringUtil.getString("PartInventoryPane.InQA"));
        txtListPrice.setHorizontalAlignment(SwingConstants.RIGHT);
        // The MRP field starts out holding the localized text under PartUIInventoryPane.MRP rather
        // than a number, and is right-aligned like the numeric fields.
        txtMrp.setText(EngineeringUtil.getString("PartUIInventoryPane.MRP"));
        txtMrp.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText(EngineeringUtil.getString("PartInventoryPane.Std_Cost"));
        txtStdCost.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText(EngineeringUtil.getString("PartInventoryPane.Min_Qty"));
        txtYrUsage.setHorizontalAlignment(SwingConstants.RIGHT);
        lbYrUsage.setText(EngineeringUtil.getString("PartInventoryPane.Yr_Usage"));
        txtLeadTime.setHorizontalAlignment(SwingConstants.RIGHT);
        lbQtrUsage.setText(EngineeringUtil.getString("PartInventoryPane.Qtr_Usage"));
        txtQtrUsage.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText(EngineeringUtil.getString("PartInventoryPane.Max_Qty"));
        txtMaxQty.setHorizontalAlignment(SwingConstants.RIGHT);
        lbLeadTime.setText(EngineeringUtil.getString("PartInventoryPane.Lead_Time"));
        lbLastPurchaseCost.setText(EngineeringUtil.getString("PartInventoryPane.Last_Purchase_Cost"));
        txtLastPurchaseCost.setHorizontalAlignment(SwingConstants.RIGHT);
        lbLastPO.setText(EngineeringUtil.getString("PartInventoryPane.Last_PO"));
        txtMinQty.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText(EngineeringUtil.getString("PartUIInventoryPane.InSIP"));
        // The five code fields and their one-letter labels are centered, to go with the bold font
        // set at the top of init.
        txtPCode.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText(EngineeringUtil.getString("PartUIInventoryPane.P"));
        jLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        txtCCode.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel9.setText(EngineeringUtil.getString("PartUIInventoryPane.C"));
        jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setText(EngineeringUtil.getString("PartUIInventoryPane.O"));
        jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        txtOCode.setHorizontalAlignment(SwingConstants.CENTER);
        txtDCode.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setText(EngineeringUtil.getString("PartUIInventoryPane.D"));
        jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText(EngineeringUtil.getString("PartUIInventoryPane.E"));
        jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        txtECode.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText(EngineeringUtil.getString("PartUIInventoryPane.InSIT"));

        this.add(lbHand, "0,0");
        this.add(txtHand, "1,0");
        this.add(lbDemand, "0,1");
        this.add(txtDemand, "1,1");
        this.add(lbOrder, "0,2");
        this.add(txtOrder, "1,2");
        this.add(lbInWip, "0,3");
        this.add(txtInWip, "1,3");
        this.add(jLabel10, "0,4");
        this.add(txtInSip, "1,4");
        this.add(jLabel3, "0,5");
        this.add(inSITPane, "1,5");
        this.add(lbLoan, "0,6");
        this.add(txtOnLoan, "1,6");

        this.add(lbInQA, "2,0");
        this.add(txtInQA, "3,0");
        this.add(lbStandartPrice, "2,1");
        this.add(listPriceCostPane, "3,1");
        this.add(lbAverageCost, "2,2");
        this.add(avgCostPane, "3,2");
        this.add(jLabel1, "2,3");
        // Standard cost gets its own VIEW_INVENTORY_COST wrapper, created inline; unlike the other
        // guarded values, no field keeps a reference to it.
        this.add(new PermissionPanel("VIEW_INVENTORY_COST", txtStdCost), "3,3");
        this.add(lbLastPurchaseCost, "2,4");
        this.add(lastPurchaseCostPane, "3,4");
        this.add(lbLastPO, "2,5");
        this.add(lastPurchasePane, "3,5");
        this.add(lbPartClass, "2,6");
        this.add(txtPartClass, "3,6");

        this.add(jLabel2, "4,0");
        this.add(txtMinQty, "5,0");
        this.add(jLabel5, "4,1");
        this.add(txtMaxQty, "5,1");
        this.add(lbQtrUsage, "4,2");
        // The field goes in the center (the BorderLayout default) and the browse button goes east,
        // so the field takes the spare width of cell 5,2; the year row below is built the same
        // way.
        JPanel QtrPane = new JPanel(new BorderLayout());
        QtrPane.add(txtQtrUsage);
        QtrPane.add(btnQtrUsageBrowser, BorderLayout.EAST);
        this.add(QtrPane, "5,2");
        this.add(lbYrUsage, "4,3");
        JPanel YrPane = new JPanel(new BorderLayout());
        YrPane.add(txtYrUsage);
        YrPane.add(btnYrUsageBrowser, BorderLayout.EAST);
        this.add(YrPane, "5,3");
        this.add(lbLeadTime, "4,4");
        this.add(txtLeadTime, "5,4");

        JPanel mrpPane = new JPanel(new BorderLayout());
        mrpPane.add(txtMrp, "Center");
        mrpPane.add(btnMrp, BorderLayout.EAST);
        // The button's height is copied from the MRP field's current preferred size so that it
        // does not make row 5 taller than its neighbours, while the width stays the button's own.
        // Because the sizes are read at this moment, later font changes to txtMrp are not
        // followed.
        btnMrp.setPreferredSize(new Dimension(btnMrp.getPreferredSize().width, txtMrp.getPreferredSize().height));

        this.add(lbMrp, "4,5");
        this.add(mrpPane, "5,5");
        // The STO label is created inline and not kept in a field, so this class cannot change its
        // text later.
        this.add(new JLabel(EngineeringUtil.getString("PartUIInventoryPane.InSTO")), "4,6");
        this.add(txtInSTO, "5,6");

        // The last column pair holds the code fields in rows 0 to 4; row 5 is filled only by the
        // branch below, and row 6 stays empty.
        this.add(jLabel11, "6,0");
        this.add(txtPCode, "7,0");
        this.add(jLabel9, "6,1");
        this.add(txtCCode, "7,1");
        this.add(jLabel8, "6,2");
        this.add(txtOCode, "7,2");
        this.add(jLabel7, "6,3");
        this.add(txtDCode, "7,3");
        this.add(jLabel4, "6,4");
        this.add(txtECode, "7,4");
        // The setting is read once, when the pane is built; switching it later does not add or
        // remove the row on an existing pane.
        if (CompanySettingsUtil.isUseMultiQtyforApplying()) {
            this.add(new JLabel(EngineeringUtil.getString("PartUIInventoryPane.MultiQtyforApplying")), "6,5");
            this.add(txtMultiQty, "7,5");
        }
    }
}
