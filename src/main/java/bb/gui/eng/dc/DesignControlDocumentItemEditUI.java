/*
 * Non-modal dialog that shows one stored design control document item and lets its description and
 * comment be edited. The constructor fills the display fields from the given
 * DesignControlDocumentVO. update() builds a MiscDocAgent from the edited fields plus the item's
 * stored date and control number. It adds file name, length, extension and bytes only when file
 * has been set. The agent is sent by a detail thread, which then disposes the dialog and installs
 * the server's reply into the owning tab pane's table.
 */
package bb.gui.eng.dc;

import bb.common.DesignControlDocumentVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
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
import java.awt.GridLayout;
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

public class DesignControlDocumentItemEditUI extends JDialog {
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * This button pane has no close button; its OK button triggers update().
     */
    ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    JPanel mainPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel topPane = new JPanel();
    TableLayout topPaneLayout = new TableLayout();
    JPanel centerPane = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JPanel descPane = new JPanel();
    JPanel commentPane = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel lbDesc = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtDescription = new JTextArea();
    JLabel lbComment = new JLabel();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea txtComment = new JTextArea();
    JLabel lbEdcNumber = new JLabel();
    JPanel dcPane = new JPanel();
    JLabel lbControl = new JLabel();
    JLabel lbDate = new JLabel();
    JLabel lbSeq = new JLabel();
    JTextField txtControl = new DisplayTextField();
    JTextField txtDate = new DisplayTextField();
    JTextField txtSeq = new DisplayTextField();
    BorderLayout borderLayout4 = new BorderLayout();
    JTextField txtDc = new DisplayTextField();
    OpenFileButton btnExplore = new OpenFileButton();
    JTextField txtDocument = new DisplayTextField();
    JTabbedPane tab = new JTabbedPane();

    /**
     * current selected doc
     */
    DesignControlDocumentVO doc = null;
    /**
     * pane is the owning tab pane, which is used as the dialog's owner and whose table receives
     * the server's reply.
     */
    DesignControlUIDocumentTabPane pane = null;

    /**
     * file stays null unless a file is chosen through btnExplore_actionPerformed; while it is
     * null, no document name, length, extension or bytes are put on the agent.
     */
    File file;

