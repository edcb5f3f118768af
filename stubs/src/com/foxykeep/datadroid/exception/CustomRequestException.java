package com.foxykeep.datadroid.exception;

/** Replacement of DataDroid's CustomRequestException (DataDroid is served by no registry): an operation's own failure. */
public class CustomRequestException extends Exception {
}
