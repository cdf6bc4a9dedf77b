/*
 * Lists the quick-action codes that run through the main quick search box, each with its
 * description, type, module and the current user's shortcut. Static lists and maps are filled in a
 * fixed order. loadHotKeyFromServer reads the user's shortcuts into two mirror maps, then
 * loadActionCodeMapFromXML parses ActionCode.xml and builds one ActionCode per code element,
 * taking its shortcut from those maps. getInstance keeps a single window. clearCache empties all
 * four static collections and drops that window, so the next getInstance reloads everything.
 */
package bb.gui.company;

import bb.common.OpCodeShortcutVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.picker.PickerUI;
import bb.gui.swing.textfield.QuickActionTextField;

import free.OperateCodeManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

	public class QuickActionCodeAssistUI extends ClientUI {
		/**
		 * Every parsed ActionCode, in document order. The main table shows this list itself.
		 * loadActionCodeMapFromXML clears it and fills it again.
		 */
		public static ArrayList<ActionCode> actionCodes = new ArrayList<ActionCode>();
		/**
		 * Maps code id to description. If an id appears twice, the later description replaces the
		 * earlier one.
		 */
		public static HashMap<String, String> map = new HashMap<String, String>();
		/**
		 * Maps code id to shortcut, as read from the server. The XML load reads from it, so it
		 * must be filled first.
		 */
		public static HashMap<String, String> codeHotKeyMap = new HashMap<String, String>();
		/**
		 * The reverse of codeHotKeyMap, from shortcut to code id. If two records share a shortcut,
		 * the one loaded last wins.
		 */
		public static HashMap<String, String> hotKeyCodeMap = new HashMap<String, String>();
		static {
			// clearCache is registered by its method name as a string, so renaming that method
			// also means changing this literal.
			CacheManager.registerCache(QuickActionCodeAssistUI.class,
					"clearCache");
		}
		OperateCodeTable table = new OperateCodeTable(); 
		/**
		 * The single window, built lazily by getInstance and set back to null by clearCache.
		 */
		private static QuickActionCodeAssistUI ui = null;
		private ButtonPane buttonPane = ButtonPaneFactory
				.createButtonPane("help|edit,close");

		/**
		 * The shortcuts must be loaded before the XML pass reads codeHotKeyMap. Otherwise every
		 * code would get an empty shortcut.
		 */
		private QuickActionCodeAssistUI() {
			loadHotKeyFromServer();
			loadActionCodeMapFromXML();
			this.setLayout(new BorderLayout());
			this.add(new JScrollPane(table));
			this.add(buttonPane, BorderLayout.SOUTH);
			this.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
			this.buttonPane.setBorder(null);
			this.buttonPane.getUpdateButton().setText(
					CompanySettingsUtil.getString("QuickActionCodeAssistUI.UpdateShortcuts"));
			this.buttonPane.getUpdateButton().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					updateShortcuts();
				}
			});
			// The table receives the static list itself, not a copy. Shortcuts are edited only on
			// copies, in the update window.
			table.installTableData(actionCodes);
			table.setEditable(false);
			table.addElementDoubleClickedActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Takes the last selected node; its user object is cast to the row's
					// ActionCode.
					BB2Node node = (BB2Node) table.getDataBox().getSelectionModel().lastElement();
					ActionCode code = (ActionCode) node.getUserObject();
					QuickActionTextField txt = AbstractMainUI.getInstance().getMainTreePane().getQuickSearchBox().getTextField();
					try {
						// Runs the code the way the quick search box does, with a slash before the
						// id. For example, id "PO" becomes "/PO".
						txt.doAction("/" + code.getId());
					} catch (Exception ex) {
						ClientUtil.showException(ex);
					}
				}
			});

			setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.OperateCode"));
			ClientUtil.setupWindow(this);
		}

		/**
		 * Builds the window on first use. After clearCache, the next call builds a new one and
		 * reruns both loaders.
		 */
		public static QuickActionCodeAssistUI getInstance() {
			if (ui == null) {
				ui = new QuickActionCodeAssistUI();
			}
			return ui;
		}

		/**
		 * The update window gets a field-by-field copy, so edits there do not change this window's
		 * list.
		 */
		private void updateShortcuts() {
			QuickActionCodeAssistUpdateUI ui = new QuickActionCodeAssistUpdateUI(copyActionCodes());
			ui.setVisible();
		}

		/**
		 * Puts each of the current user's shortcut records into both direction maps. The maps are
		 * not cleared first, so entries build up across calls until clearCache runs. On a server
		 * error the error is shown and the maps keep what they already held.
		 */
		public static void loadHotKeyFromServer() {
			try {
				String userName = SecurityServerActionManager.getInstance()
				.getUserBySelf().getUserName();
				// load Operate Code ShortCut from DB
				Collection<OpCodeShortcutVO> opcodeShortcuts = CompanySettingServerActionManager
						.getInstance().getOpCodeShortcutByUserName(userName);
				for (Iterator<OpCodeShortcutVO> it = opcodeShortcuts.iterator(); it
						.hasNext();) {
					OpCodeShortcutVO vo = it.next();
					codeHotKeyMap.put(vo.getOpCodeShortcutPK().getOperateCode(),
							vo.getShortcut());
					hotKeyCodeMap.put(vo.getShortcut(), vo.getOpCodeShortcutPK()
							.getOperateCode());
				}
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}

		/**
		 * Walks codeType elements, then the module elements inside each one, then the code
		 * elements inside each module. The codeType id picks a localized type label and is also
		 * passed to getDescription. Module "2BizBox" keeps its name; any other module name is
		 * translated under "MainTreeHelper.". Any exception is shown, and the codes read so far
		 * stay in the list.
		 */
		public static void loadActionCodeMapFromXML() {
			actionCodes.clear();
			InputStream is = null;
			// ActionCode.xml is found relative to the QuickActionTextField class, not this one.
			try {
				is = QuickActionTextField.class.getResource(
						"ActionCode.xml").openStream();
				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder builder;
				builder = factory.newDocumentBuilder();
				Document doc = builder.parse(is);
				NodeList nodes = doc.getElementsByTagName("codeType");
				int length = nodes.getLength();
				for (int i = 0; i < length; i++) {
					Element node = (Element) nodes.item(i);
					String type = node.getAttribute("id");
					String typeStr = CompanySettingsUtil.getString("QuickActionCodeAssistUIType." + type);
					NodeList moduleList = node.getElementsByTagName("module");
					int modueleLen = moduleList.getLength();
					for (int k = 0; k < modueleLen; k++) {
						Element moduleNode = (Element) moduleList.item(k);
						String module = moduleNode.getAttribute("name");
						if (!module.equals("2BizBox")) {
							module = BB2Translator.getString("MainTreeHelper." + module);
						}
						NodeList list = moduleNode.getElementsByTagName("code");
						int len = list.getLength();
						for (int j = 0; j < len; j++) {
							Element child = (Element) list.item(j);
							String id = child.getAttribute("id");
							String className = child.getAttribute("className");
							String description = child.getAttribute("description");
							// DOM getAttribute returns an empty string for a missing attribute, so
							// the isEmpty test covers a code with no description.
							if (description == null || description.isEmpty())
								description = getDescription(className, type);
							// The derived description is written back into the parsed document;
							// that document is not saved here.
							child.setAttribute("description", description);
							String shortcut = codeHotKeyMap.get(id);
							// A code with no stored shortcut gets "" rather than null. The update
							// window treats "" as no shortcut.
							if (shortcut == null)
								shortcut = "";
							ActionCode actionCode = new ActionCode(id, description, shortcut);
							actionCode.setType(typeStr);
							actionCode.setModule(module);
							actionCodes.add(actionCode);
							map.put(id, description);
						}
					}
				}
			} catch (Exception e) {
				ClientUtil.showException(e);
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
		}
		
		/**
		 * Writes the document to the named file with a default Transformer. On any failure it
		 * prints the stack trace and returns false instead of throwing.
		 */
		public static boolean doc2XmlFile(Document document, String filename) {
			boolean flag = true;
			try {
				TransformerFactory tFactory = TransformerFactory.newInstance();
				Transformer transformer = tFactory.newTransformer();
				DOMSource source = new DOMSource(document);
				StreamResult result = new StreamResult(new File(filename));
				transformer.transform(source, result);
			} catch (Exception ex) {
				flag = false;
				ex.printStackTrace();
			}
			return flag;
		}
		/**
		 * Derives a description from the type. "Mrp" and "Code" use fixed localized strings. "Add"
		 * and "Search" build the named pane class and take its search button text. "Update",
		 * "Detail" and any other type give "". "Search" and "Detail" are matched case-sensitively;
		 * the other types ignore case. Exceptions pass up to loadActionCodeMapFromXML, which
		 * catches them.
		 */
		private static String getDescription(String className, String type) throws Exception {
			String title = "";
			if("Mrp".equalsIgnoreCase(type)){
				title = GeneralUtil.getString("MainTreeHelper.MRP");
			}else if("Add".equalsIgnoreCase(type)){
				HomePageBaseSearchPane addPane = (HomePageBaseSearchPane) Class.forName(className).newInstance();
				title = addPane.getSearchButton().getText();
			}else if("Update".equalsIgnoreCase(type)){
				// no description for this type
			}else if("Code".equalsIgnoreCase(type)){
				title = GeneralUtil.getString("QuickActionCodeAssistUI.LookupCode");
			}else if("Search".equals(type)){
				// operate code
				HomePageBaseSearchPane panel = (HomePageBaseSearchPane)OperateCodeManager.constractClass(className);
				title =  panel.getSearchButton().getText();
			}else if("Detail".equals(type)){
				// no description for this type
			}
			// Removes the blue HTML wrapper from the button text. For example, "<html><font
			// color=blue>Find</font></html>" becomes "Find".
			title = title.replaceAll("<html><font color=blue>", "");
			title = title.replaceAll("</font></html>", "");
			return title;
		}
		
		/**
		 * One table row. Every field starts as "" rather than null.
		 */
		public static class ActionCode {
			private String id = "";
			private String description = "";
			private String shortcut = "";
			private String type = "";
			private String module = "";
			
			public ActionCode() {
				
			}
			
			public ActionCode(String id, String description, String shortcut) {
				this.id = id;
				this.description = description;
				this.shortcut = shortcut;
			}
			
			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getDescription() {
				return description;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public String getShortcut() {
				return shortcut;
			}

			public void setShortcut(String shortcut) {
				this.shortcut = shortcut;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

			public String getModule() {
				return module;
			}

			public void setModule(String module) {
				this.module = module;
			}
		}
		
		/**
		 * Every cell is shown as a link. A click uses the cell value's toString as the code to
		 * run.
		 */
		public static class ActionCodeRenderer extends CenteredHyperRenderer
				implements ActionRenderer {

			@Override
			public boolean isHyperLinkable(JTable table, int row, int column) {
				return true;
			}

			/**
			 * A null cell value does nothing. Any other value runs as "/" plus its text, the same
			 * as a double-click in the table.
			 */
			public void actionPerformed(Component parent, Object value) {
				if (value == null) {
					return;
				}
				String code = value.toString();
				QuickActionTextField txt = AbstractMainUI.getInstance()
						.getMainTreePane().getQuickSearchBox().getTextField();
				try {
					txt.doAction("/" + code);
				} catch (Exception e) {
					ClientUtil.showException(e);
				}
			}
		}

		/**
		 * Besides emptying the shared collections, this sets the window reference to null, so
		 * getInstance builds a new window and reloads. It does not close a window that is already
		 * open.
		 */
		public static void clearCache() {
			actionCodes.clear();
			map.clear();
			codeHotKeyMap.clear();
			hotKeyCodeMap.clear();
			ui = null;
		}
		
		/**
		 * Builds a new ActionCode for each entry and copies all five fields, so the update window
		 * edits separate objects.
		 */
		private ArrayList<ActionCode> copyActionCodes() {
			ArrayList<ActionCode> copyActionCodes = new ArrayList<ActionCode>();
			Iterator<ActionCode> it = actionCodes.iterator();
			while (it.hasNext()) {
				ActionCode code = it.next();
				ActionCode newCode = new ActionCode();
				newCode.setDescription(code.getDescription());
				newCode.setId(code.getId());
				newCode.setModule(code.getModule());
				newCode.setShortcut(code.getShortcut());
				newCode.setType(code.getType());
				copyActionCodes.add(newCode);
			}
			return copyActionCodes;
		}

		/**
		 * Returns the id of the picked ActionCode. If the selected object is anything else,
		 * including null, it returns null.
		 */
		public static String pickOperateCode(Component parent) {
			PickerUI ui = new PickerUI(
					ClientUtil.getWindowForComponent(parent),
					new OperateCodeTarget(), false);
			ui.setVisible(true);
			Object o = ui.getSelectedObject();
			if (o instanceof ActionCode)
				return ((ActionCode) o).getId();
			return null;
		}
	}
