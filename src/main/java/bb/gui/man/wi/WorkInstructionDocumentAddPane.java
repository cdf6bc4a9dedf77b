/*
 * Dialog content for uploading a new work-instruction document, or editing an existing one, for
 * the part shown in the enclosing WorkInstructionUI. The user enters date, description and
 * comments and may pick a file; its name, size and extension are shown in read-only fields. add()
 * validates the input and copies everything into a MiscDocAgent. getFollowingUI then sends that
 * agent to the server and reloads the parent pane's table with the rows it returns. A new upload
 * requires a file, while an edit keeps the stored file unless a new one is chosen and passes on
 * the record's control number.
 */
package bb.gui.man.wi;

import bb.common.MiscDocAgent;
import bb.common.WorkInstructionDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayout;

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

public class WorkInstructionDocumentAddPane extends AddActionPane {
WorkInstructionDocumentVO WorkInstructionDocument = null;
    private JTextField txtSetId = new DisplayTextField();
    private JTextArea txtDocDescription = new JTextArea();
    private JDatePicker txtDocumentDate = new JDatePicker();
    private JTextArea txtComments = new JTextArea();
    private JTextField txtExtension = new DisplayTextField();
    private JTextField txtDocFileName = new DisplayTextField();
    private NumberDisplayTextField txtDocLength = new NumberDisplayTextField();

    JLabel lbAttach = new JLabel(PurchasingUtil.getString("PODocumentAddPane.Attach"));
    JTextField txtAttach = new DisplayTextField();
    OpenFileButton btnUpload = new OpenFileButton();
    JPanel attachPane = new JPanel(new BorderLayout());

    WorkInstructionDocumentPane parent = null;
    WorkInstructionUI ui = null;
    /**
     * Record being edited, or null for a new upload. It decides whether a file is required and
     * whether a control number is sent.
     */
    WorkInstructionDocumentVO vo = null;
    /**
     * Single agent per pane. add() fills it and getFollowingUI sends it, so add must run first.
     */
    MiscDocAgent agent = new MiscDocAgent();
    /**
     * File chosen through the upload button; it stays null until a choice is made.
     */
    File file = null;

    public WorkInstructionDocumentAddPane(WorkInstructionDocumentPane parent) {
        this(parent, null);
    }

    public WorkInstructionDocumentAddPane(WorkInstructionDocumentPane parent, WorkInstructionDocumentVO vo) {
        // Parent pane
        this.parent = parent;
        // Requires parent to already sit inside a WorkInstructionUI whose vo is set. Its primary
        // key supplies the set id here and the part fields in add().
        this.ui = (WorkInstructionUI) ClientUtil.getClientUIForComponent(parent);
        // The set id is shown with a "WI" prefix, which add() strips again before sending.
        txtSetId.setText("WI" + ui.vo.getPk().getSetId());

        this.vo = vo;
        // Layout this panel
        setLayout(new TableLayout(5, 5));

        txtDocDescription.setLineWrap(true);
        txtDocDescription.setWrapStyleWord(true);
        txtDocDescription.setRows(3);

        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtComments.setRows(3);

        add(new JLabel(ManufacturingUtil.getString("WorkInstructionDocumentAddPane.SetId")));
        add(txtSetId);
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionDocumentAddPane.DocumentDate")));
        add(txtDocumentDate);

        add(new JLabel(ManufacturingUtil.getString("WorkInstructionDocumentAddPane.DocDescription")));
        add(new JScrollPane(txtDocDescription));
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionDocumentAddPane.Comments")));
        add(new JScrollPane(txtComments));
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionDocumentAddPane.Extension")));
        add(txtExtension);
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionDocumentAddPane.DocFileName")));
        add(txtDocFileName);
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionDocumentAddPane.DocLength")));
        add(txtDocLength);

        attachPane.add(txtAttach);
        attachPane.add(btnUpload, BorderLayout.EAST);
        add(lbAttach);
        add(attachPane);

        btnUpload.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A cancelled chooser returns null, which keeps any earlier selection.
                File selected = FileChooserManager.getSelectedFile(WorkInstructionDocumentAddPane.this,
                        new FileFilter[]{FileChooserManager.ALL_FILTER, FileChooserManager.PDF_FILTER,
                        FileChooserManager.ZIP_FILTER});
                if (selected != null) {
                    file = selected;
                    txtAttach.setText(file.getName());
                    txtDocFileName.setText(file.getName());
                    txtDocLength.setText(file.length() + "");
                    txtExtension.setText(ClientUtil.getFileExtension(file));
                }
            }
        });

        // Only a new upload marks the attachment label as required, since an edit can keep the
        // stored file.
        if (vo == null) {
            ClientUtil.setRequisiteLabel(lbAttach);
        }

        setData();
    }

    private void setData() {
        if (vo != null) {
            txtDocumentDate.setSelectedDate(vo.getDocumentDate());
            txtDocDescription.setText(vo.getDocDescription());
            txtComments.setText(vo.getComments());
            txtExtension.setText(vo.getExtension());
            txtDocFileName.setText(vo.getDocFileName());
            txtDocLength.setText(vo.getDocLength() + "");
            txtExtension.setText(vo.getExtension());
            // The attachment field shows the stored file name until another file is picked.
            txtAttach.setText(vo.getDocFileName());
        }
    }

    public boolean add() throws Exception {
        // A new upload with no file shows a message and returns false without filling the agent.
        if (vo == null && file == null) {
            CommonUI.showMessage(this, PurchasingUtil.getString("PODocumentAddPane.Selectafilefirst"));
            return false;
        }

        // When editing without a new file, no document bytes, name, extension or length are set on
        // the agent.
        if (file != null) {
            try (FileInputStream fin = new FileInputStream(file);
                    BufferedInputStream bin = new BufferedInputStream(fin)) {
                // The buffer is sized from available(), which for a local FileInputStream is
                // normally the remaining file length, and filled by readFully().
                byte[] bytes = new byte[fin.available()];
                new DataInputStream(bin).readFully(bytes);
                agent.setDocument(bytes);
            }
            agent.setDocName(ClientUtil.getFileName(file));
            agent.setExtension(ClientUtil.getFileExtension(file));
            // Length is read from the file at send time, not from the size field in the form.
            agent.setDocLength(file.length());
        }

        // Part key fields come from the enclosing UI's record, not from the edited document
        // record.
        agent.setPartNumber(ui.vo.getPk().getPartNumber());
        agent.setPartType(ui.vo.getPk().getPartType());
        agent.setPartFrom(ui.vo.getPk().getPartFrom());

        // Removes the first "WI" added for display, so "WI42" is sent as "42".
        agent.setSetId(txtSetId.getText().replaceFirst("WI", ""));

        agent.setComments(txtComments.getText());
        agent.setDocDescription(txtDocDescription.getText());
        agent.setDocumentDate(txtDocumentDate.getSelectedDate());
        // The client's IP and hardware address accompany the request.
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());

        if (vo != null) {
            // The control number identifies which stored document an edit applies to; new uploads
            // never set it.
            agent.setControlNumber(vo.getIi());
        }

        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // Sends the agent that add() filled and replaces the parent table's rows with the
        // collection returned.
        Collection result = ManServerActionManager.getInstance().uploadWorkInstructionDocument(agent);
        parent.table.installTableData(result);
        ClientUtil.getClientUIForComponent(parent).setVisible();
        // Makes the enclosing client UI visible again and returns null instead of opening another
        // UI.
        return null;
    }

    public static String getTitle() {
        return "2Add WorkInstructionDocument";
    }
}
