/*
 * Maintains the items of one packing box inside a step-based editor. The constructor keeps the
 * given PackingBoxVO and loads its items into the table. The left entry area takes a sales order
 * number and opens an AddSOTOPackingBoxUI tab filled with the server's search results. The right
 * entry area takes an order number, item number and quantity, checks them against the sales
 * server, sends the add to the warehouse server and reloads the table from the server. The table's
 * Delete link removes the selected item on the server and then from the table, while its Edit link
 * or a double click opens UpdatePackingBoxItemUI. When the step is left, the table rows are
 * written back into the shared vo.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxItemVO;
import bb.common.PackingBoxSalesOrderItemAgent;
import bb.common.PackingBoxVO;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.VerticalLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import twaver.Element;
import twaver.table.TTableAdapter;

/**
 * 用来维护货件中的Item的Panel
 */
public class UWPackingBoxItemPane extends JPanel implements UpdateStep
{
    /**
     * The packing box being edited, shared by every handler. The constructor accepts null, but
     * refresh, the add and remove handlers and getDescription all call vo.getPk() without a check,
     * so they need a non-null box.
     */
    PackingBoxVO vo = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout(5, 5);
    JLabel jLabel1 = new JLabel();
    JScrollPane itemScroll = new JScrollPane();
    JPanel jPanel2 = new JPanel(new BorderLayout(10, 10));
    AddButton btnAddItem = new AddButton();
    JLabel lbSO = new JLabel();
    JTextField txtSO = new JTextField();
    JLabel lbSOItem = new JLabel();
    JTextField txtSOItem = new JTextField();
    JLabel lbQty = new JLabel();
    JTextField txtQty = new JTextField();
    AddButton btnAdd = new AddButton();
    JLabel lbSONumber = new JLabel();
    JTextField txtSONumber = new JTextField();
    PackingBoxItemTable table = new PackingBoxItemTable(true);
    JPanel leftPane = new JPanel(new BorderLayout());
    JPanel rightPane = new JPanel(new GridLayout(1, 0, 5, 0));
    JPanel soPane = new JPanel(new TableLayout(5, 5));
    JPanel soAddPane = new JPanel(new BorderLayout(0, 0));
    JPanel soNumberPane = new JPanel(new VerticalLayout(5));
    JPanel soItemPane = new JPanel(new VerticalLayout(5));
    JPanel qtyPane = new JPanel(new VerticalLayout(5));
    JPanel soItemAddPane = new JPanel(new BorderLayout());
    JPanel tablePane = new JPanel(new BorderLayout());

    public UWPackingBoxItemPane(PackingBoxVO vo)
    {
        this.vo = vo;
        init();

        // With a null box the table stays empty and no ship-to id is set.
        if (vo != null)
        {
            table.setShipToId(vo.getCustomerId());
            table.installTableData(vo.getPackingBoxItems());
        }
    }
    
