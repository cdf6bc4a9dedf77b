/*
 * Drives operating instructions through a stub server and the client panes that show, edit and
 * print them. The first test adds two, looks each up by its returned number, then types two
 * inspection results into the result table and checks that an update keeps them with their item
 * numbers. The second test shows, edits and prints an instruction whose type id was never added.
 * The third switches the panes to read-only or refreshes them and checks that rows survive and no
 * button gains a second action listener.
 */
package bb.gui.man.oi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.OperatingInstructionsInspectResultItemVO;
import bb.common.OperatingInstructionsVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * Operating instructions added as the Add screen sends them are answered by the look-up that
 * the screen opens after Add (and the update, approve, close and print steps read); an unknown
 * number is none; the inspection results typed are kept.
 */
public class OperatingInstructionsLookUpTest {

	@Test(timeout = 60000)
	public void anInstructionAddedIsLookedUp() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ManServerActionManager man = ManServerActionManager.getInstance();
			// Each pass adds one instruction for the same work order and reads it back by the
			// number the add returned.
			for (int n = 1; n <= 2; n++) {
				OperatingInstructionsVO vo = new OperatingInstructionsVO();
				vo.setWorkOrderAndItemNumber("W26001");
				vo.setOperatingInstructionsDescription("step " + n);
				String number = man.addOperatingInstructions(vo).getOperatingInstructionsNumber();
				Object found = man.getOperatingInstructions(number);
				assertTrue(found instanceof OperatingInstructionsVO);
				assertEquals("step " + n, ((OperatingInstructionsVO) found).getOperatingInstructionsDescription());
				// NOT APPROVED, which its screen's approve and delete buttons need
				assertEquals("NOT APPROVED", ((OperatingInstructionsVO) found).getStatus());
			}
			// A number not issued by the two adds is looked up and must give null, not an empty
			// VO.
			assertNull(man.getOperatingInstructions("OI26077"));
			// two inspection results typed into the result table are kept, each with its item number
			OperatingInstructionsResultPane pane = new OperatingInstructionsResultPane(true, null);
			// The first instruction added above is expected to carry this number. The table reads
			// the VO from the pane, so the VO must be set before the table is built.
			pane.vo = man.getOperatingInstructions("OI26001");
			OperatingInstructionsResultTable table = new OperatingInstructionsResultTable(true, pane);
			for (int row = 0; row < 2; row++) {
				((AbstractButton) table.getButtonPane().getComponent(0)).doClick();
				// The button's click adds a new row, and the helper then types the report number,
				// result and sign into that row.
				type(table, row, "inspectionReportNumber", "IR" + row);
				type(table, row, "inspectionResult", "pass");
				type(table, row, "inspectionResultSign", "Ann");
			}
			// The table's rows are copied onto the VO before the update, because the update sends
			// only the VO.
			pane.vo.setOperatingInstructionsInspectResultItems(table.getAllObject());
			man.updateOperatingInstructions(pane.vo);
			Set<String> kept = new HashSet<String>();
			for (Object o : man.getOperatingInstructions("OI26001").getOperatingInstructionsInspectResultItems()) {
				OperatingInstructionsInspectResultItemVO item = (OperatingInstructionsInspectResultItemVO) o;
				// Each kept item is flattened into its ii, report number, result and sign joined
				// by spaces. Comparing sets ignores the order in which the items come back.
				kept.add(item.getPk().getIi() + " " + item.getInspectionReportNumber() + " " + item.getInspectionResult() + " " + item.getInspectionResultSign());
			}
			// The two typed rows must come back numbered 1 and 2.
			assertEquals(new HashSet<String>(Arrays.asList("1 IR0 pass Ann", "2 IR1 pass Ann")), kept);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void anInstructionWhoseTypeIsNotLoadedShowsAndSaves() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			OperatingInstructionsVO vo = new OperatingInstructionsVO();
			// addWorkOrder returns the new work order's number, and appending .1 forms the
			// combined work order and item value.
			vo.setWorkOrderAndItemNumber(WorkOrderServerActionManager.getInstance().addWorkOrder("V1") + ".1");
			vo.setStatus("NOT APPROVED");
			// No type with id 7 has been added on this server, which is the case the test covers.
			vo.setOperatingInstructionsTypeId(Integer.valueOf(7));
			vo.setSerial("S1,S2");
			vo.setQuantity(new BigDecimal(2));
			vo.setOperatingInstructionsDescription("typeless");
			OperatingInstructionsGeneralPane shown = new OperatingInstructionsGeneralPane(false);
			shown.setVO(vo);
			// The read-only pane must show a quantity that parses back to 2.
			assertEquals(new BigDecimal(2), new BigDecimal(shown.txtQuantity.getText()));
			// the update step's pane takes what is typed
			OperatingInstructionsGeneralPane edited = new OperatingInstructionsGeneralPane(true);
			edited.setVO(vo);
			// The editable pane takes the quantity as typed text, and getVO returns true when the
			// typed fields are accepted into the VO.
			edited.txtQuantity.setText("2");
			assertTrue(edited.getVO());
			// and prints, with the type's number in its place
			OperatingInstructionsUI ui = new OperatingInstructionsUI();
			// The UI's vo is set directly, with no server look-up, so printing works from this
			// unsaved VO.
			ui.vo = vo;
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter writer = PdfWriter.getInstance(document, pdf);
			document.open();
			// Only the custom section is rendered, and page 1 must hold the description even
			// without a known type.
			new OperatingInstructionsPrintGenerator(new OperatingInstructionsPrintSettingPane(ui)).addCustomInfo(writer, document);
			document.close();
			assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1).contains("typeless"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void switchingThePanesToReadOnlyKeepsTheirRowsAndActsOnce() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			OperatingInstructionsVO vo = new OperatingInstructionsVO();
			vo.setStatus("REQUESTINSPECTION");
			Set<OperatingInstructionsInspectResultItemVO> results = new HashSet<OperatingInstructionsInspectResultItemVO>();
			// Both items are default-constructed, so the HashSet holds two only if equals judges
			// them distinct, and the size check below depends on that.
			results.add(new OperatingInstructionsInspectResultItemVO());
			results.add(new OperatingInstructionsInspectResultItemVO());
			vo.setOperatingInstructionsInspectResultItems(results);
			OperatingInstructionsResultPane pane = new OperatingInstructionsResultPane(true, null);
			// The sign button is private and is read by reflection. Its listener count before
			// setVO and setEditable is the baseline, so an equal count afterwards shows the switch
			// adds no second listener.
			Field field = OperatingInstructionsResultPane.class.getDeclaredField("btnResolveResultSign");
			field.setAccessible(true);
			AbstractButton sign = (AbstractButton) field.get(pane);
			int listeners = sign.getActionListeners().length;
			pane.setVO(vo);
			pane.setEditable(false);
			// Read-only mode leaves the pane one component, and getVO must still succeed with both
			// result items on the VO.
			assertEquals(1, pane.getComponentCount());
			assertEquals(listeners, sign.getActionListeners().length);
			assertTrue(pane.getVO());
			assertEquals(2, vo.getOperatingInstructionsInspectResultItems().size());
			// the general pane above it, switched as the update step does
			OperatingInstructionsGeneralPane general = new OperatingInstructionsGeneralPane(true);
			// The same listener baseline applies to the general pane's cancel button, and its
			// read-only layout has two components.
			listeners = general.btnCancelOperatingInstructions.getActionListeners().length;
			general.setEditable(false);
			assertEquals(2, general.getComponentCount());
			assertEquals(listeners, general.btnCancelOperatingInstructions.getActionListeners().length);
			// an open instruction's window, refreshed: its status pane's Cancel asks once
			vo.setStatus("OPEN");
			OperatingInstructionsGeneralPane shown = new OperatingInstructionsGeneralPane(false);
			shown.setVO(vo);
			field = OperatingInstructionsGeneralPane.class.getDeclaredField("btnCancel");
			field.setAccessible(true);
			AbstractButton cancel = (AbstractButton) field.get(shown);
			listeners = cancel.getActionListeners().length;
			// A second setVO with the same VO stands for a refresh. The Cancel button's listener
			// count must not grow, so one click asks once.
			shown.setVO(vo);
			assertEquals(listeners, cancel.getActionListeners().length);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Finds the column by its bb2-prefixed name and converts its model index to the view index,
	 * since the two can differ when columns move. It then opens the editor, writes the text and
	 * commits.
	 */
	private static void type(OperatingInstructionsResultTable table, int row, String property, String text) {
		int column = table.convertColumnIndexToView(table.getColumnByName("bb2." + property).getModelIndex());
		assertTrue(table.editCellAt(row, column));
		((JTextComponent) table.getEditorComponent()).setText(text);
		// stopCellEditing must return true, or the typed text never reaches the row.
		assertTrue(table.getCellEditor().stopCellEditing());
	}
}
