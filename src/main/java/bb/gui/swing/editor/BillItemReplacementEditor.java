/*
 * Cell editor for a column that holds a set of BillItemReplacementVO. The cell shows a button
 * labelled with one replacement, and clicking the button opens BillItemReplacementsEditDialog on
 * the current set. If the dialog reports an update, its set replaces the editor's set, is written
 * into the row's user object as the billItemReplacements property, and the row is refreshed.
 * getCellEditorValue returns whichever set is current, so edits made in the dialog are what the
 * table receives.
 */
package bb.gui.swing.editor;

import bb.common.BillItemReplacementVO;
import bb.common.BillItemWithPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ReflectUtil;
import bb.gui.eng.bom.BillItemReplacementsEditDialog;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class BillItemReplacementEditor extends AbstractCellEditor implements TableCellEditor {

  /**
   * The set being edited; it is replaced when the dialog returns an update.
   */
  private HashSet set = null;

  /**
   * The row's user object, the bean that receives the edited set.
   */
  private Object obj = null;

  private boolean showPfep = false;

  public BillItemReplacementEditor() {

  }

  public BillItemReplacementEditor(boolean showPfep) {
    this.showPfep = showPfep;
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    set = null;
    if (value instanceof HashSet) {
      // A value that is not a HashSet leaves the set null.
      set = (HashSet) value;
    }
    obj = ((HyperElementTable) table).getElementByRowIndex(row).getUserObject();
    final BillItemWithPartInfoResult item;
    if (table instanceof HyperElementTable) {
      BB2Node selectedNode = (BB2Node) ((HyperElementTable) table).getElementByRowIndex(row);
      // The row item is handed to the dialog; it is null for any other table type.
      item = (BillItemWithPartInfoResult) selectedNode.getUserObject();
    } else {
      item = null;
    }
    JPanel pane = new JPanel(new BorderLayout());
    JButton btn = new BB2UIButton();
    pane.add(btn);
    // A null or empty set leaves the button with no text.
    setContent(btn, set);
    btn.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        BillItemReplacementsEditDialog dlg = new BillItemReplacementsEditDialog(table, item, showPfep);
        dlg.setVO(set);
        dlg.setVisible(true);
        if (dlg.isUpdate()) {
          try {
            set = dlg.getSet();
            // The set is written into the bean before the row is refreshed, so the refreshed row
            // shows the new replacements; a reflection failure is shown to the user, and the
            // editor keeps the new set.
            ReflectUtil.setBeanValue(obj, "billItemReplacements", set);
            ((HyperElementTable) table).getElementByRowIndex(row).updateUI();
          } catch (Exception e1) {
            ClientUtil.showException(e1);
          }
        }
      }
    });
    return pane;
  }

  public Object getCellEditorValue() {
    return set;
  }

  private void setContent(JButton btn, HashSet set) {
    if ((set == null) || set.isEmpty()) {
      return;
    }
    // Only the first element in the set's iteration order labels the button; a HashSet has no
    // fixed order, so with several replacements the one shown can differ.
    Iterator<BillItemReplacementVO> it = set.iterator();
    if (it.hasNext()) {
      BillItemReplacementVO vo = it.next();
      btn.setText(vo.getReplacePartNumber() + "," + vo.getReplacePartType() + " : " + vo.getRatio() + "");
    }
  }

}
