/*
 * Lists, in pages, the parts that fall under one engineering sharing rule, looked up on the server
 * by the rule's company id, and prints them with the rule's details above each page. setVO must be
 * called before the list is refreshed or printed, because the queries, getCompanyId and the page
 * header all read vo. The operation pane is cut down to its print button, and the action manager
 * allows nothing but printing. Eng group and security level columns appear only when the company
 * settings say to show organisation and level for parts.
 */
package bb.gui.eng.part.engsharing;

import bb.common.CompanyVO;
import bb.common.EngineeringSharingVO;
import bb.common.PartBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.StringLeftRenderer;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PartRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JPanel;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class EngSharingRuleItemListUI extends AbstractListUI {
    /**
     * Rule being shown; it is null until setVO, and a null value makes every query and the print
     * header throw NullPointerException.
     */
    private EngineeringSharingVO vo;

    public EngSharingRuleItemListUI(){
        init();
    }

    private void init() {
        JPanel pane = this.getMainPane();
        pane.setBorder(null);
        this.getMainPaneWithoutTitle();
    	// The print button is taken before removeAllButton and added back afterwards, leaving it
    	// the only button, and the quick search pane is removed as well.
    	JButton btnPrint = this.getOperationPane().getPrintButton ();
    	this.getOperationPane().removeAllButton();
        getOperationPane().add(btnPrint);
        this.getOperationPane().deleteQuickSearchPane();
        this.revalidate();
    }
    public boolean isEdit() {
        return false;
    }

    /**
     * Every change action and both views are disabled; printing is the one thing the list's
     * actions allow.
     */
    public AbstractActionManager createActionManager() {
        AbstractActionManager actionManager = new AbstractActionManager(this){
            protected ClientUI getDetailUI(Object vo) throws ServerActionException {
                return  null;
            }
            protected ClientUI getAddUI() {
                return null;
            }
            protected boolean isDeletable() {
                return false;
            }
            protected boolean isAddable() {
                return false;
            }
            protected boolean isUpdateable() {
                return false;
            }
            protected boolean hasDetailUI() {
                return false;
            }
            public boolean isPrintable(){
            	return true;
            }
            
        };
        return actionManager;
    }
    protected Class getVOClass() {
        return PartBasicInfo.class;
    }

    /**
     * Count and page queries both key on the rule's company id, so the paging total and the rows
     * stay consistent.
     */
    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return EngServerActionManager.getInstance().findPartsByEngineeringSharingRule(vo.getCompanyId(),firstIndex, maxLength);
    }

    public int getTotalCount() throws ServerActionException {
        return EngServerActionManager.getInstance().getPartsCountByEngineeringSharingRule(vo.getCompanyId());
    }

    public PrintPageEvents getPageEvent() throws Exception {
		return new PrintPageEvents(getHeaderTitle(),true){

			@Override
			public void onEndPage ( PdfWriter writer, Document document ) {
				super.onEndPage ( writer, document );
				
				// Rule details printed above the page body
				PdfPTable table = new PdfPTable(4);
				float width = document.right()-document.left();
				table.setTotalWidth(width);
				table.getDefaultCell().setHorizontalAlignment(4);
				table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
				try {
					float lableWidth = 70f;
					// Columns alternate label and value: each label gets 70 points and each value
					// half the text width minus 70, so the four add up to the full width; with 500
					// points that is 70, 180, 70, 180. If setWidths throws, the stack trace is
					// printed and the table is still written.
					table.setWidths(new float[]{lableWidth,width/2-lableWidth,lableWidth,width/2-lableWidth});
				} catch (DocumentException e) {
					e.printStackTrace();
				}
				// Six label and value pairs fill the four columns in three rows; labels go through
				// the default cell, and values come from creatPdfPCell with its underline.
				table.addCell(TemplateGenerator.getPhraseFromText(EngineeringUtil.getString("EngSharingDetialUI.ID"),PrintConstant.TITLE_FONT_8));
				table.addCell(creatPdfPCell(vo.getCompanyId()));
				table.addCell(TemplateGenerator.getPhraseFromText(EngineeringUtil.getString("EngSharingDetialUI.Address"),PrintConstant.TITLE_FONT_8));
				table.addCell(creatPdfPCell(vo.getCompanyName()));
				table.addCell(TemplateGenerator.getPhraseFromText(EngineeringUtil.getString("EngSharingDetialUI.FromDate"),PrintConstant.TITLE_FONT_8));
				// Validity dates are turned into text with the local system date format before
				// printing.
				table.addCell(creatPdfPCell(ClientUtil.getDateLocalSystemString(vo.getValidFrom())));
				table.addCell(TemplateGenerator.getPhraseFromText(EngineeringUtil.getString("EngSharingDetialUI.ToDate"),PrintConstant.TITLE_FONT_8));
				table.addCell(creatPdfPCell(ClientUtil.getDateLocalSystemString(vo.getValidTo())));
				table.addCell(TemplateGenerator.getPhraseFromText(EngineeringUtil.getString("EngSharingDetialUI.Contact"),PrintConstant.TITLE_FONT_8));
				table.addCell(creatPdfPCell(vo.getContact()));
				table.addCell(TemplateGenerator.getPhraseFromText(EngineeringUtil.getString("EngSharingDetialUI.SharingRule"),PrintConstant.TITLE_FONT_8));
				table.addCell(creatPdfPCell(vo.getEngineeringSharingRule()));
				
				table.getDefaultCell().setHorizontalAlignment(4);
				// The total height is known because setTotalWidth ran first. Drawing with its top
				// edge at the document top plus that height plus 4 puts the block in the top
				// margin, 4 points above the body, and rows 0 to -1 mean all rows.
				table.writeSelectedRows(0, -1, document.left(), (document.top()+table.getTotalHeight()+4),writer.getDirectContent());
			}
			
		};
	}
    
    /**
     * Value cells have no border except a 1-point bottom line, which underlines each value in the
     * printed header.
     */
    private PdfPCell creatPdfPCell(String text){
    	PdfPCell cell = new PdfPCell(TemplateGenerator.getPhraseFromText(text,PrintConstant.TITLE_FONT_8));
    	cell.setBorder(Rectangle.NO_BORDER);
    	cell.setBorderWidthBottom(1.0f);
    	return cell;
    }

	public String getHeaderTitle() {
		return EngineeringUtil.getString("EngSharingDetialUI.SharingPartsunderRule");
	}

	/**
	 * The part number column renders the key's partNumber and partType through PartRenderer;
	 * isUseEngGroup queries the server each time a table is created.
	 */
	public TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes=new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partPk.partNumber+partPk.partType",
        		EngineeringUtil.getString("EngSharingItemListUI.PartNumber"),false,new PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description",EngineeringUtil.getString("EngSharingItemListUI.PartDescription"),false,new StringLeftRenderer(),true));
        if(isUseEngGroup()){
            attributes.add(HyperElementTable.createClientProperty("bb2.engGroup",
                    EngineeringUtil.getString("EngSharingRuleItemListUI.EngGroup"),false,new CenteredRenderer()));
            attributes.add(HyperElementTable.createClientProperty("bb2.securityLevel", 
                    EngineeringUtil.getString("EngSharingRuleItemListUI.SecurityLevel"),false,new CenteredRenderer()));
        }
        table.registerElementClassAttributes(BB2Node.class,attributes);
        table.initExtendColumn();

        return table;
    }

	public void setVO(EngineeringSharingVO vo) {
		this.vo=vo;		
	}
	public String getCompanyId() {
		return vo.getCompanyId();
	}

	/**
	 * When the settings cannot be loaded, the error is shown and false is returned, so the extra
	 * columns are left out and table creation still completes.
	 */
	public boolean isUseEngGroup(){
        boolean useEngGroup = false;
        try
        {
            CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
            useEngGroup = vo.isShowOrgAndLevelForPart();
        } catch (ServerActionException e)
        {
            ClientUtil.showException(e);
        }
        return useEngGroup;
	}

}
