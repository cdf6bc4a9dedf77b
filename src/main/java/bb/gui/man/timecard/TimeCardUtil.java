/*
 * Builds SQL over the woic table joined with work order, item, sequence, work center and employee
 * tables, filtered by optional criteria, and runs it through one shared server manager. The three
 * query methods apply the same filter set: a row count, a page of rows mapped into TimeCardVO
 * objects, or a summed cost. Each filter that is given appends one condition to the SQL and one
 * entry of the same name to the parameter map. A nested table cell renderer shows a quantity and
 * paints a translucent bar for the row's sequence progress, read from that row's user object.
 */
package bb.gui.man.timecard;

import bb.common.BB2Util;
import bb.common.ProgressVO;
import bb.common.TimeCardVO;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;

import free.FreeUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

public class TimeCardUtil {

	/**
	 * Fetched once when the class loads; every query in this class goes through this instance.
	 */
	private static CompanySettingServerActionManager server = CompanySettingServerActionManager.getInstance();

	/**
	 * Counts the rows that match the same filters as findClosedTimeCards, so callers can size
	 * paging. With groupTotal the query gains the same five-column GROUP BY, so count(*) is taken
	 * per group rather than over the whole result.
	 */
	public static int getClosedTimeCardCount(boolean groupTotal,String emp,String department,String wo,String wi,String vendor,Date from,Date to,String seq,String pn,Date date) throws ServerActionException {
		String sql = "select count(*) from woic ";
		sql += " left join woi on woi.wo=woic.wo and woi.wi=woic.wi ";
		sql += " left join wo on woic.wo=wo.wo ";
        sql += " left join emp_id on woic.emp_id = emp_id.id ";
		// The constant true condition lets every optional filter below begin with "and", whichever
		// filters are present.
		sql += " where 1=1 ";
		if(emp!=null && !emp.isEmpty()) {
			sql += " and woic.emp_id = :emp_id ";
		}
        if(department!=null && !department.isEmpty()) {
            sql += " and emp_id.department = :department ";
        }
        if(from!=null) {
			sql += " and woi.desired >= :from ";
		}
		if(to!=null) {
			sql += " and woi.desired <= :to ";
		}

		if(wo!=null && !wo.isEmpty()) {
		    sql += " and woic.wo like :wo ";
		}

		if(wi!=null && !wi.isEmpty()) {
		    sql += " and woic.wi =:wi ";
		}

		if(vendor!=null && !vendor.isEmpty()) {
		    sql += " and wo.id =:vendor ";
		}

		if(seq!=null && !seq.isEmpty()) {
		    sql += " and woic.seq =:seq ";
		}
		if(pn!=null && !pn.isEmpty()) {
			sql += " and woic.pn=:pn ";
		}
		if(date!=null) {
			// This condition leaves time_off unqualified, while the other two query methods write
			// woic.time_off.
			sql += " and time_off >= :date ";
		}
		if(groupTotal) {
			sql += " group by woic.wo,woic.wi,woic.seq,woic.pn,woic.emp_id ";
		}

		// Every entry here is guarded by the same test as its SQL clause above, so each :name
		// placeholder gets exactly one value; the two blocks must be changed together.
		HashMap<String,Object> param = new HashMap<String,Object>();
		if(emp!=null && !emp.isEmpty()) {
			param.put("emp_id", emp);
		}
		if(department!=null && !department.isEmpty()) {
			param.put("department", department);
		}
		if(wo!=null && !wo.isEmpty()) {
		    // The trailing wildcard makes the work order filter a prefix match, so "W12" also
		    // matches "W123".
		    param.put("wo", wo+"%");
		}

		if(wi!=null && !wi.isEmpty()) {
		    param.put("wi", wi);
		}

		if(vendor!=null && !vendor.isEmpty()) {
		    param.put("vendor", vendor);
		}

		if(seq!=null && !seq.isEmpty()) {
		    param.put("seq", seq);
		}
		if(pn!=null && !pn.isEmpty()) {
			param.put("pn", pn);
		}
		if(date!=null) {
			param.put("date", date);
		}
		if(from!=null) {
			param.put("from", from);
		}
		if(to!=null) {
			param.put("to", to);
		}

		return server.getAppDataCountBySql(sql, param);
	}

