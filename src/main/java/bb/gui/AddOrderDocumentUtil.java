/*
 * Builds a document tab for one order inside a given JTabbedPane: a table of OrderDocumentVO rows
 * with upload, edit and delete buttons. Upload and edit open a dialog whose pane writes its result
 * back into the table, while delete removes the selected document on the server and reloads the
 * table from the server. The order number used by all three actions is set only through setVo, so
 * setVo should run before the buttons are used. A data box listener keeps the tab title suffixed
 * with the current row count.
 */
package bb.gui;

import bb.common.MiscDocAgent;
import bb.common.OrderDocumentVO;
import bb.gui.base.AddUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.OrderDocumentAddPane;
import bb.gui.base.OrderDocumentTable;
import bb.gui.doc.DocumentUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

public class AddOrderDocumentUtil
{
  private OrderDocumentTable docTable = new OrderDocumentTable();
  /**
   * init adds the panel to this pane directly, so it must be non-null when the constructor runs.
   */
  private JTabbedPane tab = null;

  private String docType = "";
  private String orderNumber = "";
  /**
   * Owner for the dialogs; it starts as the tab pane and climbs to its grandparent when one
   * exists.
   */
  private Component parent = null;
  private String title = "";
  private String orderTitle = "";
  private JPanel docPane = null;

  public AddOrderDocumentUtil(JTabbedPane tab, String docType, String orderTitle, String title)
  {
    this.docPane = new JPanel(new BorderLayout());
    this.tab = tab;
    this.parent = this.tab;
    this.docType = docType;
    this.title = title;
    this.orderTitle = orderTitle;
    // For a tab pane inside a panel inside a window, the parent becomes the window-level container
    // two steps up.
    if ((tab != null) && (tab.getParent() != null)) {
      this.parent = tab.getParent();
      if (this.parent.getParent() != null) {
        this.parent = this.parent.getParent();
      }
    }
    init();
  }

