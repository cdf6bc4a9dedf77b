/*
 * Shows a bill of materials as a lazily expanded tree table with on-hand, on-order, demand and
 * other inventory columns for each item. setRoot fetches or takes a bill result, turns it into a
 * root item and expands it, and each expansion of a BOM node asks the server for that bill's items
 * through the lazy loader. addChildren turns those items into nodes. When a quantity field is
 * supplied, a data box listener scales each added node's quantity by its parent's need, and PFEP
 * mode then marks which build units the on-hand stock covers. Nodes whose part repeats an
 * ancestor's are flagged and drawn in red by prepareRenderer.
 */
package bb.gui.eng.bom;

import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillItemPK;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.common.WarehouseVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartTypeComparator;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.BuyerCodeRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.InSipRenderer;
import bb.gui.swing.renderer.InSitRenderer;
import bb.gui.swing.renderer.InWipRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.MakeBuyRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.PartOnlyWithPARenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.TraceableRenderer;
import bb.gui.swing.renderer.WIRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.brwhs.WareHousePrefixComboBox;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

import twaver.AlarmSeverity;
import twaver.AlarmState;
import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.tree.LazyLoader;

public class BomWithInventoryTreeTable extends HyperTTreeTable {

  /**
   * Client property key holding the per-parent quantity copied from the bill item; the data box
   * listener reads it to derive the needed quantity.
   */
  public static final String QTY = "qty";
  /**
   * Prefix for the PFEP unit marks: keys "unit1", "unit2" and so on up to the typed build count
   * get "X" when stock covers that unit.
   */
  public static final String UNIT = "unit";
  /**
   * Shares its key with the Qty column, so the scaled need written by the listener replaces the
   * per-parent quantity shown in that column.
   */
  public static final String TRUEQTY = "bb2.partQuantity";
  /**
   * Key for the derived scrap quantity; a child's listener reads it from the parent.
   */
  public static final String SCRAPQTY = "bb2.scrapQty";
  /**
   * Key for the raw scrap factor copied from the bill item, before it is scaled by the needed
   * quantity.
   */
  public static final String TEMPSCRAPQTY = "tempScrapQty";

  /**
   * Data box of this tree table, captured once in init and cleared by initTable and setRoot.
   */
  private TDataBox box;
  /**
   * Set on each setRoot call and read by addChildNode to choose how the server result is fetched
   * and how errors are shown.
   */
  private boolean isPrint = false;
  /**
   * Passed to the server on every child fetch; only the five-argument constructor can set it, the
   * others leave it false.
   */
  private boolean needLocation;
  /**
   * Turns on the unit marking in addChildren, which reads the build count from txtQty.
   */
  private boolean isPfep;

  /**
   * Build quantity typed by the user; when null no listener is registered, so no needed or scrap
   * quantities are computed.
   */
  private JTextField txtQty;

  /**
   * Client property set on a node and on the matching ancestor when a part repeats up the tree;
   * prepareRenderer paints column 0 red for it.
   */
  public static final String WARNING = "warning";

  /**
   * Optional location prefix chooser; getLocationPrefix falls back to an empty prefix while it is
   * unset.
   */
  private WareHousePrefixComboBox cbLocationPrefix = null;

  /**
   * No quantity field, so no listener is added and the Qty column keeps the raw per-parent
   * quantities.
   */
  public BomWithInventoryTreeTable() {
    this(null);
  }

  public BomWithInventoryTreeTable(JTextField txtQty) {
    this(initBomWithInventory(false), txtQty, false, false, false);
  }

  public BomWithInventoryTreeTable(JTextField txtQty, boolean isSelectable) {
    this(initBomWithInventory(false), txtQty, false, isSelectable, false);
  }

  public BomWithInventoryTreeTable(JTextField txtQty, boolean isSelectable, boolean needItemComments) {
    this(initBomWithInventory(needItemComments), txtQty, false, isSelectable, false);
  }

