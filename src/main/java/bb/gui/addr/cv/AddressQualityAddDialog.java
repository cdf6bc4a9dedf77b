/*
 * A modal dialog that adds a quality document to an address, or updates the one selected in a
 * CVAddressUIQualityPane table. Construction lays out the form, then seeds a single MiscDocAgent
 * with the parent's address ID, the local IP and the hardware address; when editing, it also loads
 * the selected row into the fields and sets the control number. The browse button records the
 * chosen file and shows its size and extension. Saving moves the form values and, if a file was
 * picked, its full bytes into the agent, uploads it through the quality server manager, then
 * disposes the dialog and tells the parent to reload.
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

public class AddressQualityAddDialog extends JDialog {

	/**
	 * The parent provides the address ID, the selected row when editing, and the reload after
	 * saving.
	 */
	CVAddressUIQualityPane parent;
	/**
	 * Decides both the button set and whether a chosen file is required before saving.
	 */
	boolean isAdd;
	ButtonPane buttonPane;
	/**
	 * Holds the last file picked; null in edit mode means the stored document bytes are not
	 * replaced by this save.
	 */
	File file;
	/**
	 * Shared across the constructor and every save attempt, so fields set once, such as the order
	 * number, persist while the form fields are rewritten on each click.
	 */
	private MiscDocAgent agent = new MiscDocAgent();
	DisplayTextField txtAddressID = new DisplayTextField();
	JTextField txtType = new JTextField(20);
	/**
	 * The "ADDRESS_QA_DOC" key selects the categories offered for quality documents.
	 */
	private AddressTypeComboBox category = new AddressTypeComboBox("ADDRESS_QA_DOC");
	JDatePicker txtUploadDate = new JDatePicker();
	JDatePicker txtExpireDate = new JDatePicker();
	DisplayTextField txtLength = new DisplayTextField();
	DisplayTextField txtExtension = new DisplayTextField();
	JTextArea txtDescription = new JTextArea();
	JTextField txtDocument = new JTextField();

	public AddressQualityAddDialog(CVAddressUIQualityPane parent, boolean isAdd, String title) {
		super(ClientUtil.getWindowForComponent(parent));
		setModal(true);

		this.parent = parent;
		this.isAdd = isAdd;

		init();
		this.setTitle(title);

		this.pack();
		ClientUtil.setupWindow(this);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// The parent's address ID becomes the agent's order number and is shown read-only in the
		// first row.
		agent.setOrderNumber(parent.getAddressId());

		agent.setLanIp(ClientUtil.getLocalIpAddress());
		agent.setMacAdd(ClientUtil.getHardwareAddress());

		txtAddressID.setText(parent.getAddressId());

		if (!isAdd) {
			// Requires a selected row in the parent table; without one the reads below throw a
			// NullPointerException.
			AddressQualityDocumentsVO vo = (AddressQualityDocumentsVO) parent.table.getSelectedObject();
			txtType.setText(vo.getDocType());
			// Always disables the type field here, since this branch runs only when isAdd is
			// false.
			txtType.setEnabled(isAdd);
			category.setSelectedItem(vo.getCategory());
			txtLength.setText(vo.getDocumentLength());
			txtExtension.setText(vo.getDocumentExtension());
			txtDescription.setText(vo.getDocumentDescription());
			txtUploadDate.setSelectedDate(vo.getUploadDate());
			txtExpireDate.setSelectedDate(vo.getExpireDate());
			// Setting the control number marks this save as an update of that stored document
			// instead of a new upload.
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
			// The edit pane's OK button is wired to the same save method that the Add button uses
			// in add mode.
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
		// The browse button sits east of the path field, and the label of this row alone is marked
		// as required.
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
		// Null from the chooser means cancel and keeps the previous selection; otherwise the
		// length shows the byte count, for example 512 for a 512-byte file.
		File selected = FileChooserManager.getSelectedFile(this);
		if (selected != null) {
			file = selected;
			txtDocument.setText(file.getPath());
			txtLength.setText(Long.valueOf(file.length()));
			txtExtension.setText(ClientUtil.getFileExtension(file));
		}
	}

	private void updateOrAddAction() {
		// A new document needs a file, while an edit may change only its type, category, dates or
		// description.
		if (isAdd && file == null) {
			CommonUI.showMessage(this, AddressUtil.getString("AddressQualityAddDialog.DocumentRequired"));
			txtDocument.requestFocus();
			return;
		}

		// Fails with a NullPointerException if no category is selected, before anything is sent.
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
				// The byte array length comes from the file length and it is filled completely;
				// on an IOException the dialog stays open and fin is still closed.
				try {
					byte[] arr = new byte[(int) file.length()];
					new DataInputStream(fin).readFully(arr);
					agent.setDocument(arr);
				} finally {
					fin.close();
				}
			} catch (IOException e) {
				// Returning here skips the upload, even though some file metadata may already be
				// copied into the agent.
				ClientUtil.showException(e);
				return;
			}
		}
		try {
			// Disposal happens after the upload, so a server error is shown with the dialog
			// still open.
			QualityServerActionManager.getInstance().uploadOrUpdateAddressQualityDocuments(agent);
			dispose();
			// Reload of the parent happens only once the server accepted the document.
			this.parent.setVO(null);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
}
