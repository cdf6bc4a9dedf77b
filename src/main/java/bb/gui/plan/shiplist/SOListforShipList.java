/*
 * Base list screen for sales-order rows offered when choosing orders for a ship list. `getVOClass`
 * binds the rows to `SalesOrderListResult`, and `createTable` builds a paging table with check
 * boxes. Its columns come from an attribute list: a selectable check column first, then columns
 * for the order, date, customer, salesman, currency, related document and comments. Each column is
 * bound to a `bb2.*` property and, where given, a renderer. The class is abstract, so a subclass
 * supplies the rest of the list behaviour.
 */
package bb.gui.plan.shiplist;

import bb.common.SalesOrderListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PagingCheckHyperElementTable;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.SORenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 列表：SO for shiplist
 */
public abstract class SOListforShipList extends AbstractListUI
{
	public SOListforShipList()
	{
	  super( false );
	}

  protected Class getVOClass()
  {
    return SalesOrderListResult.class;
  }
  
  protected TTable createTable()
  {
    PagingCheckHyperElementTable table = new PagingCheckHyperElementTable() {

      public ArrayList<ElementAttribute> getElementAttribute()
      {
        // The check column must come first so that it leads the table; its header text comes from
        // a warehouse resource key rather than a planning one.
        ArrayList<ElementAttribute> attributes = getSelectableAttributes(
            WareHouseUtil.getString("CloseProformaInvoiceListUI.Check"), true, false);
        // Each `createClientProperty` call binds one property key to a column header, optionally
        // with a renderer. Column order follows the order of these calls.
        attributes.add( HyperElementTable.createClientProperty( "bb2.soNumber", 
            PlanningUtil.getString("SOforShipListTable.SO"), false, new SORenderer()) );
        attributes.add(HyperElementTable.createClientProperty("bb2.soDate", 
            PlanningUtil.getString("SOforShipListTable.Date"), false, new DateRenderer() ));
        attributes.add( HyperElementTable.createClientProperty( "bb2.customerId", 
            PlanningUtil.getString("SOforShipListTable.CustomerID"), false, new CVAddressRenderer() ) );
        attributes.add( HyperElementTable.createClientProperty( "bb2.customerName", 
            PlanningUtil
                .getString("SOforShipListTable.CustomerName"), false ) );
        attributes.add( HyperElementTable.createClientProperty( "bb2.salesman", 
            PlanningUtil
                .getString("SOforShipListTable.SalesMan"), false ) );
        attributes.add( HyperElementTable.createClientProperty( "bb2.currency",
            PlanningUtil
                .getString("SOforShipListTable.Currency"), 
                false, new CenteredRenderer() ) );
        
        attributes.add( HyperElementTable.createClientProperty("bb2.relatedDocument", 
            PlanningUtil.getString("SOforShipListTable.RelatedDoc"), false,new SingleRefDocRenderer() ));

        // Unlike the other columns, this call passes an extra true, which the trailing comment
        // identifies as word wrap for long comment text.
        attributes.add( HyperElementTable.createClientProperty( "bb2.comments", 
            PlanningUtil
                .getString("SOforShipListTable.Comments"), false , true ) );  // wordwrap
        
      return attributes;
      }  
    }; 
      return table;
  }
  }
