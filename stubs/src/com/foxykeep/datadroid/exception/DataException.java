package com.foxykeep.datadroid.exception;

/** Replacement of DataDroid's DataException (DataDroid is served by no registry): an answer that can't be used. */
public class DataException extends Exception {
}
