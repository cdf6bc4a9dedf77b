/*
 * Collects either a purchase-order or a work-order number for a new inspection conformance report,
 * checks it against the server, and then passes the found order to an IcrAddItemPane dialog. Two
 * radio buttons in one ButtonGroup pick the source. A shared change listener calls updateEnable so
 * only the chosen field can be edited, and the process-inspection checkbox is active only for work
 * orders. add validates the chosen field, looks up the order, requires an OPEN status, and only
 * then opens the item dialog.
 */
package bb.gui.quality.ir;

import bb.common.PurchaseOrderVO;
import bb.common.VO;
import bb.common.WorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IcrAddPane
   extends AddActionPane {
   /**
    * Passing true selects the PO option at construction, so the pane opens in purchase-order mode
    * with one button of the group already selected.
    */
   private JRadioButton rbPONumber = new JRadioButton(QualityUtil.getString("IcrAddPane.PONumber"), null,
                                                      true);
   private JRadioButton rbWONumber = new JRadioButton(QualityUtil.getString("IcrAddPane.WONumber"));
   ButtonGroup group = new ButtonGroup();
   JTextField txtPONumber = new DisplayTextField();
   JTextField txtWONumber = new DisplayTextField();
   JPanel mainPane = new JPanel();
   TableLayout mainLayout = new TableLayout(5,5);
   private JCheckBox cbIsProcessInspection = new JCheckBox();
   /**
    * Groups the work-order number and the process-inspection checkbox so they sit together after
    * the WO radio button in the main layout.
    */
   private JPanel woPane = new JPanel(new TableLayout(5,5));

   public IcrAddPane() {
      mainPane.setLayout(mainLayout);
      this.setLayout(new BorderLayout());
      this.add(mainPane, BorderLayout.CENTER);
      group.add(rbPONumber);
      group.add(rbWONumber);
      mainPane.add(rbPONumber, null);
      mainPane.add(txtPONumber, null);
      mainPane.add(rbWONumber, null);
      
      woPane.add(new JLabel(QualityUtil.getString("UpdateCertificateUI.WO")));
      woPane.add(txtWONumber);
      woPane.add(new JLabel(QualityUtil.getString("IcrAddPane.IsProcessInspection")));
      woPane.add(cbIsProcessInspection);
      
      mainPane.add(woPane, null);
      // Both radio buttons share this listener, so any state change of either one re-runs
      // updateEnable and switching modes changes editability at once.
      ChangeListener listener = new ChangeListener() {
         public void stateChanged(ChangeEvent e) {
            updateEnable();
         }
      };
      rbPONumber.addChangeListener(listener);
      rbWONumber.addChangeListener(listener);
      // Applies the initial PO-mode state, because no change event has fired yet at this point.
      this.updateEnable();
   }

   /**
    * Returns false, which keeps the add dialog open, when the chosen field is empty, the order is
    * not found, or its status is not OPEN; the last two cases show a message first. Returns true
    * once the item dialog has been shown.
    */
   @Override
   public boolean add() throws Exception {
      // Trimming comes first, so a field holding only spaces counts as empty and the lookup uses
      // the number without surrounding blanks.
      ClientUtil.trimWindowTextFields(this);
      VO object = null;
      if (rbPONumber.isSelected()) {
         if (ClientUtil.isNullString(QualityUtil.getString("IcrAddPane.PONumber"), txtPONumber,
                                     this)) {
            return false;
         }
         PurchaseOrderVO vo = QualityServerActionManager.getInstance().getPurchaseOrderByPoNumberForIR(txtPONumber.getText());
         if (vo == null) {
            CommonUI.showMessage(this,
                                 QualityUtil.getString("IcrAddPane.PONumberDoesNotExist",
                                                       txtPONumber.getText()));
            return false;
         }
         // The status comparison ignores case, so "open" or "Open" passes and any other status is
         // refused.
         if(!vo.getStatus().equalsIgnoreCase("OPEN")){
            CommonUI.showMessage(this,
                                 QualityUtil.getString("IcrAddPane.PONumberDoesNotOpen",
                                                       txtPONumber.getText()));
            return false;
         }
         object = vo;
      }
      if (rbWONumber.isSelected()) {
         if (ClientUtil.isNullString(QualityUtil.getString("IcrAddPane.WONumber"), txtWONumber,
                                     this)) {
            return false;
         }
         WorkOrderVO vo = QualityServerActionManager.getInstance().getWorkOrderByWoForIR(txtWONumber.getText());
         if (vo == null) {
            CommonUI.showMessage(this,
                                 ManufacturingUtil.getString("IcrAddPane.WONumberDoesNotExist",
                                                       txtWONumber.getText()));
            return false;
         }
         
         if(!vo.getStatus().equalsIgnoreCase("OPEN")){
            CommonUI.showMessage(this,
                                 QualityUtil.getString("IcrAddPane.WONumberDoesNotOpen",
                                                       txtWONumber.getText()));
            return false;
         }
         object = vo;
      }
      // The found order, a PurchaseOrderVO or a WorkOrderVO depending on the selected button, goes
      // to the item pane, which is shown with this pane as its owner.
      IcrAddItemPane itemPane = new IcrAddItemPane();
      itemPane.showOpenAndSaveDialog(IcrAddPane.this ,object);
      return true;
   }

   /**
    * The unselected option's text field stays visible but read-only, so its text is kept on screen
    * while add reads only the selected field.
    */
   public void updateEnable() {
      txtPONumber.setEditable(rbPONumber.isSelected());
      txtWONumber.setEditable(rbWONumber.isSelected());
      cbIsProcessInspection.setEnabled(rbWONumber.isSelected());
   }

   @Override
   public ClientUI getFollowingUI() throws Exception {
      return null;
   }
   
   public static String getTitle(){
      return QualityUtil.getString("IcrAddPane.addIcr");
   }

   /**
    * Exposes the checkbox state to classes in the same package; add itself does not read it.
    */
   boolean isProcessInspection() {
      return cbIsProcessInspection.isSelected();
   }
}
