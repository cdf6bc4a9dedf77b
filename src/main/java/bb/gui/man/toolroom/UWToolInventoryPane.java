/*
 * Provides a wizard step that shows the inventory record attached to a tool and lets the user edit
 * part of it. The constructor keeps the ToolVO, records whether the tool had no inventory yet,
 * builds the widgets in init and fills them in initData. The setup checkbox attaches a new
 * ToolInventoryVO keyed by the tool's pk, or detaches it when the pane is allowed to. beforeLeave
 * writes the five code fields and the min, max, lead time, list price and standard cost fields
 * back into the inventory object held by the shared vo. The on-hand, WIP, loan, QA, demand, order,
 * usage and cost fields are read-only and are never read back.
 */
package bb.gui.man.toolroom;

import bb.common.ToolInventoryVO;
import bb.common.ToolVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextFieldInputVerifier;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.POBrowserPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class UWToolInventoryPane
    extends JPanel
    implements UpdateStep {
  JTextField txtQuarterUsage = new JTextField();
  JLabel jLabel14 = new JLabel();
  JPanel paneTwo1 = new JPanel();
  JPanel paneTwo2 = new JPanel(new TableLayout(10, 2));
  JPanel paneTwo3 = new JPanel(new TableLayout(10, 2));
  JPanel paneTwo4 = new JPanel(new TableLayout(10, 2));
  JTextField txtPOCost = new JTextField();
  JLabel jLabel16 = new JLabel();
  JTextField txtYearUsage = new JTextField();
  JTextField txtEditStdCost = new JTextField();
  JTextField txtEditListPrice = new JTextField();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  TableLayout paneTwoLayout = new TableLayout(10, 2);
  JTextField txtEditLeadTime = new JTextField();
  JLabel jLabel11 = new JLabel();
  JTextField txtAvgCost = new JTextField();
  JLabel jLabel15 = new JLabel();
  JTextField txtOnDemand = new JTextField();
  JTextField txtOnOrder = new JTextField();
  JTextField txtWip = new JTextField();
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
  TableLayout paneTwoLayout1 = new TableLayout(10, 2);
  JLabel jLabel28 = new JLabel();
  JTextField txtOnLoan = new JTextField();
  JLabel jLabel122 = new JLabel();
  JPanel jPanel11 = new JPanel();
  /**
   * Lays the four label/field columns paneTwo1 to paneTwo4 out side by side in the center of the
   * pane.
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
  JCheckBox cbSetupInventory = new JCheckBox();
  JLabel lbLastPurchaseCost = new JLabel();
  JTextField txtLastPurchaseCost = new DisplayTextField();
  JLabel lbLastPO = new JLabel();
  POBrowserPane txtLastPO = new POBrowserPane();
  
  /**
   * Shared with the caller: the checkbox listener and beforeLeave change this object's inventory
   * in place rather than working on a copy.
   */
  private ToolVO vo = null;
  /**
   * Set once in the constructor and never changed afterwards, so an inventory that existed before
   * the pane opened can never be detached here: initData keeps the checkbox disabled and hidden
   * for it.
   */
  private boolean changeable = false; //是否可以在此创建或删除库存信息

  /**
   * A null vo throws at getPartInventory inside the try, so init never runs and the exception goes
   * to ClientUtil.showException instead of reaching the caller.
   */
  public UWToolInventoryPane(ToolVO vo) {
    try {
      this.vo = vo;
      if (vo.getPartInventory() == null) {
        //表示该零件的Inventory为空，可以在这里创建
        changeable = true;
      }

      // init must run before initData. init leaves every field read-only and the checkbox
      // disabled, and initData then overrides that state. Swapping the calls would lock the fields
      // again after they were filled.
      init();
      initData();
    }
    catch (Exception ex) {
      ClientUtil.showException(ex);
    }
  }

  /**
   * Builds the layout: the setup checkbox above a row of five one-column code fields, and below
   * them four two-column panels of label/field pairs. Every text field starts read-only, and
   * setInputTextsEditable unlocks the editable ones later.
   */
  private void init() {
    paneTwo1.setLayout(paneTwoLayout);
    jLabel14.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.ListPrice"));
    this.setLayout(borderLayout11);
    txtPOCost.setEditable(false);
    txtPOCost.setText("");
    txtPOCost.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel16.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.AvgCost"));
    jLabel8.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.POCost"));
    jLabel12.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.QtrUsage"));
    jLabel13.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.YrUsage"));
    jLabel11.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.LeadTime"));
    jLabel15.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.StdCost"));
    txtWip.setEditable(false);
    txtWip.setText("");
    txtWip.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel20.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.MinQty"));
    jLabel21.setRequestFocusEnabled(true);
    jLabel21.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.OnDemand"));
    jLabel22.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.OnLoan"));
    jLabel24.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.InQA"));
    jLabel26.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.InWIP"));
    jLabel27.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.OnHand"));
    jLabel28.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.OnOrder"));
    jLabel122.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.MaxQty"));
    lbLastPurchaseCost.setText(EngineeringUtil.getString(
        "PartInventoryPane.Last_Purchase_Cost"));
    txtLastPurchaseCost.setHorizontalAlignment(SwingConstants.RIGHT);
    lbLastPO.setText(EngineeringUtil.getString(
        "PartInventoryPane.Last_PO"));


    jPanel11.setLayout(gridLayout4);
    gridLayout4.setColumns(4);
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
    txtEditListPrice.setEditable(false);
    txtEditListPrice.setHorizontalAlignment(SwingConstants.RIGHT);
    txtEditStdCost.setEditable(false);
    txtEditStdCost.setHorizontalAlignment(SwingConstants.RIGHT);
    txtAvgCost.setEditable(false);
    txtAvgCost.setHorizontalAlignment(SwingConstants.RIGHT);
    jPanel1.setLayout(borderLayout1);
    jLabel113.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.CCode"));
    jLabel116.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.PCode"));
    jPanel8.setLayout(borderLayout9);
    txtEditECode.setEditable(false);
    txtEditECode.setText("");
    txtEditECode.setColumns(1);
    jLabel115.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.ECode"));
    jTextField26.setLayout(gridLayout2);
    jLabel1110.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.OCode"));
    jPanel7.setLayout(borderLayout7);
    jLabel119.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.DCode"));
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
    cbSetupInventory.setText(ManufacturingUtil.getString(
        "UWToolInventoryPane.SetupInventory"));
    // The checkbox starts disabled and hidden, and initData decides its real state. Visibility
    // always follows the enabled flag, so a checkbox the user may not use is not shown at all.
    cbSetupInventory.setEnabled(false);
    cbSetupInventory.setVisible(cbSetupInventory.isEnabled());
    cbSetupInventory.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 2));
    cbSetupInventory.setForeground(Color.red);
    cbSetupInventory.setSelected(false);

    paneTwo3.add(jLabel12, null);
    paneTwo3.add(txtQuarterUsage, null);
    paneTwo3.add(jLabel13, null);
    paneTwo3.add(txtYearUsage, null);
    paneTwo3.add(jLabel14, null);
    paneTwo3.add(PermissionPanel.getPricePanel(txtEditListPrice), null);
    paneTwo3.add(jLabel15, null);
    paneTwo3.add(PermissionPanel.getCostPanel(txtEditStdCost), null);


    paneTwo4.add(jLabel16, null);
    paneTwo4.add(PermissionPanel.getCostPanel(txtAvgCost), null);
    paneTwo4.add(jLabel8, null);
    paneTwo4.add(PermissionPanel.getCostPanel(txtPOCost), null);
    paneTwo4.add(lbLastPurchaseCost, null);
    paneTwo4.add(PermissionPanel.getCostPanel(txtLastPurchaseCost), null);
    paneTwo4.add(lbLastPO, null);
    paneTwo4.add(txtLastPO, null);

    this.add(jPanel1, BorderLayout.NORTH);
    // jTextField26 is a JPanel with a five-column grid. It holds one label-over-field panel per
    // code, in P, C, O, D, E order.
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
    // jPanel2, which holds the checkbox, takes the north slot of jPanel1, so the checkbox sits
    // above the code row.
    jPanel1.add(jPanel2, BorderLayout.NORTH);
    jPanel11.add(paneTwo1, null);
    jPanel11.add(paneTwo2, null);
    jPanel11.add(paneTwo3, null);
    jPanel11.add(paneTwo4, null);
    this.add(jPanel11, BorderLayout.CENTER);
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
    paneTwo2.add(jLabel28, null);
    paneTwo2.add(txtOnOrder, null);
    paneTwo2.add(jLabel20, null);
    paneTwo2.add(txtEditMinQty, null);
    paneTwo2.add(jLabel122, null);
    paneTwo2.add(txtEditMaxQty, null);
    paneTwo2.add(jLabel11, null);
    paneTwo2.add(txtEditLeadTime, null);
    jPanel2.add(cbSetupInventory, null);
    jPanel6.add(txtEditPCode, BorderLayout.CENTER);

    // Each code pattern admits a single ASCII letter or digit, for example "A" or "7" but not
    // "AB".
    txtEditPCode.setInputVerifier(new JTextFieldInputVerifier("^[a-zA-Z0-9]$"));
    txtEditCCode.setInputVerifier(new JTextFieldInputVerifier("^[a-zA-Z0-9]$"));
    txtEditOCode.setInputVerifier(new JTextFieldInputVerifier("^[a-zA-Z0-9]$"));
    txtEditDCode.setInputVerifier(new JTextFieldInputVerifier("^[a-zA-Z0-9]$"));
    txtEditECode.setInputVerifier(new JTextFieldInputVerifier("^[a-zA-Z0-9]$"));
    // Min and max quantity, list price and standard cost accept digits with an optional fractional
    // part, such as "12" or "12.5", but not ".5" or "-1".
    txtEditMinQty.setInputVerifier(new JTextFieldInputVerifier("^\\d+(\\.\\d+)?$"));
    txtEditMaxQty.setInputVerifier(new JTextFieldInputVerifier("^\\d+(\\.\\d+)?$"));
    // Unlike the other numeric fields, this pattern has no anchors, allows no decimal point and
    // also matches an empty string.
    txtEditLeadTime.setInputVerifier(new JTextFieldInputVerifier("[0-9]*"));
    txtEditListPrice.setInputVerifier(new JTextFieldInputVerifier("^\\d+(\\.\\d+)?$"));
    txtEditStdCost.setInputVerifier(new JTextFieldInputVerifier("^\\d+(\\.\\d+)?$"));


    // Selecting the checkbox builds an empty ToolInventoryVO that carries the tool's pk, attaches
    // it to vo and reruns initData, which unlocks the fields and fills them from the new record.
    // Clearing the checkbox detaches the record only when changeable. Selecting again after
    // clearing creates a new record, so values typed earlier are lost.
    cbSetupInventory.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        if (cbSetupInventory.isSelected()) {
          ToolInventoryVO inventory = new ToolInventoryVO();
          inventory.setPk(vo.getPk());
          vo.setPartInventory(inventory);
          initData();
        }
        else {
          //如果可以修改，就删掉
          if (changeable) {
            vo.setPartInventory(null);
            // Codes are blanked and numeric fields reset to "0", then locked, so the pane matches
            // a tool with no inventory.
            clearInputText();
            setInputTextsEditable(false);
          }
        }
      }
    });

  }

  /**
   * Returns early without a vo or pk, which leaves the checkbox disabled and hidden from init.
   * With an inventory, the checkbox is shown only if changeable, is ticked, the editable fields
   * are unlocked and every field is filled. Without one, the checkbox is offered unticked and the
   * fields stay read-only.
   */
  private void initData() {
    if (vo == null || vo.getPk() == null) {
      return;
    }

    if (vo.getPartInventory() != null) {
      cbSetupInventory.setEnabled(changeable);
      cbSetupInventory.setVisible(cbSetupInventory.isEnabled());
      cbSetupInventory.setSelected(true);
      setInputTextsEditable(true);

      ToolInventoryVO inventory = vo.getPartInventory();
      txtEditDCode.setText(inventory.getDCode());
      txtEditOCode.setText(inventory.getOCode());
      txtEditCCode.setText(inventory.getCCode());
      txtEditPCode.setText(inventory.getPCode());
      txtEditECode.setText(inventory.getECode());

      // Max and min are turned to text by string concatenation and then passed through
      // ClientUtil.getStringNumber. The other values below fall back to "0" when their getter
      // returns null.
      String maxQty = inventory.getMaxQty() + "";
      String minQty = inventory.getMinQty() + "";
      String leadtime = inventory.getLeadTime() != null ?
          inventory.getLeadTime().toString() : "0";
      // Prices and costs are formatted through getNumberStringControlledDecimal. Quantities, lead
      // time and usages use toString followed by getStringNumber.
      String listPrice = inventory.getListPrice() != null ?
          ClientUtil.getNumberStringControlledDecimal(inventory.getListPrice()) : "0";
          String stdcost = inventory.getStandardCost() != null ?
          ClientUtil.getNumberStringControlledDecimal(inventory.getStandardCost()) : "0";
      txtEditMaxQty.setText(ClientUtil.getStringNumber(maxQty));
      txtEditMinQty.setText(ClientUtil.getStringNumber(minQty));
      txtEditLeadTime.setText(ClientUtil.getStringNumber(leadtime));
      txtEditListPrice.setText(listPrice);
      txtEditStdCost.setText(stdcost);

      String onhand = inventory.getOnhand() != null ?
          inventory.getOnhand().toString() : "0";
      String wip = inventory.getWorkInProcessQty() != null ?
          inventory.getWorkInProcessQty().toString() : "0";
      String onLoan = inventory.getOnloanQty() != null ?
          inventory.getOnloanQty().toString() : "0";
      String inQA = inventory.getInQualityCheckingQty() != null ?
          inventory.getInQualityCheckingQty().toString() : "0";
      String ondemand = inventory.getOnDemandQty() != null ?
          inventory.getOnDemandQty().toString() : "0";
      String onorder = inventory.getOnOrderQty() != null ?
          inventory.getOnOrderQty().toString() : "0";
      String quarUsage = inventory.getQuarterUsage() != null ?
          inventory.getQuarterUsage().toString() : "0";
      String yUsage = inventory.getYearUsage() != null ?
          inventory.getYearUsage().toString() : "0";
      String avgcost = inventory.getAverageCost() != null ?
          ClientUtil.getNumberStringControlledDecimal(inventory.getAverageCost()) : "0";
      String pocost = inventory.getPurchaseCost() != null ?
          ClientUtil.getNumberStringControlledDecimal(inventory.getPurchaseCost()) : "0";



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

    }
    else {
      // Reached when the tool has no inventory, so changeable is true here and the user can create
      // one with the checkbox.
      cbSetupInventory.setEnabled(true);
      cbSetupInventory.setVisible(cbSetupInventory.isEnabled());
      cbSetupInventory.setSelected(false);
    }
  }

  //设置输入框是否可以编辑.当Setup inventory选中时，就可以编辑
  private void setInputTextsEditable(boolean editable) {
    txtEditPCode.setEditable(editable);
    txtEditCCode.setEditable(editable);
    txtEditOCode.setEditable(editable);
    txtEditDCode.setEditable(editable);
    txtEditECode.setEditable(editable);
    txtEditMaxQty.setEditable(editable);
    txtEditMinQty.setEditable(editable);
    txtEditLeadTime.setEditable(editable);
    txtEditListPrice.setEditable(editable);
    txtEditStdCost.setEditable(editable);
    ClientUtil.setTextFieldBorder(this);

  }

  /**
   * Numeric fields get "0" rather than an empty string, so they hold a number that parses if they
   * are unlocked and read again.
   */
  public void clearInputText() {
    txtEditPCode.setText("");
    txtEditCCode.setText("");
    txtEditOCode.setText("");
    txtEditDCode.setText("");
    txtEditECode.setText("");
    txtEditMaxQty.setText("0");
    txtEditMinQty.setText("0");
    txtEditLeadTime.setText("0");
    txtEditListPrice.setText("0");
    txtEditStdCost.setText("0");
  }

  /**
   * Nothing is reloaded on activation: the fields show vo as it was when the pane was built, plus
   * any changes the checkbox made.
   */
  @Override
  public void afterActive() {
  }

  public boolean beforeCancel() {
    int answer = CommonUI.showCancelWarningMessage(this);
    // Leaving is allowed only when the user confirms with Yes. Any other answer, including closing
    // the dialog, keeps the wizard open.
    return answer == JOptionPane.YES_OPTION;
  }

  /**
   * No check happens at finish. Values are copied into the inventory only by beforeLeave.
   */
  @Override
  public boolean beforeFinish() {
    return true;
  }

  /**
   * Needs a non-null vo and pk. The tool's part number is filled into the localized message.
   */
  public String getDescription() {
    return ManufacturingUtil.getString(
        "UWToolInventoryPane.ReturnText", vo.getPk().getPartNumber());
  }

  public String getTitle() {
    return ManufacturingUtil.getString("UWToolInventoryPane.Title");
  }

  @Override
  public void doHelp() {
  }

  @Override
  public boolean isCancelable() {
    return true;
  }

  @Override
  public boolean isFinishable() {
    return true;
  }

  @Override
  public boolean beforeLeave() {
    // Without a vo or pk the step refuses to be left.
    if (vo == null || vo.getPk() == null) {
      return false;
    }

    // Nothing is copied when the checkbox is clear. An inventory detached by the checkbox stays
    // null on vo.
    if (cbSetupInventory.isSelected()) {
      if (vo.getPartInventory() != null) {
        ToolInventoryVO inventory = vo.getPartInventory();

        String p = txtEditPCode.getText().trim();
        String c = txtEditCCode.getText().trim();
        String o = txtEditOCode.getText().trim();
        String d = txtEditDCode.getText().trim();
        String e = txtEditECode.getText().trim();

        // Each value passes through ClientUtil.getStringNumber and then new BigDecimal, for
        // example "12.50" becomes 12.50. Text that still is not numeric makes the BigDecimal
        // constructor throw NumberFormatException, which this method does not catch.
        BigDecimal min = new BigDecimal(ClientUtil.getStringNumber(
            txtEditMinQty.getText().trim()));
        BigDecimal max = new BigDecimal(ClientUtil.getStringNumber(
            txtEditMaxQty.getText().trim()));
        BigDecimal leadTime = new BigDecimal(ClientUtil.getStringNumber(
            txtEditLeadTime.getText().trim()));

        BigDecimal listPirce = new BigDecimal(ClientUtil.getStringNumber(
            txtEditListPrice.getText().trim()));
        BigDecimal stdCost = new BigDecimal(ClientUtil.getStringNumber(
            txtEditStdCost.getText().trim()));

        inventory.setPCode(p);
        inventory.setCCode(c);
        inventory.setOCode(o);
        inventory.setDCode(d);
        inventory.setECode(e);

        inventory.setMinQty(min);
        inventory.setMaxQty(max);
        inventory.setLeadTime(leadTime);
        inventory.setListPrice(listPirce);
        inventory.setStandardCost(stdCost);

        // inventory is the same object already held by vo, so this call only stores the same
        // reference again.
        vo.setPartInventory(inventory);
      }
    }
    // Returns true whether or not the checkbox is ticked, once vo and its pk exist.
    return true;
  }
}
