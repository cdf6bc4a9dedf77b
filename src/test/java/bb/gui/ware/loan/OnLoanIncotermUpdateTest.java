package bb.gui.ware.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.IncotermVO;
import bb.common.OnLoanVO;
import bb.gui.ClientContext;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The incoterm chosen in the on-loan update wizard's general step is saved with the loan, and the
 * loan's window shows it.
 */
public class OnLoanIncotermUpdateTest {

	@Test
	public void theIncotermChosenInTheUpdateIsSavedAndShown() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			IncotermVO incoterm = new IncotermVO();
			incoterm.setId("FOB");
			SalesServerActionManager.getInstance().addIncoterm(incoterm);
			// as the incoterm add pane does, so the incoterm boxes list it
			IncotermActionManager.clearCache();
			String loanNumber = warehouse.addOnLoan(new OnLoanVO()).getLoanNumber();

			// FOB chosen in the general step of the update (OnLoanActionManager.createUpdateUI)
			OnLoanVO loan = warehouse.getOnLoanByLoanNumber(loanNumber);
			UWOnLoanGeneralPane general = new UWOnLoanGeneralPane(loan);
			general.txtIncoterm.setSelectedItem("FOB");
			assertTrue(general.beforeLeave());
			warehouse.updateOnLoan(loan);

			OnLoanVO saved = warehouse.getOnLoanByLoanNumber(loanNumber);
			assertEquals("FOB", saved.getIncoterm());
			OnLoanUI ui = new OnLoanUI();
			ui.setVO(saved);
			assertEquals("FOB", ui.generalPane.txtIncoterm.getText());
		} finally {
			IncotermActionManager.clearCache();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
