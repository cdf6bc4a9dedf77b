/*
 * Edits one purchasing worksheet in a tab: a header form, sharing controls, a scrolling list of
 * item panes, add panes that create new items, and actions that make purchase orders or requests
 * for quotes, delete items, or sort them. setVO loads the worksheet VO into the form, fetches its
 * items from the server and builds one PurchaseWorkSheetUIItemPane per item. Every add path asks
 * the server to create an item, appends it to items and calls saveWorksheet. saveWorksheet pushes
 * each pane's edits into its item, copies the form into vo, sends the update, then calls setVO
 * with the returned worksheet, which reloads the list. vo, items, panels, isSort and orderBy are
 * the state these methods share.
 */
package bb.gui.pur.ws;

import bb.common.BB2Part;
import bb.common.BizboxUserVO;
import bb.common.PartPK;
import bb.common.PurchaseOrderListResult;
import bb.common.PurchaseOrderVO;
import bb.common.PurchaseWorkSheetItemVO;
import bb.common.PurchaseWorkSheetItemWithRelatedInfoResult;
import bb.common.PurchaseWorkSheetPK;
import bb.common.PurchaseWorkSheetVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.main.MainTabCloseAdapter;
import bb.gui.message.notice.ReceiverPickPane;
import bb.gui.pur.AddByOrderPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderListUI;
import bb.gui.pur.rfq.RfqListUI;
import bb.gui.sales.AddBomItemPane;
import bb.gui.sales.AddPartItemPane;
import bb.gui.sales.MaxItemNumberMaker;
import bb.gui.sales.SalesUtil;
import bb.gui.security.SecurityUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JPopupButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.geom.Rectangle2D;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Holds one worksheet in vo and its item results in items, and shows one pane per item in
 * itemParentPane. Most actions cast every child of itemParentPane to PurchaseWorkSheetUIItemPane,
 * so nothing else may be added to that panel. setVO must run before saving or adding, since those
 * paths read vo.
 */
public class PurchaseWorkSheetUI extends ClientUI implements DetailUI {
  /**
   * Carries both the company unit id and the debit account; setVO fills both from vo and
   * saveWorksheet reads both back.
   */
  private CompanyUnitAccountPickPane txtChartOfAccount = new
      CompanyUnitAccountPickPane();
  JPanel generalParentPane = new JPanel();
  ButtonPane buttonPane = ButtonPaneFactory.
      createButtonPane("help,refresh@false,add|okWithoutClose,addCancel");
  JScrollPane scroll = new JScrollPane();
  /**
   * Parent of the item panes and the scroll pane's view. With no children it paints a centred
   * light grey notice instead of an empty area.
   */
  JPanel itemParentPane = new JPanel() {

    @Override
    public void paintComponent(Graphics g) {
      super.paintComponent(g);
      if (this.getComponentCount() == 0) {
        Color oldColor = g.getColor();
        String text = PurchasingUtil.getString(
            "WorkSheetUI.NoRecords");
        Rectangle2D bounds = g.getFontMetrics(g.getFont()).getStringBounds(text,
            g);
        g.setColor(Color.lightGray);
        // Centres the text: with a width of 400 and text 120 pixels wide, x is 200 - 60 = 140. y
        // is used as the baseline, so the text sits slightly above true centre.
        int x = getWidth() / 2 - bounds.getBounds().width / 2;
        int y = getHeight() / 2 - bounds.getBounds().height / 2;
        g.drawString(text, x, y);
        g.setColor(oldColor);
      }
    }

    @Override
    public Dimension getPreferredSize() {
      Dimension size = super.getPreferredSize();
      // Keeps the layout's own height but reports a fixed preferred width of 100, so the height of
      // the item list is what drives scrolling.
      Dimension s = new Dimension(100, size.height);
      return s;
    }
  };
  JLabel lbDescription = new JLabel(PurchasingUtil.getString(
      "WorkSheetUI.Description"));
  JTextField txtDescription = new JTextField();
  JPanel generalPane = new JPanel();
  JLabel lbBuyerID = new JLabel(PurchasingUtil.getString(
      "WorkSheetUI.BuyerID"));
  JPanel jPanel6 = new JPanel();
  JLabel lbSheetID = new JLabel(PurchasingUtil.getString("WorkSheetUI.Worksheet"));
  DisplayTextField txtWorksheetID = new DisplayTextField();
  JLabel lbDueDate = new JLabel(PurchasingUtil.getString("WorkSheetUI.DueDate"));
  JDatePicker txtDueDate = new JDatePicker();
  JPanel jPanel12 = new JPanel();
  JPanel addParentPane = new JPanel();
  JPanel pane = new JPanel(new GridLayout(2, 1));
  JDatePicker txtShipDate = new JDatePicker();
  JPanel addPartItem = null;
  BorderLayout borderLayout8 = new BorderLayout();
  JPanel addBomItem = new JPanel();
  /**
   * Adds parts picked from orders. checkFinished passes the checked parts, their quantities and
   * their reference documents to handleCheckedPartItems.
   */
  AddByOrderPane addByWoiDetailPane = new AddByOrderPane(this) {
    @Override
    public void checkFinished(LinkedHashMap<BB2Part, BigDecimal> items,
                              LinkedHashMap<BB2Part, HashMap> refdocs) throws
        Exception {
      handleCheckedPartItems(items, refdocs);
    }
  };
  BorderLayout borderLayout11 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  BB2UIButton btnMakeRfq = new BB2UIButton();
  BB2UIButton btnMakePO = new BB2UIButton();
  /**
   * The button pane's OK button acts as Save; its listener in init calls saveWorksheet with a
   * success message.
   */
  JButton btnSave = this.buttonPane.getOkButton();
  JRadioButton rbMakePO = new JRadioButton(PurchasingUtil.getString(
      "PurchaseWorkSheetUI.MakePO"));
  JRadioButton rbMakeRFQ = new JRadioButton(PurchasingUtil.getString(
      "PurchaseWorkSheetUI.MakeRFQ"));
  private BB2UIButton btnDelete = new BB2UIButton(PurchasingUtil.getString(
      "WorksheetHomePage.DeleteItems"), IconStore.DELETE_ICON);
  private BB2UIButton btnDeleteALL = new BB2UIButton(PurchasingUtil.getString(
      "PurchaseWorkSheetUI.DeleteALL"), IconStore.DELETE_ICON);
  private JPopupButton sortButton = new JPopupButton(PurchasingUtil.getString(
      "PurchaseWorkSheetUI.Sort"));
  JMenuItem itemMenuPart = new JMenuItem(PurchasingUtil.getString(
      "PurchaseWorkSheetUI.SortbyPart"));
  JMenuItem itemMenuDate = new JMenuItem(PurchasingUtil.getString(
      "PurchaseWorkSheetUI.SortbyDate"));
  DisplayTextField txtBuyerID = new DisplayTextField();
  BrowserButton btnBuyerID = new BrowserButton();

