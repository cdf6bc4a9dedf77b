/*
 * Builds a vendor grid for a single part, either an inventory part or a tool-room part, and a
 * detail tab for one vendor's quantity price breaks. installTableData fetches the part's vendor
 * value objects from the server, and setData wraps each one in a BB2Node. When the grid is not for
 * printing, setData also labels the row's link cell by whether that vendor already has price
 * breaks. Clicking that cell through QtyPriceRenderer opens a QtyPriceUI tab in view or edit mode.
 * In edit mode, edited rows collect in modifiedSet and are written by doSave before any add,
 * delete or OK, and the label on the owning vendor row is then rewritten. NumberWithOneRenderer
 * shows lead time with one decimal place.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.PartVendorVO;
import bb.common.ToolVendorVO;
import bb.common.VendorQtyPricePK;
import bb.common.VendorQtyPriceVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CurrencyEditor;
import bb.gui.swing.DateEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.RadioCellEditor;
import bb.gui.swing.RadioCellRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.RfqRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import free.FreeUpdateBorder;
import free.FreeUpdateButtonPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.table.editor.BooleanEditor;

/**
 * The columns are registered on BB2Node, so every row is a BB2Node whose user object is a
 * PartVendorVO or a ToolVendorVO.
 */
public class PartVendorTable extends HyperElementTable {
        /**
         * This localized text serves both as the header of the link column and as the cell text
         * for a vendor that already has price breaks; QtyPriceUI looks up the same key again when
         * it rewrites a vendor row.
         */
        public final String QtyPrice = EngineeringUtil.getString("PartVendorTable.Column.QtyPrice");//数量价格
        /**
         * This is the cell text for a vendor with no price breaks yet.
         */
        public final String AddQtyPrice = EngineeringUtil.getString("PartVendorTable.2AddQtyPrice");//増加数量报价
        /**
         * This client property name is shared by the column registration, setData and QtyPriceUI,
         * so a label written from the detail tab lands in the link column of the vendor grid.
         */
        public static final String Property = "qtyPrice";//字段

