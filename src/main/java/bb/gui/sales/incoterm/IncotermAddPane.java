/*
 * Form for creating an incoterm: an ID field and a wrapping description area in a table layout.
 * add trims the fields, requires both, checks that the ID is three letters, then sends the
 * upper-cased ID and the description to the sales server, keeps the returned record and clears the
 * shared incoterm cache. getFollowingUI opens a detail view of that kept record, so it yields null
 * until add has succeeded.
 */
package bb.gui.sales.incoterm;

import bb.common.IncotermVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class IncotermAddPane extends AddActionPane{
	TableLayout layout = new TableLayout(10, 5, true);
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JTextField txtId = new JTextField();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea txtDescription = new JTextArea();
	
	/**
	 * Record returned by the server from the last successful add; read by getFollowingUI.
	 */
	IncotermVO inc;
	JComponent parent;
	
	public IncotermAddPane(JComponent parent) {
		this.parent = parent;
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		jLabel1.setText(SalesUtil.getString("IncotermAddPane.ID"));
		this.setLayout(layout);
		jLabel2.setText(SalesUtil.getString("IncotermAddPane.Description"));
		txtId.setText("");
		txtId.setPreferredSize(new Dimension(200, 22));

		txtDescription.setText("");
		txtDescription.setLineWrap(true);
		txtDescription.setRows(4);
		txtDescription.setWrapStyleWord(true);

		this.add(jLabel1, null);
		this.add(txtId, null);
		this.add(jLabel2, null);
		this.add(jScrollPane1, null);
		// The text area sits in the scroll pane's viewport, so long descriptions scroll instead of
		// growing the form.
		jScrollPane1.getViewport().add(txtDescription, null);
		
		ClientUtil.setRequisiteLabel(jLabel1);
	    ClientUtil.setRequisiteLabel(jLabel2);
	}
	
	/**
	 * Returns false on the first failing check and focuses that field; empty ID is checked before
	 * empty description, and the format check comes last.
	 */
	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		String id = txtId.getText();
		String description = txtDescription.getText();
		if (id.equals("")) {
			CommonUI.showMessage(this, SalesUtil.getString("IncotermAddPane.MissingIDinputIDplease"));
			txtId.requestFocus();
			return false;
		}
		if (description.equals("")) {
			CommonUI.showMessage(this, SalesUtil.getString("IncotermAddPane.Missingdescriptioninputdescriptionplease"));
			txtDescription.requestFocus();
			return false;
		}
		// an incoterm ID is exactly three letters
	    if(!Pattern.matches("[a-zA-Z]{3}", id)){
	    	CommonUI.showMessage(this, SalesUtil.getString("IncotermAddPane.IDTipMessage"));
	    	txtId.requestFocus();
	    	txtId.selectAll();
	    	return false;
	    }
		IncotermVO vo = new IncotermVO();
		// Stored upper-cased, so an ID typed as "abc" is saved as "ABC".
		vo.setId(id.toUpperCase());
		vo.setDescription(description);
		// If the server call throws, the exception leaves add, inc keeps its earlier value and the
		// cache is not cleared.
		inc = SalesServerActionManager.getInstance().addIncoterm(vo);
		IncotermActionManager.clearCache();
		return true;
	}
	
	public ClientUI getFollowingUI() throws Exception{
		if (inc != null) {
			IncotermUI ui = new IncotermUI(parent);
			ui.setVO(inc);
			return ui;
		} else
			return null;
	}
	
	public static final String ADD_TITLE = SalesUtil.getString("IncotermActionManager.AddNewIncoterm");
	
	public JTextField getTxtId(){
		return txtId;
	}
}