    public DesignControlDocumentItemEditUI(DesignControlDocumentVO doc,
            DesignControlUIDocumentTabPane pane){
        // The owner is whatever window contains the tab pane.
        super(ClientUtil.getWindowForComponent(pane));
        // The dialog is non-modal, so the tab pane and its window stay usable while it is open.
        this.setModal(false);
        this.pane = pane;
        this.doc = doc;
        init();
        txtSeq.setText(doc.getSequence());
        // The date is shown as local text only; update() sends the original date value from doc,
        // not this text.
        txtDate.setText(ClientUtil.getDateLocalString(doc.getDocumentDate()));
        // Appending an empty string turns getIi() into text whatever its type.
        txtControl.setText(doc.getIi()+"");
        txtDescription.setText(doc.getDescription());
        txtComment.setText(doc.getComments());
        txtDc.setText(doc.getDesignControlNumber());
        // Only the stored document name is shown here; once a file is chosen, its absolute path
        // replaces it.
        txtDocument.setText(doc.getDocName());
        setSize(680, 580);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(borderLayout1);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(5);
        mainPaneLayout.setVgap(5);
        topPane.setLayout(topPaneLayout);
        // A grid of two rows and one column gives the description and comment panes equal shares
        // of the center area.
        centerPane.setLayout(gridLayout1);
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(5);
        gridLayout1.setRows(2);
        gridLayout1.setVgap(5);
        descPane.setLayout(borderLayout2);
        commentPane.setLayout(borderLayout3);
        lbDesc.setText(EngineeringUtil.getString("DesignControlDocumentItemEditUI.Description"));
        txtDescription.setEditable(true);
        txtDescription.setText("");
        txtDescription.setLineWrap(true);
        txtDescription.setRows(2);
        txtDescription.setWrapStyleWord(true);
        lbComment.setText(EngineeringUtil.getString("DesignControlDocumentItemEditUI.Comment"));
        txtComment.setText("");
        txtComment.setLineWrap(true);
        txtComment.setRows(2);
        txtComment.setWrapStyleWord(true);
        lbEdcNumber.setText(EngineeringUtil.getString("DesignControlDocumentItemEditUI.DC"));
        lbControl.setText(EngineeringUtil.getString("DesignControlDocumentItemEditUI.Control"));
        lbDate.setText(EngineeringUtil.getString("DesignControlDocumentItemEditUI.Date"));
        lbSeq.setText(EngineeringUtil.getString("DesignControlDocumentItemEditUI.Sequence"));
        dcPane.setLayout(borderLayout4);
        setTitle(EngineeringUtil.getString("DesignControlDocumentItemEditUI.Title"));
        tab.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        this.add(tab, BorderLayout.CENTER);
        tab.add(mainPane, EngineeringUtil.getString("DesignControlDocumentItemEditUI.General"));
        // In a BorderLayout the top fields keep their preferred height, and the center grid takes
        // the remaining space.
        mainPane.add(topPane, BorderLayout.NORTH);
        mainPane.add(centerPane, BorderLayout.CENTER);
        centerPane.add(descPane, null);
        centerPane.add(commentPane, null);
        descPane.add(lbDesc, BorderLayout.NORTH);
        descPane.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(txtDescription, null);
        commentPane.add(lbComment, BorderLayout.NORTH);
        commentPane.add(jScrollPane2, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        jScrollPane2.getViewport().add(txtComment, null);
        // Label and field pairs are added in order, and that order sets their placement in the top
        // table layout.
        topPane.add(lbEdcNumber, null);
        topPane.add(dcPane, null);
        dcPane.add(txtDc, BorderLayout.CENTER);
        topPane.add(lbSeq, null);
        topPane.add(txtSeq, null);
        topPane.add(lbDate, null);
        topPane.add(txtDate, null);
        topPane.add(lbControl, null);
        topPane.add(txtControl, null);
        topPane.add(new JLabel(EngineeringUtil.getString("DesignControlDocumentItemUploadPane.Document")), null);
        // This panel holds only the document field.
        JPanel documentPane = new JPanel(new BorderLayout());
        documentPane.add(txtDocument, BorderLayout.CENTER);
        topPane.add(documentPane);
        buttonPane.getOkButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                update();
            }
        });

        btnExplore.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                btnExplore_actionPerformed();
            }

        });
    }

    private void btnExplore_actionPerformed() {
        // The chooser is limited to the PDF and ZIP filters, and a null result keeps any earlier
        // choice.
        File selected = FileChooserManager.getSelectedFile(this,
                new FileFilter[] { FileChooserManager.PDF_FILTER,
                FileChooserManager.ZIP_FILTER});
        if (selected != null) {
            file = selected;
            txtDocument.setText(file.getAbsolutePath());
        }
    }

    /**
     * call data agent to update a dc_documentitem
     *
     */
    private void update() {
        // Text fields are trimmed before they are read, so the dc number, sequence, description
        // and comment go without surrounding spaces.
        ClientUtil.trimWindowTextFields(this);
        MiscDocAgent agent = new MiscDocAgent();
        // The dc number travels as the order number, as in the upload dialog.
        agent.setOrderNumber(txtDc.getText());
        agent.setComments(txtComment.getText());
        agent.setDocDescription(txtDescription.getText());
        agent.setSequence(txtSeq.getText());
        // The date comes from the stored item, not from the clock as it does on upload.
        agent.setDocumentDate(doc.getDocumentDate());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        // The control number is set here but not in the upload dialog; it is taken from doc, not
        // from the display field.
        agent.setControlNumber(doc.getIi());

        // Without a chosen file, the agent carries only the metadata set above.
        if(file != null){
            agent.setDocName(ClientUtil.getFileName(file));
            agent.setDocLength(file.length());
            agent.setExtension(ClientUtil.getFileExtension(file));
            try {
                FileInputStream fin = new FileInputStream(file);
                // Same whole-file read as in the add dialog: one buffer sized by available() and
                // filled completely by readFully().
                try {
                    byte[] fileData = new byte[fin.available()];
                    new DataInputStream(fin).readFully(fileData);
                    agent.setDocument(fileData);
                } finally {
                    fin.close();
                }
            } catch (Exception e) {
                // If reading fails, the error is shown, nothing is sent and the dialog stays open
                // for another try.
                ClientUtil.showException(this, e);
                return;
            }
        }

        new AbstractDetailThread(this){
            public void actionPerformed(Object vo) throws Exception{
                // The dialog is disposed first, and then the server's reply is installed into the
                // owning pane's table.
                DesignControlDocumentItemEditUI.this.dispose();
                pane.table.installTableData(vo);
            }

            public Object queryFromServer() throws ServerActionException{
                // The local agent is captured by the anonymous class, so it must stay effectively
                // final.
                return EngServerActionManager.getInstance().updateDCDoc(agent);
            }

        }.execute();
    }


}
