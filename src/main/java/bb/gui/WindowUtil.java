/*
 * Static helpers that walk Swing component trees recursively to apply styling, listeners and
 * behaviour, find particular buttons, and size, centre or refresh windows. setupWindow is the main
 * entry: it shrinks and centres a window other than the main UI, then runs setupComponentUI,
 * setBackground, installTabDoubleClickMaxmum, setTextFieldBorder and setTextFocuseAction over the
 * window's content and adds a resize listener that repacks tables. setBackgroundColor only stores
 * colours as client properties, which take effect when setBackground runs later. Stateless
 * listeners are kept in static fields so one instance can be added to many components.
 * invokeRefresh uses a background thread that waits on the window's monitor to run an action after
 * a refresh ends.
 */
package bb.gui;

import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.SearchActionPane;
import bb.gui.base.TextComponentPopuMenu;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.HelpButton;
import bb.gui.swing.HtmlStyleTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.HyperTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.JTextAreaWithoutDoubleClickAction;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.PagingNavigatorPane;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.RefreshButton;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.WaitingUI;
import bb.gui.swing.capture.WindowSelectionUI;

import free.FreeMetalComboBoxUI;
import free.FreeUnderlineBorder;
import free.FreeUpdateButtonPane;
import free.FreeUtil;
import free.MainUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.CountDownLatch;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

import twaver.tree.TTree;

public class WindowUtil {
	/**
	 * Client property key: a component holding Boolean.TRUE under it is not descended into by
	 * setupComponentUI, setTextFieldBorder or installTabDoubleClickMaxmum when their walk reaches
	 * it as the argument.
	 */
	public static final String	NOTSETUP	= "NotSetup";

	public static void updateLookAndFeelForWindows() {
		// Acts only once the main UI exists, and refreshes just the main tree and the waiting UI
		// singleton; each nested check guards against a missing piece.
		if (AbstractMainUI.isInstanced()) {
			if (AbstractMainUI.getInstance() instanceof MainUI) {
				if (((MainUI) AbstractMainUI.getInstance()).getMainTreePane() != null) {
					TTree tree = ((MainUI) AbstractMainUI.getInstance()).getMainTreePane().getMainTree();
					if (tree != null) {
						SwingUtilities.updateComponentTreeUI(tree);
					}
				}
			}

			if (WaitingUI.getInstance() != null) {
				SwingUtilities.updateComponentTreeUI(WaitingUI.getInstance());
			}
		}
	}

	/**
	 * One shared listener: each resize of the container it sits on repacks the tables found inside
	 * it; setupWindow and the maximized tab pane add it.
	 */
	private static ComponentAdapter	packTableListener	= new ComponentAdapter() {
		@Override
		public void componentResized(ComponentEvent e) {
			Component component = e.getComponent();
			if (component instanceof Container) {
				WindowUtil.packTable((Container) component);
			}
		}
	};

	/**
	 * Calc the window bounds where to show in center
	 */
	public static void setWindowBounds(Window window, int widthgap, int heightgap) {
		Toolkit kit = Toolkit.getDefaultToolkit();
		// The usable area is the default screen size minus the insets of the window's own graphics
		// configuration.
		GraphicsConfiguration config = window.getGraphicsConfiguration();
		Insets insets = kit.getScreenInsets(config);

		Dimension screenSize = kit.getScreenSize();
		int screenWidth = screenSize.width - insets.left - insets.right;
		int screenHeight = screenSize.height - insets.top - insets.bottom;

		// Each gap is taken off both sides, so a gap over half the usable width or height leaves a
		// zero or negative size.
		screenWidth = screenWidth - widthgap * 2;
		screenHeight = screenHeight - heightgap * 2;

		window.setSize(screenWidth, screenHeight);

		// The window is centered in the usable screen area, so it sits one gap in from each side,
		// with the screen insets added. For a 1920x1080 screen, a 40 pixel bottom inset and gaps of
		// 50 and 30, the size is 1820x980 at (50,30).
		int x = (screenWidth + widthgap * 2 - window.getWidth()) / 2;
		int y = (screenHeight + heightgap * 2 - window.getHeight()) / 2;
		x = x + insets.left;
		y = y + insets.top;

		window.setLocation(x, y);
	}

	/**
	 * Recursive walk that stops at components flagged with NOTSETUP and at JDatePicker, whose
	 * children are left as they are. Split panes get a 2 pixel divider, and scroll panes lose
	 * their border and get an opaque grey label in the upper right corner; every child of any
	 * other Container is visited too.
	 */
	public static void setupComponentUI(Component component) {
		if (component instanceof JComponent) {
			if (((JComponent) component).getClientProperty(NOTSETUP) instanceof Boolean) {
				Boolean b = (Boolean) ((JComponent) component).getClientProperty(NOTSETUP);
				// The check compares references, so only the cached Boolean.TRUE instance stops
				// the walk.
				if (b == Boolean.TRUE) {
					return;
				}
			}
		}
		if (component instanceof JDatePicker) {
			return;
		}
		if (component instanceof JComboBox) {
			JComboBox cb = (JComboBox) component;
		}
		if (component instanceof JTextField) {
			if (!(component instanceof HtmlStyleTextField)) {
				JTextField txt = (JTextField) component;
				if (txt.getPreferredSize() != null && txt.getPreferredSize().width == 0) {
				}
			}
		}
		if (component instanceof JSpinner) {
			JSpinner spinner = (JSpinner) component;
		}
		if (component instanceof JSplitPane) {
			JSplitPane split = (JSplitPane) component;
			split.setDividerSize(2);
		}
		if (component instanceof JScrollPane) {
			JScrollPane scroll = (JScrollPane) component;
			// A new corner label is made per scroll pane, as a Swing component can have only one
			// parent.
			JLabel lbCorner = new JLabel();
			lbCorner.setOpaque(true);
			lbCorner.setBackground(new Color(226, 228, 229));
			scroll.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			scroll.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, lbCorner);
		}

