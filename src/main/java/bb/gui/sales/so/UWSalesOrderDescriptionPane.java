/*
 * Edits the descriptive parts of a sales order in one step: free-text comments, private notes and
 * a table of boilerplate rows. The constructor lays out the three sections as equal grid rows and,
 * when given an order, fills them from it. Add appends a row keyed by order number and the next
 * item number, and delete drops the selected rows. A listener keeps each row's boilerplate object
 * in step with its id. beforeLeave discards rows without an id and writes the table and both texts
 * back into the same order object.
 */
package bb.gui.sales.so;

import bb.common.OrderBoilerplatePK;
import bb.common.OrderBoilerplateVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.boilerplate.SOBoilerPlateActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import twaver.Element;

/**
 * 描述性的信息，Comments/Private Notes等
 */
public class UWSalesOrderDescriptionPane extends JPanel implements UpdateStep {

    GridLayout layout = new GridLayout();
    JPanel commentsPane = new JPanel();
    JPanel bpPane = new JPanel();
    JPanel notesPane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtComments = new JTextArea();
    JTextArea txtPrivateNotes = new JTextArea();
    JScrollPane jScrollPane2 = new JScrollPane();
    JLabel jLabel2 = new JLabel();
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/SalesOrderBP.xml");
    JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    AddButton btnAdd = new AddButton();
    DeleteButton btnDelete = new DeleteButton();
    JScrollPane jScrollPane3 = new JScrollPane();
    JLabel jLabel3 = new JLabel();
    /**
     * May be null; each method here that reads it checks first, and with no order nothing is
     * loaded or saved.
     */
    SalesOrderVO vo = null;