  public BomWithInventoryTreeTable(ArrayList<ElementAttribute> attributes, JTextField txtQty, boolean isPfep, boolean needLocation) {
    this(attributes, txtQty, isPfep, false, needLocation);
  }

  /**
   * needLocation must be set before init and initTable, because any later expansion passes it to
   * the server.
   */
  public BomWithInventoryTreeTable(ArrayList<ElementAttribute> attributes, JTextField txtQty, boolean isPfep, boolean isSelectable, boolean needLocation) {
    this.needLocation = needLocation;
    init(txtQty, isPfep, isSelectable);
    initTable(attributes);
  }

  private void init(JTextField txtQty, boolean isPfep, boolean isSelectable) {
    // Caches the data box used by every later clear, add and listener call.
    box = getDataBox();
    this.txtQty = txtQty;
    this.isPfep = isPfep;
    // The root holds the top-level bill; hiding it keeps the converted header row out of view
    // while its children are shown.
    getTree().setRootVisible(false);
    setElementClass(BB2Node.class);
    setEditable(false);
    setRowHeight(20);
    getColumnByName("table.column.tree").setDisplayName(EngineeringUtil.getString("BomTTreeTable.PartNumber"));

    // Icons are set before the lazy loader so nodes added by the first expansion already use them.
    setElementIconGenerator();

    initLazyLoader();

    if (txtQty != null) {
      // Fires for every element added to the box, including the root. addChildren attaches each
      // child to its parent before adding it to the box, so node.getParent() is set when this
      // runs.
      box.addDataBoxListener(new DataBoxAdapter() {

        @Override
        public void elementAdded(DataBoxEvent event) {
          BB2Node node = (BB2Node) event.getElement();
          // qty for one
          BigDecimal qty = (BigDecimal) node.getClientProperty(QTY);
          // The root never has QTY put on it, so it returns here and keeps whatever quantity it
          // already has.
          if (qty == null) {
            return;
          }
          // input qty
          BigDecimal inputQty = new BigDecimal(ClientUtil.getStringNumber(txtQty.getText()));
          // parent needs qty
          BigDecimal parentQty = (BigDecimal) node.getParent().getClientProperty(TRUEQTY);
          // A first-level child's parent (the root) has no derived need here, so the typed
          // quantity is used. Example: input 10, child per-parent qty 2 gives 20.0000; a
          // grandchild with qty 0.5 then gives 10.0000.
          if (parentQty == null) {
            parentQty = inputQty;
          }
          // multiply for needed qty
          BigDecimal qtyNeed = parentQty.multiply(qty).setScale(4, BigDecimal.ROUND_HALF_UP);
          node.putClientProperty(TRUEQTY, qtyNeed);
          // Only nodes with a positive need are preselected; zero-quantity lines stay unselected.
          if (isSelectable && qtyNeed.compareTo(BigDecimal.ZERO) > 0) {
            node.setSelected(true);
          }
          // Scrap is derived only when the company setting is on, and after the needed quantity,
          // because it is based on qtyNeed.
          if (CompanySettingsUtil.isUseOperationScrap()) {
            //get temp scrap qty
            BigDecimal scrapQty = (BigDecimal) node.getClientProperty(TEMPSCRAPQTY);
            // Items without a scrap factor keep no scrap quantity.
            if (scrapQty == null) {
              return;
            }
            // parent needs qty
            BigDecimal parentScrapQty = (BigDecimal) node.getParent().getClientProperty(SCRAPQTY);
            if (parentScrapQty == null) {
              parentScrapQty = inputQty;
            }
            // multiply for needed qty
            BigDecimal scrapQtyNeed = qtyNeed.multiply(scrapQty).setScale(4, BigDecimal.ROUND_HALF_UP);
            node.putClientProperty(SCRAPQTY, scrapQtyNeed);
          }
        }

      });
    }

  }

  /**
   * 初始化表格
   * 
   * @param attributes
   */
  public void initTable(ArrayList<ElementAttribute> attributes) {
    // Clears existing nodes before the element class columns are re-registered, so rows never mix
    // old and new column sets.
    box.clear();
    registerElementClassAttributes(BB2Node.class, attributes);
    // Adds further columns not in the attribute list before packColumns sizes them all.
    initExtendColumn();
    packColumns();
  }

