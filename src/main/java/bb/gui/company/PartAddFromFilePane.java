/*
 * Imports parts from the first sheet of an .xls workbook. The user sets a start row and 1-based
 * column numbers, then picks a file. The rows are read into PartVO objects and previewed in
 * PartAddFromFileTable. add() sends each part to the server, and getFollowingUI lists the same
 * parts. The import settings are saved under PARTIMPORTSETTING.
 */
package bb.gui.company;

import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartListUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import jxl.Sheet;
import jxl.Workbook;

public class PartAddFromFilePane extends AddActionPane {

	private JLabel lbFile = new JLabel(CompanySettingsUtil.getString("PartAddFromFilePane.File"));
	private JTextField txtFile = new DisplayTextField();
	private BB2UIButton btnFile = new BB2UIButton(IconStore.OPEN_ICON);
	// 视图
	private JTabbedPane tabPane = new JTabbedPane();
	private PartAddFromFileTable table = new PartAddFromFileTable();
	private HashMap<String, JComponent> settingMap = new HashMap<String, JComponent>();

	/**
	 * These 1-based positions take their values from the text fields in openFile, just before a
	 * file is read.
	 */
	private int rowStart = 2;
	private int partNumberNumber = 1;
	private int partTypeNumber = 2;
	private int descriptionNumber = 3;

	private JLabel lbRowStart = new JLabel(CompanySettingsUtil.getString("PartAddFromFilePane.StartRow"));
	private JTextField txtRowStart = new JTextField("2");
	private JLabel lbPnNumber = new JLabel(CompanySettingsUtil.getString("PartAddFromFilePane.PartNumberColumn"));
	private JTextField txtPnNumber = new JTextField("1");
	private JLabel lbPaNumber = new JLabel(CompanySettingsUtil.getString("PartAddFromFilePane.PartTypeColumn"));

	private JTextField txtPaNumbe = new JTextField("2");
	private JLabel lbDescriptionNumber = new JLabel(CompanySettingsUtil.getString("PartAddFromFilePane.DescripitonColumn"));
	private JTextField txtDescriptionNumber = new JTextField("3");
	private JLabel lbRevisionNumber = new JLabel(CompanySettingsUtil.getString("PartAddFromFilePane.RevisonColumn"));
	private JTextField txtRevisionNumber = new JTextField("3");

