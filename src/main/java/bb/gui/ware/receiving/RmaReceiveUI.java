/*
 * Shows a window for receiving returned goods against one RMA. setVO fills the header fields from
 * a ReceivingResult and builds one RmaReceiveItemPane per receiving item, also grouping those
 * panes by part in itemPanes. The first time the window is shown, a listener offers to copy the
 * order's freight into the freight field. The Receive button turns the header fields and item
 * panes into a ReceiverAgent through getAgent, sends it to the warehouse server, opens a follow-up
 * tab and disposes the window. setVO has to run before the window is shown or Receive is pressed,
 * because the listener, getAgent and retrieveVO all read the result it stores.
 */
package bb.gui.ware.receiving;

import bb.common.BB2Part;
import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.common.RMAReceiverListResult;
import bb.common.RMAReceiverVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceivingItemResult;
import bb.common.ReceivingResult;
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
import bb.gui.swing.browserpane.SOBrowserPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.rmareceiving.RMAReceiverActionManager;
import bb.gui.ware.receiving.rmareceiving.RMAReceiverListResultListUI;
import bb.gui.ware.receiving.rmareceiving.RMAReceiverUI;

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

public class RmaReceiveUI extends ClientUI implements DetailUI {

    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|okwithoutclose,addCancel");
    BorderLayout mainPaneLayout = new BorderLayout();
    /**
     * Two rows and six columns for the header grid, used as alternating label and field cells in
     * columns 0 to 5.
     */
    double rows[] = {-2,
        -2,
    };
    double columns[] = {-2, -1, -2, -1, -2, -1};
    TableLayoutEx generalInfoPaneLayout = new TableLayoutEx(columns, rows);
    double rows1[] = {
       -2,        // 0
        -2,        // 1        
    };
    double columns1[] = {-2, -1, -2, -1, -2, -1};
    /**
     * Grid for the ship, invoice, tracking and freight fields, with labels in columns 0, 2 and 4
     * and their fields to the right.
     */
    TableLayoutEx generalInfoPaneLayout1 = new TableLayoutEx(columns1, rows1, 5, 0);
    JPanel generalInfoPane = new JPanel(new BorderLayout(0, 10));
    JPanel centerPane = new JPanel();
    BorderLayout centerPaneLayout = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    DisplayTextField txtChangeOrder = new DisplayTextField();
    SOBrowserPane txtRmaNumber = new SOBrowserPane();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    DisplayTextField txtCustomerName = new DisplayTextField();
    AddressBrowserPane txtCustomer = new AddressBrowserPane(Constant.CVAddressType.CUSTOMER);
    JLabel jLabel6 = new JLabel();
    JTextField txtDebitAccount = new JTextField();
    JScrollPane scroll = new JScrollPane();
    JPanel pane = new JPanel();
    VerticalLayout paneLayout = new VerticalLayout(5);
    private ReceivingResult result = null;
    JLabel lbSep = new JLabel();
    JLabel lbCustomerShipper = new JLabel();
    JTextField txtCustomerShipper = new JTextField();
    JLabel lbShipDate = new JLabel();
    JDatePicker txtShipDate = new JDatePicker();
    JLabel lbInvoiceNumber = new JLabel();
    JTextField txtInvoiceNumber = new JTextField();
    JLabel lbInvoiceDate = new JLabel();
    JDatePicker txtInvoiceDate = new JDatePicker();
    JLabel lbFreight = new JLabel(WareHouseUtil.getString("RmaReceiveUI.Freight"));
    /**
     * Starts at "0.0000"; the first-show prompt may replace it, and getAgent checks it with
     * ClientUtil.isDoubleDigit before parsing it.
     */
    JTextField txtFreight = new JTextField("0.0000");
    /**
     * Maps each part (part pk plus part source) to the list of item panes for that part; several
     * receiving items with the same part share one list.
     */
    HashMap<BB2Part, ArrayList> itemPanes = new HashMap();
    /**
     * When set, Receive opens the update view for this receiver instead of showing the receivers
     * it creates.
     */
    private String receiverNumber;
    // Ensures the freight prompt is shown only the first time the window is displayed
    private boolean isFirstTimeSetUpFreight = true;

