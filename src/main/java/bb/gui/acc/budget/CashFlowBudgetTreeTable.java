/*
 * Tree table for cash-flow budgets in which each row is a BudgetListResultNode and each month in
 * the range becomes an editable two-decimal budget column. When showTotal is set, eight fixed rows
 * are added. A start-balance row and six month-report rows (SO, PO, AR, AP and the two prepay
 * rows) are pinned to the top, and an end-balance row is pinned to the bottom; prepareRenderer
 * draws all of them in a highlight font. The constructor sets up editing, check boxes and pinning,
 * and initTable(month) then builds the columns and adds the fixed rows. A selection listener
 * clears any selected ancestor whose children have all been deselected.
 */
package bb.gui.acc.budget;

import bb.common.BudgetListResult;
import bb.gui.ClientContext;
import bb.gui.FontStyle;
import bb.gui.acc.AccountingUtil;
import bb.gui.conf.node.BudgetListResultNode;
import bb.gui.swing.ChartOfAccountTypeWithDescriptionRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.editor.TwoDigitBigDecimalEditor;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import twaver.CheckableFilter;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.SendToBottomFilter;
import twaver.SendToTopFilter;

public class CashFlowBudgetTreeTable extends HyperTTreeTable {
    /**
     * Shared renderer for the label cells of fixed rows; initTable aligns it to the right.
     */
    private DefaultTableCellRenderer delegate = new DefaultTableCellRenderer();

    /**
     * Fixed rows are created once per table and identified by reference in prepareRenderer, so the
     * getters return the same instances the renderer compares against.
     */
    private BudgetListResultNode topNode = createTotalNode(true);
    private BudgetListResultNode bottomNode = createTotalNode(false);
    private BudgetListResultNode soNode = createMonthReportNode("SO");
    private BudgetListResultNode poNode = createMonthReportNode("PO");
    private BudgetListResultNode arNode = createMonthReportNode("AR");
    private BudgetListResultNode apNode = createMonthReportNode("AP");
    private BudgetListResultNode arPrepayNode = createMonthReportNode("ARPrepay");
    private BudgetListResultNode apPrepayNode = createMonthReportNode("APPrepay");

    /**
     * Set while the deferred ancestor cleanup runs, so the listener ignores the selection changes
     * that cleanup makes.
     */
    private boolean isAdjusting = false;
    private boolean showTotal = true;
    /**
     * Length of the month-key prefix that getI18N turns into a resource key.
     */
    private int subCount = 3;

