/*
 * Pane that copies an existing purchase order into a new one for a chosen vendor. init takes the
 * vendor from the source order and sets the ship, arrival and original dates to the current time
 * with zero days. add validates the vendor, sends the source order number and the entered dates to
 * the server copy action, and stores the returned order number. getFollowingUI then uses that
 * number to open the update screen for the new order.
 */
package bb.gui.pur.po;

import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.common.PO2POAgent;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.ShipDateAndArrivalDatePane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class CopyToNewPOPane extends AddActionPane {

    TableLayout layout = new TableLayout();
    JPanel mainPane = new JPanel();
    //供应商编号
    JLabel lbVendorID = new JLabel();
    AddressBrowserPickPane txtVendorId = new AddressBrowserPickPane(Constant.CVAddressType.VENDOR);
    // 原始日期
    JLabel lbOriginalDate = new JLabel(PurchasingUtil.getString("CopyToNewPOPane.OriginalDate"));
    JDatePicker txtOriginalDate = new JDatePicker();

    // 交货日,到货日期面板
    ShipDateAndArrivalDatePane datePane = new ShipDateAndArrivalDatePane();

    /**
     * Holds the new order number after a successful add and is empty before that.
     */
    String poNumber = "";
    PurchaseOrderVO vo;

    public CopyToNewPOPane(PurchaseOrderVO vo) {
        this.vo = vo;
        init();
    }

    private void init() {
        lbVendorID.setText(PurchasingUtil.getString("PurchaseOrderAddPane.VendorID"));
        ClientUtil.setRequisiteLabel(lbVendorID);

        this.setLayout(new BorderLayout());

        mainPane.setLayout(layout);
        mainPane.add(lbVendorID, null);
        mainPane.add(txtVendorId, null);
        // 原始日期
        mainPane.add(lbOriginalDate);
        mainPane.add(txtOriginalDate);

        this.add(mainPane, BorderLayout.NORTH);
        this.add(datePane);

        // The source order's vendor is the default, so a plain confirm copies the order for the
        // same vendor.
        txtVendorId.setText(vo.getVendorId());

        // 交货日,到货日期面板
        datePane.txtArrivalDate.setSelectedDate(BB2TimeFactory.getBB2Time());
        datePane.txtDays.setText("0");
        datePane.txtShipDate.setSelectedDate(BB2TimeFactory.getBB2Time());
        // 原始日期
        txtOriginalDate.setSelectedDate(BB2TimeFactory.getBB2Time());
        // Registers the original-date picker with the date pane only after all three dates have
        // their initial values.
        datePane.setUpdatedDatePicker(txtOriginalDate);
    }

    @Override
    public boolean add() throws Exception {
        ClientUtil.trimWindowTextFields(this);

        // An empty vendor field makes add return false before any server call.
        if (ClientUtil.isNullString(PurchasingUtil.getString("PurchaseOrderAddPane.VendorID"), txtVendorId.getTextField(), this))
            return false;

        // 检测供应商编号是否存在
        if (!CVAddressActionManager.isAddressExistent(this, txtVendorId.getTextField()))
            return false;

        // 由当前PO复制出新的PO
        PO2POAgent agent = new PO2POAgent();
        agent.setPoNumber(vo.getPurchaseOrderNumber());
        agent.setVendorId(txtVendorId.getText());
        // 原始日期
        agent.setOriginalDate(txtOriginalDate.getSelectedDate());

        agent.setShipDate(datePane.txtShipDate.getSelectedDate());
        // The day count is parsed with Integer.valueOf, so non-numeric text throws
        // NumberFormatException out of add.
        agent.setDelayDays(Integer.valueOf(datePane.txtDays.getText()));
        agent.setArriveDate(datePane.txtArrivalDate.getSelectedDate());
        // The server performs the copy and returns the new order's number, which getFollowingUI
        // relies on.
        poNumber = PurchasingServerActionManager.getInstance().copyPurchaseOrderFromPurchaseOrder(agent );

        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        if(poNumber != null){
            return PurchaseOrderActionManager.createUpdateUI(this, poNumber);
        }
        return null;
    }

    public String getPoNumber() {
        return poNumber;
    }
}
