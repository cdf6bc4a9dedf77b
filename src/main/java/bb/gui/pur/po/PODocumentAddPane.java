/*
 * Form for attaching a new document to a purchase order, or for editing the details of one that
 * already exists. The constructor takes the PO number from the PurchaseOrderUI that contains the
 * document table. When given an existing VO, it fills the fields and does not require a file.
 * add() checks the input and loads a MiscDocAgent, reading the chosen file's bytes. getFollowingUI
 * then sends that agent to the server and reloads the document table with the collection it
 * returns, so add must run first.
 */
package bb.gui.pur.po;

import bb.common.MiscDocAgent;
import bb.common.PurchaseOrderDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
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

public class PODocumentAddPane extends AddActionPane {

    JLabel lbPONumber = new JLabel(
            PurchasingUtil.getString("PODocumentAddPane.PO")); //$NON-NLS-1$

    DisplayTextField txtPONumber = new DisplayTextField();

    JLabel lbLength = new JLabel(
            PurchasingUtil.getString("PODocumentAddPane.Length")); //$NON-NLS-1$

    DisplayTextField txtLength = new DisplayTextField();

    JLabel lbExtention = new JLabel(
            PurchasingUtil.getString("PODocumentAddPane.Extension")); //$NON-NLS-1$

    DisplayTextField txtExtention = new DisplayTextField();

    JLabel lbDate = new JLabel(
            PurchasingUtil.getString("PODocumentAddPane.DocumentDate")); //$NON-NLS-1$

    JDatePicker txtDate = new JDatePicker();

    JLabel lbDocumentDescription = new JLabel(
            PurchasingUtil.getString("PODocumentAddPane.Description")); //$NON-NLS-1$

    JTextArea txtDocumentDescription = new JTextArea();

    JLabel lbComments = new JLabel(
            PurchasingUtil.getString("PODocumentAddPane.Comments")); //$NON-NLS-1$

    JTextArea txtComments = new JTextArea();

    JLabel lbAttach = new JLabel(
            PurchasingUtil.getString("PODocumentAddPane.Attach")); //$NON-NLS-1$

    JTextField txtAttach = new JTextField(10);

    OpenFileButton btnUpload = new OpenFileButton();

    JPanel attachPane = new JPanel(new BorderLayout());

    /**
     * This table locates the owning PurchaseOrderUI, and it receives the server's updated document
     * list after upload.
     */
    HyperElementTable documentTable = null;

    /**
     * Filled by add() and sent by getFollowingUI. One agent is used for the life of the pane.
     */
    MiscDocAgent agent = new MiscDocAgent();

    /**
     * Null means a new document is being created. Non-null means the given document is being
     * edited.
     */
    PurchaseOrderDocumentVO vo = null;

    public PODocumentAddPane(HyperElementTable documentTable) {
        this(documentTable, null);

    }

    /**
     * The table must already sit inside a PurchaseOrderUI that has a VO, because the cast and
     * getVO() call rely on it. vo is assigned before init() because init decides from vo whether
     * the attachment label is marked required.
     */
    public PODocumentAddPane(HyperElementTable documentTable,
                             PurchaseOrderDocumentVO vo) {
        this.documentTable = documentTable;
        PurchaseOrderUI ui = (PurchaseOrderUI) ClientUtil
                .getClientUIForComponent(documentTable);
        txtPONumber.setText(ui.getVO().getPurchaseOrderNumber());
        this.vo = vo;
        init();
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
        attachPane.add(txtAttach);
        attachPane.add(btnUpload, BorderLayout.EAST);
        setLayout(new TableLayout());

        add(lbPONumber);
        add(txtPONumber);

        add(lbLength);
        add(txtLength);

        add(lbExtention);
        add(txtExtention);

        add(lbDate);
        add(txtDate);

        add(lbDocumentDescription);
        add(new JScrollPane(txtDocumentDescription));

        add(lbComments);
        add(new JScrollPane(txtComments));

        add(lbAttach);
        add(attachPane);

        btnUpload.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The chosen file replaces the field. If nothing is returned the field and the
                // text fields keep what they held.
                File selected = FileChooserManager.getSelectedFile(PODocumentAddPane.this, new FileFilter[]{
                        FileChooserManager.ALL_FILTER,
                        FileChooserManager.PDF_FILTER,
                        FileChooserManager.ZIP_FILTER});
                if (selected != null) {
                    file = selected;
                    txtAttach.setText(file.getName());
                    txtLength.setText(file.length());
                    txtExtention.setText(ClientUtil.getFileExtension(file));
                }
            }

        });
        // an attachment is only required when creating a new document
        if (vo == null)
            ClientUtil.setRequisiteLabel(lbAttach);

    }

    /**
     * Copies the stored document's details into the form. The file field stays null, so add()
     * sends no new content unless the user picks a file.
     */
    private void setData() {
        txtLength.setText(vo.getDocLength());
        txtExtention.setText(vo.getExtension());
        txtDate.setSelectedDate(vo.getDocumentDate());
        txtDocumentDescription.setText(vo.getDocDescription());
        txtComments.setText(vo.getComments());
        txtAttach.setText(vo.getDocFileName());
    }

    /**
     * Set only by the upload button. It stays null until the user picks a file.
     */
    File file;

    @Override
    public boolean add() throws Exception {

        if (vo == null && file == null) {
            CommonUI.showMessage(
                    this,
                    PurchasingUtil
                            .getString("PODocumentAddPane.Selectafilefirst")); //$NON-NLS-1$
            return false;
        }

        if (file != null) {
            FileInputStream fin = new FileInputStream(file);
            BufferedInputStream bin = new BufferedInputStream(fin);
            try {
                byte[] bytes = new byte[fin.available()];
                new DataInputStream(bin).readFully(bytes);
                agent.setDocument(bytes);
            } finally {
                bin.close();
            }
            agent.setDocName(ClientUtil.getFileName(file));
            agent.setExtension(ClientUtil.getFileExtension(file));
            agent.setDocLength(file.length());
        }
        // This overwrites the extension set from the file with the text field's value. After a
        // file pick both hold the same value. In edit mode without a new file, it carries the
        // stored extension shown by setData.
        agent.setExtension(txtExtention.getText());
        agent.setComments(txtComments.getText());
        agent.setDocumentDate(txtDate.getSelectedDate());
        agent.setDocDescription(txtDocumentDescription.getText());
        agent.setOrderNumber(txtPONumber.getText());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        // Only in edit mode does the agent carry the existing document's getIi value.
        if (vo != null)
            agent.setControlNumber(vo.getIi());
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        Collection result = PurchasingServerActionManager
                .getInstance().uploadOrUpdatePODoc(agent);
        documentTable.installTableData(result);
        return null;
    }
}
