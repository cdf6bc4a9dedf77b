/*
 * Shows a BOM as an editable tree table where each node gets price, discount and comments columns,
 * and sends the chosen nodes to one vendor contract as price items. The constructor builds the
 * table from the column list of initTable and registers two listeners before setting the root. One
 * listener gives each added node a zero price, a zero discount, empty comments and the selected
 * state. The other puts back the old discount whenever a new one falls outside 0 to 100. When OK
 * is pressed, add() turns every selected node into a VendorContractPriceItemVO, sends them all in
 * one server call, then closes the window and refreshes the owning item list.
 */
package bb.gui.pur.vcp;

import bb.common.BillWithPartInfoResult;
import bb.common.VendorContractPriceItemPK;
import bb.common.VendorContractPriceItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomTTreeTable;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TableLayout;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.TraceableRenderer;
import bb.gui.swing.renderer.WIRenderer;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.ElementAttribute;
import twaver.TWaverUtil;

/**
 * <p>
 * 添加BOM到合同价格的UI
 * </p>
 */
public class AddBOMToVendorContractPriceUI extends ClientUI {
    /* 主UI界面 */
    JPanel mainPane = new JPanel(new BorderLayout());

    /* 按钮设定 */
    ButtonPane windowButtonPane =
            ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");

    /* 显示BOM的列表 */
    BomTTreeTable table;

    /* 显示VendorContractPriceItemListUI的引用变量 */
    VendorContractPriceItemListUI listUI;

    /* 选定的合同号 */
    String contractNumber;

    /* 选定的合同名称 */
    String contractName;

    /**
     * The contract number and name are only shown in the header panes; the values sent to the
     * server come from the contractNumber and contractName fields.
     */
    JLabel lbContractNumber =
            new JLabel(SalesUtil.getString("ContractPriceUIGeneralPane.ContractNumber"));
    JLabel lbContractName =
            new JLabel(SalesUtil.getString(
                    "ContractPriceUIGeneralPane.ContractName"));
    DisplayTextField txtContractNumber = new DisplayTextField();
    DisplayTextField txtContractName = new DisplayTextField();
    /**
     * A GridLayout built with no arguments puts the two header panes side by side in one row.
     */
    JPanel infoPane = new JPanel(new GridLayout());
    JPanel contractNumberPane = new JPanel(new TableLayout());
    JPanel contractNamePane = new JPanel(new TableLayout());
    /**
     * Re-entry guard for the property listener. Putting back the old discount fires another
     * property change, and this flag makes that nested call return at once.
     */
    boolean isUpdate = false;

