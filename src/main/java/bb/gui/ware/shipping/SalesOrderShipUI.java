/*
 * Lets a user ship the items of one sales order. setVO fills the read-only header from a
 * ShippingResult, reads the customer's credit-limit and hold flags, and builds one
 * SalesOrderShipItemPane per shipping item inside a scrolling vertical pane. The ship button runs
 * these steps in order: getAgent gathers the header fields and each item pane's entries into a
 * ShipperAgent, the customer hold and credit limit are checked again, part holds are checked, and
 * the server is asked to make the shipper. The shared field result must be set by setVO before the
 * window is shown, shipped or refreshed. shipperNumber decides whether the resulting tab is a new
 * shipper view or the update view of an existing shipper.
 */
package bb.gui.ware.shipping;

import bb.common.BB2Part;
import bb.common.CustomerCLimitResult;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderItemVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperVO;
import bb.common.ShippingItemResult;
import bb.common.ShippingResult;
import bb.common.ToolBasicInfo;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayout;
import bb.gui.swing.VerticalLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Ships the items of a sales order
 */
public class SalesOrderShipUI extends ClientUI implements DetailUI {
   BorderLayout layout = new BorderLayout();
   JPanel mainPane = new JPanel();
   ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh@false|okWithoutClose,addCancel");
   
   //upper part
   BorderLayout mainPaneLayout = new BorderLayout();
   JPanel generalInfoPane = new JPanel();  
   JPanel centerPane = new JPanel();
   BorderLayout centerPaneLayout = new BorderLayout();
   
   GridLayout gridLayout1 = new GridLayout();
   JPanel jPanel1 = new JPanel();
   JPanel jPanel2 = new JPanel();
   JPanel jPanel3 = new JPanel();
   TableLayout borderLayout1 = new TableLayout(10,5);
   TableLayout borderLayout2 = new TableLayout(10,5);
   TableLayout borderLayout3 = new TableLayout(10,5);
   JLabel jLabel1 = new JLabel();
   JPanel soPane = new JPanel();
   JLabel jLabel2 = new JLabel();
   JTextField txtChangeOrder = new JTextField();
   BorderLayout borderLayout4 = new BorderLayout();
   JTextField txtSONumber = new JTextField();
   JButton btnSODetail = new BrowserButton();
   JLabel jLabel3 = new JLabel();
   JPanel customerPane = new JPanel();
   JLabel jLabel4 = new JLabel();   
   DisplayTextField txtCustomerName = new DisplayTextField();
   BorderLayout borderLayout5 = new BorderLayout();
   JTextField txtCustomerID = new JTextField();
   JButton btnCustomerDetail = new BrowserButton();
   JLabel jLabel5 = new JLabel();
   JPanel incotermPane = new JPanel();
   JLabel jLabel6 = new JLabel();
   JTextField txtPlacePort = new JTextField();
   BorderLayout borderLayout6 = new BorderLayout();
   JTextField txtIncoterm = new JTextField();
   JButton btnIncotermDetail = new BrowserButton();
   
   // center pane
   JPanel jPanel4 = new JPanel(); 
   JScrollPane scroll = new JScrollPane();
   JPanel pane = new JPanel(new VerticalLayout(5));     
   GridLayout gridLayout2 = new GridLayout();               
      
   JPanel jPanel5 = new JPanel();
   JPanel jPanel6 = new JPanel();   
   JPanel jPanel7 = new JPanel();    
   JPanel jPanel8 = new JPanel();   
   JPanel jPanel9 = new JPanel();
   JPanel shipViaPane = new JPanel(new BorderLayout());
   BorderLayout borderLayout7 = new BorderLayout();      
   BorderLayout borderLayout8 = new BorderLayout();
   BorderLayout borderLayout9 = new BorderLayout();
   BorderLayout borderLayout10 = new BorderLayout();
   BorderLayout borderLayout11 = new BorderLayout();
   JLabel jLabel7 = new JLabel();
   JTextField txtCarrier = new JTextField();
   JLabel lbShipVia = new JLabel();
   JTextField txtShipVia = new JTextField();
   JLabel jLabel8 = new JLabel();
   JTextField txtTrackingNumber = new JTextField();
   JLabel jLabel9 = new JLabel();
   JTextField txtFreightRateCode = new JTextField();
   JLabel jLabel10 = new JLabel();
   JTextField txtGrossWeight = new JTextField();
   JLabel jLabel11 = new JLabel();
   /**
    * Starts at a numeric value, so the freight check in getAgent passes when the user never
    * touches this field.
    */
   JTextField txtFreightTotal = new JTextField("0.0000");
  
