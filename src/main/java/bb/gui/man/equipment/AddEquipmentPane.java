/*
 * Form for creating a piece of equipment from a required ID and an optional wrapped description.
 * add() checks the ID, sends a new EquipmentVO to the server and keeps the returned object.
 * getFollowingUI uses that stored result to open the update wizard for the new ID, so it yields a
 * wizard only after a successful add.
 */
package bb.gui.man.equipment;

import bb.common.EquipmentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AddEquipmentPane extends AddActionPane{

		TableLayout layout = new TableLayout(10, 5, true);
		JLabel jLabel1 = new JLabel();
		JTextField txtEquipID = new JTextField();
		JLabel jLabel2 = new JLabel();
		JScrollPane jScrollPane1 = new JScrollPane();
		JTextArea txtDescription = new JTextArea();
		/**
		 * Set only by a successful add(); null before that or after a server error.
		 */
		EquipmentVO maint;
		
		public AddEquipmentPane(){
			 // A failure while building the form is shown to the user rather than thrown, so the
			 // pane is still created.
			 try
		     {
		       init();
		     }
		     catch (Exception ex)
		     {
		       ClientUtil.showException(ex);
		     }
		}
		
		private void init(){
			jLabel1.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.EquipID"));
			this.setLayout(layout);
			jLabel2.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Description"));
			ClientUtil.setRequisiteLabel(jLabel1);
			txtEquipID.setPreferredSize(new Dimension(120, 22));
			txtEquipID.setText("");
			txtDescription.setText( "");
			txtDescription.setLineWrap((true));
			txtDescription.setRows(3);
			txtDescription.setWrapStyleWord(true);
			this.add(jLabel1,  null);
			this.add(txtEquipID,  null);
			this.add(jLabel2,  null);
			this.add(jScrollPane1,  null);
			jScrollPane1.getViewport().add(txtDescription,  null);
		}
		
		public boolean add() throws Exception {
			// Trimming first makes an ID of only spaces count as empty.
			ClientUtil.trimWindowTextFields(this);
			String equipID=txtEquipID.getText();
			if (equipID == null || equipID.equals(""))
		    {
		      CommonUI.showMessage(this, ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.MissingequipIDinputitplease"));
		      txtEquipID.requestFocus();
		      return false;
		    }
			else{
				EquipmentVO vo = new EquipmentVO();
				vo.setEquipmentId(equipID);
				vo.setDescription(txtDescription.getText());
				try{
					// The server's returned object, not the local vo, is kept; its ID drives
					// getFollowingUI.
					maint = ManServerActionManager.getInstance().addEquipment(vo);
					return true;
				}
				catch (ServerActionException se){
					se.printStackTrace();
					CommonUI.showException(this, se);
					return false;
				}
			}
		}
		
		public ClientUI getFollowingUI() throws Exception {
			// Returns null when add() has not succeeded, so no follow-up wizard opens.
			if(maint!=null)
				return EquipmentActionManager.createUpdateUI(this,maint.getEquipmentId());
			else
				return null;
	  }
	
}
