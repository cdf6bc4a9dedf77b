/*
 * A base item editing pane with a standard button pane without a close button at its south edge.
 * Pressing OK sets isAdd and calls the doChick hook. Any exception from the hook is shown relative
 * to the button pane, and unlike the dialog variant, the pane is not disposed here. The father
 * pane is stored for subclasses.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 类似AbstractDialogWithCloseListener
 */
public class AbstractFrameWithCloseListener extends DefaultItemUPdatePane {

	private ButtonPane buttonPane = ButtonPaneFactory
			.createStandardEditWithoutCloseUIButtonPane();
	private AbstractItemOperatePane father;

	/**
	 * 构造方法
	 */
	public AbstractFrameWithCloseListener() {
		this(null);
	}

	public AbstractFrameWithCloseListener(DefaultUIUpdateItemPane parent) {
		super(parent);
		// A fixed title that subclasses may replace, as AbstractBomEditUI does in init.
		setTitle("Item Properties");

		add(buttonPane,BorderLayout.SOUTH);
		buttonPane.getOkButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The flag is set before doChick so that overrides checking isAdd see true.
				setIsAdd(true);
				try {
					doChick();
				} catch (Exception ex) {
					ClientUtil.showException(buttonPane, ex);
				}
			}

		});

	}
	

	/**
	 * Empty hook that subclasses override. AbstractBomEditUI adds the chosen items here.
	 */
	protected void doChick() {
		
	}

	boolean isAdd = false;

	private void setIsAdd(boolean b) {
		isAdd = b;
	}

	public boolean isAdd() {
		return isAdd;
	}

	public ButtonPane getButtonPane() {
		return buttonPane;
	}
	
	/**
	 * Subclasses read the father through getFather. AbstractBomEditUI adds its items to the
	 * father's table.
	 */
	public void setFather(AbstractItemOperatePane father) {
		this.father = father;
	}
	
	public AbstractItemOperatePane getFather() {
		return father;
	}
}
