// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The common element: identity, names, client properties, tree position, location and size, and
 * the style values that the views read when they draw it.
 */
public class BaseElement implements Element, Serializable {

	private static int nextID = 0;

	protected Object id;

	protected String name;

	private String displayName;

	private String toolTipText;

	private String iconURL;

	private String imageURL;

	private Object userObject;

	private Object businessObject;

	private Object layerID;

	private final Map clientProperties = new LinkedHashMap();

	private final Map<String, Object> styles = new HashMap<String, Object>();

	private Element parent;

	private final List children = new ArrayList();

	private boolean selected;

	private boolean visible = true;

	private transient TDataBox dataBox;

	private AlarmState alarmState;

	private double x;

	private double y;

	private int width = 32;

	private int height = 32;

	private final List<String> attachments = new ArrayList<String>();

	private List chartValues = new ArrayList();

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	public BaseElement() {
		this(null);
	}

	public BaseElement(Object id) {
		synchronized (BaseElement.class) {
			this.id = id == null ? getClass().getName() + "#" + (nextID++) : id;
		}
	}

	public Object getID() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		Object old = this.name;
		this.name = name;
		firePropertyChange("name", old, name);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		Object old = this.displayName;
		this.displayName = displayName;
		firePropertyChange("displayName", old, displayName);
	}

	public String getToolTipText() {
		return toolTipText;
	}

	public void setToolTipText(String toolTipText) {
		this.toolTipText = toolTipText;
	}

	public String getIconURL() {
		return iconURL;
	}

	public void setIcon(String iconURL) {
		Object old = this.iconURL;
		this.iconURL = iconURL;
		firePropertyChange("icon", old, iconURL);
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImage(String imageURL) {
		Object old = this.imageURL;
		this.imageURL = imageURL;
		firePropertyChange("image", old, imageURL);
	}

	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		Object old = this.userObject;
		this.userObject = userObject;
		firePropertyChange("userObject", old, userObject);
	}

	public Object getBusinessObject() {
		return businessObject;
	}

	public void setBusinessObject(Object businessObject) {
		this.businessObject = businessObject;
	}

	public Object getLayerID() {
		return layerID;
	}

	public void setLayerID(Object layerID) {
		this.layerID = layerID;
	}

	public Object getClientProperty(Object key) {
		return clientProperties.get(key);
	}

	public void putClientProperty(Object key, Object value) {
		Object old = value == null ? clientProperties.remove(key) : clientProperties.put(key, value);
		firePropertyChange(TWaverUtil.CLIENT_PROPERTY_PREFIX + key, old, value);
	}

	public Map getClientProperties() {
		return clientProperties;
	}

	public Element getParent() {
		return parent;
	}

	public void setParent(Element parent) {
		Element old = this.parent;
		if (old == parent) {
			return;
		}
		if (old instanceof BaseElement) {
			((BaseElement) old).children.remove(this);
		}
		this.parent = parent;
		if (parent instanceof BaseElement && !((BaseElement) parent).children.contains(this)) {
			((BaseElement) parent).children.add(this);
		}
		firePropertyChange("parent", old, parent);
	}

	public void addChild(Element child) {
		child.setParent(this);
	}

	/**
	 * Detaches all the children.
	 */
	public void clearChildren() {
		for (Object child : new ArrayList(children)) {
			((Element) child).setParent(null);
		}
	}

	public java.awt.Dimension getSize() {
		return new java.awt.Dimension(width, height);
	}

	public void addChild(int index, Element child) {
		child.setParent(this);
		moveChild(index, child);
	}

	void moveChild(int index, Element child) {
		if (children.remove(child)) {
			children.add(Math.max(0, Math.min(index, children.size())), child);
		}
	}

	public List getChildren() {
		return Collections.unmodifiableList(children);
	}

	public Iterator children() {
		return new ArrayList(children).iterator();
	}

	public int childrenSize() {
		return children.size();
	}

	public boolean isEmpty() {
		return children.isEmpty();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		if (dataBox != null) {
			if (selected) {
				dataBox.getSelectionModel().appendSelection(this);
			} else {
				dataBox.getSelectionModel().removeSelection(this);
			}
		} else {
			setSelectedState(selected);
		}
	}

	void setSelectedState(boolean selected) {
		boolean old = this.selected;
		this.selected = selected;
		firePropertyChange("selected", old, selected);
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		boolean old = this.visible;
		this.visible = visible;
		firePropertyChange("visible", old, visible);
	}

	public AlarmState getAlarmState() {
		if (alarmState == null) {
			setAlarmState(new AlarmState());
		}
		return alarmState;
	}

	public void setAlarmState(AlarmState alarmState) {
		AlarmState old = this.alarmState;
		this.alarmState = alarmState;
		alarmState.setElement(this);
		firePropertyChange("alarmState", old, alarmState);
	}

	public TDataBox getDataBox() {
		return dataBox;
	}

	public void setDataBox(TDataBox box) {
		this.dataBox = box;
	}

	public Point getLocation() {
		return new Point((int) x, (int) y);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setLocation(Point location) {
		setLocation(new Point2D.Double(location.getX(), location.getY()));
	}

	public void setLocation(double x, double y) {
		setLocation(new Point2D.Double(x, y));
	}

	/**
	 * Moves the element; the other location setters come here, so subclasses can limit moves by
	 * overriding this one.
	 */
	public void setLocation(Point2D.Double location) {
		Point old = getLocation();
		this.x = location.x;
		this.y = location.y;
		firePropertyChange("location", old, getLocation());
	}

	public java.awt.Rectangle getBounds() {
		return new java.awt.Rectangle((int) x, (int) y, width, height);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		firePropertyChange("size", null, null);
	}

	public void setWidthSize(double width) {
		setSize((int) width, height);
	}

	public void setHeightSize(double height) {
		setSize(width, (int) height);
	}

	public void updateUI() {
		firePropertyChange("ui", null, this);
	}

	public Element copy() {
		return copy(null);
	}

	/**
	 * A new element of the same class, with the new id (a generated one when null), into which
	 * exportValues copies this element's values.
	 */
	public Element copy(String newID) {
		BaseElement copy;
		try {
			copy = (BaseElement) getClass().newInstance();
		} catch (Exception e) {
			copy = new BaseElement();
		}
		if (newID != null) {
			copy.id = newID;
		}
		exportValues(copy, dataBox);
		return copy;
	}

	/**
	 * Copies this element's names, icons, place, size, user object, client properties and styles
	 * into the element; subclasses add their own values.
	 */
	protected void exportValues(Element element, TDataBox box) {
		if (!(element instanceof BaseElement)) {
			return;
		}
		BaseElement copy = (BaseElement) element;
		copy.name = name;
		copy.displayName = displayName;
		copy.toolTipText = toolTipText;
		copy.iconURL = iconURL;
		copy.imageURL = imageURL;
		copy.userObject = userObject;
		copy.businessObject = businessObject;
		copy.layerID = layerID;
		copy.clientProperties.putAll(clientProperties);
		copy.styles.putAll(styles);
		copy.x = x;
		copy.y = y;
		copy.width = width;
		copy.height = height;
		copy.visible = visible;
	}

	public void addAttachment(String name) {
		if (!attachments.contains(name)) {
			attachments.add(name);
			firePropertyChange("attachment", null, name);
		}
	}

	public void removeAttachment(String name) {
		if (attachments.remove(name)) {
			firePropertyChange("attachment", name, null);
		}
	}

	public List<String> getAttachments() {
		return attachments;
	}

	public void putChartValue(double value) {
		putStyle("chart.value", value);
	}

	public double getChartValue() {
		Object value = getStyle("chart.value");
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public void addChartValue(double value) {
		chartValues.add(value);
		firePropertyChange("chart.values", null, chartValues);
	}

	public void setChartValues(List values) {
		chartValues = values == null ? new ArrayList() : new ArrayList(values);
		firePropertyChange("chart.values", null, chartValues);
	}

	public List getChartValues() {
		return chartValues;
	}

	public void putChartColor(Color color) {
		putStyle("chart.color", color);
	}

	public Color getChartColor() {
		return (Color) getStyle("chart.color");
	}

	public void putChartValueTextPosition(int position) {
		putStyle("chart.value.text.position", position);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	public void firePropertyChange(String property, Object oldValue, Object newValue) {
		changeSupport.firePropertyChange(property, oldValue, newValue);
	}

	/**
	 * Sets a style value that the views read when they draw this element.
	 */
	public void putStyle(String key, Object value) {
		Object old = styles.put(key, value);
		firePropertyChange(TWaverUtil.STYLE_PREFIX + key, old, value);
	}

	public Object getStyle(String key) {
		return styles.get(key);
	}

	private int intStyle(String key, int defaultValue) {
		Object value = styles.get(key);
		return value instanceof Number ? ((Number) value).intValue() : defaultValue;
	}

	private boolean booleanStyle(String key, boolean defaultValue) {
		Object value = styles.get(key);
		return value instanceof Boolean ? ((Boolean) value).booleanValue() : defaultValue;
	}

	// body, border and render

	public void putBodyColor(Color color) {
		putStyle("body.color", color);
	}

	public Color getBodyColor() {
		return (Color) getStyle("body.color");
	}

	public void putBodyFill(boolean fill) {
		putStyle("body.fill", fill);
	}

	public void putBodyRaised(boolean raised) {
		putStyle("body.raised", raised);
	}

	public void putRenderColor(Color color) {
		putStyle("render.color", color);
	}

	public float getRenderAlpha() {
		Object value = getStyle("render.alpha");
		return value instanceof Number ? ((Number) value).floatValue() : 1f;
	}

	public void putRenderAlpha(float alpha) {
		putStyle("render.alpha", alpha);
	}

	public void putBorderVisible(boolean visible) {
		putStyle("border.visible", visible);
	}

	public boolean isBorderVisible() {
		return booleanStyle("border.visible", false);
	}

	public void putBorderColor(Color color) {
		putStyle("border.color", color);
	}

	public Color getBorderColor() {
		return (Color) getStyle("border.color");
	}

	public void putBorderType(int type) {
		putStyle("border.type", type);
	}

	public void putBorderInsets(int insets) {
		putStyle("border.insets", insets);
	}

	public void putBorderStroke(String stroke) {
		putStyle("border.stroke", stroke);
	}

	public void putBorderAntialias(boolean antialias) {
		putStyle("border.antialias", antialias);
	}

	public void putAttachmentPosition(int position) {
		putStyle("attachment.position", position);
	}

	// label

	public void putLabelVisible(boolean visible) {
		putStyle("label.visible", visible);
	}

	public boolean isLabelVisible() {
		return booleanStyle("label.visible", true);
	}

	public void putLabelColor(Color color) {
		putStyle("label.color", color);
	}

	public Color getLabelColor() {
		Object value = getStyle("label.color");
		return value == null ? Color.black : (Color) value;
	}

	public void putLabelFont(Font font) {
		putStyle("label.font", font);
	}

	public Font getLabelFont() {
		Object value = getStyle("label.font");
		return value == null ? TWaverUtil.getFont(Font.PLAIN) : (Font) value;
	}

	public void putLabelPosition(int position) {
		putStyle("label.position", position);
	}

	public int getLabelPosition() {
		return intStyle("label.position", 0);
	}

	public void putLabelHighlightable(boolean highlightable) {
		putStyle("label.highlightable", highlightable);
	}

	public void putLabelHighlightBackground(Color color) {
		putStyle("label.highlight.background", color);
	}

	public void putLabelHighlightForeground(Color color) {
		putStyle("label.highlight.foreground", color);
	}

	public void putLabelBackground(Color color) {
		putStyle("label.background", color);
	}

	public void putLabelBorder(boolean border) {
		putStyle("label.border", border);
	}

	public void putLabelBorderColor(Color color) {
		putStyle("label.border.color", color);
	}

	public void putLabelYOffset(int offset) {
		putStyle("label.yoffset", offset);
	}

	public void putLabelMaxLength(int length) {
		putStyle("label.max.length", length);
	}

	public void putLabelUnderline(boolean underline) {
		putStyle("label.underline", underline);
	}

	public void putLabelUnderlineColor(Color color) {
		putStyle("label.underline.color", color);
	}

	/**
	 * The colour set for the label's underline, or null when none is set.
	 */
	public Color getLabelUnderlineColor() {
		return (Color) getStyle("label.underline.color");
	}

	public void putLabelUnderlineStroke(String stroke) {
		putStyle("label.underline.stroke", stroke);
	}

	// custom draw

	public void putCustomDraw(boolean customDraw) {
		putStyle("customdraw", customDraw);
	}

	public boolean isCustomDraw() {
		return booleanStyle("customdraw", false);
	}

	public void putCustomDrawFill(boolean fill) {
		putStyle("customdraw.fill", fill);
	}

	public void putCustomDrawFill3D(boolean fill3D) {
		putStyle("customdraw.fill.3d", fill3D);
	}

	public void putCustomDrawFillColor(Color color) {
		putStyle("customdraw.fill.color", color);
	}

	public Color getCustomDrawFillColor() {
		Object value = getStyle("customdraw.fill.color");
		return value == null ? Color.lightGray : (Color) value;
	}

	public void putCustomDrawGradient(boolean gradient) {
		putStyle("customdraw.gradient", gradient);
	}

	public void putCustomDrawGradientColor(Color color) {
		putStyle("customdraw.gradient.color", color);
	}

	public Color getCustomDrawGradientColor() {
		Object value = getStyle("customdraw.gradient.color");
		return value == null ? Color.white : (Color) value;
	}

	public void putCustomDrawGradientFactory(int factory) {
		putStyle("customdraw.gradient.factory", factory);
	}

	public int getCustomDrawGradientFactory() {
		return intStyle("customdraw.gradient.factory", 0);
	}

	public void putCustomDrawShapeFactory(int factory) {
		putStyle("customdraw.shape.factory", factory);
	}

	public int getCustomDrawShapeFactory() {
		return intStyle("customdraw.shape.factory", 0);
	}

	public void putCustomDrawOutline(boolean outline) {
		putStyle("customdraw.outline", outline);
	}

	public void putCustomDrawOutline3D(boolean outline3D) {
		putStyle("customdraw.outline.3d", outline3D);
	}

	public void putCustomDrawOutlineColor(Color color) {
		putStyle("customdraw.outline.color", color);
	}

	public Color getCustomDrawOutlineColor() {
		Object value = getStyle("customdraw.outline.color");
		return value == null ? Color.black : (Color) value;
	}

	public void putCustomDrawOutlineStroke(String stroke) {
		putStyle("customdraw.outline.stroke", stroke);
	}

	public void putCustomDrawAntialias(boolean antialias) {
		putStyle("customdraw.antialias", antialias);
	}

	public void putCustomDrawDefaultBorder(boolean border) {
		putStyle("customdraw.default.border", border);
	}

	// message (a text balloon beside the element)

	public void putMessageContent(String content) {
		putStyle("message.content", content);
	}

	public String getMessageContent() {
		return (String) getStyle("message.content");
	}

	public void putMessageForeground(Color color) {
		putStyle("message.foreground", color);
	}

	public Color getMessageForeground() {
		Object value = getStyle("message.foreground");
		return value == null ? Color.black : (Color) value;
	}

	public void putMessageBackground(Color color) {
		putStyle("message.background", color);
	}

	public void putMessageFont(Font font) {
		putStyle("message.font", font);
	}

	public Font getMessageFont() {
		Object value = getStyle("message.font");
		return value == null ? TWaverUtil.getFont(Font.PLAIN) : (Font) value;
	}

	public void putMessageWidth(int width) {
		putStyle("message.width", width);
	}

	public int getMessageWidth() {
		return intStyle("message.width", 200);
	}

	public void putMessageStyle(int style) {
		putStyle("message.style", style);
	}

	public void putMessagePosition(int position) {
		putStyle("message.position", position);
	}

	public void putMessageMinimizable(boolean minimizable) {
		putStyle("message.minimizable", minimizable);
	}

	public void putMessageClosable(boolean closable) {
		putStyle("message.closable", closable);
	}

	public void putMessageShrinkable(boolean shrinkable) {
		putStyle("message.shrinkable", shrinkable);
	}

	public void putMessageAutoAdjustDirection(boolean adjust) {
		putStyle("message.auto.adjust.direction", adjust);
	}

	public void putMessageShadowVisible(boolean visible) {
		putStyle("message.shadow.visible", visible);
	}

	public void putMessageComponent(int component) {
		putStyle("message.component", component);
	}

	public void putMessageBorderVisible(boolean visible) {
		putStyle("message.border.visible", visible);
	}

	public void putMessageTail(int tail) {
		putStyle("message.tail", tail);
	}

	public void putMessageOpaque(boolean opaque) {
		putStyle("message.opaque", opaque);
	}

	/**
	 * The class name of the network UI that draws this element, or null for the default one.
	 */
	public String getUIClassID() {
		return null;
	}

	public String toString() {
		String label = displayName != null ? displayName : name;
		return label != null ? label : String.valueOf(id);
	}
}
