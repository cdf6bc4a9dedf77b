/*
 * Shows a modal dialog that uploads one training document for the employee shown in the parent
 * pane, whose id is filled in read-only. The user picks a file through the upload button and sets
 * a date, a record type, a description and comments. Pressing Add reads the chosen file completely
 * into memory and copies the fields into a MiscDocAgent. It then sends the agent to the server and
 * loads the returned data into the parent pane's table. The constructor must choose the
 * record-type combo box before init runs, because init adds that box to the layout.
 */
package bb.gui.hr;

import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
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

public class AddEmployeeTrainingUI extends JDialog{
    JPanel centerPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    TableLayout tableLayout = new TableLayout(10,10,true);
    
    JLabel lbEmployeeId = new JLabel();
    DisplayTextField txtEmployeeId = new DisplayTextField();
    
    JLabel lbDocType = new JLabel();
    /**
     * Stays null until the constructor picks the concrete combo box; init adds it to the layout,
     * so it must be set first.
     */
    JComboBox txtDocType = null;
    
    JLabel lbDate = new JLabel();
    JDatePicker txtDate = new JDatePicker();
    
    JLabel lbDocDesc = new JLabel();
    JTextArea txtDocDescription = new JTextArea();
    
    JLabel lbComments = new JLabel();
    JTextArea txtComments = new JTextArea();
    
    JLabel lbUpload = new JLabel();
    JPanel uploadPane = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JTextField txtDocument = new JTextField();
    OpenFileButton btnUpload = new OpenFileButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * Set only by uploadDocAction; while it is null, addAction refuses to upload and asks for a
     * document.
     */
    File file;

    EmployeeUITrainingRecordPane parent = null;

    /**
     * One agent per dialog, refilled on every addAction call, so a retry after a failed upload
     * overwrites the earlier values.
     */
    MiscDocAgent agent = new MiscDocAgent();
    boolean isTemporary = false;

    public AddEmployeeTrainingUI(boolean isTemporary,EmployeeUITrainingRecordPane  parent) {
        super(ClientUtil.getWindowForComponent(parent));
        this.parent = parent;
        this.setModal(true);
        
        // A true flag gives the temporary record-type list; otherwise the HR document-type list is
        // used. Both boxes are built with the same argument.
        if(isTemporary)
        {
            txtDocType = new TemporaryComboBox(true);
        }
        else
        {
            txtDocType = new HRDocTypeComboBox(true);
        }
        init();
        this.setSize(500,400);
        this.setTitle(HumanResourceUtil.getString("AddEmployeeTrainingUI.2UpLoadEmployeeTrainingDocumentation"));
        ClientUtil.setupWindow(this);
        
        // parent.vo must already hold the employee; this id is later sent to the server as the
        // agent's order number.
        txtEmployeeId.setText(parent.vo.getId());
    }
    
