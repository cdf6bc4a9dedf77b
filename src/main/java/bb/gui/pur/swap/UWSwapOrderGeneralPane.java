/*
 * Shows a swap order's header in two side-by-side label-and-field columns and copies the editable
 * values back into the same order object when the step is left. The constructor builds the layout
 * first, then fills the fields from the order passed in. beforeLeave first checks the vendor ID
 * through CVAddressActionManager.checkName, and writes nothing if that check fails. Number, dates,
 * origin, last user, approver and vendor name are shown but not written back. With a null order
 * the fields stay empty and every step callback does nothing.
 */
package bb.gui.pur.swap;

import bb.common.Constant;
import bb.common.SwapOrderVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.LanguageComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.IncotermComboBox;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWSwapOrderGeneralPane
    extends JPanel
    implements UpdateStep
{
    /**
     * Set only when setVO gets a non-null order; it is the object that beforeLeave later writes
     * into, so while it is null nothing is saved.
     */
    private SwapOrderVO vo = null;

    // header
    private JTextField txtSwoNumber = new DisplayTextField();
    private JTextField txtAdate = new DisplayTextField();
    private JTextField txtOrigin = new DisplayTextField();
    private JTextField txtLastUser = new DisplayTextField();
    private JTextField txtLastChangeDate = new DisplayTextField();
    /**
     * Starts with the OPEN and CLOSED choices, but setVO replaces this model with one picked from
     * the order's current status.
     */
    private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox( new String[] { "OPEN", "CLOSED"});
    private JTextField txtApprovedBy = new DisplayTextField();
    private JTextField txtApproveDate = new DisplayTextField();
    private LanguageComboBox txtLanguage = new LanguageComboBox();
    private JTextField txtContact = new JTextField();
    private JTextField txtBuyer = new JTextField();
    private JTextField txtBuyerGroup = new JTextField();
    private JTextField txtProject = new JTextField();
    private JTextField txtRelatedDoc = new JTextField();

    /**
     * Vendor picker limited to vendor address types; beforeLeave passes its text field and type to
     * the name check, and its text becomes the order's vendor ID.
     */
    private AddressBrowserAndPickPane txtVendId = new AddressBrowserAndPickPane( true, Constant.CVAddressType.VENDOR);
    private JTextField txtVendName = new DisplayTextField();
    private JTextField txtCarrier = new JTextField();
    private JTextField txtCarrierAccount = new JTextField();

    private IncotermComboBox txtIncoterm = new IncotermComboBox(); //incoterm
    private JTextField txtIncotermPlacePort = new JTextField(); //incoterm place or port
    private JTextField txtShipVia = new JTextField(); //ship via

    /**
     * init must run before setVO because setVO fills the components that init has already placed.
     */
    public UWSwapOrderGeneralPane( SwapOrderVO vo)
    {
        init();
        setVO( vo);
    }

    private void init()
    {
        // Components go in as label then field pairs, so each label is added directly before the
        // field it names.
        JPanel leftPane = new JPanel( new TableLayout());
        leftPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.SwoNumber")));
        leftPane.add( txtSwoNumber);
        leftPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.Adate")));
        leftPane.add( txtAdate);
        leftPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.Origin")));
        leftPane.add( txtOrigin);
        leftPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.LastUserColon")));
        leftPane.add( txtLastUser);
        leftPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.LastChangeDateColon")));
        leftPane.add( txtLastChangeDate);
        leftPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.Status")));
        leftPane.add( txtStatus);
        leftPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.Contact")));
        leftPane.add( txtContact);
        //ship via
        leftPane.add( new JLabel( WareHouseUtil.getString( "TransferOrderGeneralPane.ShipVia")));
        leftPane.add( txtShipVia);
        //carrier
        leftPane.add( new JLabel( WareHouseUtil.getString( "TransferOrderGeneralPane.Carrier")));
        leftPane.add( txtCarrier);
        //carrier account
        leftPane.add( new JLabel( WareHouseUtil.getString( "TransferOrderGeneralPane.CarrierAccount")));
        leftPane.add( txtCarrierAccount);

        JPanel rightPane = new JPanel( new TableLayout());
        rightPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.ApprovedBy")));
        rightPane.add( txtApprovedBy);
        rightPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.ApproveDate")));
        rightPane.add( txtApproveDate);
        // This label text goes through ClientUtil.getRequisiteLabelString, the only label in the
        // pane that does.
        rightPane.add( new JLabel( ClientUtil.getRequisiteLabelString( PurchasingUtil.getString( "SwapOrderGeneralPane.VendId"))));
        rightPane.add( txtVendId);
        rightPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.VendName")));
        rightPane.add( txtVendName);
        rightPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.Language")));
        rightPane.add( txtLanguage);
        rightPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.Buyer")));
        rightPane.add( txtBuyer);
        rightPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.BuyerGroup")));
        rightPane.add( txtBuyerGroup);
        rightPane.add( new JLabel( PurchasingUtil.getString( "SwapOrderGeneralPane.Project")));
        rightPane.add( txtProject);
        //incoterm
        rightPane.add( new JLabel( WareHouseUtil.getString( "TransferOrderGeneralPane.Incoterm")));
        rightPane.add( txtIncoterm);
        //incoterm place or port
        rightPane.add( new JLabel( WareHouseUtil.getString( "TransferOrderGeneralPane.IncotermPlacePort")));
        rightPane.add( txtIncotermPlacePort);

        // One row with two columns and 5-pixel gaps, so the left and right halves sit next to each
        // other.
        setLayout( new GridLayout( 1, 2, 5, 5));
        add( leftPane);
        add( rightPane);
    }

    /**
     * Assumes the adate and the vendor address info are never null; the last-change date goes
     * through string concatenation, so a null shows as "null", and a null approval date leaves the
     * field empty.
     */
    private void setVO( SwapOrderVO vo)
    {
        if( vo != null)
        {
            this.vo = vo;
            txtSwoNumber.setText( vo.getSwapOrderNumber());
            txtAdate.setText( vo.getAdate().toString());
            txtOrigin.setText( vo.getOrigin());
            txtLastUser.setText( vo.getLastChangeUser());
            txtLastChangeDate.setText( vo.getLastChangeDate() + "");
            txtApprovedBy.setText( vo.getApprovedBy());
            txtApproveDate.setText( ClientUtil.getNullString(vo.getApprovedDate()));
            txtBuyer.setText( vo.getBuyer());
            txtBuyerGroup.setText( vo.getBuyerGroup());
            txtProject.setText( vo.getProjectName());

            // The status choices depend on the order's current status; when the helper returns no
            // model, a single NOT APPROVED choice is used instead.
            DefaultComboBoxModel model = ClientUtil.getStatusComBoxModelByStatus( vo.getStatus(), false);
            if( model != null)
            {
                txtStatus.setModel( model);
            }
            else
            {
                txtStatus.setModel( new DefaultComboBoxModel<>( new String[] { "NOT APPROVED"}));
            }
            // Runs after the model is replaced, so the selection is made against the new list of
            // choices.
            txtStatus.setSelectedItem( vo.getStatus());

            // Selected by the stored language value; beforeLeave reads it back through
            // getSelectedLanguageCode rather than getSelectedItem.
            txtLanguage.setSelectedItem( vo.getLanguage());
            txtContact.setText( vo.getContact());
            txtRelatedDoc.setText( vo.getRelatedDoc());

            txtVendId.setText( vo.getVendorId());
            // The name comes from the order's vendor address info, not from the vendor ID, so it
            // shows what was loaded with the order.
            txtVendName.setText( vo.getVendorAddressInfo().getName());

            //carrier
            txtCarrier.setText( vo.getCarrier());
            //carrier account
            txtCarrierAccount.setText( vo.getCarrierAccount());

            //incoterm
            txtIncoterm.setSelectedItem( vo.getIncoterm());
            //incoterm place or port
            txtIncotermPlacePort.setText( vo.getIncotermPlacePort());
            //ship via
            txtShipVia.setText( vo.getShipVia());
        }
    }

    /**
     * Finishing never depends on this pane; all validation happens in beforeLeave.
     */
    public boolean beforeFinish()
    {
        return true;
    }

    /**
     * Returns false only when the vendor name check fails, which keeps the user on this step;
     * otherwise the fields are copied into the order and it returns true.
     */
    public boolean beforeLeave()
    {
        if( vo != null)
        {
            // The check gets the owner pane, the vendor label, the vendor text field and its
            // address type, the order, the property name vendorId and the vendor name field;
            // because it runs first, a failure leaves the order untouched.
            if( !CVAddressActionManager.checkName( this, PurchasingUtil.getString( "SwapOrderGeneralPane.VendId"), txtVendId.getTxtTextField(), txtVendId.getType(),
                vo, "vendorId", txtVendName))
                return false;
            vo.setBuyer( txtBuyer.getText());
            vo.setBuyerGroup( txtBuyerGroup.getText());
            vo.setProjectName( txtProject.getText());
            vo.setLanguage( txtLanguage.getSelectedLanguageCode());
            vo.setContact( txtContact.getText());
            // Calls toString on the selected status, so a choice must be selected when the step is
            // left.
            vo.setStatus( txtStatus.getSelectedItem().toString());
            // Read after the check has passed, so the stored vendor ID is the one that was
            // checked.
            vo.setVendorId( txtVendId.getText());

            //carrier
            vo.setCarrier( txtCarrier.getText());
            //carrier account
            vo.setCarrierAccount( txtCarrierAccount.getText());
            //incoterm
            vo.setIncoterm( (String) txtIncoterm.getSelectedItem());
            //incoterm place or port
            vo.setIncotermPlacePort( txtIncotermPlacePort.getText());
            //ship via
            vo.setShipVia( txtShipVia.getText());
        }
        return true;
    }

    /**
     * Nothing is reloaded when the step becomes active again.
     */
    public void afterActive()
    {

    }

    /**
     * Help is a no-op for this step.
     */
    public void doHelp()
    {
    }

    /**
     * Cancelling is allowed at any time.
     */
    public boolean isCancelable()
    {
        return true;
    }

    /**
     * Finishing is allowed from this step at any time.
     */
    public boolean isFinishable()
    {
        return true;
    }
}
