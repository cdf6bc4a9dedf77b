/*
 * A dialog that shows a caller-supplied table with a note and Yes/No buttons. Each button click
 * records the answer in a flag that the caller reads through `getConfirm`.
 */
package bb.gui.acc.ap;

import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import twaver.table.TTable;

public class APByVendorInvoiceDialog extends JDialog {
  ButtonPane windowButtonPane=ButtonPaneFactory.createButtonPane("help,ok,addCancel");
  BorderLayout layout=new BorderLayout();
  JPanel mainPane=new JPanel();
  JPanel southPane=new JPanel(new BorderLayout());
  JLabel lbNote = new JLabel(AccountingUtil.getString("APAddPane.APsByThisVendorInvoiceNote"),SwingConstants.RIGHT);
  BorderLayout mainPaneLayout=new BorderLayout();
  /**
   * The table is supplied by the caller; this dialog only wraps it in a scroll pane in the centre.
   */
  TTable table=null;

  /**
   * Starts false, so closing the window without pressing either button reads as No.
   */
  boolean confirm=false;

  public APByVendorInvoiceDialog(Window parent,TTable table) {
    super(parent);
    this.table=table;
    init();
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    ClientUtil.setupWindow(this);
    ClientUtil.setupWindow(this);
  }


  private void init()
  {
    // Opens at a fixed 800 by 600 pixels; the title is a single space.
    setSize(800,600);
    setTitle(" ");
    setLayout(layout);
    mainPane.setLayout(mainPaneLayout);
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    add(mainPane,BorderLayout.CENTER);
    mainPane.add(new JScrollPane(table),BorderLayout.CENTER);
    mainPane.add(southPane,BorderLayout.SOUTH);
    // Added without a constraint, the note lands in the centre of `southPane`, directly above the
    // buttons.
    southPane.add(lbNote);
    southPane.add(windowButtonPane,BorderLayout.SOUTH);
    // OK and Cancel are relabeled Yes and No, so a true `confirm` means Yes was pressed.
    windowButtonPane.getOkButton().setText(AccountingUtil.getString("APByVendorInvoiceDialog.Yes"));
    windowButtonPane.getCancelButton().setText(AccountingUtil.getString("APByVendorInvoiceDialog.No"));
    windowButtonPane.getOkButton().addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        confirm=true;
      }
    });

    // Sets the flag back to false, so a later No overrides an earlier Yes.
    windowButtonPane.getCancelButton().addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        confirm=false;
      }
    });

  }

  public boolean getConfirm(){
    return confirm;
  }

  public static void main(String[] s)
  {
    // Opens the dialog with no owner and no table, showing only the layout.
    new APByVendorInvoiceDialog(null,null).setVisible(true);
  }
}
