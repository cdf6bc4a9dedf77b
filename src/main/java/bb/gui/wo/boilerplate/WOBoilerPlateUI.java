/*
 * A read-only detail window for one work order boilerplate record, showing its id, description and
 * boilerplate text in a single tab above a button row. setVO stores the record and copies its
 * three values into the fields, and retrieveVO fetches it again from the server by the stored id.
 * The edit button opens an update view for the stored id, so setVO must have stored a record
 * before that button is used. The add button opens a separate add dialog that does not depend on
 * the displayed record.
 */
package bb.gui.wo.boilerplate;

import bb.common.WorkOrderBoilerplateVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Implements DetailUI through setVO, getLookUpPK and retrieveVO, which load and reload the shown
 * record.
 */
public class WOBoilerPlateUI extends ClientUI implements DetailUI{
   BorderLayout borderLayout1 = new BorderLayout();
   JTabbedPane tabPane = new JTabbedPane();
   /**
    * Built from a comma-separated list of button names; init attaches listeners only to the update
    * and add buttons.
    */
   ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add|close");
   Border border1 = BorderFactory.createEmptyBorder(10,10,0,10);
   JPanel bpPane = new JPanel();
   TableLayout tableLayout = new TableLayout(10,10,true);
   JLabel lbID = new JLabel();
   DisplayTextField txtBpId = new DisplayTextField();
   JLabel lbDesc = new JLabel();
   DisplayTextField txtDesc = new DisplayTextField();
   JLabel lbQtPlate = new JLabel();
   JScrollPane scollPane = new JScrollPane();
   /**
    * Holds the boilerplate body; it is placed in scollPane's viewport rather than added to bpPane
    * directly.
    */
   JTextArea txtQtBplate = new JTextArea();
   JPanel centerPane = new JPanel();
   BorderLayout borderLayout3 = new BorderLayout();
   /**
    * The last non-null record given to setVO; it stays null until then, and both the edit listener
    * and retrieveVO read its id.
    */
   private WorkOrderBoilerplateVO vo = null;
   /**
    * Any exception from building or setting up the window is printed and swallowed, so the
    * constructor still returns a possibly half-built UI.
    */
   public WOBoilerPlateUI() {
      try {
         init();
         ClientUtil.setHighlightComponent(txtBpId);
         ClientUtil.setupWindow(this);
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   private void init(){
      this.setTitle(WorkOrderUtil.getString("WorkOrderHomePage.WOBoilerPlate"));
      this.setLayout(borderLayout1);
      bpPane.setLayout(tableLayout);
      bpPane.setBorder(new EmptyBorder(10,10,0,10));
      lbID.setText(WorkOrderUtil.getString("WorkOrderHomePage.BPID"));
      lbDesc.setText(WorkOrderUtil.getString("WorkOrderHomePage.BPDescription"));
      lbQtPlate.setText(WorkOrderUtil.getString("WorkOrderHomePage.WOBoilerPlate")+":");
      // Read-only, with wrapping at word boundaries, so long text breaks across lines inside the
      // scroll pane instead of running off to the right.
      txtQtBplate.setEditable(false);
      txtQtBplate.setLineWrap(true);
      txtQtBplate.setWrapStyleWord(true);

      centerPane.setLayout(borderLayout3);
      centerPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
      // Components are added in label then field pairs, in reading order.
      bpPane.add(lbID);
      bpPane.add(txtBpId);
      bpPane.add(lbDesc);
      bpPane.add(txtDesc);
      bpPane.add(lbQtPlate);
      bpPane.add(scollPane);
      // The scroll pane was added to bpPane above, and it shows the text area once the area is
      // placed in its viewport.
      scollPane.getViewport().add(txtQtBplate);

      this.add(this.buttonPane, BorderLayout.SOUTH);
      this.add(centerPane, BorderLayout.CENTER);
      tabPane.add(bpPane, WorkOrderUtil.getString("WorkOrderHomePage.BoilerPlate"));
      centerPane.add(tabPane, BorderLayout.CENTER);
      // Opens the update view for the displayed record's id in a main-window tab, passing this
      // window as the owner.
      buttonPane.getUpdateButton().addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            AbstractMainUI.getInstance().showTab(WOBoilerPlateActionManager.showUpdateUI(WOBoilerPlateUI.this, vo.getBoilerplateId()));
         }
      });
      // Creates a fresh WOBPAddPane inside an add dialog and shows it as a main-window tab,
      // whatever record is displayed.
      buttonPane.getAddButton().addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e) {
            ClientUI ui=AddUI.createAddDialog(new WOBPAddPane(),WorkOrderUtil.getString("WorkOrderHomePage.AddBoilerplate"));
            AbstractMainUI.getInstance().showTab(ui);
         }

      });
   }

   /**
    * A null argument keeps the earlier record and rewrites the fields from it; if no record was
    * ever stored, nothing changes. For example, setVO(a) followed by setVO(null) still shows a.
    */
   public void setVO(WorkOrderBoilerplateVO vo) {
      if(vo!=null){
         this.vo=vo;
      }
      if (this.vo != null) {
         this.txtBpId.setText(this.vo.getBoilerplateId());
         this.txtDesc.setText(this.vo.getDescription());
         this.txtQtBplate.setText(this.vo.getWoBoilerplate());
      }
   }

   public Object getLookUpPK(String txt) {
      return null;
   }

   /**
    * The record is fetched by the stored record's id, not by key; server errors surface as
    * ServerActionException.
    */
   public Object retrieveVO(Object key) throws ServerActionException {
      return WorkOrderServerActionManager.getInstance().getWorkOrderBPByPk(vo.getBoilerplateId());
   }


}
