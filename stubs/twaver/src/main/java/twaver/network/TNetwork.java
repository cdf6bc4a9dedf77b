// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import twaver.BaseElement;
import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.DataBoxSelectionModel;
import twaver.Dummy;
import twaver.EditableFilter;
import twaver.Element;
import twaver.Generator;
import twaver.Link;
import twaver.MouseActionEvent;
import twaver.MovableFilter;
import twaver.Node;
import twaver.PopupMenuFactory;
import twaver.PopupMenuGenerator;
import twaver.ResizableFilter;
import twaver.SelectableFilter;
import twaver.ShapeNode;
import twaver.SubNetwork;
import twaver.TDataBox;
import twaver.TView;
import twaver.VisibleFilter;
import twaver.network.background.Background;
import twaver.network.background.ColorBackground;
import twaver.network.inputhandler.DefaultInputHandler;
import twaver.network.inputhandler.InputHandler;
import twaver.network.inputhandler.SelectionInputHandler;
import twaver.network.ui.ElementUI;
import twaver.network.ui.ResizableNodeUI;
import twaver.network.ui.ShapeNodeUI;

/**
 * Draws the nodes and links of a data box on a zoomable canvas in a scroll pane, below a
 * toolbar. The mouse is handled by the input handlers of the interaction mode; by default
 * elements are selected, moved and rubber-band selected.
 */
public class TNetwork extends JPanel implements TView {

	private boolean selectableOnRightClick = true;

	private TDataBox dataBox;

	private final Canvas canvas = new Canvas();

	private final JScrollPane canvasScrollPane = new JScrollPane(canvas);

	private JToolBar toolbar;

	private final ButtonGroup modeButtonGroup = new ButtonGroup();

	private final Zoomer zoomer = new Zoomer(this);

	private SpringLayouter springLayouter;

	private Background networkBackground = new ColorBackground(Color.white);

	private InteractionMode interactionMode;

	private InputHandler[] defaultHandlers;

	private final Map<Element, ElementUI> uis = new HashMap<Element, ElementUI>();

	private final List<VisibleFilter> visibleFilters = new ArrayList<VisibleFilter>();

	private final List<SelectableFilter> selectableFilters = new ArrayList<SelectableFilter>();

	private final List<MovableFilter> movableFilters = new ArrayList<MovableFilter>();

	private ResizableFilter resizableFilter;

	private EditableFilter elementLabelEditableFilter;

	private Generator elementLabelGenerator;

	private Generator elementToolTipTextGenerator;

	private PopupMenuGenerator popupMenuGenerator;

	private PopupMenuFactory popupMenuFactory;

	private final List<CanvasMarker> canvasMarkers = new ArrayList<CanvasMarker>();

	private final List<CanvasPaintAdapter> canvasPaintListeners = new ArrayList<CanvasPaintAdapter>();

	private final List<InteractionListener> interactionListeners = new ArrayList<InteractionListener>();

	private final List<ActionListener> clickedListeners = new ArrayList<ActionListener>();

	private final List<ActionListener> doubleClickedListeners = new ArrayList<ActionListener>();

	private SubNetwork currentSubNetwork;

	private Rectangle rubberBand;

	private Node pendingLinkFrom;

	private Point pendingLinkTo;

	private int straightLinkGap = 20;

	private boolean enableDeleteWithKeyboard;

	private boolean enableCopyPasteWithKeyboard;

	private boolean enableUndoRedoWithKeyboard;

	private boolean enableAttachmentDefaultAction = true;

	private boolean enableDoubleClickToUp = true;

	private boolean ensureVisibleOnSelected;

	private List<BaseElement> clipboard = new ArrayList<BaseElement>();

	private final DataBoxAdapter boxListener = new DataBoxAdapter() {
		public void elementRemoved(DataBoxEvent event) {
			uis.remove(event.getElement());
			canvasChanged();
		}

		public void elementAdded(DataBoxEvent event) {
			canvasChanged();
		}

		public void elementsCleared(DataBoxEvent event) {
			uis.clear();
			canvasChanged();
		}
	};

