/*
 * Shows one unit of measure read-only, with its id and name in display fields and a button bar for
 * help, edit, add and close. setVO fills the fields and keeps the UnitVO. The edit button later
 * passes that same object to PartToolUOMActionManager.createUpdateUI and opens the result as a
 * tab, and the add button opens a fresh add dialog in a tab. retrieveVO reloads the unit from the
 * server by the stored id, so setVO must have run with a non-null unit first.
 */
package bb.gui.company;

import bb.common.UnitVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PartToolUOMUI extends ClientUI implements DetailUI {

  /**
   * Only the update and add buttons of this pane get listeners in this class.
   */
  ButtonPane windowButtonPane=ButtonPaneFactory.createButtonPane("help,edit,add|close");

  JLabel lbID=new JLabel(CompanySettingsUtil.getString("PartToolUOMUI.ID"));
  JLabel lbUOMName=new JLabel(CompanySettingsUtil.getString("PartToolUOMAddPane.UOMName"));
  
  JTextField txtID=new DisplayTextField();
  JTextField txtUOMName=new DisplayTextField();
  
  JPanel mainPane=new JPanel(new TableLayout(10, 0));

  private UnitVO vo=null;
  
  public PartToolUOMUI(){
    init();
    setTitle(CompanySettingsUtil.getString("PartToolUOMUI.PartToolUOM"));
    setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
    ClientUtil.setupWindow(this);
  }
  
  private void init(){
    this.setLayout(new BorderLayout());
    this.add(mainPane,BorderLayout.CENTER);
    mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
    mainPane.add(lbID,null);
    mainPane.add(txtID,null);
    mainPane.add(lbUOMName,null);
    mainPane.add(txtUOMName,null);
    windowButtonPane.setBorder(BorderFactory.createEmptyBorder());
    add(windowButtonPane,BorderLayout.SOUTH);
    windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        // Passes the VO last given to setVO, so the edit dialog works on the object this screen
        // displays.
        ClientUI ui = PartToolUOMActionManager.createUpdateUI(PartToolUOMUI.this, vo);
        AbstractMainUI.getInstance().showTab(ui);
      }});
    windowButtonPane.getAddButton().addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){    
        // This add pane is built with the no-argument constructor, so no list screen is set on it,
        // unlike the one the action manager creates.
        AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new PartToolUOMAddPane(),CompanySettingsUtil.getString("PartToolUOMUI.AddPartToolUOM")));
      }});    
  }

  /**
   * The key argument is ignored; the id comes from the VO last passed to setVO.
   */
  public Object retrieveVO(Object key) throws ServerActionException {
        return EngServerActionManager.getInstance().getUnitByPk(vo.getId());
  }
  /**
   * Always returns null, whatever text is given.
   */
  public Object getLookUpPK(String textToLocate){
    return null;
  }
  
  /**
   * A null argument is ignored, leaving the previous VO and field text in place.
   */
  public void setVO(UnitVO vo) {
    if(vo!=null){
      this.vo=vo;
      txtID.setText(ClientUtil.getNumberString(vo.getId()));
      txtUOMName.setText(vo.getUnitName());
    }
  }
}
