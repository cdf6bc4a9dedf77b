package bb.gui.hr.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.CustomCheckUpEmployeeVO;

import org.junit.Test;

/**
 * A check-up with no stature recorded is saved from its update step as it stands.
 */
public class UWCustomCheckUpEmployeePaneTest {

	@Test
	public void aCheckUpWithNoStatureLeavesTheStep() {
		CustomCheckUpEmployeeVO vo = new CustomCheckUpEmployeeVO();
		vo.setEmpId("E1");
		vo.setAge(Integer.valueOf(30));
		UWCustomCheckUpEmployeePane pane = new UWCustomCheckUpEmployeePane(vo);
		assertTrue(pane.beforeLeave());
		assertEquals(Integer.valueOf(30), vo.getAge());
		assertEquals(Integer.valueOf(0), vo.getStature());
	}
}
