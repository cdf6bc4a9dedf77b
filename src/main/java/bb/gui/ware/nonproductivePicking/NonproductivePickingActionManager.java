/*
 * Creates the screens for non-productive picking records: an add dialog, a detail window, and a
 * three-step update wizard. The detail and update paths both reload the record from the warehouse
 * server by its picking number before showing it, so those screens use the server's copy and not
 * the object they are handed. The static helpers show any server or UI error to the user and
 * swallow it, so their callers get either a window or nothing.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.Vector;

public class NonproductivePickingActionManager extends AbstractActionManager {

    public NonproductivePickingActionManager(AbstractListUI ui) {
        super(ui);
    }
    /**
    * @see bb.gui.base.AbstractActionManager#getAddUI()
    */
    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new NonproductivePickingAddPane(), WareHouseUtil
                .getString("NonproductivePickingAddPane.2AddNonproductivePicking"));
    }

    /**
     * @see bb.gui.base.AbstractActionManager#getDetailUI(java.lang.Object)
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        NonproductivePickingDetailUI npPickingDetail = new NonproductivePickingDetailUI();
        // Stays empty when vo is not a picking VO, and that empty key is then passed to the server
        // lookup.
        String npNumber = "";
        if (vo instanceof NonproductivePickingVO) {
            NonproductivePickingVO npVO = (NonproductivePickingVO) vo;
            npNumber = npVO.getPickingNumber();
        }
        npPickingDetail.setVO(WarehouseServerActionManager.getInstance().getNonproductivePickingByPk(npNumber));
        return npPickingDetail;
    }

    public static void showDetailUI(Component c, String id) {
        try {
            NonproductivePickingVO vo = WarehouseServerActionManager.getInstance()
                    .getNonproductivePickingByPk(id);
            NonproductivePickingDetailUI ui = new NonproductivePickingDetailUI();
            ui.setVO(vo);
            ui.setVisible();
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Returns null instead of throwing when anything fails. That includes a null o, whose
     * getPickingNumber call raises an exception that the catch below reports, so callers must
     * check the result.
     */
    public static ClientUI createUpdateUI(Component c, NonproductivePickingVO o) {
        try {
            NonproductivePickingVO vo = WarehouseServerActionManager.getInstance()
                    .getNonproductivePickingByPk(o.getPickingNumber());
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            // The order of the steps is the wizard's page order: general data, then items, then
            // description, all editing the same freshly loaded vo.
            steps.addElement(new UWNonproductivePickingGeneralPane(vo));
            steps.addElement(new UWNonproductivePickingItemPane(vo));
            steps.addElement(new UWNonproductivePickingDescriptionPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, c) {
                public ClientUI getDetailUI() throws Exception {
                    return new NonproductivePickingDetailUI();
                }

                // Sends the edited vo, then reads it back by its picking number so that the object
                // returned matches what the server stored.
                public Object submitToServer() throws Exception {
                    WarehouseServerActionManager.getInstance().updateNonproductivePicking(
                            (NonproductivePickingVO) this.vo);
                    return WarehouseServerActionManager.getInstance()
                            .getNonproductivePickingByPk(((NonproductivePickingVO) this.vo).getPickingNumber());
                }
            };
            return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("NonproductivePicking.2UpdateNonproPicking"), steps,
                    finishAction);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        return null;
    }
}
