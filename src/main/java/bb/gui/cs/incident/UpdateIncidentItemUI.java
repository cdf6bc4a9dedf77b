/*
 * Modal dialog that adds or edits one incident item and can attach a document file. The
 * constructor decides add versus edit from whether the item VO's getIi() is null, builds the form,
 * then fills it from the VO. On OK, addAction validates the question, copies the form into that
 * same VO, reads any chosen file into a MiscDocAgent, sends both to the server and puts the result
 * into the parent pane's table. The file field, set by the upload button, is the only link between
 * choosing a file and saving it.
 */
package bb.gui.cs.incident;

import bb.common.CustomerServiceIncidentItemVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.OpenFileButton;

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
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import twaver.swing.LabelValueLayout;

public class UpdateIncidentItemUI extends JDialog {
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");
	BorderLayout mainPaneLayout = new BorderLayout();
	JTabbedPane tab = new JTabbedPane();
	JPanel centerPane = new JPanel();
	JLabel jLabel1 = new JLabel();
	DisplayTextField txtIncidentNumber = new DisplayTextField();
	JLabel jLabel2 = new JLabel();
	GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED"});
	JLabel jLabel3 = new JLabel();
	JTextArea txtQuestion = new JTextArea();
	JLabel jLabel4 = new JLabel();
	JTextArea txtAnalysis = new JTextArea();
	JLabel jLabel5 = new JLabel();
	JTextArea txtResults = new JTextArea();
	JLabel jLabel6 = new JLabel();
	JTextArea txtDocumentDescription = new JTextArea();
	JLabel jLabel7 = new JLabel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JTextField txtDocumentName = new JTextField();
	OpenFileButton btnUpload = new OpenFileButton();
	/**
	 * Pane whose table is refreshed after a save.
	 */
	UWIncidentItemTablePane parent = null;
	CustomerServiceIncidentItemVO itemVo;
	/**
	 * File chosen with the upload button. It stays null until one is picked, and while it is null
	 * no document is sent.
	 */
	File file;
	boolean isEdit = false;