   /**
    * Null until setVO runs; getAgent, checkPartHold and retrieveVO all read the order number from
    * it.
    */
   ShippingResult result = null;   
   /**
    * Null means a brand-new shipper is being made; otherwise it names an existing shipper, which
    * is passed to the item panes and chooses the update tab after shipping.
    */
   String shipperNumber = null;
   
   /**
    * Makes sure the freight question is asked at most once per window, even if the window is shown
    * again.
    */
   private boolean isFirstTimeSetUpFreight = true;
   
   /**
    * Credit-limit and hold flags from the latest isCustomerHold call; setVO fills them and the
    * ship button reloads them.
    */
   boolean isTotalDue = false;
   boolean isHold = false;
   
   /**
    * Ship All
    */
   private JCheckBox cbShipALL = new JCheckBox();


   /**
    * init must build the components before the listener and setupWindow use them.
    */
   public SalesOrderShipUI() {
      init();     
      // On first display, offers to copy the order's freight into the freight total; for a freight
      // of 12.5 the text shown and copied comes from getNumberString(freight, 2).
      addComponentListener(new ComponentAdapter() {
         public void componentShown(ComponentEvent e) {
           // If the window is shown before setVO, the flag stays set, so a later showing can still
           // ask.
           if(result!=null && isFirstTimeSetUpFreight){
             // Cleared before the question is asked, so answering No does not bring the prompt
             // back on the next showing.
             isFirstTimeSetUpFreight=false;
             // compareTo is used rather than equals so that a zero with any scale, such as 0.00,
             // counts as no freight.
             boolean hasFreight=result.getFreight().compareTo(BigDecimal.ZERO)!=0; 
             if(hasFreight){        
               String soFreight=ClientUtil.getNumberString(result.getFreight(),2);
               String text= result.getOrderNumber()+" "+WareHouseUtil.getString("PurchaseOrderReceiveUI.freightis")+" "+soFreight+WareHouseUtil.getString("PurchaseOrderReceiveUI.Useit");
               int answer=CommonUI.showWarningConfirm(SalesOrderShipUI.this,text,JOptionPane.YES_NO_OPTION);
               if(answer==JOptionPane.YES_OPTION){
                 txtFreightTotal.setText(soFreight);
               }                                             
             }
           }
         }
      });     
      ClientUtil.setupWindow(this);
   }
   
