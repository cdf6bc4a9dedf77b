/*
 * Edits a quote's boilerplate rows, its comments and its private notes as one update step. The
 * constructor fills a two-column text area strip and an editable boilerplate table from the
 * QuoteVO. The add and delete buttons change table rows, and a property listener reattaches a
 * row's boilerplate object whenever its id is edited. beforeLeave trims the text fields, drops
 * rows that have no boilerplate id, and writes the rows and both texts back into the same QuoteVO.
 */
package bb.gui.sales.quote;

import bb.common.OrderBoilerplatePK;
import bb.common.OrderBoilerplateVO;
import bb.common.QuoteVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.quote.boilerplate.QuoteBoilerPlateActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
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

public class UWQuoteDescriptionPane extends JPanel implements UpdateStep
{
    BorderLayout layout = new BorderLayout();
    JPanel commentsPane = new JPanel();
    JPanel bpPane = new JPanel();
    JPanel notesPane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * A two-column grid, despite its name, so the comments and the private notes sit side by side
     * with a 10-pixel gap.
     */
    GridLayout borderLayout3 = new GridLayout(1,2);
    JLabel jLabel1 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtComments = new JTextArea();
    JTextArea txtPrivateNotes = new JTextArea();
    JScrollPane jScrollPane2 = new JScrollPane();
    JLabel jLabel2 = new JLabel();
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/QuoteBP.xml");
    JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
    AddButton btnAdd = new AddButton();
    DeleteButton btnDelete = new DeleteButton();
    JScrollPane jScrollPane3 = new JScrollPane();
    JLabel jLabel3 = new JLabel();

    QuoteVO vo = null;
    /**
     * One TableLayout instance is set on both panel2 and panrl3 in init.
     */
    TableLayout layout2 = new TableLayout(10,1);
    JPanel panel2 = new JPanel();
    JPanel panrl3 = new JPanel();

