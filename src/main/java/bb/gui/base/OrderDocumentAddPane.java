/*
 * A form for attaching a file to an order, or for editing the details of an existing attachment;
 * subclasses supply the order label, the document type and how the returned rows are shown.
 * Choosing a file with the upload button stores it and fills in its name, length and extension.
 * add() checks the input and copies the file bytes and form fields into the pane's MiscDocAgent.
 * getFollowingUI() then sends that agent to the server and passes the result to installTableData,
 * so add must run first. When a VO is given the file is optional, and the VO's control number is
 * put into the agent.
 */
package bb.gui.base;

import bb.common.BB2Util;
import bb.common.MiscDocAgent;
import bb.common.OrderDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Component;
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

public abstract class OrderDocumentAddPane extends AddActionPane {

    /**
     * getOrderTitle is called while fields are initialised, before a subclass constructor body
     * runs, so an override must not rely on the subclass's own fields.
     */
    JLabel lbSONumber = new JLabel(getOrderTitle());
    DisplayTextField txtOrderNumber = new DisplayTextField();
    JLabel lbLength = new JLabel(SalesUtil.getString("QuoteDocumentAddPane.Length"));
    DisplayTextField txtLength = new DisplayTextField();
    JLabel lbExtention = new JLabel(SalesUtil.getString("QuoteDocumentAddPane.Extention"));
    DisplayTextField txtExtention = new DisplayTextField();
    JLabel lbDate = new JLabel(SalesUtil.getString("QuoteDocumentAddPane.DocumentDate"));
    JDatePicker txtDate = new JDatePicker();
    JLabel lbDocumentDescription = new JLabel(SalesUtil.getString("QuoteDocumentAddPane.DocumentDescription"));
    JTextArea txtDocumentDescription = new JTextArea();
    JLabel lbComments = new JLabel(SalesUtil.getString("QuoteDocumentAddPane.Comments"));
    JTextArea txtComments = new JTextArea();
    JLabel lbAttach = new JLabel(SalesUtil.getString("QuoteDocumentAddPane.Attach"));
    JTextField txtAttach = new JTextField(10);
    OpenFileButton btnUpload = new OpenFileButton();
    JPanel attachPane = new JPanel(new BorderLayout());
    /**
     * The owner component for the file chooser.
     */
    Component parent = null;
    /**
     * Filled by add and sent by getFollowingUI.
     */
    MiscDocAgent agent = new MiscDocAgent();
    /**
     * Null when adding a new document. Otherwise it is the record being edited, used to prefill
     * the fields and to supply its control number and doc type.
     */
    OrderDocumentVO vo = null;
    /**
     * Set only by the upload button, so it stays null when an edit picks no new file.
     */
    File file;

    public OrderDocumentAddPane(Component parent, String orderNumber) {
        this(parent, null, orderNumber);
    }

    /**
     * init must run before setData so the text areas and layout exist when the values are filled
     * in.
     */
    public OrderDocumentAddPane(Component parent, OrderDocumentVO vo, String orderNumber) {
        this.parent = parent;
        txtOrderNumber.setText(orderNumber);
        this.vo = vo;
        init();
        if (vo != null) {
            setData();
        }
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
        this.setLayout(new TableLayout());

        this.add(lbSONumber);
        this.add(txtOrderNumber);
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
                // On a null selection the previous file and fields are kept.
                File selected = FileChooserManager.getSelectedFile(parent, new FileFilter[]{FileChooserManager.ALL_FILTER, FileChooserManager.PDF_FILTER,FileChooserManager.ZIP_FILTER});
                if (selected != null) {
                    file = selected;
                    txtAttach.setText(file.getName());
                    txtLength.setText(file.length());
                    txtExtention.setText(ClientUtil.getFileExtension(file));
                }
            }
        });
        // The attachment is marked as required only for a new document; an edit can keep the
        // stored file.
        if(vo == null){
            ClientUtil.setRequisiteLabel(lbAttach);
        }
    }

    private void setData() {
        txtLength.setText(vo.getDocLength());
        txtExtention.setText(vo.getExtension());
        txtDate.setSelectedDate(vo.getDocumentDate());
        txtDocumentDescription.setText(vo.getDocDescription());
        txtComments.setText(vo.getComments());
        txtAttach.setText(vo.getDocFileName());
    }

    /**
     * Shows a message and returns false when a new document has no file. Otherwise it fills the
     * agent and returns true without contacting the server. An exception is thrown if reading the
     * file fails.
     */
    public boolean add() throws Exception {

        if (vo == null && file == null) {
            CommonUI.showMessage(this, SalesUtil.getString("QuoteDocumentAddPane.SelectaFileFirst"));
            return false;
        }
        // The document bytes, name, extension and length are set only when a new file was chosen.
        if (file != null) {
            java.io.FileInputStream fin = new java.io.FileInputStream(file);
            java.io.BufferedInputStream bin = new java.io.BufferedInputStream(fin);
            try {
                // The buffer is sized from available(), and readFully() fills it.
                byte[] bytes = new byte[fin.available()];
                new DataInputStream(bin).readFully(bytes);
                agent.setDocument(bytes);
            } finally {
                // Closing the buffered stream also closes the file stream beneath it.
                bin.close();
            }
            agent.setDocName(ClientUtil.getFileName(file));
            agent.setExtension(ClientUtil.getFileExtension(file));
            agent.setDocLength(file.length());
        }
        agent.setComments(txtComments.getText());
        agent.setDocumentDate(txtDate.getSelectedDate());
        agent.setDocDescription(txtDocumentDescription.getText());
        agent.setOrderNumber(txtOrderNumber.getText());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        // The subclass's type wins. In an edit, an empty type falls back to the VO's own, so the
        // default "" becomes vo.getDocType().
        String docType = getDocType();
        if (vo != null){
            if(BB2Util.isEmptyString(docType)){
                docType = vo.getDocType();
            }
            agent.setControlNumber(vo.getIi());
        }
        agent.setDocType(docType);
        return true;
    }

    /**
     * Uploads or updates through the server, gives the returned collection to installTableData,
     * and returns null instead of another UI.
     */
    public ClientUI getFollowingUI() throws Exception {
        Collection result = CompanySettingServerActionManager.getInstance().uploadOrUpdateFTPOrderDoc(agent);
        installTableData(result);
        return null;
    }

    /**
     * Receives the server's result collection from getFollowingUI.
     */
    public abstract void installTableData(Object data);

    /**
     * Empty by default, and for a new document that empty value is sent as it is.
     */
    public String getDocType(){
        return "";
    }

    public String getOrderTitle(){
        return "";
    }
}
