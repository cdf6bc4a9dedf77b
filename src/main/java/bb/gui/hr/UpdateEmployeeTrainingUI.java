/*
 * Shows a modal dialog for changing one employee record entry and, optionally, attaching a new
 * document to it. The constructor picks the record-type combo, lays out the form in init and fills
 * it in initData. The upload button only stores the chosen file in a field. OK runs updateAction.
 * It copies the form, the client's IP and hardware address, and the entry's Ii into a
 * MiscDocAgent. When a file was picked, it adds the file's name, extension, length and bytes. It
 * then sends the agent to the HR server manager and installs the returned data in the parent's
 * table.
 */
package bb.gui.hr;

import bb.common.EmployeeRecordsVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.base.HRDocTypeComboBox;
import bb.gui.base.TemporaryComboBox;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class UpdateEmployeeTrainingUI extends JDialog
{
  /**
   * Entry shown in the form; it is read in initData and for its Ii in updateAction, but this class
   * never changes it.
   */
  private EmployeeRecordsVO vo = null;
  JPanel centerPane = new JPanel();
  ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
  TableLayout tableLayout = new TableLayout(10, 10, true);
  JLabel lbEmployeeId = new JLabel();
  DisplayTextField txtEmployeeId = new DisplayTextField();
  JLabel lbDocType = new JLabel();
  JComboBox txtDocType = null;
  JLabel lbDate = new JLabel();
  JDatePicker txtDate = new JDatePicker();
  JLabel lbUpload = new JLabel();
  JPanel docPane = new JPanel();
  JTextField txtDocument = new JTextField();
  OpenFileButton btnUpload = new OpenFileButton();
  JLabel lbDocDescription = new JLabel();
  JTextArea txtDocDescription = new JTextArea();
  JLabel lbComment = new JLabel();
  JTextArea txtComments = new JTextArea();
  /**
   * File picked with the upload button; while it is null, updateAction sets no document fields on
   * the agent.
   */
  File file;
  EmployeeUITrainingRecordPane parent = null;
  /**
   * Created once per dialog, so each OK press refills the same object, and fields not set on a
   * later press keep their earlier values.
   */
  MiscDocAgent agent = new MiscDocAgent();

  public UpdateEmployeeTrainingUI(boolean isTemporary, EmployeeUITrainingRecordPane parent, EmployeeRecordsVO vo)
  {
    super(ClientUtil.getWindowForComponent(parent));
    this.parent = parent;
    setModal(true);
    this.vo = vo; 
    // The record-type combo must exist before init, which places it at cell 1,3.
    if(isTemporary)
    {
      txtDocType = new TemporaryComboBox(true);
    }
    else
    {
      txtDocType = new HRDocTypeComboBox(true);
    }
    init();
    this.setSize(500, 400);
    this.setTitle(HumanResourceUtil.getString("UpdateEmployeeTrainingUI.UpdateEmployeeTrainingInformation"));
    ClientUtil.setupWindow(this);
    // initData runs after init, so every component it fills already exists.
    initData();
  }

  private void init()
  {
    this.setLocationRelativeTo(this.getOwner());
    centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    // -2.0 = preferred size, -1.0 = fill remaining space
    double[] col = new double[]{-2.0, -1.0 };
    // Fifteen rows, indices 0 to 14. The two text areas span rows 4 to 7 and 8 to 14, so the array
    // must reach index 14.
    double[] row = new double[]{   
                                -2.0, 
                                -2.0, 
                                -2.0, 
                                -2.0,
                                -2.0, 
                                -2.0, 
                                -2.0, 
                                -2.0,
                                -2.0, 
                                -2.0, 
                                -2.0, 
                                -2.0,
                                -2.0, 
                                -2.0, 
                                -2.0 
                      };
    centerPane.setLayout(new TableLayoutEx(col,row,10,5));
    lbEmployeeId.setText(HumanResourceUtil.getString("UpdateEmployeeTrainingUI.EmployeeID"));
    lbDate.setText(HumanResourceUtil.getString("UpdateEmployeeTrainingUI.Date"));
    lbUpload.setText(HumanResourceUtil.getString("AddEmployeeTrainingUI.Document"));
    docPane.setLayout(new BorderLayout());
    txtDocument.setText("");
    btnUpload.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnUpload_actionPerformed(e);
      }
    });
    lbDocDescription.setText(HumanResourceUtil.getString("UpdateEmployeeTrainingUI.DocumentDescription"));
    lbDocType.setText(HumanResourceUtil.getString("UpdateEmployeeTrainingUI.recordType"));
    txtDocDescription.setText("");
    txtDocDescription.setLineWrap(true);
    txtDocDescription.setRows(4);
    txtDocDescription.setWrapStyleWord(true);
    lbComment.setText(HumanResourceUtil.getString("UpdateEmployeeTrainingUI.Comments"));
    txtComments.setText("");
    txtComments.setLineWrap(true);
    txtComments.setRows(4);
    txtComments.setWrapStyleWord(true);
    
    // No layout is set on the dialog here; JDialog's content pane uses BorderLayout by default,
    // which these constraints rely on.
    this.add(centerPane, BorderLayout.CENTER);
    this.add(buttonPane, BorderLayout.SOUTH);
    // Each constraint gives column then row; the four-number form used below spans cells, for
    // example 1,4,1,7 covers column 1 from row 4 to row 7.
    centerPane.add(lbEmployeeId, "0,0");
    centerPane.add(txtEmployeeId, "1,0");
    centerPane.add(lbDate, "0,1");
    centerPane.add(txtDate, "1,1");
    centerPane.add(lbUpload, "0,2");
    centerPane.add(docPane, "1,2");
    centerPane.add(lbDocType, "0,3");
    centerPane.add(txtDocType, "1,3");
    centerPane.add(lbDocDescription, "0,4");
    centerPane.add(new JScrollPane(txtDocDescription), "1,4,1,7");
    centerPane.add(lbComment, "0,8");
    centerPane.add(new JScrollPane(txtComments), "1,8,1,14");
    docPane.add(txtDocument, BorderLayout.CENTER);
    docPane.add(btnUpload, BorderLayout.EAST);
    buttonPane.getOkButton().addActionListener(new ActionListener()
                                                 {
                                                   public void actionPerformed(ActionEvent e)
                                                   {
                                                     updateAction();
                                                   }
                                                 });
  }
  
  public void updateAction()
  {
    ClientUtil.trimWindowTextFields(this);
    
    agent.setComments(txtComments.getText());
    agent.setDocumentDate(txtDate.getSelectedDate());
    agent.setDocDescription(txtDocDescription.getText());
    // The order number is filled with the employee id shown in the read-only field.
    agent.setOrderNumber(txtEmployeeId.getText().trim());
    agent.setLanIp(ClientUtil.getLocalIpAddress());
    agent.setMacAdd(ClientUtil.getHardwareAddress());
    // The control number carries the entry's Ii.
    agent.setControlNumber(vo.getIi());
    // Reads the combo's editor item, so text typed into an editable combo is sent as the record
    // type.
    agent.setRecordType(txtDocType.getEditor().getItem().toString());
    
    try
    {
      // With no file chosen, the name, extension, length and bytes are left as they already are on
      // the agent.
      if(file!=null)
      {
        agent.setDocName(ClientUtil.getFileName(file));
        agent.setExtension(ClientUtil.getFileExtension(file));
        // The length comes from the file itself, separately from the buffer size used below.
        agent.setDocLength(file.length());
        FileInputStream fin = new FileInputStream(file);
        // Buffer size comes from available(), and readFully() fills it.
        byte[] arr;
        try
        {
          arr = new byte[fin.available()];
          new DataInputStream(fin).readFully(arr);
        }
        finally
        {
          // Closed in finally so that a failed read still releases the stream.
          fin.close();
        }
        agent.setDocument(arr);
      }
      
      // The server call returns the data for the parent's table, so no separate fetch follows.
      // dispose is reached only if nothing above threw.
      parent.table.installTableData(HRServerActionManager.getInstance().uploadOrUpdateEmployeeRecord(agent));
      dispose();
    }
    catch (Exception e)
    {
      // Any exception, whether from reading the file or from the server, is shown, and the dialog
      // stays open.
      ClientUtil.showException(e);
    }
  }
  
  private void initData()
  {
    // Form fields mirror the entry; the document field stays empty until a file is picked.
    txtEmployeeId.setText(vo.getEmployeeId());
    txtComments.setText(vo.getComments());
    txtDocDescription.setText(vo.getDescription());
    txtDate.setSelectedDate(vo.getDate());
    txtDocType.setSelectedItem(vo.getRecordType());
  }
  
  public void btnUpload_actionPerformed(ActionEvent e)
  {
    // A cancelled chooser returns null and keeps any file picked earlier.
    File selected = FileChooserManager.getSelectedFile(this, new FileFilter[]{FileChooserManager.ALL_FILTER, FileChooserManager.PDF_FILTER, FileChooserManager.ZIP_FILTER});
    if(selected!=null)
    {
      file = selected;
      String key = "AddEmployeeTrainingRecordUI.DocLength";
      // The file's byte count, as a string, is passed along with the resource key, and the
      // resulting text is appended to the path shown.
      String text = HumanResourceUtil.getString(key,file.length()+"");
      txtDocument.setText(file.getPath()+ text);
    }
  }
}
