/*
 * Shows a fiscal-year budget-versus-actual report as a window with an option bar above two tree
 * tables that scroll together: a fixed description column on the left and a body of monthly
 * columns. retrieveVO queries the server for the selected unit and months and bundles the results.
 * setVO then builds the body columns, fills both tables through installTableData twice (revenue,
 * then expense) and groups the columns by month under shared headers. installTableData groups
 * accounts by type and links each child to its parent. It also adds a total row and a spacer row
 * per type, and sums level-1 and orphan accounts into that total. The option checkboxes restyle
 * rows in the prepareRenderer overrides or re-run the visible filters. The shown data is handed to
 * the print setting pane and template generator.
 */
package bb.gui.acc.budget;

import bb.common.AllBudgetResult;
import bb.common.BudgetListResult;
import bb.common.CashFlowByMonthReportResult;
import bb.common.CashFlowMonthTotalResult;
import bb.common.CompanyUnitVO;
import bb.common.CompanyVO;
import bb.common.FiscalYearSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.FiscalYearReportTreeTable;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.StringLeftRenderer;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.conf.node.BudgetListResultNode;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BigDecimalwithTwoRenderer;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.WrapLayout;
import bb.gui.swing.renderer.ColorRenderer;
import bb.gui.swing.renderer.FiscalYearReportTreeTableBudgetRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.VisibleFilter;
import twaver.base.A.J.H;
import twaver.table.TTableColumn;
import twaver.tree.ElementNode;
import twaver.tree.TTree;

/**
 * Report window that is both a detail window and printable; its state lives in the fields below
 * and is filled in stages: constructor, then retrieveVO, then setVO.
 */
public class FiscalYearBudgetReportUI extends ClientUI implements DetailUI, PrintableDetailUI {

    /**
     * Company settings loaded once at construction; only the currency is read, when the currency
     * checkbox adds a second header line to each month group. Stays null if loading fails.
     */
    private CompanyVO cvo;

    /**
     * Month labels from the last data passed to setVO, used in order to label the month column
     * groups; null until setVO has run, so the listeners that regroup columns depend on it.
     */
    private Collection months;

    /**
     * Data bundle from the last setVO call; retrieveVO only queries the server once it is set, and
     * installTableData reads its include-inactive flag.
     */
    private CashflowDataVO vo;

    /**
     * Account number given to the next spacer row; insertTotalRow appends a space after each use,
     * so the spacers get "", " ", "  " and stay distinct keys in the shared data box.
     */
    private String nullNodeName = "";

    private BudgetListResult totalItem;

    private JPanel mainPane;

    private BB2UIButton bLook;

    private JPanel optionPane;

    private JCheckBox cbShowGrid;

    private JCheckBox cbCurrency;

    private JCheckBox cbShowZero;

    private JCheckBox cbShowLevel;

    private JCheckBox cbTotalLight;

    private JCheckBox cbTreeExpandAll;

    private JCheckBox cbIncludeInactive = new JCheckBox(StringUtil.removeLastColon(AccountingUtil
        .getString("FiscalYearBudgetReportUI.IncludeInactive")));

    private JCheckBox cbShowZeroAccount = new JCheckBox(AccountingUtil
        .getString("FiscalYearBudgetReportUI.ShowZeroAccount"));

    private JPanel optionParentPane;

    private GLMonthComboBox cbToDate;

    private JCheckBox cbYTDHighlight;

    private JCheckBox cbNegativeLight;

    private GLMonthComboBox cbFromDate;

    /**
     * Body table holding the monthly columns; it owns the data box that the row header table also
     * uses.
     */
    private FiscalYearReportTreeTable table;

    /**
     * Left-hand table showing only the description column; it shares the body's data box and tree
     * selection model so its rows line up with the body.
     */
    private FiscalYearReportTreeTable rowHeaderTable;

    private CompanyUnitComboBox cbCompanyUnit;

    private FiscalYearReportPrintSettingPane settingPane;

    private JScrollPane tableScroll;

    /**
     * Unit used by the most recent retrieveVO call, taken from the key or, when that is null, from
     * the unit combo box.
     */
    private CompanyUnitVO companyUnitVO;

    /**
     * Standard detail-window buttons; its refresh button is what the look-up button clicks, and
     * its left pane also hosts the include-inactive checkbox.
     */
    private ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithoutAddEditButtonNotLookup(this);



    /**
     * Builds the whole layout first, then hands the finished window to the shared window setup.
     */
    public FiscalYearBudgetReportUI() {
        this.init();
        ClientUtil.setupWindow(this);
    }

    /**
     * Order matters: the tables must exist before initOptionPane attaches listeners and visible
     * filters to them, and optionPane and tableScroll must exist before initComponent places them
     * in their parent panels.
     */
    private void init() {

        this.setTitle(AccountingUtil.getString("FiscalYeaBudgetReportSearchPane.Super"));
        this.initCVO();
        this.initTable();
        this.initOptionPane();
        this.initTableScrollPane();
        this.initComponent();

        this.add(optionParentPane, BorderLayout.NORTH);
        this.add(this.windowButtonPane, BorderLayout.SOUTH);
        this.add(mainPane);

        // 使单位下拉框与windowButtonPane的按钮高度一致

        ClientUtil.setPreferredHeight(cbCompanyUnit, this.windowButtonPane.getPrintButton()
            .getPreferredSize().height);
    }

