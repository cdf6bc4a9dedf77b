/*
 * Shows order approvals as a tree table in which each approval row has one child row covered by a
 * panel that holds an embedded table of that approval's items. setRoot builds, for each approval,
 * a parent BB2Node and an AccessoryElement that wraps the panel, and it adds the panel as a real
 * child component of this table. Every paint then runs packAllRows and doAllViewLayout: the first
 * sets each accessory row's height to its panel's preferred height, and the second moves the panel
 * over that row across all columns. A tree-will-expand listener shows or hides the panel as its
 * parent row expands or collapses. Only the tree column is always editable; columns 7 and 8 are
 * editable only on rows whose column 1 holds "WAITING".
 */
package bb.gui.wo.workorder.orderapproval;

import bb.common.BB2DoubleString;
import bb.common.OrderApprovalVO;
import bb.gui.base.BB2Node;
import bb.gui.base.ControlledDecimalPriceAndTotal;
import bb.gui.base.GeneralUtil;
import bb.gui.base.QtyAndQty;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.OrderActionRenderer;
import bb.gui.swing.QtyAndQtyRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.editor.DoubleButtonEditor;
import bb.gui.swing.renderer.DoubleButtonRenderer;
import bb.gui.swing.renderer.DoubleDateRenderer;
import bb.gui.swing.renderer.DoubleStringRenderer;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.tree.ElementNode;

public class OrderApprovalTreeTable extends HyperTTreeTable {

    /**
     * Data box of this tree table, taken in init; setRoot adds every parent and accessory element
     * to it, so init must run first, as the constructor ensures.
     */
    private TDataBox box;

    /**
     * Static, so it is shared by all instances; it is passed as the editable flag of each
     * sub-table's quantity, cost, discount, tax-rate and date columns.
     */
    private static boolean isEditable = false;

    /**
     * Keeps only the sub-table built last; each pass of the setRoot loop replaces it.
     */
    private HyperElementTable subTable = null;

    /**
     * Registers the parent-row columns for BB2Node before init sets BB2Node as the element class
     * and builds the rest.
     */
    public OrderApprovalTreeTable() {
        registerElementClassAttributes(BB2Node.class, getTableAttributes());
        init();
    }

    /**
     * Appends to the data box without clearing it, so a second call adds a second set of rows. The
     * order type picks the sub-table columns, and each list entry is cast to OrderApprovalVO.
     */
    public void setRoot(Collection<OrderApprovalVO> list, String orderType) {
        OrderApprovalVO vo;
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            vo = (OrderApprovalVO)iter.next();
            BB2Node node = new BB2Node();
            node.setUserObject(vo);
            // Calls toString on getIi(), so an approval with a null ii throws here.
            node.setName(vo.getIi().toString());
            box.addElement(node);

            // Each approval gets its own sub-table, with columns chosen by orderType, red grid
            // lines, a red border and 50-pixel rows.
            subTable = new HyperElementTable(getSubTableAttributes(orderType));
            subTable.setGridColor(Color.red);
            subTable.setBorder(BorderFactory.createLineBorder(Color.red));
            subTable.setRowHeight(50);

            subTable.installTableData(vo.getItems());

            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());
            // The sub-table is not inside a JScrollPane, which would normally show its header, so
            // the header is placed in the panel's north area by hand.
            panel.add(subTable.getTableHeader(), BorderLayout.NORTH);
            panel.add(subTable);
            // The panel becomes a child component of this tree table, not cell content; its bounds
            // are set on every paint by doAllViewLayout.
            add(panel);

            AccessoryElement ae = new AccessoryElement(panel);
            ae.setName("");
            // The accessory shares the parent's approval object, so both rows refer to the same
            // data.
            ae.setUserObject(vo);