    /**
     * @param vo QuoteVO the quote whose boilerplates, comments and notes are edited
     */
    public UWQuoteDescriptionPane(QuoteVO vo)
    {
        // Any exception from init or from loading is printed and swallowed, so the pane can come
        // up partly built and vo can stay null.
        try
        {
            init();
            this.vo = vo;

            // With a null quote the fields stay blank and beforeLeave writes nothing back.
            if(vo != null)
            {
                table.installTableData(vo.getBoilerplates());
                txtComments.setText(vo.getQuoteComments());
                txtPrivateNotes.setText(vo.getQuotePrivateNotes());
            }

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }


    private void init()
    {
        panel2.setLayout(layout2);
        panrl3.setLayout(layout2);
        layout.setHgap(10);
        this.setLayout(layout);
        bpPane.setLayout(borderLayout1);
        notesPane.setLayout(borderLayout2);
        commentsPane.setLayout(borderLayout3);
        borderLayout3.setHgap(10);

        jLabel1.setText(SalesUtil.getString("UWQuoteDescriptionPane.Comments"));
        txtComments.setText("");
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtComments.setRows(4);

        txtPrivateNotes.setWrapStyleWord(true);
        txtPrivateNotes.setText("");
        txtPrivateNotes.setLineWrap(true);
        txtPrivateNotes.setRows(4);
        jLabel2.setText(SalesUtil.getString("UWQuoteDescriptionPane.PrivateNotes"));
        jLabel3.setText(SalesUtil.getString("UWQuoteDescriptionPane.BP"));
        this.add(commentsPane, BorderLayout.NORTH);
        commentsPane.add(panel2);
        commentsPane.add(panrl3);
        panel2.add(jLabel1, BorderLayout.NORTH);
        panel2.add(jScrollPane1,  BorderLayout.CENTER);
        jScrollPane1.getViewport().add(txtComments, null);
        panrl3.add(jLabel2,  BorderLayout.NORTH);
        panrl3.add(jScrollPane2,  BorderLayout.CENTER);
        jScrollPane2.getViewport().add(txtPrivateNotes, null);

        this.add(bpPane, BorderLayout.CENTER);
        bpPane.add(jScrollPane3,  BorderLayout.CENTER);
        bpPane.add(btnPane,  BorderLayout.SOUTH);
        btnPane.add(btnAdd);
        btnPane.add(btnDelete);
        bpPane.add(jLabel3, BorderLayout.NORTH);
        jScrollPane3.getViewport().add(table, null);

        btnAdd.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnAdd_actionPerformed(e);
            }
        });
        btnDelete.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnRemove_actionPerformed(e);
            }
        });

        // Rows must be editable so the user can type a bpId, which fires the listener below.
        table.setEditable(true);

        // keep the boilerplate object of a row in step with its edited id
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                // Only a change to the row's bpId is handled, and the attached boilerplate is
                // looked up from that new id. A cleared id clears the boilerplate.
                if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.bpId"))
                {
                    ((Element) evt.getSource()).putClientProperty("bb2.bplate", evt.getNewValue() == null ? null
                            : QuoteBoilerPlateActionManager.getBPFromID(evt.getNewValue().toString()));
                }
            }
        });
    }


    /**
     * The new row's key is the quote number plus the next free item index. For example, rows with
     * indices 1 and 3 give 4. The cast to byte keeps only the low 8 bits, so 128 would become
     * -128. The row starts without a bpId, and checkTable drops it on leaving unless one is
     * entered.
     */
    void btnAdd_actionPerformed(ActionEvent e)
    {
        OrderBoilerplateVO bpVo = new OrderBoilerplateVO();
        OrderBoilerplatePK bpPk = new OrderBoilerplatePK(vo.getQuoteNumber(),
            new java.lang.Byte((byte)getMaxItemId()));
        bpVo.setPk(bpPk);
        table.addElement(bpVo);
    }

    /**
     * Scans every row for the largest key index and returns one more, so an empty table yields 1
     * and indices 2 and 5 yield 6.
     */
    private int getMaxItemId(){
      int result = 0;
      Iterator it = table.getAllObject().iterator();
      OrderBoilerplateVO itemVo;
      while(it.hasNext()){
          itemVo = (OrderBoilerplateVO)it.next();
          result = itemVo.getPk().getIi().intValue()>result?itemVo.getPk().getIi().intValue():result;
      }
      return (result+1);
    }

    void btnRemove_actionPerformed(ActionEvent e)
    {
        // Only the rows selected in the data box are removed, and nothing happens if none are
        // selected.
        table.getDataBox().removeSelectedElements();
    }



    public void afterActive()
    {

    }

    public boolean beforeCancel()
    {
        // Cancelling goes ahead only if the user answers YES to the warning dialog.
        int answer = CommonUI.showCancelWarningMessage(this);
        return (answer == JOptionPane.YES_OPTION);
    }

    public boolean beforeFinish()
    {

        return true;
    }


    public String getDescription()
    {
        // Puts the quote number into the message, so a quote must have been given to the
        // constructor.
        return SalesUtil.getString("UWQuoteDescriptionPane.ReturnTextMessage",vo.getQuoteNumber());
    }

    public String getTitle()
    {
        return SalesUtil.getString("UWQuoteDescriptionPane.ReturnText");
    }

    public void doHelp()
    {

    }

    public boolean isCancelable()
    {
        return true;
    }

    public boolean isFinishable()
    {
        return true;
    }



    public boolean beforeLeave()
    {
        // The text fields are trimmed before any text is read, so the values saved are the trimmed
        // ones.
        ClientUtil.trimWindowTextFields(this);

        if (vo != null)
        {
            // checkTable must run before getAllObject is stored, otherwise rows without a
            // boilerplate id would be saved into the quote.
            checkTable();
            vo.setBoilerplates(table.getAllObject());
            vo.setQuoteComments(txtComments.getText());
            vo.setQuotePrivateNotes(txtPrivateNotes.getText());
        }

        // Always true, so this step never blocks leaving.
        return true;
    }


    /**
     * Drops rows without a boilerplate id and reloads the table if any were dropped.
     */
    void checkTable()
    {
        // A row counts as blank when it is null or its bpId is null or empty. isEmpty only records
        // whether any row was removed. For example, three rows where one has bpId "" leave two
        // rows to reinstall.
        Set s = table.getAllObject();
        Iterator it = s.iterator();
        OrderBoilerplateVO vo;
        boolean isEmpty = false;

        while (it.hasNext())
        {
            vo = (OrderBoilerplateVO) it.next();

            if (vo == null || vo.getBpId() == null || vo.getBpId().equalsIgnoreCase(""))
            {
                it.remove();
                isEmpty = true;
            }
        }

        // The table is reloaded from the trimmed set only when something was removed, and it is
        // left untouched otherwise.
        if(isEmpty)
        {
            table.getTableModel().clearRawData();
            table.installTableData(s);
        }

    }
}
