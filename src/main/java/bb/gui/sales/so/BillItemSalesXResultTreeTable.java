/*
 * Shows a bill of materials as a lazily expanded tree table of BillItemSalesXResult rows, each
 * wrapped in a BB2Node that is added both to its parent element and to the shared data box.
 * setRoot fills the top level. The tree's lazy loader then asks isBom whether a row has a bill,
 * and when it does, it fetches the child items from the server by part number and part type and
 * hands them to addChildren. The isPrint flag set by setRoot chooses between a blocking fetch for
 * printing and a background thread for on-screen use. A child whose part key repeats an ancestor's
 * is flagged with a critical alarm and the WARNING property, and its bill is cleared so the loop
 * is not expanded again.
 */
package bb.gui.sales.so;

import bb.common.BillItemSalesXResult;
import bb.common.BillPK;
import bb.common.BillSalesXResult;
import bb.common.CompanyVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartTypeComparator;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.MakeBuyRenderer;
import bb.gui.swing.renderer.PartOnlyWithPARenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.TraceableRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

import twaver.AlarmSeverity;
import twaver.AlarmState;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.tree.LazyLoader;

public class BillItemSalesXResultTreeTable
    extends HyperTTreeTable {
  /**
   * Set by each setRoot call and read by addChildNode when a row is expanded later, so it must be
   * set before any node is expanded.
   */
  boolean isPrint=false;
  /**
   * Client property key put on a child row that repeats an ancestor's part key, and on that
   * ancestor when isChildContainFather finds it above the direct parent.
   */
  public static final String WARNING="warning";

  /**
   * Uses the on-screen column set, since getBOMTree() is getBOMTree(false).
   */
  public BillItemSalesXResultTreeTable() {
    registerElementClassAttributes(BB2Node.class, getBOMTree());
    init();
  }

  /**
   * With print true the salesable, make/buy, hold, drawing and bill columns are left out, and list
   * price is rendered with the currency prefix.
   */
  public BillItemSalesXResultTreeTable(boolean print) {
    registerElementClassAttributes(BB2Node.class, getBOMTree(print));
    init();
  }

  /**
   * Clearing the box drops any earlier rows along with their loaded children; the single result
   * then becomes the only top-level row and is expanded straight away.
   */
  public void setRoot(BillItemSalesXResult result,boolean isPrint) {
    this.isPrint=isPrint;

    box.clear();
    BillItemSalesXResult bill = result;
    BB2Node node = new BB2Node();
    node.setUserObject(bill);
    node.setName(bill.getPartNumber());
    box.addElement(node);
    getTree().expand(node);
    packColumns();
  }

  /**
   * Adds each result as a top-level row without expanding it, and an empty collection leaves the
   * table empty. Columns are repacked after each row is added.
   */
  public void setRoot(Collection<BillItemSalesXResult> results,boolean isPrint) {
    this.isPrint=isPrint;
    box.clear();
    Iterator<BillItemSalesXResult> it = results.iterator();
    while (it.hasNext()) {
      BillItemSalesXResult bill = it.next();
      BB2Node node = new BB2Node();
      node.setUserObject(bill);
      node.setName(bill.getPartNumber());
      box.addElement(node);
      packColumns();
    }
  }

  /**
   * box is taken from the table's data box here, and the setRoot methods and addChildren add every
   * node to it; hiding the tree root makes the added rows the first visible level.
   */
  private void init() {
    box = getDataBox();
    getTree().setRootVisible(false);
    setElementIconGenerator();
    setElementClass(BB2Node.class);
    setRowHeight(20);
    initExtendColumn();
    getColumnByName("table.column.tree").
        setDisplayName(EngineeringUtil.getString("BomTTreeTable.PartNumber"));

    // A row counts as loaded once its isLoaded client property is set. Rows without a bill are
    // leaves and never fetch from the server.
    getTree().setLazyLoader(new LazyLoader() {
      public void load(Element element) {
        if (isBom(element)) {
          BillItemSalesXResult result = (BillItemSalesXResult) element.
              getUserObject();
          BillPK parentBillPK = new BillPK(result.getPartNumber(),
                                           result.getPartType());
          // The row's own part number and part type form the key of the bill whose items become
          // its children.
          addChildNode(parentBillPK, element);
        }
        else {
          // Marking a row without a bill as loaded stops the loader from calling load on it again.
          element.putClientProperty("isLoaded", Boolean.TRUE);
        }

      }

      public boolean isLoaded(Element element) {
        return element.getClientProperty("isLoaded") != null;
      }

      public boolean isLeaf(Element element) {
        return ! (isBom(element));
      }
    });

  }

  /**
   * Reads the row object's bill property by reflection, and any non-null, non-empty value means
   * the part has its own bill. A reflection failure is shown to the user and the row is treated as
   * a leaf.
   */
  public static boolean isBom(Element element) {
    try {
      String bill=(String)ReflectUtil.getObjectBeanValue(element.getUserObject(), "bill");
      return bill != null && !"".equalsIgnoreCase(bill);
    }
    catch (Exception e) {
      ClientUtil.showException(e);
      return false;
    }

  }

  private void addChildNode(final BillPK parentBillPK, final Element element) {

    // For printing, the children are fetched on the calling thread. On screen, the fetch runs in
    // an AbstractDetailThread and the items are added in its actionPerformed callback. A server
    // error in the print path leaves the row with no children and not marked loaded.
    if(isPrint){
      try {
        BillSalesXResult result = EngServerActionManager.getInstance().
            getBillSalesXResult(parentBillPK , ClientContext.getLanguageCode());
        addChildren((Collection) result.getItems(), element);

      }
      catch (ServerActionException e) {
        ClientUtil.showException(this,e);
      }

    }else{
      new AbstractDetailThread(this) {
        public Object queryFromServer() throws ServerActionException {
          return EngServerActionManager.getInstance().
              getBillSalesXResult(parentBillPK,
                               ClientContext.getLanguageCode()).getItems();
        }

        public void actionPerformed(Object vo) throws Exception {
          Collection list = (Collection) vo;
          addChildren(list, element);
        }
      }.execute();
    }
   }

  /**
   * Each item's node is attached both under element and to the data box; element is marked loaded
   * only when list is not null.
   */
  private void addChildren(Collection list, Element element) {
    if (list != null) {
      Iterator it = list.iterator();
      while (it.hasNext()) {
        BB2Node node = new BB2Node();
        BillItemSalesXResult bill = (BillItemSalesXResult) it.next();
        node.setUserObject(bill);
        node.setName(bill.getPartNumber());
        element.addChild(node);

        box.addElement(node);
        // Example: expanding A,X yields child B,Y, and expanding B,Y yields child A,X. That key
        // matches grandparent A,X, so the new node gets the critical alarm and WARNING, and A,X
        // also gets WARNING.
        if (isChildContainFather(element, bill.getPartNumber() + "," + bill.getPartType())) {
          AlarmState alarm = new AlarmState();
          alarm.addAcknowledgedAlarm(AlarmSeverity.CRITICAL);
          node.setAlarmState(alarm);
          // Clearing the bill makes isBom false, so the repeated part shows as a leaf and its
          // children are never loaded, which stops the cycle from expanding forever.
          bill.setBill("");
          node.putClientProperty(WARNING, Boolean.TRUE);
        }
      }
      element.putClientProperty("isLoaded", Boolean.TRUE);
    }
  }
  
  /**
   * Walks from node up through its parents and compares "partNumber,partType" without case. A
   * match on a parent also flags that parent with WARNING.
   */
  public boolean isChildContainFather(Element node, String name){
    if(node == null){
      return false;
    }
    // Every element on the path up must hold a BillItemSalesXResult, or this cast fails.
    BillItemSalesXResult bill = (BillItemSalesXResult) node.getUserObject();
    String str=bill.getPartNumber() + "," + bill.getPartType();
    // A match on the starting node itself, which is the row being expanded, returns true without
    // setting WARNING on it.
    if(str.equalsIgnoreCase(name)){
      return true;
    }
    Element father=node.getParent();
    if(father==null){
      return false;
    }
    // Parents are matched by their "partNumber,partType", not by the element name, which holds
    // the part number only.
    BillItemSalesXResult fatherBill = (BillItemSalesXResult) father.getUserObject();
    if((fatherBill.getPartNumber() + "," + fatherBill.getPartType()).equalsIgnoreCase(name)){
      father.putClientProperty(WARNING, Boolean.TRUE);
      return true;
    }
    // Recursing from father re-tests father's own key, which has already failed, and then tests
    // the grandparent, so ancestors are compared until one matches or a node without a parent is
    // reached.
    return isChildContainFather(father,name);
  }

  public static ArrayList<ElementAttribute> getBOMTree() {
    return getBOMTree(false);
  }

  /**
   * Each column binds a bb2.-prefixed property of the row object to a localized header and a cell
   * renderer, in the order the columns are added.
   */
  public static ArrayList<ElementAttribute> getBOMTree(boolean print) {
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute> ();
    String prefix = "bb2.";
    attributes.add(HyperElementTable.createClientProperty(prefix + "rev",
                                        SalesUtil.getString("BillItemSalesXResult.Rev"),
                                        false, new RevRenderer()));
    if (!print) {
      attributes.add(HyperElementTable.createClientProperty(prefix + "salesable",
                                          SalesUtil.getString("BillItemSalesXResult.SalesItem"),
                                          false, new BooleanRenderer()));
    }
    attributes.add(HyperElementTable.createClientProperty(prefix + "billItemPk.billItemNumber",
                                        SalesUtil.getString("BillItemSalesXResult.Item"),
                                        false, new CenteredRenderer()));

    attributes.add(HyperElementTable.createClientProperty(prefix + "qty",
                                        SalesUtil.getString("BillItemSalesXResult.Qty"),
                                        false, new NumberRenderer()));

    // This column's property path combines part number and part type, and it sorts with
    // PartTypeComparator.
    attributes.add(HyperElementTable.createClientProperty(prefix
                                        + "Object:bb.common.PartPK:partNumber+partType",
                                        EngineeringUtil.getString(
        "EngSharingItemListUI.PartType"), false, new PartOnlyWithPARenderer(),
                                        new PartTypeComparator()));
    if(!print){
      attributes.add(HyperElementTable.createClientProperty(prefix + "makeBuy",
                                          EngineeringUtil.getString(
          "BomTreeTableModel.Column.MakeBuy"), false, new MakeBuyRenderer()));
      attributes.add(HyperElementTable.createClientProperty(prefix + "hold",
                                          SalesUtil.getString("BillItemSalesXResult.Hold"),
                                          false, new TraceableRenderer()));

      attributes.add(HyperElementTable.createClientProperty(prefix + "dwg",
                                          SalesUtil.getString("BillItemSalesXResult.DWG"),
                                          false, new DwgRenderer()));
    }

    attributes.add(HyperElementTable.createClientProperty(prefix + "unit",
                                        SalesUtil.getString("BillItemSalesXResult.Unit"),
                                        false, new CenteredRenderer()));
    if(!print){
      attributes.add(HyperElementTable.createClientProperty(prefix + "bill",
                                          SalesUtil.getString("BillItemSalesXResult.BOM"),
                                          false, new BOMRenderer()));
    }

    attributes.add(HyperElementTable.createClientProperty(prefix + "description",
                                        SalesUtil.getString("BillItemSalesXResult.Description"),
                                        false));


    attributes.add(HyperElementTable.createClientProperty(prefix + "sparePart",
                                        SalesUtil.getString("BillItemSalesXResult.SparePart"),
                                        false, new BooleanRenderer()));

    // Printing uses NumberWithCurrencyRenderer, which reads the company settings from the server
    // each time one is constructed; the screen uses PriceControlledDecimalRenderer.
    attributes.add(HyperElementTable.createClientProperty(prefix + "listPrice",
                                        SalesUtil.getString("BillItemSalesXResult.ListPrice"),
                                        false,
                                        print?new NumberWithCurrencyRenderer():new PriceControlledDecimalRenderer()));
    attributes.add(HyperElementTable.createClientProperty(prefix + "standardCost",
                                        SalesUtil.getString("BillItemSalesXResult.StdCost"),
                                        false, new CostControlledDecimalRenderer()));
    attributes.add(HyperElementTable.createClientProperty(prefix + "averageCost",
                                        SalesUtil.getString("BillItemSalesXResult.Cost"),
                                        false, new CostControlledDecimalRenderer()));

    return attributes;
  }
  
  /**
   * On screen, prices are rendered as formatted numbers. In Excel and PDF output they appear as
   * the company currency followed by PermissionPanel.getPrice of the value formatted to two
   * decimals.
   */
  public static class NumberWithCurrencyRenderer 
  extends NumberRenderer implements PrintInfoRenderer {
    private CompanyVO companyVO;

    public NumberWithCurrencyRenderer() {
      try {
        // If loading fails, the error is shown and companyVO stays null, so printed prices carry
        // no currency prefix.
        companyVO=CompanySettingServerActionManager.getInstance().getCompanySettings();
      }
      catch (ServerActionException e) {
        ClientUtil.showException(e);
      }
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                                          row, column);
      if(value instanceof Number){
        Number data=(Number) value;
        String text=ClientUtil.getNumberString(data);
        this.setText(text);
        this.setToolTipText(text);
      }

      // Without price permission, the no-permission text replaces whatever was set, including a
      // formatted number.
      if (!PermissionPanel.havePricePermission()) {
        String text=GeneralUtil.getString("PPanel.NoPermission");
        setText(text);
        setToolTipText(text);
      }
      return this;
    }

    
    public void addPrintExcelCell(int colums,int row,Object vo,Object value,WritableCellFormat format, WritableSheet sheet) throws Exception{
      String text="";
      // A non-numeric value still adds a label, with empty text.
      if(value instanceof Number){
        text=(companyVO==null?"":companyVO.getCurrency())+PermissionPanel.getPrice(ClientUtil.getNumberString((Number)value,2));
      }
      Label l=new Label(colums,row,text,format);
      sheet.addCell(l);
    }
    public PdfPCell getPrintCell(Object vo,Object value,Font font) throws Exception{
      PdfPCell cell=new PdfPCell();
      // A non-numeric value returns a cell with no phrase.
      if(value instanceof Number){
        cell.setPhrase(new Phrase((companyVO==null?"":companyVO.getCurrency())+PermissionPanel.getPrice(ClientUtil.getNumberString((Number)value,2)),font));
      }
      return cell;
    }
  }

}
