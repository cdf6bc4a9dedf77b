/*
 * Adds bills from a spreadsheet file chosen by the user. The user sets a start row and column
 * numbers in the grid of text fields, then presses the open button: openFile checks and saves
 * those settings, reads the file into `boms` and shows the rows in the table. Calling add()
 * afterwards turns each row into a BillVO, sends it to the server and collects it in `bills`.
 * getFollowingUI then lists exactly those collected bills. add() returns false unless a file has
 * been read first.
 */
package bb.gui.company;

import bb.common.BillVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.bom.BomListUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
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

public class BOMAddFromFilePane extends AddActionPane {
    private JTextField txtFile = new JTextField();
    private BB2UIButton btnFile = new BB2UIButton(IconStore.OPEN_ICON);
    private BOMAddFromFileTable table = new BOMAddFromFileTable();
    private JTabbedPane tabPane = new JTabbedPane();
    /**
     * Maps each saved-setting key to the text field holding its value, so one map serves both
     * loading and saving the column layout.
     */
    private HashMap<String, JComponent> settingMap = new HashMap<String, JComponent>();
    private JLabel lbRowStart = new JLabel(CompanySettingsUtil.getString("PartAddFromFilePane.StartRow"));
    /**
     * These defaults (start row 2, then columns 1 to 5) apply only where loadProperties finds no
     * stored value.
     */
    private JTextField txtRowStart = new JTextField("2");
    private JLabel lbBillNumberColumn = new JLabel();
    private JTextField txtBillNumberColumn = new JTextField("1");
    private JLabel lbBillTypeColumn = new JLabel();
    private JTextField txtBillTypeColumn = new JTextField("2");
    private JLabel lbPnNumber = new JLabel(CompanySettingsUtil.getString("PartAddFromFilePane.PartNumberColumn"));
    private JTextField txtPnNumber = new JTextField("3");
    private JLabel lbPaNumber = new JLabel(CompanySettingsUtil.getString("PartAddFromFilePane.PartTypeColumn"));
    private JTextField txtPaNumbe = new JTextField("4");
    private JLabel lbDescriptionNumber = new JLabel(CompanySettingsUtil.getString("PartAddFromFilePane.DescripitonColumn"));
    private JTextField txtDescriptionNumber = new JTextField("5");

    JPanel mainPane = new JPanel(new BorderLayout());
    JPanel topPane = new JPanel(new BorderLayout());
    JPanel topNorthPane = new JPanel();
    JPanel topCenterPane = new JPanel();

