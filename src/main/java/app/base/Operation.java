/*
 * Abstract contract for operations: each subclass must accept a Callback and supply a Result.
 */
package app.base;

abstract public class Operation {

    abstract public void setCallback(Callback callback);

    public abstract Result getResult();
}
