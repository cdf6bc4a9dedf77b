/*
 * Builds the inventory step of a part wizard: a Swing pane that shows a part's stock quantities,
 * usage, costs, one-letter classification codes and list prices, and writes the edited values back
 * into the PartVO it was given. The constructor stores the part and records whether it arrived
 * without inventory. It then runs init() to lay out and wire the components and initData() to fill
 * them from the part's PartInventoryVO. A checkbox lets the user attach a fresh PartInventoryVO or
 * detach it again, but only for a part that had none when the pane was built. A one-time classpath
 * check fixes whether list prices appear as a combo box or as a single text field, and init(),
 * initData(), beforeLeave() and the helpers branch on that flag; beforeLeave() validates the
 * inputs and copies them into the inventory.
 */
package bb.gui.eng.part;

import bb.common.AccountingSettingsVO;
import bb.common.BB2Util;
import bb.common.PartInventoryListPriceVO;
import bb.common.PartInventoryVO;
import bb.common.PartListPricePK;
import bb.common.PartVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextFieldInputVerifier;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.POBrowserPane;
import bb.gui.ware.physicalInventory.cyclecount.PartClassComboBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Wizard step for the part's inventory fields; the PartVO passed in is the caller's object and is
 * changed in place by the checkbox listener and by beforeLeave().
 */
public class UWPartInventoryPane extends JPanel implements UpdateStep
{
    JTextField txtQuarterUsage = new JTextField();
    JLabel jLabel14 = new JLabel();
    JPanel paneTwo = new JPanel();
    JTextField txtPOCost = new JTextField();
    JLabel jLabel16 = new JLabel();
    JTextField txtYearUsage = new JTextField();
    JTextField txtEditStdCost = new JTextField();
    JTextField txtEditListPrice = new JTextField();
    //多个ListPrice
    JComboBox cbListPrice = new JComboBox();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    /**
     * Right-hand column; init() adds label and value components alternately, so each row is a
     * label followed by its field.
     */
    TableLayout paneTwoLayout = new TableLayout(10, 2);
    JTextField txtEditLeadTime = new JTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtAvgCost = new JTextField();
    JLabel jLabel15 = new JLabel();

    JTextField txtOnDemand = new JTextField();
    JTextField txtOnOrder = new JTextField();
    JTextField txtWip = new JTextField();
    JPanel paneTwo1 = new JPanel();
    JTextField txtInQA = new JTextField();
    JLabel jLabel20 = new JLabel();
    JTextField txtEditMaxQty = new JTextField();
    JTextField txtOnHand = new JTextField();
    JLabel jLabel21 = new JLabel();
    JLabel jLabel22 = new JLabel();
    JLabel jLabel24 = new JLabel();
    JTextField txtEditMinQty = new JTextField();
    JLabel jLabel26 = new JLabel();
    JLabel jLabel27 = new JLabel();
    /**
     * Left-hand column for stock quantities, min/max, lead time and the optional multi quantity,
     * filled label then field like paneTwo.
     */
    TableLayout paneTwoLayout1 = new TableLayout(10, 2);
    JLabel jLabel28 = new JLabel();
    JTextField txtOnLoan = new JTextField();
    JLabel jLabel122 = new JLabel();
    JPanel jPanel11 = new JPanel();
    /**
     * Configured in init() with two columns: paneTwo1 is added first and so sits on the left,
     * paneTwo on the right.
     */
    GridLayout gridLayout4 = new GridLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel113 = new JLabel();
    JLabel jLabel116 = new JLabel();
    JPanel jPanel8 = new JPanel();
    JTextField txtEditECode = new JTextField();
    JLabel jLabel115 = new JLabel();
    /**
     * A JPanel laid out by gridLayout2 with five columns, each holding one code panel with its
     * label above its text field, in the order P, C, O, D, E.
     */
    JPanel jTextField26 = new JPanel();
    JLabel jLabel1110 = new JLabel();
    JPanel jPanel7 = new JPanel();
    JLabel jLabel119 = new JLabel();
    JTextField txtEditPCode = new JTextField();
    JPanel jPanel10 = new JPanel();
    BorderLayout borderLayout10 = new BorderLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout9 = new BorderLayout();
    JTextField txtEditCCode = new JTextField();
    GridLayout gridLayout2 = new GridLayout();
    JTextField txtEditDCode = new JTextField();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    JTextField txtEditOCode = new JTextField();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Adds or removes the part's inventory record; it starts disabled and hidden, and initData()
     * decides whether the user may see and toggle it.
     */
    JCheckBox cbSetupInventory = new JCheckBox();
    /**
     * Holds the lead time field in the center with the Days label to its east.
     */
    JPanel leadTimePane = new JPanel(new BorderLayout());
    JLabel lbDays = new JLabel();
    JLabel lbPartClass = new JLabel(EngineeringUtil.getString("UWPartInventoryPane.PartClass"));
    /**
     * Enabled only while the part has an inventory record; its selection is written to the
     * inventory's part class when the step is left.
     */
    PartClassComboBox cbPartClass = new PartClassComboBox();

