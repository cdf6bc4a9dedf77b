/*
 * Read-only detail view of one buyer code: setVO copies the BuyerCodeVO's code, name, action type,
 * department id and name, description and comments into display fields. The Edit button opens a
 * BuyerCodeEditUI tab for the same value object. retrieveVO reloads the record from the server by
 * the stored code, so setVO has to run before either is used.
 */
package bb.gui.company;

import bb.common.BuyerCodeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class BuyerCodeUI extends ClientUI implements DetailUI {
	BorderLayout borderLayout1 = new BorderLayout();

	JPanel mainPane = new JPanel();
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,refresh,edit|close");
	JTabbedPane tabPane = new JTabbedPane();
	BorderLayout mainPaneLayout = new BorderLayout();
	BuyerCodeVO vo=null;
	JPanel pane = new JPanel();
	/**
	 * Two columns, labels at preferred width and values filling the rest; rows 0 to 5 take
	 * preferred height, and rows 6 and 7, holding the description and comments, share the
	 * remaining height. Row 0 gets no component.
	 */
	TableLayoutEx layout = new TableLayoutEx(new double[] { -2, -1 },
			new double[] { -2, -2, -2, -2, -2, -2, -1, -1}, 10, 10);
	JLabel jLabel2 = new JLabel();
	JTextField txtBuyerCode = new DisplayTextField();
	JLabel jLabel3 = new JLabel();
	JTextField txtBuyerName = new DisplayTextField();
	JLabel jLabel5 = new JLabel();
	JTextField txtActionType = new DisplayTextField();
	JLabel jLabel6=new JLabel();
	JTextField txtDepartmentID=new DisplayTextField();
	JLabel jLabel7=new JLabel();
	JTextField txtDepartmentName=new DisplayTextField();
	JLabel jLabel15 = new JLabel();
	JTextAreaLabel txtDescription=new JTextAreaLabel();
	JTextAreaLabel txtComments=new JTextAreaLabel();
	/**
	 * A failure in init is only printed, and setupWindow is then skipped.
	 */
	public BuyerCodeUI() {
		try {
			
			init();
			ClientUtil.setupWindow(this);
		} catch (Exception ex) {
			ex.printStackTrace();
			
		}
	}

	private void init() {
		this.setLayout(borderLayout1);
		this.mainPane.setLayout(mainPaneLayout);
		this.mainPaneLayout.setHgap(0);
		this.mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		this.setTitle(CompanySettingsUtil.getString("BuyerCodeUI.Title"));
		pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		pane.setLayout(layout);
		jLabel2.setText(CompanySettingsUtil.getString("BuyerCodeUI.BuyerName"));
		jLabel3.setText(CompanySettingsUtil.getString("BuyerCodeUI.ActionType"));
		jLabel5.setText(CompanySettingsUtil.getString("BuyerCodeUI.BuyerCode"));
		jLabel6.setText(CompanySettingsUtil.getString("BuyerCodeUI.DepartmentName"));
		jLabel7.setText(CompanySettingsUtil.getString("BuyerCodeUI.DepartmentID"));
		jLabel15.setText(CompanySettingsUtil.getString("BuyerCodeUI.Description"));
		txtDescription.setEnabled(true);
		txtDescription.setEditable(false);
		txtDescription.setText("");
		txtDescription.setLineWrap(true);
		txtDescription.setWrapStyleWord(true);
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(tabPane, BorderLayout.CENTER);
		tabPane.add(pane, CompanySettingsUtil.getString("BuyerCodeUI.General"));
		this.add(windowButtonPane, BorderLayout.SOUTH);
		// One label and value pair per row starting at row 1, each label's resource key matching
		// the field beside it.
		pane.add(jLabel5, "0,1");
		pane.add(txtBuyerCode, "1,1");
		pane.add(jLabel2, "0,2");
		pane.add(txtBuyerName, "1,2");
		pane.add(jLabel3, "0,3");
		pane.add(txtActionType, "1,3");
		pane.add(jLabel7, "0,4");
		pane.add(txtDepartmentID, "1,4");
		pane.add(jLabel6, "0,5");
		pane.add(txtDepartmentName, "1,5");
		pane.add(jLabel15, "0,6");
		pane.add(new JScrollPane(txtDescription),"1,6");
		
		pane.add(new JLabel(CompanySettingsUtil.getString("BuyerCodeUI.Comments")), "0,7");
		pane.add(new JScrollPane(txtComments),"1,7");
		
		
		this.windowButtonPane.getUpdateButton().addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e) {
				// Passes the current vo as it is; before setVO it is still null.
				BuyerCodeEditUI ui=new BuyerCodeEditUI(vo);
                AbstractMainUI.getInstance().showTab(ui);
				
			}
			
		});
	}
	/**
	 * The key argument is ignored; the lookup uses the buyer code of the vo set earlier, so a
	 * prior setVO with a non-null vo is required.
	 */
	public Object retrieveVO(Object key)throws ServerActionException
    {
      return CompanySettingServerActionManager.getInstance().getBuyerCodeByBuyerCode(vo.getBuyerCode());
    }
	/**
	 * Lookup by typed text is not supported here; callers always get null.
	 */
	public Object getLookUpPK(String text)
    {
      return null;
    }
	public void setVO(BuyerCodeVO vo)
	{
		this.vo=vo;
		// A null vo is stored, but the fields keep whatever they showed before.
		if(vo!=null)
		{
		    this.txtActionType.setText(vo.getActionType());	 
			this.txtBuyerName.setText(vo.getBuyerName());
			this.txtBuyerCode.setText(vo.getBuyerCode());
			this.txtDepartmentID.setText(vo.getDepartmentId());
			this.txtDepartmentName.setText(vo.getDepartment());
			this.txtDescription.setText(vo.getDescription());
			
			this.txtComments.setText(vo.getComments());
		}
	}
}