    private void init()
    {
        txtSO.setColumns(10);
        txtQty.setText("0");
        txtSO.setText(ClientUtil.getSearchPrefixWithYear("S"));
        // The item field defaults to the first line number, and the quantity to zero, which must
        // be changed to a positive number before the server add call is made.
        txtSOItem.setText("001");
        // Both order-number fields start with the same year-based search prefix, so the user only
        // has to type the rest of the number.
        txtSONumber.setText(ClientUtil.getSearchPrefixWithYear("S"));

        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jLabel1.setText(WareHouseUtil.getString("UWPackingBoxItemPane.PackingBoxItem"));
        lbSO.setText(WareHouseUtil.getString("UWPackingBoxItemPane.SO"));
        lbSOItem.setText(WareHouseUtil.getString("UWPackingBoxItemPane.SOItem"));
        lbQty.setText(WareHouseUtil.getString("UWPackingBoxItemPane.Qty"));
        lbSONumber.setText(WareHouseUtil.getString("UWPackingBoxItemPane.SO"));
        btnAddItem.setIcon(IconStore.ADD_ICON);
        btnAdd.setIcon(IconStore.ADD_ICON);
        
        btnAdd.setText("");
        btnAddItem.setText("");
        
        leftPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("UWPackingBoxItemPane.2AddSO"), new Insets(0, 5, 0, 5)));
        rightPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("UWPackingBoxItemPane.2AddItem"), new Insets(0, 5, 0, 5)));
        
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jLabel1, BorderLayout.NORTH);
        
        tablePane.add(itemScroll, BorderLayout.CENTER);
        jPanel1.add(tablePane, BorderLayout.CENTER);
        
        itemScroll.getViewport().add(table);
        jPanel1.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(leftPane, BorderLayout.WEST);
        jPanel2.add(rightPane, BorderLayout.CENTER);
        leftPane.add(soPane);
        rightPane.add(soNumberPane);
        rightPane.add(soItemPane);
        rightPane.add(qtyPane);
        soPane.add(lbSO);
        soPane.add(soAddPane);
        soAddPane.add(txtSO);
        soAddPane.add(btnAdd, BorderLayout.EAST);

        soNumberPane.add(lbSONumber);
        soNumberPane.add(txtSONumber);
        soItemPane.add(lbSOItem);
        soItemPane.add(txtSOItem);
        qtyPane.add(lbQty);
        qtyPane.add(soItemAddPane);
        soItemAddPane.add(txtQty);
        soItemAddPane.add(btnAddItem, BorderLayout.EAST);

        btnAddItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnAddItem_actionPerformed(e);
            }
        });
        
        btnAdd.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnAdd_actionPerformed(e);
            }
        });
        
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Enter pressed in any focused field inside the
        // left pane act like its add button. The right pane below gets its own binding, so Enter
        // always triggers the add for the area that holds focus.
        InputMap imap = leftPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");
        ActionMap amap = leftPane.getActionMap();
        amap.put("Enter", new AbstractAction()
        {
            public void actionPerformed(ActionEvent event)
            {
                btnAdd_actionPerformed(event);
            }
        });
        
        InputMap imapItem = rightPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        imapItem.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");
        ActionMap amapItem = rightPane.getActionMap();
        amapItem.put("Enter", new AbstractAction()
                {
                    public void actionPerformed(ActionEvent event)
                    {
                        btnAddItem_actionPerformed(event);
                    }
                });
        
        // The row and column passed in are ignored, and the removal acts on the table selection
        // instead.
        table.setHyperAction("Delete", new HyperLinkAction()
        {
            public void hyperLinkClicked(int row, int column, Object value)
            {
                btnRemove_actionPerformed();
            }
        });
        
        table.setHyperAction("Edit", new HyperLinkAction()
        {
            public void hyperLinkClicked(int row, int column, Object value)
            {
               editAction(); 
            }
        });
        
        // Single clicks fall through without action, so only a double click on a row opens the
        // edit tab, the same as the Edit link.
        table.getTableModel().addTableListener(new TTableAdapter()
        {
            public void rowClicked(int clickCount, Vector rowData, int columnIndex)
            {
                if(clickCount!= 2)
                {
                    return;
                }
                editAction();
            }
            
        });
        WindowUtil.setBackgroundColor(leftPane,ColorStore.BACKGROUND_ADD_PANE);
        WindowUtil.setBackgroundColor(rightPane,ColorStore.BACKGROUND_ADD_PANE);
    }
    
    /**
     * Acts on the last selected row and removes only that row from the table after the server
     * call. With no selection lastElement throws.
     */
    void btnRemove_actionPerformed()
    {
        // If several rows are selected, only the last one is removed.
        Element element = table.getDataBox().getSelectionModel().lastElement();
        PackingBoxItemVO itemVo = (PackingBoxItemVO) element.getUserObject();
        int option = CommonUI.showWarningConfirm(
                        this,
                        WareHouseUtil.getString("UWPackingBoxItemPane.Delete") 
                        +" " + itemVo.getPk().getSalesOrderNumber() 
                        +"." + itemVo.getPk().getSalesOrderItemNumber(),
                        JOptionPane.YES_NO_OPTION);

        if (option != JOptionPane.YES_OPTION)
            return;
        
        try
        {
            // The shipper check runs only after the first confirmation. A second warning appears
            // only when the proforma shipper is finished, and declining it returns before anything
            // is sent to the server.
            if(WarehouseServerActionManager.getInstance().isPFFinished(vo.getPk().getPfInvoiceNumber())
                    && JOptionPane.YES_OPTION != CommonUI.showWarningConfirm(
                            this,
                            WareHouseUtil.getString("UWPackingBoxItemPane.ProformaShipperisClosed"),
                            JOptionPane.YES_NO_OPTION))
            {
                return;
            }
            
            // The server removal comes first, so if it throws, the row stays in the table and the
            // error is shown.
            WarehouseServerActionManager.getInstance().removeSalesOrderItemToPackingBox(itemVo.getPk());
            table.getDataBox().removeElement(element);
        }
        catch (ServerActionException e1)
        {
            ClientUtil.showException(this,e1);
        }
    }
    
    private void editAction()
    {
        AbstractMainUI.getInstance().showTab(new UpdatePackingBoxItemUI(this));       
    }
    
    /**
     * Quantity text is normalized by ClientUtil before parsing; text it cannot turn into a number,
     * zero or a negative number is refused with a message.
     */
    void btnAddItem_actionPerformed(ActionEvent e)
    {
        try
        {
            String soNumber = txtSONumber.getText();
            String soItem = txtSOItem.getText();
            String qtystr = txtQty.getText();
            if (!ClientUtil.isDoubleDigit(lbQty.getText(), txtQty, this, false, false))
            {
                return;
            }
            BigDecimal qty = new BigDecimal(ClientUtil.getStringNumber(qtystr));
            // The order number and item number are used as they appear in the fields, with no
            // trimming or upper-casing here.
            SalesOrderItemPK itemPk = new SalesOrderItemPK(soNumber, soItem);
            
            if(!this.checkInput(itemPk, qty))
            {
                return;
            }
            
            // The agent ties the target box key to the order item key and carries the quantity in
            // its map. This is the only payload the server add call receives.
            PackingBoxSalesOrderItemAgent agent = new PackingBoxSalesOrderItemAgent();
            agent.setPackingBoxPk(vo.getPk());
            agent.setSoItemPk(itemPk);
            agent.put("",qty);            
            WarehouseServerActionManager.getInstance().addSalesOrderItemToPackingBox(agent);
            // The table is reloaded from the server rather than having a row appended locally, so
            // merged or adjusted quantities show up as the server stored them.
            this.refresh();
        }
        catch (ServerActionException e1)
        {
            ClientUtil.showException(this,e1);
        }

    }

    /**
     * Fetches the box again by its key and replaces all table rows with its items. A null result
     * leaves the table unchanged, and a server error is shown and leaves the table as it was.
     */
    public void refresh()
    {
        try
        {
            PackingBoxVO tempVO = WarehouseServerActionManager.getInstance().getPackingBoxByPk(vo.getPk());
            
            if (tempVO != null)
            {
                table.installTableData(tempVO.getPackingBoxItems());
            }                
        }
        catch (ServerActionException e1)
        {
            ClientUtil.showException(this,e1);
        }
    }
    
    /**
     * Runs the checks in order: the item exists, the order and the item are open, and there is
     * room left for the quantity. The first failure shows a message and returns false. For
     * example, with 100 ordered, 40 shipped and 25 in SIP, the remaining quantity is 100 - (40 +
     * 25) = 35. A quantity of 36 is refused with a message that names 35, while 35 passes. With 60
     * shipped and 40 in SIP, the remaining quantity is 0 and the item is reported as completed.
     */
    private boolean checkInput(SalesOrderItemPK itemPk, BigDecimal qty)
    {
       
        try
        {
            if (!SalesServerActionManager.getInstance().isSalesOrderItemExist(itemPk))
            {
                CommonUI.showMessage(this, WareHouseUtil.getString("UWPackingBoxItemPane.SOItemdoesnexist"));
                return false;
            }
            
            //需要判断SO是否为Open状态，并且SO Item也为Open状态才可以做
            if(!SalesServerActionManager.getInstance().isSalesOrderAndSoItemOpen(itemPk))
            {
                CommonUI.showMessage(this, WareHouseUtil.getString("UWPackingBoxItemPane.SOandSOItemstatusisnopen"));
                return false;
            }
           
            SalesOrderItemVO item = SalesServerActionManager.getInstance().getSalesOrderItemByPk(itemPk);
            // 已订数量 - （已发货数量 + SIP数量）= 当前可装箱数量；装箱数量不能多于可装箱数量。
            BigDecimal maxQty = item.getQuantityOrdered().subtract(
                            item.getQuantityShipped().add(
                                    item.getSipQty()));

            // 如果从订单项的数量来讲，已经装完了，退出
            if (maxQty.compareTo(BigDecimal.ZERO) <= 0)
            {
                CommonUI.showMessage(this, itemPk.getSalesOrderNumber() 
                                + "." + itemPk.getSalesOrderItemNumber() + " "
                        + WareHouseUtil.getString("UWPackingBoxItemPane.hasbeencompleted"));
                return false;
            }

            // 如果输入的数量大于剩下可以装箱的数量，退出
            if (maxQty.compareTo(qty) < 0)
            {
                CommonUI.showMessage(this, itemPk.getSalesOrderNumber() + "." + itemPk.getSalesOrderItemNumber()
                                + " " + WareHouseUtil.getString("UWPackingBoxItemPane.qualityshouldlessthan") + " " + ClientUtil.getNumberString(maxQty));
                return false;
            }

        }
        catch (ServerActionException e1)
        {
            // A server error also counts as a failed check, so no add is attempted.
            ClientUtil.showException(this,e1);
            return false;
        }
        
        return true;
    }
    
    /**
     * Trims every text field in the window, then upper-cases the order number before any lookup.
     * The order must exist and must not be on hold; only then are its packing results fetched and
     * shown in a new tab that gets this pane as its owner. Inside this method, vo names the sales
     * order, not the packing box field.
     */
    void btnAdd_actionPerformed(ActionEvent e)
    {
        ClientUtil.trimWindowTextFields(this);
        String soNumber = txtSO.getText().toUpperCase();
        
        try
        {
            if (!SalesServerActionManager.getInstance().isSalesOrderExist(soNumber))
            {
                CommonUI.showMessage(this, WareHouseUtil.getString("UWPackingBoxItemPane.SODoesnotexist", soNumber));
                return;
            }
            SalesOrderVO vo = SalesServerActionManager.getInstance().getSalesOrderById(soNumber);
    
            if (vo.isHold())
            {
                CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomeReceiveFromPOPane.Orderishold"));
                return;
            }
            Collection result = WarehouseServerActionManager.getInstance().findPackingBoxSalesOrderItemResults(soNumber);
                AddSOTOPackingBoxUI ui = new AddSOTOPackingBoxUI(this);
                ui.setVO(soNumber, result);
                AbstractMainUI.getInstance().showTab(ui);
     
        }
        catch (ServerActionException e1)
        {
            ClientUtil.showException(this,e1);
        }
    }
    
    public void afterActive()
    {
    }

    public boolean beforeFinish()
    {
        return true;
    }

    public String getDescription()
    {
        // Unlike the overview pane, this has no null guard on vo.
        return WareHouseUtil.getString("UWPackingBoxItemPane.PackingBoxItemof") + vo.getPk().getPfInvoiceNumber() + "'.";
    }

    public String getTitle()
    {
        return WareHouseUtil.getString("UWPackingBoxItemPane.PackingBoxItemn");
    }

    public void doHelp()
    {
    }

    public boolean isCancelable()
    {
        return true;
    }

    public boolean isFinishable()
    {
        return true;
    }

    /**
     * Always returns true, so leaving the step is never blocked. Any edits made through the table
     * are copied into the shared box before the next step reads it.
     */
    public boolean beforeLeave()
    {
        ClientUtil.trimWindowTextFields(this);

        if (vo != null)
        {
            vo.setPackingBoxItems(table.getAllObject());
        }

        return true;
    }

    public PackingBoxVO getVO()
    {
        return vo;
    }

    public PackingBoxItemTable getTable()
    {
        return table;
    }

}