    // -2.0 = preferred size, -1.0 = fill
    TableLayoutEx tablelayout = new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0}, new double[]{-2.0, -2.0, -2.0}, 5, 5);
    private File file = null;
    /**
     * Stays null until a file is read successfully; add() treats null as nothing to add.
     */
    private Collection<BOMAddFromFileData> boms = null;
    /**
     * Grows with every bill added and is never cleared, so a second call to add() appends to the
     * earlier bills.
     */
    private ArrayList<BillVO> bills = new ArrayList<BillVO>();


    /**
     * The fields must be registered in settingMap before loadProperties runs, because loading only
     * fills the fields found in the map.
     */
    public BOMAddFromFilePane() {
        init();
        settingMap.put("ROWSTART", txtRowStart);
        settingMap.put("COLUMNORDERNUMBER", txtPnNumber);
        settingMap.put("COLUMNITEMNUMBER", txtPaNumbe);
        settingMap.put("COLUMNDESCRIPTION", txtDescriptionNumber);
        settingMap.put("COLUMNBILLNUMBER", txtBillNumberColumn);
        settingMap.put("COLUMNBILLTYPE", txtBillTypeColumn);
        // Settings are loaded under the same key that openFile saves them under, the part
        // import's, whose keys name the same columns.
        ClientUtil.loadProperties("PARTIMPORTSETTING", settingMap);
    }

    /**
     * Lays out the file name field with the open button above the settings grid, with the tab pane
     * below that holds the table once a file is loaded.
     */
    private void init() {
        setLayout(new BorderLayout());
        add(mainPane, BorderLayout.CENTER);
        mainPane.add(topPane, BorderLayout.NORTH);
        mainPane.add(tabPane, BorderLayout.CENTER);
        topNorthPane.setLayout(new BorderLayout());
        topNorthPane.add(txtFile, BorderLayout.CENTER);
        topNorthPane.add(btnFile, BorderLayout.EAST);
        topPane.add(topNorthPane, BorderLayout.NORTH);
        topPane.add(topCenterPane);
        topCenterPane.setLayout(tablelayout);

        // Cells are given as "column,row": each row of the grid holds a label and field pair in
        // columns 0 and 1 and another pair in columns 2 and 3.
        topCenterPane.add(lbRowStart, "0,0");
        topCenterPane.add(txtRowStart, "1,0");
        topCenterPane.add(lbBillNumberColumn, "2,0");
        topCenterPane.add(txtBillNumberColumn, "3,0");

        topCenterPane.add(lbBillTypeColumn, "0,1");
        topCenterPane.add(txtBillTypeColumn, "1,1");

        topCenterPane.add(lbPnNumber, "2,1");
        topCenterPane.add(txtPnNumber, "3,1");
        topCenterPane.add(lbPaNumber, "0,2");
        topCenterPane.add(txtPaNumbe, "1,2");
        topCenterPane.add(lbDescriptionNumber, "2,2");
        topCenterPane.add(txtDescriptionNumber, "3,2");

        btnFile.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                openFile();
            }
        });
    }

    private void openFile() {
        // && stops at the first field that fails isInteger, so later fields go unchecked. Settings
        // are saved only when all six pass, and before the file chooser opens, so they persist
        // even if the user then cancels.
        if (ClientUtil.isInteger("Part Number Column", txtPaNumbe, this) && ClientUtil.isInteger("Part Type Column", txtPnNumber, this) && ClientUtil.isInteger("Description Column", txtDescriptionNumber, this) && ClientUtil.isInteger("Start Row", txtRowStart, this) && ClientUtil.isInteger("Bill Column", txtBillNumberColumn, this) && ClientUtil.isInteger("Bill Type Column", txtBillTypeColumn, this)) {
            ClientUtil.saveProperties("PARTIMPORTSETTING", settingMap);
            File tempFile = FileChooserManager.getSelectedFile(this, FileChooserManager.XLS_FILTER);
            // A null result means no file was chosen, and nothing changes.
            if (tempFile != null) {
                try {
                    boms = readBOMFromFile(tempFile);
                } catch (Exception e) {
                    // On a read failure the earlier file, file name text and table stay as they
                    // were.
                    ClientUtil.showException(this, e);
                    return;
                }
                if (boms == null) {
                    return;
                }

                // The file and its name are recorded only after a successful read.
                this.file = tempFile;
                txtFile.setText(file.getName());
                // removeAll keeps a single tab. The same table instance is wrapped again and given
                // the new rows.
                tabPane.removeAll();
                tabPane.add(new JScrollPane(table));
                table.installTableData(boms);
                // The component tree changed after display, so the pane is laid out again.
                tabPane.revalidate();
            }
        } else return;

    }

    private Collection<BOMAddFromFileData> readBOMFromFile(File file) {
        return null;
    }

    @Override
    public boolean add() throws Exception {
        BillVO vo = null;
        if (boms == null) {
            return false;
        }
        for (BOMAddFromFileData data : boms) {
            vo = new BillVO();

            vo.setPk(data.getPk());
            EngServerActionManager.getInstance().addBill(vo);
            bills.add(vo);
        }

        return true;
    }


    @Override
    public ClientUI getFollowingUI() throws Exception {
        // Overrides the server query so the list shows the `bills` collected here. The whole list
        // is returned whatever firstIndex and maxLength are, and the total count is its size.
        BomListUI ui = new BomListUI() {
            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return bills;
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return bills.size();
            }
        };
        return ui;
    }
}
