/*
 * Edits the descriptive part of an accounts-receivable invoice as one wizard step: free-text
 * comments, private notes, and a table of boilerplate rows. The constructor builds the layout
 * through init and then copies the invoice's comments, notes and boilerplate set into the widgets.
 * While the step is open, the add and delete buttons change only the table, and choosing a
 * boilerplate id fills in that row's text. beforeLeave then drops rows without an id and writes
 * the table contents and both texts back into the same invoice object.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.common.OrderBoilerplatePK;
import bb.common.OrderBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.sales.so.boilerplate.SOBoilerPlateActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.renderer.SOBPRenderer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import twaver.Element;
import twaver.ElementAttribute;

public class UWARDescriptionPane extends JPanel implements UpdateStep{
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
    JTextArea txtBP = new JTextArea();
    JScrollPane jScrollPane3 = new JScrollPane();
    JLabel jLabel3 = new JLabel();
    
    /**
     * Invoice edited in place. When it is null the widgets stay empty, the add button does nothing
     * and beforeLeave writes nothing back.
     */
    AccountsReceivableVO vo = null;
    
    /**
     * Holds one OrderBoilerplateVO per row. Its columns and the id-change listener are set up in
     * init.
     */
    HyperElementTable table = new HyperElementTable();
    
    public UWARDescriptionPane(AccountsReceivableVO vo) {
        // init runs before any data is installed, so the table already has its columns and
        // listener. An exception while building or loading is shown in a dialog rather than
        // thrown, so the pane is still created and any fields after the failing step stay unset.
        try {
            init();            
            this.vo = vo;
            if(vo != null) {
                table.installTableData(vo.getBoilerplates());
                txtBP.setText(vo.getBp());
                txtComments.setLineWrap(true);
                txtPrivateNotes.setLineWrap(true);
                txtComments.setText(vo.getInvoiceComments());
                txtPrivateNotes.setText(vo.getInvoiceNotes());
            }
        } 
        catch(Exception ex) {
            ClientUtil.showException(this, ex);       
        }
    }
    
    /**
     * These are declared below the constructor, but field initializers run before the constructor
     * body, so init can already wire them.
     */
    AddButton btnAdd = new AddButton();
    DeleteButton btnDelete = new DeleteButton();
    
    /**
     * Lays out three equal-height rows in one column: comments, private notes, and the boilerplate
     * table with a right-aligned add/delete bar beneath it.
     */
    private void init() {
        layout.setColumns(1);
        layout.setRows(3);
        layout.setVgap(0);
        this.setLayout(layout);
        bpPane.setLayout(borderLayout1);
        notesPane.setLayout(borderLayout2);
        commentsPane.setLayout(borderLayout3);
        borderLayout3.setVgap(5);
        borderLayout2.setVgap(5);
        borderLayout1.setVgap(5);
        jLabel1.setText(AccountingUtil.getString("UWARDescriptionPane.Comments"));
        txtComments.setWrapStyleWord(true);
        txtPrivateNotes.setWrapStyleWord(true);
        jLabel2.setText(AccountingUtil.getString("UWARDescriptionPane.PrivateNotes"));
        txtBP.setWrapStyleWord(true);
        jLabel3.setText(AccountingUtil.getString("UWARDescriptionPane.BP"));
        this.add(commentsPane, null);
        commentsPane.add(jLabel1, BorderLayout.NORTH);
        commentsPane.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(txtComments, null);
        txtComments.setRows(2);
        this.add(notesPane, null);
        notesPane.add(jScrollPane2, BorderLayout.CENTER);
        notesPane.add(jLabel2, BorderLayout.NORTH);
        jScrollPane2.getViewport().add(txtPrivateNotes, null);        
        txtComments.setRows(2);
        this.add(bpPane, null);
        bpPane.add(jScrollPane3, BorderLayout.CENTER);
        bpPane.add(jLabel3, BorderLayout.NORTH);
        jScrollPane3.getViewport().add(table, null);
        
        JPanel opPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        opPane.add(btnAdd);
        opPane.add(btnDelete);
        btnAdd.addActionListener(
                new ActionListener() 
                {
                    public void actionPerformed(ActionEvent e) 
                    {
                        btnAdd_actionPerformed(e);
                    }
                }
        );
        btnDelete.addActionListener(
                new ActionListener() 
                {
                    public void actionPerformed(ActionEvent e) 
                    {
                        btnRemove_actionPerformed(e);
                    }
                }
        );
        bpPane.add(opPane, BorderLayout.SOUTH);
        
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The id column uses an SOBPRenderer and an editor named by class string, and packs to at
        // least 150 pixels. The second column holds the boilerplate text that the listener below
        // fills in. Both columns are registered for BB2Node elements.
        ElementAttribute att = HyperElementTable.createClientProperty(
                "bb2.bpId", 
                AccountingUtil.getString("UWARDescriptionPane.BPId"), true, 
                String.class, new SOBPRenderer(), "bb.gui.swing.SOBPEditor");
        att.setMinPackWidth(150);
        attributes.add(att);
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.bplate", 
                AccountingUtil.getString("UWARDescriptionPane.bplate"), false, true));
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        table.setEditable(true);
        
        // Picking a boilerplate id in the table fills in that row's boilerplate text. The property
        // name carries a "CP:" prefix because the id is stored as a client property. A cleared id
        // makes getNewValue null and clears the row's boilerplate text.
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.bpId")) {
                    ((Element)evt.getSource()).putClientProperty("bb2.bplate", 
                            evt.getNewValue() == null ? null
                            : SOBoilerPlateActionManager.getBPFromID(evt.getNewValue().toString()));
                }                
            }
        });
    }
    
    /**
     * Appends a row keyed by the invoice number and the next free item id. The id is cast to byte,
     * so values above 127 wrap to negative numbers.
     */
    void btnAdd_actionPerformed(ActionEvent e) {
        if(vo == null) {
            return;
        }
        OrderBoilerplateVO bpVo = new OrderBoilerplateVO();
        OrderBoilerplatePK bpPk = new OrderBoilerplatePK(vo.getInvoiceNumber(), new Byte((byte)getMaxItemId()));
        bpVo.setPk(bpPk);
        table.addElement(bpVo);
    }

    /**
     * Scans every row for the largest item id and returns one more. For example, rows with ids 1
     * and 3 give 4, and an empty table gives 1.
     */
    private int getMaxItemId() {
        int result = 0;
        Iterator it = table.getAllObject().iterator();
        while(it.hasNext()) {
            OrderBoilerplateVO itemVo = (OrderBoilerplateVO)it.next();
            result = itemVo.getPk().getIi().intValue() > result
                    ? itemVo.getPk().getIi().intValue()
                    : result;
        }
        return result+1;
    }

    /**
     * Only removes rows from the table. The invoice object sees the change when beforeLeave copies
     * the table back.
     */
    void btnRemove_actionPerformed(ActionEvent e) {
        table.getDataBox().removeSelectedElements();
    }
    
    public void afterActive() {
    }

    /**
     * Finishing and cancelling are never blocked by this step, because all of its work happens in
     * beforeLeave.
     */
    public boolean beforeFinish() {
        return true;
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    /**
     * Trims the text fields first so stored texts carry no surrounding blanks. It then prunes
     * blank rows before copying the table, so rows without an id are not saved. It always returns
     * true, so leaving is never refused.
     */
    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        if(vo != null) {
            checkTable();
            vo.setBoilerplates(table.getAllObject());
            vo.setInvoiceComments(txtComments.getText());
            vo.setInvoiceNotes(txtPrivateNotes.getText());
        }
        return true;
    }
    
    /**
     * Removes, through the iterator, every row that is null or has a null or empty boilerplate id;
     * the local vo here is a row and hides the invoice field. For example, three rows with one
     * empty id leave two. Only when something was removed is the model cleared and refilled from
     * the pruned set, so the displayed table matches what beforeLeave saves.
     */
    void checkTable() {
        Set s = table.getAllObject();
        boolean isEmpty = false;
        Iterator it = s.iterator();
        while(it.hasNext()) {
            OrderBoilerplateVO vo = (OrderBoilerplateVO)it.next();
            if(vo == null || vo.getBpId() == null || vo.getBpId().equalsIgnoreCase("")) {
                it.remove();
                isEmpty = true;
            }
        }
        if(isEmpty) {
            table.getTableModel().clearRawData();
            table.installTableData(s);
        }
    }
}
