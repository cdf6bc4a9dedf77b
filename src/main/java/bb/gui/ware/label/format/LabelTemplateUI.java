/*
 * Detail window for one label template: a general pane sits above a network pane, and setVO pushes
 * the same template value object into both and sets the window title from its name. The edit
 * button opens an update tab for the current template's id, and the add button opens an empty add
 * tab, both through the shared main UI. setVO must run before edit is pressed or retrieveVO is
 * called, because both read the stored template.
 */
package bb.gui.ware.label.format;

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

public class LabelTemplateUI extends ClientUI implements DetailUI { 
	/**
	 * Both panes are built with the same false flag and get their data only through setVO.
	 */
	private LabelTemplateGeneralPane generalPane = new LabelTemplateGeneralPane(false);
	private LabelTemplateNetwork networkPane = new LabelTemplateNetwork(false);

	private LabelTemplateVO vo;

	
	public LabelTemplateUI() {
		super();
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		// Only the edit and add buttons get listeners here; the other buttons named in the spec
		// string get none in this class.
		ButtonPane buttonPane = ButtonPaneFactory
				.createButtonPane("help,refresh,edit,add|close");
		setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new BorderLayout(5, 5));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 0));
		generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
		add(mainPane);
		mainPane.add(generalPane, BorderLayout.NORTH);
		mainPane.add(networkPane);
		add(buttonPane, BorderLayout.SOUTH);

		buttonPane.getUpdateButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						AbstractMainUI.getInstance()
								.showTab(LabelTemplateActionManager.createUpdateUI(LabelTemplateUI.this,vo.getIi()));
					}
				});
		
		buttonPane.getAddButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						AbstractMainUI.getInstance()
								.showTab(LabelTemplateActionManager.createAddUI());
					}
				});
	}

	public void setVO(LabelTemplateVO vo) {

			this.vo = vo;
		setTitle(WareHouseUtil.getString("LabelTemplateUI.Title", vo.getName()));
		generalPane.setVO(vo);
		networkPane.setVO(vo);

	}

	public Object getLookUpPK(String keyCode) {
		return null;
	}

	/**
	 * Ignores voPk and reloads by the id of the template last passed to setVO, so it fails if
	 * setVO was never called.
	 */
	public Object retrieveVO(Object voPk) throws ServerActionException {
		return WarehouseServerActionManager.getInstance().getLabelTemplate(vo.getIi());
	}

}