  /**
   * Fetches the bill with on-hand and part information for the client's language; a server failure
   * is shown on this table and leaves the current tree unchanged.
   */
  public void setRoot(BillPK pk) {
    try {
      BillOnHandWithPartInfoResult result = EngServerActionManager.getInstance().getBillOnHandWithPartInfoResultByBillPk(pk, ClientContext.getLanguageCode());
      setRoot(result);
    } catch (ServerActionException e) {
      ClientUtil.showException(this, e);
    }
  }

  public void setRoot(BillOnHandWithPartInfoResult result) {
    setRoot(result, false);
  }

  /**
   * Replaces the whole tree with a root built from the bill header. Expanding the root triggers
   * the lazy loader, which fetches the first-level items and, through the listener, their needed
   * quantities.
   */
  public void setRoot(BillOnHandWithPartInfoResult result, boolean isPrint) {

    // Must be set before expand, because the first child fetch reads it.
    this.isPrint = isPrint;
    box.clear();
    BB2Node node = new BB2Node();
    // The root carries a bill item made from the header, with a null quantity and the bill marker
    // "BOM".
    node.setUserObject(covertBillToBillItem(result));
    node.setName(result.getPartPk().getPartNumber());
    box.addElement(node);
    getTree().expand(node);
    packColumns();
  }

  /**
   * Children are fetched only when a node is expanded. BOM nodes load their bill's items from the
   * server; other nodes are marked loaded and reported as leaves, so they show no expand handle.
   */
  private void initLazyLoader() {
    getTree().setLazyLoader(new LazyLoader() {

      public void load(Element element) {
        if (BomTTreeTable.isBom(element)) {
          PartPK itemPk = (PartPK) element.getClientProperty("bb2.partPk");
          // A sub-assembly's bill is keyed by the same part number and part type as the node's
          // part.
          BillPK parentBillPK = new BillPK(itemPk.getPartNumber(), itemPk.getPartType());
          addChildNode(parentBillPK, element);
        } else {
          element.putClientProperty("isLoaded", Boolean.TRUE);
        }
      }

      public boolean isLoaded(Element element) {
        // Any non-null marker counts; addChildren sets it at its end and the else branch above
        // sets it for non-BOM nodes.
        return element.getClientProperty("isLoaded") != null;
      }

      @Override
      public boolean isLeaf(Element element) {
        return !BomTTreeTable.isBom(element);
      }

    });
  }

  /**
   * Returns the selected warehouse's prefix, the text itself when the combo holds a plain string,
   * and an empty string when no combo is set or nothing usable is selected.
   */
  private String getLocationPrefix() {
    if (cbLocationPrefix == null) {
      return "";
    }
    Object obj = cbLocationPrefix.getSelectedItem();
    if (obj instanceof WarehouseVO) {
      return ((WarehouseVO) obj).getWarehousePrefix();
    }
    if (obj instanceof String) {
      return obj.toString();
    }
    return "";
  }

  /**
   * Both branches fetch the same server result with the language, location flag and current
   * prefix; the print branch keeps it as a Collection and shows errors against this table, the
   * other casts it to ArrayList and shows errors without a parent component.
   */
  private void addChildNode(BillPK parentBillPK, Element element) {
    if (isPrint) {
      try {
        Collection list =
            EngServerActionManager.getInstance().findBillItemOnHandWithPartInfoByBillPk(parentBillPK, ClientContext.getLanguageCode(), needLocation,
                getLocationPrefix());
        addChildren(list, element);
      } catch (ServerActionException e) {
        ClientUtil.showException(this, e);
      }
    } else {
      ArrayList list = null;
      try {
        list =
            (ArrayList) EngServerActionManager.getInstance().findBillItemOnHandWithPartInfoByBillPk(parentBillPK, ClientContext.getLanguageCode(), needLocation,
                getLocationPrefix());
        addChildren(list, element);
      } catch (ServerActionException e) {
        ClientUtil.showException(e);
      }
    }
  }