	public UpdateIncidentItemUI(CustomerServiceIncidentItemVO itemVo, UWIncidentItemTablePane parent) {
		super(ClientUtil.getWindowForComponent(parent));
		setModal(true);
		this.parent = parent;
		this.itemVo = itemVo;
		// isEdit must be set before init, which picks the window title from it, and before setVO,
		// which fills the text areas only in edit mode.
		isEdit = itemVo.getIi() != null;
		init();
		setVO(itemVo);
		// pack computes the size from the final content, so it comes after setVO.
		this.pack();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(mainPaneLayout);

		centerPane.setLayout(new LabelValueLayout(10, 10, false));
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		jLabel1.setText(CustomerServiceUtil.getString("AddIncidentItemUI.Incident"));
		jLabel2.setText(CustomerServiceUtil.getString("AddIncidentItemUI.Status"));
		jLabel3.setText(CustomerServiceUtil.getString("AddIncidentItemUI.Question"));
		txtQuestion.setText("");
		txtQuestion.setRows(5);
		txtQuestion.setColumns(50);
		txtQuestion.setLineWrap(true);
		jLabel4.setText(CustomerServiceUtil.getString("AddIncidentItemUI.Analysis"));
		txtAnalysis.setText("");
		txtAnalysis.setRows(5);
		txtAnalysis.setLineWrap(true);
		jLabel5.setText(CustomerServiceUtil.getString("AddIncidentItemUI.Results"));
		txtResults.setText("");
		txtResults.setRows(5);
		txtResults.setLineWrap(true);
		jLabel6.setText(CustomerServiceUtil.getString("AddIncidentItemUI.DocumentDescription"));
		txtDocumentDescription.setText("");
		txtDocumentDescription.setLineWrap(true);
		txtDocumentDescription.setRows(5);
		jLabel7.setText(CustomerServiceUtil.getString("AddIncidentItemUI.Document"));
		jPanel2.setLayout(borderLayout1);
		btnUpload.setText("");
		btnUpload.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						btnUpload_actionPerformed(e);
					}

				});
		txtDocumentName.setText("");
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(tab, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
		tab.add(centerPane, CustomerServiceUtil.getString("AddIncidentItemUI.General"));
		// Rows are added as label and value pairs. The incident number field is not placed here;
		// it only carries the number from setVO to addAction.
		centerPane.add(jLabel2, null);
		centerPane.add(txtStatus, null);
		centerPane.add(jLabel3, null);
		centerPane.add(new JScrollPane(txtQuestion), null);
		centerPane.add(jLabel4, null);
		centerPane.add(new JScrollPane(txtAnalysis), null);
		centerPane.add(jLabel5, null);
		centerPane.add(new JScrollPane(txtResults), null);
		centerPane.add(jLabel6, null);
		centerPane.add(new JScrollPane(txtDocumentDescription), null);
		centerPane.add(jLabel7, null);
		centerPane.add(jPanel2, null);
		jPanel2.add(txtDocumentName, BorderLayout.CENTER);
		jPanel2.add(btnUpload, BorderLayout.EAST);
		btnUpload.setIcon(IconStore.OPEN_ICON);
		buttonPane.getOkButton().addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						addAction();
					}
				});
		if (isEdit)
			setTitle(CustomerServiceUtil.getString("UpdateIncidentItemUI.UpdateIncidentItem"));
		else
			setTitle(CustomerServiceUtil.getString("AddIncidentItemUI.Title"));
		// Marks the question label as required, matching the only check made in addAction.
		ClientUtil.setRequisiteLabel(jLabel3);
		txtQuestion.setLineWrap(true);
	}

	void btnUpload_actionPerformed(ActionEvent e) {
		File selected = FileChooserManager.getSelectedFile(this, new FileFilter[]{
						FileChooserManager.IMAGE_FILTER, FileChooserManager.PDF_FILTER,
						FileChooserManager.ZIP_FILTER});
		// When no file comes back, any earlier choice is kept.
		if (selected != null) {
			file = selected;
			txtDocumentName.setText(file.getPath());
		}
	}

	public void setVO(CustomerServiceIncidentItemVO itemVo) {
		txtIncidentNumber.setText(itemVo.getIncidentNumber());
		// In add mode only the incident number is filled. The text areas keep the empty text set
		// in init, and the status keeps the combo box's initial selection.
		if (isEdit) {
			txtAnalysis.setText(itemVo.getAnalysis());
			txtDocumentDescription.setText(itemVo.getDescription());
			txtQuestion.setText(itemVo.getQuestion());
			txtResults.setText(itemVo.getResults());
			txtStatus.setSelectedItem(itemVo.getStatus());
			txtStatus.setToolTipText(itemVo.getStatus());
		}
	}

	public void addAction() {
		ClientUtil.trimWindowTextFields(this);
		String txtName = CustomerServiceUtil.getString("UpdateIncidentItemUI.Question");
		// When the check reports the question as missing, nothing is saved and the dialog stays
		// open.
		if (ClientUtil.isNullString(txtName, txtQuestion, this))
			return;
		MiscDocAgent agent = new MiscDocAgent();
		// The agent records this client's local IP and hardware address alongside any document.
		agent.setLanIp(ClientUtil.getLocalIpAddress());
		agent.setMacAdd(ClientUtil.getHardwareAddress());
		itemVo.setIncidentNumber(txtIncidentNumber.getText());
		itemVo.setAnalysis(txtAnalysis.getText());
		itemVo.setDescription(txtDocumentDescription.getText());
		itemVo.setQuestion(txtQuestion.getText());
		itemVo.setResults(txtResults.getText());
		itemVo.setStatus(txtStatus.getSelectedItem().toString());
		// Document name, extension and length go to both the VO and the agent. With no file, the
		// VO keeps whatever document fields it already had.
		if (file != null) {
			itemVo.setExtension(ClientUtil.getFileExtension(file));
			itemVo.setDocLength(file.length());
			itemVo.setDocName(ClientUtil.getFileName(file));
			agent.setDocLength(file.length());
			agent.setDocName(ClientUtil.getFileName(file));
			agent.setExtension(ClientUtil.getFileExtension(file));
			try {
				byte[] data = null;
				FileInputStream fin = new FileInputStream(file);
				// available() is taken as the full file size and readFully() fills the buffer
				// completely.
				try {
					data = new byte[fin.available()];
					new DataInputStream(fin).readFully(data);
					agent.setDocument(data);
				} finally {
					fin.close();
				}
			} catch (IOException ioe) {
				// A read failure shows the error and returns without contacting the server, so the
				// dialog stays open, but the VO fields set above stay changed.
				CommonUI.showException(this, ioe);
				return;
			}
		}

		try {
			// The server saves the item and any document, and its result replaces the parent
			// table's content.
			parent.table.installTableData(CSServerActionManager.getInstance()
					.uploadOrUpdateIncidentItemDoc(itemVo, agent));
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		// Reached after both a successful save and a server error, so the dialog closes either
		// way; only the early returns above keep it open.
		dispose();
	}
}
