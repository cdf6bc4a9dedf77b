/*
 * Exercises two parts of the master work order printout against a stub server. The first test
 * writes one work order item's custom info into an in-memory PDF. It then extracts page 1's text
 * and looks for the order number, the tree label, the part, the quantity and the description. The
 * second test builds a three-level tree W100.1, W200.1, W300.1. It checks that
 * isChildContainFather answers true for an ancestor's name or the node's own name and false for an
 * absent one. A match on the top element also leaves that element flagged with WARNING.
 */
package bb.gui.wo.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import org.junit.Test;

import twaver.Element;

public class MasterWorkOrderPrintGeneratorTest {

	/**
	 * Only the key varies between items; part, type, quantity and description are fixed so the
	 * text assertions can look for them.
	 */
	private static WorkOrderItemVO item(String workOrder, String item) {
		WorkOrderItemVO vo = new WorkOrderItemVO();
		vo.setPk(new WorkOrderItemPK(workOrder, item));
		vo.setPartNumber("P100");
		vo.setPartType("RAW");
		vo.setQuantity(new BigDecimal("12"));
		vo.setDescription("Gear housing");
		vo.setStatus("OPEN");
		return vo;
	}

	@Test
	public void aWorkOrderItemPrintsItsHeaderAndTree() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter writer = PdfWriter.getInstance(document, pdf);
			// The document must be open before addCustomInfo writes into it, and closed after, so
			// that the bytes are complete before they are read.
			document.open();
			new MasterWorkOrderPrintGenerator(item("W100", "2")).addCustomInfo(writer, document);
			document.close();

			// The bytes written with the com.lowagie classes are parsed back with com.itextpdf's
			// reader, and only page 1 is examined.
			String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			// Passing the extracted text as the message shows the whole page text if this check
			// fails.
			assertTrue(text, text.contains("W100"));
			// the tree names the item by its work order and item number
			assertTrue(text.contains("W100.2"));
			assertTrue(text.contains("P100"));
			assertTrue(text.contains("12"));
			assertTrue(text.contains("Gear housing"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void aSubWorkOrderThatIsAlsoItsOwnAncestorIsFlagged() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			MasterWorkOrderTTreeTable tree = new MasterWorkOrderTTreeTable(MasterWorkOrderTTreeTable.getMasterWorkOrderTree(), true);
			tree.setRoot(item("W100", "1"));
			// setRoot leaves a single root element, which is the top of the chain built below.
			Element top = (Element) tree.getDataBox().getRootElements().get(0);
			BB2Node sub = new BB2Node();
			sub.setUserObject(item("W200", "1"));
			// Node names take the form work order number, dot, item number, which is the form the
			// names passed to isChildContainFather use.
			sub.setName("W200.1");
			top.addChild(sub);
			BB2Node subOfSub = new BB2Node();
			subOfSub.setUserObject(item("W300", "1"));
			subOfSub.setName("W300.1");
			sub.addChild(subOfSub);

			// W100.1 made again under W300.1 would repeat the tree without end
			assertTrue(tree.isChildContainFather(subOfSub, "W100.1"));
			// The check on W100.1 has a side effect: the top element now carries WARNING as
			// Boolean.TRUE.
			assertEquals(Boolean.TRUE, top.getClientProperty(MasterWorkOrderTTreeTable.WARNING));
			// The node's own name counts as a match, not only its ancestors' names.
			assertTrue(tree.isChildContainFather(subOfSub, "W300.1"));
			// A name that appears nowhere in the chain gives false.
			assertFalse(tree.isChildContainFather(subOfSub, "W400.1"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
