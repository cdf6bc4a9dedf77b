/*
 * Provides the form for uploading a new document or changing the details of an existing one. The
 * constructor that takes a VO runs init() to lay out the fields. When that VO is non-null, it then
 * fills them through setData, using the owning DefaultDocumentPane to turn the VO into a
 * MiscDocAgent. add() must run before getFollowingUI(): add() fills the shared agent field with
 * either the chosen file's bytes or the existing row's stored document, plus the form values.
 * getFollowingUI() passes that agent to the subclass's addOrUpdate and reloads the parent table
 * with the returned rows.
 */
package bb.gui.eng.ecn;

import bb.common.MiscDocAgent;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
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

public abstract class DefaultDocumentAddandEditPane extends AddActionPane {
	/**
	 * Owning pane; used to convert a VO into an agent, to reload its table and to bring its window
	 * back.
	 */
	DefaultDocumentPane parent = null;
	/**
	 * getOrderLabel() runs during field initialisation, before any subclass constructor body, so
	 * an implementation cannot rely on the subclass's own fields.
	 */
	JLabel lbOrderNumber = new JLabel(getOrderLabel());
	DisplayTextField txtOrderNumber = new DisplayTextField();
	JLabel lbLength = new JLabel(SalesUtil
			.getString("QuoteDocumentAddPane.Length"));
	DisplayTextField txtLength = new DisplayTextField();
	JLabel lbExtention = new JLabel(SalesUtil
			.getString("QuoteDocumentAddPane.Extention"));
	DisplayTextField txtExtention = new DisplayTextField();
	JLabel lbDate = new JLabel(SalesUtil
			.getString("QuoteDocumentAddPane.DocumentDate"));
	JDatePicker txtDate = new JDatePicker();
	JLabel lbDocumentDescription = new JLabel(SalesUtil
			.getString("QuoteDocumentAddPane.DocumentDescription"));
	JTextArea txtDocumentDescription = new JTextArea();
	JLabel lbComments = new JLabel(SalesUtil
			.getString("QuoteDocumentAddPane.Comments"));
	JTextArea txtComments = new JTextArea();
	JLabel lbAttach = new JLabel(SalesUtil
			.getString("QuoteDocumentAddPane.Attach"));
	JTextField txtAttach = new JTextField(10);
	OpenFileButton btnUpload = new OpenFileButton();
	JPanel attachPane = new JPanel(new BorderLayout());

	/**
	 * This constructor does not call init(), so the form stays empty until init() is invoked
	 * separately.
	 */
	public DefaultDocumentAddandEditPane(DefaultDocumentPane parent) {
		this.parent = parent;
	}

	public DefaultDocumentAddandEditPane(DefaultDocumentPane parent, VO vo) {
		this.parent = parent;
		this.vo = vo;
		init();
		if (vo != null) {
			setData(vo);
		}
	}