  /**
   * Builds one node per server item, sets the quantities the listener needs before adding it,
   * flags parts that repeat an ancestor, and in PFEP mode marks covered build units. A null or
   * empty list returns at once.
   */
  private void addChildren(Collection list, Element element) {
    if (list == null || list.isEmpty()) {
      return;
    }
    Iterator it = list.iterator();
    while (it.hasNext()) {
      BB2Node node = new BB2Node();
      BillItemOnHandWithPartInfoResult item = (BillItemOnHandWithPartInfoResult) it.next();
      node.setUserObject(item);
      // QTY and TEMPSCRAPQTY must be in place before box.addElement, since the listener fires
      // during that call and reads them.
      node.putClientProperty(QTY, item.getPartQuantity());
      node.putClientProperty(TEMPSCRAPQTY, item.getScrapQty());

      node.setName(item.getPartPk().getPartNumber());
      // Attaching to the parent comes before adding to the box so the listener and the ancestor
      // check below can walk getParent().
      element.addChild(node);
      box.addElement(node);
      // when the partnumber is same with parent's, set temporary to warn
      if (isChildContainFather(node, item.getPartPk().getPartNumber() + ',' + item.getPartPk().getPartType())) {
        AlarmState alarm = new AlarmState();
        // An acknowledged critical alarm marks the node visually; the bill value is blanked so the
        // BOM column no longer shows a bill for the repeated part.
        alarm.addAcknowledgedAlarm(AlarmSeverity.CRITICAL);
        node.setAlarmState(alarm);
        item.setBill("");
        node.putClientProperty(WARNING, Boolean.TRUE);
      }
    }
    if (isPfep) {
      // The same text gives both the integer build count for unit columns and the decimal quantity
      // used to divide needs back to one unit.
      int count = new Integer(ClientUtil.getStringNumber(txtQty.getText()));
      BigDecimal inputQty = new BigDecimal(ClientUtil.getStringNumber(txtQty.getText()));
      iterator: for (Object o : element.getChildren()) {
        BB2Node node = (BB2Node) o;
        // Nodes already handled as part of a group of same-part lines are skipped.
        if (node.getClientProperty("setUnitValue") != null) {
          continue iterator;
        }
        // set nodes "X"
        BigDecimal qtyOnhand = (BigDecimal) node.getClientProperty("bb2.onhand");
        TreeSet<BB2Node> result = findSamePart(element, (PartPK) node.getClientProperty("bb2.partPk"));
        // Example with one line: input 5, per-parent qty 2 gives need 10, so 2 per unit; with
        // on-hand 7, units 1 to 3 are marked (2, 4, 6 fit) and unit 4 is not (8 exceeds 7).
        if (result.size() == 1) {
          // if only one part, tick the unit columns covered by on hand
          BigDecimal qtyNeed = (BigDecimal) node.getClientProperty(TRUEQTY);
          // Zero need or no on-hand figure leaves the line without any marks.
          if (qtyNeed.compareTo(BigDecimal.ZERO) == 0 || qtyOnhand == null) {
            continue;
          }
          for (int i = 0; i < count && new BigDecimal(i + 1).multiply(qtyNeed).divide(inputQty).compareTo(qtyOnhand) <= 0; i++) {
            node.putClientProperty(UNIT + (i + 1), "X");
          }
        } else {
          // else distribute onhand into MFGQTY
          for (int i = 0; qtyOnhand != null && qtyOnhand.compareTo(BigDecimal.ZERO) > 0 && i < count; i++) {
            for (BB2Node sameNode : result) {
              BigDecimal qtyNeed = (BigDecimal) sameNode.getClientProperty(TRUEQTY);
              if (qtyNeed.compareTo(BigDecimal.ZERO) == 0 || qtyOnhand == null) {
                continue;
              }
              if (qtyNeed.divide(inputQty).compareTo(qtyOnhand) <= 0) {
                sameNode.putClientProperty(UNIT + (i + 1), "X");
                // Each mark uses up one unit's worth of that line's need from the shared stock.
                qtyOnhand = qtyOnhand.subtract(qtyNeed.divide(inputQty));
              }
            }
          }
          for (BB2Node sameNode : result) {
            // Flags every line of the group so the outer loop does not process the group again
            // from another of its lines.
            sameNode.putClientProperty("setUnitValue", true);
          }
        }
      }
    }
    // Marks the element loaded only after all children and unit marks are set.
    element.putClientProperty("isLoaded", Boolean.TRUE);
  }