  /**
   * Null until setVO is called. saveWorksheet replaces it with the VO the server returns.
   */
  PurchaseWorkSheetVO vo = null;
  /**
   * Null until setVO loads the items or maker creates an empty list. The add paths append to it,
   * and getItemSet turns it into the set sent with vo.
   */
  Collection<PurchaseWorkSheetItemWithRelatedInfoResult> items = null;
  // The next item number comes from the largest item number already in items. Creates items on
  // first use, so parts can be added to a worksheet that has no item list yet. Shared by the part
  // and BOM add panes and handleCheckedPartItems.
  MaxItemNumberMaker maker = new MaxItemNumberMaker() {
    // Scans every loaded item for the largest item number. For example, items numbered 3, 7 and 5
    // give 7; an empty list gives 0.
    public int getMaxItemNumber() {
      if (items == null) {
        items = new ArrayList();
        return 0;
      }
      Iterator it = items.iterator();
      int num = 0;
      while (it.hasNext()) {
        PurchaseWorkSheetItemWithRelatedInfoResult obj =
            (PurchaseWorkSheetItemWithRelatedInfoResult) it.next();
        int num2 = obj.getWorkSheetItem().getPk().getItemNumber();
        num = Math.max(num, num2);
      }
      return num;
    }
  };
  /**
   * jrbPrivate and jrbPublic share group1, and jrbPublicToEvery and jrbPublicToSpecific share
   * group2, so each pair is exclusive. Both pairs are wired in init.
   */
  private JRadioButton jrbPrivate = new JRadioButton(PurchasingUtil.getString(
      "AddPurchaseOrderWorkSheetPane.Private"));
  private JRadioButton jrbPublic = new JRadioButton(PurchasingUtil.getString(
      "AddPurchaseOrderWorkSheetPane.Public"));
  private JRadioButton jrbPublicToEvery = new JRadioButton(PurchasingUtil.
      getString("AddPurchaseOrderWorkSheetPane.EveryOne"));
  private JRadioButton jrbPublicToSpecific = new JRadioButton(SecurityUtil.
      getString("UserPasswordEditDialog.UserName"));
  /**
   * Picks the users a public worksheet is shared with. saveWorksheet requires a receiver when
   * sharing with specific users is enabled and selected.
   */
  private ReceiverPickPane txtUser = new ReceiverPickPane(true);
  private ButtonGroup group1 = new ButtonGroup();
  private ButtonGroup group2 = new ButtonGroup();
  /**
   * Empty until a sort runs, then "date" or "part". saveWorksheet stores it in vo, and setVO
   * reapplies the stored order after reloading.
   */
  private String orderBy = "";
  private JPanel controlPane = new JPanel();
  /**
   * init builds every pane and listener. No worksheet is shown until setVO is called.
   */
  public PurchaseWorkSheetUI() {
    init();
    ClientUtil.setHighlightComponent(txtWorksheetID);
    ClientUtil.setupWindow(this);
  }

  /**
   * Ignores key and fetches the worksheet again by the primary key of the current vo, so vo must
   * already be set.
   */
  public Object retrieveVO(Object key) throws ServerActionException {
    PurchaseWorkSheetVO vo = PurchasingServerActionManager.getInstance().
        getPurchaseWorkSheetByPk(this.vo.getPk());
    return vo;
  }

  /**
   * Always returns null, so lookup by typed text yields no key.
   */
  public Object getLookUpPK(String text) {
    return null;
  }

