package bb.gui.base;

import bb.gui.ServerActionException;

/**
 * Lookups used by detail screens to load a VO and to resolve typed codes.
 */
public interface DetailUI {
	/**取得某主键的vo对象。
	 * @param pk      主键。
	 * @return Object ，尝试取得的vo对象。
	 * @throws bb.gui.ServerActionException
	 */
	Object retrieveVO(Object pk) throws ServerActionException;
	
	/**取得输入的代码friendly text和主键的联系对象（假设有该联系对象，且该联系对象为lookup对象）
	 * @param text String 输入的代码friendlytext
	 * @return Object 联系对象的主键
	 */
	Object getLookUpPK(String text);
}
