/*
 * Builds a window for creating a ship list. The user enters an owner name, a due-date range and a
 * description, and fills four single-column tables with sales orders, customers, vendors and work
 * centers. Each table has its own text field, add button and remove button. The Add button
 * validates the header fields, asks the server whether the owner exists, copies the table contents
 * into a ShipListAgent, and submits it through PlanningServerActionManager. It then re-reads the
 * stored ship list by the returned number, opens the update window for it and closes this one; a
 * server error leaves this window open.
 */
package bb.gui.plan.shiplist;

import bb.common.BB2TimeFactory;
import bb.common.ShipListAgent;
import bb.common.ShipListVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.RequiredFieldLabel;
import bb.gui.swing.SingleColumnTable;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 *  <p>Title: AddShipListUI</p>
 *
 *  <p>Description: The Add-ShipList UI</p>
 *
 */

public class AddShipListUI
    extends ClientUI
{
    /**
     * Outer panel holding the bordered form; it takes the add-screen background colour and sits in
     * the window's center.
     */
    JPanel centerPane;
    ButtonPane buttonPane;
    JPanel mainPane;
    JPanel topPane;
    TableLayout topLayout;
    GridLayout mainPaneLayout;
    JLabel lbOwnerName;
    JTextField txtOwnerName;
    JDatePicker txtStart;
    JDatePicker txtEnd;
    JLabel lbDesc;
    JTextArea txtDesc;
    JPanel soPane;
    JPanel wcPane;
    JPanel vendPane;
    JPanel cusPane;
    /**
     * Holds the sales order numbers typed into txtSo; its rows become the agent's sales order set
     * on submit.
     */
    SingleColumnTable soTable;
    /**
     * Starts as null and is replaced with a new pane on each batch-add click; this window keeps
     * only the latest one.
     */
    ShipListBatchAddSOPane batchAddSO;
    SingleColumnTable cusTable;
    SingleColumnTable vendTable;
    SingleColumnTable wcTable;
    JTextField txtSo;
    BrowserButton btnSo;
    AddButton btnBatchAddSo;
    JTextField txtCus;
    BrowserButton btnCus;
    JTextField txtVend;
    BrowserButton btnVend;
    BrowserButton btnWc;
    JTextField txtWc;
    JPanel operSoPane;
    JPanel operCusPane;
    JPanel operVendPane;
    JPanel operWcPane;
    BorderLayout borderLayout2;
    BorderLayout borderLayout3;
    BorderLayout borderLayout4;
    BorderLayout borderLayout5;
    JPanel wcButtonPane;
    JPanel vendButtonPane;
    JPanel cusButtonPane;
    JPanel soButtonPane;
    GridLayout gridLayout2;
    GridLayout gridLayout3;
    GridLayout gridLayout4;
    GridLayout gridLayout5;
    BrowserButton btnSoR;
    BrowserButton btnCusR;
    BrowserButton btnVendR;
    BrowserButton btnWcR;
    /**
     * Its selected state is passed unchanged to the agent as the by-ship-to-ID flag; it sits
     * beside the customer heading.
     */
    JCheckBox cbByShipToID;


    /**
     *  <p>Title: constructor</p>
     * <p>
     * Description: Default constructor
     */
    public  AddShipListUI()
    {
        // All components are created here before init() runs, because init() wires listeners and
        // layouts onto these fields and would fail on any still-null one.
        centerPane = new JPanel();
        buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
        mainPane = new JPanel();
        topPane = new JPanel();
        topLayout = new TableLayout(10,5);
        mainPaneLayout = new GridLayout();
        lbOwnerName = new JLabel();
        txtOwnerName = new JTextField();
        txtStart = new JDatePicker();
        txtEnd = new JDatePicker();
        lbDesc = new JLabel();
        txtDesc = new JTextArea();
        soPane = new JPanel();
        wcPane = new JPanel();
        vendPane = new JPanel();
        cusPane = new JPanel();
        soTable = new SingleColumnTable(PlanningUtil.getString("AddShipListUI.SO"));
        batchAddSO = null;
        cusTable = new SingleColumnTable(PlanningUtil.getString("AddShipListUI.Customer"));
        vendTable = new SingleColumnTable(PlanningUtil.getString("AddShipListUI.Vendor"));
        wcTable = new SingleColumnTable(PlanningUtil.getString("AddShipListUI.WorkCenter"));

        txtSo = new JTextField();
        btnSo = new BrowserButton();
        btnBatchAddSo = new AddButton();
        txtCus = new JTextField();
        btnCus = new BrowserButton();
        txtVend = new JTextField();
        btnVend = new BrowserButton();
        txtWc = new JTextField();
        btnWc = new BrowserButton();
        operSoPane = new JPanel();
        operCusPane = new JPanel();
        operVendPane = new JPanel();
        operWcPane = new JPanel();

        borderLayout2 = new BorderLayout();
        borderLayout3 = new BorderLayout();
        borderLayout4 = new BorderLayout();
        borderLayout5 = new BorderLayout();
        wcButtonPane = new JPanel();
        vendButtonPane = new JPanel();
        cusButtonPane = new JPanel();
        soButtonPane = new JPanel();
        gridLayout2 = new GridLayout();
        gridLayout3 = new GridLayout();
        gridLayout4 = new GridLayout();
        gridLayout5 = new GridLayout();
        btnSoR = new BrowserButton();
        btnCusR = new BrowserButton();
        btnVendR = new BrowserButton();
        btnWcR = new BrowserButton();

        cbByShipToID = new JCheckBox(PlanningUtil.getString("AddShipListUI.ByShipToID"));

        // A failure in init() or window setup is shown to the user rather than thrown, so the
        // constructor still returns an instance.
        try
        {
            init();
            ClientUtil.setupWindow(this);

        }
        catch(Exception ex)
        {
            ClientUtil.showException(ex);
        }
    }


    /**
     * <p>Title: init</p>
     *
     * <p>Description: Initialize the UI</p>
     */
    private void init()
    {
      buttonPane.setHighlightColor(ColorStore.BACKGROUND_HOMEPAGE_ADD);
      centerPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
      centerPane.setLayout(new BorderLayout());
      topPane.setLayout(topLayout);
      mainPane.setLayout(mainPaneLayout);
      // Four columns with a 10-pixel gap place the sales order, customer, vendor and work center
      // panes side by side, in the order they are added below.
      mainPaneLayout.setColumns(4);
      mainPaneLayout.setHgap(10);

      lbOwnerName.setText(PlanningUtil.getString("AddShipListUI.OwnerName"));
      ClientUtil.setRequisiteLabel(lbOwnerName);
      // Defaults the range to the value from ClientUtil.getMonthFirstDay() through the value from
      // BB2TimeFactory.getBB2Time(); the user may change or clear either date.
      txtStart.setSelectedDate(ClientUtil.getMonthFirstDay());
      txtEnd.setSelectedDate(BB2TimeFactory.getBB2Time());

      lbDesc.setText(PlanningUtil.getString("AddShipListUI.Description"));
      txtDesc.setLineWrap(true);
      txtDesc.setRows(2);
      txtDesc.setWrapStyleWord(true);

      // two preferred-size rows (label, input) and one filling row (table)
      double[] rows = {-2.0, -2.0, -1.0};
      double[] columns = {-1.0};
      // One layout instance is set on all four list panes, so each gets the same single column
      // with heading, input row and table at constraints "0,0", "0,1" and "0,2".
      TableLayoutEx tableLayout = new TableLayoutEx(columns, rows);
      soPane.setLayout(tableLayout);
      cusPane.setLayout(tableLayout);
      vendPane.setLayout(tableLayout);
      wcPane.setLayout(tableLayout);

      soTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
      cusTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
      vendTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
      wcTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

      btnSo.setToolTipText(PlanningUtil.getString("AddShipListUI.AddaNewSO"));
      btnBatchAddSo.setToolTipText(PlanningUtil.getString("AddShipListUI.BatchAddSO"));
      btnBatchAddSo.setIcon(FreeIconStore.BATCH_ADD_ICON);
      btnSo.addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  btnSo_actionPerformed(e);
              }
          });

      btnBatchAddSo.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {
              btnBatchAddSo_actionPerformed(e);
          }
      });



      btnCus.setToolTipText(PlanningUtil.getString("AddShipListUI.AddaNewCustomer"));
      btnCus.addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  btnCus_actionPerformed(e);
              }
          });

      btnVend.setToolTipText(PlanningUtil.getString("AddShipListUI.AddaNewVendor"));
      btnVend.addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  btnVend_actionPerformed(e);
              }
          });

      btnWc.setToolTipText(PlanningUtil.getString("AddShipListUI.AddaNewWorkCenter"));
      btnWc.addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  btnWc_actionPerformed(e);
              }
          });

      operSoPane.setLayout(borderLayout2);
      operCusPane.setLayout(borderLayout3);
      operVendPane.setLayout(borderLayout4);
      operWcPane.setLayout(borderLayout5);

      centerPane.setBorder(BorderFactory.createEmptyBorder(5,10,0,10));
      // The titled border wraps both the header fields and the four list panes, so they appear as
      // one framed group.
      JPanel borderPane = new JPanel(new BorderLayout());
      borderPane.setBorder(ClientUtil.createTitleBorder("", new Insets(10,10,10,10)));
      borderPane.add(topPane, BorderLayout.NORTH);
      borderPane.add(mainPane, BorderLayout.CENTER);
      centerPane.add(borderPane, BorderLayout.CENTER);

      // Each button pane is a two-column grid, so the add and remove buttons sit side by side to
      // the right of their text field.
      wcButtonPane.setLayout(gridLayout2);
      gridLayout2.setColumns(2);

      vendButtonPane.setLayout(gridLayout3);
      gridLayout3.setColumns(2);

      cusButtonPane.setLayout(gridLayout4);
      gridLayout4.setColumns(2);

      soButtonPane.setLayout(gridLayout5);
      gridLayout5.setColumns(2);

      btnSoR.setToolTipText(PlanningUtil.getString("AddShipListUI.RemoveaSalesOrder"));
      btnSoR.addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  btnSoR_actionPerformed(e);
              }
          });

      btnCusR.setToolTipText(PlanningUtil.getString("AddShipListUI.RemoveaCustomer"));
      btnCusR.addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  btnCusR_actionPerformed(e);
              }
          });

      btnVendR.setToolTipText(PlanningUtil.getString("AddShipListUI.RemoveaVendor"));
      btnVendR.addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  btnVendR_actionPerformed(e);
              }
          });

      btnWcR.setToolTipText(PlanningUtil.getString("AddShipListUI.RemoveaWorkCenter"));
      // Clearing the text leaves this remove button showing only the icon set further down.
      btnWcR.setText("");
      btnWcR.addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  btnWcR_actionPerformed(e);
              }
          });

      setTitle(PlanningUtil.getString("AddShipListUI.AddShipList"));
      add(centerPane, BorderLayout.CENTER);
      add(buttonPane, BorderLayout.SOUTH);

      mainPane.add(soPane);
      soPane.add(new JLabel(PlanningUtil.getString("AddShipListUI.BySOonly")), "0,0");
      soPane.add(operSoPane, "0,1");
      soPane.add(new JScrollPane(soTable), "0,2");

      mainPane.add(cusPane);

      // The customer heading is a leading-aligned flow of the label and the by-ship-to-ID checkbox
      // with no gaps, placed where the other panes have a plain label.
      JPanel cusTopPane = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
      cusTopPane.add(new JLabel(PlanningUtil.getString("AddShipListUI.ByCustomeronly")),
                     BorderLayout.CENTER);
      cusTopPane.add(cbByShipToID, BorderLayout.EAST);
      Border border = BorderFactory.createEmptyBorder(0, 0, 0, 0);
      cusTopPane.setBorder(border);
      cusPane.add(cusTopPane, "0,0");
      cusPane.add(operCusPane, "0,1");
      cusPane.add(new JScrollPane(cusTable), "0,2");

      mainPane.add(vendPane);
      vendPane.add(new JLabel(PlanningUtil.getString("AddShipListUI.ByVendoronly")), "0,0");
      vendPane.add(operVendPane, "0,1");
      vendPane.add(new JScrollPane(vendTable), "0,2");

      mainPane.add(wcPane);
      wcPane.add(new JLabel(PlanningUtil.getString("AddShipListUI.ByWConly")), "0,0");
      wcPane.add(operWcPane, "0,1");
      wcPane.add(new JScrollPane(wcTable), "0,2");

      topPane.add(lbOwnerName);
      topPane.add(txtOwnerName);
      topPane.add(new JLabel(ClientUtil.getRequisiteLabelString(PlanningUtil.getString("AddShipListUI.DueDateFrom"))));
      topPane.add(txtStart);
      topPane.add(new JLabel(ClientUtil.getRequisiteLabelString(PlanningUtil.getString("AddShipListUI.To"))));
      topPane.add(txtEnd);

      // The description is added after the date fields, and txtDesc is wrapped in a scroll pane so
      // text past its two rows stays reachable.
      topPane.add(lbDesc);

      topPane.add(new JScrollPane(txtDesc));

      operSoPane.add(txtSo, BorderLayout.CENTER);
      soButtonPane.add(btnSo);
      soButtonPane.add(btnBatchAddSo);
      // Clearing the text leaves the batch-add button showing only the batch-add icon set in
      // init(); it is the middle of the three sales order buttons.
      btnBatchAddSo.setText("");
      soButtonPane.add(btnSoR);
      operCusPane.add(txtCus, BorderLayout.CENTER);
      cusButtonPane.add(btnCus);
      cusButtonPane.add(btnCusR);
      operVendPane.add(txtVend, BorderLayout.CENTER);
      vendButtonPane.add(btnVend);
      vendButtonPane.add(btnVendR);
      operWcPane.add(txtWc, BorderLayout.CENTER);
      wcButtonPane.add(btnWc);
      wcButtonPane.add(btnWcR);

      operSoPane.add(soButtonPane, BorderLayout.EAST);
      operCusPane.add(cusButtonPane, BorderLayout.EAST);
      operVendPane.add(vendButtonPane, BorderLayout.EAST);
      operWcPane.add(wcButtonPane, BorderLayout.EAST);

      btnSo.setIcon(IconStore.ADD_ICON);
      btnCus.setIcon(IconStore.ADD_ICON);
      btnVend.setIcon(IconStore.ADD_ICON);
      btnWc.setIcon(IconStore.ADD_ICON);

      btnSoR.setIcon(IconStore.DELETE_ICON);
      btnCusR.setIcon(IconStore.DELETE_ICON);
      btnVendR.setIcon(IconStore.DELETE_ICON);
      btnWcR.setIcon(IconStore.DELETE_ICON);

      // A spacer label comes before RequiredFieldLabel in the left part of the standard button
      // pane.
      buttonPane.getLeftButtonPane().add(new JLabel("   "));
      buttonPane.getLeftButtonPane().add(new RequiredFieldLabel());
      buttonPane.getAddButton().addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  // Checks the owner field through ClientUtil.isNullString with the owner label
                  // text as its name; a true result stops the add before any server call.
                  if(ClientUtil.isNullString(PlanningUtil.getString("AddShipListUI.OwnerName"),
                                             txtOwnerName, AddShipListUI.this))
                  {
                      return;
                  }
                  // The owner is normalised before both the existence check and submission, so "
                  // ab " is checked and stored as "AB".
                  String ownerName = txtOwnerName.getText().trim().toUpperCase();

                  try
                  {
                      // This server round trip runs before the dates are checked, so a missing
                      // owner is reported first, and focus goes back to the owner field.
                      boolean isExist = PlanningServerActionManager.getInstance().
                          isShipListOwnerExistent(ownerName);

                      if(!isExist)
                      {
                          CommonUI.showMessage(AddShipListUI.this,
                                               PlanningUtil.getString("AddShipListUI.OwnerNamedoesnotexist"));
                          txtOwnerName.requestFocus();
                          return;
                      }
                  }
                  catch(ServerActionException ex1)
                  {
                      ClientUtil.showException(AddShipListUI.this, ex1);
                      return;
                  }

                  String desc = txtDesc.getText().trim();
                  Date start = txtStart.getSelectedDate();
                  Date end = txtEnd.getSelectedDate();
                  // Only a missing date is rejected here; the two dates are not compared with each
                  // other before submission.
                  if(start == null)
                  {
                      // StringUtil.removeLastColon strips a trailing colon from the label text, so
                      // the message names the field without the colon shown on screen.
                      CommonUI.showInputRequied(AddShipListUI.this,
                                                StringUtil.removeLastColon(PlanningUtil.getString("AddShipListUI.DueDateFrom")));
                      txtStart.requestFocus();
                      return;
                  }
                  if(end == null)
                  {
                      CommonUI.showInputRequied(AddShipListUI.this,
                                                StringUtil.removeLastColon(PlanningUtil.getString("AddShipListUI.To")));
                      txtEnd.requestFocus();
                      return;
                  }

                  // The agent carries all user input to the server in one object; the description
                  // may be empty because only trimming is applied.
                  ShipListAgent agent = new ShipListAgent();
                  agent.setNewShipListDescription(desc);
                  agent.setOwnerName(ownerName);
                  agent.setStartDate(start);
                  agent.setEndDate(end);
                  agent.setByShipTOID(cbByShipToID.isSelected());

                  // Copying each table's Vector into a HashSet drops duplicates and row order, so
                  // a table holding "S1", "S1" and "S2" is sent as a set of two values.
                  Vector soV = soTable.getData();
                  agent.setSalesOrderSet(new HashSet(soV));

                  Vector cusV = cusTable.getData();
                  agent.setCustomerSet(new HashSet(cusV));

                  Vector vendV = vendTable.getData();
                  agent.setVendorSet(new HashSet(vendV));

                  Vector wcV = wcTable.getData();
                  agent.setWorkCenterSet(new HashSet(wcV));

                  try
                  {
                      String shipListNumber = PlanningServerActionManager.
                          getInstance().addShipList(agent);

                      // The ship list is re-read by the number addShipList returned, and the
                      // update window is opened with that stored copy rather than the agent; a
                      // null result shows a failure message and leaves this window open.
                      ShipListVO vo = PlanningServerActionManager.getInstance().
                          getShipListByShipListNumber(shipListNumber);
                      if(vo == null)
                      {
                          CommonUI.showMessage(AddShipListUI.this,
                                               PlanningUtil.getString("AddShipListUI.Failtoaddashiplist"));
                          return;
                      }

                      // The update window is opened before dispose(), so control passes straight
                      // from adding to editing the new ship list.
                      ShipListActionManager.showUpdateUI(AddShipListUI.this,
                                                         vo.getShipList());
                      dispose();
                  }
                  catch(ServerActionException ex)
                  {
                      // On a server error the trace is printed and the error is shown, and the
                      // window stays open with its input intact for another try.
                      ex.printStackTrace();
                      CommonUI.showException(AddShipListUI.this, ex);
                  }
              }
          });
    }


    /**
     * Adds the trimmed sales order text to soTable after ClientUtil.isNullObject accepts it; input
     * of only spaces trims to "" before the check. A rejected value shows a message and returns
     * focus to txtSo.
     */
    public void btnSo_actionPerformed(ActionEvent e)
    {
        String soNumber = txtSo.getText().trim();
        if(ClientUtil.isNullObject(soNumber))
        {
            CommonUI.showMessage(this,
                                 PlanningUtil.getString("AddShipListUI.thevaluecantbeempty"));
            txtSo.requestFocus();
            return;
        }
        soTable.addValue(soNumber);
    }

    /**
     * Builds a new batch pane bound to this window and calls initData() on its ui before showing
     * it as a tab in the main window, so the tab opens already loaded.
     */
    public void btnBatchAddSo_actionPerformed(ActionEvent e)
    {
        batchAddSO = new ShipListBatchAddSOPane(this);
        batchAddSO.ui.initData();
        AbstractMainUI.getInstance().showTab(batchAddSO);
    }

    /**
     * Same add flow as for sales orders, but the emptiness test is inline: trimmed text equal to
     * "" is refused with a message and focus returns to txtCus.
     */
    public void btnCus_actionPerformed(ActionEvent e)
    {
        String soNumber = txtCus.getText().trim();
        // After trim() an input of "   " becomes "", so whitespace-only entries are refused here.
        if(soNumber == null || soNumber.equals(""))
        {
            CommonUI.showMessage(this,
                                 PlanningUtil.getString("AddShipListUI.thevaluecantbeempty"));
            txtCus.requestFocus();
            return;
        }
        cusTable.addValue(soNumber);
    }

    /**
     * Adds the trimmed vendor text to vendTable; empty or whitespace-only input shows a message
     * and refocuses txtVend instead.
     */
    public void btnVend_actionPerformed(ActionEvent e)
    {
        String soNumber = txtVend.getText().trim();
        if(soNumber == null || soNumber.equals(""))
        {
            CommonUI.showMessage(this,
                                 PlanningUtil.getString("AddShipListUI.thevaluecantbeempty"));
            txtVend.requestFocus();
            return;
        }
        vendTable.addValue(soNumber);
    }

    /**
     * Adds the trimmed work center text to wcTable; empty or whitespace-only input shows a message
     * and refocuses txtWc instead.
     */
    public void btnWc_actionPerformed(ActionEvent e)
    {
        String soNumber = txtWc.getText().trim();
        if(soNumber == null || soNumber.equals(""))
        {
            CommonUI.showMessage(this,
                                 PlanningUtil.getString("AddShipListUI.thevaluecantbeempty"));
            txtWc.requestFocus();
            return;
        }
        wcTable.addValue(soNumber);
    }

    /**
     * Removes a sales order only when exactly one row is selected; with no selection or several
     * rows selected the click does nothing.
     */
    public void btnSoR_actionPerformed(ActionEvent e)
    {
        if(soTable.getSelectedRowCount() == 1)
        {
            int row = soTable.getSelectedRow();
            // The selected row index is passed to the table model's removeRow, so this relies on
            // view and model rows matching, as no sorting is set up here.
            soTable.getTableModel().removeRow(row);
        }
    }

    /**
     * Removes the single selected customer row; zero or multiple selected rows leave the table
     * unchanged.
     */
    public void btnCusR_actionPerformed(ActionEvent e)
    {
        if(cusTable.getSelectedRowCount() == 1)
        {
            int row = cusTable.getSelectedRow();
            cusTable.getTableModel().removeRow(row);
        }
    }

    /**
     * Removes the single selected vendor row; zero or multiple selected rows leave the table
     * unchanged.
     */
    public void btnVendR_actionPerformed(ActionEvent e)
    {
        if(vendTable.getSelectedRowCount() == 1)
        {
            int row = vendTable.getSelectedRow();
            vendTable.getTableModel().removeRow(row);
        }
    }

    /**
     * Removes the single selected work center row; zero or multiple selected rows leave the table
     * unchanged.
     */
    public void btnWcR_actionPerformed(ActionEvent e)
    {
        if(wcTable.getSelectedRowCount() == 1)
        {
            int row = wcTable.getSelectedRow();
            wcTable.getTableModel().removeRow(row);
        }
    }
}
