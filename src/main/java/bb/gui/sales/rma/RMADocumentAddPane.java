/*
 * Form for attaching a document to an RMA, or for editing the details of an existing attachment,
 * shown inside an add dialog. The RMA number comes from the RmaUI that contains the given table
 * pane. When an existing document value object is passed, its data fill the form and choosing a
 * new file is optional. The upload button picks a file and shows its name, size and extension.
 * add() validates the input, reads the file bytes and loads everything into a MiscDocAgent.
 * getFollowingUI() then sends that agent to the server and reloads the parent pane's document
 * table, so add() has to succeed before it runs.
 */
package bb.gui.sales.rma;

import bb.common.MiscDocAgent;
import bb.common.ReturnMaterialAuthorizationDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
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

public class RMADocumentAddPane extends AddActionPane
{
    JLabel lbRMANumber = new JLabel(SalesUtil.getString("RMADocumentAddPane.RMANumber"));
    DisplayTextField txtRMANumber = new DisplayTextField();

    JLabel lbLength = new JLabel(SalesUtil.getString("RMADocumentAddPane.Length"));
    DisplayTextField txtLength = new DisplayTextField();

    JLabel lbExtention = new JLabel(SalesUtil.getString("RMADocumentAddPane.Extention"));
    DisplayTextField txtExtention = new DisplayTextField();

    JLabel lbDate = new JLabel(SalesUtil.getString("RMADocumentAddPane.DocumentDate"));
    JDatePicker txtDate = new JDatePicker();

    JLabel lbDocumentDescription = new JLabel(SalesUtil.getString("RMADocumentAddPane.DocumentDescription"));
    JTextArea txtDocumentDescription = new JTextArea();

    JLabel lbComments = new JLabel(SalesUtil.getString("RMADocumentAddPane.Comments"));
    JTextArea txtComments = new JTextArea();

    JLabel lbAttach = new JLabel(SalesUtil.getString("RMADocumentAddPane.Attach"));
    JTextField txtAttach = new JTextField(10);
    OpenFileButton btnUpload = new OpenFileButton();
    JPanel attachPane = new JPanel(new BorderLayout());

    /**
     * Used to find the enclosing RmaUI and, after upload, to refresh its document table.
     */
    RmaUITablePane parent = null;
    /**
     * One agent per pane: add fills it and getFollowingUI sends it.
     */
    MiscDocAgent agent = new MiscDocAgent();
    /**
     * Null when adding a new document; the existing document when editing.
     */
    ReturnMaterialAuthorizationDocumentVO vo = null;
    /**
     * File picked with the upload button; null until one is chosen.
     */
    File file;

    public RMADocumentAddPane(RmaUITablePane parent)
    {
        this(parent, null);
    }

    /**
     * The parent must already sit inside an RmaUI whose vo is loaded, because the cast and the RMA
     * number read happen before init.
     */
    public RMADocumentAddPane(RmaUITablePane parent, ReturnMaterialAuthorizationDocumentVO vo)
    {
        this.parent = parent;
        RmaUI ui = (RmaUI)ClientUtil.getClientUIForComponent(parent);
        txtRMANumber.setText(ui.vo.getRmaNumber());
        this.vo = vo;
        init();

        // Stored values are shown only when editing an existing document.
        if (vo != null)
        {
            setData();
        }
    }


    private void init()
    {
        txtDocumentDescription.setLineWrap(true);
        txtDocumentDescription.setWrapStyleWord(true);
        txtDocumentDescription.setRows(3);

        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtComments.setRows(3);

        attachPane.add(txtAttach);
        attachPane.add(btnUpload, BorderLayout.EAST);

        setLayout(new TableLayout());
        add(lbRMANumber);add(txtRMANumber);
        add(lbLength);add(txtLength);
        add(lbExtention);add(txtExtention);
        add(lbDate);add(txtDate);
        add(lbDocumentDescription);add(new JScrollPane(txtDocumentDescription));
        add(lbComments);add(new JScrollPane(txtComments));
        add(lbAttach);add(attachPane);

        btnUpload.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The chooser offers all-files, PDF and ZIP filters. A null result, when nothing
                // is chosen, leaves any earlier selection in place.
                File selected = FileChooserManager.getSelectedFile(RMADocumentAddPane.this,
                                                             new FileFilter[]{FileChooserManager.ALL_FILTER,FileChooserManager.PDF_FILTER,FileChooserManager.ZIP_FILTER});
                if (selected != null)
                {
                    file = selected;
                    txtAttach.setText(file.getName());
                    txtLength.setText(file.length());
                    txtExtention.setText(ClientUtil.getFileExtension(file));
                }
            }
        });
        // The attachment label is marked as required only when adding, because editing can keep
        // the stored file.
        if (vo == null)
        {
            ClientUtil.setRequisiteLabel(lbAttach);
        }
    }

    /**
     * Fills the form from the existing document. The file field is not set, so a new file is sent
     * only if the user picks one.
     */
    private void setData()
    {
        txtLength.setText(vo.getDocLength());
        txtExtention.setText(vo.getExtension());
        txtDate.setSelectedDate(vo.getDocumentDate());
        txtDocumentDescription.setText(vo.getDocumentDescription());
        txtComments.setText(vo.getComments());
        txtAttach.setText(vo.getDocName());
    }



    /**
     * In add mode with no file picked, this shows a message and returns false. When a file is
     * picked, its bytes, name, extension and length are put on the agent. In edit mode without a
     * new file, those document fields are not set here.
     */
    public boolean add() throws Exception
    {
        if (vo == null && file == null)
        {
            CommonUI.showMessage(this, SalesUtil.getString("QuoteDocumentAddPane.SelectaFileFirst"));
            return false;
        }

        if (file != null)
        {
            FileInputStream fin = new FileInputStream(file);
            BufferedInputStream bin = new BufferedInputStream(fin);
            try
            {
                // The buffer is sized from available(), and readFully() fills it; the byte count
                // sent is file.length().
                byte bytes [] = new byte[fin.available()];
                new DataInputStream(bin).readFully(bytes);
                agent.setDocument(bytes);
            }
            finally
            {
                // Closing the buffered stream also closes the FileInputStream it wraps.
                bin.close();
            }
            agent.setDocName(ClientUtil.getFileName(file));
            agent.setExtension(ClientUtil.getFileExtension(file));
            agent.setDocLength(file.length());
        }
        agent.setComments(txtComments.getText());
        agent.setDocumentDate(txtDate.getSelectedDate());
        agent.setDocDescription(txtDocumentDescription.getText());
        agent.setRecNumber(txtRMANumber.getText());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        // Only an edit sets the control number, which identifies the existing document to update.
        // A new upload leaves it unset.
        if(vo!=null)
        {
            agent.setControlNumber(vo.getIi());
        }
        return true;
    }


    /**
     * The server returns the RMA's document rows, which replace the parent table's data. Returning
     * null means no further window opens after the dialog.
     */
    public ClientUI getFollowingUI() throws Exception
    {
        Collection result = SalesServerActionManager.getInstance().uploadOrUpdateFTPRMADoc(agent);
        parent.rmaDocumentTable.installTableData(result);
        return null;
    }
}