	JPanel mainPane = new JPanel(new BorderLayout());
	JPanel topPane = new JPanel(new BorderLayout());
	JPanel topNorthPane = new JPanel();
	JPanel topCenterPane = new JPanel();
	/**
	 * Labels sit in layout columns 0 and 2 and fields in columns 1 and 3, over three rows.
	 */
	TableLayoutEx tablelayout = new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0 }, new double[] { -2.0, -2.0, -2.0 }, 5, 5);

	private File file = null;
	/**
	 * Stays null until a file is read successfully; add() returns false while it is null.
	 */
	private Collection<PartVO> parts = null;

	public PartAddFromFilePane() {
		init();
	}

	private void init() {
		setLayout(new BorderLayout());
		add(mainPane, BorderLayout.CENTER);
		topCenterPane.setLayout(tablelayout);
		topNorthPane.setLayout(new BorderLayout());
		topNorthPane.add(lbFile, BorderLayout.WEST);
		topNorthPane.add(txtFile, BorderLayout.CENTER);
		topNorthPane.add(btnFile, BorderLayout.EAST);
		topPane.add(topNorthPane, BorderLayout.NORTH);
		topPane.add(topCenterPane);
		topCenterPane.add(lbRowStart, "0,0");
		topCenterPane.add(txtRowStart, "1,0");
		topCenterPane.add(lbPnNumber, "2,0");
		topCenterPane.add(txtPnNumber, "3,0");
		topCenterPane.add(lbPaNumber, "0,1");
		topCenterPane.add(txtPaNumbe, "1,1");
		topCenterPane.add(lbDescriptionNumber, "2,1");
		topCenterPane.add(txtDescriptionNumber, "3,1");
		topCenterPane.add(lbRevisionNumber, "0,2");
		topCenterPane.add(txtRevisionNumber, "1,2");
		mainPane.add(topPane, BorderLayout.NORTH);
		mainPane.add(tabPane);

		// The same map is saved under the same key in openFile, so these four fields are what gets
		// stored.
		settingMap.put("ROWSTART", txtRowStart);
		settingMap.put("COLUMNORDERNUMBER", txtPnNumber);
		settingMap.put("COLUMNITEMNUMBER", txtPaNumbe);
		settingMap.put("COLUMNDESCRIPTION", txtDescriptionNumber);
		ClientUtil.loadProperties("PARTIMPORTSETTING", settingMap);

		btnFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openFile();
			}
		});
	}

	private void openFile() {
		// Checks stop at the first field that fails, and the method returns before saving settings
		// or opening the chooser.
		if (!ClientUtil.isInteger("Part Number Column", txtPnNumber, PartAddFromFilePane.this) ||
				!ClientUtil.isInteger("Part Type Column", txtPaNumbe, PartAddFromFilePane.this) ||
				!ClientUtil.isInteger("Description Column", txtDescriptionNumber, PartAddFromFilePane.this) ||
				!ClientUtil.isInteger("Start Row", txtRowStart, PartAddFromFilePane.this) ||
				!ClientUtil.isInteger("Revision Column", txtRevisionNumber, PartAddFromFilePane.this)) {
			return;
		}
		// The settings are saved before the file is chosen, so they persist even if the chooser is
		// cancelled.
		ClientUtil.saveProperties("PARTIMPORTSETTING", settingMap);
		rowStart = Integer.valueOf(txtRowStart.getText());
		partNumberNumber = Integer.valueOf(txtPnNumber.getText());
		partTypeNumber = Integer.valueOf(txtPaNumbe.getText());
		descriptionNumber = Integer.valueOf(txtDescriptionNumber.getText());
		// A null result, when no file is chosen, leaves the previous file and preview unchanged.
		File tempFile = FileChooserManager.getSelectedFile(this, FileChooserManager.XLS_FILTER);
		if (tempFile != null) {
			try {
				// If reading throws, the assignment never happens, so parts and the preview keep
				// their earlier contents.
				parts = readPartFromFile(tempFile);
			} catch (Exception e) {
				ClientUtil.showException(this, e);
				return;
			}
			if (parts == null) {
				return;
			}
			file = tempFile;
			txtFile.setText(file.getName());
			// The preview tab is replaced by a fresh scroll pane around the same table instance.
			tabPane.removeAll();
			tabPane.add(new JScrollPane(table));
			table.installTableData(parts);
			tabPane.revalidate();
		}
	}

	/**
	 * The 1-based settings become 0-based jxl indexes: start row 2 reads sheet row 1, skipping one
	 * header row, and part-number column 1 reads cell column 0. Reading stops at the first row
	 * whose part number is empty, so a blank first data row gives an empty list.
	 */
	private Collection<PartVO> readPartFromFile(File file) throws Exception {
		ArrayList<PartVO> parts = new ArrayList<PartVO>();
		Workbook workbook = Workbook.getWorkbook(file);
		try {
		Sheet sheet = workbook.getSheet(0);
		PartVO vo = null;
		String pn = "";
		String pa = "";
		String description = "";
		for (int row = rowStart - 1; row < sheet.getRows(); row++) {
			pn = sheet.getCell(partNumberNumber - 1, row).getContents();
			pa = sheet.getCell(partTypeNumber - 1, row).getContents();
			description = sheet.getCell(descriptionNumber - 1, row).getContents();
			if (pn.equals(""))
				break;
			vo = new PartVO();
			vo.setPk(new PartPK(pn, pa));
			vo.setDescription(description);
			parts.add(vo);
		}
		return parts;
		} finally {
			// The workbook is closed whether reading returns or throws.
			workbook.close();
		}
	}

	@Override
	public boolean add() throws Exception {
		if (parts == null) {
			return false;
		}
		for (PartVO vo : parts) {
			EngServerActionManager.getInstance().addPart(vo);
		}
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		PartListUI ui = new PartListUI() {

			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return parts;
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return parts.size();
			}
		};
		return ui;
	}

}
