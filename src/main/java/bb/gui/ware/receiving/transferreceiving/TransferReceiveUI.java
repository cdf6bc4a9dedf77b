/*
 * Receives a transfer shipper into inventory. setVO loads a ReceivingResult, fills the header
 * fields and builds one TransferReceiveItemPane for each receiving item. The item panes are
 * stacked in a scrolling panel and grouped by part in itemPanes. When the window is first shown
 * with a result loaded, a nonzero freight from the result can be copied into the freight field.
 * The receive button calls getAgent, which turns the header fields and every item pane into a
 * ReceiverAgent, and sends that agent to makeTransferReceiver. It then opens either the new
 * receivers or, when setReceiverNumber was called, the update wizard for that receiver, and closes
 * the window.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.BB2Part;
import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceivingItemResult;
import bb.common.ReceivingResult;
import bb.common.TransferReceiverListResult;
import bb.common.TransferReceiverVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.ShipperBrowserPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.OnLoanReceiveItemPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class TransferReceiveUI extends ClientUI implements DetailUI{
    JPanel mainPane = new JPanel();
    /**
     * The spec string lists the buttons. Only the OK button is wired in this class, in init, where
     * it is relabelled as the receive button.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|okwithoutclose,addCancel");
    BorderLayout mainPaneLayout = new BorderLayout();
    
    // -2.0 = preferred size, -1.0 = fill remaining space
    double[] rows = {-2.0};
    /**
     * Ten columns, of which components go only into columns 0, 1 and 6 to 9, so columns 2 to 5
     * stay empty. The last (-1.0) column takes the spare width, which goes to the from-address
     * name field.
     */
    double[] columns = {-2.0,-2.0,-2.0,-2.0,-2.0,-2.0,-2.0,-2.0,-2.0,-1.0};
    TableLayoutEx generalInfoPaneLayout = new TableLayoutEx(columns, rows);
    
    double[] southRows = {-2.0};
    /**
     * The freight label and field take columns 0 and 1; columns 2 to 5 receive no component.
     */
    double[] southColumns = {-2.0,-1.0,-2.0,-1.0,-2.0,-1.0};
    TableLayoutEx generalSouthPaneLayout = new TableLayoutEx(southColumns, southRows,5,0);

    JPanel generalInfoPane = new JPanel(new BorderLayout(0,10));
    JPanel centerPane = new JPanel();
    BorderLayout centerPaneLayout = new BorderLayout();
    DisplayTextField txtChangeOrder = new DisplayTextField();
    ShipperBrowserPane txtTransferShiperNumber = new ShipperBrowserPane();
    DisplayTextField txtCustomerName = new DisplayTextField();
    AddressBrowserPane txtCustomer = new AddressBrowserPane(Constant.CVAddressType.CUSTOMER);
    JScrollPane scroll = new JScrollPane();
    JPanel pane = new JPanel();
    VerticalLayout paneLayout = new VerticalLayout(5);
    private ReceivingResult result = null;
    
    JLabel lbSep = new JLabel();
    JTextField txtCustomerShipper = new JTextField();
    JDatePicker txtShipDate = new JDatePicker();
    JLabel lbInvoiceNumber = new JLabel();
    JTextField txtInvoiceNumber = new JTextField();
    JLabel lbInvoiceDate = new JLabel();
    JDatePicker txtInvoiceDate = new JDatePicker();
    /**
     * Starts at a zero value, which getAgent parses after stripping commas.
     */
    JTextField txtFreight = new JTextField("0.0000");
    
    /**
     * Receiving-item panes grouped by part, keyed by part pk plus partFrom. A key holds more than
     * one pane when the result has several items for the same part. Lookups depend on BB2Part
     * equality.
     */
    HashMap<BB2Part,ArrayList> itemPanes = new HashMap<BB2Part,ArrayList>();
    /**
     * Set by setReceiverNumber. When it is non-null, a successful receive opens the update wizard
     * for this receiver instead of showing the new receivers.
     */
    private String receiverNumber;
    /**
     * Limits the freight prompt to at most one appearance per window. It is cleared only when the
     * window is shown while a result is already loaded.
     */
    private boolean isFirstTimeSetUpFreight = true;
    public TransferReceiveUI()
    {
        init();    
        ClientUtil.setupWindow(this);
        addComponentListener(new ComponentAdapter()
        {
            public void componentShown(ComponentEvent e)
            {
                // If the window is shown before setVO, the flag stays true and the prompt waits
                // for a later show.
                if(result!=null && isFirstTimeSetUpFreight)
                {
                	// Cleared before the dialog opens, so any show events during or after the
                	// prompt skip it.
                	isFirstTimeSetUpFreight = false;   
                	// compareTo ignores scale, so a freight of 0.00 counts as no freight.
                	boolean hasFreight = result.getFreight().compareTo(BigDecimal.ZERO)!=0;
                	  if(hasFreight)
                	  {
                		  // The same formatted text appears in the question and goes into the
                		  // field on Yes.
                		  String freight = ClientUtil.getNumberString(result.getFreight(), 2);
                		  String text = result.getOrderNumber() + " " +WareHouseUtil.getString("PurchaseOrderReceiveUI.freightis") + " "+ freight + WareHouseUtil.getString("PurchaseOrderReceiveUI.Useit");
                          int answer = CommonUI.showWarningConfirm(TransferReceiveUI.this, text,JOptionPane.YES_NO_OPTION );
                          if(answer == JOptionPane.YES_OPTION)
                          {
                        	  // Only Yes overwrites the field; No keeps the default or typed
                        	  // freight.
                        	  txtFreight.setText(freight);
                          }                    	
                	  }
                }
            }
        });
    }    
    
    /**
     * A null result is ignored and leaves the window unchanged. The result's vendor id and name
     * fill the from-address fields, and its order number fills the shipper number and the title.
     */
    public void setVO(ReceivingResult result)
    {
    	if(result==null)
    		return;
    	this.result = result;
        setTitle(WareHouseUtil.getString("TransferReceiveUI.RecieveTransferShipper",result.getOrderNumber()));
        txtChangeOrder.setText(result.getChangeOrder());
        txtCustomer.setText(result.getVendorId());
        txtCustomerName.setText(result.getVendorName());
        txtTransferShiperNumber.setText(result.getOrderNumber());
        Collection items = result.getReceivingItems();
        // The item panes and itemPanes are rebuilt, replacing those from any earlier call.
        pane.removeAll();
        itemPanes.clear();
        Iterator it = items.iterator();
        while(it.hasNext())
        {
            ReceivingItemResult item = (ReceivingItemResult)it.next();
            TransferReceiveItemPane itemPane = new TransferReceiveItemPane();
            ClientUtil.setTextFieldBorderAndTextAreaAction(itemPane);
            itemPane.setUIData(item);
            // Items with the same part pk and the same partFrom share one list.
            BB2Part part = new BB2Part(item.getPartPk(),item.getPartFrom());
            if (itemPanes.get(part)==null)
            {
            	ArrayList list = new ArrayList();
                list.add(itemPane);
                itemPanes.put(part,list);
            }
            else
            	itemPanes.get(part).add(itemPane);
            // The component order in pane follows the iteration order of getReceivingItems.
            // getAgent and setReceiverNumber walk these components by index.
            pane.add(itemPane);
        }
        // The panel's children were replaced after layout, so it must be laid out again.
        pane.revalidate();
        ClientUtil.scrollOnTop(scroll);
        WindowUtil.setBackground(scroll);
    }
    
    /**
     * Stores the number for the receive handler. It passes the number only to item panes that are
     * OnLoanReceiveItemPane instances. Call it after setVO, because panes built by a later setVO
     * do not get the number.
     */
    public void setReceiverNumber(String receiverNumber)
    {
    	this.receiverNumber = receiverNumber;
        for(int i=0; i<pane.getComponentCount();i++)
            if(pane.getComponent(i) instanceof OnLoanReceiveItemPane)
            {
                ((OnLoanReceiveItemPane)pane.getComponent(i)).setReceiverNumber(receiverNumber);
            }        	
    	
    }
    
    /**
     * Returns null when the freight text fails the numeric check, and the caller then stops.
     * Otherwise it builds an agent for the loaded order, dated now, for the INVENTORY warehouse.
     * setVO must have run first, because result supplies the order number.
     */
    private ReceiverAgent getAgent()
    {
        // Trims first so surrounding whitespace affects neither the numeric check nor the stored
        // texts.
        ClientUtil.trimWindowTextFields(this);
        if(!ClientUtil.isDoubleDigit(WareHouseUtil.getString("RmaReceiveUI.Freight"), txtFreight, this))
            return null;
        ReceiverAgent agent = new ReceiverAgent();
        agent.setOrderNumber(result.getOrderNumber());
        agent.setReceivedDate(BB2TimeFactory.getBB2Time());
        agent.setWareHouse("INVENTORY");
        agent.setVendorShipperNumber(txtCustomerShipper.getText());
        agent.setVendorShipDate(txtShipDate.getSelectedDate());
        agent.setVendorInvoice(txtInvoiceNumber.getText());
        agent.setVendorInvoiceDate(txtInvoiceDate.getSelectedDate());
        // Commas are removed before parsing; for example, "1,250.00" reaches getStringNumber as
        // "1250.00".
        agent.setFreight(new BigDecimal(ClientUtil.getStringNumber(txtFreight.getText().replaceAll(",",""))));
        // Because this is a HashSet, items that ReceiverItemAgent treats as equal collapse into
        // one, and order is not kept.
        Set<ReceiverItemAgent> items = new HashSet<ReceiverItemAgent>();
        for(int i=0; i<pane.getComponentCount();i++)
        {
            // Every child of pane is cast, which holds because setVO adds only
            // TransferReceiveItemPane instances to it.
            TransferReceiveItemPane itemPane = (TransferReceiveItemPane)pane.getComponent(i);
            ReceiverItemAgent item = itemPane.getItemFromUI();
            // An item is sent only if it has at least one receive-to detail and a nonzero total. A
            // pane with details but a total of 0 is dropped, and an empty set makes the caller
            // show the no-items message.
            if(!item.getReceivedToDetails().isEmpty() && item.getTotalReceivedQty().compareTo(new BigDecimal(0))!=0)
                items.add(item);
        }
        agent.setItems(items);
        return agent;
    }

    /**
     * Runs once, from the constructor. It builds a header box with the general fields and the
     * freight row above the scrolling stack of item panes, then wires the receive button.
     */
    private void init() {
        lbInvoiceDate.setText(WareHouseUtil.getString("RmaReceiveUI.CustomerInvoiceDate"));
        lbInvoiceNumber.setText(WareHouseUtil.getString("RmaReceiveUI.CustomerInvoiceDM"));
        
        generalInfoPaneLayout.setHGap(5);
        mainPane.setLayout(mainPaneLayout);
        centerPane.setLayout(centerPaneLayout);
        JPanel generalCenterPane = new JPanel();
        generalCenterPane.setLayout(generalInfoPaneLayout);
        JPanel generalSouthPane = new JPanel(generalSouthPaneLayout);
        generalInfoPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("RmaReceiveUI.Generalnformation")));
        txtChangeOrder.setColumns(4);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3,10,0,10));
        mainPaneLayout.setVgap(5);
        centerPaneLayout.setVgap(3);
        pane.setLayout(paneLayout);
        pane.setBorder(BorderFactory.createEmptyBorder(3,10,10,10));
        pane.setBackground(Color.gray);
        lbSep.setText("");
        this.add(mainPane,BorderLayout.CENTER);
        this.add(buttonPane,BorderLayout.SOUTH);
        mainPane.add(generalInfoPane,BorderLayout.NORTH);
        mainPane.add(centerPane,BorderLayout.CENTER);
        centerPane.add(scroll,BorderLayout.CENTER);
        centerPane.add(lbSep,BorderLayout.NORTH);
        scroll.getViewport().add(pane, null);
        scroll.getVerticalScrollBar().setUnitIncrement(10);
        generalInfoPane.add(generalCenterPane,BorderLayout.CENTER);
        generalInfoPane.add(generalSouthPane,BorderLayout.SOUTH);
        generalCenterPane.add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.TransferShipperNumber")), "0,0");
        generalCenterPane.add(txtTransferShiperNumber, "1,0");
        generalCenterPane.add(new JLabel(WareHouseUtil.getString("TransferOrderAddPane.FromAddressId")), "6,0");
        generalCenterPane.add(txtCustomer,"7,0");
        generalCenterPane.add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.FromAddressName")),"8,0");
        generalCenterPane.add(txtCustomerName,"9,0");
        generalSouthPane.add(new JLabel(WareHouseUtil.getString("RmaReceiveUI.Freight")),"0,0");
        generalSouthPane.add(txtFreight,"1,0");
        buttonPane.getOkButton().setText(WareHouseUtil.getString("RmaReceiveUI.2Receive"));
        ClientUtil.addMouseEnteredRequesetFocusListener(buttonPane.getOkButton());
        buttonPane.getOkButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // Stays disabled for the whole call so a second click cannot send the same receipt
                // twice. The finally block re-enables it, including after the early returns.
                buttonPane.getOkButton().setEnabled(false);
                try
                {
                    ReceiverAgent agent = getAgent();
                    if(agent == null)
                        return;
                    if(agent.getItems().isEmpty())
                    {
                        CommonUI.showMessage(TransferReceiveUI.this, WareHouseUtil.getString("RmaReceiveUI.NOItemstoreceive"));
                        return;
                    }
                    // This local collection shadows the result field. Inside the anonymous list
                    // below, result means the new receivers, not the ReceivingResult.
                    final Collection<TransferReceiverListResult> result = WarehouseServerActionManager.getInstance().makeTransferReceiver(agent);
                    if(receiverNumber==null)
                    {
                    	// Exactly one new receiver is reloaded by number and opened in its detail
                    	// tab. Zero receivers, several receivers or a null answer go to the list
                    	// branch.
                    	if ( result != null && result.size() == 1 )
                    	{ // show detail UI
                    		
                    		TransferReceiverVO receiver = WarehouseServerActionManager.getInstance().getTransferReceiverById(result.iterator().next().getTransferReceiverNumber());
                    		TransferReceiverDetailUI ui = new TransferReceiverDetailUI();
                    		ui.setVO(receiver);
                    		AbstractMainUI.getInstance().showTab(ui);
                    	}	
                    	else 
                        { // show list UI
                        	// The list is fed from the returned collection instead of a query.
                        	// getTotalCount gives its size, and queryFromServer returns all of it
                        	// whatever firstIndex and maxLength are.
                        	TransferReceiverListUI ui = new TransferReceiverListUI()
                            {
                                public int getTotalCount()throws ServerActionException
                                {
                                    return result.size();
                                }
                                public Collection queryFromServer( int firstIndex, int maxLength ) throws ServerActionException
                                {
                                    return result;
                                }
                            };
                            AbstractMainUI.getInstance().showTab(ui);
                        }
                    }
                    else
                    {
                    	// createUpdateUI shows its own error and returns null on failure, hence
                    	// the check.
                    	ClientUI updateUI = TransferReceiverActionManager.createUpdateUI(TransferReceiveUI.this, receiverNumber);
                    	if(updateUI != null)
                    	{
                    		updateUI.setVisible();
                    	}
                    }
                    // Reached only on success. A ServerActionException skips this and leaves the
                    // window open with its input, so the receive can be tried again.
                    dispose();
                }
                catch(ServerActionException se)
                {
                    ClientUtil.showException(TransferReceiveUI.this, se);
                }
                finally
                {
                    buttonPane.getOkButton().setEnabled(true);
                }
            }
        });
    }
    public Object getLookUpPK(String s)
    {
         return null;
    }
    /**
     * Ignores pk and reloads the receiving result for the order currently loaded, so setVO must
     * have been called.
     */
    public Object retrieveVO(Object pk) throws ServerActionException
    {
    	return WarehouseServerActionManager.getInstance().getTransferReceivingResult(result.getOrderNumber());
    }
    
	/**
	 * Returns the live map, not a copy; each setVO clears and refills it.
	 */
	public HashMap<BB2Part,ArrayList> getItemPanes() {
		return itemPanes;
	}     
}
