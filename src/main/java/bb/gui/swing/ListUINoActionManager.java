package bb.gui.swing;

import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;

/**
 * <p>标题:	      		用不动作的演员</p>
 * <p>功能描述:	不动作的演员，被它管理的ListUI中的动作都无效 </p>
 */
public class ListUINoActionManager extends AbstractActionManager {

	/**
	 * 
	 * @param listUI
	 */
	public ListUINoActionManager( AbstractListUI listUI ) {
		super( listUI );
	}

	/**
	 * 不够大气的模板方法模式:-D，但是也只能如此，因为ListUI中明细上标不一定是AddUI
	 * @param vo
	 * @return bb.gui.base.ClientUI
	 */
	protected ClientUI getDetailUI(Object vo) {
		return null;
	}

	/**
	 * @return bb.gui.base.ClientUI
	 */
	protected ClientUI getAddUI() {
		return null;
	}

	/**
	 * @return boolean
	 */
	protected boolean isAddable() {
		return false;
	}

	/**
	 * @return boolean
	 */
	protected boolean isUpdateable() {
		return false;
	}
	
}
