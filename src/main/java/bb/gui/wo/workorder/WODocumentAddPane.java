/*
 * Builds the form for adding or editing a work order document and sends the result to the server.
 * The constructor takes the work order number from the WorkOrderUI hosting the parent pane and
 * builds the fields. When an existing document value object is given, it fills the fields from it
 * for editing. add() checks the input, reads any chosen file into the shared MiscDocAgent and
 * copies the form values into it. getFollowingUI() sends that same agent to the server, so it
 * relies on add() having run first and returned true.
 */
package bb.gui.wo.workorder;

import bb.common.MiscDocAgent;
import bb.common.PurchaseOrderDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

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

public class WODocumentAddPane extends AddActionPane {
	JLabel lbWONumber = new JLabel(WorkOrderUtil.getString("WODocumentAddPane.WO"));
	DisplayTextField txtWONumber = new DisplayTextField();
	JLabel lbLength = new JLabel(PurchasingUtil.getString("PODocumentAddPane.Length"));
	DisplayTextField txtLength = new DisplayTextField();
	JLabel lbExtention = new JLabel(PurchasingUtil.getString("PODocumentAddPane.Extension"));
	DisplayTextField txtExtention = new DisplayTextField();
	JLabel lbDate = new JLabel(PurchasingUtil.getString("PODocumentAddPane.DocumentDate"));
	JDatePicker txtDate = new JDatePicker();
	JLabel lbDocumentDescription = new JLabel(PurchasingUtil.getString("PODocumentAddPane.Description"));
	JTextArea txtDocumentDescription = new JTextArea();
	JLabel lbComments = new JLabel(PurchasingUtil.getString("PODocumentAddPane.Comments"));
	JTextArea txtComments = new JTextArea();
	JLabel lbAttach = new JLabel(PurchasingUtil.getString("PODocumentAddPane.Attach"));
	JTextField txtAttach = new JTextField(10);
	OpenFileButton btnUpload = new OpenFileButton();
	JPanel attachPane = new JPanel(new BorderLayout());

	WorkOrderUITablePane parent = null;
	MiscDocAgent agent = new MiscDocAgent();
	PurchaseOrderDocumentVO vo = null;
	File file;

	public WODocumentAddPane(WorkOrderUITablePane parent) {
		this(parent, null);
	}

	public WODocumentAddPane(WorkOrderUITablePane parent,
			PurchaseOrderDocumentVO vo) {
		this.parent = parent;
		// The cast fails with ClassCastException unless the client UI found for the parent is a
		// WorkOrderUI.
		WorkOrderUI ui = (WorkOrderUI) ClientUtil.getClientUIForComponent(parent);
		this.txtWONumber.setText(ui.vo.getWorkOrderNumber());
		// vo must be assigned before init(), because init() uses it to decide whether the
		// attachment label is marked as required.
		this.vo = vo;
		init();
		if (vo != null) {
			setData();
		}
	}

	private void init() {
		this.txtDocumentDescription.setLineWrap(true);
		this.txtDocumentDescription.setWrapStyleWord(true);
		this.txtDocumentDescription.setRows(3);

		this.txtComments.setLineWrap(true);
		this.txtComments.setWrapStyleWord(true);
		this.txtComments.setRows(3);

		this.attachPane.add(this.txtAttach);
		this.attachPane.add(this.btnUpload, BorderLayout.EAST);

		setLayout(new TableLayout());
		add(this.lbWONumber);
		add(this.txtWONumber);
		add(this.lbLength);
		add(this.txtLength);
		add(this.lbExtention);
		add(this.txtExtention);
		add(this.lbDate);
		add(this.txtDate);
		add(this.lbDocumentDescription);
		add(new JScrollPane(this.txtDocumentDescription));
		add(this.lbComments);
		add(new JScrollPane(this.txtComments));
		add(this.lbAttach);
		add(this.attachPane);

		this.btnUpload.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				File selected = FileChooserManager.getSelectedFile(WODocumentAddPane.this,
						new FileFilter[] { FileChooserManager.ALL_FILTER,
								FileChooserManager.PDF_FILTER,
								FileChooserManager.ZIP_FILTER });
				// A null selection, as when the chooser is cancelled, keeps any earlier file and
				// the field values.
				if (selected != null) {
					file = selected;
					txtAttach.setText(file.getName());
					// In edit mode these values replace the length and extension that setData()
					// copied from the stored document.
					txtLength.setText(Long.valueOf(file.length()));
					txtExtention.setText(ClientUtil.getFileExtension(file));
				}
			}
		});
		// Only a new document must have an attachment; when editing, the stored file stays unless
		// another one is chosen.
		if (this.vo == null) {
			ClientUtil.setRequisiteLabel(this.lbAttach);
		}
	}

	private void setData() {
		txtLength.setText(Long.valueOf(vo.getDocLength()));
		txtExtention.setText(vo.getExtension());
		txtDate.setSelectedDate(vo.getDocumentDate());
		txtDocumentDescription.setText(vo.getDocDescription());
		txtComments.setText(vo.getComments());
		txtAttach.setText(vo.getDocFileName());
	}

	public boolean add() throws Exception {
		// When creating, the method stops without touching the agent if no file is chosen. When
		// editing with no new file, only the metadata below is sent.
		if (vo == null && file == null) {
			CommonUI.showMessage(this,
					PurchasingUtil.getString("PODocumentAddPane.Selectafilefirst"));
			return false;
		}
		if (file != null) {
			FileInputStream fin = new FileInputStream(file);
			BufferedInputStream bin = new BufferedInputStream(fin);
			try {
				// The buffer is sized from what the stream reports as available, and readFully()
				// fills it.
				byte[] bytes = new byte[fin.available()];
				new DataInputStream(bin).readFully(bytes);
				agent.setDocument(bytes);
			} finally {
				// Closing the buffered stream also closes the FileInputStream it wraps.
				bin.close();
			}
			agent.setDocName(ClientUtil.getFileName(file));
			agent.setExtension(ClientUtil.getFileExtension(file));
			agent.setDocLength(file.length());
		}
		// This overwrites the extension set just above with the text field's value. For a newly
		// chosen file both come from getFileExtension. When editing without a new file, it is the
		// stored document's extension.
		agent.setExtension(txtExtention.getText());
		agent.setComments(txtComments.getText());
		agent.setDocumentDate(txtDate.getSelectedDate());
		agent.setDocDescription(txtDocumentDescription.getText());
		agent.setOrderNumber(txtWONumber.getText());
		// The sender's local IP and hardware address go with every request.
		agent.setLanIp(ClientUtil.getLocalIpAddress());
		agent.setMacAdd(ClientUtil.getHardwareAddress());
		// Only an edit passes on the existing document's identifier; a new upload leaves the
		// control number unset.
		if (vo != null) {
			agent.setControlNumber(vo.getIi());
		}
		return true;
	}

	/**
	 * Sends the agent prepared in add() and replaces the rows of the parent's document table with
	 * the returned collection. It always returns null.
	 */
	public ClientUI getFollowingUI() throws Exception {
		Collection result = WorkOrderServerActionManager
				.getInstance().uploadOrUpdateFTPWODoc(agent);
		parent.woDocTable.installTableData(result);
		return null;
	}
}