    /**
     * init runs before vo is stored, so the layout never depends on the order. Any exception from
     * building or loading is printed and swallowed, leaving the panel with whatever was filled
     * before it.
     */
    public UWSalesOrderDescriptionPane(SalesOrderVO vo) {
        try {
            init();
            this.vo = vo;
            if (vo != null) {
                table.installTableData(vo.getBoilerplates());
                txtComments.setText(vo.getSalesOrderComments());
                txtPrivateNotes.setText(vo.getSalesOrderPrivateNotes());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One column of three equal rows, each a BorderLayout panel with its label to the north and a
     * scrolled area in the center; the boilerplate row also carries the add and delete buttons to
     * the south.
     */
    private void init() {
        layout.setColumns(1);
        layout.setRows(3);
        layout.setVgap(5);
        setLayout(layout);
        bpPane.setLayout(borderLayout1);
        notesPane.setLayout(borderLayout2);
        commentsPane.setLayout(borderLayout3);
        borderLayout3.setVgap(5);
        borderLayout2.setVgap(5);
        borderLayout1.setVgap(5);
        jLabel1.setText(SalesUtil.getString("UWSalesOrderDescriptionPane.Comments"));
        txtComments.setText("");
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtPrivateNotes.setWrapStyleWord(true);
        txtPrivateNotes.setText("");
        txtPrivateNotes.setLineWrap(true);
        jLabel2.setText(SalesUtil.getString("UWSalesOrderDescriptionPane.PrivateNotes"));
        jLabel3.setText(SalesUtil.getString("UWSalesOrderDescriptionPane.BP"));
        add(commentsPane, null);
        commentsPane.add(jLabel1, BorderLayout.NORTH);
        commentsPane.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(txtComments, null);
        add(notesPane, null);
        notesPane.add(jScrollPane2, BorderLayout.CENTER);
        notesPane.add(jLabel2, BorderLayout.NORTH);
        jScrollPane2.getViewport().add(txtPrivateNotes, null);
        add(bpPane, null);
        bpPane.add(jScrollPane3, BorderLayout.CENTER);
        bpPane.add(btnPane, BorderLayout.SOUTH);
        btnPane.add(btnAdd);
        btnPane.add(btnDelete);
        bpPane.add(jLabel3, BorderLayout.NORTH);
        jScrollPane3.setPreferredSize(new Dimension(500, 100));
        jScrollPane3.getViewport().add(table, null);
        btnAdd.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                btnAdd_actionPerformed(e);
            }
        });
        btnDelete.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                btnRemove_actionPerformed(e);
            }
        });
        table.setEditable(true);
        // When a row's boilerplate id changes, attach the matching boilerplate object
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // The property name is matched ignoring case; a null new id clears bb2.bplate
                // rather than looking up a boilerplate.
                if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.bpId")) {
                    Element es = (Element) evt.getSource();
                    es.putClientProperty("bb2.bplate", evt.getNewValue() == null ? null
                            : SOBoilerPlateActionManager.getBPFromID(evt.getNewValue().toString()));
                }
            }
        });
    }

    /**
     * The new row's key pairs the order number (null without an order) with the next item number;
     * for example, existing items 1 and 3 give 4. The cast to byte keeps only the low eight bits,
     * so 128 would become -128.
     */
    void btnAdd_actionPerformed(ActionEvent e) {
        OrderBoilerplateVO vo = new OrderBoilerplateVO();
        OrderBoilerplatePK pk = new OrderBoilerplatePK(this.vo == null ? null : this.vo.getSalesOrderNumber(), new Byte((byte) getMaxItemId()));
        vo.setPk(pk);
        table.addElement(vo);
    }

    /**
     * Returns one more than the largest item number among all rows, or 1 for an empty table; every
     * row must have a key with a non-null item number.
     */
    private int getMaxItemId() {
        int result = 0;
        Iterator it = table.getAllObject().iterator();
        while (it.hasNext()) {
            OrderBoilerplateVO vo = (OrderBoilerplateVO) it.next();
            result = vo.getPk().getIi().intValue() > result ? vo.getPk().getIi().intValue() : result;
        }
        return result + 1;
    }

    /**
     * Remaining rows keep their item numbers, so deleting item 2 of 1, 2, 3 leaves a gap and the
     * next add still gets 4.
     */
    void btnRemove_actionPerformed(ActionEvent e) {
        table.getDataBox().removeSelectedElements();
    }

    @Override
    public void afterActive() {
    }

    /**
     * True only when the warning returns JOptionPane.YES_OPTION; any other answer returns false.
     */
    public boolean beforeCancel() {
        int answer = CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION ? true : false;
    }

    @Override
    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        return SalesUtil.getString("UWSalesOrderDescriptionPane.ReturnTextMessage", vo == null ? null : vo.getSalesOrderNumber());
    }

    public String getTitle() {
        return SalesUtil.getString("UWSalesOrderDescriptionPane.ReturnText");
    }

    @Override
    public void doHelp() {
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isFinishable() {
        return true;
    }

    @Override
    public boolean beforeLeave() {
        // Trimming runs before any text is read. checkTable must run before getAllObject so rows
        // without an id are never stored.
        ClientUtil.trimWindowTextFields(this);
        if (vo != null) {
            checkTable();
            vo.setBoilerplates(table.getAllObject());
            vo.setSalesOrderComments(txtComments.getText());
            vo.setSalesOrderPrivateNotes(txtPrivateNotes.getText());
        }
        return true;
    }

    /**
     * Removes rows without a boilerplate id and reloads the table if any were removed.
     */
    void checkTable() {
        Set s = table.getAllObject();
        boolean isEmpty = false;
        for (Iterator it = s.iterator(); it.hasNext();) {
            OrderBoilerplateVO vo = (OrderBoilerplateVO) it.next();
            // Only an exact empty string counts as blank here: ids "A", "" and null keep just "A",
            // while an id of a single space is kept.
            if (vo == null || vo.getBpId() == null || vo.getBpId().equalsIgnoreCase("")) {
                it.remove();
                isEmpty = true;
            }
        }
        if (isEmpty) {
            // Rows were removed through the set's iterator, so the model's raw data is cleared and
            // refilled from s to show exactly the rows that remain.
            table.getTableModel().clearRawData();
            table.installTableData(s);
        }
    }
}