   public void setVO(ShippingResult result){
	   // A null result is ignored and whatever the window already shows is kept.
	   if(result==null){
		   return;
	   }
      this.result = result;
      setTitle(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.ShipSalesOrder")+result.getOrderNumber()+"'");
      txtChangeOrder.setText(result.getChangOrder());
      txtCustomerID.setText(result.getCustomerId());
      txtCustomerName.setText(result.getCustomerName());
      txtIncoterm.setText(result.getIncoterm());
      txtPlacePort.setText(result.getPlacePort());          
      txtSONumber.setText(result.getOrderNumber());
      try {
         // If this lookup throws, the error is shown but setup goes on, and both flags keep their
         // earlier values.
         CustomerCLimitResult customerCLimitResult = AddressServerActionManager.getInstance().isCustomerHold(txtCustomerID.getText());
         if (customerCLimitResult != null) {
            isTotalDue = customerCLimitResult.isCclimit();
            isHold = customerCLimitResult.isCHold();
         }
      } catch (ServerActionException e) {
         ClientUtil.showException(e);
      }
      // The hold check runs after the credit-limit check, so when both apply the hold tooltip is
      // the one left on the field.
      if (isTotalDue) {
         txtCustomerID.setBackground(Color.red);
         txtCustomerID.setBorder(null);
         txtCustomerID.setToolTipText(SalesUtil.getString("SalesOrderUI.Customerovercreditlimit"));
      }
      if (isHold) {
         txtCustomerID.setBackground(Color.red);
         txtCustomerID.setBorder(null);
         txtCustomerID.setToolTipText(SalesUtil.getString("SalesOrderUI.CustomerIsHold"));
      }
      Collection items=result.getShippingItems();
		 // Removing the old panes first means a second setVO call replaces the item list instead
		 // of appending to it.
		 pane.removeAll();
		 Iterator it=items.iterator();
		 while(it.hasNext()){
			 ShippingItemResult item=(ShippingItemResult)it.next();
			 SalesOrderShipItemPane itemPane=new SalesOrderShipItemPane();
			 // Each item pane gets the order number so it can work on its own sales order line.
			 itemPane.setUIData(item,result.getOrderNumber());
			 pane.add(itemPane);
		 }
		 // revalidate is needed because children were added to a pane that may already be laid
		 // out.
		 pane.revalidate();
      ClientUtil.scrollOnTop(scroll);
      WindowUtil.setBackground(scroll);
      
      // Ship All stays disabled while tracking is enabled; nothing here enables it again.
      if(CompanySettingServerActionManager.getInstance().isEnableTracking()){
		  cbShipALL.setEnabled(false);
      }
   } 
   
   /**
    * Call after setVO, because setVO rebuilds the item panes and new panes would not get the
    * number.
    */
   public void setShipperNumber(String shipperNumber){
     this.shipperNumber=shipperNumber;
     for(int i=0; i<pane.getComponentCount();i++){
       if(pane.getComponent(i) instanceof SalesOrderShipItemPane)
       ((SalesOrderShipItemPane)pane.getComponent(i)).setShipperNumber(shipperNumber);
     }
   }
   
   /**
    * Returns null when the freight total is not a valid number; otherwise builds the agent from
    * the header fields and the item panes that actually ship something.
    */
   private ShipperAgent getAgent(){
      // Text fields are trimmed first so stray spaces do not fail the number check or reach the
      // agent.
      ClientUtil.trimWindowTextFields(this);
      if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.FreightTotal"), txtFreightTotal, this)) {
        return null;
      }
      ShipperAgent agent=new ShipperAgent(); 
      // Grouping commas are stripped before parsing, so "1,234.50" becomes 1234.50.
      agent.setArFreight(new BigDecimal(txtFreightTotal.getText().replaceAll(",","")));
      agent.setCarrier(txtCarrier.getText()); 
      agent.setFreightRateCode(txtFreightRateCode.getText()); 
      agent.setGrossWeight(txtGrossWeight.getText());
      agent.setOrderNumber(result.getOrderNumber());
      agent.setTracking(txtTrackingNumber.getText());
      agent.setShipVia(txtShipVia.getText());
      
      Set<ShipperItemAgent> items=new HashSet<ShipperItemAgent>(); 
      for(int i=0; i<pane.getComponentCount();i++){
        // The cast relies on setVO putting only SalesOrderShipItemPane children into pane.
        SalesOrderShipItemPane itemPane=(SalesOrderShipItemPane)pane.getComponent(i);
        ShipperItemAgent item=itemPane.getItemFromUI();
        // An item is left out when it has no detail rows or its total shipped quantity is zero in
        // any scale; if every item is left out, the ship button reports there is nothing to ship.
        if (item.getShipperItemDetails().isEmpty() || item.getTotalShippedQty().compareTo(new BigDecimal(0))==0) {
         continue;
        }
        items.add(item); 
      }      
      agent.setItems(items);
      agent.refresh();
      return agent;
   }

