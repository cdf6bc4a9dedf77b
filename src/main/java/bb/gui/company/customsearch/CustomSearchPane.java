/*
 * Shows a two-tab panel where the user types a query into a text area and presses Generate.
 * geneate scans that text for :{name} parameter markers and [name] column markers, then builds a
 * multi-row search pane with one text field per parameter and a result table with one column per
 * bracketed name, and adds it to the Result tab. The list UI behind that table reports zero rows
 * and returns null from its query. main is a standalone run that prints the matches of both
 * patterns for a fixed sample query.
 */
package bb.gui.company.customsearch;

import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class CustomSearchPane extends ClientUI {

    JTabbedPane tab = new JTabbedPane();
    /**
     * Holds only the text area, which goes to CENTER because it is added without a constraint.
     */
    JPanel condtionPane = new JPanel(new BorderLayout());
    /**
     * Keeps JPanel's default FlowLayout; geneate adds a new pane each time without removing
     * earlier ones, so repeated presses leave several panes side by side.
     */
    JPanel resultPane = new JPanel();
    JTextArea txtSql = new JTextArea();
    BB2UIButton btnGenerate = new BB2UIButton("Generate");
    JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));

    public CustomSearchPane() {
        setLayout(new BorderLayout());
        add(tab);
        tab.addTab("Condition", condtionPane);
        tab.addTab("Result", resultPane);

        add(buttonPane, BorderLayout.SOUTH);
        buttonPane.add(btnGenerate);
        condtionPane.add(txtSql);

        btnGenerate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                geneate();
            }
        });

        setTitle("Custom Search");
    }

    /**
     * Search pane whose labels and input fields are both derived from the same label list, so the
     * two arrays passed to the base class always have equal length.
     */
    public static class CustomHomePageMultiRowSearchPane extends HomePageMultiRowSearchPane {

        ArrayList<String> columns = null;

        public CustomHomePageMultiRowSearchPane(ArrayList<String> labelStrings, ArrayList<String> columns) {
            // The helpers are static because arguments to super must be computed before the
            // instance exists.
            super(getLabels(labelStrings), getComponents(labelStrings), "2Search");
            this.columns = columns;
        }

        @Override
        public ClientUI getSearchResultUI() throws ServerActionException {
            // The anonymous subclass reads the enclosing pane's columns list when createTable
            // runs, so the columns must already be set by the constructor.
            CustomListUI ui = new CustomListUI() {
                @Override
                protected TTable createTable() {
                    HyperElementTable table = new HyperElementTable();
                    Iterator<String> it = CustomHomePageMultiRowSearchPane.this.columns.iterator();
                    ArrayList<ElementAttribute> attributes = new ArrayList<>();
                    while (it.hasNext()) {
                        String key = it.next();
                        // Each key serves as both property key and heading, so "[编号]" in the query
                        // becomes a column keyed and titled 编号.
                        attributes.add(HyperElementTable.createClientProperty(key, key));
                    }
                    table.registerElementClassAttributes(attributes);
                    table.initExtendColumn();
                    return table;
                }

            };
            return ui;
        }

        /**
         * Creates one empty JTextField per label, in the same order, so field i lines up with
         * label i.
         */
        public static JComponent[] getComponents(ArrayList<String> labelStrings) {
            JComponent comps[] = new JComponent[labelStrings.size()];
            for (int i = 0; i < comps.length; i++) {
                comps[i] = new JTextField();
            }
            return comps;
        }

        public static String[] getLabels(ArrayList<String> labelStrings) {
            String labels[] = new String[labelStrings.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = labelStrings.get(i);
            }
            return labels;
        }

    }

    /**
     * List UI with no data: total count 0, null VO class and a null query result; subclasses
     * supply only the table.
     */
    public static class CustomListUI extends AbstractListUI {

        @Override
        public int getTotalCount() throws ServerActionException {
            return 0;
        }

        @Override
        protected Class getVOClass() {
            return null;
        }

        @Override
        public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
            return null;
        }

        @Override
        protected TTable createTable() {
            return super.createTable();
        }
    }

    public void geneate() {
        String sql = txtSql.getText();
        ArrayList<String> labelStrings = new ArrayList<>();
        //筛选出SQL中的条件参数，形式:{XXXX}
        String regex = ":\\{.*?\\}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(sql);
        while (m.find()) {
            // Strips the leading ":{" and the first "}" and appends a colon, e.g. ":{编号}" becomes
            // the label "编号:".
            String text = m.group().replaceFirst(":\\{", "").replaceFirst("\\}", "") + ":";
            labelStrings.add(text);
        }

        //筛选出SQL中设定的列名，形式[XXXX]
        regex = "\\[.*?\\]";
        p = Pattern.compile(regex);
        m = p.matcher(sql);
        ArrayList<String> columns = new ArrayList<>();
        while (m.find()) {
            // Removes the first "[" and first "]", so "[名称]" gives the column name "名称".
            columns.add(m.group().replaceFirst("\\[", "").replaceFirst("\\]", ""));
        }
        // Labels and columns are independent lists; a query may have different numbers of
        // parameters and columns.
        CustomHomePageMultiRowSearchPane pane = new CustomHomePageMultiRowSearchPane(labelStrings, columns);
        resultPane.add(pane);
        // revalidate and repaint are needed because the pane is added to an already visible
        // container.
        resultPane.revalidate();
        resultPane.repaint();
    }

    public static void main(String args[]) {
        String sql = "";
        sql = "select ab.id as [编号],ab.name as [名称],ab.date as [日期] from ab where id = :{编号} and name = :{Name} and ab.data between :{开始时间} and :{结束时间}";
        if (sql == null) {
            return;
        }
        // Stops before any matching when "where" appears nowhere in the text, compared in lower
        // case so WHERE also counts.
        int i = sql.toLowerCase().indexOf("where");
        if (i == -1) {
            return;
        }

        String regex = ":\\{.*?\\}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(sql);
        while (m.find()) {
            System.out.println(m.group());
        }

        //筛选出SQL中所有列名
        regex = "\\[.*?\\]";
        p = Pattern.compile(regex);
        m = p.matcher(sql);
        while (m.find()) {
            System.out.println(m.group());
        }
    }
}
