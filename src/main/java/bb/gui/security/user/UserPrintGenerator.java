/*
 * Renders a user's PDF print-out from the data held by a UserPrintSettingPane: a general table
 * with photo and account details, then an optional roles table and an optional permission tree.
 * The pane's data must already be a UserUIVO, as checkInputAndGetData builds it. addCustomInfo
 * appends the three sections to the document in a fixed order, and the pane's two checkboxes
 * decide whether the last two appear.
 */
package bb.gui.security.user;

import bb.common.BB2Util;
import bb.common.BizboxUserVO;
import bb.common.EmployeeCardVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.security.SecurityUtil;
import bb.gui.security.role.RoleTree;
import bb.gui.server.HRServerActionManager;

import javax.swing.ImageIcon;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class UserPrintGenerator extends TemplateGenerator {
    private UserPrintSettingPane ui = null;
    private UserUIVO voData;
    private BizboxUserVO vo;

    /**
     * Throws ClassCastException if the pane's data is not a UserUIVO, and NullPointerException at
     * getUserVo if it is null.
     */
    protected UserPrintGenerator(UserPrintSettingPane ui) {
        this.ui = ui;
        this.voData = (UserUIVO) ui.getData();
        this.vo = voData.getUserVo();
    }

    protected boolean isFromA2() {
        return false;
    }
    
    private void addGeneralTable(Document document) throws Exception {
        EmployeeCardVO employee = null;
        // The employee record, which carries the photo, is requested only when the user has a
        // non-blank reference id; otherwise the photo cell stays empty.
        if (vo.getRefId() != null && !"".equals(vo.getRefId().trim())) {
            employee = HRServerActionManager.getInstance().getEmployeeBasicInfoAndPic(vo.getRefId());
        }
        // The outer table splits the width 12:70 between photo and details, about 15% and 85%. The
        // details table splits its own width 25:70 between label and value.
        PdfPTable mainPane = new PdfPTable(2);
        mainPane.setWidths(new int[] { 12, 70 });
        PdfPTable rightPane = new PdfPTable(2);
        mainPane.setWidthPercentage(100.0f);
        rightPane.setWidths(new int[] { 25, 70 });

        PdfPTable imagePane = new PdfPTable(1);
        mainPane.addCell(imagePane);
        if (employee != null && employee.getPicture() != null) {
            ImageIcon icon = BB2Util.getImageIconFromByteArray(employee.getPicture());
            Image img = Image.getInstance(icon.getImage(), null);
            PdfPCell cell = new PdfPCell();
            cell.addElement(img);
            cell.setMinimumHeight(10);
            cell.setPadding(15.0f);
            imagePane.addCell(cell);
        } else {
            // An empty cell still fills the photo column when there is no picture.
            imagePane.addCell("");
        }

        rightPane.setWidthPercentage(100.0f);
        // Each label cell is followed by its value cell, so the two-column details table fills row
        // by row. Adding or dropping only one cell of a pair shifts every later row.
        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserUIGeneralPane.EmployeeID"), PrintConstant.VALUE_FONT));
        rightPane.addCell(vo.getRefId());

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserUIGeneralPane.UserName"), PrintConstant.VALUE_FONT));
        rightPane.addCell(vo.getUserName());

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserUIGeneralPane.CompanyUnit"), PrintConstant.VALUE_FONT));
        rightPane.addCell(vo.getCompanyUnitId());

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserPrintGenerator.lastIP"), PrintConstant.VALUE_FONT));
        rightPane.addCell(vo.getIp());

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserPrintGenerator.status"), PrintConstant.VALUE_FONT));
        rightPane.addCell(SecurityUtil.getUserStatusString(vo.getStatus()));

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserPrintGenerator.createTime"), PrintConstant.VALUE_FONT));
        rightPane.addCell(ClientUtil.getTimeLocalString(vo.getCreateTime()));

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserPrintGenerator.lastLogin"), PrintConstant.VALUE_FONT));
        rightPane.addCell(ClientUtil.getTimeLocalString(vo.getLastLogin()));

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserPrintGenerator.lastLogout"), PrintConstant.VALUE_FONT));
        rightPane.addCell(ClientUtil.getTimeLocalString(vo.getLastLogout()));

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserPrintGenerator.expireTime"), PrintConstant.VALUE_FONT));
        rightPane.addCell(ClientUtil.getTimeLocalString(vo.getExpireDate()));

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserPrintGenerator.locked"), PrintConstant.VALUE_FONT));
        // The yes and no labels are looked up once and reused for the locked flag and for both
        // update flags below.
        String yes = GeneralUtil.getString("YES");
        String no = GeneralUtil.getString("NO");

        rightPane.addCell(vo.isLocked() ? yes : no);

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserPrintGenerator.type"), PrintConstant.VALUE_FONT));
        rightPane.addCell(SecurityUtil.getUserTypeString(vo.getType()));

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserPrintGenerator.CanUpdateClosedOrders"), PrintConstant.VALUE_FONT));
        // Only the value 1 prints yes; 0 or any other number prints no.
        rightPane.addCell(getPhraseFromText((vo.getCanUpdateAnything() == 1) ? yes : no, PrintConstant.VALUE_FONT));

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserPrintGenerator.CanUpdateSoTerm"), PrintConstant.VALUE_FONT));
        rightPane.addCell(getPhraseFromText((vo.getCanUpdateSoTerm() == 1) ? yes : no, PrintConstant.VALUE_FONT));

        rightPane.addCell(getPhraseFromText(SecurityUtil.getString("UserPrintGenerator.comments"), PrintConstant.VALUE_FONT));
        rightPane.addCell(vo.getComment());

        mainPane.addCell(rightPane);
        document.add(mainPane);
    }

   
    private void addRoleInfo(Document document) throws Exception {
        // The section is skipped when its checkbox is cleared or the user has no roles, so no
        // title is printed without a table under it.
        if (ui.cbRole.isSelected() && voData.getRoles() != null && !voData.getRoles().isEmpty()) {
            document.add(getTitle(SecurityUtil.getString("UserPrintGenerator.Role"), PrintConstant.TITLE_FONT));
            // With both flags false the table leaves out the select and related-users columns,
            // keeping the four role columns that the widths 15, 20, 20 and 5 below describe.
            UserRolesTable table = new UserRolesTable(false, false);
            table.installTableData(voData.getRoles());
            ItextTableBuilder build = new ItextTableBuilder(document, table);
            build.setPrintBorder(true);
            PdfPTable t = build.getItextTable();
            t.setSpacingBefore(0.0f);
            t.setWidths(new int[] { 15, 20, 20, 5 });
            document.add(t);
        }
    }

   
    private void addPermissionInfo(Document document) throws Exception {
        
        // Follows the same rule as the role section: it needs the permission checkbox and a
        // non-empty permission collection.
        if (ui.cbPermission.isSelected()&& voData.getPermissions() != null && !voData.getPermissions().isEmpty()) {
            document.add(getTitle(SecurityUtil.getString("UserPrintGenerator.Permission"), PrintConstant.TITLE_FONT));
            // The permissions are loaded into a role tree, and every node is expanded before
            // ItextTableBuilder turns the tree into a table.
            RoleTree tree = new RoleTree(false);
            tree.installPermissionData(voData.getPermissions());
            tree.expandAll();
            ItextTableBuilder build = new ItextTableBuilder(document, tree);
            PdfPTable t = build.getItextTable();
            document.add(t);
        }
    }
    
    @Override
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        // Sections appear in this order: general details, roles, permissions.
        addGeneralTable(document);
        addRoleInfo(document);
        addPermissionInfo(document);
    }
}
