/*
 * Shows a swap shipper's receiving items so the user can enter received quantities and create swap
 * receivers on the server. setVO must run first: it keeps the ReceivingResult, fills the header
 * fields and builds one SwapReceiveItemPane per receiving item. The first time the window is
 * shown, a nonzero freight on that result is offered to the user. The receive button calls
 * getAgent to collect the header and the item panes into a ReceiverAgent, sends it through
 * makeSwapReceiver, opens the created receivers in a detail or list tab, and then closes this
 * window.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.BB2Part;
import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceivingItemResult;
import bb.common.ReceivingResult;
import bb.common.SwapReceiverListResult;
import bb.common.SwapReceiverVO;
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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

public class SwapReceiveUI extends ClientUI implements DetailUI
{
 
	JPanel mainPane = new JPanel();
	/**
	 * The OK button of this pane is relabelled as the receive button in init, and its action
	 * listener does the whole receive.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|okwithoutclose,addCancel");
	BorderLayout mainPaneLayout = new BorderLayout();
	
	// table layout sizes: -2.0 = preferred size, -1.0 = fill remaining space
	double[] rows = { -2.0};
	double[] columns = { -2.0,
			-1.0,-2.0,
			-1.0,-2.0,
			-1.0 };
	
	TableLayoutEx generalInfoPaneLayout = new TableLayoutEx(columns, rows);
	double[] rows1 = { -2.0};
	double[] columns1 = { -2.0,
			-1.0,-2.0,
			-1.0,-2.0,
			-1.0 };
	
	TableLayoutEx generalInfoPaneLayout1 = new TableLayoutEx(columns1, rows1,5,0);
	JPanel generalInfoPane = new JPanel(new BorderLayout(0, 10));
	JPanel centerPane = new JPanel();
	BorderLayout centerPaneLayout = new BorderLayout();
	DisplayTextField txtChangeOrder = new DisplayTextField();
	
	ShipperBrowserPane txtSwapShiperNumber = new ShipperBrowserPane();
    DisplayTextField txtCustomerName = new DisplayTextField();
	AddressBrowserPane txtCustomer = new AddressBrowserPane(Constant.CVAddressType.VENDOR);
	JScrollPane scroll = new JScrollPane();

	JPanel pane = new JPanel();
	VerticalLayout paneLayout = new VerticalLayout(5);

	private ReceivingResult result = null;
	JLabel lbSep = new JLabel();
	JTextField txtCustomerShipper = new JTextField();
	JDatePicker txtShipDate = new JDatePicker();
	/**
	 * Starts as "0.0000", so a user who never touches the field sends zero freight.
	 */
	JTextField txtFreight = new JTextField("0.0000");
	/**
	 * Groups item panes by part. Items whose BB2Part keys are equal share one list. It is rebuilt
	 * on each setVO.
	 */
	HashMap<BB2Part, ArrayList> itemPanes = new HashMap<BB2Part, ArrayList>();
	private String receiverNumber;
	/**
	 * Makes the freight prompt appear only on the first showing that happens after a result is
	 * set, not each time the window is shown again.
	 */
	private boolean isFirstTimeSetUpFreight = true; 
	public SwapReceiveUI()
	{
		init();
		ClientUtil.setupWindow(this);
		addComponentListener(new ComponentAdapter()
		{
			public void componentShown(ComponentEvent e)
			{
				// With no result yet, nothing happens and the flag stays true, so the prompt can
				// still appear on a later showing.
				if (result!= null && isFirstTimeSetUpFreight)
				{
					isFirstTimeSetUpFreight = false;
					// compareTo ignores scale, so a freight of 0.0000 counts as none and no dialog
					// appears.
					boolean hasFreight = result.getFreight().compareTo(BigDecimal.ZERO) != 0;
					if (hasFreight)
					{
						String freight = ClientUtil.getNumberString(result.getFreight(), 2); 
						String text = result.getOrderNumber() + " "
								+ WareHouseUtil.getString("PurchaseOrderReceiveUI.freightis") + " "
								+ freight + WareHouseUtil.getString("PurchaseOrderReceiveUI.Useit");
						int answer = CommonUI.showWarningConfirm(SwapReceiveUI.this, text, JOptionPane.YES_NO_OPTION);
						// The dialog is opened with YES_NO_OPTION and gives YES_OPTION on Yes,
						// so this branch runs when the user answers Yes.
						if (answer == JOptionPane.YES_OPTION)
						{
							txtFreight.setText(freight);
						}	
					}
				}
			}
		});
	}

	private void init()
	{
		this.generalInfoPaneLayout.setHGap(5);
		mainPane.setLayout(mainPaneLayout);
		
		centerPane.setLayout(centerPaneLayout);
		JPanel generalCenterPane = new JPanel();
		generalCenterPane.setLayout(generalInfoPaneLayout);
		
		JPanel generalSouthPane = new JPanel(generalInfoPaneLayout1);
		
		generalInfoPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("RmaReceiveUI.Generalnformation")));
        txtChangeOrder.setColumns(4);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPaneLayout.setVgap(5);
		centerPaneLayout.setVgap(3);

		pane.setLayout(paneLayout);
		pane.setBorder(BorderFactory.createEmptyBorder(3, 10, 10, 10));
		pane.setBackground(Color.gray);

		lbSep.setText("");
		this.add(mainPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);

		mainPane.add(generalInfoPane, BorderLayout.NORTH);
		mainPane.add(centerPane, BorderLayout.CENTER);

		centerPane.add(scroll, BorderLayout.CENTER);
		centerPane.add(lbSep, BorderLayout.NORTH);
		
		scroll.getViewport().add(pane, null);
		scroll.getVerticalScrollBar().setUnitIncrement(10);

		generalInfoPane.add(generalCenterPane,BorderLayout.CENTER);
		generalInfoPane.add(generalSouthPane, BorderLayout.SOUTH);
		
		generalCenterPane
				.add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.SwapShipperNumber")), "0,0");
		generalCenterPane.add(txtSwapShiperNumber, "1,0");
		generalCenterPane.add(new JLabel(WareHouseUtil.getString("SwapOrderShipUI.VendorId")),
				"2,0");
		generalCenterPane.add(txtCustomer, "3,0");
		generalCenterPane.add(new JLabel(WareHouseUtil.getString("RmaReceiveUI.Freight")),
				"4,0");
		generalCenterPane.add(txtFreight, "5,0");

	    buttonPane.getOkButton().setText(WareHouseUtil.getString("RmaReceiveUI.2Receive"));
        
		buttonPane.getOkButton().addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{
				buttonPane.getOkButton().requestFocus();
			}
		});

		buttonPane.getOkButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				
				// The finally block turns the button back on for every way out, including the
				// early returns and a caught exception.
				buttonPane.getOkButton().setEnabled(false);
				try
				{
					ReceiverAgent agent = getAgent();
					// A null agent means getAgent rejected the freight field. That check has
					// already shown its own message.
					if (agent == null)
						return;
					
					// Only item panes with receive-to details and a nonzero total are kept, so an
					// empty set means nothing was entered.
					if (agent.getItems().isEmpty())
					{
						CommonUI.showMessage(SwapReceiveUI.this,
								WareHouseUtil.getString("RmaReceiveUI.NOItemstoreceive"));
						return;
					}
					
					// This local collection shadows the ReceivingResult field of the same name for
					// the rest of the handler.
					Collection<SwapReceiverListResult> result = WarehouseServerActionManager.getInstance().makeSwapReceiver(agent);
					if(receiverNumber ==null)
					{
				       // Exactly one created receiver opens straight into its detail tab. Any
				       // other outcome goes to a list tab.
				       if (result != null && result.size() == 1)
				       {
					     SwapReceiverVO receiver = WarehouseServerActionManager.getInstance().getSwapReceiverVO(result.iterator().next().getSwapReceiverNumber());
					     SwapReceiverDetailUI ui = new SwapReceiverDetailUI();
					     ui.setVO(receiver);
					     AbstractMainUI.getInstance().showTab(ui);
				       }
				       else
				       {
				    	   // The list is fed only from the returned collection. queryFromServer
				    	   // ignores the paging arguments and returns all of it, and the total is
				    	   // its size.
				    	   SwapReceiverListUI ui = new SwapReceiverListUI(){
						     public int getTotalCount() throws ServerActionException
						     {
							     return result.size();
						     }
					
						     public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
						     {
							     return result;
						     }				   
					       };
					       AbstractMainUI.getInstance().showTab(ui);
				       }
				}
				else
				{
			  		// When receiverNumber is set, no new tab opens. The update wizard for that
			  		// receiver is shown instead.
			  		ClientUI updateUI = SwapReceiverActionManager.createUpdateUI(SwapReceiveUI.this,receiverNumber);
			  		if (updateUI != null)
			  		{
			  			updateUI.setVisible();
			  		}
				}

				    // dispose is reached only on success. A ServerActionException skips it, so the
				    // window stays open with the user's entries.
				    dispose();
				}
				catch (ServerActionException se)
				{
					ClientUtil.showException(SwapReceiveUI.this, se);
					return;
				}
				finally
				{
					buttonPane.getOkButton().setEnabled(true);
				}

			}
		});
	}
	
	private ReceiverAgent getAgent()
	{
		// Fields are trimmed first, so the freight check and the parse below see text without
		// surrounding blanks.
		ClientUtil.trimWindowTextFields(this);
		if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString("RmaReceiveUI.Freight"), txtFreight, this))
		{
			return null;
		}
		ReceiverAgent agent = new ReceiverAgent();
		// Needs the result from setVO. Without it this dereference throws a NullPointerException.
		agent.setOrderNumber(result.getOrderNumber());
		agent.setReceivedDate(BB2TimeFactory.getBB2Time());
		agent.setWareHouse("INVENTORY");
		agent.setVendorShipperNumber(txtCustomerShipper.getText());
		agent.setVendorShipDate(txtShipDate.getSelectedDate());
		// Thousands separators are stripped before the parse. For example, "1,234.50" becomes
		// "1234.50" before it goes through ClientUtil.getStringNumber into BigDecimal.
		agent.setFreight(new BigDecimal(ClientUtil.getStringNumber(txtFreight.getText().replaceAll(",", ""))));

		Set<ReceiverItemAgent> items = new HashSet<ReceiverItemAgent>();
		for (int i = 0; i < pane.getComponentCount(); i++)
		{
			// The cast holds because setVO adds only SwapReceiveItemPane children to pane.
			SwapReceiveItemPane itemPane = (SwapReceiveItemPane) pane.getComponent(i);
			ReceiverItemAgent item = itemPane.getItemFromUI();
			// compareTo rather than equals, so a quantity such as 0.00 is treated as zero and that
			// item is left out.
			if (!item.getReceivedToDetails().isEmpty() && item.getTotalReceivedQty().compareTo(new BigDecimal(0)) != 0)
			   items.add(item);
		}
		agent.setItems(items);
		return agent;
	}

	public void setVO(ReceivingResult result)
	{
		// A null result is ignored and the window keeps whatever it showed before.
		if (result == null)
			return;

		this.result = result;
		setTitle(WareHouseUtil.getString("SwapReceiveUI.RecieveSwapShipper", result.getOrderNumber()));

		txtChangeOrder.setText(result.getChangeOrder());
		txtCustomer.setText(result.getVendorId());
		txtCustomerName.setText(result.getVendorName());
		txtSwapShiperNumber.setText(result.getOrderNumber());
		
		Collection items = result.getReceivingItems();
		// Clears the old item panes, in the layout and in itemPanes, before adding new ones.
		pane.removeAll();
		itemPanes.clear();
		Iterator it = items.iterator();
		while (it.hasNext())
		{
			ReceivingItemResult item = (ReceivingItemResult) it.next();
			SwapReceiveItemPane itemPane = new SwapReceiveItemPane();
			ClientUtil.setTextFieldBorderAndTextAreaAction(itemPane);
			itemPane.setUIData(item);
			// The key pairs the item's part pk with its partFrom value.
			BB2Part part = new BB2Part(item.getPartPk(), item.getPartFrom());
			if (itemPanes.get(part) == null)
			{
				ArrayList list = new ArrayList();
				list.add(itemPane);
				itemPanes.put(part, list);
				
			}
			else
			{
				itemPanes.get(part).add(itemPane);
			}
			
			pane.add(itemPane);
		}
		// Children were added after the panel may already have been laid out, so revalidate is
		// needed for the new panes to appear.
		pane.revalidate();
		ClientUtil.scrollOnTop(scroll);

		WindowUtil.setBackground(scroll);
	
	}

	public Object getLookUpPK(String text)
	{
		// No lookup by text is offered here. The key is always null.
		return null;
	}

	public Object retrieveVO(Object key) throws ServerActionException
	{
		// The key is ignored, and the receiving data is reloaded for the order number of the
		// current result.
		return WarehouseServerActionManager.getInstance().getSwapReceivingResult(result.getOrderNumber());
	}

}
