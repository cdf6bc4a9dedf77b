/*
 * Dialog pane that creates a new part class from a typed id. add() validates and saves the id; if
 * it returns true, getFollowingUI opens the update wizard for the new class so its other fields
 * can be filled in.
 */
package bb.gui.ware.physicalInventory.cyclecount;

import bb.common.PartClassVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class PartClassAddPane extends AddActionPane {
	private JLabel lbId = new JLabel(WareHouseUtil.getString("PartClassAddPane.ID"));
	private JTextField txtId = new JTextField();

	private JLabel lbNote = new JLabel();

	/**
	 * Set by add(); getFollowingUI reads its id, so it is only meaningful after add() returned
	 * true.
	 */
	PartClassVO vo = null;




	public PartClassAddPane() {
		this.setLayout(new TableLayout());
		add(lbId, null);
		add(txtId, null);
		add(new JLabel(), null);
		add(lbNote, null);
		lbNote.setText("<html><font color=red>"+WareHouseUtil.getString("PartClassAddPane.IDmustbeuppercaseletter")+"</font></html>");
		ClientUtil.setRequisiteLabel(lbId);

	}



	public boolean add() throws Exception{
		String id=txtId.getText();
		if(ClientUtil.isNullString(WareHouseUtil.getString("PartClassAddPane.ID"),txtId,this)){
			return false;
		}
		//must be upercase letter
		if(!Pattern.matches("[A-Z]", id)){
			CommonUI.showMessage(this, WareHouseUtil.getString("PartClassAddPane.IDmustbeuppercaseletter"));
			return false;
		}
		// A non-null result means the id is taken, so no duplicate is created.
		vo = WarehouseServerActionManager.getInstance().getPartClassByID(id);
		if (vo!=null) {
			CommonUI.showMessage(this, WareHouseUtil.getString("PartClassAddPane.PartClasshasexist",id));
			return false;
		}else{

			vo = new PartClassVO();
			vo.setId(id);
			// Keeps the VO the server returns rather than the local one, so getFollowingUI works
			// from the saved record.
			vo = WarehouseServerActionManager.getInstance().addPartClass(vo);
			return true;
		}
	}



	public ClientUI getFollowingUI() throws Exception{
		return PartClassActionManager.createUpdateUI(this,vo.getId());

	}

}
