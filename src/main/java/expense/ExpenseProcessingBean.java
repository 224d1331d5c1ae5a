/*
 * Holds the form state for a multi-step expense entry across one user session. addExpense copies
 * the entered fields into a new ExpenseBean stored in the session map under "curExpense" and picks
 * the next view. addDetails and confirmExpense read that same entry, so they expect addExpense to
 * have run first.
 */
package expense;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

@ManagedBean(name = "expenseProcessingBean")
@SessionScoped
public class ExpenseProcessingBean implements Serializable {

	/**
	 * Defaults to the moment the bean is created, so the date field starts filled in.
	 */
	private Date expenseDate = new Date();
	private BigDecimal expenseAmount;
	private String reason;
	private String details;
	
	public Date getExpenseDate() {
		return expenseDate;
	}
	
	public void setExpenseDate(Date expenseDate) {
		this.expenseDate = expenseDate;
	}
	
	public BigDecimal getExpenseAmount() {
		return expenseAmount;
	}
	
	public void setExpenseAmount(BigDecimal expenseAmount) {
		this.expenseAmount = expenseAmount;
	}
	
	public String getReason() {
		return reason;
	}
	
	public void setReason(String reason) {
		this.reason = reason;
	}
	
	public String getDetails() {
		return details;
	}
	
	public void setDetails(String details) {
		this.details = details;
	}
	
	/**
	 * Details are not copied here; addDetails adds them later, only on the large-amount path.
	 */
	public String addExpense() {
		ExpenseBean exp = new ExpenseBean();
        exp.setExpenseAmount(expenseAmount);
        exp.setExpenseDate(expenseDate);
        exp.setReason(reason);
		
		ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();
		context.getSessionMap().put("curExpense", exp);
		
		// Amounts strictly above 100 need details: 150 gives "need-details", exactly 100 gives
		// "confirm". expenseAmount must be set before this call.
		if(expenseAmount.doubleValue() > 100) {
			return "need-details";
		}
		else {
			return "confirm";
		}
	}
	
	public String addDetails() {
		ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();
		ExpenseBean exp = (ExpenseBean)context.getSessionMap().get("curExpense");
		exp.setDetails(details);
		return "confirm";
	}
	
	public String confirmExpense() {
		ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();
		ExpenseBean exp = (ExpenseBean)context.getSessionMap().get("curExpense");
		
		// Submitting the expense.
		System.out.println("Submitting expense: " + exp);
		
		//Resetting the field values.
		context.getSessionMap().remove("curExpense");
		// The entry is removed and the fields cleared so the next expense starts empty;
		// expenseDate keeps its last value.
		expenseAmount = BigDecimal.ZERO;
		reason = "";
		details = "";
		return "success";
	}
}
