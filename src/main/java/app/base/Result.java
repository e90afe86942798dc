/*
 * Declares an empty concrete class with no fields and no methods beyond those of Object.
 */
package app.base;

public class Result {
}