  /**
   * Collects the children of node whose part key equals pk, ordered by assembly sequence and then
   * by item number. Two children with equal sequence and equal item number compare as 0, so the
   * set keeps only the first.
   */
  private TreeSet<BB2Node> findSamePart(Element node, PartPK pk) {
    // sequence by BILL_ITEM.ASM_SEQUENCE_NO
    TreeSet<BB2Node> list = new TreeSet<BB2Node>(new Comparator<BB2Node>() {

      @Override
      public int compare(BB2Node node1, BB2Node node2) {
        String seq1 = (String) node1.getClientProperty("bb2.asmSequenceNo");
        String seq2 = (String) node2.getClientProperty("bb2.asmSequenceNo");
        String item1 = (String) node1.getClientProperty("bb2.billItemPk.billItemNumber");
        String item2 = (String) node2.getClientProperty("bb2.billItemPk.billItemNumber");
        if (seq1.equals(seq2)) {
          return item1.compareTo(item2);
        } else {
          return seq1.compareTo(seq2);
        }
      }
    });
    for (Object o : node.getChildren()) {
      BB2Node child = (BB2Node) o;
      if (pk.equals(child.getClientProperty("bb2.partPk"))) {
        list.add(child);
      }
    }
    return list;
  }

  /**
   * to judge if the child node's partnumber is same with its father's
   */
  public boolean isChildContainFather(Element node, String name) {
    if (node == null) {
      return false;
    }
    Element father = node.getParent();
    if (father == null) {
      // while trace to root, return false
      return false;
    } else if ((((PartPK) father.getClientProperty("bb2.partPk")).getPartNumber() + ','
        + ((PartPK) father.getClientProperty("bb2.partPk")).getPartType()).equalsIgnoreCase(name)) {
      // warn the father
      father.putClientProperty(WARNING, Boolean.TRUE);
      return true;
    } else {
      // go to the father's parent
      return isChildContainFather(father, name);
    }
  }

  @Override
  public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
    // Starts from the standard rendering and then overrides colours per row.
    Component component = super.prepareRenderer(renderer, row, column);
    Element element = getElementByRowIndex(row);
    // backgroudColor provide by the renders!
    if (renderer instanceof CustomBackground) {
      return component;
    }

    // Selected rows keep the selection colours; others are reset to white first so a reused
    // component carries no earlier highlight.
    if (!isRowSelected(row)) {
      component.setBackground(Color.white);
      BillItemOnHandWithPartInfoResult result = (BillItemOnHandWithPartInfoResult) element.getUserObject();

      // Highlights items that have a quantity but no on-hand figure; the root, with its null
      // quantity, is never highlighted this way.
      if (result.getOnhand() == null && result.getPartQuantity() != null) {
        component.setBackground(ColorStore.BACKGROUND_HIGHLIGHT_FIELD);
      }
    }

    // Only the tree column turns red for a repeated part.
    if (element.getClientProperty(WARNING) != null && column == 0) {
      // when the partnumber is same with parent's, set temporary to warn
      component.setForeground(Color.RED);
    }