            // addChild links the accessory under its approval in the tree, and addElement
            // registers it in the box as well.
            node.addChild(ae);
            box.addElement(ae);
        }
        // Column widths are packed once, after all rows exist.
        packColumns();
    }

    /**
     * Row heights and panel bounds are redone after each paint. packAllRows changes only heights
     * that differ, so a layout that has settled causes no more height changes.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        packAllRows();
        doAllViewLayout();
    }

    /**
     * Walks the current rows and, for each accessory row, sets the row to its panel's preferred
     * height. Example: a row 34 pixels high whose panel prefers 180 becomes 180 high. A preferred
     * height of 0 is raised to 1, because JTable rejects row heights below 1.
     */
    public void packAllRows() {
        for (int row = 0; row < getRowCount(); row++) {
            Element e = getElementByRowIndex(row);
            if (e instanceof AccessoryElement) {
                int rowHeight = getRowHeight(row);
                Dimension prefD = ((AccessoryElement)e).getView().getPreferredSize();
                if (rowHeight != prefD.height) {
                    setRowHeight(row, prefD.height < 1 ? 1 : prefD.height);
                }
            }
        }
    }

    /**
     * Gives each visible accessory panel the bounds of its whole row: column 0's cell rectangle,
     * widened by every other column's width, then moved 4 pixels right and narrowed by 4. Example:
     * column 0 at x=0 and 150 wide, with further columns 100 and 200 wide, gives x=4 and width
     * 446. Hidden panels, those of collapsed parents, are skipped.
     */
    private void doAllViewLayout() {
        AccessoryElement accessoryE;
        JComponent comp;
        int cc;
        Rectangle rect;
        int rowCount = getRowCount();
        for (int row = 0; row < rowCount; row++) {
            Element e = getElementByRowIndex(row);
            if (e instanceof AccessoryElement) {
                accessoryE = (AccessoryElement)e;
                comp = accessoryE.getView();
                if (accessoryE.getView().isVisible()) {
                    // false excludes the intercell spacing from the rectangle, so the panel does
                    // not cover the grid gap.
                    rect = getCellRect(row, 0, false);
                    cc = getColumnCount();
                    // Starts at 1 because column 0's width is already in rect.
                    for (int i = 1; i < cc; i++) {
                        rect.width += getColumnModel().getColumn(i).getWidth();
                    }
                    if (!comp.getBounds().equals(rect)) {
                        rect.x += 4;
                        rect.width -= 4;
                        accessoryE.getView().setBounds(rect);
                    }
                }
            }
        }
    }

    /**
     * Hides the tree root, so each approval shows as a top-level row. It sets 34 pixels as the
     * default row height, which packAllRows later overrides for accessory rows, and labels the
     * tree column.
     */
    private void init() {
        box = this.getDataBox();
        getTree().setRootVisible(false);
        setElementIconGenerator();
        setElementClass(BB2Node.class);
        setRowHeight(34);
        initExtendColumn();
        getColumnByName("table.column.tree").setDisplayName(WorkOrderUtil.getString("OrderApprovalListUI.ii"));
        // Collapsing a row does not hide a child component of the table, so this listener hides
        // the panel on collapse and shows it again on expand. Both methods assume the node's first
        // child is its AccessoryElement. A node with no children throws NoSuchElementException,
        // and one whose first child is another type throws ClassCastException.
        getTree().addTreeWillExpandListener(new TreeWillExpandListener() {
                public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
                    BB2Node accessoryE;
                    JComponent comp;
                    // Only paths that end in an ElementNode are handled; for any other path the
                    // panel is left as it is.
                    if (event.getPath().getLastPathComponent() instanceof ElementNode) {
                        accessoryE = (BB2Node)((ElementNode)event.getPath().getLastPathComponent())
                                                           .getElement();
                        comp = ((AccessoryElement)accessoryE.getChildren().iterator().next()).getView();
                        comp.setVisible(false);
                    }
                }

                // Shows the panel before the row expands, so the next paint's doAllViewLayout
                // positions it again.
                public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
                    BB2Node accessoryE;
                    JComponent comp;
                    if (event.getPath().getLastPathComponent() instanceof ElementNode) {
                        accessoryE = (BB2Node)((ElementNode)event.getPath().getLastPathComponent())
                                                           .getElement();
                        comp = ((AccessoryElement)accessoryE.getChildren().iterator().next()).getView();
                        comp.setVisible(true);
                    }
                }
            });

    }

    /**
     * Column 0 is always editable. Any other column is editable only if it is 7 or 8 and the row's
     * column 1 value equals "WAITING". Example: a WAITING row allows editing in columns 0, 7 and
     * 8, while a row with any other status allows only column 0. Column 1's value is cast to
     * String, and a null value simply gives false.
     */
    @Override
    public boolean isCellEditable(int row, int col) {
        return (col == 0) ? true : ("WAITING".equals((String)getValueAt(row, 1)) ? (col <= 8 && col >= 7) : false);
    }

    /**
     * Builds the parent-row columns: six read-only columns followed by one editable operation
     * column.
     */
    private static List<ElementAttribute> getTableAttributes() {
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.status",
                                                              WorkOrderUtil.getString("OrderApprovalListUI.status"),
                                                              false, new StatusRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.applyDate",
                                                              WorkOrderUtil.getString("OrderApprovalListUI.applyDate"),
                                                              false, new LeftRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.applyBy",
                                                              WorkOrderUtil.getString("OrderApprovalListUI.applyBy"),
                                                              false, new LeftRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.approvedDate",
                                                              WorkOrderUtil
                                                                      .getString("OrderApprovalListUI.approvedDate"),
                                                              false, new LeftRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.approvedBy",
                                                              WorkOrderUtil.getString("OrderApprovalListUI.approvedBy"),
                                                              false, new LeftRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description",
                                                              WorkOrderUtil
                                                                      .getString("OrderApprovalListUI.description"),
                                                              false, new LeftRenderer(), true));
        // Only this column passes true as editable. Its editor spec is the editor class name, then
        // "@", then the approved, reject and cancel labels joined by "|", for example
        // "Editor@A|B|C".
        attributes.add(HyperElementTable.createClientProperty("bb2.I18n:general:NoticeAction.Approve.Reject.Cancel",
                                                              WorkOrderUtil.getString("OrderApprovalListUI.operation"),
                                                              true, null, new DoubleButtonRenderer(),
                                                              DoubleButtonEditor.class.getName() + "@" +
                                                              GeneralUtil.getString("NoticeAction.Approved") + "|" +
                                                              GeneralUtil.getString("NoticeAction.Reject") + "|" +
                                                              GeneralUtil.getString("NoticeAction.Cancel")));
        return attributes;
    }

    /**
     * Builds the item columns for one order type. Each "Object:" property string names a value
     * class and its constructor parameter types, followed by the original and current item
     * properties joined by "+". A null orderType throws at the first equals call.
     */
    private static List<ElementAttribute> getSubTableAttributes(String orderType) {
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.action",
                                                              WorkOrderUtil.getString("OrderApprovalListUI.action"),
                                                              false, new OrderActionRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.originalOrderItem",
                                                              WorkOrderUtil.getString("OrderApprovalListUI.orderItem"),
                                                              false, new LeftRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2DoubleString(java.lang.String,java.lang.String):originalPartNumber+partNumber",
                                                              WorkOrderUtil.getString("OrderApprovalListUI.pn"), false,
                                                              BB2DoubleString.class, new DoubleStringRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partType",
                                                              WorkOrderUtil.getString("OrderApprovalListUI.pa"), false,
                                                              new LeftRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.originalPartDesc",
                                                              WorkOrderUtil
                                                                      .getString("OrderApprovalListUI.ariginalPartDesc"),
                                                              false, new LeftRenderer(), true));
        String qty = WorkOrderUtil.getString("OrderApprovalListUI.qty");
        String avgCost = WorkOrderUtil.getString("OrderApprovalListUI.avgCost");
        String stdCost = WorkOrderUtil.getString("OrderApprovalListUI.stdCost");
        String discount = WorkOrderUtil.getString("OrderApprovalListUI.discount");
        String taxRate = WorkOrderUtil.getString("OrderApprovalListUI.taxRate");
        String startDate = WorkOrderUtil.getString("OrderApprovalListUI.startDate");
        String endDate = WorkOrderUtil.getString("OrderApprovalListUI.endDate");
        // Purchase and sales orders use their own labels for the start date, end date and average
        // cost. Any other type keeps the default labels.
        if (orderType.equals("PurchaseOrder") || orderType.equals("SalesOrder")) {
            startDate = WorkOrderUtil.getString("OrderApprovalListUI.startDatePO");
            endDate = WorkOrderUtil.getString("OrderApprovalListUI.endDatePO");
            avgCost = WorkOrderUtil.getString("OrderApprovalListUI.avgCostPO");
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.QtyAndQty(java.math.BigDecimal,java.math.BigDecimal):originalQty+qty",
                                                              qty, isEditable, QtyAndQty.class, new QtyAndQtyRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.ControlledDecimalPriceAndTotal(java.math.BigDecimal,java.math.BigDecimal,java.lang.String):originalAvgCost+avgCost+false",
                                                              avgCost, isEditable, ControlledDecimalPriceAndTotal.class,
                                                              new QtyAndQtyRenderer()));
        // Only work orders get the standard-cost column, so column positions after it differ by
        // order type.
        if (orderType.equals("WorkOrder")) {
            attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.QtyAndQty(java.math.BigDecimal,java.math.BigDecimal):originalStdCost+stdCost",
                                                                  stdCost, isEditable, QtyAndQty.class,
                                                                  new QtyAndQtyRenderer()));
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.QtyAndQty(java.math.BigDecimal,java.math.BigDecimal):originalDiscount+discount",
                                                              discount, isEditable, QtyAndQty.class,
                                                              new QtyAndQtyRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.QtyAndQty(java.math.BigDecimal,java.math.BigDecimal):originalTaxRate+taxRate",
                                                              taxRate, isEditable, QtyAndQty.class,
                                                              new QtyAndQtyRenderer()));
        // The date columns pass no value class and give a renderer spec of the DoubleDateRenderer
        // class name, then "@true", followed by an empty string.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.DoubleDate(java.util.Date,java.util.Date):originalStartDate+startDate",
                                                              startDate, isEditable, null,
                                                              DoubleDateRenderer.class.getName() + "@" + true, ""));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.DoubleDate(java.util.Date,java.util.Date):originalEndDate+endDate",
                                                              endDate, isEditable, null,
                                                              DoubleDateRenderer.class.getName() + "@" + true, ""));

        return attributes;
    }
}
