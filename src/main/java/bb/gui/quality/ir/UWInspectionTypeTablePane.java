/*
 * Lists the items of one inspection type in a table and, as an UpdateStep, writes all table rows
 * back into the InspectionTypeVO when the step is left. Add opens an InspectionTypeItemEditPane
 * that carries the type name and the table's next item number. Edit opens the same pane with the
 * false flag. Delete removes the selected rows from the table's data box at once.
 */
package bb.gui.quality.ir;

import bb.common.InspectionTypeItemVO;
import bb.common.InspectionTypeVO;
import bb.gui.ClientUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWInspectionTypeTablePane extends JPanel implements UpdateStep {
  private InspectionTypeItemTable table = new InspectionTypeItemTable();
  private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
  private AddButton bntAdd = new AddButton();
  private DeleteButton btnDelete = new DeleteButton();
  private EditButton btnEdit = new EditButton();

  private InspectionTypeVO vo = null;

  public UWInspectionTypeTablePane(InspectionTypeVO vo) {
    this.setLayout(new BorderLayout());
    this.add(new JScrollPane(table), BorderLayout.CENTER);
    this.add(buttonPane, BorderLayout.SOUTH);
    buttonPane.add(bntAdd);
    buttonPane.add(btnEdit);
    buttonPane.add(btnDelete);
    table.setDeleteButton(btnDelete);
    bntAdd.addActionListener(new ActionListener() {
                             public void actionPerformed(ActionEvent e) {
      addIrReportItem();
    }
    });
    btnDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Deletes straight from the data box with no check and no confirmation; the change reaches
        // vo only in beforeLeave.
        table.getDataBox().removeSelectedElements();
      }
    });
    btnEdit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        editIrReportItem();
      }
    });

    // With a null argument vo stays null and the table starts empty.
    if (vo != null) {
      this.vo = vo;
      table.installTableData(vo.getInspectionTypeItems());
    }
    table.setUpdateButton(btnEdit);
    table.setDeleteButton(btnDelete);
    ClientUtil.setupWindow(this);
  }

  private void addIrReportItem(){
     // The table computes the next number from the pk.itemNumber property, with 3 as the second
     // argument. The true flag here, against false in editIrReportItem, separates adding from
     // updating.
     InspectionTypeItemEditPane ui = new InspectionTypeItemEditPane(this,QualityUtil.getString("UWInspectionTypeTablePane.AddInspectionTypeItem"), true,
                                    vo.getInspectionType(),
                                    table.getNextItemNumber("pk.itemNumber", 3));
     ui.setVisible(true);
  }

  private void editIrReportItem() {
    InspectionTypeItemVO item = (InspectionTypeItemVO) table.getSelectedObject();
    InspectionTypeItemEditPane ui = new InspectionTypeItemEditPane(
        this,
        QualityUtil.getString("UWInspectionTypeTablePane.UpdateInspectionTypeItem"),
        false,
        "",
        "");
    ui.setVisible(true);
  }

  public void afterActive() {
  }

  public boolean beforeFinish() {
    return true;
  }

  public boolean beforeLeave() {
    // Replaces the type's items with every row now in the table, so rows added or deleted during
    // this step take effect here.
    vo.setInspectionTypeItems(table.getAllObject());
    return true;
  }

  public void doHelp() {
  }

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable() {
    return true;
  }

  public InspectionTypeItemTable getTable() {
    return this.table;
  }

}
