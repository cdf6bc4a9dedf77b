/*
 * Shows an invoice's customer, bill-to and ship-to addresses as three titled OrderAddressPane
 * panels side by side, and fills all three from one AccountsReceivableVO in setVO.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.OrderAddressPane;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class ARInvoiceUIAddressPane
    extends JPanel
{
    /**
     * A default GridLayout has one row, so setColumns(3) below is ignored and the row widens to
     * one cell per added pane, here three.
     */
    GridLayout layout = new GridLayout();
    OrderAddressPane customerPane = new OrderAddressPane();
    OrderAddressPane billToPane = new OrderAddressPane();
    OrderAddressPane shipToPane = new OrderAddressPane();

    public ARInvoiceUIAddressPane()
    {
        init();
    }

    private void init()
    {
        layout.setColumns(3);
        layout.setHgap(0);
        layout.setVgap(0);
        this.setLayout(layout);
        this.customerPane.setTitle(AccountingUtil.getString("ARInvoiceUIAddressPane.CustomerTitle") );
        this.billToPane.setTitle(AccountingUtil.getString("ARInvoiceUIAddressPane.BillToTitle") );
        this.shipToPane.setTitle(AccountingUtil.getString("ARInvoiceUIAddressPane.ShipToTitle") );
        this.add(customerPane, null);
        this.add(billToPane, null);
        this.add(shipToPane, null);
    }

    /**
     * vo must not be null; each address pane gets its own address object, and since the calls
     * touch separate panes their order does not matter.
     */
    public void setVO(AccountsReceivableVO vo)
    {
        this.customerPane.setVO(vo.getCustomerAddressInfo() );
        this.shipToPane.setVO(vo.getShipToAddressInfo() );
        this.billToPane.setVO(vo.getBillToAddressInfo() );
    }

}
