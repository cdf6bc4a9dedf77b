/*
 * Home-page search pane that lists the physical inventory entries of one worksheet, filtered by
 * part number, part type and old location. getSearchResultUI first runs checkData on the worksheet
 * field, then returns a paged list view. That view's count and page queries read the four rows
 * again and send the same filters to the server. checkData also serves as the view's checkInput,
 * so the worksheet is checked again whenever the view validates its input.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class PhysicalInventoryHomePageSearchByPart 
extends HomePageMultiRowSearchPane {
	
	public PhysicalInventoryHomePageSearchByPart() {
		super(new String[] {
				//work sheet no, part no, part type, old location
				WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.WorkSheet"),//$NON-NLS-1$
				WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.PartNumber"),//$NON-NLS-1$
				WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.PartType"),//$NON-NLS-1$
				WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.OldLocation")//$NON-NLS-1$
		}, new JComponent[] {
				new JTextField(),
				new PartNumberBrowsePane(),
				new PartTypeComboBox(),
				new JTextField()
		}, WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.2SearchbyPart"));//$NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException { 
		// Stops with null when the worksheet is empty, is not a number or is unknown to the
		// server; checkData has already shown the message.
		String wsNumber = ((JTextField)getComponent(1)).getText();
		if(!checkData(wsNumber)){
			return null;
		}
		PhysicalInventoryListResultListUI ui = new PhysicalInventoryListResultListUI(){
			private String getPartNumber() {
				return (String) getValue(1);
			}

			private String getPartType() {
				return (String) getValue(2); 
			}

			// Parses without catching NumberFormatException, so it depends on checkData having
			// accepted the same text; a null value yields null.
			private Integer getWsNumber() {
				return getValue(0) == null ? null : Integer.valueOf((String)getValue(0));
			}
			// A missing old location is sent as an empty string, while the part number and part
			// type are passed on as cast, including null.
			private String geOldLocation(){
				return getValue(3) == null ? "" : getValue(3).toString();
			}
			
			public boolean checkInput() throws ServerActionException{
				return PhysicalInventoryHomePageSearchByPart.this.checkData((String) getValue(0));
			}
	        // The count and the page query send the same four filters, so the total agrees with
	        // the rows paged in.
	        public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getPhysicalInventoryListByPartNumberCount(
						getWsNumber(),getPartNumber(),getPartType(),geOldLocation());
	        }

	        public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
	        	return WarehouseServerActionManager.getInstance().findPhysicalInventoryListByPartNumber(
						getWsNumber(),getPartNumber(),getPartType(),geOldLocation(), firstIndex, maxLength);
	        	
			}
	        
	        public String getHeaderTitle() {
                return WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.PhysicalInventory");//$NON-NLS-1$
            }
		};
	    return ui;
			
	}
	/**
	 * Returns true only when the text is non-empty, parses as an int and the server reports that
	 * the worksheet exists; each failure shows its own message first. For example, "12a" fails
	 * parsing and shows the must-be-integer message without any server call.
	 */
	private boolean checkData(String wsNumber) throws ServerActionException{
		if(wsNumber == null || "".equals(wsNumber)){//$NON-NLS-1$
        	CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.WorkSheetrequried"));//$NON-NLS-1$
        	return false;
        }else{
    		// Non-numeric text shows a message and returns false.
    		int ws;
    		try {
    			ws = Integer.valueOf(wsNumber).intValue();
    		} catch (NumberFormatException e) {
    			CommonUI.showMessage(this, WareHouseUtil.getString("DigitalTextField.InputcantbeemptyAndMustBeInteger"));//$NON-NLS-1$
    			return false;
    		}
    		boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetExist(ws);
    		if(!isExist){
    			CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.WorkSheet") + ws + WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.doesnotexist"));//$NON-NLS-1$ //$NON-NLS-2$
    			return false;
    		}
    		return true;
        }
	}
}
