/*
 * Writes one role into an Excel workbook: a sheet named after the role id at index 0, the id in
 * the first cell, and the role's permission tree below it.
 */
package bb.gui.security.role;

import bb.common.RoleVO;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class RoleUITemplateGenerator extends TemplateGenerator {

	RoleUIPrintSettingPane parent;

	RoleVO vo = null;

	public RoleUITemplateGenerator(RoleUIPrintSettingPane parent) {
		this.parent = parent;
		// Takes the role once, at construction. A later setVO on the window does not affect this
		// generator.
		this.vo = parent.parent.vo;
	}

	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet(this.vo.getRoleId(), 0);

		/** role detail **/
		{
			// Builds a fresh read-only tree from the role's permissions instead of reusing the
			// window's tree. installRolePermissionData already expands it fully.
			RoleTree tree = new RoleTree(false);
			tree.installRolePermissionData(vo.getRolePermissions());
			tree.expandAll();
			
			addXLSCell(sheet, 0, 0, this.vo.getRoleId(), getFont8());
			// Makes the first column 60 characters wide so long permission names fit.
			sheet.setColumnView(0, 60);
			XlsPrintUtil.addTreeToSheet(sheet, 1, tree);
		}
	}
}
