/*
 * Window for shipping a swap order. setVO fills the read-only header fields from a ShippingResult
 * and adds one SwapOrderShipItemPane per shipping item to a vertical items panel, and the user
 * types the carrier, tracking, rate code, weight and freight total. The Ship button builds a
 * ShipperAgent through getAgent and asks the warehouse server to create the shipper. It then opens
 * the new shipper in a SwapShipperDetailUI tab and disposes this window. The stored result is
 * shared state: getAgent and retrieveVO read its order number, so setVO must have received a
 * non-null result before either runs.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShippingItemResult;
import bb.common.ShippingResult;
import bb.common.SwapShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.browserpane.SwapOrderBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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

public class SwapOrderShipUI extends ClientUI implements DetailUI
{

    //Panes
    JPanel mainPane = new JPanel(new BorderLayout());
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|okWithoutClose,addCancel");
    /**
     * Three label/field column pairs over two rows, addressed by the "column,row" cell strings
     * used in init.
     */
    JPanel generalInfoPane = new JPanel(new TableLayoutEx(new double[]{-2, -1, -2, -1, -2, -1}, new double[]{-2, -2}, 5, 5));
    /**
     * Five columns with the labels in row 0 and their editable fields directly below in row 1.
     */
    JPanel shipInfoPane = new JPanel(new TableLayoutEx(new double[]{-1, -1, -1, -1, -1}, new double[]{-2, -2}, 5, 5));
    JPanel centerPane = new JPanel(new BorderLayout());
    JPanel itemsPane = new JPanel(new VerticalLayout(5));
    //Text Fields
    //Change Order
    JTextField txtChangeOrder = new DisplayTextField();
//Swap Order Number
    SwapOrderBrowserPane txtSwapOrderNumber = new SwapOrderBrowserPane();
//Customer Name
    JTextField txtCustomerName = new DisplayTextField();
//Customer ID
    JTextField txtCustomerID = new DisplayTextField();
//Place Port
    JTextField txtPlacePort = new DisplayTextField();
//Incoterm
    JTextField txtIncoterm = new DisplayTextField();
    
    JTextField txtCarrier = new JTextField();
    JTextField txtTrackingNumber = new JTextField();
    JTextField txtFreightRateCode = new JTextField();
    JTextField txtGrossWeight = new JTextField();
    /**
     * Starts at "0.000" so that getAgent has a number to parse even when the user never touches
     * the freight total.
     */
    JTextField txtFreightTotal = new JTextField("0.000");
    
    /**
     * Stays null until setVO gets a non-null result; getAgent and retrieveVO dereference it for
     * the order number.
     */
    ShippingResult result = null;

    public SwapOrderShipUI()
    {
        // Components and listeners are built before the generic title is set; setVO later replaces
        // the title with one that includes the order number.
        this.init();
        this.setTitle(WareHouseUtil.getString("SwapOrderShipUI.ShipSwapOrder"));
        ClientUtil.setupWindow(this);
    }

    private void init()
    {
        //panel
        this.setLayout(new BorderLayout());
        generalInfoPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("OnLoanShipUI.General"), new Insets(0, 10, 7, 10)));
        centerPane.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white,
                                                                                                                                new Color(103, 101, 98), new Color(148, 145, 140)));
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        itemsPane.setBackground(Color.gray);
        itemsPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        //generalInfoPane
        generalInfoPane.add(new JLabel(WareHouseUtil.getString("SwapOrderShipUI.SwapOrderNumber")), "0,0");
        generalInfoPane.add(txtSwapOrderNumber, "1,0");
        generalInfoPane.add(new JLabel(WareHouseUtil.getString("SwapOrderShipUI.VendorId")), "2,0");
        generalInfoPane.add(txtCustomerID, "3,0");
        generalInfoPane.add(new JLabel(WareHouseUtil.getString("SwapOrderShipUI.VendorName")), "4,0");
        generalInfoPane.add(txtCustomerName, "5,0");
        generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.Incoterm")), "0,1");
        generalInfoPane.add(txtIncoterm, "1,1");
        generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.PlacePort")), "2,1");
        generalInfoPane.add(txtPlacePort, "3,1");
