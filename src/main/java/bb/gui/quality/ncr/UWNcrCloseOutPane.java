/*
 * A wizard step panel that shows and edits the close-out fields of a non-conformance report:
 * approval, status, reference account and private notes. The constructor builds the form and then
 * copies the report object's values into it. beforeLeave trims the text fields and writes the
 * values back into that same object, stamping a close-out date when CLOSED is selected. A null
 * report leaves the form blank, and beforeLeave then writes nothing. Cancelling asks the user to
 * confirm first.
 */
package bb.gui.quality.ncr;

import bb.common.NonConformanceReportVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWNcrCloseOutPane extends JPanel implements UpdateStep {
  BorderLayout layout = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JTextField txtApproval = new JTextField();
  JLabel jLabel3 = new JLabel();
  AccountPickPane txtAcct = new AccountPickPane();
  JLabel jLabel4 = new JLabel();
  JComboBox txtStatus = new GeneralStatusComboBox(new String[] { "OPEN", "CLOSED" });
  JLabel jLabel5 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtNotes = new JTextArea();
  /**
   * The report being edited, which beforeLeave changes in place; getDescription reads its number,
   * so that method needs it non-null.
   */
  NonConformanceReportVO vo = null;
  // -2.0 = preferred size, -1.0 = fill remaining space
  double rows[] = {-2.0, -2.0 };
  /**
   * Three label/field pairs across: the label columns take their preferred width and the three
   * field columns split what is left.
   */
  double columns[] = {-2.0, -1.0, -2.0, -1.0, -2.0, -1.0 };
  
    public UWNcrCloseOutPane(NonConformanceReportVO vo) {
        
        try {
            // init blanks the fields first and the report values then overwrite them. Any
            // exception is shown to the user instead of thrown, which can leave the form partly
            // filled.
            init();
            this.vo = vo;
            if (vo != null) {
                txtAcct.setText(vo.getRefAcct());
                txtApproval.setText(vo.getClosedOutApproval());
                txtNotes.setText(vo.getClosedOutPrivateNotes());
                txtStatus.setSelectedItem(vo.getStatus());
            }
            
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
        
    }

  /**
   * Declared below the constructor, but still created before its body runs because Java runs field
   * initializers first, so init can use them.
   */
  BorderLayout Layout1 = new BorderLayout();
  
  JPanel panel = new JPanel();
  JPanel panel1 = new JPanel();

  //Component initialization
  private void init()  {
     
      panel.setLayout(Layout1);  
      panel1.setLayout(new TableLayoutEx(columns, rows, 5, 5));
      Layout1.setHgap(5);
      jLabel1.setText(QualityUtil.getString("UWNcrCloseOutPane.Approval"));
      this.setLayout(layout);
      jLabel3.setText(QualityUtil.getString("UWNcrCloseOutPane.Acct"));
      jLabel4.setText(QualityUtil.getString("UWNcrCloseOutPane.Status"));
      jLabel5.setText(QualityUtil.getString("UWNcrCloseOutPane.Notes"));
      txtNotes.setText("");
      txtNotes.setLineWrap(true);
      txtNotes.setRows(3);
      txtNotes.setWrapStyleWord(true);
      txtAcct.setText("");
      txtApproval.setText("");
      
      // The form sits at NORTH, so it keeps its preferred height instead of stretching with the
      // window.
      this.add(panel, BorderLayout.NORTH);
      panel.add(panel1, BorderLayout.CENTER);
      panel1.add(jLabel1,  "0,0");
      panel1.add(txtApproval,  "1,0");
      panel1.add(jLabel4,  "2,0");
      panel1.add(txtStatus,  "3,0");
      panel1.add(jLabel3,  "4,0");
      panel1.add(txtAcct,  "5,0");
      panel1.add(jLabel5,  "0,1");
      // The notes span columns 1 through 5 of row 1.
      panel1.add(jScrollPane1,  "1,1,5,1");
      jScrollPane1.getViewport().add(txtNotes, null);
  }
    
    public void afterActive() {
       
    }
    
    public boolean beforeCancel() {
        int answer = CommonUI.showCancelWarningMessage(this);
        // Only a YES answer lets the cancel go ahead.
        return (answer==JOptionPane.YES_OPTION);
    }
    
    public boolean beforeFinish() {
        return true;
    }
    
    public String getDescription() {
        return QualityUtil.getString("UWNcrCloseOutPane.HeaderDescription", vo.getNcrNumber());
    }
    
    public String getTitle() {
        return QualityUtil.getString("UWNcrCloseOutPane.ReturnText");
    }

    public void doHelp() {
        
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        if( vo != null ) {
            vo.setRefAcct(txtAcct.getText());
            vo.setStatus(txtStatus.getSelectedItem().toString());
            vo.setClosedOutApproval(txtApproval.getText());
            // The date is reset to now each time the step is left with CLOSED selected; choosing
            // OPEN leaves any earlier date in the report as it is.
            if( txtStatus.getSelectedItem().toString().equals("CLOSED")) {
                vo.setClosedOutDate(new Date(System.currentTimeMillis()));
            }

            vo.setClosedOutPrivateNotes(txtNotes.getText());
        }

        return true;
    }
 
}
