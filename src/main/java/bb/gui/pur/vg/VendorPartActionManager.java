/*
 * Supplies the list screen's add, detail, edit and delete actions for part links, choosing
 * customer or vendor screens from the list's type. Detail and edit both reload the record from the
 * server by its key instead of using the list row. The static helpers let other screens check
 * whether a key exists, open a detail tab or build the update wizard. Each helper catches server
 * errors and shows them against the given parent component; helpers that return a value then
 * return false or null instead of throwing.
 */
package bb.gui.pur.vg;

import bb.common.Constant;
import bb.common.VendorPartPK;
import bb.common.VendorPartVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class VendorPartActionManager extends AbstractActionManager {

	public VendorPartActionManager(VendorPartListUI listUI) {
		super(listUI);
	}
	
	protected ClientUI getAddUI() 
	{
		// The cast relies on the constructor, which only accepts a VendorPartListUI.
		VendorPartListUI listUI = (VendorPartListUI) getListUI();
		return AddUI.createAddDialog( 
			new VendorPartAddPane(listUI.getType()),
			PurchasingUtil.getString("VendorPartActionManager.2AddVendorPart"));
	}

	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		VendorPartListUI listUI = (VendorPartListUI) getListUI();
		// A customer type, compared ignoring case, opens the customer detail screen and any other
		// type opens the vendor one; both fetch the current record by the row's key.
		if(listUI.getType().equalsIgnoreCase(Constant.CVAddressType.CUSTOMER)){
			CustomerPartUI  ui = new CustomerPartUI();
			VendorPartVO o = WarehouseServerActionManager.getInstance().getVendorPart(((VendorPartVO)vo).getPk());		
			ui.setVO(o);
			return ui;
		}else{
			VendorPartUI ui = new VendorPartUI();
			VendorPartVO o = WarehouseServerActionManager.getInstance().getVendorPart(((VendorPartVO)vo).getPk());		
			ui.setVO(o);
			return ui;			
		}
	}

	protected ClientUI getEditUI(Object vo) throws ServerActionException 
	{
		VendorPartListUI listUI = (VendorPartListUI) getListUI();
		// Reuses the static wizard builder, which is also the follow-up screen after adding a
		// part.
		return VendorPartActionManager.showVendorPartUpdateUI(getListUI(),((VendorPartVO) vo).getPk(),listUI.getType());		
	}

	protected void deleteVO(Object vo) throws ServerActionException {
		WarehouseServerActionManager.getInstance().deleteVendorPart(((VendorPartVO)vo).getPk());
	}

	protected boolean isDeletable() {
		return true;
	}

	public static boolean isVendorPart(Component parent, VendorPartPK pk) 
	{
		try {
			// A server error is reported and counted as "not existing", so callers treat a failed
			// lookup like a free key.
			return WarehouseServerActionManager.getInstance().isVendorPartExistent(pk);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			return false;
		}
	}

	public static void showVendorPartUI(Component parent, VendorPartPK pk) 
	{
		try {
			VendorPartUI ui = new VendorPartUI();
			VendorPartVO vo = WarehouseServerActionManager.getInstance().getVendorPart(pk);		
			ui.setVO(vo);
			// Always opens the vendor detail screen, whatever the address type.
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	/**
	 * Returns null, after showing the error, when the record cannot be loaded.
	 */
	public static ClientUI showVendorPartUpdateUI(Component parent,VendorPartPK pk,String type) 
	{
		ClientUI ui = null;
		try {			
			final VendorPartVO vo = WarehouseServerActionManager.getInstance().getVendorPart(pk);

			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			// The wizard has a single step, built over the loaded record.
			steps.addElement(new UWPartVendorPane(vo));
			
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				// Sends the edited object, then reads the record back by the same key so the
				// detail screen shows what was stored.
				public Object submitToServer() throws ServerActionException {
					WarehouseServerActionManager.getInstance().updateVendorPart((VendorPartVO) this.vo);
					VendorPartVO o = WarehouseServerActionManager.getInstance().getVendorPart(pk);
					return o;
				}
				public ClientUI getDetailUI() {
					// Picks the detail screen by the same case-insensitive type rule as
					// getDetailUI.
					if(type.equalsIgnoreCase(Constant.CVAddressType.CUSTOMER)){
						return new CustomerPartUI();
					}else{
						return new VendorPartUI();
					}
				}
			};
			// The title appends the four key parts, separated by commas, to the localized prefix,
			// e.g. V100,AB-1,P/A,INVENTORY.
			ui = UpdateUIFactory.createUpdateUI(
							PurchasingUtil.getString("VendorPartActionManager.UpdateSupplyChainPart")+
									vo.getPk().getVendorId() + "," +
									vo.getPk().getVendorPartNumber() + "," +
									vo.getPk().getVendorPartType() + "," +
									vo.getPk().getVendorPartFrom()  +	"\"",steps, finishAction);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
		return ui;
	}
}
