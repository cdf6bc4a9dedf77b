/*
 * Compares the methods declared by a box class with those of a GUI class side by side, and edits
 * the GUI class's source text so that collection return types match. The constructor reads the GUI
 * source from disk and builds two ModuleElementTable views. loadData must then fill them through
 * loadClass, which records each method's description and return type in boxMethods or guiMethods
 * and colors each row by warning level. fix and fixAll rewrite return types in the text area using
 * boxMethods, locateSourceCode highlights the chosen method in that text, and writeSouceCode saves
 * the text back to the same file it was read from. Checkbox-driven filters hide rows by modifier
 * or by warning color.
 */
package bb.gui.tools;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.Node;
import twaver.PopupMenuGenerator;
import twaver.TView;
import twaver.VisibleFilter;

public class ModulePane extends JPanel {
	
	private static final String path = "E:/workspace/bb2gui/src/";
	public static final String WARNING = "warning";
	public static final String METHOD = "method";
	public static final String RETURNTYPE = "returnType";
	/**
	 * Hides static methods while installed; every element must carry a Method under METHOD, which
	 * loadClass sets on every node.
	 */
	private final VisibleFilter staticFilter = new VisibleFilter() {
		public boolean isVisible(Element element) {
			Method method = (Method) element.getClientProperty(METHOD);
			return !Modifier.isStatic(method.getModifiers());
		}
	};
	/**
	 * Only a non-public method named getModuleName is hidden; every other method passes.
	 */
	private final VisibleFilter nonPublicFilter = new VisibleFilter() {
		public boolean isVisible(Element element) {
			Method method = (Method) element.getClientProperty(METHOD);
			return !method.getName().equals("getModuleName") || Modifier.isPublic(method.getModifiers());
		}
	};
	/**
	 * While installed, keeps only rows whose warning color is set and is not white, so methods
	 * that loadClass left uncolored and that match across the two classes disappear.
	 */
	private final VisibleFilter noColorFilter = new VisibleFilter() {
		public boolean isVisible(Element element) {
			Object color = element.getClientProperty(WARNING);
			return color != null && !color.equals(Color.white);
		}
	};
	/**
	 * Rows without a color stay visible; only green rows, whose return type already matches, are
	 * hidden.
	 */
	private final VisibleFilter hideGreenColorFilter = new VisibleFilter() {
		public boolean isVisible(Element element) {
			Object color = element.getClientProperty(WARNING);
			return color == null ? true : !color.equals(Color.green);
		}
	};
	private String module = null;
	private ModuleElementTable leftTable = new ModuleElementTable();
	private ModuleElementTable rightTable = new ModuleElementTable();
	private Class boxClass = null;
	private Class guiClass = null;
	/**
	 * Keyed by descriptions such as "find(String,int)" built in loadClass, with the shortened
	 * return type name as the value. It is filled from the left table and supplies the target type
	 * for fix and for the popup menu text.
	 */
	private Hashtable<String, String> boxMethods = new Hashtable();
	/**
	 * The same kind of map for the GUI class; loadData uses the two maps to mark methods that are
	 * missing on the other side.
	 */
	private Hashtable<String, String> guiMethods = new Hashtable();
	private JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	private JTextArea txtSource = new JTextArea();