	/**
	 * Returns one page of matching time cards, starting at startIndex and holding at most
	 * maxLength rows, each converted to a TimeCardVO. With groupTotal, rows for the same order,
	 * item, sequence, part and employee are merged, and their quantities and elapsed seconds are
	 * summed.
	 */
	public static Collection<TimeCardVO> findClosedTimeCards(boolean groupTotal,String emp,String department,String wo,String wi,String vendor,Date from,Date to,String seq, String pn,Date date,int startIndex,int maxLength) throws ServerActionException {
		String sql = "select woic.*, ";
		// Cost per row is hours times rate; with groupTotal this is not summed, so it comes from
		// the columns of a row in each group.
		sql += " woic.hrs * woic.cost as total_cost, ";

		if(groupTotal) {
			// TIMESTAMPDIFF gives whole seconds between clock-on and clock-off; the sum is turned
			// into a duration further down.
			sql += " sum(TIMESTAMPDIFF(SECOND, woic.time_on, woic.time_off)) as total_time_used, ";
			sql += " sum(woic.qty) as group_sum_qty, ";
			sql += " sum(woic.rej) as group_sum_rej, ";
		}

		sql += " woi.description, woi.qty as woi_qty, woi.status as woi_status, woi.desired as required, ";
		sql += " wo_wi.description as seq_description, ";
		sql += " wo_wi.finished, wo_wi.finish_percent, ";
		sql += " wo.id as wo_vendor_id, ";
		sql += " wc.description as wc_description, ";

		sql += " seq_total_table.seq_total_finished, ";
		sql += " seq_total_table.seq_total_rejected ";

		sql += " from woic ";
		sql += " left join wo on (woic.wo=wo.wo) ";
		sql += " left join wc on (woic.wc=wc.wc) ";
		sql += " left join woi on (woic.wo=woi.wo and woic.wi=woi.wi) ";
		sql += " left join wo_wi on (wo_wi.wo=woic.wo and wo_wi.wi=woic.wi and wo_wi.seq=woic.seq) ";

		// The derived table sums qty and rej over all woic rows of each order, item and sequence,
		// and the filters below do not touch it, so every row carries the sequence's overall
		// totals.
		sql += " left join (select sum(qty) as seq_total_finished, sum(rej) as seq_total_rejected, wo as _wo, wi as _wi, seq as _seq from woic group by _wo, _wi, _seq) as seq_total_table ";
		sql += " on (seq_total_table._wo=woic.wo and seq_total_table._wi=woic.wi and seq_total_table._seq=woic.seq)";

		sql += " left join emp_id on woic.emp_id = emp_id.id ";
		sql += " where 1=1 ";
		if(emp!=null && !emp.isEmpty()) {
			sql += " and woic.emp_id = :emp_id ";
		}
        if(department!=null && !department.isEmpty()) {
            sql += " and emp_id.department = :department ";
        }
        if(wo!=null && !wo.isEmpty()) {
            sql += " and woic.wo like :wo ";
        }

		if(wi!=null && !wi.isEmpty()) {
		    sql += " and woic.wi =:wi ";
		}

		if(vendor!=null && !vendor.isEmpty()) {
		    sql += " and wo.id =:vendor ";
		}
		if(from!=null) {
			sql += " and woi.desired >= :from ";
		}
		if(to!=null) {
			sql += " and woi.desired <= :to ";
		}

		if(seq!=null && !seq.isEmpty()) {
			sql += " and woic.seq =:seq ";
		}

		if(pn!=null && !pn.isEmpty()) {
			sql += " and woic.pn=:pn ";
		}

		if(date!=null) {
			sql += " and woic.time_off>=:date ";
		}

		if(groupTotal) {
			sql += " group by wo,wi,seq,pn,emp_id ";
		}
		if(groupTotal) {
			// Grouped results are sorted by employee, then order, item and sequence; ungrouped
			// rows come highest ii first.
			sql += " order by employee, wo,wi,seq";
		} else {
			sql += " order by ii desc ";
		}
		HashMap<String,Object> param = new HashMap<String,Object>();
		if(emp!=null && !emp.isEmpty()) {
			param.put("emp_id", emp);
		}
		if(department!=null && !department.isEmpty()) {
            param.put("department", department);
        }
		if(wo!=null && !wo.isEmpty()) {
		    param.put("wo", wo+"%");
		}

		if(seq!=null && !seq.isEmpty()) {
		    param.put("seq", seq);
		}

		if(wi!=null && !wi.isEmpty()) {
		    param.put("wi", wi);
		}

		if(vendor!=null && !vendor.isEmpty()) {
		    param.put("vendor", vendor);
		}
		if(pn!=null && !pn.isEmpty()) {
			param.put("pn", pn);
		}
		if(date!=null) {
			param.put("date", date);
		}

		if(from!=null) {
			param.put("from", from);
		}
		if(to!=null) {
			param.put("to", to);
		}
		Collection<Map> data = server.findAppDataBySql(sql, param, startIndex, maxLength);

		ArrayList<TimeCardVO> result = new ArrayList<TimeCardVO>();
		for(Map map:data) {
			TimeCardVO vo = new TimeCardVO();
			// The ii column is cast straight to BigInteger, so the driver must return it in that
			// type or the cast throws.
			vo.setId(((java.math.BigInteger)map.get("ii")).longValue());
			vo.setEmpID((String)map.get("emp_id"));
			vo.setEmpName((String)map.get("employee"));
			vo.setWorkOrderNumber((String)map.get("wo"));
			vo.setWorkOrderItemNumber((String)map.get("wi"));
			vo.setRequiredDate((Date)map.get("required"));
			vo.setWorkOrderItemStatus((String)map.get("woi_status"));
			vo.setWorkOrderQty(BB2Util.getBigDecimal(map.get("woi_qty")));
			vo.setSeqTotalFinishedQty(BB2Util.getBigDecimal(map.get("seq_total_finished")));
			vo.setSeqTotalRejectedQty(BB2Util.getBigDecimal(map.get("seq_total_rejected")));
			// Grouped rows take the summed quantities from the aggregate aliases; single rows take
			// their own qty and rej.
			if(groupTotal) {
				vo.setFinishedQty(BB2Util.getBigDecimal(map.get("group_sum_qty")));
				vo.setRejectedQty(BB2Util.getBigDecimal(map.get("group_sum_rej")));
			} else {
				vo.setFinishedQty(BB2Util.getBigDecimal(map.get("qty")));
				vo.setRejectedQty(BB2Util.getBigDecimal(map.get("rej")));
			}
			vo.setHours(BB2Util.getBigDecimal(map.get("hrs")));
			vo.setCost(BB2Util.getBigDecimal(map.get("cost")));
			vo.setTotalCost(BB2Util.getBigDecimal(map.get("total_cost")));
			vo.setVendor((String)map.get("wo_vendor_id"));
			vo.setSeq((String) map.get("seq"));
			vo.setSeqDescription((String)map.get("seq_description"));
			// A null finished flag counts as 0, so the sequence reads as not finished; any
			// positive byte marks it finished.
			byte finishedValue = 0;
			if(map.get("finished")!=null) {
				finishedValue = (byte)map.get("finished");
			}
			boolean finished = (finishedValue > 0);
			vo.setSeqFinished(finished);
			// When finish_percent is null the percentage is left as the VO's default.
			if(map.get("finish_percent")!=null) {
				vo.setSeqFinishedPercent(BB2Util.getBigDecimal(map.get("finish_percent")).floatValue());
			}
			vo.setWorkCenter((String)map.get("wc"));
			vo.setWorkCenterDescription((String)map.get("wc_description"));
			vo.setPartNumber((String)map.get("pn"));
			vo.setPartType((String)map.get("pa"));
			vo.setPartDescription((String)map.get("description"));

			vo.setTimeOn((Date)map.get("time_on"));
			vo.setTimeOff((Date)map.get("time_off"));

			// est_hrs must be non-null, since it is unboxed without a check. It is per unit, so it
			// is multiplied by the work order quantity and turned into milliseconds: 0.5 h for a
			// quantity of 4 gives 0.5*3600000*4 = 7,200,000 ms, that is 2 hours, held as a Date
			// offset from the epoch.
			double estHours = ((Number)map.get("est_hrs")).doubleValue(); // est_hrs of per qty.
			vo.setTimeEstimated(new Date((long)(estHours*60*60*1000*vo.getWorkOrderQty().doubleValue())));

			if(groupTotal) {
				Object totalTimeUsed = map.get("total_time_used");
				if(totalTimeUsed != null) {
					// Summed seconds become milliseconds: 5400 s gives a Date of 5,400,000 ms,
					// that is 1.5 hours.
					long seconds = ((Number)totalTimeUsed).longValue();
					vo.setTimeUsed(new Date(seconds*1000));
				}
			} else {
				// A single card's time used is clock-off minus clock-on; when either time is
				// missing, time used stays unset.
				if(vo.getTimeOn()!=null && vo.getTimeOff()!=null) {
					vo.setTimeUsed(new Date(vo.getTimeOff().getTime() - vo.getTimeOn().getTime()));
				}
			}
			vo.setType((String)map.get("status"));
			vo.setComments((String)map.get("comments"));
			vo.setLastChangeTime((Date)map.get("LDATE"));
			vo.setLastChangeBy((String)map.get("LUSER"));

			result.add(vo);
		}
		return result;
	}

