/*
 * Edit window for an existing boilerplate, built on ARBPConnUpdatePanel. setVO fills the form from
 * a value object. The OK button copies the edited description and text into that same object,
 * saves it on the accounting server, opens a fresh detail tab and closes this window. A failed
 * save shows the error and keeps the window open.
 */
package bb.gui.acc.ar.bp;

import bb.common.ARBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ARBPUpdateUI extends ClientUI {

	ARBPConnUpdatePanel generalPane = null;
	boolean isEdit = false;
	
	public ARBPUpdateUI() {
		super(AccountingUtil.getString("ARBPUpdateUI.BPUpdate"));
		generalPane = new ARBPConnUpdatePanel();
		init();	
		ClientUtil.setHighlightComponent(generalPane.txtID);
		ClientUtil.setupWindow(this);
		ClientUtil.setUpdateHighlightBorder(this);
	}

	/**
	 * Initialized before the constructor body runs, so init can attach the OK listener to it.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
												"help|okWithoutclose,addCancel");

	/**
	 * Must be called before OK is pressed, because doupdate writes into generalPane.vo.
	 */
	public void setVO(ARBoilerplateVO vo)
	{
		generalPane.vo = vo;
		generalPane.txtID.setText(generalPane.vo.getBoilerplateId());
        generalPane.txtDescription.setText(generalPane.vo.getDescription());
        generalPane.txtPO.setText(generalPane.vo.getArBoilerplate());
	}
		
    private void init() {
        this.add(generalPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        windowButtonPane.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				doupdate();
			}
        	
        });
    }
    
    /**
     * The edits are copied into the shared value object before the server call, so it holds them
     * even when the call fails. The id is not read back, so the record keeps its key.
     */
    protected void doupdate()
    {
    	generalPane.vo.setArBoilerplate(generalPane.txtPO.getText());
        generalPane.vo.setDescription(generalPane.txtDescription.getText());
      try {
		AccountingServerActionManager.getInstance().updateArBP(generalPane.vo);
		// Opens a new detail tab by reading the record again, then closes this window. If the
		// re-read fails, the error is shown and the window still closes, because showArBpUI does
		// not throw.
		ARBPActionManager.showArBpUI(this, generalPane.vo.getBoilerplateId());
		this.dispose();
	} 
      catch (ServerActionException e) {
		ClientUtil.showException(e);
	}
    }
}