    public RmaReceiveUI() {
        init();
        setTitle(WareHouseUtil.getString("RmaReceiveUI.ReceiveRMA"));
		//By adding a componentListener to trigger setting freight based on isFirstTimeSetUpFreight. 
		addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
            	// A null result means setVO has not run yet, so nothing is offered and the flag
            	// stays set for a later show.
            	if ( result != null && isFirstTimeSetUpFreight) {
					
					// Cleared before the prompt, so a later re-show never asks again, even if the
					// user answered No.
					isFirstTimeSetUpFreight = false;
					// compareTo is used rather than equals, so a zero with any scale, such as
					// 0.00, counts as no freight.
					boolean hasFreight = result.getFreight().compareTo(BigDecimal.ZERO) != 0 ;
					
					if (hasFreight) {
						// The freight shown in the prompt and copied into the field is formatted
						// with two decimals.
						String freight = ClientUtil.getNumberString(result.getFreight(), 2);
						String text = result.getOrderNumber() + " " + WareHouseUtil.getString("PurchaseOrderReceiveUI.freightis") + " " + freight + WareHouseUtil.getString("PurchaseOrderReceiveUI.Useit");
						int answer = CommonUI.showWarningConfirm(RmaReceiveUI.this, text, JOptionPane.YES_NO_OPTION);
						// Only Yes copies the suggested freight; any other answer leaves the
						// field at its current text, "0.0000" by default.
						if (answer == JOptionPane.YES_OPTION) {
							txtFreight.setText(freight);
						}
					}
	             }
			}
		});
    }

     /**
      * A null result is ignored and leaves the window as it was. The item panes and itemPanes are
      * rebuilt from the new result, replacing those from any earlier call.
      */
     public void setVO(ReceivingResult result) {
    	if (result == null) {
    		return;
    	}
        this.result = result;
        setTitle(WareHouseUtil.getString("RmaReceiveUI.2ReceiveRMA") + result.getOrderNumber() + "'");
        txtChangeOrder.setText(result.getChangeOrder());
        txtCustomer.setText(result.getVendorId());
        txtCustomerName.setText(result.getVendorName());
        txtDebitAccount.setText(result.getDebitAccount());
        txtRmaNumber.setText(result.getOrderNumber());
        // Every earlier pane and group is dropped first, so calling setVO again shows only the new
        // result's items.
        Collection items = result.getReceivingItems();
        pane.removeAll();
        itemPanes.clear();
        for (Iterator it = items.iterator(); it.hasNext();) {
            ReceivingItemResult item = (ReceivingItemResult) it.next();
            RmaReceiveItemPane itemPane = new RmaReceiveItemPane();
            ClientUtil.setTextFieldBorderAndTextAreaAction(itemPane);
            itemPane.setUIData(item);
            // Grouping depends on how BB2Part compares keys; two items with the same part pk and
            // source end up in one list of two panes.
            BB2Part part = new BB2Part(item.getPartPk(), item.getPartFrom());
            if (itemPanes.get(part) == null) {
                ArrayList list = new ArrayList();
                list.add(itemPane);
                itemPanes.put(part, list);
            } else {
                itemPanes.get(part).add(itemPane);
            }
            // Every pane is added to the panel whatever its group, in the order of
            // getReceivingItems, and getAgent later reads them back in this order.
            pane.add(itemPane);
        }
        // Revalidated after removeAll and the adds so the layout picks up the new children.
        pane.revalidate();
        ClientUtil.scrollOnTop(scroll);
        WindowUtil.setBackground(scroll);
        ClientUtil.setupWindow(this);

    }

    /**
     * Only panes already in the panel get the number; setVO builds new panes without it, so this
     * must be called after setVO.
     */
    public void setReceiverNumber(String receiverNumber) {
        this.receiverNumber = receiverNumber;
        for (int i = 0; i < pane.getComponentCount(); i++) {
            if (pane.getComponent(i) instanceof RmaReceiveItemPane) {
                ((RmaReceiveItemPane) pane.getComponent(i)).setReceiverNumber(receiverNumber);
            }
        }
    }

    /**
     * Returns null when the freight check fails; otherwise builds an agent from the header fields
     * and every item pane that reports a received quantity.
     */
    private ReceiverAgent getAgent() {
        // Runs before the freight check and before any field is read, so both see the trimmed
        // text.
        ClientUtil.trimWindowTextFields(this);
        if(!ClientUtil.isDoubleDigit(WareHouseUtil.getString("RmaReceiveUI.Freight"), txtFreight, this)){
			return null;
		}
		ReceiverAgent agent = new ReceiverAgent();
        agent.setOrderNumber(result.getOrderNumber());
        agent.setReceivedDate(BB2TimeFactory.getBB2Time());
        // Every RMA receipt from this window goes to the "INVENTORY" warehouse.
        agent.setWareHouse("INVENTORY");
        agent.setVendorShipperNumber(txtCustomerShipper.getText());
        agent.setVendorShipDate(txtShipDate.getSelectedDate());
        agent.setVendorInvoice(txtInvoiceNumber.getText());
        agent.setVendorInvoiceDate(txtInvoiceDate.getSelectedDate());
        // Commas are removed first, so "1,250.00" becomes "1250.00" before it is converted and
        // parsed into a BigDecimal.
        agent.setFreight(new BigDecimal(ClientUtil.getStringNumber(txtFreight.getText().replaceAll(",", ""))));
        agent.setTrackingNumber(txtTrackingNumber.getText());
		// A HashSet keeps no pane order, and items that ReceiverItemAgent counts as equal collapse
		// into one.
		Set<ReceiverItemAgent> items= new HashSet<ReceiverItemAgent>();
		for (int i = 0; i < pane.getComponentCount(); i++) {
			// The cast relies on setVO having added only RmaReceiveItemPane children to the panel.
			RmaReceiveItemPane itemPane = (RmaReceiveItemPane) pane.getComponent(i);
			ReceiverItemAgent item = itemPane.getItemFromUI();
			// Only an item that has received-to details and a nonzero total received quantity is
			// sent; for example, a pane with details but a total of 0.00 is left out. If none
			// qualify, the set is empty and Receive shows its no-items message.
			if (!item.getReceivedToDetails().isEmpty() && item.getTotalReceivedQty().compareTo(new BigDecimal(0)) !=0 ){ // add Agent only then it has something have received
				items.add(item);
			}
		}
		agent.setItems(items);

        return agent;
    }

    /**
     * Lays out the header and detail grids, the scrolling item panel, and the Receive button
     * handlers.
     */
    private void init() {
        lbCustomerShipper.setText(WareHouseUtil.getString("RmaReceiveUI.CustomerShipper"));
        lbInvoiceDate.setText(WareHouseUtil.getString("RmaReceiveUI.CustomerInvoiceDate"));
        lbInvoiceNumber.setText(WareHouseUtil.getString("RmaReceiveUI.CustomerInvoiceDM"));
        lbShipDate.setText(WareHouseUtil.getString("RmaReceiveUI.CustomerShipperDate"));
        generalInfoPaneLayout.setHGap(5);
        mainPane.setLayout(mainPaneLayout);
        centerPane.setLayout(centerPaneLayout);

        JPanel generalCenterPane = new JPanel();
        generalCenterPane.setLayout(generalInfoPaneLayout);
        JPanel generalSouthPane = new JPanel(generalInfoPaneLayout1);

        generalInfoPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("RmaReceiveUI.Generalnformation")));
        jLabel1.setText(WareHouseUtil.getString("RmaReceiveUI.CO"));
        jLabel2.setText(WareHouseUtil.getString("RmaReceiveUI.RMA"));
        txtChangeOrder.setColumns(4);

        jLabel3.setText(WareHouseUtil.getString("RmaReceiveUI.CustomerID"));
        jLabel4.setText(WareHouseUtil.getString("RmaReceiveUI.CustomerName"));
        jLabel6.setText(WareHouseUtil.getString("RmaReceiveUI.DebitAccount"));
        txtDebitAccount.setEditable(false);
        txtDebitAccount.setText("");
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
        generalInfoPane.add(generalCenterPane, BorderLayout.CENTER);
        generalInfoPane.add(generalSouthPane, BorderLayout.SOUTH);

        // Header row 0 holds the RMA, change order and debit account; row 1 holds the customer id
        // and a name that spans columns 3 to 5.
        generalCenterPane.add(jLabel2, "0,0");
        generalCenterPane.add(txtRmaNumber, "1,0");
        generalCenterPane.add(jLabel1, "2,0");
        generalCenterPane.add(txtChangeOrder, "3,0");
        generalCenterPane.add(jLabel6, "4,0");
        generalCenterPane.add(txtDebitAccount, "5,0");


        generalCenterPane.add(jLabel3, "0,1");
        generalCenterPane.add(txtCustomer, "1,1");
        generalCenterPane.add(jLabel4, "2,1");
        generalCenterPane.add(txtCustomerName, "3,1,5,1");
        generalSouthPane.add(lbShipDate, "0,0");
        generalSouthPane.add(txtShipDate, "1,0");
        generalSouthPane.add(lbInvoiceDate, "2,0");
        generalSouthPane.add(txtInvoiceDate, "3,0");
        generalSouthPane.add(lbInvoiceNumber, "2,1");
        generalSouthPane.add(txtInvoiceNumber, "3,1");
        generalSouthPane.add(lbCustomerShipper, "0,1");
        generalSouthPane.add(txtCustomerShipper, "1,1");
		//add tracking number field in
        generalSouthPane.add(new JLabel(WareHouseUtil.getString("ReceiverUIGeneralPane.TrackingNumber")), "4,0");
        generalSouthPane.add(txtTrackingNumber, "5,0");
        generalSouthPane.add(lbFreight, "4,1");
        generalSouthPane.add(txtFreight, "5,1");
        buttonPane.getOkButton().setText(WareHouseUtil.getString("RmaReceiveUI.2Receive"));
        // Focus moves to the Receive button as soon as the pointer enters it, before any click.
        buttonPane.getOkButton().addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {
                buttonPane.getOkButton().requestFocus();
            }
        });
        
        buttonPane.getOkButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The button stays disabled while the receipt is built and sent; the finally block
                // re-enables it after each return and after a server error.
                buttonPane.getOkButton().setEnabled(false);
                ReceiverAgent agent = getAgent();
                try {
                    if (agent == null) {
                        return;
                    }
                    if (agent.getItems().isEmpty()) {
                        CommonUI.showMessage(RmaReceiveUI.this, WareHouseUtil.getString("RmaReceiveUI.NOItemstoreceive"));//There is no records to receive.
                        return;
                    }
                    // This local result shadows the result field inside this listener and holds
                    // the receivers the server created.
                    Collection<RMAReceiverListResult> result = WarehouseServerActionManager.getInstance().makeRmaReceiver(agent);
                    if (receiverNumber == null) {
                        // With one created receiver, its full record is fetched and opened. With
                        // any other size, the returned collection is shown as a list.
                        if (result != null && result.size() == 1) {
                            RMAReceiverVO receiver = WarehouseServerActionManager.getInstance().getRMAReceiver(result.iterator().next().getReceiverNumber());
                            RMAReceiverUI ui = new RMAReceiverUI();
                            ui.setVO(receiver);
                            AbstractMainUI.getInstance().showTab(ui);
                        } else {
                            // The list serves the same returned collection for every page:
                            // queryFromServer ignores firstIndex and maxLength, and the count is
                            // the collection size.
                            RMAReceiverListResultListUI ui = new RMAReceiverListResultListUI() {

                                @Override
                                public int getTotalCount() throws ServerActionException {

                                    return result.size();
                                }

                                @Override
                                public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                                    return result;
                                }
                            };
                            ui.setHeaderTitle(WareHouseUtil.getString("ReceivingHomeSearchRmaPane.SearchRMAstoreceive"));//RMA(s) to receive.
                            ui.setTitle(WareHouseUtil.getString("ReceivingHomeSearchRmaPane.SearchRMAstoreceive"));
                            AbstractMainUI.getInstance().showTab(ui);
                        }
                    } else {
                        // When a receiver number was given, the update view for that receiver
                        // opens instead of the created receivers.
                        RMAReceiverActionManager.createUpdateUI(RmaReceiveUI.this, receiverNumber);
                    }
                    // Disposed only after the server call succeeds; after a ServerActionException
                    // the window stays open with the button enabled again.
                    dispose();
                } catch (ServerActionException se) {
                    ClientUtil.showException(RmaReceiveUI.this, se);
                } finally {
                    buttonPane.getOkButton().setEnabled(true);
                }
            }
        });
    }

    @Override
    public Object getLookUpPK(String lookupName) {
        return null;
    }

    @Override
    public Object retrieveVO(Object pk) throws ServerActionException {
        // Ignores pk and fetches fresh data by the order number of the result last passed to
        // setVO.
        return WarehouseServerActionManager.getInstance().getRmaReceivingResult(this.result.getOrderNumber());
    }

    /**
     * Returns the live map, not a copy, and the next setVO clears and refills it.
     */
    public HashMap<BB2Part, ArrayList> getItemPanes() {
        return itemPanes;
    }

    /**
     * Declared last but initialised before the constructor body runs, so init can place it.
     */
    private JTextField txtTrackingNumber = new JTextField();

}
