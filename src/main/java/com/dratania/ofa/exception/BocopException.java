/*
 * An unchecked exception whose constructors pass the message and cause straight to
 * RuntimeException.
 */
package com.dratania.ofa.exception;

/**
 * 自定义的异常类
 */
public class BocopException extends RuntimeException{
	
	public BocopException() {
		super();
	}

	public BocopException(String s) {
		super(s);
	}
	public BocopException(String message, Throwable cause){
		super(message,cause);
	}
	
	public BocopException(Throwable cause) {
		super(cause);
	}
	
}
