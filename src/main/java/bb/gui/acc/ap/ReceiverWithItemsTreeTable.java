/*
 * Shows receivers as parent rows, with their open items as children, in a checkable tree table
 * that can carry AP prepayment columns. setVO turns each ReceiverVO into a parent node holding
 * freight, vendor and the VO itself. addChildren then adds one child per non-closed item and
 * totals their extended prices onto the parent. A property listener keeps the prepay apply check
 * equal across receivers that share a purchase order. A checkable filter limits checking to the
 * vendor of the currently selected receiver. isCellEditable and prepareRenderer read the same node
 * client properties to lock, blank or colour the prepay cells.
 */
package bb.gui.acc.ap;

import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.gui.ColorStore;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColorfulRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.ApPrepayRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.ReceiverItemTable;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import twaver.CheckableFilter;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class ReceiverWithItemsTreeTable extends HyperTTreeTable
{
   /**
    * Client property keys shared by setVO, addChildren and the column definitions in
    * getElementAttributes, so each column shows whatever value a node stores under its key.
    */
   public static final String Freight = "freight";
   public static final String Receiver = "receiver";
   public static final String ExtendPrice = "extendPrice";

   /**
    * Key under which parent nodes hold the vendor id; the checkable filter reads it to compare
    * vendors.
    */
   public static String VENDOR = "vendor";
   
   /**
    * Shared empty label that prepareRenderer returns in place of the check box for rows that have
    * nothing to apply.
    */
   public JLabel renderer = new JLabel();
   /**
    * Set while the property listener copies a check to other nodes. Those copies fire the listener
    * again, and the flag makes the nested calls return at once instead of recursing.
    */
   private boolean adjusting = false;
   /**
    * When true, the prepayment columns are left out of the table.
    */
   private boolean ep = false;
   
   public ReceiverWithItemsTreeTable(boolean ep)
   {
      super();
      this.setElementClass( BB2Node.class );
      this.ep = ep;
      // Columns are registered before initExtendColumn and packColumns, so both run with the full
      // column set that ep selects.
      registerElementClassAttributes( BB2Node.class, getElementAttributes(ep) );
      initExtendColumn();
      packColumns();
      this.getTree().setRootVisible( false );
      this.setElementIconGenerator();
      this.getTree().setTTreeSelectionMode( 4 );
      // The tree column's header is replaced with the receiver label, because that column shows
      // each parent node's name, its receiver number.
      this.getColumnByName( "table.column.tree" ).setDisplayName( WareHouseUtil.getString( "ReceiverInfoVO.Receiver" ) );
      this.getDataBox().addElementPropertyChangeListener( new PropertyChangeListener()
      {
         public void propertyChange( PropertyChangeEvent evt )
         {
            if( adjusting )
         	   return;
            
            adjusting = true;
            try
            {
            String propertyName = TWaverUtil.getPropertyName( evt );
            // Only prepayApplyCheck changes are mirrored. Example: receivers R1 and R2 are both on
            // purchase order "po7", compared ignoring case. Checking R1 sets R2's check to the
            // same Boolean, and because adjusting is set, R2's own event does nothing. Item rows
            // hold no receiver, so they are skipped both as the source and as a target.
            if( propertyName.equalsIgnoreCase( "prepayApplyCheck" ) )
               
            {
               BB2Node node = (BB2Node)evt.getSource();
               Boolean b = (Boolean)node.getClientProperty( "prepayApplyCheck" );
               ReceiverVO vo = (ReceiverVO)node.getClientProperty( "receiver" );
               if( vo != null )
               {
            	   
            	   Iterator it = getDataBox().getAllElementsReverse().iterator();
                  while( it.hasNext() )
                  {
                     BB2Node element = (BB2Node)it.next();
                     if( element != node )
                     {
                    	 ReceiverVO anotherVO = (ReceiverVO)element.getClientProperty( "receiver" );
                        if( anotherVO != null && anotherVO.getPurchaseOrderNumber().equalsIgnoreCase( vo.getPurchaseOrderNumber() ) )
                        {
                           element.putClientProperty( "prepayApplyCheck", b );
                        }
                     }
                  }
               }
            }
            }
            finally
            {
               // Reset even if the loop throws, so the listener stays active.
               adjusting = false;
            }
         }
      } );
      this.getTree().setUncheckableStyle( 3 );
      this.getTree().setCheckableFilter( new CheckableFilter()
      {
         public boolean isCheckable( Element element )
         {
        	 
        	BB2Node node;
        	String selectedVendor = "";
        	String currentVendor = "";
        	// The vendor of the first selected receiver row sets the rule; item rows are passed
        	// over because only parent nodes carry VENDOR.
        	Iterator<BB2Node> it = getDataBox().getSelectionModel().getAllSelectedElement().iterator();
        	while(it.hasNext()){
        		node = it.next();
        		if(!(node.getUserObject() instanceof ReceiverItemVO)){
                    selectedVendor  = (String) node.getClientProperty(VENDOR);
                    break;
                 }
        	}
        	if("".equals(selectedVendor))
        		return true;//if no selectedNode , could be ignored
        	
        	// Item rows take the vendor of their parent receiver, so an item is checkable exactly
        	// when its receiver is.
        	if(!(element.getUserObject() instanceof ReceiverItemVO)){
        		currentVendor  = (String) element.getClientProperty(VENDOR);
        	}else{
        	    currentVendor  = (String) element.getParent().getClientProperty(VENDOR);
        	}
        	
        	return selectedVendor.equals(currentVendor);
            
         }
      } );
   }

   /**
    * data must not be null. Nodes are added in the collection's iteration order, and each parent
    * is named with its receiver number so the tree column displays it.
    */
   public void setVO( Collection<ReceiverVO> data )
   {
      BB2Node node;
      ReceiverVO vo;
      Iterator<ReceiverVO> it = data.iterator();
      while( it.hasNext() )
      {
         vo = it.next();
         node = new BB2Node();
         node.putClientProperty( Freight, vo.getTotalFreight() );
         node.setName( vo.getReceiverNumber() );
         node.putClientProperty( Receiver, vo );
         node.putClientProperty(VENDOR, vo.getVendorId());
         // The parent is added before addChildren, which removes it again when it has no open
         // items.
         this.getDataBox().addElement( node );
         addChildren( vo, node );
      }
   }

   private void addChildren( ReceiverVO vo, BB2Node parent )
   {
      // With no items the method returns before ExtendPrice is set and before the empty-parent
      // check, so such a receiver keeps a childless row.
      if(vo.getReceiverItem() == null || vo.getReceiverItem().isEmpty())
    	  return;
      BB2Node node;
      ReceiverItemVO itemVO;
      Iterator<ReceiverItemVO> it = vo.getReceiverItem().iterator();
      BigDecimal extendPrice = BigDecimal.ZERO;
      while( it.hasNext() )
      {
         itemVO = it.next();
         
         // Closed items, with status compared ignoring case, are left out of both the tree and the
         // total. Example: items of 10.00 open, 5.00 closed and 2.50 open give two children and a
         // parent ExtendPrice of 12.50.
         if( itemVO.getStatus().equalsIgnoreCase( "CLOSED" ) )
            continue;
         
         node = new BB2Node();
         node.setUserObject( itemVO );
         node.setName( " " );
         node.putClientProperty( ExtendPrice, itemVO.getExtendPrice() );
         extendPrice = extendPrice.add( itemVO.getExtendPrice() );
         node.setParent( parent );
         this.getDataBox().addElement( node );
      }
      parent.putClientProperty(ExtendPrice, extendPrice);
      
      // If every item was closed, the parent has no children and is removed, so only receivers
      // with open items stay listed.
      if(parent.childrenSize() == 0){
    	  this.getDataBox().removeElement( parent );
      }
   }
   
   /**
    * Locks the prepay apply check on item rows and on receivers with no prepayment number, a null
    * or zero prepayment, or an applied amount already equal to the prepayment GL amount. For
    * example, GL 100 with 100 applied is locked, while 40 applied falls through to the parent
    * rule.
    */
   public boolean isCellEditable( int row, int column )
   {
      BB2Node node = (BB2Node)getElementByRowIndex( row );
      ReceiverVO vo = (ReceiverVO)node.getClientProperty( Receiver );
      String appNumber = (String)node.getClientProperty( "appNumber" );
      
      BigDecimal apPrepayGl = (BigDecimal)node.getClientProperty( "apPrepayGl" );
      BigDecimal apPrepay = (BigDecimal)node.getClientProperty( "apPrepay" );
      BigDecimal apPrepayApply = (BigDecimal)node.getClientProperty( "apPrepayApply" );
      if( getColumnByName( "prepayApplyCheck" ) == getColumnByIndex( column )
            && (
                  vo == null
                  || appNumber == null
                  || appNumber.isEmpty() 
                  || apPrepay == null
                  || apPrepay.compareTo( BigDecimal.ZERO ) == 0
                  || ( apPrepayApply != null && apPrepayApply.compareTo( apPrepayGl ) == 0 )
                  )
         )
         return false;
      else
         return super.isCellEditable( row, column );
   }

   /**
    * Foreground is set in every branch because Swing reuses one renderer component across cells; a
    * colour left from one cell would otherwise carry into the next.
    */
   public Component prepareRenderer( TableCellRenderer renderer, int row, int col )
   {      
      Component component = super.prepareRenderer( renderer, row, col );
      BB2Node node = (BB2Node)getElementByRowIndex( row );
      ReceiverVO vo = (ReceiverVO)node.getClientProperty( Receiver );
      String appNumber = (String)node.getClientProperty( "appNumber" );
      // Rows without a receiver or a prepayment number show the blank label in the check column
      // instead of a check box.
      if( ( vo == null || appNumber == null || appNumber.isEmpty() ) && getColumnByName("prepayApplyCheck") == getColumnByIndex( col ))
         return this.renderer;
      else
      {
         BigDecimal apPrepayGl = (BigDecimal)node.getClientProperty( "apPrepayGl" );
         // Missing amounts count as zero, so a node with neither amount compares equal and stays
         // black. GL 100 against 60 applied paints the apPrepayApply cell in the update colour.
         apPrepayGl = apPrepayGl == null ? BigDecimal.ZERO : apPrepayGl;
         BigDecimal apPrepayApply = (BigDecimal)node.getClientProperty( "apPrepayApply" );
         apPrepayApply = apPrepayApply == null ? BigDecimal.ZERO : apPrepayApply;
         if( apPrepayGl.compareTo( apPrepayApply ) != 0 )
         {
            if( getColumnByName( "apPrepayApply" ) == getColumnByIndex( col ) )
               component.setForeground( ColorStore.BACKGROUND_UPDATE_UI );
            else
               component.setForeground( Color.BLACK );
         }
         else
            component.setForeground( Color.BLACK );
         return component;
      }
   }
   

   /**
    * Static, so the column set can be built without an instance. The plain keys VENDOR,
    * ExtendPrice and Freight match what setVO and addChildren store on nodes; the "bb2." keys are
    * not written anywhere in this class.
    */
   public static ArrayList<ElementAttribute> getElementAttributes(boolean ep)
   {
	   
      ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

      ElementAttribute attribute = HyperElementTable.createClientProperty(VENDOR,  AccountingUtil.getString( "ApPrepayVO.VendorID" ),false, new VendorRenderer());
      attributes.add( attribute );
      
      attribute = HyperElementTable.createClientProperty( "bb2.pk.receiverItemNumber", WareHouseUtil.getString( "ReceiverItemTable.ID" ),false, new ReceiverItemTable.ReceiverItemDetailRenderer() );
      attributes.add( attribute );

      attribute = HyperElementTable.createClientProperty( "bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("ReceiverItemTable.Part"),
            false, new BB2PartWithoutPARenderer() );
      attributes.add( attribute );

      attribute = HyperElementTable.createClientProperty( "bb2.partType", WareHouseUtil.getString( "ReceiverItemTable.Type" ),false, new CenteredRenderer() );
      attributes.add( attribute );

      attribute = HyperElementTable.createClientProperty( "bb2.quantityReceived", WareHouseUtil.getString( "ReceiverItemTable.QtyRec" ),false, new ColorfulRenderer(
            Color.RED ) );
      attributes.add( attribute );

      attribute = HyperElementTable.createClientProperty( "bb2.costPerUnit", WareHouseUtil.getString( "ReceiverItemTable.CostUnit" ),false, new ControlledDecimalRenderer() );
      attributes.add( attribute );

      attribute = HyperElementTable.createClientProperty( "bb2.taxRate", WareHouseUtil.getString( "ReceiverItemTable.Tax" ),false, new RightRenderer() );
      attributes.add( attribute );

      attribute = HyperElementTable.createClientProperty( "bb2.discount", WareHouseUtil.getString( "ReceiverItemTable.Disc" ),false, new RightRenderer() );
      attributes.add( attribute );

      attribute = HyperElementTable.createClientProperty( ExtendPrice, WareHouseUtil.getString( "ReceiverItemTable.ExtPrice" ),false, new NumberwithTwoRenderer() );
      attributes.add( attribute );

      attribute = HyperElementTable.createClientProperty( "bb2.quantityTraced", WareHouseUtil.getString( "ReceiverItemTable.QtyTraced" ),false, new RightRenderer() );
      attributes.add( attribute );

      attribute = HyperElementTable.createClientProperty( "bb2.serial", WareHouseUtil.getString( "ReceiverItemTable.SerialID" ),false );
      attributes.add( attribute );

      attribute = HyperElementTable.createClientProperty( "bb2.status", WareHouseUtil.getString( "ReceiverItemTable.POStatus" ),false, new StatusRenderer() );
      attributes.add( attribute );

      attribute = HyperElementTable.createClientProperty( Freight, AccountingUtil.getString( "ReceiverItemTable.Freight" ),false );
      attributes.add( attribute );

      // With ep false, five prepayment columns are appended. Only prepayApplyCheck is created
      // editable, as a Boolean column, and isCellEditable narrows that further row by row.
      if( !ep )
      {
         attribute = HyperElementTable.createClientProperty( "appNumber", StringUtil.removeLastColon( AccountingUtil.getString( "ApPrepayUI.APPrepaynumber" ) ),false,
               new ApPrepayRenderer() );
         attributes.add( attribute );

         attribute = HyperElementTable.createClientProperty( "apPrepay", AccountingUtil.getString( "ApPrepayItemTable.Prepay" ) );
         attributes.add( attribute );

         attribute = HyperElementTable.createClientProperty( "apPrepayGl", AccountingUtil.getString( "ApPrepayItemTable.PrepayGL" ) );
         attributes.add( attribute );

         attribute = HyperElementTable.createClientProperty( "apPrepayApply", AccountingUtil.getString( "ApPrepayItemTable.APPrepayApply" ) );
         attributes.add( attribute );

         attribute = HyperElementTable.createClientProperty( "prepayApplyCheck", AccountingUtil.getString( "ArPrepayItemTable.Apply" ), true, Boolean.class );
         attributes.add( attribute );
      }

      return attributes;
   }
}
