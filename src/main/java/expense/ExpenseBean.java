/*
 * Holds one expense's date, amount, reason and details, written through setters and read back only
 * as one line of text.
 */
package expense;

import java.math.BigDecimal;
import java.util.Date;

public class ExpenseBean {

	private Date expenseDate;
	private BigDecimal expenseAmount;
	private String reason;
	private String details;
	
	public void setExpenseDate(Date expenseDate) {
		this.expenseDate = expenseDate;
	}
	
	public void setExpenseAmount(BigDecimal expenseAmount) {
		this.expenseAmount = expenseAmount;
	}
	
	public void setReason(String reason) {
		this.reason = reason;
	}
	
	public void setDetails(String details) {
		this.details = details;
	}
	
	@Override
	public String toString() {
		// Unset fields appear as null in the text.
		return "date=" + expenseDate + ", amount=" + expenseAmount + ", reason=" + reason + ", details=" + details;
	}
}
