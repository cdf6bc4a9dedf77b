/*
 * A text field that suggests completions in a popup table as the user types, with the search, the
 * columns and the inserted text supplied by subclasses. Every document change calls showPopup,
 * which passes the current search term to getObjects and fills the table with the result. The
 * popup is placed under the field and the newest row is preselected. Keys or clicks then call
 * setData, which writes getResults for the chosen row back into the field. The isUpdate flag stops
 * these programmatic text changes from starting a new search.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.Element;
import twaver.ElementAttribute;

/**
 *
  *智能提示补充完整控件
  *NoteTextField类的实现类必需实现三个方法，
  *1,给予搜索的方法 =》 getObjects(String input, int count)方法,
  *2,给予补充的查询条件内容 =》 public ArrayList<ElementAttribute>getAttribute()方法 ,
  *3,需要补充查询后的结果什么展示内容，请使用方法getResults(Object obj) 方法,其中Object为查询到的集合中每行记录,
  *参数类型为上面的查询方法返回值中Object类型的内容,
 */
public abstract class NoteTextField extends JTextField {
    private boolean canMulti = false;
    private JPopupMenu popupMenu = new JPopupMenu();
    /**
     * createTable runs during field initialization, before any subclass constructor body, so
     * getAttribute is called at that point.
     */
    private HyperElementTable table = createTable();
    /**
     * While true, document events are ignored, so text written by setData or setText does not
     * reopen the popup.
     */
    private boolean isUpdate = false;
    /**
     * Read once during field initialization and passed to getObjects as the result limit.
     */
    private int count = getCounts();
    /**
     * Size of the last non-empty result, used for wrap-around navigation.
     */
    private int recordCount = 0;

    public NoteTextField() {
        init();
    }

    public NoteTextField(boolean canMulti) {
        this.canMulti = canMulti;
        init();
    }

    private void init() {
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        popupMenu.setLayout(new BorderLayout());
        popupMenu.add(new JScrollPane(table));
        this.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
            }

