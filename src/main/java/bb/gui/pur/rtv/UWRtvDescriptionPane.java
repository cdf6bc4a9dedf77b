/*
 * Provides a wizard step with three text areas side by side, for RTV comments, private notes and
 * boilerplate, kept in a ReturnToVendorVO. The constructor builds the layout and then fills the
 * areas from the VO. beforeLeave writes the text back into the same VO, so changes reach it only
 * when the step is left. Cancelling asks the user to confirm first.
 */
package bb.gui.pur.rtv;

import bb.common.ReturnToVendorVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWRtvDescriptionPane  extends JPanel implements UpdateStep
{
    /**
     * One row of three columns, so the three panes get equal widths in the order they are added.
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

    ReturnToVendorVO vo = null;
    
    /**
     * jbInit runs before the VO is stored and read. With a null VO the areas stay empty, and any
     * exception is shown through ClientUtil instead of being thrown.
     */
    public UWRtvDescriptionPane(ReturnToVendorVO vo)
    {
        try
        {
            jbInit();
            this.vo = vo;
            if (vo != null) {
                this.txtBP.setText(vo.getBp());
                this.txtComments.setText(vo.getRtvComments());
                this.txtPrivateNotes.setText(vo.getRtvPrivateNotes());
            }
        } catch (Exception ex) {
        	ClientUtil.showException(ex);
        }
    }
    
    /**
     * Each of the three panes has its label at the top and a scrolling text area in the centre.
     * They are added as comments, private notes, boilerplate, which sets their left-to-right
     * order.
     */
    private void jbInit()
    {
        this.layout.setColumns(3);
        this.layout.setRows(1);
        this.layout.setVgap(5);
        this.layout.setHgap(10);
        setLayout(this.layout);
        this.bpPane.setLayout(this.borderLayout1);
        this.notesPane.setLayout(this.borderLayout2);
        this.commentsPane.setLayout(this.borderLayout3);
        this.borderLayout3.setVgap(5);
        this.borderLayout2.setVgap(5);
        this.borderLayout1.setVgap(5);
        

        this.jLabel1.setText(PurchasingUtil.getString("UWRtvDescriptionPane.Comments"));
        this.txtComments.setText("");
        // Word wrapping is on for all three areas, so long text wraps instead of scrolling
        // sideways.
        this.txtComments.setLineWrap(true);
        this.txtComments.setWrapStyleWord(true);
        this.txtPrivateNotes.setLineWrap(true);
        this.txtPrivateNotes.setWrapStyleWord(true);
        this.txtPrivateNotes.setText("");
        this.jLabel2.setText(PurchasingUtil.getString("UWRtvDescriptionPane.PrivateNotes"));
        this.txtBP.setLineWrap(true);
        this.txtBP.setWrapStyleWord(true);
        this.txtBP.setText("");
        this.jLabel3.setText(PurchasingUtil.getString("UWRtvDescriptionPane.BP"));
        add(this.commentsPane, null);
        this.commentsPane.add(this.jLabel1, "North");
        this.commentsPane.add(this.jScrollPane1, "Center");
        this.jScrollPane1.getViewport().add(this.txtComments, null);
        add(this.notesPane, null);
        this.notesPane.add(this.jScrollPane2, "Center");
        this.notesPane.add(this.jLabel2, "North");
        this.jScrollPane2.getViewport().add(this.txtPrivateNotes, null);
        add(this.bpPane, null);
        this.bpPane.add(this.jScrollPane3, "Center");
        this.bpPane.add(this.jLabel3, "North");
        this.jScrollPane3.getViewport().add(this.txtBP, null);
        
        // Asks for 800 by 200 pixels, which the grid shares among the three panes.
        setPreferredSize(new Dimension(800, 200));
    }

	public void afterActive() 
	{
	}

	public boolean beforeCancel() 
	{
        // Cancel goes ahead only if the user answers Yes in the warning dialog.
        int answer = CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION;
	}

	public boolean beforeFinish()
	{
		return true;
	}
	
	/**
	 * Reads the RTV number from the VO, so it needs a non-null VO.
	 */
	public String getDescription()
    {
		return PurchasingUtil.getString("UWRtvDescriptionPane.HeaderDescription", vo.getReturnToVendorNumber());
    }
    
    public String getTitle()
    {
		return PurchasingUtil.getString("UWRtvDescriptionPane.ReturnText");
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

	/**
	 * Runs trimWindowTextFields on this panel before the areas are read, so the VO gets the text
	 * left after that call. It always returns true, so leaving the step is never blocked.
	 */
	public boolean beforeLeave() 
	{
		ClientUtil.trimWindowTextFields(this);
		
		if (vo != null) {
			vo.setBp(txtBP.getText());
			vo.setRtvComments(txtComments.getText());
			vo.setRtvPrivateNotes(txtPrivateNotes.getText());
		}
		
		return true;
	}
}