  private void init() {
    JPanel docButtonPane = new JPanel();
    // The buttons sit at the right.
    docButtonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));

    AddButton btnAdd = new AddButton();
    btnAdd.setText(GeneralUtil.getString("OKButton.2Upload"));
    EditButton btnEdit = new EditButton();
    DeleteButton btnDel = new DeleteButton();

    docButtonPane.add(btnAdd);
    docButtonPane.add(btnEdit);
    docButtonPane.add(btnDel);

    this.docPane.add(new JScrollPane(this.docTable));
    this.docPane.add(docButtonPane, "South");

    this.tab.add(this.docPane, this.title);

    btnAdd.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // orderNumber is read at click time, so the dialog sees whatever the latest setVo call
        // stored.
        AddUI addUI = AddUI.createAddDialog(new OrderDocumentAddPane(AddOrderDocumentUtil.this.parent, AddOrderDocumentUtil.this.orderNumber)
        {
          public void installTableData(Object obj)
          {
            AddOrderDocumentUtil.this.docTable.installTableData(obj);
          }

          public String getDocType()
          {
            return AddOrderDocumentUtil.this.docType;
          }

          public String getOrderTitle()
          {
            return AddOrderDocumentUtil.this.orderTitle;
          }
        }
        , 
          DocumentUtil.getString("AddOrderDocumentUtil.AddDocTitle", AddOrderDocumentUtil.this.title));
        addUI.setVisible();
      }
    });
    btnEdit.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Edit works on the last selected element, and does nothing if that element's user object
        // is not an OrderDocumentVO.
        Element element = AddOrderDocumentUtil.this.docTable.getDataBox().getLastSelectedElement();
        OrderDocumentVO docVo = null;
        if (element != null) {
          Object obj = element.getUserObject();
          if ((obj instanceof OrderDocumentVO)) {
            docVo = (OrderDocumentVO)obj;
          }
          if (docVo != null) {
            AddUI addUI = AddUI.createAddDialog(new OrderDocumentAddPane(AddOrderDocumentUtil.this.parent, docVo, AddOrderDocumentUtil.this.orderNumber)
            {
              public void installTableData(Object obj)
              {
                AddOrderDocumentUtil.this.docTable.installTableData(obj);
              }

              public String getOrderTitle()
              {
                return AddOrderDocumentUtil.this.orderTitle;
              }

              public String getDocType()
              {
                return AddOrderDocumentUtil.this.docType;
              }
            }
            , 
              DocumentUtil.getString("AddOrderDocumentUtil.EditDocTitle", AddOrderDocumentUtil.this.title));
            addUI.setVisible();
          }
        }
      }
    });
    btnDel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Delete needs exactly one selected row; none or several selected rows leave it a no-op.
        if (AddOrderDocumentUtil.this.docTable.getSelectedRowCount() != 1)
        {
          return;
        }
        // Only a "Yes" answer deletes; "No" or closing the dialog cancels
        if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(AddOrderDocumentUtil.this.parent, PurchasingUtil.getString("PurchaseOrderUITablePane.Areyousuretodelete"), PurchasingUtil.getString("PurchaseOrderUITablePane.Confirm"), JOptionPane.YES_NO_OPTION))
        {
          return;
        }
        OrderDocumentVO docVo = null;
        docVo = (OrderDocumentVO)AddOrderDocumentUtil.this.docTable.getSelectedObject();
        if (docVo != null)
          try {
            // The agent carries the document's control number, order and type, plus this machine's
            // IP and hardware address.
            MiscDocAgent agent = new MiscDocAgent();
            agent.setControlNumber(docVo.getIi());

            agent.setOrderNumber(docVo.getOrderNumber());
            agent.setLanIp(ClientUtil.getLocalIpAddress());
            agent.setMacAdd(ClientUtil.getHardwareAddress());
            agent.setDocType(docVo.getDocType());
            CompanySettingServerActionManager.getInstance().deleteFTPOrderDoc(agent);

            // The table is reloaded from the server by order number, so it matches the server
            // after the delete.
            Collection list = CompanySettingServerActionManager.getInstance().findOrderDocListByOrderNumber(docVo.getOrderNumber());

            AddOrderDocumentUtil.this.docTable.installTableData(list);
          } catch (ServerActionException e1) {
            ClientUtil.showException(e1);
          }
      }
    });
    this.docTable.getDataBox().addDataBoxListener(new DataBoxListener()
    {
      // Adds and clears refresh the count in the title; removals do not.
      public void elementAdded(DataBoxEvent event) {
        AddOrderDocumentUtil.this.setIRDocumnetTableCount();
      }

      public void elementRemoved(DataBoxEvent event)
      {
      }

      public void elementsCleared(DataBoxEvent event)
      {
        AddOrderDocumentUtil.this.setIRDocumnetTableCount();
      }
    });
    this.docTable.setDeleteButton(btnDel);
    this.docTable.setUpdateButton(btnEdit);
  }

  /**
   * Renames every tab whose title starts with the base title, so "Docs" with 3 rows becomes
   * "Docs(3)", and "Docs(2)" also becomes "Docs(3)".
   */
  private void setIRDocumnetTableCount() {
    int count = 0;
    if ((this.docTable != null) && (this.docTable.getDataBox() != null) && (this.docTable.getDataBox().getAllElements() != null))
    {
      count = this.docTable.getDataBox().getAllElements().size();
    }
    String tPrex = this.title;
    for (int i = 0; i < this.tab.getTabCount(); i++)
      if (this.tab.getTitleAt(i).startsWith(tPrex))
        this.tab.setTitleAt(i, tPrex + "(" + count + ")");
  }

  public void removeDocPanel()
  {
    // The panel and its table are kept, so addDocPanel can show them again.
    this.tab.remove(this.docPane);
  }

  public void addDocPanel() {
    int count = 0;
    if ((this.docTable != null) && (this.docTable.getDataBox() != null) && (this.docTable.getDataBox().getAllElements() != null))
    {
      count = this.docTable.getDataBox().getAllElements().size();
    }
    // The re-added tab is titled with the count right away, e.g. "Docs(2)", instead of waiting for
    // the listener.
    this.tab.add(this.docPane, this.title + "(" + count + ")");
  }
  /**
   * Stores the order number later used by upload, edit and delete, then loads the given documents
   * into the table.
   */
  public void setVo(String orderNumber, Set<OrderDocumentVO> documents) {
    this.orderNumber = orderNumber;
    this.docTable.installTableData(documents);
  }
}