	/**
	 * Sums hours times rate over all rows matching the filters, with no grouping or paging. The
	 * SUM with no GROUP BY yields one row, so the first row holds the total. If nothing matches,
	 * SUM gives NULL, and what that becomes is up to BB2Util.getBigDecimal.
	 */
	public static BigDecimal getClosedTimeCardTotalCost(String emp,String department,String wo,String wi,String vendor,Date from,Date to,String seq, String pn,Date date) throws ServerActionException {
		String sql = "select sum(woic.hrs * woic.cost) as total_cost ";
		sql += " from woic ";
		sql += " left join wo on (woic.wo=wo.wo) ";
		sql += " left join wc on (woic.wc=wc.wc) ";
		sql += " left join woi on (woic.wo=woi.wo and woic.wi=woi.wi) ";
		sql += " left join wo_wi on (wo_wi.wo=woic.wo and wo_wi.wi=woic.wi and wo_wi.seq=woic.seq) ";

		sql += " left join (select sum(qty) as seq_total_finished, sum(rej) as seq_total_rejected, wo as _wo, wi as _wi, seq as _seq from woic group by _wo, _wi, _seq) as seq_total_table ";
		sql += " on (seq_total_table._wo=woic.wo and seq_total_table._wi=woic.wi and seq_total_table._seq=woic.seq)";

		sql += " left join emp_id on woic.emp_id = emp_id.id ";
		sql += " where 1=1 ";
		if(emp!=null && !emp.isEmpty()) {
			sql += " and woic.emp_id = :emp_id ";
		}
        if(department!=null && !department.isEmpty()) {
            sql += " and emp_id.department = :department ";
        }
        if(wo!=null && !wo.isEmpty()) {
            sql += " and woic.wo like :wo ";
        }

		if(wi!=null && !wi.isEmpty()) {
		    sql += " and woic.wi =:wi ";
		}

		if(vendor!=null && !vendor.isEmpty()) {
		    sql += " and wo.id =:vendor ";
		}
		if(from!=null) {
			sql += " and woi.desired >= :from ";
		}
		if(to!=null) {
			sql += " and woi.desired <= :to ";
		}

		if(seq!=null && !seq.isEmpty()) {
			sql += " and woic.seq =:seq ";
		}

		if(pn!=null && !pn.isEmpty()) {
			sql += " and woic.pn=:pn ";
		}

		if(date!=null) {
			sql += " and woic.time_off>=:date ";
		}

		HashMap<String,Object> param = new HashMap<String,Object>();
		if(emp!=null && !emp.isEmpty()) {
			param.put("emp_id", emp);
		}
		if(department!=null && !department.isEmpty()) {
            param.put("department", department);
        }
		if(wo!=null && !wo.isEmpty()) {
		    param.put("wo", wo+"%");
		}

		if(seq!=null && !seq.isEmpty()) {
		    param.put("seq", seq);
		}

		if(wi!=null && !wi.isEmpty()) {
		    param.put("wi", wi);
		}

		if(vendor!=null && !vendor.isEmpty()) {
		    param.put("vendor", vendor);
		}
		if(pn!=null && !pn.isEmpty()) {
			param.put("pn", pn);
		}
		if(date!=null) {
			param.put("date", date);
		}

		if(from!=null) {
			param.put("from", from);
		}
		if(to!=null) {
			param.put("to", to);
		}
		// Zero and Integer.MAX_VALUE ask for all rows, though the aggregate returns only one.
		Collection<Map> data = server.findAppDataBySql(sql, param, 0, Integer.MAX_VALUE);

		Map map = data.iterator().next();
		return (BB2Util.getBigDecimal(map.get("total_cost")));
	}

