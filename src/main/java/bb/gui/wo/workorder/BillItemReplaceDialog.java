/*
 * Lets the user choose replacement parts for one bill item and how much of each to use, in a table
 * with a checkbox per row and a quantity column. The constructor fills the table from the given
 * replacement records. It then restores an earlier choice from a text string of ';'-separated
 * entries of part, type, ratio and quantity, plus a scrap rate when operation scrap is on and
 * setupByMfg is set. A property listener checks each change so that the ratio-adjusted total never
 * exceeds the original quantity. After the modal dialog closes, callers check isCanceld and read
 * the new choice back, in the same text form, from getSelectItemsToString.
 */
package bb.gui.wo.workorder;

import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillItemReplacementVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class BillItemReplaceDialog
    extends JDialog {

  /**
   * Holds one parsed entry of the replacement string; lookUpNode matches it to a table row by part
   * number and part type.
   */
  public static class ReplaceInfoData {

    private String partNumber = "";
    private String partType = "";
    private BigDecimal ratio = BigDecimal.ONE;
    /**
     * Stays null when the no-argument constructor is used; setDefaultValue stores this value as
     * the row's qty property.
     */
    private BigDecimal replaceQty = null;
    private BigDecimal scrapRate=BigDecimal.ZERO;
    public String getPartNumber() {
      return partNumber;
    }

    public void setPartNumber(String partNumber) {
      this.partNumber = partNumber;
    }

    public String getPartType() {
      return partType;
    }

    public void setPartType(String partType) {
      this.partType = partType;
    }

    public BigDecimal getRatio() {
      return ratio;
    }

    public void setRatio(BigDecimal ratio) {
      this.ratio = ratio;
    }

    public BigDecimal getReplaceQty() {
      return replaceQty;
    }

    public void setReplaceQty(BigDecimal replaceQty) {
      this.replaceQty = replaceQty;
    }

    public ReplaceInfoData() {
    }

    public ReplaceInfoData(String partNumber, String partType, BigDecimal ratio,
                           BigDecimal replaceQty) {
      this.partNumber = partNumber;
      this.partType = partType;
      this.ratio = ratio;
      this.replaceQty = replaceQty;
    }

    public ReplaceInfoData(String partNumber, String partType, BigDecimal ratio,
        BigDecimal replaceQty,BigDecimal scrapRate) {
    this.partNumber = partNumber;
    this.partType = partType;
    this.ratio = ratio;
    this.replaceQty = replaceQty;
    this.scrapRate=scrapRate;
  }

  }

  private BillItemReplaceTable table = null;
  private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
      "help|okWithoutClose,Cancel");
  private String replace = null;
  /**
   * Stays true unless the OK button is pressed, so both closing the window and pressing Cancel
   * count as cancelled.
   */
  private boolean canceld = true;

  private JTextField txtOriginalPart = new DisplayTextField();
  private JTextField txtOriginalQty = new DisplayTextField();
  private JTextField txtReplaceQtyAll = new DisplayTextField();
  private JPanel generalPane = new JPanel(new TableLayout());
  private JPanel mainPane = new JPanel(new BorderLayout());
  private HashSet<BillItemReplacementVO> allVOSet = null;
  /**
   * Part quantity of the bill item being replaced; the listener rejects any change that pushes the
   * checked total above it.
   */
  private BigDecimal originalQty;
  /**
   * Set while the dialog itself writes row properties, so the table's property listener skips
   * those writes instead of validating them or reacting to its own reverts.
   */
  private boolean isUpdate=false;
  private boolean setupByMfg=false;
  public BillItemReplaceDialog(Component parent, BB2Node node,
                               HashSet<BillItemReplacementVO> allVOSet,
                               String replace,boolean setupByMfg ) {
    super(ClientUtil.getWindowForComponent(parent));
    this.setupByMfg=setupByMfg;
    // The node's user object must be a BillItemOnHandWithPartInfoResult, or this cast fails.
    BillItemOnHandWithPartInfoResult result = (
        BillItemOnHandWithPartInfoResult) node.getUserObject();

    originalQty = result.getPartQuantity();
    this.setModal(true);
    this.setTitle(WorkOrderUtil.getString(
        "BillItemReplaceDialog.SelectReplacements"));
    this.setSize(600, 400);
    this.setLayout(new BorderLayout());
    this.add(mainPane);
    table = new BillItemReplaceTable();
    mainPane.add(generalPane, BorderLayout.NORTH);
    generalPane.add(new JLabel(WorkOrderUtil.getString(
        "BillItemReplaceDialog.OriginialPart")));
    generalPane.add(txtOriginalPart);
    generalPane.add(new JLabel(WorkOrderUtil.getString(
        "BillItemReplaceDialog.OriginialQty")));
    generalPane.add(txtOriginalQty);
    generalPane.add(new JLabel(WorkOrderUtil.getString(
        "BillItemReplaceDialog.ReplacementQty")));
    generalPane.add(txtReplaceQtyAll);
    mainPane.add(new JScrollPane(table));
    mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
    this.add(buttonPane, BorderLayout.SOUTH);
    this.allVOSet = allVOSet;
    this.replace = replace;
    // installTableData, setDefaultValue and putInitReplaceValue all write row properties. Each
    // helper also sets and clears the flag itself, and the flag is cleared once more after them.
    this.isUpdate=true;
    table.installTableData(this.allVOSet);
    setDefaultValue(this.replace);
    // Runs after setDefaultValue, so only rows left without a saved quantity get "0.000". This
    // keeps every row's qty property non-null for the toString calls that read it later.
    putInitReplaceValue();
    this.isUpdate=false;
    txtOriginalPart.setText(result.getPartPk().getPartNumber() + "," +
                            result.getPartPk().getPartType());
    txtOriginalQty.setText(ClientUtil.getNumberString(originalQty));
    txtReplaceQtyAll.setText(ClientUtil.getNumberString(this.getTotalReplace()));
    buttonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Only this path marks the result as accepted before the dialog closes.
        canceld = false;
        BillItemReplaceDialog.this.dispose();
      }
    });
    ClientUtil.setupWindow(this);
  }

  /**
   * 计算总的Replace QTY Ratio为除数
   * @return BigDecimal
   */
  private BigDecimal getTotalReplace() {
    Iterator it = table.getDataBox().getAllElementsReverse().iterator();
    BigDecimal total = BigDecimal.ZERO;
    while (it.hasNext()) {
      BB2Node node = (BB2Node) it.next();
      Object o = node.getClientProperty("qty");
      BigDecimal replaceQty = ClientUtil.
          getStringBigDeciaml( (o == null) ? "0" : o.toString());
      BillItemReplacementVO vo = (BillItemReplacementVO) node.getUserObject();
      // Each row's quantity is divided by its ratio, rounded half up to 4 decimals. For example,
      // qty 6 with ratio 2 gives 3.0000, and qty 1 with ratio 3 gives 0.3333.
      replaceQty = replaceQty.divide(vo.getRatio(), 4, BigDecimal.ROUND_HALF_UP);
      // Only checked rows with a positive result count toward the total, so an unchecked row keeps
      // its typed quantity without affecting the total.
      if (Boolean.TRUE.equals(node.
                              getClientProperty("HyperElementTable.Select")) &&
          replaceQty.compareTo(BigDecimal.ZERO) > 0) {
        total = total.add(replaceQty);
      }
    }
    return total;
  }

  private void putInitReplaceValue() {
    this.isUpdate=true;
    Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
    while (it.hasNext()) {
      BB2Node node = it.next();
      if (node.getClientProperty("qty") == null) {
        node.putClientProperty("qty", "0.000");
      }
    }
    isUpdate=false;
  }

  private void setDefaultValue(String replace) {
    this.isUpdate=true;
    // A null or empty string means there is no earlier choice, so every row starts unchecked.
    if (replace == null || "".equals(replace)) {
      this.isUpdate=false;
      return;
    }
    HashSet<ReplaceInfoData> infoDatas = getInfoDatas(replace);
    if (infoDatas == null || infoDatas.isEmpty()) {
    } else {
      Iterator<ReplaceInfoData> it = infoDatas.iterator();
      while (it.hasNext()) {
        ReplaceInfoData data = it.next();
         // Each saved entry is matched to its table row, marked selected, and given its stored
         // quantity. An entry whose part is no longer offered is skipped.
         BB2Node node = lookUpNode(data);
         if (node == null) {
           continue;
         }
         node.putClientProperty("HyperElementTable.Select",
                                 Boolean.
                                 TRUE);
          // The saved quantity is stored as a BigDecimal, while rows filled by putInitReplaceValue
          // hold a string; both readers call toString, so either form works.
          node.putClientProperty("qty", data.getReplaceQty());

      }
    }
    isUpdate=false;
  }

  private BB2Node lookUpNode(ReplaceInfoData data) {
    // If nothing matches, or the table is empty, this returns null.
    BB2Node node = null;
    Iterator<BB2Node> it = table.getDataBox().getAllElements().iterator();
    while (it.hasNext()) {
      node = it.next();
      BillItemReplacementVO vo = (BillItemReplacementVO) node.getUserObject();
      if (vo.getReplacePartNumber().equals(data.partNumber) &&
          vo.getReplacePartType().equals(data.getPartType())) {
        return node;
      }
    }
    return null;
  }

  private HashSet<ReplaceInfoData> getInfoDatas(String replace) {
    HashSet<ReplaceInfoData> infoDatas = new HashSet<>();
    // Each ';'-separated piece is parsed on its own, and pieces that getInfoData rejects are
    // dropped. ReplaceInfoData does not override equals, so the set keeps every parsed entry,
    // including repeated ones.
    String[] strs = replace.split(";");
    if (strs == null) {
    } else {
      for (int i = 0; i < strs.length; i++) {
        ReplaceInfoData data = getInfoData(strs[i]);
        if (data != null) {
          infoDatas.add(data);
        }
      }
    }
    return infoDatas;
  }

  private ReplaceInfoData getInfoData(String str) {
    ReplaceInfoData data = null;
    // The expected field count depends on the same setting and flag that decide whether
    // getSelectItemsToString writes a scrap rate.
    boolean useOperationScrap=CompanySettingsUtil.isUseOperationScrap()&&setupByMfg;
    int lenght=useOperationScrap?5:4;
    // The split limit keeps any extra commas inside the last field, and a piece with too few
    // fields gives null. Example: "P1,RAW,2,6" split with limit 4 yields ratio 2 and quantity 6.
    String[] ss = str.split(",", lenght);
    if (ss.length == lenght) {
      String partNumber = ss[0];
      String partType = ss[1];
      BigDecimal ratio = ClientUtil.getStringBigDeciaml(ss[2]);
      BigDecimal replaceQty = ClientUtil.getStringBigDeciaml(ss[3]);
      if (useOperationScrap){
      BigDecimal scrapRate = ClientUtil.getStringBigDeciaml(ss[4]);
      data = new ReplaceInfoData(partNumber, partType, ratio, replaceQty);
      }else{
      data = new ReplaceInfoData(partNumber, partType, ratio, replaceQty);
      }
    }
    return data;
  }

  public boolean isCanceld() {
    return canceld;

  }

  /**
   * Builds the string that getInfoData parses. Only checked rows are included, joined with ';',
   * each written as part number, type, ratio and quantity without trailing zeros, plus the scrap
   * rate when enabled. Rows with a quantity of zero or less are left out, so two checked rows with
   * quantities 6 and 0 produce a single entry.
   */
  public String getSelectItemsToString() {
    String returnText = "";
    Iterator<Element> it = table.getSelectedElements().iterator();
    while (it.hasNext()) {
      BB2Node node = (BB2Node) it.next();
      BillItemReplacementVO vo = (BillItemReplacementVO) node.getUserObject();
      BigDecimal replaceQty = ClientUtil.getStringBigDeciaml(node.
          getClientProperty("qty").toString());
      if (replaceQty.compareTo(BigDecimal.ZERO) <= 0) {
        continue;
      }
      // The first entry has no leading separator; each later entry is prefixed with ';'.
      if ("".equals(returnText)) {
        returnText = vo.getReplacePartNumber() + "," + vo.getReplacePartType()
            + "," + ClientUtil.getNumberStringWithoutEndZero(vo.getRatio()) +
            "," + ClientUtil.getNumberStringWithoutEndZero(replaceQty);
            if (CompanySettingsUtil.isUseOperationScrap()&&setupByMfg){
            returnText+="," + ClientUtil.getNumberStringWithoutEndZero(vo.getScrapRate());
            }
      } else {
        returnText += ";" + vo.getReplacePartNumber() + "," + vo.getReplacePartType()
            + "," + ClientUtil.getNumberStringWithoutEndZero(vo.getRatio()) +
            "," + ClientUtil.getNumberStringWithoutEndZero(replaceQty);
            if (CompanySettingsUtil.isUseOperationScrap()&&setupByMfg){
            returnText+="," + ClientUtil.getNumberStringWithoutEndZero(vo.getScrapRate());
            }
      }
    }
    return returnText;
  }

  /**
   * The "qty" column uses the same client property that the dialog reads and writes, without the
   * "bb2." prefix the other columns use. The scrap rate column appears only when operation scrap
   * is on and setupByMfg is set. The dialog creates this table only after storing setupByMfg,
   * which this constructor reads.
   */
  private class BillItemReplaceTable
      extends HyperElementTable {
    public BillItemReplaceTable() {
      ArrayList<ElementAttribute> att = this.
          getSelectableAttributes(true, false);
      String prefix = "bb2.";
      att.add(HyperElementTable.createClientProperty(prefix + "replacePartNumber",
          WorkOrderUtil.getString("BillItemReplaceDialog.ReplacePartNumber")));
      att.add(HyperElementTable.createClientProperty(prefix + "replacePartType",
          WorkOrderUtil.getString("BillItemReplaceDialog.ReplacePartType")));
      att.add(HyperElementTable.createClientProperty(prefix + "onHand",
          WorkOrderUtil.getString("WorkOrderItemsTable.OnHand")));
      ElementAttribute elementAttribute = HyperElementTable.createClientProperty(prefix +
          "replaceDesc", WorkOrderUtil.getString("WOPartDetail.Description"));
      elementAttribute.setExtraWidthAssignable(true);
      att.add(elementAttribute);
      elementAttribute = HyperElementTable.createClientProperty(prefix +
          "itemComments", WorkOrderUtil.getString("WOPartDetail.Comments"));
      elementAttribute.setExtraWidthAssignable(true);
      att.add(elementAttribute);
      att.add(HyperElementTable.createClientProperty(prefix + "ratio",
          WorkOrderUtil.getString("BillItemReplaceDialog.Ratio")));
      att.add(HyperElementTable.createClientProperty("qty",
          WorkOrderUtil.getString("BillItemReplaceDialog.ReplaceQty"), true, BigDecimal.class,
          new NumberRenderer()));
      if (CompanySettingsUtil.isUseOperationScrap()&&setupByMfg){
      att.add(HyperElementTable.createClientProperty(prefix + "scrapRate",
                EngineeringUtil.getString("BomItemTable.scrapRate"),false, BigDecimal.class,
                new NumberRenderer()));
      }
      this.registerElementClassAttributes(att);
      this.setEditable(true);
      initExtendColumn();
      // Fires on every row property change, not just quantity edits, so checking or unchecking a
      // row is also tested against the original quantity.
      getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
          if (isUpdate) return;
          // Set before any revert, so the property event that the revert fires is skipped.
          isUpdate=true;
          BB2Node node=(BB2Node)evt.getSource();
          String name=TWaverUtil.getPropertyName(evt);
          if (name.equals("qty")){
            String text=evt.getNewValue().toString();
            // A quantity that is not a valid number is put back to its old value before the total
            // is checked.
            if (!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("BillItemReplaceDialog.ReplaceQty"), text, BillItemReplaceTable.this,false)){
              node.putClientProperty(name,evt.getOldValue());
              isUpdate=false;
              return;
            }
          }
          // Example: with an original quantity of 10, checked rows of qty 6 ratio 2 and qty 8
          // ratio 1 give 3 + 8 = 11. That exceeds 10, so the message shows and the changed
          // property reverts. A total of exactly 10 is accepted, and the total field is updated.
          if (getTotalReplace().compareTo(originalQty)>0){
            CommonUI.showMessage(BillItemReplaceTable.this,WorkOrderUtil.getString("BillItemReplaceDialog.ThetotalreplacementQtyshouldbesmallerthantheOriginalQty"));
            node.putClientProperty(name,evt.getOldValue());
          }else{
            txtReplaceQtyAll.setText(ClientUtil.getNumberString(getTotalReplace()));
          }
          isUpdate=false;
        }
      }
      );
    }
  }
}