   /**
    * init components
    */
   private void init() {
      // Builds the window: a three-column header (order and change order, customer, incoterm), a
      // row of six ship-via fields, and the scrolling list of item panes, with the buttons along
      // the bottom.
      mainPane.setLayout(mainPaneLayout);     
      centerPane.setLayout(centerPaneLayout);           
      generalInfoPane.setLayout(gridLayout1);     
      jPanel3.setLayout(borderLayout1);
      jPanel2.setLayout(borderLayout2);
      jPanel1.setLayout(borderLayout3);
      jLabel1.setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.CO"));      
      jLabel2.setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.SO"));
      txtChangeOrder.setEditable(false);      
      txtChangeOrder.setText("");
      soPane.setLayout(borderLayout4);
      btnSODetail.setText("");
      txtSONumber.setEditable(false);
      txtSONumber.setText("");
      gridLayout1.setHgap(10);      
      jLabel3.setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.CustomerID"));      
      jLabel4.setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.CustomerName"));      
      customerPane.setLayout(borderLayout5);
      btnCustomerDetail.setText("");      
      txtCustomerID.setEditable(false);
      txtCustomerID.setText("");
      jLabel5.setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.Incoterm"));      
      jLabel6.setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.PlacePort"));
      txtPlacePort.setEditable(false);
      txtPlacePort.setText("");      
      incotermPane.setLayout(borderLayout6);
      btnIncotermDetail.setText(""); 
      txtIncoterm.setEditable(false);
      txtIncoterm.setText("");     

      //center pane
      mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
      layout.setVgap(0);
      mainPaneLayout.setVgap(5);
      centerPaneLayout.setVgap(3);
      jPanel4.setLayout(gridLayout2);     
      jPanel5.setLayout(borderLayout7); 
      jPanel9.setLayout(borderLayout8);
      jPanel8.setLayout(borderLayout9);
      jPanel7.setLayout(borderLayout10);
      jPanel6.setLayout(borderLayout11);      
      jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel7.setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.Carrier"));             
      txtCarrier.setText("");
      jLabel8.setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.Tracking"));
      lbShipVia.setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.ShipVia"));
      lbShipVia.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel8.setHorizontalAlignment(SwingConstants.CENTER);                 
      txtTrackingNumber.setText("");
      jLabel9.setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.FreightRateCode"));
      jLabel9.setHorizontalAlignment(SwingConstants.CENTER);           
      txtFreightRateCode.setText("");
      jLabel10.setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.GrossWeight"));
      jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
      txtGrossWeight.setText("");
      jLabel11.setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.FreightTotal"));
      jLabel11.setHorizontalAlignment(SwingConstants.CENTER); 
      gridLayout2.setHgap(10);
      pane.setBackground(Color.gray);
      pane.setBorder(BorderFactory.createEmptyBorder(3,10,10,10));
      this.add(mainPane, BorderLayout.CENTER);
      this.add(buttonPane, BorderLayout.SOUTH);
      mainPane.add(generalInfoPane, BorderLayout.NORTH);
      mainPane.add(centerPane, BorderLayout.CENTER);    
      centerPane.add(jPanel4, BorderLayout.NORTH); 
      centerPane.add(scroll, BorderLayout.CENTER);
      // The item panes live in pane, so pane becomes the scroll view and setVO only needs to fill
      // pane.
      scroll.getViewport().add(pane);
      // Scrolls ten pixels per wheel or arrow step instead of the default single pixel.
      scroll.getVerticalScrollBar().setUnitIncrement(10);

      generalInfoPane.add(jPanel3, null);
      jPanel3.add(jLabel2, null);
      jPanel3.add(soPane, null);
      jPanel3.add(jLabel1, null);
      jPanel3.add(txtChangeOrder, null);
      generalInfoPane.add(jPanel2, null);
      jPanel2.add(jLabel3, null);
      jPanel2.add(customerPane, null);
      jPanel2.add(jLabel4, null);
      jPanel2.add(txtCustomerName, null);
      generalInfoPane.add(jPanel1, null);
      jPanel1.add(jLabel5, null);
      jPanel1.add(incotermPane, null);
      jPanel1.add(jLabel6, null);
      jPanel1.add(txtPlacePort, null);
      soPane.add(txtSONumber, BorderLayout.CENTER);
      soPane.add(btnSODetail, BorderLayout.EAST);      
      customerPane.add(txtCustomerID, BorderLayout.CENTER);
      customerPane.add(btnCustomerDetail, BorderLayout.EAST);
      incotermPane.add(txtIncoterm, BorderLayout.CENTER);
      incotermPane.add(btnIncotermDetail, BorderLayout.EAST); 
      //center pane 
      jPanel5.add(jLabel7, BorderLayout.NORTH);
      jPanel5.add(txtCarrier, BorderLayout.CENTER); 
      shipViaPane.add(lbShipVia, BorderLayout.NORTH);
      shipViaPane.add(txtShipVia);
      jPanel4.add(shipViaPane);
      jPanel4.add(jPanel5, null); 
      jPanel4.add(jPanel9, null); 
      jPanel4.add(jPanel8, null);
      jPanel4.add(jPanel7, null);
      jPanel4.add(jPanel6, null); 
      jPanel9.add(jLabel8, BorderLayout.NORTH);
      jPanel9.add(txtTrackingNumber, BorderLayout.CENTER);
      jPanel8.add(jLabel9, BorderLayout.NORTH);
      jPanel8.add(txtFreightRateCode, BorderLayout.CENTER);
      jPanel7.add(jLabel10, BorderLayout.NORTH);
      jPanel7.add(txtGrossWeight, BorderLayout.CENTER);
      jPanel6.add(jLabel11, BorderLayout.NORTH);
      jPanel6.add(txtFreightTotal, BorderLayout.CENTER);  
      
      
      cbShipALL.setText(WareHouseUtil.getString("SalesOrderShipUI.ShipALL"));
      // Ship All sits inside the button pane rather than in the item area.
      buttonPane.getRightLeftButtonPane().add(cbShipALL);

      // customer
      btnCustomerDetail.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            // The three browser buttons open the customer, sales order or incoterm named by the
            // text currently in the matching field.
            CVAddressActionManager.showCustomerVendorAddress(SalesOrderShipUI.this, txtCustomerID.getText(), false);
         }
      });
      // sales order
      btnSODetail.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            SalesOrderActionManager.showSalesOrder(SalesOrderShipUI.this, txtSONumber.getText());
         }
      });
      // incoterm
      btnIncotermDetail.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            IncotermActionManager.showIncoterm(SalesOrderShipUI.this, txtIncoterm.getText());
         }
      });

      //OK Button event
      buttonPane.getOkButton().setText(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.2Ship"));
      ClientUtil.addMouseEnteredRequesetFocusListener(buttonPane.getOkButton());
      // Runs the whole ship sequence; each early return leaves the window open so the user can
      // correct the input.
      buttonPane.getOkButton().addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            // Disabled for the whole request so a second click cannot submit the shipper twice;
            // the finally block enables it again on every path.
            buttonPane.getOkButton().setEnabled(false);
            ShipperAgent agent;
            try {
               agent = getAgent();
               if(agent==null){
                 return; 
               }
               
               // An agent with no items means every pane was skipped in getAgent for lacking
               // details or quantity.
               if (agent.getItems().isEmpty()) {
                  CommonUI.showMessage(SalesOrderShipUI.this, WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.Norecordstoship"));
                  return;
               }
               // The customer status is read again because it may have changed since setVO; this
               // local result hides the ShippingResult field inside this method.
               CustomerCLimitResult result = AddressServerActionManager.getInstance().isCustomerHold(txtCustomerID.getText());
               if (result != null) {
                  isTotalDue = result.isCclimit();
                  isHold = result.isCHold();
               }
               // A held customer stops shipping outright, while a customer over the credit limit
               // only needs a Yes to go on.
               if (isHold) {
                  CommonUI.showMessage(SalesOrderShipUI.this,SalesUtil.getString("SalesOrderUI.CustomerIsHold")+","+SalesUtil.getString("SalesOrderUI.CantShipPleaseContactAccounting"));
                  return;
               } else if (isTotalDue) {
                  int option = CommonUI.showWarningConfirm(SalesOrderShipUI.this,SalesUtil.getString("SalesOrderUI.Customerovercreditlimit")+","+SalesUtil.getString("SalesOrderAddPane.Continue"), JOptionPane.YES_NO_OPTION);
                  if (option != JOptionPane.YES_OPTION) {
                     return;
                  }
               }
               // checkPartHold returns false both when a lookup fails and when the user declines
               // to ship held parts.
               if(!checkPartHold(agent)){
            	   return;
               }
               // The server makes the shipper from the agent and returns the new shipper's number.
               String sn=WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);
               if(shipperNumber==null){//open a new tab to show the shipper
                 ShipperVO shipperVo=WarehouseServerActionManager.getInstance().getShipperById(sn);
                 ShipperUI ui=new ShipperUI();
                 ui.setVO(shipperVo);
                 AbstractMainUI.getInstance().showTab(ui);
               }else{
                 // For an existing shipper, the update view is opened for the stored shipper
                 // number instead of loading the returned one.
                 AbstractMainUI.getInstance().showTab(ShipperActionManager.createUpdateUI(SalesOrderShipUI.this,shipperNumber));
               }                                            
			   // The window closes only after the shipper has been made and its tab shown.
			   dispose();
            } catch(ServerActionException se){
               // Only server action failures are caught here; the button is enabled again by
               // finally in either case.
               ClientUtil.showException(SalesOrderShipUI.this,se);
            } finally {
               buttonPane.getOkButton().setEnabled(true);
            }
            
         }
      });
      
      cbShipALL.addActionListener(new ActionListener() {
		
		public void actionPerformed(ActionEvent e) {
			shipAll();
		}
	});
   }
   
   /**
    * A checked box fills every item with its unshipped quantity, and an unchecked box clears every
    * item to zero.
    */
   private void shipAll(){
	   if(cbShipALL.isSelected()){
		   setValueToTable(false);
	   }else{
		   setValueToTable(true);
	   }
   }
   
   /**
    * For each item pane, either sets its single quantity field or spreads its unshipped quantity
    * over the rows of its location table, filling each row up to that row's on-hand stock.
    */
   private void setValueToTable(boolean isClear){
	   for (int i = 0; i < pane.getComponentCount(); i++) {
		   SalesOrderShipItemPane itemPane=(SalesOrderShipItemPane)pane.getComponent(i);
		   // Item panes without a locations pane are left as they are.
		   if(itemPane==null || itemPane.locationsPane == null){
			   continue;			   
		   }
		   BigDecimal qtyUnShip = itemPane.getQtyNushiped();
		   // An NA locations pane has a single quantity field and no table, so it gets the whole
		   // unshipped quantity or zero directly.
		   if(itemPane.locationsPane.isNA()){
			   if(isClear){
				   itemPane.locationsPane.getQtyTextField().setText(ClientUtil.getNumberString(BigDecimal.ZERO));
			   } else {
				   itemPane.locationsPane.getQtyTextField().setText(ClientUtil.getNumberString(qtyUnShip));
			   }
			   continue;
		   }
		   
		   HyperElementTable shipTable = itemPane.locationsPane.getTable();
		   if(shipTable==null){
			   continue;
		   }		
		   // Rows are visited in the order getAllElementsReverse returns them, and both passes
		   // below use that same order.
		   List<BB2Node> list = shipTable.getDataBox().getAllElementsReverse(); 
		   BigDecimal qtyTotalInput= BigDecimal.ZERO;
		   for (BB2Node node : list) {
			   if(node==null){
				   continue;
			   }
			   BigDecimal newQty = (BigDecimal)node.getClientProperty("newQtyShipped");
			   if(newQty != null ) {
				   qtyTotalInput = qtyTotalInput.add(newQty); 
			   }
		   }
		   
		   // leave out the quantities already entered
		   qtyUnShip = qtyUnShip.subtract(qtyTotalInput); 
		   // Example fill: 10 unshipped, and row A already holds 3, so 7 remain; row A adds back
		   // its 3 to make 10, but its on-hand is 6, so A gets 6 and 4 remain; row B, with on-hand
		   // 8, gets 4 and 0 remain.
		   for (BB2Node  node : list) {
			   if(node==null){
				   continue;
			   }
			   
			   // Clearing sets every row to zero, whatever the remaining quantity is.
			   if(isClear){
				   node.putClientProperty("newQtyShipped",BigDecimal.ZERO);
				   continue;
			   }
			   
			   BigDecimal onHand = (BigDecimal)node.getClientProperty("bb2.onHandQuantity");
			   // Once nothing remains, later rows keep what they already hold; if the entered rows
			   // already cover the unshipped quantity, no row changes.
			   if(qtyUnShip.compareTo(BigDecimal.ZERO) <= 0){
				   break;
			   }
			   BigDecimal newQty = (BigDecimal)node.getClientProperty("newQtyShipped");
			   if(newQty == null) {
				   newQty = BigDecimal.ZERO;
			   }
			   // The row's earlier entry is added back because this row's value is about to be
			   // overwritten, so that amount would otherwise be counted twice.
			   qtyUnShip = qtyUnShip.add(newQty);
			   
			   // A row takes all that remains only when its on-hand is strictly larger; with an
			   // equal on-hand it takes its on-hand, and 0 remains.
			   if(onHand.compareTo(qtyUnShip) > 0){   
				   node.putClientProperty("newQtyShipped", qtyUnShip);
				   qtyUnShip = BigDecimal.ZERO;
			   } else {
				   node.putClientProperty("newQtyShipped", onHand);
				   qtyUnShip = qtyUnShip.subtract(onHand);
			   }
		   }
	   } 
   }
   
   /** Part Hold */
   private boolean checkPartHold(ShipperAgent agent) { 
	   // Looks up each shipped item's sales order line and its part or tool record, and collects
	   // those with a non-empty hold value.
	   ArrayList<BB2Part> holdParts = new ArrayList<BB2Part>();
	   try{
		   Iterator<ShipperItemAgent> it=agent.getItems().iterator();
		   while(it.hasNext()){
			   ShipperItemAgent itemAgent=it.next();
			   // Items are matched by order number and item number, so result must already be set.
			   SalesOrderItemPK pk=new SalesOrderItemPK(result.getOrderNumber(),itemAgent.getItemNumber());
			   SalesOrderItemVO item=SalesServerActionManager.getInstance().getSalesOrderItemByPk(pk); 
			   // Lines that cannot be found, and lines whose part number is NA, are skipped
			   // without a hold check.
			   if (item == null || "NA".equalsIgnoreCase(item.getPartNumber())) {
                   continue;
			   }
			   PartPK partPk=new PartPK(item.getPartNumber(),item.getPartType());
			   // INVENTORY parts are checked through the engineering part record; parts from any
			   // other source are checked through the tool record.
			   if ("INVENTORY".equalsIgnoreCase(item.getPartFrom())) {
				   PartBasicInfo info = EngServerActionManager.getInstance().getPartBasicInfo(partPk);
				   if(!"".equalsIgnoreCase(info.getHold())){ 
					   holdParts.add(new BB2Part(partPk, item.getPartFrom()));
				   }
			   	} else {
				   ToolBasicInfo info = ManServerActionManager.getInstance().getToolBasicInfo(partPk);
				   if(!"".equalsIgnoreCase(info.getHold())){
					   holdParts.add(new BB2Part(partPk, item.getPartFrom()));   
				   }
			   }
			 }
	   	} catch (Exception e) {
	   		ClientUtil.showException(this, e);
	   		return false;
	   	}
		
	   // When some parts are held, the user sees them all and decides whether to ship anyway.
	   if (!holdParts.isEmpty()) {
		   String message = EngineeringUtil.getString("Partshold,continue");
		   Iterator pit = holdParts.iterator();
		   while (pit.hasNext()) {
			   BB2Part part = (BB2Part) pit.next();
			   // Each held part adds a line of part number, part type and source, separated by
			   // commas.
			   message += "\n" + part.getPartNumber() + "," + part.getPartType() + "," + part.getPartFrom(); 
		   } 
		   
		   boolean option = CommonUI.showYesNoConfirm(this, message);
		   if (!option) {
			   return false;
		   } 
	   } 
	   return true; 
   }

   /**
    * Ignores the key and reloads the shipping result for the order already shown, so setVO must
    * have run first.
    */
   public Object retrieveVO(Object key) throws ServerActionException  {   
		return WarehouseServerActionManager.getInstance().getSalesOrderShippingResult(result.getOrderNumber());
   }

   /**
    * Returns null for every lookup text.
    */
   public Object getLookUpPK(String text) {
      return null;
   }   
}
