/*
 * Attaches a file to a disassemble work order, or edits an existing attachment record. Without a
 * value object the pane works in add mode and requires a file. With one, setData fills the fields
 * from it, and choosing a new file is optional. The upload button stores the chosen file and shows
 * its name, size and extension. add() then loads the file bytes and the form fields into the
 * shared MiscDocAgent, and getFollowingUI sends that agent to the server and reloads the parent
 * pane's document table with the rows it returns.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderDocumentVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class DWODocumentAddPane extends AddActionPane {
    JLabel lbWONumber = new JLabel(WorkOrderUtil.getString("DWODocumentAddPane.DWO"));
    DisplayTextField txtWONumber = new DisplayTextField();
    JLabel lbLength = new JLabel(PurchasingUtil.getString("PODocumentAddPane.Length"));
    DisplayTextField txtLength = new DisplayTextField();
    JLabel lbExtention = new JLabel(PurchasingUtil.getString("PODocumentAddPane.Extension"));
    DisplayTextField txtExtention = new DisplayTextField();
    JLabel lbDate = new JLabel(PurchasingUtil.getString("PODocumentAddPane.DocumentDate"));
    JDatePicker txtDate = new JDatePicker();
    JLabel lbDocumentDescription = new JLabel(PurchasingUtil.getString("PODocumentAddPane.Description"));
    JTextArea txtDocumentDescription = new  JTextArea();
    JLabel lbComments = new JLabel(PurchasingUtil.getString("PODocumentAddPane.Comments"));
    JTextArea txtComments = new JTextArea();
    JLabel lbAttach = new JLabel(PurchasingUtil.getString("PODocumentAddPane.Attach"));
    JTextField txtAttach = new JTextField(10);
    OpenFileButton btnUpload = new OpenFileButton();
    JPanel attachPane = new JPanel(new BorderLayout());
    /**
     * getFollowingUI reloads this parent's document table after the upload.
     */
    DisassembleWorkOrderUITablePane parent = null;
    /**
     * Shared state between the two steps: add() fills it, and getFollowingUI sends it.
     */
    MiscDocAgent agent = new MiscDocAgent();
    DisassembleWorkOrderDocumentVO vo = null;
    /**
     * Null until the user picks a file; setData never sets it, so in edit mode it stays null
     * unless a new file is chosen.
     */
    File file;
    public DWODocumentAddPane(DisassembleWorkOrderUITablePane parent) {
        this(parent,null);
    }

    public DWODocumentAddPane(DisassembleWorkOrderUITablePane parent,DisassembleWorkOrderDocumentVO vo) {
        this.parent = parent;
        // The parent must already sit inside a DisassembleWorkOrderUI, because the order number
        // comes from that window through this cast.
        DisassembleWorkOrderUI ui = (DisassembleWorkOrderUI)ClientUtil.getClientUIForComponent(parent);
        txtWONumber.setText(ui.getDisassembleWorkOrder().getDisassembleWorkOrderNumber());
        this.vo = vo;
        init();
        // setData runs after init, so the fields it fills already exist; in add mode the fields
        // start empty apart from the order number.
        if (vo != null)
            setData();
    }

    private void init() {
        txtDocumentDescription.setLineWrap(true);
        txtDocumentDescription.setWrapStyleWord(true);
        txtDocumentDescription.setRows(3);
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtComments.setRows(3);
        this.setLayout(new TableLayout());
        attachPane.add(txtAttach);
        attachPane.add(btnUpload, BorderLayout.EAST);
        this.add(lbWONumber);
        this.add(txtWONumber);
        this.add(lbLength);
        this.add(txtLength);
        this.add(lbExtention);
        this.add(txtExtention);
        this.add(lbDate);
        this.add(txtDate);
        this.add(lbDocumentDescription);
        this.add(new JScrollPane(txtDocumentDescription));
        this.add(lbComments);
        this.add(new JScrollPane(txtComments));
        this.add(lbAttach);
        this.add(attachPane);

        btnUpload.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancelling the chooser keeps the earlier selection and its fields.
                File selected = FileChooserManager.getSelectedFile(
                        DWODocumentAddPane.this,
                        new FileFilter[]{FileChooserManager.ALL_FILTER, FileChooserManager.PDF_FILTER, FileChooserManager.ZIP_FILTER});
                if (selected != null) {
                    file = selected;
                    txtAttach.setText(file.getName());
                    txtLength.setText(file.length());
                    txtExtention.setText(ClientUtil.getFileExtension(file));
                }
            }
        });

        // The attachment is marked as required only in add mode, because an edit can keep the
        // stored document.
        if (vo == null)
            ClientUtil.setRequisiteLabel(lbAttach);
    }

    private void setData(){
        txtLength.setText(vo.getDocLength());
        txtExtention.setText(vo.getExtension());
        txtDate.setSelectedDate(vo.getDocumentDate());
        txtDocumentDescription.setText(vo.getDocDescription());
        txtComments.setText(vo.getComments());
        txtAttach.setText(vo.getDocFileName());
    }

    public boolean add() throws Exception {
        // In add mode a file is required: without one the user sees a message and add() returns
        // false, so nothing is prepared for upload.
        if (vo == null && file == null) {
            CommonUI.showMessage(this, PurchasingUtil.getString("PODocumentAddPane.Selectafilefirst"));
            return false;
        } else {
            // In edit mode with no new file, this block is skipped, and the agent gets no bytes,
            // name or length; it carries only the metadata set below.
            if (file != null) {
                try (FileInputStream fin = new FileInputStream(file);
                     BufferedInputStream bin = new BufferedInputStream(fin)) {
                    // The buffer size is taken from available() on the file stream, and
                    // readFully() fills it; the length shown comes from file.length() instead.
                    byte[] bytes = new byte[fin.available()];
                    new DataInputStream(bin).readFully(bytes);
                    agent.setDocument(bytes);
                }
                agent.setDocName(ClientUtil.getFileName(file));
                agent.setExtension(ClientUtil.getFileExtension(file));
                agent.setDocLength(file.length());
            }

            // This overwrites the extension set just above with the field's text. After a file is
            // chosen, the field holds the same value from getFileExtension; in edit mode without a
            // new file, it holds the value loaded from the record.
            agent.setExtension(txtExtention.getText());
            agent.setComments(txtComments.getText());
            agent.setDocumentDate(txtDate.getSelectedDate());
            agent.setDocDescription(txtDocumentDescription.getText());
            agent.setOrderNumber(txtWONumber.getText());
            // The client's LAN IP and hardware address go into the request together with the
            // document data.
            agent.setLanIp(ClientUtil.getLocalIpAddress());
            agent.setMacAdd(ClientUtil.getHardwareAddress());
            // A control number is set only in edit mode, where it comes from the existing record;
            // in add mode it is left unset.
            if (vo != null)
                agent.setControlNumber(vo.getIi());
        }
        return true;
    }

    /**
     * This uses the agent that add() prepared, so it relies on add() having returned true first.
     * It returns null, so no further window opens after the table is refreshed.
     */
    public ClientUI getFollowingUI() throws Exception {
        Collection result = WorkOrderServerActionManager
                .getInstance().uploadOrUpdateFTPDWODoc(agent);
        this.parent.woDocTable.installTableData(result);
        return null;
    }
}
