/*
 * Tests ExpenseProcessingBean's navigation outcomes with the static FacesContext lookup mocked, so
 * that its session map is a plain HashMap the tests can inspect.
 */
package expense;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.HashMap;

import javax.faces.context.FacesContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedStatic;

public class ExpenseProcessingBeanTest {

	private HashMap<String, Object> session = new HashMap<>();
	private MockedStatic<FacesContext> faces = mockStatic(FacesContext.class);
	private ExpenseProcessingBean bean = new ExpenseProcessingBean();
	
	@Before
	public void setUp() {
		// Deep stubs let the chained getExternalContext().getSessionMap() call be stubbed in one
		// step.
		FacesContext context = mock(FacesContext.class, RETURNS_DEEP_STUBS);
		when(context.getExternalContext().getSessionMap()).thenReturn(session);
		faces.when(FacesContext::getCurrentInstance).thenReturn(context);
	}
	
	@After
	public void tearDown() {
		// Closing is required because a static mock left open on this thread makes the next test's
		// mockStatic call fail.
		faces.close();
	}
	
	@Test
	public void addExpenseAsksDetailsOnlyOver100() {
		// At the boundary, exactly 100 goes straight to confirm, while 100.01 needs details.
		bean.setExpenseAmount(new BigDecimal("100"));
		assertEquals("confirm", bean.addExpense());
		bean.setExpenseAmount(new BigDecimal("100.01"));
		assertEquals("need-details", bean.addExpense());
	}
	
	@Test
	public void detailsThenConfirmSubmitsAndClears() {
		bean.setExpenseAmount(new BigDecimal("150"));
		bean.setReason("Taxi");
		bean.addExpense();
		bean.setDetails("Airport at night");
		assertEquals("confirm", bean.addDetails());
		// Captures standard output so the submitted expense's printed line can be checked, then
		// restores it.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		String outcome = bean.confirmExpense();
		System.setOut(out);
		assertEquals("success", outcome);
		assertTrue(printed.toString().matches("Submitting expense: .*150.*Taxi.*Airport at night\\s*"));
		assertFalse(session.containsKey("curExpense"));
		assertEquals(BigDecimal.ZERO, bean.getExpenseAmount());
	}
}
