/*
 * Edit window for one existing incoterm in which only the description can change; the ID field is
 * read-only. The constructor builds the layout, titles the window with the record's ID and fills
 * both fields from the record. Pressing OK runs addAction, which rejects an empty description,
 * sends the updated record to the sales server, clears the shared incoterm cache and has the
 * parent refresh by opening a detail tab of the server's returned copy. The window is disposed
 * only when addAction returns true.
 */
package bb.gui.sales.incoterm;

import bb.common.IncotermVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class IncotermEditUI extends ClientUI{
	BorderLayout layout = new BorderLayout();
	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditUIButtonPane();
	JPanel mainPane = new JPanel();
	TableLayout mainPaneLayout = new TableLayout(10, 5, true);
	JLabel jLabel1 = new JLabel();
	JTextField txtIncotermID = new JTextField();
	JLabel jLabel2 = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea txtDescription = new JTextArea();
	/**
	 * Changed in place by addAction before the update is sent, so this object holds the new
	 * description even if the server call then fails.
	 */
	IncotermVO vo = null;
	JComponent parent;
	
	public IncotermEditUI(JComponent parent, IncotermVO vo) {
		this.parent = parent;
		try {
			init();
			this.setTitle(SalesUtil.getString("IncotermEditUI.Title") + " " + vo.getId());
			ClientUtil.setupWindow(this);
			ClientUtil.setUpdateHighlightBorder(this);
			this.vo = vo;
			if (vo != null) {
				txtDescription.setText(vo.getDescription());
				txtIncotermID.setText(vo.getId());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(mainPaneLayout);
		jLabel1.setText(SalesUtil.getString("IncotermEditUI.IncotermID"));
		jLabel2.setText(SalesUtil.getString("IncotermEditUI.Description"));
		txtIncotermID.setEditable(false);
		txtIncotermID.setText("");
		txtDescription.setEditable(true);
		txtDescription.setLineWrap(true);
		txtDescription.setWrapStyleWord(true);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		
		this.add(buttonPane, BorderLayout.SOUTH);
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(jLabel1, null);
		mainPane.add(txtIncotermID, null);
		mainPane.add(jLabel2, null);
		mainPane.add(jScrollPane1, null);
		jScrollPane1.getViewport().add(txtDescription, null);
		buttonPane.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if(addAction(e))
					dispose();
			}
		});
	}
	
	/**
	 * Performs the update and returns true only after the server accepted it; a server error is
	 * shown in this window and false keeps it open for another try.
	 */
	public boolean addAction(ActionEvent e) {
		ClientUtil.trimWindowTextFields(this);
		final String desc = txtDescription.getText();
		// A blank description falls to the else branch, which shows a message and focuses the text
		// area.
		if (desc != null && !desc.equalsIgnoreCase("")) {
		    vo.setDescription(desc);
		    try {
		    	final IncotermVO inc = SalesServerActionManager.getInstance().updateIncoterm(vo);
		    	IncotermActionManager.clearCache();
		    	
		    	// The callback captures the record the server returned, not the locally edited
		    	// one, so the new tab shows what was stored.
		    	RefreshAction listener = new RefreshAction() {
		    		public void actionPerformed() {
		    			IncotermUI ui = new IncotermUI(parent);
		    			ui.setVO(inc);
				    	AbstractMainUI.getInstance().showTab(ui);
		    		}
		    	};
		    	// The refresh runs through WindowUtil with the parent component as its context.
		    	WindowUtil.invokeRefresh(parent, listener);
		    	return true;			    	
		    } catch (ServerActionException se) {
		    	se.printStackTrace();
		    	CommonUI.showException(this, se);
		    	return false;
		    }
		}else{
		    CommonUI.showMessage(this, SalesUtil.getString("IncotermEditUI.MissingDescriptionMessage"));
		    txtDescription.requestFocus();
		    return false;
		}	    
	}
}
