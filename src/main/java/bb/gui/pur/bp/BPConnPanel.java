/*
 * Shared form of three labelled fields for id, short description and boilerplate text, used by the
 * detail, update, add and wizard panes, which read and write its package-visible fields and its vo
 * directly. The boolean passed in decides whether the fields can be edited.
 */
package bb.gui.pur.bp;

import bb.common.PurchaseOrderBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class BPConnPanel extends JPanel {
  JLabel jLabel1 = new JLabel();
  DisplayTextField txtID = new DisplayTextField();
  TableLayout flowLayout1 = new TableLayout(true);

  /**
   * Starts as an empty record; owning panes replace it with the record they show.
   */
  PurchaseOrderBoilerplateVO vo = new PurchaseOrderBoilerplateVO();
  JLabel jLabel2 = new JLabel();
  DisplayTextField txtDescription = new DisplayTextField();
  JLabel jLabel3 = new JLabel();
  JTextArea txtPO = new JTextArea();
  /**
   * The text area sits inside this scroll pane, and the scroll pane, not the area, is what gets
   * added to the layout.
   */
  JScrollPane sTxtPO=new JScrollPane(txtPO);

  public BPConnPanel(boolean is) {
    try {
      jbInit(is);
    
    }
    catch (Exception e) {
    	// Errors while building are shown, not thrown, so the constructor still returns a panel.
    	ClientUtil.showException(e);
    }
  }

  public BPConnPanel() {
    try {
      jbInit(true);
    }
    catch (Exception e) {
    	ClientUtil.showException(e);
    }
  }

  private void jbInit(boolean is) throws Exception {
	  
	  
    jLabel1.setText(PurchasingUtil.getString("BoilerplateHomePage.BoilerplateID"));
	jLabel2.setText(PurchasingUtil.getString("BoilerplateHomePage.BPShortDescription"));
	jLabel3.setText(PurchasingUtil.getString("BoilerplateHomePage.POBoilerplate"));
    this.setLayout(flowLayout1);
    this.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
    txtID.setColumns(18);
    sTxtPO.setAutoscrolls(true);

    this.add(jLabel1, null);
    this.add(txtID, null);
    this.add(jLabel2,null);
    this.add(txtDescription,null);
    this.add(jLabel3,null);
    this.add(sTxtPO,null);

    // With false the panel becomes read-only: both text fields and the area refuse edits and the
    // scroll pane is disabled.
    txtDescription.setEditable(is);
    txtID.setEditable(is);
    sTxtPO.setEnabled(is);
    txtPO.setEditable(is);
    // Wrapping with six rows keeps long text inside the area's width instead of scrolling
    // sideways.
    txtPO.setLineWrap(true);
    txtPO.setRows(6);
  }
}
