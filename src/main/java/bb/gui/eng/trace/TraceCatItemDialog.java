/*
 * Modal dialog for adding or editing one traceable category, made of a single uppercase-letter id
 * and a text description, on behalf of a TraceListAllUI. The isAdd flag picks which button pane is
 * shown, and that button runs add or edit. Both check the fields, call the server, update the
 * caller's catTable and call EngineeringConst.clearCats. The dialog closes only when they return
 * true. For editing, setVO must be called first so that the fields and the cats field hold the
 * category being changed.
 */
package bb.gui.eng.trace;

import bb.common.TraceableCategoriesVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringConst;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TraceCatItemDialog
    extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Read by init to choose the button pane, so it must be set before init runs.
   */
  boolean isAdd = true;
  JPanel jPanel3 = new JPanel();
  TableLayout tableLayout = new TableLayout(10, 5, true);
  JLabel jLabel2 = new JLabel();
  JLabel jLabel1 = new JLabel();
  JTextField txtID = new JTextField();
  ButtonPane addButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
  ButtonPane editButtonPane = ButtonPaneFactory.
      createStandardEditUIButtonPane();
  /**
   * Owner list whose catTable is checked for duplicate ids and is updated after each save.
   */
  TraceListAllUI ui = null;
  /**
   * The category being edited. It is set by setVO and passed to edit by the OK button, and stays
   * null in add mode.
   */
  TraceableCategoriesVO cats = null;
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtCategory = new JTextArea();

  private TraceCatItemDialog(TraceListAllUI ui, String title, boolean modal,
                             boolean isAdd) {
    super(AbstractMainUI.getInstance(), title, modal);
    this.isAdd = isAdd;
    this.ui = ui;
    // init reads isAdd and ui, so those fields are assigned before it runs.
    init();
    setSize(300, 250);
   ClientUtil. setupWindow(this);
  }

  public TraceCatItemDialog(TraceListAllUI ui, boolean isAdd) {
    // The title is passed empty here and then replaced by the localized add or edit title.
    this(ui, "", true, isAdd);
    if (isAdd) {
      setTitle(EngineeringUtil.getString("TraceCatItemDialog.AddCategory"));
    }
    else {
      setTitle(EngineeringUtil.getString("TraceCatItemDialog.EditCategory"));

    }
  }

  private void init() {
    panel1.setLayout(borderLayout1);
    borderLayout1.setHgap(5);
    jPanel3.setLayout(tableLayout);
    jLabel2.setText(EngineeringUtil.getString("TraceCatItemDialog.Category"));
    jLabel1.setText(EngineeringUtil.getString("TraceCatItemDialog.ID"));
    txtID.setPreferredSize(new Dimension(40, 22));
    txtID.setText("");
    jPanel3.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    txtCategory.setLineWrap(true);
    txtCategory.setRows(3);
    txtCategory.setWrapStyleWord(true);
    this.add(panel1);
    panel1.add(jPanel3, BorderLayout.CENTER);
    if (isAdd) {
      panel1.add(addButtonPane, BorderLayout.SOUTH);
    }
    else {
      panel1.add(editButtonPane, BorderLayout.SOUTH);
    }
    jPanel3.add(jLabel1);
    jPanel3.add(txtID);
    jPanel3.add(jLabel2);
    jPanel3.add(jScrollPane1);
    jScrollPane1.getViewport().add(txtCategory);
    // Listeners are attached to both button panes, but only the pane added to the dialog can be
    // clicked.
    addButtonPane.getAddButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (add()) {
          dispose();
        }
      }
    });

    editButtonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

        if (edit(TraceCatItemDialog.this.cats)) {
          dispose();
        }
      }
    });
  }

  public void setVO(TraceableCategoriesVO cats) {
    this.cats = cats;
    txtID.setText(cats.getCategoryId());
    txtCategory.setText(cats.getCriticalityCategory());
  }

  /**
   * Runs its checks in order: the id is present, the id is exactly one uppercase letter, the id is
   * not already in catTable, and the description is present. Each failure shows a message, focuses
   * the field and returns false without calling the server.
   */
  public boolean add() {
    ClientUtil.  trimWindowTextFields(this);

    String id = txtID.getText();
    String category = txtCategory.getText();

    if (id.equals("")) {
      CommonUI.showMessage(this,EngineeringUtil.getString("TraceCatItemDialog.MissingIDpleaseinputit"));
      txtID.requestFocus();
      return false;
    }
    // String.matches must match the whole text, so "B" passes while "b", "BB" and "B1" fail.
    if (!id.matches("[A-Z]")) {
      CommonUI.showMessage(this,EngineeringUtil.getString("TraceCatItemDialog.InvalidIDIDshouldbeanuppercaseletter"));
      txtID.requestFocus();
      txtID.selectAll();
      return false;
    }
    if (ui.isCatTableContainId(id)) {
      CommonUI.
          showMessage(this, EngineeringUtil.getString("TraceSpecItemDialog.IDhadbeenExisted", id));
      txtID.requestFocus();
      txtID.selectAll();
      return false;
    }
    if (category.equals("")) {
      CommonUI.showMessage(this, EngineeringUtil.getString("TraceCatItemDialog.Missingcategorypleaseinputit"));
      txtCategory.requestFocus();
      return false;
    }

    TraceableCategoriesVO cat = new TraceableCategoriesVO();
    cat.setCategoryId(id);
    cat.setCriticalityCategory(category);
      try {
      TraceableCategoriesVO vo = EngServerActionManager.getInstance().
          addTraceableCategories(cat);

      // The row added is the object the server returned, not the local one.
      ui.catTable.addElement(vo);
       EngineeringConst.clearCats();
      return true;
    }
    catch (ServerActionException se) {
      ClientUtil.showException(this, se);
      return false;
    }
  }

  /**
   * Runs the same checks as add, except that the duplicate test is skipped when the id is
   * unchanged apart from case.
   */
  public boolean edit(TraceableCategoriesVO cat) {
    ClientUtil.  trimWindowTextFields(this);

    String oldId = cat.getCategoryId();
    String oldCategory = cat.getCriticalityCategory();
    String id = txtID.getText();
    String category = txtCategory.getText();

    if (id.equals("")) {
      CommonUI.showMessage(this, EngineeringUtil.getString("TraceCatItemDialog.MissingIDpleaseinputit"));
      txtID.requestFocus();
      return false;
    }
    if (!id.matches("[A-Z]")) {
      CommonUI.showMessage(this,EngineeringUtil.getString("TraceCatItemDialog.InvalidIDIDshouldbeanuppercaseletter"));
      txtID.requestFocus();
      txtID.selectAll();
      return false;
    }
    // For example, editing "C" and keeping "C" passes, while changing it to "D" when "D" is
    // already listed fails.
    if (! (oldId.equalsIgnoreCase(id)) && ui.isCatTableContainId(id)) {
      CommonUI.
          showMessage(this,EngineeringUtil.getString("TraceSpecItemDialog.IDhadbeenExisted", id));
      txtID.requestFocus();
      txtID.selectAll();
      return false;
    }
    if (category.equals("")) {
      CommonUI.showMessage(this,EngineeringUtil.getString("TraceCatItemDialog.Missingcategorypleaseinputit"));
      txtCategory.requestFocus();
      return false;
    }

    // The shared object is changed before the server call and gets its old values back on failure.
    cat.setCategoryId(id);
    cat.setCriticalityCategory(category);

    try {
      TraceableCategoriesVO vo = EngServerActionManager.getInstance().
          updateTraceableCategories(oldId, cat);
      // Replaces the row by removing the selected rows and adding the returned object, so the
      // edited category must be the selected row in catTable.
      ui.catTable.getDataBox().removeSelectedElements();
      ui.catTable.addElement(vo);
      EngineeringConst.clearCats();
      return true;
    }
    catch (ServerActionException se) {
      cat.setCategoryId(oldId);
      cat.setCriticalityCategory(oldCategory);
      ClientUtil.showException(this, se);
      return false;
    }
  }
}
