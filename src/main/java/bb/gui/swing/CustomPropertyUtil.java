/*
 * Looks up app-column definitions for a class, keyed by column name. A VO instance or VO class
 * name is first converted to its PO class name. The server-side lists of all app columns are then
 * fetched, and the list for that PO is turned into a map keyed by name.
 */
package bb.gui.swing;

import bb.common.AppColumnVO;
import bb.common.BB2Util;
import bb.common.VO;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomPropertyUtil {
	public static Map<String, AppColumnVO> getAppColumnMapByVO(VO vo) throws ServerActionException{
		return getAppColumnMapByVOClass(vo.getClass().getName());		
	}

	public static Map<String, AppColumnVO> getAppColumnMapByVOClass(String voClass) throws ServerActionException{
		String poClass = BB2Util.convertVOClassToPOClass(voClass);
		return getAppColumnMapByPOClass(poClass);		
	}

	public static Map<String, AppColumnVO> getAppColumnMapByPOClass(String poClass) throws ServerActionException{
		
			CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();
			HashMap<String,ArrayList<AppColumnVO>> allAppColumns = manager.findAllAppColumns();
			// A PO class with no entry yields null here, which is passed on to
			// collectionToMapByProperty as is.
			ArrayList<AppColumnVO> columns = allAppColumns.get(poClass);
			HashMap<String, AppColumnVO> columnMap = BB2Util.collectionToMapByProperty(columns, "name", true);
			return columnMap;		
	}
	
}
