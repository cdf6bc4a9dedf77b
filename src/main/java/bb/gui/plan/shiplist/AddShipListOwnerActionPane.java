/*
 * Form with one required field that creates a ship list owner. add() trims and upper-cases the
 * name, rejects it if blank, asks the planning server to add it and keeps the returned owner in
 * vo. getFollowingUI() then opens the owner's update screen only when vo was set, and returns null
 * so the caller opens nothing more.
 */
package bb.gui.plan.shiplist;

import bb.common.ShipListOwnerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.VerticalLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddShipListOwnerActionPane extends AddActionPane {
    JLabel lbOwner = new JLabel();
    JTextField txtOwnerName = new JTextField();
    private ShipListOwnerVO vo = null;
    VerticalLayout layout = new VerticalLayout(4);
    
    public AddShipListOwnerActionPane(){
        try {
            init();
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }
    
    public boolean add() throws Exception {
        // Names are upper-cased before any check, so "east" and "EAST" are sent as the same owner
        // name.
        String ownerName = txtOwnerName.getText().trim().toUpperCase();
        if(ownerName == null || ownerName.equals("") ) {
            CommonUI.showMessage(this, PlanningUtil.getString("AddShipListOwnerActionPane.OwnerNamecantbeempty"));
            txtOwnerName.requestFocus();
            return false;
        }
        
        try {
            vo = PlanningServerActionManager.getInstance().addShipListOwner(ownerName);
            // A null owner from the server counts as failure; server errors are printed, shown to
            // the user and turned into false instead of thrown.
            return ((vo != null) ? true : false);
        }
        catch(ServerActionException ex){
            ex.printStackTrace();
            CommonUI.showException(this, ex);
            return false;
        }
    }
    
    public ClientUI getFollowingUI() throws Exception{
        if( vo != null )
           ShipOwnerActionManager.showUpdateUI(this, vo.getOwnerName());
        return null;
    }

    private void init(){
        this.setLayout(layout);
        this.lbOwner.setText(PlanningUtil.getString("AddShipListOwnerActionPane.ownerName"));
        this.txtOwnerName.setText("");
        ClientUtil.setRequisiteLabel(this.lbOwner);
        this.add(this.lbOwner);
        this.add(this.txtOwnerName);               
    }
}
