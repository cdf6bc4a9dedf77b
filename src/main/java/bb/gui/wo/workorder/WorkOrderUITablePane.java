/*
 * Builds the tabbed area under a work order header. It has tabs for items, shipping, documents and
 * a Gantt chart, plus a review tab when the company setting for order change approval is on.
 * refreshWoDocData and instllReviewData both record the current order number in orderNumber and
 * load their tables from WorkOrderServerActionManager. The tab change listener uses that stored
 * number to reload the documents whenever their tab is selected. Upload, delete, and a listener on
 * the document table's data box keep the documents tab title showing the current document count.
 */
package bb.gui.wo.workorder;

import bb.common.MiscDocAgent;
import bb.common.OrderApprovalVO;
import bb.common.WorkOrderDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.ThemeManager;
import bb.gui.base.AddUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.gantt.GanttPane;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.orderapproval.OrderApprovalTreeTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public class WorkOrderUITablePane extends JPanel {
  JPanel itemPane = new JPanel();
  WorkOrderItemsTable itemTable = new WorkOrderItemsTable(false, false);
  OrderApprovalTreeTable reviewTable = new OrderApprovalTreeTable();
  /**
   * The ship table's columns are configured from this XML resource, and init makes it editable.
   */
  HyperElementTable shipTable = new HyperElementTable("/bb/gui/conf/resource/WorkOrderReceiverVO.xml");
  JScrollPane itemScroll = new JScrollPane();
  JScrollPane shipScroll = new JScrollPane();
  JTabbedPane tab = new JTabbedPane();
  JPanel shipPane = new JPanel();
  // for work order document
  JPanel woDocPane = new JPanel(new BorderLayout());
  /**
   * Right-aligned flow with zero gaps, so the upload and delete buttons sit flush against the
   * right edge.
   */
  JPanel woDocButtonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
  WorkOrderDocumentsTable woDocTable = new WorkOrderDocumentsTable();
  BB2UIButton btnUpLoadWoDoc = new BB2UIButton(WorkOrderUtil
    .getString("WorkOrderUITablePane.UploadDocument"), IconStore.OPEN_ICON);
  BB2UIButton btnDeleteWoDoc = new BB2UIButton(WorkOrderUtil
    .getString("WorkOrderUITablePane.DeleteDocument"), IconStore.DELETE_ICON);
  JScrollPane woDocScroll = new JScrollPane(woDocTable);

  GanttPane gantt = new GanttPane();

  /**
   * An empty string means no order has been loaded yet, and the tab change listener then skips the
   * document reload.
   */
  String orderNumber = "";

  /**
   * All components are built by init, and the panel's content waits until a refresh method is
   * called with an order number.
   */
  public WorkOrderUITablePane(WorkOrderUI ui) {
    init();
  }

  /**
   * The order number is stored before the fetch, so later tab switches reload this order. If the
   * server call fails, the error is shown and the table keeps its previous rows.
   */
  public void refreshWoDocData(String orderNumber) {
    this.orderNumber = orderNumber;
    try {
      Collection<WorkOrderDocumentVO> data = WorkOrderServerActionManager.getInstance()
        .findWorkOrderDocumentInfo(orderNumber);
      woDocTable.installTableData(data);
    } catch (ServerActionException e) {
      ClientUtil.showException(e);
    }
  }

  /**
   * The query asks for all approval records of type WorkOrder for this order, using 0 to
   * Integer.MAX_VALUE as the range. If column 1 of the first row reads WAITING, the last tab gets
   * the review background, and otherwise its background is cleared.
   */
  public void instllReviewData(String orderNumber) {
    this.orderNumber = orderNumber;
    OrderApprovalVO vo = new OrderApprovalVO();
    vo.setOrderNumber(orderNumber);
    vo.setOrderType("WorkOrder");
    try {
      Collection<OrderApprovalVO> data = WorkOrderServerActionManager.getInstance()
        .findOrderApprovalByVO(vo, 0, Integer.MAX_VALUE);
      reviewTable.setRoot(data, "WorkOrder");
      if ("WAITING".equals(reviewTable.getValueAt(0, 1))) {
        tab.setBackgroundAt(tab.getTabCount() - 1, ThemeManager.getReviewBackground());
      } else {
        tab.setBackgroundAt(tab.getTabCount() - 1, null);
      }
    } catch (ServerActionException e) {
      ClientUtil.showException(e);
    }
  }

  /**
   * With every tab present, the order is items 0, ship 1, documents 2, Gantt 3, and review 4.
   */
  private void init() {
    this.setLayout(new BorderLayout());
    itemPane.setLayout(new BorderLayout());
    this.setPreferredSize(new Dimension(300, 300));
    shipPane.setLayout(new BorderLayout());
    this.add(tab, BorderLayout.CENTER);
    tab.add(itemPane, WorkOrderUtil.getString("WorkOrderUITablePane.WorkOrderItems"));
    itemPane.add(itemScroll, BorderLayout.CENTER);
    itemScroll.getViewport().add(itemTable, null);
    tab.add(shipPane, WorkOrderUtil.getString("WorkOrderUITablePane.ShipAssy"));
    shipPane.add(shipScroll, BorderLayout.CENTER);
    shipScroll.getViewport().add(shipTable, null);
    shipTable.setEditable(true);
    woDocPane.add(woDocScroll, BorderLayout.CENTER);
    woDocTable.setDeleteButton(btnDeleteWoDoc);
    woDocTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // FlowLayout ignores the EAST constraint, so the buttons simply appear in add order, upload
    // then delete.
    woDocButtonPane.add(btnUpLoadWoDoc, BorderLayout.EAST);
    woDocButtonPane.add(btnDeleteWoDoc, BorderLayout.EAST);
    woDocPane.add(woDocButtonPane, BorderLayout.SOUTH);
    tab.add(woDocPane, WorkOrderUtil.getString("WorkOrderUITablePane.WorkOrderDocument"));
    tab.add(gantt, WorkOrderUtil.getString("WorkOrderUITablePane.Gantt"));
    // This defaults to false, so if the settings call throws, the error is shown and the review
    // tab is left out.
    boolean bOrderReview =false;
    try{
    	bOrderReview= CompanySettingServerActionManager.getInstance().getCompanySettings()
        .isUseOrderChangeApproval();
     }
    catch(ServerActionException e1) { ClientUtil.showException(e1);
     }
    if (bOrderReview) {
    	JScrollPane reviewScroll = new JScrollPane();
    	reviewScroll.getViewport().add(reviewTable);
    	tab.add(reviewScroll, WorkOrderUtil.getString("WorkOrderUITablePane.review"));
    }

    // Documents are fetched when their tab is selected rather than when the pane is built, and
    // only once an order number is known.
    tab.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        if (tab.getSelectedComponent() == woDocPane && !"".equals(orderNumber))
          refreshWoDocData(orderNumber);
      }
    });

    // The add dialog gets this pane so the document add pane can refer back to it.
    btnUpLoadWoDoc.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AddUI ui = AddUI.createAddDialog(new WODocumentAddPane(WorkOrderUITablePane.this),
          WorkOrderUtil.getString("WorkOrderUITablePane.WorkOrderDocument"));
        ui.setVisible();
      }
    });

    btnDeleteWoDoc.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Delete needs exactly one selected row, and any other selection count is ignored without
        // a message.
        if (woDocTable.getSelectedRowCount() != 1)
          return;
        // The document is deleted and the list reloaded only when the user confirms with Yes.
        if (JOptionPane.YES_OPTION == CommonUI.showWarningConfirm(WorkOrderUITablePane.this, WorkOrderUtil
          .getString("WorkOrderUITablePane.Delete"), JOptionPane.YES_NO_OPTION)) {
          // The reload after deletion uses the order number from the deleted document's agent
          // rather than the orderNumber field.
          WorkOrderDocumentVO vo = (WorkOrderDocumentVO) woDocTable.getSelectedObject();
          MiscDocAgent agent = WorkOrderDocumentsTable.createAgent(vo);
          try {
            WorkOrderServerActionManager.getInstance().deleteFTPWODoc(agent);
            Collection<WorkOrderDocumentVO> data = WorkOrderServerActionManager.getInstance()
              .findWorkOrderDocumentInfo(agent.getOrderNumber());
            woDocTable.installTableData(data);
          } catch (ServerActionException se) {
            ClientUtil.showException(se);
          }
        }
      }
    });

    // update title when documents amount change.
    woDocTable.getDataBox().addDataBoxListener(new DataBoxListener() {
      public void elementAdded(DataBoxEvent event) {
        setDocCount();
      }

      public void elementRemoved(DataBoxEvent event) {}

      public void elementsCleared(DataBoxEvent event) {
        setDocCount();
      }
    });
  }

  /**
   * The count falls back to 0 if the table, its data box or its element list is null. Every tab
   * whose title starts with the localized prefix is renamed. For example, with prefix P and 3
   * elements the title becomes P(3). Matching on the prefix lets a title that already carries a
   * count, such as P(2), be updated again.
   */
  private void setDocCount() {
    int count = 0;
    if (woDocTable != null && woDocTable.getDataBox() != null
      && woDocTable.getDataBox().getAllElements() != null)
      count = woDocTable.getDataBox().getAllElements().size();
    String tPrex = WorkOrderUtil.getString("WorkOrderUITablePane.WorkOrderDocument");
    for (int i = 0; i < tab.getTabCount(); i++) {
      String tabTitle = tab.getTitleAt(i);
      if (tabTitle == null)
        continue;
      if (tabTitle.startsWith(tPrex))
        tab.setTitleAt(i, tPrex + "(" + count + ")");
    }
  }

  /**
   * The comment note pane is added to the tab set by a CommentNotePane helper, so it becomes
   * another tab here.
   */
  public void addCommentNotePane(CommentNotePane pane) {
    CommentNotePane.addCommentNotePane(tab, pane);
  }

}