    /**
     * Wraps the option bar and the scroll pane in bordered panels that init adds to the window's
     * north and centre.
     */
    private void initComponent() {
        totalItem = new BudgetListResult();
        mainPane = new JPanel(new BorderLayout());
        this.optionParentPane = new JPanel(new BorderLayout());
        this.optionParentPane.add(this.optionPane, BorderLayout.CENTER);
        this.optionParentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        table.getTree().setTTreeSelectionMode(0);
        mainPane.add(this.tableScroll, BorderLayout.CENTER);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    }

    private void initOptionPane() {
        optionPane = new JPanel(new WrapLayout(3, 2, 5));
        optionPane.setBorder(ClientUtil.createTitleBorder("", new Insets(1, 0, 0, 0)));

        bLook = new BB2UIButton(GeneralUtil.getString("LookUpButton.2LookUp"));
        cbToDate = new GLMonthComboBox();
        cbFromDate = new GLMonthComboBox();
        cbShowGrid = new JCheckBox(AccountingUtil.getString("BalanceSheetReportUI.ShowGrid"));
        cbCurrency = new JCheckBox(AccountingUtil.getString("BalanceSheetReportUI.ShowCurrency"));
        cbShowZero = new JCheckBox(AccountingUtil.getString("FiscalYearBudgetReportUI.ShowZero"),
            false);
        cbShowLevel = new JCheckBox(AccountingUtil.getString("FiscalYearBudgetReportUI.ShowLevel"),
            true);
        cbYTDHighlight = new JCheckBox(AccountingUtil
            .getString("FiscalYearBudgetReportUI.YTDHighlight"), true);
        cbNegativeLight = new JCheckBox(AccountingUtil
            .getString("FiscalYearBudgetReportUI.NegativeLight"), true);
        cbTotalLight = new JCheckBox(AccountingUtil.getString("FiscalYearBudgetReportUI.TotalLight"), true);
        cbTreeExpandAll = new JCheckBox(AccountingUtil
            .getString("FiscalYearBudgetReportUI.TreeExpandAll"), false);
        // Expands or collapses both trees together so the row header and the body keep the same
        // rows visible.
        cbTreeExpandAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (cbTreeExpandAll.isSelected()) {
                    table.getTree().expandAll();
                    rowHeaderTable.getTree().expandAll();
                } else {
                    table.getTree().collapseAll();
                    rowHeaderTable.getTree().collapseAll();
                }
            }
        });

        optionPane.add(new JLabel(GeneralUtil.getString("General.FromSemicolon")));
        optionPane.add(cbFromDate);
        optionPane.add(new JLabel(GeneralUtil.getString("General.ToSemicolon")));
        optionPane.add(cbToDate);

        cbCompanyUnit = new CompanyUnitComboBox(false); // 单位
        optionPane.add(cbCompanyUnit);

        bLook.addActionListener(new ActionListener() {

            // Checks the chosen range before reloading: both ends must fall in the same fiscal
            // year and the start must not be after the end; any server error is shown instead of
            // thrown.
            public void actionPerformed(ActionEvent e) {
                try {
                    Date startDate = cbFromDate.getSelectedDate();
                    // The end month is read with the true flag, unlike the start month, before
                    // both dates are looked up.
                    Date endDate = cbToDate.getSelectedDate(true);
                    FiscalYearSettingsVO fy = AccountingServerActionManager.getInstance()
                        .findFiscalYearSettingsByDate(startDate);
                    FiscalYearSettingsVO fy2 = AccountingServerActionManager.getInstance()
                        .findFiscalYearSettingsByDate(endDate);
                    // A range spanning two fiscal years is refused, because retrieveVO later
                    // queries the budget for the fiscal year of the start date only.
                    if (!fy.equals(fy2)) {
                        ClientUtil.showMessage(null, AccountingUtil
                            .getString("FiscalYearBudgetReportUI.SearchError"));
                        return;
                    }
                    if (startDate.after(endDate)) {
                        ClientUtil.showMessage(null, AccountingUtil
                            .getString("FiscalYearBudgetReportUI.TimeError"));
                        return;
                    }
                    // The reload itself is delegated to the window's refresh button rather than
                    // done here.
                    windowButtonPane.getRefreshButton().doClick();

                } catch (Exception ex) {
                    ClientUtil.showException(ex);
                }
            }
        });
        optionPane.add(bLook);

        JSeparator sep = new JSeparator(SwingConstants.HORIZONTAL);
        // While the pane is being built it has no width yet, so the separator falls back to 10000
        // pixels wide instead of 0.
        sep.setPreferredSize(new Dimension(optionPane.getWidth() == 0 ? 10000 : optionPane
            .getWidth(), 2));
        sep.setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 0));
        optionPane.add(sep);
        optionPane.add(cbTreeExpandAll);
        optionPane.add(cbShowGrid);
        cbShowGrid.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.setShowGrid(cbShowGrid.isSelected());
                rowHeaderTable.setShowGrid(cbShowGrid.isSelected());
            }
        });
        optionPane.add(cbCurrency);
        // Rebuilds the column groups so each month header gains or loses its currency line; needs
        // months from setVO.
        cbCurrency.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.updateTViewUI();
                createTableGroup(months.iterator());
            }
        });

        // Turning levels on re-enables expand-all and unchecks it; turning them off disables it.
        // Either way both tables switch mode and their trees are redrawn.
        cbShowLevel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (cbShowLevel.isSelected()) {
                    cbTreeExpandAll.setSelected(false);
                    cbTreeExpandAll.setEnabled(true);
                } else {
                    cbTreeExpandAll.setEnabled(false);
                }
                table.setShowLeaf(cbShowLevel.isSelected());
                rowHeaderTable.setShowLeaf(cbShowLevel.isSelected());
                table.getTree().updateTViewUI();
                rowHeaderTable.getTree().updateTViewUI();
            }
        });
        optionPane.add(cbShowLevel);

        // With YTD highlighting off, show-zero is forced off and disabled, matching the renderer,
        // which also clears show-zero in that case.
        cbYTDHighlight.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.repaint();
                if (cbYTDHighlight.isSelected()) {
                    cbShowZero.setEnabled(true);
                } else {
                    cbShowZero.setSelected(false);
                    cbShowZero.setEnabled(false);
                }
            }
        });
        optionPane.add(cbNegativeLight);
        optionPane.add(cbTotalLight);
        optionPane.add(cbYTDHighlight);
        optionPane.add(cbShowZero);
        optionPane.add(cbShowZeroAccount);

        // The include-inactive choice is only read by retrieveVO on the next reload, not applied
        // to rows already shown.
        windowButtonPane.getLeftButtonPane().add(cbIncludeInactive);

        // Re-runs the visible filters on both tables, then rebuilds the column groups; needs
        // months from setVO.
        cbShowZeroAccount.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.updateTViewUI();
                rowHeaderTable.updateTViewUI();
                createTableGroup(months.iterator());
            }
        });

        // Unless zero accounts are requested, a row is shown only if at least one value in its
        // actual map is non-zero. Budgets are ignored, so an account budgeted 500 with no actuals
        // is hidden.
        table.addVisibleFilter(new VisibleFilter() {
            public boolean isVisible(Element node) {
                if (cbShowZeroAccount.isSelected()) {
                    return true;
                } else {
                    BudgetListResult result = (BudgetListResult) node.getUserObject();
                    Iterator<Map.Entry> it = result.getActual().entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = it.next();
                        BigDecimal actual = (BigDecimal) entry.getValue();
                        if (actual != null && actual.compareTo(BigDecimal.ZERO) != 0)
                            return true;
                    }
                }
                return false;
            }
        });
        // Same filter as the body table; both must hide the same rows or the description column
        // would drift out of line with the figures.
        rowHeaderTable.addVisibleFilter(new VisibleFilter() {
            public boolean isVisible(Element node) {
                if (cbShowZeroAccount.isSelected()) {
                    return true;
                } else {
                    BudgetListResult result = (BudgetListResult) node.getUserObject();
                    Iterator<Map.Entry> it = result.getActual().entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = it.next();
                        BigDecimal actual = (BigDecimal) entry.getValue();
                        if (actual != null && actual.compareTo(BigDecimal.ZERO) != 0)
                            return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * getFixedColumn returns 0 here, so the anonymous body table below is always the one built.
     * The row header table is then set up to mirror it.
     */
    private void initTable() {
        if (this.getFixedColumn() == 0) {
            table = new FiscalYearReportTreeTable() {
                public void updateTViewUI() {
                    super.updateTViewUI();
                }

                // Called for every body cell. Total rows take an orange background and return
                // early. Other rows first push the negative-red and show-zero options into the
                // renderer, then choose a background from the YTD setting.
                public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
                    Component lastComponent = null;
                    Element element = table.getElementByRowIndex(row);
                    // insertTotalRow names total nodes "total", which this case-insensitive test
                    // matches; spacer rows are named "null" and are not highlighted.
                    if (cbTotalLight.isSelected() && null != element
                        && element.getDisplayName() != null
                        && !element.getDisplayName().equalsIgnoreCase("")
                        && element.getDisplayName().equalsIgnoreCase("Total")) {
                        lastComponent = super.prepareRenderer(renderer, row, col);
                        if (renderer instanceof ColorRenderer) {
                            lastComponent.setBackground(Color.ORANGE);
                        } else if (renderer instanceof FiscalYearReportTreeTableBudgetRenderer) {
                            lastComponent.setBackground(Color.ORANGE);
                        } else if (renderer instanceof BigDecimalwithTwoRenderer) {
                            lastComponent.setBackground(Color.ORANGE);
                        } else if (renderer instanceof StringLeftRenderer) {
                            lastComponent.setBackground(Color.ORANGE);
                        } else if (renderer instanceof H) {
                            lastComponent.setBackground(Color.ORANGE);
                        }
                        repaint();
                        return lastComponent;
                    }
                    // Renderers are shared across cells, so the flags are set again on every call
                    // rather than once when a checkbox changes.
                    if (cbNegativeLight.isSelected()) {
                        if (renderer instanceof ColorRenderer) {
                            ((ColorRenderer) renderer).setShowNegativeRed(true);

                        } else if (renderer instanceof BigDecimalwithTwoRenderer) {
                            ((BigDecimalwithTwoRenderer) renderer).setShowNegativeRed(true);
                        }

                    } else {
                        if (renderer instanceof ColorRenderer) {
                            ((ColorRenderer) renderer).setShowNegativeRed(false);
                        } else if (renderer instanceof BigDecimalwithTwoRenderer) {
                            ((BigDecimalwithTwoRenderer) renderer).setShowNegativeRed(false);
                        }

                    }
                    if (cbShowZero.isSelected()) {
                        if (renderer instanceof ColorRenderer) {
                            ((ColorRenderer) renderer).setShowZero(true);

                        } else if (renderer instanceof BigDecimalwithTwoRenderer) {
                            ((BigDecimalwithTwoRenderer) renderer).setShowZero(true);
                        }

                    } else {
                        if (renderer instanceof ColorRenderer) {
                            ((ColorRenderer) renderer).setShowZero(false);
                        } else if (renderer instanceof BigDecimalwithTwoRenderer) {
                            ((BigDecimalwithTwoRenderer) renderer).setShowZero(false);
                        }

                    }
                    repaint();
                    // Without YTD highlighting, unselected rows get zebra stripes: rows 0, 2 and 4
                    // turn RGB 238,238,238 and odd rows keep the table background.
                    if (!cbYTDHighlight.isSelected()) {
                        if (renderer instanceof ColorRenderer) {
                            ((ColorRenderer) renderer).setShowZero(false);
                        }
                        lastComponent = super.prepareRenderer(renderer, row, col);
                        if (!isRowSelected(row)) {
                            Color color = getBackground();

                            if (row % 2 == 0) {
                                color = new Color(238, 238, 238);
                            }
                            lastComponent.setBackground(color);
                        }
                        return lastComponent;
                    } else {
                        // With YTD highlighting, unselected cells take the colour chosen by the
                        // budget or colour renderer; plain number and text cells fall back to the
                        // table background.
                        lastComponent = super.prepareRenderer(renderer, row, col);
                        if (!isRowSelected(row)) {

                            if (renderer instanceof FiscalYearReportTreeTableBudgetRenderer) {

                                Color color = ((FiscalYearReportTreeTableBudgetRenderer) renderer)
                                    .getColor();
                                lastComponent.setBackground(color);
                            }

                            else if (renderer instanceof ColorRenderer) {
                                lastComponent.setBackground(((ColorRenderer) renderer).getColor());
                            } else if (renderer instanceof BigDecimalwithTwoRenderer) {
                                lastComponent.setBackground(getBackground());
                            } else if (renderer instanceof StringLeftRenderer) {
                                lastComponent.setBackground(getBackground());
                            }
                            repaint();
                            return lastComponent;
                        }
                        return lastComponent;
                    }
                }
            };
            table.setSortable(false);
        }
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // The row header draws total rows orange when total highlighting is on. Its text cells
        // otherwise show white on RGB 69,151,75 when selected and black on white when not.
        rowHeaderTable = new FiscalYearReportTreeTable() {
            public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
                Element element = rowHeaderTable.getElementByRowIndex(row);

                Component component = super.prepareRenderer(renderer, row, col);
                if (cbTotalLight.isSelected()) {
                    if (null != element && element.getDisplayName() != null
                        && !element.getDisplayName().equalsIgnoreCase("")
                        && element.getDisplayName().equalsIgnoreCase("Total")) {
                        if (renderer instanceof StringLeftRenderer) {
                            component.setBackground(Color.ORANGE);
                        } else if (renderer instanceof H) {
                            component.setBackground(Color.ORANGE);
                        }
                    } else {
                        if (renderer instanceof StringLeftRenderer) {
                            if (element.isSelected()) {
                                component.setForeground(Color.WHITE);
                                component.setBackground(new Color(69, 151, 75));
                            } else {
                                component.setForeground(Color.BLACK);
                                component.setBackground(Color.WHITE);
                            }
                        }
                    }
                } else {
                    if (renderer instanceof StringLeftRenderer) {
                        if (element.isSelected()) {
                            component.setForeground(Color.WHITE);
                            component.setBackground(new Color(69, 151, 75));
                        } else {
                            component.setForeground(Color.BLACK);
                            component.setBackground(Color.WHITE);
                        }
                    }
                }
                repaint();
                return component;
            }
        };
        ArrayList list = new ArrayList();
        // The only column registered for the row header shows the description attribute.
        ElementAttribute o = createElementAttribute("bb2.description", AccountingUtil
            .getString("FiscalYearBudgetUI.Description"));
        list.add(o);

        // Sharing the data box means nodes added to the body table by installTableData appear in
        // the row header too.
        rowHeaderTable.setDataBox(table.getDataBox());
        rowHeaderTable.setElementClass(BudgetListResultNode.class);
        rowHeaderTable.registerElementClassAttributes(BudgetListResultNode.class, list);

        // Columns are not rebuilt from the model, so the row header keeps only the tree and
        // description columns.
        rowHeaderTable.setAutoCreateColumnsFromModel(false);

        // One shared selection model keeps a row selected in both tables at once.
        rowHeaderTable.getTree().setSelectionModel(table.getTree().getSelectionModel());
        rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

        rowHeaderTable.getTree().setRootVisible(false);

        // Expansion happens in the row header, whose tree column is visible; each expand or
        // collapse is copied to the body tree so both keep the same rows.
        rowHeaderTable.getTree().addTreeExpansionListener(new TreeExpansionListener() {

            public void treeCollapsed(TreeExpansionEvent event) {
                TreeExpansionAction(event, false);
            }

            public void treeExpanded(TreeExpansionEvent event) {

                TreeExpansionAction(event, true);
            }
        });
        // Keeps the tree column narrow and gives the description column a large minimum width when
        // columns are packed.
        rowHeaderTable.getTreeColumn().setMaxPackWidth(10);
        rowHeaderTable.getColumnByName("bb2.description").setMinPackWidth(1000);

        rowHeaderTable.initExtendColumn();
        rowHeaderTable.setPreferredScrollableViewportSize(rowHeaderTable.getPreferredSize());

        // The second call replaces the first, widening the visible row header to one and a half
        // times its preferred width. For example, 200 pixels becomes 300.
        rowHeaderTable
            .setPreferredScrollableViewportSize(new Dimension((int) (rowHeaderTable
                .getPreferredSize().width * 1.5), rowHeaderTable.getPreferredSize().height));
    }

    /**
     * The body is the scrolling view and the row header stays fixed on the left while scrolling
     * vertically with it.
     */
    private void initTableScrollPane() {
        tableScroll = new JScrollPane();
        tableScroll.setBackground(table.getBackground());
        tableScroll.setViewportView(table);
        tableScroll.setRowHeaderView(rowHeaderTable);
        // Puts the row header's column header in the top-left corner so its title sits above the
        // description column.
        tableScroll.setCorner(JScrollPane.UPPER_LEFT_CORNER, rowHeaderTable.getTableHeader());
    }

    /**
     * Failure is reported to the user and leaves cvo null; construction continues.
     */
    private void initCVO() {
        try {
            this.cvo = CompanySettingServerActionManager.getInstance().getCompanySettings();
        } catch (ServerActionException e) {
            e.printStackTrace();
            CommonUI.showException(this, e);
        }
    }

    /**
     * Adds one account list to the shared data box in two passes. The first creates every node,
     * grouped by account type, then a total and spacer row per type. The second links each child
     * to its parent or adds it to its type's total. A null or empty list is ignored.
     */
    public void installTableData(List<BudgetListResult> list) {

        if (list == null || list.size() <= 0) {
            return;
        }
        Iterator<BudgetListResult> it = list.iterator();
        BudgetListResult oldItem = null;

        // Keeps account types in the order they first appear, so total rows follow their group in
        // list order.
        LinkedHashMap<String, ArrayList<BudgetListResult>> mapResult = new LinkedHashMap<String, ArrayList<BudgetListResult>>();

        // 该地方用来判断是否需要显示inactive的账户，
        while (it.hasNext()) {
            BudgetListResult item = it.next();

            String accountType = item.getAccountType();
            // Inactive accounts are skipped unless the loaded data asked for them; they get no
            // node, so the second pass also skips them.
            if (false == item.isActive() && false == vo.isIncludeInactive()) {
                continue;
            }

            ArrayList<BudgetListResult> rs = mapResult.get(accountType);
            if (rs == null) {
                rs = new ArrayList<BudgetListResult>();
                mapResult.put(accountType, rs);
            }
            rs.add(item);

        }

        Iterator<String> typeIt = mapResult.keySet().iterator();
        while (typeIt.hasNext()) {

            String type = typeIt.next();

            ArrayList<BudgetListResult> rs = mapResult.get(type);

            Iterator<BudgetListResult> rsIt = rs.iterator();

            // One total object per type, shared by every node of the type through the "TotalItem"
            // client property so the second pass can find it.
            BudgetListResult totalItem = new BudgetListResult();
            // 先把所有节点都生成
            while (rsIt.hasNext()) {
                BudgetListResult item = rsIt.next();
                BudgetListResultNode node = new BudgetListResultNode(item);
                node.putClientProperty("TotalItem", totalItem);
                table.getDataBox().addElement(node);
                oldItem = item;
            }
            // The total starts from the last account of the group, but insertTotalRow immediately
            // replaces its account number and description.
            totalItem.setAccountType(oldItem.getAccountType());
            totalItem.setDescription(oldItem.getDescription());
            totalItem.setAccountNumber(oldItem.getAccountNumber());
            totalItem.setLevel(oldItem.getLevel());
            insertTotalRow(null, totalItem);
        }

        // The second pass walks the full list again and finds each node by its account number.
        it = list.iterator();
        while (it.hasNext()) {
            BudgetListResult item = it.next();

            // 先找出节点
            BudgetListResultNode node = (BudgetListResultNode) table.getDataBox().getElementByID(
                item.getAccountNumber());
            // No node means the account was filtered out as inactive in the first pass.
            if (node == null) {
                continue;
            }
            if (false == item.getLevel().equalsIgnoreCase("1")) {
                // 找出父节点
                BudgetListResultNode parentNode = (BudgetListResultNode) table.getDataBox()
                    .getElementByID(item.getUpLevelAccount());
                if (parentNode != null) {
                    // A child whose parent is in the box is only nested; its values are not added
                    // to the total, so totals come from level-1 rows.
                    node.setParent(parentNode);
                } else {
                    // A child whose parent is missing has no level-1 ancestor in the box, so it is
                    // added to the total directly.
                    BudgetListResult totalItem = (BudgetListResult) node
                        .getClientProperty("TotalItem");
                    if (totalItem != null) {
                        totalItem
                            .setBudget((Map) combine(totalItem.getBudget(), item.getBudget(),
                                false, item.getAccountNumber()));
                        totalItem.setActual((Map) combine(totalItem.getActual(), item.getActual(),
                            false, item.getAccountNumber()));
                        // Variances are recomputed after each addition from the running actual and
                        // budget, so they always match the sums so far.
                        totalItem.setVarianceAMT(getVarianceAMT(totalItem.getActual(), totalItem
                            .getBudget()));
                        totalItem.setVariancePercentage(getVariancePercentage(totalItem
                            .getVarianceAMT(), totalItem.getBudget()));
                        totalItem.setBudgetYTD((Map) combine(totalItem.getBudgetYTD(), item
                            .getBudgetYTD(), false, item.getAccountNumber()));
                        totalItem.setActualYTD((Map) combine(totalItem.getActualYTD(), item
                            .getActualYTD(), false, item.getAccountNumber()));
                        totalItem.setVarianceAMTYTD(getVarianceAMT(totalItem.getActualYTD(),
                            totalItem.getBudgetYTD()));
                        totalItem.setVariancePercentageYTD(getVariancePercentage(totalItem
                            .getVarianceAMTYTD(), totalItem.getBudgetYTD()));
                        // The total node is found by its bold label, which insertTotalRow set as
                        // its account number, and is redrawn.
                        table.getDataBox().getElementByID(totalItem.getAccountNumber()).updateUI();
                    }
                }
            }

            else {
                // Level-1 accounts always add their budget, actual and YTD maps into the type
                // total.
                BudgetListResult totalItem = (BudgetListResult) node.getClientProperty("TotalItem");

                if (totalItem != null) {
                    totalItem.setBudget((Map) combine(totalItem.getBudget(), item.getBudget(),
                        false, item.getAccountNumber()));
                    totalItem.setActual((Map) combine(totalItem.getActual(), item.getActual(),
                        false, item.getAccountNumber()));
                    totalItem.setVarianceAMT(getVarianceAMT(totalItem.getActual(), totalItem
                        .getBudget()));
                    totalItem.setVariancePercentage(getVariancePercentage(totalItem
                        .getVarianceAMT(), totalItem.getBudget()));
                    totalItem.setBudgetYTD((Map) combine(totalItem.getBudgetYTD(), item
                        .getBudgetYTD(), false, item.getAccountNumber()));
                    totalItem.setActualYTD((Map) combine(totalItem.getActualYTD(), item
                        .getActualYTD(), false, item.getAccountNumber()));
                    totalItem.setVarianceAMTYTD(getVarianceAMT(totalItem.getActualYTD(), totalItem
                        .getBudgetYTD()));
                    totalItem.setVariancePercentageYTD(getVariancePercentage(totalItem
                        .getVarianceAMTYTD(), totalItem.getBudgetYTD()));

                    table.getDataBox().getElementByID(totalItem.getAccountNumber()).updateUI();

                }
            }
        }
    }

    /**
     * Must be called with data from retrieveVO before any option that rebuilds columns is used. It
     * resets the body columns and the filters, then adds revenue and expense rows.
     */
    public void setVO(CashflowDataVO vo) {

        this.vo = vo;
        this.months = vo.getMonths();
        this.cbFromDate.setSelectedItem(vo.getStartMonth());
        this.cbToDate.setSelectedItem(vo.getThruMonth());
        cbIncludeInactive.setSelected(vo.isIncludeInactive());
        cbShowZeroAccount.setSelected(true);
        // Both tables receive the include-inactive flag as a client property.
        table.putClientProperty("includeInActive", vo.isIncludeInactive());
        rowHeaderTable.putClientProperty("includeInActive", vo.isIncludeInactive());
        // Builds the body's month columns before rows are added, so the per-month values have
        // columns to go into.
        table.initTable(months);
        AllBudgetResult result = vo.getResult();

        this.cbCompanyUnit.setSelectedCompanyUnitID(vo.getCompanyUnit().getId());

        installTableData(result.getBudgetForRevenueListResult());// 收入

        installTableData(result.getBudgetForExpenseListResult());// 支出

        // Column 0 is hidden; the description is shown by the row header table instead.
        TTableColumn visibleColumn = table.getColumnByIndex(0);
        visibleColumn.setVisible(false);

        // Grouping runs last, after the columns exist.
        createTableGroup(months.iterator());
    }

    /**
     * Copies the current columns into a model that supports grouped headers, then groups them
     * eight per month starting at column 1. Column 0 stays outside every group.
     */
    private void createTableGroup(Iterator months) {

        GroupableTableColumnModel newModel = new GroupableTableColumnModel();
        TableColumnModel oldModel = table.getColumnModel();
        for (int i = 0; i < oldModel.getColumnCount(); i++) {
            newModel.addColumn(oldModel.getColumn(i));
        }
        table.setColumnModel(newModel);
        table.getTableHeader().setUI(new GroupableTableHeaderUI());
        int month = 1;
        int column = 8;
        int index = 1;
        // The count of groups is the column count divided by 8. With 25 columns and three months
        // this makes groups 1–8, 9–16 and 17–24; grouping stops early if the months run out.
        for (int i = 0; i < oldModel.getColumnCount() / column; i++) {
            if (months.hasNext()) {

                String name = getI18N((String) months.next());
                this.addTableColumnGroup(index, name, column, newModel);
                month++;
                index = index + column;
            }
        }

    }

    /**
     * Puts the given number of consecutive columns, starting at index, under one header. With the
     * currency option the header becomes two centred HTML lines: month, then currency.
     */
    private void addTableColumnGroup(int index, String name, int column,
            GroupableTableColumnModel newModel) {
        String header = "<html><center>";
        if (cbCurrency.isSelected()) {
            name = header + name + "<br>" + cvo.getCurrency();
        }
        ColumnGroup group = new ColumnGroup(name);

        for (int i = 0; i < column; i++) {
            group.add(newModel.getColumn(index));
            index++;
        }

        newModel.addColumnGroup(group);

    }

    /**
     * Splits a month label into its first three characters, used as the resource key suffix, and a
     * numeric year suffix. It returns the localised text with the year prefixed by "20", or "19"
     * when the suffix parses negative. For example "xxx07" gives key "Accounting.xxx" and argument
     * "2007".
     */
    private String getI18N(String str) {
        String year = "";
        String yearStr = str.substring(3);
        int yearInt = Integer.parseInt(yearStr);
        if (yearInt >= 0) {
            year = "20";
        } else if (yearInt < 0) {
            year = "19";
        }
        return AccountingUtil.getString("Accounting." + str.substring(0, 3), year
            + str.substring(3));
    }

    /**
     * Creates a new print setting pane on each call and keeps the latest one.
     */
    public PrintSettingPane getConcretSettingPane() {
        settingPane = new FiscalYearReportPrintSettingPane(this);
        return this.settingPane;
    }

    /**
     * The generator receives whether the body table currently shows leaves, so the printout
     * follows the level option.
     */
    public TemplateGenerator getConcretGenerator() {

        return new FiscalYearReportPrintGenerator(this, table.isShowLeaf());
    }

    public Object getLookUpPK(String strFieldName) {
        return null;
    }

    /**
     * The key is expected to be a unit or null; null falls back to the combo box. With no unit,
     * refresh is re-enabled and nothing is loaded. Without earlier data in vo it also returns
     * null.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        this.companyUnitVO = (CompanyUnitVO) key;
        if (null == companyUnitVO) {
            companyUnitVO = this.cbCompanyUnit.getSelectedCompanyUnitVO();
            this.cbCompanyUnit.getSelectedCompanyUnitVO();
        }
        if (null == companyUnitVO) {
            windowButtonPane.getRefreshButton().setEnabled(true);
            return null;
        }
        if (!ClientUtil.isNullObject(vo)) {
            Date startDate = this.cbFromDate.getSelectedDate();
            Date endDate = this.cbToDate.getSelectedDate(true);
            String fromDate = this.cbFromDate.getSelectedItem().toString();
            String toDate = this.cbToDate.getSelectedItem().toString();
            boolean includeInactive = cbIncludeInactive.isSelected();
            // The fiscal year comes from the start date; the look-up button has already checked
            // that the end date falls in the same year.
            FiscalYearSettingsVO fyvo = AccountingServerActionManager.getInstance()
                .findFiscalYearSettingsByDate(startDate);

            AllBudgetResult result = AccountingServerActionManager.getInstance()
                .findFiscalYearBudgetByMonth(fyvo.getFy(), startDate, endDate,
                    companyUnitVO.getId(), includeInactive);

            Collection<CashFlowMonthTotalResult> totals = AccountingServerActionManager
                .getInstance().findCashFlowMonthTotalBudget(companyUnitVO.getId(), fromDate,
                    toDate);

            CashFlowByMonthReportResult monthReportResult = AccountingServerActionManager
                .getInstance().findCashFlowByMonthReport(companyUnitVO.getId(), fromDate, toDate);

            Collection month = AccountingServerActionManager.getInstance().findMonthList(fromDate,
                toDate);
            // The results of the four server queries are bundled with the unit, the range and the
            // include-inactive flag.
            return new CashflowDataVO(companyUnitVO, fromDate, toDate, month, result, totals,
                monthReportResult, startDate, endDate, includeInactive);
        }
        return null;

    }

    /**
     * Appends a type's total row and then an empty spacer row to the shared data box.
     */
    public void insertTotalRow(Element element, BudgetListResult budgetListResult) {// 插入合计行

        // The total's account number becomes a bold HTML label, the localised account type
        // followed by the word Total. installTableData later uses this same label to find the node
        // again.
        budgetListResult.setAccountNumber("<html><b>            "
            + GeneralUtil.getString("AccountType." + budgetListResult.getAccountType()) + " "
            + AccountingUtil.getString("FiscalYearBudgetReportUI.Total"));
        budgetListResult.setDescription("");
        budgetListResult.setActive(true);
        BudgetListResultNode totalNode = new BudgetListResultNode(budgetListResult);
        // The name "total" is what the prepareRenderer overrides match to highlight the row.
        totalNode.setDisplayName("total");
        try {
            // An IllegalArgumentException from adding the total node is swallowed, so the spacer
            // row is still added.
            table.getDataBox().addElement(totalNode);
        } catch (IllegalArgumentException e) {

        }

        BudgetListResult r = new BudgetListResult();
        r.setActive(true);
        r.setAccountNumber(nullNodeName);
        BudgetListResultNode nullNode = new BudgetListResultNode(r);
        nullNode.setDisplayName("null");
        // Grows the spacer key by one space after use so the next spacer does not repeat this one.
        nullNodeName += " ";
        table.getDataBox().addElement(nullNode);
    }

    /**
     * Adds two values of the same kind. Maps are summed key by key; BigDecimals are added;
     * anything else, including a null first argument, gives null. The last two parameters do not
     * affect the result.
     */
    public static Object combine(Object object1, Object object2, boolean isExpense,
            String accountNumber) {
        if (object1 instanceof Map) {
            Map map1 = (Map) object1;
            Map map2 = (Map) object2;
            HashMap returnMap = new HashMap();
            Iterator it = map2.keySet().iterator();
            // An empty second map returns the first map itself, not a copy.
            if (!it.hasNext())
                return map1;
            while (it.hasNext()) {
                Object key = it.next();
                // Only keys of the second map survive; null values count as zero. For example
                // {A:10, B:3} plus {A:5, C:null} gives {A:15, C:0}, and B is dropped. Keys holding
                // non-number values are skipped.
                if (map2.get(key) == null || map2.get(key) instanceof BigDecimal) {

                    BigDecimal value1 = (BigDecimal) (map1.get(key) == null ? BigDecimal.ZERO
                        : map1.get(key));
                    BigDecimal value2 = (BigDecimal) (map2.get(key) == null ? BigDecimal.ZERO
                        : map2.get(key));
                    BigDecimal value3 = null;
                    value3 = value1.add(value2);
                    returnMap.put(key, value3);
                }
            }
            return returnMap;
        } else if (object1 instanceof BigDecimal) {
            BigDecimal number1 = (BigDecimal) object1;
            BigDecimal number2 = (BigDecimal) object2;
            BigDecimal returnBigDecimal = BigDecimal.ZERO;

            returnBigDecimal = number1.add(number2);

            return returnBigDecimal;
        } else {
            return null;
        }
    }

    public CashflowDataVO getCashflowDataVO() {
        return vo;
    }

    public FiscalYearReportTreeTable getTable() {
        return this.table;
    }

    /**
     * Computes actual minus budget for each budget key that holds a BigDecimal; a missing actual
     * counts as zero. For example actual 120 against budget 100 gives 20.
     */
    public static Map getVarianceAMT(Map map1, Map map2) {
        HashMap returnMap = new HashMap();
        Iterator it = map2.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            if (map2.get(key) instanceof BigDecimal) {
                BigDecimal value1 = (BigDecimal) (map1.get(key) == null ? BigDecimal.ZERO : map1
                    .get(key));
                BigDecimal value2 = (BigDecimal) (map2.get(key) == null ? BigDecimal.ZERO : map2
                    .get(key));
                BigDecimal value3 = null;
                value3 = value1.subtract(value2);
                returnMap.put(key, value3);
            }
        }
        return returnMap;
    }

    /**
     * Divides each variance by its budget, rounded to two decimals half-even, then multiplies by
     * 100. A zero budget gives 0. For example 20/100 gives 20.00 and −5/40 gives −0.125 → −0.12 →
     * −12.00.
     */
    public static Map getVariancePercentage(Map varianceAMT, Map budget) {
        HashMap returnMap = new HashMap();
        Iterator it = budget.keySet().iterator();

        while (it.hasNext()) {
            Object key = it.next();
            if (budget.get(key) instanceof BigDecimal) {
                BigDecimal value1 = (BigDecimal) (varianceAMT.get(key) == null ? BigDecimal.ZERO
                    : varianceAMT.get(key));
                BigDecimal value2 = (BigDecimal) (budget.get(key) == null ? BigDecimal.ZERO : budget
                    .get(key));
                BigDecimal value3 = null;
                // A zero budget would make the division throw, so the percentage is set to 0
                // instead.
                if (value2.compareTo(BigDecimal.ZERO) == 0) {
                    value3 = BigDecimal.ZERO;
                } else {
                    value3 = value1.divide(value2, 2, BigDecimal.ROUND_HALF_EVEN).multiply(
                        new BigDecimal(100));
                }
                returnMap.put(key, value3);
            }
        }
        return returnMap;
    }

    /**
     * Always 0, which makes initTable build its own anonymous body table.
     */
    public int getFixedColumn() {
        return 0;
    }

    /**
     * Copies an expand or collapse from the row header tree to the same element in the body tree.
     * Paths whose last part is not an element node are ignored.
     */
    private void TreeExpansionAction(TreeExpansionEvent event, boolean expand) {

        TTree tree = table.getTree();

        TreePath path = event.getPath();

        Object comp = path.getLastPathComponent();

        if (comp instanceof ElementNode) {

            Element element = ((ElementNode) comp).getElement();

            if (expand) {

                tree.expand(element);
            }

            else {

                tree.collapse(element);
            }

        }

    }

    /**
     * Builds a read-only column attribute bound to the given client property key, allowed to take
     * extra width when the table is resized.
     */
    private ElementAttribute createElementAttribute(String key, String dispalyName) {
        ElementAttribute attribute = new ElementAttribute();
        attribute.setExtraWidthAssignable(true);
        attribute.setClientPropertyKey(key);
        attribute.setDisplayName(dispalyName);
        attribute.setEditable(false);
        return attribute;
    }

    /**
     * Printing works from the same data bundle that setVO last installed; null before any data is
     * loaded.
     */
    public Object[] getTemplatePrintData() {
        return new Object[] {vo};
    }

}
