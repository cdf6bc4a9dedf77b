/*
 * Edit tab for one boilerplate. setVO fills the shared form. OK runs UpdateBP, which copies the
 * fields back into the same record, sends it to the server and clears the list cache, and on
 * success a new detail tab opens with the saved record.
 */
package bb.gui.pur.bp;

import bb.common.PurchaseOrderBoilerplateVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BPUpdate extends ClientUI {
  /**
   * Package-visible so the detail tab can lock its id field.
   */
  BPConnPanel con =  null;
  boolean isEdit = false;
  BorderLayout borderLayout1 = new BorderLayout();
  ButtonPane windowButtonPane = ButtonPaneFactory.createStandardEditUIButtonPane();


  public BPUpdate(boolean is) {
    super(PurchasingUtil.getString("BPUpdate.BPUpdate"));
    try {
      con = new BPConnPanel(is);
      init();
      ClientUtil.setupWindow(this);
      ClientUtil.setUpdateHighlightBorder(this);
    }
    catch (Exception e) {
    	ClientUtil.showException(e);
    }
  }

  public void setVO(PurchaseOrderBoilerplateVO vo) {
    con.vo = vo;
    con.txtID.setText(con.vo.getBoilerplateId());
    con.txtDescription.setText(con.vo.getDescription());
    con.txtPO.setText(con.vo.getPoBoilerplate());
  }

  private void init() {
    this.setLayout(borderLayout1);

    this.add(con, BorderLayout.CENTER);
    this.add(windowButtonPane, BorderLayout.SOUTH);

    windowButtonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
    	 // On failure the tab stays open with the entered values.
    	 if(UpdateBP()){
    		BPDetailUI detailshow = new BPDetailUI(false);
    		detailshow.setVO(con.vo);
    		AbstractMainUI.getInstance().showTab(detailshow);
    	 }
      }
    });


  }
  
  public boolean UpdateBP(){
  	// Trimming first means the description and text are read already trimmed; the id is trimmed
  	// once more.
  	ClientUtil.trimWindowTextFields(this);
  	String id=con.txtID.getText().trim();
  	// The record is changed before the server call, so after a server error the object keeps the
  	// new values even though nothing was saved.
  	con.vo.setBoilerplateId(id);
  	con.vo.setDescription(con.txtDescription.getText());
  	con.vo.setPoBoilerplate(con.txtPO.getText());
  	  try{
  	      PurchasingServerActionManager.getInstance().updatePurchaseOrderBP(con.vo);
  	    if(con.vo==null)
  	    	return false;
  	    else{
  	    	// Refilling the form shows the values in their trimmed form.
  	    	setVO(con.vo);
  	    	BPActionManager.clearCache();
  	    	return true;
  	    }
  	  }
  	  catch(ServerActionException ex){
  		 ClientUtil.showException(ex);
  		 return false;
  	  }
    }

}