//shipInfoPane
 
        shipInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.Carrier")), "0,0");
        shipInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.Tracking")), "1,0");
        shipInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.FreightRateCode")), "2,0");
        shipInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.GrossWeight")), "3,0");
        shipInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipUI.FreightTotal")), "4,0");
        shipInfoPane.add(txtCarrier, "0,1");
        shipInfoPane.add(txtTrackingNumber, "1,1");
        shipInfoPane.add(txtFreightRateCode, "2,1");
        shipInfoPane.add(txtGrossWeight, "3,1");
        shipInfoPane.add(txtFreightTotal, "4,1");
    
        //all
        this.add(mainPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        //mainPane
        mainPane.add(generalInfoPane, BorderLayout.NORTH);
        mainPane.add(centerPane, BorderLayout.CENTER);
        //centerPanel
        centerPane.add(shipInfoPane, BorderLayout.NORTH);
        centerPane.add(new JScrollPane(itemsPane), BorderLayout.CENTER);
        // button pane
        buttonPane.getOkButton().setText(WareHouseUtil.getString("OnLoanShipUI.2Ship"));
        // Hovering the Ship button moves keyboard focus onto it before any click.
        buttonPane.getOkButton().addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseEntered(MouseEvent e)
            {
                buttonPane.getOkButton().requestFocus();
            }
        });
        buttonPane.getOkButton().addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Disabled while the server calls run so a second click cannot start another
                // shipper; the finally block re-enables it on every exit, including the early
                // return when nothing is to be shipped.
                buttonPane.getOkButton().setEnabled(false);
                try
                {
                    ShipperAgent agent = getAgent();
                    // getAgent drops items without details or with a zero shipped quantity, so an
                    // empty set means no line is really shipped and no server call is made.
                    if(agent.getItems().isEmpty())
                    {
                        CommonUI.showMessage(SwapOrderShipUI.this, WareHouseUtil.getString("OnLoanShipUI.NoItemstoShip"));
                        return ;
                    }
                    // The server creates the shipper from the agent and returns its number, which
                    // is then used to fetch the full SwapShipperVO for the detail tab.
                    String shipperNumber = 
                            WarehouseServerActionManager.getInstance().makeSwapOrderShipper(agent);
                    SwapShipperVO shipperVo = 
                            WarehouseServerActionManager.getInstance().getSwapShipperVO(shipperNumber);
                    SwapShipperDetailUI ui = new SwapShipperDetailUI();
                    ui.setVO(shipperVo);
                    AbstractMainUI.getInstance().showTab(ui);                        
                    // The window closes only after the new tab is shown; on a
                    // ServerActionException it stays open with the user's input intact.
                    SwapOrderShipUI.this.dispose();
                    return ;
                }
                catch (ServerActionException se)
                {
                    // Only ServerActionException is handled here; any other runtime exception from
                    // getAgent leaves the listener uncaught.
                    CommonUI.showException(SwapOrderShipUI.this, se);
                }
                finally
                {
                    buttonPane.getOkButton().setEnabled(true);
                }
            }
        });
    }

    /**
     * Builds the request sent to makeSwapOrderShipper from the typed shipping fields, the loaded
     * order number and the filtered item panes.
     */
    public ShipperAgent getAgent()
    {
        ClientUtil.trimWindowTextFields(this);

        ShipperAgent agent = new ShipperAgent();
        // The freight text goes through ClientUtil.getStringNumber and is then parsed as a
        // BigDecimal; a string BigDecimal cannot parse raises NumberFormatException.
        agent.setArFreight(new BigDecimal(ClientUtil.getStringNumber(txtFreightTotal.getText())));
        agent.setCarrier(txtCarrier.getText());
        agent.setFreightRateCode(txtFreightRateCode.getText());
        agent.setGrossWeight(txtGrossWeight.getText());
        agent.setOrderNumber(result.getOrderNumber());
        agent.setTracking(txtTrackingNumber.getText());
        
        // only items with details and a non-zero shipped quantity are shipped
        Set<ShipperItemAgent> items = new HashSet<ShipperItemAgent>();
        // Every child of itemsPane is cast to SwapOrderShipItemPane, so only such panes may be
        // added there; setVO is the only code here that adds them.
        for (int i = 0; i < itemsPane.getComponentCount(); i++)
        {
            SwapOrderShipItemPane itemPane = (SwapOrderShipItemPane) this.itemsPane.getComponent(i);
            ShipperItemAgent item = itemPane.getItemFromUI();
            // compareTo is used rather than equals because BigDecimal equality depends on scale:
            // "0.00" does not equal 0 under equals, but compareTo returns 0, so the line is still
            // skipped.
            if (!item.getShipperItemDetails().isEmpty() && item.getTotalShippedQty().compareTo(new BigDecimal(0))!=0)
            {
                items.add(item);
            }
        }
        agent.setItems(items);
        agent.refresh();
        return agent;
    }

    /**
     * A null result is ignored and leaves the window as it was.
     */
    public void setVO(ShippingResult result)
    {
        if(result == null) return ;
        this.result = result;
        this.setTitle(WareHouseUtil.getString("SwapOrderShipUI.ShipSwapOrder", result.getOrderNumber()));
 
        txtChangeOrder.setText(result.getChangOrder());
        txtCustomerID.setText(result.getCustomerId());
        txtCustomerName.setText(result.getCustomerName());
        txtIncoterm.setText(result.getIncoterm());
        txtPlacePort.setText(result.getPlacePort());
        txtSwapOrderNumber.setText(result.getOrderNumber());
        
  
        // Item panes are appended without clearing the panel first, so calling setVO a second time
        // adds another set of panes beneath the first.
        Collection items = result.getShippingItems();
        for (Iterator it = items.iterator(); it.hasNext();)
        {
            // The collection is raw, so each element is cast; any element that is not a
            // ShippingItemResult raises ClassCastException.
            ShippingItemResult item = (ShippingItemResult) it.next();
            SwapOrderShipItemPane itemPane = new SwapOrderShipItemPane();
            itemPane.setUIData(item);
            this.itemsPane.add(itemPane);
        }
    }

    @Override
    public Object getLookUpPK(String text)
    {
        // No lookup key is derived from the typed text; this always returns null.
        return null;
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException
    {
        // The key is ignored; the shipping result is reloaded for the order already shown, which
        // needs result to be set.
        return WarehouseServerActionManager.getInstance().getSwapOrderShippingResult(result.getOrderNumber());
    }
}
