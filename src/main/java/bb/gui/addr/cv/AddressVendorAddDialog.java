/*
 * Modal dialog that collects a vendor address document's details and file, then sends them to the
 * server through a MiscDocAgent. In add mode the user must pick a file. In modify mode the fields
 * are prefilled from the row selected in the parent pane's table, and the agent carries that row's
 * control number. The agent is filled in stages: the constructor sets the address ID and the
 * client's network identity, the file button records the chosen file, and the Add or OK button
 * copies the form in, reads the file and calls the server. On success the dialog closes and the
 * parent pane is refreshed.
 */
package bb.gui.addr.cv;

import bb.common.AddressQualityDocumentsVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddressTypeComboBox;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AddressVendorAddDialog extends JDialog
{
    /**
     * Supplies the address ID and, in modify mode, the selected table row; it is refreshed after a
     * successful save.
     */
    CVAddressUIVendorPane parent;
    /**
     * Decides which buttons init builds, whether a file is required, and whether the constructor
     * prefills the fields.
     */
    boolean isAdd;
    ButtonPane buttonPane;
    /**
     * Stays null until the user picks a file; while it is null, the agent's length, name,
     * extension and document bytes are never set.
     */
    File file;

    /**
     * One agent per dialog. If a server call fails, it keeps its values and is filled again on the
     * next click.
     */
    private MiscDocAgent agent = new MiscDocAgent();
    DisplayTextField txtAddressID = new DisplayTextField();
    JTextField txtType = new JTextField(20);
    private AddressTypeComboBox category = new AddressTypeComboBox("VENDOR_DOC");

    JDatePicker txtUploadDate = new JDatePicker();
    JDatePicker txtExpireDate = new JDatePicker();
    DisplayTextField txtLength = new DisplayTextField();
    DisplayTextField txtExtension = new DisplayTextField();
    JTextArea txtDescription = new JTextArea();
    JTextField txtDocument = new JTextField();

    public AddressVendorAddDialog(CVAddressUIVendorPane parent, boolean isAdd, String title)
    {
        // The owner window is resolved from the parent component, so the modal dialog blocks that
        // window.
        super(ClientUtil.getWindowForComponent(parent));
        setModal(true);
        this.parent = parent;
        this.isAdd = isAdd;
        // isAdd must be assigned before init, because init reads it to choose the button pane;
        // init must also run before pack so the size covers every component.
        init();
        setTitle(title);
        pack();
        ClientUtil.setupWindow(this);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        agent.setOrderNumber(parent.getAddressID());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());

        txtAddressID.setText(parent.getAddressID());

        if (!isAdd)
        {
            // Modify mode assumes a row is selected and that the table's selected object is an
            // AddressQualityDocumentsVO.
            AddressQualityDocumentsVO vo = (AddressQualityDocumentsVO) parent.table.getSelectedObject();
            txtType.setText(vo.getDocType());
            // In this branch isAdd is false, so the type field is disabled, yet its text is still
            // sent on save.
            txtType.setEnabled(isAdd);
            category.setSelectedItem(vo.getCategory());
            txtLength.setText(vo.getDocumentLength());
            txtExtension.setText(vo.getDocumentExtension());
            txtDescription.setText(vo.getDocumentDescription());
            txtUploadDate.setSelectedDate(vo.getUploadDate());
            txtExpireDate.setSelectedDate(vo.getExpireDate());

            // The control number links the agent to the existing document row chosen in the table.
            agent.setControlNumber(vo.getIi());

        }
    }

    private void init()
    {
        txtDescription.setWrapStyleWord(true);
        txtDescription.setLineWrap(true);
        txtDescription.setRows(4);

        // Both modes route their confirm button to updateOrAddAction; the dialog closes itself
        // only after the server call succeeds.
        if (isAdd) // Add Mode
        {
            buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();

            buttonPane.getAddButton().addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    updateOrAddAction();
                }
            });
        }
        else
            // Modify Mode
        {
            buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");

            buttonPane.getOkButton().addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    updateOrAddAction();
                }
            });
        }

        // A grid of two columns by nine rows with gaps of 5; each component is placed by a
        // "column,row" constraint string.
        JPanel mainPane = new JPanel(new TableLayoutEx(
                new double[] { -2.0, -1.0 },
                new double[] { -2.0, -2.0, -2.0, -2.0,
                        -2.0, -2.0, -2.0, -2.0, -2.0 }, 5, 5));
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        mainPane.add(new JLabel(AddressUtil.getString("CVAddressUIGeneralPane.ID")), "0,0");
        mainPane.add(txtAddressID, "1,0");

        mainPane.add(new JLabel(AddressUtil.getString("AddressQualityAddDialog.Type")), "0,1");
        mainPane.add(txtType, "1,1");

        mainPane.add(new JLabel(AddressUtil.getString("AddressQualityAddDialog.UploadDate")), "0,2");
        mainPane.add(txtUploadDate, "1,2");

        mainPane.add(new JLabel(AddressUtil.getString("AddressQualityAddDialog.ExpireDate")), "0,3");
        mainPane.add(txtExpireDate, "1,3");

        mainPane.add(new JLabel(AddressUtil.getString("AddressQualityAddDialog.Length")), "0,4");
        mainPane.add(txtLength, "1,4");

        mainPane.add(new JLabel(AddressUtil.getString("AddressQualityAddDialog.Extension")), "0,5");
        mainPane.add(txtExtension, "1,5");

        mainPane.add(new JLabel(AddressUtil.getString("AddressQualityAddDialog.Description")), "0,6");
        mainPane.add(new JScrollPane(txtDescription), "1,6");

        // Only the document label is marked as requisite, which matches the add-mode check that a
        // file was chosen.
        mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AddressUtil.getString("AddressQualityAddDialog.Document"))), "0,7");
        JPanel documentPane = new JPanel(new BorderLayout());
        OpenFileButton btnDocument = new OpenFileButton();
        documentPane.add(txtDocument);
        documentPane.add(btnDocument, BorderLayout.EAST);
        mainPane.add(documentPane, "1,7");

        this.add(mainPane);
        this.add(buttonPane, BorderLayout.SOUTH);

        btnDocument.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                uploadDocAction();
            }
        });

    }

    /**
     * Makes no server call. If the chooser returns null (cancelled), the previous file and the
     * shown path, length and extension stay as they were.
     */
    private void uploadDocAction()
    {
        File selected = FileChooserManager.getSelectedFile(AddressVendorAddDialog.this);
        if (selected != null)
        {
            file = selected;
            txtDocument.setText(file.getPath());
            txtLength.setText(file.length());
            txtExtension.setText(ClientUtil.getFileExtension(file));
        }

    }

    /**
     * Validates the input, copies the form into the agent, reads the file and calls the server.
     * For example, in add mode with no file picked, it shows a message and returns before the
     * agent is touched. In modify mode with no file, only the metadata fields are set.
     */
    private void updateOrAddAction()
    {
        if (isAdd)
        {
            if (file == null)
            {
                CommonUI.showMessage(AddressVendorAddDialog.this, AddressUtil.getString("AddressQualityAddDialog.DocumentRequired"));
                txtDocument.requestFocus();
                return;
            }
        }

        // Assumes the category combo has a selected item; toString on null would throw here.
        agent.setCategory(category.getSelectedItem().toString());
        agent.setDocType(txtType.getText());
        agent.setDocDescription(txtDescription.getText());

        agent.setDocumentDate(txtUploadDate.getSelectedDate());
        agent.setExpireDate(txtExpireDate.getSelectedDate());
        if (file != null)
        {
            try
            {
                // Length, name and extension are read again from the file at save time rather than
                // taken from the display fields.
                agent.setDocLength(file.length());
                agent.setDocName(ClientUtil.getFileName(file));
                agent.setExtension(ClientUtil.getFileExtension(file));

                // The stream is opened inside the try, so a failure to open also reaches the
                // IOException handler; the inner finally closes it even if the read fails.
                FileInputStream fin = new FileInputStream(file);

                // The buffer is sized from the file length and filled completely.
                byte[] arr;
                try
                {
                    arr = new byte[(int) file.length()];
                    // readFully throws EOFException, an IOException, if the file holds fewer bytes
                    // than the length read just above.
                    new DataInputStream(fin).readFully(arr);
                }
                finally
                {
                    fin.close();
                }

                agent.setDocument(arr);

            }
            catch (IOException e)
            {
                // A read error is shown and the method returns without calling the server, leaving
                // the dialog open with its input.
                ClientUtil.showException(e);
                return;
            }
        }

        try
        {
            // The dialog is disposed only after the server call succeeds, so a server error is
            // reported with the form still open and its input kept.
            QualityServerActionManager.getInstance().uploadOrUpdateAddressQualityDocuments(agent);
            dispose();
            // The parent is refreshed only after the dialog is disposed on success.
            parent.setVO(null, true);

        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
        }

    }

}