    return component;
  }

  /**
   * Builds the inventory column list: item, part, commodity, spare, description, optional comments
   * and lead time, then quantity, BOM, stock figures, MRP, drawing, revision, detection standard,
   * WI, unit, buyer, make/buy and replacements. The list order is the column order.
   */
  public static ArrayList<ElementAttribute> initBomWithInventory(boolean needItemComments, boolean needLeadTime) {
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    attributes.add(HyperElementTable.createClientProperty("bb2.billItemPk.billItemNumber",
        EngineeringUtil.getString("BomTreeTableModel.Column.Item"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partPk", EngineeringUtil
        .getString("BomTreeTableModel.Column.PartType"), false, new PartOnlyWithPARenderer(), new PartTypeComparator()));
    attributes.add(HyperElementTable.createClientProperty("bb2.commodityCode", WareHouseUtil
        .getString("InventoryListResu.CommodityCode"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.sparePart", EngineeringUtil
        .getString("BomTreeTableModel.Column.SparePart"), false, new BooleanRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.description", EngineeringUtil
        .getString("BomTreeTableModel.Column.Description"), false, true));
    if (needItemComments) {
      attributes.add(HyperElementTable.createClientProperty("bb2.comments", EngineeringUtil
          .getString("BomTreeTableModel.Column.ItemComments"), false));
    }
    if (needLeadTime) {
      attributes.add(HyperElementTable.createClientProperty("bb2.leadTime", ManufacturingUtil
          .getString("ImportToolMasterFromFileUI.LeadTime"), false));
    }
    attributes.add(HyperElementTable.createClientProperty("bb2.partQuantity", EngineeringUtil
        .getString("BomTreeTableModel.Column.Qty"), false, new NumberRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.bill", EngineeringUtil
        .getString("BomTreeTableModel.Column.BOM"), false, new BOMRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.onhand", EngineeringUtil
        .getString("OnHand"), false, new OnHandRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.onorder", EngineeringUtil
        .getString("OnOrder"), false, new OnOrderRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.ondemand", EngineeringUtil
        .getString("OnDemand"), false, new OnDemandRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.inWip", EngineeringUtil.getString("WIP"),
        false, new InWipRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.inSip", BB2Translator.getString("InSIP"),
        false, new InSipRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.inSit", BB2Translator.getString("InSIT"),
        false, new InSitRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.text:MRP", EngineeringUtil.getString("MRP"), false,
        new MRPRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.drawing", EngineeringUtil
        .getString("BomTreeTableModel.Column.DWG"), false, new DwgRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.revision", EngineeringUtil
        .getString("BomTreeTableModel.Column.Revision"), false, new RevRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.detectionStandard", EngineeringUtil
        .getString("PartBasicInfo.DetectionStandard"), false, new TraceableRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.wi", EngineeringUtil
        .getString("BomTreeTableModel.Column.WI"), false, new WIRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partUnit", EngineeringUtil
        .getString("BomTreeTableModel.Column.Unit"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.buyerCode", EngineeringUtil
        .getString("BomTreeTableModel.Column.BuyerCode"), false, new BuyerCodeRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.makeBuy", EngineeringUtil
        .getString("BomTreeTableModel.Column.MakeBuy"), false, new MakeBuyRenderer()));
    attributes.add(HyperElementTable.createClientProperty("replace", WorkOrderUtil.getString("SetupWorkOrderItemUI.ReplacementsItems")));
    return attributes;
  }

  /**
   * Same columns as the two-flag version with the lead time column left out.
   */
  public static ArrayList<ElementAttribute> initBomWithInventory(boolean needItemComments) {
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    attributes.add(HyperElementTable.createClientProperty("bb2.billItemPk.billItemNumber",
        EngineeringUtil.getString("BomTreeTableModel.Column.Item"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partPk", EngineeringUtil
        .getString("BomTreeTableModel.Column.PartType"), false, new PartOnlyWithPARenderer(), new PartTypeComparator()));
    attributes.add(HyperElementTable.createClientProperty("bb2.commodityCode", WareHouseUtil
        .getString("InventoryListResu.CommodityCode"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.sparePart", EngineeringUtil
        .getString("BomTreeTableModel.Column.SparePart"), false, new BooleanRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.description", EngineeringUtil
        .getString("BomTreeTableModel.Column.Description"), false, true));
    if (needItemComments) {
      attributes.add(HyperElementTable.createClientProperty("bb2.comments", EngineeringUtil
          .getString("BomTreeTableModel.Column.ItemComments"), false));
    }
    attributes.add(HyperElementTable.createClientProperty("bb2.partQuantity", EngineeringUtil
        .getString("BomTreeTableModel.Column.Qty"), false, new NumberRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.bill", EngineeringUtil
        .getString("BomTreeTableModel.Column.BOM"), false, new BOMRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.onhand", EngineeringUtil
        .getString("OnHand"), false, new OnHandRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.onorder", EngineeringUtil
        .getString("OnOrder"), false, new OnOrderRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.ondemand", EngineeringUtil
        .getString("OnDemand"), false, new OnDemandRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.inWip", EngineeringUtil.getString("WIP"),
        false, new InWipRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.inSip", BB2Translator.getString("InSIP"),
        false, new InSipRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.inSit", BB2Translator.getString("InSIT"),
        false, new InSitRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.text:MRP", EngineeringUtil.getString("MRP"), false,
        new MRPRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.drawing", EngineeringUtil
        .getString("BomTreeTableModel.Column.DWG"), false, new DwgRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.revision", EngineeringUtil
        .getString("BomTreeTableModel.Column.Revision"), false, new RevRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.detectionStandard", EngineeringUtil
        .getString("PartBasicInfo.DetectionStandard"), false, new TraceableRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.wi", EngineeringUtil
        .getString("BomTreeTableModel.Column.WI"), false, new WIRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partUnit", EngineeringUtil
        .getString("BomTreeTableModel.Column.Unit"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.buyerCode", EngineeringUtil
        .getString("BomTreeTableModel.Column.BuyerCode"), false, new BuyerCodeRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.makeBuy", EngineeringUtil
        .getString("BomTreeTableModel.Column.MakeBuy"), false, new MakeBuyRenderer()));
    attributes.add(HyperElementTable.createClientProperty("replace", WorkOrderUtil.getString("SetupWorkOrderItemUI.ReplacementsItems")));
    return attributes;
  }

  /**
   * Work order columns without the manufacturing setup flag, so the scrap column is never added.
   */
  public static ArrayList<ElementAttribute> initWOSetUp(boolean isWo) {
    return initWOSetUp(isWo, false);
  }

  /**
   * Work order setup columns, starting with description; commodity code, SIP, SIT and make/buy are
   * left out, and the part column comes near the end. Scrap appears only when operation scrap is
   * on and both flags are true.
   */
  public static ArrayList<ElementAttribute> initWOSetUp(boolean isWo, boolean setupByMfg) {
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    attributes.add(HyperElementTable.createClientProperty("bb2.description", EngineeringUtil
        .getString("BomTreeTableModel.Column.Description"), false, true));
    attributes.add(HyperElementTable.createClientProperty("bb2.sparePart", EngineeringUtil
        .getString("BomTreeTableModel.Column.SparePart"), false, new BooleanRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.billItemPk.billItemNumber",
        EngineeringUtil.getString("BomTreeTableModel.Column.Item"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partQuantity", EngineeringUtil
        .getString("BomTreeTableModel.Column.Qty"), false, new NumberRenderer()));
    if (CompanySettingsUtil.isUseOperationScrap() && isWo && setupByMfg) {
      attributes.add(HyperElementTable.createClientProperty("bb2.scrapQty", EngineeringUtil.getString("BomTreeTableModel.ScrapQty"), false,
          new NumberRenderer()));
    }
    attributes.add(HyperElementTable.createClientProperty("bb2.bill", EngineeringUtil
        .getString("BomTreeTableModel.Column.BOM"), false, new BOMRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.onhand", EngineeringUtil
        .getString("OnHand"), false, new OnHandRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.onorder", EngineeringUtil
        .getString("OnOrder"), false, new OnOrderRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.ondemand", EngineeringUtil
        .getString("OnDemand"), false, new OnDemandRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.inWip", EngineeringUtil.getString("WIP"),
        false, new InWipRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.text:MRP", EngineeringUtil.getString("MRP"), false,
        new MRPRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.drawing", EngineeringUtil
        .getString("BomTreeTableModel.Column.DWG"), false, new DwgRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.revision", EngineeringUtil
        .getString("BomTreeTableModel.Column.Revision"), false, new RevRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.detectionStandard", EngineeringUtil
        .getString("PartBasicInfo.DetectionStandard"), false, new TraceableRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.wi", EngineeringUtil
        .getString("BomTreeTableModel.Column.WI"), false, new WIRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partUnit", EngineeringUtil
        .getString("BomTreeTableModel.Column.Unit"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partPk", EngineeringUtil
        .getString("BomTreeTableModel.Column.PartType"), false, new PartOnlyWithPARenderer(), new PartTypeComparator()));
    attributes.add(HyperElementTable.createClientProperty("bb2.buyerCode", EngineeringUtil
        .getString("BomTreeTableModel.Column.BuyerCode"), false, new BuyerCodeRenderer()));
    attributes.add(HyperElementTable.createClientProperty("replace", WorkOrderUtil.getString("SetupWorkOrderItemUI.ReplacementsItems")));
    return attributes;
  }

  /**
   * Copies the bill header into a bill item so the root row can use the same renderers as item
   * rows. A null bill gives null.
   */
  public static BillItemOnHandWithPartInfoResult covertBillToBillItem(BillOnHandWithPartInfoResult bom) {
    BillItemOnHandWithPartInfoResult bill = new BillItemOnHandWithPartInfoResult();
    if (bom == null) {
      return null;
    }
    bill.setPartPk(bom.getPartPk());
    bill.setRevision(bom.getRevision());
    bill.setHold(bom.getHold());
    bill.setDrawing(bom.getDrawing());
    // The "BOM" marker gives the root the same bill value as a sub-assembly row.
    bill.setBill("BOM");
    bill.setTraceable(bom.getTraceable());
    bill.setDescription(bom.getDescription());
    bill.setWi(bom.getWi());
    bill.setPartUnit(bom.getPartUnit());
    bill.setMakeBuy(bom.getMakeBuy());
    bill.setWeight(bom.getWeight());
    bill.setWeightUnit(bom.getWeightUnit());
    bill.setVolume(bom.getVolume());
    bill.setVolumeUnit(bom.getVolumeUnit());
    bill.setBuyerCode(bom.getBuyerCode());
    bill.setMaterial(bom.getMaterial());
    bill.setModelNumber(bom.getModelNumber());
    bill.setCommodityCode(bom.getCommodityCode());
    bill.setDetectionStandard(bom.getDetectionStandard());
    // The item key reuses the bill number and type with an empty item number.
    bill.setBillItemPk(new BillItemPK(bom.getBillPk().getBillNumber(), bom.getBillPk().getBillType(), ""));
    bill.setTraceableLevel(bom.getTraceableLevel());
    // The root has no per-parent quantity, no sequence and no kit, so these are cleared.
    bill.setPartQuantity(null);
    bill.setAsmSequenceNo("");
    bill.setKitNumber(null);
    // Stock figures are copied unchanged from the header so the root row shows the top part's
    // inventory.
    bill.setOnhand(bom.getOnhand());
    bill.setOnorder(bom.getOnorder());
    bill.setOndemand(bom.getOndemand());
    bill.setInSip(bom.getInSip());
    bill.setInSit(bom.getInSit());
    bill.setInWip(bom.getInWip());
    return bill;
  }

  public WareHousePrefixComboBox getCbLocationPrefix() {
    return cbLocationPrefix;
  }

  /**
   * The combo is read on each child fetch, so a new selection applies to nodes expanded
   * afterwards.
   */
  public void setCbLocationPrefix(WareHousePrefixComboBox cbLocationPrefix) {
    this.cbLocationPrefix = cbLocationPrefix;
  }

}
