/*
 * Exercises the incident item table and the customer-service calls behind it against a stub
 * server. Each test first gives a separate incident an item of its own, which shows that listing
 * or deleting items of the tested incident leaves other incidents alone. The first test adds two
 * items as the wizard's dialog does, installing each returned list into the table, and expects two
 * rows and two stored items with different positive ids. The second deletes one item through an
 * agent, saves the incident and expects only the other item to remain, both in the returned list
 * and on the stored incident.
 */
package bb.gui.cs.incident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerServiceIncidentItemVO;
import bb.common.CustomerServiceIncidentVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientContext;
import bb.gui.server.CSServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.Collection;

import org.junit.Test;

public class IncidentItemTableTest {

	@Test
	public void theItemsAddedToAnIncidentAreListedOnceEach() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CSServerActionManager cs = CSServerActionManager.getInstance();
			CustomerServiceIncidentVO other = cs.addIncident(new CustomerServiceIncidentVO());
			add(cs, other.getIncidentNumber(), "another incident's");
			CustomerServiceIncidentVO incident = cs.addIncident(new CustomerServiceIncidentVO());

			// as the wizard's item dialog adds them, each installing the list answered
			IncidentItemTable table = new IncidentItemTable();
			// The second returned list already holds both items, so the expected count of two rows
			// means installing it does not add the first item a second time.
			table.installTableData(add(cs, incident.getIncidentNumber(), "first"));
			table.installTableData(add(cs, incident.getIncidentNumber(), "second"));

			assertEquals(2, table.getDataBox().getAllElements().size());
			Collection<CustomerServiceIncidentItemVO> items = cs.findIncidentByPk(incident.getIncidentNumber()).getIncidentItems();
			assertEquals(2, items.size());
			Long first = null;
			for (CustomerServiceIncidentItemVO item : items) {
				// first holds the previous item's id, so each id must be positive and differ from
				// the one before it; with two items, that makes the two ids distinct.
				assertTrue(item.getIi() != null && item.getIi().longValue() > 0 && !item.getIi().equals(first));
				first = item.getIi();
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void anItemRemovedInTheWizardIsGoneAfterFinishAndTheOthersStay() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CSServerActionManager cs = CSServerActionManager.getInstance();
			CustomerServiceIncidentVO other = cs.addIncident(new CustomerServiceIncidentVO());
			add(cs, other.getIncidentNumber(), "another incident's");
			CustomerServiceIncidentVO incident = cs.addIncident(new CustomerServiceIncidentVO());
			add(cs, incident.getIncidentNumber(), "first");
			add(cs, incident.getIncidentNumber(), "second");
			incident = cs.findIncidentByPk(incident.getIncidentNumber());

			// as the wizard's Remove does it, installing the list answered, and then its Finish
			CustomerServiceIncidentItemVO removed = null;
			for (CustomerServiceIncidentItemVO item : (Collection<CustomerServiceIncidentItemVO>) incident.getIncidentItems()) {
				// Keeps the item whose question is "first"; if none matched, removed stays null.
				removed = "first".equals(item.getQuestion()) ? item : removed;
			}
			Collection<CustomerServiceIncidentItemVO> left = cs.deleteIncidentItemDoc(IncidentItemTable.createAgent(removed));
			// The incident saved here was read before the delete and still lists the removed item,
			// so the stored-item check below shows that saving it does not bring that item back.
			cs.updateIncident(incident);

			assertEquals(1, left.size());
			assertEquals("second", left.iterator().next().getQuestion());
			Collection<CustomerServiceIncidentItemVO> items = cs.findIncidentByPk(incident.getIncidentNumber()).getIncidentItems();
			assertEquals(1, items.size());
			assertEquals("second", items.iterator().next().getQuestion());
			// The other incident's single item must survive the delete.
			assertEquals(1, cs.findIncidentByPk(other.getIncidentNumber()).getIncidentItems().size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Uploads one item with an empty document agent for the given incident and returns the item
	 * list that the server answers with.
	 */
	private static Collection<CustomerServiceIncidentItemVO> add(CSServerActionManager cs, String incident, String question)
			throws Exception {
		CustomerServiceIncidentItemVO item = new CustomerServiceIncidentItemVO();
		item.setIncidentNumber(incident);
		item.setQuestion(question);
		return cs.uploadOrUpdateIncidentItemDoc(item, new MiscDocAgent());
	}
}
