/*
 * A dialog that adds a document item to a preventive action request (PAR) or updates an existing
 * one. In add mode it builds a new item for the given PAR. In update mode it edits the item behind
 * the last selected row of the owning pane's table. The header fields only display the PAR's
 * values. The user picks a file through uploadAction. addAction then puts the description, status
 * and file bytes into a MiscDocAgent from ParActionManager.createAgent, sends it to the server,
 * reloads the owning table with the returned rows and closes.
 */
package bb.gui.quality.par;

import bb.common.BB2Part;
import bb.common.MiscDocAgent;
import bb.common.PreventiveActionRequestItemVO;
import bb.common.PreventiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class AddParItemUI extends ClientUI {
    private PartPKPane txtPart = new PartPKPane();
    private DisplayTextField txtEnteredBy = new DisplayTextField();
    private JTextArea txtDescription = new JTextArea();
    private DisplayTextField txtOpenDate = new DisplayTextField();
    private DisplayTextField txtDueDate = new DisplayTextField();
    private DisplayTextField txtParNumber = new DisplayTextField();
    private DisplayTextField txtFileName = new DisplayTextField();
    private DisplayTextField txtExtension = new DisplayTextField();
    private DisplayTextField txtLength = new DisplayTextField();

    /**
     * Display only: addAction reads the file field, not this text.
     */
    private JTextField txtUpload = new JTextField();

    /**
     * Stays null until a file is picked; add mode requires one, while in update mode null keeps
     * the item's existing document fields.
     */
    private File file;
    /**
     * In update mode this is the table row's own user object, so addAction changes it before the
     * server call whether or not that call succeeds.
     */
    private PreventiveActionRequestItemVO itemVo;
    private boolean isAdd;
    private UWParItemTablePane pane = null;
    private BB2Node node = null;

    /**
     * isAdd must be set before init, because init picks the button pane and the required label
     * from it.
     */
    public AddParItemUI(UWParItemTablePane pane, PreventiveActionRequestVO vo, boolean isAdd) {
        this.pane = pane;
        this.isAdd = isAdd;
        init();
        ClientUtil.setupWindow(this);
        if (vo != null) {
            txtDueDate.setText(vo.getDueDate());
            txtEnteredBy.setText(vo.getEnteredBy());
            txtOpenDate.setText(vo.getDateEntered());
            txtParNumber.setText(vo.getParNumber());
            txtPart.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()));
        }
        if (isAdd) {
            setTitle(QualityUtil.getString("AddParItemUI.Title"));
            itemVo = new PreventiveActionRequestItemVO();
            // The new item carries only the PAR number here; the rest is filled in by addAction.
            itemVo.setParNumber(vo.getParNumber());
        } else {
            setTitle(QualityUtil.getString("AddParItemUI.UpdatePARItem"));
            // Uses the last element of the owning table's selection, so update mode needs a
            // selected row.
            node = (BB2Node) pane.table.getDataBox().getSelectionModel().lastElement();
            itemVo = (PreventiveActionRequestItemVO) node.getUserObject();
            txtFileName.setText(itemVo.getDocName());
            txtExtension.setText(itemVo.getExtension());
            txtLength.setText(itemVo.getDocLength());
            txtDescription.setText(itemVo.getDescription());
        }

    }


    private void init() {
        this.setLayout(new BorderLayout());
        JLabel lbDocument = new JLabel(QualityUtil.getString("AddParItemUI.Document"));
        OpenFileButton btnUpload = new OpenFileButton();
        JPanel uploadPane = new JPanel(new BorderLayout());
        JPanel infoPane = new JPanel(new TableLayout(10, 5, true));
        infoPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

        btnUpload.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                uploadAction();
            }
        });
        txtDescription.setLineWrap(true);
        txtDescription.setWrapStyleWord(true);
        ButtonPane buttonPane = null;
        // Add mode wires the Add button and update mode the OK button; both run addAction.
        if (isAdd) {
            buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
        } else {
            buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
        }
        JTabbedPane tab = new JTabbedPane();
        tab.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        this.add(buttonPane, BorderLayout.SOUTH);
        this.add(tab, BorderLayout.CENTER);
        tab.add(infoPane, QualityUtil.getString("AddParItemUI.General"));
        //Add the components
        infoPane.add(new JLabel(QualityUtil.getString("AddParItemUI.PAR")), null);
        infoPane.add(txtParNumber, null);
        infoPane.add(new JLabel(QualityUtil.getString("AddParItemUI.Enteredby")), null);
        infoPane.add(txtEnteredBy, null);
        infoPane.add(new JLabel(QualityUtil.getString("AddParItemUI.Part")), null);
        infoPane.add(txtPart, null);
        infoPane.add(new JLabel(QualityUtil.getString("AddParItemUI.OpenDate")), null);
        infoPane.add(txtOpenDate, null);
        infoPane.add(new JLabel(QualityUtil.getString("AddParItemUI.DueDate")), null);
        infoPane.add(txtDueDate, null);
        infoPane.add(new JLabel(QualityUtil.getString("AddParItemUI.FileName")), null);
        infoPane.add(txtFileName, null);
        infoPane.add(new JLabel(QualityUtil.getString("AddParItemUI.Extension")), null);
        infoPane.add(txtExtension, null);
        infoPane.add(new JLabel(QualityUtil.getString("AddParItemUI.Length")), null);
        infoPane.add(txtLength, null);
        infoPane.add(lbDocument, null);
        infoPane.add(uploadPane, null);
        uploadPane.add(txtUpload, BorderLayout.CENTER);
        uploadPane.add(btnUpload, BorderLayout.EAST);
        infoPane.add(new JLabel(ClientUtil.getRequisiteLabelString(QualityUtil.getString("AddParItemUI.Description"))), null);
        infoPane.add(new JScrollPane(txtDescription), null);
        if (isAdd) {
            // The document label is marked required only in add mode, which matches the file check
            // in addAction.
            ClientUtil.setRequisiteLabel(lbDocument);
            buttonPane.getAddButton().addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    addAction();
                }
            });
        } else {
            buttonPane.getOkButton().addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    addAction();
                }
            });
        }
    }

    private void uploadAction() {
        // Offers PDF, ZIP and image filters; a null result (cancel) keeps any earlier selection.
        File selected = FileChooserManager.getSelectedFile(this, new FileFilter[]{FileChooserManager.PDF_FILTER, FileChooserManager.ZIP_FILTER, FileChooserManager.IMAGE_FILTER});
        if (selected != null) {
            file = selected;
            String key = "AddParItemUI.size0bytes";
            // The size text is a resource string that receives the file length as a parameter.
            String param = "(size " + file.length();
            String value = QualityUtil.getString(key, param);
            txtUpload.setText(file.getPath() + value);
            txtFileName.setText(ClientUtil.getFileName(file));
            txtExtension.setText(ClientUtil.getFileExtension(file));
            txtLength.setText(file.length());
        }
    }

    private void addAction() {
        ClientUtil.trimWindowTextFields(this);
        // Returns early when the check reports the description as empty.
        if (ClientUtil.isNullString(QualityUtil.getString("AddParItemUI.Description"), txtDescription, this)) return;
        itemVo.setDescription(txtDescription.getText());
        // Every saved item gets the status "OK".
        itemVo.setStatus("OK");

        // The agent is built from itemVo before the file check, so in update mode it carries the
        // existing document name, extension and length unless a new file replaces them.
        MiscDocAgent agent = ParActionManager.createAgent(itemVo);
        if (isAdd && file == null) {
            txtUpload.requestFocus();
            CommonUI.showInputRequied(this, QualityUtil.getString("AddParItemUI.Document"));
            return;
        }
        if (file != null) {
            try {
                // A newly picked file overrides the document fields copied from itemVo.
                agent.setExtension(ClientUtil.getFileExtension(file));
                agent.setDocLength(file.length());
                agent.setDocName(ClientUtil.getFileName(file));
                FileInputStream fin = new FileInputStream(file);
                // available() is used as the whole file size and readFully() fills the buffer;
                // the stream is always closed, even when reading fails.
                try {
                    byte[] stream = new byte[fin.available()];
                    new DataInputStream(fin).readFully(stream);
                    agent.setDocument(stream);
                } finally {
                    fin.close();
                }
            } catch (IOException e) {
                ClientUtil.showException(e);
                return;
            }
        }
        try {
            // The server's returned rows replace the owning table's contents. The dialog closes
            // only on success, so after an error the user can correct the input and retry.
            pane.table.installTableData(QualityServerActionManager.getInstance().uploadOrUpdatePARDoc(agent));
            this.dispose();
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
    }
}
