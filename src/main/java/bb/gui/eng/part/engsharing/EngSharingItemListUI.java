/*
 * A paged list of the engineering-sharing items for one sharing record, which is set through
 * setVO. Every server query, count, quick search and delete-all is scoped by that record's company
 * id. The action manager allows adding (through EngSharingItemAddUI in a dialog) and deleting
 * single or selected rows, but not updating or detail views. A Delete All button removes every
 * item for the company. Printing writes a header table of the record's fields on each page. The
 * record is shared state: getTotalCount returns 0 while it is null, but the other queries,
 * printing and getCompanyId read it directly, so setVO has to come before them.
 */
package bb.gui.eng.part.engsharing;

import bb.common.EngineeringSharingItemPK;
import bb.common.EngineeringSharingItemVO;
import bb.common.EngineeringSharingVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.base.StringLeftRenderer;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.PartRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.TTable;


public class EngSharingItemListUI extends AbstractListUI
{

	/**
	 * An extra operation button, placed just before the refresh button by init().
	 */
	private ListUIOperationButton btnDelectAll = new ListUIOperationButton(IconStore.DELETEALL_ICON,
	EngineeringUtil.getString("EngSharingItemListUI.DeleteAll"));

	/**
	 * The sharing record whose company id scopes every server call here. It is null until setVO is
	 * called.
	 */
	private EngineeringSharingVO vo;

  public EngSharingItemListUI()
  {
    init();
  }

