/*
 * A window that lists all engineering groups as a tree and offers buttons to add a child group,
 * edit a group and remove a group. setVO loads the full group list from the server into the table,
 * and the refresh button calls it. Each action ends by calling doClick on the refresh button, so
 * every reload goes through that same listener. Adding and editing open an AddPartOrganizationPane
 * inside an AddRealDialog. Removing and adding a child both clear the organization cache.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddRealDialog;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class EngGroupTreeTablePane extends ClientUI
{
   private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|close");
   private JPanel operationPane = new JPanel();
   private JPanel southPane = new JPanel();
   private EngGroupTreeTable table = new EngGroupTreeTable();
   private JButton btnRem = new BB2UIButton(IconStore.DELETE_ICON);
   private JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
   private JButton btnAddSubEng = new BB2UIButton(IconStore.ADD_ICON);
   public EngGroupTreeTablePane()
  {

    this.setLayout(new BorderLayout());
    this.add(new JScrollPane(table));
    btnAddSubEng.setText(EngineeringUtil.getString("EngGroupTreeTablePane.btnAddSubEng"));
    btnEdit.setText(EngineeringUtil.getString("EngGroupTreeTablePane.btnEdit"));
    btnRem.setText(EngineeringUtil.getString("EngGroupTreeTablePane.btnRem"));
    operationPane.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
    operationPane.add(btnAddSubEng);
    operationPane.add(btnEdit);
    operationPane.add(btnRem);
    southPane.setLayout(new BorderLayout());
    southPane.add(operationPane,BorderLayout.CENTER);
    southPane.add(buttonPane,BorderLayout.SOUTH);
    this.add(southPane,BorderLayout.SOUTH);
    this.setTitle(EngineeringUtil.getString("PartOrganizationHomePageTreeSearchPane.OrganizationTreeStructure"));
    // The first load runs in the constructor, before the refresh listener is attached.
    setVO();
    // The button pane's border is moved to the whole window.
    this.setBorder(buttonPane.getBorder());
    buttonPane.setBorder(null);
    buttonPane.getRefreshButton().addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setVO();
      }
    });
    ClientUtil.setupWindow(this);

    btnAddSubEng.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        addSubEngGroup();
      }
    });
    btnEdit.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        editEngGroup();
      }
    });
    btnRem.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        removeEngGroup();
      }
    });

  }

  public void setVO(){
    Collection<EngGroupVO> list = null;
    try
    {
      // Requests the widest range the int arguments allow, starting at 0.
      list= EngServerActionManager.getInstance().findAllEngGroup(0, Integer.MAX_VALUE);
    }
    catch (ServerActionException e)
    {
      // On a server error the table keeps its previous rows.
      ClientUtil.showException(e);
      return;
    }
    table.setTableData(list);
  }


    private void removeEngGroup()
    {
      int row = table.getSelectedRow();
      // Needs a selected row index above 0; otherwise it shows the not-selected message.
      if(row > 0) {
        EngGroupTreeTable.OrganizationNode node = (EngGroupTreeTable.OrganizationNode) table.getElementByRowIndex(row);
        try
        {
          // Only Yes in the confirmation dialog proceeds with the delete.
          if(JOptionPane.YES_OPTION!=CommonUI.showWarningConfirm(this, EngineeringUtil.getString("EngGroupTreeTablePane.RemoveEngGroup"), JOptionPane.YES_NO_OPTION)) return;
          // The node name is the group id, as OrganizationNode sets it.
          String id = node.getName();
          EngServerActionManager.getInstance().deleteEngGroup(id);
          PartOrganizationActionManger.clearCache();
          // Reloads the tree through the refresh listener, which calls setVO.
          buttonPane.getRefreshButton().doClick();
        }
        catch (ServerActionException e1)
        {
          ClientUtil.showException(this, e1);
        }
      }
      else{
        CommonUI.showMessage(this, EngineeringUtil.getString("EngGroupTreeTablePane.NotItemSelected"));
      }
    }


  /**
   * The group is fetched again by id instead of using the node's record, so the dialog shows the
   * server's current values. The table refreshes after the dialog closes, whether or not the user
   * saved.
   */
  private void editEngGroup()
  {
    if(table.getSelectedRowCount()>0) {
      EngGroupTreeTable.OrganizationNode node = (EngGroupTreeTable.OrganizationNode) table.getElementByRowIndex(table.getSelectedRow());
      AddPartOrganizationPane addPartEng=new AddPartOrganizationPane(true);
      try
      {
        EngGroupVO vo = EngServerActionManager.getInstance().getEngGroupByPK(node.getName());
        addPartEng.setVO(vo);
        AddRealDialog dialog = AddRealDialog.createAddDialog(this, addPartEng,
            EngineeringUtil.getString("EngGroupTreeTablePane.Title",vo.getId()),
            "Edit");
        // The add button is relabeled, since this dialog updates a group.
        dialog.getAddButton().setText(EngineeringUtil.getString("EngGroupTreeTablePane.2Update"));
        dialog.pack();
        ClientUtil.setupWindow(dialog);
        dialog.setVisible(true);
        buttonPane.getRefreshButton().doClick();
      }
      catch (ServerActionException e)
      {
        ClientUtil.showException(e);
      }
    }
    else{
      CommonUI.showMessage(this, EngineeringUtil.getString("EngGroupTreeTablePane.NotItemSelected"));
    }
  }

    private void addSubEngGroup()
    {
      // This holds the count of selected rows, not a row index.
      int row = table.getSelectedRowCount();
      if(row > 0) {
        String title = null;
        AddPartOrganizationPane addPartEng=new AddPartOrganizationPane();
        EngGroupTreeTable.OrganizationNode node = (EngGroupTreeTable.OrganizationNode) table.getElementByRowIndex(table.getSelectedRow());
        // A selection that does not map to an element shows the select-item message.
        if(node == null) {
          CommonUI.showMessage(this, EngineeringUtil.getString("EngGroupTreeTablePane.selectitem"));
          return;
        }
        // The selected node's id becomes the parent; the new group's id will be parent plus "."
        // plus the typed id.
        addPartEng.setParentId(node.getName());
        title = EngineeringUtil.getString("EngGroupTreeTablePane.AddSubEngGroup",node.getName());
        AddRealDialog dialog = AddRealDialog.createAddDialog(this, addPartEng, title);
        dialog.pack();
        ClientUtil.setupWindow(dialog);
        dialog.setVisible(true);
        // Unlike editing, this refreshes only when the add button was used.
        if(!dialog.isClickAddButton()) return;
        buttonPane.getRefreshButton().doClick();
      }
      else{
        CommonUI.showMessage(this, EngineeringUtil.getString("EngGroupTreeTablePane.NotItemSelected"));
      }
    }
}