    /**
     * 构造方法：组装界面
     *
     * @param bill 选定的BOM对象
     * @param listUI VendorContractPriceItemListUI
     * @param contractNumber String
     * @param contractName String
     */
    public AddBOMToVendorContractPriceUI(BillWithPartInfoResult bill,
                                         VendorContractPriceItemListUI listUI,
                                         String contractNumber,
                                         String contractName) {
        // The item list is kept so that add() can refresh it once the items are stored.
        this.listUI = listUI;
        this.contractNumber = contractNumber;
        this.contractName = contractName;
        txtContractNumber.setText(contractNumber);
        txtContractName.setText(contractName);

        // The same static column list is passed to the table, so the keys "price", "discount" and
        // "comments" used below must match the names in initTable.
        table = new BomTTreeTable(initTable(), false);
        table.setEditable(true);

        table.getTree().setTTreeSelectionMode(1);
        // 添加list监听器，给新建的元素加入属性
        table.getDataBox().addDataBoxListener(new DataBoxListener() {
            // Each new node starts with price 0, discount 0, empty comments and selected. add()
            // then finds a BigDecimal or String under every key it casts, and every node is sent
            // unless the user deselects it.
            public void elementAdded(DataBoxEvent event) {
                event.getElement().putClientProperty("price",
                        new BigDecimal(0.0));
                event.getElement().putClientProperty("discount",
                        new BigDecimal(0.0));
                event.getElement().putClientProperty("comments", "");
                event.getElement().setSelected(true);
            }

            public void elementsCleared(DataBoxEvent event) {
            }

            public void elementRemoved(DataBoxEvent event) {
            }
        });

        //处理table单元格编辑时发生的验证
        table.getDataBox().addElementPropertyChangeListener(new
                PropertyChangeListener() {
            // Every property change on any node comes through here, but only a change to
            // "discount" is checked. Price and comments are not checked.
            public void propertyChange(PropertyChangeEvent evt) {
                if (isUpdate) {
                    return;
                }
                isUpdate = true;
                try {
                String propertyName = TWaverUtil.getPropertyName(evt);
                if ("discount".equals(propertyName)) {

                    // The new value is cast to BigDecimal, so the discount cell has to hold
                    // BigDecimal values, as elementAdded seeds them.
                    BB2Node unit = (BB2Node) evt.getSource();
                    java.math.BigDecimal dis = (java.math.BigDecimal) evt.
                            getNewValue();

                    // The accepted range is 0 to 100 inclusive, where TEN times TEN gives 100. For
                    // example, 100 and 0 stay, while 120 or -5 are rejected.
                    if (dis.compareTo(java.math.BigDecimal.ZERO) < 0 ||
                        dis.compareTo(java.math.BigDecimal.TEN.multiply(java.math.
                            BigDecimal.TEN)) > 0) {
                        // Putting back the old value fires another change event, which returns at
                        // once because isUpdate is still true. The message is shown only after the
                        // value has been restored.
                        unit.putClientProperty("discount", evt.getOldValue());
                        CommonUI.showMessage(AddBOMToVendorContractPriceUI.this,
                                GeneralUtil.getString(
                                        "DiscountTextField.Needtoinputdiscountnumber"));
                    }
                }
                } finally {
                    // The flag is cleared on every exit, including when the cast above throws.
                    isUpdate = false;
                }
            }
        });

        // The root is set after both listeners are registered, so any nodes that setRoot adds to
        // the data box get the defaults and the selection.
        table.setRoot(bill, false);
        ClientUtil.setupWindow(this);
        // init() runs after setupWindow and before the title is set. It adds the panes to this
        // window and wires the OK button.
        init();
        this.setTitle(SalesUtil.getString(
                "AddBOMToContractPriceUI.AddBOMToCustomerConstractPrice"));
    }