    /**
     * Columns appear in the order they are added below. The selection column is first only when
     * the grid is editable, selectable and not for printing.
     */
    public PartVendorTable(boolean editable, boolean isPrint, boolean isSelect, boolean isTool) { //供应商表的创建
        // isCheckable gates setSingleCheck. For example, editable=true, isSelect=true and
        // isPrint=false gives true, while any print grid gives false.
        this.isCheckable = isSelect && editable && !isPrint;
        this.isPrint = isPrint;
        // partFrom is passed to every price-break lookup in setData. The same two strings are
        // compared in installTableData against part.getPartFrom().
        this.partFrom = isTool ? "TOOL ROOM" : "INVENTORY"; //零件来源是工具室还是库存
        ArrayList<ElementAttribute> colDetails = new ArrayList<ElementAttribute>(); //新建一个列表
        
        //非打印、可选择且可编辑时添加选择列
        if (!isPrint && isSelect && editable) {
            // The selection column starts as radio buttons headed PO; setSingleCheck can later
            // swap it to checkboxes.
            colDetails.add(HyperElementTable.createClientProperty("HyperElementTable.Select",
            PurchasingUtil.getString("WorkSheetUIVendorPane.PO"), true, Boolean.class,
            new RadioCellRenderer(), RadioCellEditor.class.getName()));
        }
        colDetails.add(HyperElementTable.createClientProperty("bb2.vendorId",
            EngineeringUtil.getString("PartVendorTable.Column.ID"), false,// 供应商ID
            new VendorRenderer()));
        colDetails.add(HyperElementTable.createClientProperty("bb2.vendorName", EngineeringUtil.getString("PartVendorTable.Column.Name"), false,
            true));// 供应商名称
        colDetails.add(HyperElementTable.createClientProperty("bb2.qualityCode", EngineeringUtil.getString("PartVendorTable.Column.Q"), editable,// Q
        new CenteredRenderer()));
        colDetails.add(HyperElementTable.createClientProperty("bb2.ratingCode", EngineeringUtil.getString("PartVendorTable.Column.R"), editable,// R
        new CenteredRenderer()));
        // An editable grid lets the user pick the preferred vendor with radio cells; a read-only
        // grid only displays the flag with BooleanRenderer.
        if (editable) { //设置成true时，就可以修改了
            colDetails.add(HyperElementTable.createClientProperty("bb2.preferred", //是否是优先供应商
                EngineeringUtil.getString("PartVendorTable.Column.P"), editable, Boolean.class, // P  
                new RadioCellRenderer(), RadioCellEditor.class.getName()));
        } else {
            colDetails.add(HyperElementTable.createClientProperty("bb2.preferred",
                EngineeringUtil.getString("PartVendorTable.Column.P"), editable, new BooleanRenderer()));// P
        }
        
        boolean isEdit = editable;
        // Price is editable only when the grid is editable and the user also has cost permission.
        // A user without that permission sees the price read-only while the other columns stay
        // editable.
        if(!PermissionPanel.haveCostPermission()){
            isEdit = false;
        }
        // The editor is given as a class name followed by options after '@'; here the options
        // carry the company's decimal length, whereas lead time below uses '@false|1'.
        colDetails.add(HyperElementTable.createClientProperty("bb2.vendorPrice",
            EngineeringUtil.getString("PartVendorTable.Column.Price"), isEdit, BigDecimal.class,// Price
            new CostControlledDecimalRenderer(), BB2BigDecimalEditor.class.getName()
            + "@true|" + CompanySettingsUtil.getDecimalLength()));
        colDetails.add(HyperElementTable.createClientProperty("bb2.vendorCurrency",
            EngineeringUtil.getString("PartVendorTable.Column.Currency"), editable, String.class,// 币种
            new CenteredRenderer(), CurrencyEditor.class.getName()));
        
        
        //供应商为该零件提供的上次采购的价格
        colDetails.add(HyperElementTable.createClientProperty("bb2.lastPurchaseCost",
                EngineeringUtil.getString("PartVendorTable.Column.LastPurchaseCost"), false, BigDecimal.class,// Last PurchaseCost
                new CostControlledDecimalRenderer()));
        // This property path combines the last purchase order number and its item number into one
        // OrderNumberAndItemNumber value, and PoRenderer displays it.
        colDetails.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.OrderNumberAndItemNumber:lastPurchaseOrderNumber+lastPurchaseOrderItemNumber",
                EngineeringUtil.getString("PartVendorTable.Column.LastPO"), false, String.class,// Last PO
                new PoRenderer()));
        
        colDetails.add(HyperElementTable.createClientProperty("bb2.effectiveDate",
            EngineeringUtil.getString("PartVendorTable.Column.EffectiveFrom"), editable, Date.class,// Effective
            // From //有效起始日期
            new DateRenderer(), DateEditor.class.getName()));
        colDetails.add(HyperElementTable.createClientProperty("bb2.overdueDate",
            EngineeringUtil.getString("PartVendorTable.Column.EffectiveThru"), editable, Date.class,// Effective
            // Thru //有效结束日期
            new DateRenderer(), DateEditor.class.getName()));
        // Lead time is shown with one decimal place by the nested NumberWithOneRenderer.
        colDetails.add(HyperElementTable.createClientProperty("bb2.vendorLeadTime",
            EngineeringUtil.getString("PartVendorTable.Column.Lead_Time"), editable, BigDecimal.class,// Lead
            // Time //供应商提供该零件的交货期
            new NumberWithOneRenderer(), BB2BigDecimalEditor.class.getName() + "@false|1"));
        colDetails.add(HyperElementTable.createClientProperty("bb2.requestForQuote",
            EngineeringUtil.getString("PartVendorTable.Column.RFQ"), editable,// RFQ
            new RfqRenderer()));
        colDetails.add(HyperElementTable.createClientProperty("bb2.remarks",
            EngineeringUtil.getString("PartVendorTable.Column.Remark"), editable, true));// Remark //备注
        
        
        // Print grids leave out the link column. setData also skips the price-break lookups when
        // isPrint is set, so a printed grid makes no server call per row.
        if (!isPrint) //添加供应商数量价格表（量化价格表）列
            colDetails.add(HyperElementTable.createClientProperty(Property, QtyPrice, false, new QtyPriceRenderer()));// Quantity Price //供应商数量价格表

        // All columns must be registered before initExtendColumn runs.
        setEditable(editable);
        registerElementClassAttributes(BB2Node.class, colDetails);
        initExtendColumn();
    }

    /**
         * 取得表格针对 part 的装载资料
         * 
         * @param object
         *            资料 (传入的资料可能是 part 本身)
         */
    @Override
    public void installTableData(Object object) {
        // The argument may be a part, in which case its vendors are fetched from the server, or
        // already-loaded data that is handed straight to the base class.
        if (object instanceof BB2Part) { //首先判断Object是否为BB2Part，再相应设定一个局部变量复制给part
            BB2Part part = (BB2Part) object; 
            try {
                // The comparison ignores case. Any other value, including a null partFrom, takes
                // the tool-vendor branch.
                if("INVENTORY".equalsIgnoreCase(part.getPartFrom())){
                    super.installTableData(EngServerActionManager.getInstance()
                        .findPartVendorsByPartPk(part.getPartPk())); //这里去获得该零件所有PartVendorVO，并赋给供应商表格
                }else{
                    super.installTableData(ManServerActionManager.getInstance() 
                        .findToolVendorsByPartPk(part.getPartPk())); //这里去获得该零件所有ToolVendorVO，并赋给供应商表格
                }
            } catch (ServerActionException e) {
                // On a server error the exception is shown and super.installTableData is not
                // reached, so no new rows are loaded.
                ClientUtil.showException(this, e);
            }
        } else {
            super.installTableData(object);//调用父类方法
        }
    }

    @Override
    protected void setData(Object object) {
        // The data must be a Collection of vendor value objects; null entries are skipped.
        Collection datas = (Collection) object; //将表格里的所有PartVendorVO或ToolvendorVO赋给datas
        for (Iterator its = datas.iterator(); its.hasNext();) { //datas.iterator()可以遍历datas的所有内容
            Object data = its.next(); //将下一个暂时赋给Object data
            if (data == null)
                continue; //如果data是null，则直接跳过下面语句
            BB2Node node = new BB2Node(); //新建一个BB2Node对象
            node.setUserObject(data); //将data的值作为该node的userobject
            //该data是Part还是Tool
            if(!isPrint){
                String pn; //part number
                String pa; //part type
                String vendorId;
                
                // Any entry that is not a PartVendorVO is treated as a ToolVendorVO.
                if(data instanceof PartVendorVO){ //该VO是PartVendorVO时
                    PartVendorVO vo = (PartVendorVO) data;
                    pn = vo.getPk().getPartNumber();
                    pa = vo.getPk().getPartType();
                    vendorId = vo.getVendorId();
                }else{
                    ToolVendorVO vo = (ToolVendorVO) data;
                    pn = vo.getPk().getPartNumber();
                    pa = vo.getPk().getPartType();
                    vendorId = vo.getVendorId();
                }
                try {
                    // The lookup uses the part source fixed in the constructor, not one derived
                    // from the type of the value object.
                    Collection list = EngServerActionManager.getInstance().getVendorQtyPrices(new BB2Part(pn, pa, partFrom), vendorId); //获取对应的VendorQtyPriceVO对象
                    // A vendor with no price breaks gets the "add" text, so the link invites
                    // creating the first break.
                    if (ClientUtil.isNullObject(list)) {
                        node.putClientProperty(Property, AddQtyPrice); //让这个node在Property属性里存上AddQtyPrice
                    } else {
                        node.putClientProperty(Property, QtyPrice); //让这个node在Property属性里存上QtyPrice
                    }
                } catch (ServerActionException e) {
                    // If the lookup fails, the label is left unset but the node is still added
                    // below.
                    ClientUtil.showException(this, e);
                }
            }
            
            // Every non-null entry becomes a row, in print mode as well.
            getDataBox().addElement(node); //将node放入databox里
        }
    }

    /**
     * This does nothing unless the grid was built checkable. false switches the selection column
     * to checkboxes headed RFQ, which allow several picks; true restores single-choice radio
     * buttons headed PO. packColumns then resizes the columns after the header text changes.
     */
    public void setSingleCheck(boolean param) {
        if(!isCheckable)
            return;  
        if (!param) //多选时使用复选框（RFQ），否则使用单选（PO）
            getColumnByName("HyperElementTable.Select").setRenderer(new twaver.table.renderer.BooleanRenderer()).setEditor(new BooleanEditor()).setDisplayName(PurchasingUtil.getString("WorkSheetUIVendorPane.RFQ"));
        else
            getColumnByName("HyperElementTable.Select").setRenderer(new RadioCellRenderer()).setEditor(new RadioCellEditor()).setDisplayName(PurchasingUtil.getString("WorkSheetUIVendorPane.PO"));
        packColumns();
        
    }

    private String partFrom; //零件来源
    
    private boolean isCheckable;

    private boolean isPrint;

    /**
     * Link renderer for the quantity-price column; a click opens the price-break tab for that
     * row's vendor.
     */
    public static class QtyPriceRenderer extends CenteredHyperRenderer implements
            CustomRenderer {
        @Override
        public void actionPerformed(Component comeIn, Object object) {
            String pn;
            String pa;
            String vendorId;
            boolean isTool; //是否是工具
            boolean add = false;
            if (object instanceof PartVendorVO) { //传入的object是不是PartVendorVO类
                PartVendorVO vo = (PartVendorVO) object;
                pn = vo.getPk().getPartNumber();
                pa = vo.getPk().getPartType();
                vendorId = vo.getVendorId();
                isTool = false; //该零件不是工具
            } else {
                ToolVendorVO vo = (ToolVendorVO) object;
                pn = vo.getPk().getPartNumber();
                pa = vo.getPk().getPartType();
                vendorId = vo.getVendorId();
                isTool = true; //该零件是工具
            }
            try {
                // Here the part source comes from the type of the value object, whereas setData
                // uses the grid's constructor setting.
                String partFrom = isTool ? "TOOL ROOM"
                    : "INVENTORY";
                Collection list = EngServerActionManager.getInstance().getVendorQtyPrices(
                        new BB2Part(pn, pa, partFrom), vendorId);//获取对应的VendorQtyPriceVO对象
                // A vendor with no breaks opens straight into edit mode so the first break can be
                // added. For example, a vendor with zero breaks opens for editing, while one with
                // three opens for viewing.
                if (ClientUtil.isNullObject(list)) { //还没有数量价格时
                    add = true; //直接以编辑模式打开
                }
            } catch (ServerActionException e) {
                // If the lookup fails, add stays false and the tab opens in view mode.
                ClientUtil.showException(this, e);
            }
            // Each click builds and shows a new tab.
            QtyPriceUI ui = new QtyPriceUI((HyperElementTable)comeIn, add, isTool);
            ui.setVO(object);
            AbstractMainUI.getInstance().showTab(ui);
        }

    }
    
    //供应商数量价格表界面
    public static class QtyPriceUI extends ClientUI implements DetailUI {
          Object vo; //供应商VO
          String pn;  //part number
          String pa;  //part type
          String id;  //vendor id
          String partFrom; //零件来源
          String currency; //货币单位号
          HyperElementTable table = new HyperElementTable(); //存供应商数量价格的表格
          ButtonPane windowButtonPane; //底下的按钮面板
          /**
           * Value objects edited but not yet sent to the server. Because this is a set, repeated
           * edits to one row queue a single update.
           */
          HashSet<VendorQtyPriceVO> modifiedSet = new HashSet<VendorQtyPriceVO>(); //已修改的VendorQtyPriceVO集合
          boolean isUpdate; //是否为编辑模式
          final boolean isTool; //该零件是不是工具
          HyperElementTable vendorTable; //供应商列表
  
          /**
           * isDate is the edit-mode flag. It sets isUpdate and makes from-qty, to-qty, price and
           * discount editable; item and currency are always read-only.
           */
          public QtyPriceUI(HyperElementTable et, boolean isDate, boolean isTool) {     	 
              this.isUpdate = isDate; //定义是视图还是修改
              this.isTool = isTool;
              this.vendorTable = et;
              this.partFrom = isTool ? "TOOL ROOM"
                  : "INVENTORY";
              ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
              // The item column holds the key's sequence number; addAction asks the table for the
              // next one through "pk.jj".
              att.add(HyperElementTable.createClientProperty("bb2.pk.jj", EngineeringUtil.getString("PartVendorTable.Item"), false,// Item，不可修改
                  new CenteredRenderer()));
                        att.add(HyperElementTable.createClientProperty("bb2.fromQty", EngineeringUtil
                      .getString("PartVendorTable.QuantityFrom"), isDate,// 数量范围
                      new RightRenderer()));
              att.add(HyperElementTable.createClientProperty("bb2.toQty", EngineeringUtil
                      .getString("PartVendorTable.QuantityTo"), isDate, // 数量范围
                      new RightRenderer()));
            att.add(HyperElementTable.createClientProperty("bb2.price",
                EngineeringUtil.getString("PartVendorTable.Price"), isDate, BB2Node.class,// Price
                new ControlledDecimalRenderer(), BB2BigDecimalEditor.class.getName()
                        + "@true|" + CompanySettingsUtil.getDecimalLength()));
            att.add(HyperElementTable.createClientProperty("bb2.discount",
                    EngineeringUtil.getString("PartVendorTable.Discount"), isDate, // Discount
                    new RightRenderer())); 
            att.add(HyperElementTable.createClientProperty("bb2.currency",
                EngineeringUtil.getString("PartVendorTable.Currency"), false, String.class, // Currency
                new CenteredRenderer(), CurrencyEditor.class.getName()));
            table.registerElementClassAttributes(BB2Node.class, att);
            table.initExtendColumn();
            
            table.setEditable(isDate);
            // Only changes whose name starts with "CP:bb2." are recorded, which matches the keys
            // of the columns registered above. Each such change adds the row's VendorQtyPriceVO to
            // modifiedSet for the next doSave.
            table.getDataBox().addElementPropertyChangeListener( //监听表格的属性变化
            new PropertyChangeListener() {
      
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
              if (evt.getPropertyName().startsWith("CP:bb2.")) { //属性发生变化时就将该行的VO加进修改集合中，以便保存
              	modifiedSet.add((VendorQtyPriceVO)((BB2Node)evt.getSource()).getUserObject());
              }
            }
            });
  
          JPanel panel = new JPanel(new BorderLayout()); //整体用边界式布局
          JPanel tablePanel = new JPanel(new BorderLayout());//里面放表格内容采用边界式布局
          panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10)); //设定空边框
          tablePanel.add(new JScrollPane(table)); //把表格放进默认的滚动条面板里
          add(panel); //添加面板到该UI里
          // In view mode the only action wired here is Edit.
          if (!isUpdate) {//不可编辑
          	//查看模式下的按钮
              windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh@false,edit|close");
              //为编辑按钮添加action
              windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
              @Override
              public void actionPerformed(ActionEvent e) {
                  // Edit opens a second tab in edit mode for the same vendor and grid. This
                  // handler does not close the view tab.
                  QtyPriceUI ui = new QtyPriceUI(vendorTable, true, isTool); //以编辑模式打开
                  ui.setVO(vo);
                  AbstractMainUI.getInstance().showTab(ui);
              }
            });
          }else{//可编辑
            panel.setBackground(Color.red); //更改颜色
            //按钮右对齐
            JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
            
            //增加、删除按钮
            AddButton btnAdd = new AddButton();
            // Add and delete each save pending edits first, then reload the rows from the server.
            btnAdd.addActionListener(new ActionListener() { //确认添加按钮
                @Override
                public void actionPerformed(ActionEvent e) {
                    addAction();
                }
            });
            DeleteButton btnDelete = new DeleteButton();
            btnDelete.addActionListener(new ActionListener() {//确定删除按钮
                @Override
                public void actionPerformed(ActionEvent e) {
                    deleteAction();
                }
            });
            
            
            buttonPanel.add(btnAdd);
            buttonPanel.add(btnDelete);
            table.setDeleteButton(btnDelete);
            tablePanel.add(buttonPanel, BorderLayout.SOUTH);

            // In edit mode the OK button is wired here, and it saves through okAction.
            windowButtonPane = ButtonPaneFactory.createStandardEditUIButtonPane();
            windowButtonPane.getOkButton().addActionListener( //底下的ok按钮
              new ActionListener() {
                  @Override
                  public void actionPerformed(ActionEvent e) {
                  okAction();
                }
            });
          }

            // Edit mode places the buttons in a FreeUpdateButtonPane at the south of the tab; view
            // mode puts them under the table inside the panel.
            if(isUpdate){//编辑模式
            	
              //UI的创建
              FreeUpdateButtonPane buttonPane = new FreeUpdateButtonPane(); //编辑模式下的按键组合
              setLayout(new BorderLayout());//边界式布局
              panel.setBorder(new FreeUpdateBorder());
              buttonPane.add(windowButtonPane); //给按键组里添加按键
              add(panel); //添加面板
              panel.add(tablePanel); //表格内容放整体里面，采用边界式布局
              add(buttonPane, BorderLayout.SOUTH); //按键组放在最下面
            }else{
              windowButtonPane.setBorder(null); 
              panel.add(tablePanel); //查看模式
              panel.add(windowButtonPane, BorderLayout.SOUTH); //windowButtonPane是放在下面的
            }
              ClientUtil.setupWindow(this);
            ClientUtil.setOpaque(windowButtonPane, false); //使windowButtonPane透明
        }

          /**
           * Copies the key fields that initData and later server calls rely on, then loads the
           * rows. The currency is kept so that new breaks inherit the vendor's currency.
           */
          public void setVO(PartVendorVO vo) {
              this.vo = vo; //VO就是VALUEOBJECT
              pn = vo.getPk().getPartNumber(); //part number
              pa = vo.getPk().getPartType(); //part type
              id = vo.getVendorId(); //vendor id
              currency = vo.getVendorCurrency(); //货币单位号
              initData();
          }

          public void setVO(ToolVendorVO vo) {
              this.vo = vo;
              pn = vo.getPk().getPartNumber();
              pa = vo.getPk().getPartType();
              id = vo.getVendorId();
              currency = vo.getVendorCurrency();
              initData();
          }

      /**
       * Dispatches on the runtime type. Any other value is ignored, so the tab stays empty and
       * without a title.
       */
      public void setVO(Object vo){
          if(vo instanceof PartVendorVO){
              setVO((PartVendorVO)vo);
          }else if(vo instanceof ToolVendorVO){
              setVO((ToolVendorVO)vo);
          }
      }
    
      /**
       * Pending edits are cleared before reloading so that value objects from the previous load
       * are never saved. The title includes the vendor id and differs between view and edit mode.
       */
      private void initData() {
          modifiedSet.clear();
          if(isUpdate){
              this.setTitle(EngineeringUtil.getString("PartVendorTable.UpdateQuantityPriceofVendor", id));  //更新供应商数量价格表
          }else{
              this.setTitle(EngineeringUtil.getString("PartVendorTable.QuantityPriceofVendor", id)); //供应商数量价格表
          }
          Collection list = null;
        try {
            // If this lookup fails, installTableData is skipped and the table keeps whatever it
            // showed before.
            list = EngServerActionManager.getInstance().getVendorQtyPrices(new BB2Part(pn, pa, partFrom), id);
            table.installTableData(list);
          } catch (ServerActionException e) {
              ClientUtil.showException(this, e);
          }
      }

      /**
       * No lookup by text is supported; retrieveVO returns the held vendor object whatever key it
       * is given.
       */
      @Override
      public Object getLookUpPK(String text) {
        return null;
      }

      @Override
      public Object retrieveVO(Object key) throws ServerActionException {
          return vo;
      }
    

    /**
     * Nothing happens when no row is selected. Pending edits are saved first because the reload
     * below replaces every node. Selected rows are deleted one call each, and a failure is shown
     * while the loop moves on; for example, selecting rows 0 and 2 makes two delete calls.
     */
    private void deleteAction() { //删除按钮的处理
      if(table.getSelectedRowCount() == 0)
          return;  
      doSave(); //对数量价格集合里的修改进行保存
      int[] selectedRows = table.getSelectedRows(); //得到选中的所有行
      for (int i = 0; i < selectedRows.length; i++) {
            VendorQtyPriceVO selectedVO = (VendorQtyPriceVO) table.getElementByRowIndex(selectedRows[i]).getUserObject();//找出选中行的VO
            try {
                EngServerActionManager.getInstance().deleteVendorQtyPrice(selectedVO.getPk());//删除该VO
            } catch (ServerActionException e) {
                ClientUtil.showException(this, e);
            }
      }
          Collection list = null;
          try {
            // If this reload fails, list stays null and is still passed on to the label choice and
            // to installTableData.
            list = EngServerActionManager.getInstance().getVendorQtyPrices(new BB2Part(pn, pa, partFrom), id);//删除之后重新获取数量价格，用来更新供应商表格
            } catch (ServerActionException e) {
              ClientUtil.showException(this, e);
            }
          // The owning vendor row is found by its vendor VO in the vendor table. If no row holds
          // that VO any more, no label is written.
          Element vendorRow = findVendorRow(); //该数量价格表所属的供应商行
          if (vendorRow != null)
            vendorRow.putClientProperty( //没有数量价格时显示"增加数量报价"，否则显示"数量价格"
                      PartVendorTable.Property,
                  ClientUtil.isNullObject(list)?EngineeringUtil.getString("PartVendorTable.2AddQtyPrice"):EngineeringUtil.getString("PartVendorTable.Column.QtyPrice"));
            table.installTableData(list); //重新装载数量价格表
    }


    /**
     * Saves pending edits, then creates the next break on the server and reloads. The new break
     * copies the last row's upper quantity into both bounds; for example, a last row of 100 to 500
     * gives a new row of 500 to 500. The first break gets no quantities set here.
     */
    private void addAction() {//数量价格表中增加一行
        try {
        	doSave();//保存价格表上的所有变动
            int index = table.getRowCount(); //看有多少行
            VendorQtyPriceVO vqpVO = null;
            if (index > 0) {
              vqpVO = (VendorQtyPriceVO) table.getElementByRowIndex(index - 1).getUserObject(); //最后一行的VO
            }
            VendorQtyPriceVO vo = new VendorQtyPriceVO(); 
            // The next item number comes from the table's "pk.jj" values and is converted to a
            // Byte for the key.
            VendorQtyPricePK pk = new VendorQtyPricePK(pn, pa, partFrom, id, new Byte(table.getNextItemNumber("pk.jj", 3)));
            vo.setPk(pk);
            vo.setCurrency(currency); //设定货币单位
            if (vqpVO != null) {
                vo.setFromQty(vqpVO.getToQty()); //设置起始数字是上一个VO的结束数字
                vo.setToQty(vqpVO.getToQty()); //将结束数字同样设置为上个VO的结束数字
            }
            
            // The break is stored on the server at once. If that call fails, the catch below skips
            // the label update and the reload.
            EngServerActionManager.getInstance().addVendorQtyPrice(vo);//调用相关服务器action，将该vo增加进服务器里面
            
            
            BB2Node node = new BB2Node();
            node.setUserObject(vo); //vo存到节点中
            
            //得到更新的VendorQtyPriceVO类
            Collection list = EngServerActionManager.getInstance().getVendorQtyPrices(new BB2Part(pn, pa, partFrom), id);
            
            //更新该数量价格表所属供应商行里的属性Property
            Element vendorRow = findVendorRow();
            if (vendorRow != null)
                vendorRow.putClientProperty(PartVendorTable.Property,
                  ClientUtil.isNullObject(list)?EngineeringUtil.getString("PartVendorTable.2AddQtyPrice"):EngineeringUtil.getString("PartVendorTable.Column.QtyPrice"));
            //重新设置一遍供应商数量价格表
            table.installTableData(list);
          } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
          }
      }
    

    /**
     * If any update in doSave failed, modifiedSet is not cleared and the tab stays in edit mode.
     * Otherwise a fresh view-mode tab is shown for the same vendor.
     */
    private void okAction() { //保存后回到查看模式
         doSave(); //先保存一遍
         if (!modifiedSet.isEmpty()) //未全部保存时留在编辑模式
             return;
         QtyPriceUI ui = new QtyPriceUI(vendorTable, false, isTool); //构建一个新的UI
         ui.setVO(vo); //导入当前的VO
         AbstractMainUI.getInstance().showTab(ui); //换UI
    }
    
    /**
     * Scans the vendor grid for the row whose user object equals this tab's vendor object, by
     * equals rather than identity. It returns null when vo is null or when no row matches.
     */
    private Element findVendorRow() { //找出该数量价格表所属的供应商行
        for (Iterator it = vendorTable.getDataBox().getAllElements().iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (vo != null && vo.equals(element.getUserObject()))
                return element;
        }
        return null;
    }

    /**
     * Sends each pending update in turn and clears the set only after all succeed. If one fails,
     * the loop stops there, and every entry, including the ones already sent, stays queued for the
     * next call.
     */
    private void doSave(){ //保存所有已修改的数量价格
        try {
          Iterator<VendorQtyPriceVO> it = modifiedSet.iterator();//首先获取所有更新点
          while(it.hasNext()){
              VendorQtyPriceVO modifiedVO = it.next(); //拿到当前更新点
              EngServerActionManager.getInstance().updateVendorQtyPrice(modifiedVO); //然后去更新数量价格表
          }
          modifiedSet.clear();
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
    }
    }
    
    //以一位小数显示数字的渲染器
    public static class NumberWithOneRenderer extends DefaultTableCellRenderer{
          
      public NumberWithOneRenderer(){
              super();
              this.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
          }
          @Override
              public Component getTableCellRendererComponent(JTable table, Object value,
                      boolean isSelected, boolean hasFocus, int row, int column) {
              super.getTableCellRendererComponent(table, value, isSelected, hasFocus,row, column); 
              // Values that are not numbers keep the text set by the default renderer above, and
              // their tooltip is left unchanged.
              if(value instanceof Number){
              Number number = (Number)value;
              String num = ClientUtil.getNumberString(number, 1);
              this.setText(num);
              this.setToolTipText(num);
              }
              return this;
          }
      }

}