    JLabel lbLastPurchaseCost = new JLabel();
    /**
     * Read-only display of the last purchase cost, placed in the layout through
     * lastPurchaseCostPane.
     */
    JTextField txtLastPurchaseCost = new DisplayTextField();
    JLabel lbLastPO = new JLabel();
    /**
     * Shows the last purchase order as order number and item number joined by a dot, set only when
     * both are present.
     */
    POBrowserPane txtLastPO = new POBrowserPane();

    /**
     * Part being edited; this pane creates, clears or updates its PartInventoryVO.
     */
    private PartVO  vo                  = null;
    /**
     * Read once in the constructor; its inventory valuation decides in initData() whether standard
     * cost stays editable.
     */
    private AccountingSettingsVO accountingSettingVo =null;
    /**
     * These three panels wrap an existing field under a permission key, VIEW_INVENTORY_COST or
     * VIEW_PART_VENDOR, and are the instances added to paneTwo in init().
     */
    private PermissionPanel lastPurchaseCostPane = new PermissionPanel("VIEW_INVENTORY_COST", txtLastPurchaseCost);
    private PermissionPanel purchaseCostPane = new PermissionPanel("VIEW_INVENTORY_COST", txtPOCost);
    private PermissionPanel lastpurchasePane = new PermissionPanel("VIEW_PART_VENDOR", txtLastPO);
    /**
     * True only when the part had no inventory at construction; it keeps the setup checkbox
     * enabled after checking and lets unchecking drop the new inventory again.
     */
    private boolean changeable = false;
    /**
     * Laid out only when the company setting for multi quantity is on, but still filled in
     * initData() and validated and saved in beforeLeave() in every case.
     */
    private JTextField txtMultiQty = new NumberTextField();
    /**
     * Evaluated during field initialization, before the constructor body runs, so init() can
     * already branch on it; true when the multi-list-price class is on the classpath.
     */
    private boolean multiListPrice = isExist();


    /**
     * Order matters: vo and changeable must be set before init(), which reads vo for the price
     * queries and the part class state, and initData() must follow init() so the list price combo
     * already holds the queried prices when one is selected.
     */
    public UWPartInventoryPane(PartVO vo)
    {
        this.vo = vo;

        // A part that arrives without inventory may have one added or removed here; a part that
        // arrives with inventory keeps it.
        if (vo.getPartInventory() == null)
        {
            changeable = true;
        }

        accountingSettingVo = CompanySettingConst.getAccountingSettings();

        init();
        initData();
    }

