/*
 * Add form for a new sales order boilerplate that wraps the shared SOBoilerPlateConnPanel. It
 * checks the entered id, asks the sales server whether that id already exists, then sends the new
 * record. add() returns true only once the server hands back a record with a non-empty id, and at
 * that point it clears the list cache. getFollowingUI then opens the saved record in the edit tab,
 * using the id kept in vo.
 */
package bb.gui.sales.so.boilerplate;

import bb.common.SalesOrderBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

public class SOBoilerPlateAddPane extends AddActionPane {
    TableLayout flowLayout1 = new TableLayout();
    SalesOrderBoilerplateVO vo = new SalesOrderBoilerplateVO();
    BorderLayout borderLayout1 = new BorderLayout();
    SOBoilerPlateConnPanel con=new SOBoilerPlateConnPanel();

    public SOBoilerPlateAddPane() {
        init();

    }

    public boolean add(){
        // Fields are trimmed before they are read, so surrounding spaces neither pass the empty
        // check nor end up in the id.
        ClientUtil.trimWindowTextFields(this);
        String id = con.txtBoilerplate.getText().trim();
        if (id.equals("")) {
            CommonUI.showMessage(this, SalesUtil.getString("SOBoilerPlateAddPane.BoilerPlateIDRequired"));
            con.txtBoilerplate.requestFocus();
            return false;
        }
        // The id must be one to three word characters (letters, digits or underscore): "AB1"
        // passes, while "ABCD" and "A-B" are rejected.
        if (!id.matches("\\w{1,3}")) {
           CommonUI.showMessage(this,SalesUtil.getString("SOBoilerPlateAddPane.InvalidInput"));
           con.txtBoilerplate.requestFocus();
           return false;
        }

        try
        {
            boolean isExist=SalesServerActionManager.getInstance().isSalesOrderBoilerplateExist(id);
            if(isExist){
                CommonUI.showMessage(this, SalesUtil.getString("SOBoilerPlateAddPane.thisSOBoilerplateIDisExist"));
                return false;
            }
        }catch (ServerActionException e)
        {
            e.printStackTrace();
        }
        // The same vo instance is filled and sent, and the object the server returns replaces it
        // below.
        vo.setBoilerplateId(id);
        vo.setDescription(con.txtDescription.getText());
        vo.setSoBoilerplate(con.txtPO.getText());
        try {
            SalesServerActionManager.getInstance().isSalesOrderBoilerplateExist(id);
            vo=SalesServerActionManager.getInstance().addSalesOrderBP(vo);
            // A null answer or an empty id counts as failure, and no message is shown.
            if(vo == null || "".equalsIgnoreCase(vo.getBoilerplateId()))
                return false;
            SOBoilerPlateActionManager.clearCache();
            return true;
        }catch(ServerActionException ex){
            ex.printStackTrace();
            CommonUI.showException(this, ex);
            return false;
        }
    }


    public ClientUI getFollowingUI() throws Exception{
        // Relies on add() having replaced vo with the server's saved record; it returns null
        // because the update tab is opened directly here.
        SOBoilerPlateActionManager.showUpdateUI(this,vo.getBoilerplateId());
        return null;
    }


    private void init() {
        this.setLayout(borderLayout1);
        this.add(con,BorderLayout.CENTER);
        // Marks the id label as a required field.
        ClientUtil.setRequisiteLabel(con.jLabel1);
    }

    public static final String ADD_TITLE = SalesUtil.getString("SOBoilerPlateAddPane.AddSOBoilerplate");


}
