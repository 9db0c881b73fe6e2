/*
 * Thrown when an entity class cannot be mapped to table columns.
 */
package com.dratania.ofa.db.exception;

public class MappingException extends BocopDbException {

	public MappingException() {
		super();
	}

	public MappingException(String msg) {
		super(msg);
	}

}
