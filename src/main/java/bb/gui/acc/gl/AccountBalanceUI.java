/*
 * Account balance window with a search bar above an AccountBalanceTreeTable and print, refresh and
 * close buttons below it. The search bar holds from/to month pickers, an optional include-unposted
 * checkbox and an account filter field. The search button writes the chosen months and posting
 * flag into the current AccountBalanceUIData and clicks the refresh button. retrieveVO reads those
 * criteria back from that same object to fetch fresh results, and setVO reloads the table and the
 * controls from a data object. The filter field narrows the visible rows without refetching, and
 * AccountBalanceUIPrintGenerater builds print output from the data object.
 */
package bb.gui.acc.gl;

import bb.common.AccountBalanceResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableColumnModel;

import twaver.Element;
import twaver.VisibleFilter;

public class AccountBalanceUI extends ClientUI implements DetailUI,PrintableDetailUI{

    /**
     * Package-visible so the print generator can copy its sort order.
     */
    AccountBalanceTreeTable table = new AccountBalanceTreeTable();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("print,refresh@false|close");
    private JPanel northPane = new JPanel(new BorderLayout());

    private JPanel northLeftPane = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
    private JPanel northRightPane = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));

    private GLMonthComboBox cbFromDate = new GLMonthComboBox();
    private GLMonthComboBox cbToDate = new GLMonthComboBox();
    private JCheckBox cbIncludeUnPost = new JCheckBox();
    private BB2UIButton btnSearch = new BB2UIButton(AccountingUtil.getString("AccountBalanceUI.SearchButton"),IconStore.SEARCH_ICON);

    private JTextField txtFilter = new JTextField(12);

    /**
     * Current criteria and results. It is null until setVO receives a data object, and while null,
     * search does nothing. retrieveVO and the print generator read it directly.
     */
    AccountBalanceUIData vo = null;

    JPanel mainPane = new JPanel(new BorderLayout());

    public AccountBalanceUI() {


        //搜索面板
            northPane.add(northRightPane,BorderLayout.CENTER);
            northPane.add(northLeftPane,BorderLayout.WEST);

            //搜索面板的right panel：日期搜索功能
            northRightPane.add(new JLabel(" " + AccountingUtil.getString("GLHomePageSearchJounalEntry.from")));
            northRightPane.add(cbFromDate);
            northRightPane.add(new JLabel(" " + AccountingUtil.getString("GLHomePageSearchJounalEntry.to")));
            northRightPane.add(cbToDate);

            // The include-unposted checkbox is shown only when the company uses journal accounts.
            // When hidden, it still holds the value setVO last gave it, and search still reads it.
            if(CompanySettingsUtil.isUseJournalAccount()) {
                northRightPane.add(new JLabel(" " + AccountingUtil.getString("GLHomePageDetailAccountTransaction.includeUnPost")));
                northRightPane.add(cbIncludeUnPost);
            }

            northRightPane.add(btnSearch);
            //搜索面板的left panel：科目过滤功能
            northLeftPane.add(new JLabel(AccountingUtil.getString("GLHomePageSearchJounalEntry.AccountFilter")));
            northLeftPane.add(txtFilter);
        //主面板：设置无间距的BorderLayout，再加入mainPane到this中

            setLayout(new BorderLayout(0, 0));
            add(mainPane);
            mainPane.add(northPane, BorderLayout.NORTH);
            mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
            mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
            buttonPane.setBorder(null);
            mainPane.add(buttonPane, BorderLayout.SOUTH);

            //groupcolumn样式初始化
            setGroupColumnForTable(table);
            setTitle(AccountingUtil.getString("GLHomePageSearchJounalEntry.AccountBalance"));

            //筛选功能
            table.getTree().addVisibleFilter(new VisibleFilter() {
                @Override
                public boolean isVisible(Element e) {
                    String name = e.getName();
                    String prefix = txtFilter.getText().trim();

                    if(match(name, prefix)&&matchZeor((AccountBalanceResult)e.getUserObject())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // Every edit to the filter text refreshes the tree view so the visible filters run
            // again; no server call is made.
            txtFilter.getDocument().addDocumentListener(new DocumentListener() {
                @Override
                public void changedUpdate(DocumentEvent e) {
                    table.getTree().updateTViewUI();
                }
                @Override
                public void insertUpdate(DocumentEvent e) {
                    table.getTree().updateTViewUI();
                }
                @Override
                public void removeUpdate(DocumentEvent e) {
                    table.getTree().updateTViewUI();
                }
            });

        //搜索button事件
            btnSearch.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // Failures from the server call are shown to the user instead of escaping
                        // the listener.
                        search();
                    } catch (Exception ex) {
                        ClientUtil.showException(ex);
                    }
                }
            });


        ClientUtil.setupWindow(this);
    }

    /**
     * Matches an account number against the filter text. An empty prefix matches everything, and
     * "10" matches "1001" by prefix. "*01" with no comma matches any name containing "01". "10,20"
     * is split and each part is tried recursively, so "*01,20" also works. Parts are not trimmed,
     * so in "10, 20" the second part only matches names starting with " 20". A leading comma skips
     * the split because indexOf returns 0.
     */
    private boolean match(String name,String prefix) {
        if(name.startsWith(prefix)) {
            return true;
        }
        if(prefix.startsWith("*")&&prefix.indexOf(",")==-1) {
            return name.contains(prefix.substring(1));
        }
        if(prefix.indexOf(",")>0) {
            String[] strs = prefix.split(",");
            for(int i=0;i<strs.length;i++) {
                if(match(name,strs[i])) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Same all-zero test as the table's own filter, applied here together with the text match.
     */
    private boolean matchZeor(AccountBalanceResult result) {
        BigDecimal zeor = new BigDecimal(0);
        if(result==null) {
            return false;
        } else {
            if(result.getDebitBeginPeriodBalance().compareTo(zeor)!=0
                    ||result.getDebitAmount().compareTo(zeor)!=0
                    ||result.getDebitEndPeriodBalance().compareTo(zeor)!=0
                    ||result.getCreditBeginPeriodBalance().compareTo(zeor)!=0
                    ||result.getCreditAmount().compareTo(zeor)!=0
                    ||result.getCreditEndPeriodBalance().compareTo(zeor)!=0
            ) return true;
        }
        return false;
    }
    /**
     * Both months are converted to their first day by the server action manager. Equal months are
     * accepted, and a start after the end is rejected with a message before anything changes.
     */
    private void search() throws Exception {
        Date startDate = AccountingServerActionManager.getInstance().getMonthFirstDate((String) cbFromDate.getSelectedItem());
        Date endDate = AccountingServerActionManager.getInstance().getMonthFirstDate((String) cbToDate.getSelectedItem());
        if(startDate.after(endDate)){
            CommonUI.showMessage(AccountBalanceUI.this, AccountingUtil.getString("GLHomePageSearchAllBalance.Startmonthcantbeafterendmonth"));
            return;
        }

        if(vo != null){
            vo.setFMonthYear((String) cbFromDate.getSelectedItem());
            vo.setTMonthYear((String) cbToDate.getSelectedItem());
            // usePost is stored as the inverse of the checkbox, so it is true when unposted
            // entries are excluded.
            vo.setUsePost(!cbIncludeUnPost.isSelected());
            // The criteria must be in vo before the refresh button is clicked, because retrieveVO
            // reads them from there.
            buttonPane.getRefreshButton().doClick();
        }
    }

    /**
     * Public so the print generator can apply the same header grouping to its own table. The
     * existing columns are moved into a GroupableTableColumnModel in their current order, and the
     * header UI is replaced so the groups are drawn.
     */
    public void setGroupColumnForTable(JTable table) {
        TableColumnModel oldModel = table.getColumnModel();
        GroupableTableColumnModel newModel = new GroupableTableColumnModel();

        for(int i = 0; i < oldModel.getColumnCount(); i++) {
            newModel.addColumn(oldModel.getColumn(i));
        }
        table.setColumnModel(newModel);
        table.getTableHeader().setUI(new GroupableTableHeaderUI());

        ColumnGroup group = new ColumnGroup(AccountingUtil.getString("AccountBalance.AmountPeriod"));
        //第6、7列为一组
        group.add(newModel.getColumn(6));
        group.add(newModel.getColumn(7));

        newModel.addColumnGroup(group);
        newModel.addColumnGroup(group);
    }

    /**
     * Clears the data box before loading, because the table's setVO only adds nodes. It then sets
     * the month pickers and the checkbox from the loaded criteria. A null argument is stored but
     * leaves the table and the controls unchanged.
     */
    public void setVO(AccountBalanceUIData vo) {
        this.vo = vo;
        if(this.vo != null) {
            table.getDataBox().clear();
            table.setVO(this.vo.getResults());
            cbFromDate.setSelectedItem(vo.getFMonthYear());
            cbToDate.setSelectedItem(vo.getTMonthYear());
            cbIncludeUnPost.setSelected(!vo.isUsePost());
        }
    }

    public AccountBalanceTreeTable getTable() {
        return table;
    }

    /**
     * Search criteria together with the balance rows they produced; the month strings match the
     * items in the month pickers.
     */
    public static class AccountBalanceUIData {
        String fMonthYear = null;
        String tMonthYear = null;
        boolean usePost = false;
        Collection<AccountBalanceResult> results = new ArrayList<AccountBalanceResult>();

        public Collection<AccountBalanceResult> getResults() {
            return results;
        }

        public void setResults(Collection<AccountBalanceResult> results) {
            this.results = results;
        }

        public boolean isUsePost() {
            return usePost;
        }

        public String getFMonthYear() {
            return fMonthYear;
        }

        public void setFMonthYear(String fMonthYear) {
            this.fMonthYear = fMonthYear;
        }

        public String getTMonthYear() {
            return tMonthYear;
        }

        public void setTMonthYear(String tMonthYear) {
            this.tMonthYear = tMonthYear;
        }

        public void setUsePost(boolean usePost) {
            this.usePost = usePost;
        }
    }

    @Override
    public Object getLookUpPK(String text) {
        return null;
    }

    /**
     * Ignores the key and fetches balances for the months and posting flag held in the current vo.
     * It copies those criteria into the new data object so setVO can restore the controls from it.
     */
    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        AccountBalanceUIData data = new AccountBalanceUIData();
        Collection<AccountBalanceResult> results = AccountingServerActionManager.getInstance().getAccountBalance(vo.getFMonthYear(), vo.getTMonthYear(), "0",vo.isUsePost());
        data.setResults(results);
        data.setFMonthYear(vo.getFMonthYear());
        data.setTMonthYear(vo.getTMonthYear());
        data.setUsePost(vo.isUsePost());
        return data;
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
       // A new generator for each request, capturing vo as it stands at that moment.
       return new AccountBalanceUIPrintGenerater(this);
    }

    @Override
    public PrintSettingPane getConcretSettingPane() {
       return new DefaultPrintSettingPane(this, true);
    }

    @Override
    public Object[] getTemplatePrintData() {
       return new Object[]{vo};
    }
}
