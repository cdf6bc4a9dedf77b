/*
 * Builds a list screen of accounts-payable item rows held as APItemListResult objects, for
 * concrete subclasses to complete. The AbstractListUI base takes from the overridden hooks its
 * action manager, value class, info pane, configuration file name and table. createTable builds a
 * HyperElementTable whose columns come from getTableAttributes. Each column binds a property key,
 * a localized header from AccountingUtil and, for most columns, a cell renderer. The two font
 * getters hand out iText fonts from PrintConstant.
 */
package bb.gui.acc.ap;

import bb.common.APItemListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceByDateListUIInfoPane;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.RTVRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import com.lowagie.text.Font;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class DMItemListResult
   extends AbstractListUI
{
   
   public DMItemListResult()
   {
      super( false );
   }
   
   /**
    * Each call creates a new APItemActionManager tied to this list instance.
    */
   protected AbstractActionManager createActionManager() 
   {
      return new APItemActionManager( this );
   }

   protected Class getVOClass() 
   {
      return APItemListResult.class;
   }

   protected boolean hasInfoPane()
   {
      return true;
   }

   protected String getConfFileName() 
   {
      return "DMItemListResult.xml";
   }

   /**
    * Builds a new ARInvoiceByDateListUIInfoPane on every call and keeps no reference, so a caller
    * that needs the same pane again must hold on to the returned object.
    */
   public ListUIInfoPane getInfoPane() 
   {
      return new ARInvoiceByDateListUIInfoPane();
   }

   /**
    * Both font getters return iText (com.lowagie) Font objects taken from PrintConstant, not AWT
    * fonts.
    */
   public Font getValueFont()
   {
      return PrintConstant.VALUE_FONT_8;
   }

   public Font getColunmFont()
   {
      return PrintConstant.TITLE_FONT_8;
   }

   /**
    * Columns are registered before initExtendColumn runs, the same order
    * ReceiverWithItemsTreeTable's constructor uses. The table is handed back as a TTable for the
    * base class to place.
    */
   protected TTable createTable() 
   {
      HyperElementTable table = new HyperElementTable();
      table.registerElementClassAttributes( getTableAttributes() );
      table.initExtendColumn();
      return table;
   }

   /**
    * List order is the order in which columns are registered. Every property key starts with the
    * inherited prefix field, so the names are relative to whatever prefix holds. Headers are
    * looked up by APItemListResult.* resource keys. The vendorInvoice, terms and description
    * columns are created without a renderer argument and so get no custom renderer here.
    */
   private ArrayList<ElementAttribute> getTableAttributes() 
   {
      ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();

      att.add( HyperElementTable.createClientProperty(
            prefix + "dateReceived", AccountingUtil.getString( "APItemListResult.DateShipped" ), false, new DateRenderer() ) );

      // vendor invoice date, invoice terms, pay date
      att
            .add( HyperElementTable.createClientProperty( prefix
                  + "vendorInvoiceDate", AccountingUtil.getString( "APItemListResult.VendorInvoiceDate" ), false, new DateRenderer() ) );

      att.add( HyperElementTable.createClientProperty( prefix
            + "vendorInvoice", AccountingUtil.getString( "APItemListResult.VendorInvoice" ) ) );

      att.add( HyperElementTable.createClientProperty( prefix
            + "terms", AccountingUtil.getString( "APItemListResult.Terms" ) ) );

      att.add( HyperElementTable.createClientProperty( prefix + "payDate", AccountingUtil.getString( "APItemListResult.PayDate" ), false, new DateRenderer() ) );
      // date paid
      att.add( HyperElementTable.createClientProperty( prefix
            + "datePaid", AccountingUtil.getString( "APItemListResult.DatePaid" ), false, new DateRenderer() ) );
      att.add( HyperElementTable.createClientProperty( prefix
            + "apNumber", AccountingUtil.getString( "APItemListResult.DebitMemo" ), false, new APaymentRenderer() ) );
      // ap item number
      att.add( HyperElementTable.createClientProperty( prefix + "apItemNumber", AccountingUtil.getString( "APItemListResult.Item" ), false, new CenteredRenderer() ) );

      // part number
      att
            .add( HyperElementTable.createClientProperty(
                  prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
                  AccountingUtil.getString( "APItemListResult.PartNumber" ), false, new BB2PartRenderer()) );

      att.add( HyperElementTable.createClientProperty( prefix + "qtyOrdered", AccountingUtil.getString( "APItemListResult.QtyOrdered" ), false, new RightRenderer() ) );

      att.add( HyperElementTable.createClientProperty( prefix + "qtyReceived", AccountingUtil.getString( "APItemListResult.QtyReceived" ), false, new RightRenderer() ) );

      // cost per unit
      att.add( HyperElementTable.createClientProperty( prefix + "cost", AccountingUtil.getString( "APItemListResult.CostUnit" ), false, new ControlledDecimalRenderer() ) );

      att.add( HyperElementTable.createClientProperty( prefix + "taxRate", AccountingUtil.getString( "APItemListResult.TaxRate" ), false, new RightRenderer() ) );

      // discount
      att.add( HyperElementTable.createClientProperty( prefix + "discount", AccountingUtil.getString( "APItemListResult.Disc" ), false, new RightRenderer() ) );

      // ext price
      att.add( HyperElementTable.createClientProperty( prefix + "extPrice", AccountingUtil.getString( "APItemListResult.ExtPrice" ), false, new NumberwithTwoRenderer() ) );

      // vendor id
      att.add( HyperElementTable.createClientProperty( prefix + "vendorId", AccountingUtil.getString( "APItemListResult.Vendor" ), false, new VendorRenderer() ) );

      // Our PoNumber
      att.add( HyperElementTable.createClientProperty( prefix + "ourPoNumber", AccountingUtil.getString( "APItemListResult.OurRTV" ), false, new RTVRenderer() ) );

      // Description is the only column in this list marked as able to take extra width, which is
      // why its attribute is built into a variable before being added.
      ElementAttribute elementAttribute = HyperElementTable.createClientProperty( prefix + "description", AccountingUtil.getString( "APItemListResult.Description" ) );
      elementAttribute.setExtraWidthAssignable( true );
      att.add( elementAttribute );

      att.add( HyperElementTable.createClientProperty( prefix + "debitAccount", AccountingUtil.getString( "APItemListResult.ACCT" ) ,false, new ChartOfAccountRenderer()) );

      // status
      att.add( HyperElementTable.createClientProperty( prefix + "status", AccountingUtil.getString( "APItemListResult.Status" ) ,false, new StatusRenderer()) );

      return att;
   }
}