	/**
	 * Throws if the GUI source file cannot be read, because readSourceCode runs here. The tables
	 * stay empty until loadData is called.
	 */
	public ModulePane(String module, Class boxClass, Class guiClass) throws Exception {
		this.module = module;
		this.boxClass = boxClass;
		this.guiClass = guiClass;
		setLayout(new BorderLayout());

		JPanel leftPane = new JPanel(new BorderLayout());
		leftPane.add(new JLabel(boxClass.getName()), BorderLayout.NORTH);
		leftPane.add(new JScrollPane(leftTable),BorderLayout.CENTER);
		split.setLeftComponent(leftPane);
		JPanel leftButtonPane = new JPanel(new GridLayout(2, 4));
		// Each checkbox starts selected, so all four filters are installed on both tables at
		// construction; the filter objects hold no state and are shared by both tables.
		leftButtonPane.add(createVisibleFilterCheckBox("Hide Static Methods", leftTable, staticFilter, true));
		leftButtonPane.add(createVisibleFilterCheckBox("Hide Non-Public Methods", leftTable, nonPublicFilter, true));
		leftButtonPane.add(createVisibleFilterCheckBox("Hide Green Color Methods", leftTable, hideGreenColorFilter, true));
		leftButtonPane.add(createVisibleFilterCheckBox("Hide No-Color Methods", leftTable, noColorFilter, true));
		leftPane.add(leftButtonPane, BorderLayout.SOUTH);
		
		JPanel rightPane = new JPanel(new BorderLayout());
		rightPane.add(new JLabel(guiClass.getName()), BorderLayout.NORTH);
		JSplitPane codeSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		codeSplit.setDividerLocation(400);
		codeSplit.setTopComponent(new JScrollPane(rightTable));
		// Reading the source here also turns the text area red when the source has no " implements
		// ".
		txtSource.setText(readSourceCode());
		codeSplit.setBottomComponent(new JScrollPane(txtSource));
		rightPane.add(codeSplit, BorderLayout.CENTER);
		JPanel rightButtonPane = new JPanel(new GridLayout(2, 4));
		rightButtonPane.add(createVisibleFilterCheckBox("Hide Static Methods", rightTable, staticFilter, true));
		rightButtonPane.add(createVisibleFilterCheckBox("Hide Non-Public Methods", rightTable, nonPublicFilter, true));
		rightButtonPane.add(createVisibleFilterCheckBox("Hide Green Color Methods", rightTable, hideGreenColorFilter, true));
		rightButtonPane.add(createVisibleFilterCheckBox("Hide No-Color Methods", rightTable, noColorFilter, true));
		
		JButton btnFix = new JButton("Fix in source code");
		btnFix.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				try {
					fixAll();
					CommonUI.showSuccess(ModulePane.this);
				} catch (Exception ex) {
					CommonUI.showException(ModulePane.this, ex);
				}
			}
		});
		rightButtonPane.add(btnFix);
		
		JButton btnWrite = new JButton("Save source code");
		btnWrite.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				try {
					writeSouceCode();
					CommonUI.showSuccess(ModulePane.this);
				} catch (Exception ex) {
					CommonUI.showException(ModulePane.this, ex);
				}
			}
		});
		rightButtonPane.add(btnWrite);

		rightPane.add(rightButtonPane, BorderLayout.SOUTH);
		split.setRightComponent(rightPane);
		add(split,BorderLayout.CENTER);
		
		// Repacking both tables whenever the left side resizes keeps column widths in step with
		// the divider.
		split.getLeftComponent().addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				leftTable.packAllColumns(true);
				rightTable.packAllColumns(true);
			}
		});
		rightTable.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
			public void selectionChanged(DataBoxSelectionEvent dataBoxSelectionEvent) {
				// Only a single selection is located in the source; any other selection clears the
				// text highlight.
				if (rightTable.getDataBox().getSelectionModel().size() == 1) {
					locateSourceCode();
				} else {
					txtSource.select(0, 0);
				}
			}
		});
		
		rightTable.setPopupMenuGenerator(new PopupMenuGenerator(){
			public JPopupMenu generate(TView tView, MouseEvent mouseEvent) {
				// The menu appears only for one selected red row, although fix also accepts orange
				// rows; returning null shows no menu.
				if (rightTable.getDataBox().getSelectionModel().size() == 1) {
					final Element element = rightTable.getDataBox().getSelectionModel().lastElement();
					if (Color.red.equals(element.getClientProperty(WARNING))) {
						String methodDescription = element.getClientProperty("methodName").toString();
						String returnType = boxMethods.get(methodDescription);
						JPopupMenu menu = new JPopupMenu();
						JMenuItem item = new JMenuItem("Fix to '" + returnType + "'");
						menu.add(item);
						item.addActionListener(new ActionListener(){
							public void actionPerformed(ActionEvent e) {
								fix(element);
							}
						});						
						return menu;
					}
				}
				return null;
			}
		});
		
		
	}

	/**
	 * Installs the filter at once when selected, so the initial checkbox state and the table
	 * agree; after that, toggling the checkbox adds or removes the filter.
	 */
	private static JCheckBox createVisibleFilterCheckBox(final String text, final ModuleElementTable table, final VisibleFilter filter, final boolean selected) {
		final JCheckBox checkbox = new JCheckBox(text);
		if (selected) {
			table.addVisibleFilter(filter);
		}
		checkbox.setSelected(selected);
		checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (checkbox.isSelected()) {
					table.addVisibleFilter(filter);
				} else {
					table.removeVisibleFilter(filter);
				}
			}
		});
		return checkbox;
	}
	
	// Replaces the method's return type in the source text with the return type declared by the box class.
	private void fix(Element element) {
		// Only red rows (raw collections) and orange rows (specific collection types) change;
		// every other row returns untouched, which lets fixAll call this for every row.
		if (Color.red.equals(element.getClientProperty(WARNING)) || Color.orange.equals(element.getClientProperty(WARNING))) {
			Method method = (Method) element.getClientProperty(METHOD);
			String methodDescription = element.getClientProperty("methodName").toString();
			String currentReturnType = element.getClientProperty(RETURNTYPE).toString();
			String newReturnType = boxMethods.get(methodDescription);
			
			// The key is the current return type, a space, the method name and "(", for example
			// "List getItems(". Only its first occurrence in the text is rewritten, so overloads
			// that share the key resolve to the earliest one.
			String findKey = currentReturnType + " " + method.getName() + "(";
			int index = txtSource.getText().indexOf(findKey);
			// When the key is absent, the row keeps its red or orange color, which fixAll then
			// reports as unfixed.
			if (index == -1) {
				index = txtSource.getText().indexOf(method.getName());
				System.err.println("can not find '" + findKey + "'");
				return;
			}
			// Both halves are trimmed, so any whitespace or line break before the return type
			// collapses to a single space. For example, "public List getItems() {" with the new
			// type "Collection<Item>" becomes "public Collection<Item> getItems() {".
			String header = txtSource.getText().substring(0, index).trim();
			String tailer = txtSource.getText().substring(index).trim();
			
			header = header + " " + newReturnType;	
			header = header + " ";
			// The tail begins at the match of findKey, so it starts with the old type; cutting
			// that type plus one space leaves the method name first.
			if (tailer.startsWith(currentReturnType + " ")){
				tailer = tailer.substring((currentReturnType + " ").length());
			}
			
			txtSource.setText(header + tailer);		
			// header ends right before the method name, so this selects exactly the name.
			txtSource.select(header.length(), header.length() + method.getName().length());
			// Setting green and the new RETURNTYPE keeps later locateSourceCode and fix calls
			// consistent with the edited text; fixing the row a second time does nothing.
			element.putClientProperty(WARNING, Color.green);
			element.putClientProperty(RETURNTYPE, newReturnType);
			rightTable.repaint();
		}
	}
	
	private void fixAll() {
		// Visits every row of the GUI table; fix itself skips rows that are not red or orange.
		Iterator it = rightTable.getDataBox().iterator();
		boolean unfixed = false;
		while (it.hasNext()) {
			Element element = (Element) it.next();
			fix(element);
			Object color = element.getClientProperty(WARNING);
			if (Color.red.equals(color) || Color.orange.equals(color)) {
				unfixed = true;
			}
		}
		String source = txtSource.getText();
		// When the text has no " implements ", this inserts one before the first "{", so "public
		// class Bar {" becomes "public class Bar  implements " plus the box class name and "{". It
		// also clears the red background that readSourceCode set.
		if (source.indexOf(" implements ") == -1) {
			int index = source.indexOf("{");
			String header = source.substring(0, index);
			String tailer = source.substring(index);
			source = header + " implements " + boxClass.getName() + tailer;
			txtSource.setText(source);
			txtSource.setBackground(Color.white);
		}
		// The exception is thrown after all edits, so the text keeps every fix that succeeded
		// while the button reports the failure.
		if (unfixed) {
			throw new IllegalStateException("Some methods could not be fixed in source code");
		}
	}

	/**
	 * Writes the text area as UTF-8 over the file that readSourceCode read. The file name is path,
	 * then the GUI class name with dots turned into slashes, then ".java"; for example, bb.gui.Foo
	 * gives path plus "bb/gui/Foo.java".
	 */
	private void writeSouceCode() throws Exception {
		String filename = path;
		filename += ClientUtil.replaceStringNew(this.guiClass.getName(), ".", "/");
		filename += ".java";
		File file = new File(filename);
		BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(file));
		try {
			output.write(txtSource.getText().getBytes("utf8"));
		} finally {
			output.close();
		}
	}

	/**
	 * Searches for the RETURNTYPE property, a space and the method name, which is the form fix
	 * leaves behind, and highlights the first match.
	 */
	private void locateSourceCode() {
		Element element = rightTable.getDataBox().getSelectionModel().lastElement();
		Method method = (Method) element.getClientProperty(METHOD);
		String methodName = element.getClientProperty(RETURNTYPE) + " " + method.getName();
		int startIndex = txtSource.getText().indexOf(methodName);
		txtSource.select(startIndex, startIndex + methodName.length());
		txtSource.requestFocus();
	}

	/**
	 * Builds the same file name as writeSouceCode and decodes the bytes as UTF-8.
	 */
	private String readSourceCode() throws Exception {
		String filename = path;
		filename += ClientUtil.replaceStringNew(this.guiClass.getName(), ".", "/");
		filename += ".java";
		File file = new File(filename);
		BufferedInputStream reader = new BufferedInputStream(new FileInputStream(file));
		// available() is taken as the full file length and readFully() fills the buffer.
		int length = reader.available();
		byte[] bytes = new byte[length];
		new DataInputStream(reader).readFully(bytes, 0, length);
		reader.close();
		String result = new String(bytes, "utf8");
		// A missing " implements " marks the text area red and adds a tooltip; fixAll later
		// inserts the clause and resets the color.
		if (result.indexOf(" implements ") == -1) {
			String className = ClientUtil.getClassNameWithoutPackage(boxClass);
			txtSource.setToolTipText("Did not implements interface " + className);
			txtSource.setBackground(Color.red);
		}
		return result;
	}

	public ModuleElementTable getLeftTable() {
		return leftTable;
	}

	public ModuleElementTable getRightTable() {
		return rightTable;
	}

	public String getModule() {
		return module;
	}

	/**
	 * Only the first call fills the tables, detected by both data boxes being empty; later calls
	 * only republish the data and reset the divider.
	 */
	public void loadData(JTabbedPane tab) {
		if (leftTable.getDataBox().isEmpty() && rightTable.getDataBox().isEmpty()) {
			loadClass(this.boxClass, leftTable, tab);
			loadClass(this.guiClass, rightTable, tab);
			// A box method with no GUI method of the same description, and the reverse, is marked
			// magenta, overwriting any collection color from loadClass. Both loops depend on
			// loadClass having filled boxMethods and guiMethods.
			Iterator it = leftTable.getDataBox().iterator();
			while (it.hasNext()) {
				Node node = (Node) it.next();
				String methodDescription = node.getClientProperty("methodName").toString();
				if (!this.guiMethods.containsKey(methodDescription)) {
					node.putClientProperty(WARNING, Color.magenta);
				}
			}
			it = rightTable.getDataBox().iterator();
			while (it.hasNext()) {
				Node node = (Node) it.next();
				String methodDescription = node.getClientProperty("methodName").toString();
				if (!this.boxMethods.containsKey(methodDescription)) {
					node.putClientProperty(WARNING, Color.magenta);
				}
			}
			it = rightTable.getDataBox().iterator();
			while (it.hasNext()) {
				Node node = (Node) it.next();
				if (Color.red.equals(node.getClientProperty(WARNING))){
					node.putClientProperty(RETURNTYPE, node.getClientProperty(RETURNTYPE).toString());
				}
			}
		}
		// Rows appear in the tables only after publishData.
		leftTable.getTableModel().publishData();
		rightTable.getTableModel().publishData();
		// Places the divider 100 pixels left of the screen's middle, for example at 860 on a
		// screen 1920 pixels wide.
		split.setDividerLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 2 - 100);
		
		
	}

	/**
	 * Turns each declared method of the class, skipping bridge methods, into a Node that carries
	 * the Method, a shortened return type name and a description made of the name and parameter
	 * types.
	 */
	private void loadClass(Class clazz, ModuleElementTable table, JTabbedPane tab) {
		Method[] methods = clazz.getDeclaredMethods();
		for (Method method : methods) {
			if (method.isBridge()) {
				continue;
			}
			Node node = new Node();
			Type returnType = method.getGenericReturnType();
			// Collection return types use the generic type text instead, so
			// "java.util.List<java.lang.String>" becomes "List<String>" after the prefix stripping
			// below; a raw List prints as "interface java.util.List" and becomes "List".
			String returnTypeName = method.getReturnType().getCanonicalName();
			if (Collection.class.isAssignableFrom(method.getReturnType())) {
				returnTypeName = returnType.toString();
			}
			
			returnTypeName = ClientUtil.replaceStringNew(returnTypeName, "java.util.", "");
			returnTypeName = ClientUtil.replaceStringNew(returnTypeName, "bb.common.", "");
			returnTypeName = ClientUtil.replaceStringNew(returnTypeName, "interface ", "");
			returnTypeName = ClientUtil.replaceStringNew(returnTypeName, "java.lang.", "");
			
			// Raw collections are red and also turn the currently selected tab red. A
			// parameterized return of exactly Collection is green, and any other parameterized
			// collection, such as List<String>, is orange. Non-collection returns get no color.
			if (Collection.class.isAssignableFrom(method.getReturnType())) {
				if (!(returnType instanceof ParameterizedType)) {
					node.putClientProperty(WARNING, Color.red);
					tab.setBackgroundAt(tab.getSelectedIndex(), Color.red);
				} else if (method.getReturnType().isAssignableFrom(Collection.class)) {
					node.putClientProperty(WARNING, Color.green);
				} else {
					node.putClientProperty(WARNING, Color.orange);
				}
			}
			node.putClientProperty("returnType", returnTypeName);
			
			// Joins the parameter types with commas after removing package prefixes, giving for
			// example "find(String,int)"; this string is the key that matches methods across the
			// two classes.
			String methodDescription = "";
			Class[] paramTypes = method.getParameterTypes();
			for (Class type : paramTypes) {
				String typeString = type.getCanonicalName();
				typeString = ClientUtil.replaceStringNew(typeString, "class ", "");
				typeString = ClientUtil.replaceStringNew(typeString, "java.util.", "");
				typeString = ClientUtil.replaceStringNew(typeString, "bb.common.", "");
				typeString = ClientUtil.replaceStringNew(typeString, "java.lang.", "");
				if (methodDescription.length() == 0) {
					methodDescription = typeString;
				} else {
					methodDescription += "," + typeString;
				}
			}
			methodDescription = method.getName() + "(" + methodDescription + ")";
			node.putClientProperty("methodName", methodDescription);
			node.putClientProperty(METHOD, method);
			// The table decides which map receives the entry, so this method only works with this
			// pane's own two tables.
			if (table == leftTable) {
				boxMethods.put(methodDescription, returnTypeName);
			}
			if (table == rightTable) {
				guiMethods.put(methodDescription, returnTypeName);
			}
			
			table.getDataBox().addElement(node);
			// Marks this pane's tab with the OK icon; the icon is set again for each method.
			int index = tab.indexOfComponent(this);
			tab.setIconAt(index, IconStore.OK_ICON);
		}
		table.packAllColumns(true);
	}

}
