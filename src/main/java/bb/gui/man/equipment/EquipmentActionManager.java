/*
 * Drives the equipment list: add dialog, delete by equipment ID, detail view, edit wizard, and
 * three listeners that open the department, manufacturer or asset view for the selected row. The
 * listeners are built once in the constructor and handed out through getters. The static helpers
 * load equipment by ID from the server on each call; createUpdateUI builds a two-step update
 * wizard whose finish action saves the object and reloads it.
 */
package bb.gui.man.equipment;

import bb.common.EquipmentListResult;
import bb.common.EquipmentVO;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.asset.AssetActionManager;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.addr.mfr.MfrAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class EquipmentActionManager extends AbstractActionManager {
	/**
	 * Created in init and returned by the getters; each reads its ID from the single selected list
	 * row.
	 */
	private ActionListener departmentAction = null;
	private ActionListener mfrAction = null;
	private ActionListener assetAction = null;
	
	public EquipmentActionManager(EquipmentListUI ui){
		super(ui);
		init();
	}
	
	private void init(){
		departmentAction =new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			// Runs only with exactly one selected row; no selection or several does nothing.
			if(getListUI().getTable().getSelectedRowCount()==1){
				Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
				// The row's last cell holds its EquipmentListResult: a row Vector of 5 cells is
				// read at index 4.
				Object selected = currentRow.get(currentRow.size()-1);
				EquipmentListResult infoVO=(EquipmentListResult)selected;
				String departmentId=infoVO.getDepartmentId();
				CVAddressActionManager.showCustomerVendorAddress(getListUI(),departmentId,false);
				}
			}
			};
		
		mfrAction =new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			if(getListUI().getTable().getSelectedRowCount()==1){
				Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
				Object selected = currentRow.get(currentRow.size()-1);
				EquipmentListResult infoVO=(EquipmentListResult)selected;
				String manufacturerId=infoVO.getManufacturerId();
				MfrAddressActionManager.showMfrDetail(getListUI(), manufacturerId);
				}
			}
			};
			
		assetAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			if(getListUI().getTable().getSelectedRowCount()==1){
				Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
				Object selected = currentRow.get(currentRow.size()-1);
				EquipmentListResult infoVO=(EquipmentListResult)selected;
				String assetNum=infoVO.getAssetNum();
				AssetActionManager.showAsset(getListUI(), assetNum);
				}
			}
			};
	}
	
	protected ClientUI getAddUI()
	 {
	       
	       return AddUI.createAddDialog(new AddEquipmentPane(),ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.AddNewEquipment"));
	       
	 }
	 
	/**
	 * Any object that is not an EquipmentListResult is skipped without an error.
	 */
	protected void deleteVO(Object o) throws ServerActionException {
		if(o instanceof EquipmentListResult){
			EquipmentListResult result=(EquipmentListResult)o;
			ManServerActionManager.getInstance().deleteEquipmentById(result.getEquipmentId());
		}
	}
	
	protected boolean isDeletable(){
		return true;
	}
	
	/**
	 * The list row holds only summary data, so the full equipment is fetched by ID; on a server
	 * error the message is shown and null is returned.
	 */
	protected ClientUI getDetailUI(Object o){
		EquipmentListResult m = (EquipmentListResult)o;
		
		try {	
					EquipmentVO equipment = ManServerActionManager.getInstance().getEquipmentById(m.getEquipmentId());
			
		            EquipmentUI ui = new EquipmentUI();
		            ui.setVO(equipment);
		            return ui;
			}
			catch (ServerActionException ex) {
		            ex.printStackTrace();
		            CommonUI.showException(getListUI(), ex);
		            return null;
			}

	}
	
	/**
	 * Editing uses the same wizard as createUpdateUI, with the list UI as parent.
	 */
	protected ClientUI getEditUI( Object vo )  {
		EquipmentListResult m = (EquipmentListResult)vo;
		
    	return createUpdateUI(getListUI(), m.getEquipmentId());
	}
	
	public ActionListener getdepartmentAction(){
		return departmentAction;
	}
	
	public ActionListener getmfrAction(){
		return mfrAction;
	}
	
	public ActionListener getassetAction(){
		return assetAction;
	}
	
	//Show equipment by given equipment ID
	 public static void showEquipment(Component parent,String id)
	    {
	       bb.common.EquipmentVO main = null;
	       try
	        {
	        	main=ManServerActionManager.getInstance().getEquipmentById(id);
	        	
		        // A null result shows a no-data message instead of opening an empty tab.
		        if (main == null)
		          CommonUI.showNoData(parent);
		        else
		        {
		          EquipmentUI ui = new EquipmentUI();
		          ui.setVO(main);
		          AbstractMainUI.getInstance().showTab(ui);
		        }
	    	}
	        catch (ServerActionException ex)
	        {
	        	ex.printStackTrace();
	        	CommonUI.showException(parent, ex);
	        }
	        
	    }
	    
	    public static ClientUI createUpdateUI(Component c,String equipmentNumber){
	    	try {	    		
	    		// The same fetched VO instance is handed to both step panes and to the finish
	    		// action.
	    		EquipmentVO vo = ManServerActionManager.getInstance().getEquipmentById(equipmentNumber);

	    		Vector<UpdateStep> steps=new Vector<UpdateStep>();

	    		steps.add(new UWEquipmentGeneralPane(vo));
	    		steps.add(new UWEquipmentMaintenancePane(vo));
	    		
	    		// Submitting updates the equipment, then reads it again by the returned ID so the
	    		// detail view shows the server's stored state.
	    		UpdateFinishAction finishAction=new AbstractFinishAction(vo,c){

	    			public Object submitToServer() throws Exception {
	    				EquipmentVO result = ManServerActionManager.getInstance().updateEquipment((EquipmentVO)this.vo);
	    				return ManServerActionManager.getInstance().getEquipmentById(result.getEquipmentId());
	    			}
	    			
	    			public ClientUI getDetailUI() throws Exception {
	    		    	return new EquipmentUI();
	    		    }
	    		};

	    		// The title is the resource text, then the number, then a closing quote: for
	    		// number "E1" it ends in "E1'".
	    		return  UpdateUIFactory.createUpdateUI(ManufacturingUtil.getString("EquipmentActionManager.UpdateEquipment")+equipmentNumber+"'", steps, finishAction);
	    	} catch (ServerActionException e) {
	    		e.printStackTrace();
				CommonUI.showException(c, e);
	    		return null;
	    	}
	    }
}