    /**
     * Sets label texts from resource keys, makes display fields read-only, builds the code row and
     * the two label/value columns, wires the setup checkbox and loads the list price choices from
     * the server.
     */
    private void init()
    {
        paneTwo.setLayout(paneTwoLayout);
        jLabel14.setText(EngineeringUtil.getString("UWPartInventoryPane.List_Price"));//list price:
        this.setLayout(borderLayout11);
        txtPOCost.setEditable(false);
        txtPOCost.setText("");
        txtPOCost.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel16.setText(EngineeringUtil.getString("UWPartInventoryPane.Avg_Cost"));
        jLabel8.setText(EngineeringUtil.getString("UWPartInventoryPane.PO_Cost"));
        jLabel12.setText(EngineeringUtil.getString("UWPartInventoryPane.Qtr_Usage"));
        jLabel13.setText(EngineeringUtil.getString("UWPartInventoryPane.Yr_Usage"));
        jLabel11.setText(EngineeringUtil.getString("UWPartInventoryPane.Lead_Time"));
        jLabel15.setText(EngineeringUtil.getString("UWPartInventoryPane.Std_Cost"));//standard cost:
        lbDays.setText(EngineeringUtil.getString("UWPartInventoryPane.Days")); //"Days"
        // Stock quantity, usage and cost display fields are never made editable; they only show
        // the inventory's values.
        txtWip.setEditable(false);
        txtWip.setText("");
        txtWip.setHorizontalAlignment(SwingConstants.RIGHT);
        paneTwo1.setLayout(paneTwoLayout1);
        jLabel20.setText(EngineeringUtil.getString("UWPartInventoryPane.Min_Qty"));
        jLabel21.setRequestFocusEnabled(true);
        jLabel21.setText(EngineeringUtil.getString("UWPartInventoryPane.OnDemand"));
        jLabel22.setText(EngineeringUtil.getString("UWPartInventoryPane.OnLoan"));
        jLabel24.setText(EngineeringUtil.getString("UWPartInventoryPane.InQA"));
        jLabel26.setText(EngineeringUtil.getString("UWPartInventoryPane.InWIP"));
        jLabel27.setText(EngineeringUtil.getString("UWPartInventoryPane.OnHand"));
        jLabel28.setText(EngineeringUtil.getString("UWPartInventoryPane.OnOrder"));
        jLabel122.setText(EngineeringUtil.getString("UWPartInventoryPane.Max_Qty"));
        lbLastPurchaseCost.setText(EngineeringUtil.getString("PartInventoryPane.Last_Purchase_Cost"));
        txtLastPurchaseCost.setHorizontalAlignment(SwingConstants.RIGHT);
        lbLastPO.setText(EngineeringUtil.getString("PartInventoryPane.Last_PO"));
        jPanel11.setLayout(gridLayout4);
        gridLayout4.setColumns(2);
        gridLayout4.setHgap(10);
        gridLayout4.setVgap(0);
        borderLayout11.setHgap(10);
        borderLayout11.setVgap(10);
        txtOnHand.setEditable(false);
        txtOnHand.setHorizontalAlignment(SwingConstants.RIGHT);
        txtOnLoan.setEditable(false);
        txtOnLoan.setHorizontalAlignment(SwingConstants.RIGHT);
        txtInQA.setEditable(false);
        txtInQA.setHorizontalAlignment(SwingConstants.RIGHT);
        txtOnDemand.setEditable(false);
        txtOnDemand.setHorizontalAlignment(SwingConstants.RIGHT);
        txtOnOrder.setEditable(false);
        txtOnOrder.setHorizontalAlignment(SwingConstants.RIGHT);
        // Editable inputs start read-only; setInputTextsEditable(true) opens them once an
        // inventory record exists.
        txtEditMinQty.setEditable(false);
        txtEditMinQty.setHorizontalAlignment(SwingConstants.RIGHT);
        txtEditMaxQty.setEditable(false);
        txtEditMaxQty.setHorizontalAlignment(SwingConstants.RIGHT);
        txtEditLeadTime.setEditable(false);
        txtEditLeadTime.setHorizontalAlignment(SwingConstants.RIGHT);
        txtQuarterUsage.setEditable(false);
        txtQuarterUsage.setHorizontalAlignment(SwingConstants.RIGHT);
        txtYearUsage.setEditable(false);
        txtYearUsage.setHorizontalAlignment(SwingConstants.RIGHT);
        // Only the list price widget that will be laid out is configured here; the other one is
        // never added to the pane.
        if(multiListPrice){
            cbListPrice.setEditable(false);
        }else{
            txtEditListPrice.setEditable(false);
            txtEditListPrice.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        txtEditStdCost.setEditable(false);
        txtEditStdCost.setHorizontalAlignment(SwingConstants.RIGHT);
        txtAvgCost.setEditable(false);
        txtAvgCost.setHorizontalAlignment(SwingConstants.RIGHT);
        jPanel1.setLayout(borderLayout1);
        jLabel113.setText(EngineeringUtil.getString("UWPartInventoryPane.C_Code"));
        jLabel116.setText(EngineeringUtil.getString("UWPartInventoryPane.P_Code"));
        jPanel8.setLayout(borderLayout9);
        txtEditECode.setEditable(false);
        txtEditECode.setText("");
        txtEditECode.setColumns(1);
        jLabel115.setText(EngineeringUtil.getString("UWPartInventoryPane.E_Code"));
        jTextField26.setLayout(gridLayout2);
        jLabel1110.setText(EngineeringUtil.getString("UWPartInventoryPane.O_Code"));
        jPanel7.setLayout(borderLayout7);
        jLabel119.setText(EngineeringUtil.getString("UWPartInventoryPane.D_Code"));
        txtEditPCode.setEditable(false);
        txtEditPCode.setText("");
        txtEditPCode.setColumns(1);
        jPanel10.setLayout(borderLayout10);
        jPanel6.setLayout(borderLayout6);
        txtEditCCode.setEditable(false);
        txtEditCCode.setText("");
        txtEditCCode.setColumns(1);
        gridLayout2.setColumns(5);
        gridLayout2.setHgap(5);
        txtEditDCode.setEditable(false);
        txtEditDCode.setText("");
        txtEditDCode.setColumns(1);
        jPanel9.setLayout(borderLayout8);
        txtEditOCode.setEditable(false);
        txtEditOCode.setText("");
        txtEditOCode.setColumns(1);
        jPanel2.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        cbSetupInventory.setText(EngineeringUtil.getString("UWPartInventoryPane.SetupInventory"));
        // Disabled and hidden until initData() decides; visibility mirrors the enabled state, so a
        // locked checkbox is not shown at all.
        cbSetupInventory.setEnabled(false);
        cbSetupInventory.setVisible(cbSetupInventory.isEnabled());
        cbSetupInventory.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 2));
        cbSetupInventory.setForeground(Color.red);
        cbSetupInventory.setSelected(false);
        // Right column rows in order: quarter usage, year usage, list price, standard cost,
        // average cost, PO cost, last purchase cost, last PO and part class.
        paneTwo.add(jLabel12, null);
        paneTwo.add(txtQuarterUsage, null);
        paneTwo.add(jLabel13, null);
        paneTwo.add(txtYearUsage, null);
        paneTwo.add(jLabel14, null);
        // The list price widget is wrapped in a new PermissionPanel keyed to VIEW_SALES_PRICE;
        // standard and average cost below are wrapped under VIEW_INVENTORY_COST.
        if(multiListPrice){
            paneTwo.add(new PermissionPanel("VIEW_SALES_PRICE", cbListPrice), null);
        }else{
            paneTwo.add(new PermissionPanel("VIEW_SALES_PRICE", txtEditListPrice), null);
        }
        paneTwo.add(jLabel15, null);
        paneTwo.add(new PermissionPanel("VIEW_INVENTORY_COST", txtEditStdCost), null);
        paneTwo.add(jLabel16, null);
        paneTwo.add(new PermissionPanel("VIEW_INVENTORY_COST", txtAvgCost), null);
        paneTwo.add(jLabel8, null);
        paneTwo.add(purchaseCostPane, null);
        paneTwo.add(lbLastPurchaseCost, null);
        paneTwo.add(lastPurchaseCostPane, null);
        paneTwo.add(lbLastPO, null);
        paneTwo.add(lastpurchasePane, null);
        paneTwo.add(lbPartClass, null);
        paneTwo.add(cbPartClass, null);

