/*
 * Modal dialog that shows one tab per PickerTarget, each a TargetPane with its own table, and
 * records what the user picks. Construction creates the panes and fills the target-to-pane map
 * before any target's setupComponent runs, since targets find their pane through getMap. The OK
 * button converts the chosen rows through the current target's getResult and stores results and
 * raw rows on the current TargetPane, where getSelectedObject and getSelectedRowObject read them.
 * In single-select mode the checkbox column is hidden, a double-click acts as OK, and the
 * selection listener enables OK only while exactly one row is selected.
 */
package bb.gui.swing.picker;

import bb.gui.ClientUtil;
import bb.gui.help.HelpTarget;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.ElementAttribute;

public class PickerUI
    extends JDialog
    implements HelpTarget {
  private JTabbedPane tab = new JTabbedPane();
  private boolean canMultiSelect = false;
  private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|ok,cancel");
  /**
   * Parallel to targets: pane i belongs to target i and is shown in tab i.
   */
  private TargetPane[] targetPanes = null;
  private PickerTarget[] targets = null;
  /**
   * Keyed by target; passing the same target twice leaves only the later pane in the map.
   */
  private Map<PickerTarget, TargetPane> map = new HashMap<PickerTarget, TargetPane> ();

  public PickerUI(Window parent, PickerTarget target) {
    this(parent, target, false);
  }

  public PickerUI(Window parent, PickerTarget target, boolean canMultiSelect) {
    this(parent,
        new PickerTarget[] {
        target},
        canMultiSelect);

  }

  public PickerUI(Window parent, PickerTarget targets[]) {
    this(parent, targets, false);
  }

  /**
   * The window title comes from the first target, so the array must hold at least one target.
   */
  public PickerUI(Window parent, PickerTarget targets[], boolean canMultiSelect) {
    super(parent);
    this.setModal(true);
    this.canMultiSelect = canMultiSelect;
    this.init(targets);
    this.setSize(700, 600);
    ClientUtil.setupWindow(this);
  }

  private void init(PickerTarget[] targets) {
    this.setTitle(targets[0].getWindowTitle());
    targetPanes = generatetPaneFromTarget(targets);
    this.targets = targets;
    this.setIconImage(FreeIconStore.BB2_FRAME_ICON);
    this.add(tab);
    addTargetPane(tab, targetPanes);
    setUpComponent(targets);
    this.add(buttonPane, BorderLayout.SOUTH);
    tab.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        setTitle(getTarget().getWindowTitle());
        TargetPane curPane = targetPanes[tab.getSelectedIndex()];
        if(curPane != null) {
          final HyperElementTable table = curPane.getTable();
          // OK is enabled on tab change only if the table has rows and either some rows are
          // checked in multi-select mode or exactly one row is selected in single-select mode.
          boolean enable = table.getAllObject().size() > 0 &&
              ( (canMultiSelect && table.getAllCheckedElements().size() > 0) ||
               (!canMultiSelect &&
                table.getSelectedElements().size() == 1));
          getButtonPane().getOkButton().setEnabled(enable);
        }
      }
    });
    if(!canMultiSelect) {
      for(TargetPane pane : targetPanes) {
        pane.getTable().getColumnByName("HyperElementTable.Select").setVisible(false);
      }
    }
    buttonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (canMultiSelect) {
          // Prefers the pane's list and falls back to the table's selected objects when that list
          // is null or empty.
          Vector v = getTargetPane().getList();
          ArrayList list = new ArrayList();
          if (v == null || v.isEmpty())
            v = getTargetPane().getTable().getSelectedObjects();
          for(Object o : v)
            list.add(o);

          Object resultObject = null;
          Object selectObject = null;
          ArrayList<Object> resultList = new ArrayList<Object>();
          ArrayList<Object> selectObjectList = new ArrayList<Object>();

          // Results and raw rows are kept in matching order: entry i of resultList is getResult of
          // entry i of selectObjectList, and is null when the target's getResult returns null for
          // that row.
          for (Iterator it = list.iterator(); it.hasNext(); ) {
            selectObject = it.next();
            selectObjectList.add(selectObject);
            resultObject = getTarget().getResult(selectObject);
            resultList.add(resultObject);
          }
          getTargetPane().setResult(resultList);
          getTargetPane().setSelectedRowObject(selectObjectList);
        }
        else {
          // Takes the most recently selected element of the selection model.
          Element e1 = getTargetPane().getTable().getDataBox().getSelectionModel().lastElement();
          Object selectedObject =  e1.getUserObject();
          Object resultObject = getTarget().getResult(selectedObject);
          getTargetPane().setResult(resultObject);
          getTargetPane().setSelectedRowObject(selectedObject);
        }

      }
    });

    // These listeners are attached before the preselection below, so selecting that element
    // already runs the selection listener and sets the OK button state.
    int size = targetPanes.length;
    for (int i = 0; i < size; i++) {
      addTableListener(targetPanes[i].getTable());

    }

    // Preselect the last element of the current table in single-select mode
    TargetPane currentTargetPane = targetPanes[tab.getSelectedIndex()];
    if (currentTargetPane!=null)
    {
      if (!canMultiSelect)
        {
          HyperElementTable table = currentTargetPane.getTable();
          // Walks the data box backwards, so the first element returned is the last one; an empty
          // table selects nothing.
          java.util.Iterator itElement=table.getDataBox().iteratorReverse();
          if (itElement.hasNext())
            ( (Element) itElement.next()).setSelected(true);
        }
    }
  }

  public static ElementAttribute createColumn(String name, String displayName,
                                              boolean expand) {
    return HyperElementTable.createClientProperty(name, displayName, false, expand);
  }

  public static ElementAttribute createColumn(String name, String displayName,
                                              TableCellRenderer renderer) {
    return HyperElementTable.createClientProperty(name, displayName, false, renderer);
  }

  public ButtonPane getButtonPane() {
    return this.buttonPane;
  }

  public TargetPane getTargetPane() {
    // A selected index of 0 or -1 (no tab selected) maps to the first pane while the pane array
    // exists.
    if (tab.getSelectedIndex() <= 0 && targetPanes != null)
      return this.targetPanes[0];
    else
      return this.targetPanes[tab.getSelectedIndex()];
  }

  public PickerTarget getTarget() {
    // Same index rule as getTargetPane, so the returned target and pane always belong together.
    if (tab.getSelectedIndex() <= 0 && targets != null)
      return this.targets[0];
    else
      return this.targets[tab.getSelectedIndex()];
  }

  public Object getSelectedObject() {
    return getTargetPane().getSelectedObject();
  }

  public Object getSelectedRowObject() {
    return getTargetPane().getSelectedRowObject();
  }

  private TargetPane[] generatetPaneFromTarget(PickerTarget[] targets) {
    int size = targets.length;
    TargetPane[] targetPanes = new TargetPane[size];
    for(int i = 0; i < size; i++) {
      // Each pane receives its target and this dialog; the map entry lets that target find its
      // pane later.
      targetPanes[i] = new TargetPane(targets[i], this);
      map.put(targets[i], targetPanes[i]);
    }
    return targetPanes;
  }

  private void addTargetPane(JTabbedPane tab, TargetPane[] targetPanes) {
    int size = targetPanes.length;
    for(int i = 0; i < size; i++) {
      // Tab i is titled with target i's window title, keeping the tab index equal to the array
      // index used by getTargetPane and getTarget.
      tab.add(targetPanes[i], targets[i].getWindowTitle());
    }
  }

  private void setUpComponent(PickerTarget[] targets) {
    int size = targets.length;
    for(int i = 0; i < size; i++) {
      targets[i].setupComponent(this);
    }
  }

  private void addTableListener(final HyperElementTable table) {
    table.addElementDoubleClickedActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (!canMultiSelect) {
          // Reuses the OK handler through doClick so a double-click does exactly what pressing OK
          // does; in multi-select mode double-clicks do nothing here.
          buttonPane.getOkButton().doClick();
        }
      }
    });

    table.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
      public void selectionChanged(DataBoxSelectionEvent dataBoxSelectionEvent) {
         // Counts selected elements in the data box; in multi-select mode the OK state is set only
         // by the tab-change listener.
         int selectRow = table.getDataBox().getSelectionModel().size();
         if(!canMultiSelect){
          boolean enableOKButton=(selectRow==1)&&
                                (!canMultiSelect);
          getButtonPane().getOkButton().setEnabled(enableOKButton);
         }
      }
    });


  }

  public Map<PickerTarget, TargetPane> getMap() {
    return this.map;
  }


  public void setLabelText(String strText) {
    // Only the first pane's label is changed, whichever tab is showing.
    targetPanes[0].setLabelText(strText);
  }

  public String getHelpKey() {
    if (targets[0] != null) {
      String className = ClientUtil.getClassNameWithoutPackage(targets[0]);
      // Strips the six-character Target suffix: PartTarget yields Part and the key PickPart. Names
      // without the suffix are used whole after Pick.
      if (className.endsWith("Target"))
        className = className.substring(0,
                                        className.length() - 6);
      return "Pick" + className;
    }
    else
      return ClientUtil.getClassNameWithoutPackage(this);
  }

  public boolean isCanMultiSelect() {
    return canMultiSelect;
  }

  /**
   * Only the flag changes; the checkbox column visibility chosen in init stays as it was.
   */
  public void setCanMultiSelect(boolean canMultiSelect) {
    this.canMultiSelect = canMultiSelect;
  }

}