  private void init()
	{
		JPanel pane = getMainPane();
		pane.setBorder(null);
		getMainPaneWithoutTitle();
		btnDelectAll.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// After OK, one server call deletes every item of the company and the list
					// reloads. Cancel does nothing. A server error is shown and skips the reload.
					int choice = JOptionPane.showConfirmDialog(EngSharingItemListUI.this, BB2Translator.
					getString("AbstractActionManager.DeleteConfirm"), BB2Translator.getString
					("AbstractActionManager.Delete"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
					if (choice == JOptionPane.OK_OPTION)
					{
						EngServerActionManager.getInstance().deleteEngineeringSharingItemByCompanyId(vo.getCompanyId());
						refresh();
					}
				}
				catch (ServerActionException ex)
				{
					ClientUtil.showException(ex);
				}
			}
		});
		// The refresh button is removed and re-added so Delete All ends up to its left. revalidate
		// re-runs the layout after the change.
		JButton refreshButton = getOperationPane().getRefreshButton();
		getOperationPane().remove(refreshButton);
		getOperationPane().add(btnDelectAll);
		getOperationPane().add(refreshButton);
		revalidate();
  }

	@Override
	public int getTotalCount() throws ServerActionException
	{
    // Returning 0 lets the list show empty before a record has been set.
    if (vo == null)
    {
      return 0;
    }
		// The two empty strings mean no filter. getCountOnQuickSearch passes the part number in
		// the first slot, matching the quick-search query.
		return EngServerActionManager.getInstance().getEngineeringSharingItemByCompanyIdCount(vo.getCompanyId(), "", "");
	}

  public boolean isEdit()
  {
    return false;
  }

  @Override
  public AbstractActionManager createActionManager()
	{
			AbstractActionManager actionManager = new AbstractActionManager(this)
			{
					@Override
					protected ClientUI getDetailUI(Object vo) throws ServerActionException
					{
							return null;
					}

					@Override
					protected ClientUI getAddUI()
					{
							// Each add opens a new form bound to this list, so the form can read
							// the current company id.
							return AddUI.createAddDialog(new EngSharingItemAddUI(EngSharingItemListUI.this),
									EngineeringUtil.getString("EngSharingItemAddUI.Title"));
					}

					@Override
					protected void deleteVO(Object vo) throws ServerActionException
					{
							// Deletes one item by its primary key.
							EngServerActionManager.getInstance().deletedEngineeringSharingItem(((
									EngineeringSharingItemVO) vo).getPk());
					}

					@Override
					public ActionListener getDeleteAction()
					{
							// Replaces the default delete with one batch call. It does nothing
							// unless at least one row is selected. It collects the keys of all
							// selected rows, and reloads the list even after a failed batch so the
							// table matches what the server kept.
							ActionListener deleteAction = new ActionListener()
							{
									@Override
									public void actionPerformed(ActionEvent e)
									{
											AbstractListUI listUI = getListUI();
											if (listUI.getTable().getSelectedRowCount() >= 1)
											{
													int choice = JOptionPane.showConfirmDialog(getListUI(),
															getDeleteMessage(), BB2Translator.getString
															("AbstractActionManager.Delete"),
															JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
													if (choice == JOptionPane.OK_OPTION)
													{
															// Each selected element is a BB2Node whose user
															// object is the item; its key goes into the batch
															// list.
															HyperElementTable table = (HyperElementTable) EngSharingItemListUI.this.
															getTable();
															List list = table.getDataBox().getSelectionModel().
															getAllSelectedElement();
															ArrayList<EngineeringSharingItemPK> pkList = new
																	ArrayList<EngineeringSharingItemPK>();
															for (Iterator it = list.iterator(); it.hasNext();)
															{
																	BB2Node node = (BB2Node) it.next();
																	EngineeringSharingItemVO vo = (EngineeringSharingItemVO) node.getUserObject();
																	pkList.add(vo.getPk());
															}
															try
															{
																EngServerActionManager.getInstance().
																deletedBatchEngineeringSharingItem(pkList);
															}
															catch (ServerActionException se)
															{
																ClientUtil.showException(getListUI(), se);
															}
															listUI.refresh();
													}
											}
									}
							};
							return deleteAction;
					}

					@Override
					protected boolean isDeletable()
					{
							return true;
					}

					@Override
					protected boolean isAddable()
					{
							return true;
					}

					@Override
					protected boolean isUpdateable()
					{
							return false;
					}

					@Override
					protected boolean hasDetailUI()
					{
							return false;
					}

					@Override
					public boolean isPrintable()
					{
						return true;
					}
			};
			return actionManager;
	}
  @Override
  protected Class getVOClass()
  {
    return EngineeringSharingItemVO.class;
  }

  @Override
  public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
  {
    // The empty filters return every item of the company. firstIndex and maxLength page through
    // the result.
    return EngServerActionManager.getInstance().findEngineeringSharingItemByCompanyId
        (vo.getCompanyId(), "", "", ClientContext.getLanguageCode(), firstIndex,
				maxLength);
  }


  @Override
  public Collection getDataOnQuickSearch(String partNumber,
		 int firstIndex, int maxLength) throws ServerActionException
  {
	// Same query as the full listing, but filtered by the typed part number.
	return EngServerActionManager.getInstance().findEngineeringSharingItemByCompanyId
			(vo.getCompanyId(), partNumber, "", ClientContext.getLanguageCode(), firstIndex,maxLength);
  }

  @Override
  public PrintPageEvents getPageEvent() throws Exception
	{
		return new PrintPageEvents(getHeaderTitle(), true)
		{
			@Override
			public void onEndPage(PdfWriter writer, Document document)
			{
				super.onEndPage(writer, document);

				// Four columns hold label, value, label, value, giving three rows for the six
				// fields. Labels are 70 wide and each value takes half the width minus 70. For a
				// width of 500, that gives 70, 180, 70, 180.
				PdfPTable table = new PdfPTable(4);
				float width = document.right() - document.left();
				table.setTotalWidth(width);

				table.getDefaultCell().setHorizontalAlignment(4);
				table.getDefaultCell().setBorder(PdfPCell.NO_BORDER);

				try
				{
					float lableWidth = 70;
					table.setWidths(new float[]{lableWidth,
							width / 2.0f - lableWidth, lableWidth,
							width / 2.0f - lableWidth});
				}
				catch (DocumentException e)
				{
					e.printStackTrace();
				}

				// Fields are added in pairs: company id and name, valid-from and valid-to dates,
				// then contact and sharing rule.
				table.addCell(TemplateGenerator.getPhraseFromText(EngineeringUtil.
						getString("EngSharingDetialUI.ID"), PrintConstant.TITLE_FONT_8));
				table.addCell(creatPdfPCell(vo.getCompanyId()));
				table.addCell(TemplateGenerator.getPhraseFromText(EngineeringUtil.getString
						("EngSharingDetialUI.Address"), PrintConstant.TITLE_FONT_8));

				table.addCell(creatPdfPCell(vo.getCompanyName()));
				table.addCell(TemplateGenerator.getPhraseFromText(EngineeringUtil.
						getString("EngSharingDetialUI.FromDate"), PrintConstant.TITLE_FONT_8));
				table.addCell(creatPdfPCell(ClientUtil.getDateLocalSystemString(vo.
						getValidFrom())));
				table.addCell(TemplateGenerator.getPhraseFromText(EngineeringUtil.
						getString("EngSharingDetialUI.ToDate"), PrintConstant.TITLE_FONT_8));
				table.addCell(creatPdfPCell(ClientUtil.getDateLocalSystemString(vo.getValidTo())));

				table.addCell(TemplateGenerator.getPhraseFromText(EngineeringUtil.
						getString("EngSharingDetialUI.Contact"), PrintConstant.TITLE_FONT_8));
				table.addCell(creatPdfPCell(vo.getContact()));
				table.addCell(TemplateGenerator.getPhraseFromText(EngineeringUtil.
						getString("EngSharingDetialUI.SharingRule"), PrintConstant.TITLE_FONT_8));
				table.addCell(creatPdfPCell(vo.getEngineeringSharingRule()));

				table.getDefaultCell().setHorizontalAlignment(4);
				// writeSelectedRows places the table's top edge at the given y. Using top plus
				// table height plus 4 puts the table's bottom 4 units above the top margin, inside
				// the page header area.
				table.writeSelectedRows(0, -1, document.left(), document.top() +
						table.getTotalHeight() + 4, writer.getDirectContent());
			}
		};
	}

	/**
	 * A value cell with no border except a 1-point bottom line, so values print as underlined
	 * text.
	 */
	private PdfPCell creatPdfPCell(String text)
	{
		PdfPCell cell = new PdfPCell(TemplateGenerator.getPhraseFromText(text,
				PrintConstant.TITLE_FONT_8));
		cell.setBorder(PdfPCell.NO_BORDER);
		cell.setBorderWidthBottom(1);
		return cell;
	}

	@Override
	public String getHeaderTitle()
	{
		return EngineeringUtil.getString("EngSharingDetialUI.SharingPartsManually");
	}

	@Override
	public int getCountOnQuickSearch(String partNumber) throws ServerActionException
	{
		return EngServerActionManager.getInstance().getEngineeringSharingItemByCompanyIdCount(
							vo.getCompanyId(), partNumber, "");
	}

	@Override
	public TTable createTable()
	{
  	// The columns are part number (drawn by PartRenderer from the key's number and type),
  	// description, who edited and the edit date. All are bound to BB2Node rows.
  	HyperElementTable table = new HyperElementTable();
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

    attributes.add(HyperElementTable.createClientProperty
        ("bb2.Object:bb.common.PartPK:pk.partNumber+pk.partType", EngineeringUtil.getString
				("EngSharingItemListUI.PartNumber"), false,new PartRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partDescription",
        EngineeringUtil.getString("EngSharingItemListUI.PartDescription"), false,
				new StringLeftRenderer(), true));
    attributes.add(HyperElementTable.createClientProperty
        ("bb2.optWho", EngineeringUtil.getString("EngSharingItemListUI.OptWho"), false,
         new DefaultTableCellRenderer()));
		attributes.add(HyperElementTable.createClientProperty
        ("bb2.editDate", EngineeringUtil.getString("EngSharingItemListUI.EditDate"), false,
         new TimeRenderer()));
    table.registerElementClassAttributes(BB2Node.class, attributes);
    table.initExtendColumn();
    return table;
	}

	/**
	 * Only stores the record and does not reload the list.
	 */
	public void setVO(EngineeringSharingVO vo)
	{
		this.vo = vo;
	}

	/**
	 * Reads the record directly, so it needs setVO first.
	 */
	public String getCompanyId()
	{
		return vo.getCompanyId();
	}
}
