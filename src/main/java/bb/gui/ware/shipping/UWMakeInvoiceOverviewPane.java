/*
 * Shows a shipper's header data read-only, as a wizard step. The constructor first builds two
 * side-by-side panels in init: shipper number, sales order, date, status and customer PO on the
 * left; customer, bill-to and ship-to on the right. It then copies values from the given ShipperVO
 * into the fields. The VO is kept for getDescription and for the shipper-number browse action.
 * beforeLeave writes nothing back and always returns true, as does each other boolean callback.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperVO;
import bb.gui.ClientUtil;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.SOBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * UnitWizard Panel showing Shipper overview information.
 */
public class UWMakeInvoiceOverviewPane extends JPanel implements UpdateStep
{
	JPanel rightPane = new JPanel();
	JPanel leftPane = new JPanel();
	GridLayout layout = new GridLayout();
	JLabel jLabel1 = new JLabel();
	BrowserPane txtShipperNumber = new BrowserPane();
	JTextField txtShipperStatus = new DisplayTextField();
	JLabel jLabel2 = new JLabel();
	JTextField txtDate = new DisplayTextField();
	JLabel jLabel4 = new JLabel();
	SOBrowserPane txtSONumber = new SOBrowserPane();
	JLabel jLabel6 = new JLabel();
	AddressBrowserPane txtCustomerID = new AddressBrowserPane();
	AddressBrowserPane txtBillToID = new AddressBrowserPane();
	AddressBrowserPane txtShipToID = new AddressBrowserPane();
	JLabel jLabel7 = new JLabel();
	JTextField txtBillToName = new DisplayTextField();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel12 = new JLabel();
    /**
     * Unlike the numbered labels, this label gets its text here, when the field is initialised,
     * and init only adds it to the left panel.
     */
    JLabel lbCustomerPO = new JLabel(WareHouseUtil.getString("UWShipperOverviewPane.CustomerPO"));
    JTextField txtCustomerPO = new DisplayTextField();
    JTextField txtShipToName = new DisplayTextField();
    /**
     * Set by the constructor after init and read later by the browse action and by getDescription.
     * It stays null when the pane is built without a shipper.
     */
    ShipperVO vo = null;


    /**
     * Creates a new instance of UWMakeInvoiceOverviewPane.
     *
     * @param vo ShipperVO
     */
    public UWMakeInvoiceOverviewPane(ShipperVO vo)
    {
        // Any exception is printed and swallowed, so the pane may show with only some fields
        // filled.
        try
        {
            // init runs before any setText, so each field already sits in its panel when it gets
            // its value.
            init();

            this.vo = vo;

            if(vo != null)
            {
                txtShipperNumber.setText(vo.getShipperNumber());
                txtSONumber.setText(vo.getSalesOrderNumber());
                // The shipped date goes through the client's date formatting, not its time
                // formatting as the on-loan pane does.
                txtDate.setText(ClientUtil.getDateLocalString(vo.getShippedDate()));
                txtShipperStatus.setText(vo.getStatus());
                this.txtCustomerPO.setText(vo.getCustomerPo());

                txtCustomerID.setText(vo.getCustomerId());

                txtBillToID.setText(vo.getBillToId());
                // Without bill-to address info the name field stays empty while the ID is still
                // shown; the ship-to pair below works the same way.
                if (vo.getBillToAddressInfo() != null)
                    txtBillToName.setText(vo.getBillToAddressInfo().getName());

                txtShipToID.setText(vo.getShipToId());
                if (vo.getShipToAddressInfo() != null)
                    txtShipToName.setText(vo.getShipToAddressInfo().getName());
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

        /**
         * These two field initialisers appear after the constructor but still run before its body,
         * as all instance initialisers do, so init finds both layouts ready.
         */
        TableLayout leftPaneLayout = new TableLayout(5, 5);
        TableLayout rightPaneLayout = new TableLayout(5, 5);
    private void init()
    {
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);

        // A default GridLayout has one row, so the two panels added below sit next to each other
        // with a 10-pixel gap between them.
        layout.setColumns(2);
        layout.setHgap(10);
        setLayout(layout);
        jLabel1.setText(WareHouseUtil.getString("UWShipperOverviewPane.Shipper"));

        jLabel2.setText(WareHouseUtil.getString("UWShipperOverviewPane.ShipperStatus"));

        jLabel4.setText(WareHouseUtil.getString("UWShipperOverviewPane.Date"));
        jLabel6.setText(WareHouseUtil.getString("UWShipperOverviewPane.SONumber"));
        jLabel7.setText(WareHouseUtil.getString("UWShipperOverviewPane.CustomerName"));

        jLabel8.setText(WareHouseUtil.getString("UWShipperOverviewPane.BillToID"));
        jLabel9.setText(WareHouseUtil.getString("UWShipperOverviewPane.CustomerID"));
        jLabel10.setText(WareHouseUtil.getString("UWShipperOverviewPane.ShipToID"));
        jLabel11.setText(WareHouseUtil.getString("UWShipperOverviewPane.BillToName"));
        jLabel12.setText(WareHouseUtil.getString("UWShipperOverviewPane.ShipToName"));

        // The order of these two calls decides which panel is on the left.
        add(leftPane, null);
        add(rightPane, null);
        // Components go into each panel as label/field pairs, so each label stays directly before
        // its field.
        leftPane.add(jLabel1, null);
        leftPane.add(txtShipperNumber, null);
        leftPane.add(jLabel6, null);
        leftPane.add(txtSONumber, null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtDate, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtShipperStatus, null);
        leftPane.add(lbCustomerPO, null);
        leftPane.add(txtCustomerPO, null);
        rightPane.add(jLabel9, null);
        rightPane.add(txtCustomerID, null);
        rightPane.add(jLabel8, null);
        rightPane.add(txtBillToID, null);
        rightPane.add(jLabel11, null);
        rightPane.add(txtBillToName, null);
        rightPane.add(jLabel10, null);
        rightPane.add(txtShipToID, null);
        rightPane.add(jLabel12, null);
        rightPane.add(txtShipToName, null);

        // The listener reads vo when it fires, not when it is made, so it uses the VO stored by
        // the constructor.
        ActionListener browserAction =
                new ActionListener(){
                    public void actionPerformed(ActionEvent e)
                    {
                        ShipperActionManager.showShipper(ClientUtil.getClientUIForComponent(UWMakeInvoiceOverviewPane.this), vo.getShipperNumber());
                    }
                };
        // Only the shipper number gets this listener; the SO and address browser panes keep
        // whatever behaviour their own classes give them.
        txtShipperNumber.addActionListener(browserAction);

    }
    public void afterActive()
    {
    }

    /**
     * Nothing is checked or written back at any wizard transition, since this step only displays
     * data.
     */
    public boolean beforeFinish()
    {
        return true;
    }

    public String getDescription()
    {
        // The description text is formatted with the shipper number.
        return WareHouseUtil.getString(
                "UWShipperOverviewPane.Description",
                vo.getShipperNumber());
    }

    public String getTitle()
    {
        return WareHouseUtil.getString("UWShipperOverviewPane.ReturnText");
    }

    public void doHelp()
    {
    }

    public boolean isCancelable()
    {
        return true;
    }

    public boolean isFinishable()
    {
        return true;
    }

    public boolean beforeLeave()
    {
        return true;
    }
}
