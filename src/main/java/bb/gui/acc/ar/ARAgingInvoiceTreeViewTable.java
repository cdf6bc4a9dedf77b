/*
 * Builds a tree table whose rows are BB2Node elements. The constructor registers the seven
 * client-property columns from createTreeTableColumns, hides the root, relabels the tree column as
 * the category and turns sorting off. setElements then loads a prepared element collection into
 * the data box, opens every branch and sizes the columns to the content.
 */
package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import twaver.Element;
import twaver.ElementAttribute;

public class ARAgingInvoiceTreeViewTable extends HyperTTreeTable {
  /**
   * With sorting off, rows keep the parent-child order of the data box, and hiding the root makes
   * the caller's top nodes the first visible level.
   */
  public ARAgingInvoiceTreeViewTable() {
    this.registerElementClassAttributes(BB2Node.class, createTreeTableColumns());
    this.initExtendColumn();
    getTree().setRootVisible(false);
    setElementIconGenerator();
    setElementClass(BB2Node.class);
    this.setRowHeight(20);
    this.getColumnByName("table.column.tree").setDisplayName(AccountingUtil.getString("ARAgingInvoiceTreeViewTable.Category"));
    this.initExtendColumn();
    this.setSortable(false);
  }

  /**
   * There is no clear call here; the elements are added to whatever the data box holds, then every
   * branch is expanded so each leaf shows.
   */
  public void setElements(Collection<Element> elements) {  
      getDataBox().addElements(elements);
      getTree().expandAll();
      packColumns(); 
  }
  
  /**
   * Each entry binds a client-property key to a localized header and, for date and amount columns,
   * a renderer; the PO column has no renderer of its own.
   */
  public List<ElementAttribute> createTreeTableColumns() {
    ArrayList<ElementAttribute> attnames = new ArrayList<ElementAttribute>();
  
    ElementAttribute invElementAttr = HyperElementTable.createClientProperty(
        "bb2.ArApNumber", AccountingUtil.getString("ARAgingInvoiceTreeViewTable.OrderNumber"), false, new InvoiceRenderer());
    attnames.add(invElementAttr);

    ElementAttribute dateElementAttr = HyperElementTable.createClientProperty(
        "bb2.ArApDate", AccountingUtil.getString("ARAgingInvoiceByIdListUI.DateInv"), false, new DateRenderer());
    attnames.add(dateElementAttr);
    
    
    // Reuses the variable for the due-date column; the invoice-date attribute is already in the
    // list, so both columns stay.
    dateElementAttr = HyperElementTable.createClientProperty(
        "bb2.PayDate", AccountingUtil.getString("ARAgingInvoiceByIdListUI.DueDate"), false, new DateRenderer());
    attnames.add(dateElementAttr);

    ElementAttribute poElementAttr = HyperElementTable.createClientProperty(
        "bb2.PoNumber", AccountingUtil.getString("ARAgingInvoiceByIdListUI.CustomerPO"), false);
    attnames.add(poElementAttr);
    
    ElementAttribute totalElementAttr = HyperElementTable.createClientProperty(
        "bb2.ArApTotal", AccountingUtil.getString("ARAgingInvoiceTreeViewTable.Total"), false, new NumberwithTwoRenderer());
    attnames.add(totalElementAttr);

    ElementAttribute paidElementAttr = HyperElementTable.createClientProperty(
        "bb2.Paid", AccountingUtil.getString("ARAgingInvoiceTreeViewTable.Paid"), false, new NumberwithTwoRenderer());
    attnames.add(paidElementAttr);

    ElementAttribute dueElementAttr = HyperElementTable.createClientProperty(
        "bb2.Due", AccountingUtil.getString("ARAgingInvoiceTreeViewTable.Due"), false, new NumberwithTwoRenderer());
    attnames.add(dueElementAttr);
    
    return attnames;
  }
}