    /**
     * Renders a quantity cell and overlays a bar showing how much of the work order quantity the
     * sequence has finished.
     */
    public static class TotalFinishedQtyRenderer extends NumberRenderer  {

        private float percent = 0;
        /**
         * Keeps the percent for paint and shows it truncated as the tooltip, so 66.7 shows "66%".
         */
        private void setPercent(float percent) {
            this.percent = percent;
            setToolTipText(((int)percent)+"%");
        }
        public TotalFinishedQtyRenderer() {

        }

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            // The parent sets the text and colours first; the lines below then blank zeros and set
            // the bar.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                    column);
            // The cast requires this renderer to be used only on a HyperElementTable, whose row
            // elements carry the user objects.
            HyperElementTable tcTable = (HyperElementTable)table;

            if(value instanceof Number) {
                // A zero quantity is shown as an empty cell rather than "0".
                if(((Number)value).doubleValue() == 0) {
                    setText("");
                }
            }
            float finishedPercent = 0;

            // Percent is the sequence's total finished over the work order quantity: 30 of 40
            // gives 75. A zero quantity gives Infinity in float, which casts to Integer.MAX_VALUE
            // and paints a full red bar, while 0/0 gives NaN, which casts to 0 and paints no bar.
            Object userObject = tcTable.getElementByRowIndex(row).getUserObject();
            if(userObject instanceof ProgressVO) {
                ProgressVO vo = (ProgressVO)userObject;
                if(vo.getSeqTotalFinishedQty() != null) {
                    finishedPercent = vo.getSeqTotalFinishedQty().floatValue() / vo.getWorkOrderQty().floatValue() * 100;
                }
            }
            // A user object of neither type leaves the percent at 0, so no bar is drawn.
            if(userObject instanceof TimeCardVO) {
                TimeCardVO vo = (TimeCardVO)userObject;
                if(vo.getSeqTotalFinishedQty() != null) {
                    finishedPercent = vo.getSeqTotalFinishedQty().floatValue() / vo.getWorkOrderQty().floatValue() * 100;
                }
            }
            // The same component is reused for every cell, so the percent has to be set on each
            // call, or an earlier row's bar would remain.
            setPercent(finishedPercent);

            return this;
        }
        @Override
        public void paint(Graphics g) {
            super.paint(g);
            Color color = FreeUtil.FREE_TABLE_SELECTED_BACKGROUD;
            int value = (int)percent;

            // Values above 100 or below 0 are drawn in red to stand out from normal progress.
            if(value > 100 || value < 0) {
                color = Color.red;
            }
            int width = getWidth();
            // Only 0 to 99 scales the bar: a 200 pixel cell at 75 gives 150. At 100 or more, or
            // below 0, the bar fills the whole width.
            if(value >= 0 && value < 100) {
                width = width * value / 100;
            }

            if(width > 0) {
                Rectangle finishedBounds = new Rectangle(0,0,width,getHeight());
                Graphics2D g2d = (Graphics2D)g;

                // An alpha of 150 out of 255 keeps the bar translucent, so the cell text stays
                // readable beneath it.
                color = new Color(color.getRed(),color.getGreen(),color.getBlue(),150);
                g2d.setColor(color);
                g2d.fill(finishedBounds);
                g2d.draw(finishedBounds);

                g2d.draw(finishedBounds);
            }
        }

    }

}