    public CashFlowBudgetTreeTable(boolean editable, boolean showTotal) {
        this.showTotal = showTotal;
        // Registers an empty attribute list, so no data columns exist until initTable registers
        // the real ones.
        this.registerElementClassAttributes(BudgetListResultNode.class, new ArrayList<ElementAttribute>());
        // The data box name includes the company name in upper case.
        getDataBox().setName(AccountingUtil.getString("CashFlowBudgetTreeTable.CashFlowBudget", ClientContext.getCompany().toUpperCase()));
        getColumnByName("table.column.tree").setDisplayName(AccountingUtil.getString("CashFlowBudgetPane.Account"));
        setEditable(editable);
        getTree().setEnableTristateCheckBox(true);
        getTree().setTTreeSelectionMode(4);
        // Read-only tables get a filter that makes no element checkable.
        if (!editable) {
            getTree().setCheckableFilter(new CheckableFilter() {
                @Override
                public boolean isCheckable(Element element) {
                    return false;
                }

            });
            getTree().setUncheckableStyle(3);
        }

        getTree().setRootVisible(false);

        getTree().getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Only a 'selected' change that leaves the element deselected triggers work, and
                // invokeLater defers the cleanup until the current selection change has finished.
                if (!isAdjusting && evt.getPropertyName().equals("selected")) {
                    final Element element = (Element) evt.getSource();
                    if (!element.isSelected()) {
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                isAdjusting = true;
                                Element parent = element.getParent();
                                // Walks up through every ancestor. A selected ancestor loses its
                                // selection when none of its direct children is selected:
                                // deselecting the last selected leaf under a selected parent
                                // deselects that parent, and the loop then checks the grandparent
                                // with the parent already cleared.
                                while (parent != null) {
                                    if (parent.isSelected()) {
                                        boolean nonSelected = true;
                                        Iterator it = parent.children();
                                        while (it.hasNext()) {
                                            Element child = (Element) it.next();
                                            if (child.isSelected()) {
                                                nonSelected = false;
                                                break;
                                            }
                                        }
                                        if (nonSelected) {
                                            box.getSelectionModel().removeSelection(parent);
                                        }
                                    }
                                    parent = parent.getParent();
                                }
                                isAdjusting = false;
                            }
                        });
                    }
                    return;
                }
            }
        });

        // Pinning reads the 'top' client property: true sends a row to the top, false sends it to
        // the bottom, and a row without it stays in place. The start-balance and month-report rows
        // carry true, the end-balance row false.
        if (showTotal) {
            setSendToTopFilter(new SendToTopFilter() {
                public boolean isSendToToppable(Element element) {
                    if (element instanceof BudgetListResultNode) {
                        BudgetListResultNode node = (BudgetListResultNode) element;
                        if (node.getClientProperty("top") instanceof Boolean) {
                            boolean top = (Boolean) node.getClientProperty("top");
                            return top;
                        }
                    }
                    return false;
                }
            });

            setSendToBottomFilter(new SendToBottomFilter() {
                public boolean isSendToBottomable(Element element) {
                    if (element instanceof BudgetListResultNode) {
                        BudgetListResultNode node = (BudgetListResultNode) element;
                        if (node.getClientProperty("top") instanceof Boolean) {
                            boolean bottom = !(Boolean) node.getClientProperty("top");
                            return bottom;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Builds the columns in this order: type, description, one 'bb2.budget@<key>' column per month
     * key, then an optional total. Each key must be a String of at least subCount characters for
     * getI18N. The fixed rows are added only when showTotal is set.
     */
    public void initTable(Collection month) {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.accountType", AccountingUtil.getString("CashFlowBudgetPane.Type"), false, new ChartOfAccountTypeWithDescriptionRenderer(false)));
        attributes.add(HyperElementTable.createClientProperty("bb2.description",AccountingUtil.getString("CashFlowBudgetPane.Description"), false, true));

        Iterator it = month.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            String name = getI18N(key);
            // The month columns are the only editable ones registered here; they hold BigDecimal
            // values with two-digit rendering and editing and a minimum pack width of 75.
            ElementAttribute att = HyperElementTable.createClientProperty("bb2.budget@" + key, name, true, BigDecimal.class, new NumberwithTwoRenderer(), TwoDigitBigDecimalEditor.class.getName());
            att.setMinPackWidth(75);
            attributes.add(att);
        }

        if(showTotal)
            attributes.add(HyperElementTable.createClientProperty("bb2.total", AccountingUtil.getString("CashFlowBudgetPane.Total"), false));

        this.registerElementClassAttributes(BudgetListResultNode.class, attributes);
        this.setElementClass(BudgetListResultNode.class);
        if(showTotal){
            getDataBox().addElement(topNode);
            getDataBox().addElement(bottomNode);
            getDataBox().addElement(soNode);
            getDataBox().addElement(poNode);
            getDataBox().addElement(arNode);
            getDataBox().addElement(apNode);
            getDataBox().addElement(arPrepayNode);
            getDataBox().addElement(apPrepayNode);
        }

        getTree().putClientProperty("JTree.lineStyle", "None");
        initExtendColumn();
        delegate.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    /**
     * Custom drawing applies only with showTotal; otherwise every cell takes the default path.
     */
    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
        if (showTotal) {
            Element element = this.getElementByRowIndex(row);
            if (element == topNode || element == bottomNode) {
                // For balance rows, columns 0 to 2 go through the right-aligned delegate in the
                // highlight font, blank except column 2, which shows the start or end balance
                // label. Later columns keep their values but are drawn in the highlight font,
                // black on white.
                if (col <= 2) {
                    String text = "";
                    if (col == 2){
                        if (element == topNode)
                            text = AccountingUtil.getString("CashFlowBudgetTreeTable.StartBalance");
                        
                        if (element == bottomNode)
                            text = AccountingUtil.getString("CashFlowBudgetTreeTable.EndBalance");
                    }

                    Component delegateComponent = delegate.getTableCellRendererComponent(this, text, isRowSelected(row), false, row, col);
                    delegateComponent.setFont(FontStyle.getInstance().getCurrentHighlightFont());
                    return delegateComponent;
                } else {
                    if (element == topNode || element == bottomNode) {
                        Component component = super.prepareRenderer(renderer, row, col);
                        component.setFont(FontStyle.getInstance().getCurrentHighlightFont());
                        component.setBackground(Color.white);
                        component.setForeground(Color.black);
                        return component;
                    }
                }
            } else if (element == soNode || element == poNode || element == arNode || element == apNode || element == arPrepayNode || element == apPrepayNode) {
                // Month-report rows show their label in column 1 and leave column 0 blank; their
                // value cells use the highlight font on a green background.
                if (col <= 1) {
                    String text = "";
                    if (col == 1) {
                        if (element == soNode)
                            text = AccountingUtil.getString("CashFlowBudgetTreeTable.so");
                        
                        if (element == poNode)
                            text = AccountingUtil.getString("CashFlowBudgetTreeTable.po");

                        if (element == arNode)
                            text = AccountingUtil.getString("CashFlowBudgetTreeTable.ar");

                        if (element == apNode)
                            text = AccountingUtil.getString("CashFlowBudgetTreeTable.ap");

                        if (element == arPrepayNode)
                            text = AccountingUtil.getString("CashFlowBudgetTreeTable.arPrepay");

                        if (element == apPrepayNode)
                            text = AccountingUtil.getString("CashFlowBudgetTreeTable.apPrepay");
                    }

                    Component delegateComponent = delegate.getTableCellRendererComponent(this, text, this.isRowSelected(row), false, row, col);
                    delegateComponent.setFont(FontStyle.getInstance().getCurrentHighlightFont());
                    return delegateComponent;
                } else {
                    if (element == soNode || element == poNode || element == arNode || element == apNode || element == arPrepayNode || element == apPrepayNode) {
                        Component component = super.prepareRenderer(renderer, row, col);
                        component.setFont(FontStyle.getInstance().getCurrentHighlightFont());
                        component.setBackground(Color.GREEN);
                        return component;
                    }
                }
            } else {
                // Ordinary rows are reset to black on white, so colours set for fixed rows don't
                // carry over to a reused renderer component.
                Component component = super.prepareRenderer(renderer, row, col);
                component.setBackground(Color.white);
                component.setForeground(Color.black);
                return component;
            }
        }
        return super.prepareRenderer(renderer, row, col);
    }

    /**
     * Balance rows use the boolean as their account number ('true' or 'false') and store it as
     * 'top', which decides where they are pinned.
     */
    private BudgetListResultNode createTotalNode(boolean top) {
        BudgetListResult vo = new BudgetListResult();
        vo.setAccountNumber("" + top);
        vo.setDescription("Total:");
        BudgetListResultNode node = new BudgetListResultNode(vo);
        node.setDisplayName("Total:");
        node.setIcon("-");
        node.putClientProperty("top", top);
        return node;
    }

    /**
     * Report rows use their type code as account number and description, and every one of them is
     * pinned to the top.
     */
    private BudgetListResultNode createMonthReportNode(String type) {
        BudgetListResult vo = new BudgetListResult();
        vo.setAccountNumber(type);
        vo.setDescription(type + ":");
        BudgetListResultNode node = new BudgetListResultNode(vo);
        node.setDisplayName(type + ":");
        node.setIcon("-");
        node.putClientProperty("top", true);
        return node;
    }

    public BudgetListResultNode getBottomNode() {
        return bottomNode;
    }

    public BudgetListResultNode getTopNode() {
        return topNode;
    }

    public BudgetListResultNode getSoNode() {
        return soNode;
    }

    public BudgetListResultNode getPoNode() {
        return poNode;
    }

    public BudgetListResultNode getAPNode() {
        return apNode;
    }

    public BudgetListResultNode getARNode() {
        return arNode;
    }

    public BudgetListResultNode getARPrepayNode() {
        return arPrepayNode;
    }

    public BudgetListResultNode getAPPrepayNode() {
        return apPrepayNode;
    }
    
    /**
     * 获得month的国际化文本
     */
    private String getI18N(String key) {
    	// Splits the key after subCount characters: for key 'abc2024' the resource key is
    	// 'Accounting.abc' and '2024' is passed as the argument. A key shorter than subCount makes
    	// substring throw.
    	return AccountingUtil.getString("Accounting." + key.substring(0, subCount), key.substring(subCount));
    }
}