	/**
	 * Layout depends on vo: with a VO (edit mode) the attachment row is not added, so only the
	 * details can change; without one the row is shown and marked required.
	 */
	protected void init() {
		txtDocumentDescription.setLineWrap(true);
		txtDocumentDescription.setWrapStyleWord(true);
		txtDocumentDescription.setRows(3);
		txtComments.setLineWrap(true);
		txtComments.setWrapStyleWord(true);
		txtComments.setRows(3);

		attachPane.add(txtAttach);
		attachPane.add(btnUpload, BorderLayout.EAST);

		setLayout(new TableLayout());
		add(lbOrderNumber);
		add(txtOrderNumber);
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
		if (vo == null) {
			add(lbAttach);
			add(attachPane);
		}
		// In edit mode setData runs after init and overwrites this with the stored order number.
		txtOrderNumber.setText(getOrderValue());

		// A cancelled chooser returns null and leaves any earlier file and the displayed fields
		// untouched; otherwise the name, byte length (for example 2048 for a 2 KB file) and
		// extension are shown.
		btnUpload.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				File selected = FileChooserManager.getSelectedFile(
						DefaultDocumentAddandEditPane.this, new FileFilter[] {
								FileChooserManager.ALL_FILTER,
								FileChooserManager.PDF_FILTER,
								FileChooserManager.ZIP_FILTER });
				if (selected != null) {
					file = selected;
					txtAttach.setText(file.getName());
					txtLength.setText(file.length());
					txtExtention.setText(ClientUtil.getFileExtension(file));
				}

			}
		});
		if (vo == null) {
			ClientUtil.setRequisiteLabel(lbAttach);
		}

	}

	/**
	 * Set only by the upload button; null means no new file has been picked.
	 */
	File file;
	/**
	 * Filled by add() and sent by getFollowingUI(); a second add() call overwrites the same
	 * fields.
	 */
	MiscDocAgent agent = new MiscDocAgent();
	VO vo = null;

	/**
	 * In add mode with no file picked, shows a message and returns false without changing agent.
	 */
	public boolean add() throws Exception {

		if (vo == null && file == null) {
			CommonUI.showMessage(this, SalesUtil
					.getString("QuoteDocumentAddPane.SelectaFileFirst"));
			return false;
		}
		// A picked file is read whole into memory; readFully throws if the file yields fewer bytes
		// than the buffer, and the finally block closes the stream chain either way.
		if (file != null) {
			FileInputStream fin = new FileInputStream(file);
			BufferedInputStream bin = new BufferedInputStream(fin);
			try {
				// The buffer is sized from available() and filled by readFully().
				byte bytes[] = new byte[fin.available()];
				new DataInputStream(bin).readFully(bytes);
				agent.setDocument(bytes);
			} finally {
				bin.close();
			}
			agent.setDocName(ClientUtil.getFileName(file));
			agent.setExtension(ClientUtil.getFileExtension(file));
			agent.setDocLength(file.length());
		} else if (vo != null) {
			MiscDocAgent other = parent.createAgent(vo);
			agent.setControlNumber(other.getControlNumber());
			agent.setDocument(other.getDocument());
			agent.setDocName(other.getDocName());
			agent.setExtension(other.getExtension());
			agent.setDocLength(other.getDocLength());

		}
		// These values are taken from the form in both modes, along with the client's LAN IP and
		// hardware address.
		agent.setComments(txtComments.getText());
		agent.setDocumentDate(txtDate.getSelectedDate());
		agent.setDocDescription(txtDocumentDescription.getText());
		agent.setOrderNumber(txtOrderNumber.getText());
		agent.setLanIp(ClientUtil.getLocalIpAddress());
		agent.setMacAdd(ClientUtil.getHardwareAddress());
		parent.selectParent();
		return true;
	}

	/**
	 * Any exception from addOrUpdate propagates, and the table is then not reloaded; on success
	 * the returned rows replace the table contents.
	 */
	@Override
	public ClientUI getFollowingUI() throws Exception {
		Collection result = addOrUpdate(agent);
		parent.table.installTableData(result);
		return null;
	}

	protected abstract Collection addOrUpdate(MiscDocAgent vo)
			throws ServerActionException;

	/**
	 * The local agent shadows the field, so values shown here are not carried into the agent that
	 * add() sends.
	 */
	protected void setData(VO vo) {
		MiscDocAgent agent = parent.createAgent(vo);
		txtOrderNumber.setText(agent.getOrderNumber());
		txtDocumentDescription.setText(agent.getDocDescription());
		txtAttach.setText(agent.getDocName());
		txtDate.setSelectedDate(agent.getDocumentDate());
		txtExtention.setText(agent.getExtension());
		txtLength.setText(agent.getDocLength());
		txtComments.setText(agent.getComments());

	}

	public VO getVO() {
		return vo;
	}

	public void setOrderValue(String text) {
		txtOrderNumber.setText(text);
	}

	protected abstract String getOrderLabel();

	/**
	 * Supplies the initial order number; setOrderValue can replace it later.
	 */
	protected abstract String getOrderValue();
}
