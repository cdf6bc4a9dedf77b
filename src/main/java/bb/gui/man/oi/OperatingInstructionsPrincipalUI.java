/*
 * Read-only detail view of the operating-instructions principal record, showing its two fields in
 * display fields on a two-row grid. setVO stores the record and fills the fields. The edit button
 * then hands that same object to a new OperatingInstructionsPrincipalEditPane, which changes it in
 * place when saving. retrieveVO ignores its key and fetches the record from the server, and
 * getLookUpPK returns the id unchanged.
 */
package bb.gui.man.oi;

import bb.common.OIPrincipalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OperatingInstructionsPrincipalUI extends ClientUI implements DetailUI {
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	JPanel infoPane = new JPanel();
	JPanel info2Pane = new JPanel();
	/**
	 * The spec string names the buttons; of them, only the update button gets a listener in this
	 * class.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit|close");
	
	JLabel lbItem = new JLabel(ManufacturingUtil.getString("OperatingInstructionsPrincipalAddPane.Responsibility"));
	DisplayTextField txtItem = new DisplayTextField();
	
	/**
	 * Unlike the add and edit panes, this label is not wrapped by getRequisiteLabelString, and the
	 * value shown cannot be typed over.
	 */
	JLabel lbQC = new JLabel(ManufacturingUtil.getString("OperatingInstructionsPrincipalAddPane.ResolveResultSign"));
	DisplayTextField txtQC = new DisplayTextField();
	
	private OIPrincipalVO vo = null;
	
	public OperatingInstructionsPrincipalUI() {
		init();
		ClientUtil.setupWindow(this);
	}
	
	public void init() {
		this.setLayout(layout);
		this.add(mainPane, BorderLayout.CENTER);
		this.setTitle(ManufacturingUtil.getString("OperatingInstructionsPrincipalPane.title"));
		mainPane.setBorder(BorderFactory.createEtchedBorder());
		mainPane.setLayout(new BorderLayout());
		
		mainPane.add(infoPane, BorderLayout.CENTER);
		infoPane.setLayout(new BorderLayout());
		
		infoPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		infoPane.add(info2Pane);
	
		info2Pane.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("OperatingInstructionsPrincipalPane.GeneralInformation"),new Insets(10, 10, 0, 10))); // 通用资料
		info2Pane.setLayout(new TableLayoutEx( new double[] { -2, -1},// Cols
	                							  new double[] { -2, -2}));// Rows
		info2Pane.add(lbItem, "0,0");
		info2Pane.add(txtItem, "1,0");
		info2Pane.add(lbQC, "0,1");
		info2Pane.add(txtQC, "1,1");
		
		this.add(buttonPane, BorderLayout.SOUTH);
		
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// vo is read when the button is clicked, not when init runs, so a record set by
				// setVO after construction is the one passed; before any setVO call the edit pane
				// receives null.
				AbstractMainUI.getInstance().showTab(new OperatingInstructionsPrincipalEditPane (vo));
			}
		});
	}
	
	public void setVO(OIPrincipalVO vo) {
		
		this.vo = vo;
		txtItem.setText(vo.getItemPrincipal());
		txtQC.setText(vo.getQCPrincipal());
	}

	@Override
	public Object getLookUpPK(String id) {
		return id;
	}

	@Override
	public Object retrieveVO(Object PK) throws ServerActionException {
		// The key is not used: getOIPrincipal takes no argument and returns the same record the
		// add, edit and search panes read.
		return ManServerActionManager.getInstance().getOIPrincipal();
	}
}
