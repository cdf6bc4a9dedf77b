/*
 * Collects a department address and a picking type, creates the picking on the server, then leads
 * into the update wizard for the new record. getFollowingUI has something to open only after add()
 * has succeeded, because vo is set only there.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.Constant;
import bb.common.NonproductivePickingVO;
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

public class NonproductivePickingAddPane extends AddActionPane {

    /**
     * Holds the record the server returned after a successful add; stays null until then.
     */
    private NonproductivePickingVO vo = null;
    private AddressBrowserPickPane txtAddressId = new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT);
    private NonproductivePickingTypeComboBox txtPickingType = new NonproductivePickingTypeComboBox();
    
    public NonproductivePickingAddPane() {
        setLayout(new TableLayout(5, 5));
        add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("NonproductivePickingAddPane.AddressId"))));
        add(txtAddressId);
        add(new JLabel(WareHouseUtil.getString("UWNonproductivePickingGeneralPane.PickingType")));
        add(txtPickingType);
    }
    
    /**
     * The checks run in order: address text present, a type selected, then the address exists as a
     * department. The first failure shows its own prompt and returns false before anything is
     * created on the server.
     */
    public boolean add() throws Exception {
        String id = txtAddressId.getText();
        Object type = txtPickingType.getSelectedItem();
        if (id == null || id.isEmpty()) {
            CommonUI.showInputRequied(txtAddressId, WareHouseUtil.getString("NonproductivePickingAddPane.AddressId"));
            return false;
        } else if (type == null) {
            CommonUI.showInputRequied(txtPickingType, WareHouseUtil.getString("UWNonproductivePickingGeneralPane.PickingType"));
            return false;
        } else if (!CVAddressActionManager.isAddressExistent(this, txtAddressId.getTextField(), Constant.CVAddressType.DEPARTMENT)) {
            return false;
        }
        vo = new NonproductivePickingVO();
        vo.setDepartmentId(id);
        vo.setOrderType(txtPickingType.getSelectedItem().toString());
        // Replaces the local object with the server's result, and the follow-up wizard reads its
        // picking number from that result.
        vo = WarehouseServerActionManager.getInstance().addNonproductivePicking(vo);
        return true;
    }
    
    public ClientUI getFollowingUI() throws Exception {
        if (vo != null) {
            return NonproductivePickingActionManager.createUpdateUI(this, vo);
        }
        return null;
    }
    
    public static String getStaticTitle() {
        return WareHouseUtil.getString("NonproductivePickingAddPane.2AddNonproductivePicking");
    }
    
}
