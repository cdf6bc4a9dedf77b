/*
 * Shows the advanced category rows of one statement type in an editable table and saves them back
 * to the server. retrieveVO picks the server query by type, and setVO turns the VO's rows into
 * table nodes. Each node keeps its row array as user object and one client property per cell,
 * named "c" plus the column index. save copies those properties back into the same arrays, so the
 * VO last given to setVO is the one sent. The nested XmlCreater builds a DOM document in memory,
 * with elements hung under the root from createRootElement, and buildXmlFile writes whatever has
 * been built so far.
 */
package bb.gui.acc.gl.category;

import bb.common.AccountsChartAdvanceCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import twaver.ElementAttribute;
import twaver.Node;

/**
 * The advanced (Chinese) account categories of a statement type ("BS", "PL" or "TAX"): one row
 * per category line, each an Object[] of its cells, edited in place and saved with the save
 * button. In the company initialization (getInit) the wizard saves instead.
 */
public class AccountCategoryAdvanceUI extends ClientUI implements DetailUI {

	/**
	 * Replaced by the constructor argument; it picks the labels and the server query, and any
	 * value other than "BS" or "PL" (case ignored) reads the tax payable categories.
	 */
	private String type = "BS";

	private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|close");

	private JButton btnSave = new JButton(AccountingUtil.getString("AccountCategoryAdvanceUI.Save"));

	private HyperElementTable table = new HyperElementTable();

	private AccountsChartAdvanceCategoryVO vo = null;

	public AccountCategoryAdvanceUI(String type) {
		this.type = type;
		// The title key is the prefix plus the type, e.g. "AccountCategoryAdvanceUI.PL".
		setTitle(AccountingUtil.getString("AccountCategoryAdvanceUI." + type));
		setLayout(new BorderLayout());
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		// The lookup pane is emptied, matching getLookUpPK, which returns null.
		windowButtonPane.getLookUpPane().removeAll();
		windowButtonPane.getRightLeftButtonPane().add(btnSave);
		// Any exception from save, including a server failure, is shown in a dialog; the success
		// message appears only after save returns normally.
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					save();
					CommonUI.showSuccess(AccountCategoryAdvanceUI.this);
				} catch (Exception ex) {
					ClientUtil.showException(AccountCategoryAdvanceUI.this, ex);
				}
			}
		});
		table.setEditable(true);
	}

	/**
	 * True while the screen is a page of the company initialization; the save button is then
	 * hidden.
	 */
	public boolean getInit() {
		return false;
	}

	public void setVO(AccountsChartAdvanceCategoryVO vo) {
		this.vo = vo;
		// The save button is shown exactly when getInit is false.
		btnSave.setVisible(!getInit());
		// Cleared before the null check, so a null VO or null data leaves an empty table.
		table.getDataBox().clear();
		if (vo == null || vo.getData() == null) {
			return;
		}
		Object[] rows = vo.getData();
		// The column count is the length of the longest row, e.g. rows of lengths 3, 5 and 4 give
		// 5 columns; entries that are not Object[] are skipped here and below.
		int columns = 0;
		for (int i = 0; i < rows.length; i++) {
			if (rows[i] instanceof Object[]) {
				columns = Math.max(columns, ((Object[]) rows[i]).length);
			}
		}
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		for (int c = 0; c < columns; c++) {
			// Each column's label key adds the type and the index, e.g.
			// "AccountCategoryAdvanceUI.BS.2"; the third argument is false for column 0 and true
			// for every other column.
			attributes.add(HyperElementTable.createClientProperty("c" + c,
					AccountingUtil.getString("AccountCategoryAdvanceUI." + type + "." + c), c > 0));
		}
		table.registerElementClassAttributes(Node.class, attributes);
		table.setElementClass(Node.class);
		table.initExtendColumn();
		for (int i = 0; i < rows.length; i++) {
			if (!(rows[i] instanceof Object[])) {
				continue;
			}
			Object[] row = (Object[]) rows[i];
			Node node = new Node();
			// The node keeps the VO's own row array, which lets save write edits straight into the
			// VO's data.
			node.setUserObject(row);
			// A row shorter than the column count sets only its own cells.
			for (int c = 0; c < row.length; c++) {
				node.putClientProperty("c" + c, row[c]);
			}
			table.getDataBox().addElement(node);
		}
		table.packColumns();
	}

	/**
	 * Writes the edited cells back into the rows and saves the categories on the server.
	 */
	public void save() throws ServerActionException {
		if (vo == null) {
			return;
		}
		// Every node here was built by setVO, so each carries an Object[] user object.
		Iterator it = table.getDataBox().iterator();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			Object[] row = (Object[]) node.getUserObject();
			for (int c = 0; c < row.length; c++) {
				// Every cell is copied back, edited or not, into the row array shared with the VO.
				row[c] = node.getClientProperty("c" + c);
			}
		}
		AccountingServerActionManager.getInstance().updateAccountChartAdvanceCategory(vo);
	}

	public Object getLookUpPK(String text) {
		return null;
	}

	/**
	 * The key is ignored; only the type chooses which category set is read.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		if ("BS".equalsIgnoreCase(type)) {
			return AccountingServerActionManager.getInstance().getAccountChartBalanceSheetAdvanceCategoryByPk();
		} else if ("PL".equalsIgnoreCase(type)) {
			return AccountingServerActionManager.getInstance().getAccountChartProfitLossAdvanceCategoryByPk();
		}
		return AccountingServerActionManager.getInstance().getAccountChartTaxPayableAdvanceCategoryByPk();
	}

	/**
	 * Builds an XML document in memory and writes it, indented, to the file given at creation.
	 */
	public static class XmlCreater {

		private String path;

		private Document document;

		public XmlCreater(String path) throws Exception {
			this.path = path;
			// Each creator starts from its own new empty document.
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		}

		public Element createRootElement(String name) {
			Element root = document.createElement(name);
			document.appendChild(root);
			return root;
		}

		public Element createElement(Element parent, String name) {
			Element element = document.createElement(name);
			parent.appendChild(element);
			return element;
		}

		public void createAttribute(Element element, String name, String value) {
			// A null value is stored as an empty attribute.
			element.setAttribute(name, value == null ? "" : value);
		}

		public void buildXmlFile() throws Exception {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// Writes UTF-8 with indentation to the path, replacing any file already there.
			transformer.transform(new DOMSource(document), new StreamResult(new File(path)));
		}
	}
}
