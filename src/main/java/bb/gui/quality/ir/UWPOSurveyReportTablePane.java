/*
 * Lists the items of a purchase order survey report in a table with Add, Edit and Delete buttons,
 * and as an UpdateStep writes all table rows back into the POSurveyReportVO when the step is left.
 * Add fetches the report's purchase order, lets a POSurveyDialog pick items and stamps each item
 * with the report's number before adding it. Edit opens a POSurveyReportItemAddUI on the single
 * selected node, and Delete removes the selected rows.
 */
package bb.gui.quality.ir;

import bb.common.POSurveyReportItemVO;
import bb.common.POSurveyReportVO;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWPOSurveyReportTablePane extends JPanel implements UpdateStep{
  PoSurveyReportItemTable poSurveyReportItemTable = new PoSurveyReportItemTable(true);
  private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
  private AddButton bntAdd = new AddButton();
  private EditButton btnEdit = new EditButton();
  private DeleteButton btnDelete = new DeleteButton();
  POSurveyReportVO vo = null;

  public UWPOSurveyReportTablePane(POSurveyReportVO vo) {

    this.setLayout(new BorderLayout());
    this.add(new JScrollPane(poSurveyReportItemTable));
    this.add(buttonPane, BorderLayout.SOUTH);
    buttonPane.add(bntAdd);
    // A one-space label serves as a gap, because this FlowLayout uses zero horizontal spacing.
    buttonPane.add(new JLabel(" "));
    buttonPane.add(btnEdit);
    buttonPane.add(btnDelete);

    poSurveyReportItemTable.setUpdateButton(btnEdit);
    poSurveyReportItemTable.setDeleteButton(btnDelete);
    bntAdd.addActionListener(new ActionListener() {
                             public void actionPerformed(ActionEvent e) {
                               addPOSurveyReportItem();
                             }
    });
    btnEdit.addActionListener(new ActionListener() {
                              public void actionPerformed(ActionEvent e) {
                                editPOSurveyReportItem();
                              }
    });
    btnDelete.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                                 deletePOSurveyReportItem();
                                }
    });
    // A null report leaves vo null and the table empty; beforeLeave then writes nothing.
    if (vo != null) {
      this.vo = vo;
      poSurveyReportItemTable.installTableData(vo.
          getPoSurveyReportItem());

    }
    ClientUtil.setupWindow(this);
  }

  public boolean beforeLeave() {
     if (vo != null) {
      vo.setPoSurveyReportItem(poSurveyReportItemTable.getAllObject());
    }    return true;
  }

  private void addPOSurveyReportItem(){
    try {
      ClientUtil.trimWindowTextFields(this);
	  PurchaseOrderVO pvo = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(vo.getPurchaseOrderNumber());
	  // When no purchase order matches the report's number, no dialog opens and nothing is added.
	  if (pvo != null) {
 	    POSurveyDialog dialog = new POSurveyDialog(true);
          dialog.showOpenAndSaveDialog(this, pvo);
          Set<POSurveyReportItemVO> items = dialog.getItems();
          Iterator<POSurveyReportItemVO> it = items.iterator();
          while (it.hasNext()) {
              POSurveyReportItemVO itemVO = it.next();
              // Each item's key gets this report's number, which ties the row to vo.
              itemVO.getPk().setSrNumber(vo.getSrNumber());
              poSurveyReportItemTable.addElement(itemVO);
          }
      }
    } catch (Exception e) {
      // Failures from the lookup or the dialog are shown to the user; items added before a failure
      // stay in the table.
      ClientUtil.showException(e);
    }
  }

  private void editPOSurveyReportItem(){
    // Does nothing unless exactly one row is selected; the edit UI receives that row's node.
    if(poSurveyReportItemTable.getSelectedRowCount() == 1){
      BB2Node node = (BB2Node)poSurveyReportItemTable.getDataBox().getLastSelectedElement();
      POSurveyReportItemAddUI ui = new POSurveyReportItemAddUI(this,node);
      ui.setVisible(true);
    }
  }

  private void deletePOSurveyReportItem(){
    // Removes every selected row without any check; vo sees the change only in beforeLeave.
    poSurveyReportItemTable.deleteSelectedRow();
  }

  public boolean beforeFinish() {
    return true;
  }
  public void afterActive() {
  }

  public void doHelp() {
  }
  public boolean isCancelable() {
    return true;
  }
  public boolean isFinishable() {
    return true;
  }
}