            @Override
            public void focusLost(FocusEvent e) {
                popupMenu.setVisible(false);
            }

        });
        popupMenu.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
            }

            @Override
            public void focusLost(FocusEvent arg0) {
                popupMenu.setVisible(false);
            }
        });
        this.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                int code = e.getKeyCode();
                // While the popup shows, Enter or Space commits the selected row, arrows and
                // Home/End move the selection, and Escape closes the popup; consuming the event
                // keeps, for example, a space from being typed into the field.
                if (popupMenu.isVisible()) {
                    if (code == KeyEvent.VK_ENTER || code == KeyEvent.VK_SPACE) {
                        setData();
                        e.consume();
                    }
                    if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN || code == KeyEvent.VK_HOME || code == KeyEvent.VK_END) {
                        setNextSelected(code);
                        e.consume();
                    }
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        popupMenu.setVisible(false);
                        e.consume();
                    }

                } else {
                    // With the popup hidden, Down reruns the search for the current text.
                    if (code == KeyEvent.VK_DOWN) {
                        showPopup();
                        e.consume();
                    }
                }

            }
        });
        // Every insert, removal or attribute change reruns the search.
        this.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void changedUpdate(DocumentEvent e) {
                showPopup();
            }

            @Override
            public void insertUpdate(DocumentEvent arg0) {
                showPopup();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                showPopup();
            }
        });
        table.addElementClickedActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setData();
            }
        });
        table.addElementDoubleClickedActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setData();
            }
        });
    }

    /**
     * Moves the table selection with wrap-around; for example, with 5 records Up from row 0 goes
     * to row 4 and Down from row 4 goes to row 0. With exactly one record, any of these keys
     * commits it instead.
     */
    private void setNextSelected(int code) {
        if (recordCount == 1) {
            this.setData();
            return;
        }
        int selectRow = table.getSelectedRow();
        if (code == KeyEvent.VK_UP) {
            // The last selected element is cleared first, so only one row stays selected.
            table.getDataBox().getSelectionModel().lastElement().setSelected(false);
            table.getElementByRowIndex((selectRow - 1 < 0 ? recordCount - 1 : selectRow - 1)).setSelected(true);
        } else if (code == KeyEvent.VK_DOWN) {
            table.getDataBox().getSelectionModel().lastElement().setSelected(false);
            table.getElementByRowIndex((selectRow + 1 > recordCount - 1) ? 0 : selectRow + 1).setSelected(true);
        } else if (code == KeyEvent.VK_HOME) {
            // HOME and END also clear the previous selection before selecting.
            table.getDataBox().getSelectionModel().lastElement().setSelected(false);
            table.getElementByRowIndex(0).setSelected(true);
        } else if (code == KeyEvent.VK_END) {
            table.getDataBox().getSelectionModel().lastElement().setSelected(false);
            table.getElementByRowIndex(recordCount - 1).setSelected(true);
        }
    }

    /**
     * Writes the chosen row's text into the field. In multi mode the part after the last separator
     * is replaced: "a,b" becomes "a," + s + ",". Text without a separator, such as "ab", becomes s
     * + ",". In single mode the whole text is replaced.
     */
    private void setData() {
        Object obj = table.getDataBox().getSelectionModel().lastElement().getUserObject();
        String s = this.getResults(obj);
        isUpdate = true;
        if (this.canMulti) {
            String text = this.getText();
            int count = text.lastIndexOf(getSplitString());
            if (count < 0) {
                this.setText(s + getSplitString());
            } else {
                text = text.substring(0, count);
                // One trailing character is dropped, so "a,,b" becomes "a," + s + ",".
                if (text.endsWith(getSplitString())) {
                    text = text.substring(0, text.length() - 1);
                }
                text = text + getSplitString() + s;
                this.setText(text + getSplitString());
            }
        } else {
            this.setText(s);
        }
        isUpdate = false;
        popupMenu.setVisible(false);
    }

    /**
     * Rebuilds the suggestion table for the current search term, or hides the popup when there is
     * nothing to show.
     */
    private void showPopup() {
        if (isUpdate) return;
        table.getDataBox().clear();
        String input = getText();
        if (canMulti) {
            // In multi mode only the text after the last separator character is searched; "x,ab"
            // searches "ab".
            int i = input.lastIndexOf(getSplitString());
            if (i >= 0) {
                input = input.substring(i + 1, input.length());
            }
        }
        // An empty term, such as right after a trailing separator, hides the popup without a
        // search.
        if ("".equals(input)) {
            popupMenu.setVisible(false);
            return;
        }
        try {
            Collection c = this.getObjects(input, count);
            // A null or empty result from getObjects also hides the popup.
            if (c == null || c.isEmpty()) {
                popupMenu.setVisible(false);
                return;
            }
            recordCount = c.size();
            // The popup is hidden before refilling so that it is shown again with its new size and
            // location.
            popupMenu.setVisible(false);
            table.installTableData(c);
            table.revalidate();
            JPopupMenu jMenu = popupMenu;
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // The width is the table width plus 40, capped at 250 (table 150 gives 190, table 300
            // gives 250); the height is the table height plus 30.
            jMenu.setPreferredSize(new Dimension(((table.getPreferredSize().width + 40 > 250) ? 250
                    : table.getPreferredSize().width + 40), table.getPreferredSize().height + 30));
            Point p = new Point(0, 0);
            // Converts the field's top-left corner to screen coordinates, then moves it just below
            // the field.
            SwingUtilities.convertPointToScreen(p, this);
            Dimension thisSize = this.getSize();
            p.y += thisSize.height;
            // 超出屏幕底部
            if (p.y + jMenu.getPreferredSize().getHeight() > screenSize.height) {
                // If the popup would pass the bottom of the screen, it is placed above the field
                // instead.
                p.y = p.y - jMenu.getPreferredSize().height - thisSize.height;
            }
            /* 移动到当前位置显示 */
            jMenu.setLocation(p);
            // After showing, the element returned first by the reverse iterator is selected, so
            // Enter works without any navigation.
            jMenu.setVisible(true);
            jMenu.setFocusable(true);
            ((Element) table.getDataBox().iteratorReverse().next()).setSelected(true);
        } catch (Exception e) {
            // Failures from getObjects are reported through ClientUtil and leave the popup hidden.
            ClientUtil.showException(e);
        }

    }

    /**
     * Returns at most count matches for the search term; each item becomes a table row and later
     * reaches getResults.
     */
    public abstract Collection getObjects(String input, int count) throws Exception;

    /**
     * Columns shown for the BB2Node rows in the suggestion table.
     */
    public abstract ArrayList<ElementAttribute> getAttribute();

    /**
     * Text inserted into the field for a chosen row's user object.
     */
    public abstract String getResults(Object obj);

    /**
     * Setting text programmatically raises isUpdate, so it does not start a search.
     */
    @Override
    public void setText(String t) {
        isUpdate = true;
        super.setText(t);
        isUpdate = false;
    }

    /**
     * Registers the subclass columns for BB2Node elements before the table is used.
     */
    protected HyperElementTable createTable() {
        HyperElementTable table = new HyperElementTable();
        table.registerElementClassAttributes(BB2Node.class, this.getAttribute());
        table.initExtendColumn();
        return table;
    }

    /**
     * Separator between values in multi mode; setData and showPopup treat it as one character.
     */
    protected String getSplitString() {
        return ",";
    }

    /**
     * Default maximum number of suggestions asked from getObjects.
     */
    protected int getCounts() {
        return 10;
    }
}