    private void init()
    {
        this.setLocationRelativeTo(this.getOwner());
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        // Fifteen rows are declared because the comment area spans down to row 14; adding a field
        // below it needs more row entries here.
        centerPane.setLayout(new TableLayoutEx(new double[] { -2D, -1D }, new double[] {-2D, -2D, -2D, -2D, -2D, -2D, -2D, -2D, -2D, -2D, -2D, -2D, -2D, -2D, -2D }, 10, 5));
        //start centerpane
        jPanel1.setLayout(tableLayout);
        lbEmployeeId.setText(HumanResourceUtil.getString("AddEmployeeTrainingUI.EmployeeID"));
        lbDate.setText(HumanResourceUtil.getString("AddEmployeeTrainingUI.Date"));
        lbDocDesc.setText(HumanResourceUtil.getString("AddEmployeeTrainingUI.DocumentDescription"));
        lbDocType.setText(HumanResourceUtil.getString("UpdateEmployeeTrainingUI.recordType"));
        txtDocDescription.setText("");
        txtDocDescription.setLineWrap(true);
        txtDocDescription.setRows(4);
        txtDocDescription.setWrapStyleWord(true);
        lbComments.setText(HumanResourceUtil.getString("AddEmployeeTrainingUI.Comments"));
        txtComments.setText("");
        txtComments.setLineWrap(true);
        txtComments.setRows(4);
        txtComments.setWrapStyleWord(true);
        
        lbUpload.setText(HumanResourceUtil.getString("AddEmployeeTrainingUI.Document"));
        uploadPane.setLayout(borderLayout2);
        txtDocument.setText("");
        jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        this.add(centerPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        centerPane.add(lbEmployeeId, "0,0");
        centerPane.add(txtEmployeeId, "1,0");
        centerPane.add(lbDate, "0,1");
        centerPane.add(txtDate, "1,1");
        centerPane.add(lbUpload, "0,2");
        centerPane.add(uploadPane, "1,2");
        
        centerPane.add(lbDocType, "0,3");
        centerPane.add(txtDocType, "1,3");
        centerPane.add(lbDocDesc, "0,4");
        // Spans column 1 from row 4 through row 7, giving the description four layout rows.
        centerPane.add(new JScrollPane(txtDocDescription), "1,4,1,7");
        
        centerPane.add(lbComments, "0,8");
        centerPane.add(new JScrollPane(txtComments), "1,8,1,14");
      
        uploadPane.add(txtDocument, BorderLayout.CENTER);
        uploadPane.add(btnUpload, BorderLayout.EAST);

        btnUpload.addActionListener(new java.awt.event.ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            uploadDocAction();
          }
        });
        // Add only runs addAction; the dialog closes inside addAction and only after a successful
        // upload.
        buttonPane.getAddButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                addAction();
            }
        });
        // Marks the document as required, matching the only check addAction makes before
        // uploading.
        ClientUtil.setRequisiteLabel(lbUpload);
    }
    
    /**
     * Opens a file chooser offering all-files, PDF and ZIP filters. A cancelled choice returns
     * null and leaves the previous file and text unchanged. The text shows the path followed by a
     * localized length note, built by passing the byte count as a string, for example "2048" for a
     * 2048-byte file.
     */
    public void uploadDocAction()
    {
        File selected = FileChooserManager.getSelectedFile(this, new FileFilter[] { FileChooserManager.ALL_FILTER, FileChooserManager.PDF_FILTER, FileChooserManager.ZIP_FILTER});
        if(selected != null)
        {
            file = selected;
            String key = "AddEmployeeTrainingRecordUI.DocLength";
            String text = HumanResourceUtil.getString(key,file.length()+"");
            txtDocument.setText(file.getPath()+text);
        }
    }
    
    public void addAction()
    {
        // Trims every text field first, so the employee id and texts go to the server without
        // surrounding blanks.
        ClientUtil.trimWindowTextFields(this);
        
        if(file == null)
        {
            CommonUI.showInputRequied(this, HumanResourceUtil.getString("AddEmployeeTrainingUI.Document"));
            return;
        }
        agent.setDocName(ClientUtil.getFileName(file));
        agent.setExtension(ClientUtil.getFileExtension(file));
        agent.setDocLength(file.length());
        // Reads the combo box's editor item rather than the selected item, so text typed into the
        // box is what gets sent.
        agent.setRecordType(txtDocType.getEditor().getItem().toString());
        agent.setComments(txtComments.getText());
        agent.setDocumentDate(txtDate.getSelectedDate());
        agent.setOrderNumber(txtEmployeeId.getText().trim());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        agent.setDocDescription(txtDocDescription.getText());

        try
        {
            FileInputStream fin = new FileInputStream(file);
            // available() is used as the buffer size, and readFully() fills it.
            byte[] arr;
            try
            {
                arr = new byte[fin.available()];
                new DataInputStream(fin).readFully(arr);
            }
            finally
            {
                // Closing in finally releases the file even when readFully throws.
                fin.close();
            }
            agent.setDocument(arr);
            // Runs only after the whole file has been read; the server's reply replaces the parent
            // table's rows, and the dialog is disposed only when this call succeeds.
            parent.table.installTableData(HRServerActionManager.getInstance().uploadOrUpdateEmployeeRecord(agent));
            this.dispose();
        }
        catch(Exception e)
        {
            // Any read or server failure shows the error and keeps the dialog open with its
            // entries, so the user can retry.
            ClientUtil.showException(e);
        }
    }
}
