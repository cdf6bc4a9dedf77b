/*
 * Read-only tab showing one boilerplate in a BPConnPanel with a button bar below. setVO copies a
 * record into the panel and keeps it as the panel's vo. retrieveVO reloads that record from the
 * server by its id, and the edit button hands it to a new update tab with the id locked. The add
 * button opens the same add dialog as the list.
 */
package bb.gui.pur.bp;

import bb.common.PurchaseOrderBoilerplateVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class BPDetailUI extends ClientUI implements DetailUI {
  BPConnPanel generalPane =  null;
  boolean isEdit = false;
  BorderLayout borderLayout1 = new BorderLayout();
  ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add|close");

  public BPDetailUI(boolean is) {
    super(PurchasingUtil.getString("BPDetailUI.BPDetail"));
    isEdit=is;
    try {
      // The panel must exist before init, which adds it to the layout and wires buttons that read
      // its vo.
      generalPane = new BPConnPanel(is);
      init();
      ClientUtil.setHighlightComponent(generalPane.txtID);
      ClientUtil.setupWindow(this);
      
    }
    catch (Exception e) {
    	ClientUtil.showException(e);
    }
  }

  /**
   * Behaves like BPDetailUI(false).
   */
  public BPDetailUI() {
    super(PurchasingUtil.getString("BPDetailUI.BPDetail"));
    try {
      generalPane = new BPConnPanel(false);
      init();
      ClientUtil.setHighlightComponent(generalPane.txtID);
      ClientUtil.setupWindow(this);
    }
    catch (Exception e) {
    	ClientUtil.showException(e);
    }
  }

  /**
   * This tab offers no print template and no settings pane; both methods return null.
   */
  public TemplateGenerator getConcretGenerator() {               
	  return null; 
  }

  public JPanel getConcretSettingPane() {
	  return null;
  }

  public Object retrieveVO(Object key) throws ServerActionException {
     // The key argument is not used; the id comes from the record last passed to setVO, so setVO
     // must have run first.
     return PurchasingServerActionManager.getInstance().getPurchaseOrderBPByPk(generalPane.vo.getBoilerplateId());
  }

  public Object getLookUpPK(String text) {
    return null;
  }

  /**
   * vo must not be null; its id, description and text fill the three fields.
   */
  public void setVO(PurchaseOrderBoilerplateVO vo) {
    generalPane.vo = vo;
    generalPane.txtID.setText(generalPane.vo.getBoilerplateId());
    generalPane.txtDescription.setText(generalPane.vo.getDescription());
    generalPane.txtPO.setText(generalPane.vo.getPoBoilerplate());
  }

  private void init() {
    this.setLayout(borderLayout1);
    this.add(generalPane, BorderLayout.CENTER);
    this.add(windowButtonPane, BorderLayout.SOUTH);


    // The update tab gets the same record object, so values saved there also change the record
    // this tab holds.
    windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
    	  BPUpdate updateshow = new BPUpdate(true);
    	 
    	updateshow.setVO(generalPane.vo);
        // Locking the id keeps the record's key from changing during an update.
        updateshow.con.txtID.setEditable(false);
        AbstractMainUI.getInstance().showTab(updateshow);
      }
    });
    
    windowButtonPane.getAddButton().addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          	 // A new add pane is built on each click, so its fields start blank.
          	 AddUI.createAddDialog(new PBAddPane(),PurchasingUtil.getString("BPDetailUI.AddBoilerplate")).setVisible();
        }
      });
    
      

  }
  


}