        // The tooltip text starts with an HTML font tag so it renders in red.
        lbPartClass.setToolTipText("<html><font color=red>" + EngineeringUtil.getString("UWPartInventoryPane.Addtheparttoapartclass"));
        cbPartClass.setToolTipText("<html><font color=red>" + EngineeringUtil.getString("UWPartInventoryPane.Addtheparttoapartclass"));
        
        
        // The top area stacks the setup checkbox row above the five code fields; the center area
        // holds the two columns.
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jTextField26, BorderLayout.CENTER);
        jPanel6.add(jLabel116, BorderLayout.NORTH);
        jTextField26.add(jPanel6, null);
        jTextField26.add(jPanel10, null);
        jPanel10.add(jLabel113, BorderLayout.NORTH);
        jPanel10.add(txtEditCCode, BorderLayout.CENTER);
        jTextField26.add(jPanel7, null);
        jPanel7.add(jLabel1110, BorderLayout.NORTH);
        jPanel7.add(txtEditOCode, BorderLayout.CENTER);
        jTextField26.add(jPanel8, null);
        jPanel8.add(jLabel119, BorderLayout.NORTH);
        jPanel8.add(txtEditDCode, BorderLayout.CENTER);
        jTextField26.add(jPanel9, null);
        jPanel9.add(jLabel115, BorderLayout.NORTH);
        jPanel9.add(txtEditECode, BorderLayout.CENTER);
        jPanel1.add(jPanel2, BorderLayout.NORTH);
        // paneTwo1 is added before paneTwo, so quantities form the left column of the two-column
        // grid.
        jPanel11.add(paneTwo1, null);
        this.add(jPanel11, BorderLayout.CENTER);
        jPanel11.add(paneTwo, null);
        paneTwo1.add(jLabel27, null);
        paneTwo1.add(txtOnHand, null);
        paneTwo1.add(jLabel26, null);
        paneTwo1.add(txtWip, null);
        paneTwo1.add(jLabel22, null);
        paneTwo1.add(txtOnLoan, null);
        paneTwo1.add(jLabel24, null);
        paneTwo1.add(txtInQA, null);
        paneTwo1.add(jLabel21, null);
        paneTwo1.add(txtOnDemand, null);
        paneTwo1.add(jLabel28, null);
        paneTwo1.add(txtOnOrder, null);
        paneTwo1.add(jLabel20, null);
        paneTwo1.add(txtEditMinQty, null);
        paneTwo1.add(jLabel122, null);
        paneTwo1.add(txtEditMaxQty, null);
        paneTwo1.add(jLabel11, null);
        paneTwo1.add(leadTimePane, null);

        leadTimePane.add(txtEditLeadTime);
        leadTimePane.add(lbDays, BorderLayout.EAST);

        // The multi quantity row is appended only when the company setting is on; otherwise
        // txtMultiQty is never displayed.
        if(CompanySettingsUtil.isUseMultiQtyforApplying()){
            paneTwo1.add(new JLabel(EngineeringUtil.getString("PartUIInventoryPane.MultiQtyforApplying")), null);
            paneTwo1.add(txtMultiQty, null);
        }

        jPanel2.add(cbSetupInventory, null);
        jPanel6.add(txtEditPCode, BorderLayout.CENTER);
        // Each code field is checked against a pattern that matches exactly one ASCII letter or
        // digit, which fits the one-column width set on these fields.
        txtEditPCode.setInputVerifier(new JTextFieldInputVerifier("^[a-zA-Z0-9]$", true, true));
        txtEditCCode.setInputVerifier(new JTextFieldInputVerifier("^[a-zA-Z0-9]$", true, true));
        txtEditOCode.setInputVerifier(new JTextFieldInputVerifier("^[a-zA-Z0-9]$", true, true));
        txtEditDCode.setInputVerifier(new JTextFieldInputVerifier("^[a-zA-Z0-9]$", true, true));
        txtEditECode.setInputVerifier(new JTextFieldInputVerifier("^[a-zA-Z0-9]$", true, true));
        
        // The checkbox is still unselected here, so the part class combo is enabled only for a
        // part that already had inventory.
        cbPartClass.setEnabled(cbSetupInventory.isSelected() || vo.getPartInventory() != null);

        // Checking attaches a new PartInventoryVO keyed by the part's primary key and refills the
        // pane from it; unchecking detaches it and blanks the inputs, but only when changeable is
        // true.
        cbSetupInventory.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                if (cbSetupInventory.isSelected())
                {
                    PartInventoryVO inventory = new PartInventoryVO();
                    inventory.setPk(vo.getPk());
                    vo.setPartInventory(inventory);
                    cbPartClass.setEnabled(true);

                    // initData() now takes its inventory branch: it selects the checkbox, opens
                    // the inputs and fills them from the new record.
                    initData();
                }
                else
                {
                    // A part that came with inventory never loses it through this checkbox.
                    if (changeable)
                    {
                        cbPartClass.setEnabled(false);

                        vo.setPartInventory(null);

                        clearInputText();
                        setInputTextsEditable(false);
                    }
                }
            }
        });
        
        // Runs after all children are added, so it is applied to the fully built pane.
        ClientUtil.setupWindow(this);

        try{
           // Candidate list prices come from two queries: every pt_list_price row for this part
           // number and type, then the part's own list_price from pt; both key values pass through
           // escapeSql before concatenation.
           String sql = " select p.list_price from pt_list_price p where p.pn = '" + escapeSql(vo.getPk().getPartNumber()) + "' and p.pa = '"+ escapeSql(vo.getPk().getPartType()) +"'";
           String sql2 = " select p.list_price from pt p where p.pn = '" + escapeSql(vo.getPk().getPartNumber()) + "' and p.pa = '"+ escapeSql(vo.getPk().getPartType()) +"'";
           // If either query throws ServerActionException, the rest of the loading is skipped and
           // the pane opens with whatever prices were already added.
           Collection<Map> maps = CompanySettingServerActionManager.getInstance().findBySql(sql, new HashMap(), 0, Integer.MAX_VALUE);
           Collection<Map> maps2 = CompanySettingServerActionManager.getInstance().findBySql(sql2, new HashMap(), 0, Integer.MAX_VALUE);
           // The pt rows are appended to the pt_list_price result, so the combo lists the extra
           // prices first and the part's own price last; for example rows 10 and 12 plus a part
           // price of 15 give choices 10, 12, 15 in the order returned.
           for(Map map2 : maps2)
           {
               if(maps != null)
               {
                   maps.add(map2);
               }
           }
           for(Map map : maps)
           {
               // Each price is formatted with getNumberStringControlledDecimal, the same formatter
               // initData() uses when it selects a price, so a stored price shows as the same
               // string as its list entry.
               BigDecimal listPrice = (BigDecimal)map.get("list_price");
               DefaultComboBoxModel model = (DefaultComboBoxModel)cbListPrice.getModel();
               model.addElement(ClientUtil.getNumberStringControlledDecimal(listPrice));
           } 
        }catch(ServerActionException e)
        {
         // ignore
        }
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(Object value)
    {
        // Example: AB'C becomes AB''C; null stays null, and string concatenation at the caller
        // then inserts the text null.
        return value == null ? null : value.toString().replace("'", "''");
    }

    /**
     * Fills the pane from vo's inventory; called from the constructor and again when the setup
     * checkbox is checked. Without a part key it changes nothing.
     */
    private void initData()
    {
        if (vo == null || vo.getPk() == null)
        {
            return;
        }

        if (vo.getPartInventory() != null)
        {
            // The checkbox stays usable only for a record added in this pane; for a record the
            // part already had, it is disabled and therefore hidden.
            cbSetupInventory.setEnabled(changeable);
            cbSetupInventory.setVisible(cbSetupInventory.isEnabled());
            cbSetupInventory.setSelected(true);

            setInputTextsEditable(true);

            PartInventoryVO inventory = vo.getPartInventory();
            //联合主键的集合listPrice
            ArrayList<PartInventoryListPriceVO> listPrices = new ArrayList<PartInventoryListPriceVO>();
            //将Set加入到集合中
           Iterator it = inventory.getListPrices().iterator();
           // Copies the inventory's list price set into a list so the last element the iterator
           // yields can be picked by index below.
           while(it.hasNext()) {
                  listPrices.add((PartInventoryListPriceVO)it.next());
           }

            txtEditDCode.setText(inventory.getDCode());
            txtEditOCode.setText(inventory.getOCode());
            txtEditCCode.setText(inventory.getCCode());
            txtEditPCode.setText(inventory.getPCode());
            txtEditECode.setText(inventory.getECode());
            String maxQty = inventory.getMaxQty() + "";
            String minQty = inventory.getMinQty() + "";
            // A missing lead time, list price or standard cost is shown as 0.
            String leadtime = inventory.getLeadTime() != null ? inventory.getLeadTime().toString() : "0";
            String listPrice = inventory.getListPrice() != null ? ClientUtil.getNumberStringControlledDecimal(inventory.getListPrice()) : "0";
            //  输出标准成本
            String stdcost = inventory.getStandardCost() != null ? ClientUtil.getNumberStringControlledDecimal(inventory.getStandardCost()) : "0";
            txtEditMaxQty.setText(ClientUtil.getStringNumber(maxQty));
            txtEditMinQty.setText(ClientUtil.getStringNumber(minQty));
            txtEditLeadTime.setText(ClientUtil.getStringNumber(leadtime));
                    // With multiple list prices, the combo selects the last price taken from the
                    // set, or a formatted zero when the set is empty; in single-price mode the
                    // text field gets the inventory's own list price.
                    if(multiListPrice && listPrices.size()>0){
                         PartInventoryListPriceVO prices = listPrices.get(listPrices.size()-1);
                         cbListPrice.setSelectedItem(ClientUtil.getNumberStringControlledDecimal(prices.getPk().getListPrice()));
                    }else if(multiListPrice && listPrices.size()==0){
                         cbListPrice.setSelectedItem(ClientUtil.getNumberStringControlledDecimal(new BigDecimal("0")));
                    }else{
            txtEditListPrice.setText(listPrice);
                    }
            txtEditStdCost.setText(stdcost);

            // Under STANDARD valuation, tested with endsWith on the setting, standard cost is
            // editable only while on-hand is exactly zero; compareTo ignores scale, so 0.00 counts
            // as zero and 1 does not. Any other valuation leaves it editable. This overrides the
            // editable flag set by setInputTextsEditable above.
            if (accountingSettingVo != null && "STANDARD".endsWith(accountingSettingVo.getInventoryValuation()))
            {
                txtEditStdCost.setEditable(inventory == null || BigDecimal.ZERO.compareTo(inventory.getOnhand()) == 0);
            }
            else
            {
                txtEditStdCost.setEditable(true);
            }

            // Quantities, usage and costs default to 0 when absent; quantities and usage go
            // through getStringNumber, costs through the controlled-decimal formatter.
            String onhand = inventory.getOnhand() != null ? inventory.getOnhand().toString() : "0";
            String wip = inventory.getWorkInProcessQty() != null ? inventory.getWorkInProcessQty().toString() : "0";
            String onLoan = inventory.getOnloanQty() != null ? inventory.getOnloanQty().toString() : "0";
            String inQA = inventory.getInQualityCheckingQty() != null ? inventory.getInQualityCheckingQty().toString() : "0";
            String ondemand = inventory.getOnDemandQty() != null ? inventory.getOnDemandQty().toString() : "0";
            String onorder = inventory.getOnOrderQty() != null ? inventory.getOnOrderQty().toString() : "0";

            String quarUsage = inventory.getQuarterUsage() != null ? inventory.getQuarterUsage().toString() : "0";
            String yUsage = inventory.getYearUsage() != null ? inventory.getYearUsage().toString() : "0";
            String avgcost = inventory.getAverageCost() != null ? ClientUtil.getNumberStringControlledDecimal(inventory.getAverageCost())
             : "0";
            String pocost = inventory.getPurchaseCost() != null ? ClientUtil.getNumberStringControlledDecimal(inventory.getPurchaseCost())
             : "0";
            String lastPoCost = inventory.getLastPurchaseCost() != null ? ClientUtil.getNumberStringControlledDecimal(inventory.getLastPurchaseCost()) : "0";

            txtOnHand.setText(ClientUtil.getStringNumber(onhand));
            txtWip.setText(ClientUtil.getStringNumber(wip));
            txtOnLoan.setText(ClientUtil.getStringNumber(onLoan));
            txtInQA.setText(ClientUtil.getStringNumber(inQA));
            txtOnDemand.setText(ClientUtil.getStringNumber(ondemand));
            txtOnOrder.setText(ClientUtil.getStringNumber(onorder));
            txtQuarterUsage.setText(ClientUtil.getStringNumber(quarUsage));
            txtYearUsage.setText(ClientUtil.getStringNumber(yUsage));
            txtAvgCost.setText(avgcost);
            txtPOCost.setText(pocost);
            txtLastPurchaseCost.setText(lastPoCost);

            txtMultiQty.setText(ClientUtil.getNumberString(vo.getMultiQtyforApplying(), 2));

            // Example: order P100 with item 2 shows as P100.2; if either value is empty, the field
            // keeps its previous text.
            if (BB2Util.isNotEmptyString(inventory.getLastPurchaseOrderNumber())
                    && BB2Util.isNotEmptyString(inventory.getLastPurchaseOrderItemNumber()))
            {
                txtLastPO.setText(inventory.getLastPurchaseOrderNumber() + "." + inventory.getLastPurchaseOrderItemNumber());
            }

            cbPartClass.setSelectedItem(inventory.getPartClass());
        }
        else
        {
            // No inventory: the checkbox is offered, unselected, so the user can create one.
            cbSetupInventory.setEnabled(true);
            cbSetupInventory.setVisible(cbSetupInventory.isEnabled());
            cbSetupInventory.setSelected(false);
        }
    }

    /**
     * Opens or locks exactly the inputs that beforeLeave() reads; display-only fields are left
     * alone, and only the list price widget in use is changed.
     */
    private void setInputTextsEditable(boolean editable)
    {
        txtEditPCode.setEditable(editable);
        txtEditCCode.setEditable(editable);
        txtEditOCode.setEditable(editable);
        txtEditDCode.setEditable(editable);
        txtEditECode.setEditable(editable);
        txtEditMaxQty.setEditable(editable);
        txtEditMinQty.setEditable(editable);
        txtEditLeadTime.setEditable(editable);
        if(multiListPrice){
            cbListPrice.setEditable(editable);
        }else{
            txtEditListPrice.setEditable(editable);
        }
        txtEditStdCost.setEditable(editable);
        ClientUtil.setTextFieldBorder(this);
    }

    /**
     * Resets the inputs after the inventory is detached: codes become blank and numbers 0. In
     * multi-price mode the combo keeps its choices and selection.
     */
    public void clearInputText()
    {
        txtEditPCode.setText("");
        txtEditCCode.setText("");
        txtEditOCode.setText("");
        txtEditDCode.setText("");
        txtEditECode.setText("");
        txtEditMaxQty.setText("0");
        txtEditMinQty.setText("0");
        txtEditLeadTime.setText("0");
        //多个ListPrice
        if(!multiListPrice){
            txtEditListPrice.setText("0");
        }
        txtEditStdCost.setText("0");
    }

    /**
     * Nothing to do on activation; the pane is filled in the constructor and by the checkbox
     * listener.
     */
    @Override
    public void afterActive()
    {
    }

    /**
     * This step adds no check on finish; its field checks live in beforeLeave().
     */
    @Override
    public boolean beforeFinish()
    {
        return true;
    }

    /**
     * Resource text with the part number as its only argument; it needs vo and its key to be
     * non-null.
     */
    public String getDescription()
    {
        return EngineeringUtil.getString("UWPartInventoryPane.Inventory_Information", new String[]{vo.getPk().getPartNumber()});//inventory information:
    }

    public String getTitle()
    {
        return EngineeringUtil.getString("UWPartInventoryPane.Title");//Inventory
    }
      
    /**
     * No help action for this step.
     */
    @Override
    public void doHelp()
    {
    }

    /**
     * The step never blocks cancelling or finishing.
     */
    @Override
    public boolean isCancelable()
    {
        return true;
    }

    @Override
    public boolean isFinishable()
    {
        return true;
    }

     /**
      * Looks up the multi-list-price class by name; a ClassNotFoundException is swallowed and
      * reported as false. Each pane calls it once, through the multiListPrice field initializer.
      */
     public static boolean isExist()
     {
       Class mulListPrice=null;
       try{
              mulListPrice = Class.forName("bb.gui.eng.part.ListPriceHomePageSearchAllListPrice");
           }catch(java.lang.ClassNotFoundException e1){
           }
           if(mulListPrice!=null)
           {
               return true;
           }
           else
           {
               return false;
           }
    }

    /**
     * Validates and saves the inputs; returning false keeps the user on this step. Without a part
     * key it always refuses. With the checkbox off or no inventory attached, it returns true
     * without changing the part.
     */
    @Override
    public boolean beforeLeave()
    {
        if (vo == null || vo.getPk() == null)
        {
            return false;
        }

        if (cbSetupInventory.isSelected() && vo.getPartInventory() != null)
        {
            PartInventoryVO inventory = vo.getPartInventory();

            // Trims every text field first, so the numeric checks and the parsing below see the
            // same text.
            ClientUtil.trimWindowTextFields(this);

            // Checks run in a fixed order and stop at the first failure, which ClientUtil reports
            // against this pane under the resource label: lead time, list price, standard cost,
            // min, max, then multi quantity.
            if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("UWPartInventoryPane.LeadTime")
             , txtEditLeadTime, this))//"Lead Time"
            {
                return false;
            }

            //多个ListPrice
            if(multiListPrice){
                // In multi-price mode the combo only has to hold a value here; its number is
                // parsed when the price set is rebuilt below.
                if (ClientUtil.isNullString(EngineeringUtil.getString("UWPartInventoryPane.ListPrice")//"List Price"
                 , cbListPrice, this))
                {
                    return false;
                }
            }else{
               if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("UWPartInventoryPane.ListPrice")
                , txtEditListPrice, this))//"List Price"
                {
                    return false;
                }
            }

            // Standard cost is checked only when editable, matching the save below, so a locked
            // standard cost is neither validated nor overwritten.
            if (txtEditStdCost.isEditable() && !ClientUtil.isDoubleDigit(EngineeringUtil.getString("UWPartInventoryPane.StdCost")
             , txtEditStdCost, this))//"Standard Cost"
            {
                return false;
            }
            
            if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("UWPartInventoryPane.MinQty")
             , txtEditMinQty, this))//"Min. Qty"
            {
                return false;
            }

            if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("UWPartInventoryPane.MaxQty")
             , txtEditMaxQty, this))//"Max. Qty"
            {
                return false;
            }
            // The multi quantity is validated even when its row is not displayed, since it is
            // always saved to the part below.
            if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("PartUIInventoryPane.MultiQtyforApplying")
             , txtMultiQty, this, false))
            {
                return false;
            }


            String p = txtEditPCode.getText().trim();
            String c = txtEditCCode.getText().trim();
            String o = txtEditOCode.getText().trim();
            String d = txtEditDCode.getText().trim();
            String e = txtEditECode.getText().trim();
            BigDecimal min = new BigDecimal(ClientUtil.getStringNumber(txtEditMinQty.getText().trim()));
            BigDecimal max = new BigDecimal(ClientUtil.getStringNumber(txtEditMaxQty.getText().trim()));

            // Max must exceed min only when both are nonzero; zero on either side turns the check
            // off. Examples: min 5 and max 5 is refused, min 5 and max 0 passes, min 5 and max 8
            // passes.
            if (max.compareTo(BigDecimal.ZERO) != 0 && min.compareTo(BigDecimal.ZERO) != 0 && max.compareTo(min) <= 0)
            {
                // The message gets min formatted by getNumberString, and focus returns to the max
                // field for correction.
                CommonUI.showMessage(this, EngineeringUtil.getString("UWPartInventoryPane.MaxQtyshouldbebiggerthanMin"//"Max Qty should be bigger than Min Qty:"
                , ClientUtil.getNumberString(min) ));
                txtEditMaxQty.requestFocus();
                return false;
            }

            // update values of inventory
            BigDecimal leadTime = new BigDecimal(ClientUtil.getStringNumber(txtEditLeadTime.getText().trim()));
            //多个Listprice  集合setListPrices加入联合主键PartListPricePK实例plk
            if(multiListPrice){
                // Multi-price mode replaces the whole list price set with one entry keyed by part
                // number, part type and the selected price; entries loaded earlier are dropped
                // from the inventory.
                PartInventoryListPriceVO listPrices=new  PartInventoryListPriceVO();
                PartListPricePK plk = new PartListPricePK();
                plk.setPartNumber(inventory.getPk().getPartNumber());
                plk.setPartType(inventory.getPk().getPartType());
                // The selected combo text is passed through getStringNumber and then parsed into
                // the BigDecimal that becomes part of the key.
                BigDecimal oplistPirce = new BigDecimal(ClientUtil.getStringNumber(cbListPrice.getSelectedItem().toString()));
                plk.setListPrice(oplistPirce);
                listPrices.setPk(plk);

                 Set setListPrices = new HashSet();
                 setListPrices.add(listPrices);
                 inventory.setListPrices(setListPrices);
            }else{
                // Single-price mode writes the text field into the inventory's own list price.
                BigDecimal cllistPirce = new BigDecimal(ClientUtil.getStringNumber(txtEditListPrice.getText().trim()));
                inventory.setListPrice(cllistPirce);
            }
            inventory.setPCode(p);
            inventory.setCCode(c);
            inventory.setOCode(o);
            inventory.setDCode(d);
            inventory.setECode(e);
            inventory.setMinQty(min);
            inventory.setMaxQty(max);
            inventory.setLeadTime(leadTime);

            // Skipped when standard cost is locked by STANDARD valuation, so the stored cost stays
            // as loaded.
            if (txtEditStdCost.isEditable())
            {
                inventory.setStandardCost(new BigDecimal(ClientUtil.getStringNumber(txtEditStdCost.getText())));
            }

            // A null selection clears the part class; otherwise the selection's string form is
            // stored.
            inventory.setPartClass(cbPartClass.getSelectedItem() == null ? null : cbPartClass.getSelectedItem().toString());

            // Sets the same inventory object back on the part; it already carries the changes
            // above.
            vo.setPartInventory(inventory);
            // The multi quantity is stored on the part itself, not on its inventory.
            vo.setMultiQtyforApplying(new BigDecimal(ClientUtil.getStringNumber(txtMultiQty.getText())));

        }

        // Also reached when no inventory is set up, so the step is left without saving any
        // inventory fields.
        return true;
    }
}
