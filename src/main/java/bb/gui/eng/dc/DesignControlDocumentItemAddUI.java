/*
 * Modal dialog that uploads a PDF or ZIP document for one design control sequence. The dc number
 * and sequence are copied from the owning document tab pane into display fields. The explore
 * button stores the chosen file in file, and the user types a description and a comment. On
 * upload, the fields, the whole file's bytes, the current time, and the client's hardware and
 * local IP addresses are packed into a MiscDocAgent and sent by a detail thread. That thread then
 * disposes the dialog and installs the server's reply into the tab pane's table.
 */
package bb.gui.eng.dc;

import bb.common.BB2TimeFactory;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class DesignControlDocumentItemAddUI extends JDialog {

    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JTextArea txtComment = new JTextArea();
    JLabel lbDCNumber = new JLabel();
    JLabel jLabel12 = new JLabel();
    TableLayout layout = new TableLayout(10, 5, true);
    JLabel jLabel11 = new JLabel();
    BorderLayout borderLayout2 = new BorderLayout();
    JTextField txtDocument = new JTextField();
    JPanel mainPane = new JPanel();
    OpenFileButton btnExplore = new OpenFileButton();
    JLabel jLabel7 = new JLabel();
    JTextArea txtDescription = new JTextArea();
    JScrollPane jScrollPane4 = new JScrollPane();
    JScrollPane jScrollPane3 = new JScrollPane();
    JPanel documentPane = new JPanel();
    JTextField txtDCSequence = new DisplayTextField();
    JTextField txtDCNumber = new DisplayTextField();
    JLabel lbSerialNumber = new JLabel();

    /**
     * This is the standard add button pane; its add button is relabeled below as the upload
     * button.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();

    /**
     * document file selected for upload
     */

    File file;

    /**
     * The owning tab pane supplies dcNumber and sequence, and its table receives the server's
     * reply after an upload.
     */
    DesignControlUIDocumentTabPane tabPane;

    public DesignControlDocumentItemAddUI(Window parent, DesignControlUIDocumentTabPane tabPane) {
        super(parent);
        // The dialog is modal, so its owner window takes no input while it is open.
        this.setModal(true);
        this.setSize(600,500);
        this.setTitle(EngineeringUtil.getString("DesignControlDocumentItemAddUI.Title"));
        this.tabPane = tabPane;
        init();
        // These values are copied once, after init has built the fields, so later changes to the
        // tab pane's fields are not seen here.
        txtDCNumber.setText(tabPane.dcNumber);
        txtDCSequence.setText(tabPane.sequence);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(borderLayout1);
        txtComment.setText("");
        txtComment.setLineWrap(true);
        txtComment.setWrapStyleWord(true);
        lbDCNumber.setText(EngineeringUtil.getString("DesignControlDocumentItemUploadPane.DCNumber"));
        jLabel12.setText(EngineeringUtil.getString("DesignControlDocumentItemUploadPane.Description"));
        jLabel11.setText(EngineeringUtil.getString("DesignControlDocumentItemUploadPane.Comment"));
        txtDocument.setText("");
        txtDocument.setToolTipText(EngineeringUtil.getString("DesignControlDocumentItemUploadPane.Upload"));
        mainPane.setLayout(layout);
        btnExplore.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnExplore_actionPerformed(e);
            }


        });
        jLabel7.setText(EngineeringUtil.getString("DesignControlDocumentItemUploadPane.Document"));
        txtDescription.setText("");
        txtDescription.setLineWrap(true);
        txtDescription.setWrapStyleWord(true);
        documentPane.setLayout(borderLayout2);
        lbSerialNumber.setText(EngineeringUtil.getString("DesignControlDocumentItemUploadPane.DCSequence"));
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        jTabbedPane1.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        // The description's scroll pane gets a fixed preferred size; the comment's scroll pane
        // keeps its default.
        jScrollPane4.setPreferredSize(new Dimension(351, 125));
        this.add(jTabbedPane1, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        jTabbedPane1.add(mainPane, EngineeringUtil.getString("DesignControlDocumentItemAddUI.General"));
        // Components are added as label and field pairs, and their order sets where each one lands
        // in the table layout.
        mainPane.add(lbDCNumber, null);
        mainPane.add(txtDCNumber, null);
        mainPane.add(lbSerialNumber, null);
        mainPane.add(txtDCSequence,null);
        mainPane.add(jLabel12, null);
        documentPane.add(txtDocument, BorderLayout.CENTER);
        documentPane.add(btnExplore, BorderLayout.EAST);
        mainPane.add(jScrollPane4, null);
        mainPane.add(jLabel7, null);
        mainPane.add(documentPane,null);
        mainPane.add(jLabel11, null);
        mainPane.add(jScrollPane3, null);
        jScrollPane3.getViewport().add(txtComment, null);
        jScrollPane4.getViewport().add(txtDescription, null);
        buttonPane.getAddButton().setText(EngineeringUtil.getString("DesignControlUIDocumentTabPane.UploadDocument"));
        // The mnemonic lets the upload button be triggered from the keyboard.
        buttonPane.getAddButton().setMnemonic('U');
        buttonPane.getAddButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                add();
            }
        });

        // Only the document label is marked as required, which matches the check on file in add().
        ClientUtil.setRequisiteLabel(jLabel7);
    }

    void btnExplore_actionPerformed(ActionEvent e) {
        // The chooser is limited to the PDF and ZIP filters.
        File selected = FileChooserManager.getSelectedFile(this, new FileFilter[] {
                FileChooserManager.PDF_FILTER,
                FileChooserManager.ZIP_FILTER});
        // When no file comes back, any earlier choice and its path text are kept.
        if (selected != null) {
            file = selected;
            txtDocument.setText(file.getAbsolutePath());
        }
    }

    /**
     * call data agent to upload dc_documentitem.
     */

    private void add() {
        // Text fields are trimmed first, so the sequence, description and comment are sent without
        // surrounding spaces.
        ClientUtil.trimWindowTextFields(this);
        // Only a file picked with the explore button counts; a path typed into the document field
        // is never read.
        if(file==null){
            CommonUI.showMessage(this,EngineeringUtil.getString("DesignControlDocumentItemAddUI.NoSelectionMessage"));
            return;
        }
        MiscDocAgent agent = new MiscDocAgent();
        agent.setOrderNumber(txtDCNumber.getText());
        agent.setComments(txtComment.getText());
        agent.setDocDescription(txtDescription.getText());
        agent.setSequence(txtDCSequence.getText());
        // The document date is the client's time at the moment of upload.
        agent.setDocumentDate(BB2TimeFactory.getBB2Time());
        agent.setDocName(ClientUtil.getFileName(file));
        // The length is the file's size in bytes when upload is pressed.
        agent.setDocLength(file.length());
        agent.setExtension(ClientUtil.getFileExtension(file));
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        agent.setLanIp(ClientUtil.getLocalIpAddress());

        try {
            FileInputStream fin = new FileInputStream(file);
            // The buffer is sized by available() and filled completely by readFully(), so the entire
            // file is held in memory; its length is also sent separately.
            try {
                byte[] fileData = new byte[fin.available()];
                new DataInputStream(fin).readFully(fileData);
                agent.setDocument(fileData);
            } finally {
                // The stream is closed even if reading fails.
                fin.close();
            }
        } catch (Exception e) {
            // If reading fails, the error is shown, nothing is sent and the dialog stays open.
            ClientUtil.showException(this, e);
            return;
        }

        // The upload runs in queryFromServer; actionPerformed then closes this dialog and installs
        // vo into the tab pane's table.
        new AbstractDetailThread(this){
            public void actionPerformed(Object vo) throws Exception{
                // The outer-class qualifier is needed because plain this here refers to the thread
                // object, not the dialog.
                DesignControlDocumentItemAddUI.this.dispose();
                tabPane.table.installTableData(vo);
            }

            public Object queryFromServer() throws ServerActionException{
                // The local agent is captured by the anonymous class, which requires it to stay
                // effectively final.
                return EngServerActionManager.getInstance().uploadDCDoc(agent);
            }

        }.execute();
    }
}
