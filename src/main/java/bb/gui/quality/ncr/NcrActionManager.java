/*
 * Connects list-screen actions for non-conformance reports to server calls and builds the screens
 * that show, edit and list them. The add, delete, detail and edit hooks from the base action
 * manager each act on a NonConformanceReportVO, or fetch one by its number, through
 * QualityServerActionManager. createUpdateUI assembles a four-step update wizard whose finish
 * action submits the report together with the agent sets collected by the disposition step. Static
 * helpers open a report in a tab, list open or all reports for a part, copy picture details into
 * an upload agent, and compare a report's scrap quantity with the received total of its ledger
 * transactions.
 */
package bb.gui.quality.ncr;

import bb.common.GeneralLedgerVO;
import bb.common.MiscDocAgent;
import bb.common.NCRPictureVO;
import bb.common.NonConformanceReportVO;
import bb.common.PartPK;
import bb.common.PullFromWorkOrderPartDetailAgent;
import bb.common.PuttoInQAAgent;
import bb.common.RebackInQAAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class NcrActionManager extends AbstractActionManager {
	public NcrActionManager(NcrListUI ui) {
		super(ui);
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new NcrAddPane(), QualityUtil.getString("NcrActionManager.AddNewNCR"));
	}

	protected void deleteVO(Object o) throws ServerActionException {
		QualityServerActionManager.getInstance().deleteNCR((NonConformanceReportVO) o);
	}

	/**
	 * The full report is re-read from the server by the row's number rather than taken from the
	 * list row object.
	 */
	protected ClientUI getDetailUI(Object o) throws ServerActionException {
		NonConformanceReportVO infoVO = (NonConformanceReportVO) o;
		NonConformanceReportVO vo = QualityServerActionManager.getInstance().findNcrById(infoVO.getNcrNumber());
		NcrUI ui = new NcrUI();
		ui.setVO(vo);
		return ui;
	}

	/**
	 * Opens the update wizard parented to the list screen. The result is null if the lookup fails,
	 * because createUpdateUI shows the error itself.
	 */
	protected ClientUI getEditUI(Object vo) {
		NonConformanceReportVO ncr = (NonConformanceReportVO) vo;
		return createUpdateUI(getListUI(), ncr.getNcrNumber());
	}

	/**
	 * Copies a picture record's fields into a MiscDocAgent. The report number is stored as the
	 * agent's order number, and the client's local IP and hardware address are stamped on it.
	 */
	public static MiscDocAgent createAgent(NCRPictureVO vo) {
		MiscDocAgent agent = new MiscDocAgent();
		agent.setControlNumber(vo.getIi());
		agent.setComments(vo.getComments());
		agent.setDocLength(vo.getPictureLength());
		agent.setDocName(vo.getPictureName());
		agent.setExtension(vo.getExtension());
		agent.setLanIp(ClientUtil.getLocalIpAddress());
		agent.setMacAdd(ClientUtil.getHardwareAddress());
		agent.setOrderNumber(vo.getNcrNumber());
		return agent;
	}

	/**
	 * A missing report shows a no-data message instead of a tab. Server errors are shown against
	 * parentComp and are not rethrown.
	 */
	public static void showNcr(Component parentComp, String ncrNumber) {
		try {
			NonConformanceReportVO vo = QualityServerActionManager.getInstance().findNcrById(ncrNumber);
			if (vo == null)
				CommonUI.showNoData(parentComp);
			else {
				NcrUI ui = new NcrUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(parentComp, e);
		}

	}

	public static ClientUI createUpdateUI(Component parent, String ncrNumber) {
		try {
			NonConformanceReportVO vo = QualityServerActionManager.getInstance().findNcrById(ncrNumber);
			// The step order sets the wizard pages: general, problem, disposition, close-out.
			Vector<UpdateStep> steps = new Vector<UpdateStep>();

			UWNcrGeneralPane generalPane = new UWNcrGeneralPane(vo);
			steps.add(generalPane);
			steps.add(new UWNcrProblemPane(vo));
			// The disposition pane takes the general pane, so the general pane has to be built
			// first.
			UWNcrDispositionPane dispositPane = new UWNcrDispositionPane(vo, generalPane);
			steps.add(dispositPane);
			steps.add(new UWNcrCloseOutPane(vo));

			// submitToServer reads the disposition pane's three agent sets when it runs. Whatever
			// the user gathered on that page is sent to updateNCR along with the edited report.
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				public Object submitToServer() throws ServerActionException {
					HashSet<PuttoInQAAgent> put = dispositPane.putToInQAAgentSet;
					HashSet<PullFromWorkOrderPartDetailAgent> pp = dispositPane.pullFromWorkOrderPartDetailAgentSet;
					HashSet<RebackInQAAgent> reBackInQAAgentSet = dispositPane.reBackInQAAgentSet;
					return QualityServerActionManager.getInstance().updateNCR((NonConformanceReportVO) this.vo, dispositPane.putToInQAAgentSet,
							dispositPane.pullFromWorkOrderPartDetailAgentSet, dispositPane.reBackInQAAgentSet);
				}

				public ClientUI getDetailUI() {
					return new NcrUI();
				}
			};

			return UpdateUIFactory.createUpdateUI(QualityUtil.getString("NcrActionManager.Wizard", ncrNumber), steps, finishAction);
		} catch (ServerActionException se) {
			ClientUtil.showException(parent, se);
			return null;
		}
	}

	/**
	 * Opens a tab listing the open reports for one part, with paging and quick search both
	 * querying by part key. A quick search replaces only the part number and keeps the original
	 * part type. The All NCRs button opens a second tab of the same shape that queries every
	 * report for the part.
	 */
	public static void showNCRsOfPart(final PartPK partPk) {
		NcrListUI ui = new NcrListUI() {

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return QualityServerActionManager.getInstance().findOpenNCRsByPartPK(partPk, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return QualityServerActionManager.getInstance().getOpenNCRsCountByPartPK(partPk);
			}

			@Override
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				// Searching "ABC" on a list for part (X, RAW) counts open reports for
				// PartPK("ABC", "RAW").
				return QualityServerActionManager.getInstance().getOpenNCRsCountByPartPK(new PartPK(searchText, partPk.getPartType()));
			}

			@Override
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
				return QualityServerActionManager.getInstance().findOpenNCRsByPartPK(new PartPK(searchText, partPk.getPartType()), firstIndex, length);
			}

			@Override
			public String getQuickSearchTitle(String searchText) {
				// The title is the localized prefix followed by number, comma, type and a closing
				// bracket, for example prefix + "ABC,RAW]".
				return QualityUtil.getString("NcrActionManager.OpenNonConformanceReportNCRSearchbyPN")+searchText+","+partPk.getPartType()+"]";
			}
		};
		// Seeds the search text with the part number the list was opened for.
		ui.setSearchText(partPk.getPartNumber());
		ui.setTitle(QualityUtil.getString("NcrActionManager.OpenNonConformanceReportNCRSearchbyPN")+partPk.getPartNumber()+","+partPk.getPartType()+"]");
		// The header shows the same resolved title text as the tab.
		ui.setHeaderTitle(QualityUtil.getString("NcrActionManager.OpenNonConformanceReportNCRSearchbyPN")+partPk.getPartNumber()+","+partPk.getPartType()+"]");

		ListUIOperationButton btn = new ListUIOperationButton(QualityUtil.getString("NcrActionManager.AllNCRs"));
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				NcrListUI ui = new NcrListUI() {
					public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
						return QualityServerActionManager.getInstance().findNCRsByPart(partPk, firstIndex, length);
					}

					public int getTotalCount() throws ServerActionException {
						return QualityServerActionManager.getInstance().getNCRSCountByPart(partPk);
					}

					@Override
					public int getCountOnQuickSearch(String searchText) throws ServerActionException {
						return QualityServerActionManager.getInstance().getNCRSCountByPart(new PartPK(searchText, partPk.getPartType()));
					}

					@Override
					public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
						return QualityServerActionManager.getInstance().findNCRsByPart(new PartPK(searchText, partPk.getPartType()), firstIndex, length);
					}

					@Override
					public String getQuickSearchTitle(String searchText) {
						return QualityUtil.getString("NcrActionManager.AllNonConformanceReportNCRSearchbyPN")+searchText+","+partPk.getPartType()+"]";
					}
				};
				ui.setSearchText(partPk.getPartNumber());
				ui.setTitle(QualityUtil.getString("NcrActionManager.AllNonConformanceReportNCRSearchbyPN")+partPk.getPartNumber()+","+partPk.getPartType()+"]");
				ui.setHeaderTitle(QualityUtil.getString("NcrActionManager.AllNonConformanceReportNCRSearchbyPN")+partPk.getPartNumber()+","+partPk.getPartType()+"]");
				AbstractMainUI.getInstance().showTab(ui);
			}
		});

		// The button is attached before the tab is shown.
		ui.getOperationPane().addRelationButton(btn);
		AbstractMainUI.getInstance().showTab(ui);
	}

	/**
	 * Returns true when the report's scrap quantity differs from the sum of received quantities on
	 * its ledger transactions. Scrap 10 with receipts of 4 and 6 gives a total of 10, which is
	 * equal, so the result is false. A missing report or a server error also gives false.
	 */
	public static boolean getQtyNeedtoScrap(String ncrNumber) {
		try {
			NonConformanceReportVO result = QualityServerActionManager.getInstance().findNcrById(ncrNumber);
			Collection<GeneralLedgerVO> allGLs = QualityServerActionManager.getInstance().getTransactionByNCRNumber(ncrNumber);
			BigDecimal receivedTotal = BigDecimal.ZERO;
			if (!allGLs.isEmpty()) {
				Iterator iter = allGLs.iterator();
				while (iter.hasNext()) {
					GeneralLedgerVO vo = (GeneralLedgerVO) iter.next();
					receivedTotal = receivedTotal.add(vo.getReceived());
				}
			}

			// compareTo is used instead of equals so that values with different scales, such as 10
			// and 10.00, count as equal.
			if (result == null || receivedTotal.compareTo(result.getQtyScrap()) == 0)
				return false;
			else
				return true;
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return false;
	}
	
	/**
	 * Returns the scrap quantity minus the total received across the report's ledger transactions.
	 * Scrap 10 with receipts of 3 and 2 gives 5, and the result goes negative when more was
	 * received than scrapped. A missing report or a server error gives zero.
	 */
	public static BigDecimal getQtyScrap(String ncrNumber) {
		try {
			NonConformanceReportVO result = QualityServerActionManager.getInstance().findNcrById(ncrNumber);
			Collection<GeneralLedgerVO> allGLs = QualityServerActionManager.getInstance().getTransactionByNCRNumber(ncrNumber);
			BigDecimal receivedTotal = BigDecimal.ZERO;
			if (!allGLs.isEmpty()) {
				Iterator iter = allGLs.iterator();
				while (iter.hasNext()) {
					GeneralLedgerVO vo = (GeneralLedgerVO) iter.next();
					receivedTotal = receivedTotal.add(vo.getReceived());
				}
			}

			if (result != null)
				return 	result.getQtyScrap().subtract(receivedTotal);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return BigDecimal.ZERO;
	}
}
