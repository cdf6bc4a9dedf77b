/*
 * Reads nonconformance codes from a sheet, one code and one description per row, and sends the
 * accepted list to the server as temporary codes. checkFormat validates each node's value object
 * with regular expressions. Which expressions it uses depends on a company setting fetched from
 * the server on every call. The nested renderer shows one description chosen from a set of
 * localized description objects.
 */
package bb.gui.tools.importdata;

import bb.common.NonConformanceCodeDescriptionPK;
import bb.common.NonConformanceCodeDescriptionVO;
import bb.common.NonConformanceCodeVO;
import bb.gui.ClientConst;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.Sheet;

import twaver.ElementAttribute;

public class ImportNCCodeFromFileUI extends AbstractImportDataFromFileUI {

	@Override
	public
	String checkFormat(BB2Node node) {
		String error = "";
		NonConformanceCodeVO vo = (NonConformanceCodeVO)node.getUserObject();
		String code = vo.getCode();
		String description = vo.getLocalDescription();
		// Defaults to the strict rule. If the company settings cannot be read, the exception is
		// shown to the user and validation goes on with that default.
		boolean ncCodeOnlyOneLetterOrTwoNumber = true;
		try {
			ncCodeOnlyOneLetterOrTwoNumber  = 
				CompanySettingServerActionManager.getInstance().getCompanySettings().isNcCodeOnlyOneLetterOrTwoNumber();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		if("".equals(code)){
			error = (QualityUtil.getString("NCCodeAddPane.MissingCodeMessage"));
		}else if(ncCodeOnlyOneLetterOrTwoNumber){
			if(!Pattern.matches("[a-zA-Z]", code)){
				if (!Pattern.matches("[0-9]{2}", code)) {
					error = (QualityUtil.getString("NCCodeAddPane.sorry"));
				}
			}
		}else if(!ncCodeOnlyOneLetterOrTwoNumber){
			if(!Pattern.matches("[a-zA-Z]{1,20}", code)){
				if (!Pattern.matches("[0-9]{1,20}", code)) {
					error = (QualityUtil.getString("NCCodeAddPane.sorry2"));
				}
			}
		}
		// This message is appended after a newline, so a bad code and a missing description are
		// reported together. When the code is valid, the result starts with that newline.
		if(description == null || "".equals(description)){
			error = error + "\n" + (QualityUtil.getString("NCCodeAddPane.Descriptionneeded"));
		}
		return error;
	}

	@Override
	public ArrayList<ElementAttribute> getElementAttributes() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		ElementAttribute attribute;

		String prefix = "bb2.";

		attributes.add(HyperElementTable.createClientProperty(prefix + "code",
				QualityUtil.getString("NonConformanceCodeVO.Code"), true));

		attribute = HyperElementTable.createClientProperty(prefix + "localDescription",
				QualityUtil.getString("NonConformanceCodeVO.localDescription"), true, true);
		attributes.add(attribute);
		
		return attributes;
	}

	/**
	 * Column 0 holds the code and column 1 the description. The description is stored as the local
	 * description and also placed in a description object keyed by the code and the Chinese
	 * locale.
	 */
	@Override
	public Object getRowDataFromFile(Sheet sheet, int row) {
		NonConformanceCodeVO vo = new NonConformanceCodeVO();

		String code = sheet.getCell(0, row).getContents();
		String cn = sheet.getCell(1, row).getContents();

		vo.setCode(code);
		HashSet<NonConformanceCodeDescriptionVO> descriptions = new HashSet<NonConformanceCodeDescriptionVO>();
		NonConformanceCodeDescriptionVO cnDescriptionVO = new NonConformanceCodeDescriptionVO();
		cnDescriptionVO.setDescription(cn);
		
		cnDescriptionVO.setPk(new NonConformanceCodeDescriptionPK(code, 
				ClientConst.CHINESE_LOCALE.toString()));
		descriptions.add(cnDescriptionVO);
		
		vo.setLocalDescription(cn);

		return vo;
	}

	@Override
	public boolean importData(ArrayList objs)
			throws ServerActionException {
		CompanySettingServerActionManager.getInstance().importTempNccode(objs);
		return true;
	}

	/**
	 * When the value is a HashSet, shows the text of the first NonConformanceCodeDescriptionVO
	 * whose language matches ClientConst.DEFAULT_LOCALE. Any other value, or a set with no match,
	 * keeps the text that DefaultTableCellRenderer already set.
	 */
	public static class NCCodeDescriptionRenderer extends DefaultTableCellRenderer{

		@Override
		 public Component getTableCellRendererComponent(JTable table, Object value,
		            boolean isSelected, boolean hasFocus, int row, int column) {
			
			// The superclass call applies colors, selection and default text first, so these
			// remain when the text is replaced below.
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			
			if (value instanceof HashSet) {
				Iterator it = ((HashSet) value).iterator();
				while (it.hasNext()) {
					Object o = it.next();
					if (o instanceof NonConformanceCodeDescriptionVO) {
						NonConformanceCodeDescriptionVO vo = (NonConformanceCodeDescriptionVO)o;
						if (vo.getPk().getLanguage().equals(ClientConst.DEFAULT_LOCALE.toString())) {
							this.setText(vo.getDescription());
							return this;
						}
					}					
				}				
			}

			return this;
		}

	}


}
