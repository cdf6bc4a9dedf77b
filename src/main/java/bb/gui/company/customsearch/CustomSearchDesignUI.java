/*
 * Builds a design screen by querying the server for tables matched by a fixed name pattern and
 * their columns. It then introspects the classes found in the bb.common package for their bean
 * properties. Table.column and Class.property names are written to standard output; nothing is put
 * into the table field.
 */
package bb.gui.company.customsearch;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperTTreeTable;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CustomSearchDesignUI extends ClientUI{
	
	/**
	 * This is initialized before the constructor body runs, so it exists when initAllTable is
	 * called.
	 */
	HyperTTreeTable table = createTable();

	public CustomSearchDesignUI() {
		initAllTable();
	}

	private HyperTTreeTable createTable() {
		HyperTTreeTable table = new HyperTTreeTable();
		return table;
	}
	
	private void initAllTable() {
		try {
			CompanySettingServerActionManager manager = CompanySettingServerActionManager
					.getInstance();
			// Each returned map is keyed by metadata names such as TABLE_NAME; only that key is
			// read here.
			Collection<Map> tables = manager.findTablesByName("so");
			Iterator<Map> it = tables.iterator();
			while (it.hasNext()) {
				Map table = it.next();
				System.out.println(table);
				String tableName = (String) table.get("TABLE_NAME");
				
				// An empty second argument is passed, so the column query is driven by the table
				// name alone.
				Collection<Map> c = manager.findTableColumnsByName(tableName, "");
				Iterator<Map> cIt = c.iterator();
				while (cIt.hasNext()) {
					Map column = cIt.next();
					String columnName = (String) column.get("COLUMN_NAME");
					System.out.println(">>>>>>>>>>>>>>"+tableName+"."+columnName);
				}
			}
			Set<Class<?>> classes = ClassUtil.getClasses("bb.common", false);
			Iterator<Class<?>> cIt = classes.iterator();
			while (cIt.hasNext()) {
				Class clazz = (Class) cIt.next();
				BeanInfo info = Introspector.getBeanInfo(clazz);
				PropertyDescriptor [] propDesrs = info.getPropertyDescriptors();
				for (int i = 0; i < propDesrs.length; i ++) {
					String field = propDesrs[i].getName();
					// Every bean reports a "class" property from getClass, so it is skipped.
					if (!field.equalsIgnoreCase("class")) {
						System.out.println(clazz.getSimpleName()+"."+field);
					}
				}
			}
			
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		} catch (IntrospectionException e) {
			ClientUtil.showException(e);
		}

	}
	
}
