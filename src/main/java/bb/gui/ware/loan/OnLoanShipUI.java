/*
 * Turns a loaded on-loan order into a shipper. setVO fills a read-only header and stacks one
 * OnLoanShipItemPane per order item. The user enters carrier and freight data plus per-item
 * locations, and the OK button builds a ShipperAgent through getAgent and sends it to the
 * warehouse server. On success the new shipper is loaded by its returned number and opened in its
 * own tab, and this window is disposed. setVO must have stored a non-null result before getAgent
 * or retrieveVO runs, since both read its order number.
 */
package bb.gui.ware.loan;

import bb.common.OnloanShipperVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShippingItemResult;
import bb.common.ShippingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.OnLoanShipperDetailUI;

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

/**
 * 货物调拨/入库界面
 */
public class OnLoanShipUI extends ClientUI
        implements DetailUI {

    //主板
    JPanel mainPane = new JPanel(new BorderLayout());
    /**
     * Its OK button is relabelled in init and carries the whole ship action.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
                    "help,refresh|okWithoutClose,addCancel");
    JPanel generalInfoPane = new JPanel(new TableLayoutEx(new double[] {
            -2,
            -1,
            -2,
            -1,
            -2,
            -1},
                        new double[] {
            -2,
            -2},
                        5, 5));
    JPanel shipInfoPane = new JPanel(new TableLayoutEx(new double[] {
            -1,
            -1,
            -1,
            -1,
            -1},
                        new double[] {
            -2,
            -2},
                        5, 5));

    JPanel centerPane = new JPanel(new BorderLayout());
    JPanel itemsPane = new JPanel(new VerticalLayout(5));

    JTextField txtChangeOrder = new DisplayTextField();
    JTextField txtTransferOrderNumber = new DisplayTextField();
    JTextField txtCustomerName = new DisplayTextField();
    JTextField txtCustomerID = new DisplayTextField();
    JTextField txtPlacePort = new DisplayTextField();
    JTextField txtIncoterm = new DisplayTextField();

    /**
     * The four shipping fields are plain editable JTextFields, unlike the DisplayTextField header
     * fields above, and getAgent reads each of them.
     */
    JTextField txtCarrier = new JTextField();
    JTextField txtTrackingNumber = new JTextField();
    JTextField txtFreightRateCode = new JTextField();
    JTextField txtGrossWeight = new JTextField();

    /**
     * Starts at "0.000", so a freight total the user never touches still parses as a zero
     * BigDecimal in getAgent.
     */
    JTextField txtFreightTotal = new JTextField("0.000");

    /**要调拨的预入库单数据 ***/
    ShippingResult result = null;

    /**
     * 构造调拨/入库界面
     */
    public OnLoanShipUI() {
        // All of init, the title and setupWindow sit inside the try, so an exception in init also
        // skips the other two before it is printed and swallowed.
        try {
            init();
            setTitle(WareHouseUtil.getString("OnLoanShipUI.ShipOnLoan"));
            ClientUtil.setupWindow(this);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 初始化界面
     */
    private void init() {
        this.setLayout(new BorderLayout());
        generalInfoPane.setBorder(ClientUtil.createTitleBorder(
                        WareHouseUtil.getString("OnLoanShipUI.General"),
                        new Insets(0, 10, 7, 10)));
        centerPane.setBorder(BorderFactory.createBevelBorder(BevelBorder.
                        RAISED, Color.white, Color.white
                        , new Color(103, 101, 98),
                        new Color(148, 145, 140)));

        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        itemsPane.setBackground(Color.gray);
        itemsPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));

        generalInfoPane.add(new JLabel(WareHouseUtil.getString(
                        "OnLoanShipUI.OnLoan")), "0,0");
        generalInfoPane.add(txtTransferOrderNumber, "1,0");
        generalInfoPane.add(new JLabel(AddressUtil.getString(
                        "CVAddressHomePageSearchPane.AddressID")),
                        "2,0");
        generalInfoPane.add(txtCustomerID, "3,0");
        generalInfoPane.add(new JLabel(AddressUtil.getString(
                        "CVAddressHomePageSearchPane.Name")), "4,0");
        generalInfoPane.add(txtCustomerName, "5,0");
        generalInfoPane.add(new JLabel(WareHouseUtil.getString(
                        "OnLoanShipUI.CO")), "0,1");
        generalInfoPane.add(txtChangeOrder, "1,1");
        generalInfoPane.add(new JLabel(WareHouseUtil.getString(
                        "OnLoanShipUI.Incoterm")), "2,1");
        generalInfoPane.add(txtIncoterm, "3,1");
        generalInfoPane.add(new JLabel(WareHouseUtil.getString(
                        "OnLoanShipUI.PlacePort")), "4,1");
        generalInfoPane.add(txtPlacePort, "5,1");
        shipInfoPane.add(new JLabel(WareHouseUtil.getString(
                        "OnLoanShipUI.Carrier")), "0,0");
        shipInfoPane.add(new JLabel(WareHouseUtil.getString(
                        "OnLoanShipUI.Tracking")), "1,0");
        shipInfoPane.add(new JLabel(WareHouseUtil.getString(
                        "OnLoanShipUI.FreightRateCode")), "2,0");
        shipInfoPane.add(new JLabel(WareHouseUtil.getString(
                        "OnLoanShipUI.GrossWeight")), "3,0");
        shipInfoPane.add(new JLabel(WareHouseUtil.getString(
                        "OnLoanShipUI.FreightTotal")), "4,0");
        shipInfoPane.add(txtCarrier, "0,1");
        shipInfoPane.add(txtTrackingNumber, "1,1");
        shipInfoPane.add(txtFreightRateCode, "2,1");
        shipInfoPane.add(txtGrossWeight, "3,1");
        shipInfoPane.add(txtFreightTotal, "4,1");

        this.add(mainPane, java.awt.BorderLayout.CENTER);
        this.add(buttonPane, java.awt.BorderLayout.SOUTH);
        mainPane.add(generalInfoPane, java.awt.BorderLayout.NORTH);
        mainPane.add(centerPane, java.awt.BorderLayout.CENTER);
        centerPane.add(shipInfoPane, java.awt.BorderLayout.NORTH);
        centerPane.add(new JScrollPane(itemsPane), java.awt.BorderLayout.
                        CENTER);
        buttonPane.getOkButton().setText(WareHouseUtil.getString(
                        "OnLoanShipUI.2Ship"));

        // Moves keyboard focus to the OK button as soon as the pointer enters it, before any click
        // happens.
        buttonPane.getOkButton().addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                buttonPane.getOkButton().requestFocus();
            }
        });

        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The button stays disabled while the handler builds and sends the shipper. The
                // finally block re-enables it on every path, including the empty-items return, a
                // server error and the success path after dispose.
                buttonPane.getOkButton().setEnabled(false);

                 try {
                    ShipperAgent agent = getAgent();
                    // getAgent has already dropped items without details or with a zero shipped
                    // total, so this check also covers the case where every item pane was left
                    // blank.
                    if (agent.getItems().isEmpty()) {
                        CommonUI.showMessage(OnLoanShipUI.this,
                                             WareHouseUtil.getString(
                                "OnLoanShipUI.NoItemstoShip"));
                        return;
                    }

                    // The server returns the new shipper's number, which is then used to load the
                    // full OnloanShipperVO for the detail tab.
                    String shipperNumber = WarehouseServerActionManager.
                            getInstance().makeOnLoanShipper(agent);
                    OnloanShipperVO shipperVo = WarehouseServerActionManager.
                            getInstance().getOnloanShipperById(shipperNumber);
                    OnLoanShipperDetailUI ui = new OnLoanShipperDetailUI();
                    ui.setVO(shipperVo);
                    AbstractMainUI.getInstance().showTab(ui);
                    // The window closes only after the detail tab is shown. On a
                    // ServerActionException it stays open with the user's input intact.
                    dispose();

                }
                catch (ServerActionException se) {
                    CommonUI.showException(OnLoanShipUI.this, se);
                    return;
                }
                finally {
                    buttonPane.getOkButton().setEnabled(true);

                }

            }
        });

    }

    /**
     * 将调拨/入库单vo填写界面，供用户编辑
     * @param result vo 预入库单明细数据
     */
    public void setVO(ShippingResult result) {
        // A null result is ignored, leaving the form and the stored result unchanged.
        if (result == null) return;
        this.result = result;
        // The title is the localized prefix followed by the order number and a closing single
        // quote.
        setTitle(WareHouseUtil.getString("OnLoanShipUI.ShipOnloan") +
                 result.getOrderNumber() + "'");

        txtChangeOrder.setText(result.getChangOrder());
        txtCustomerID.setText(result.getCustomerId());
        txtCustomerName.setText(result.getCustomerName());
        txtIncoterm.setText(result.getIncoterm());
        txtPlacePort.setText(result.getPlacePort());
        txtTransferOrderNumber.setText(result.getOrderNumber());

        // Each call appends new item panes without removing existing ones, so calling setVO twice
        // would show every item twice and getAgent would collect both copies.
        Collection items = result.getShippingItems();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            ShippingItemResult item = (ShippingItemResult) it.next();
            OnLoanShipItemPane itemPane = new OnLoanShipItemPane();
            itemPane.setUIData(item);
            itemsPane.add(itemPane);
        }

    }

    /**
     * 从界面获取调拨/入库信息，变成 ShipperAgent 返回
     * @return ShipperAgent，界面录有的正确信息
     * @see bb.common.ShipperAgent
     */
    public ShipperAgent getAgent() {
        // The trimWindowTextFields call runs before any field is read.
        ClientUtil.trimWindowTextFields(this);

        ShipperAgent agent = new ShipperAgent();
        // The freight text goes through getStringNumber before BigDecimal. Text that BigDecimal
        // cannot parse raises NumberFormatException, which is not a ServerActionException.
        agent.setArFreight(new BigDecimal(ClientUtil.getStringNumber(
                        txtFreightTotal.getText())));
        agent.setCarrier(txtCarrier.getText());
        agent.setFreightRateCode(txtFreightRateCode.getText());
        agent.setGrossWeight(txtGrossWeight.getText());
        // The order number comes from the stored result, not from the display field. With no
        // result stored, this line throws NullPointerException.
        agent.setOrderNumber(result.getOrderNumber());
        agent.setTracking(txtTrackingNumber.getText());

        Set<ShipperItemAgent> items = new HashSet<ShipperItemAgent>();
        // Every child of itemsPane is cast to OnLoanShipItemPane. That holds because setVO is the
        // only place that adds to itemsPane.
        for (int i = 0; i < itemsPane.getComponentCount(); i++) {
            OnLoanShipItemPane itemPane = (OnLoanShipItemPane) itemsPane.
                            getComponent(i);

            // The zero test below uses compareTo, which ignores scale. A total of 0.000 counts as
            // zero and the item is skipped, whereas BigDecimal.equals would treat 0.000 and 0 as
            // different.
            ShipperItemAgent item = itemPane.getItemFromUI();
            //去掉那些未输入任何明细数据或发货数量为零的项
            if (!item.getShipperItemDetails().isEmpty() &&
                            item.getTotalShippedQty().compareTo(new
                            BigDecimal(0)) != 0)
                items.add(item);
        }
        // Items are kept in a HashSet, so agents that are equal by equals collapse into a single
        // entry.
        agent.setItems(items);

        // refresh runs after the items are set, so it sees the filtered set; the OK handler then
        // checks getItems for emptiness.
        agent.refresh();
        return agent;
    }

    /**
     * 不支持按号查找，始终返回 null
     * @param text 预调拨/入库号
     * @return Object，始终为 null
     */
    @Override
    public Object getLookUpPK(String text) {
        return null;
    }

    /**
     * 按当前预入库单号重新获取调拨VO，忽略参数 key
     * @param key Object
     * @throws ServerActionException
     * @return Object
     * @see ShippingResult
     */
    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        // Needs setVO to have stored a result, since the order number is taken from it and not
        // from the key.
        return WarehouseServerActionManager.getInstance().
                        getOnLoanShippingResult(result.getOrderNumber());
    }
}
