/*
 * Report dialog that lists the nonproductive picking items issued in a chosen GL month and turns a
 * checked subset into a GL entry. Search clicks the window's refresh button. retrieveVO builds a
 * three-element array of item list, month cost totals and month, and setVO installs that array
 * into the table and total fields and keeps it for printing. Checking or unchecking a row fires
 * the element property listener, which recomputes the selected totals; Select All and Unselect All
 * update the totals through the same path. makeGL validates the inputs, sends the checked rows
 * with the chosen account and month to the accounting server, then opens the resulting GL and
 * closes.
 */
package bb.gui.acc.gl;

import bb.common.BB2DoubleCost;
import bb.common.NonproductivePickingItemIssuedListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.NonproductivePickingRenderer;
import bb.gui.swing.renderer.PartRenderer;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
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
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class NonproductivePickingItemReportUI extends ClientUI implements DetailUI, PrintableDetailUI {
    
    /**
     * The spec string is passed unchanged to ButtonPaneFactory. Search also triggers this pane's
     * refresh button, and the make GL button is added to its right-left area.
     */
    private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");
    private BB2UIButton btnSelectAll = new BB2UIButton(AccountingUtil.getString("AllCustomerStatementsUI.SellectAll"));
    private BB2UIButton btnUnSelectAll = new BB2UIButton(AccountingUtil.getString("AllCustomerStatementsUI.UnsellectAll"));
    private NonproductivePickingItemReportTable table = new NonproductivePickingItemReportTable();
    /**
     * Whole-month totals, written only by setVO from the BB2DoubleCost in the loaded data.
     */
    private JTextField txtAvgTotalAmount = new DisplayTextField(10);
    private JTextField txtStdTotalAmount = new DisplayTextField(10);
    /**
     * Totals over checked rows only, rewritten by updateSelectedTotal after each check change.
     */
    private JTextField txtAvgTotalSelected = new DisplayTextField(4, 5);
    private JTextField txtStdTotalSelected = new DisplayTextField(4, 5);
    /**
     * Its current selection is read at call time by both retrieveVO and makeGL; setVO sets it to
     * the month the data was loaded for.
     */
    private GLMonthComboBox cbMonthYear = new GLMonthComboBox();
    private CompanyUnitAccountPickPane txtAccount = new CompanyUnitAccountPickPane();
    /**
     * Shown only in the CN GL style, but its selected item is always passed to
     * makeNonproductivePickingGl.
     */
    private GLCategoryComboBox txtGLCategory = new GLCategoryComboBox(false, false);
    /**
     * Last three-element array accepted by setVO; null until then, and handed out for printing.
     */
    private Object[] data = null;
    
    public NonproductivePickingItemReportUI() {
        init();
        setTitle(AccountingUtil.getString("GLHomePageNPItemListReportPane.NPItemReport"));
    }
    
    private void init() {
        //Top
        JPanel topPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        BB2UIButton btnSearch = new BB2UIButton(FreeIconStore.SEARCH_ICON);
        btnSearch.setText(AccountingUtil.getString("NonproductivePickingItemReportUI.Search"));
        topPane.add(new JLabel(AccountingUtil.getString("GLHomePageSearchBalence.Month")), null);
        topPane.add(cbMonthYear, null);
        topPane.add(btnSearch, null);
        
        //Bottom
        JPanel bottomPanel = new JPanel(new BorderLayout());
        //Bottom -operation Panel
        JPanel operationPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        operationPanel.add(btnSelectAll);
        operationPanel.add(btnUnSelectAll);
        //Bottom -count Panel
        JPanel countPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        // The GL category picker is added only when GLActionManager reports the CN GL style, which
        // matches the extra check in makeGL.
        if (GLActionManager.isCNglStyle()){
            countPanel.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.GLCategory")));
            countPanel.add(txtGLCategory);
        }
        countPanel.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("NonproductivePickingItemReportUI.Accounts"))));
        countPanel.add(txtAccount);
        countPanel.add(new JLabel(AccountingUtil.getString("WOItemInWipListReportUI.IssuedAvgTotalSelected")));
        countPanel.add(txtAvgTotalSelected);
        countPanel.add(new JLabel(AccountingUtil.getString("WOItemInWipListReportUI.StdTotalSelected")));
        countPanel.add(txtStdTotalSelected);
        countPanel.add(new JLabel(AccountingUtil.getString("WOItemInWipListReportUI.IssuedAvgTotal")));
        countPanel.add(txtAvgTotalAmount);
        countPanel.add(new JLabel(AccountingUtil.getString("WOItemInWipListReportUI.StdTotal")));
        countPanel.add(txtStdTotalAmount);
        
        bottomPanel.add(operationPanel, BorderLayout.NORTH);
        bottomPanel.add(countPanel, BorderLayout.CENTER);
        
        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(topPane, BorderLayout.NORTH);
        mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
        mainPane.add(bottomPanel, BorderLayout.SOUTH);
        setLayout(new BorderLayout());
        add(mainPane, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH);
        
        BB2UIButton btnMakeGL = new BB2UIButton(FreeIconStore.OK_ICON);
        windowButtonPane.getRightLeftButtonPane().add(btnMakeGL);
        btnMakeGL.setText(AccountingUtil.getString("WOItemInWipListReportListUIInfoPane.CreateGL"));
        
        //action
        btnMakeGL.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                makeGL();
            }
        });
        
        btnSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Search reuses the refresh button's listeners rather than loading data itself.
                windowButtonPane.getRefreshButton().doClick();
            }
        });
        
        btnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnSelectAll_Action();
            }
        });
        
        btnUnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnUnSelectAll_Action();
            }
        });
        
        // Check toggles arrive as element property changes named HyperElementTable.Select; other
        // property changes are ignored.
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                String name = TWaverUtil.getPropertyName(evt);
                if ("HyperElementTable.Select".equals(name)) {
                    updateSelectedTotal();
                }
            }
        });
    }
    
    private void updateSelectedTotal() {
        // Sums the checked rows from zero on each call. BigDecimal.add throws on a null amount, so
        // every row needs all three values. The avg field shows the sum of issue avg cost amounts.
        // Example: checked rows with issue avg cost amounts 10.50 and 4.25 and std totals 12.00
        // and 5.00 show the two-digit strings for 14.75 and 17.00.
        List<NonproductivePickingItemIssuedListResult> list = table.getSelectedObjects();
        BigDecimal avgTotalSelected = BigDecimal.ZERO;
        BigDecimal stdTotalSelected = BigDecimal.ZERO;
        BigDecimal issuedStdTotalSelected = BigDecimal.ZERO;
        for (NonproductivePickingItemIssuedListResult result : list) {
            avgTotalSelected = avgTotalSelected.add(result.getAvgTotalAmount());
            stdTotalSelected = stdTotalSelected.add(result.getStdTotalAmount());
            issuedStdTotalSelected = issuedStdTotalSelected.add(result.getIssueAvgCostAmount());
        }
        txtAvgTotalSelected.setText(ClientUtil.getNumberStringWithTwoDigits(issuedStdTotalSelected));
        txtStdTotalSelected.setText(ClientUtil.getNumberStringWithTwoDigits(stdTotalSelected));
    }
    
    @SuppressWarnings("unchecked")
    private void btnSelectAll_Action() {
        // Sets the check property on every element in the data box. These property changes reach
        // the listener registered in init, which recomputes the selected totals.
        Iterator it = table.getDataBox().iterator();
        while (it.hasNext()) {
            Element element = (Element) it.next();
            element.putClientProperty("HyperElementTable.Select", Boolean.TRUE);
        }
    }
    
    @SuppressWarnings("unchecked")
    private void btnUnSelectAll_Action() {
        // Clears the check property on every element; the totals are refreshed the same way as for
        // select all.
        Iterator it = table.getDataBox().iterator();
        while (it.hasNext()) {
            Element element = (Element) it.next();
            element.putClientProperty("HyperElementTable.Select", Boolean.FALSE);
        }
    }
    
    private void makeGL() {
        try {
            // With no checked row, makeGL only shows the no-data notice.
            ArrayList<Element> elements = table.getSelectedElements();
            if (elements.size() > 0) {
                // Validation stops at the first missing input and moves focus to it. The GL
                // category is checked first, and only in the CN GL style. The account is checked
                // next, by ClientUtil.isNullString under the Accounts label.
                if (GLActionManager.isCNglStyle()) {
                    String glCategory = (String) txtGLCategory.getSelectedItem();
                    if (glCategory == null || glCategory.isEmpty()){
                        CommonUI.showInputRequied(this, AccountingUtil.getString("GLDetailUIGeneralPane.GLCategory"));
                        txtGLCategory.requestFocus();
                        return;
                    }
                }
                if (ClientUtil.isNullString(AccountingUtil.getString("GLHomePageSearchBalence.Accounts"), txtAccount.getTextField(), this)) {
                    txtAccount.requestFocus();
                    return;
                }
                ArrayList<NonproductivePickingItemIssuedListResult> result = new ArrayList<NonproductivePickingItemIssuedListResult>();
                // The rows sent are the user objects of the checked elements, cast back to the
                // result type.
                for (Element element : elements) {
                    result.add((NonproductivePickingItemIssuedListResult) element.getUserObject());
                }
                String monthYear = cbMonthYear.getSelectedItem().toString();
                // The server returns the new GL number. Only a non-null, non-empty number opens
                // the GL detail; once the call succeeds the dialog is disposed either way. A
                // ServerActionException is shown and leaves the dialog open.
                String glNumber = AccountingServerActionManager.getInstance().makeNonproductivePickingGl(txtAccount.getChartOfAccount(), monthYear, result, (String) txtGLCategory.getSelectedItem());
                if (glNumber != null && !"".equals(glNumber)) {
                    GLActionManager.showGLDetailUI(this, glNumber);
                }
                dispose();
            } else {
                CommonUI.showNoData(this);
            }
        } catch (ServerActionException e1) {
            ClientUtil.showException(e1);
        }
    }
    
    public void setVO(Object[] data) {
        // Accepts only a three-element array shaped as retrieveVO builds it: item collection,
        // BB2DoubleCost totals and month string. Anything else, null included, is ignored and the
        // earlier data stays.
        if (data != null && data.length == 3) {
            this.data = data;
            Collection<NonproductivePickingItemIssuedListResult> result = (Collection<NonproductivePickingItemIssuedListResult>) data[0];
            table.installTableData(result);
            BB2DoubleCost total = (BB2DoubleCost) data[1];
            cbMonthYear.setSelectedItem((String) data[2]);
            txtAvgTotalAmount.setText(ClientUtil.getNumberStringWithTwoDigits(total.getAvgAmount()));
            txtStdTotalAmount.setText(ClientUtil.getNumberStringWithTwoDigits(total.getStdAmount()));
        }
    }
    
    @Override
    public Object getLookUpPK(String buttonKey) {
        return null;
    }
    
    @Override
    public Object retrieveVO(Object pk) throws ServerActionException {
        // Everything is keyed on the combo's month. The list is requested with bounds
        // Integer.MIN_VALUE and Integer.MAX_VALUE, and a second server call returns the totals for
        // the same month.
        String monthYear = cbMonthYear.getSelectedItem().toString();
        Collection<NonproductivePickingItemIssuedListResult> result = WarehouseServerActionManager.getInstance().findNonproductivePickingItemIssuedList(monthYear, Integer.MIN_VALUE, Integer.MAX_VALUE);
        BB2DoubleCost total = WarehouseServerActionManager.getInstance().getNonproductivePickingItemIssuedTotal(monthYear);
        return new Object[]{result, total, monthYear};
    }
    
    @Override
    public TemplateGenerator getConcretGenerator() {
        return null;
    }
    
    @Override
    public PrintSettingPane getConcretSettingPane() {
        return null;
    }
    
    @Override
    public Object[] getTemplatePrintData() {
        // Wraps the loaded array as a single element, so before any setVO this yields one null
        // entry.
        return new Object[] {data};
    }
    
    /**
     * Report table whose column keys are "bb2." plus a field name. Headers for the four number
     * columns come from NonproductivePickingItemReportTable keys, the rest from getI18NString.
     */
    class NonproductivePickingItemReportTable extends HyperElementTable {
        
        public NonproductivePickingItemReportTable() {
            // Starts from the selectable attribute list built with the check label, then appends
            // the data columns after it.
            ArrayList<ElementAttribute> att = getSelectableAttributes(GeneralUtil.getString("HyperElementTable.Check"), true, false);
            final String prefix = "bb2.";

            ElementAttribute pickingNumber = HyperElementTable.createClientProperty(prefix + "pickingNumber", AccountingUtil.getString("NonproductivePickingItemReportTable.PickingNumber"), false, new NonproductivePickingRenderer());
            att.add(pickingNumber);
            ElementAttribute pickingItrmNumber = HyperElementTable.createClientProperty(prefix + "pickingItemNumber", AccountingUtil.getString("NonproductivePickingItemReportTable.PickingItemNumber"));
            att.add(pickingItrmNumber);
            ElementAttribute orderNumber = HyperElementTable.createClientProperty(prefix + "orderNumber", AccountingUtil.getString("NonproductivePickingItemReportTable.OrderNumber"));
            att.add(orderNumber);
            ElementAttribute itemNumber = HyperElementTable.createClientProperty(prefix + "itemNumber", AccountingUtil.getString("NonproductivePickingItemReportTable.ItemNumber"));
            att.add(itemNumber);
            // The part column keeps its composite key as it stands and renders with PartRenderer;
            // its header comes from getI18NString like the plain columns.
            ElementAttribute partNumber = HyperElementTable.createClientProperty(prefix + "Object:bb.common.PartPK:partNumber+partType", getI18NString("PartNumber"), false, new PartRenderer());
            att.add(partNumber);
            att.add(createAttribute("partDesc"));
            att.add(createAttribute("qty", new NumberRenderer()));
            att.add(createAttribute("issuedQty", new NumberRenderer()));
            att.add(createAttribute("avgCost", new ControlledDecimalRenderer()));
            att.add(createAttribute("stdCost", new ControlledDecimalRenderer()));
            att.add(createAttribute("issueAvgCost", new ControlledDecimalRenderer()));
            att.add(createAttribute("dateIssue", new DateRenderer()));
            att.add(createAttribute("avgTotalAmount"));
            att.add(createAttribute("stdTotalAmount"));
            att.add(createAttribute("IssueAvgCostAmount"));
            
            // Columns are registered for BB2Node elements before initExtendColumn builds the extra
            // columns and editing is switched on.
            registerElementClassAttributes(BB2Node.class, att);
            initExtendColumn();
            setEditable(true);
        }
        
        private ElementAttribute createAttribute(String key) {
            return createAttribute(key, null);
        }
        
        /**
         * A null renderer picks the two-argument createClientProperty. Otherwise the renderer is
         * passed along with the false flag, as for the pickingNumber column.
         */
        private ElementAttribute createAttribute(String key, TableCellRenderer renderer) {
            final String prefix = "bb2.";
            if (renderer == null) {
                return HyperElementTable.createClientProperty(prefix + key, getI18NString(key));
            }
            return HyperElementTable.createClientProperty(prefix + key, getI18NString(key), false, renderer);
        }
        
        /**
         * Every header key gets the WOItemInWipListReportListUI prefix; for example "qty" looks up
         * WOItemInWipListReportListUI.qty.
         */
        private String getI18NString(String key) {
            return AccountingUtil.getString("WOItemInWipListReportListUI." + key);
        }
    }
    
}
