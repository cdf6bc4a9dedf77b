package bb.gui.hr;

import static org.junit.Assert.assertEquals;

import bb.common.EmployeeHomeVO;

import org.junit.Test;

/**
 * The home information step of Update Employee Card names the employee whose home it shows.
 */
public class UWEmployeeHomeInfoUITest {

	@Test
	public void theStepNamesTheEmployee() {
		EmployeeHomeVO home = new EmployeeHomeVO();
		home.setId("E100");
		assertEquals(HumanResourceUtil.getString("UWEmployeeHomeInfoUI.Description", "E100"),
				new UWEmployeeHomeInfoUI(home).getDescription());
	}
}
