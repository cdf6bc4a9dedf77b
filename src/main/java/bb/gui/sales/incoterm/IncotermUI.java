/*
 * Read-only detail window for one incoterm, with its fields in a single General tab above a button
 * bar. setVO copies a record into the general pane and the lookup box. retrieveVO reloads from the
 * sales server by the given key or, when the key is null, by the current record's ID, and keeps
 * the result only if one was found. Edit replaces this window with an edit tab for the current
 * record; Add opens a new-incoterm dialog as a tab.
 */
package bb.gui.sales.incoterm;

import bb.common.IncotermVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class IncotermUI extends ClientUI implements DetailUI{
	BorderLayout layout = new BorderLayout();
	/**
	 * The buttons shown come from this spec string, which ButtonPaneFactory parses.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
	"help,refresh@false,edit,add,lookup|close");
	IncotermVO vo = null;
	JTabbedPane tab = new JTabbedPane();
	IncotermUIGeneralPane generalPane = new IncotermUIGeneralPane();
	JComponent parent;
	
	public IncotermUI(JComponent parent) {
		this.parent = parent;
		try {
			init();
			ClientUtil.setHighlightComponent(generalPane.txtID);
			ClientUtil.setupWindow(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public IncotermUI() {
		this(null);
	}

	public void setVO(IncotermVO vo) {
		this.vo = vo;
		// A null record changes nothing: the fields keep what they showed before.
		if (vo != null) {
			this.windowButtonPane.getLookUpPane().setLookupText(vo.getId());
			this.generalPane.txtID.setText(vo.getId());
			this.generalPane.txtDescription.setText(vo.getDescription());
		}
	}

	private void init() {
		this.setLayout(layout);
		this.setTitle(SalesUtil.getString("IncotermUI.Title"));
		this.generalPane.setPreferredSize(new Dimension(403, 202));
		JPanel pane = new JPanel(new BorderLayout());
		pane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		pane.add(tab, BorderLayout.CENTER);
		

		this.add(windowButtonPane, BorderLayout.SOUTH);
		this.add(pane, BorderLayout.CENTER);
		tab.add(generalPane, SalesUtil.getString("IncotermUI.General"));
		
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				AbstractMainUI.getInstance().showTab(
						 new IncotermEditUI(parent, vo));
				// This window is disposed once the edit tab is shown; a successful edit later
				// opens a new detail tab.
				dispose();
			}
		});
		windowButtonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = AddUI.createAddDialog(new IncotermAddPane(parent), SalesUtil.getString("IncotermActionManager.AddNewIncoterm"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}

	public Object retrieveVO(Object key) throws ServerActionException {
		IncotermVO temp;
		if (key == null) {
			temp = SalesServerActionManager.getInstance().
			                    getIncotermById(this.vo.getId());
		} else {
			temp = SalesServerActionManager.getInstance().
                                getIncotermById(key.toString());
		}
		// When the server finds nothing, the previous record stays in vo and null is returned.
		if (temp != null) {
			vo = temp;
			return vo;
		} else
			return null;
	}

	/**
	 * The lookup text itself is the key, which retrieveVO turns back into a string ID.
	 */
	public Object getLookUpPK(String text) {
		return text;
	}
}
