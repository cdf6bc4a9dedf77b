/*
 * Provides the form for attaching a file to the current quote, or for editing an existing
 * attachment when a QuoteDocumentVO is given. In add mode (vo null) a file is required; in edit
 * mode the fields are prefilled and a new file is optional. The upload button picks a file and
 * shows its name, length and extension. add() loads the form data, plus the file bytes when a file
 * is chosen, into the agent. getFollowingUI then sends the agent to the server and reloads the
 * parent's document table with the result, so add() must run first.
 */
package bb.gui.sales.quote;

import bb.common.MiscDocAgent;
import bb.common.QuoteDocumentVO;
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

public class QuoteDocumentAddPane extends AddActionPane {
	JLabel				lbQuoteNumber				= new JLabel(SalesUtil.getString("QuoteDocumentAddPane.QuoteNumber"));
	DisplayTextField		txtQuoteNumber				= new DisplayTextField();
	JLabel				lbLength					= new JLabel(SalesUtil.getString("QuoteDocumentAddPane.Length"));
	DisplayTextField		txtLength					= new DisplayTextField();
	JLabel				lbExtention					= new JLabel(SalesUtil.getString("QuoteDocumentAddPane.Extention"));
	DisplayTextField		txtExtention				= new DisplayTextField();
	JLabel				lbDate						= new JLabel(SalesUtil.getString("QuoteDocumentAddPane.DocumentDate"));
	JDatePicker			txtDate						= new JDatePicker();
	JLabel				lbDocumentDescription		= new JLabel(SalesUtil.getString("QuoteDocumentAddPane.DocumentDescription"));
	JTextArea				txtDocumentDescription		= new JTextArea();
	JLabel				lbComments					= new JLabel(SalesUtil.getString("QuoteDocumentAddPane.Comments"));
	JTextArea				txtComments					= new JTextArea();
	JLabel				lbAttach					= new JLabel(SalesUtil.getString("QuoteDocumentAddPane.Attach"));
	JTextField				txtAttach					= new JTextField(10);
	OpenFileButton			btnUpload					= new OpenFileButton();
	JPanel					attachPane					= new JPanel(new BorderLayout());
	/**
	 * Collects everything add() sets and is sent in getFollowingUI; the same instance is reused if
	 * add() runs again.
	 */
	MiscDocAgent			agent						= new MiscDocAgent();
	QuoteDocumentVO			vo							= null;
	QuoteUITablePane parent;
	/**
	 * Stays null until the file picker returns a selection.
	 */
	File					file;

	public QuoteDocumentAddPane(QuoteUITablePane parent) {
		this(parent, null);
	}

	public QuoteDocumentAddPane(QuoteUITablePane parent,QuoteDocumentVO vo) {
		this.parent	= parent;
		// Reads the quote number through the parent's quote UI; in edit mode setData later
		// replaces it with the number from vo.
		this.txtQuoteNumber.setText(parent.quoteUI.vo.getQuoteNumber());
		// vo must be assigned before init(), which reads it to decide whether the attachment label
		// is marked required.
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
		this.add(lbQuoteNumber);
		this.add(txtQuoteNumber);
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
		btnUpload.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The picker offers all-files, PDF and ZIP filters. A cancelled pick
						// (null) leaves the earlier file and displayed values unchanged.
						File selected = FileChooserManager.getSelectedFile(
								QuoteDocumentAddPane.this,
								new FileFilter[]{
										FileChooserManager.ALL_FILTER,
										FileChooserManager.PDF_FILTER,
										FileChooserManager.ZIP_FILTER
								});
						if(selected != null) {
							file = selected;
							txtAttach.setText(file.getName());
							txtLength.setText(file.length());
							txtExtention.setText(ClientUtil.getFileExtension(file));
						}
					}
				});
		// The attachment is marked required only in add mode, matching the check at the start of
		// add().
		if (vo == null ) ClientUtil.setRequisiteLabel(lbAttach);
	}

	private void setData() {
		txtAttach.setText(vo.getDocName());
		txtComments.setText(vo.getComments());
		txtDocumentDescription.setText(vo.getDocumentDescription());
		txtExtention.setText(vo.getExtension());
		txtLength.setText(vo.getDocLength());
		txtQuoteNumber.setText(vo.getQuoteNumber());
		txtDate.setSelectedDate(vo.getDocumentDate());
	}

	public boolean add() throws Exception {
		// In add mode a file is mandatory. In edit mode without a new file, only the text, date
		// and identifying values are set on the agent.
		if (vo == null && file == null) {
			CommonUI.showMessage(this,SalesUtil.getString("QuoteDocumentAddPane.SelectaFileFirst"));
			return false;
		}
		if (file != null) {
			FileInputStream fin = new FileInputStream(file);
			BufferedInputStream bin = new BufferedInputStream(fin);
			try {
				// Sizes the buffer from available() and fills it by readFully().
				byte[] bytes = new byte[fin.available()];
				// readFully reads exactly bytes.length bytes, throwing if the stream ends sooner.
				new DataInputStream(bin).readFully(bytes);
				agent.setDocument(bytes);
			} finally {
				// Closing the buffered stream also closes the FileInputStream it wraps.
				bin.close();
			}
			// Name, extension and length come from the chosen file itself, not from the displayed
			// fields.
			agent.setDocName(ClientUtil.getFileName(file));
			agent.setExtension(ClientUtil.getFileExtension(file));
			agent.setDocLength(file.length());
		}
		agent.setComments(txtComments.getText());
		agent.setDocumentDate(txtDate.getSelectedDate());
		agent.setDocDescription(txtDocumentDescription.getText());
		// The order number is the parent's quote number, not the one in vo.
		agent.setOrderNumber(parent.quoteUI.vo.getQuoteNumber());
		agent.setLanIp(ClientUtil.getLocalIpAddress());
		agent.setMacAdd(ClientUtil.getHardwareAddress());
		// In edit mode the existing document's getIi value becomes the control number sent with
		// the agent.
		if(vo != null) agent.setControlNumber(vo.getIi());
		return true;
	}

    public ClientUI getFollowingUI() throws Exception {
		// The collection the server returns replaces the rows of the parent's document table.
		Collection result = SalesServerActionManager.getInstance().uploadOrUpdateQuoteDocument(agent);
		parent.docTable.installTableData(result);
        return null;
    }
}
