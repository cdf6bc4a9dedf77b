/*
 * Wizard step pane with three side-by-side text areas for a proforma invoice record's comments,
 * private notes and BP text. The constructor loads the areas from the record it is given, and
 * beforeLeave writes the texts back with the record's setters, so that record is changed in place.
 * A cancel returns true only after the user confirms it, and finishing and cancelling are always
 * allowed.
 */
package bb.gui.ware.invoice;

import bb.common.ProformaInvoiceVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ware.WareHouseUtil;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Wizard step that edits the BP text, comments and private notes of a ProformaInvoiceVO. It writes
 * them back to the same object when the step is left.
 */
public class UWInvoiceDescriptionPane extends JPanel implements UpdateStep
{
    /**
     * GridLayout() starts with one row, and a non-zero row count takes precedence over the column
     * count, so the three panes sit in one row with equal widths.
     */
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

    ProformaInvoiceVO vo = null;

    public UWInvoiceDescriptionPane(ProformaInvoiceVO vo){
        try
        {
            // init runs before vo is stored; any exception from building or loading is shown to
            // the user, and the pane may then be only partly set up.
            init();
            this.vo = vo;

            // With a null record the areas stay empty, and beforeLeave writes nothing back.
            if(vo != null){

                this.txtBP.setText(vo.getBp());
                this.txtComments.setText(vo.getComments());
                this.txtPrivateNotes.setText(vo.getNotes());
            }

        }
        catch(Exception e)
        {
            ClientUtil.showException(e);
        }
    }

    private void init() {

        layout.setColumns(3);
        layout.setVgap(5);
        layout.setHgap(10);
        this.setLayout(layout);
        bpPane.setLayout(borderLayout1);
        notesPane.setLayout(borderLayout2);
        commentsPane.setLayout(borderLayout3);
        // Leaves a 5-pixel vertical gap between each label and its text area.
        borderLayout3.setVgap(5);
        borderLayout2.setVgap(5);
        borderLayout1.setVgap(5);
        jLabel1.setText(WareHouseUtil.getString("UWInvoiceDescriptionPane.Comments"));
        txtComments.setText("");
        // Word wrapping only takes effect once line wrap is turned on, so line wrap is set on
        // these areas.
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtPrivateNotes.setLineWrap(true);
        txtPrivateNotes.setWrapStyleWord(true);
        txtPrivateNotes.setText("");
        jLabel2.setText(WareHouseUtil.getString("UWInvoiceDescriptionPane.PrivateNotes"));
        txtBP.setLineWrap(true);
        txtBP.setWrapStyleWord(true);
        txtBP.setText("");
        jLabel3.setText(WareHouseUtil.getString("UWInvoiceDescriptionPane.BP"));
        // The panes are added in the order comments, private notes, BP, and that order sets their
        // left-to-right places in the grid.
        this.add(commentsPane, null);
        commentsPane.add(jLabel1, BorderLayout.NORTH);
        commentsPane.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(txtComments, null);
        this.add(notesPane, null);
        notesPane.add(jScrollPane2, BorderLayout.CENTER);
        notesPane.add(jLabel2, BorderLayout.NORTH);
        jScrollPane2.getViewport().add(txtPrivateNotes, null);
        this.add(bpPane, null);
        bpPane.add(jScrollPane3, BorderLayout.CENTER);
        bpPane.add(jLabel3, BorderLayout.NORTH);
        jScrollPane3.getViewport().add(txtBP, null);
        // With 800 pixels of width and two 10-pixel gaps, each of the three columns gets about 260
        // pixels.
        this.setPreferredSize(new Dimension(800, 200));
    }


    @Override
    public void afterActive() {
    }

    public boolean beforeCancel() {
        // Only an explicit Yes returns true; No or closing the warning dialog returns false.
        int answer = CommonUI.showCancelWarningMessage(this);
        return (answer == JOptionPane.YES_OPTION);
    }

    @Override
    public boolean beforeFinish() {
        return true;
    }

   public String getDescription() {

       // This method has no null check, so it needs a non-null vo to supply the proforma invoice number for the
       // header text.
       return WareHouseUtil.getString("UWInvoiceDescriptionPane.HeaderDescritption", vo.getPfInvoiceNumber());
    }

    public String getTitle() {
        return WareHouseUtil.getString("UWInvoiceDescriptionPane.ReturnText");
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
    public boolean beforeLeave()
    {
        // ClientUtil.trimWindowTextFields runs on this pane first, so the texts read below are
        // taken after that step.
        ClientUtil.trimWindowTextFields(this);
        if(vo != null){

            // Each time the step is left, all three fields are overwritten, even when none of them
            // was edited.
            this.vo.setBp(txtBP.getText());
            this.vo.setComments(txtComments.getText());
            this.vo.setNotes(txtPrivateNotes.getText());
        }

        return true;
    }
}
