/*
 * Runs actions for a list of packing box items. Adding, editing and updating are all switched off
 * here, and deleteVO has no body. getDetailUI opens a read-only box view from a list row. The
 * static helpers open a packing box either to view or to edit from any component; they find the
 * owning ProformaShipperUI so it can be refreshed and linked to.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxItemListResult;
import bb.common.PackingBoxItemPK;
import bb.common.PackingBoxPK;
import bb.common.PackingBoxVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.Vector;

public class PackingBoxActionManager extends AbstractActionManager {
	
    public PackingBoxActionManager( AbstractListUI ui ) {
        super( ui );
    }

    protected void deleteVO( Object o ) throws ServerActionException {}
	
	/**
	 * Takes the invoice number and box number from the row's item key and fetches the whole box;
	 * the view gets no shipper UI.
	 */
	public ClientUI getDetailUI( Object o ) throws ServerActionException {
		if(o == null)
			return null;
		PackingBoxItemListResult listResult = (PackingBoxItemListResult)o;
		PackingBoxItemPK pk = listResult.getPackingBoxItemPk();
		PackingBoxVO vo = WarehouseServerActionManager.getInstance().getPackingBoxByPk(new PackingBoxPK(pk.getPfInvoiceNumber(),pk.getPackingBoxNumber()));		

        PackingBoxUI ui = new PackingBoxUI();
		ui.setVO(new PackingBoxUI.PackingBoxUIData(vo, null));
		return ui;
	}
	
	public ClientUI getAddUI() {
		return null;
	}
	
	public boolean isAddable() {
		return false;
	} 
	
	protected ClientUI getEditUI( Object o ) {
		return null;
	}
	
	public boolean isUpdateable() {
		return false;
	} 
	
	/**
	 * Shows a message when no box exists for pk; otherwise the view is linked to the shipper UI
	 * only when parent sits inside a ProformaShipperUI.
	 */
	public static void showPackingBox(Component parent, PackingBoxPK pk) {
        try {
			PackingBoxVO vo = WarehouseServerActionManager.getInstance().getPackingBoxByPk(pk);
			if(vo==null) {
				CommonUI.showMessage(parent,WareHouseUtil.getString("PackingBoxActionManager.NotFound"));
			} else {
                PackingBoxUI ui = new PackingBoxUI();
                ProformaShipperUI parentUI = null;
                ClientUI clientUI = ClientUtil.getClientUIForComponent(parent);
                if (clientUI instanceof ProformaShipperUI)
                    parentUI = (ProformaShipperUI)clientUI;
				ui.setVO(new PackingBoxUI.PackingBoxUIData(vo, parentUI));
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(parent,e);
		}
	}

    /**
     * The shipper UI comes either straight from the component's ClientUI or, when that is a
     * PackingBoxUI, from the shipper it holds. The update wizard has an overview step and an item
     * step.
     */
    public static void showUpdatePackingBox(Component parent, PackingBoxPK pk) {
        try {
        	ClientUI clientUI = ClientUtil.getClientUIForComponent(parent);
        	ProformaShipperUI pfUI = null;
        	if (clientUI instanceof ProformaShipperUI) {
        		pfUI = (ProformaShipperUI)clientUI;
        	} else if (clientUI instanceof PackingBoxUI) {
        		pfUI = ((PackingBoxUI)clientUI).getUi();
        	}
            final PackingBoxVO vo = WarehouseServerActionManager.getInstance().getPackingBoxByPk(pk);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWPackingBoxOverviewPane(vo));
            steps.add(new UWPackingBoxItemPane(vo));
            // A final copy so the anonymous finish action can read it.
            final ProformaShipperUI pfUI1 = pfUI;
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
            	public Object submitToServer() throws ServerActionException {
                    WarehouseServerActionManager.getInstance().updatePackingBox((PackingBoxVO)this.vo);
                    
                    // Re-reads the box after saving so the view shows what the server stored.
                    final PackingBoxVO result = WarehouseServerActionManager.getInstance().getPackingBoxByPk(((PackingBoxVO)this.vo).getPk());
                    // With a shipper UI, the shipper is refreshed and the new box view is opened
                    // in its refresh action, so null is returned; otherwise the data is returned
                    // for the finish action.
                    if (pfUI1 != null) {
                    	WindowUtil.invokeRefresh(pfUI1, new RefreshAction() {
							public void actionPerformed() {
				                   PackingBoxUI ui = new PackingBoxUI();
				                   ui.setVO(new PackingBoxUI.PackingBoxUIData(result, pfUI1));
				                   AbstractMainUI.getInstance().showTab(ui);
							}});
                    	return null;
                    }
                    return new PackingBoxUI.PackingBoxUIData(result, pfUI1);
                }
                // Gives no detail UI when a shipper exists, which matches the null returned by
                // submitToServer; the tab has already been opened in the refresh action.
                public ClientUI getDetailUI() {
                	if (pfUI1 != null)
                		return null;
                	return new PackingBoxUI();
                }
            };
            
            // The tab title is the label plus "invoice.box", so invoice "PF100" and box 3 give
            // "<label> PF100.3".
            ClientUI ui = UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("PackingBoxActionManager.UpdatePackingBox")+" "+pk.getPfInvoiceNumber()+"."+pk.getPackingBoxNumber(), steps, finishAction);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (Exception e) {
            ClientUtil.showException(parent, e);
        }
    }
}