    /**
     * 组装各子元素
     */
    private void init() {
        this.add(mainPane);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(infoPane, BorderLayout.NORTH);
        infoPane.add(contractNumberPane);
        contractNumberPane.add(lbContractNumber);
        contractNumberPane.add(txtContractNumber);
        infoPane.add(contractNamePane);
        contractNamePane.add(lbContractName);
        contractNamePane.add(txtContractName);
        // Added without a constraint, the scrolled table takes the center of mainPane's
        // BorderLayout, below the header panes in NORTH.
        mainPane.add(new JScrollPane(table));
        // Only the OK button gets a listener here, and it calls add().
        windowButtonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                add();
            }
        });
    }

    /**
     * 点击"确定"按钮时触发的事件
     * 添加选定的BOM到合同
     */
    private void add() {
        // The selection model is the source of truth: nodes seeded as selected and still selected
        // are sent, and nodes the user deselected are left out.
        Collection col = table.getDataBox().getSelectionModel().
                         getAllSelectedElement();
        // With nothing selected, a message is shown, nothing is sent and the window stays open.
        if (col.isEmpty()) {
            CommonUI.showMessage(this,
                                 SalesUtil.getString(
                                         "AddBOMToContractPriceUI.NoSelection"));
            return;
        }
        ArrayList vector = new ArrayList();

        Iterator itr = col.iterator();
        BB2Node unit = null;
        VendorContractPriceItemVO tmp = null;
        VendorContractPriceItemPK pk = null;
        while (itr.hasNext()) {
            unit = (BB2Node) itr.next();
            tmp = new VendorContractPriceItemVO();
            pk = new VendorContractPriceItemPK();
            tmp.setPk(pk);
            pk.setContractNumber(contractNumber);
            // The item key is this contract's number plus the node's part number and part type. If
            // the same part is selected at two places in the tree, two items with the same key are
            // built.
            pk.setPartNumber(unit.getName());
            pk.setPartType( (String) unit.
                           getClientProperty("bb2.partPk.partType"));
            tmp.setContractName(contractName);
            // Price and discount are read from the client properties edited in the table, which
            // elementAdded seeded with zero.
            tmp.setListPrice( (BigDecimal) unit.getClientProperty(
                    "price"));
            tmp.setDiscount( (BigDecimal) unit.getClientProperty(
                    "discount"));
            tmp.setComments( (String) unit.getClientProperty("comments"));
            vector.add(tmp);
        }

        try {
            // All items are sent in one call. If it fails the exception is shown and the window
            // stays open so the entries can be sent again.
            PurchasingServerActionManager.getInstance().addVendorContractPriceItems(vector);
        } catch (ServerActionException e) {
            // On a server error, return keeps the window and the edited values, so that dispose
            // and refresh are skipped.
            ClientUtil.showException(this, e);
            return;
        }
        // dispose comes before refresh, so the list reloads after this window is gone, once the
        // server call has succeeded.
        this.dispose();
        listUI.refresh();
    }

    /**
     * 创建BOM表格的自定义属性列
     * @return List 属性列表
     */
    public static List<ElementAttribute> initTable() {
        // The first three columns are created with the editable flag true. Every later column is
        // read-only and shows node properties whose keys start with "bb2.".
        ArrayList<ElementAttribute> v = new ArrayList<>();
        // The price column uses a BigDecimal editor. Its spec string joins the editor class name,
        // "@true|" and the company's decimal length from CompanySettingsUtil.
        ElementAttribute att = HyperElementTable.createClientProperty(
                "price",
                EngineeringUtil.getString("BomNode.ContractListPrice"),
                true, java.math.BigDecimal.class,
                new ControlledDecimalRenderer(),
                BB2BigDecimalEditor.class.getName() + "@" + true + "|" +
                CompanySettingsUtil.getDecimalLength());
        att.setMinPackWidth(60);
        v.add(att);
        // The discount column is given only a renderer, with no value class or editor. The
        // property listener still casts its new values to BigDecimal.
        att = HyperElementTable.createClientProperty("discount",
                                                     EngineeringUtil.
                getString("BomNode.Discount"),
                true, new RightRenderer());
        att.setMinPackWidth(60);
        v.add(att);
        // The comments column uses an overload with a trailing true, which the price and discount
        // columns do not use.
        att = HyperElementTable.createClientProperty("comments",
                EngineeringUtil.
                getString("BomNode.Comments"), true,
                new RightRenderer(), true);
        v.add(att);
        // The part number column reads the node's "bb2.partPk" property. add() takes the part type
        // from "bb2.partPk.partType" on the same node.
        v.add(HyperElementTable.createClientProperty("bb2.partPk",
                EngineeringUtil.getString(
                                          "BomTreeTableModel.Column.PartNumber"),
                false, new PartRenderer()));
        v.add(HyperElementTable.createClientProperty("bb2.billItemPk.billItemNumber",
                EngineeringUtil.getString(
                                          "BomTreeTableModel.Column.Item"),
                false, new CenteredRenderer()));

        v.add(HyperElementTable.createClientProperty(
                "bb2.bill",
                EngineeringUtil.getString(
                "BomTreeTableModel.Column.BOM"),
                false, new BOMRenderer()));
        v.add(HyperElementTable.createClientProperty(
                "bb2.drawing",
                EngineeringUtil.getString(
                "BomTreeTableModel.Column.DWG"),
                false, new DwgRenderer()));
        v.add(HyperElementTable.createClientProperty(
                "bb2.revision",
                EngineeringUtil.getString(
                "BomTreeTableModel.Column.Revision"),
                false, new RevRenderer()));
        v.add(HyperElementTable.createClientProperty(
                "bb2.detectionStandard",
                EngineeringUtil.getString(
                "PartBasicInfo.DetectionStandard"), false,
                new TraceableRenderer()));
        v.add(HyperElementTable.createClientProperty(
                "bb2.wi",
                EngineeringUtil.getString(
                "BomTreeTableModel.Column.WI"), false,
                new WIRenderer()));
        v.add(HyperElementTable.createClientProperty(
                "bb2.partUnit",
                EngineeringUtil.getString(
                "BomTreeTableModel.Column.Unit"), false,
                new CenteredRenderer()));
        // This key builds a bb.gui.base.WeightUnit from the node's weight and weightUnit values,
        // shown in one column.
        v.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.gui.base.WeightUnit(java.lang.Float,java.lang.String):weight+weightUnit",
                EngineeringUtil.getString(
                "BomTreeTableModel.Column.WT_unit"), false,
                new RightRenderer()));
        // The description column has no renderer and ends with a boolean flag, as the comments
        // column does.
        v.add(HyperElementTable.createClientProperty(
                "bb2.description",
                EngineeringUtil.getString(
                "BomTreeTableModel.Column.Description"), false,
                true));
        return v;
    }
}
