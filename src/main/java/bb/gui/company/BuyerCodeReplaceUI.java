/*
 * Collects an old and a new buyer code and asks the company settings server manager to replace the
 * one with the other. The old code field is prefilled when a BuyerCodeVO is given and stays
 * editable. The OK button runs addAction, which validates both fields, submits, closes this window
 * and clicks the parent list's refresh button so the list reloads.
 */
package bb.gui.company;

import bb.common.BuyerCodeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class BuyerCodeReplaceUI extends ClientUI {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel mainPane = new JPanel();
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createStandardEditWithoutCloseUIButtonPane();
	JTabbedPane tabPane = new JTabbedPane();
	BorderLayout mainPaneLayout = new BorderLayout();
	/**
	 * The list to refresh after a successful replace; addAction dereferences it, so it has to be
	 * set.
	 */
	BuyerCodeListUI parent=null;
	BuyerCodeVO vo=null;
    String NewBuyerCode=null;
    /**
     * Set only from a non-null vo; the submit reads txtOld instead, so whatever is in the old
     * field is what gets sent.
     */
    String OldBuyerCode=null;
	JPanel pane = new JPanel();
	TableLayoutEx layout = new TableLayoutEx(new double[] { -2, -1 },
			new double[] { -2, -2}, 10, 10);
	JLabel jLabel1 = new JLabel();
	JTextField txtOld = new JTextField(10);
	JLabel jLabel2 = new JLabel();
	JTextField txtNew = new JTextField();
	JLabel jLabel5 = new JLabel();
	
	public BuyerCodeReplaceUI(BuyerCodeVO vo,BuyerCodeListUI parent) {
		try {
			this.parent=parent;
			if(vo!=null)
			{
				this.vo=vo;
				this.OldBuyerCode=this.vo.getBuyerCode();
			}
			// An exception from init or the prefill is reported in this window instead of escaping
			// the constructor.
			init();
			if(vo!=null)
			this.txtOld.setText(vo.getBuyerCode());
		} catch (Exception ex) {
			ClientUtil.showException(this, ex);
		}
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setTitle(CompanySettingsUtil.getString("BuyerCodeReplaceUI.ReplaceBuyerCode"));
		this.setLayout(borderLayout1);
		this.mainPane.setLayout(mainPaneLayout);
		this.mainPaneLayout.setHgap(0);

		this.mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		pane.setLayout(layout);
		jLabel1.setText(CompanySettingsUtil.getString("BuyerCodeReplaceUI.OldBuyerCode"));
		jLabel2.setText(CompanySettingsUtil.getString("BuyerCodeReplaceUI.NewBuyerCode"));
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(tabPane, BorderLayout.CENTER);
		tabPane.add(pane, CompanySettingsUtil.getString("BuyerCodeUI.General"));

		this.add(windowButtonPane, BorderLayout.SOUTH);
		
		pane.add(jLabel1, "0,0");
		pane.add(txtOld, "1,0");
		pane.add(jLabel2, "0,1");
		pane.add(txtNew, "1,1");
		
		windowButtonPane.getOkButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				
				addAction(e);
			}

		});
		ClientUtil.setRequisiteLabel(this.jLabel1);
		ClientUtil.setRequisiteLabel(this.jLabel2);
	}

	public void addAction(ActionEvent e)
	{
		NewBuyerCode = this.txtNew.getText().trim();
		// Each check gets the field's label with its trailing colon removed for its message; the
		// new code is checked first, and a failed check returns before anything is sent.
		if(ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil.getString("BuyerCodeReplaceUI.NewBuyerCode")), this.txtNew, this))
		{
			return;
		}
		if(ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil.getString("BuyerCodeReplaceUI.OldBuyerCode")), this.txtOld, this))
		{
			return;
		}
		try {
			// The old code is sent exactly as typed, while the new code was trimmed above.
			CompanySettingServerActionManager.getInstance().replaceBuyerCode(this.txtOld.getText(),NewBuyerCode);
			// The window closes before the list refresh; on a ServerActionException neither
			// happens, and the form stays open showing the error.
			dispose();
			parent.getOperationPane().getRefreshButton().doClick();
		} catch (ServerActionException ex) {
			ex.printStackTrace();
			CommonUI.showException(this, ex);
		}
		
	}
}
