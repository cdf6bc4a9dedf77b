/*
 * Searches custom employees by eleven profile filters and shows the result as a paged
 * CustomEmployeeListUI. The constructor lays out labels and editors in matching order, and the
 * anonymous list reads each editor back by index through typed getters. getTotalCount and
 * queryFromServer send the same twelve arguments to HRServerActionManager, starting with an empty
 * string, and the page query adds the page window.
 */
package bb.gui.hr.custom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SynthesisManageHomepageSearchCustomEmployeePane extends HomePageMultiRowSearchPane {

	public SynthesisManageHomepageSearchCustomEmployeePane() {
		// Labels and components are parallel arrays of eleven entries. Combo boxes sit at indexes
		// 0, 1, 2, 3 and 8 and text fields fill the other positions; every getter below depends on
		// these positions.
		super(new String[] { 
				// 性别 - 年龄 - 政治面貌 - 学历 - 职称 - 特长 - 原所学专业 - 工作后从事何种工作或专业 - 工作年龄段 - 起始职位 - 结束职位
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.Gender"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.ageLevel"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.polityVisage"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.education"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.specialTitle"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.specialWork"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.workType"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.workTypeAfter"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.workAgeLevel"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.fromPostion"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.toPosition")},
				new JComponent[] { 
					new GenderComboBox(),
					new AgeLevelComboBox(),
					new PolityVisageComboBox(),
					new EducationComboBox(),
					new JTextField(),
					new JTextField(),
					new JTextField(),
					new JTextField(),
					new WorkAgeLevelComboBox(),
					new JTextField(),
					new JTextField()
				},
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.2SearchCustomEmployee"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		return new CustomEmployeeListUI() {

			private String isGender() {
				return (String) getValue(0);
			}
			
			// Indexes 1 and 8 hold the AgeLevelComboBox and the WorkAgeLevelComboBox and are
			// unboxed to int, so those boxes must yield Integer values.
			private int getAgeLevel() {
				return (Integer) getValue(1);
			}
			
			// The remaining getters cast straight to String with no fallback, so any null that
			// getValue returns reaches the server unchanged.
			private String getPolityVisage() {
				return (String) getValue(2);
			}
			
			private String getEducution() {
				return (String) getValue(3);
			}
			
			private String getSpecialTitle() {
				return (String) getValue(4);
			}
			
			private String getSpecialWork() {
				return (String) getValue(5);
			}
			
			private String getWorkType() {
				return (String) getValue(6);
			}
			
			private String getWorkTypeAfter() {
				return (String) getValue(7);
			}
			
			private int getWorkAgeLevel() {
				return (Integer) getValue(8);
			}
			
			private String getFromPosition() {
				return (String) getValue(9);
			}
			
			private String getToPosition() {
				return (String) getValue(10);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// The first argument is the empty string in both the count call and the find call.
				// Keep the two argument lists identical so the total matches the rows that the
				// pages return.
				return HRServerActionManager.getInstance()
						.getCustomEmployeeByCondition("", isGender(), getAgeLevel(), getPolityVisage(), getEducution(), getSpecialTitle(), getSpecialWork(), 
								getWorkType(), getWorkTypeAfter(), getWorkAgeLevel(), getFromPosition(), getToPosition());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// Uses the same filters as getTotalCount in the same order, followed by firstIndex
				// and maxLength for the page being loaded.
				return HRServerActionManager.getInstance()
						.findCustomEmployeeByCondition("", isGender(), getAgeLevel(), getPolityVisage(), getEducution(), getSpecialTitle(), getSpecialWork(), 
								getWorkType(), getWorkTypeAfter(), getWorkAgeLevel(), getFromPosition(), getToPosition(), firstIndex, maxLength);
			}

			@Override
			public String getHeaderTitle() {
				return HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomEmployeePane.2SearchCustomEmployee");
			}
		};
	}
}
