/*
 * Shows one label template for viewing in a window: a general pane on top, a network pane filling
 * the rest, and a button bar below. setVO must run before the edit button or retrieveVO is used,
 * because both read the template id from the stored vo. The edit and add buttons open new tabs
 * through the main UI rather than changing this view.
 */
package bb.gui.print.template;

import bb.common.LabelTemplateVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class LabelTemplateUI extends ClientUI implements DetailUI
{
	private LabelTemplateGeneralPane generalPane = new LabelTemplateGeneralPane(false);
	private LabelTemplateNetwork networkPane=new LabelTemplateNetwork(false);
	private LabelTemplateVO vo;
	
	public LabelTemplateUI()
	{
		init();
		ClientUtil.setupWindow(this);
	}

	private void init()
	{
		ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add|close");
		this.setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new BorderLayout(5,5));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,0));
		generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
		this.add(mainPane);
		mainPane.add(generalPane,BorderLayout.NORTH);
		mainPane.add(networkPane);
		this.add(buttonPane,BorderLayout.SOUTH);
		// The edit action is attached through getUpdateButton. It opens an update tab for the
		// current template's id and passes this view along.
		buttonPane.getUpdateButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(LabelTemplateActionManager.createUpdateUI(LabelTemplateUI.this, vo.getIi()));
			}
		});
		buttonPane.getAddButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(LabelTemplateActionManager.createAddUI());
			}
		});
	}
	
	public void setVO(LabelTemplateVO vo)
	{
		this.vo = vo;
		// The title is built from the template name, so a null vo throws here before either pane
		// is filled.
		this.setTitle(WareHouseUtil.getString("LabelTemplateUI.Title", vo.getName()));
		generalPane.setVO(vo);
		networkPane.setVO(vo);
	}
	
	public Object getLookUpPK(String queryString) {
		return null;
	}

	/**
	 * Reloads the same template from the server using the id of the last vo set. The criteria
	 * argument is not used.
	 */
	public Object retrieveVO(Object criteria) throws ServerActionException {
		return WarehouseServerActionManager.getInstance().getLabelTemplate(vo.getIi());
	}
}
