/*
 * Writes a custom employee's details into an Excel workbook in memory with jxl and checks cells on
 * the department row. The employee value object is set straight on a CustomEmployeeDetailUI, and
 * the generator reads it from there. The workbook is written, closed and parsed again from its
 * bytes, so the checks see the saved file.
 */
package bb.gui.hr.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomEmployeeVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashSet;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class CustomEmployeePrintGeneratorTest {

	@Test
	public void theDepartmentRowPrintsWorkTimeOnceAndToCompanyTimeInItsColumns() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			CustomEmployeeVO vo = new CustomEmployeeVO();
			vo.setId("C1");
			vo.setDepartment("Sales");
			// The work time is the epoch itself.
			vo.setWorkTime(new Date(0L));
			// This is 400 days after the epoch (86,400,000 ms per day times 400), so it differs
			// from the work time.
			Date toCompany = new Date(86400000L * 400);
			vo.setToCompanyTime(toCompany);
			// Empty sets give the generator work experience and training collections with no rows.
			vo.setEmployeeWorkExperience(new HashSet());
			vo.setEmployeeTrain(new HashSet());
			CustomEmployeeDetailUI parent = new CustomEmployeeDetailUI();
			// The field is set directly; no server call loads this employee.
			parent.vo = vo;

			ByteArrayOutputStream xls = new ByteArrayOutputStream();
			WritableWorkbook workbook = Workbook.createWorkbook(xls);
			new CustomEmployeePrintGenerator(parent).addXLSData(workbook);
			workbook.write();
			workbook.close();
			// Both write and close must happen before the bytes are read back.
			Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet(0);
			// row 5: department, title, special work, work time, then the date joined the company,
			// its value in 11 to 12 as the row above ends
			assertEquals("Sales", sheet.getCell(1, 5).getContents());
			// jxl's getCell takes the column first, then the row, both counted from 0, so this is
			// column 9 of row 5.
			assertEquals(ClientUtil.getDateLocalString(vo.getWorkTime()), sheet.getCell(9, 5).getContents());
			assertEquals(ClientUtil.getDateLocalString(toCompany), sheet.getCell(11, 5).getContents());
			// Thirteen columns means columns 0 to 12, the last holding the end of the
			// joined-company date's span.
			assertEquals(13, sheet.getColumns());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
