/*
 * Stand-in for the Parse SDK's ParseException.
 */
package com.parse;

public class ParseException extends Exception {
}
