/*
 * Builds the add-dialog content for a new boilerplate. add checks the id in order: not blank, not
 * already on the server, at most three characters. It then builds a new record from the form and
 * keeps the server's saved copy in vo. getFollowingUI then opens that record in a detail tab.
 */
package bb.gui.pur.bp;

import bb.common.PurchaseOrderBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

public class PBAddPane extends AddActionPane{
  TableLayout flowLayout1 = new TableLayout();
  /**
   * Null until an add succeeds; getFollowingUI opens no tab while it is null.
   */
  PurchaseOrderBoilerplateVO vo = null;
  BorderLayout borderLayout1 = new BorderLayout();
  BPConnPanel con =  new BPConnPanel();

  public PBAddPane() {
    init();
  }

  public boolean add(){
  	ClientUtil.trimWindowTextFields(this);
  	String id=con.txtID.getText().trim();
  	// Compared after trimming, so an id made only of spaces counts as missing.
  	if(id.equals("")){
	  	 CommonUI.showMessage(this,PurchasingUtil.getString("PBAddPane.BoilerPlateIDRequired"));
	  	con.txtID.requestFocus(); return false;
  	} 	
  	 try{
		    boolean isExist=PurchasingServerActionManager.getInstance().isPurchaseOrderBoilerplateExist(id);
		    if(isExist){
		    	CommonUI.showMessage(this, PurchasingUtil.getString("BoilerplateHomePage.thisPOBoilerplateIDisExist")); 
		    	return false;
		    }
		    	 
		    } catch (ServerActionException e) {
		    	// If the existence check fails, the error is shown and the checks go on as if the
		    	// id were free.
		    	ClientUtil.showException(e);
		    }
		    // Example: "ABC" has three characters and passes, "ABCD" has four and is rejected.
		    if(id!=null&&id.length()>3){
		    	CommonUI.showMessage(this, 
		    			PurchasingUtil.getString("BoilerplateHomePage.LengthOfBoilerplateIDCanNotBeMoreThan", "3")); 
		    	return false;
		    }
	  	PurchaseOrderBoilerplateVO temVo=new PurchaseOrderBoilerplateVO();
	  	temVo.setBoilerplateId(id);
	  	temVo.setDescription(con.txtDescription.getText());
	  	temVo.setPoBoilerplate(con.txtPO.getText());
	  	
	    try{
	    	PurchasingServerActionManager.getInstance().isPurchaseOrderBoilerplateExist(id);
	      vo=PurchasingServerActionManager.getInstance().addPurchaseOrderBP(temVo);
	    if(vo==null)
	    	return false;
	    else{
	    	// Lists reload on their next getAllBP call and then include the new record.
	    	BPActionManager.clearCache();
	    	return true;
	    }
	  }
	  catch(ServerActionException ex){
		 ClientUtil.showException(ex);
		 return false;
	  }
  }
  
  public ClientUI getFollowingUI() throws Exception{
	  if(vo!=null)
		  BPActionManager.showBpUI(this,vo.getBoilerplateId());
	  // Returns null; the detail tab is opened directly above.
	  return null;
  }
 
  
  private void init() {
 
    this.setLayout(borderLayout1);
    ClientUtil.setRequisiteLabel(con.jLabel1);
	ClientUtil.setRequisiteLabel(con.jLabel2);
	ClientUtil.setRequisiteLabel(con.jLabel3);

    this.add(con, BorderLayout.CENTER);
  }
}
