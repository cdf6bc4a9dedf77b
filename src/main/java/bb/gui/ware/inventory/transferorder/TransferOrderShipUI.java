/*
 * Shows a window for shipping one transfer order. setVO fills the read-only header fields from a
 * ShippingResult and adds one TransferOrderShipItemPane per shipping item. The user then enters
 * the carrier, tracking, freight rate code, gross weight and freight total. The ship button checks
 * the freight total and builds a ShipperAgent through getAgent. It asks the server to create a
 * transfer shipper, opens that shipper in a tab of the main window and closes this window. setVO
 * must run first, because getAgent and retrieveVO both read the order number from the stored
 * result.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShippingItemResult;
import bb.common.ShippingResult;
import bb.common.TransferShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.browserpane.TransferOrderBrowserPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.transfershipper.TransferShipperDetailUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class TransferOrderShipUI extends ClientUI implements DetailUI {
	JPanel mainPane=new JPanel(new BorderLayout());
	ButtonPane buttonPane=ButtonPaneFactory.createButtonPane("help,refresh|okWithoutClose,addCancel");
	JPanel generalInfoPane=new JPanel(new TableLayoutEx(new double[]{-2.0,-1.0,-2.0,-1.0,-2.0,-1.0},new double[]{-2.0,-2.0},5,5));
	JPanel shipInfoPane=new JPanel(new TableLayoutEx(new double[]{-1.0,-1.0,-1.0,-1.0,-1.0},new double[]{-2.0,-2.0},5,5));
	JPanel centerPane=new JPanel(new BorderLayout());
	JPanel itemsPane=new JPanel(new VerticalLayout(5));
	JTextField txtChangeOrder=new DisplayTextField();
	TransferOrderBrowserPane txtTransferOrderNumber=new TransferOrderBrowserPane();
	JTextField txtCustomerName=new DisplayTextField();
	JTextField txtCustomerID=new DisplayTextField();
	JTextField txtPlacePort=new DisplayTextField();
    JTextField txtIncoterm=new DisplayTextField();
    JTextField txtCarrier=new JTextField();
    JTextField txtTrackingNumber=new JTextField();
    JTextField txtFreightRateCode=new JTextField();
    JTextField txtGrossWeight=new JTextField();
    /**
     * Starts at "0.000", so the freight check passes when the user leaves the field alone, and
     * getAgent then parses it as zero.
     */
    JTextField txtFreightTotal=new JTextField("0.000");
	/**
	 * Stays null until setVO gets a non-null result; getAgent and retrieveVO dereference it.
	 */
	ShippingResult result=null;
	public TransferOrderShipUI() {
		super();
		// Any failure while building the window is only printed, so the caller still gets a
		// window, possibly half built.
		try{
			init();
			this.setTitle(WareHouseUtil.getString("TransferOrderShipUI.ShipTransferOrder"));
			ClientUtil.setupWindow(this);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	private void init(){
		this.setLayout(new BorderLayout());
		this.generalInfoPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("OnLoanShipUI.General"),new Insets(0,10,7,10)));
		this.centerPane.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(103,101,98),new Color(148,145,140)));
		this.mainPane.setBorder(BorderFactory.createEmptyBorder(3,10,0,10));
		this.itemsPane.setBackground(Color.gray);
		this.itemsPane.setBorder(BorderFactory.createEmptyBorder(5,10,10,10));
		
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber")),"0,0");
		generalInfoPane.add(txtTransferOrderNumber,"1,0");
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.FromAddressId")),"2,0");
		generalInfoPane.add(txtCustomerID,"3,0");
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.FromAddressName")),"4,0");
		generalInfoPane.add(txtCustomerName,"5,0");
		
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.Incoterm")),"0,1");
		generalInfoPane.add(txtIncoterm,"1,1");
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.PlacePort")),"2,1");
		generalInfoPane.add(txtPlacePort,"3,1");
		
		shipInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.Carrier")),"0,0");
		shipInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.Tracking")),"1,0");
		shipInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.FreightRateCode")),"2,0");
		shipInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.GrossWeight")),"3,0");
		shipInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.FreightTotal")),"4,0");
		shipInfoPane.add(txtCarrier,"0,1");
		shipInfoPane.add(txtTrackingNumber,"1,1");
		shipInfoPane.add(txtFreightRateCode,"2,1");
		shipInfoPane.add(txtGrossWeight,"3,1");
		shipInfoPane.add(txtFreightTotal,"4,1");
		
		this.add(mainPane,"Center");
		this.add(buttonPane,"South");
		mainPane.add(generalInfoPane,"North");
		mainPane.add(centerPane,"Center");
		centerPane.add(shipInfoPane,"North");
		centerPane.add(new JScrollPane(itemsPane),"Center");
		buttonPane.getOkButton().setText(WareHouseUtil.getString("OnLoanShipUI.2Ship"));
		ClientUtil.addMouseEnteredRequesetFocusListener(buttonPane.getOkButton());
		buttonPane.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Disabled at once so a second click cannot create a second shipper while the
				// server call runs; the finally block turns it back on on every path, including
				// the early returns.
				buttonPane.getOkButton().setEnabled(false);
				try{
					
					// When the freight total fails the check, the method returns here before any
					// agent is built or the server is called.
					if(!ClientUtil.isDoubleDigit(WareHouseUtil.getString("OnLoanShipUI.FreightTotal"),txtFreightTotal ,TransferOrderShipUI.this)){
					return ;
					
					}
					ShipperAgent agent=getAgent();
					// getAgent already drops item panes with no details or a zero shipped total,
					// so an empty set means the user entered nothing to ship.
					if(agent.getItems().isEmpty()){
						CommonUI.showMessage(TransferOrderShipUI.this,WareHouseUtil.getString("OnLoanShipUI.NoItemstoShip"));
						return ;
					}
				    
					// The server returns only the new shipper's number, so the full shipper is
					// fetched in a second call before it is shown.
					String shipperNumber = WarehouseServerActionManager.getInstance().makeTransferOrderShipper(agent);
					
					TransferShipperVO shipperVo = WarehouseServerActionManager.getInstance().getTransferShipper(shipperNumber);
					TransferShipperDetailUI ui=new TransferShipperDetailUI();
					ui.setVO(shipperVo);
					AbstractMainUI.getInstance().showTab(ui);
					// Disposed only after the new shipper tab is shown; if any step above throws,
					// the window stays open with its input so the user can retry.
					TransferOrderShipUI.this.dispose();
				}catch(java.lang.NumberFormatException ex){
					ClientUtil.showMessage(null, CompanySettingsUtil.getString("AbstractImportDataFromFileUI.NumberFormatException"));
					return;
				}catch(Exception se){
					ClientUtil.showException(se);
				}finally{
					buttonPane.getOkButton().setEnabled(true);
				}
			}
		});
	}
	/**
	 * A null result is ignored. Item panes are appended without clearing itemsPane, so a second
	 * call adds a second set of panes.
	 */
	public void setVO(ShippingResult result){
		if(result==null) return ;
		this.result=result;
		this.setTitle(WareHouseUtil.getString("TransferOrderShipUI.ShipTransferOrder",result.getOrderNumber()));
        txtChangeOrder.setText(result.getChangOrder());
        txtCustomerID.setText(result.getCustomerId());
        txtCustomerName.setText(result.getCustomerName());
        txtIncoterm.setText(result.getIncoterm());
        txtPlacePort.setText(result.getPlacePort());
        txtTransferOrderNumber.setText(result.getOrderNumber());
        Collection items=result.getShippingItems();
        Iterator it =items.iterator();
        while(it.hasNext()){
        	ShippingItemResult item=(ShippingItemResult)it.next();
        	TransferOrderShipItemPane itemPane=new TransferOrderShipItemPane();
        	itemPane.setUIData(item);
        	itemsPane.add(itemPane);
        }
        
	}
	public ShipperAgent getAgent(){
		// Trims the window's text fields first, so values sent to the server carry no leading or
		// trailing spaces.
		ClientUtil.trimWindowTextFields(this);
		ShipperAgent agent=new ShipperAgent();
	    // getStringNumber output goes straight to the BigDecimal constructor; text that does not
	    // parse throws NumberFormatException, which the ship button's handler reports.
	    agent.setArFreight(new BigDecimal(ClientUtil.getStringNumber(txtFreightTotal.getText())));
	    agent.setCarrier(txtCarrier.getText());
	    agent.setFreightRateCode(txtFreightRateCode.getText());
	    agent.setGrossWeight(txtGrossWeight.getText());
	    agent.setOrderNumber(result.getOrderNumber());
	    agent.setTracking(txtTrackingNumber.getText());
	    Set<ShipperItemAgent> items=new HashSet<ShipperItemAgent>();
	    for(int i=0;i<itemsPane.getComponentCount();i++){
	    	// The cast holds because setVO is the only code shown that adds children to itemsPane,
	    	// and it adds only TransferOrderShipItemPane.
	    	TransferOrderShipItemPane itemPane=(TransferOrderShipItemPane)itemsPane.getComponent(i);
	    	ShipperItemAgent item=itemPane.getItemFromUI();
	        // compareTo ignores scale, so a total of 0.000 equals zero and the item is skipped
	        // just like one with no detail rows; only items with details and a non-zero total
	        // reach the set.
	        if(item.getShipperItemDetails().isEmpty()||item.getTotalShippedQty().compareTo(new BigDecimal(0))==0) continue;
	    	items.add(item);
	    }
	    agent.setItems(items);
	    agent.refresh();
	    return agent;
	}
	/**
	 * No lookup by key is supported here; the method always returns null.
	 */
	public Object getLookUpPK(String text) {
        return null;
    }
    /**
     * The key is ignored; the shipping result is reloaded from the server by the order number of
     * the stored result.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
    
        return WarehouseServerActionManager.getInstance().getTransferOrderShippingResult(result.getOrderNumber());
    }
}
