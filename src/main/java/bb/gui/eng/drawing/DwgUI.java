/*
 * Detail window for one drawing record, shown in a single "General" tab. A grid of read-only
 * fields sits beside an optional picture. setVO loads a PartDwgWithPartInfoResult into the fields
 * and keeps it as the current record. retrieveVO, the Open button and getOrderID all read that
 * record, so each of them needs setVO to have been called with a non-null value first. The Add
 * button opens an upload screen in a new main-window tab.
 */
package bb.gui.eng.drawing;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.PartDwgPK;
import bb.common.PartDwgWithPartInfoResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.doc.DocumentUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class DwgUI extends ClientUI implements DetailUI, NoticeableUI {
    JPanel infoPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory
            .createButtonPane("help,refresh,notice,add|close");
    PartPKPane partPkPane = new PartPKPane();
    JTextField txtLastUser = new DisplayTextField();
    JTextField txtExtension = new DisplayTextField();
    JScrollPane scrollPane = new JScrollPane();
    JTextArea txtDescription = new JTextArea();
    JTextField txtLastChangeDate = new DisplayTextField();
    BB2UIButton btnOpen = new BB2UIButton();
    PartDwgWithPartInfoResult vo = null;

    JTabbedPane tabPane = new JTabbedPane();
    JTextField txtRevision = new DisplayTextField();
    RevisionBrowserPane txtPartRev = new RevisionBrowserPane();
    /**
     * Both defaults are captured at construction, before any highlighting, so setVO can restore
     * them after a revision mismatch is cleared.
     */
    private final Color partRevBackground = txtPartRev.getTextField().getBackground();
    private final Color revisionBackground = txtRevision.getBackground();

    DisplayTextField txtLength = new DisplayTextField();
    JLabel lbImage = new JLabel();
    JPanel mainPane = new JPanel();

    public DwgUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    /**
     * The key argument is ignored. The lookup key is rebuilt from the current record's part
     * number, type, source, revision and extension, so this throws a NullPointerException if setVO
     * has never stored a record.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        return EngServerActionManager.getInstance().getPartDwgWithPartInfoResult(
                new PartDwgPK(vo.getPartNumber(),
                        vo.getPartType(),
                        vo.getPartFrom(),
                        vo.getRevision(),
                        vo.getDwgExtension())
        );
    }

    public Object getLookUpPK(String text) {
        return null;
    }

    /**
     * A null argument returns at once and leaves the fields and the stored record unchanged.
     */
    public void setVO(PartDwgWithPartInfoResult vo) {
        if (vo == null)
            return;
        this.vo = vo;
        setTitle(EngineeringUtil.getString(
                "DwgUI.Title", new String[]{
                        vo.getPartNumber(),
                        vo.getPartType()
                }));
        BB2Part part = new BB2Part(vo.getPartNumber(), vo.getPartType(),
                vo.getPartFrom());
        partPkPane.setBB2Part(part);

        txtPartRev.setBB2Part(part, vo.getPartRevision());
        txtRevision.setText(vo.getRevision());
        txtLastUser.setText(vo.getLastChangeUser());
        txtLastChangeDate.setText(ClientUtil.getTimeLocalString(vo
                .getLastChangeDate()));
        // The extension must be non-null, because it is upper-cased for display, so "dwg" is shown
        // as "DWG".
        txtExtension.setText(vo.getDwgExtension().toUpperCase());
        txtLength.setText(Long.valueOf(vo.getDwgLength()));
        txtLength.setHorizontalAlignment(SwingConstants.LEFT);
        txtDescription.setText(vo.getPartDescription());
        // highlight both fields when the part revision differs from the drawing revision
        if (!txtPartRev.getText().trim().equals(txtRevision.getText().trim())) {
            txtPartRev.getTextField().setBackground(Color.RED);
            txtPartRev.getTextField().setToolTipText(
                    EngineeringUtil.getString("DwgUI.notthesamewithRevision"));
            txtRevision.setBackground(Color.RED);
            txtRevision.setToolTipText(
                    EngineeringUtil.getString("DwgUI.notthesamewithPart"));
        } else {
            txtPartRev.getTextField().setBackground(partRevBackground);
            txtPartRev.getTextField().setToolTipText(null);
            txtRevision.setBackground(revisionBackground);
            txtRevision.setToolTipText(null);
        }
        // When the picture is null, the label keeps whatever icon it already shows.
        if (vo.getPicture() != null) {
            lbImage.setIcon(BB2Util.getImageIconFromByteArray(vo.getPicture()));
        }
    }

    /**
     * Builds the layout once, from the constructor. Each caption label is added just before its
     * field, so the grid reads as caption and value pairs in this order. The window title set here
     * is replaced with a part-specific title when setVO runs.
     */
    private void init() {
        this.setLayout(new BorderLayout());
        infoPane.setLayout(new TableLayout(true));
        infoPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setTitle(EngineeringUtil.getString("DwfUI.Title"));
        txtDescription.setEditable(false);
        txtDescription.setLineWrap(true);
        txtDescription.setRows(3);
        btnOpen.setText(EngineeringUtil.getString("DwfUI.Open"));
        btnOpen.setIcon(IconStore.DOWNLOAD_ICON);
        btnOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnOpen_actionPerformed(e);
            }
        });
        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getLeftButtonPane().add(btnOpen, null);

        this.add(tabPane, BorderLayout.CENTER);

        infoPane.add(new JLabel(EngineeringUtil
                .getString("DwfUI.PartNumber")));
        infoPane.add(partPkPane);

        infoPane.add(new JLabel(EngineeringUtil
                .getString("DwfUI.PartRev")));
        infoPane.add(txtPartRev);
        infoPane.add(new JLabel(EngineeringUtil
                .getString("DwfUI.Revision")));
        infoPane.add(txtRevision);

        infoPane.add(new JLabel(EngineeringUtil.getString("DwfUI.LastUser")));
        infoPane.add(txtLastUser);
        infoPane.add(new JLabel(EngineeringUtil
                .getString("DwfUI.LastChangeDate")));
        infoPane.add(txtLastChangeDate);
        infoPane.add(new JLabel(EngineeringUtil
                .getString("DwfUI.Extension")));
        infoPane.add(txtExtension);
        infoPane.add(new JLabel(EngineeringUtil
                .getString("DwfUI.Length")));
        infoPane.add(txtLength);
        infoPane.add(new JLabel(EngineeringUtil
                .getString("DwfUI.PartDescription")));
        // The description area sits inside the scroll pane's viewport, so three wrapped rows are
        // visible and longer text scrolls.
        infoPane.add(scrollPane);
        scrollPane.getViewport().add(txtDescription);

        tabPane.add(mainPane, EngineeringUtil
                .getString("DwfUI.General"));
        mainPane.setLayout(new BorderLayout());
        mainPane.add(infoPane, BorderLayout.CENTER);

        // The picture label sits to the left of the field grid inside the "General" tab.
        mainPane.add(lbImage, BorderLayout.WEST);

        buttonPane.getAddButton()
                .addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Each click opens a new, empty upload screen; nothing from the current
                        // record is passed to it.
                        AbstractMainUI.getInstance().showTab(new UploadDwgUI());
                    }
                });
    }

    /**
     * Builds the same five-part key as retrieveVO and hands it to DocumentUtil.downloadDwg with
     * this window.
     */
    void btnOpen_actionPerformed(ActionEvent e) {
        PartDwgPK pk = new PartDwgPK(vo.getPartNumber(), vo.getPartType(), vo
                .getPartFrom(), vo.getRevision(), vo.getDwgExtension());
        DocumentUtil.downloadDwg(this, pk);
    }

    public String getModuelType() {
        return null;
    }

    public String getOrderDisplayName() {
        return EngineeringUtil.getString("DwfDrawingUI.ENGDrawing");
    }

    /**
     * The ID joins a fixed prefix with three comma-separated record fields. For example, part
     * number "P-100", type "A" and source "M" give "{rendererForDwg}P-100,A,M". Revision and
     * extension are left out, so drawings of the same part share one ID.
     */
    public String getOrderID() {
        return "{rendererForDwg}" + vo.getPartNumber() + ","
                + vo.getPartType() + "," + vo.getPartFrom();
    }
}
