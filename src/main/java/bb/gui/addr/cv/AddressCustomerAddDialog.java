/*
 * A modal dialog that uploads a new customer document, or updates the selected one, for the
 * address shown by a CVAddressUICustomerPane. The constructor builds the form and seeds one
 * MiscDocAgent with the parent's address ID and the local IP and hardware address. In edit mode it
 * also copies the parent table's selected row into the fields and the agent's control number.
 * Choosing a file stores it and shows its size and extension. The Add or OK button copies the form
 * into the agent, reads the whole file into it if one was chosen, sends it to the server, and on
 * success closes the dialog and asks the parent to reload.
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

public class AddressCustomerAddDialog extends JDialog {

	/**
	 * The parent supplies the address ID and, in edit mode, the selected table row, and it is
	 * refreshed after a successful save.
	 */
	CVAddressUICustomerPane parent;
	/**
	 * True selects the add buttons and makes a file mandatory; false edits the row selected in the
	 * parent table.
	 */
	boolean isAdd;
	ButtonPane buttonPane;
	/**
	 * Stays null until a file is chosen, and in edit mode it may stay null, so then only the
	 * metadata is sent.
	 */
	File file;
	/**
	 * One agent lives for the whole dialog: the constructor sets its identity fields and every
	 * save overwrites the form fields, so a retry after an error resends the same object.
	 */
	private MiscDocAgent agent = new MiscDocAgent();
	DisplayTextField txtAddressID = new DisplayTextField();
	JTextField txtType = new JTextField(20);
	/**
	 * The "CUSTOMER_DOC" key chooses the category list offered here.
	 */
	private AddressTypeComboBox category = new AddressTypeComboBox("CUSTOMER_DOC");
	JDatePicker txtUploadDate = new JDatePicker();
	JDatePicker txtExpireDate = new JDatePicker();
	DisplayTextField txtLength = new DisplayTextField();
	DisplayTextField txtExtension = new DisplayTextField();
	JTextArea txtDescription = new JTextArea();
	JTextField txtDocument = new JTextField();

	public AddressCustomerAddDialog(CVAddressUICustomerPane parent, boolean isAdd, String title) {
		super(ClientUtil.getWindowForComponent(parent));
		setModal(true);

		this.parent = parent;
		this.isAdd = isAdd;
		
		init();
		this.setTitle(title);

		this.pack();
		ClientUtil.setupWindow(this);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// The agent's order number carries the parent's address ID and is set once, before any
		// save can run.
		agent.setOrderNumber(parent.getAddressID());
		agent.setLanIp(ClientUtil.getLocalIpAddress());
		agent.setMacAdd(ClientUtil.getHardwareAddress());

		txtAddressID.setText(parent.getAddressID());
		
		if (!isAdd) {
			// Edit mode needs the parent table to have a selected row; the row is read as an
			// AddressQualityDocumentsVO, and with no selection the calls that follow fail with a
			// NullPointerException.
			AddressQualityDocumentsVO vo = (AddressQualityDocumentsVO) parent.table.getSelectedObject();
			txtType.setText(vo.getDocType());
			// isAdd is always false in this branch, so the type field is read-only when editing.
			txtType.setEnabled(isAdd);
			category.setSelectedItem(vo.getCategory());
			txtLength.setText(vo.getDocumentLength());
			txtExtension.setText(vo.getDocumentExtension());
			txtDescription.setText(vo.getDocumentDescription());
			txtUploadDate.setSelectedDate(vo.getUploadDate());
			txtExpireDate.setSelectedDate(vo.getExpireDate());
			// The control number tells which stored document the save updates; in add mode it is
			// left unset.
			agent.setControlNumber(vo.getIi());
		}
	}

	private void init() {
		txtDescription.setWrapStyleWord(true);
		txtDescription.setLineWrap(true);
		txtDescription.setRows(4);

		if (isAdd) {
			buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
			buttonPane.getAddButton().addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					updateOrAddAction();
				}
			});
		} else {
			// Edit mode gets a help/OK/cancel pane, and its OK button runs the same save path as
			// Add.
			buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
			buttonPane.getOkButton().addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					updateOrAddAction();
				}
			});
		}

		// -2.0 = preferred size, -1.0 = fill remaining space
		JPanel mainPane = new JPanel(new TableLayoutEx(new double[] { -2.0, -1.0 },
				new double[] { -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0 }, 5, 5));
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

		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AddressUtil
				.getString("AddressQualityAddDialog.Document"))), "0,7");
		// The document row joins the path field and a browse button, and it is the only row whose
		// label is marked as required.
		JPanel documentPane = new JPanel(new BorderLayout());
		OpenFileButton btnDocument = new OpenFileButton();
		documentPane.add(txtDocument);
		documentPane.add(btnDocument, BorderLayout.EAST);
		mainPane.add(documentPane, "1,7");

		add(mainPane);
		add(buttonPane, BorderLayout.SOUTH);

		btnDocument.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				uploadDocAction();
			}
		});
	}

	private void uploadDocAction() {
		// A cancelled chooser returns null, which leaves any earlier file and the fields it filled
		// unchanged. For a 2048-byte file the length field shows 2048.
		File selected = FileChooserManager.getSelectedFile(this);
		if (selected != null) {
			file = selected;
			txtDocument.setText(file.getPath());
			txtLength.setText(Long.valueOf(file.length()));
			txtExtension.setText(ClientUtil.getFileExtension(file));
		}
	}

	private void updateOrAddAction() {
		// Only add mode demands a file; an edit without a new file saves the metadata alone.
		if (isAdd && file == null) {
			CommonUI.showMessage(this, AddressUtil.getString("AddressQualityAddDialog.DocumentRequired"));
			txtDocument.requestFocus();
			return;
		}

		// A null selected category would throw a NullPointerException here, before any server
		// call.
		agent.setCategory(category.getSelectedItem().toString());
		agent.setDocType(txtType.getText());
		agent.setDocDescription(txtDescription.getText());
		agent.setDocumentDate(txtUploadDate.getSelectedDate());
		agent.setExpireDate(txtExpireDate.getSelectedDate());
		if (file != null) {
			try {
				agent.setDocLength(file.length());
				agent.setDocName(ClientUtil.getFileName(file));
				agent.setExtension(ClientUtil.getFileExtension(file));
				FileInputStream fin = new FileInputStream(file);
				// The buffer is sized by the file length and filled completely. If an IOException
				// occurs the stream is still closed and the dialog stays open.
				try {
					byte[] arr = new byte[(int) file.length()];
					new DataInputStream(fin).readFully(arr);
					agent.setDocument(arr);
				} finally {
					fin.close();
				}
			} catch (IOException e) {
				// After an I/O error the agent may already hold the new length, name and
				// extension, but the return skips the upload and leaves the dialog open.
				ClientUtil.showException(e);
				return;
			}
		}
		try {
			// The dialog is disposed only after the server call succeeds, so a ServerActionException
			// is reported with the dialog still open and the entered values kept.
			QualityServerActionManager.getInstance().uploadOrUpdateAddressQualityDocuments(agent);
			dispose();
			// The parent is asked to reload only after the upload succeeds, so a failed save
			// leaves its table unchanged.
			this.parent.setVO(null, true);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
}
