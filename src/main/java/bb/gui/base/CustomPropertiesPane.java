/*
 * Lays out a label and a read-only component in a table for each custom property of the VO. A
 * property is shown only if it has a matching column definition and a data type the factory
 * supports. Keys with the application default prefix are skipped. A ServerActionException raised
 * while building is shown to the user instead of being thrown.
 */
package bb.gui.base;

import bb.common.AppColumnVO;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.swing.CustomPropertyUtil;
import bb.gui.swing.TableLayout;

import custom.CustomPropertyUI;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Displays the custom properties of a VO as read-only label/value pairs.
 */
public class CustomPropertiesPane extends JPanel {

	public CustomPropertiesPane(VO vo) {
		try {
			setLayout(new BorderLayout());
			JPanel mainPane = new JPanel(new TableLayout(5, 5));
			add(mainPane);
			setBorder(ClientUtil.createEmptyBorder());
			// A null or empty map leaves the table empty.
			Map map = vo.getCustomProperties();
			Map<String, AppColumnVO> columnMap = CustomPropertyUtil.getAppColumnMapByVO(vo);
			if (map != null && !map.isEmpty()) {
				Iterator<String> it = map.keySet().iterator();
				while (it.hasNext()) {
					String key = it.next();
					// Keys with this prefix are never shown, even when a column exists for them.
					if (key.startsWith(CustomPropertyUI.appDefault)) {
						continue;
					}
					AppColumnVO column = columnMap.get(key);
					if (column == null) {
						continue;
					}
					String dispayName = column.getDisplayName();
					String dataType = column.getType();
					JLabel lb = new JLabel(dispayName + GeneralUtil.getColon());
					Object value = map.get(key);
					// The factory returns null for an unknown data type, and such a property is
					// skipped.
					CustomPropertyComponentFacatory.CustomPropertyComponent component = CustomPropertyComponentFacatory.createComponent(dataType, false);
					if (component == null) {
						continue;
					}
					component.setCustomPropertyValue(value);
					// The label and the component are added as a pair, so each label sits directly
					// before its value.
					mainPane.add(lb);
					mainPane.add((JComponent) component);
				}
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
}
