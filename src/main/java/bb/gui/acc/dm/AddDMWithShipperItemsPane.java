/*
 * Collects search criteria for RTV shippers and opens the item list window. add() requires a
 * currency and copies every input into member fields. It then queries the server and keeps only
 * shippers that have items, returning false with a message when currency is missing or nothing
 * remains. getFollowingUI builds an AddDMWithShipperItemsListUI from that stored state, so add()
 * must run first.
 */
package bb.gui.acc.dm;

import bb.common.Constant;
import bb.common.RtvShipperVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddDMWithShipperItemsPane extends AddActionPane{
    
    private AddressBrowserPickPane txtVendorId = new AddressBrowserPickPane(Constant.CVAddressType.VENDOR);
    private CurrencyComboBox txtCurrency = new CurrencyComboBox();
    private JTextField txtShippedBy = new JTextField();
    private JTextField txtBuyer = new JTextField();
    private JDatePicker txtDateFrom = new JDatePicker(ClientUtil.getMonthFirstDay());
    /**
     * Unlike the from-date, this picker starts empty, so dateTo may be null when passed to the
     * query.
     */
    private JDatePicker txtDateTo = new JDatePicker();
    JPanel mainPane = new JPanel(new TableLayout());
    
    /**
     * Criteria captured by the latest add(), read later by findShippers and getFollowingUI.
     */
    String id = "";
    String currency = "";
    Date dateFrom = null;
    Date dateTo = null;
    String shippedBy = "";
    String buyer = "";
    
    private Collection<RtvShipperVO> shippers = new ArrayList();
    
    public AddDMWithShipperItemsPane(){
        setLayout(new BorderLayout());
        add(mainPane);
        mainPane.add(new JLabel(AccountingUtil.getString("APAddPane.VendorID")));
        mainPane.add(txtVendorId);
        mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("APHomePageAuditSearchPane.Currency"))));
        mainPane.add(txtCurrency);
        
        mainPane.add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.ShippedBy")));
        mainPane.add(txtShippedBy);
         mainPane.add(new JLabel(AccountingUtil.getString("UWAPGeneralPane.Buyer")));
        mainPane.add(txtBuyer);
        mainPane.add(new JLabel(AccountingUtil.getString("ARHomePageSalesCodeCommissionSearchPane.From")));
        mainPane.add(txtDateFrom);
         mainPane.add(new JLabel(AccountingUtil.getString("ARHomePageSalesCodeCommissionSearchPane.To")));
        mainPane.add(txtDateTo);
    }
    
    @Override
    public boolean add()throws Exception {
        // A null selection or an empty string in the currency combo blocks the search.
        if(txtCurrency.getSelectedItem() == null || "".equalsIgnoreCase(txtCurrency.getSelectedItem().toString())){
            CommonUI.showInputRequied(txtCurrency, AccountingUtil.getString("APHomePageAuditSearchPane.Currency"));
            return false;
        }

        id = txtVendorId.getText();
        currency = (String)txtCurrency.getSelectedItem();
        dateFrom = txtDateFrom.getDate();
        dateTo = txtDateTo.getDate();
        shippedBy = txtShippedBy.getText();
        buyer = txtBuyer.getText();
        
        // Each search starts a new collection, so a second add() lists only the shippers it finds.
        shippers = new ArrayList();
        
        // keep only shippers that have items
        Collection<RtvShipperVO> shipperList = findShippers();
        for(RtvShipperVO rtvShipper: shipperList){
            // Null shippers and shippers whose item collection is null or empty are dropped.
            if(rtvShipper == null 
                    || rtvShipper.getRtvShipperItems() == null 
                    || rtvShipper.getRtvShipperItems().isEmpty()){
                continue;
            }
            shippers.add(rtvShipper);
        }
        
        if(shippers == null || shippers.isEmpty()){
            CommonUI.showNoData(this);
            return false;
        }
        return true;
    }
    
    /**
     * Reads the fields set in add(), so the values must be captured before this call.
     */
    protected Collection<RtvShipperVO> findShippers()throws Exception{
        return AccountingServerActionManager.getInstance().findRTVShipperWithOutDebitMemoByBuyer(
                id, shippedBy, buyer, currency, dateFrom, dateTo, 0, Integer.MAX_VALUE);
    }
    
    @Override
    public ClientUI getFollowingUI() throws Exception {
        AddDMWithShipperItemsListUI.AddDMWithShipperItemsListUIData data = new AddDMWithShipperItemsListUI.AddDMWithShipperItemsListUIData();
        // This pane becomes the list window's parent, and the debit memo opened later is shown
        // relative to it.
        AddDMWithShipperItemsListUI ui = new AddDMWithShipperItemsListUI(this);
        data.setCurrency(currency);
        data.setDateFrom(dateFrom);
        data.setDateTo(dateTo);
        data.setShippers(shippers);
        data.setBuyer(buyer);
        data.setId(id);
        data.setShippers(shippers);
        ui.setVO(data);
        return ui;
    }
    
    /**
     * Shared title, also used by the list window's constructor.
     */
    public static String getAddTitle(){
        return AccountingUtil.getString("AddDMWithShipperItemsPane.AddDMWithShipperItems");
    }
}
