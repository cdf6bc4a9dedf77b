/*
 * Form that creates a transfer order between two department addresses, with a transfer type picked
 * from a combo box. add() requires both address fields and checks that each names an existing
 * department address. It then builds a TransferOrderVO, sends it to the server and keeps the
 * returned order in vo. getFollowingUI uses that saved order to open the update wizard, so
 * creating an order leads straight into editing it.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.Constant;
import bb.common.TransferOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;

public class TransferOrderAddPane extends AddActionPane
{
    /**
     * Stays null until add() succeeds. While it is null, getFollowingUI returns null.
     */
    TransferOrderVO vo = null;

    private AddressBrowserPickPane txtFromAddressId = new AddressBrowserPickPane(
            Constant.CVAddressType.DEPARTMENT);

    private AddressBrowserPickPane txtToAddressId = new AddressBrowserPickPane(
            Constant.CVAddressType.DEPARTMENT);

    private TransferTypeComboBox txtTransferType = new TransferTypeComboBox();

    public TransferOrderAddPane()
    {
        super();
        setLayout(new TableLayout(5, 5));
        // Only the from and to labels are marked as required. The transfer type label is plain
        // because the combo box always supplies a selection.
        add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil
                .getString("TransferOrderAddPane.FromAddressId"))));
        add(txtFromAddressId);
        add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil
                .getString("TransferOrderAddPane.ToAddressId"))));
        add(txtToAddressId);
        add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.TransferType")));
        add(txtTransferType);
    }

    @Override
    public boolean add() throws Exception
    {
        String fromId = txtFromAddressId.getText();
        String toId = txtToAddressId.getText();
        // The from field is checked first. Only the first missing field gets the required-input
        // message and focus.
        if (fromId == null || fromId.isEmpty())
        {
            CommonUI.showInputRequied(txtFromAddressId, WareHouseUtil
                    .getString("TransferOrderAddPane.FromAddressId"));
            return false;
        }
        else if (toId == null || toId.isEmpty())
        {
            CommonUI.showInputRequied(txtToAddressId, WareHouseUtil
                    .getString("TransferOrderAddPane.ToAddressId"));
            return false;
        }

        // The existence checks read the text fields as typed. A false result ends add() before any
        // order is created.
        if (!CVAddressActionManager.isAddressExistent(this, txtFromAddressId.getTextField(),
                Constant.CVAddressType.DEPARTMENT))
            return false;
        if (!CVAddressActionManager.isAddressExistent(this, txtToAddressId.getTextField(),
                Constant.CVAddressType.DEPARTMENT))
            return false;

        vo = new TransferOrderVO();
        // The ids are stored in upper case, so "dep1" is saved as "DEP1".
        vo.setFromAddressId(fromId.toUpperCase());
        vo.setToAddressId(toId.toUpperCase());
        vo.setTransferType((String) txtTransferType.getSelectedItem());
        // The server's returned object replaces the local one. This is the object getFollowingUI
        // passes to the update wizard.
        vo = WarehouseServerActionManager.getInstance().addTransferOrder(vo);
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception
    {
        if (vo != null)
        {
            return (TransferOrderActionManager.createUpdateUI(this, vo));
        }
        else
            return null;
    }

    public static String getStaticTitle()
    {
        return WareHouseUtil.getString("TransferOrderAddPane.2AddTransferOrder");
    }
}
