/*
 * Edits three free-text fields of an AccountsPayableVO (comments, private notes and BP) as one
 * step of an update flow. The constructor lays out the panel, then copies the VO's values into the
 * text areas. beforeLeave copies the text back into the same VO, so edits reach the caller's
 * object only when the step is left. The other step hooks do nothing and always allow cancelling
 * and finishing.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWAPDescriptionPane 
   extends javax.swing.JPanel 
   implements UpdateStep
{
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
   
   AccountsPayableVO vo = null;

   /**
    * init runs before the VO is stored or read. Any exception is shown to the user instead of
    * escaping, which can leave a partly built pane. A null VO leaves the areas empty.
    */
   public UWAPDescriptionPane( AccountsPayableVO vo)
   {
      try
      {
         init();
         this.vo = vo;
         if( vo != null)
         {
            txtBP.setText(vo.getBp());
            txtComments.setText( vo.getComments() );
            txtPrivateNotes.setText( vo.getNotes() );
         }
      }
      catch( Exception ex )
      {
         ClientUtil.showException( ex );
      }
   }
   
   /**
    * A one-column, three-row grid filled in add order puts comments on top, private notes in the
    * middle and BP at the bottom; each cell is a label above a scrolling text area.
    */
   private void init()
   {
      layout.setColumns( 1 );
      layout.setRows( 3 );
      layout.setVgap( 5 );
      this.setLayout( layout );
      bpPane.setLayout( borderLayout1 );
      notesPane.setLayout( borderLayout2 );
      commentsPane.setLayout( borderLayout3 );
      borderLayout3.setVgap( 5 );
      borderLayout2.setVgap( 5 );
      borderLayout1.setVgap( 5 );
      jLabel1.setText( AccountingUtil.getString("UWARDescriptionPane.Comments") );
      txtComments.setWrapStyleWord( true );
      txtPrivateNotes.setWrapStyleWord( true );
      jLabel2.setText( AccountingUtil.getString("UWARDescriptionPane.PrivateNotes") );
      txtBP.setWrapStyleWord( true );
      jLabel3.setText( AccountingUtil.getString("UWARDescriptionPane.BP") );
      
      this.add( commentsPane, null );
      commentsPane.add( jLabel1, BorderLayout.NORTH );
      commentsPane.add( jScrollPane1, BorderLayout.CENTER );
      jScrollPane1.getViewport().add( txtComments, null );
      
      this.add( notesPane, null );
      notesPane.add( jScrollPane2, BorderLayout.CENTER );
      notesPane.add( jLabel2, BorderLayout.NORTH );
      jScrollPane2.getViewport().add( txtPrivateNotes, null );
      
      this.add( bpPane, null );
      bpPane.add( jScrollPane3, BorderLayout.CENTER );
      bpPane.add( jLabel3, BorderLayout.NORTH );
      jScrollPane3.getViewport().add( txtBP, null );
   }
   
   public void afterActive()
   {
   }

   public boolean beforeFinish()
   {
      return true;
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
      // Text fields are trimmed before their values are read, and a null VO means nothing is
      // written back. Returning true always allows leaving.
      ClientUtil.trimWindowTextFields( this );
      if(vo != null)
      {
         vo.setBp(txtBP.getText());
         vo.setComments( txtComments.getText() );
         vo.setNotes( txtPrivateNotes.getText() );
      }
      return true;
   }

}
