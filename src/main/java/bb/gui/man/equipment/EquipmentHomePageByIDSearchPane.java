/*
 * Equipment search by four optional criteria: equipment ID and type text fields, a work-center
 * picker and an employee picker. The result is a list UI whose getters read those inputs by
 * position and pass all four to both the paged query and the total count, so the pages and the
 * count use the same filter.
 */
package bb.gui.man.equipment;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class EquipmentHomePageByIDSearchPane extends HomePageMultiRowSearchPane {
	public EquipmentHomePageByIDSearchPane(){
		super(new String[]{ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.EquipmentID"), ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Type"), ManufacturingUtil.getString("EquipmentUIGeneralPane.WorkCenter"), ManufacturingUtil.getString("EquipmentUIGeneralPane.Employee")},
		          new JComponent[]{new JTextField(), new JTextField(), new WorkCenterPickPane(), new EmployeePickerPane()}, ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.2SearchEquipment"));
	}
	
	public ClientUI getSearchResultUI()  throws ServerActionException{
		
		EquipmentListUI ui = new EquipmentListUI(){
			// Indexes 0 to 3 follow the order of the label and component arrays in the
			// constructor; reordering those arrays means changing these indexes too.
			public String getEquipmentID() {
		        return (String)getValue(0);
		      }

		      public String getType() {
		        return (String)getValue(1);
		      }
		      
		      public String getWCID() {
		        return (String)getValue(2);
		      }
		      
		      public String getEmployeeID() {
			        return (String)getValue(3);
			      }
		      
     // getValue is called on every query, not once when the list is built.
     public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
       {
               
               return ManServerActionManager.getInstance().findEquipmentsByEquipmentId(getEquipmentID(), getType(), getWCID(), getEmployeeID(), firstIndex, maxLength);
       }

       public int getTotalCount() throws ServerActionException
       {

               // Takes the same four criteria as queryFromServer, so the total agrees with the
               // pages it returns.
               return ManServerActionManager.getInstance().getEquipmentByEquipmentIdCount(getEquipmentID(), getType(), getWCID(), getEmployeeID());
       }
       
       public String getHeaderTitle() {
           return ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.SearchEquipment");
       }
		};
		
		return ui;
	}

}
