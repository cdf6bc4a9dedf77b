package bb.common;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of the goods handed out to employees (EmployeePutGoodListResultListUI): the employee, the
 * job, the goods and the day.
 */
public class EmployeePutGoodListResult implements Serializable {

	private String employeeId;
	private String employeeName;
	private String goodsId;
	private String goodsName;
	private String jobId;
	private String jobName;
	private Date putDate;

	public String getEmployeeId() {
		return employeeId;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getJobId() {
		return jobId;
	}

	public String getJobName() {
		return jobName;
	}

	public Date getPutDate() {
		return putDate;
	}
}