	private final PropertyChangeListener elementListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			canvasChanged();
		}
	};

	private final DataBoxSelectionListener selectionListener = new DataBoxSelectionListener() {
		public void selectionChanged(DataBoxSelectionEvent event) {
			Element last = event.getBoxSelectionModel().lastElement();
			if (ensureVisibleOnSelected && last != null) {
				ensureVisible(last);
			}
			canvas.repaint();
		}
	};

	public TNetwork() {
		this(new TDataBox());
	}

	public TNetwork(TDataBox dataBox) {
		super(new BorderLayout());
		defaultHandlers = new InputHandler[] { new DefaultInputHandler(this), new SelectionInputHandler(this) };
		add(canvasScrollPane, BorderLayout.CENTER);
		setToolbar(NetworkToolBarFactory.getToolBar("default", this));
		setDataBox(dataBox);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				canvas.requestFocusInWindow();
				for (InputHandler handler : handlers()) {
					handler.mousePressed(e);
				}
			}

			public void mouseReleased(MouseEvent e) {
				for (InputHandler handler : handlers()) {
					handler.mouseReleased(e);
				}
			}

			public void mouseClicked(MouseEvent e) {
				for (InputHandler handler : handlers()) {
					handler.mouseClicked(e);
				}
			}

			public void mouseDragged(MouseEvent e) {
				for (InputHandler handler : handlers()) {
					handler.mouseDragged(e);
				}
			}

			public void mouseMoved(MouseEvent e) {
				Element element = getElementPhysicalAt(e.getPoint());
				canvas.setToolTipText(element == null ? null : getElementToolTipText(element));
				for (InputHandler handler : handlers()) {
					handler.mouseMoved(e);
				}
			}
		};
		canvas.addMouseListener(mouse);
		canvas.addMouseMotionListener(mouse);
		canvas.setFocusable(true);
		canvas.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				handleKey(e);
			}
		});
	}

	private InputHandler[] handlers() {
		return interactionMode == null ? defaultHandlers : interactionMode.getInputHandlers();
	}

	public TDataBox getDataBox() {
		return dataBox;
	}

	public void setDataBox(TDataBox dataBox) {
		if (this.dataBox != null) {
			this.dataBox.removeDataBoxListener(boxListener);
			this.dataBox.removeElementPropertyChangeListener(elementListener);
			this.dataBox.getSelectionModel().removeDataBoxSelectionListener(selectionListener);
		}
		this.dataBox = dataBox;
		uis.clear();
		dataBox.addDataBoxListener(boxListener);
		dataBox.addElementPropertyChangeListener(elementListener);
		dataBox.getSelectionModel().addDataBoxSelectionListener(selectionListener);
		canvasChanged();
	}

	public DataBoxSelectionModel getSelectionModel() {
		return dataBox.getSelectionModel();
	}

	private void canvasChanged() {
		canvas.revalidate();
		canvas.repaint();
	}

	// parts

	public JComponent getCanvas() {
		return canvas;
	}

	public JScrollPane getCanvasScrollPane() {
		return canvasScrollPane;
	}

	public Dimension getCanvasSize() {
		return canvas.getPreferredSize();
	}

	public JToolBar getToolbar() {
		return toolbar;
	}

	public void setToolbar(JToolBar toolbar) {
		if (this.toolbar != null) {
			remove(this.toolbar);
		}
		this.toolbar = toolbar;
		if (toolbar != null) {
			add(toolbar, BorderLayout.NORTH);
		}
		revalidate();
	}

	public void setToolbarByName(String name) {
		setToolbar(NetworkToolBarFactory.getToolBar(name, this));
	}

	public ButtonGroup getModeButtonGroup() {
		return modeButtonGroup;
	}

	public Zoomer getZoomer() {
		return zoomer;
	}

	public double getZoom() {
		return zoomer.getZoom();
	}

	public SpringLayouter getSpringLayouter() {
		if (springLayouter == null) {
			springLayouter = new SpringLayouter(this);
		}
		return springLayouter;
	}

	public Background getNetworkBackground() {
		return networkBackground;
	}

	public void setNetworkBackground(Background background) {
		this.networkBackground = background;
		canvasChanged();
	}

	public void setBackground(Background background) {
		setNetworkBackground(background);
	}

	public InteractionMode getInteractionMode() {
		return interactionMode;
	}

	public void setInteractionMode(InteractionMode interactionMode) {
		this.interactionMode = interactionMode;
		setRubberBand(null);
	}

	public SubNetwork getCurrentSubNetwork() {
		return currentSubNetwork;
	}

	public void setCurrentSubNetwork(SubNetwork subNetwork) {
		this.currentSubNetwork = subNetwork;
		dataBox.getSelectionModel().clearSelection();
		canvasChanged();
	}

	// filters and generators

	public void addVisibleFilter(VisibleFilter filter) {
		visibleFilters.add(filter);
		canvasChanged();
	}

	public void removeVisibleFilter(VisibleFilter filter) {
		visibleFilters.remove(filter);
		canvasChanged();
	}

	public void addSelectableFilter(SelectableFilter filter) {
		selectableFilters.add(filter);
	}

	public void addMovableFilter(MovableFilter filter) {
		movableFilters.add(filter);
	}

	/**
	 * Makes the filter the only movable filter.
	 */
	public void setMovableFilter(MovableFilter filter) {
		movableFilters.clear();
		if (filter != null) {
			movableFilters.add(filter);
		}
	}

	public void setResizableFilter(ResizableFilter filter) {
		this.resizableFilter = filter;
	}

	public void setElementLabelEditableFilter(EditableFilter filter) {
		this.elementLabelEditableFilter = filter;
	}

	public void setElementLabelGenerator(Generator generator) {
		this.elementLabelGenerator = generator;
		canvas.repaint();
	}

	public void setElementToolTipTextGenerator(Generator generator) {
		this.elementToolTipTextGenerator = generator;
	}

	public void setPopupMenuGenerator(PopupMenuGenerator generator) {
		this.popupMenuGenerator = generator;
	}

	public void setPopupMenuFactory(PopupMenuFactory factory) {
		this.popupMenuFactory = factory;
	}

	public boolean isSelectable(Element element) {
		for (SelectableFilter filter : selectableFilters) {
			if (!filter.isSelectable(element)) {
				return false;
			}
		}
		return true;
	}

	public boolean isMovable(Element element) {
		for (MovableFilter filter : movableFilters) {
			if (!filter.isMovable(element)) {
				return false;
			}
		}
		return true;
	}

	public boolean isResizable(Element element) {
		return resizableFilter == null || resizableFilter.isResizable(element);
	}

	public String getElementLabel(Element element) {
		if (elementLabelGenerator != null) {
			Object label = elementLabelGenerator.generate(element);
			return label == null ? null : label.toString();
		}
		return element.getName();
	}

	public String getElementToolTipText(Element element) {
		if (elementToolTipTextGenerator != null) {
			Object text = elementToolTipTextGenerator.generate(element);
			return text == null ? null : text.toString();
		}
		return element.getToolTipText();
	}

	public void setStraightLinkGap(int gap) {
		this.straightLinkGap = gap;
	}

	public void setEnableDeleteWithKeyboard(boolean enable) {
		this.enableDeleteWithKeyboard = enable;
	}

	public void setEnableCopyPasteWithKeyboard(boolean enable) {
		this.enableCopyPasteWithKeyboard = enable;
	}

	public void setEnableUndoRedoWithKeyboard(boolean enable) {
		this.enableUndoRedoWithKeyboard = enable;
	}

	public void setEnableAttachmentDefaultAction(boolean enable) {
		this.enableAttachmentDefaultAction = enable;
	}

	public void setEnableDoubleClickToUp(boolean enable) {
		this.enableDoubleClickToUp = enable;
	}

	public void setEnsureVisibleOnSelected(boolean ensure) {
		this.ensureVisibleOnSelected = ensure;
	}

	// listeners

	public void addCanvasMarker(CanvasMarker marker) {
		canvasMarkers.add(marker);
		canvas.repaint();
	}

	public void removeCanvasMarker(CanvasMarker marker) {
		canvasMarkers.remove(marker);
		canvas.repaint();
	}

	public void addCanvasPaintListener(CanvasPaintAdapter listener) {
		canvasPaintListeners.add(listener);
	}

	public void addInteractionListener(InteractionListener listener) {
		interactionListeners.add(listener);
	}

	public void removeInteractionListener(InteractionListener listener) {
		interactionListeners.remove(listener);
	}

	public void fireInteraction(InteractionEvent event) {
		for (InteractionListener l : new ArrayList<InteractionListener>(interactionListeners)) {
			l.interactionPerformed(event);
		}
	}

	public void addElementClickedActionListener(ActionListener listener) {
		clickedListeners.add(listener);
	}

	public void addElementDoubleClickedActionListener(ActionListener listener) {
		doubleClickedListeners.add(listener);
	}

	public void fireElementClicked(Element element, MouseEvent e) {
		MouseActionEvent event = new MouseActionEvent(element, e);
		for (ActionListener l : new ArrayList<ActionListener>(clickedListeners)) {
			l.actionPerformed(event);
		}
	}

	/**
	 * Tells the double click listeners; a sub network is entered, and a label whose editable
	 * filter allows it is edited.
	 */
	public void fireElementDoubleClicked(Element element, MouseEvent e) {
		MouseActionEvent event = new MouseActionEvent(element, e);
		for (ActionListener l : new ArrayList<ActionListener>(doubleClickedListeners)) {
			l.actionPerformed(event);
		}
		if (element instanceof SubNetwork && enableDoubleClickToUp) {
			setCurrentSubNetwork((SubNetwork) element);
		} else if (elementLabelEditableFilter != null && elementLabelEditableFilter.isEditable(element)) {
			String name = JOptionPane.showInputDialog(this, null, element.getName());
			if (name != null) {
				element.setName(name);
			}
		}
	}

	public void showPopupMenu(MouseEvent e) {
		JPopupMenu menu = null;
		if (popupMenuGenerator != null) {
			menu = popupMenuGenerator.generate(this, e);
		} else if (popupMenuFactory != null) {
			menu = popupMenuFactory.getPopupMenu(getSelectionModel(), e.getPoint());
		}
		if (menu != null && menu.getComponentCount() > 0) {
			menu.show(canvas, e.getX(), e.getY());
		}
	}

	private void handleKey(KeyEvent e) {
		if (enableDeleteWithKeyboard && e.getKeyCode() == KeyEvent.VK_DELETE) {
			dataBox.removeSelectedElements();
		} else if (enableCopyPasteWithKeyboard && e.isControlDown() && e.getKeyCode() == KeyEvent.VK_C) {
			clipboard = new ArrayList<BaseElement>();
			for (Object o : dataBox.getSelectionModel().getAllSelectedElement()) {
				if (o instanceof BaseElement && !(o instanceof Link)) {
					clipboard.add((BaseElement) o);
				}
			}
		} else if (enableCopyPasteWithKeyboard && e.isControlDown() && e.getKeyCode() == KeyEvent.VK_V) {
			List<Element> pasted = new ArrayList<Element>();
			for (BaseElement element : clipboard) {
				BaseElement copy = (BaseElement) element.copy();
				copy.setLocation(element.getX() + 10, element.getY() + 10);
				dataBox.addElement(copy);
				pasted.add(copy);
			}
			dataBox.getSelectionModel().setSelection(pasted);
		}
	}

	// coordinates and hit testing

	public Point toLogical(Point physical) {
		double zoom = getZoom();
		return new Point((int) Math.round(physical.x / zoom), (int) Math.round(physical.y / zoom));
	}

	/**
	 * Whether the network shows the element: it is visible, drawable, kept by the visible filters
	 * and in the current sub network.
	 */
	public boolean isShown(Element element) {
		if (element instanceof Dummy || !element.isVisible()) {
			return false;
		}
		for (VisibleFilter filter : visibleFilters) {
			if (!filter.isVisible(element)) {
				return false;
			}
		}
		Element parent = element.getParent();
		while (parent != null && !(parent instanceof SubNetwork)) {
			parent = parent.getParent();
		}
		return parent == currentSubNetwork;
	}

	/**
	 * The shown elements in drawing order: by layer, links before nodes.
	 */
	private List<Element> shownElements() {
		List<Element> shown = new ArrayList<Element>();
		for (Object o : dataBox.getAllElementsReverse()) {
			if (isShown((Element) o)) {
				shown.add((Element) o);
			}
		}
		Collections.sort(shown, new Comparator<Element>() {
			public int compare(Element a, Element b) {
				int la = dataBox.getLayerModel().indexOf(((BaseElement) a).getLayerID());
				int lb = dataBox.getLayerModel().indexOf(((BaseElement) b).getLayerID());
				if (la != lb) {
					return la - lb;
				}
				return (a instanceof Link ? 0 : 1) - (b instanceof Link ? 0 : 1);
			}
		});
		return shown;
	}

	/**
	 * The UI drawing the element: the class its UI class id names, else the default one.
	 */
	public ElementUI getElementUI(Element element) {
		ElementUI ui = uis.get(element);
		if (ui == null) {
			ui = createElementUI(element);
			uis.put(element, ui);
		}
		return ui;
	}

	private ElementUI createElementUI(Element element) {
		String className = ((BaseElement) element).getUIClassID();
		if (className != null) {
			try {
				for (java.lang.reflect.Constructor c : Class.forName(className).getConstructors()) {
					Class[] types = c.getParameterTypes();
					if (types.length == 2 && types[0].isAssignableFrom(TNetwork.class) && types[1].isInstance(element)) {
						return (ElementUI) c.newInstance(this, element);
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("Cannot create " + className, e);
			}
		}
		if (element instanceof ShapeNode) {
			return new ShapeNodeUI(this, (ShapeNode) element);
		}
		if (element instanceof twaver.ResizableNode) {
			return new ResizableNodeUI(this, (twaver.ResizableNode) element);
		}
		return new ElementUI(this, element);
	}

	public Element getElementLogicalAt(Point p) {
		List<Element> shown = shownElements();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (getElementUI(shown.get(i)).contains(p.x, p.y)) {
				return shown.get(i);
			}
		}
		return null;
	}

	/**
	 * The shown elements whose shapes hold the logical point, topmost first.
	 */
	public List getElementsLogicalAt(Point p) {
		List<Element> found = new ArrayList<Element>();
		List<Element> shown = shownElements();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (getElementUI(shown.get(i)).contains(p.x, p.y)) {
				found.add(shown.get(i));
			}
		}
		return found;
	}

	public boolean isSelectableOnRightClick() {
		return selectableOnRightClick;
	}

	/**
	 * false leaves the selection as it is when a right click opens the popup menu.
	 */
	public void setSelectableOnRightClick(boolean selectableOnRightClick) {
		this.selectableOnRightClick = selectableOnRightClick;
	}

	public Element getElementPhysicalAt(Point p) {
		return getElementLogicalAt(toLogical(p));
	}

	/**
	 * The shown elements inside the logical rectangle, or touching it when not wholly.
	 */
	public List getElementsAt(Rectangle rect, boolean wholly) {
		List<Element> found = new ArrayList<Element>();
		for (Element element : shownElements()) {
			Rectangle bounds = getElementBounds(element);
			if (wholly ? rect.contains(bounds) : rect.intersects(bounds)) {
				found.add(element);
			}
		}
		return found;
	}

	/**
	 * The logical bounds of the element; for a link, the box around its ends.
	 */
	public Rectangle getElementBounds(Element element) {
		if (element instanceof Link) {
			Link link = (Link) element;
			if (link.getFrom() != null && link.getTo() != null) {
				return link.getFrom().getBounds().union(link.getTo().getBounds());
			}
		}
		return ((BaseElement) element).getBounds();
	}

	// view

	public void ensureVisible(Element element) {
		Rectangle r = getElementBounds(element);
		double zoom = getZoom();
		canvas.scrollRectToVisible(new Rectangle((int) (r.x * zoom) - 10, (int) (r.y * zoom) - 10,
				(int) (r.width * zoom) + 20, (int) (r.height * zoom) + 20));
	}

	public void setLogicalCenterPoint(Point p) {
		Rectangle view = canvasScrollPane.getViewport().getViewRect();
		double zoom = getZoom();
		canvas.scrollRectToVisible(new Rectangle((int) (p.x * zoom) - view.width / 2,
				(int) (p.y * zoom) - view.height / 2, view.width, view.height));
	}

	public void layoutToOverview() {
		layoutToOverview(true);
	}

	/**
	 * Places the shown nodes in rows by link depth: nodes no link points to first, each linked
	 * node one row below the node linking to it.
	 */
	public void layoutToOverview(boolean animate) {
		List<Node> nodes = new ArrayList<Node>();
		List<Link> links = new ArrayList<Link>();
		for (Element element : shownElements()) {
			if (element instanceof Link) {
				links.add((Link) element);
			} else if (element instanceof Node) {
				nodes.add((Node) element);
			}
		}
		Map<Node, Integer> depth = new LinkedHashMap<Node, Integer>();
		for (Node node : nodes) {
			boolean target = false;
			for (Link link : links) {
				target |= link.getTo() == node && link.getFrom() != node;
			}
			if (!target) {
				depth.put(node, 0);
			}
		}
		boolean changed = true;
		while (changed) {
			changed = false;
			for (Link link : links) {
				Integer d = depth.get(link.getFrom());
				if (d != null && nodes.contains(link.getTo()) && !depth.containsKey(link.getTo()) && d < nodes.size()) {
					depth.put(link.getTo(), d + 1);
					changed = true;
				}
			}
		}
		for (Node node : nodes) {
			if (!depth.containsKey(node)) {
				depth.put(node, 0);
			}
		}
		Map<Integer, Integer> columns = new HashMap<Integer, Integer>();
		for (Map.Entry<Node, Integer> entry : depth.entrySet()) {
			Integer column = columns.get(entry.getValue());
			column = column == null ? 0 : column;
			columns.put(entry.getValue(), column + 1);
			entry.getKey().setLocation(30 + column * (entry.getKey().getWidth() + straightLinkGap + 60),
					30 + entry.getValue() * (entry.getKey().getHeight() + 80));
		}
		canvasChanged();
	}

	public void doLayout(int type, boolean animate) {
		doLayout(type, animate, null);
	}

	/**
	 * Places the shown nodes by the layout type: 1 on a circle, 4 on a square grid, any other
	 * (2 tree, 7 hierarchic) in rows by link depth. The callback runs once they stand.
	 */
	public void doLayout(int type, boolean animate, Runnable callback) {
		if (type == 1 || type == 4) {
			List<Node> nodes = new ArrayList<Node>();
			for (Element element : shownElements()) {
				if (element instanceof Node) {
					nodes.add((Node) element);
				}
			}
			int columns = (int) Math.ceil(Math.sqrt(nodes.size()));
			double radius = Math.max(100, nodes.size() * 20);
			for (int i = 0; i < nodes.size(); i++) {
				if (type == 1) {
					double angle = 2 * Math.PI * i / nodes.size();
					nodes.get(i).setLocation(30 + radius + radius * Math.cos(angle), 30 + radius + radius * Math.sin(angle));
				} else {
					nodes.get(i).setLocation(30 + (i % columns) * 120, 30 + (i / columns) * 100);
				}
			}
			canvasChanged();
		} else {
			layoutToOverview(animate);
		}
		if (callback != null) {
			SwingUtilities.invokeLater(callback);
		}
	}

	public void exportImageCoverElements(String file, String format, double zoom) {
		Rectangle cover = null;
		for (Element element : shownElements()) {
			Rectangle r = getElementBounds(element);
			cover = cover == null ? new Rectangle(r) : cover.union(r);
		}
		if (cover == null) {
			cover = new Rectangle(0, 0, 1, 1);
		}
		cover.grow(10, 10);
		BufferedImage image = new BufferedImage(Math.max(1, (int) (cover.width * zoom)),
				Math.max(1, (int) (cover.height * zoom)), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.scale(zoom, zoom);
		g.translate(-cover.x, -cover.y);
		paintElements(g);
		g.dispose();
		try {
			ImageIO.write(image, format, new File(file));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write " + file, e);
		}
	}

	public void setRubberBand(Rectangle rubberBand) {
		this.rubberBand = rubberBand;
		canvas.repaint();
	}

	public void setPendingLink(Node from, Point to) {
		this.pendingLinkFrom = from;
		this.pendingLinkTo = to;
		canvas.repaint();
	}

	private void paintElements(Graphics2D g) {
		for (Element element : shownElements()) {
			getElementUI(element).paint(g);
		}
	}

	/**
	 * The drawing surface.
	 */
	private class Canvas extends JComponent {

		Canvas() {
			setOpaque(true);
		}

		public Dimension getPreferredSize() {
			double zoom = getZoom();
			int w = 0;
			int h = 0;
			if (dataBox != null) {
				for (Element element : shownElements()) {
					Rectangle r = getElementBounds(element);
					w = Math.max(w, r.x + r.width);
					h = Math.max(h, r.y + r.height);
				}
			}
			Dimension size = networkBackground == null ? null : networkBackground.getBackgroundSize();
			if (size != null) {
				w = Math.max(w, size.width);
				h = Math.max(h, size.height);
			}
			return new Dimension((int) ((w + 50) * zoom), (int) ((h + 50) * zoom));
		}

		protected void paintComponent(Graphics graphics) {
			Graphics2D g = (Graphics2D) graphics.create();
			Rectangle clip = getVisibleRect();
			g.setColor(Color.white);
			g.fill(clip);
			Background background = currentSubNetwork != null && currentSubNetwork.getBackground() != null
					? currentSubNetwork.getBackground() : networkBackground;
			if (background != null) {
				background.paint(g, getZoom(), clip);
			}
			g.scale(getZoom(), getZoom());
			paintElements(g);
			if (pendingLinkFrom != null && pendingLinkTo != null) {
				Rectangle r = pendingLinkFrom.getBounds();
				g.setColor(Color.gray);
				g.drawLine((int) r.getCenterX(), (int) r.getCenterY(), pendingLinkTo.x, pendingLinkTo.y);
			}
			if (rubberBand != null) {
				g.setColor(Color.gray);
				g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] { 3f }, 0f));
				g.draw(rubberBand);
			}
			for (CanvasMarker marker : new ArrayList<CanvasMarker>(canvasMarkers)) {
				marker.mark(g);
			}
			g.dispose();
			for (CanvasPaintAdapter listener : new ArrayList<CanvasPaintAdapter>(canvasPaintListeners)) {
				listener.afterPaint(graphics);
			}
		}
	}
}
