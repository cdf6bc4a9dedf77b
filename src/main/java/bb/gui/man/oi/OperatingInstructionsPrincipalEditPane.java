/*
 * Edits the operating-instructions principal record. setVO copies the record's two fields into
 * text fields, and the OK button calls add. add requires a QC value, writes the trimmed text into
 * the held record and sends it to the server. On success it opens a read-only
 * OperatingInstructionsPrincipalUI tab for the same record object and disposes itself. If the
 * server call fails before the update completes, it restores the record's earlier values and shows
 * the error.
 */
package bb.gui.man.oi;

import bb.common.OIPrincipalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OperatingInstructionsPrincipalEditPane extends ClientUI {
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	JPanel infoPane = new JPanel();
	JPanel info2Pane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
	
	JLabel lbItem = new JLabel(ManufacturingUtil.getString("OperatingInstructionsPrincipalEditPane.Responsibility"));
	JTextField txtItem = new JTextField();
	
	JLabel lbQC = new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingInstructionsPrincipalEditPane.ResolveResultSign")));
	JTextField txtQC = new JTextField();
	
	private OIPrincipalVO vo = null;
	
	/**
	 * This constructor leaves vo null; add reads vo, so setVO must be called before OK is pressed.
	 */
	public OperatingInstructionsPrincipalEditPane() {
		init();
	}
	
	/**
	 * The record is kept by reference, not copied, so edits made in add also change the caller's
	 * object.
	 */
	public OperatingInstructionsPrincipalEditPane(OIPrincipalVO vo) {
		this.vo = vo;
		
		// setVO can run before init because it only fills the text fields, which already exist as
		// field initializers; vo must not be null here.
		setVO(vo);
		init();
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
		info2Pane.setLayout(new TableLayoutEx( new double[] { -2, -1, -2, -1, -2, -1},// Cols
	                							  new double[] { -2, -2}));// Rows
		info2Pane.add(lbItem, "0,0");
		info2Pane.add(txtItem, "1,0");
		info2Pane.add(lbQC, "0,1");
		info2Pane.add(txtQC, "1,1");
		
		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				add();	
			}
		});
		
		WindowUtil.setRequestFocus(txtItem);
		ClientUtil.setUpdateHighlightBorder(this);
	}
	
	public void setVO(OIPrincipalVO vo) {
		
		this.vo = vo;
		
		txtItem.setText(vo.getItemPrincipal());
		txtQC.setText(vo.getQCPrincipal());
	}
	
	public void add() {
		// The QC check below compares the raw text with "" and does not trim it, while the copies
		// into the record further down do call trim.
		ClientUtil.trimWindowTextFields(this);
		
		if(txtQC.getText().equals("")){
			CommonUI.showMessage(this,ManufacturingUtil.getString("OperatingInstructionsPrincipalEditPane.pleaseinputResolveResultSign"));
			txtQC.requestFocus();
			return;
		}
		
		// The old values are saved because the record may be the same object the detail view
		// passed in; a failed update must not leave it changed.
		String oldItem = vo.getItemPrincipal();
		String oldQC = vo.getQCPrincipal();
		boolean updated = false;
		vo.setItemPrincipal(txtItem.getText().trim());
		vo.setQCPrincipal(txtQC.getText().trim());
		
		try {
			ManServerActionManager.getInstance().updateOIPrincipal(vo);
			// updated is set as soon as the server accepts the change. An exception from a later
			// step then keeps the new values, which the server already stores, instead of rolling
			// them back.
			updated = true;
			ManServerActionManager.getInstance().getOIPrincipal();
			OperatingInstructionsPrincipalUI ui = new OperatingInstructionsPrincipalUI();
			ui.setVO(vo);
			// The new detail tab gets the locally edited record rather than the result of the
			// fetch above; this pane closes only after that tab is shown.
			AbstractMainUI.getInstance().showTab(ui);
			this.dispose();

		} catch (ServerActionException ex) {
			if (!updated) {
				vo.setItemPrincipal(oldItem);
				vo.setQCPrincipal(oldQC);
			}
			CommonUI.showException(this, ex);
		}
	}
}
