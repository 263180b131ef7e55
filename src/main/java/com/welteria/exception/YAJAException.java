package com.welteria.exception;

import java.io.PrintStream;
import java.util.Date;

/**
 * <p>
 * error exception
 * </p>
 * 
 */
public class YAJAException extends Exception {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Error No
	 */
	protected transient int errorNo = 0;
	/**
	 * Error message
	 */
	protected transient String errorMessage = "";
	/**
	 * Error Module
	 */
	protected transient String errorModule = "Unknow Module";
	/**
	 * Error Catalog
	 */
	protected transient String errorCatalog = "";
	/**
	 * Error Source
	 */
	protected transient String errorAppend = "";
	/**
	 * Line separator
	 */
	private static final String LINE_SEPARATOR = System
			.getProperty("line.separator");

	/**
	 * Flag about isInit
	 */
	private static boolean init = false;

	/**
	 * @param theErrorCatalog theErrorCatalog
	 * @param theErrorNo theErrorNo
	 * @param theErrorMessage theErrorMessage
	 */
	public YAJAException(String theErrorCatalog, int theErrorNo, String theErrorMessage) {
		this.errorCatalog = theErrorCatalog;
		this.errorNo = theErrorNo;
		this.errorMessage = theErrorMessage;
	}

	/**
	 * @param theErrorCatalog theErrorCatalog
	 * @param theErrorNo theErrorNo
	 * @param theErrorModule theErrorModule
	 * @param theErrorMessage theErrorMessage
	 * @param theErrorAppend theErrorAppend
	 */
	public YAJAException(String theErrorCatalog, int theErrorNo,
			String theErrorModule, String theErrorMessage, String theErrorAppend) {
		this.errorCatalog = theErrorCatalog;
		this.errorNo = theErrorNo;
		this.errorModule = theErrorModule;
		this.errorMessage = theErrorMessage;
		this.errorAppend = theErrorAppend;
	}

	/**
	 * @param theErrorCatalog theErrorCatalog
	 * @param theErrorNo theErrorNo
	 * @param theErrorModule theErrorModule
	 * @param theErrorMessage theErrorMessage
	 */
	public YAJAException(String theErrorCatalog, int theErrorNo,
			String theErrorModule, String theErrorMessage) {
		this.errorCatalog = theErrorCatalog;
		this.errorNo = theErrorNo;
		this.errorModule = theErrorModule;
		this.errorMessage = theErrorMessage;
	}

	/**
	 * @param theErrorCatalog theErrorCatalog
	 * @param theErrorNo theErrorNo
	 * @param exc Exception
	 */
	public YAJAException(String theErrorCatalog, int theErrorNo,
			Exception exc) {
		this.errorCatalog = theErrorCatalog;
		this.errorNo = theErrorNo;
		// Only the message of exc is kept; exc is not set as the cause, so its stack trace is not
		// printed.
		this.errorMessage = exc.getMessage();
	}

	/**
	 * Constructor
	 */
	public YAJAException() {
	}

	/**
	 * @return errorCatalog
	 */
	public String getErrorCatalog() {
		return errorCatalog;
	}

	/**
	 * @return errorNo
	 */
	public int getErrorNo() {
		return errorNo;
	}

	/**
	 * Override getMessage()
	 * @return errorMessage
	 */
	public String getMessage() {
		// Returns errorMessage rather than the Throwable detail message, so it is an empty string
		// for the no-arg constructor and may be null when built from an exception without a
		// message.
		return errorMessage;
	}

	/**
	 * @return errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @return errorModule
	 */
	public String getErrorModule() {
		return errorModule;
	}

	/**
	 * @param errorNo theErrorNo
	 * @param errorMessage theErrorMessage
	 * @param errorModule theErrorModule
	 * @param errorAppend theErrorAppend
	 */
	public void formart(int errorNo, String errorMessage, 
			String errorModule, String errorAppend) {
		// Replaces all four fields at once; the catalog is kept.
		this.errorAppend = errorAppend;
		this.errorNo = errorNo;
		this.errorModule = errorModule;
		this.errorMessage = errorMessage;
	}

	/**
	 * Override PrintStackTrace(PrintStream ps)
	 * @param ps Output information
	 */
	public void printStackTrace(PrintStream ps) {

		// Locking on ps keeps this header and the super trace from interleaving with other writers
		// that lock the same stream.
		synchronized (ps) {
			Date now = new Date();
			StringBuffer buffer = new StringBuffer(300);

			buffer.append(LINE_SEPARATOR).append(
					"***** UserException occurred at ").append(now).append(
					" *****");
			buffer.append(LINE_SEPARATOR).append("ErrorCatalog = ").append(
					this.getErrorCatalog());
			buffer.append(LINE_SEPARATOR).append("ErrorNo      = ").append(
					this.getErrorNo());
			buffer.append(LINE_SEPARATOR).append("ErrorModule  = ").append(
					this.getErrorModule());
			buffer.append(LINE_SEPARATOR).append("ErrorMessage = ").append(
					this.getErrorMessage());
			buffer.append(LINE_SEPARATOR);
			buffer.append(LINE_SEPARATOR).append("The stack trace is: ");

			// errorAppend is printed here under the stack trace heading.
			buffer.append(LINE_SEPARATOR).append(errorAppend);
			buffer.append(LINE_SEPARATOR);

			ps.print(buffer.toString());
			// The header is printed before the inherited trace, so the Throwable output follows
			// the custom block.
			super.printStackTrace(ps);
		}
	}

	/**
	 * Override printStackTrace()
	 */
	public void printStackTrace() {
		printStackTrace(System.err);
	}

	/**
	 * @return boolean isInit
	 */
	public static boolean isInit() {
		// init is never assigned in this class, so this returns false unless code elsewhere
		// changes it.
		return YAJAException.init;
	}

}
