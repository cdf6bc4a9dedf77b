/*
 * Provides the add form for a new unit of measure: a single required name field laid out
 * vertically. add validates the name, rejects it when the server reports that the name already
 * exists, and otherwise stores the new unit. It keeps the server's returned copy in returnvo.
 * getFollowingUI then hands that copy to PartToolUOMActionManager.createUpdateUI, so an edit
 * dialog follows only a successful add.
 */
package bb.gui.company;

import bb.common.UnitVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.VerticalLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class PartToolUOMAddPane extends AddActionPane {
    JLabel lbUOMName = new JLabel();
     JTextField txtUOMName = new JTextField(15);
        VerticalLayout verticalLayout = new VerticalLayout();
      /**
       * Stays null until add succeeds, and getFollowingUI returns null while it is.
       */
      UnitVO returnvo=null;
    public PartToolUOMAddPane() {
        init();
    }
    public PartToolUOMAddPane(AbstractListUI listUI) {
        init();
        this.listUI=listUI;
    }

    private void init() {
         setLayout(verticalLayout);
         lbUOMName.setText(CompanySettingsUtil.getString("PartToolUOMAddPane.UOMName"));
          setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
         add(lbUOMName);
         add(txtUOMName);
          ClientUtil.setRequisiteLabel(lbUOMName);
    }

    public boolean add() throws Exception {
           String UOMName = txtUOMName.getText().trim();
           // When isNullString flags the field, add returns false before any server call is made.
           if (ClientUtil.isNullString(CompanySettingsUtil.getString("PartToolUOMAddPane.UOMName"), txtUOMName, this)) {
                return false;
            }          
             // The duplicate check and the stored name both use the trimmed value, so they test
             // and save the same string; on a duplicate, focus returns to the name field.
             if (EngServerActionManager.getInstance().isUnitExist(UOMName)) {
               CommonUI.showMessage(this, CompanySettingsUtil.getString("PartToolUOMAddPane.DuplicatedUOMName")
              );
               txtUOMName.requestFocus();
               return false;
             }
            UnitVO vo = new UnitVO();  
          
            vo.setUnitName(UOMName);
            
            // The server's returned copy is kept instead of the local vo, since the follow-up edit
            // dialog needs the stored unit with its id.
            returnvo=EngServerActionManager.getInstance().addUnit(vo);
              return true;
    }
  public ClientUI getFollowingUI() throws Exception{
    if(returnvo!=null)
      return PartToolUOMActionManager.createUpdateUI(this,returnvo);
    return null;
  }

}