		if (component instanceof Container) {
			Container jc = (Container) component;
			int count = jc.getComponentCount();
			for (int i = 0; i < count; i++) {
				Component c = jc.getComponent(i);
				setupComponentUI(c);
			}
		}

	}

	public static void setImageIcon() {
	}

	/**
	 * Calc the window bounds where to show in center
	 */
	public static void setupWindow(Component component) {
		// The main UI keeps its own size and place. Any other window is shrunk to fit the usable
		// area and centred: a 1000x2000 window on a 1920x1080 screen with a 40 pixel bottom inset
		// becomes 1000x1040 at (460,0).
		Window window = ClientUtil.getWindowForComponent(component);
		if (window != null && !(window instanceof AbstractMainUI)) {
			Toolkit kit = Toolkit.getDefaultToolkit();
			GraphicsConfiguration config = window.getGraphicsConfiguration();
			Insets insets = kit.getScreenInsets(config);

			Dimension screenSize = kit.getScreenSize();
			Dimension size = window.getSize();

			int screenX = screenSize.width - insets.left - insets.right;
			int screenY = screenSize.height - insets.top - insets.bottom;

			// Windows that already fit keep their size; only oversize dimensions are cut down.
			size.width = (size.width > screenX) ? screenX : size.width;
			size.height = (size.height > screenY) ? screenY : size.height;
			window.setSize(size);

			int x = (screenX - size.width) / 2;
			int y = (screenY - size.height) / 2;
			x = x + insets.left;
			y = y + insets.top;

			window.setLocation(x, y);
					
		}
		
		// set compenent ui
		JComponent jcomponent;
		// Chooses the tree to style: the component itself if it is a JComponent, or the content
		// pane of a JFrame or JDialog; any other component is only positioned.
		if (component instanceof JComponent) {
			jcomponent = (JComponent) component;
		}
		else if (component instanceof JFrame && ((JFrame) component).getContentPane() instanceof JComponent) {
			jcomponent = (JComponent) ((JFrame) component).getContentPane();
		}
		else if (component instanceof JDialog && ((JDialog) component).getContentPane() instanceof JComponent) {
			jcomponent = (JComponent) ((JDialog) component).getContentPane();
		}
		else {
			jcomponent = null;
		}
		if (jcomponent != null) {
			// setupComponentUI gets the original component, so for a frame or dialog it walks from
			// the window itself, while the later steps start at the content pane.
			setupComponentUI(component);

			WindowUtil.setBackground(jcomponent);

			// install double click action on tabbed pane
			WindowUtil.installTabDoubleClickMaxmum(jcomponent);

			// set text field style
			WindowUtil.setTextFieldBorder(jcomponent);

			WindowUtil.setTextFocuseAction(jcomponent);

			// install table packer when window display
			if (jcomponent instanceof Container) {
				jcomponent.addComponentListener(packTableListener);
			}

			jcomponent.putClientProperty("BB2.SetUp", Boolean.TRUE);
		}
	}

	/**
	 * Shared by every split pane given to packTableInSplitPane; on a divider move it repacks the
	 * tables in both sides, reading left and right or top and bottom by the split orientation.
	 */
	private static PropertyChangeListener	PACK_TABLE_IN_SPLITPANE_LISTENER	= new PropertyChangeListener() {

																					@Override
																					public void propertyChange(PropertyChangeEvent evt) {
																						if (evt.getSource() instanceof JSplitPane) {
																							JSplitPane split = (JSplitPane) evt.getSource();
																							if (split.getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
																								if (split.getLeftComponent() instanceof Container) {
																									WindowUtil.packTable((Container) split.getLeftComponent());
																								}
																								if (split.getRightComponent() instanceof Container) {
																									WindowUtil.packTable((Container) split.getRightComponent());
																								}
																							} else {
																								if (split.getTopComponent() instanceof Container) {
																									WindowUtil.packTable((Container) split.getTopComponent());
																								}
																								if (split.getBottomComponent() instanceof Container) {
																									WindowUtil.packTable((Container) split.getBottomComponent());
																								}
																							}
																						}
																					}
																				};

	/**
	 * make table column width adjust when splitpane divider position changed
	 */
	public static void packTableInSplitPane(JSplitPane splitPane) {
		// Bound to the divider location property only, so other property changes never repack.
		splitPane.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, PACK_TABLE_IN_SPLITPANE_LISTENER);
	}

	public static String getWindowTitle(ClientUI window) {
		// A null title becomes empty. One trailing period is removed when the title is longer than
		// one character: "Settings." gives "Settings" and "Edit..." gives "Edit..". The suffix
		// from StringUtil is then appended.
		String title = window.getTitle();
		if (title == null) title = "";
		title = title.trim();
		if (title.length() > 1 && title.charAt(title.length() - 1) == '.') {
			title = title.substring(0, title.lastIndexOf('.'));
		}
		return title + StringUtil.getCompanyNameForFrameTitle();
	}

	/**
	 * Applies the colours stored under the "Color" client property, as set by setBackgroundColor,
	 * and descends only into children of the listed types.
	 */
	public static void setBackground(JComponent c) {
		if (c.getClientProperty("Color") instanceof Color) {
			c.setBackground((Color) c.getClientProperty("Color"));
		}
		if (c.getComponentCount() > 0) {
			for (int i = 0; i < c.getComponentCount(); i++) {
				Component child = c.getComponent(i);
				// A panel under a coloured parent is made opaque so it paints its own background
				// instead of letting the parent show through.
				if (child instanceof JPanel && c.getClientProperty("Color") instanceof Color) {
					JPanel tempJp = (JPanel) child;
					tempJp.setOpaque(true);
				}

				// Only these types are recoloured and descended into; a child of any other type is
				// skipped together with its subtree.
				if (child instanceof JPanel || child instanceof JLabel || child instanceof JScrollPane || child instanceof JViewport || child instanceof JTree || child instanceof JTabbedPane || child instanceof BooleanTextField || child instanceof JTextAreaLabel || child instanceof BooleanTextField || child instanceof JRadioButton || child instanceof JSplitPane || child instanceof JComboBox || child instanceof AbstractButton || child instanceof JTextComponent || child instanceof JPasswordField || child instanceof NumberDisplayTextField || child instanceof JCheckBox) {
					JComponent component = (JComponent) child;
					if (component.getClientProperty("Color") instanceof Color) {
						component.setBackground((Color) component.getClientProperty("Color"));
					}
					if (child instanceof JTextComponent) {
						JTextComponent txtComponent = (JTextComponent) child;
						if (!txtComponent.isEditable()) {
							// Order matters: read-only text is first made transparent, then any
							// stored colour forces it opaque again, so coloured read-only text
							// still shows its colour.
							txtComponent.setOpaque(false);
						}
						if (component.getClientProperty("Color") != null) txtComponent.setOpaque(true);
					}
					if (child instanceof JComboBox) {
						JComboBox box = (JComboBox) child;
						if (!box.isEnabled()) {
							// Disabled combo boxes get FreeMetalComboBoxUI in place of their
							// current UI.
							box.setUI(new FreeMetalComboBoxUI());
						}
					}
					setBackground(component);
				}
			}
		}
	}

	public static void setBackgroundColor(JComponent component, Color color) {
		// Only components that have children receive the property, so a childless label or button
		// gets none. Text fields are not marked, and combo boxes and tabbed panes are neither
		// marked nor descended into. For a panel holding a label and a sub-panel with a button,
		// the panel and the sub-panel are marked.
		if (component != null && component.getComponentCount() > 0) {
			if (!(component instanceof JTextField)) {
				component.putClientProperty("Color", color);
			}
			for (int i = 0; i < component.getComponentCount(); i++) {
				Component child = component.getComponent(i);
				if (child instanceof JComponent && !(child instanceof JComboBox) && !(child instanceof JTabbedPane)) {
					setBackgroundColor((JComponent) child, color);
				}
			}
		}
	}

	public static void setTextFieldBorder(JComponent c) {
		if (c.getClientProperty(NOTSETUP) instanceof Boolean) {
			Boolean b = (Boolean) c.getClientProperty(NOTSETUP);
			if (b == Boolean.TRUE) {
				return;
			}
		}
		// Paging navigators and spinners are skipped whole. Combo boxes are tested before the
		// general JComponent branch, so they never get highlight styling; only their text editor
		// gets the popup menu.
		if (c != null && c.getComponentCount() > 0) {
			for (int i = 0; i < c.getComponentCount(); i++) {
				Component child = c.getComponent(i);
				if (child instanceof PagingNavigatorPane || child instanceof JSpinner) {
					continue;
				} else if (child instanceof JComboBox) {
					JComboBox comboBox = (JComboBox) child;
					for (int j = 0; j < comboBox.getComponentCount(); j++) {
						if (comboBox.getComponent(j) instanceof JTextComponent) {
							addStringPopupMenu((JTextComponent) ((JComboBox) child).getComponent(j));
						}
					}
				}
				// deal with highlight
				else if (child instanceof JComponent) {
					JComponent component = (JComponent) child;
					// Components that ClientUtil reports as highlighted get the highlight styling
					// and nothing else from this walk.
					if (ClientUtil.isHighlightComponent(component)) {
						setupHighlightComponent(component);
					} else if (child instanceof JTextField) {
						JTextField text = (JTextField) child;

						// A "Font" client property keeps a custom font from being replaced with
						// the plain 12 point font.
						if (text.getClientProperty("Font") == null) {
							text.setFont(FreeUtil.getFont12Plain());
						}
						// Read-only fields get the underline border, except HtmlStyleTextField,
						// which has its border removed; editable fields get the normal underline
						// border.
						if (!text.isEditable()) {
							if (text.getBorder() != FreeUnderlineBorder.INSTANCE && !(text instanceof HtmlStyleTextField)) {
								text.setBorder(FreeUnderlineBorder.INSTANCE);
							} else if (text instanceof HtmlStyleTextField) {
								text.setBorder(null);
							}
						} else {
							text.setBorder(UnderlineBorder.INSTANCE_NORMAL);
						}
						((JTextComponent) child).addPropertyChangeListener(new PropertyChangeListener() {
							@Override
							public void propertyChange(PropertyChangeEvent evt) {
								if ("editable".equalsIgnoreCase(evt.getPropertyName())) {
									if (!((JTextComponent) child).isEditable()) ((JTextComponent) child).setBackground(ClientUtil.darker(FreeUtil.ALL_UI_BACKGROUD_COLOR, 0.99));
									else {
										((JTextComponent) child).setBackground(Color.white);
										((JTextComponent) child).setOpaque(true);
									}
								}
							}
						});
						addStringPopupMenu(text);

					} else if (child instanceof JTextComponent) {
						addStringPopupMenu((JTextComponent) child);
						// JTextAreaLabel and JEditorPane, which includes JTextPane, keep their
						// font, background and border and only get the popup menu.
						if (!(child instanceof JTextAreaLabel) && !(child instanceof JEditorPane)) {
							((JTextComponent) child).setFont(FreeUtil.getFont12Plain());
							if (!((JTextComponent) child).isEditable()) ((JTextComponent) child).setBackground(ClientUtil.darker(FreeUtil.ALL_UI_BACKGROUD_COLOR, 0.99));
							else
								((JTextComponent) child).setBackground(Color.white);
							// Text inside a list UI keeps its border. Elsewhere a gray line border
							// is set, unless the border is UnderlineBorder.INSTANCE, in which case
							// the background becomes the common UI colour.
							if (!(ClientUtil.getClientUIForComponent(child) instanceof AbstractListUI)) {
								if (!UnderlineBorder.INSTANCE.equals(((JTextComponent) child).getBorder())) ((JTextComponent) child).setBorder(BorderFactory.createLineBorder(Color.gray));
								else
									((JTextComponent) child).setBackground(FreeUtil.ALL_UI_BACKGROUD_COLOR);
							}
							((JTextComponent) child).addPropertyChangeListener(new PropertyChangeListener() {
								@Override
								public void propertyChange(PropertyChangeEvent evt) {
									if ("editable".equalsIgnoreCase(evt.getPropertyName())) {
										if (!((JTextComponent) child).isEditable()) ((JTextComponent) child).setBackground(ClientUtil.darker(FreeUtil.ALL_UI_BACKGROUD_COLOR, 0.99));
										else {
											((JTextComponent) child).setBackground(Color.white);
											((JTextComponent) child).setOpaque(true);
										}
									}
								}
							});
						}
					} else {
						// Any other component is treated as a container and walked in turn.
						setTextFieldBorder((JComponent) child);
					}
				}
			}
		}
	}

	public static void installTabDoubleClickMaxmum(JComponent c) {
		if (c.getClientProperty(NOTSETUP) instanceof Boolean) {
			Boolean b = (Boolean) c.getClientProperty(NOTSETUP);
			if (b == Boolean.TRUE) {
				return;
			}
		}
		// The walk stops at the first tabbed pane on each branch, so tabbed panes nested in its
		// tabs get no listener.
		if (c instanceof JTabbedPane) {
			final JTabbedPane thisTab = (JTabbedPane) c;
			thisTab.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(MouseEvent e) {
					// A double click moves all tabs into a new tabbed pane that fills the window;
					// a double click on that pane moves them back.
					if (e.getClickCount() > 1 && thisTab.getTabCount() > 0) {
						final ClientUI clientUI = ClientUtil.getClientUIForComponent(thisTab);
						if (clientUI == null) {
							return;
						}
						// Works only for a window laid out by BorderLayout; with any other layout
						// the click does nothing.
						LayoutManager oldLayoutManager = clientUI.getLayout();
						if (oldLayoutManager instanceof BorderLayout) {
							// These slots are captured before removeAll so the restore listener
							// can put them back in place.
							final Component southComponent = ((BorderLayout) oldLayoutManager).getLayoutComponent(clientUI, BorderLayout.SOUTH);
							final Component centerComponent = ((BorderLayout) oldLayoutManager).getLayoutComponent(clientUI, BorderLayout.CENTER);
							final Component northComponent = ((BorderLayout) oldLayoutManager).getLayoutComponent(clientUI, BorderLayout.NORTH);

							int selectIndex = thisTab.getSelectedIndex();

							final JTabbedPane maximizedTab = new JTabbedPane();
							maximizedTab.addComponentListener(packTableListener);

							// Tabs are taken one by one from index 0 with title, icon, component
							// and tip; each is removed before being added, as a component can sit
							// in only one tabbed pane.
							while (thisTab.getTabCount() > 0) {
								String title = thisTab.getTitleAt(0);
								Icon icon = thisTab.getIconAt(0);
								Component component = thisTab.getComponentAt(0);
								String tip = thisTab.getToolTipTextAt(0);

								thisTab.removeTabAt(0);
								maximizedTab.addTab(title, icon, component, tip);
							}
							// The selected index is set after all tabs are moved, so it refers to
							// the same tab as before.
							maximizedTab.setSelectedIndex(selectIndex);
							maximizedTab.setTabLayoutPolicy(thisTab.getTabLayoutPolicy());
							maximizedTab.setTabPlacement(thisTab.getTabPlacement());

							ButtonPane buttonPane = findButtonPane(clientUI);
							// The bottom padding is dropped when a button pane will sit directly
							// below.
							maximizedTab.setBorder(BorderFactory.createEmptyBorder(10, 10, buttonPane == null ? 10 : 0, 10));

							clientUI.removeAll();
							clientUI.add(maximizedTab);
							if (buttonPane != null) {
								// When the button pane is wrapped in a FreeUpdateButtonPane, the
								// wrapper is moved so it stays whole.
								if (buttonPane.getParent() instanceof FreeUpdateButtonPane)
									clientUI.add(buttonPane.getParent(), BorderLayout.SOUTH);
								else
									clientUI.add(buttonPane, BorderLayout.SOUTH);
							}
							maximizedTab.revalidate();

							maximizedTab.addMouseListener(new MouseAdapter() {
								@Override
								public void mouseClicked(MouseEvent e) {
									if (e.getClickCount() > 1) {
										// Restores the saved slots, which still hold the original
										// tabbed pane, then moves the tabs back into it.
										clientUI.removeAll();
										if (southComponent != null) {
											clientUI.add(southComponent, BorderLayout.SOUTH);
										}
										if (centerComponent != null) {
											clientUI.add(centerComponent);
										}
										if (northComponent != null) {
											clientUI.add(northComponent, BorderLayout.NORTH);
										}
										clientUI.repaint();

										while (maximizedTab.getTabCount() > 0) {
											String title = maximizedTab.getTitleAt(0);
											Icon icon = maximizedTab.getIconAt(0);
											Component component = maximizedTab.getComponentAt(0);
											String tip = maximizedTab.getToolTipTextAt(0);

											maximizedTab.removeTabAt(0);
											thisTab.addTab(title, icon, component, tip);
										}
										// Uses the index saved when maximizing, so a different
										// selection made in the maximized view is not carried
										// back.
										thisTab.setSelectedIndex(selectIndex);
									}
								}
							});
						}
					}
				}
			});
		} else if (c instanceof Container) {
			for (int i = 0; i < c.getComponentCount(); i++) {
				Component child = c.getComponent(i);
				if (child instanceof JComponent) {
					installTabDoubleClickMaxmum((JComponent) child);
				}
			}
		}
	}

	/**
	 * Applies the ColorStore highlight colours, a bold form of the current font, 2 pixel side
	 * padding and opacity; editable text then swaps the padding for a 1 pixel warning-colour line
	 * border.
	 */
	private static void setupHighlightComponent(JComponent component) {
		Color backgroundColor = ColorStore.BACKGROUND_HIGHLIGHT_FIELD;
		Color textcolor = ColorStore.FOREGROUND_HIGHLIGHT_FIELD;

		component.setBackground(backgroundColor);
		component.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
		component.setFont(component.getFont().deriveFont(Font.BOLD));
		component.setForeground(textcolor);
		component.setOpaque(true);

		if (component instanceof JTextComponent) {
			JTextComponent text = (JTextComponent) component;
			addStringPopupMenu(text);
			if (text.isEditable()) {
				text.setBorder(BorderFactory.createLineBorder(ColorStore.BACKGROUND_WARNING_FIELD, 1));
			}
		}
	}

	/**
	 * One shared listener: releasing the right button over a text component shows that component's
	 * TextComponentPopuMenu at the click point.
	 */
	private static MouseListener	TextPopuMenuListener	= new MouseAdapter() {
																@Override
																public void mouseReleased(MouseEvent e) {
																	if (e.getButton() == MouseEvent.BUTTON3 && e.getSource() instanceof JTextComponent) {
																		JTextComponent text = (JTextComponent) e.getSource();
																		TextComponentPopuMenu.getInstance(text).show(text, e.getX(), e.getY());
																	}
																}
															};

	public static void addStringPopupMenu(JTextComponent text) {
		// Password fields never get the popup menu.
		if (text instanceof JPasswordField) {
			return;
		}
		text.addMouseListener(TextPopuMenuListener);
	}

	public static void setTextFocuseAction(JComponent pane) {

		// Adds select-on-focus to editable text components only. SearchActionPane children are
		// skipped with their subtree, and text components are not descended into.
		if (pane != null && pane.getComponentCount() > 0) {
			for (int i = 0; i < pane.getComponentCount(); i++) {
				Component child = pane.getComponent(i);
				if (child instanceof SearchActionPane) {
					// search action panes are skipped
				} else if (child instanceof JTextComponent) {
					JTextComponent text = (JTextComponent) child;
					if (text.isEditable()) {
						addSelectAllOnFocusListener(text);
					}
				} else if (child instanceof JComponent) {
					setTextFocuseAction((JComponent) child);
				}
			}
		}
	}

	private final static FocusListener	SelectAllOnFocusListener	= new FocusAdapter() {
																		@Override
																		public void focusGained(FocusEvent e) {
																			Object source = e.getSource();
																			// Only JTextField sources are selected, and a
																			// temporary focus change does not select.
																			if (source instanceof JTextField && !e.isTemporary()) {
																				((JTextField) source).selectAll();
																			}
																		}
																	};

	public static void addSelectAllOnFocusListener(JTextComponent textField) {
		if (textField == null) {
			return;
		}
		// Text editors inside combo boxes are left out.
		if (!(textField.getParent() instanceof JComboBox)) {
			textField.addFocusListener(SelectAllOnFocusListener);
		}
	}

	/**
	 * double click to display fully content of the textField
	 */
	private static MouseListener	TextDoubleClickListener	= new MouseAdapter() {
																@Override
																public void mouseClicked(MouseEvent e) {
																	if (!(e.getSource() instanceof JTextComponent)) {
																		return;
																	}
																	JTextComponent textComponent = ((JTextComponent) e.getSource());
																	if (e.getClickCount() > 1) {
																		// if text is "" do not pop up ui
																		if (!(textComponent.getText().trim()).equals("")) {
																			// Opens the full text through CommonUI.showTextArea;
																			// empty or whitespace-only text shows nothing.
																			CommonUI.showTextArea(textComponent, textComponent.getText());
																		}

																	}
																}
															};

	public static void setTextAreaAction(JComponent c) {
		if (c != null && c.getComponentCount() > 0) {
			for (int i = 0; i < c.getComponentCount(); i++) {
				Component child = c.getComponent(i);
				if ((child instanceof JTextArea) || (child instanceof JTextPane)) {
					JTextComponent text = (JTextComponent) child;
					// State is read once here: only text that is read-only and enabled at this
					// point gets the listener, and later changes neither add nor remove it.
					if (!text.isEditable() && text.isEnabled() && !(text instanceof JTextAreaWithoutDoubleClickAction)) {
						text.addMouseListener(TextDoubleClickListener);
					}
				} else if (child instanceof JComponent) {
					setTextAreaAction((JComponent) child);
				}
			}
		}
	}

	/**
	 * Depth-first search that packs tables. Among one container's direct children the scan stops
	 * at the first table found, so later sibling tables are not packed; for a panel holding a
	 * scroll pane with table A, then table B, then table C, A and B are packed and C is not.
	 */
	public static void packTable(Container container) {
		Component[] components = container.getComponents();
		if ((components == null) || (components.length == 0)) {
			return;
		}
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof HyperTable) {
				((HyperTable) components[i]).packColumns();
				((HyperTable) components[i]).repaint();
				break;
			} else if (components[i] instanceof HyperElementTable) {
				HyperElementTable table = (HyperElementTable) components[i];
				// This table type is only repacked when it reports a width change, but the scan
				// still stops at it.
				if (table.isWidthChanged()) {
					table.packColumns();
					table.repaint();
				}
				break;
			} else if (components[i] instanceof HyperTTreeTable) {
				((HyperTTreeTable) components[i]).packColumns();
				((HyperTTreeTable) components[i]).repaint();
				break;
			} else if (components[i] instanceof Container) {
				packTable((Container) components[i]);
			}
		}
	}

	/**
	 * Passes each wheel event on to the parent of the component it reached, so an enclosing
	 * container also receives it; with no parent the event is ignored.
	 */
	private static MouseWheelListener	ScrollPaneNoMouseWheelListener	= new MouseWheelListener() {
																			@Override
																			public void mouseWheelMoved(MouseWheelEvent e) {
																				if (e.getComponent().getParent() != null) {
																					e.getComponent().getParent().dispatchEvent(e);
																				}
																			}
																		};

	/**
	 * use this method to avoid unwanted scroll bar scrolling when scrolling the whole dialog
	 */
	public static void setScrollPaneNoMouseWheel(JComponent c) {
		if (c != null && c.getComponentCount() > 0) {
			for (int i = 0; i < c.getComponentCount(); i++) {
				Component child = c.getComponent(i);
				// Scroll panes are not descended into, so scroll panes nested inside them get no
				// listener.
				if (child instanceof JScrollPane) {
					JScrollPane scroll = (JScrollPane) child;
					scroll.addMouseWheelListener(ScrollPaneNoMouseWheelListener);
				} else if (child instanceof JComponent) {
					setScrollPaneNoMouseWheel((JComponent) child);
				}
			}
		}
	}

	/**
	 * Places the header above the table in a BorderLayout panel so the header shows without a
	 * scroll pane; adding them takes both out of any previous parent.
	 */
	public static JPanel getPanelfromTable(JTable table) {
		final JPanel returnPane = new JPanel();
		returnPane.setLayout(new BorderLayout());
		returnPane.add(table.getTableHeader(), BorderLayout.NORTH);
		returnPane.add(table);

		return returnPane;
	}

	/**
	 * The header height becomes the tallest preferred height among the header renderer components,
	 * using a column's own renderer over the default one; with no columns the height is 0.
	 */
	public static void packTableHeaderHeight(JTable table) {
		if (table.getTableHeader() == null) return;
		int height = 0;
		TableCellRenderer defaultHeaderRenderer = table.getTableHeader().getDefaultRenderer();
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn column = table.getColumnModel().getColumn(i);
			TableCellRenderer headerRenderer = column.getHeaderRenderer();
			if (headerRenderer == null) headerRenderer = defaultHeaderRenderer;
			Object value = column.getHeaderValue();
			// Row -1 asks the renderer for a header cell.
			Component c = headerRenderer.getTableCellRendererComponent(table, value, false, false, -1, i);
			height = Math.max(c.getPreferredSize().height, height);
		}
		table.getTableHeader().setPreferredSize(new Dimension(0, height));
	}

	/**
	 * Only JTextField gets these listeners, and unlike setTextFocuseAction the field's editable
	 * state is not checked.
	 */
	public static void addSelectAllAndPopuMenu(Component c) {
		if (c instanceof JTextField) {
			JTextField component = (JTextField) c;
			addStringPopupMenu(component);
			component.addFocusListener(SelectAllOnFocusListener);
		}
	}

	public static void setRequestFocus(final JComponent component) {
		// Queued on the event dispatch thread, so the request runs after events already queued.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				component.requestFocus();
			}
		});
	}

	/**
	 * Refresh the UI later
	 * 
	 * @param ui
	 * @param action
	 */
	public static void refreshLater(Component ui, RefreshAction action) {
		// Delegates at once; nothing is deferred beyond what invokeRefresh does.
		invokeRefresh(ui, action);
	}

	/**
	 * Clicks the window's refresh button and runs the action once the window is notified; without a refresh button the
	 * action runs directly.
	 * 
	 * @param ui
	 * @param action
	 */
	public static void invokeRefresh(Component ui, RefreshAction action) {
		// A null window makes findRefreshButton return null, so the action then runs directly.
		final ClientUI win = ClientUtil.getClientUIForComponent(ui);
		JButton refreshButton = findRefreshButton(win);
		if (refreshButton != null) {
			final CountDownLatch started = new CountDownLatch(1);
			Thread thread = new Thread() {
				@Override
				public void run() {
					// The waiter holds the window's monitor before counting down and releases it
					// inside wait(), so whatever ends the refresh must call notify on this same
					// ClientUI object; the action then runs on the event dispatch thread.
					synchronized (win) {
						started.countDown();
						try {
							long start = System.currentTimeMillis();
							win.wait();
							long end = System.currentTimeMillis() - start;
							// The wait has no timeout; a message is only printed when the notify
							// came 60000 ms or more after waiting began.
							if (end >= 1 * 60 * 1000) {
								System.out.println("Refresh Failed");
							}
						} catch (Exception e) {
							ClientUtil.showException(e);
						}
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								if (action != null) {
									action.actionPerformed();
								}
							}
						});
					}
				}
			};
			// The click waits until the waiter holds the window's lock, so the notify that ends the
			// refresh cannot come before the waiter calls wait().
			thread.start();
			try {
				// The caller blocks until the waiter holds the window's lock.
				started.await();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// doClick runs the button's action listeners on the calling thread before returning.
			refreshButton.doClick();
		} else if (action != null) {
			action.actionPerformed();
		}
	}

	public static ButtonPane findButtonPane(Container parent) {
		// Depth-first in component order, returning the first match; the argument itself is
		// returned when it is a ButtonPane.
		if (parent == null) {
			return null;
		}

		if (parent instanceof ButtonPane) {
			return (ButtonPane) parent;
		}
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component child = parent.getComponent(i);
			if (child instanceof ButtonPane) {
				return (ButtonPane) child;
			}
			if (child instanceof Container) {
				ButtonPane result = findButtonPane((Container) child);
				if (result != null) {
					return result;
				}
			}
		}
		return null;
	}

	public static JButton findRefreshButton(Container parent) {
		if (parent == null) {
			return null;
		}

		// A list UI answers through its operation pane, and no search is made.
		if (parent instanceof AbstractListUI) return ((AbstractListUI) parent).getOperationPane().getRefreshButton();

		if (parent instanceof RefreshButton) {
			return (RefreshButton) parent;
		}
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component child = parent.getComponent(i);
			if (child instanceof RefreshButton) {
				return (RefreshButton) child;
			}
			if (child instanceof Container) {
				JButton result = findRefreshButton((Container) child);
				if (result != null) {
					return result;
				}
			}
		}
		return null;
	}

	public static JButton findHelphButton(Container parent) {
		if (parent == null) {
			return null;
		}

		// A ButtonPane answers with its own help button, even null, and its children are not
		// searched.
		if (parent instanceof ButtonPane) {
			return ((ButtonPane) parent).getHelpButton();
		}

		if (parent instanceof HelpButton) {
			return (HelpButton) parent;
		}
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component child = parent.getComponent(i);
			if (child instanceof HelpButton) {
				return (HelpButton) child;
			}
			if (child instanceof Container) {
				JButton result = findHelphButton((Container) child);
				if (result != null) {
					return result;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the column whose border lies within 3 pixels of p, or null. With 100 pixel columns,
	 * x=198 falls in column 1 (100 to 199), outside its shrunk span 103 to 196 and past its
	 * midpoint 150, so column 1 is returned; x=101 gives column 0, and x=2 gives index -1 and so
	 * null.
	 */
	public static TableColumn getResizingColumn(JTableHeader header, Point p) {
		if (header == null) {
			return null;
		}
		int column = header.columnAtPoint(p);
		if (column == -1) {
			return null;
		}

		Rectangle r = header.getHeaderRect(column);
		r.grow(-3, 0);
		if (r.contains(p)) {
			return null;
		}

		int midPoint = r.x + r.width / 2;

		int columnIndex;
		// In right-to-left headers the column order runs the other way, so the side of the
		// midpoint maps to the opposite neighbour.
		if (header.getComponentOrientation().isLeftToRight()) {
			columnIndex = (p.x < midPoint) ? column - 1 : column;
		} else {
			columnIndex = (p.x < midPoint) ? column : column - 1;
		}

		if (columnIndex == -1) {
			return null;
		}

		return header.getColumnModel().getColumn(columnIndex);
	}

	/**
	 * Opens the selection UI over the given window; cutMode is passed through unchanged.
	 */
	public static void captureWindow(Window parent, boolean cutMode) {
		WindowSelectionUI ui = new WindowSelectionUI(parent, cutMode);
		ui.setVisible(true);
	}

	public static Cursor createCursor(ImageIcon icon, int x, int y) {
		// The image takes the platform's preferred cursor size with the icon drawn at its top
		// left, so a larger icon is clipped; x and y become the hotspot.
		Dimension cursorSize = Toolkit.getDefaultToolkit().getBestCursorSize(icon.getIconWidth(), icon.getIconHeight());
		BufferedImage bi = new BufferedImage(cursorSize.width, cursorSize.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = bi.createGraphics();
		g2d.drawImage(icon.getImage(), 0, 0, null);
		g2d.dispose();
		return Toolkit.getDefaultToolkit().createCustomCursor(bi, new Point(x, y), "");
	}

	/**
	 * @param component
	 */
	public static void setComponentVisableInScrollPane(Component component) {
		setComponentVisableInScrollPane(null, component);
	}

	/**
	 * @param scroll
	 * @param component
	 */
	public static void setComponentVisableInScrollPane(JScrollPane scroll, Component component) {
		// A null component or a scroll pane itself is ignored.
		if (component == null || component instanceof JScrollPane) {
			return;
		}
		Component parent = component;
		// y starts at half the component's height and adds the y of the component and each
		// ancestor up to the scroll pane; a 20 pixel field at y 40 in a panel at y 0 gives
		// 10+40+0, plus the y of any further ancestors.
		int y = component.getHeight() / 2;
		// Without a scroll pane the nearest enclosing one scrolls to a rectangle of the
		// component's size; with one, a zero-size rectangle at that point is used, and nothing
		// scrolls if the given pane is not an ancestor.
		if (scroll == null) {
			while (parent != null) {
				if (parent instanceof JScrollPane) {
					JScrollPane scrollPane = (JScrollPane) parent;
					scrollPane.getViewport().scrollRectToVisible(new Rectangle(0, y, component.getWidth(), component.getHeight()));
					return;
				}
				y += parent.getY();
				parent = parent.getParent();
			}
		} else {
			while (parent != null) {
				if (parent == scroll) {
					scroll.getViewport().scrollRectToVisible(new Rectangle(0, y, 0, 0));
					break;
				}
				y += parent.getY();
				parent = parent.getParent();
			}
		}
	}

	/**
	 * @param c
	 */
	public static void setFocusOnFirstTextComponent(Container c) {
		// The search already requests focus on the text it finds, and setRequestFocus asks again
		// after queued events.
		JTextComponent text = getFirstTextComponent(c);
		if (text != null) {
			setRequestFocus(text);
		}
	}

	/**
	 * @param c
	 */
	private static JTextComponent getFirstTextComponent(Container c) {
		// Depth-first in component order; the first text component is taken whatever its editable
		// or visible state.
		if (c.getComponentCount() == 0) {
			return null;
		}

		for (int i = 0; i < c.getComponentCount(); i++) {
			Component child = c.getComponent(i);
			if (child instanceof JTextComponent) {
				child.requestFocus();
				return (JTextComponent) child;
			}
			if (child instanceof Container) {
				JTextComponent result = getFirstTextComponent((Container) child);
				if (result != null) {
					return result;
				}
			}
		}

		return null;
	}

	public static void setEditable(JComponent c, boolean editable) {
		// Text components get their editable flag, combo boxes, check boxes and radio buttons
		// their enabled flag. Every JComponent child is then walked too, so a combo box's editor
		// text field also changes.
		if (c != null && c.getComponentCount() > 0) {
			for (int i = 0; i < c.getComponentCount(); i++) {
				Component child = c.getComponent(i);
				if (child instanceof JTextComponent) {
					((JTextComponent) child).setEditable(editable);
				}
				if (child instanceof JComboBox) {
					((JComboBox) child).setEnabled(editable);
				}
				if (child instanceof JCheckBox) {
					((JCheckBox) child).setEnabled(editable);
				}
				if (child instanceof JRadioButton) {
					((JRadioButton) child).setEnabled(editable);
				}
				if (child instanceof JComponent) {
					setEditable((JComponent) child, editable);
				}
			}
		}
	}

	public static Component findComponentInParent(Component c, Class type) {
		if (c == null || type == null) return null;
		// The search starts at the parent, so c itself never matches; the nearest matching
		// ancestor is returned, or null at the top of the tree.
		Component parent = c.getParent();
		while (parent != null) {
			// The check matches ancestors whose class is the given type or one of its subtypes.
			if (type.isAssignableFrom(parent.getClass())) return parent;
			parent = parent.getParent();
		}
		return null;
	}
}
