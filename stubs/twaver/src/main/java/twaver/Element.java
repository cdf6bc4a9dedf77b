// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.awt.Color;
import java.awt.Point;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An item of a data box: an id, names, an icon, client properties, a parent and children.
 */
public interface Element {

	Object getID();

	String getName();

	void setName(String name);

	String getDisplayName();

	void setDisplayName(String displayName);

	String getToolTipText();

	void setToolTipText(String toolTipText);

	String getIconURL();

	void setIcon(String iconURL);

	Object getUserObject();

	void setUserObject(Object userObject);

	Object getClientProperty(Object key);

	void putClientProperty(Object key, Object value);

	Map getClientProperties();

	Element getParent();

	void setParent(Element parent);

	void addChild(Element child);

	List getChildren();

	Iterator children();

	int childrenSize();

	boolean isEmpty();

	boolean isSelected();

	void setSelected(boolean selected);

	boolean isVisible();

	void setVisible(boolean visible);

	AlarmState getAlarmState();

	TDataBox getDataBox();

	void setDataBox(TDataBox box);

	Point getLocation();

	int getWidth();

	int getHeight();

	void updateUI();

	Element copy(String id);

	void addAttachment(String name);

	void removeAttachment(String name);

	void putChartValue(double value);

	double getChartValue();

	void addChartValue(double value);

	void setChartValues(List values);

	List getChartValues();

	void putChartColor(Color color);

	Color getChartColor();

	void putChartValueTextPosition(int position);

	void addPropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);
}