  /**
   * Loads a worksheet into the form. A null vo is stored and nothing else changes. After a sort,
   * this only re-lays the sorted panes. Otherwise it fetches items, rebuilds the item panes, sets
   * the sharing controls, shows the control pane only to the owner, and queues the stored sort.
   */
  public void setVO(PurchaseWorkSheetVO vo) {
    this.vo = vo;
    if (vo != null) {
      setTitle(PurchasingUtil.getString("WorkSheetUI.PurchasingWorksheetProperties",vo.getPk().getWorkSheetNumber()+""));
      txtBuyerID.setText(vo.getPk().getEmployeeId());
      txtWorksheetID.setText(vo.getPk().getWorkSheetNumber());
      txtDueDate.setSelectedDate(vo.getDueDate());
      txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
      txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
      txtDescription.setText(vo.getDescription());
      // Sort branch: panels holds the panes in their new order, so they are re-added as they are
      // without going back to the server. The sharing controls and the owner check are skipped.
      // isSort is cleared so the next call reloads normally.
      if (isSort && panels != null) {
        itemParentPane.removeAll();
        for(int c = 0; c < panels.length;c++){
          itemParentPane.add(panels[c]);
        }
        itemParentPane.revalidate();
        isSort = false;
        return;
      }
      try {
        items = PurchasingServerActionManager.getInstance().
            findPurchaseWorkSheetItemsByWorkSheetPk(vo.getPk());
      } catch (ServerActionException ex) {
        ClientUtil.showMessage(this, PurchasingUtil.getString(
            "WorkSheetUI.Cantgetallitemsofthisworksheet"));
        return;
      }
      // A null result leaves the current panes in place, and the sharing controls are not updated.
      if (items == null) {return;}
      Iterator it = items.iterator();
      int i = 0;
      itemParentPane.removeAll();
      while (it.hasNext()) {
        Object o = it.next();
        i++;
        PurchaseWorkSheetItemWithRelatedInfoResult item =
            (PurchaseWorkSheetItemWithRelatedInfoResult) o;
        PurchaseWorkSheetUIItemPane itemPane = new PurchaseWorkSheetUIItemPane(
            item, PurchasingUtil.getString("WorkSheetUI.No")+i);
        ClientUtil.setupWindow(itemPane);
        // Every pane except the last gets a separator along its bottom edge.
        if (it.hasNext()) {itemPane.add(new JSeparator(), "South");}
        itemParentPane.add(itemPane);
      }
      // Packing and revalidation are deferred until the new panes are in the panel and the current
      // event has finished.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          ClientUtil.packTable(PurchaseWorkSheetUI.this);
          itemParentPane.revalidate();
      }});
      // Both sharing groups are set from vo. The second-level options and the user picker are
      // enabled only for a public worksheet.
      jrbPublic.setSelected(vo.isPublicWorkSheet());
      jrbPrivate.setSelected(!vo.isPublicWorkSheet());
      jrbPublicToEvery.setSelected(vo.isPublicToEvery());
      jrbPublicToSpecific.setSelected(!vo.isPublicToEvery());
      txtUser.setText(vo.getPublicToUser() );
      jrbPublicToEvery.setEnabled(vo.isPublicWorkSheet());
      jrbPublicToSpecific.setEnabled(vo.isPublicWorkSheet());
      txtUser.setEnabled(vo.isPublicWorkSheet());
      // If the current user cannot be fetched, the error is shown and user stays null, so the
      // worksheet is treated as not owned and the control pane is hidden.
      BizboxUserVO user = null;
      try {
        user = SecurityServerActionManager.getInstance().getUserBySelf();
      } catch (ServerActionException e) {
        ClientUtil.showException(e);
      }
      // The owner is the user whose reference id equals the worksheet's employee id, ignoring
      // case. Only the owner sees and can change the sharing controls.
      if(user!=null&&user.getRefId()!=null&&user.getRefId().equalsIgnoreCase(vo.getPk().getEmployeeId())){
        controlPane.setVisible(true);
        addControlPaneContent();
        addGeneralPaneContent(true);
      }else{
        controlPane.setVisible(false);
        addGeneralPaneContent(false);
      }
      // The stored order is applied after the panes are built. Each sort sets isSort and clicks
      // refresh, which brings the reordered panes back through the sort branch above.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          if("date".equals(vo.getOrderBy())){
            doSortbyDate();
          }else if("part".equals(vo.getOrderBy())){
            doSortbyPart();
          }  }});
    }
  }

  /**
   * Lays out the sharing controls in a grid of four columns and three rows, addressed as
   * "column,row". Private sits alone in the first row. Public is in row 1 with its everyone option
   * beside it, and the specific-user option with its picker fills row 2.
   */
  private void addControlPaneContent() {
    controlPane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.
        getString("PurchaseWorkSheetUI.Control")));
    // -2.0 = preferred size, -1.0 = fill
    controlPane.setLayout(new TableLayoutEx(new double[] {-2.0, -2.0
        , -2.0,
        -1.0}
        , new double[] { -2.0, -2.0, -2.0}, 5, 5));
    controlPane.add(jrbPrivate, "0,0");
    controlPane.add(jrbPublic, "0,1");
    controlPane.add(jrbPublicToEvery, "1,1");
    controlPane.add(jrbPublicToSpecific, "1,2");
    controlPane.add(txtUser, "2,2");
    // Sets the width of the receiver text field to 12 columns.
    txtUser.getRecieverTextField().setColumns(12);
  }

  /**
   * Rebuilds the header form from scratch, so repeated setVO calls do not stack components. Labels
   * sit in columns 0 and 2 and fields in the fill columns 1 and 3. The description spans
   * "1,2,3,2", which is columns 1 to 3 of row 2.
   */
  private void addGeneralPaneContent(boolean control){

    // -2.0 = preferred size, -1.0 = fill
    double[] rows = new double[] {
        -2.0, -2.0,
        -2.0};
    double[] columns = new double[]{-2.0, -1.0,
        -2.0, -1.0};
    TableLayoutEx layout = new TableLayoutEx(columns, rows, 5,
                                             5);
    generalPane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.
        getString("WorkSheetUI.General")));
    generalPane.removeAll();
    generalPane.setLayout(layout);
    generalPane.add(lbSheetID, "0,0");
    generalPane.add(txtWorksheetID, "1,0");
    generalPane.add(lbBuyerID, "2,0");
    JPanel buyerIDPane = new JPanel();
    generalPane.add(buyerIDPane, "3,0");
    generalPane.add(lbDueDate, "0,1");
    generalPane.add(txtDueDate, "1,1");
    generalPane.add(new JLabel(PurchasingUtil.getString(
        "PurchaseWorkSheetUI.Account")), "2,1");
    generalPane.add(txtChartOfAccount, "3,1");

    generalPane.add(lbDescription, "0,2");
    generalPane.add(txtDescription, "1,2,3,2");

    // The buyer id field fills the cell, with the employee-card button to its east.
    buyerIDPane.setLayout(new BorderLayout());
    buyerIDPane.add(txtBuyerID, BorderLayout.CENTER);
    buyerIDPane.add(btnBuyerID, BorderLayout.EAST);
  }

  /**
   * Registers the prompt that runs when the tab is closed.
   */
  private void addCloseListener() {
    addTabCloseListener(new MainTabCloseAdapter() {
      // Yes saves and closes only if the save succeeds. No closes without saving. Cancel or
      // closing the dialog keeps the tab open.
      public boolean tabClosing() {
        int answer = CommonUI.showWarningConfirm(PurchaseWorkSheetUI.this,
                                                 PurchasingUtil.getString(
            "PurchaseWorkSheetUI.Savepurchaseorderworksheet"),
                                                 JOptionPane.YES_NO_CANCEL_OPTION);
        if (answer == JOptionPane.YES_OPTION) {
          // Saves without a success message. A missing receiver or a server error makes this
          // false, so the tab stays open with the edits intact.
          boolean success = saveWorksheet(false);
          if (success) { //如果保存成功，才能关闭
            return true;
          }
        }
        else if (answer == JOptionPane.NO_OPTION) {
          return true;
        }
        return false;
      }
    });
  }

  /**
   * The control pane goes west and the header form fills the centre. setVO may hide the control
   * pane, which leaves the form the full width.
   */
  private void addNorthPane() {
    JPanel northPane = new JPanel(new BorderLayout());
    northPane.setBorder(ClientUtil.createEmptyBorder());
    this.add(northPane, BorderLayout.NORTH);
    northPane.add(controlPane, BorderLayout.WEST);
    northPane.add(generalPane, BorderLayout.CENTER);
  }

  /**
   * Builds the whole tab once: close prompt, north header, centre area with the add panes above
   * the scrolling item list, and the button pane along the south. It also wires every action.
   */
  private void init() {
    this.setTitle(PurchasingUtil.getString("WorkSheetUI.Title"));

    buttonPane.getAddButton().setText(PurchasingUtil.getString(
        "WorkSheetUI.2AddNewWorkSheet"));

    addCloseListener();

    addNorthPane();
    scroll.getVerticalScrollBar().setUnitIncrement(10);
    generalParentPane.setLayout(new BorderLayout());
    generalParentPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
    itemParentPane.setLayout(new VerticalLayout(1, false));
    itemParentPane.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
    jPanel12.setLayout(new BorderLayout());
    addParentPane.setLayout(new BorderLayout());
    borderLayout8.setHgap(0);
    jPanel2.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
    btnMakeRfq.setText(PurchasingUtil.getString("WorkSheetUI.MakeRFQ"));
    btnMakePO.setText(PurchasingUtil.getString("WorkSheetUI.MakePO"));
    jPanel12.setBorder(BorderFactory.createEmptyBorder());
    btnSave.setText(PurchasingUtil.getString("WorkSheetUI.Saveworksheet"));

    btnBuyerID.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Opens the card of the employee whose id is shown as the buyer.
        EmployeeActionManager.showEmployeeCard(PurchaseWorkSheetUI.this,
                                               txtBuyerID.getText());
      }
    });
    this.add(generalParentPane, BorderLayout.CENTER);
    generalParentPane.add(jPanel12, BorderLayout.CENTER);
    jPanel12.add(scroll, BorderLayout.CENTER);
    jPanel12.add(addParentPane, BorderLayout.NORTH);
    // After a part is checked, the server creates one item using the next item number and the
    // chosen quantity. Non-tool parts use the worksheet's key. Tools use a key built from the
    // buyer id, the literal "TOOL ROOM" and the worksheet number.
    addPartItem = new AddPartItemPane(this, false, false) {
      public void operationAfterCheck() throws Exception {
        PurchaseWorkSheetItemWithRelatedInfoResult item = null;
        if (!isTool()) {
          item = PurchasingServerActionManager.getInstance().
              initPurchaseWorkSheetItemForPart(vo.getPk(), SalesUtil.
                                               getNextItemNumber(maker),
                                               getPartPK(), getQuantity());
        } else {
          item = ManServerActionManager.getInstance().
              initPurchaseWorkSheetItemForTool(new PurchaseWorkSheetPK(vo.
              getPk().getEmployeeId(), "TOOL ROOM", vo.getPk().
                  getWorkSheetNumber()),
                                               SalesUtil.getNextItemNumber(maker),
                                               getPartPK(),
                                               getQuantity());
        }
        if (item != null) {
          // The ship date chosen beside the add pane becomes the new item's delivery date before
          // the item is saved.
          item.getWorkSheetItem().setDelivery(txtShipDate.getSelectedDate());
          items.add(item);
          // Saving persists the item and, through setVO, rebuilds the list so the new item
          // appears.
          saveWorksheet(false);
        } else {
          CommonUI.showMessage(
              this,
              PurchasingUtil.getString(
                  "PurchaseWorkSheetUI.SetUpInventoryFirst"));
        }
        
      }
    };
    // A two-row grid: the ship date label above its picker, pinned to the bottom of a pane on the
    // west side of the part add pane.
    pane.add(new JLabel(PurchasingUtil.getString(
        "PurchaseWorkSheetUI.ShipDate")), null);
    pane.add(txtShipDate, null);
    JPanel shipDatePane = new JPanel(new BorderLayout());
    shipDatePane.add(pane, BorderLayout.SOUTH);
    WindowUtil.setBackgroundColor(shipDatePane, ColorStore.BACKGROUND_ADD_PANE);
    addPartItem.add(shipDatePane, BorderLayout.WEST);
    addPartItem.setBackground(ColorStore.BACKGROUND_ADD_PANE);
    addParentPane.add(addPartItem, BorderLayout.CENTER);
    // Adds every selected BOM line. Each line with a positive quantity becomes one item; unlike
    // the part pane, tools here use the worksheet's own key.
    addBomItem = new AddBomItemPane(this,false) {
  PurchaseWorkSheetItemWithRelatedInfoResult item = null;
    public void operationAfterCheck() throws Exception {
      Map map = getSelectedItem();
      Iterator it = map.keySet().iterator();
      while (it.hasNext()) {
        PartPK pk = (PartPK) it.next();
        BigDecimal qty = (BigDecimal) map.get(pk);
        // Null, zero and negative quantities are skipped. 0.5 passes because floatValue gives 0.5.
        if (qty != null && qty.floatValue() > 0) {
          try {
            if (!isTool()) {
              item = PurchasingServerActionManager.
                  getInstance().
                  initPurchaseWorkSheetItemForPart(
                  vo.getPk(),
                  SalesUtil.getNextItemNumber(maker),
                  pk, qty);
            } else {
              item = ManServerActionManager.
                  getInstance().
                  initPurchaseWorkSheetItemForTool(
                  vo.getPk(),
                  SalesUtil.getNextItemNumber(maker),
                  pk, qty);
            }
            // item is a field of this pane, so each pass overwrites it. Every non-null result is
            // added to items.
            if (item != null) {
              items.add(item);
            }
          }
          catch (ServerActionException ex) {
            ClientUtil.showException(ex);
          }
        }
      }
      // Saves whenever items is non-empty. That includes the case where earlier items exist and no
      // line was added in this pass.
      if (items != null && items.size() != 0) {
        saveWorksheet(false);
      }
    }
  };
  ((AddBomItemPane)addBomItem).setBomTextFieldColumnLength(10);
  // The BOM pane takes the centre with the add-by-order pane east of it. Both sit on the east side
  // of addParentPane, with the part pane in the centre.
  JPanel bomAndWoiPane = new JPanel(new BorderLayout());
  bomAndWoiPane.add(addBomItem, BorderLayout.CENTER);
  bomAndWoiPane.add(addByWoiDetailPane,BorderLayout.EAST);
    addParentPane.add(bomAndWoiPane, BorderLayout.EAST);
    addBomItem.setBackground(ColorStore.BACKGROUND_ADD_PANE);
    addByWoiDetailPane.setBackground(ColorStore.BACKGROUND_ADD_PANE);
    jPanel12.add(jPanel2, BorderLayout.SOUTH);

    scroll.getViewport().add(itemParentPane, null);

    this.add(buttonPane, BorderLayout.SOUTH);

    btnSave.setIcon(IconStore.SAVE_ICON);
    btnMakePO.setIcon(IconStore.NEW_ICON);
    btnMakeRfq.setIcon(IconStore.NEW_ICON);
    btnMakePO.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        makePO();

      }
    });
    btnMakeRfq.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        makeRFQ();
      }
    });
    sortButton.getPopupMenu().add(itemMenuPart);
    itemMenuPart.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        doSortbyPart();
      }
    });
    itemMenuDate.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        doSortbyDate();
      }
    });
    sortButton.getPopupMenu().add(itemMenuDate);
    buttonPane.getLeftButtonPane().add(btnMakePO);
    buttonPane.getLeftButtonPane().add(btnMakeRfq);
    buttonPane.getLeftButtonPane().add(btnDelete);
    buttonPane.getLeftButtonPane().add(btnDeleteALL);
    buttonPane.getLeftButtonPane().add(sortButton);
    // These two radio buttons sit in the button pane and act on every item pane together rather
    // than as a setting of their own.
    buttonPane.getRightLeftButtonPane().add(rbMakePO);
    buttonPane.getRightLeftButtonPane().add(rbMakeRFQ);
    rbMakePO.setBackground(Color.pink);
    rbMakeRFQ.setBackground(Color.orange);
    ButtonGroup group = new ButtonGroup();
    group.add(rbMakePO);
    group.add(rbMakeRFQ);

    // Opens a second worksheet tab. Only employees may add one. The server creates the worksheet
    // and its VO is loaded into a fresh UI; a server error is shown and no tab opens.
    buttonPane.getAddButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        PurchaseWorkSheetUI ui = new PurchaseWorkSheetUI();
        try {
          if (!ClientUtil.isEmployee()) {
            CommonUI.showMessage(
                PurchaseWorkSheetUI.this,
                PurchasingUtil.getString(
                    "WorkSheetUI.OnlyEmployeecanaddWorkSheet"));
            return;
          }
          PurchaseWorkSheetVO vo = PurchasingServerActionManager.getInstance().
              addPurchaseWorkSheet();

          ui.setVO(vo);
          AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException se) {
          CommonUI.showException(PurchaseWorkSheetUI.this, se);
        }
      }
    });

    btnSave.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        saveWorksheet(true);
      }
    });
    // Simulates one click on every item pane's cbMakePO check box.
    rbMakePO.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rbMakePO.setSelected(false);
        for (int i = 0; i < itemParentPane.getComponentCount(); i++) {
          PurchaseWorkSheetUIItemPane itemPane =
              (PurchaseWorkSheetUIItemPane)itemParentPane.getComponent(i);
          itemPane.cbMakePO.doClick();
        }
      }
    });

    // Simulates one click on every item pane's cbMakeRFQ check box.
    rbMakeRFQ.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rbMakeRFQ.setSelected(false);
        for (int i = 0; i < itemParentPane.getComponentCount(); i++) {
          PurchaseWorkSheetUIItemPane itemPane =
              (PurchaseWorkSheetUIItemPane)itemParentPane.getComponent(i);
          itemPane.cbMakeRFQ.doClick();
        }
      }
    });

    btnDeleteALL.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deleteAll();

      }
    });

    btnDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deleteChecked();

      }
    });
    // Enables the everyone and specific-user options whenever public is selected, and disables
    // them when private is selected.
    jrbPublic.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e) {
        jrbPublicToEvery.setEnabled(jrbPublic.isSelected());
        jrbPublicToSpecific.setEnabled(jrbPublic.isSelected());
      }
    });
    // The user picker's button is usable only while sharing with specific users is selected.
    jrbPublicToSpecific.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e) {
        txtUser.getButton().setEnabled(jrbPublicToSpecific.isSelected());
      }
    });
    group1.add(jrbPrivate);
    group1.add(jrbPublic);
    group2.add(jrbPublicToEvery);
    group2.add(jrbPublicToSpecific);
  }
  /**
   * Copies the current panes into panels, sorts them with sortPopbyDate, sets isSort and clicks
   * refresh, then records "date" as the order to save.
   */
  protected void doSortbyDate() {
    panels = new PurchaseWorkSheetUIItemPane[itemParentPane.getComponentCount()];
    for(int i = 0; i < itemParentPane.getComponentCount();i++){
      PurchaseWorkSheetUIItemPane itemPane = (PurchaseWorkSheetUIItemPane)itemParentPane.getComponent(i);
      panels[i] = itemPane;
    }
    sortPopbyDate(panels);
    isSort = true;
    buttonPane.getRefreshButton().doClick();
    orderBy = "date";
  }
   
  /**
   * Shared with setVO: panels is the sorted snapshot of the item panes, and isSort tells the next
   * setVO to re-add that snapshot instead of reloading. setVO clears the flag.
   */
  boolean isSort = false; 
  PurchaseWorkSheetUIItemPane[] panels;
  /**
   * Same steps as doSortbyDate, but orders the panes with ClientUtil.sortPop and records "part".
   */
  protected void doSortbyPart() {
     panels = new PurchaseWorkSheetUIItemPane[itemParentPane.getComponentCount()];
    for(int i = 0; i < itemParentPane.getComponentCount();i++){
      PurchaseWorkSheetUIItemPane itemPane = (PurchaseWorkSheetUIItemPane)itemParentPane.getComponent(i);
      panels[i] = itemPane;
    }
    ClientUtil.sortPop(panels);
    isSort = true;
    orderBy = "part";
    buttonPane.getRefreshButton().doClick();
  }

  /**
   * After a yes answer, deletes every item on the server, walking the panes from last to first so
   * index i - 1 stays valid after each removal. With 3 panes it deletes indexes 2, 1, 0. A failed
   * delete is reported, its pane stays, and the loop moves on.
   */
  protected void deleteAll() {
    if(!CommonUI.showYesNoConfirm(this,PurchasingUtil.getString("PurchaseWorkSheetUI.SureDelete"))){
      return;
    }
    int i = itemParentPane.getComponentCount();
    while (i > 0) {
      PurchaseWorkSheetUIItemPane itemPane = (PurchaseWorkSheetUIItemPane)
          itemParentPane.getComponent(i - 1);
      try {
        PurchasingServerActionManager.getInstance().deletePurchaseWorkSheetItem(
            itemPane.getWorkSheetItem().getWorkSheetItem());
        itemParentPane.remove(itemPane);
        i--;
      } catch (ServerActionException se) {
        ClientUtil.showException(se);
        i--;
      }
    }
    // Repaints the list and clicks refresh once every delete has been tried.
    itemParentPane.repaint();
    buttonPane.getRefreshButton().doClick();
  }

  /**
   * Gathers the worksheet item VO of each result into a HashSet, so items that are equal under
   * their equals method appear once. A null collection gives null.
   */
  private Set getItemSet(Collection items) {
    if (items == null) {return null;}
    Set<PurchaseWorkSheetItemVO> set = new HashSet<PurchaseWorkSheetItemVO>();
    Iterator it = items.iterator();
    while (it.hasNext()) {
      PurchaseWorkSheetItemWithRelatedInfoResult infoResult =
          (PurchaseWorkSheetItemWithRelatedInfoResult) it.next();
      set.add(infoResult.getWorkSheetItem());
    }
    it = set.iterator();
    return set;
  }

  /**
   * Makes purchase orders from the checked items. Each pane first pushes its manufacturer, vendor
   * and purchase reference document into its item. The server call runs only if at least one pane
   * qualifies; the resulting orders open in a new list tab.
   */
  void makePO() {
    if (items == null || items.isEmpty()) {
      CommonUI.showMessage(this, PurchasingUtil.getString(
          "WorkSheetUI.ThereareNoItemintheWorkSheet"));
      return;
    }
    boolean isMakePO = false;
    for (int i = 0; i < itemParentPane.getComponentCount(); i++) {
      PurchaseWorkSheetUIItemPane itemPane =
          (PurchaseWorkSheetUIItemPane) itemParentPane.getComponent(i);
      itemPane.setItemMfrs(); //设置制造商
      itemPane.setItemVendor(); //设置供应商
      itemPane.setPurchaseRefdoc();
      // Once a pane qualifies, the flag stays true, but the loop still runs so every pane pushes
      // its values. A pane qualifies when it has a vendor table, cbMakePO is checked, and it has a
      // selected vendor or a non-empty write-in vendor. For example, a checked pane with only
      // write-in vendor "X" is enough.
      if (!isMakePO && !(itemPane.vendorPane.getTable() == null)) {
        isMakePO = itemPane.cbMakePO.isSelected() &&
            (! (itemPane.vendorPane.isSelectEmpty()) ||
             ! (itemPane.vendorPane.
                getWriteInVendor().equals("")));
      }
    }

    if (!isMakePO) {
      CommonUI.showMessage(this, PurchasingUtil.getString(
          "WorkSheetUI.ThereareNoItemSelectedtoMakePOintheWorkSheet"));
      return;
    }
    vo.setPurchaseWorkSheetItem(getItemSet(items));
    try {
      // The orders are made before the worksheet is saved. wos is captured by the list below.
      Collection wos = PurchasingServerActionManager.getInstance().
          makePurchaseOrders(vo);
      PurchaseOrderListUI listUI = new PurchaseOrderListUI(false) {
        // Ignores firstIndex and length and returns one row per created order. Each row is rebuilt
        // from the order fetched again by its number, so it shows the order as the server now
        // holds it.
        public Collection queryFromServer(int firstIndex, int length) throws
            ServerActionException {
          Collection newWos = new ArrayList();
          Iterator it = wos.iterator();
          while (it.hasNext()) {
            PurchaseOrderListResult result = (PurchaseOrderListResult) it.next();
            PurchaseOrderListResult newResult = new PurchaseOrderListResult();
            PurchaseOrderVO vo = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(result.getPoNumber());
            newResult.setPoNumber(vo.getPurchaseOrderNumber());
            newResult.setPoDate(vo.getPoDate());
            newResult.setChangeOrder(vo.getChangeOrder());
            newResult.setVendorId(vo.getVendorId());
            newResult.setVendorName(vo.getVendorAddressInfo().getName());
            newResult.setRequester(vo.getRequester());
            newResult.setBuyerName(vo.getBuyer());
            newResult.setProject(vo.getProjectName());
            newResult.setComments(vo.getPurchaseOrderComments());
            newResult.setPoStatus(vo.getStatus());
            newWos.add(newResult);
          }
          return newWos;
        }

        public int getTotalCount() throws ServerActionException {
          return wos.size();
        }
      };
      // Saves without a message and reloads the worksheet through setVO before the order list tab
      // opens.
      saveWorksheet(false);
      listUI.setTitle(PurchasingUtil.getString(
          "WorkSheetUI.MakePOfromWorkSheet"));
      listUI.setHeaderTitle(PurchasingUtil.getString(
          "WorkSheetUI.MakePOfromWorkSheet"));
      AbstractMainUI.getInstance().showTab(listUI);
    } catch (ServerActionException se) {
      ClientUtil.showException(se);
    }
  }

  /**
   * Makes requests for quotes from the checked items. It follows makePO, but a pane qualifies only
   * with cbMakeRFQ checked and a vendor selected in its table; a write-in vendor does not count,
   * and no purchase reference document is pushed.
   */
  void makeRFQ() {
    if (items == null || items.isEmpty()) {
      CommonUI.showMessage(this, PurchasingUtil.getString(
          "WorkSheetUI.ThereareNoItemintheWorkSheet"));
      return;
    }
    boolean isMakeRFQ = false;
    for (int i = 0; i < itemParentPane.getComponentCount(); i++) {
      PurchaseWorkSheetUIItemPane itemPane =
          (PurchaseWorkSheetUIItemPane) itemParentPane.getComponent(i);
      itemPane.setItemMfrs(); //设置制造商
      itemPane.setItemVendor(); //设置供应商
      if (!isMakeRFQ && !(itemPane.vendorPane.getTable() == null)) {
        isMakeRFQ = itemPane.cbMakeRFQ.isSelected() &&
            ! (itemPane.vendorPane.isSelectEmpty());
      }
    }

    if (!isMakeRFQ) {
      CommonUI.showMessage(this, PurchasingUtil.getString(
          "WorkSheetUI.ThereareNoItemSelectedtoMakeRFQintheWorkSheet"));
      return;
    }
    vo.setPurchaseWorkSheetItem(getItemSet(items));
    // saveWorksheet runs first and, through setVO, replaces vo with the worksheet the server
    // returns. makeRequestForQuotes therefore receives that returned VO.
    saveWorksheet(false);
    try {
      final Collection wos = PurchasingServerActionManager.getInstance().
          makeRequestForQuotes(vo);
      // Shows the returned requests as they are; paging arguments are ignored and the count is the
      // size of the collection.
      RfqListUI listUI = new RfqListUI(false) {
        public Collection queryFromServer(int firstIndex, int length) throws
            ServerActionException {
          return wos;
        }

        public int getTotalCount() throws ServerActionException {
          return wos.size();
        }
      };
      listUI.setTitle(PurchasingUtil.getString("WorkSheetUI.MakeRfqfromWorkSheet"));
      listUI.setHeaderTitle(PurchasingUtil.getString(
          "WorkSheetUI.MakeRfqfromWorkSheet"));
      AbstractMainUI.getInstance().showTab(listUI);
    } catch (ServerActionException se) {
      ClientUtil.showException(se);
    }
  }

  /**
   * Returns true only when the server accepted the update. It returns false when a specific-user
   * share has no receiver, or when the server fails; the error is then shown and the form is left
   * as it was.
   */
  public boolean saveWorksheet(boolean needShowMessage){
    // The receiver is required only when the specific-user option is both enabled and selected. A
    // private worksheet with an empty receiver still saves.
    if(jrbPublicToSpecific.isEnabled()&&jrbPublicToSpecific.isSelected()&&txtUser.getReceiver().isEmpty()){
      CommonUI.showInputRequied(txtUser.getRecieverTextField(),SecurityUtil.getString("UserPasswordEditDialog.UserName"));
      return false;
    }
    // Each pane must push its edits into its item before getItemSet builds the set below, or the
    // saved items would miss those edits.
    for (int i = 0; i < itemParentPane.getComponentCount(); i++) {
      PurchaseWorkSheetUIItemPane itemPane =
          (PurchaseWorkSheetUIItemPane) itemParentPane.getComponent(i);
      itemPane.setItemMfrs(); //设置制造商
      itemPane.setItemVendor(); //设置供应商
      itemPane.setRefdoc();     //设置referenceDocument
    }
    vo.setPurchaseWorkSheetItem(getItemSet(items));
    vo.setDueDate(txtDueDate.getSelectedDate());
    vo.setCompanyUnitId(this.txtChartOfAccount.getCompanyUnitID());
    vo.setDebitAccount(this.txtChartOfAccount.getChartOfAccount());
    vo.setDescription(txtDescription.getText());
    vo.setPublicToEvery(jrbPublicToEvery.isSelected());
    vo.setPublicWorkSheet(jrbPublic.isSelected());
    vo.setPublicToUser(txtUser.getReceiver());
    // Stores the last sort chosen in this UI, or "" if none was, so setVO can reapply it after the
    // next load.
    vo.setOrderBy(orderBy);
    try {
      PurchaseWorkSheetVO ws = PurchasingServerActionManager.getInstance().
          updatePurchaseWorkSheet(vo);
      if (needShowMessage) {
        CommonUI.showSuccess(this);
      }
      // Loading the server's copy replaces vo and, unless a sort is pending, fetches the items
      // again and rebuilds every pane.
      setVO(ws);
      return true;
    } catch (ServerActionException se) {
      ClientUtil.showException(this, se);
    }
    return false;
  }

  /**
   * After a yes answer, deletes on the server every pane whose isDeleted is true, then repaints
   * and clicks refresh. A failed delete is reported and its pane stays.
   */
  void deleteChecked() {
    if(!CommonUI.showYesNoConfirm(this,PurchasingUtil.getString("PurchaseWorkSheetUI.SureDelete"))){
      return;
    }
    for (int i = 0; i < itemParentPane.getComponentCount(); i++) {
      PurchaseWorkSheetUIItemPane itemPane = (PurchaseWorkSheetUIItemPane)
          itemParentPane.getComponent(i);
      if (itemPane.isDeleted()) {
        try {
          PurchasingServerActionManager.getInstance().
              deletePurchaseWorkSheetItem(itemPane.
                                          getWorkSheetItem().
                                          getWorkSheetItem());
          itemParentPane.remove(itemPane);
          // Removing a pane shifts the later ones down one index, so i steps back to recheck the
          // same index. With panes A, B, C and A and B marked, A goes at index 0, B then sits at 0
          // and is deleted too, and C is checked next.
          i--;
        } catch (ServerActionException se) {
          ClientUtil.showException(se);
        }
      }
    }
    itemParentPane.repaint();
    buttonPane.getRefreshButton().doClick();
  }
  /**
   * Sorts the array in place with a bubble sort by compareToByDate, ascending. Panes are swapped
   * only when strictly greater, so equal dates keep their order. Pass i carries the largest
   * remaining pane to position length - i - 1; for dates 3, 1, 2 the first pass already gives 1,
   * 2, 3. A null array throws a NullPointerException with a translated message.
   */
  public static void sortPopbyDate(PurchaseWorkSheetUIItemPane[] panes) {
    if (panes == null) {
      throw new NullPointerException(BB2Translator.
          getString(
              "ClientUtil.Theargumentcannotbenull")); //$NON-NLS-1$
    }
    for (int i = 0; i < panes.length; i++) {
      for (int j = 0; j < panes.length - i - 1; j++) {
        if (panes[j].compareToByDate(panes[j + 1]) > 0) {
          PurchaseWorkSheetUIItemPane tmp = panes[j];
          panes[j] = panes[j + 1];
          panes[j + 1] = tmp;
        }
      }
    }
  }

  /**
   * Turns the parts checked in the add-by-order pane into worksheet items, one per part with a
   * positive quantity. Parts whose source is "INVENTORY" become part items and all others tool
   * items, both under the worksheet's key. A server error on one part is shown and the rest still
   * go through.
   */
  private void handleCheckedPartItems(LinkedHashMap<BB2Part, BigDecimal>
                                      checkedParts,LinkedHashMap<BB2Part,HashMap> refdocs) {
    PurchaseWorkSheetItemWithRelatedInfoResult item = null;
    Set<BB2Part> pks = checkedParts.keySet();
    for (BB2Part part : pks) {
      BigDecimal qty = checkedParts.get(part);
      if (qty != null && qty.floatValue() > 0) {
        try {
          if (part.getPartFrom().equals("INVENTORY")) {
            item = PurchasingServerActionManager.getInstance().
                initPurchaseWorkSheetItemForPart(this.vo.getPk(), SalesUtil.
                getNextItemNumber(maker), part.getPartPk(), qty);
          } else {
            item = ManServerActionManager.getInstance().
                initPurchaseWorkSheetItemForTool(this.vo.getPk(), SalesUtil.
                getNextItemNumber(maker), part.getPartPk(), qty);
          }
          if (item != null) {
            // Attaches the part's reference documents to its item, or an empty map when the part
            // has none, so the item never gets a null map from here.
            item.getWorkSheetItem().setRefdoc(refdocs.get(part)==null?new HashMap():refdocs.get(part));
            items.add(item);
          }
        }
        catch (ServerActionException ex) {
          ClientUtil.showException(ex);
        }
      }
    }
    // items may have been created by the maker. If every quantity was zero or missing, it is
    // still null here and nothing is saved.
    if (items != null && items.size() != 0) {
      saveWorksheet(false);
    }
    // Runs whether or not anything was added or saved.
    this.setVisible();
  }

}
